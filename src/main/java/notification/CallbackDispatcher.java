/*
 * Routes an activity result to the screen held in target, and kind chooses the branch. Every
 * branch acts only when the result code is -1, the platform's RESULT_OK, and otherwise returns
 * with no effect. The exercise, meal and template screens only reload their own data. The gym
 * profile, package and service branches instead fetch LiveData and observe it through handler
 * objects built from the target and a fixed kind number. The gym profile branch also reads the
 * member list held by the shared GymRepository client and copies it to the fragment.
 */
package notification;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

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
import app.ui.services.ServicesViewModel;
import workoutplan.GymAppManager;

import java.util.List;
import java.util.Objects;

/**
 * Activity results of several screens. Kind selects the branch, and that branch casts target to
 * the type it expects, so a kind paired with a target of another type throws ClassCastException.
 */
public final class CallbackDispatcher implements ActivityResultCallback {
    // Selects which of the bundled callbacks this instance runs
    public final int kind;
    /**
     * The screen that receives the result; its runtime type must match the branch that kind
     * selects.
     */
    public final Object target;

    /**
     * The target comes first and the kind second, so new CallbackDispatcher(activity, 17)
     * dispatches to MealListActivity.
     */
    public CallbackDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Example: with kind 17 and result code -1, loadMeals runs; with result code 0 (canceled),
        // the call returns and nothing changes.
        switch (i) {
            case 14:
                ExerciseListActivity exerciseListActivity = (ExerciseListActivity) obj2;
                ActivityResult activityResult = (ActivityResult) obj;
                // Fails at once if the target is null, before any method is called on it.
                Intrinsics.checkNotNullParameter(exerciseListActivity, "this$0");
                if (activityResult.getResultCode() == -1) {
                    exerciseListActivity.loadExercises();
                    return;
                }
                return;
            case 15:
                GymProfileFragment gymProfileFragment = (GymProfileFragment) obj2;
                ActivityResult activityResult2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(gymProfileFragment, "this$0");
                if (activityResult2.getResultCode() == -1) {
                    Intent intent = activityResult2.getData();
                    // The URI is stored before members are checked, so the fetch path and the
                    // export path both run with it set, and it is null when no Intent came back.
                    gymProfileFragment.fileUri = intent != null ? intent.getData() : null;
                    GymRepository instance = GymAppManager.getSharedClient();
                    // Throws NullPointerException if the shared client is null, before members is
                    // read.
                    Objects.requireNonNull(instance);
                    List members = instance.members;
                    // Null members triggers a fetch of members observed on the fragment's view
                    // lifecycle. An empty list only shows a message, and any other list is
                    // exported.
                    if (members == null) {
                        TemplateFeatureViewModel gymFragmentViewModel = gymProfileFragment.gymFragmentViewModel;
                        if (gymFragmentViewModel != null) {
                            Objects.requireNonNull(gymFragmentViewModel.dataMediator);
                            LiveData membersLiveData = PrisaVioHelper.getMembers();
                            LifecycleOwner viewLifecycleOwner = gymProfileFragment.getViewLifecycleOwner();
                            MemberResultHandler memberResultHandler = new MemberResultHandler(gymProfileFragment, 0);
                            // The MemberResultHandler (kind 0) is wrapped in a KindAdapter (kind
                            // 12). Because the view lifecycle is the owner, updates stop when the
                            // fragment's view is destroyed.
                            membersLiveData.observe(viewLifecycleOwner, new KindAdapter(memberResultHandler, 12));
                            return;
                        }
                        // Reached only when gymFragmentViewModel was never assigned; the helper
                        // throws, so the throw null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("gymFragmentViewModel");
                        throw null;
                    }
                    // The list is assigned before the empty check, so the fragment holds the
                    // shared list even when only the message is shown.
                    gymProfileFragment.members = members;
                    if (members.isEmpty()) {
                        // A duration of 0 is Toast.LENGTH_SHORT.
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
                Intrinsics.checkNotNullParameter(templateMessagesActivity, "this$0");
                if (activityResult3.getResultCode() == -1) {
                    templateMessagesActivity.observeTemplates();
                    return;
                }
                return;
            case 17:
                MealListActivity mealListActivity = (MealListActivity) obj2;
                ActivityResult activityResult4 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mealListActivity, "this$0");
                if (activityResult4.getResultCode() == -1) {
                    mealListActivity.loadMeals();
                    return;
                }
                return;
            case 18:
                PackagesActivity packagesActivity = (PackagesActivity) obj2;
                ActivityResult activityResult5 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(packagesActivity, "this$0");
                if (activityResult5.getResultCode() == -1) {
                    PackagesViewModel viewModel = packagesActivity.getViewModel();
                    // Throws if the activity has no view model, so the reload below never runs on
                    // a null view model.
                    Intrinsics.checkNotNull(viewModel);
                    Objects.requireNonNull(viewModel.dataMediator);
                    // Packages are reloaded only after a successful result and observed with the
                    // activity as lifecycle owner.
                    LiveData createDefaultBatch = GymAppManager.getSharedClient().getPackages();
                    ResultHandler resultHandler = new ResultHandler(packagesActivity, 17);
                    // Handler kind 17 and observer kind 0 pair the package results with this
                    // activity.
                    createDefaultBatch.observe(packagesActivity, new CallbackObserver(resultHandler, 0));
                    return;
                }
                return;
            // Any kind other than 14 to 18 lands here and casts target to ServicesActivity.
            default:
                ServicesActivity servicesActivity = (ServicesActivity) obj2;
                ActivityResult activityResult6 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(servicesActivity, "this$0");
                if (activityResult6.getResultCode() == -1) {
                    ServicesViewModel viewModel2 = servicesActivity.getViewModel();
                    Intrinsics.checkNotNull(viewModel2);
                    Objects.requireNonNull(viewModel2.dataMediator);
                    LiveData servicesLiveData = PrisaVioHelper.getServices();
                    ResultHandler resultHandler2 = new ResultHandler(servicesActivity, 18);
                    // Same pattern as packages, but services come from PrisaVioHelper, with
                    // handler kind 18 and observer kind 1.
                    servicesLiveData.observe(servicesActivity, new CallbackObserver(resultHandler2, 1));
                    return;
                }
                return;
        }
    }
}
