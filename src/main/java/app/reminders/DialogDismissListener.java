package app.reminders;

import android.content.DialogInterface;

import in.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity;
import in.elrerel.mygym.ui.editmember.EditMemberActivity;
import in.elrerel.mygym.ui.inquiry.NewInquiryActivity;
import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

/**
 * Every buttonId only dismisses the dialog. Any id above 3 takes the default branch.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public final int buttonId;

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		switch (this.buttonId) {
			case 0:
				int defaultCode = AddReminderActivity.DEFAULT_VALUE;
				dialogInterface.dismiss();
				return;
			case 1:
				int initialValue = EditMemberActivity.INITIAL_VALUE;
				// Only this branch checks that the dialog argument is non-null before dismissing.
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
				dialogInterface.dismiss();
				return;
			case 2:
				dialogInterface.dismiss();
				return;
			case 3:
				int inquiryDefaultCode = NewInquiryActivity.defaultCode;
				dialogInterface.dismiss();
				return;
			default:
				int purchaseDefaultValue = PurchaseSubscriptionActivity.DEFAULT_VALUE;
				dialogInterface.dismiss();
				return;
		}
	}

	public DialogDismissListener(final int i) {
		this.buttonId = i;
	}
}
