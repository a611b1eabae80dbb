package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends androidx.databinding.f_2 {
    public final RecyclerView recyclerView;

    /**
     * Keeps the RecyclerView that a subclass resolves from the inflated layout.
     */
    public RecyclerListBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
    }
}
