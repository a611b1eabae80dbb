/*
 * Runs the action a confirm dialog was opened for, chosen by mode. Modes 0, 3 and 6 only forward
 * the item and position to a callback held by the adapter. The other modes delete a Firestore
 * document through the shared GymAppManager client and send the outcome into a fresh
 * ResultLiveData. That live data is observed with the activity as owner through a KindAdapter
 * wrapping a DeleteResultHandler, which carries the row position. target and payload are untyped
 * and cast per mode, so the caller must pass the types that mode expects or onClick throws
 * ClassCastException.
 */
package app.gym.handlers;

import android.content.DialogInterface;

import app.delete.DeleteResultHandler;
import app.gym.callbacks.CompleteListener;
import app.gym.callbacks.ErrorForwarder;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;
import app.model.DietPlanModel;
import app.model.GymService;
import app.model.Member;
import app.model.PackageModel;
import app.model.TemplateModel;
import app.model.Trainer;
import app.model.WorkoutPlanModel;
import app.pkglist.PackagesPresenter;
import app.result.ResultLiveData;
import app.services.ServiceActionListener;
import workoutplan.GymAppManager;
import trainer.ServiceManager;
import app.ui.adapters.RecyclerAdapter;
import app.util.DateHelper;
import template.ui.TemplateAdapter;
import template.ui.TemplateCallback;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import in.elrerel.mygym.ui.dietPlan.DietPlanActivity;
import in.elrerel.mygym.ui.exercise.ExerciseListActivity;
import in.elrerel.mygym.ui.mealsActivity.MealListActivity;
import in.elrerel.mygym.ui.packages.PackagesActivity;
import in.elrerel.mygym.ui.services.ServicesActivity;
import in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Its type depends on mode: PeopleAdapter for 0 and 3, RecyclerAdapter for 1 and 2,
     * TemplateAdapter for 6, and an activity for 4, 5, 7 and any other value.
     */
    public final Object target;

    /**
     * The item acted on: a model object for modes 0 to 3 and 6, or a Firestore document id string
     * for modes 4, 5, 7 and the default branch.
     */
    public final Object payload;

    /**
     * Adapter row of the item, passed on unchanged to the callback or to DeleteResultHandler.
     */
    public final int position;
    /**
     * Any value other than 0 to 7 falls into the workout-plan delete branch.
     */
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        ResultLiveData liveData = null;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                // Member removal is not done here; the adapter's listener must be a
                // PlanActionCallback, which receives onDelete.
                PeopleAdapter adapter = (PeopleAdapter) target;
                Member member = (Member) payload;
                PlanActionCallback listener = (PlanActionCallback) adapter.listener;
                listener.onDelete(position, member);
                break;
            case 1:
                RecyclerAdapter adapter_ = (RecyclerAdapter) target;
                PackageModel model = (PackageModel) payload;
                PackagesPresenter presenter = (PackagesPresenter) adapter_.listener;
                PackagesActivity activity = (PackagesActivity) presenter;
                // Packages sit in a top-level packages collection keyed by package id. A single
                // CompleteListener reports both success and failure into result1.
                GymRepository session1 = GymAppManager.getSharedClient();
                ResultLiveData result1 = new ResultLiveData();
                session1.firestore.collection("packages").document(model.getPackageid()).delete()
                        .addOnCompleteListener(new CompleteListener(result1, 2));
                DeleteResultHandler adapterHandler_1 = new DeleteResultHandler(position, 6, activity);
                result1.observe(activity, new KindAdapter(adapterHandler_1, 0));
                break;
            case 2:
                RecyclerAdapter mode_1 = (RecyclerAdapter) target;
                GymService message = (GymService) payload;
                ServiceActionListener model_ = (ServiceActionListener) mode_1.listener;
                ServicesActivity activity_ = (ServicesActivity) model_;
                // Same flow as the package branch, but on the top-level services collection keyed
                // by service id.
                GymRepository session2 = GymAppManager.getSharedClient();
                ResultLiveData result2 = new ResultLiveData();
                session2.firestore.collection("services").document(message.getServiceId()).delete()
                        .addOnCompleteListener(new CompleteListener(result2, 1));
                DeleteResultHandler handler = new DeleteResultHandler(position, 7, activity_);
                result2.observe(activity_, new KindAdapter(handler, 1));
                break;
            case 3:
                PeopleAdapter mode_2 = (PeopleAdapter) target;
                Trainer model_1 = (Trainer) payload;
                // Trainer deletion is likewise handed off, here to the adapter's listener cast to
                // ServiceManager.
                ServiceManager listener_ = (ServiceManager) mode_2.listener;
                listener_.onDeleteTrainer(model_1, position);
                break;
            case 4:
                DietPlanActivity activity_1 = (DietPlanActivity) target;
                String message_ = (String) payload;
                int nextComplete = DietPlanActivity.requestCode;
                Integer nextTask = Integer.valueOf(position);
                nextTask.intValue();
                GymRepository session4 = GymAppManager.getSharedClient();
                ResultLiveData result4 = new ResultLiveData();
                // Diet plans sit under gymowners/{velbeVanId}/DietPlan/{payload}. Unlike modes 1
                // and 2, success goes through PlanQueryHandler and failure goes straight to
                // ErrorForwarder, and both end up in result4.
                DocumentReference reference = session4.firestore.collection("gymowners").document(session4.velbeVanId).collection("DietPlan")
                        .document(message_);
                Task task = reference.delete();
                PlanQueryHandler callback4 = new PlanQueryHandler(result4, 10);
                task.addOnSuccessListener(new SuccessListener(callback4, 28)).addOnFailureListener(new ErrorForwarder(result4, 21));
                DeleteResultHandler adapter_5 = new DeleteResultHandler(position, 0, activity_1);
                result4.observe(activity_1, new KindAdapter(adapter_5, 5));
                break;
            case 5:
                ExerciseListActivity activity_2 = (ExerciseListActivity) target;
                String nextHasMessage = (String) payload;
                DateHelper dateHelper = ExerciseListActivity.dateHelper;
                // Exercises are nested under the activity's current workout plan, at
                // gymowners/{velbeVanId}/workout/{planId}/exercise/{payload}. The activity's
                // workoutPlan must therefore be set before this dialog is confirmed.
                WorkoutPlanModel code_ = activity_2.workoutPlan;
                String planId = code_.getWorkoutPlanId();
                GymRepository session5 = GymAppManager.getSharedClient();
                ResultLiveData result5 = new ResultLiveData();
                Task task5 = session5.firestore.collection("gymowners").document(session5.velbeVanId).collection("workout")
                        .document(planId).collection("exercise").document(nextHasMessage).delete();
                PlanQueryHandler callback5 = new PlanQueryHandler(result5, 11);
                task5.addOnSuccessListener(new SuccessListener(callback5, 26)).addOnFailureListener(new ErrorForwarder(result5, 19));
                DeleteResultHandler adapter_3 = new DeleteResultHandler(position, 1, activity_2);
                result5.observe(activity_2, new KindAdapter(adapter_3, 9));
                break;
            case 6:
                // No delete happens in this branch; the click is only reported to the template
                // adapter's callback.
                TemplateAdapter templateAdapter = (TemplateAdapter) target;
                TemplateModel nextFailure_ = (TemplateModel) payload;
                TemplateCallback callback = templateAdapter.callback;
                callback.onItemClick(position, nextFailure_);
                break;
            case 7:
                MealListActivity dateHelper_1 = (MealListActivity) target;
                String planId_ = (String) payload;
                DateHelper code__ = MealListActivity.dateHelper;
                // Meals are nested under the activity's diet plan, at
                // gymowners/{velbeVanId}/DietPlan/{dietPlanId}/meals/{payload}, so dietPlan must
                // be set on the activity.
                DietPlanModel callback_ = dateHelper_1.dietPlan;
                String calls = callback_.getDietPlanId();
                GymRepository session7 = GymAppManager.getSharedClient();
                // The delete is issued only when the shared client exists.
                if (session7 != null) {
                    liveData = new ResultLiveData();
                    Task task7 = session7.firestore.collection("gymowners").document(session7.velbeVanId).collection("DietPlan")
                            .document(calls).collection("meals").document(planId_).delete();
                    PlanQueryHandler callback7 = new PlanQueryHandler(liveData, 12);
                    task7.addOnSuccessListener(new SuccessListener(callback7, 21)).addOnFailureListener(new ErrorForwarder(liveData, 16));
                }
                DeleteResultHandler adapter_6 = new DeleteResultHandler(position, 5, dateHelper_1);
                liveData.observe(dateHelper_1, new KindAdapter(adapter_6, 25));
                break;
            default:
                // Deletes a whole workout plan document at
                // gymowners/{velbeVanId}/workout/{payload}.
                WorkoutPlanActivity plansHelper_1 = (WorkoutPlanActivity) target;
                String plansHelper = (String) payload;
                int template = WorkoutPlanActivity.requestCode;
                Integer plans_ = Integer.valueOf(position);
                plans_.intValue();
                GymRepository session8 = GymAppManager.getSharedClient();
                ResultLiveData result8 = new ResultLiveData();
                DocumentReference reference8 = session8.firestore.collection("gymowners").document(session8.velbeVanId).collection("workout")
                        .document(plansHelper);
                Task task8 = reference8.delete();
                PlanQueryHandler callback8 = new PlanQueryHandler(result8, 14);
                task8.addOnSuccessListener(new SuccessListener(callback8, 27)).addOnFailureListener(new ErrorForwarder(result8, 20));
                DeleteResultHandler adapter_8 = new DeleteResultHandler(position, 8, plansHelper_1);
                result8.observe(plansHelper_1, new KindAdapter(adapter_8, 5));
                break;
        }
    }

    /**
     * kind is stored as mode; the caller must pair it with the target and payload types that
     * branch casts to.
     */
    public DialogClickListener(Object target,
                               Object payload,
                               int position,
                               int kind) {
        this.mode = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }
}
