/*
 * Lets a user change how much a member has paid for one service plan. onCreate reads the Member,
 * its ReminderModel and the MemberService from the intent, fills in the plan name, total, paid
 * amount and due, and attaches UpdateServiceClickListener to the action and back buttons.
 * updatePaidAmount checks the entered amount against the plan total, shifts the member's running
 * paid and due totals by the change in this plan's due, stores the plan's new paid amount, then
 * writes member and plan to Firestore in one batch and observes the result. showErrorMessage is
 * the shared error path: it hides the loader and keyboard and shows a Snackbar.
 */
package in.elrerel.mygym.ui.updatememberservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.activity.observers.ActivityResultObserver;
import app.gym.callbacks.GymActionHandler;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.MemberBatchWriter2;
import app.gym.callbacks.StatusFailureListener2;
import app.gym.callbacks.SuccessListener;
import app.quarinix.ui.AppHelper;
import app.model.Member;
import app.model.MemberService;
import app.model.ReminderModel;
import app.result.ResultLiveData;
import app.updateservice.UpdateServiceClickListener;
import app.updateservice.UpdateServiceDataViewModel;

import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import androidx.lifecycle.ViewModelProvider;

import in.elrerel.quarinix.R;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;

import workoutplan.GymAppManager;
import workoutplan.ViewModelFactory;

public class UpdateMemberServiceActivtiy extends AppCompatActivity {
    /**
     * member and memberServicePlan are set once in onCreate and then changed in place by
     * updatePaidAmount before being written.
     */
    public Member member;
    public MemberService memberServicePlan;
    public UpdateServiceDataViewModel viewModel;
    public AppCompatTextView
            planNameTextView,
            planAmountTextView,
            dueAmountTextView;
    public AppCompatEditText paidAmountEditText;
    public AppHelper loadingHelper;
    public RelativeLayout loaderLayout;
    public RotateLoading progressBar;
    public LinearLayout mainLayout;

