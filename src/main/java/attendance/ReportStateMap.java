/*
 * Builds the status lookup for ReportLoader type 0, sized by OrdinalArrays.values(5): index 1
 * holds 1, index 2 holds 2, the rest 0.
 */
package attendance;

import enums.OrdinalArrays;

public abstract class ReportStateMap {
    public static final int[] switchMap;

    static {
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
