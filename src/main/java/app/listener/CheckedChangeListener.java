/*
 * Reacts to a checkbox change on one of four screens, chosen by the type given at construction,
 * and casts the stored activity to that screen's class. Type 0 saves a "keepPassword" preference
 * and fills or clears the password field of the add-member screen. Types 1 and 2 show the photo
 * from the activity's VelbeVan object on the ID card or on the DorsaBex screen when the box is
 * checked and a photo URL exists, and hide it otherwise. Any other type marks every member in the
 * users list as selected or not and refreshes its adapter.
 */
package app.listener;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.DorsaBexBinding;
import com.bumptech.glide.RequestManager;
import app.image2.ImageUtils;
import app.model.VelbeVan;
import app.model.Member;
import app.ui.adapters.RecyclerAdapter;
import kotlin.text.StringsKt;
import prisavio.AppUtils;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.addmember.AddMemberActivity;
import in.elrerel.mygym.ui.home.members.idCard.CreateIdCardActivity;
import in.elrerel.mygym.ui.dorsabex.DorsaBexActivity;
import in.elrerel.mygym.ui.users.UsersActivity;
import kotlin.jvm.internal.Intrinsics;
import workoutplan.GymAppManager;

import java.util.Objects;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // selects which screen's checkbox this listener serves
    public final int type;
    public final AppCompatActivity activity;


    /**
     * The activity must be of the class that the type's branch casts to, or the first callback
     * throws ClassCastException.
     */
    public CheckedChangeListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        switch (this.type){
        case 0:
            // Type 0 works on the add-member screen: checking the box stores true and puts the
            // default password into the field.
            AddMemberActivity activity = (AddMemberActivity) this.activity;
            int defaultFlag = AddMemberActivity.DEFAULT_FLAG;
            activity.getClass();
            // getInstance is called for its side effect before the static prefs field is read
            // below; the instance it returns is not kept.
            GymAppManager.getInstance(activity).getClass();
            if (isChecked) {
                SharedPreferences.Editor prefEditor = GymAppManager.prefs.edit();
                prefEditor.putBoolean("keepPassword", true).apply();
                prefEditor.apply();

                EditText pass = activity.passwordInputLayout.getEditText();
                Objects.requireNonNull(pass);
                // The field is filled from the default_password string resource, so the user does
                // not have to type it.
                pass.setText(activity.getString(R.string.default_password));
            } else {
                SharedPreferences.Editor prefEditor = GymAppManager.prefs.edit();
                prefEditor.putBoolean("keepPassword", false).apply();
                prefEditor.apply();

                // Unchecking stores false and empties the field, so a password has to be typed.
                EditText pass = activity.passwordInputLayout.getEditText();
                Objects.requireNonNull(pass);
                pass.setText("");
            }
            return;
        case 1:
            final CreateIdCardActivity activity1 = (CreateIdCardActivity) this.activity;
            int defaultCode = CreateIdCardActivity.defaultCode;
            Intrinsics.checkNotNullParameter(activity1, "this$0");

            // A null, empty or whitespace-only photo URL counts as no photo; for example "   "
            // leaves noPhoto true and the logo is hidden.
            boolean noPhoto = false;
            if (isChecked) {
                VelbeVan velbeVan = activity1.velbeVan;
                if (velbeVan == null) {
                    // An unset velbeVan throws here instead of failing later with a
                    // NullPointerException.
                    Intrinsics.throwUninitializedPropertyAccessException("velbeVan");
                    throw null;
                }
                String photourl = velbeVan.getPhotourl();
                if (photourl == null || StringsKt.isBlank(photourl)) {
                    noPhoto = true;
                }
                if (!noPhoto) {

                    // The logo is made visible before loading, so the image loaded from the URL is
                    // shown as soon as it arrives.
                    activity1.getBinding().idCard.logoImage.setVisibility(View.VISIBLE);
                    RequestManager requestManager = AppUtils.getImageRequestManager(activity1);
                    VelbeVan velbeVan2 = activity1.velbeVan;
                    if (velbeVan2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("velbeVan");
                        throw null;
                    }
                    ImageUtils.loadImage(requestManager, velbeVan2.getPhotourl(), activity1.getBinding().idCard.logoImage);
                    return;
                }
            }
            // Reached when the box is unchecked or there is no usable URL; both cases hide the
            // logo.
            activity1.getBinding().idCard.logoImage.setVisibility(View.GONE);
            return;
        case 2:
            DorsaBexActivity activity2 = (DorsaBexActivity) this.activity;
            int billCode = DorsaBexActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(activity2, "this$0");
            boolean noBillPhoto = false;
            if (isChecked) {
                VelbeVan velbeVan3 = activity2.velbevan;
                if (velbeVan3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("velbevan");
                    throw null;
                }
                String photourl2 = velbeVan3.getPhotourl();
                if (photourl2 == null || StringsKt.isBlank(photourl2)) {
                    noBillPhoto = true;
                }
                // Type 2 follows the same rule as type 1 for the owner photo, but reads velbevan
                // and binding again before each use.
                if (!noBillPhoto) {
                    DorsaBexBinding dorsaBexBinding = activity2.binding;
                    // binding and velbevan are checked again before each use, so a missing value
                    // throws at the point of access.
                    if (dorsaBexBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaBexBinding.ownerPhoto.setVisibility(View.VISIBLE);
                    VelbeVan velbeVan4 = activity2.velbevan;
                    if (velbeVan4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("velbevan");
                        throw null;
                    }
                    String photourl3 = velbeVan4.getPhotourl();
                    // The URL is read again; if it is blank at this point, control falls through
                    // and the photo is hidden.
                    if (!(photourl3 == null || StringsKt.isBlank(photourl3))) {
                        DorsaBexBinding dorsaBexBinding2 = activity2.binding;
                        if (dorsaBexBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        dorsaBexBinding2.ownerPhoto.setVisibility(View.VISIBLE);
                        RequestManager requestManager2 = AppUtils.getImageRequestManager(activity2);
                        VelbeVan velbeVan5 = activity2.velbevan;
                        if (velbeVan5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("velbevan");
                            throw null;
                        }
                        String photourl4 = velbeVan5.getPhotourl();
                        DorsaBexBinding dorsaBexBinding3 = activity2.binding;
                        if (dorsaBexBinding3 != null) {
                            ImageUtils.loadImage(requestManager2, photourl4, dorsaBexBinding3.ownerPhoto);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    DorsaBexBinding dorsaBexBinding4 = activity2.binding;
                    if (dorsaBexBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dorsaBexBinding4.ownerPhoto.setVisibility(View.GONE);
                    return;
                }
            }
            // Reached when the box is unchecked or the first URL check found no photo.
            DorsaBexBinding dorsaBexBinding5 = activity2.binding;
            if (dorsaBexBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            dorsaBexBinding5.ownerPhoto.setVisibility(View.GONE);
            return;
        // Every type other than 0, 1 and 2 lands here, which treats the activity as the users
        // screen.
        default:
            UsersActivity usersActivity = (UsersActivity) this.activity;
            int defaultType = UsersActivity.DEFAULT_TYPE;
            Intrinsics.checkNotNullParameter(usersActivity, "this$0");
            // The whole list takes the box's state, so one checkbox selects or deselects all
            // members.
            for (int index = 0; index < usersActivity.members.size(); index++) {
                ((Member) usersActivity.members.get(index)).setMemberSelected(isChecked);
            }
            // With no adapter yet, the members' flags still change, but nothing is redrawn.
            RecyclerAdapter recyclerAdapter = usersActivity.memberAdapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.items = usersActivity.members;
                // The range starts at 0 and covers every item, so each visible row rebinds; an
                // empty list gives a count of 0.
                recyclerAdapter.notifyItemRangeChanged(0, recyclerAdapter.items.size());
                return;
            }
            return;
    }
    }

}
