/*
 * Groups two unrelated kinds of code behind one class. An instance is a tagged holder: kind says
 * how the untyped primary and secondary fields are read, and each constructor fills them for one
 * use. These uses include int values paired with float positions, a fade ValueAnimator, two
 * parallel lists for addPair, and an int array grown by ensureCapacity and reset by clearAll.
 * uploadFile reads primary back as the Context it was built with, so it works only on an instance
 * holding a lifecycle-aware context. The companion methods each fetch the shared repository from
 * GymAppManager, start a Firestore read or delete, and return a LiveData that listeners fill
 * later, so callers observe the result instead of reading it at once.
 */
package prisavio

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Query
import com.google.firebase.storage.UploadTask
import app.image2.ImageUtils
import app.result.ResultLiveData
import app.model.Member
import app.model.PelraRioBill
import app.model.MemberService
import repository.CollectingCallback
import app.gym.callbacks.CompleteListener
import app.gym.callbacks.GymRepository
import app.gym.callbacks.ErrorForwarder
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.ListSnapshotLambda
import app.gym.callbacks.MemberPhotoListener
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.SetValueLambda
import app.gym.callbacks.SnapshotHandler
import app.gym.callbacks.SuccessListener
import app.util.ErrorReporter
import workoutplan.GymAppManager
import java.util.Arrays

class PrisaVioHelper {
    /**
     * Tag set by the constructor; methods cast primary and secondary to what that constructor
     * stored, so calling a method meant for another kind throws a ClassCastException.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Holds an IntArray for kind 1 and for ensureCapacity, a ValueAnimator for kind 10, the
     * Context for kind 11, lists or maps for kinds 5, 9 and 13, and stays null after the
     * two-argument kind constructor until ensureCapacity creates an array.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    /**
     * Kind 12 with both fields null, the starting state ensureCapacity expects.
     */
    constructor() : this(12, null)

