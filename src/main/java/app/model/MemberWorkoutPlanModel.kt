/*
 * Holds a named workout plan that maps each key to a list of exercise strings.
 */
package app.model

import java.io.Serializable

data class MemberWorkoutPlanModel(
    var workoutPlanName: String = "",
    var exercisePlanMap: Map<String, List<String>> = mutableMapOf(),
) : Serializable
