package androidx.appcompat.app;

import android.content.Intent;
import android.view.View;

import app.listeners.MemberProfileFragment;
import in.elrerel.mygym.member.MemberLoginActivity;

/** Click handlers by kind. 4: member logout from the profile tab, back to the member login. */
public final class c_2 implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public c_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MemberProfileFragment fragment = (MemberProfileFragment) owner;
        fragment.auth.signOut();
        fragment.startActivity(new Intent(fragment.requireActivity(), MemberLoginActivity.class));
        fragment.requireActivity().finishAffinity();
    }
}
