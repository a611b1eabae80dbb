/*
 * Holds a diet plan name and a map from each key to a list of meal strings.
 */
package app.model

import java.io.Serializable

data class SyriToPlanModel(
    var dietPlanName: String = "",
    var mealPlanMap: Map<String, List<String>> = mutableMapOf(),
) : Serializable
