/*
 * Handles the two buttons of the subscription purchase screen, chosen by click type. The buy
 * button needs a selected plan and logs an analytics event. It then starts payment directly when
 * the country code is "in"; otherwise it first shows a wallet instruction dialog whose OK button
 * starts payment through DialogClickListener. Any other click type opens an email to support with
 * a fixed subject and starter body.
 */
package app.subscription;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import prisavio.AppUtils;
import app.common.CommonUtils;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;
import app.reminders.DialogDismissListener;

public final class PurchaseClickListener implements View.OnClickListener {

    // 0: buy button, otherwise: support button
    public final int clickType;

    public final PurchaseSubscriptionActivity activity;



    @Override
    public final void onClick(View v)  {
        switch (this.clickType) {
            case 0:
                // With no plan selected nothing is logged and no payment starts; the user only
                // gets a toast asking for a choice.
                if (activity.selectedSubscriptionType != null)    {
                    PurchaseSubscriptionActivity subscriptionActivity = this.activity;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("BuyBtn", true);
                    FirebaseAnalytics.getInstance(subscriptionActivity).logEvent("BuySubscriptionBtnClicked", bundle);

                    if (CommonUtils.areEqual(CommonUtils.getCountryCode(this.activity), "in"))  {
                        this.activity.startPayment();
                    }   else    {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            // The dialog cannot be cancelled by back or an outside touch, so the
                            // user must press OK or Cancel; Cancel goes to a DialogDismissListener
                            // instead of starting payment.
                            builder.setCancelable(false);
                            builder.setTitle(this.activity.getString(R.string.use_paypal_wallet));
                            builder.setMessage(this.activity.getString(R.string.to_use_paypal_instruction));
                            builder.setPositiveButton(this.activity.getString(R.string.str_ok), new DialogClickListener(this.activity, 0));
                           builder.setNegativeButton(this.activity.getString(R.string.cancel), new DialogDismissListener(4));
                            builder.create().show();
                        }
                }   else    {
                    String msz = this.activity.getString(R.string.please_select_subscription_plan);
                    AppUtils.showToast(this.activity, msz);
                }
                return;
            default:
                AppUtils.sendEmail(this.activity, "[My Gym] Support",
                        "Hi,\n\nThank you for reaching out to us. Please write your query.\n");
                return;
        }
    }

    public PurchaseClickListener(PurchaseSubscriptionActivity activity, int clickType)   {
        super();
        this.clickType = clickType;
        this.activity = activity;
    }
}
