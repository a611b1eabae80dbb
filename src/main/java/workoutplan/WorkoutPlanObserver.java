/*
 * Two observers of the member workout plan screen share this class. $id 0 receives the list of
 * workout plans and fills the plan spinner; any other $id receives the exercises of a plan, fills
 * the exercise list and sets which exercises the adapter holds as selections. Both ignore a null
 * resource and act only when the status, mapped through their switch map, equals 1. The exercise
 * path reads tempWorkoutPlan, rallaTo and adapter from the activity, so tempWorkoutPlan must be
 * set before exercises arrive, or UninitializedPropertyAccessException is thrown.
 */
package workoutplan;

import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import app.model.ExerciseModel;
import app.model.MemberWorkoutPlanModel;
import app.model.WorkoutPlanModel;

import in.elrerel.mygym.ui.memberworkoutplan.MemberWorkoutPlan;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.gym.handlers.PlanAdapter;
import app.binding3.RecyclerContainerBinding;
import app.result.Resource;
import enums.OrdinalArrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WorkoutPlanObserver extends Lambda implements Function1 {
    public final int $id;
    public final MemberWorkoutPlan plan;

    public WorkoutPlanObserver(MemberWorkoutPlan memberWorkoutPlan, int i) {
        super(1);
        this.$id = i;
        this.plan = memberWorkoutPlan;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$id) {
            case 0:
                // A non-Resource argument throws ClassCastException at this cast.
                onResource((Resource) obj);
                return unit;
            default:
                onResource((Resource) obj);
                return unit;
        }
    }

    public final void onResource(Resource resource) {
        switch (this.$id) {
            case 0:
                showWorkoutPlans(this.plan, resource);
                return;
            default:
                showExercises(this.plan, resource);
                return;
        }
    }

    private void showWorkoutPlans(MemberWorkoutPlan memberWorkoutPlan, Resource resource) {
        if (resource != null) {
            int status = resource.status;
            // WorkoutSwitchMap sets only entry 1 to 1, so only a status whose ordinal is 1 is
            // handled and every other status is ignored.
            if (WorkoutSwitchMap.switchMap[OrdinalArrays.ordinalOf(status)] == 1) {
                // The activity keeps the delivered list; null data fails the checkNotNull that
                // follows.
                memberWorkoutPlan.workoutPlans = (List) resource.data;
                Intrinsics.checkNotNull(memberWorkoutPlan.workoutPlans);
                Iterator it = memberWorkoutPlan.workoutPlans.iterator();
                while (it.hasNext()) {
                    // Names are appended to workoutPlanNames without clearing it first, so each
                    // handled delivery adds its names after whatever the list already holds, in
                    // plan-list order.
                    memberWorkoutPlan.workoutPlanNames.add(((WorkoutPlanModel) it.next()).getWorkoutPlanName());
                }
                // The row layout is given by its raw resource id, and the adapter shows the names
                // collected above.
                ArrayAdapter arrayAdapter = new ArrayAdapter(memberWorkoutPlan, 17367049, memberWorkoutPlan.workoutPlanNames);
                memberWorkoutPlan.getClass();
                AppCompatSpinner appCompatSpinner = memberWorkoutPlan.spinner;
                if (appCompatSpinner != null) {
                    appCompatSpinner.setAdapter(arrayAdapter);
                    MemberWorkoutPlanModel memberWorkoutPlanModel = memberWorkoutPlan.rallaTo;
                    if (memberWorkoutPlanModel != null) {
                        AppCompatSpinner appCompatSpinner2 = memberWorkoutPlan.spinner;
                        if (appCompatSpinner2 != null) {
                            // When rallaTo is set, the spinner starts on its plan name; indexOf
                            // gives -1 if that name is not among the loaded plans.
                            appCompatSpinner2.setSelection(memberWorkoutPlan.workoutPlanNames.indexOf(memberWorkoutPlanModel.getWorkoutPlanName()));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("spinner");
                            throw null;
                        }
                    }
                    AppCompatSpinner appCompatSpinner3 = memberWorkoutPlan.spinner;
                    if (appCompatSpinner3 != null) {
                        // The activity itself receives spinner selections, so it must implement
                        // AdapterView.OnItemSelectedListener.
                        appCompatSpinner3.setOnItemSelectedListener(memberWorkoutPlan);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spinner");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spinner");
                    throw null;
                }
            }
        }
    }

    /**
     * Loads the exercises of the current plan into the list, then chooses the selection map the
     * adapter receives.
     */
    private void showExercises(MemberWorkoutPlan memberWorkoutPlan, Resource resource) {
        if (resource != null) {
            int status = resource.status;
            if (ExerciseSwitchMap.switchMap[OrdinalArrays.ordinalOf(status)] == 1) {
                Object obj = resource.data;
                Intrinsics.checkNotNull(obj);
                // Logs the delivered count under the tag test; data must be a non-null List or the
                // cast and call throw.
                Log.d("test", "onItemSelected: " + ((List) obj).size());
                // The first delivery adopts the list and creates the adapter over it. Later
                // deliveries refill the same list in place and notify the existing adapter, so the
                // RecyclerView keeps one adapter.
                if (memberWorkoutPlan.exercises == null) {
                    memberWorkoutPlan.exercises = (List) resource.data;
                    Intrinsics.checkNotNull(memberWorkoutPlan.exercises);
                    PlanAdapter planAdapter2 = new PlanAdapter(memberWorkoutPlan.exercises, memberWorkoutPlan, 0);
                    memberWorkoutPlan.adapter = planAdapter2;
                    RecyclerContainerBinding recyclerContainerBinding = memberWorkoutPlan.binding;
                    if (recyclerContainerBinding != null) {
                        // binding must be set before the first delivery, otherwise
                        // UninitializedPropertyAccessException is thrown.
                        recyclerContainerBinding.recyclerView.setAdapter(planAdapter2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Clearing before addAll replaces the old exercises rather than adding to
                    // them; for example, three old and five new exercises leave five.
                    memberWorkoutPlan.exercises.clear();
                    List list = memberWorkoutPlan.exercises;
                    if (list != null) {
                        Object obj2 = resource.data;
                        Intrinsics.checkNotNull(obj2);
                        list.addAll((Collection) obj2);
                    }
                    PlanAdapter planAdapter3 = memberWorkoutPlan.adapter;
                    if (planAdapter3 != null) {
                        planAdapter3.notifyDataSetChanged();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                // Without rallaTo, or with rallaTo for another plan, the adapter gets a map built
                // from every exercise; only when rallaTo names the current plan is its stored map
                // used. areEqual treats two null names as equal.
                WorkoutPlanModel workoutPlanModel = memberWorkoutPlan.tempWorkoutPlan;
                if (workoutPlanModel != null) {
                    String workoutPlanName = workoutPlanModel.getWorkoutPlanName();
                    MemberWorkoutPlanModel memberWorkoutPlanModel = memberWorkoutPlan.rallaTo;
                    if (memberWorkoutPlanModel == null) {
                        // Each exercise name maps to its getExercise value in list order. A
                        // repeated name keeps its first position but takes the last value; for
                        // example, [A→x, B→y, A→z] gives {A=z, B=y}.
                        LinkedHashMap exerciseMap = new LinkedHashMap();
                        List list2 = memberWorkoutPlan.exercises;
                        Intrinsics.checkNotNull(list2);
                        Iterator it = list2.iterator();
                        while (it.hasNext()) {
                            ExerciseModel exerciseModel = (ExerciseModel) it.next();
                            exerciseMap.put(exerciseModel.getName(), exerciseModel.getExercise());
                        }
                        PlanAdapter planAdapter4 = memberWorkoutPlan.adapter;
                        if (planAdapter4 != null) {
                            planAdapter4.setSelections(exerciseMap);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else if (Intrinsics.areEqual(workoutPlanName, memberWorkoutPlanModel.getWorkoutPlanName())) {
                        PlanAdapter planAdapter5 = memberWorkoutPlan.adapter;
                        if (planAdapter5 != null) {
                            MemberWorkoutPlanModel memberWorkoutPlanModel2 = memberWorkoutPlan.rallaTo;
                            Intrinsics.checkNotNull(memberWorkoutPlanModel2);
                            // The map kept in rallaTo goes to the adapter, restoring the
                            // selections held for this plan.
                            planAdapter5.setSelections(memberWorkoutPlanModel2.getExercisePlanMap());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                    } else {
                        // rallaTo belongs to a different plan, so its stored map does not fit
                        // these exercises; a map built from every exercise of the current plan is
                        // applied instead.
                        LinkedHashMap exerciseMap2 = new LinkedHashMap();
                        List list3 = memberWorkoutPlan.exercises;
                        Intrinsics.checkNotNull(list3);
                        Iterator it2 = list3.iterator();
                        while (it2.hasNext()) {
                            ExerciseModel exerciseModel2 = (ExerciseModel) it2.next();
                            exerciseMap2.put(exerciseModel2.getName(), exerciseModel2.getExercise());
                        }
                        PlanAdapter planAdapter6 = memberWorkoutPlan.adapter;
                        if (planAdapter6 != null) {
                            planAdapter6.setSelections(exerciseMap2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        PlanAdapter planAdapter7 = memberWorkoutPlan.adapter;
                        if (planAdapter7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                            throw null;
                        }
                        planAdapter7.setSelections(exerciseMap2);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tempWorkoutPlan");
                    throw null;
                }
            }
        }
    }
}
