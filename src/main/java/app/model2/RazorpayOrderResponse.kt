package app.model2

import app.billing.OrderNotes

/**
 * A payment order as the order service returns it.
 */
data class RazorpayOrderResponse (
    var id : String? = null,
    var amount : Double = 0.0,
    var currency : String? = null,
    var notes : OrderNotes? = null
)
