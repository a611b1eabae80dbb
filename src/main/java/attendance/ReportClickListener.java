/*
 * Routes clicks on the collections report. Types 0 to 6 each pick one plan or service list from
 * CollectionsFragment, reduce it to distinct member ids, and open the users screen with a message.
 * Type 7 opens the date picker for the start date, and any higher type opens it for the end date.
 * Due-payment lists get the due_payment_message text, while the other lists clear the message.
 */
package attendance;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import in.elrerel.quarinix.R;

/**
 * One listener per button; type picks the list or date field and fragment supplies the data and
 * screen actions.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final int type;
    public final CollectionsFragment fragment;

    @Override
    public final void onClick(View view) {
        CollectionsFragment collectionsFragment = this.fragment;
        switch (this.type) {
            case 0: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                // The message is set before openUsersScreen is called, so any read of it during
                // that call sees the new value; an empty string means no message.
                collectionsFragment.message = "";
                // Plans and services use separate helpers, distinctMemberIds and
                // distinctServiceMemberIds, because they are stored in different lists.
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctMemberIds(collectionsFragment.allPlans));
                return;
            }
            case 1: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                collectionsFragment.message = "";
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctMemberIds(collectionsFragment.fullPaidPlans));
                return;
            }
            case 2: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                // Partially paid and unpaid plans carry the due-payment text to the users screen.
                String string = collectionsFragment.getString(R.string.due_payment_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.due_payment_message)");
                collectionsFragment.message = string;
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctMemberIds(collectionsFragment.partiallyPaidPlans));
                return;
            }
            case 3: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                String string2 = collectionsFragment.getString(R.string.due_payment_message);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.due_payment_message)");
                collectionsFragment.message = string2;
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctMemberIds(collectionsFragment.unpaidPlans));
                return;
            }
            case 4: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                collectionsFragment.message = "";
                // All services use an empty message, while overpaidServices and unpaidServices in
                // the next two cases get the due-payment text.
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctServiceMemberIds(collectionsFragment.allServices));
                return;
            }
            case 5: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                String string3 = collectionsFragment.getString(R.string.due_payment_message);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.due_payment_message)");
                collectionsFragment.message = string3;
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctServiceMemberIds(collectionsFragment.overpaidServices));
                return;
            }
            case 6: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                String string4 = collectionsFragment.getString(R.string.due_payment_message);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.due_payment_message)");
                collectionsFragment.message = string4;
                collectionsFragment.openUsersScreen(CollectionsFragment.distinctServiceMemberIds(collectionsFragment.unpaidServices));
                return;
            }
            case 7: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                // The chosen date is written into fromDateTextView by ReportDateSetListener type
                // 0.
                collectionsFragment.showDatePicker(collectionsFragment.fromDateTextView);
                return;
            }
            // Every type above 7 lands here and picks the end date.
            default: {
                int initialCount = CollectionsFragment.INITIAL_COUNT;
                Intrinsics.checkNotNullParameter(collectionsFragment, "this$0");
                collectionsFragment.showDatePicker(collectionsFragment.toDateTextView);
                return;
            }
        }
    }

    public ReportClickListener(CollectionsFragment collectionsFragment, int type) {
        this.type = type;
        this.fragment = collectionsFragment;
    }
}
