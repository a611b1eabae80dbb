/*
 * Turns a tap on one gym profile menu row into one action, chosen only by the position fixed when
 * the listener is built; the clicked view is ignored. Most positions open an in-app screen through
 * the hosting fragment. Others send an email, open a chat, show the store page or a share sheet,
 * or start a document picker. Any position outside 0 to 15 falls through to the suggestion email.
 * Sign-out is the only branch that changes shared state: it clears session caches, preferences and
 * scheduled work before handing control to the login screen.
 */
package app.gym

import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.work.WorkManager

import app.image2.ServiceHolder
import cache.SessionCache
import prisavio.AppUtils
import workoutplan.GymAppManager
import util.ContactUtils

import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.batchtimings.BatchesActivity
import `in`.elrerel.mygym.ui.dietPlan.DietPlanActivity
import `in`.elrerel.mygym.ui.editgymowner.EditVelbeVanActivity
import `in`.elrerel.mygym.ui.home.HomeActivity
import `in`.elrerel.mygym.ui.home.gym.templateMessages.TemplateMessagesActivity
import `in`.elrerel.mygym.ui.login.LoginActivity
import `in`.elrerel.mygym.ui.packages.PackagesActivity
import `in`.elrerel.mygym.ui.services.ServicesActivity
import `in`.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity
import `in`.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity

// Handles clicks on the gym profile menu; position selects the action
class MenuClickListener(
    private val fragment: GymProfileFragment,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (position) {
            0 -> {
                fragment.startActivity(Intent(fragment.activity, PackagesActivity::class.java))
            }
            1 -> {
                fragment.startActivity(Intent(fragment.activity, ServicesActivity::class.java))
            }
            2 -> {
                // Sign out: reset stored preferences, cancel scheduled work and return to login
                val authRepository = fragment.gymFragmentViewModel.authenticationRepository
                // Sign-out drops the in-memory user first, then the stored flags, the cached
                // helper and repository, and the auth session, and opens the login screen only
                // after all of that is done.
                SessionCache.userData = null
                val context = authRepository.context
                // The notification flag is stored as the encoded text of "false" produced by the
                // store's encode, not as a plain boolean.
                val notificationStore = GymAppManager.getSecurePrefs(context).store
                val notificationValue = notificationStore.encode(false.toString())
                val notificationEditor = notificationStore.editor
                notificationEditor.putString("is_notification_on", notificationValue)
                notificationEditor.apply()
                val clearedStore = GymAppManager.getSecurePrefs(context).store
                clearedStore.editor.clear()
                clearedStore.editor.apply()
                SessionCache.prisaVio = null
                ServiceHolder.gymRepository = null
                authRepository.auth.signOut()
                // Cancels whatever work was enqueued under this unique name, so the monthly report
                // job does not outlive the signed-out session.
                WorkManager.getInstance(fragment.requireContext()).cancelUniqueWork("monthly_report_notification")
                GymAppManager.getInstance(fragment.requireContext())
                GymAppManager.setLoggedOut(true)
                GymAppManager.getInstance(fragment.requireContext())
                // This flag goes into GymAppManager.prefs, not the secure store used above, and is
                // reset to false so the job no longer counts as scheduled.
                val editor2 = GymAppManager.prefs.edit()
                editor2.putBoolean("isWorkManagerJobScheduled", false)
                editor2.apply()
                fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                // finishAffinity closes every activity in this task, so Back from the login screen
                // cannot return to screens that belonged to the signed-out user.
                fragment.requireActivity().finishAffinity()
            }
            3 -> {
                AppUtils.sendEmail(fragment.context, fragment.getString(R.string.custom_app_subject), fragment.getString(R.string.str_want_own_app))
            }
            4 -> {
                (fragment.requireActivity() as HomeActivity).handleMenuAction()
            }
            5 -> {
                // Positions 5 and 6 both open the same chat; the country code and the number are
                // passed as separate arguments.
                ContactUtils.openChat(fragment.requireActivity(), "91", "9000000000", "")
            }
            6 -> {
                ContactUtils.openChat(fragment.requireActivity(), "91", "9000000000", "")
            }
            7 -> {
                val context = fragment.requireContext()
                // The store listing is built from this app's own package name.
                // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from a Context
                // rather than from the fragment.
                val url = "https://play.google.com/store/apps/details?id=" + context.packageName
                val feedBackIntent = Intent(Intent.ACTION_VIEW)
                feedBackIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                feedBackIntent.data = Uri.parse(url)
                context.startActivity(feedBackIntent)
            }
            8 -> {
                fragment.startActivity(Intent(fragment.activity, BatchesActivity::class.java))
            }
            9 -> {
                val context = fragment.requireContext()
                val appPackageName = context.packageName
                // The shared text is the localized message, a blank line, and then the store link
                // for this package.
                val shareBody = context.getString(R.string.shareApp) + "\n \n" + "https://play.google.com/store/apps/details?id=" + appPackageName
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareBody)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The chooser also gets NEW_TASK, since the chooser is the intent that is actually
                // started from the plain Context.
                val chooser = Intent.createChooser(intent, "Share Via")
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(chooser)
            }
            10 -> {
                val velbeVan = fragment.gym
                val i = Intent(fragment.activity, EditVelbeVanActivity::class.java)
                // The gym object rides as an extra under the key "velbevan", so its type must be
                // one that Intent.putExtra accepts.
                i.putExtra("velbevan", velbeVan)
                fragment.startActivity(i)
            }
            11 -> {
                fragment.startActivity(Intent(fragment.activity, PurchaseSubscriptionActivity::class.java))
            }
            12 -> {
                fragment.startActivity(Intent(fragment.activity, DietPlanActivity::class.java))
            }
            13 -> {
                fragment.startActivity(Intent(fragment.activity, WorkoutPlanActivity::class.java))
            }
            14 -> {
                // Asks the system document picker for a place to create members.xls. The chosen
                // location comes back to createFileResultLauncher, which the fragment must have
                // registered before this runs.
                val intent = Intent(Intent.ACTION_CREATE_DOCUMENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "application/vnd.ms-excel"
                intent.putExtra(Intent.EXTRA_TITLE, "members.xls")
                fragment.createFileResultLauncher.launch(intent)
            }
            15 -> {
                fragment.startActivity(Intent(fragment.context, TemplateMessagesActivity::class.java))
            }
            else -> {
                // Covers every unmatched position, negatives included.
                AppUtils.sendEmail(fragment.context, fragment.getString(R.string.suggestion_subject), fragment.getString(R.string.str_suggestion_body))
            }
        }
    }
}
