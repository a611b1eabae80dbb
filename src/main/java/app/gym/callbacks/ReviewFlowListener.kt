/*
 * Drives the in-app review prompt from Play Core tasks. Kind 0 receives the ReviewInfo request
 * and, on success, launches the review flow with two more listeners of this class: kind 2 for
 * completion and kind 3 for failure. A completed flow sets isDialogDeny in shared preferences, and
 * failures show a toast.
 */
package app.gym.callbacks

import android.app.Activity
import android.content.SharedPreferences
import com.google.android.play.core.review.ReviewInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import prisavio.ActionBarBinding
import `in`.elrerel.quarinix.R
import prisavio.AppUtils
import workoutplan.GymAppManager

class ReviewFlowListener<T> : OnFailureListener, OnCompleteListener<T> {
    private val owner: ActionBarBinding
    private val kind: Int

    constructor(actionBarBinding: ActionBarBinding, kind: Int) {
        this.kind = kind
        owner = actionBarBinding
    }

    /**
     * Shows the exception's message, falling back to a string resource when it is null: kind 1
     * uses the review-specific text and every other kind the common error text.
     */
    override fun onFailure(exc: Exception) {
        when (kind) {
            1 -> {
                val binding = owner
                val context = binding.context
                val message: String
                var message2 = exc.message
                message = if (message2 == null) {
                    message2 = context.getString(R.string.text_error_reviewing)
                    message2
                } else {
                    message2
                }
                AppUtils.showToast(context, message)
            }
            else -> {
                val binding = owner
                val context = binding.context
                val message: String
                var message3 = exc.message
                message = if (message3 == null) {
                    message3 = context.getString(R.string.common_error_message)
                    message3
                } else {
                    message3
                }
                AppUtils.showToast(context, message)
            }
        }
    }

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                // A failed review request launches nothing and shows no message.
                if (task.isSuccessful) {
                    val info = task.result as ReviewInfo
                    owner.reviewManager.launchReviewFlow(
                        owner.context as Activity,
                        info
                    ).addOnCompleteListener(ReviewFlowListener(owner, 2))
                        .addOnFailureListener(
                            ReviewFlowListener<Void>(
                                owner,
                                3
                            )
                        )
                }
            }
            else -> {
                val context = owner.context
                // Any kind other than 0 lands here, so the kind 2 listener on the launched flow is
                // what stores the flag.
                if (!task.isSuccessful) {
                    AppUtils.showToast(context, context.getString(R.string.common_error_message))
                    return
                }
                // The manager is obtained for this context before its prefs are read.
                GymAppManager.getInstance(context)
                val editPrefs: SharedPreferences.Editor = GymAppManager.prefs.edit()
                editPrefs.putBoolean("isDialogDeny", true)
                editPrefs.apply()
            }
        }
    }
}
