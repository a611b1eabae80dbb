/*
 * Handles clicks from several RecyclerView adapters through one listener, choosing behaviour by
 * the type code given at construction. Each branch casts the adapter, and where needed its
 * listener or context, to the concrete class that type expects, so a mismatched type fails with
 * ClassCastException only at click time. The position is fixed when the listener is built, so
 * removal branches rebind the following rows in order to have them bound again at their shifted
 * positions. The other branches open a plan's detail screen, return a picked contact, switch the
 * app language, or mark one subscription type as selected.
 */
package itemlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.functional.Mapper
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ErrorLogListener
import app.gym.callbacks.ValueCallback
import `in`.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity
import `in`.elrerel.mygym.ui.dietPlan.DietPlanActivity
import `in`.elrerel.mygym.ui.exercise.ExerciseListActivity
import `in`.elrerel.mygym.ui.home.HomeActivity
import `in`.elrerel.mygym.ui.mealsActivity.MealListActivity
import `in`.elrerel.mygym.ui.memberMeasurement.MemberMeasurements
import `in`.elrerel.mygym.ui.subscription.PurchaseSubscriptionActivity
import `in`.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity
import workoutplan.GymAppManager
import app.model2.SubscriptionTypeModel
import adapters.BatchAdapter
import app.plan.PlanListAdapter
import app.adapter.PlanAdapter
import app.contact.ContactModel
import java.util.ArrayList
import java.util.HashMap

class AdapterClickListener(val adapter: RecyclerView.Adapter<*>, val position: Int, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            // Types 0 and 1 both drop the item, animate that row's removal and rebind the rows below it.
            0 -> {
                val f1 =
                    adapter as ItemListAdapter
                f1.items.removeAt(position)
                f1.notifyItemRemoved(position)
                // With 5 items and position 2, the list shrinks to 4 and the range (2, 2) rebinds
                // rows 2 and 3.
                f1.notifyItemRangeChanged(position, f1.items.size - position)
            }
            1 -> {
                val f1 =
                    adapter as ItemListAdapter
                f1.items.removeAt(position)
                f1.notifyItemRemoved(position)
                f1.notifyItemRangeChanged(position, f1.items.size - position)
            }
            2 -> {
                val f2 = adapter as PlanListAdapter
                val g =
                    f2.listener as DietPlanActivity
                val intent = Intent(g, MealListActivity::class.java)
                // A null dietPlans list puts a null extra under "intent_key" rather than failing.
                intent.putExtra("intent_key", g.dietPlans?.get(position) as java.io.Serializable?)
                g.startActivity(intent)
            }
            3 -> {
                val memberMeasurements = adapter as PlanAdapter
                memberMeasurements.items.removeAt(position)
                memberMeasurements.notifyItemRemoved(position)
                memberMeasurements.notifyItemRangeChanged(position, memberMeasurements.items.size - position)
                // The adapter's context must be the MemberMeasurements screen; the flag records
                // that its list was edited.
                val memberMeasurements1 = memberMeasurements.context as MemberMeasurements
                memberMeasurements1.isUpdatted = true
            }
            4 -> {
                val f2 = adapter as PlanListAdapter
                val g =
                    f2.listener as WorkoutPlanActivity
                val i = Intent(g, ExerciseListActivity::class.java)
                i.putExtra("intent_key", g.workoutPlans?.get(position) as java.io.Serializable?)
                g.startActivity(i)
            }
            5 -> {
                val planListAdapter = adapter as PlanListAdapter
                val items =
                    planListAdapter.items as ArrayList<ContactModel>?
                items?.let {
                    val g =
                        planListAdapter.listener as PickContactActivity
                    val intent = Intent()
                    val bundle = Bundle()
                    // The contact at position is returned to the caller as RESULT_OK inside
                    // "contactBundle", and the picker then finishes.
                    bundle.putParcelable("contactModel", it[position])
                    intent.putExtra("contactBundle", bundle)
                    g.setResult(Activity.RESULT_OK, intent)
                    g.finish()
                }
            }

            6 -> {
                val f = adapter as BatchAdapter
                val g = f.listener as HomeActivity
                val h = f.languages[position]
                // Called before prefs is read; its return value is unused.
                GymAppManager.getInstance(g)
                val editor = GymAppManager.prefs.edit()
                editor.putString("app_language", h.languageCode)
                editor.apply()
                GymAppManager.applyLanguage(g, h.languageCode)
                // Relaunches HomeActivity's own intent with flags that clear the existing task, so
                // no older screen remains on the back stack.
                g.startActivity(g.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                // Store the chosen language on the gym owner's document
                val repository = GymAppManager.getSharedClient()
                // With no shared client only the local preference and language change; nothing is
                // written remotely.
                if (repository != null) {
                    val map = HashMap<String, Any>()
                    repository.velbeVan?.appLanguage = h
                    map["appLanguage"] = h
                    val reference = repository.firestoreDb.collection("gymowners")
                    reference.document(repository.velbeVanId).update(map)
                        .addOnSuccessListener(ValueCallback(Mapper<Any?, Any?> { it }, 8))
                        .addOnFailureListener(ErrorLogListener(2))
                }
                // The dialog is dismissed last, after the restart and the remote write have been
                // started.
                g.languageDialog.dismiss()
            }
            else -> {
                val planListAdapter = adapter as PlanListAdapter
                // Single selection: choosing index 1 of three types leaves the flags false, true,
                // false, and notifyDataSetChanged redraws every row.
                for (i in planListAdapter.items.indices)
                    (planListAdapter.items[i] as SubscriptionTypeModel).isSelected = false
                (planListAdapter.items[position] as SubscriptionTypeModel).isSelected = true
                planListAdapter.notifyDataSetChanged()
                val listp = planListAdapter.listener as PurchaseSubscriptionActivity
                val model = planListAdapter.items[position] as SubscriptionTypeModel
                // The chosen model is stored on PurchaseSubscriptionActivity, so the adapter's
                // listener must be that activity.
                listp.selectedSubscriptionType = model
            }
        }
    }
}
