package in.elrerel.mygym.ui.subscription;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gym.callbacks.PlanQueryHandler;
import app.gym.callbacks.SuccessListener;
import app.model.VelbeVan;
import app.model2.RazorpayOrderResponse;
import app.model2.SubscriptionTypeModel;
import app.result.ResultLiveData;
import app.subscription.DialogClickListener;
import app.subscription.PaymentStatusCallback;
import app.subscription.PurchaseClickListener;

import in.elrerel.mygym.baseclass.BaseActivity;
import in.elrerel.quarinix.R;

import prisavio.IncludedListBinding;

import workoutplan.GymAppManager;

/**
 * Subscription plans and the buy button (PurchaseClickListener 0; 1 mails support). No order
 * service is reachable here, so an order is never created: the purchase stays unpaid and the
 * expiry date is left as it is.
 */
public class PurchaseSubscriptionActivity extends BaseActivity {

    /** The screen's binding: the included plan list. */
    public static final class Binding {
        public IncludedListBinding includedLayout;
    }

    public final Binding binding = new Binding();
    public SubscriptionTypeModel selectedSubscriptionType;
    public RazorpayOrderResponse razorpayOrder;
    public VelbeVan velbeVan;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_subscription);
        velbeVan = GymAppManager.getSharedClient().velbeVan;
        binding.includedLayout = new IncludedListBinding(findViewById(R.id.recyclerView));
        ((RecyclerView) binding.includedLayout.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        findViewById(R.id.buyButton).setOnClickListener(new PurchaseClickListener(this, 0));
        findViewById(R.id.supportButton).setOnClickListener(new PurchaseClickListener(this, 1));
        ResultLiveData plans = new ResultLiveData();
        plans.observe(this, new PaymentStatusCallback(this, 1));
        showDialog(getString(R.string.please_wait));
        GymAppManager.getSharedClient().firestore.collection("subscriptions").get()
                .addOnSuccessListener(new SuccessListener(new PlanQueryHandler(plans, 16), 1))
                .addOnFailureListener(plans::postError);
    }

    /**
     * Asks for a payment order. No order service answers here, so the order callback gets none and
     * tells the user; nothing is paid.
     */
    public final void startPayment() {
        showDialog(getString(R.string.please_wait));
        ResultLiveData order = new ResultLiveData();
        order.observe(this, new PaymentStatusCallback(this, 0));
        order.postValue(null);
    }

    public final void showResultDialog(String message, String title) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle(title).setMessage(message)
                .setPositiveButton(getString(R.string.str_ok), new DialogClickListener(this, 1)).create().show();
    }
}
