/*
 * Describes one subscription plan with its pricing, length, description and currency, plus a
 * selection flag.
 */
package app.model2

import com.google.firebase.firestore.Exclude

/**
 * Every property has a default, giving a no-argument constructor; prices appear as original,
 * discounted, per-month and dollar amounts.
 */
data class SubscriptionTypeModel(
    var type: String = "",
    var name: String = "",
    var amountAfterDiscount: Double = 0.0,
    var discountInPercentage: Int = 0,
    var originalAmount: Double = 0.0,
    var id: String = "",
    var pricePerMonth: Double = 0.0,
    var planForMonths: Int = 0,
    var desc : String = "",
    var currency: String = "",
    var currencySymbol: String = "",
    @Exclude
    var isSelected: Boolean = false,
    var amountInDollar : Double = 0.0
)
