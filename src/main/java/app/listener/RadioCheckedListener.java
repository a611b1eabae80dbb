/*
 * Recomputes the discount on the add-member screen whenever the checked radio button changes.
 */
package app.listener;

import android.widget.RadioGroup;

import in.elrerel.mygym.ui.addmember.AddMemberActivity;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final AddMemberActivity activity;


    public RadioCheckedListener(AddMemberActivity addMemberActivity) {
        this.activity = addMemberActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        AddMemberActivity activity = this.activity;
        // checkedId is ignored; the result depends on the radio state and field texts that
        // applyDiscount reads.
        AddMemberActivity.applyDiscount(activity, activity.discountEditText.getText().toString(), activity.paidAmountEditText.getText().toString());
    }

}
