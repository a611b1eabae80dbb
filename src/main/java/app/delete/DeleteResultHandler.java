/*
 * Handles the outcome of a delete request for one of several list screens by removing the row at a
 * stored position and telling the user. Each instance holds a row position, a selector and a
 * target screen object. invoke routes by selector: selector 3 expects a Boolean for member
 * removal, and every other selector passes a Resource to handleDeleteResult. handleDeleteResult
 * casts the target to the screen type for that selector and, on status 2, removes the item at the
 * stored position and notifies that screen's adapter. The position is used as-is, so it must still
 * index the same row when the result arrives.
 */
package app.delete;

import kotlin.jvm.internal.Intrinsics;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import prisavio.AppUtils;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.exercise.ExerciseListActivity;
import in.elrerel.mygym.ui.home.gym.templateMessages.TemplateMessagesActivity;
import in.elrerel.mygym.ui.mealsActivity.MealListActivity;
import in.elrerel.mygym.ui.packages.PackagesActivity;
import in.elrerel.mygym.ui.services.ServicesActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;

import java.util.List;

import app.meals.MealsModel;

import app.home2.MembersFragment;

import app.model.DietPlanModel;
import app.model.ExerciseModel;
import app.model.WorkoutPlanModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.result.Resource;

import trainers.TemplateHolder;

// One callback class shared by several screens; switchingField selects the screen it serves.
public final class DeleteResultHandler extends Lambda implements Function1 {

    /**
     * Chooses both the branch in invoke and the branch in handleDeleteResult, and so also the type
     * the target is cast to; a target of another type fails with ClassCastException.
     */
    public final int switchingField;
    /**
     * The screen or holder whose list and adapter are changed; its type must match switchingField,
     * for example DietPlanActivity for 0 or MembersFragment for 3.
     */
    public final Object target;
    /**
     * Index of the row to remove, fixed when the handler is built; it is not recomputed from the
     * list's current contents.
     */
    public final int position;

    /**
     * The position comes first and the selector second, so a call such as new
     * DeleteResultHandler(4, 2, activity) removes row 4 from the template messages screen.
     */
    public DeleteResultHandler(int position, int classId, Object target) {
        super(1);
        this.switchingField = classId;
        this.target = target;
        this.position = position;
    }

