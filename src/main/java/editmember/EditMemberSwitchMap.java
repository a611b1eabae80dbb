package editmember;

import enums.OrdinalArrays;

// maps a resource status ordinal to its branch number
public abstract class EditMemberSwitchMap {
    public static final int[] switchMap;

    static {
        // Slots 1 and 2 map to branches 1 and 2, and every other ordinal stays 0.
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
