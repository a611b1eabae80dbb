/*
 * Recomputes the discount on the add-member screen whenever a watched field changes, by passing
 * the discount text and the paid-amount text to AddMemberActivity.applyDiscount. The type given at
 * construction decides which field's new text comes from the callback instead of being read from
 * its EditText. Only onTextChanged does any work.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import in.elrerel.mygym.ui.addmember.AddMemberActivity;

public final class FieldTextWatcher implements TextWatcher {

    // selects which field's text is passed on as it changes
    public final int type;
    public final AddMemberActivity activity;

    public FieldTextWatcher(AddMemberActivity addMemberActivity, int type) {
        this.type = type;
        this.activity = addMemberActivity;
    }


    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Type 0 watches the paid amount and type 1 the discount; the new text is taken from
        // charSequence. Any other type ignores charSequence and reads both fields again.
        switch (this.type){
            case 0:
                AddMemberActivity.applyDiscount(this.activity, this.activity.discountEditText.getText().toString(), charSequence.toString());
            return;
            case 1:
                String paidAmount = this.activity.paidAmountEditText.getText().toString();
                AddMemberActivity.applyDiscount(this.activity, charSequence.toString(), paidAmount);
            return;
        default:
            AddMemberActivity.applyDiscount(this.activity, this.activity.discountEditText.getText().toString(), this.activity.paidAmountEditText.getText().toString());
            return;

        }

    }


    @Override
    public final void afterTextChanged(Editable editable) {
    }

}