    /**
     * For switchingField 3 the event must be a Boolean; for every other value it must be a
     * Resource, or the cast fails. Every path returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object event) {
        // Every selector except 3, including values outside 0 to 7, goes to handleDeleteResult,
        // which routes by the same switchingField.
        switch (this.switchingField) {
            case 0:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 1:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 2:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 3:
                Boolean bool = (Boolean) event;
                // A null Boolean stops here with a NullPointerException before any list or message
                // is touched.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                int i = this.position;
                MembersFragment membersFragment = (MembersFragment) this.target;
                if (bool.booleanValue()) {
                    // The adapter's lists keep just the members the client still holds. A null
                    // adapter skips the notification, but the message is still shown.
                    RecyclerView.Adapter adapter = membersFragment.adapter;
                    if (adapter != null) {
                        membersFragment.adapter.allItems.retainAll(workoutplan.GymAppManager.getSharedClient().members);
                        membersFragment.adapter.items.retainAll(membersFragment.adapter.allItems);
                        adapter.notifyItemRemoved(i);
                    }
                    // The deletion message is shown whether or not the adapter existed.
                    membersFragment.showMessage(membersFragment.mainLayout, membersFragment.getString(R.string.member_deleted));
                } else {
                    // A false result changes no list and only shows the generic error text.
                    membersFragment.showMessage(membersFragment.mainLayout, membersFragment.getString(R.string.common_error_message));
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 5:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 6:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            case 7:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
            default:
                handleDeleteResult((Resource) event);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * A null resource is read as status 0, so it takes each branch's failure path; the workout
     * plan branch shows no message at all for null. Status 2 is the only value that removes a row.
     */
    public final void handleDeleteResult(Resource resource) {
        switch (this.switchingField) {
            case 0: {
                // Diet plans show a toast on both paths, unlike exercises and meals, which stay
                // silent on success.
                int status = resource != null ? resource.status : 0;
                DietPlanActivity dietPlanActivity = (DietPlanActivity) this.target;
                int index = this.position;
                String message;
                if (status == 2) {
                    List<DietPlanModel> dietPlans = dietPlanActivity.dietPlans;
                    if (dietPlans != null) {
                        // A null list skips the removal, but the adapter is still notified below.
                        dietPlans.remove(index);
                    }
                    RecyclerView.Adapter adapter = dietPlanActivity.adapter;
                    // A missing adapter throws UninitializedPropertyAccessException after the list
                    // has already been changed.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemRemoved(index);
                    // Rebinds the rows from the removed index to the end so their stored positions
                    // match again. If the adapter reports 4 items after row 1 is removed, 4 - 1 =
                    // 3 rows (1, 2 and 3) are rebound.
                    adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                    message = "Diet plan Deleted";
                } else {
                    Throwable error;
                    // Uses the error's own message when there is one; a null resource, null error
                    // or null message falls back to the fixed text.
                    if (resource == null || (error = resource.error) == null || (message = error.getMessage()) == null) {
                        message = "Error deleting Diet Plan";
                    }
                }
                AppUtils.showToast(dietPlanActivity, message);
                return;
            }
            case 1: {
                int status = resource != null ? resource.status : 0;
                ExerciseListActivity exerciseListActivity = (ExerciseListActivity) this.target;
                int index = this.position;
                // A successful exercise delete changes the list without a toast.
                if (status == 2) {
                    List<ExerciseModel> exercises = exerciseListActivity.exercises;
                    if (exercises != null) {
                        exercises.remove(index);
                    }
                    RecyclerView.Adapter adapter = exerciseListActivity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                } else {
                    Throwable error;
                    String message;
                    if (resource == null || (error = resource.error) == null || (message = error.getMessage()) == null) {
                        message = "Error deleting Exercise";
                    }
                    AppUtils.showToast(exerciseListActivity, message);
                }
                return;
            }
            case 2:
                // A failed template delete is silent: no message and no change.
                if ((resource != null ? resource.status : 0) == 2) {
                    TemplateMessagesActivity templateMessagesActivity = (TemplateMessagesActivity) this.target;
                    int index = this.position;
                    // The toast is shown before the removal, so it still appears even if a missing
                    // adapter throws afterwards.
                    AppUtils.showToast(templateMessagesActivity, "Template Deleted");
                    // The templates list has no null check here, unlike the diet plan and exercise
                    // lists.
                    templateMessagesActivity.templates.remove(index);
                    RecyclerView.Adapter adapter = templateMessagesActivity.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                return;
            case 3:
            // Selector 3 and any selector outside 0 to 7 land here, but invoke never passes
            // selector 3 to this method. A null resource returns without any message.
            default: {
                if (resource != null) {
                    WorkoutPlanActivity workoutPlanActivity = (WorkoutPlanActivity) this.target;
                    int index = this.position;
                    if (resource.status == 2) {
                        // The toast comes before the list change, in the same order as the
                        // template branch.
                        AppUtils.showToast(workoutPlanActivity, "deleted");
                        List<WorkoutPlanModel> workoutPlans = workoutPlanActivity.workoutPlans;
                        if (workoutPlans != null) {
                            workoutPlans.remove(index);
                        }
                        RecyclerView.Adapter adapter = workoutPlanActivity.adapter;
                        if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                    } else {
                        Throwable error = resource.error;
                        String message;
                        if (error == null || (message = error.getMessage()) == null) {
                            message = "Error deleting Workout plan";
                        }
                        AppUtils.showToast(workoutPlanActivity, message);
                    }
                }
                return;
            }
            case 4:
                // Works on a TemplateHolder rather than an activity and shows no message on either
                // path.
                if ((resource != null ? resource.status : 0) == 2) {
                    TemplateHolder templateHolder = (TemplateHolder) this.target;
                    int index = this.position;
                    templateHolder.items.remove(index);
                    RecyclerView.Adapter adapter = templateHolder.adapter;
                    // A null adapter leaves the list shortened but skips notification without
                    // throwing, unlike the activity branches.
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                        adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                        return;
                    }
                    return;
                }
                return;
            case 5: {
                int status = resource != null ? resource.status : 0;
                MealListActivity mealListActivity = (MealListActivity) this.target;
                int index = this.position;
                if (status == 2) {
                    List<MealsModel> meals = mealListActivity.meals;
                    if (meals != null) {
                        meals.remove(index);
                    }
                    RecyclerView.Adapter adapter = mealListActivity.adapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    adapter.notifyItemRemoved(index);
                    adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                } else {
                    Throwable error;
                    String message;
                    if (resource == null || (error = resource.error) == null || (message = error.getMessage()) == null) {
                        message = "Error deleting Meal";
                    }
                    AppUtils.showToast(mealListActivity, message);
                }
                return;
            }
            case 6: {
                int status = resource != null ? resource.status : 0;
                PackagesActivity packagesActivity = (PackagesActivity) this.target;
                int index = this.position;
                if (status == 2) {
                    // Packages use a snackbar on the main layout instead of a toast.
                    PackagesActivity.showSnackbar(packagesActivity, packagesActivity.mainLayout, "package deleted.");
                    packagesActivity.packages.remove(index);
                    RecyclerView.Adapter adapter = packagesActivity.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                        // The rows below moved up: rebinding gives their listeners the new positions.
                        adapter.notifyItemRangeChanged(index, packagesActivity.packages.size() - index);
                        return;
                    }
                    return;
                }
                // Every status other than 2, including a null resource, shows the same retry
                // message and leaves the list untouched.
                PackagesActivity.showSnackbar(packagesActivity, packagesActivity.mainLayout, "unable to delete the package. Please try again.");
                return;
            }
            case 7: {
                int status = resource != null ? resource.status : 0;
                ServicesActivity servicesActivity = (ServicesActivity) this.target;
                int index = this.position;
                if (status == 2) {
                    RelativeLayout relativeLayout = servicesActivity.mainLayout;
                    ServicesActivity.showToast(servicesActivity, "service deleted.");
                    servicesActivity.services.remove(index);
                    RecyclerView.Adapter adapter = servicesActivity.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(index);
                        // The count comes from the services list after removal: with 5 services
                        // left and index 2, rows 2 through 4 are rebound.
                        adapter.notifyItemRangeChanged(index, servicesActivity.services.size() - index);
                        return;
                    }
                    return;
                }
                RelativeLayout relativeLayout = servicesActivity.mainLayout;
                // The failure text is fixed; the error carried in the resource is not shown.
                ServicesActivity.showToast(servicesActivity, "unable to delete the service. Please try again.");
                return;
            }
        }
    }
}
