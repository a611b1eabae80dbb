/*
 * Opens the member list screen from the dashboard, choosing which of the fragment's member lists
 * to show and which message to set first. The mode fixed at construction selects the list: 0
 * expired, 1 and 2 the two expiring-soon groups, 3 birthdays, 4 expiring today, 5 all, 6 active, 7
 * inactive, and any other value blocked members. Every branch sets planExpiryMessage first and
 * then passes the chosen list to openUsersScreen, so the message is already in place when that
 * call runs.
 */
package app.rallato;

import android.view.View;

import in.elrerel.quarinix.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MemberReportClickListener implements View.OnClickListener {
    public final DashboardFragment owner;
    public final int mode;

    public MemberReportClickListener(DashboardFragment dashboardFragment, int i) {
        this.mode = i;
        this.owner = dashboardFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        DashboardFragment dashboardFragment = this.owner;
        // Each branch repeats the same steps, and only the list and the message differ, so adding
        // a list means adding a case with its own mode value.
        switch (i) {
            case 0: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The expiry-related lists, modes 0, 1, 2 and 4, share the plan expiry text.
                dashboardFragment.planExpiryMessage = dashboardFragment.getString(R.string.plan_expiry_message);
                ArrayList list = dashboardFragment.expiredMembers;
                // Throws NullPointerException if the list is null, so openUsersScreen never
                // receives a null list.
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 1: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = dashboardFragment.getString(R.string.plan_expiry_message);
                ArrayList list = dashboardFragment.expiringIn47Days;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 2: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = dashboardFragment.getString(R.string.plan_expiry_message);
                ArrayList list = dashboardFragment.expiringIn715Days;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 3: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The birthday list is the only case with its own message.
                dashboardFragment.planExpiryMessage = dashboardFragment.getString(R.string.birthday_message);
                ArrayList list = dashboardFragment.birthdayMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 4: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = dashboardFragment.getString(R.string.plan_expiry_message);
                ArrayList list = dashboardFragment.expiringTodayMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 5: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The status lists (all, active, inactive, blocked) reset the message to an empty
                // string. Otherwise the field would keep the text from an earlier expiry or
                // birthday click.
                dashboardFragment.planExpiryMessage = "";
                ArrayList list = dashboardFragment.allMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 6: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = "";
                ArrayList list = dashboardFragment.activeMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            case 7: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = "";
                ArrayList list = dashboardFragment.inactiveMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
            // Any mode above 7, and any negative mode, lands here and shows blocked members.
            default: {
                int defaultIndex = DashboardFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                dashboardFragment.planExpiryMessage = "";
                ArrayList list = dashboardFragment.blockedMembers;
                Intrinsics.checkNotNull(list);
                dashboardFragment.openUsersScreen(list);
                return;
            }
        }
    }
}
