/*
 * Caches the views of one member row so the adapter can bind data without searching the layout
 * each time. Each field is looked up once in the constructor by its resource id, and a field is
 * null if the inflated layout lacks that id. The row shows the member's photo, name, mobile, age,
 * joining date, due amount and expiry date, plus a selection icon. It also holds a card and call,
 * message, WhatsApp and renew layouts.
 */
package memberlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;

public final class MemberViewHolder extends RecyclerView.ViewHolder {
    public final TextView ageText;
    public final LinearLayout callLayout;
    public final CardView cardView;
    public final TextView dueAmount;
    public final TextView expiryDate;

    public final TextView joiningDate;
    public final LinearLayout messageLayout;
    public final TextView mobileText;
    public final TextView nameText;
    public final ImageView profileImage;
    public final LinearLayout renewLayout;
    public final ImageView selectIcon;
    public final LinearLayout whatsappLayout;

    public MemberViewHolder(final View itemLayout) {
        super(itemLayout);
        this.profileImage = itemLayout.findViewById(R.id.profile_image);
        this.nameText = itemLayout.findViewById(R.id.nameTextView);
        this.mobileText = itemLayout.findViewById(R.id.mobileTextView);
        this.cardView = itemLayout.findViewById(R.id.cardview);
        this.callLayout = itemLayout.findViewById(R.id.callLayout);
        this.messageLayout = itemLayout.findViewById(R.id.messageLayout);
        this.whatsappLayout = itemLayout.findViewById(R.id.whatsappLayout);
        this.renewLayout = itemLayout.findViewById(R.id.renewLayout);
        this.joiningDate = itemLayout.findViewById(R.id.tv_doj);
        this.dueAmount = itemLayout.findViewById(R.id.tv_due_amount);
        this.expiryDate = itemLayout.findViewById(R.id.tv_expiry_date);
        this.selectIcon = itemLayout.findViewById(R.id.iv_select_member);
        this.ageText = itemLayout.findViewById(R.id.ageTextView);
    }
}
