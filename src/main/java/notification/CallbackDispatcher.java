package notification;

import kotlin.jvm.internal.Intrinsics;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.w0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.android.AndroidAppCheckTokenProvider;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.Transaction;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;


import g0.b1_2;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.exercise.ExerciseListActivity;
import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateMessagesActivity;
import in.elrerel.mygym.ui.mealsActivity.MealListActivity;
import in.elrerel.mygym.ui.packages.PackagesActivity;
import in.elrerel.mygym.ui.services.ServicesActivity;

import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.GymProfileFragment;
import app.gym.MemberResultHandler;
import app.gym.TemplateFeatureViewModel;
import prisavio.PrisaVioHelper;
import app.handlers.ResultHandler;
import app.ui.packages.CallbackObserver;
import app.ui.packages.PackagesViewModel;
import services.ServicesViewModel;
import util.DateHelper;
import workoutplan.GymAppManager;

import y2.w_2;

import java.util.List;
import java.util.Objects;

/**
 * One class serves several callback interfaces. Kind selects the branch, and that branch casts
 * target to the type it expects, so a kind paired with a target of another type throws
 * ClassCastException.
 */
public final class CallbackDispatcher implements w_2, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, ActivityResultCallback {
    // Selects which of the bundled callbacks this instance runs
    public final int kind;
    /**
     * Receiver for the selected branch; its runtime type must match what the kind's branch casts
     * to.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only kinds 3, 4 and 5 are matched; every other kind falls to the WorkInitializer branch.
     */
    @Override
    public final Object execute() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 3:
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 4:
                return ((EventStore) obj).cleanUp();
            case 5:
                return Uploader.i((Uploader) obj);
            default:
                return WorkInitializer.a((WorkInitializer) obj);
        }
    }

    /**
     * Kinds 7 and 8 are matched; any other kind is handled as a FirebaseAuthCredentialsProvider.
     */
    @Override
    public final void handle(Provider provider) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 7:
                AndroidAppCheckTokenProvider.d((AndroidAppCheckTokenProvider) obj, provider);
                return;
            case 8:
                AndroidAuthTokenProvider.a((AndroidAuthTokenProvider) obj, provider);
                return;
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) obj, provider);
                return;
        }
    }

    /**
     * Kinds 9 to 11 are matched; any other kind uses the core Transaction, which is fully
     * qualified because the Firestore Transaction is imported.
     */
    @Override
    public final Object then(Task task) throws Exception {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 9:
                return FirebaseFirestore.a((FirebaseFirestore) obj, task);
            case 10:
                return Query.b((Query) obj, task);
            case 11:
                return Transaction.a((Transaction) obj, task);
            default:
                return com.google.firebase.firestore.core.Transaction.b((com.google.firebase.firestore.core.Transaction) obj, task);
        }
    }

    // Hands content committed by an input method to the target view; returns true when the view consumed it
    public final boolean commitContent(w0_2 contentInfo, int flags, Bundle opts) {
        // Target must be a View here, whatever the kind.
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Bit 1 of flags asks for read permission on the content URI, and that request happens
        // only from API 25 on. If it fails, nothing is inserted.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((j0.e_2) contentInfo.d).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((j0.e_2) contentInfo.d).j();
            // The caller's bundle is copied rather than modified; null gets a fresh empty bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // The framework InputContentInfo travels in the extras so the receiving view can
            // retrieve it.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The content URI becomes the single item of a ClipData using the content's own
        // description.
        ClipData clipData = new ClipData(((j0.e_2) contentInfo.d).getDescription(), new ClipData.Item(((j0.e_2) contentInfo.d).a()));
        w0_2 builder = new w0_2(clipData, 2);
        Uri linkUri = ((j0.e_2) contentInfo.d).g();
        ((g0.e_2) builder.d).b(linkUri);
        ((g0.e_2) builder.d).setExtras(opts);
        // A null result counts as fully consumed and returns true; any leftover content returns
        // false.
        if (b1_2.h(view, ((g0.e_2) builder.d).build()) == null) {
            return true;
        }
        return false;
    }

    /**
     * Every branch acts only on result code -1 (RESULT_OK); any other code is ignored. Kinds 14 to
     * 18 are matched, and anything else is treated as ServicesActivity.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 14:
                ExerciseListActivity exerciseListActivity = (ExerciseListActivity) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                DateHelper dateHelper = ExerciseListActivity.dateHelper;
                Intrinsics.checkNotNullParameter(exerciseListActivity, "this$0");
                if (activityResult.c == -1) {
                    exerciseListActivity.loadExercises();
                    return;
                }
                return;
            case 15:
                GymProfileFragment gymProfileFragment = (GymProfileFragment) obj2;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int i2 = GymProfileFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(gymProfileFragment, "this$0");
                if (activityResult2.c == -1) {
                    Intent intent = activityResult2.d;
                    // A result without an Intent leaves fileUri null.
                    gymProfileFragment.fileUri = intent != null ? intent.getData() : null;
                    GymRepository instance = GymAppManager.getSharedClient();
                    // Throws NullPointerException when there is no shared client.
                    Objects.requireNonNull(instance);
                    List batches = instance.members;
                    gymProfileFragment.members = batches;
                    // Null batches triggers a fetch of members observed on the fragment's view
                    // lifecycle. An empty list only shows a message, and any other list is
                    // exported.
                    if (batches == null) {
                        TemplateFeatureViewModel gymFragmentViewModel = gymProfileFragment.gymFragmentViewModel;
                        if (gymFragmentViewModel != null) {
                            Objects.requireNonNull(gymFragmentViewModel.dataMediator);
                            LiveData membersLiveData = PrisaVioHelper.getMembers();
                            LifecycleOwner viewLifecycleOwner = gymProfileFragment.getViewLifecycleOwner();
                            MemberResultHandler memberResultHandler = new MemberResultHandler(gymProfileFragment, 0);
                            membersLiveData.observe(viewLifecycleOwner, new KindAdapter(memberResultHandler, 12));
                            return;
                        }
                        // With no view model this path never returns normally.
                        Intrinsics.throwUninitializedPropertyAccessException("gymFragmentViewModel");
                        throw null;
                    } else if (instance.members.isEmpty()) {
                        // Duration 0 is Toast.LENGTH_SHORT; nothing is exported when the list is
                        // empty.
                        Toast.makeText(gymProfileFragment.getActivity(), gymProfileFragment.getString(R.string.no_member_added), 0).show();
                        return;
                    } else {
                        gymProfileFragment.exportMembersToExcel();
                        return;
                    }
                } else {
                    return;
                }
            case 16:
                TemplateMessagesActivity templateMessagesActivity = (TemplateMessagesActivity) obj2;
                ActivityResult activityResult3 = (ActivityResult) obj;
                int i3 = TemplateMessagesActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(templateMessagesActivity, "this$0");
                if (activityResult3.c == -1) {
                    templateMessagesActivity.observeTemplates();
                    return;
                }
                return;
            case 17:
                MealListActivity mealListActivity = (MealListActivity) obj2;
                ActivityResult activityResult4 = (ActivityResult) obj;
                DateHelper dateHelper2 = MealListActivity.dateHelper;
                Intrinsics.checkNotNullParameter(mealListActivity, "this$0");
                if (activityResult4.c == -1) {
                    mealListActivity.loadMeals();
                    return;
                }
                return;
            case 18:
                PackagesActivity packagesActivity = (PackagesActivity) obj2;
                ActivityResult activityResult5 = (ActivityResult) obj;
                int i4 = PackagesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(packagesActivity, "this$0");
                if (activityResult5.c == -1) {
                    PackagesViewModel viewModel = packagesActivity.viewModel;
                    Intrinsics.checkNotNull(viewModel);
                    Objects.requireNonNull(viewModel.dataMediator);
                    // The default batch is created only after a successful result; its outcome is
                    // observed with the activity as lifecycle owner.
                    LiveData createDefaultBatch = PrisaVioHelper.createDefaultBatch();
                    ResultHandler resultHandler = new ResultHandler(packagesActivity, 17);
                    createDefaultBatch.observe(packagesActivity, new CallbackObserver(resultHandler, 0));
                    return;
                }
                return;
            default:
                ServicesActivity servicesActivity = (ServicesActivity) obj2;
                ActivityResult activityResult6 = (ActivityResult) obj;
                int i5 = ServicesActivity.defaultValue;
                Intrinsics.checkNotNullParameter(servicesActivity, "this$0");
                if (activityResult6.c == -1) {
                    ServicesViewModel viewModel2 = servicesActivity.viewModel;
                    Intrinsics.checkNotNull(viewModel2);
                    Objects.requireNonNull(viewModel2.dataMediator);
                    // Services are reloaded only after a successful result and observed with the
                    // activity as lifecycle owner.
                    LiveData servicesLiveData = PrisaVioHelper.getServices();
                    ResultHandler resultHandler2 = new ResultHandler(servicesActivity, 18);
                    servicesLiveData.observe(servicesActivity, new CallbackObserver(resultHandler2, 1));
                    return;
                }
                return;
        }
    }
}
