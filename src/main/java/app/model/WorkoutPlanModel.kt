/*
 * A serializable workout plan's name and id, both settable, with a no-argument constructor as
 * well.
 */
package app.model

import java.io.Serializable

data class WorkoutPlanModel(
    var workoutPlanName: String,
    var workoutPlanId: String
) : Serializable {
    constructor() : this("", "")
}
