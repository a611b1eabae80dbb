/*
 * Watches an amount field on UpdatePelraRioActivity and recomputes the due amount after each edit.
 * The bill given at construction is the one always used. The other two TextWatcher callbacks do
 * nothing.
 */
package app.pelrario.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import app.model.PelraRioBill;

import in.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity;

/**
 * Paid (0) and discount (1) fields of UpdatePelraRioActivity: any change recomputes the bill's due
 * amount.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final UpdatePelraRioActivity activity;
    public final PelraRioBill bill;
    public final int kind;

    public AmountTextWatcher(UpdatePelraRioActivity activity, PelraRioBill bill, int kind) {
        this.activity = activity;
        this.bill = bill;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // The discount and paid texts come from the activity's fields at the moment of the edit,
        // and the same bill instance is passed every time.
        activity.applyDiscount(bill, String.valueOf(activity.getDiscountEditText().getText()), String.valueOf(activity.getPaidAmountEditText().getText()));
    }
}
