/*
 * Dismisses the dialog whatever the buttonId, and ignores the pressed button index i. Only code 1
 * first checks that the dialog argument is non-null, and fails before dismissing if it is null.
 */
package app.reminders;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public final int buttonId;

	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		switch (this.buttonId) {
			case 0:
				dialogInterface.dismiss();
				return;
			case 1:
				kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
				dialogInterface.dismiss();
				return;
			case 2:
				dialogInterface.dismiss();
				return;
			case 3:
				dialogInterface.dismiss();
				return;
			default:
				dialogInterface.dismiss();
				return;
		}
	}

	public DialogDismissListener(final int i) {
		this.buttonId = i;
	}
}
