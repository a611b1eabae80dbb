/*
 * Abstract data-binding base exposing one RecyclerView; passing 0 to the superclass means no local
 * fields are observed.
 */
package app.binding3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerLayoutBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
