/*
 * Builds a static int table once, at class load, sized by OrdinalArrays.createOrdinalArray(5),
 * with slots 3, 1 and 2 set to 1, 2 and 3.
 */
package app.inquiry;

import enums.OrdinalArrays;

public abstract class InquirySwitchMap {

   public static final int[] indexMap;

   static {
      int[] map = new int[OrdinalArrays.createOrdinalArray(5).length];
      try {
         map[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      indexMap = map;
   }
}
