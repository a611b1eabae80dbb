package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TemplateMessagesBinding extends androidx.databinding.f_2 {

    @NonNull
    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    public TemplateMessagesBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
                                   ToolbarBinding toolbar) {
        super(0, _root, _bindingComponent);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
