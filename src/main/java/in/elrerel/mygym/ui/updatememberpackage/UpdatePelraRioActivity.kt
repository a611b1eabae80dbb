/*
 * Edits the payment details of a member's package plan and keeps the shown due amount in step with
 * the inputs. onCreate reads the plan, member and reminder from the launching Intent and binds the
 * views. It attaches AmountTextWatcher to the paid and discount fields and
 * DiscountTypeChangeListener to the discount-type group, then fills the fields from the plan.
 * applyDiscount turns the discount text into an amount by the selected radio button and passes it
 * to updateDueAmount, which adds tax and subtracts the paid amount. Parse failures there are
 * reported through showErrorSnackbar, which also hides the loader and keyboard.
 */
package `in`.elrerel.mygym.ui.updatememberpackage

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RadioGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import app.model.Member
import app.model.PelraRioBill
import app.model.ReminderModel

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.victor.loading.rotate.RotateLoading

import workoutplan.ViewModelFactory

import app.quarinix.ui.AppHelper

import app.pelrario.listeners.AmountTextWatcher
import app.pelrario.listeners.DiscountTypeChangeListener
import app.pelrario.listeners.UpdatePelraRioClickListener
import app.pelrario.listeners.UpdateMemberViewModel

import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider

import app.util.DateHelper

import `in`.elrerel.quarinix.R

/**
 *Update the package plan of a gym member
 */
