/*
 * Handles three click actions on the member card screen, chosen by the action code: 0 closes the
 * screen, 1 renders the scroll layout to a PNG named after the member id and offers it through a
 * share chooser, and any other code renders it as a receipt PNG and sends it straight to WhatsApp
 * addressed to the member's phone. Each path reads unset-able properties of the activity and
 * throws UninitializedPropertyAccessException naming the first one still unset.
 */
package app.dorsabex.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.model.Member;

import app.quarinix.ui.AppHelper;

import in.elrerel.mygym.ui.dorsabex.DorsaBexActivity;

import prisavio.AppUtils;

public final class DorsaBexClickListener implements View.OnClickListener{

    public final DorsaBexActivity activity;
    public final int action;

    public DorsaBexClickListener(DorsaBexActivity dorsaBexActivity, int n){
        this.action = n;
        this.activity = dorsaBexActivity;
    }

    @Override
    public final void onClick(View view){
        switch(this.action){
            case 0:
                DorsaBexActivity dorsaBexActivity = this.activity;
                // Throws if a null activity was passed to the constructor.
                Intrinsics.checkNotNullParameter(dorsaBexActivity, "this$0");
                dorsaBexActivity.finish();
                return;
            case 1:
                DorsaBexActivity dorsaBexActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(dorsaBexActivity2, "this$0");

                // The checks run in the order viewModel, idCardRepository, layout, member, so the
                // first unset one is the one named in the exception.
                if(dorsaBexActivity2.viewModel == null){
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // The helper always throws, so this throw null is not reached; it only ends
                    // the branch.
                    throw null;
                }
                AppHelper appHelper = dorsaBexActivity2.idCardRepository;
                if(appHelper == null){
                    Intrinsics.throwUninitializedPropertyAccessException("idCardRepository");
                    throw null;
                }
                NestedScrollView nestedScrollView = dorsaBexActivity2.layout;
                if(nestedScrollView == null){
                    Intrinsics.throwUninitializedPropertyAccessException("layout");
                    throw null;
                }
                Member member = dorsaBexActivity2.member;
                if(member == null){
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                String memberId = member.getMemberId();
                Intrinsics.checkNotNullExpressionValue(memberId,"member.memberId");
                // A null memberId is rejected by the check above before the image is saved under
                // that name.
                Uri uri = appHelper.saveViewAsPng(nestedScrollView,memberId);
                // saveViewAsPng returning null is treated as failure: only a toast is shown and
                // nothing is shared.
                if(uri == null){
                    AppUtils.showToast(dorsaBexActivity2, "Error creating id...");
                }else{
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.setType("image/png");
                    intent.setFlags(268435456);
                    intent.putExtra("android.intent.extra.TEXT","Membership Invoice");
                    // The chooser lets the user pick the receiving app each time, under the title
                    // Share Id via.
                    dorsaBexActivity2.startActivity(Intent.createChooser(intent,"Share Id via"));
                }
                return;
            // Every code other than 0 and 1 takes this WhatsApp path.
            default:
                DorsaBexActivity dorsaBexActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(dorsaBexActivity3,"this$0");
                Member member2 = dorsaBexActivity3.member;
                if(member2 == null){
                    Intrinsics.throwUninitializedPropertyAccessException("member");
                    throw null;
                }
                String string = member2.getCountryCode();
                // An empty or null country code is filled from AppUtils.getCountryCode and stored
                // on the member itself, so the jid below and later clicks see it.
                if(TextUtils.isEmpty(string)){
                    Member member3 = dorsaBexActivity3.member;
                    if(member3 == null){
                        Intrinsics.throwUninitializedPropertyAccessException("member");
                        throw null;
                    }
                    member3.setCountryCode(AppUtils.getCountryCode(dorsaBexActivity3));
                }

                if(dorsaBexActivity3.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                    AppHelper appHelper2 = dorsaBexActivity3.idCardRepository;
                    if(appHelper2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("idCardRepository");
                        throw null;
                    }
                        NestedScrollView nestedScrollView2 = dorsaBexActivity3.layout;
                        if(nestedScrollView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("layout");
                            throw null;
                        }
                        // Unlike action 1, the image always gets the fixed name
                        // Gym_Membership_Receipt, whatever the member.
                        Uri uri2 = appHelper2.saveViewAsPng(nestedScrollView2, "Gym_Membership_Receipt");
                        if(uri2 == null){
                            AppUtils.showToast(dorsaBexActivity3, "Error creating id...");
                            // Returning here means no intent is started when the image could not
                            // be produced.
                            return;
                        }
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        // With the package fixed to WhatsApp, startActivity throws
                        // ActivityNotFoundException when no matching activity is installed, and
                        // a message says so.
                        intent2.setPackage("com.whatsapp");
                        intent2.putExtra("android.intent.extra.STREAM", uri2);
                        intent2.setType("image/png");
                        StringBuilder sb = new StringBuilder();
                        Member member5 = dorsaBexActivity3.member;
                        if(member5 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("member");
                            throw null;
                        }
                        sb.append(member5.getCountryCode());
                        Member member6 = dorsaBexActivity3.member;
                        if(member6 == null){
                            Intrinsics.throwUninitializedPropertyAccessException("member");
                            throw null;
                        }
                        sb.append(member6.getPhone());
                        intent2.putExtra("jid", PhoneNumberUtils.stripSeparators(sb.toString()) + "@s.whatsapp.net");
                        intent2.putExtra("android.intent.extra.TEXT", "Membership Invoice");
                        try{
                            dorsaBexActivity3.startActivity(intent2);
                        }catch(ActivityNotFoundException e){
                            AppUtils.showToast(dorsaBexActivity3, "WhatsApp is not installed");
                        }
                        return;
        }
    }
}
