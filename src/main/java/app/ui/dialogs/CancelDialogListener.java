package app.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Kind 7: "grant" after the calendar rationale asks for WRITE_CALENDAR (1232). Kind 8: "grant" after
 * the contacts rationale asks for READ_CONTACTS (1212). Other kinds ("No") only close the dialog.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelDialogListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 7) {
            ActivityCompat.requestPermissions((Activity) target, new String[]{"android.permission.WRITE_CALENDAR"}, 1232);
        } else if (kind == 8) {
            ActivityCompat.requestPermissions((Activity) target, new String[]{"android.permission.READ_CONTACTS"}, 1212);
        }
        dialog.dismiss();
    }
}
