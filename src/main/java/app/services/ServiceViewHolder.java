/*
 * Holds the views of one service card. They are found by id in the constructor, so binding code
 * reuses them instead of searching the layout each time the row is shown.
 */
package app.services;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

/** One gym service card (layout_service_card); its views are looked up once. */
public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final CardView cardView;
    public final RelativeLayout parentLayout;
    public final TextView nameText;
    public final TextView amountText;
    public final TextView labelName;
    public final AppCompatImageView deleteButton;
    public final View underline;

    public ServiceViewHolder(View view) {
        // super(view) must run first. The lookups below search only inside this card's view, and a
        // missing id leaves its field null.
        super(view);
        cardView = view.findViewById(R.id.cardview);
        parentLayout = view.findViewById(R.id.rl_parent);
        nameText = view.findViewById(R.id.nameTextView);
        amountText = view.findViewById(R.id.amountTextView);
        labelName = view.findViewById(R.id.tv_name_label);
        deleteButton = view.findViewById(R.id.deleteButton);
        underline = view.findViewById(R.id.view_underline);
    }
}
