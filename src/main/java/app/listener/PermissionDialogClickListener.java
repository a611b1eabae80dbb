/*
 * Handles the buttons of the contacts-permission dialog on the add-member screen: type 0 closes
 * the dialog, and any other type asks for READ_CONTACTS.
 */
package app.listener;

import android.content.DialogInterface;

import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import androidx.core.app.ActivityCompat;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    // 0 dismisses the dialog, any other value asks for the contacts permission
    public final int type;
    public final AddMemberActivity activity;


    public PermissionDialogClickListener(AddMemberActivity addMemberActivity, int type) {
        this.type = type;
        this.activity = addMemberActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        switch (this.type){
        case 0:
            dialogInterface.dismiss();
            return;
        default:
            // The answer reaches the activity's permission callback with request code 1212, so the
            // activity must check that same number.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, 1212);
            return;
    }

    }

}
