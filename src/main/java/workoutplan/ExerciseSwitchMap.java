package workoutplan;

import enums.OrdinalArrays;

// maps a resource status ordinal to its branch number
public abstract class ExerciseSwitchMap {
    public static final int[] switchMap;

    static {
        // Only ordinal 1 maps to branch 1. Other statuses leave the exercises unchanged.
        int[] iArr = new int[OrdinalArrays.values(5).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMap = iArr;
    }
}
