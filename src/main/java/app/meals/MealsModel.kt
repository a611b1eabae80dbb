/*
 * Serializable meal: name, food items, id and diet plan id.
 */
package app.meals

import java.io.Serializable

data class MealsModel(
    var name: String,
    var foodItems: List<String>,
    var id: String = ""
) : Serializable {
    var dietPlanId = ""

    constructor() : this("", ArrayList(), "")
}
