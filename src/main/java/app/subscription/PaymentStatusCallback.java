/*
 * Handles two observed results on the subscription purchase screen, chosen by the callback type.
 * For type 0 the value is an order: its notes get the order's own id, it is stored on the
 * activity, and it is turned into checkout options (name, description, currency, amount, order id,
 * prefilled email and phone) before the checkout opens. For other types the value is a Resource.
 * Its status, mapped through PaymentStatusTable, either installs a PlanListAdapter for the loaded
 * plans or shows the error in a toast. The progress dialog is dismissed on an opened checkout, on
 * a caught error, on a null order and for every Resource.
 */
package app.subscription;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.razorpay.Checkout;
import in.elrerel.quarinix.R;

import in.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity;

import java.util.ArrayList;
import java.util.List;

import enums.OrdinalArrays;

import org.json.JSONObject;

import app.common.CommonUtils;
import app.billing.OrderNotes;
import app.model2.RazorpayOrderResponse;
import app.model2.SubscriptionTypeModel;
import prisavio.IncludedListBinding;
import app.plan.PlanListAdapter;
import app.result.Resource;

public final class PaymentStatusCallback implements Observer {
    // 0: order created, otherwise: subscription plans loaded
    public final int callbackType;
    public final PurchaseSubscriptionActivity activity;

    @Override
    public final void onChanged(Object obj)  {
        PurchaseSubscriptionActivity subscriptionActivity = this.activity;
        switch (this.callbackType) {
            case 0: {
                RazorpayOrderResponse order = (RazorpayOrderResponse) obj;
                if (order != null) {
                    order.getNotes().setRazorpayOrderId(order.getId());
                    subscriptionActivity.razorpayOrder = order;
                    Checkout checkout = new Checkout();
                    checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
                    try {
                        JSONObject options = new JSONObject();
                        options.put("name", subscriptionActivity.getString(R.string.app_name));
                        // Options are read back from the activity's stored order rather than the
                        // local one; each read is null-checked and puts null if the order is
                        // missing.
                        RazorpayOrderResponse currentOrder = subscriptionActivity.razorpayOrder;
                        OrderNotes notes;
                        String subscriptionName;
                        if (currentOrder != null && (notes = currentOrder.getNotes()) != null) {
                            subscriptionName = notes.getSubscriptionName();
                        } else {
                            subscriptionName = null;
                        }
                        options.put("description", subscriptionName);
                        RazorpayOrderResponse currencyOrder = subscriptionActivity.razorpayOrder;
                        options.put("currency", currencyOrder != null ? currencyOrder.getCurrency() : null);
                        RazorpayOrderResponse amountOrder = subscriptionActivity.razorpayOrder;
                        options.put("amount", amountOrder != null ? Double.valueOf(amountOrder.getAmount()) : null);
                        RazorpayOrderResponse idOrder = subscriptionActivity.razorpayOrder;
                        options.put("order_id", idOrder != null ? idOrder.getId() : null);
                        JSONObject prefill = new JSONObject();
                        prefill.put("email", subscriptionActivity.velbeVan.getEmail());
                        prefill.put("contact", subscriptionActivity.velbeVan.getPhone());
                        options.put("prefill", prefill);
                        // The dialog is closed just before checkout opens, and again in the catch,
                        // so a failure while building options or opening checkout still clears it.
                        subscriptionActivity.dismissDialog();
                        checkout.open(subscriptionActivity, options);
                    } catch (Exception e) {
                        subscriptionActivity.dismissDialog();
                        e.printStackTrace();
                        Toast.makeText(subscriptionActivity, subscriptionActivity.getString(in.elrerel.quarinix.R.string.global_err_msz), 1).show();
                    }
                } else {
                    subscriptionActivity.dismissDialog();
                    Toast.makeText(subscriptionActivity, subscriptionActivity.getString(in.elrerel.quarinix.R.string.global_err_msz), 1).show();
                }
                return;
            }
            default:
                break;
        }

        Resource resource = (Resource) obj;
        subscriptionActivity.dismissDialog();
        // A null resource leaves status at 0, which skips the switch, so only the dialog is
        // dismissed.
        int status = 0;
        if (resource != null)    {
            status = resource.status;
        }

        if (status != 0)    {
            // Status ordinals other than 1 and 2 map to 0 in the table and match no case.
            switch (PaymentStatusTable.statusIndexes[OrdinalArrays.ordinal(status)])  {
                case 1:
                    // When the country code is "in" the plans are shown unchanged; elsewhere each
                    // plan's discounted amount is multiplied by 4.2 in place before the adapter
                    // receives the list.
                    if (CommonUtils.areEqual(CommonUtils.getCountryCode(subscriptionActivity), "in"))   {
                    } else    {
                        List subscriptions = (List) resource.data;
                        if (subscriptions != null) {
                            int size = subscriptions.size();
                            ArrayList results = new ArrayList<>(size);
                            for (SubscriptionTypeModel plan : (List<SubscriptionTypeModel>) subscriptions) {
                                plan.setAmountAfterDiscount(plan.getAmountAfterDiscount() * 4.2D);
                                results.add(kotlin.Unit.INSTANCE);
                            }
                        }
                    }

                    ((RecyclerView) ((IncludedListBinding) (subscriptionActivity.binding).includedLayout).recyclerView).setAdapter(new PlanListAdapter(subscriptionActivity, (List) resource.data, subscriptionActivity));

                    break;
                case 2:
                    // The error is prefixed with an empty string, so a null error shows as the
                    // text null instead of failing.
                    Toast.makeText(
                            subscriptionActivity, "" + resource.error, 1).show();
                    return;
            }
        }


    }

    public PaymentStatusCallback(PurchaseSubscriptionActivity activity, int callbackType)   {
        super();
        this.callbackType = callbackType;
        this.activity = activity;
    }
}
