/*
 * Handles clicks on one member row of a PeopleAdapter, with the action chosen by mode. Each click
 * looks up the member at the stored position in the adapter's items at click time. Some modes hand
 * it to the adapter's PlanActionCallback (edit, or status 0 and 1). Others start a screen with the
 * member as an extra, open the dialer, or show the member popup menu. The position is fixed when
 * the listener is made, so the adapter's list must still hold a member at that index when the
 * click happens.
 */
package app.gym.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.model.Member;
import app.model.ReminderModel;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.idCard.CreateIdCardActivity;
import in.elrerel.mygym.ui.dorsabex.DorsaBexActivity;
import in.elrerel.mygym.ui.memberdetails.MemberDetailsActivity;
import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

public final class MemberActionListener implements View.OnClickListener {
    /**
     * Any value above 7 falls into the default branch, which shows the popup menu.
     */
    public final int mode;
    public final PeopleAdapter owner;

    /**
     * Index into owner.items, read again on every click rather than copied at construction.
     */
    public final int position;

    @Override
    public final void onClick(View source) {
        int adapter = this.mode;
        int mealsections = this.position;
        PeopleAdapter adapterVar = this.owner;
        switch (adapter) {
            case 0:
                // Both the edit action and the status actions below are delegated, so the
                // adapter's listener must implement PlanActionCallback.
                Member listener = (Member) adapterVar.items.get(mealsections);
                PlanActionCallback owner = (PlanActionCallback) adapterVar.listener;
                owner.onEdit(mealsections, listener);
                break;
            case 1:
                Member context = (Member) adapterVar.items.get(mealsections);
                Context SuppressLint = adapterVar.context;
                // This intent has no FLAG_ACTIVITY_NEW_TASK, unlike modes 2 to 4. The adapter
                // context must therefore be able to start activities directly, as an Activity can.
                Intent visibility = new Intent(SuppressLint, CreateIdCardActivity.class);
                visibility.putExtra("member", context);
                SuppressLint.startActivity(visibility);
                break;
            case 2:
                Member intent_ = (Member) adapterVar.items.get(mealsections);
                Context paint = adapterVar.context;
                Intent intent = new Intent(paint, DorsaBexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("member", intent_);
                paint.startActivity(intent);
                break;
            case 3:
                Member nextString = (Member) adapterVar.items.get(mealsections);
                // The reminder model travels in its own Bundle under reminderBundle, next to the
                // member extra.
                ReminderModel nextEmit = ((Member) adapterVar.items.get(mealsections)).getReminderModel();
                Context nextMessage = adapterVar.context;
                Intent startActivity = new Intent(nextMessage, MemberDetailsActivity.class);
                startActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity.putExtra("member", nextString);
                Bundle nextHas = new Bundle();
                nextHas.putParcelable("reminderModel", nextEmit);
                startActivity.putExtra("reminderBundle", nextHas);
                nextMessage.startActivity(startActivity);
                break;
            case 4:
                // ACTION_DIAL with a tel: URI only fills in the number in the dialer; the user
                // still places the call.
                Uri nextHasMessage = Uri.parse("tel:" + ((Member) adapterVar.items.get(mealsections)).getPhone());
                Intent nextComplete = new Intent(Intent.ACTION_DIAL);
                nextComplete.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                nextComplete.setData(nextHasMessage);
                adapterVar.context.startActivity(nextComplete);
                break;
            case 5:
                Member nextComplete1 = (Member) adapterVar.items.get(mealsections);
                PlanActionCallback nextMessage1 = (PlanActionCallback) adapterVar.listener;
                // Modes 5 and 6 report the same member, with status 0 and 1 respectively.
                nextMessage1.onStatusChanged(0, nextComplete1);
                break;
            case 6:
                Member nextHasMessage_ = (Member) adapterVar.items.get(mealsections);
                PlanActionCallback nextFailure = (PlanActionCallback) adapterVar.listener;
                nextFailure.onStatusChanged(1, nextHasMessage_);
                break;
            case 7:
                Member nextFailureMessage = (Member) adapterVar.items.get(mealsections);
                Context nextMessage_ = adapterVar.context;
                Intent intent4 = new Intent(nextMessage_, RenewPackageActivity.class);
                intent4.putExtra("member", nextFailureMessage);
                nextMessage_.startActivity(intent4);
                break;
            default:
                Context context_ = adapterVar.context;
                // The popup is anchored to the clicked view. Its item clicks go to a
                // MemberMenuClickListener built with the same position and adapter and kind 1.
                PopupMenu popupMenu = new PopupMenu(context_, source);
                MenuInflater menuInflater = popupMenu.getMenuInflater();
                menuInflater.inflate(R.menu.edit_menu_member, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new MemberMenuClickListener(mealsections, 1, adapterVar));
                break;
        }
    }

    public MemberActionListener(
            PeopleAdapter owner,
            int position,
            int kind) {
        this.mode = kind;
        this.owner = owner;
        this.position = position;
    }
}
