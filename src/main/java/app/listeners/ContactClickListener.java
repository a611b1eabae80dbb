/*
 * Handles taps on the three contact buttons of a member's profile, all driven by the member's
 * phone number. Action 0 opens the dialer, action 1 opens a messaging web link in a viewer, and
 * any other value opens the SMS composer. MemberProfileListener creates one instance per button,
 * with actions 0, 1 and 2.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.model.Member;

public final class ContactClickListener implements View.OnClickListener {
    public final int action;
    public final Member member;
    public final MemberProfileFragment fragment;

    public ContactClickListener(MemberProfileFragment memberProfileFragment, Member member, int i) {
        action = i;
        fragment = memberProfileFragment;
        this.member = member;
    }

    public final void onClick(View view) {
        int i = action;
        Fragment fragment = (Fragment) this.fragment;
        Member member = this.member;

        switch (i) {
            case 0:
                final String phone = member.getPhone();
                int i4 = MemberProfileFragment.DEFAULT_FLAG;
                fragment.getClass();
                // The tel: scheme makes ACTION_DIAL prefill the number without placing the call.
                Uri parse = Uri.parse("tel:" + phone);
                Intent sp = new Intent(Intent.ACTION_DIAL);
                sp.setData(parse);
                fragment.startActivity(sp);
                return;
            case 1:
                final String phone0 = member.getPhone();
                int i5 = MemberProfileFragment.DEFAULT_FLAG;
                fragment.getClass();
                // The phone string is appended as-is, so whatever format is stored in the member
                // record reaches the link unchanged.
                String str = "https://api.whatsapp.com/send?phone=" + phone0;
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                fragment.startActivity(intent);
                return;
            default:
                final String phone2 = member.getPhone();
                int i9 = MemberProfileFragment.DEFAULT_FLAG;
                fragment.getClass();
                final Intent i11 = new Intent(Intent.ACTION_VIEW);
                i11.setFlags(268435456);
                // The SMS app is chosen by MIME type instead of a URI, and the recipient is passed
                // in the address extra.
                i11.setType("vnd.android-dir/mms-sms");
                i11.putExtra("address", phone2);
                fragment.startActivity(i11);
        }
    }
}
