/*
 * Builds a static int table as long as the array from OrdinalArrays.create(5), storing 1, 2 and 3
 * at those same indexes. Every other entry stays 0.
 */
package app.home2;

import enums.OrdinalArrays;

public abstract class IndexMap {
    public static final int[] indexMap;

    static {
        int[] iArr = new int[OrdinalArrays.create(5).length];
        indexMap = iArr;
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indexMap[2] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            indexMap[3] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
