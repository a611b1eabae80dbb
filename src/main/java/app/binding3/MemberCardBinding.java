/*
 * Declares the abstract data-binding holder for a member ID card layout. It keeps final references
 * to the card, text fields for name, mobile, joining date, expiry and registration code, two
 * circular image views and the gym detail texts. It also has a mutable Member slot. A generated
 * subclass supplies the views and fills mMemberCard before building the card text from it.
 */
package app.binding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.model.Member;
import in.elrerel.mygym.ui.views.CircularImageView;

public abstract class MemberCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatTextView dojText;

    @NonNull
    public final AppCompatTextView expiryText;

    @NonNull
    public final AppCompatTextView gymContactDetails;

    @NonNull
    public final AppCompatTextView gymName;

    @NonNull
    public final RelativeLayout idCardLayout;

    @NonNull
    public final CircularImageView logoImage;

    @NonNull
    public final AppCompatTextView mobileText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final CircularImageView photoView;

    @NonNull
    public final AppCompatTextView regCodeText;

    /**
     * Written by the subclass setter and read by its executeBindings. Null is allowed and yields
     * labels made of the heading followed by the text "null".
     */
    public Member mMemberCard;

    public MemberCardBinding(Object _bindingComponent, View _root, CardView cardView,
                             AppCompatTextView gymContactDetails, AppCompatTextView gymName, RelativeLayout idCardLayout,
                             CircularImageView logoImage, AppCompatTextView mobileText, AppCompatTextView nameText,
                             CircularImageView photoView, AppCompatTextView dojText, AppCompatTextView expiryText,
                             AppCompatTextView regCodeText) {
        // Zero declares no observed fields, so only setter calls or invalidation mark the binding
        // dirty.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.gymContactDetails = gymContactDetails;
        this.gymName = gymName;
        this.idCardLayout = idCardLayout;
        this.logoImage = logoImage;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.photoView = photoView;
        this.dojText = dojText;
        this.expiryText = expiryText;
        this.regCodeText = regCodeText;
    }
}
