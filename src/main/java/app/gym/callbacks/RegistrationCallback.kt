/*
 * Continues two member flows once a preceding step succeeds. Kind 0 adds a newly registered member
 * and its package bill to the repository's caches, then stores the latest registration code on the
 * owner's Firestore document. Kind 1 queues deletion of every document in a query result on a
 * shared WriteBatch. It then looks up the member's services and relays that outcome to the
 * caller's live data.
 */
package app.gym.callbacks

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.functional.Mapper
import app.handlers.CallbackWrapper
import app.model.Member
import app.model.PelraRioBill
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.WriteBatch

class RegistrationCallback : Mapper<Any?, Unit> {
    private val kind: Int
    private val owner: GymRepository
    private val member: Member
    /**
     * Holds the WriteBatch for kind 1 but the last registration code for kind 0; context likewise
     * holds the Context or the package bill, so each branch casts them back.
     */
    private val batch: Any
    private val liveData: MutableLiveData<*>
    private val context: Any

    constructor(
        batch: WriteBatch,
        gymRepository: GymRepository,
        member: Member,
        context: Context,
        resultLiveData: MutableLiveData<*>
    ) {
        kind = 1
        this.batch = batch
        owner = gymRepository
        this.member = member
        this.context = context
        this.liveData = resultLiveData
    }

    constructor(
        repository: GymRepository,
        member: Member,
        lastRegCode: String,
        liveData: MutableLiveData<*>,
        packageBill: PelraRioBill
    ) {
        kind = 0
        owner = repository
        this.member = member
        this.batch = lastRegCode
        this.liveData = liveData
        this.context = packageBill
    }

    override fun map(value: Any?) {
        when (kind) {
            0 -> {
                // The member goes first in the cached list and the bill goes to the end. Both are
                // added before the remote update runs, so they stay cached if it fails.
                owner.members?.add(0, member)
                owner.zenvoLin?.add(context as PelraRioBill)
                val lastRegCode = batch as String
                val fields = HashMap<String, Any>()
                fields.put("lastRegCode", lastRegCode)

                val collRef = owner.firestoreDb.collection("gymowners")
                val docRef = collRef.document(owner.velbeVanId)

                val task = docRef.update(fields)
                val conditionListener = GymActionHandler(2, owner, lastRegCode, liveData)
                val valueCallback = SuccessListener(conditionListener, 25)
                task.addOnSuccessListener(valueCallback)
                    .addOnFailureListener(StatusFailureListener(liveData, 4))
            }
            else -> {
                val querySnapshot = value as QuerySnapshot
                val batch = batch as WriteBatch
                // WriteBatch.delete only queues the removal; the documents go when the batch is
                // committed.
                for (doc in querySnapshot) {
                    val docRef = doc.reference
                    batch.delete(docRef)
                }

                // the member's services are removed with the same batch
                val deleteServicesLiveData = MutableLiveData<Any>()

                val task = owner.firestoreDb.collection("member-services")
                    .whereEqualTo("memberId", member.memberId).get()

                task.addOnSuccessListener(
                    SuccessListener(
                        CallbackWrapper(
                            5,
                            batch,
                            deleteServicesLiveData
                        ),
                        0
                    )
                )
                    .addOnFailureListener(StatusFailureListener(deleteServicesLiveData, 6))
                // The services outcome is watched for the lifetime of the given Context, which
                // must be a LifecycleOwner, and handed on to the caller's live data.
                deleteServicesLiveData.observe(
                    context as LifecycleOwner,
                    KindAdapter(SetValueLambda(liveData, 5), 2)
                )
            }
        }
    }
}
