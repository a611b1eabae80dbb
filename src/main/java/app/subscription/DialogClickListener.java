/*
 * Reacts to a button in a dialog on the subscription screen. It always dismisses the dialog, then
 * either starts the payment or closes the activity, depending on the click type fixed at
 * construction.
 */
package app.subscription;

import android.content.DialogInterface;

import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    // 0: continue with payment, otherwise: close the screen
    public final int clickType;

    public final PurchaseSubscriptionActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which)  {
        switch (this.clickType) {
            case 0:
                dialog.dismiss();
                this.activity.startPayment();
                return;
            default:
                dialog.dismiss();
                this.activity.finish();
                return;
        }
    }

    /**
     * Any click type other than 0 takes the finish branch, so an unknown value closes the screen.
     */
    public DialogClickListener(PurchaseSubscriptionActivity activity, int clickType)   {
        super();
        this.clickType = clickType;
        this.activity = activity;
    }
}
