/*
 * Dismisses the dialog whose button was pressed; the mode given at construction picks a switch
 * branch, but cases 0, 1 and default all make the same dismiss call, so the result is the same for
 * any mode.
 */
package app.home;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    public DismissClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