    /**
     * Kind 13 holds the two parallel lists addPair fills. The default branch stores a plain lock
     * object and an insertion-ordered map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 5 holds two separate hash maps.
            5 -> {
                primary = HashMap<Any?, Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            // Kind 9 pairs a list with a hash map.
            9 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            // Kind 10 gets an animator running from 0 to 1, the same as the false case of the
            // Boolean constructor.
            10 -> primary = ValueAnimator.ofFloat(0.0f, 1.0f)
            13 -> {
                primary = ArrayList<Any?>()
                secondary = ArrayList<Any?>()
            }
            else -> {
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Places the first value at position 0 and the second at position 1, so the two arrays stay
     * the same length.
     */
    constructor(start: Int, end: Int) {
        kind = 1
        primary = intArrayOf(start, end)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three values at positions 0, 0.5 and 1, so the middle value sits exactly halfway.
     */
    constructor(start: Int, center: Int, end: Int) {
        kind = 1
        primary = intArrayOf(start, center, end)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Sets only the tag; both fields stay null whatever is passed as the second argument.
     */
    constructor(kind: Int, ignored: Any?) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * uploadFile later casts primary to Context and then to LifecycleOwner, so the context passed
     * here must also implement LifecycleOwner.
     */
    constructor(context: Context, taskRunner: Any?) {
        kind = 11
        primary = context
        secondary = taskRunner
    }

    /**
     * Copies the lists into parallel arrays of values.size entries. positions must hold at least
     * as many entries as values, or indexing throws, and extra positions are dropped. For values
     * [5, 7, 9] and positions [0, 0.4, 1, 0.9], both arrays get length 3 and 0.9 is ignored.
     */
    constructor(values: ArrayList<Int>, positions: ArrayList<Float>) {
        kind = 1
        val count = values.size
        primary = IntArray(count)
        secondary = FloatArray(count)
        for (i in 0 until count) {
            (primary as IntArray)[i] = values[i]
            (secondary as FloatArray)[i] = positions[i]
        }
    }

    /**
     * True gives an animator from 1 to 0, false one from 0 to 1.
     */
    constructor(isFadeOut: Boolean) {
        kind = 10
        primary = if (isFadeOut) {
            ValueAnimator.ofFloat(1.0f, 0.0f)
        } else {
            ValueAnimator.ofFloat(0.0f, 1.0f)
        }
    }

    /**
     * Only valid on kind 13; appending to both lists in one call keeps index i of the strings
     * aligned with index i of the ints, even when x or k is null.
     */
    fun addPair(x: String?, k: Int?) {
        (primary as ArrayList<String?>).add(x)
        (secondary as ArrayList<Int?>).add(k)
    }

    /**
     * With a path, starts a storage upload under a file name built from 2 and the member's id,
     * then forwards its outcome into the returned LiveData. Without a path, it saves the member
     * through the repository and forwards that outcome instead. member must be non-null on the
     * upload path because of the !!. Forwarding runs through an observer bound to the owner's
     * lifecycle, so the returned value only arrives while that owner is active.
     */
    fun uploadFile(path: Uri?, member: Member?): MutableLiveData<Boolean> {
        val result = MutableLiveData<Boolean>()
        if (path != null) {
            val repository = GymAppManager.getSharedClient()!!
            val uploadResult = MutableLiveData<Boolean>()
            val task = ImageUtils.uploadImage(path, ImageUtils.generateFileName(2, member!!.memberId))
            // Without an upload task the upload counts as failed.
            if (task?.addOnCompleteListener(MemberPhotoListener<UploadTask.TaskSnapshot>(uploadResult, member, repository)) == null) {
                uploadResult.setValue(false)
            }
            // Needs an instance whose primary is a Context that also implements LifecycleOwner;
            // any other instance throws here.
            val owner = primary as Context as LifecycleOwner
            val forwarder = SetValueLambda(result, 3)
            uploadResult.observe(owner, KindAdapter(forwarder, 1))
            return result
        }
        val repository = GymAppManager.getSharedClient()!!
        val saveResult = MutableLiveData<Boolean>()
        // saveMember fills saveResult; result changes only through the observer attached below.
        repository.saveMember(member, saveResult)
        val owner = primary as Context as LifecycleOwner
        val forwarder = SetValueLambda(result, 4)
        saveResult.observe(owner, KindAdapter(forwarder, 1))
        return result
    }

    /** The same as uploadFile, under the name the member details screen calls. */
    fun updateMember(path: Uri?, member: Member): MutableLiveData<Boolean> = uploadFile(path, member)

    /**
     * Starts a fresh members query on every call, so two calls make two reads.
     */
    fun getAllMembers(): ResultLiveData<Any?> = getMembers()

    /**
     * Grows primary as an int array until index position is valid, filling every new slot with -1.
     * From null with position 3 it creates max(3, 10) + 1 = 11 slots. Later, with 11 slots and
     * position 30, the length doubles from 11 to 22 to 44, the first 11 entries are copied, and
     * slots 11 through 43 become -1. A position already inside the array changes nothing.
     */
    fun ensureCapacity(position: Int) {
        val current = primary as IntArray?
        if (current == null) {
            val created = IntArray(Math.max(position, 10) + 1)
            primary = created
            Arrays.fill(created, -1)
        } else if (position >= current.size) {
            var length = current.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            primary = grown
            System.arraycopy(current, 0, grown, 0, current.size)
            // New slots are marked as unset.
            Arrays.fill(grown, current.size, grown.size, -1)
        }
    }

    /**
     * Marks every slot unset but keeps the array's length, so later ensureCapacity calls within
     * that length don't reallocate; secondary is dropped.
     */
    fun clearAll() {
        val array = primary as IntArray?
        if (array != null) {
            Arrays.fill(array, -1)
        }
        secondary = null
    }

    companion object {
        /** The gym's packages, under the names the package screens call. */
        @JvmStatic
        fun createDefaultBatch() = GymAppManager.getSharedClient()!!.getPackages()

        /**
         * Alias of createDefaultBatch; each call starts a new packages read.
         */
        @JvmStatic
        fun getDefaultBatch() = createDefaultBatch()

        @JvmStatic
        fun deleteTemplate(id: String): ResultLiveData<Any?> = deleteMessageTemplate(id)

        @JvmStatic
        fun getTemplates(): ResultLiveData<Any?> = getMessageTemplates()

        /**
         * May be null; the other companion methods either check it or assert it with !!.
         */
        @JvmStatic
        fun getRepository(): GymRepository? = GymAppManager.getSharedClient()

        /**
         * Deletes the document named by pelraRioId in member-packages, the same collection
         * getZenvoLin queries by memberId; the returned value is filled by the completion
         * listener.
         */
        @JvmStatic
        fun deletePelraRio(member: Member?, pelraRioPlan: PelraRioBill): MutableLiveData<Boolean> {
            val repository = GymAppManager.getSharedClient()!!
            val result = MutableLiveData<Boolean>()
            repository.firestoreDb.collection("member-packages").document(pelraRioPlan.pelraRioId).delete()
                .addOnCompleteListener(MemberPhotoListener<Void>(repository, member, result))
            return result
        }

        /**
         * Deletes the member-services document named by memberServiceId. Both completion listeners
         * are attached to the same delete task, and each runs once it finishes; only the first
         * writes to the returned result. The shared client must be set, or the final !! throws.
         */
        @JvmStatic
        fun deleteMemberService(member: Member?, memberServicePlan: MemberService): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val memberServiceId = memberServicePlan.memberServiceId
                result = ResultLiveData<Any?>()
                repository.firestoreDb.collection("member-services").document(memberServiceId).delete()
                    .addOnCompleteListener(CompleteListener<Void>(result, 0))
                    .addOnCompleteListener(MemberPhotoListener<Void>(repository, member, MutableLiveData<Boolean>()))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Deletes one template under gymowners/{velbeVanId}/messageTemplates. addOnSuccessListener
         * returns the same delete task, so trackTask is handed that task together with the result.
         */
        @JvmStatic
        fun deleteMessageTemplate(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val reference: DocumentReference = repository.firestore.collection("gymowners")
                    .document(repository.velbeVanId).collection("messageTemplates")
                    .document(id)
                val task = reference.delete()
                val callback = PlanQueryHandler(result, 13)
                ErrorReporter.trackTask(result, 5, task.addOnSuccessListener(SuccessListener(callback, 3)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Reads every document in gymowners/{velbeVanId}/DietPlan. A new list is made per call and
         * handed to the callback, so entries from earlier calls are never mixed in.
         */
        @JvmStatic
        fun getDietPlans(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("DietPlan").get()
                val callback = ListSnapshotLambda(list, result, 0)
                ErrorReporter.trackTask(result, 29, task.addOnSuccessListener(SuccessListener(callback, 0)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Reads the exercise subcollection of one workout. Unlike the other reads, it attaches the
         * failure listener directly instead of using trackTask. It also asserts the shared client
         * up front, so a missing client throws before any result exists.
         */
        @JvmStatic
        fun getWorkoutExercises(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()!!
            val list = ArrayList<Any?>()
            val result = ResultLiveData<Any?>()
            val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                .collection("workout").document(id)
                .collection("exercise").get()
            val callback = ListSnapshotLambda(list, result, 1)
            task.addOnSuccessListener(SuccessListener(callback, 2)).addOnFailureListener(ErrorForwarder(result, 0))
            return result
        }

        /**
         * Same path shape as getWorkoutExercises, but under DietPlan/{id}/meals.
         */
        @JvmStatic
        fun getDietMeals(id: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("DietPlan").document(id)
                    .collection("meals").get()
                val callback = ListSnapshotLambda(list, result, 2)
                ErrorReporter.trackTask(result, 16, task.addOnSuccessListener(SuccessListener(callback, 14)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Queries member-packages for every document whose memberId equals the argument; no
         * gymownerid filter is applied here.
         */
        @JvmStatic
        fun getZenvoLin(memberId: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestoreDb.collection("member-packages")
                    .whereEqualTo("memberId", memberId).get()
                val callback = PlanQueryHandler(result, 18)
                ErrorReporter.trackTask(result, 27, task.addOnSuccessListener(SuccessListener(callback, 27)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Reads through firestore, while getZenvoLin and the two member deletes use firestoreDb;
         * matches documents by memberId in the collection deleteMemberService deletes from.
         */
        @JvmStatic
        fun getMemberServices(memberId: String): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("member-services")
                    .whereEqualTo("memberId", memberId).get()
                val callback = PlanQueryHandler(result, 21)
                ErrorReporter.trackTask(result, 12, task.addOnSuccessListener(SuccessListener(callback, 10)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Lists members whose gymownerid equals velbeVanId, newest createdAt first;
         * SnapshotHandler receives the repository along with the result.
         */
        @JvmStatic
        fun getMembers(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("members").whereEqualTo("gymownerid", repository.velbeVanId)
                    .orderBy("createdAt", Query.Direction.DESCENDING).get()
                val callback = SnapshotHandler(repository, result, 4)
                ErrorReporter.trackTask(result, 28, task.addOnSuccessListener(SuccessListener(callback, 29)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * Uses the same owner filter as getMembers but no ordering, and asserts the client instead
         * of checking it.
         */
        @JvmStatic
        fun getServices(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()!!
            val result = ResultLiveData<Any?>()
            val task = repository.firestore.collection("services").whereEqualTo("gymownerid", repository.velbeVanId).get()
            val callback = SnapshotHandler(repository, result, 2)
            ErrorReporter.trackTask(result, 8, task.addOnSuccessListener(SuccessListener(callback, 6)))
            return result
        }

        /**
         * Collects messageTemplates through CollectingCallback with a fresh list;
         * deleteMessageTemplate removes entries from this same subcollection by id.
         */
        @JvmStatic
        fun getMessageTemplates(): ResultLiveData<Any?> {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("messageTemplates").get()
                val callback = CollectingCallback(7, list, result)
                ErrorReporter.trackTask(result, 6, task.addOnSuccessListener(SuccessListener(callback, 4)))
            } else {
                result = null
            }
            return result!!
        }

        /**
         * The only read here that returns null instead of throwing when the shared client is
         * unset, so callers must handle a null result.
         */
        @JvmStatic
        fun getWorkouts(): ResultLiveData<Any?>? {
            val repository = GymAppManager.getSharedClient()
            val result: ResultLiveData<Any?>?
            if (repository != null) {
                val list = ArrayList<Any?>()
                result = ResultLiveData<Any?>()
                val task = repository.firestore.collection("gymowners").document(repository.velbeVanId)
                    .collection("workout").get()
                val callback = ListSnapshotLambda(list, result, 3)
                ErrorReporter.trackTask(result, 15, task.addOnSuccessListener(SuccessListener(callback, 13)))
            } else {
                result = null
            }
            return result
        }
    }
}