class UpdatePelraRioActivity : AppCompatActivity() {
    var viewModel: UpdateMemberViewModel? = null
    var loaderLayout: RelativeLayout? = null
    var progressBar: RotateLoading? = null
    var mainLayout: RelativeLayout? = null
    var planNameTextView: AppCompatTextView? = null
    var planAmountTextView: AppCompatTextView? = null
    var paidAmountEditText: AppCompatEditText? = null
    var dueAmountTextView: AppCompatTextView? = null
    var actionButton: AppCompatImageView? = null
    var taxEditText: TextInputEditText? = null
    var discountEditText: TextInputEditText? = null
    var discountTypeRadioGroup: RadioGroup? = null
    var percentRadioButton: AppCompatRadioButton? = null
    var amountRadioButton: AppCompatRadioButton? = null
    var loadingHelper: AppHelper? = null
    /**
     * Overwritten by every updateDueAmount call; it holds the tax on the discounted total,
     * truncated to an Int.
     */
    var taxAmount = 0
    var packagePlan: PelraRioBill? = null
    var member: Member? = null
    var reminderModel: ReminderModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_member_package)
        loadingHelper = AppHelper(this, 8, defaultValue)
        val dataManager = PrisaVioHelper(this, DateHelper(16))
        val viewModelFactory = ViewModelFactory(dataManager,4)
        val includedLayouts = ViewModelProvider(this.viewModelStore, viewModelFactory)
        viewModel =
            includedLayouts.get(UpdateMemberViewModel::class.java) as UpdateMemberViewModel
        val intent = getIntent()
        var currentPosition = intent.getIntExtra("position", -1)
        packagePlan = intent
            .getSerializableExtra("packageplan") as PelraRioBill?
        member = intent
            .getSerializableExtra("member") as Member?

        // Update the member's reminder with the value received in the intent.
        val bundle = intent.getBundleExtra("reminderBundle")
        reminderModel  = bundle?.getParcelable<ReminderModel>("reminderModel")
        // A "member" extra is required, or member!! throws and the screen fails to open. A missing
        // reminder bundle leaves reminderModel null, which then clears the member's reminder.
        member!!.reminderModel = reminderModel
        dueAmountTextView = findViewById<View>(R.id.dueAmountTextView)!! as AppCompatTextView?
        discountEditText = findViewById(R.id.discountEditText)!!
        discountTypeRadioGroup = findViewById<View>(R.id.discountTypeRg)!! as RadioGroup?
        percentRadioButton = findViewById<View>(R.id.percentRb)!! as AppCompatRadioButton?
        amountRadioButton = findViewById<View>(R.id.amountRb)!! as AppCompatRadioButton?
        loaderLayout = findViewById(R.id.loaderLayout)!!
        progressBar = findViewById(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        planNameTextView = findViewById(R.id.planNameTextView)!!
        planAmountTextView = findViewById(R.id.planAmountTextView)!!
        paidAmountEditText = findViewById(R.id.paidAmountEditText)!!
        actionButton = findViewById(R.id.actionButton)!!
        taxEditText = findViewById(R.id.taxEditText)!!
        findViewById<View>(R.id.addReminderTextView)!!.visibility = View.GONE
        if (actionButton != null) {
            actionButton!!.setOnClickListener(UpdatePelraRioClickListener(this, defaultValue))
        }
        val backButton = findViewById<AppCompatImageView>(R.id.backButton)!!
        if (backButton != null) {
            backButton.setOnClickListener(UpdatePelraRioClickListener(this, 1))
        }
        // The watchers are attached before the fields are filled further down, so the later
        // setText calls on these fields pass through them.
        paidAmountEditText!!.addTextChangedListener(AmountTextWatcher(this, packagePlan, 0))
        // This default check happens before the group listener is registered, so it does not reach
        // DiscountTypeChangeListener.
        percentRadioButton!!.isChecked = true
        discountEditText!!.addTextChangedListener(AmountTextWatcher(this, packagePlan, 1))
        // A RadioGroup reports only real changes, so re-checking percent below does not notify
        // this listener; switching to the amount button does.
        discountTypeRadioGroup!!.setOnCheckedChangeListener(DiscountTypeChangeListener(this, packagePlan))
        if (loadingHelper != null) {
            AppHelper.showLoader(progressBar!!, loaderLayout!!)
        }
        paidAmountEditText?.setText(packagePlan?.pamount)
        planNameTextView?.text = packagePlan?.packageName
        planAmountTextView?.text = packagePlan?.tamount
        dueAmountTextView?.text = packagePlan?.damount
        // The tax field is read-only here. With a null plan, the null-safe call followed by
        // toString() shows the text "null".
        taxEditText?.setText(packagePlan?.tax.toString())
        taxEditText!!.isEnabled = false
        if (packagePlan?.discounttype == "Percent") {
            percentRadioButton!!.isChecked = true
            var discount: String
            // The plan holds the discount as an amount, so for percent plans it is turned back
            // into a percentage of tamount with integer division. For example, discount "50" on
            // tamount "1000" gives 5000 / 1000 = 5. Both strings must parse as integers, and a
            // tamount of 0 throws ArithmeticException.
            discount = (Integer.parseInt(packagePlan!!.discount) * 100).toString()
            discount = (discount.toInt() / Integer.parseInt(packagePlan!!.tamount)).toString()
            val discountValue = String.format(discount, *arrayOf<Any>())
            discountEditText!!.setText(discountValue)
        } else {
            amountRadioButton!!.isChecked = true
            discountEditText?.setText(packagePlan?.discount)
        }
        if (loadingHelper != null) {
            AppHelper.hideLoader(progressBar!!, loaderLayout!!)
        }
    }

    /**
     * Update the due amount from [discount] and [paidAmount]
     */
    fun applyDiscount(packagePlan: PelraRioBill?, discount: String, paidAmount: String) {
        var discount = discount
        var paidAmount = paidAmount
        // Cleared fields count as zero, so parseInt does not throw on empty input. Other
        // non-numeric text still throws here, since this method catches nothing.
        if (discount.length == 0) {
            discount = "0"
        }
        if (paidAmount.length == 0) {
            paidAmount = "0"
        }
        // A percent discount becomes an amount of tamount; for example, 10 percent of "1000" is 10
        // * 1000 / 100 = 100. If neither button is checked, nothing is recalculated.
        when (discountTypeRadioGroup!!.checkedRadioButtonId) {
            R.id.amountRb -> updateDueAmount(
                packagePlan!!,
                Integer.parseInt(discount),
                paidAmount
            )
            R.id.percentRb -> updateDueAmount(
                packagePlan!!,
                Integer.parseInt(discount) * Integer.parseInt(packagePlan.tamount) / 100, paidAmount
            )
        }
    }

    /**
     * Update due Amount
     */
    fun updateDueAmount(
        packagePlan: PelraRioBill,
        discountAmount: Int,
        paidAmount: String
    ) {
        var discountAmount = discountAmount
        var totalAmount = 0
        var paidAmount = paidAmount
        try {
            // If tamount does not parse, the snackbar shows and totalAmount stays 0, so the due
            // amount is worked out from zero.
            totalAmount = Integer.parseInt(packagePlan.tamount)
        } catch (e: Exception) {
            showErrorSnackbar(mainLayout, e.message)
        }
        try {
            // The round trip through Int normalizes the text, so "007" becomes "7". Invalid text
            // is reported and then treated as "0".
            paidAmount = Integer.parseInt(paidAmount).toString()
        } catch (e: Exception) {
            showErrorSnackbar(mainLayout, e.message)
            paidAmount = "0"
        }
        // Tax applies to the total after discount and is truncated to an Int, and discountAmount
        // is then reused for the taxed net total. For example, total 1000, discount 100 and paid
        // 500 give a base of 900, so due = 900 + taxAmount - 500.
        taxAmount = (packagePlan.tax / 100 * (totalAmount - discountAmount).toDouble()).toInt()
        discountAmount = totalAmount - discountAmount + taxAmount
        dueAmountTextView!!.text = (discountAmount - Integer.valueOf(paidAmount)).toString()
    }

    /**
     * Show a Snackbar with the given message
     */
    fun showErrorSnackbar(mainLayout:View?, errMsg: String?) {
        // The loader is hidden first, so an error raised while loading does not leave the spinner
        // covering the form.
        if (loadingHelper != null) {
            AppHelper.hideLoader(progressBar!!, loaderLayout!!)
        }
        try {
            val imm: InputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, currentFocus!! throws and the empty catch just skips hiding
            // the keyboard.
            imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
        }
        // Both mainLayout and errMsg must be non-null, or the !! operators throw before the
        // snackbar is shown.
        val snackbar: Snackbar = Snackbar.make(mainLayout!!, errMsg!!, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    companion object {
        const val defaultValue = 0
    }
}
