/*
 * Looks up the child views of one row once, when the holder is created, so each bind sets images,
 * text and click handlers without searching the view tree again. VelbeVanAdapter creates it when
 * its type is 0 and fills it in onBindViewHolder.
 */
package app.velbevan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

public final class VelbeVanViewHolder extends RecyclerView.ViewHolder
{
    public VelbeVanViewHolder(View view)
    {
        super(view);
        // profileImage receives the photo, and the four TextViews below take name, phone, email
        // and gym name on each bind.
        profileImage = (CircularImageView)view.findViewById(R.id.profile_image);
        ownerName = (TextView)view.findViewById(R.id.velbevanNameTextView);
        mobile = (TextView)view.findViewById(R.id.mobileTextView);
        gymName = (TextView)view.findViewById(R.id.gymnameTextView);
        email = (TextView)view.findViewById(R.id.emailTextView);
        // cardView and the three layouts below are the tap targets. Each bind gives every one a
        // new VelbeVanClickListener, which replaces the listener from the row's previous position.
        cardView = (CardView)view.findViewById(R.id.cardview);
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
