package prisavio;

import android.content.Context;
import android.view.View;
import android.widget.SearchView;

import androidx.viewbinding.ViewBinding;

import com.google.android.play.core.review.ReviewManager;

/**
 * View binding of the search bar included in the toolbars (its root is the SearchView with id
 * searchView). Built with a context and a ReviewManager, it instead carries the in-app review
 * request of the owner home.
 */
public final class ActionBarBinding implements ViewBinding {
    public final SearchView searchView;
    public Context context;
    public ReviewManager reviewManager;

    private ActionBarBinding(SearchView searchView) {
        this.searchView = searchView;
    }

    public ActionBarBinding(Context context, ReviewManager reviewManager) {
        this(null);
        this.context = context;
        this.reviewManager = reviewManager;
    }

    @Override
    public View getRoot() {
        return searchView;
    }

    public static ActionBarBinding bind(View rootView) {
        return new ActionBarBinding((SearchView) rootView);
    }
}
