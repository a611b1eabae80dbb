package views;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ToolbarContentBinding;

/** The views of activity_inquiry_list: the scroll root, its toolbar binding and the list. */
public final class ActivityInquiryListBinding {
    public final NestedScrollView root;
    public final ToolbarContentBinding toolbar;
    public final RecyclerView recyclerView;

    public ActivityInquiryListBinding(int unused, NestedScrollView root, ToolbarContentBinding toolbar, RecyclerView recyclerView) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
