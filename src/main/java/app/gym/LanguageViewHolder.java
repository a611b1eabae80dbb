package app.gym;

import androidx.recyclerview.widget.k1_2;

import app.binding3.CardTextBaseBinding;

public final class LanguageViewHolder extends k1_2 {
    public final CardTextBaseBinding binding;

    public LanguageViewHolder(CardTextBaseBinding cardTextBaseBinding) {
        // The binding root becomes the item view, and the binding is kept for filling the row.
        super(cardTextBaseBinding.g);
        this.binding = cardTextBaseBinding;
    }
}
