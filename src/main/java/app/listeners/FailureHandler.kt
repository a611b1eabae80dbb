/*
 * Routes a failed task's exception to the screen that started the task, casting the stored target
 * to the type matching the kind code. Codes 0 and 1 hand the exception message to that screen's
 * own display method. Code 2 hides the loader and keyboard before showing a fixed snackbar, and
 * any other code shows a string-resource toast. The cast runs only when the failure fires, so a
 * target that does not match its code raises ClassCastException then, not at construction.
 */
package app.listeners

import android.view.inputmethod.InputMethodManager
import app.gym.GymProfileFragment
import app.quarinix.ui.AppHelper
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.member.MemberForgotPassword
import `in`.elrerel.mygym.ui.addpackage.AddPackageActivity

// Shared failure listener; [kind] selects which screen [target] is and how the error is shown.
class FailureHandler(val target: Any, val kind: Int) :
    OnFailureListener {
    override fun onFailure(e: Exception) {
        when (this.kind) {
            0 -> (this.target as MemberForgotPassword).showSnackbar(
                this.target.mainLayout,
                e.message
            )
            1 -> (this.target as GymListFragment).showError(
                this.target.mainLayout,
                "Unable to load data: ${e.message}"
            )
            2 -> {
                val target = this.target as AddPackageActivity
                val relativeLayout = target.mainLayout
                if (target.helper != null) {
                    AppHelper.hideLoader(target.loadingIndicator, target.loaderLayout)
                }
                try {
                    val inputMethodManager: InputMethodManager =
                        target.getSystemService("input_method") as InputMethodManager
                    val currentFocus = target.currentFocus
                    // A null focus makes the !! throw, and the catch swallows it, so the snackbar
                    // below still shows.
                    inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                } catch (ignored: Exception) {
                }
                // Duration 0 is Snackbar.LENGTH_LONG, and the !! requires mainLayout to be
                // non-null.
                Snackbar.make(relativeLayout!!, "Failed to add package. Please try again.", 0)
                    .show()
            }
            else -> (this.target as GymProfileFragment).showToast(
                this.target.getString(R.string.notification_turn_on_error)
            )
        }
    }
}
