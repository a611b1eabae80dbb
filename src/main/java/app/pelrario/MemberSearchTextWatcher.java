/*
 * Connects an edit field of AddPelraRioActivity to its due-amount calculation. Only
 * afterTextChanged acts; the other two TextWatcher callbacks do nothing.
 */
package app.pelrario;

import android.text.Editable;
import android.text.TextWatcher;

import in.elrerel.mygym.ui.addmemberpackage.AddPelraRioActivity;

/**
 * Paid (0), tax (1) and discount (2) fields of AddPelraRioActivity: any change recomputes the due
 * amount.
 */
public final class MemberSearchTextWatcher implements TextWatcher {
    public final AddPelraRioActivity activity;
    public final int kind;

    public MemberSearchTextWatcher(AddPelraRioActivity activity, int kind) {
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
        // Both texts are read again from the activity on every edit, so the calculation always
        // sees the current discount and paid values, not only the field that changed.
        activity.applyDiscount(String.valueOf(activity.discountEditText.getText()), String.valueOf(activity.paidAmountEditText.getText()));
    }
}
