/*
 * Declares one order-creation call to the /v1/orders path with a JSON content type, taking an
 * order request and an Authorization string.
 */
package unnamed;

import app.model2.RazorpayOrderRequest;
import app.model2.RazorpayOrderResponse;

import k8.g_2;

import m8.a_2;
import m8.i_2;
import m8.k_2;
import m8.o_2;

public interface OrderService {
    @k_2("content-type: application/json")
    @o_2("/v1/orders")
    g_2<RazorpayOrderResponse> createOrder(@a_2 RazorpayOrderRequest razorpayOrderRequest, @i_2("Authorization") String str);
}
