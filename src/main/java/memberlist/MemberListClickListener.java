/*
 * Handles clicks on a member row, reading the member at a fixed position in the adapter's items.
 * The action code picks what the click does: open the member details with its reminder, dial the
 * member's phone, report one of two member actions to UsersActivity, open the renew-package
 * screen, or toggle the row's selection. Every branch reads the member from adapter.items at click
 * time, so the position must still be valid then.
 */
package memberlist;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.model.Member;
import app.model.ReminderModel;

import app.ui.adapters.RecyclerAdapter;

import in.elrerel.mygym.ui.memberdetails.MemberDetailsActivity;
import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;
import in.elrerel.mygym.ui.users.UsersActivity;

public final class MemberListClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final RecyclerAdapter adapter;
    /**
     * Holds the constructor's viewType argument, which is used as the index into adapter.items.
     */
    public final int position;

    public MemberListClickListener(RecyclerAdapter recyclerAdapter, int viewType, int action) {
        this.action = action;
        this.adapter = recyclerAdapter;
        this.position = viewType;
    }

    @Override
    public final void onClick(final android.view.View view) {
        final int action = this.action;
        final int viewType = this.position;

        final RecyclerAdapter adapter = this.adapter;
        switch (action) {
            case 0:
                final Member member = ((Member) adapter.items.get(viewType));
                final ReminderModel reminderModel = ((Member) adapter.items.get(viewType)).getReminderModel();
                final android.content.Context context2 = adapter.context;
                final Intent intent = new Intent(context2, MemberDetailsActivity.class);
                // The new-task flag lets startActivity succeed when the adapter's context is not
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("member", member);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("reminderModel", reminderModel);
                // The reminder travels inside a nested Bundle under "reminderBundle", so the
                // receiver has to unwrap that bundle to read it.
                intent.putExtra("reminderBundle", bundle);

                context2.startActivity(intent);
                return;
            case 1:
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                final Uri uri = Uri.parse("tel:" + ((Member) adapter.items.get(viewType)).getPhone());

                final Intent intent2 = new Intent(Intent.ACTION_DIAL);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setData(uri);
                adapter.context.startActivity(intent2);
                return;
            case 2:
                // adapter.dialog must be a UsersActivity, or the casts throw ClassCastException.
                final UserActionListener userActionListener = (UserActionListener) adapter.dialog;
                final Member member2 = ((Member) adapter.items.get(viewType));
                UsersActivity usersActivity = (UsersActivity) userActionListener;
                // Action 2 reports code 0 and action 3 reports code 1 for the same member lookup.
                usersActivity.onMemberAction(0, member2);
                return;
            case 3:
                final UserActionListener userActionListener2 = (UserActionListener) adapter.dialog;
                final Member member3 = ((Member) adapter.items.get(viewType));
                UsersActivity usersActivity2 = (UsersActivity) userActionListener2;
                usersActivity2.onMemberAction(1, member3);
                return;
            case 4:
                final Member member4 = ((Member) adapter.items.get(viewType));
                final android.content.Context context3 = adapter.context;
                final Intent intent3 = new Intent(context3, RenewPackageActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("member", member4);
                context3.startActivity(intent3);
                return;
            default:
                ((Member) adapter.items.get(viewType)).setMemberSelected(!((Member) adapter.items.get(viewType)).isMemberSelected());
                // Redraws only this row so the new selection state shows up without rebinding the
                // whole list.
                adapter.notifyItemChanged(viewType);
                return;
        }
    }

}
