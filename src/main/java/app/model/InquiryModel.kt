/*
 * Holds one inquiry's contact details, date and comment as mutable strings, each empty by default.
 */
package app.model

import java.io.Serializable

data class InquiryModel(
    var name: String = "",
    var phoneNo: String = "",
    var email: String = "",
    var countryCode: String = "",
    var id: String = "",
    var inquiryDate: String = "",
    var comment: String = "",
) : Serializable
