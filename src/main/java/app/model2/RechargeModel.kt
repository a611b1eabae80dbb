/*
 * Mutable holder for one recharge order: amount, contact fields, order and payment ids, plan
 * details and completion flag.
 */
package app.model2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class RechargeModel (
    var amount : Double = 0.0,
    var velbeVanId : String = "",
    var velbeVanEmail:String = "",
    var velbeVanPhone:String = "",
    var isCompleted : Boolean = false,
    var issuingDate : String = "",
    var razorpayOrderId : String = "",
    var subscriptionName : String = "",
    var discountInPercentage: Int = 0,
    var planForMonths:Int = 0,
    var razorpayPaymentId : String = "",
    var orderCreatedDate : String = ""
)
