package app.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** "Grant" on the contacts rationale dialog: asks for READ_CONTACTS (answer comes with code 1212). */
public final class PermissionGrantListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public PermissionGrantListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, 1212);
    }
}
