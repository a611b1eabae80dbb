/*
 * Handles completion of Firebase tasks for login, account creation and attendance lookup, and
 * reports each outcome on a ResultLiveData. After a successful sign-in, kind 0 queries the owner
 * record by email and relays the result through a second live data. Kind 1 fills in a new owner's
 * id, timestamps and flags, and kind 2 turns a fetched document into an AttendanceRecord. The
 * meaning of extra depends on kind: the login email, the owner being created, or the requested
 * date.
 */
package app.gym.callbacks

import androidx.lifecycle.LifecycleOwner
import app.listeners.EmailLookupListener
import app.model.AttendanceRecord
import app.model.VelbeVan
import app.result.ResultLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import prisavio.AppUtils
import prisavio.AuthController
import java.io.Serializable
import java.util.Calendar

class GymTaskListener<T> : OnCompleteListener<T> {
    private val kind: Int
    private val owner: Any
    private val extra: Serializable
    private val statusLiveData: ResultLiveData<Any>

    /**
     * The caller supplies the kind, 0 or 1, and must pass the email string or the VelbeVan to
     * match it.
     */
    constructor(
        authController: AuthController,
        extra: Serializable,
        statusLiveData: ResultLiveData<Any>,
        kind: Int
    ) {
        this.kind = kind
        owner = authController
        this.extra = extra
        this.statusLiveData = statusLiveData
    }

    constructor(
        gymRepository: GymRepository,
        statusLiveData: ResultLiveData<Any>,
        dateSelected: String
    ) {
        kind = 2
        owner = gymRepository
        extra = dateSelected
        this.statusLiveData = statusLiveData
    }

    override fun onComplete(task: Task<T>) {
        when (kind) {
            0 -> {
                val authCtrl = owner as AuthController
                val loginEmail = extra as String
                val userLoginDetailsLiveData = statusLiveData
                if (task.isSuccessful) {
                    val db = FirebaseFirestore.getInstance()
                    // The lookup reports into this intermediate live data. It is observed for the
                    // controller's context lifetime and forwarded to the caller's live data, so
                    // that context must be a LifecycleOwner.
                    val liveData = ResultLiveData<Any>()
                    val collRef = db.collection("gymowners")
                    val task1: Task<QuerySnapshot> =
                        collRef.whereEqualTo("email", loginEmail).get()
                    val successListener: OnSuccessListener<QuerySnapshot> =
                        EmailLookupListener(1, authCtrl, liveData)
                    task1.addOnSuccessListener(successListener).addOnFailureListener(
                        AuthFailureHandler(
                            authCtrl,
                            liveData,
                            0
                        )
                    )
                    val lifecycleOwner = authCtrl.context as LifecycleOwner
                    val observer = PlanQueryHandler(userLoginDetailsLiveData, 0)
                    val adapter = KindAdapter(observer, 0)
                    liveData.observe(lifecycleOwner, adapter)
                } else {
                    // Any failed sign-in is reported as a wrong password, whatever exception the
                    // task holds.
                    userLoginDetailsLiveData.postError(Exception("Incorrect Password. Please try again."))
                }
            }
            1 -> {
                val authCtrl = owner as AuthController
                val velbeVan = extra as VelbeVan
                val statusLiveData = statusLiveData
                if (task.isSuccessful) {
                    val date = Calendar.getInstance().time
                    val createdAt = AppUtils.formatDate(date)
                    // the account expires 15 days after it is created
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    // Field 5 is Calendar.DATE, so the count rolls over month ends: an account
                    // created on the 20th of a 30-day month expires on the 5th of the next month.
                    calendar.add(5, 15)
                    val expiryDate = AppUtils.formatDate(calendar.time)
                    val auth = authCtrl.auth
                    // A user must be signed in by now; the current user's id becomes the owner's
                    // id.
                    val velbeVanId = auth.currentUser!!.uid
                    velbeVan.gymownerid = velbeVanId
                    velbeVan.createdat = createdAt
                    velbeVan.expirydate = expiryDate
                    velbeVan.isAccountActive = true
                    velbeVan.notificationTurnedOff = false
                    statusLiveData.postSuccess(velbeVan)
                } else {
                    statusLiveData.postError(Exception("Failed to create Account. Please try again"))
                }
            }
            else -> {
                val dateSelected = extra as String
                val mLiveData = statusLiveData
                if (task.isSuccessful) {
                    val snapshot = task.result as DocumentSnapshot
                    // A missing document becomes an error naming the requested date.
                    if (!snapshot.exists()) {
                        mLiveData.postError(Throwable("No Record for date: $dateSelected"))
                    } else {
                        val record = snapshot.toObject(AttendanceRecord::class.java)!!
                        // Records stored without a date string get the requested date, so
                        // observers can tell which day was read.
                        if (record.dateString.length == 0) {
                            record.dateString = dateSelected
                        }
                        mLiveData.postSuccess(record)
                    }
                }
            }
        }
    }
}
