/*
 * Handles two taps on the ZenvoLin screen, selected by mode. Mode 0 opens AddPelraRioActivity for
 * the current member, and any other mode acts as a back press.
 */
package zenvolin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.model.Member;

import in.elrerel.mygym.ui.addmemberpackage.AddPelraRioActivity;
import in.elrerel.mygym.ui.zenvolin.ZenvoLinActivity;

public final class ZenvoLinClickListener implements View.OnClickListener {
    public final int mode;
    public final ZenvoLinActivity activity;

    public ZenvoLinClickListener(ZenvoLinActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                Member member = activity.member;

                Intent intent = new Intent(activity, AddPelraRioActivity.class);
                intent.putExtra("member", member);

                // reminderModel is nested inside a separate Bundle. The receiving screen must
                // first read the reminderBundle extra and then take reminderModel from it.
                Bundle bundle = new Bundle();
                bundle.putParcelable("reminderModel", activity.reminderModel);
                intent.putExtra("reminderBundle", bundle);

                activity.startActivity(intent);
                return;
            default:
                activity.onBackPressed();
                return;
        }
    }
}
