/*
 * Collects the phone of each selected member on UsersActivity and opens the SMS app addressed to
 * all of them, with the screen's message filled in.
 */
package viewmodel;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.Member;

import in.elrerel.mygym.ui.users.UsersActivity;

import util.ContactUtilsKt;

/**
 * UsersActivity's send button (kind 1): the screen's message goes by SMS to every selected member.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final UsersActivity activity;
    public final int kind;

    public ActivityClickListener(UsersActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> phones = new ArrayList<>();
        for (Member member : activity.members) {
            if (member.isMemberSelected()) {
                phones.add(member.getPhone());
            }
        }
        // With no member selected, only a toast shows and no intent starts.
        if (phones.isEmpty()) {
            Toast.makeText(activity, "Select the members to send the message to", Toast.LENGTH_SHORT).show();
            return;
        }
        // Numbers are joined by ";", so two members give one address such as
        // "9000000001;9000000002". String.valueOf turns a null message into "null".
        ContactUtilsKt.openDialer(activity, String.join(";", phones), String.valueOf(activity.getMessage()));
    }
}
