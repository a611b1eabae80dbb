package app.gym;

import enums.OrdinalArrays;

public abstract class SwitchMapHolder {
    // Maps status ordinals to the cases handled when member results arrive
    public static final int[] switchMap;

    static {
        // Slots 1 to 3 map to cases 1 to 3. Every other slot stays 0, which callers treat as
        // unhandled.
        int[] iArr = new int[OrdinalArrays.ofSize(5).length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[2] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[3] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        switchMap = iArr;
    }
}
