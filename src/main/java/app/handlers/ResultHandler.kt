/*
 * Routes the results of database, Firestore and repository calls back to the screen that asked for
 * them, through one callback class whose integer kind decides both the argument type it expects
 * and the screen type that target is cast to. invoke is the entry point: kind 0 runs target as an
 * SQL statement, kind 1 closes the add-package screen, kinds 9 to 11 pass a search string to
 * filterByName, and every other kind passes a Resource to handleResult. Each branch reaches into
 * public fields of its screen, such as lists, adapters, bindings and loader views, so the screen
 * must set those up before the callback fires. A kind paired with the wrong target or argument
 * type throws ClassCastException at the first cast.
 */
package app.handlers

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import prisavio.AppUtils
import app.util.DateHelper
import workoutplan.GymAppManager
import app.adapter.PlanAdapter
import app.quarinix.ui.AppHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.addpackage.AddPackageActivity
import `in`.elrerel.mygym.ui.dietPlan.DietPlanActivity
import `in`.elrerel.mygym.ui.editpackage.EditPackageActivity
import `in`.elrerel.mygym.ui.editservice.EditServiceActivity
import `in`.elrerel.mygym.ui.exercise.ExerciseListActivity
import `in`.elrerel.mygym.ui.home.gym.templateMessages.TemplateMessagesActivity
import `in`.elrerel.mygym.ui.home.members.attendance.AttendanceActivity
import `in`.elrerel.mygym.ui.inquiry.InquiryListActivity
import `in`.elrerel.mygym.ui.inquiry.NewInquiryActivity
import `in`.elrerel.mygym.ui.mealsActivity.MealListActivity
import `in`.elrerel.mygym.ui.dorsabex.DorsaBexActivity
import `in`.elrerel.mygym.ui.packages.PackagesActivity
import `in`.elrerel.mygym.ui.services.ServicesActivity
import `in`.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity
import `in`.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity
import kotlin.jvm.internal.Lambda
import app.attendance2.AbsentFragment
import app.attendance2.RecordFragment
import app.attendance2.TakeAttendanceFragment
import app.rallato.DashboardFragment
import app.model.InquiryModel
import app.model.Member
import app.model.PelraRioBill
import app.plan.PlanListAdapter
import app.ui.adapters.RecyclerAdapter
import app.result.Resource
import trainers.TemplateHolder
import java.util.Locale
import java.util.Random

