/*
 * Reacts to the discount-type radio group on UpdatePelraRioActivity. It repeats the same
 * applyDiscount call the amount watchers make, for the bill fixed at construction.
 */
package app.pelrario.listeners;

import android.widget.RadioGroup;

import app.model.PelraRioBill;

import in.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity;

/**
 * Discount type (amount or percent) of UpdatePelraRioActivity: a change recomputes the bill's due
 * amount.
 */
public final class DiscountTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final UpdatePelraRioActivity activity;
    public final PelraRioBill bill;

    public DiscountTypeChangeListener(UpdatePelraRioActivity activity, PelraRioBill bill) {
        this.activity = activity;
        this.bill = bill;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The same three arguments as in AmountTextWatcher: the bill, then the current discount
        // and paid texts.
        activity.applyDiscount(bill, String.valueOf(activity.getDiscountEditText().getText()), String.valueOf(activity.getPaidAmountEditText().getText()));
    }
}
