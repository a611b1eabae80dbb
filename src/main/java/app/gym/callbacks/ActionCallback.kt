/*
 * Finishes asynchronous gym-app actions by writing their outcome into in-memory lists, screens or
 * live data. The kind field picks the job. Kinds 0 and 1 replace a cached member, and kind 1 also
 * replaces a cached package bill; both then post success. Kind 2 writes an edited diet plan into
 * its screen, kind 3 saves a newly signed-up owner, and any other kind writes an edited workout
 * plan. The five untyped fields mean something different for each kind and are cast back in the
 * matching branch, so each kind must be built with the objects its branch expects.
 */
package app.gym.callbacks

import android.content.Context
import android.net.Uri
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import app.functional.Mapper
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.storage.UploadTask
import app.handlers.CallbackWrapper
import app.image2.ImageUtils
import app.model.DietPlanModel
import app.model.VelbeVan
import app.model.Member
import app.model.PelraRioBill
import app.model.MemberService
import app.model.WorkoutPlanModel
import app.result.ResultLiveData
import app.result.Resource
import app.signup.SignUpViewModel
import app.ui.packages.CallbackObserver
import `in`.elrerel.mygym.ui.dietPlan.DietPlanActivity
import `in`.elrerel.mygym.ui.signup.SignUpActivity
import `in`.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity
import workoutplan.GymAppManager

class ActionCallback : Mapper<Any?, Unit> {
    /**
     * Selects the branch in map; the generic constructor accepts any value, while the two typed
     * constructors fix it at 1 and 3.
     */
    private val kind: Int
    private val owner: Any?
    private val item: Any?
    private val result: Any?
    private val extra: Any?

    constructor(
        kind: Int,
        owner: Any?,
        item: Any?,
        result: Any?,
        extra: Any?
    ) {
        this.kind = kind
        this.owner = owner
        this.item = item
        this.result = result
        this.extra = extra
    }

    /**
     * Builds kind 1: the bill goes into extra and the live data into result, which is where the
     * kind 1 branch of applyUpdate casts them back from.
     */
    constructor(
        repository: GymRepository,
        updatedMember: Member,
        packageFeeBill: PelraRioBill,
        packageLiveData: ResultLiveData<Any>
    ) {
        kind = 1
        owner = repository
        item = updatedMember
        extra = packageFeeBill
        result = packageLiveData
    }

    constructor(
        liveData: ResultLiveData<Any>,
        viewModel: SignUpViewModel,
        uri: Uri?,
        activity: SignUpActivity
    ) {
        kind = 3
        result = liveData
        owner = viewModel
        item = uri
        extra = activity
    }

    /**
     * Kinds 0 and 1 ignore the incoming value; every other kind expects a Resource or null, and a
     * value of another type makes the cast throw.
     */
    override fun map(value: Any?) {
        when (kind) {
            0, 1 -> applyUpdate()
            else -> handleResult(value as Resource<*>?)
        }
    }

    private fun applyUpdate() {
        when (kind) {
            0 -> {
                val repoCtrl = owner as GymRepository
                val updatedMember = item as Member
                val packageLiveData = result as ResultLiveData<Any>
                val batchList = repoCtrl.members
                if (batchList != null) {
                    // Finds the cached member with the same memberId; first throws if none
                    // matches, so the member must already be in the list. For a list [A, B] and an
                    // update whose id equals B's, idx is 1 and B is overwritten in place.
                    val current = batchList.first {
                        updatedMember.memberId == it.memberId
                    }
                    val idx = batchList.indexOf(current)
                    batchList[idx] = updatedMember
                }
                // Success is posted even when members is null and nothing was replaced.
                packageLiveData.postSuccess(extra as MemberService)
            }
            else -> {
                val repoCtrl = owner as GymRepository
                val updatedMember = item as Member
                val packageLiveData = result as ResultLiveData<Any>
                val batchList = repoCtrl.members
                if (batchList != null) {
                    val current = batchList.first {
                        updatedMember.memberId == it.memberId
                    }
                    val idx = batchList.indexOf(current)
                    batchList[idx] = updatedMember
                }

                // Package bills are cached in zenvoLin and replaced by matching packageId. first
                // throws if no bill has that id.
                val packageList = repoCtrl.zenvoLin
                if (packageList != null) {
                    val packageFeeBill = extra as PelraRioBill
                    val current = packageList.first {
                        it.packageId == packageFeeBill.packageId
                    }
                    val idx = packageList.indexOf(current)
                    packageList[idx] = packageFeeBill
                }
                packageLiveData.postSuccess(extra as PelraRioBill)
            }
        }
    }

