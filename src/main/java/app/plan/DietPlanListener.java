package app.plan;

/** The diet plan list screen (PlanListAdapter type 0). */
public interface DietPlanListener {
}
