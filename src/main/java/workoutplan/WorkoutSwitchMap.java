package workoutplan;

import enums.OrdinalArrays;

// maps a resource status ordinal to its branch number
public abstract class WorkoutSwitchMap {
    public static final int[] switchMap;

    static {
        // Only ordinal 1 maps to branch 1. Every other status means no action.
        int[] iArr = new int[OrdinalArrays.values(5).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMap = iArr;
    }
}
