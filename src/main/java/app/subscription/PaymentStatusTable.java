/*
 * Builds a lookup from status ordinals to the case numbers that PaymentStatusCallback switches on,
 * once when the class loads.
 */
package app.subscription;

import enums.OrdinalArrays;

public abstract class PaymentStatusTable {


    // Maps status ordinals to the cases handled by PaymentStatusCallback
    public static final int[] statusIndexes;

    static {
        // The size follows OrdinalArrays.values(5); only entries 1 and 2 are set, and all others
        // stay 0.
        int[] indexes = new int[OrdinalArrays.values(5).length];

        try {
            indexes[1] = 1;
        } catch (NoSuchFieldError ignored) {

        }

        try {
            indexes[2] = 2;
        } catch (NoSuchFieldError ignored) {

        }
        statusIndexes = indexes;
    }
}
