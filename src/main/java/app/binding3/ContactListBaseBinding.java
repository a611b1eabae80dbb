package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes 1 to the ViewDataBinding constructor. toolbar holds the included toolbar's binding, not a view.
 */
public abstract class ContactListBaseBinding extends ViewDataBinding {

    public static final int sNoVariableId = 0;

    public final RecyclerView recyclerView;
    public final ToolbarBaseBinding toolbar;

    public ContactListBaseBinding(Object component, View view, RecyclerView recyclerView, ToolbarBaseBinding toolbar) {
        super(component, view, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
