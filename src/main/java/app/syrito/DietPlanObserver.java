/*
 * Turns Resource updates into screen state for the SyriToPlan activity, reading and writing that
 * activity's fields directly. Kind 0 stores a loaded list of diet plans, rebuilds the list of
 * their names and binds it to the spinner, preselecting the name from an existing SyriToPlanModel.
 * Any other kind loads meals into a PlanAdapter on the recycler view, then decides which food
 * items start out selected. A null resource, or one whose status does not map to ordinal 1,
 * changes nothing. The meal branch needs tempDietPlan, binding and, on later loads, adapter
 * already set, or it throws UninitializedPropertyAccessException.
 */
package app.syrito;

import android.util.Log;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import enums.OrdinalArrays;

import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.model.SyriToPlanModel;
import app.result.Resource;
import app.gym.handlers.PlanAdapter;
import app.binding3.RecyclerContainerBinding;

import in.elrerel.mygym.ui.syriToPlan.SyriToPlan;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DietPlanObserver extends Lambda implements Function1 {
    /**
     * 0 picks the diet-plan branch of onResult, and any other value picks the meal branch.
     */
    public final int kind;
    public final SyriToPlan activity;

    @Override
    public final Object invoke(final Object o10) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        if (kind != 0) {
            this.onResult((Resource) o10);
            return unit;
        } else {
            this.onResult((Resource) o10);
            return unit;
        }
    }

    public final void onResult(final Resource resource) {
        int kind = this.kind;
        final SyriToPlan activity = this.activity;
        switch (kind) {
            case 0:
                // Fills the spinner with the names of the loaded diet plans
                if (resource != null) {
                    int status = resource.status;
                    // Only ordinal 1 is handled. Every other status falls to the empty default.
                    switch (OrdinalArrays.ordinal(status)) {
                        case 1:
                            boolean z10 = true;
                            // Logs true only while no diet plans have been stored yet, which marks
                            // the first load.
                            Log.d("test", "loadDietPlans: " + (activity.dietPlans == null ? z10 : false) + " ");
                            // Unchecked cast: data is assumed to be a List of DietPlanModel. The
                            // checkNotNull below throws if it is null.
                            activity.dietPlans = (List<DietPlanModel>) resource.data;
                            ArrayList<String> arrayList = activity.dietPlanNames;
                            // Cleared before refilling so repeated loads don't pile up names. Each
                            // name's index then equals its plan's index in dietPlans.
                            arrayList.clear();
                            List<DietPlanModel> diets2 = activity.dietPlans;
                            Intrinsics.checkNotNull(diets2);
                            for (DietPlanModel dietPlanModel : diets2) {
                                arrayList.add(dietPlanModel.getDietPlanName());
                            }
                            // Built with a fresh adapter over the reused name list on every load.
                            ArrayAdapter arrayAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_dropdown_item, arrayList);
                            AppCompatSpinner spinner = activity.spinner;
                            if (spinner == null) {
                                // The helper always throws, so the following throw null is never
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            spinner.setAdapter(arrayAdapter);
                            // When a SyriToPlanModel is present, selects the spinner entry whose
                            // text equals its diet plan name.
                            SyriToPlanModel syriToPlanModel = activity.syriToPlan;
                            if (syriToPlanModel != null) {
                                AppCompatSpinner spinner2 = activity.spinner;
                                if (spinner2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("spinner");
                                    throw null;
                                }
                                spinner2.setSelection(arrayList.indexOf(syriToPlanModel.getDietPlanName()));
                            }
                            AppCompatSpinner spinner3 = activity.spinner;
                            if (spinner3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("spinner");
                                throw null;
                            }
                            // The activity itself gets the selection events, attached only after
                            // the adapter and selection are in place.
                            spinner3.setOnItemSelectedListener(activity);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                // Shows the loaded meals and selects their food items
                if (resource != null) {
                    int status = resource.status;
                    switch (OrdinalArrays.ordinal(status)) {
                        case 1:
                            // On the first load the adapter is created over the loaded list and
                            // attached. Later loads refill the same list object given to the
                            // adapter and call notifyDataSetChanged rather than building a new
                            // adapter.
                            List<MealsModel> list = activity.meals;
                            if (list == null) {
                                List<MealsModel> mealList = (List<MealsModel>) resource.data;
                                activity.meals = mealList;
                                Intrinsics.checkNotNull(mealList);
                                PlanAdapter adapter = new PlanAdapter(mealList, activity, 1);
                                activity.adapter = adapter;
                                RecyclerContainerBinding binding = activity.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding.recyclerView.setAdapter(adapter);
                            } else {
                                // If the new data is null, the list stays empty after this clear.
                                list.clear();
                                Object object = resource.data;
                                if (object != null) {
                                    List<MealsModel> mealList = activity.meals;
                                    if (mealList != null) {
                                        mealList.addAll((List<MealsModel>) object);
                                    }
                                }
                                PlanAdapter planAdapter = activity.adapter;
                                if (planAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                planAdapter.notifyDataSetChanged();
                            }
                            // tempDietPlan must be set before meal results arrive, otherwise this
                            // throws.
                            DietPlanModel dietPlanModel = activity.tempDietPlan;
                            if (dietPlanModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("tempDietPlan");
                                throw null;
                            }
                            String dietPlanName = dietPlanModel.getDietPlanName();
                            // Three cases choose the initial selections. With no SyriToPlanModel,
                            // every food item of every meal is selected. With one for the same
                            // plan name, its saved map is restored. With one for another plan,
                            // every item is selected again. For example, tempDietPlan "Keto" with
                            // a saved plan "Keto" restores the saved choices, while a saved plan
                            // "Vegan" selects everything.
                            SyriToPlanModel syriToPlanModel2 = activity.syriToPlan;
                            if (syriToPlanModel2 == null) {
                                // LinkedHashMap keeps the meals' order. If two meals share a name,
                                // the later one's food items replace the earlier one's.
                                Map map = new LinkedHashMap();
                                List<MealsModel> mealList2 = activity.meals;
                                Intrinsics.checkNotNull(mealList2);
                                for (MealsModel mealsModel : mealList2) {
                                    map.put(mealsModel.getName(), mealsModel.getFoodItems());
                                }
                                PlanAdapter adap = activity.adapter;
                                if (adap == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adap.setSelections(map);
                            } else if (Intrinsics.areEqual(dietPlanName, syriToPlanModel2.getDietPlanName())) {
                                PlanAdapter planAdapter = activity.adapter;
                                if (planAdapter == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                SyriToPlanModel syriToPlanModel3 = activity.syriToPlan;
                                Intrinsics.checkNotNull(syriToPlanModel3);
                                planAdapter.setSelections(syriToPlanModel3.getMealPlanMap());
                            } else {
                                Map map = new LinkedHashMap();
                                List<MealsModel> meals = activity.meals;
                                Intrinsics.checkNotNull(meals);
                                for (MealsModel mealsModel : meals) {
                                    map.put(mealsModel.getName(), mealsModel.getFoodItems());
                                }
                                PlanAdapter adap = activity.adapter;
                                if (adap == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adap.setSelections(map);

                                PlanAdapter adap2 = activity.adapter;
                                if (adap2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                    throw null;
                                }
                                adap2.setSelections(map);
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    public DietPlanObserver(final SyriToPlan activity, final int kind) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }
}
