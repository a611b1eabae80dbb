/*
 * Serializable pair of a diet plan's name and id.
 */
package app.model

import java.io.Serializable

data class DietPlanModel(
    var dietPlanName: String,
    var dietPlanId: String
) : Serializable {
    /**
     * Empty-string defaults allow construction with no arguments.
     */
    constructor() : this("","")
}
