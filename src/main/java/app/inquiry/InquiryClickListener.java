/*
 * Handles the inquiry list's toolbar buttons, chosen by the action given at construction. 0
 * finishes the activity; any other value starts NewInquiryActivity and leaves the list underneath
 * it.
 */
package app.inquiry;

import android.content.Intent;
import android.view.View;

import in.elrerel.mygym.ui.inquiry.InquiryListActivity;
import in.elrerel.mygym.ui.inquiry.NewInquiryActivity;

/** Inquiry list toolbar: 0 back, any other value opens a new inquiry. */
public final class InquiryClickListener implements View.OnClickListener {
    public final InquiryListActivity activity;
    public final int action;

    public InquiryClickListener(InquiryListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (this.action == 0) {
            this.activity.finish();
        } else {
            this.activity.startActivity(new Intent(this.activity, NewInquiryActivity.class));
        }
    }
}
