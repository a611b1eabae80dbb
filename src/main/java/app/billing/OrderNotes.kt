package app.billing

/**
 * Notes carried on a payment order: the plan bought and, once created, the order's id.
 */
data class OrderNotes (
    var subscriptionName : String? = null,
    var razorpayOrderId : String? = null
)