    private fun handleResult(resource: Resource<*>?) {
        when (kind) {
            2 -> {
                val alertDialog = owner as androidx.appcompat.app.AlertDialog
                val index = result as Int?
                val dialogText = extra as EditText
                // The dialog is dismissed before the result is checked, on both paths.
                alertDialog.dismiss()
                // Only status 2 writes the data back; any other status, or a null resource, marks
                // the name field with an error.
                if (resource != null && resource.status == 2) {
                    val activity = item as DietPlanActivity
                    val dietPlans = activity.dietPlans
                    if (dietPlans != null) {
                        dietPlans[index!!] = resource.data!! as DietPlanModel
                    }
                    // index must be non-null here, and the adapter is notified about the row even
                    // if the plan list is null.
                    activity.adapter.notifyItemChanged(index!!)
                } else {
                    dialogText.error = "Enter Valid Name"
                }
            }
            3 -> {
                val viewModel = owner as SignUpViewModel
                val uri = item as Uri?
                val context = extra as Context
                val outer = result as ResultLiveData<Any>
                if (resource != null && resource.status == 2) {
                    val data = resource.data as VelbeVan?
                    if (data == null) {
                        return
                    }
                    val dataMediator = viewModel.dataMediator
                    val signUpLiveData = ResultLiveData<Any>()
                    // getSharedClient must already hold a client, or the !! throws.
                    val repository = GymAppManager.getSharedClient()!!
                    val saveLiveData = ResultLiveData<VelbeVan>()
                    // with a picked image the owner is saved once the upload completes
                    if (uri != null) {
                        ImageUtils.uploadImage(uri, ImageUtils.generateFileName(1, data.gymownerid))
                            .addOnCompleteListener(VelbeVanPhotoListener(saveLiveData, data, repository, 0) as OnCompleteListener<UploadTask.TaskSnapshot>)
                    } else {
                        repository.saveVelbeVan(data, saveLiveData)
                    }
                    // The save result is watched for the lifetime of the mediator's primary owner
                    // and fed into signUpLiveData. That live data is watched for the screen's
                    // lifetime and reaches outer through the wrapper.
                    val mediatorOwner = dataMediator.primary as LifecycleOwner
                    saveLiveData.observe(
                        mediatorOwner,
                        KindAdapter(PlanQueryHandler(signUpLiveData, 2), 1)
                    )
                    signUpLiveData.observe(
                        context as LifecycleOwner,
                        CallbackObserver(CallbackWrapper(10, outer, resource), 2)
                    )
                    return
                }
                // A failed or null resource passes its error on; for a null resource the posted
                // error is null.
                outer.postError(resource?.error)
            }
            else -> {
                // Same steps as kind 2 but for workout plans; map routes here any kind other than
                // 0 to 3.
                val dialog = owner as androidx.appcompat.app.AlertDialog
                val index = result as Int?
                val inputEditText = extra as EditText
                dialog.dismiss()
                if (resource != null && resource.status == 2) {
                    val activity = item as WorkoutPlanActivity
                    val workoutPlans = activity.workoutPlans
                    if (workoutPlans != null) {
                        workoutPlans[index!!] = resource.data!! as WorkoutPlanModel
                    }
                    activity.adapter.notifyItemChanged(index!!)
                } else {
                    inputEditText.error = "Enter Valid Name"
                }
            }
        }
    }
}
