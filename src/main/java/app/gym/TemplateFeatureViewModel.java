/*
 * Saves the gym's template feature flag for the profile screen. updateTemplateFeature takes the
 * shared GymRepository from GymAppManager, sets the flag on its cached VelbeVan and writes only
 * the templateFeatureEnabled field of the gymowners document named by velbeVanId. With no shared
 * client the call does nothing.
 */
package app.gym;

import app.functional.Mapper;
import androidx.lifecycle.ViewModel;

import app.gym.callbacks.GymRepository;
import app.gym.callbacks.ValueCallback;
import app.listeners.ErrorLogListener;
import app.model.VelbeVan;

import com.google.firebase.firestore.CollectionReference;

import prisavio.AuthController;
import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import workoutplan.GymAppManager;

public final class TemplateFeatureViewModel extends ViewModel {
    public final PrisaVioHelper dataMediator;
    public final AuthController authenticationRepository;

    public TemplateFeatureViewModel(PrisaVioHelper prisaVioHelper, AuthController authController) {
        Intrinsics.checkNotNullParameter(prisaVioHelper, "dataMediator");
        Intrinsics.checkNotNullParameter(authController, "authenticationRepository");
        this.dataMediator = prisaVioHelper;
        this.authenticationRepository = authController;
    }

    public final void updateTemplateFeature(boolean z) {
        // The getClass result is discarded; the repository used below comes from GymAppManager,
        // not from dataMediator.
        this.dataMediator.getClass();
        GymRepository sharedClient = GymAppManager.getSharedClient();
        if (sharedClient != null) {
            HashMap hashMap = new HashMap();
            VelbeVan velbeVan = sharedClient.velbeVan;
            if (velbeVan != null) {
                velbeVan.setTemplateFeatureEnabled(z);
            }
            hashMap.put("templateFeatureEnabled", Boolean.valueOf(z));
            CollectionReference collection = sharedClient.firestore.collection("gymowners");
            Intrinsics.checkNotNullExpressionValue(collection, "fireStoreDatabase.collec\u2026OLLECTION_PATH_GYM_OWNER)");
            // update changes just the named field and fails if the document does not exist;
            // success is ignored and failures go to ErrorLogListener.
            collection.document(sharedClient.velbeVanId).update(hashMap).addOnSuccessListener(new ValueCallback((Mapper) value -> kotlin.Unit.INSTANCE, 24)).addOnFailureListener(new ErrorLogListener(3));
        }
    }
}
