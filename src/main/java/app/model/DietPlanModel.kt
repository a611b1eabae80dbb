package app.model

import java.io.Serializable

data class DietPlanModel(
    val dietPlanName: String,
    val dietPlanId: String
) : Serializable {
    /**
     * Gives a no-argument constructor; both fields stay empty strings for good.
     */
    constructor() : this("","")
}
