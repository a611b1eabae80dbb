package app.picker;

import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.inquiry.InquiryRefreshCoroutine;
import app.inquiry.InquirySearchCoroutine;
import d7.a_2;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.inquiry.InquiryListActivity;
import kotlinx.coroutines.internal.j_2;
import s6.l_2;
import x7.c0_2;

import java.util.Locale;

/**
 * Search listener shared by the contact picker (kind 0) and the inquiry list (any other kind).
 * target must be the matching activity, or the cast throws.
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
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
                a_2.k(newText, "newText");

                PickContactActivity activity1 = (PickContactActivity) this.target;
                // Locale.ROOT keeps the lowercasing independent of the device language.
                Locale locale = Locale.ROOT;
                a_2.j(locale, "ROOT");

                String lowerCase = newText.toLowerCase(locale);

                a_2.j(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                // Stored before the refresh step is created, because RefreshSuspend reads
                // searchQuery rather than taking the text.
                activity1.searchQuery = lowerCase;

                LifecycleCoroutineScopeImpl scope = l_2.f(activity1);
                kotlinx.coroutines.scheduling.d_2 dispatcher = c0_2.a;

                RefreshSuspend refreshSuspend = new RefreshSuspend(activity1, null);

                a_2.z(scope, j_2.a, refreshSuspend);

                // Returning true reports the text change as handled by this listener.
                return true;
            default:
                a_2.k(newText, "newText");

                InquiryListActivity activity2 = (InquiryListActivity) this.target;
                Locale locale2 = Locale.ROOT;
                a_2.j(locale2, "ROOT");

                String lowerCase2 = newText.toLowerCase(locale2);

                a_2.j(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                // As in kind 0, the query is stored first, because the refresh step reads it from
                // the activity.
                activity2.query = lowerCase2;

                LifecycleCoroutineScopeImpl scope2 = l_2.f(activity2);
                kotlinx.coroutines.scheduling.d_2 dispatcher1 = c0_2.a;

                InquiryRefreshCoroutine refresh = new InquiryRefreshCoroutine(activity2, null);

                a_2.z(scope2, j_2.a, refresh);

                return true;
        }

    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        switch (this.kind) {
            case 0:
                // On submit, the raw query goes straight to the search step. searchQuery is not
                // updated here.
                a_2.k(query, "query1");

                PickContactActivity activity = (PickContactActivity) this.target;
                LifecycleCoroutineScopeImpl scope = l_2.f(activity);
                kotlinx.coroutines.scheduling.d_2 dispatcher = c0_2.a;

                SearchContactsSuspend suspend = new SearchContactsSuspend(activity, query, null);

                a_2.z(scope, j_2.a, suspend);

                return true;
            default:
                a_2.k(query, "query1");

                InquiryListActivity activity2 = (InquiryListActivity) this.target;
                LifecycleCoroutineScopeImpl scope2 = l_2.f(activity2);
                kotlinx.coroutines.scheduling.d_2 dispatcher2 = c0_2.a;

                InquirySearchCoroutine inquirySearch = new InquirySearchCoroutine(activity2, query, null);

                a_2.z(scope2, j_2.a, inquirySearch);

                return true;
        }

    }
}
