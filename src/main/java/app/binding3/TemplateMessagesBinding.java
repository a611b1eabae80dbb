/*
 * Declares the abstract binding for the template list screen, holding the recycler view and an
 * optional toolbar binding that its generated subclass supplies.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TemplateMessagesBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public final ToolbarBinding toolbar;

    public TemplateMessagesBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
                                   ToolbarBinding toolbar) {
        // Zero observed fields are registered with the base class.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
