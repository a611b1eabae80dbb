/*
 * Observes a changed value and turns it into a screen action for one of two activities, chosen by
 * the callback type given at construction. Types 0 and 1 show a result dialog on the purchase
 * screen using the stored payload string and ignore the observed value. Any other type treats the
 * observed value as a success flag for saving the member held in the payload. The activity passed
 * in must match the type, since each branch casts it.
 */
package app.subscription;

import android.content.Intent;

import androidx.lifecycle.Observer;

import app.model.Member;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.dorsabex.DorsaBexActivity;
import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

import java.io.Serializable;


public final class PaymentCallback implements Observer {
    // 0: payment success, 1: payment failure, otherwise: member creation result
    public final int callbackType;
    public final BaseActivity activity;
    public final Serializable payload;

    @Override
    public final void onChanged(Object obj)  {
        BaseActivity baseActivity = this.activity;
        Serializable data = this.payload;
        switch (this.callbackType) {
            case 0: {
                PurchaseSubscriptionActivity subscriptionActivity = (PurchaseSubscriptionActivity) baseActivity;
                String response = (String) data;

                // The success text is the first resource message, a space, then the payment
                // response; the dialog title comes from a second resource.
                String concatThree = subscriptionActivity.getString(R.string.payment_success_msz) + " " + response;
                String msz = subscriptionActivity.getString(R.string.payment_success);
                subscriptionActivity.showResultDialog(concatThree, msz);
                return;
            }
            case 1: {
                PurchaseSubscriptionActivity subscriptionActivity = (PurchaseSubscriptionActivity) baseActivity;
                String response = (String) data;

                // Here the response is passed as a format argument, so the resource string decides
                // where it appears.
                String failMsz = subscriptionActivity.getString(R.string.payment_fail_msz, response);
                String failTitle = subscriptionActivity.getString(R.string.payment_fail);
                subscriptionActivity.showResultDialog(failMsz, failTitle);
                return;
            }
            default: {
                AddMemberActivity addMemberActivity = (AddMemberActivity) baseActivity;
                Member member = (Member) data;
                // The observed value is unboxed, so it must be a non-null Boolean.
                Boolean isSuccess = (Boolean) obj;
                if (isSuccess) {
                    addMemberActivity.dismissDialog();
                    Intent intent = new Intent(addMemberActivity, DorsaBexActivity.class);
                    intent.setFlags(268435456);
                    intent.putExtra("member", member);
                    // startActivity runs before finish, handing the saved member on under the
                    // "member" extra.
                    addMemberActivity.startActivity(intent);
                    // The saved member keeps its reminder, so onDestroy must not delete its event.
                    addMemberActivity.setReminder(null);
                    addMemberActivity.finish();
                } else {
                    addMemberActivity.showMessage(addMemberActivity.mainLayout, "Failed to create member. Please try again.");
                }
                return;
            }
        }
    }


    public PaymentCallback(BaseActivity baseActivity, Serializable payload, int callbackType)  {
        super();
        this.callbackType = callbackType;
        this.activity = baseActivity;
        this.payload = payload;
    }
}
