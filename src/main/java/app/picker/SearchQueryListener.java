/*
 * Connects a search view to one of two screens, chosen by kind: 0 for the contact picker and any
 * other value for the inquiry list. Each text change stores the lowercased text on the activity
 * and launches a refresh coroutine, while a submit launches a search coroutine with the submitted
 * text. Both launch on the main dispatcher in the activity's lifecycle scope, so the work is
 * cancelled with the activity.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import app.inquiry.InquiryRefreshCoroutine;
import app.inquiry.InquirySearchCoroutine;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.inquiry.InquiryListActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.Locale;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Cast to PickContactActivity or InquiryListActivity according to kind, so the two must match.
     */
    public final AppCompatActivity target;
    public final int kind;

    public SearchQueryListener(AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(newText, "newText");

                PickContactActivity activity1 = (PickContactActivity) this.target;
                // Lowercasing with Locale.ROOT keeps the result independent of the device
                // language, such as Turkish rules for the letter I.
                Locale locale = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale, "ROOT");

                String lowerCase = newText.toLowerCase(locale);

                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Stored before the launch, because RefreshSuspend reads searchQuery from the
                // activity when it runs.
                activity1.searchQuery = lowerCase;

                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity1);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();

                RefreshSuspend refreshSuspend = new RefreshSuspend(activity1, null);

                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, refreshSuspend);

                // Returning true marks the change as handled by this listener.
                return true;
            default:
                Intrinsics.checkNotNullParameter(newText, "newText");

                InquiryListActivity activity2 = (InquiryListActivity) this.target;
                Locale locale2 = Locale.ROOT;
                Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");

                String lowerCase2 = newText.toLowerCase(locale2);

                Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // Stored on the inquiry screen before its refresh coroutine is launched.
                activity2.query = lowerCase2;

                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(activity2);
                CoroutineDispatcher dispatcher1 = Dispatchers.getDefault();

                InquiryRefreshCoroutine refresh = new InquiryRefreshCoroutine(activity2, null);

                kotlinx.coroutines.BuildersKt.launch(scope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, refresh);

                return true;
        }

    }

    /**
     * The submitted text is passed to the search coroutine unchanged and is not stored on the
     * activity.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(query, "query1");

                PickContactActivity activity = (PickContactActivity) this.target;
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getDefault();

                SearchContactsSuspend suspend = new SearchContactsSuspend(activity, query, null);

                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, suspend);

                // Returning true tells the search view the submit was handled, so its default
                // submit action is skipped.
                return true;
            default:
                Intrinsics.checkNotNullParameter(query, "query1");

                InquiryListActivity activity2 = (InquiryListActivity) this.target;
                LifecycleCoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(activity2);
                CoroutineDispatcher dispatcher2 = Dispatchers.getDefault();

                InquirySearchCoroutine inquirySearch = new InquirySearchCoroutine(activity2, query, null);

                kotlinx.coroutines.BuildersKt.launch(scope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, inquirySearch);

                return true;
        }

    }
}
