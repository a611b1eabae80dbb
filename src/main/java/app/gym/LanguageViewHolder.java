/*
 * Wraps a RecyclerView row around a CardTextBaseBinding's root view, keeping the binding so the
 * row's views can be reached.
 */
package app.gym;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.CardTextBaseBinding;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final CardTextBaseBinding binding;

    public LanguageViewHolder(CardTextBaseBinding cardTextBaseBinding) {
        super(cardTextBaseBinding.getRoot());
        this.binding = cardTextBaseBinding;
    }
}
