package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.f_2;

/**
 * Holds the card and its two text views. The constant 0 goes unchanged to the f_2 constructor.
 */
public abstract class CardTextBaseBinding extends f_2 {

    public final CardView cardView;
    public final TextView languageName;
    public final TextView welcomeText;

    public CardTextBaseBinding(Object component, View view, CardView cardView, TextView languageName, TextView welcomeText) {
        super(0, view, component);
        this.cardView = cardView;
        this.languageName = languageName;
        this.welcomeText = welcomeText;
    }
}
