/*
 * Looks up the trainer card's views once per holder, so binding a recycled row can set them
 * without searching the layout again.
 */
package trainer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

/** Views of one layout_trainer_card row. */
public final class TrainerViewHolder extends RecyclerView.ViewHolder {
    public final CircularImageView profileImage;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView salaryView;
    public final TextView dojView;
    public final TextView dobView;
    public final View firstActionView;
    public final View secondActionView;

    public TrainerViewHolder(View view) {
        super(view);
        profileImage = view.findViewById(R.id.profile_image);
        nameView = view.findViewById(R.id.nameTextView);
        phoneView = view.findViewById(R.id.mobileTextView);
        salaryView = view.findViewById(R.id.salaryTextView);
        dojView = view.findViewById(R.id.dojTextView);
        dobView = view.findViewById(R.id.dobTextView);
        // The whole card serves as the first action target and the delete button as the second.
        // findViewById returns null if layout_trainer_card lacks either id.
        firstActionView = view.findViewById(R.id.cardview);
        secondActionView = view.findViewById(R.id.deleteButton);
    }
}
