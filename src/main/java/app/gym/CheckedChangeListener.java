/*
 * Reacts to a switch in GymProfileFragment being toggled, with kind choosing which gym setting the
 * new checked state feeds. Kind 0 stores the state as notificationTurnedOff, so a checked switch
 * sets that flag to true, and saves the fragment's gym to the gymowners Firestore document named
 * by its gym owner id. Any other kind stores the state as templateFeatureEnabled and hands it to
 * the fragment's TemplateFeatureViewModel to save. Exceptions thrown while doing either are shown
 * as a toast of their message.
 */
package app.gym;

import android.widget.CompoundButton;

import app.functional.Mapper;

import app.gym.callbacks.ResultCallback;
import app.listeners.FailureHandler;
import app.model.VelbeVan;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: notification switch, otherwise: template feature switch
    public final int kind;
    public final GymProfileFragment fragment;

    /**
     * kind is fixed here, so each switch needs its own listener built with the matching kind.
     */
    public CheckedChangeListener(GymProfileFragment gymProfileFragment, int i) {
        this.kind = i;
        this.fragment = gymProfileFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        GymProfileFragment gymProfileFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = GymProfileFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(gymProfileFragment, "this$0");
                // The whole VelbeVan document is written with set, so every locally held field
                // overwrites the stored one, not only the notification flag. Nothing is saved when
                // gym or its id is null.
                try {
                    VelbeVan velbeVan = gymProfileFragment.gym;
                    if (velbeVan != null) {
                        velbeVan.setNotificationTurnedOff(z);
                    }
                    VelbeVan velbeVan2 = gymProfileFragment.gym;
                    if (velbeVan2 != null) {
                        String gymownerid = velbeVan2.getGymownerid();
                        if (gymownerid == null) {
                            return;
                        }
                        FirebaseFirestore firebaseFirestore = gymProfileFragment.firestore;
                        // A null firestore makes checkNotNull throw NullPointerException, which
                        // the catch below turns into a toast.
                        Intrinsics.checkNotNull(firebaseFirestore);
                        DocumentReference reference = firebaseFirestore.collection("gymowners").document(gymownerid);
                        VelbeVan velbeVanToSave = gymProfileFragment.gym;
                        Intrinsics.checkNotNull(velbeVanToSave);
                        Task task = reference.set(velbeVanToSave);
                        Mapper executor = value -> kotlin.Unit.INSTANCE;
                        // The write runs asynchronously: this method returns before it completes,
                        // the success callback does nothing, and a failed write reaches only the
                        // FailureHandler, not the catch below.
                        task.addOnSuccessListener(new ResultCallback(executor, 5)).addOnFailureListener(new FailureHandler(gymProfileFragment, 3));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    gymProfileFragment.showToast(e.getMessage());
                    return;
                }
            default:
                int i2 = GymProfileFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(gymProfileFragment, "this$0");
                try {
                    VelbeVan velbeVan3 = gymProfileFragment.gym;
                    if (velbeVan3 != null) {
                        // The local flag changes first, so if the view model is unassigned the
                        // in-memory gym already holds the new value when the exception is toasted.
                        velbeVan3.setTemplateFeatureEnabled(z);
                    }
                    TemplateFeatureViewModel viewModel = gymProfileFragment.gymFragmentViewModel;
                    if (viewModel != null) {
                        // Unlike kind 0, this path saves only the templateFeatureEnabled field
                        // instead of the whole gym document.
                        viewModel.updateTemplateFeature(z);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gymFragmentViewModel");
                        throw null;
                    }
                } catch (Exception e2) {
                    gymProfileFragment.showToast(e2.getMessage());
                    return;
                }
        }
    }
}
