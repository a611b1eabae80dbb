package prisavio;

import android.view.View;
import android.widget.SearchView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the search bar included in the toolbars (its root is the SearchView with id
 * searchView).
 */
public final class ActionBarBinding implements ViewBinding {
    public final SearchView searchView;

    private ActionBarBinding(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public View getRoot() {
        return searchView;
    }

    public static ActionBarBinding bind(View rootView) {
        return new ActionBarBinding((SearchView) rootView);
    }
}
