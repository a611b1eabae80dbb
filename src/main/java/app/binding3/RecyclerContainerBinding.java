/*
 * Groups a toolbar binding and a RecyclerView in one holder. The root layout and the int argument
 * are accepted but not stored.
 */
package app.binding3;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerContainerBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    public RecyclerContainerBinding(ConstraintLayout root, ToolbarBinding toolbar,
            RecyclerView recyclerView,
            int nothing) {
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

}
