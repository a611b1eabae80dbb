package prisavio;

import android.view.View;

/**
 * The included list layout of a screen: its RecyclerView.
 */
public final class IncludedListBinding {
    public final View recyclerView;

    public IncludedListBinding(View recyclerView) {
        this.recyclerView = recyclerView;
    }
}
