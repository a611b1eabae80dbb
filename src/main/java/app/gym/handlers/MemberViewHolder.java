/*
 * Holds the views of one member row, looked up by id once when the holder is created, so binding
 * can set text and attach click handlers without searching the layout again. Each lookup yields
 * null if the inflated layout lacks that id. The casts assume each id is bound to a view of the
 * declared type; otherwise construction throws ClassCastException.
 */
package app.gym.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
  public final CardView cardView;
  public final LinearLayout messageLayout;
  public final LinearLayout callLayout;
  public final LinearLayout whatsappLayout;
  public final LinearLayout renewLayout;
  public final LinearLayout billLayout;
  public final LinearLayout blockLayout;
  public final LinearLayout idCardLayout;

  public final TextView nameView;
  public final TextView blockTextView;
  public final TextView mobileView;
  public final TextView planExpiryView;
  public final TextView dueAmountView;
  public final TextView ageView;
  public final TextView joinDateView;
  public final AppCompatImageView deleteButton;
  public final CircularImageView profileImage;


  public MemberViewHolder(View view) {

    super(view);

    profileImage = view.findViewById(R.id.profile_image);

    nameView = view.findViewById(R.id.nameTextView);

    this.mobileView = (TextView) view.findViewById(R.id.mobileTextView);

    this.planExpiryView = (TextView) view.findViewById(R.id.planExpiryTextView);

    this.dueAmountView = (TextView) view.findViewById(R.id.dueAmountTextView);

    this.ageView = (TextView) view.findViewById(R.id.ageTextView);


    // The remaining lookups are the row's container card and its action areas: call, message,
    // WhatsApp, renew, bill, block and ID card.
    this.cardView = (CardView) view.findViewById(R.id.cardview);

    this.callLayout = (LinearLayout) view.findViewById(R.id.callLayout);

    this.messageLayout = (LinearLayout) view.findViewById(R.id.messageLayout);

    this.whatsappLayout = (LinearLayout) view.findViewById(R.id.whatsappLayout);

    this.renewLayout = (LinearLayout) view.findViewById(R.id.renewLayout);

    this.billLayout = (LinearLayout) view.findViewById(R.id.billLayout);

    // This must be assigned before blockTextView, since that lookup runs on blockLayout. A layout
    // without blockLayout makes the next line throw NullPointerException.
    this.blockLayout = (LinearLayout) view.findViewById(R.id.blockLayout);

    // the block label lives inside the block layout
    this.blockTextView = (TextView) blockLayout.findViewById(R.id.blockTextViewFixed);

    this.deleteButton = (AppCompatImageView) view.findViewById(R.id.deleteButton);

    this.joinDateView = (TextView) view.findViewById(R.id.tv_doj);

    this.idCardLayout = (LinearLayout) view.findViewById(R.id.idCardLinearLayout);

  }
}
