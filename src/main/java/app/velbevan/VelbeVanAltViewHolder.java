package app.velbevan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

/**
 * Holder for adapters whose type is not 0. It uses the same layout and ids as VelbeVanViewHolder,
 * and an id missing from the layout leaves its field null.
 */
public final class VelbeVanAltViewHolder extends RecyclerView.ViewHolder
{
    public VelbeVanAltViewHolder(View view)
    {
        super(view);
        profileImage = (CircularImageView)view.findViewById(R.id.profile_image);
        ownerName = (TextView)view.findViewById(R.id.velbevanNameTextView);
        mobile = (TextView)view.findViewById(R.id.mobileTextView);
        gymName = (TextView)view.findViewById(R.id.gymnameTextView);
        email = (TextView)view.findViewById(R.id.emailTextView);
        cardView = (CardView)view.findViewById(R.id.cardview);
        // The card and these three layouts get VelbeVanActionListener or other click handlers on
        // every bind.
        callLayout = (LinearLayout)view.findViewById(R.id.callLayout);
        messageLayout = (LinearLayout)view.findViewById(R.id.messageLayout);
        whatsappLayout = (LinearLayout)view.findViewById(R.id.whatsappLayout);
    }

    public final CardView cardView;
    public final LinearLayout callLayout;
    public final TextView email;
    public final TextView gymName;
    public final LinearLayout messageLayout;
    public final TextView mobile;
    public final TextView ownerName;
    public final CircularImageView profileImage;
    public final LinearLayout whatsappLayout;
}
