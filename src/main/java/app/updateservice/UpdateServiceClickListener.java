/*
 * Handles two buttons on the member service update screen. Mode 0 updates the paid amount for the
 * screen's current memberServicePlan and shows the message of any ParseException that escapes in
 * mainLayout. Any other mode acts like the back button.
 */
package app.updateservice;

import android.view.View;

import in.elrerel.mygym.ui.updatememberservice.UpdateMemberServiceActivtiy;

import java.text.ParseException;

public final class UpdateServiceClickListener implements View.OnClickListener {
    public final UpdateMemberServiceActivtiy activity;
    public final int mode;

    public UpdateServiceClickListener(UpdateMemberServiceActivtiy updateMemberServiceActivtiy, int i) {
        this.mode = i;
        this.activity = updateMemberServiceActivtiy;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        UpdateMemberServiceActivtiy updateMemberServiceActivtiy = this.activity;
        switch (i) {
            case 0:
                try {
                    // never runs; lets the compiler accept the ParseException handler below
                    if (false) {
                        throw (ParseException) null;
                    }
                    UpdateMemberServiceActivtiy.updatePaidAmount(updateMemberServiceActivtiy, updateMemberServiceActivtiy.memberServicePlan);
                } catch (ParseException e) {
                    // The text shown is the exception's own message, which is null if the
                    // exception was built without one.
                    updateMemberServiceActivtiy.showErrorMessage(updateMemberServiceActivtiy.mainLayout, e.getMessage());
                }
                return;
            default:
                // Delegates to onBackPressed, so the activity's back-button handling also applies
                // to this button.
                updateMemberServiceActivtiy.onBackPressed();
                return;
        }
    }
}
