/*
 * An activity screen attaches a package to a member passed in through the launching Intent,
 * recalculates the amount due as the user types, and saves the member together with a new package
 * bill. onCreate binds the views, registers listeners and watchers, and observes the package list
 * from GymAppManager's shared client. Picking a spinner entry copies that package's amount into
 * the total and runs applyDiscount, which calls updateDueAmount. Those two set the discount and
 * taxAmount fields that savePackage later reads. savePackage validates the form, adds the new
 * figures onto the member's running totals, builds a PelraRioBill, and writes the member and the
 * bill in one Firestore batch.
 */
package `in`.elrerel.mygym.ui.addmemberpackage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.victor.loading.rotate.RotateLoading
import app.exercise2.ExerciseViewModelFactory
import app.gym.callbacks.MemberBatchWriter
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.StatusFailureListener2
import app.gym.callbacks.ValueCallback
import app.util.DateHelper
import app.listener.ActivityRadioListener
import app.pelrario.PelraRioClickListener
import app.pelrario.PelraRioViewModel
import app.pelrario.MemberSearchTextWatcher
import app.pelrario.PaymentResultObserver
import app.model.Member
import app.model.PelraRioBill
import app.model.ReminderModel
import app.result.ResultLiveData
import app.util.FragmentUtils
import callbacks.BatchSuccessCallback
import prisavio.AppUtils
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.baseclass.BaseActivity
import workoutplan.GymAppManager
import java.util.Calendar
import java.util.Objects

class AddPelraRioActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    lateinit var paidAmountEditText: TextInputEditText
    lateinit var paidAmountInputLayout: TextInputLayout

    lateinit var dojInputLayout: TextInputLayout
    lateinit var packageSpinner: AppCompatSpinner

    lateinit var totalAmountTextView: AppCompatTextView
    lateinit var member: Member
    /**
     * These lists are read by the selected spinner position in onItemSelected and savePackage.
     * They are lateinit, so they must be assigned before a selection or a save happens. They must
     * also stay aligned, so that one index refers to the same package in every list.
     */
    lateinit var packageList: ArrayList<Any>
    lateinit var packageAmounts: ArrayList<String>
    lateinit var packageNames: ArrayList<String>
    lateinit var packageDurations: ArrayList<String>
    lateinit var packageIds: ArrayList<String>
    lateinit var viewModel: PelraRioViewModel
    lateinit var addPelraRioLayout: LinearLayout
    lateinit var discountEditText: TextInputEditText
    lateinit var discountTypeGroup: RadioGroup
    lateinit var taxEditText: TextInputEditText
    lateinit var noPackageLayout: RelativeLayout
    lateinit var mainLayout: RelativeLayout
    lateinit var dueAmountTextView: AppCompatTextView
    lateinit var percentRadioButton: AppCompatRadioButton
    /**
     * discount holds the absolute amount last passed to updateDueAmount, with a percent discount
     * already converted to an amount. taxAmount holds the tax in whole units. Both start at 0, and
     * savePackage reads them as left by the last recalculation.
     */
    var discount = DEFAULT_VALUE
    var taxAmount = DEFAULT_VALUE

    companion object {
        const val DEFAULT_VALUE = 0

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_member_package)
        val dataHelper = PrisaVioHelper(this, DateHelper(16))

        val factory = ExerciseViewModelFactory(dataHelper, 3, )

        val includedLayouts = ViewModelProvider(viewModelStore, factory)
        viewModel = includedLayouts.get(PelraRioViewModel::class.java)


        val intent = intent
        // The screen needs a "member" extra and a "reminderBundle" holding "reminderModel". The
        // cast throws without the member, and the !! throws without the bundle.
        member = intent.getSerializableExtra("member") as Member
        val extras = intent.getBundleExtra("reminderBundle")
        val reminderModel = extras!!.getParcelable<ReminderModel>("reminderModel")
        member.setReminderModel(reminderModel)
        taxEditText = findViewById(R.id.taxEditText)!!
        paidAmountEditText = findViewById(R.id.paidAmountEditText)!!
        dueAmountTextView = findViewById(R.id.dueAmountTextView)!!
        val addReminderTextView = findViewById<View>(R.id.addReminderTextView)!!
        addReminderTextView.visibility = View.GONE
        discountEditText = findViewById(R.id.discountEditText)!!
        discountTypeGroup = findViewById(R.id.discountTypeRg)!!
        percentRadioButton = findViewById(R.id.percentRb)!!
        noPackageLayout = findViewById(R.id.noPackageLayout)!!
        addPelraRioLayout = findViewById(R.id.addMpLayout)!!
        val loaderLayout = findViewById<RelativeLayout>(R.id.loaderLayout)!!
        val progressBar = findViewById<RotateLoading>(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        packageSpinner = findViewById(R.id.packageSpinner)!!
        packageSpinner.setOnItemSelectedListener(this)
        dojInputLayout = findViewById(R.id.jodInputLayout)!!
        val dojEditText = findViewById<TextInputEditText>(R.id.dojEditText)!!
        val pelraRioClickListener = PelraRioClickListener(this, 0)
        dojEditText.setOnClickListener(pelraRioClickListener)
        totalAmountTextView = findViewById(R.id.tamountTextView)!!
        paidAmountInputLayout = findViewById(R.id.paidAmountInputLayout)!!
        val addPackage = findViewById<MaterialButton>(R.id.addPackage)!!
        addPackage.setOnClickListener(PelraRioClickListener(this, 1))
        val savePackage = findViewById<AppCompatImageView>(R.id.actionButton)!!
        savePackage.setOnClickListener(PelraRioClickListener(this, 2))
        val backPackage = findViewById<AppCompatImageView>(R.id.backButton)!!
        backPackage.setOnClickListener(PelraRioClickListener(this, 3))
        paidAmountEditText.addTextChangedListener(MemberSearchTextWatcher(this, 0))
        // Percent is the default discount type. It is checked before the group's listener is set a
        // few lines below, so this initial check does not reach ActivityRadioListener.
        percentRadioButton.setChecked(true)
        taxEditText.addTextChangedListener(MemberSearchTextWatcher(this, 1))
        discountEditText.addTextChangedListener(MemberSearchTextWatcher(this, 2))
        discountTypeGroup.setOnCheckedChangeListener(ActivityRadioListener(this, 1))
        showDialog("Please wait..")
        // The shared client is required to be non-null here, whereas savePackage checks it for
        // null before writing.
        val packagesList = GymAppManager.getSharedClient()!!.getPackages()
        packagesList.observe(this, PaymentResultObserver(this, 0))

        dismissDialog()
    }

    /**
     * Empty fields are replaced with "0", so clearing a field counts as zero instead of failing to
     * parse. The Amount type passes the discount through unchanged, while Percent converts it to
     * an amount of the total first. If neither radio button is checked, nothing is recalculated.
     */
    fun applyDiscount(discountValue: String, paidAmount: String) {
        var discount = discountValue
        var paid = paidAmount
        if (discount.isEmpty()) {
            discount = "0"
        }
        if (paid.isEmpty()) {
            paid = "0"
        }
        when (discountTypeGroup.getCheckedRadioButtonId()) {
            R.id.amountRb -> {
                updateDueAmount(discount.toInt(), paid)
            }
            R.id.percentRb -> {
                // Percent discount is taken from the package's total amount
                val percent = discount.toInt()
                // Multiplying before dividing keeps small percentages. For example, 10% of 250 is
                // 2500 / 100 = 25, while 10 / 100 first would be 0 in integer math. Integer
                // division truncates, so 15% of 999 is 14985 / 100 = 149.
                updateDueAmount(totalAmountTextView.text.toString().toInt() * percent / 100, paid)
            }
        }
    }


    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The due amount is recomputed with the current discount and paid text, so it always
        // matches the newly selected package.
        totalAmountTextView.text = packageAmounts[position]
        applyDiscount(discountEditText.text.toString(), paidAmountEditText.text.toString())
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
    /**
     * Hiding the keyboard is wrapped in try because currentFocus can be null and the !! would
     * throw. Swallowing that exception still lets the Snackbar show. The view passed in must not
     * be null.
     */
    fun showError(view: View?, message: String) {
        dismissDialog()
        try {
            val imm = getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (ignored: Exception) {
        }
        Snackbar.make(view!!, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A total or paid value that cannot be parsed is reported through showError and counted as 0.
     * The due amount is total minus discount minus paid, plus tax. For example, total 1000,
     * discount 100, tax field 18 and paid 500 give 900 after the discount, taxAmount 162 and a due
     * amount of 562.
     */
    fun updateDueAmount(discount: Int, paidAmount: String) {
        val totalAmountString = totalAmountTextView.text.toString()
        var paid = 0
        val tamount = try {
            totalAmountString.toInt()
        } catch (e: Exception) {
            showError(mainLayout, e.message ?: "")
            0
        }
        try {
            paid = paidAmount.toInt()
        } catch (e: Exception) {
            showError(mainLayout, e.message ?: "")
        }
        val tamountAfterDiscount = tamount - discount
        this.discount = discount
        val tax = taxEditText.text.toString()
        // Tax is a percentage of the amount left after the discount
        taxAmount = ((if (tax.isEmpty()) 0.0 else tax.toDouble()) / 100.0 * tamountAfterDiscount).toInt()
        val dueAmountWithTax = (tamountAfterDiscount - paid + taxAmount).toString()
        dueAmountTextView.text = dueAmountWithTax
    }

    /**
     * The checks run in order, and the first one that fails picks the message shown by showError
     * at the end. The success path returns early, so that call is skipped. Paid may exceed the
     * total only by taxAmount: with total 1000 and tax 162, a payment of 1162 passes and 1163 is
     * rejected.
     */
    fun savePackage(docRefId: String?) {
        dojInputLayout.setErrorEnabled(false)
        paidAmountInputLayout.setErrorEnabled(false)
        val doj = FragmentUtils.getEditTextValue(dojInputLayout)
        val tamount = totalAmountTextView.text.toString()
        val pamount = FragmentUtils.getEditTextValue(paidAmountInputLayout)
        val damount = dueAmountTextView.text.toString()
        val errorMessage: String
        val errorView: RelativeLayout
        if (packageSpinner.getSelectedItemPosition() == -1) {
            errorMessage = "Select a package."
            errorView = mainLayout
        } else if (doj!!.isEmpty()) {
            errorMessage = "Invalid date of joining."
            errorView = mainLayout
        } else if (tamount.isEmpty()) {
            errorMessage = "Invalid Total Amount."
            errorView = mainLayout
        } else if (pamount!!.isEmpty()) {
            errorMessage = "Invalid Paid Amount."
            errorView = mainLayout
        } else if (tamount.toInt() + taxAmount < pamount.toInt()) {
            errorMessage = "Paid Amount cannot be greater than total amount"
            errorView = mainLayout
        } else if (damount.toInt() < 0) {
            errorMessage = "Due Amount cannot be less than zero"
            errorView = mainLayout
        } else {
            var discountType = ""
            when (discountTypeGroup.getCheckedRadioButtonId()) {
                R.id.amountRb -> {
                    discountType = "Amount"
                }
                R.id.percentRb -> {
                    discountType = "Percent"
                }
            }
            showDialog("Please wait..")
            val gymownerid = FirebaseAuth.getInstance().currentUser!!.uid
            val packageName = packageNames[packageSpinner.getSelectedItemPosition()]
            val packageId = packageIds[packageSpinner.getSelectedItemPosition()]
            val discount = this.discount.toString()
            val pdate = AppUtils.getFirebaseStringFromDate(Calendar.getInstance().time)
            val date = AppUtils.formatStringToDate(doj)
            val totalDuration = packageDurations[packageSpinner.getSelectedItemPosition()]
            val durationDays: String
            val durationMonth: String
            // A duration containing "D" counts as days and is checked first. Otherwise one
            // containing "M" counts as months. The substring stops one character before the
            // letter, so "30 D" gives "30" and "3 M" gives "3". Any other string is used whole
            // and, having no "D", is added as months below.
            if (totalDuration.contains("D")) {
                durationDays = totalDuration.substring(0, totalDuration.indexOf('D') - 1)
                durationMonth = ""
            } else if (totalDuration.contains("M")) {
                durationMonth = totalDuration.substring(0, totalDuration.indexOf('M') - 1)
                durationDays = ""
            } else {
                durationDays = totalDuration
                durationMonth = durationDays
            }
            // The due date is the joining date plus the duration in days or months. For example, a
            // joining date plus "3 M" moves the calendar three months forward.
            val mCal = Calendar.getInstance()
            mCal.time = (date)
            val days = if (totalDuration.contains("D")) Integer.valueOf(durationDays) else Integer.valueOf(
                durationMonth
            )
            mCal.add(
                if (totalDuration.contains("D")) Calendar.DATE else Calendar.MONTH, days
            )
            val dueDate = AppUtils.getFirebaseStringFromDate(mCal.time)
            member.setPackageName(packageName)
            member.setGymownerid(gymownerid)
            member.setPackageId(packageId)
            // The member's stored amounts are running totals kept as strings, and this package's
            // figures are added onto them. For example, a previous total of 2000 plus a 1000
            // package stores "3000". The stored total here is the package amount before discount
            // and tax.
            val mtamount = member.getTamount().toInt()
            val updatedtamount = mtamount + tamount.toInt()
            member.setTamount(updatedtamount.toString())
            val mpamount = member.getPamount().toInt()
            val updatedPamount = mpamount + pamount.toInt()
            member.setPamount(updatedPamount.toString())
            member.setPdate(pdate)
            val mdamount = member.getDamount().toInt()
            val updatedDamount = mdamount + damount.toInt()
            member.setDamount(updatedDamount.toString())
            member.setDoj(doj)
            member.setDiscount(discount)
            member.setDiscounttype(discountType)
            // edate goes through the same AppUtils parse and format pair used for dueDate, so both
            // end up in the same string form.
            val mdate = AppUtils.formatStringToDate(dueDate)
            val dueDateFormatted = AppUtils.getFirebaseStringFromDate(mdate)
            member.setEdate(dueDateFormatted)
            val pelraRioBill = PelraRioBill(
                packageName,
                gymownerid,
                docRefId,
                packageId,
                tamount,
                pamount,
                damount,
                pdate,
                dueDate,
                discount,
                doj,
                discountType
            )
            val taxString = taxEditText.getText()
            Objects.requireNonNull(taxString)
            // Tax is set on the member and the bill only when the field has text. An empty field
            // leaves the member's earlier tax value in place.
            if (!taxString.toString().isEmpty()) {
                val tax = taxEditText.getText().toString().toDouble()
                member.setTax(tax)
                pelraRioBill.tax = tax
            }
            // Update the member and add the new package bill in one batch
            val dataHelper = viewModel.dataHelper
            val result = ResultLiveData<Any>()
            val repository = GymAppManager.getSharedClient()
            if (repository != null) {
                val batchResult = ResultLiveData<Any>()
                val db = repository.firestoreDb
                val memberReference = db.collection("members").document(member.getMemberId())
                val billReference = db.collection("member-packages").document()
                pelraRioBill.setPelraRioId(billReference.id)
                val task = repository.firestore.runBatch(
                    MemberBatchWriter(memberReference, member, billReference, pelraRioBill, 0)
                )
                task.addOnSuccessListener(ValueCallback(BatchSuccessCallback(3, batchResult, pelraRioBill), 15))
                    .addOnFailureListener(StatusFailureListener2(batchResult, 10))
                val owner = dataHelper.primary as LifecycleOwner
                batchResult.observe(owner, KindAdapter(PlanQueryHandler(result, 3), 1))
            }
            result.observe(this, PaymentResultObserver(this, 1))
            // Returning here keeps the successful save from reaching the showError call below.
            return
        }
        showError(errorView, errorMessage)
    }

}
