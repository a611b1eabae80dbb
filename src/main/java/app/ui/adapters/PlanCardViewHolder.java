/*
 * Looks up the same card views as the member-service holder: plan name, total, paid, due, paid
 * date and the delete icon. Each lookup returns null when the inflated layout lacks that id.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class PlanCardViewHolder extends RecyclerView.ViewHolder {

	public final TextView planName;
	public final TextView totalAmount;
	public final TextView paidAmount;
	public final TextView dueAmount;
	public final TextView paidDate;
	public final AppCompatImageView deleteButton;
	public PlanCardViewHolder(final View itemView) {
		super(itemView);
		planName = (TextView) itemView.findViewById(R.id.planNameTextView);
		totalAmount = (TextView) itemView.findViewById(R.id.tamountTextView);
		paidAmount = (TextView) itemView.findViewById(R.id.pamountTextView);
		dueAmount = (TextView) itemView.findViewById(R.id.dueAmountTextView);
		paidDate = (TextView) itemView.findViewById(R.id.pdateTextView);
		deleteButton = (AppCompatImageView) itemView.findViewById(R.id.deleteButton);
		// The card view is found here, but it is held only in this local variable and is not kept
		// as a field.
		final CardView cardView = (CardView) itemView.findViewById(R.id.cardview);
	}
}
