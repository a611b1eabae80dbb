/*
 * Handles a button click by switching on an integer kind: kind 0 saves a gym owner's profile, kind
 * 1 updates a service, and any other value renews a member's package. The target and payload
 * fields hold the screen and the data object, which onClick casts differently for each kind. The
 * two save branches check their form fields in order, put the first error on its input layout and
 * stop. When every check passes, they show a loader, write through the shared GymRepository and
 * observe a ResultLiveData with the activity, so the screen reacts when the write ends.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.gym.callbacks.ErrorForwarder;
import app.gym.callbacks.VelbeVanPhotoListener;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.SaveBatchCallback;
import app.gym.callbacks.ValueCallback;
import app.model.VelbeVan;
import app.model.GymService;
import app.model.Member;

import app.activity.observers.ActivityResultObserver;
import app.quarinix.ui.AppHelper;
import app.handlers.ResultHandler;
import app.image2.ImageUtils;
import app.result.ResultLiveData;
import app.util.FragmentUtils;
import app.home.DataMediatorViewModel;
import services.ServiceViewModel;
import prisavio.AppUtils;
import workoutplan.GymAppManager;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.storage.StorageTask;
import com.victor.loading.rotate.RotateLoading;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.MyApplication;
import in.elrerel.mygym.ui.editgymowner.EditVelbeVanActivity;
import in.elrerel.mygym.ui.editservice.EditServiceActivity;
import in.elrerel.mygym.ui.renewpackage.RenewPackageActivity;

import java.util.HashMap;

public final class ClickActionListener implements View.OnClickListener{
    /**
     * Only 0 and 1 are matched, so any other value, such as 2 or -1, runs the renew branch.
     */
    public final int kind;
    /**
     * Declared as Object, so a pair that does not match the kind fails with a ClassCastException
     * inside onClick rather than at construction.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        // 0: save the gym owner's profile, 1: update a service, otherwise: renew a member's package
        switch (this.kind) {
            case 0: {
                TextInputLayout errorLayout;
                String errorMessage;
                EditVelbeVanActivity activity = (EditVelbeVanActivity) this.target;
                VelbeVan velbeVan = (VelbeVan) this.payload;
                // Clears errors left by an earlier click, so only the field that fails this time
                // shows a message.
                activity.gymNameLayout.setErrorEnabled(false);
                activity.nameLayout.setErrorEnabled(false);
                activity.phoneLayout.setErrorEnabled(false);
                activity.countryLayout.setErrorEnabled(false);
                activity.cityLayout.setErrorEnabled(false);
                activity.addressLayout.setErrorEnabled(false);

                String name = FragmentUtils.getEditTextValue(activity.nameLayout);
                String gymName = FragmentUtils.getEditTextValue(activity.gymNameLayout);
                String phone = FragmentUtils.getEditTextValue(activity.phoneLayout);
                String country = FragmentUtils.getEditTextValue(activity.countryLayout);
                String city = FragmentUtils.getEditTextValue(activity.cityLayout);
                String address = FragmentUtils.getEditTextValue(activity.addressLayout);
                // The checks run in screen order and stop at the first failure. For example, an
                // empty gym name together with a bad phone reports only the gym name.
                if (TextUtils.isEmpty(gymName)) {
                    errorLayout = activity.gymNameLayout;
                    errorMessage = activity.getString(R.string.gym_name_err_msz);
                } else if (TextUtils.isEmpty(name)) {
                    errorLayout = activity.nameLayout;
                    errorMessage = activity.getString(R.string.name_err_msz);
                } else if (!AppUtils.isValidPhone(phone)) {
                    errorLayout = activity.phoneLayout;
                    errorMessage = activity.getString(R.string.phone_err_msz);
                } else if (TextUtils.isEmpty(country) || country.length() < 3) {
                    errorLayout = activity.countryLayout;
                    errorMessage = activity.getString(R.string.country_err_msz);
                } else if (TextUtils.isEmpty(city) || city.length() < 3) {
                    errorLayout = activity.cityLayout;
                    errorMessage = activity.getString(R.string.city_err_msz);
                } else if (!TextUtils.isEmpty(address) && address.length() >= 5) {
                    AppHelper loadingHelper = activity.loadingHelper;
                    RotateLoading progressBar = activity.progressBar;
                    RelativeLayout loaderLayout = activity.loaderLayout;
                    // The result of getClass() is unused; calling it throws if the helper is null.
                    loadingHelper.getClass();
                    AppHelper.showLoader(progressBar, loaderLayout);
                    // The values go onto the VelbeVan object passed in, so that object holds the
                    // edited values even if the save later fails.
                    velbeVan.setPhone(phone);
                    velbeVan.setName(name);
                    velbeVan.setGymname(gymName);
                    velbeVan.setGymCountry(country);
                    velbeVan.setGymCity(city);
                    velbeVan.setGymAddress(address);
                    DataMediatorViewModel viewModel = activity.viewModel;
                    Uri imageUri = activity.imageUri;
                    viewModel.getClass();
                    viewModel.dataMediator.getClass();
                    // checkNotNull throws if no shared client is available, before any write
                    // starts.
                    GymRepository repository = GymAppManager.getSharedClient();
                    Intrinsics.checkNotNull(repository);
                    // Both paths below write into this one ResultLiveData, so the single observer
                    // attached at the end handles either outcome.
                    ResultLiveData resultLiveData = new ResultLiveData();
                    // With a new image, the upload runs first and VelbeVanPhotoListener carries
                    // the save on. With no image, the owner is saved directly.
                    if (imageUri != null) {
                        // The file name is built from the gym owner's id by generateFileName with
                        // argument 1.
                        StorageTask uploadTask = ImageUtils.uploadImage(imageUri, ImageUtils.generateFileName(1, velbeVan.getGymownerid()));
                        // Without an upload task the save cannot continue, so report an error instead
                        if ((uploadTask != null ? uploadTask.addOnCompleteListener(new VelbeVanPhotoListener(resultLiveData, velbeVan, repository, 1)) : null) == null) {
                            Context appContext = MyApplication.appContext;
                            String message = appContext.getString(R.string.image_upload_error);
                            resultLiveData.postError(new Exception(message));
                        }
                    } else {
                        // With no new image, the owner is written at once.
                        repository.saveVelbeVan(velbeVan, resultLiveData);
                    }
                    // The activity serves as lifecycle owner, so results are delivered only while
                    // the screen is active.
                    resultLiveData.observe(activity, new ActivityResultObserver(activity, 4));
                    return;
                } else {
                    errorLayout = activity.addressLayout;
                    errorMessage = activity.getString(R.string.address_err_msz);
                }
                // Only the first failing layout gets a message, and nothing is saved.
                errorLayout.setError(errorMessage);
                return;
            }
            case 1: {
                String errorMessage;
                boolean empty;
                GymService service = (GymService) this.target;
                EditServiceActivity activity = (EditServiceActivity) this.payload;
                // Rejects a null activity before any field is read.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The service and its id must be non-null, because the id names the document that
                // is overwritten.
                Intrinsics.checkNotNull(service);
                String serviceId = service.getServiceId();
                Intrinsics.checkNotNullExpressionValue(serviceId, "service!!.serviceId");
                TextInputLayout inputLayout = activity.serviceNameInputLayout;
                Intrinsics.checkNotNull(inputLayout);
                // Clears both layouts' errors so that a stale message does not remain after a
                // corrected entry.
                inputLayout.setErrorEnabled(false);
                inputLayout = activity.numberInputLayout;
                Intrinsics.checkNotNull(inputLayout);
                inputLayout.setErrorEnabled(false);
                inputLayout = activity.serviceNameInputLayout;
                Intrinsics.checkNotNull(inputLayout);
                EditText editText = inputLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                // The text is not trimmed, so a name of only spaces passes the emptiness check
                // below.
                String serviceName = editText.getText().toString();
                inputLayout = activity.numberInputLayout;
                Intrinsics.checkNotNull(inputLayout);
                editText = inputLayout.getEditText();
                Intrinsics.checkNotNull(editText);
                String amount = editText.getText().toString();
                // The same flag is reused for the amount test further down.
                if (serviceName.length() == 0) {
                    empty = true;
                } else {
                    empty = false;
                }

                if (empty) {
                    inputLayout = activity.serviceNameInputLayout;
                    Intrinsics.checkNotNull(inputLayout);
                    // Unlike the profile branch, the message is a fixed English string rather than
                    // a string resource.
                    errorMessage = "Invalid service name";
                } else {
                    if (amount.length() != 0) {
                        empty = false;
                    } else {
                        empty = true;
                    }

                    if (!empty) {
                        // The owner id comes from the signed-in user; with no user, checkNotNull
                        // throws.
                        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
                        Intrinsics.checkNotNull(currentUser);
                        String uid = currentUser.getUid();
                        Intrinsics.checkNotNullExpressionValue(uid, "getInstance().currentUser!!.uid");
                        // The loader is shown only when progressHelper exists, but the save
                        // proceeds either way.
                        if (activity.progressHelper != null) {
                            AppHelper.showLoader(activity.progressBar, activity.loaderLayout);
                        }

                        // The keys servicename and amount are spelled like GymService's fields,
                        // and gymownerid ties the service to the current user.
                        HashMap serviceData = new HashMap();
                        serviceData.put("gymownerid", uid);
                        serviceData.put("servicename", serviceName);
                        serviceData.put("amount", amount);
                        ServiceViewModel viewModel = activity.viewModel;
                        Intrinsics.checkNotNull(viewModel);
                        viewModel.dataMediator.getClass();
                        GymRepository repository = GymAppManager.getSharedClient();
                        Intrinsics.checkNotNull(repository);
                        // The update writes into the Firestore collection named "services".
                        CollectionReference services = repository.firestoreDb.collection("services");
                        Intrinsics.checkNotNullExpressionValue(services, "db.collection(FirebaseCo\u2026tants.GYM_OWNER_SERVICES)");
                        ResultLiveData resultLiveData = new ResultLiveData();
                        // Firestore's set without merge options replaces the whole document, so
                        // only these three keys remain on it.
                        Task saveTask = services.document(serviceId).set(serviceData);
                        SaveBatchCallback saveCallback = new SaveBatchCallback(serviceId, serviceData, resultLiveData);
                        // On success, SaveBatchCallback receives the id and the written map. On
                        // failure, ErrorForwarder passes the error into the same ResultLiveData.
                        saveTask.addOnSuccessListener(new ValueCallback(saveCallback, 12)).addOnFailureListener(new ErrorForwarder(resultLiveData, 14));
                        ResultHandler resultHandler = new ResultHandler(activity, 4);
                        // ResultHandler is wrapped in KindAdapter so that it can receive the
                        // LiveData updates for this activity.
                        resultLiveData.observe(activity, new KindAdapter(resultHandler, 8));
                        return;
                    }

                    // Reached only when the name is present and the amount is empty. Only
                    // emptiness is tested, so an amount such as "abc" passes and is saved as text.
                    inputLayout = activity.numberInputLayout;
                    Intrinsics.checkNotNull(inputLayout);
                    errorMessage = "Invalid amount";
                }

                inputLayout.setError(errorMessage);
                return;
            }
            default: {
                RenewPackageActivity activity = (RenewPackageActivity) this.target;
                Member member = (Member) this.payload;
                // The result of getClass() is unused; calling it throws if the activity is null.
                activity.getClass();

                // A ParseException from renewPackage is shown as a message on mainLayout instead
                // of ending the click, while other exceptions still propagate.
                try {
                    activity.renewPackage(member);
                } catch (java.text.ParseException parseException) {
                    activity.showMessage(activity.mainLayout, parseException.getMessage());
                }
                return;
            }
        }
    }

    /**
     * kind 0 takes (EditVelbeVanActivity, VelbeVan), kind 1 takes (GymService,
     * EditServiceActivity), and any other kind takes (RenewPackageActivity, Member).
     */
    public ClickActionListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
