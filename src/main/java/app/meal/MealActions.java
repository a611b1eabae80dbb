package app.meal;

/** The meal list screen as the meal rows' delete/open handler sees it. */
public interface MealActions {
}
