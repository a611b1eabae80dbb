/*
 * Recomputes the due amount whenever one of the fields it is attached to changes.
 */
package renew;

import android.text.Editable;
import android.text.TextWatcher;

import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

/**
 * Paid (0), tax (1) and discount (2) fields of RenewPackageActivity: any change recomputes the due
 * amount.
 */
public final class RenewTextWatcher implements TextWatcher {
    public final RenewPackageActivity activity;
    public final int kind;

    public RenewTextWatcher(RenewPackageActivity activity, int kind) {
        this.activity = activity;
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
        // kind is not used here: every instance makes the same call, reading the current discount
        // and paid text fresh each time.
        activity.applyDiscount(String.valueOf(activity.discountEditText.getText()), String.valueOf(activity.paidAmountEditText.getText()));
    }
}