// One-argument callback shared by several screens; kind selects which screen it serves.
class ResultHandler(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Casts p1 according to kind before using it, so the caller must pass the matching type. Kind
     * 0 returns null, and every other kind falls through to return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as SupportSQLiteDatabase
                // Runs the SQL text held in target against the database passed in. Nothing is read
                // back from the statement, and a failing statement throws out of invoke.
                p1.execSQL(target as String)
                return null
            }
            1 -> {
                // The DocumentReference is only cast and never read. Its arrival is what signals
                // that the package was stored.
                p1 as DocumentReference
                var t = target as AddPackageActivity
                // The loader is hidden only when the screen created its indicator, so a screen
                // without one still closes.
                if (t.loadingIndicator != null) {
                    AppHelper.hideLoader(t.loadingIndicator, t.loaderLayout)
                }
                // The cached packages are dropped, so the next screen that needs them loads them
                // again with the new package.
                GymAppManager.getSharedClient()?.packages = null
                // RESULT_OK is set before finish so the calling screen can tell that a package was
                // added.
                t.setResult(Activity.RESULT_OK)
                t.finish()
            }
            2, 3, 4, 5, 6, 7, 8, 12, 13, 14, 15, 16, 17, 18, 19 -> {
                // A null Resource is allowed here. Each handleResult branch then treats it as a
                // non-success status.
                p1 as Resource<*>?
                handleResult(p1)
            }
            9 -> {
                p1 as String
                // Kind 9 filters the absent list. Kinds 10 and 11 below differ only in which
                // fragment filterByName updates.
                filterByName(p1)
            }
            10 -> {
                p1 as String
                filterByName(p1 as String)
            }
            11 -> {
                p1 as String
                // Kind 11 reaches the last branch of filterByName, which treats target as a
                // TakeAttendanceFragment.
                filterByName(p1 as String)
            }
            else -> {
                // Kinds outside 0 to 19 land here, and the last branch of handleResult treats
                // their target as a WorkoutPlanActivity.
                p1 as Resource<*>?
                handleResult(p1)
            }
        }
        return Unit
    }

    // Rebuilds the visible list from the full list, then drops entries whose name does not match.
    fun filterByName(name: String) {
        // Each branch pairs a full source list with a shown list. The shown list is refilled from
        // the source, then every source entry whose lowercased name lacks the lowercased query is
        // removed. Both sides are lowercased with the default locale, so the match ignores case.
        // An empty query matches every name, so the whole source stays, and entries with a null
        // name are never removed. Example: names Asha, Ravi and John with query "a" keep Asha and
        // Ravi.
        when (kind) {
            9 -> {
                val fragment = target as AbsentFragment
                val searchText = name.lowercase(Locale.getDefault())
                // Clearing first keeps the shown list from collecting duplicates across repeated
                // searches.
                fragment.records.clear()
                fragment.records.addAll(fragment.absentRecords)
                // The loop walks the source list, not records, so removing from records never
                // shifts the index being read.
                for (i in 0 until fragment.absentRecords.size) {
                    val itemName = fragment.absentRecords[i].name
                    if (itemName != null && !itemName.lowercase(Locale.getDefault()).contains(searchText, false)) {
                        // remove takes out the first entry equal to this one, so equal duplicates
                        // in the source are removed one per matching iteration.
                        fragment.records.remove(fragment.absentRecords[i])
                    }
                }
                // A full refresh is used because entries may have been removed from anywhere in
                // the list.
                fragment.adapter.notifyDataSetChanged()
            }
            10 -> {
                // Here records is the full source and allRecords is the list refilled and
                // filtered, the reverse of the naming in the absent branch.
                val fragment = target as RecordFragment
                val searchText = name.lowercase(Locale.getDefault())
                fragment.allRecords.clear()
                fragment.allRecords.addAll(fragment.records)
                for (i in 0 until fragment.records.size) {
                    val itemName = fragment.records[i].name
                    if (itemName != null && !itemName.lowercase(Locale.getDefault()).contains(searchText, false)) {
                        fragment.allRecords.remove(fragment.records[i])
                    }
                }
                fragment.adapter.notifyDataSetChanged()
            }
            else -> {
                // Students is the filtered list here and records the full source. This branch
                // serves kind 11 and any other kind that calls filterByName directly.
                val fragment = target as TakeAttendanceFragment
                val searchText = name.lowercase(Locale.getDefault())
                fragment.students.clear()
                fragment.students.addAll(fragment.records)
                for (i in 0 until fragment.records.size) {
                    val itemName = fragment.records[i].name
                    if (itemName != null && !itemName.lowercase(Locale.getDefault()).contains(searchText, false)) {
                        fragment.students.remove(fragment.records[i])
                    }
                }
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each branch acts on the status of the Resource. With a null resource the status is null, so
     * only branches with an else or non-success path react. Success branches read resource.data
     * through !! or casts, so a SUCCESS without data throws for the kinds that assert non-null.
     */
    fun handleResult(resource: Resource<*>?) {
        when (kind) {
            2 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var temp = target as DietPlanActivity
                        // The list is stored on the screen before the adapter is built, so the
                        // screen and the adapter share one list. Here PlanListAdapter gets mode 0
                        // for diet plans, 1 for meals and 2 for workout plans.
                        temp.dietPlans = resource!!.data as List<*>?
                        temp.adapter = PlanListAdapter(
                            temp.dietPlans!!,
                            temp,
                            0
                        )
                        (temp.binding.dietPlanList as RecyclerView).adapter = temp.adapter
                    }
                    else -> {}
                }
            }
            3 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var activity = target as EditPackageActivity
                        if (activity.progressBar != null) {
                            AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                        }
                        // Success finishes without calling setResult. The failure branch below
                        // keeps the screen open after showing its snackbar.
                        activity.finish()
                    }
                    else -> {
                        var temp = target as EditPackageActivity
                        // The failure path hides the loader, dismisses the keyboard and shows a
                        // long snackbar on mainLayout, which must be non-null.
                        val mainLayout = temp.mainLayout
                        // loader
                        if (temp.progressBar != null) {
                            AppHelper.hideLoader(temp.progressBar, temp.loaderLayout)
                        }
                        // force keyboard hide
                        try {
                            val imm = temp.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // currentFocus!! throws when nothing has focus. The catch below
                            // absorbs that, so the snackbar still shows.
                            imm.hideSoftInputFromWindow(temp.currentFocus!!.windowToken, 0)
                        } catch (e: Exception) {
                            // no focus
                        }
                        // error snackbar
                        val snackbar = Snackbar.make(
                            mainLayout!!,
                            "Failed to edit package. Please try again.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    }
                }
            }
            4 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var activity = target as EditServiceActivity
                        if (activity.progressHelper != null) {
                            AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                        }
                        // Unlike the package edit above, the service edit reports RESULT_OK before
                        // closing.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    else -> {
                        var temp = target as EditServiceActivity
                        val mainLayout = temp.mainLayout
                        // loader
                        if (temp.progressHelper != null) {
                            AppHelper.hideLoader(
                                temp.progressBar,
                                temp.loaderLayout
                            )
                        }
                        // force keyboard hide
                        try {
                            val imm = temp.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // This is the same keyboard dismissal as in the package branch, and a
                            // missing focus is caught and ignored.
                            imm.hideSoftInputFromWindow(temp.currentFocus!!.windowToken, 0)
                        } catch (e: Exception) {
                            // no focus
                        }
                        // error snackbar
                        val snackbar = Snackbar.make(
                            mainLayout!!,
                            "Failed to edit service. Please try again.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.show()
                    }
                }
            }
            5 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var temp = target as ExerciseListActivity
                        // The exercise list uses PlanAdapter rather than PlanListAdapter, also in
                        // mode 0, over the same list object stored on the screen.
                        temp.exercises = resource!!.data as MutableList<app.model.ExerciseModel>?
                        temp.adapter = PlanAdapter(
                            temp.exercises!!,
                            temp,
                            0
                        )
                        (temp.binding.exerciseList as RecyclerView).adapter = temp.adapter
                    }
                    else -> {}
                }
            }
            in 6..6 -> {
                when (resource?.status) {
                    Resource.Status.ERROR -> {
                        var activity = target as DashboardFragment
                        // Errors show a toast on the hosting activity, using the localized message
                        // or a fixed fallback. requireActivity throws if the fragment is detached
                        // when the result arrives.
                        activity.requireActivity().let { dateUtils ->
                            AppUtils.showToast(
                                dateUtils,
                                resource!!.error?.localizedMessage ?: "Error loading data"
                            )
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        // A SUCCESS with null data is skipped by the let below rather than
                        // clearing the dashboard.
                        val memberDetails = resource!!.data as List<*>?
                        memberDetails?.let {
                            var activity = target as DashboardFragment
                            // The cast to List<Member> is unchecked per element, so a wrong
                            // element type surfaces only inside categorizeMembers.
                            activity.categorizeMembers(memberDetails as List<Member>)
                        }
                    }
                    else -> {}
                }
            }
            in 7..7 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        (target as TemplateMessagesActivity).templates =
                            resource!!.data!! as List<*>
                        var temp = target as TemplateMessagesActivity
                        // setupRecyclerView runs only after templates is assigned, so it reads the
                        // fresh list.
                        temp.setupRecyclerView()
                    }
                    else -> {
                        // Any status other than SUCCESS, including a null resource, shows this
                        // toast.
                        AppUtils.showToast(target as TemplateMessagesActivity, "Error fetching info")
                    }
                }
            }
            in 8..8 -> {
                val status = resource?.status
                var temp = target as AttendanceActivity
                // The check is a plain equality, so a null resource or any non-success status
                // shows the sync error toast. On success, attendance is reloaded for the date from
                // DateHelper.currentDate.
                if (status == Resource.Status.SUCCESS) {
                    temp.fetchAttendance(DateHelper.currentDate())
                } else {
                    AppUtils.showToast(temp, "Error syncing Attendance")
                }
            }
            in 12..12 -> {
                when (resource?.status) {
                    Resource.Status.ERROR -> {
                        // Only an error that carries a localized message is shown. An error
                        // without one produces no message.
                        resource!!.error?.localizedMessage?.let { message ->
                            val fragment = target as TemplateHolder
                            val mainLayout = fragment.mainLayout
                            // force keyboard hide
                            try {
                                val imm = fragment.requireActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                imm.hideSoftInputFromWindow(fragment.requireActivity().currentFocus!!.windowToken, 0)
                            } catch (e: Exception) {
                                // no focus
                            }
                            // The snackbar is anchored on the fragment's root view, taken from
                            // requireView.
                            Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_LONG)
                                .show()
                        }
                    }
                    Resource.Status.SUCCESS -> {
                        val templates = resource!!.data!! as List<*>
                        // An empty result leaves the previous templates and the adapter contents
                        // untouched.
                        if (templates.isNotEmpty()) {
                            val fragment = target as TemplateHolder
                            fragment.templates = templates
                            val adapter = fragment.adapter
                            // The adapter is notified only if it exists, but templates is stored
                            // either way.
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
            in 13..13 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        (resource!!.data as List<*>?)?.let { inquiries ->
                            val activity = target as InquiryListActivity
                            // Both lists are cleared and refilled from the same result, so the
                            // full list and the filtered list start equal. The adapter is pointed
                            // at the filtered list, so later filtering of that list shows through
                            // it.
                            activity.filteredInquiries.clear()
                            activity.inquiries.clear()
                            activity.inquiries.addAll(inquiries as List<InquiryModel>)
                            activity.filteredInquiries.addAll(inquiries)
                            activity.adapter.items = activity.filteredInquiries
                            activity.adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
            in 14..14 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var activity = target as NewInquiryActivity
                        // The toast uses the application context, which stays valid after the
                        // activity finishes on the next step.
                        Toast.makeText(
                            activity.applicationContext,
                            " Added Successfully ",
                            Toast.LENGTH_LONG
                        ).show()
                        activity.finish()
                    }
                    Resource.Status.ERROR -> {
                        var activity = target as NewInquiryActivity
                        // The error toast shows error.message, which may be null when the Resource
                        // carries no error.
                        Toast.makeText(
                            activity.applicationContext,
                            resource!!.error?.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    else -> {}
                }
            }
            in 15..15 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var temp = target as MealListActivity
                        // Meals use PlanListAdapter mode 1 over the same list stored in meals.
                        temp.meals = resource!!.data as MutableList<app.meals.MealsModel>?
                        temp.adapter = PlanListAdapter(temp.meals!!, temp, 1)
                        (temp.binding.mealList as RecyclerView).adapter = temp.adapter
                    }
                    else -> {}
                }
            }
            in 16..16 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS must carry a non-null list here, because data!! throws
                        // otherwise.
                        var list = resource!!.data!! as List<*>
                        if (list.isNotEmpty()) {
                            val temp = target as DorsaBexActivity
                            // The first bill seeds the search. The loop then replaces it with any
                            // bill whose pdate parses to a strictly later date, so the latest
                            // purchase is shown. Ties keep the earlier list position: if the
                            // second and third bills share the latest date, the second is kept.
                            temp.packagePlan = list[0] as PelraRioBill
                            for (i in list.indices) {
                                val item = list[i] as PelraRioBill
                                if (AppUtils.parseDayMonth((list[i] as PelraRioBill).pdate).after(AppUtils.parseDayMonth(
                                        temp.packagePlan.pdate
                                    ))) {
                                    temp.packagePlan = item
                                }
                            }
                            var pkg = temp.packagePlan.packageName
                            temp.binding.tvPackageName.text = pkg
                            temp.binding.tvPurchaseDate.text = temp.packagePlan.pdate
                            temp.binding.tvPackageAmount.text = temp.packagePlan.tamount
                            temp.binding.tvExpiryDate.text = temp.packagePlan.edate
                            temp.binding.tvAdmissionFee.text = temp.packagePlan.admissionFee.toString()
                            temp.binding.tvAmount.text = temp.packagePlan.tamount
                            temp.binding.tvDiscount.text = temp.packagePlan.discount
                            // Amount and discount are parsed as Int strings, and a blank or
                            // non-numeric value throws NumberFormatException. The subtotal is
                            // amount minus discount, for example 1000 - 100 = 900.
                            var x = temp.packagePlan.tamount.toInt()
                            var y = temp.packagePlan.discount.toInt()
                            // Calc discount
                            var dis = (x - y).toInt()
                            temp.binding.tvSubtotal.text = dis.toString()
                            // Calc tax
                            temp.binding.tvTaxLabel.text = "Tax (${temp.packagePlan.tax}%) :"
                            // Tax is a percentage of the subtotal, computed as a Double. With tax
                            // 18 and subtotal 900, 0.18 * 900 = 162.0, which is shown with a
                            // decimal point.
                            val tax = (temp.packagePlan.tax.toDouble() / 100) * dis.toDouble()
                            temp.binding.tvTax.text = tax.toString()
                            var admfee = temp.packagePlan.admissionFee
                            // The total adds the subtotal, tax and admission fee, so it is a
                            // Double: 900 + 162.0 + 500 = 1562.0.
                            var total_ = dis + tax + admfee
                            temp.binding.tvTotal.text = total_.toString()
                            // The paid amount shown includes the admission fee, for example 600 +
                            // 500 = 1100. The due amount below is shown exactly as stored.
                            var amt_ = temp.packagePlan.pamount.toInt() + temp.packagePlan.admissionFee
                            temp.binding.tvPaidAmount.text = amt_.toString()

                            temp.binding.tvDueAmount.text = temp.packagePlan.damount
                            var billNo: Int
                            // Check if bill no is present, if it's not present gen and update else display
                            if (temp.packagePlan.billNo == -1) {
                                // A missing bill number, marked by -1, gets a random six-digit
                                // value from 100000 to 999999. That value is written to the
                                // member-packages document and shown at once, without waiting for
                                // the write to finish.
                                billNo = Random().nextInt(900000) + 100000
                                FirebaseFirestore.getInstance().collection("member-packages")
                                    .document(temp.packagePlan.pelraRioId).update("billNo", billNo)
                            } else billNo = temp.packagePlan.billNo
                            temp.binding.tvBillNo.text = "Bill No : $billNo"
                        } else {
                            var temp = target as DorsaBexActivity
                            // With no bills, only the name, the dates and the package amount are
                            // reset. The other bill fields keep their current text.
                            temp.binding.tvPackageName.text = temp.getString(R.string.str_na)
                            temp.binding.tvPurchaseDate.text = temp.getString(R.string.str_na)
                            temp.binding.tvPackageAmount.text = "0"
                            temp.binding.tvExpiryDate.text = temp.getString(R.string.str_na)
                        }
                    }
                    else -> {}
                }
            }
            in 17..17 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var temp = target as PackagesActivity
                        val packages = resource!!.data!! as List<*>
                        // The list is stored even when empty, but an adapter is built only for a
                        // non-empty list. An empty result therefore leaves any earlier adapter in
                        // place.
                        temp.packages = packages as MutableList<Any>
                        if (packages.isNotEmpty()) {
                            temp.adapter = RecyclerAdapter(temp, packages, 1)
                            // A fresh LinearLayoutManager is attached on each non-empty load,
                            // before the adapter is set.
                            temp.packagesRecyclerView!!.layoutManager = LinearLayoutManager(
                                temp.applicationContext
                            )
                            temp.packagesRecyclerView!!.adapter = temp.adapter
                        }
                    }
                    Resource.Status.ERROR -> {
                        var temp = target as PackagesActivity
                        // Only ERROR shows the snackbar. A null resource or any other status does
                        // nothing.
                        PackagesActivity.showSnackbar(temp, temp.mainLayout, "Error Loading Data...")
                    }
                    else -> {}
                }
            }
            in 18..18 -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        var temp = target as ServicesActivity
                        // The data is copied into a new ArrayList before it is stored, so later
                        // changes to services do not touch the collection held by the Resource.
                        val services = ArrayList(resource!!.data!! as Collection<*>)
                        temp.services = services as MutableList<Any>
                        if (services.isNotEmpty()) {
                            // Services use RecyclerAdapter with mode 2, packages with mode 1.
                            temp.adapter = RecyclerAdapter(temp, temp.services, 2)
                            temp.servicesRecyclerView!!.layoutManager = LinearLayoutManager(
                                temp.applicationContext
                            )
                            temp.servicesRecyclerView!!.adapter = temp.adapter
                        }
                    }
                    Resource.Status.ERROR -> {
                        var temp = target as ServicesActivity
                        val mainLayout = temp.mainLayout
                        // Only ERROR shows this toast, and it goes through the static
                        // ServicesActivity.showToast rather than a snackbar.
                        ServicesActivity.showToast(temp, "Error loading data")
                    }
                    else -> {}
                }
            }
            in 19..19 -> {
                // The update screen closes only on success. Any other status leaves it open
                // without a message.
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        (target as UpdatePelraRioActivity).finish()
                    }
                    else -> {}
                }
            }
            else -> {
                when (resource?.status) {
                    Resource.Status.SUCCESS -> {
                        // Any kind not matched above lands here, including 9 to 11 when
                        // handleResult is called directly. Target is treated as a
                        // WorkoutPlanActivity, and PlanListAdapter is built in mode 2.
                        var temp = target as WorkoutPlanActivity
                        temp.workoutPlans = resource!!.data as List<*>?
                        temp.adapter = PlanListAdapter(
                            temp.workoutPlans!!,
                            temp,
                            2
                        )
                        (temp.binding.workoutPlanList as RecyclerView).adapter = temp.adapter
                    }
                    else -> {}
                }
            }
        }
    }
}
