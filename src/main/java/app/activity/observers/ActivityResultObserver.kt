/*
 * Turns a single LiveData result into UI updates for one of several screens, picked by the
 * position given at construction. Each branch casts the stored activity and the incoming value to
 * the types that screen uses, then reads the status. On SUCCESS it usually hides the loader and
 * closes the screen. On other statuses it shows a message instead. The observer keeps no state
 * between calls beyond the activity and position it was built with.
 */
package app.activity.observers

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.quarinix.ui.AppHelper
import app.model.VelbeVan
import app.result.Resource
import app.result.Status
import com.google.android.material.snackbar.Snackbar
import `in`.elrerel.mygym.ui.addbatchtimings.AddBatchActivity
import `in`.elrerel.mygym.ui.addservice.AddServiceActivity
import `in`.elrerel.mygym.ui.addtrainer.AddTrainerActivity
import `in`.elrerel.mygym.ui.editbatchtimings.EditBatchActivity
import `in`.elrerel.mygym.ui.editgymowner.EditVelbeVanActivity
import `in`.elrerel.mygym.ui.edittrainer.EditTrainerActivity
import `in`.elrerel.mygym.ui.home.HomeActivity
import `in`.elrerel.mygym.ui.updatememberservice.UpdateMemberServiceActivtiy

/**
 * Position and activity must match: 0 AddBatch, 1 AddService, 2 AddTrainer, 3 EditBatch, 4
 * EditVelbeVan, 5 EditTrainer, 6 Home, anything else UpdateMemberService; a mismatched pair throws
 * ClassCastException on the first emission.
 */
class ActivityResultObserver(private val entity: AppCompatActivity, private val position: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (position) {
            0 -> {
                val activity = this.entity as AddBatchActivity
                // The generic cast is unchecked, so only the Resource part is verified at runtime.
                val resource = t as Resource<String>
                if (resource.status != Status.SUCCESS) {
                    AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                    activity.showMessage(activity.mainLayout, "Failed to add batch. Please try again.")
                } else {
                    // The !! requires helper to be set: a null helper throws before the loader is
                    // hidden and the screen finishes.
                    activity.helper!!
                    AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                    activity.finish()
                }
            }
            1 -> {
                val activity = this.entity as AddServiceActivity
                // The resource is nullable here, so a null emission has a null status and takes
                // the failure branch rather than throwing.
                val resource = t as Resource<String?>?
                if (resource?.status != Status.SUCCESS) {
                    val parent = activity.mainLayout
                    if (activity.helper != null) {
                        AppHelper.hideLoader(activity.loadingIndicator, activity.loaderLayout)
                    }
                    // The keyboard is hidden so the snackbar is not covered; with no focused view
                    // the !! throws, the empty catch swallows it, and the snackbar is still shown.
                    try {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                    } catch (e: Exception) {
                    }
                    Snackbar.make(parent!!, "Failed to add service. Please try again.", Snackbar.LENGTH_LONG).show()
                } else {
                    if (activity.helper != null) {
                        AppHelper.hideLoader(activity.loadingIndicator, activity.loaderLayout)
                    }
                    // Only this branch sets RESULT_OK, so the caller can tell a saved service from
                    // a back press.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            2 -> {
                val activity = this.entity as AddTrainerActivity
                val resource = t as Resource<String>
                if (resource.status == Status.SUCCESS) {
                    activity.helper!!
                    AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                    activity.finish()
                } else {
                    AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                    activity.showMessage(activity.mainLayout, "Unable to add trainer. Please try again.")
                }
            }
            3 -> {
                val activity = this.entity as EditBatchActivity
                val resource = t as Resource<String>
                if (resource.status != Status.SUCCESS) {
                    activity.showMessage(activity.mainLayout, "Failed to edit batch. Please try again.")
                } else {
                    activity.loadingHelper!!
                    AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                    activity.finish()
                }
            }
            4 -> {
                val activity = this.entity as EditVelbeVanActivity
                val resource = t as Resource<VelbeVan?>
                // The loader is hidden before branching, so both outcomes clear it; failure shows
                // the message carried by resource.error.
                activity.loadingHelper!!
                AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                if (resource.status == Status.SUCCESS) {
                    activity.finish()
                } else {
                    activity.showMessage(activity.mainLayout, resource.error!!.message)
                }
            }
            5 -> {
                val activity = this.entity as EditTrainerActivity
                val resource = t as Resource<String>
                activity.progressHelper!!
                AppHelper.hideLoader(activity.progressBar, activity.loaderLayout)
                if (resource.status == Status.SUCCESS) {
                    activity.finish()
                } else {
                    activity.showMessage(activity.mainLayout, "Unable to add trainer. Please try again.")
                }
            }
            6 -> {
                val activity = this.entity as HomeActivity
                val resource = t as Resource<VelbeVan?>
                when (resource.status) {
                    Status.SUCCESS -> {
                        // The user must be stored before checkSubscriptionExpiry runs, because
                        // that check comes after the assignment; statuses other than SUCCESS are
                        // ignored and leave the current user in place.
                        activity.user = resource.data
                        activity.checkSubscriptionExpiry()
                    }
                    else -> {}
                }
            }
            else -> {
                val activity = this.entity as UpdateMemberServiceActivtiy
                val resource = t as Resource<String>
                if (resource.status == Status.SUCCESS) {
                    activity.finish()
                } else {
                    // Failure requires resource.error to be set, because its message is shown
                    // directly.
                    activity.showErrorMessage(activity.mainLayout, resource.error!!.message)
                }
            }
        }
    }
}
