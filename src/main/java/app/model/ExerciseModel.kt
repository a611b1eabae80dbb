/*
 * Serializable named list of exercise strings with an id.
 */
package app.model

import java.io.Serializable

data class ExerciseModel(
    var name: String,
    var exercise: List<String>,
    var id: String = ""
) : Serializable {
    /**
     * Outside the constructor, so equals, hashCode and copy ignore it.
     */
    var workOutPlanId = ""

    constructor() : this("", ArrayList(), "")
}
