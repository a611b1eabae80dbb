package app.meal;

/** The meal list screen (PlanListAdapter type 1). */
public interface MealListener {
}
