/*
 * Stores one dated set of body measurements as strings, each empty by default.
 */
package app.model

import java.io.Serializable

data class MemberMeasurement(
    var date: String = "",
    var height: String = "",
    var weight: String = "",
    var chest: String = "",
    var biceps: String = "",
    var thighs: String = "",
    var waist: String = "",
) : Serializable
