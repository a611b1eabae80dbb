/*
 * An activity screen adds a purchased service to a member passed in through the launching Intent.
 * onCreate binds the views, registers click listeners, shows the loader and observes the service
 * list from PrisaVioHelper.getServices(). Choosing a service only fills in its total, and
 * saveService does the validation and all the calculation. On save it builds a MemberService and
 * adds the amounts onto the member's running totals. It then recomputes the due amount from those
 * totals minus the member's stored discount. Finally it writes the member and a new
 * "member-services" document in one Firestore batch, whose outcome reaches
 * MemberServiceResultObserver through batchResult and result.
 */
package `in`.elrerel.mygym.ui.addmemberservice

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.victor.loading.rotate.RotateLoading
import app.gym.callbacks.ActionCallback
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.MemberBatchWriter2
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.StatusFailureListener2
import app.gym.callbacks.ValueCallback
import app.exercise2.ExerciseViewModelFactory
import app.util.DateHelper
import app.model.Member
import app.model.MemberService
import app.model.ReminderModel
import app.result.ResultLiveData
import app.util.FragmentUtils
import app.quarinix.ui.AppHelper
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider
import `in`.elrerel.quarinix.R
import app.memberservice.MemberServiceClickListener
import app.memberservice.MemberServiceResultObserver
import app.memberservice.MemberServiceViewModel
import workoutplan.GymAppManager

class AddMemberServiceActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener {

    lateinit var paidAmountInputLayout: TextInputLayout
    lateinit var purchaseDateInputLayout: TextInputLayout
    lateinit var serviceSpinner: AppCompatSpinner

    lateinit var totalAmountTextView: AppCompatTextView
    lateinit var member: Member
    /**
     * These lists are read by the selected spinner position in onItemSelected and saveService.
     * They are lateinit and must be assigned before use. They must also stay aligned, so one index
     * describes the same service in every list.
     */
    lateinit var serviceList: ArrayList<Any>
    lateinit var serviceAmounts: ArrayList<String>
    lateinit var serviceNames: ArrayList<String>
    lateinit var serviceIds: ArrayList<String>
    lateinit var viewModel: MemberServiceViewModel
    lateinit var addMemberServiceLayout: LinearLayout
    lateinit var noServiceLayout: RelativeLayout
    lateinit var mainLayout: RelativeLayout
    lateinit var progressBar: RotateLoading
    lateinit var loaderLayout: RelativeLayout

