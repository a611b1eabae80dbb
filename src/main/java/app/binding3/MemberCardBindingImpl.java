/*
 * Fills a member ID card from a Member. The constructor maps sixteen view slots, passes them to
 * the superclass in its parameter order, clears binding tags and queues a full rebind.
 * setMemberCard stores the member and raises bit 0x1, and invalidateAll sets 0x2. executeBindings
 * drains both bits and builds each label as a string-resource heading followed by the member's
 * value. It then writes the labels and registration code, loading the photo through Glide. Nothing
 * is rewritten unless one of the two bits was set.
 */
package app.binding3;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Member;
import in.elrerel.quarinix.BR;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.views.CircularImageView;

public final class MemberCardBindingImpl extends MemberCardBinding {

    /**
     * Slots 7 to 15 are views located by ID; slots 1 to 6 are the bound text and photo views, and
     * slot 0 is the card root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.idCardLayout, 7);
        sViewsWithIds.put(R.id.lbl_membership_card, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.view_divider1, 10);
        sViewsWithIds.put(R.id.nameLayout, 11);
        sViewsWithIds.put(R.id.view_divider2, 12);
        sViewsWithIds.put(R.id.ll_gym_detail, 13);
        sViewsWithIds.put(R.id.gymName, 14);
        sViewsWithIds.put(R.id.gymContactDetails, 15);
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    public MemberCardBindingImpl(View root) {
        this(root, mapBindings(null, root, 16, null, sViewsWithIds));
    }
    private MemberCardBindingImpl(View root, Object[] bindings) {
        // For example, slot 15 becomes gymContactDetails and slot 1 becomes regCodeText; the order
        // follows the superclass parameters, not the slot numbers.
        super(null, root
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[14]
            , (RelativeLayout) bindings[7]
            , (CircularImageView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (CircularImageView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            );
        AppCompatTextView membershipCardLabel = (AppCompatTextView) bindings[8];
        LinearLayout gymDetailLayout = (LinearLayout) bindings[13];
        LinearLayout nameLayout = (LinearLayout) bindings[11];
        View divider1 = (View) bindings[10];
        View divider2 = (View) bindings[12];
        // Clears tags on the root and the six views with expressions; views located by ID are left
        // untouched.
        this.cardView.setTag(null);
        this.mobileText.setTag(null);
        this.nameText.setTag(null);
        this.photoView.setTag(null);
        this.dojText.setTag(null);
        this.expiryText.setTag(null);
        this.regCodeText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Field initialisation sets every dirty bit; this call narrows the flags to 0x2 so the
        // first pass fills the card.
        invalidateAll();
    }

    public void setMemberCard(Member memberCard) {
        this.mMemberCard = memberCard;
        // The flags are changed under the same lock executeBindings drains them with, so this bit
        // is kept for the next pass rather than lost.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.memberCard);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.memberCard != variableId) {
            return false;
        }
        setMemberCard((Member) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Member MemberCard = this.mMemberCard;
        long memberCardDirty = dirtyFlags & 0x3L;
        String memberCardEdate = null;
        String mobileLabel = null;
        String memberCardPhotourl;
        String dojLabel;
        String nameLabel;
        String expiryLabel;
        String memberCardRegCode;

        if (memberCardDirty != 0) {
            String memberCardDoj;
            String memberCardName;
            String memberCardPhone;
            // A null member leaves every value null, and string concatenation turns each label
            // into its heading followed by "null"; for example, the name label becomes the name
            // heading plus "null".
            if (MemberCard != null) {
                memberCardEdate = MemberCard.getEdate();
                memberCardRegCode = MemberCard.getRegCode();
                memberCardDoj = MemberCard.getDoj();
                memberCardPhotourl = MemberCard.getPhotourl();
                memberCardName = MemberCard.getName();
                memberCardPhone = MemberCard.getPhone();
            } else {
                memberCardRegCode = null;
                memberCardDoj = null;
                memberCardPhone = null;
                memberCardPhotourl = null;
                memberCardName = null;
            }
            // Headings come from the views' resources for the current configuration and are joined
            // directly to the value, so any separator has to be part of the string resource.
            expiryLabel = this.expiryText.getResources().getString(R.string.text_membership_card_expiry_date_heading) + memberCardEdate;
            dojLabel = this.dojText.getResources().getString(R.string.text_membership_card_doj_heading) + memberCardDoj;
            nameLabel = this.nameText.getResources().getString(R.string.text_membership_card_full_name_heading) + memberCardName;
            mobileLabel = this.mobileText.getResources().getString(R.string.text_membership_card_mobile_heading) + memberCardPhone;
        } else {
            expiryLabel = null;
            dojLabel = null;
            memberCardRegCode = null;
            memberCardPhotourl = null;
            nameLabel = null;
        }

        if (memberCardDirty != 0) {
            TextViewBindingAdapter.setText(this.mobileText, mobileLabel);
            TextViewBindingAdapter.setText(this.nameText, nameLabel);
            CircularImageView photo = this.photoView;
            Intrinsics.checkNotNullParameter(photo, "idCardPhotoView");
            // Without a URL, Glide is not called and the photo view keeps whatever image it
            // already showed.
            if (memberCardPhotourl != null) {
                Context context = photo.getContext();
                com.bumptech.glide.Glide.with(context).load(memberCardPhotourl).into(photo);
            }
            TextViewBindingAdapter.setText(this.dojText, dojLabel);
            TextViewBindingAdapter.setText(this.expiryText, expiryLabel);
            // The registration code is shown without a heading, and a null code clears the text.
            TextViewBindingAdapter.setText(this.regCodeText, memberCardRegCode);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; executeBindings treats 0x2 like 0x1, so a
            // pending member change is still drawn.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
}
