/*
 * Holds the views of one package list row. Each is looked up once by id in the constructor, so
 * binding code can set the amount, duration and name text and reach the card, delete button and
 * underline without searching the row again.
 */
package app.pkglist;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class PackageViewHolder extends RecyclerView.ViewHolder {

	public final CardView cardView;
	public final RelativeLayout parentLayout;
	public final TextView amountView;
	public final TextView durationNameView;
	public final TextView durationView;
	public final AppCompatImageView deleteButton;
	public final TextView nameLabelView;
	public final TextView nameView;
	public final View underlineView;

	/**
	 * Any id absent from the inflated row layout leaves its field null, since findViewById returns
	 * null for it.
	 */
	public PackageViewHolder(final View view) {
		super(view);
		nameView = view.findViewById(R.id.nameTextView);
		amountView = view.findViewById(R.id.amountTextView);
		durationView = view.findViewById(R.id.durationTextView);
		cardView = view.findViewById(R.id.cardview);
		deleteButton = view.findViewById(R.id.deleteButton);
		parentLayout = view.findViewById(R.id.rl_parent);
		underlineView = view.findViewById(R.id.view_underline);
		nameLabelView = view.findViewById(R.id.tv_name_label);
		durationNameView = view.findViewById(R.id.durationname);
	}
}