    lateinit var loader: AppHelper

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_member_service)
        loader = AppHelper(this, 8, 0)
        val dataHelper = PrisaVioHelper(this, DateHelper(16))

        val factory = ExerciseViewModelFactory(dataHelper, 4, )

        val includedLayouts = ViewModelProvider(viewModelStore, factory)
        viewModel = includedLayouts.get(MemberServiceViewModel::class.java)


        val intent = intent
        // The screen needs a "member" extra and a "reminderBundle" holding "reminderModel". A
        // missing member makes the cast throw, and a missing bundle makes the !! throw.
        member = intent.getSerializableExtra("member") as Member
        val extras = intent.getBundleExtra("reminderBundle")
        val reminderModel = extras!!.getParcelable<ReminderModel>("reminderModel")
        member.setReminderModel(reminderModel)
        noServiceLayout = findViewById(R.id.noServiceLayout)!!
        addMemberServiceLayout = findViewById(R.id.addMsLayout)!!
        loaderLayout = findViewById(R.id.loaderLayout)!!
        progressBar = findViewById(R.id.progressBar)!!
        purchaseDateInputLayout = findViewById(R.id.purchaseDateInputLayout)!!
        val purchaseDateEditText = findViewById<TextInputEditText>(R.id.dateEditText)!!
        purchaseDateEditText.setOnClickListener(MemberServiceClickListener(this, 0))
        mainLayout = findViewById(R.id.mainLayout)!!
        serviceSpinner = findViewById(R.id.serviceSpinner)!!
        serviceSpinner.setOnItemSelectedListener(this)
        totalAmountTextView = findViewById(R.id.tamountTextView)!!
        paidAmountInputLayout = findViewById(R.id.paidAmountInputLayout)!!
        val addService = findViewById<MaterialButton>(R.id.addService)!!
        addService.setOnClickListener(MemberServiceClickListener(this, 1))
        val saveService = findViewById<AppCompatImageView>(R.id.actionButton)!!
        saveService.setOnClickListener(MemberServiceClickListener(this, 2))
        val backService = findViewById<AppCompatImageView>(R.id.backButton)!!
        backService.setOnClickListener(MemberServiceClickListener(this, 3))
        // The loader is shown before the service list is requested, so it covers the wait for the
        // observer's first result.
        AppHelper.showLoader(progressBar, loaderLayout)
        PrisaVioHelper.getServices().observe(this, MemberServiceResultObserver(this, 1))
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only the total is updated here. This screen shows no due amount, and saveService
        // computes the due figure from the member's totals.
        totalAmountTextView.text = serviceAmounts[position]
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * The keyboard is hidden inside try because currentFocus may be null. Swallowing that
     * exception still lets the Snackbar show over a view that must not be null.
     */
    fun showError(view: View?, message: String) {
        AppHelper.hideLoader(progressBar, loaderLayout)
        try {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (ignored: Exception) {
        }
        Snackbar.make(view!!, message, Snackbar.LENGTH_LONG)
            .show()
    }


    /**
     * The checks run in order, and the first failure chooses the message passed to showError.
     * Unlike package saving, there is no tax allowance, so a total of 500 with a payment of 600 is
     * rejected. The success path returns before showError.
     */
    fun saveService(docRefId: String?) {
        paidAmountInputLayout.setErrorEnabled(false)
        purchaseDateInputLayout.setErrorEnabled(false)
        val tamount = totalAmountTextView.text.toString()
        val pamount = FragmentUtils.getEditTextValue(paidAmountInputLayout)
        val purchaseDate = FragmentUtils.getEditTextValue(purchaseDateInputLayout)
        val errorMessage: String
        val errorView: RelativeLayout
        if (serviceSpinner.getSelectedItemPosition() == -1) {
            errorMessage = "Select a service or add a service."
            errorView = mainLayout
        } else if (tamount.isEmpty()) {
            errorMessage = "Invalid Total Amount."
            errorView = mainLayout
        } else if (pamount!!.isEmpty()) {
            errorMessage = "Invalid Paid Amount."
            errorView = mainLayout
        } else if (purchaseDate!!.isEmpty()) {
            errorMessage = "Invalid Purchase date."
            errorView = mainLayout
        } else if (tamount.toInt() < pamount.toInt()) {
            errorMessage = "Paid Amount cannot be greater than total amount"
            errorView = mainLayout
        } else {
            AppHelper.showLoader(progressBar, loaderLayout)
            val gymownerid = FirebaseAuth.getInstance().currentUser!!.uid
            val serviceName = serviceNames[serviceSpinner.getSelectedItemPosition()]
            val serviceId = serviceIds[serviceSpinner.getSelectedItemPosition()]
            val memberService = MemberService(
                "",
                serviceName,
                gymownerid,
                docRefId,
                serviceId,
                tamount,
                pamount,
                purchaseDate
            )

            // Unlike the package screen, the due amount is recomputed from the updated totals
            // rather than added on, and the member's stored discount is subtracted. For example,
            // totals 3000 and 2000 with discount "100", plus a service of 500 with 300 paid, give
            // 3500, 2300 and a due amount of 1100. An empty discount counts as 0.
            val mtamount = member.getTamount().toInt()
            val updatedtamount = mtamount + tamount.toInt()
            member.setTamount(updatedtamount.toString())
            val discount =
                if (TextUtils.isEmpty(member.getDiscount())) 0 else member.getDiscount().toInt()
            val mpamount = member.getPamount().toInt()
            val updatedPamount = mpamount + pamount.toInt()
            member.setPamount(updatedPamount.toString())
            val updatedDamount = updatedtamount - updatedPamount - discount
            val damount = updatedDamount.toString().toInt().toString()

            member.setDamount(damount)
            // Update the member and add the new service in one batch
            val dataHelper = viewModel.dataHelper
            val result = ResultLiveData<Any>()
            val repository = GymAppManager.getSharedClient()
            if (repository != null) {
                val batchResult = ResultLiveData<Any>()
                val db = repository.firestoreDb
                val memberReference = db.collection("members").document(member.getMemberId())
                val serviceReference = db.collection("member-services").document()
                memberService.setMemberServiceId(serviceReference.id)
                val task = repository.firestore.runBatch(
                    MemberBatchWriter2(memberReference, member, serviceReference, memberService, 1)
                )
                task.addOnSuccessListener(
                    ValueCallback(ActionCallback(0, repository, member, batchResult, memberService), 12)
                ).addOnFailureListener(StatusFailureListener2(batchResult, 8))
                val owner = dataHelper.primary as LifecycleOwner
                batchResult.observe(owner, KindAdapter(PlanQueryHandler(result, 4), 1))
            }
            result.observe(this, MemberServiceResultObserver(this, 0))
            // Returning here keeps a successful save from reaching the showError call below.
            return
        }
        showError(errorView, errorMessage)
    }
}
