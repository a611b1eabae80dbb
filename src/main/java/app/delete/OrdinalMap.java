/*
 * Builds a static int table once at class load, with entry 1 set to 1 and all others 0.
 */
package app.delete;

import enums.OrdinalArrays;

public abstract class OrdinalMap {
    public static final int[] ordinalMap;

    static {
        int[] ordinals = new int[OrdinalArrays.values(5).length];
        try {
            ordinals[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        ordinalMap = ordinals;
    }
}
