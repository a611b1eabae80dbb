/*
 * Routes one click to one of several screens, chosen by kind: 0 closes a PickContactActivity, 1
 * passes an EditVelbeVanActivity to AppUtils.handleActivityClick, 2 sends a back press through an
 * EditServiceActivity's dispatcher, and any other value opens AddTrainerActivity from a
 * TemplateHolder fragment. target must be of the type its kind expects, or the cast in onClick
 * fails.
 */
package app.picker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import prisavio.AppUtils;
import in.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity;
import in.elrerel.mygym.ui.addtrainer.AddTrainerActivity;
import in.elrerel.mygym.ui.editgymowner.EditVelbeVanActivity;
import in.elrerel.mygym.ui.editservice.EditServiceActivity;
import trainers.TemplateHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                PickContactActivity activity = (PickContactActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            case 1:
                EditVelbeVanActivity activity1 = (EditVelbeVanActivity) this.target;
                // Calling getClass only dereferences target, so a null target fails here before
                // the helper is called.
                activity1.getClass();

                AppUtils.handleActivityClick(activity1);
                break;
            case 2:
                EditServiceActivity activity2 = (EditServiceActivity) this.target;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                Fragment fragment = (TemplateHolder) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // The new screen is started from the fragment, with the fragment's host activity
                // as the intent's context.
                fragment.startActivity(new Intent(fragment.getActivity(), AddTrainerActivity.class));
                break;
        }
    }
}
