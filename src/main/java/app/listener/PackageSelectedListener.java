/*
 * Updates the total amount when a package is picked in the add-member spinner, then recomputes the
 * discount from the current discount and paid-amount texts.
 */
package app.listener;

import android.view.View;
import android.widget.AdapterView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;

public final class PackageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final AddMemberActivity activity;


    public PackageSelectedListener(AddMemberActivity addMemberActivity) {
        this.activity = addMemberActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        AddMemberActivity activity = this.activity;
        // position 0 is the "choose package" placeholder, so amounts are offset by one
        if (!activity.packageSpinner.getSelectedItem().equals(activity.getString(R.string.choose_package))) {
            // For example, position 3 reads packageAmounts index 2; the list must line up with the
            // spinner entries after the placeholder.
            activity.totalAmountTextView.setText((CharSequence) activity.packageAmounts.get(position - 1));
        } else {
            // The placeholder resets the total to "0".
            activity.totalAmountTextView.setText("0");
        }
        // This runs after the total is set, so the discount is worked out from the new total.
        AddMemberActivity.applyDiscount(activity, activity.discountEditText.getText().toString(), activity.paidAmountEditText.getText().toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
