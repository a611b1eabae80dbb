/*
 * Handles clicks on the id card screen, where one listener class serves three buttons and the
 * action fixed at construction picks what happens: close the activity, share the card through a
 * system chooser, or send it straight to WhatsApp. Both share paths render the card layout to a
 * PNG through the view model's repository, keyed by member id, and stop with an error toast when
 * no image URI comes back. The listener reads the activity's view model, binding and member on
 * every click, and the WhatsApp path may write a country code back into that member.
 */
package app.idcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import prisavio.AppUtils;

import in.elrerel.mygym.ui.home.members.idCard.CreateIdCardActivity;

import kotlin.jvm.internal.Intrinsics;

import app.model.Member;

public final class IdCardShareClickListener implements View.OnClickListener {
    // 0: close, 1: share through a chooser, otherwise: share through WhatsApp
    public final int action;
    /**
     * The screen whose view model, binding and member are read on each click; it is fixed at
     * construction.
     */
    public final CreateIdCardActivity activity;

    @Override
    public final void onClick(View view) {
        Uri uri = null;
        Intent intent;
        CreateIdCardActivity createIdCardActivity = this.activity;
        switch (this.action) {
            case 0:
                int backCode = CreateIdCardActivity.defaultCode;
                Intrinsics.checkNotNullParameter(createIdCardActivity, "this$0");
                createIdCardActivity.finish();
                return;
            case 1:
                int shareCode = CreateIdCardActivity.defaultCode;
                Intrinsics.checkNotNullParameter(createIdCardActivity, "this$0");
                // Reading the view model throws when the activity has not assigned it yet, so it
                // must be set before either share button can be clicked.
                IdCardViewModel idCardViewModel = createIdCardActivity.idCardViewModel;
                if (idCardViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("createIDCardViewModel");
                    throw null;
                }
                RelativeLayout viewGroup = createIdCardActivity.getBinding().idCard.idCardLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup, "dataBinding.idCard.idCardLayout");
                // A missing member or member id leaves uri null, which falls into the error toast
                // below instead of sharing.
                Member member = idCardViewModel.memberInfo;
                if (member != null) {
                    String memberId = member.getMemberId();
                    if (memberId != null) {
                        uri = idCardViewModel.idCardRepository.saveViewAsPng(viewGroup, memberId);
                    }
                }
                if (uri == null) {
                    AppUtils.showToast(createIdCardActivity, "Error creating id...");
                    return;
                }
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.STREAM", uri);
                intent2.setType("image/png");
                intent2.setFlags(268435456);
                intent2.putExtra("android.intent.extra.TEXT", "Membership Card");
                // Wrapping the send in a chooser lets the user pick any app that accepts a PNG.
                createIdCardActivity.startActivity(Intent.createChooser(intent2, "Share Id via"));
                return;
            default:
                int whatsAppCode = CreateIdCardActivity.defaultCode;
                Intrinsics.checkNotNullParameter(createIdCardActivity, "this$0");
                // An empty or missing country code is replaced with the device default on the
                // activity's own member, so the change stays for later clicks and feeds the jid
                // built below.
                Member member2 = createIdCardActivity.member;
                String countryCode = member2 != null ? member2.getCountryCode() : null;
                if (TextUtils.isEmpty(countryCode)) {
                    Member member3 = createIdCardActivity.member;
                    if (member3 != null) {
                        member3.setCountryCode(AppUtils.getDefaultCountryCode(createIdCardActivity));
                    }
                }
                IdCardViewModel idCardViewModel2 = createIdCardActivity.idCardViewModel;
                if (idCardViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("createIDCardViewModel");
                    throw null;
                }
                RelativeLayout viewGroup2 = createIdCardActivity.getBinding().idCard.idCardLayout;
                Intrinsics.checkNotNullExpressionValue(viewGroup2, "dataBinding.idCard.idCardLayout");
                // The PNG still comes from the view model's member, while the number for the chat
                // comes from the activity's member.
                Member member4 = idCardViewModel2.memberInfo;
                if (member4 != null) {
                    String memberId2 = member4.getMemberId();
                    if (memberId2 != null) {
                        uri = idCardViewModel2.idCardRepository.saveViewAsPng(viewGroup2, memberId2);
                    }
                }
                if (uri == null) {
                    AppUtils.showToast(createIdCardActivity, "Error creating id...");
                    return;
                }
                intent = new Intent("android.intent.action.SEND");
                // Setting the package sends the intent only to WhatsApp, with no chooser.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/png");
                intent.addFlags(1);
                Member member5 = createIdCardActivity.member;
                String countryCode2 = member5 != null ? member5.getCountryCode() : null;
                Member member6 = createIdCardActivity.member;
                intent.putExtra("jid", PhoneNumberUtils.stripSeparators(countryCode2 + (member6 != null ? member6.getPhone() : null)) + "@s.whatsapp.net");
                intent.putExtra("android.intent.extra.TEXT", "Membership Card");
                try {
                    // When no app in the WhatsApp package can take the intent, the
                    // ActivityNotFoundException becomes a toast instead of a crash.
                    createIdCardActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AppUtils.showToast(createIdCardActivity, "WhatsApp is not installed");
                }
                return;
        }
    }

    /**
     * The action is stored as given; any value other than 0 or 1 selects the WhatsApp path.
     */
    public IdCardShareClickListener(CreateIdCardActivity createIdCardActivity, int i) {
        this.action = i;
        this.activity = createIdCardActivity;
    }
}
