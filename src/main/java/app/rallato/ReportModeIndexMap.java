/*
 * Builds a static int array once, at class load. Its length is that of
 * OrdinalArrays.createArray(5), entries 1, 2 and 3 hold their own index, and every other entry
 * stays 0.
 */
package app.rallato;

import enums.OrdinalArrays;

public abstract class ReportModeIndexMap {
    public static final int[] ordinals;

    static {
        int[] mapping = new int[OrdinalArrays.createArray(5).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        ordinals = mapping;
    }
}
