package app.workout;

/** The workout plan list screen (PlanListAdapter type 2). */
public interface WorkoutPlanListener {
}
