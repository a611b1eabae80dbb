/*
 * Builds a static int array whose length comes from OrdinalArrays.createIntArray(5), sets entries
 * 1 and 2 to 1 and 2, and leaves the rest at zero.
 */
package app.ui.packages;

import enums.OrdinalArrays;

public abstract class LaunchModeIndices {
    public static final int[] ordinalMap;

    static {
        int[] map = new int[OrdinalArrays.createIntArray(5).length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        ordinalMap = map;
    }
}
