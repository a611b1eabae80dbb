/*
 * Handles clicks for several buttons of the gym activation screen, with kind selecting the action.
 * Kinds 0 to 2 hand the record's phone number to another app: the dialer, a web chat link or the
 * SMS composer. Any other kind validates the chosen expiry date, shows the activity's loader and
 * overwrites the owner's Firestore document with an activated record. ActivationSuccessListener
 * then closes the screen, or FailureHandler2 handles the error.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.victor.loading.rotate.RotateLoading;

import in.elrerel.mygym.member.ActivateGymActivity;

import app.quarinix.ui.AppHelper;
import app.model.VelbeVan;

import java.util.HashMap;

public final class ActivateButtonListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 dials, 1 opens the chat link, 2 composes an SMS, and any
     * other value activates the account.
     */
    public final int kind;

    public final ActivateGymActivity activity;

    /**
     * Supplies the phone number for kinds 0 to 2 and every copied field for activation; its
     * gymownerid also names the document written.
     */
    public final VelbeVan velbeVan;

    public ActivateButtonListener(ActivateGymActivity activateGymActivity, VelbeVan velbeVan, int kind) {
        this.kind = kind;
        this.activity = activateGymActivity;
        this.velbeVan = velbeVan;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ActivateGymActivity activateGymActivity = this.activity;
        VelbeVan velbeVan = this.velbeVan;
        switch (kind) {
            case 0:
                String phone = velbeVan.getPhone();
                int none = ActivateGymActivity.NONE;
                activateGymActivity.getClass();
                // The number is appended without encoding, so an empty phone yields a bare "tel:"
                // URI. The DIAL action only opens the dialer with the number filled in and places
                // no call.
                Uri uri = Uri.parse("tel:" + phone);
                Intent intent = new Intent("android.intent.action.DIAL");
                intent.setFlags(268435456);
                intent.setData(uri);
                activateGymActivity.startActivity(intent);
                return;
            case 1:
                String phone2 = velbeVan.getPhone();
                int none2 = ActivateGymActivity.NONE;
                activateGymActivity.getClass();
                String url = "https://api.whatsapp.com/send?phone=" + phone2;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setFlags(268435456);
                intent2.setData(Uri.parse(url));
                activateGymActivity.startActivity(intent2);
                return;
            case 2:
                String phone3 = velbeVan.getPhone();
                int none3 = ActivateGymActivity.NONE;
                activateGymActivity.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setFlags(268435456);
                // The SMS intent carries no data URI; the recipient travels in the "address" extra
                // instead.
                intent3.setType("vnd.android-dir/mms-sms");
                intent3.putExtra("address", phone3);
                activateGymActivity.startActivity(intent3);
                return;
            default:
                String expiryDate = activateGymActivity.expiryEditText.getText().toString();
                // Only an empty field is rejected, and the text is stored exactly as typed. Its
                // format therefore comes from ActivationDateListener, which fills this field.
                if (expiryDate.length() == 0) {
                    activateGymActivity.expiryInputLayout.setError("Invalid expiry date");
                    return;
                }
                AppHelper appHelper = activateGymActivity.loadingHelper;
                RotateLoading rotateLoading = activateGymActivity.loader;
                RelativeLayout relativeLayout = activateGymActivity.loaderLayout;
                appHelper.getClass();
                AppHelper.showLoader(rotateLoading, relativeLayout);
                // Rebuilds the full owner record from the copy held in velbeVan, with the new
                // expiry date and the active flag, rather than updating single fields.
                HashMap hashMap = new HashMap();
                hashMap.put("email", velbeVan.getEmail());
                hashMap.put("phone", velbeVan.getPhone());
                hashMap.put("name", velbeVan.getName());
                hashMap.put("gymname", velbeVan.getGymname());
                hashMap.put("gymownerid", velbeVan.getGymownerid());
                hashMap.put("createdat", velbeVan.getCreatedat());
                hashMap.put("expirydate", expiryDate);
                hashMap.put("isAccountActive", true);
                hashMap.put("lastRegCode", "###");
                hashMap.put("templateModel", null);
                hashMap.put("templateModelList", null);
                // A set without merge options replaces the whole document, so any stored field
                // absent from this map is dropped. templateModel and templateModelList are written
                // as explicit nulls.
                activateGymActivity.firestore.collection("gymowners").document(velbeVan.getGymownerid()).set(hashMap).addOnSuccessListener(new ActivationSuccessListener(activateGymActivity, 0)).addOnFailureListener(new FailureHandler2(activateGymActivity, 4));
                return;
        }
    }
}
