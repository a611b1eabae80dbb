package editmember;

import enums.OrdinalArrays;

// maps a resource status ordinal to its branch number
public abstract class SpinnerSwitchMap {
    public static final int[] switchMap;

    static {
        // Ordinals 1 and 2 map to themselves, and all others stay 0, matching no branch.
        int[] iArr = new int[OrdinalArrays.values(5).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        switchMap = iArr;
    }
}
