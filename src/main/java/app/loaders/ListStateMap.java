package app.loaders;

import enums.OrdinalArrays;

// Maps a load status to the branch taken when showing the member's packages.
public abstract class ListStateMap {
    /**
     * Only indices 1 and 2 map to a branch. Every other index stays 0, and the packages load
     * ignores 0.
     */
    public static final int[] switchMap;

    static {
        int[] map = new int[OrdinalArrays.createArray(5).length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            map[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        switchMap = map;
    }
}