    /**
     * Static, so it takes the activity explicitly, reading its edit text and changing
     * activity.member and activity.memberServicePlan. The old paid amount comes from
     * memberServicePlan, so that plan must still hold its pre-update values when this runs.
     */
    public static void updatePaidAmount(UpdateMemberServiceActivtiy activity,
                                        MemberService memberServicePlan) {
        String paidAmount = activity.paidAmountEditText.getText().toString();
        // Only empty text is rejected here; non-numeric or out-of-int-range text reaches
        // Integer.parseInt below, which throws NumberFormatException.
        if (paidAmount.length() == 0) {
            activity.showErrorMessage(activity.mainLayout,
                    "Invalid Paid Amount.");
            return;
        }
        // A paid amount equal to the total passes and gives a current due of zero; anything above
        // the total goes to the error branch and nothing is changed.
        if (Integer.parseInt(memberServicePlan.getTamount()) >=
                Integer.parseInt(paidAmount)) {
            String earlierPlanDue = Integer.toString(
                    Integer.parseInt(memberServicePlan.getTamount())
                            - Integer.parseInt(memberServicePlan.getPamount())
            );
            String currentPlanDue = Integer.toString(
                    Integer.parseInt(memberServicePlan.getTamount())
                            - Integer.parseInt(paidAmount)
            );
            // The member's pamount rises by the plan's old due and drops by its new due. With
            // total 1000, old paid 400 and new paid 700, the old due is 600 and the new due is
            // 300, so a member pamount of 2000 becomes 2300.
            int temp = (Integer.parseInt(activity.member.getPamount()))
                    + (Integer.parseInt(earlierPlanDue));
            String pamount = Integer.toString(temp - Integer.parseInt(
                    currentPlanDue));
            activity.member.setPamount(pamount);

            // The plan's paid amount is still the old value here, so these dues equal the ones
            // above. The member's damount falls by the old due and rises by the new one: with the
            // same 1000/400/700 plan, a damount of 900 becomes 900 - 600 + 300 = 600.
            earlierPlanDue = Integer.toString(
                    Integer.parseInt(
                            memberServicePlan.getTamount()
                    )
                            - Integer.parseInt(
                            memberServicePlan.getPamount()
                    )
            );
            currentPlanDue = Integer.toString(
                    Integer.parseInt(
                            memberServicePlan.getTamount()
                    )
                            - Integer.parseInt(
                            paidAmount
                    )
            );
            temp = Integer.parseInt(
                    activity.member.getDamount()
            ) - Integer.parseInt(
                    earlierPlanDue
            );
            String damount = Integer.toString(temp + Integer.parseInt(
                    currentPlanDue));
            activity.member.setDamount(damount);

            // The plan's pamount is replaced only after both member totals are adjusted; doing it
            // earlier would make the old and new dues equal and cancel both adjustments.
            activity.memberServicePlan.setPamount(paidAmount);
            // These names refer to the same objects just changed, so the batch writes the updated
            // values.
            Member member = activity.member;
            MemberService servicePlan = activity.memberServicePlan;
            // write the updated member and service plan in one batch
            GymRepository repository = GymAppManager.getSharedClient();
            ResultLiveData result;
            if (repository != null) {
                result = new ResultLiveData();
                FirebaseFirestore db = repository.firestoreDb;
                // Both documents are addressed by the ids stored on the objects, in the
                // member-services and members collections.
                DocumentReference serviceReference = db.collection("member-services").document(servicePlan.getMemberServiceId());
                DocumentReference memberReference = db.collection("members").document(member.getMemberId());
                MemberBatchWriter2 batchWriter = new MemberBatchWriter2(memberReference, member, serviceReference, servicePlan, 0);
                // Firestore's runBatch commits the writes the batch writer adds as one atomic
                // batch, so the member and plan documents change together or not at all.
                Task task = repository.firestore.runBatch(batchWriter);
                GymActionHandler actionHandler = new GymActionHandler(1, repository, member, result);
                // On success the GymActionHandler, which holds the repository, member and result,
                // is invoked; on failure StatusFailureListener2 reports into the same result.
                task.addOnSuccessListener(new SuccessListener(actionHandler, 4)).addOnFailureListener(new StatusFailureListener2(result, 2));
            } else {
                result = null;
            }
            // The ActivityResultObserver watches result for the outcome of the batch write.
            result.observe(activity, new ActivityResultObserver(activity, 7));
        } else {
            activity.showErrorMessage(activity.mainLayout,
                    "Paid Amount cannot be greater than total amount");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_member_service);
        loadingHelper = new AppHelper(this, 8, 0);
        viewModel = new ViewModelProvider(
                getViewModelStore(),
                new ViewModelFactory(new PrisaVioHelper(this, new DateHelper(16)), 5)
        ).get(
                UpdateServiceDataViewModel.class
        );
        Intent intent = getIntent();
        intent.getIntExtra("position", -1);

        member = (Member) intent.getSerializableExtra("member");
        // Requires a reminderBundle bundle extra; its reminderModel parcelable is attached to the
        // member before any update is made.
        ReminderModel reminderModel = intent.getBundleExtra("reminderBundle").getParcelable("reminderModel");
        member.setReminderModel(reminderModel);
        memberServicePlan = (MemberService) intent.getSerializableExtra("serviceplan");

        loaderLayout = findViewById(R.id.loaderLayout);
        progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);
        planNameTextView = findViewById(R.id.planNameTextView);
        planAmountTextView = findViewById(R.id.planAmountTextView);
        dueAmountTextView = findViewById(R.id.dueAmountTextView);
        paidAmountEditText = findViewById(R.id.paidAmountEditText);
        /**
         * Action Button Click Listener
         **/
        AppCompatImageView actionButton = findViewById(R.id.actionButton);
        // The action and back buttons share UpdateServiceClickListener and are told apart only by
        // its second argument.
        actionButton.setOnClickListener(new UpdateServiceClickListener(
                this,
                0));
        /**
         * Back Button Click Listener
         * **/
        AppCompatImageView backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new UpdateServiceClickListener(this,
                1));
        MemberService plan = memberServicePlan;
        // The loader is shown and hidden around synchronous work inside onCreate; an error in
        // between also hides it through showErrorMessage.
        loadingHelper.showLoader(progressBar, loaderLayout);
        // The edit text starts with the current paid amount, so submitting it unchanged makes the
        // old and new dues equal and leaves both member totals as they were.
        paidAmountEditText.setText(plan.getPamount());
        planNameTextView.setText(plan.getServiceName());
        planAmountTextView.setText(plan.getTamount());
        String tAmount = plan.getTamount();
        String pAmount = plan.getPamount();
        int tAmountValue = 0, pAmountValue = 0;
        // Each amount is parsed separately; if one fails, a Snackbar shows the exception message
        // and that value stays 0, so with a total of 1000 and an unreadable paid amount the due
        // shows 1000.
        try {
            tAmountValue = Integer.parseInt(tAmount);
        } catch (Exception exception) {
            showErrorMessage(mainLayout, exception.getMessage());
        }
        try {
            pAmountValue = Integer.parseInt(pAmount);
        } catch (Exception exception) {
            showErrorMessage(mainLayout, exception.getMessage());
        }
        dueAmountTextView.setText(Integer.toString(tAmountValue - pAmountValue));
        loadingHelper.hideLoader(progressBar, loaderLayout);
    }

    public final void showErrorMessage(View view, String message) {
        // Hides the loader first so the error is not shown behind it.
        loadingHelper.hideLoader(progressBar, loaderLayout);
        try {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Keyboard hiding is best effort: if nothing has focus, getCurrentFocus returns null
            // and the resulting exception is swallowed, so the Snackbar still appears.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception exception) {

        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }
}
