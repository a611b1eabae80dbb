/*
 * Runs one button of an inquiry row, taking the inquiry at position from the adapter's items and
 * the activity from the adapter's listener. The phone number is the inquiry's country code joined
 * to its number, and the dial, WhatsApp and SMS intents all use it. Delete removes the Firestore
 * document under the gym owner, then removes the same object from the activity's, the repository's
 * and the adapter's lists before redrawing.
 */
package app.inquiry;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model.InquiryModel;
import app.plan.PlanListAdapter;
import workoutplan.GymAppManager;
import app.gym.callbacks.GymRepository;

import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.inquiry.InquiryListActivity;

/**
 * One inquiry row's buttons: 0 call, 1 WhatsApp, 2 SMS, 3 delete, any other value opens the add
 * member screen filled from the inquiry.
 */
public final class InquiryActionListener implements View.OnClickListener {
    public final PlanListAdapter adapter;
    public final int position;
    public final int action;

    public InquiryActionListener(PlanListAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        InquiryListActivity activity = (InquiryListActivity) this.adapter.listener;
        InquiryModel inquiry = (InquiryModel) this.adapter.items.get(this.position);
        // Plain concatenation with no separator: country code "91" and number "9876543210" give
        // "919876543210".
        String phone = inquiry.getCountryCode() + inquiry.getPhoneNo();
        switch (this.action) {
            case 0:
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + phone)));
                return;
            case 2:
                activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)));
                return;
            case 3:
                GymRepository repository = GymAppManager.getSharedClient();
                // The delete is not awaited, so the local lists change at once whatever the
                // write's outcome.
                repository.firestore.collection("gymowners").document(repository.velbeVanId).collection("inquiry").document(inquiry.getId()).delete();
                activity.inquiries.remove(inquiry);
                // The repository's cached list is null-checked here; the activity's and adapter's
                // lists are not.
                if (repository.inquiries != null) {
                    repository.inquiries.remove(inquiry);
                }
                this.adapter.items.remove(inquiry);
                this.adapter.notifyDataSetChanged();
                return;
            default:
                activity.startActivity(new Intent(activity, AddMemberActivity.class).putExtra("NewMember", inquiry));
        }
    }
}
