/*
 * Row holder for the template list. It keeps the row's data binding so onBindViewHolder can reach
 * the row's views and set its model directly.
 */
package template.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.RadioItemBaseBinding;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final RadioItemBaseBinding binding;

    public TemplateViewHolder(
            RadioItemBaseBinding binding
    ) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
