/*
 * Routes each button of the member details screen to its action by the kind given at construction,
 * reading the member and reminder from the activity at click time. Kinds 5 to 7 start screens for
 * a result under codes 1027, 1025 and 1026, which the activity's result handling has to match.
 */
package loaders;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import in.elrerel.mygym.ui.addmeasurement.AddMeasurement;
import in.elrerel.mygym.ui.addmemberservice.AddMemberServiceActivity;
import in.elrerel.mygym.ui.home.members.idCard.CreateIdCardActivity;
import in.elrerel.mygym.ui.memberdetails.MemberDetailsActivity;
import in.elrerel.mygym.ui.memberworkoutplan.MemberWorkoutPlan;
import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;
import in.elrerel.mygym.ui.syriToPlan.SyriToPlan;
import in.elrerel.mygym.ui.zenvolin.ZenvoLinActivity;

/**
 * MemberDetailsActivity's rows: 0 call, 1 WhatsApp, 2 SMS, 3 renew, 4 edit, 5 measurement (1027),
 * 6 diet plan (1025), 7 workout plan (1026), 8 ID card, 9 back, 10 packages, 11 add a service.
 */
public final class MemberClickListener implements View.OnClickListener {
    public final MemberDetailsActivity activity;
    public final int kind;

    public MemberClickListener(MemberDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MemberDetailsActivity activity = this.activity;
        switch (kind) {
            case 0:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.member.getPhone())));
                return;
            case 1:
                activity.contactMember(0);
                return;
            case 2:
                activity.contactMember(1);
                return;
            case 3:
                activity.startActivity(new Intent(activity, RenewPackageActivity.class).putExtra("member", activity.member));
                return;
            case 4:
                activity.openEditMember(activity.member, activity.getReminderModel());
                return;
            case 5:
                activity.startActivityForResult(new Intent(activity, AddMeasurement.class), 1027);
                return;
            case 6:
                // The member's plan model goes under "intent_key", and the edited plan comes back
                // under request code 1025.
                activity.startActivityForResult(new Intent(activity, SyriToPlan.class).putExtra("intent_key", activity.member.getSyriToPlanModel()), 1025);
                return;
            case 7:
                activity.startActivityForResult(new Intent(activity, MemberWorkoutPlan.class).putExtra("intent_key", activity.member.getMemberWorkoutPlanModel()), 1026);
                return;
            case 8:
                activity.startActivity(new Intent(activity, CreateIdCardActivity.class).putExtra("member", activity.member));
                return;
            case 9:
                activity.finish();
                return;
            // Every kind not matched above lands here: 10 opens the packages screen, and any other
            // value opens the add-service screen. The "reminderBundle" and "reminderModel" keys
            // match those ZenvoLinActivity reads.
            default:
                Bundle reminderBundle = new Bundle();
                reminderBundle.putParcelable("reminderModel", activity.getReminderModel());
                Intent intent = new Intent(activity, kind == 10 ? ZenvoLinActivity.class : AddMemberServiceActivity.class);
                activity.startActivity(intent.putExtra("member", activity.member).putExtra("reminderBundle", reminderBundle));
        }
    }
}
