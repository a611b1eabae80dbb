/*
 * Builds a static int table sized by the array OrdinalArrays.values(5) returns, where slots 1 and
 * 2 hold 1 and 2 and every other slot holds 0.
 */
package app.attendance;

import enums.OrdinalArrays;

/** Switch lookup table indexed by enum ordinal. */
public abstract class EnumIndexMap {
    public static final int[] ordinalMap;

    static {
        int[] ordinals = new int[OrdinalArrays.values(5).length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = ordinals;
    }
}
