package app.binding3;

import android.view.View;

import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes 1 to the f_2 constructor. toolbar holds the included toolbar's binding, not a view.
 */
public abstract class ContactListBaseBinding extends f_2 {

    public static final int sNoVariableId = 0;

    public final RecyclerView recyclerView;
    public final ToolbarBaseBinding toolbar;

    public ContactListBaseBinding(Object component, View view, RecyclerView recyclerView, ToolbarBaseBinding toolbar) {
        super(1, view, component);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
