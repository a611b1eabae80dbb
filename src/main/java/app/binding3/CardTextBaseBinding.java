package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card and its two text views. The constant 0 goes unchanged to the ViewDataBinding constructor.
 */
public abstract class CardTextBaseBinding extends ViewDataBinding {

    public final CardView cardView;
    public final TextView languageName;
    public final TextView welcomeText;

    public CardTextBaseBinding(Object component, View view, CardView cardView, TextView languageName, TextView welcomeText) {
        super(component, view, 0);
        this.cardView = cardView;
        this.languageName = languageName;
        this.welcomeText = welcomeText;
    }
}
