/*
 * Handles three kinds of click on the add-meal screen, chosen by type: 0 closes the activity, 1
 * checks the form and saves the meal to Firestore, and any other value adds a blank food row.
 * Saving reads the activity's title, list, binding, dietplan, mealViewModel and mealsModel fields,
 * and each one it reaches must already be set or the click throws. A save builds a ResultLiveData,
 * writes the meal under the diet plan's meals collection, then observes that live data with a
 * MealResultHandler. The handler closes the activity on success or shows the error.
 */
package addmeal;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.ActivityAddExerciseBinding;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.KindAdapter;
import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;
import app.handlers.CallbackWrapper;
import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.result.ResultLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import in.elrerel.mygym.ui.addMealActivity.AddMealActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.ErrorReporter;

import workoutplan.GymAppManager;

/**
 * One instance is bound to one screen and one action; type picks the branch in onClick and
 * activity is the screen whose fields it reads and changes.
 */
public final class MealClickListener implements View.OnClickListener {
    public final int type;
    public final AddMealActivity activity;

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final AddMealActivity addMealActivity = this.activity;
        switch (type) {
            case 0: {
                // The activity must not be null; each branch checks this before touching it.
                Intrinsics.checkNotNullParameter(addMealActivity, "this$0");
                addMealActivity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(addMealActivity, "this$0");
                // The title must already be set; a blank title means a new meal is being created.
                String str = addMealActivity.title;
                if (str == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                // A title means an existing meal is being edited.
                final boolean hasTitle = !kotlin.text.StringsKt.isBlank(str);
                List<String> list = addMealActivity.list;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                // Blank rows are dropped, so ["Oats", "  ", "Milk"] gives ["Oats", "Milk"]; the
                // activity's own list is left as it is.
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    if (!kotlin.text.StringsKt.isBlank((String) obj)) {
                        arrayList.add(obj);
                    }
                }
                List foodItems = kotlin.collections.CollectionsKt.toList(arrayList);
                ActivityAddExerciseBinding activityAddExerciseBinding = addMealActivity.binding;
                if (activityAddExerciseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The name is trimmed first, so "  Lunch " becomes "Lunch" and a name of only
                // spaces counts as blank.
                String mealName = kotlin.text.StringsKt.trim((CharSequence) activityAddExerciseBinding.exerciseNameInput.getText().toString()).toString();
                if (kotlin.text.StringsKt.isBlank(mealName)) {
                    ActivityAddExerciseBinding activityAddExerciseBinding2 = addMealActivity.binding;
                    if (activityAddExerciseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // With no valid name, only the field error is shown and nothing is written.
                    activityAddExerciseBinding2.exerciseNameInput.setError("Enter Valid Name");
                } else if (foodItems.size() > 0 && !hasTitle) {
                    // The model gets the trimmed name and filtered items, and the diet plan id is
                    // set on it before the write, so the stored document carries that id too.
                    final MealsModel mealsModel = new MealsModel(mealName, foodItems, "");
                    DietPlanModel dietPlanModel = addMealActivity.dietplan;
                    if (dietPlanModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dietplan");
                        throw null;
                    }
                    mealsModel.setDietPlanId(dietPlanModel.getDietPlanId());
                    MealViewModel mealViewModel = addMealActivity.mealViewModel;
                    if (mealViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mealViewModel");
                        throw null;
                    }
                    DietPlanModel dietPlanModel2 = addMealActivity.dietplan;
                    if (dietPlanModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dietplan");
                        throw null;
                    }
                    String dietPlanId = dietPlanModel2.getDietPlanId();
                    Intrinsics.checkNotNullParameter(dietPlanId, "dietPlanId");
                    // Reading getClass() dereferences dataMediator, so a null field fails here
                    // before any write.
                    mealViewModel.dataMediator.getClass();
                    // If there is no shared client, liveData stays null and the checkNotNull below
                    // throws, so no save runs without a repository.
                    GymRepository repository = GymAppManager.getSharedClient();
                    ResultLiveData liveData = null;
                    if (repository != null) {
                        ResultLiveData liveData2 = new ResultLiveData();
                        // The document path is
                        // gymowners/{velbeVanId}/DietPlan/{dietPlanId}/meals/{new id}. document()
                        // with no argument creates a fresh id locally, and that id is set on the
                        // model before set(), so the stored meal contains its own id.
                        DocumentReference reference = repository.firestoreDb.collection("gymowners").document(repository.velbeVanId)
                                .collection("DietPlan").document(dietPlanId).collection("meals").document();
                        Intrinsics.checkNotNullExpressionValue(reference, "fireStoreDatabase.collec\u2026)\n            .document()");
                        String id = reference.getId();
                        Intrinsics.checkNotNullExpressionValue(id, "ref.id");
                        mealsModel.setId(id);
                        Task task = reference.set(mealsModel);
                        // The success listener wraps a CallbackWrapper built with liveData2 and
                        // the model, and ErrorReporter is handed the same liveData2, so both
                        // outcomes of the task are tied to it.
                        CallbackWrapper callbackWrapper = new CallbackWrapper(2, liveData2, mealsModel);
                        ErrorReporter.attachFailureListener(liveData2, 13, task.addOnSuccessListener(new SuccessListener(callbackWrapper, 11)));
                        liveData = liveData2;
                    }
                    Intrinsics.checkNotNull(liveData);
                    // The activity is the lifecycle owner, so results are delivered only while the
                    // screen is active; handler type 0 finishes the screen on success.
                    liveData.observe(addMealActivity, new KindAdapter(new MealResultHandler(addMealActivity, 0), 4));
                } else {
                    // This point is reached either with no items and no title, which only shows a
                    // toast, or with a title, which edits the loaded meal.
                    if (!hasTitle) {
                        Toast.makeText(addMealActivity, "Please Enter food item.", 0).show();
                        return;
                    }
                    // In the edit path the loaded mealsModel is changed in place with the new name
                    // and items, even when the item list is empty, and is then written back.
                    MealsModel mealsModel2 = addMealActivity.mealsModel;
                    if (mealsModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mealsModel");
                        throw null;
                    }
                    mealsModel2.setName(mealName);
                    MealsModel mealsModel3 = addMealActivity.mealsModel;
                    if (mealsModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mealsModel");
                        throw null;
                    }
                    mealsModel3.setFoodItems(foodItems);
                    MealViewModel mealViewModel2 = addMealActivity.mealViewModel;
                    if (mealViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mealViewModel");
                        throw null;
                    }
                    DietPlanModel dietPlanModel3 = addMealActivity.dietplan;
                    if (dietPlanModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dietplan");
                        throw null;
                    }
                    String dietPlanId2 = dietPlanModel3.getDietPlanId();
                    MealsModel mealsModel4 = addMealActivity.mealsModel;
                    if (mealsModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mealsModel");
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(dietPlanId2, "dietPlanId");
                    mealViewModel2.dataMediator.getClass();
                    GymRepository repository2 = GymAppManager.getSharedClient();
                    ResultLiveData liveData3 = null;
                    if (repository2 != null) {
                        ResultLiveData liveData4 = new ResultLiveData();
                        // The document id is taken from the existing model, so set() replaces the
                        // stored meal instead of adding a new one.
                        DocumentReference reference2 = repository2.firestoreDb.collection("gymowners").document(repository2.velbeVanId)
                                .collection("DietPlan").document(dietPlanId2).collection("meals")
                                .document(mealsModel4.getId());
                        Intrinsics.checkNotNullExpressionValue(reference2, "fireStoreDatabase.collec\u2026 .document(mealsModel.id)");
                        Task task2 = reference2.set(mealsModel4);
                        // The success result goes through a PlanQueryHandler bound to liveData4,
                        // and failures go to the same live data through ErrorReporter.
                        PlanQueryHandler resultCallback = new PlanQueryHandler(liveData4, 15);
                        ErrorReporter.attachFailureListener(liveData4, 26, task2.addOnSuccessListener(new SuccessListener(resultCallback, 25)));
                        liveData3 = liveData4;
                    }
                    Intrinsics.checkNotNull(liveData3);
                    liveData3.observe(addMealActivity, new KindAdapter(new MealResultHandler(addMealActivity, 1), 4));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(addMealActivity, "this$0");
                // A blank row is added and the adapter is told of one insert at the end; with
                // three rows after the add, position 2 is reported.
                List<String> list2 = addMealActivity.list;
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                list2.add("");
                RecyclerView.Adapter adapter = addMealActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                List<String> list3 = addMealActivity.list;
                if (list3 != null) {
                    adapter.notifyItemInserted(list3.size() - 1);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
            }
        }
    }

    public MealClickListener(AddMealActivity addMealActivity, int type) {
        this.type = type;
        this.activity = addMealActivity;
    }
}
