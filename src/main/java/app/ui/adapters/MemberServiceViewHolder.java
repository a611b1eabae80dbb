/*
 * Caches the views of one member-service card so that binding does not search the layout again for
 * each row. RecyclerAdapter's view type 0 fills the plan name, total, paid, due and paid-date
 * texts, then puts click listeners on the delete icon and on the card itself. A lookup returns
 * null when the inflated layout lacks that id.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class MemberServiceViewHolder extends RecyclerView.ViewHolder {

	public final TextView planName;
	public final TextView totalAmount;
	public final TextView paidAmount;
	public final TextView dueAmount;
	public final TextView paidDate;
	public final AppCompatImageView deleteButton;
	public final CardView cardView;

	public MemberServiceViewHolder(final View itemView) {
		super(itemView);
		planName = (TextView) itemView.findViewById(R.id.planNameTextView);
		totalAmount = (TextView) itemView.findViewById(R.id.tamountTextView);
		paidAmount = (TextView) itemView.findViewById(R.id.pamountTextView);
		dueAmount = (TextView) itemView.findViewById(R.id.dueAmountTextView);
		paidDate = (TextView) itemView.findViewById(R.id.pdateTextView);
		deleteButton = (AppCompatImageView) itemView.findViewById(R.id.deleteButton);
		cardView = (CardView) itemView.findViewById(R.id.cardview);
	}
}
