/*
 * Handles clicks on the package-update screen: position 0 saves the edited payment, and any other
 * position navigates back. Saving first checks the paid and due fields. It then derives the
 * discount and shifts the member's running totals by the change in this package's amounts. Finally
 * it writes the member and package documents together in one Firestore batch. The outcome passes
 * through two LiveData objects and ends at a ResultHandler bound to the activity.
 */
package app.pelrario.listeners

import android.view.View
import app.gym.callbacks.ActionCallback
import app.gym.callbacks.GymRepository
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.MemberBatchWriter
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.StatusFailureListener2
import app.gym.callbacks.ValueCallback
import app.handlers.ResultHandler
import app.result.ResultLiveData
import app.ui.packages.CallbackObserver
import app.quarinix.ui.AppHelper
import prisavio.PrisaVioHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity
import workoutplan.GymAppManager

class UpdatePelraRioClickListener(private val activity: UpdatePelraRioActivity, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (position) {
            0 -> {
                val bill = activity.packagePlan
                val paidAmountStr = activity.paidAmountEditText!!.text.toString()
                val dueAmountStr = activity.dueAmountTextView!!.text.toString()
                // An empty paid field stops the save with a snackbar before any number is parsed
                // from it.
                if (paidAmountStr.isEmpty()) {
                    activity.showErrorSnackbar(activity.mainLayout, activity.getString(R.string.invalid_paid_amount))
                    return
                }

                // The total payable is package amount plus tax: with tamount 1000 and taxAmount
                // 180, a paid value of 1200 exceeds 1180 and is rejected.
                if (bill!!.tamount!!.toInt() + activity.taxAmount < paidAmountStr.toInt()) {
                    activity.showErrorSnackbar(activity.mainLayout, activity.getString(R.string.paid_amount_cannot_be_greater_than_total_amount))
                    return
                }

                if (dueAmountStr.toInt() < 0) {
                    activity.showErrorSnackbar(activity.mainLayout, activity.getString(R.string.due_amount_cannot_be_less_than_zero))
                    return
                }
                // With neither radio button checked, the discount type is stored as an empty
                // string.
                val discountType = when (activity.discountTypeRadioGroup!!.checkedRadioButtonId) {
                    R.id.amountRb -> "Amount"
                    R.id.percentRb -> "Percent"
                    else -> ""
                }
                var totalTax = 0
                if (bill.tamount != null) {
                    totalTax = bill.tamount!!.toInt() + activity.taxAmount
                }
                // The discount is whatever the paid and due amounts leave unaccounted for: 1180
                // total, 800 paid and 300 due give a discount of 80.
                val discount = (totalTax - paidAmountStr.toInt() - dueAmountStr.toInt()).toString()
                if (activity.loadingHelper != null) {
                    AppHelper.showLoader(activity.progressBar!!, activity.loaderLayout!!)
                }
                val member = activity.member

                // Member totals change only by the difference from the package's previous values:
                // member pamount 5000, old bill pamount 500 and new paid 800 give 5300. This must
                // run before the bill fields are overwritten below, or the difference would be
                // zero.
                member!!.pamount = (member.pamount.toInt() + (paidAmountStr.toInt() - bill.pamount!!.toInt())).toString()
                member.damount = (member.damount.toInt() + (dueAmountStr.toInt() - bill.damount!!.toInt())).toString()
                bill.pamount = paidAmountStr
                bill.damount = dueAmountStr
                bill.discount = discount
                bill.discounttype = discountType

                // Write the member and its package in one batch, then hand the outcome back to the activity
                val viewModel = activity.viewModel!!
                // The result is observed even when no shared client exists; in that case this
                // method posts nothing to it.
                val result = ResultLiveData<String>()
                val repository: GymRepository? = GymAppManager.getSharedClient()
                if (repository != null) {
                    val db = repository.firestoreDb
                    val memberRef = db.collection("members").document(member.memberId)
                    val batchResult = ResultLiveData<Any>()
                    val packageRef = db.collection("member-packages").document(bill.pelraRioId)
                    // The batch commits both documents or neither, and its success and failure
                    // listeners both report into batchResult.
                    repository.firestore.runBatch(MemberBatchWriter(memberRef, member, packageRef, bill, 1))
                        .addOnSuccessListener(ValueCallback(ActionCallback(repository, member, bill, batchResult), 16))
                        .addOnFailureListener(StatusFailureListener2(batchResult, 11))
                    // batchResult is adapted into result, which the activity's ResultHandler
                    // observes.
                    batchResult.observe(activity, KindAdapter(PlanQueryHandler(result, 6), 1))
                }
                result.observe(activity, CallbackObserver(ResultHandler(activity, 19), 3))
            }
            else -> {
                // Any position other than 0 acts as the back button through the dispatcher, so
                // registered back callbacks still run.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

    }
}
