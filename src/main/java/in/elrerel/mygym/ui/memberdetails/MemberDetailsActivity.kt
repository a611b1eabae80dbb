/*
 * Shows one member's details screen from the Member passed as the "member" extra, plus an optional
 * ReminderModel read from "reminderBundle", and wires twelve clickable views to
 * MemberClickListener instances that each carry a different index. Data arrives as LiveData
 * observed through KindAdapter around a MemberDetailsLoader. Each loader gets this activity and
 * its own index, so results can be told apart: attendance in onCreate, packages and services on
 * every resume, deletions, and saves after edits. The delete callbacks first subtract the removed
 * item's amounts from the member's pamount, damount and tamount, then ask PrisaVioHelper to delete
 * it. member must be set in onCreate before any other method runs, because nearly every method
 * dereferences it with !!.
 */
package `in`.elrerel.mygym.ui.memberdetails

import app.ui.adapters.ItemActionListener
import app.ui.adapters.RecyclerAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import adapters.BatchAdapter
import app.gym.callbacks.GymRepository
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.PlanQueryHandler
import app.gym.callbacks.SuccessListener
import com.google.android.material.snackbar.Snackbar
import com.victor.loading.rotate.RotateLoading
import app.util.DateHelper
import app.util.ErrorReporter
import app.exercise2.ExerciseViewModelFactory
import prisavio.AppUtils
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider
import app.image2.ImageUtils
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.editmember.EditMemberActivity
import `in`.elrerel.mygym.ui.updatememberpackage.UpdatePelraRioActivity
import `in`.elrerel.mygym.ui.updatememberservice.UpdateMemberServiceActivtiy
import ir.androidexception.datatable.DataTable
import loaders.MemberClickListener
import app.loaders.MemberDetailsLoader
import app.loaders.MemberMediatorViewModel
import app.messages.MessageChooseSheet
import app.model.Member
import app.model.SyriToPlanModel
import app.model.PelraRioBill
import app.model.MemberService
import app.model.MemberMeasurement
import app.model.MemberWorkoutPlanModel
import app.model.ReminderModel
import app.model.TemplateModel
import plans.MemberPlanListener
import app.result.ResultLiveData
import template.ui.TemplateCallback
import util.ContactUtils
import util.openDialer
import workoutplan.GymAppManager

/**
 * Receives list callbacks for deleting or opening packages and services; the two TemplateCallback
 * methods have empty bodies.
 */
class MemberDetailsActivity : AppCompatActivity(), MemberPlanListener, ItemActionListener, TemplateCallback  {
    var profileLayout: RelativeLayout? = null
    var viewModel: MemberMediatorViewModel? = null
    var batchLayout: LinearLayout? = null
    @JvmField var attendanceDetailsLayout: LinearLayout? = null
    var profileImageView: AppCompatImageView? = null
    var measurementTextView: AppCompatTextView? = null
    var editWorkoutPlanTextView: AppCompatTextView? = null
    var editDietPlanTextView: AppCompatTextView? = null
    var nameTextView: AppCompatTextView? = null
    var ageTextView: AppCompatTextView? = null
    var emailTextView: AppCompatTextView? = null
    var phoneTextView: AppCompatTextView? = null
    var genderTextView: AppCompatTextView? = null
    var dobTextView: AppCompatTextView? = null
    var addressTextView: AppCompatTextView? = null
    var dojTextView: AppCompatTextView? = null
    var trainingTextView: AppCompatTextView? = null
    var batchTextView: AppCompatTextView? = null
    @JvmField var dialogHelper: BatchAdapter? = null
    @JvmField var callbackHelper: RecyclerAdapter? = null
    @JvmField var packagesRecyclerView: RecyclerView? = null
    @JvmField var servicesRecyclerView: RecyclerView? = null
    @JvmField var mainLayout: RelativeLayout? = null
    /**
     * The single Member this screen works on; the delete callbacks and onActivityResult change it
     * in place before it is handed to a delete or save call.
     */
    @JvmField var member: Member? = null
    /**
     * Stays null when the starting intent has no "reminderBundle"; it is forwarded unchanged to
     * every editing screen this activity opens.
     */
    var reminderModel: ReminderModel? = null
    @JvmField var dataTable: DataTable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_details)
        // ViewModelProvider keeps one MemberMediatorViewModel per activity across configuration
        // changes, so the factory builds it only when none exists yet.
        val viewModelFactory = ExerciseViewModelFactory(PrisaVioHelper(this, DateHelper(16)), 27)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MemberMediatorViewModel::class.java)

        // Both branches give null when the extra is missing or has another type, and the !! on the
        // member below then throws, so the caller must always supply "member".
        member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            getIntent().getSerializableExtra("member", Member::class.java)
        else @Suppress("DEPRECATION") getIntent().getSerializableExtra("member") as? Member
        var reminderBundle = getIntent().getBundleExtra("reminderBundle")
        if (reminderBundle != null) {
            // Same split by API level as for the member; a bundle without "reminderModel" leaves
            // reminderModel null.
            reminderModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                reminderBundle!!.getParcelable("reminderModel", ReminderModel::class.java)
            else @Suppress("DEPRECATION") reminderBundle!!.getParcelable<Parcelable>("reminderModel") as? ReminderModel
        }
        // Copies the possibly null reminder onto the member, so any later save or intent that
        // carries the member also carries the reminder.
        member!!.reminderModel = reminderModel

        attendanceDetailsLayout = findViewById(R.id.attendanceDetailsLayout)!!
        batchLayout = findViewById<LinearLayout>(R.id.batchLayout)!!
        var callLayout: LinearLayout = findViewById(R.id.callLayout)!!
        var msgLayout: LinearLayout = findViewById(R.id.messageLayout)!!
        var whatsappLayout: LinearLayout = findViewById(R.id.whatsappLayout)!!
        var renewLayout: LinearLayout = findViewById(R.id.renewLayout)!!
        var loaderLayout = findViewById<RelativeLayout>(R.id.loaderLayout)!!
        var progressBar = findViewById<RotateLoading>(R.id.progressBar)!!
        mainLayout = findViewById<RelativeLayout>(R.id.mainLayout)!!

        nameTextView = findViewById<AppCompatTextView>(R.id.nameTextView)!!
        ageTextView= findViewById<AppCompatTextView>(R.id.ageTextView)!!
        emailTextView = findViewById<AppCompatTextView>(R.id.emailTextView)!!
        phoneTextView = findViewById<AppCompatTextView>(R.id.phoneTextView)!!
        genderTextView = findViewById<AppCompatTextView>(R.id.genderTextView)!!
        dobTextView = findViewById<AppCompatTextView>(R.id.dobTextView)!!
        addressTextView = findViewById<AppCompatTextView>(R.id.addressTextView)!!
        dojTextView = findViewById<AppCompatTextView>(R.id.dojTextView)!!
        trainingTextView = findViewById<AppCompatTextView>(R.id.trainingTextView)!!
        batchTextView = findViewById<AppCompatTextView>(R.id.batchTextView)!!
        profileImageView = findViewById<AppCompatImageView>(R.id.profileImageView)!!
        editDietPlanTextView = findViewById<AppCompatTextView>(R.id.editDietPlanTv)!!
        editWorkoutPlanTextView = findViewById<AppCompatTextView>(R.id.editWorkoutPlanTv)!!
        profileLayout = findViewById<RelativeLayout>(R.id.profileLayout)!!
        measurementTextView = findViewById<AppCompatTextView>(R.id.measurementTv)!!

        // Each view gets its own MemberClickListener bound to this activity, with a distinct index
        // from 0 to 11, so one listener class serves all twelve clickable views.
        findViewById<AppCompatImageView>(R.id.editMemberBtn)!!.setOnClickListener(MemberClickListener(this,4))
        measurementTextView!!.setOnClickListener(MemberClickListener(this,5))
        editDietPlanTextView!!.setOnClickListener(MemberClickListener(this,6))
        editWorkoutPlanTextView!!.setOnClickListener(MemberClickListener(this,7))
        profileLayout!!.setOnClickListener(MemberClickListener(this,8))
        findViewById<AppCompatImageView>(R.id.backButton)!!.setOnClickListener(MemberClickListener(this, 9))
        findViewById<AppCompatTextView>(R.id.packagesTv)!!.setOnClickListener(MemberClickListener(this,10))
        findViewById<AppCompatTextView>(R.id.servicesTv)!!.setOnClickListener(MemberClickListener(this,11))
        callLayout.setOnClickListener(MemberClickListener(this,0))
        whatsappLayout.setOnClickListener(MemberClickListener(this,1))
        msgLayout.setOnClickListener(MemberClickListener(this,2))
        renewLayout.setOnClickListener(MemberClickListener(this,3))

        member!!.let {
            nameTextView!!.text = it.name
            // An age of -1 hides the field; any other value such as 25 shows the R.string.age
            // text, a space, then "25y".
            if (it.age == -1) ageTextView!!.visibility = View.GONE
            else ageTextView!!.text = getString(R.string.age) + " " + it.age + "y"
            emailTextView!!.text = it.email
            phoneTextView!!.text = it.phone
            genderTextView!!.text = it.gender
            dobTextView!!.text = it.dob
            addressTextView!!.text = it.address
            dojTextView!!.text = it.doj
            trainingTextView!!.text = it.trainingtype
            // Without a batchId the whole batch row is hidden, but the text is still filled. For
            // example, batchName "Morning" with times "06:00" and "07:00" gives "Morning",
            // left_brac, "06:00", hiphen, "07:00", right_brac joined together.
            if (it.batchId == null) batchLayout!!.visibility = View.GONE
            batchTextView!!.text = it.batchName + resources.getString(R.string.left_brac) + it.batchInTime +
                    resources.getString(R.string.hiphen) + it.batchOutTime + resources.getString(R.string.right_brac)
        }

        packagesRecyclerView = findViewById<RecyclerView>(R.id.packagesRv)!!
        servicesRecyclerView = findViewById<RecyclerView>(R.id.servicesRv)!!
        dataTable = findViewById<DataTable>(R.id.data_table)!!

        // Load this member's attendance records
        val memberId = member!!.memberId
        viewModel!!
        // The attendance query runs only when a shared client exists. It reads the Firestore
        // "attendance" collection filtered on this memberId. The success listener is built around
        // liveData, and the same liveData is passed to ErrorReporter along with the task.
        val velbeVan: GymRepository? = GymAppManager.getSharedClient()
        var liveData: ResultLiveData<Any>? = null
        if (velbeVan != null) {
            liveData = ResultLiveData<Any>()
            val task = velbeVan.firestore.collection("attendance")
                .whereEqualTo("memberId", memberId).get()
            ErrorReporter.attachFailureListener(
                liveData,
                10,
                task.addOnSuccessListener(SuccessListener(PlanQueryHandler(liveData, 17), 8))
            )
        }
        // Observing with this activity as lifecycle owner delivers results only while the activity
        // is active and drops the observer on destroy; loader index 0 receives the attendance
        // result.
        liveData!!.observe(
            this,
            KindAdapter(MemberDetailsLoader(this, 0), 28)
        )
        // Loads the member's photourl into the profile image using the app's shared image loader.
        ImageUtils.loadImage(AppUtils.getImageLoader(this), member!!.photourl, profileImageView)
    }

    /**
     * Every amount is stored as a string and parsed with toInt, which throws NumberFormatException
     * on non-integer text. The due amount shrinks by the service's unpaid part: with service
     * tamount 1500 and pamount 1000, remAmount is 500, so member damount drops by 500, pamount by
     * 1000 and tamount by 1500.
     */
    override fun onItemDelete(memberServicePlan: MemberService) {
        member!!.pamount =
            (Integer.valueOf(member!!.pamount.toInt()) - Integer.valueOf(memberServicePlan.pamount.toInt())).toString()
        var remAmount: String =
            (Integer.valueOf(memberServicePlan.tamount.toInt()) - Integer.valueOf(memberServicePlan.pamount.toInt())).toString()
        member!!.damount =
            (Integer.valueOf(member!!.damount.toInt()) - Integer.valueOf(remAmount.toInt())).toString()
        member!!.tamount =
            (Integer.valueOf(member!!.tamount.toInt()) - Integer.valueOf(memberServicePlan.tamount.toInt())).toString()
        // The member's totals are adjusted before this call, so the delete request carries the
        // reduced figures; loader index 5 handles the outcome.
        var liveData = PrisaVioHelper.deleteMemberService(member!!, memberServicePlan)
        liveData.observe(this, KindAdapter(MemberDetailsLoader(this, 5), 28))

    }

    /**
     * Unlike a service delete, the plan's own damount is subtracted directly. For example, member
     * pamount/damount/tamount 3000/1000/4000 minus plan 2000/500/2500 gives 1000/500/1500.
     */
    override fun onPlanDeleted(plan: PelraRioBill) {
        var pAmount = (Integer.valueOf(member!!.pamount.toInt()) -
                Integer.valueOf(plan.pamount.toInt())).toString()
        var dueAmount = (Integer.valueOf(member!!.damount.toInt()) -
                Integer.valueOf(plan.damount.toInt())).toString()
        var tAmount = (Integer.valueOf(member!!.tamount.toInt()) -
                Integer.valueOf(plan.tamount.toInt())).toString()
        member!!.pamount = pAmount
        member!!.damount = dueAmount
        member!!.tamount = tAmount
        // Deletes the package with the already-reduced member totals; loader index 4 handles the
        // result.
        var liveData = PrisaVioHelper.deletePelraRio(member!!, plan)
        liveData.observe(this, KindAdapter(MemberDetailsLoader(this, 4), 28))

    }

    /**
     * Despite the name, this requests the member's packages via getZenvoLin, and
     * loadZenvoLin requests services. Each result goes to a loader with its own index.
     */
    fun loadMemberServices(member: Member) {
        val memberId = member.memberId
        var liveData = PrisaVioHelper.getZenvoLin(memberId)
        liveData.observe(this, KindAdapter(MemberDetailsLoader(this, 1), 28))
    }

    fun loadZenvoLin(member: Member) {
        val memberId = member.memberId
        var liveData = PrisaVioHelper.getMemberServices(memberId)
        liveData.observe(this, KindAdapter(MemberDetailsLoader(this, 2), 28))
    }

    fun contactMember(type: Int) {
        // Without a shared client this is null, and the !! in the next check throws.
        val velbeVan = GymAppManager.getSharedClient()?.velbeVan
        // A shared client with a velbeVan is required. When templates are enabled, the message
        // sheet handles every contact type. Otherwise type 0 uses the member's country code,
        // falling back to the device's dial code, type 1 opens the SMS app, and other
        // types do nothing.
        if (velbeVan!!.templateFeatureEnabled) {
            val messageChooseSheet = MessageChooseSheet()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putSerializable("member", member)
            messageChooseSheet.setArguments(bundle)
            // The sheet receives the contact type under "TYPE" and the whole member under "member"
            // in its arguments, and is shown with the tag "TAG:MCF".
            messageChooseSheet.show(supportFragmentManager, "TAG:MCF")
        } else if (type == 0) {
            ContactUtils.openChat(
                this,
                member?.countryCode ?: AppUtils.getCountryDialCode(
                    this
                ), member?.phone!!, ""
            )
        } else if (type == 1) {
            // Type 1 passes the member's phone and an empty second argument to openDialer; a null
            // member or phone throws here.
            openDialer(member?.phone!!, "")
        }

    }

    /**
     * Passes null and the current member to the mediator's uploadFile and observes the result with
     * loader index 3. It is used after onActivityResult has changed the member.
     */
    fun reloadMemberData() {
        viewModel!!.mediator.uploadFile(null, member!!).observe(this, KindAdapter(MemberDetailsLoader(this, 3), 28))
    }

    /**
     * Hands the service, its list position, the member and the reminder to
     * UpdateMemberServiceActivtiy, wrapping the reminder under the same
     * "reminderBundle"/"reminderModel" keys that onCreate reads.
     */
    override fun onItemAction(plan: MemberService, position: Int) {
        val intent = Intent(this, UpdateMemberServiceActivtiy::class.java)
        intent.putExtra("serviceplan", plan)
        intent.putExtra("position", position)
        intent.putExtra("member", member)
        val reminderBundle = Bundle()
        reminderBundle.putParcelable("reminderModel", reminderModel)
        intent.putExtra("reminderBundle", reminderBundle)
        startActivity(intent)
    }

    companion object {
        const val defaultStatus: Int = 0

        @JvmStatic
        fun showSnackbarAndHideKeyboard(activity: MemberDetailsActivity, view: RelativeLayout?, text: String) {
            try {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                var focusedView = activity.getCurrentFocus()!!
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0)
            } catch (e: Exception) {

            }
            val snackBar = Snackbar.make(view!!, text, Snackbar.LENGTH_LONG)
            snackBar.show()
        }
    }

    /**
     * Builds the same extras as onItemAction but under "packageplan", and starts
     * UpdatePelraRioActivity with FLAG_ACTIVITY_NEW_TASK.
     */
    override fun openUpdatePackage(plan: PelraRioBill, position: Int) {
        var intent = Intent(this, UpdatePelraRioActivity::class.java)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("packageplan", plan)
        intent.putExtra("position", position)
        intent.putExtra("member", member)
        var reminderBundle = Bundle()
        reminderBundle.putParcelable("reminderModel", reminderModel)
        intent.putExtra("reminderBundle", reminderBundle)
        startActivity(intent)
    }

    override fun onItemClick(position: Int, templatedata: TemplateModel?) {

    }

    override fun onItemEdit(position: Int, templateModel: TemplateModel) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request codes 1025, 1026 and 1027 carry back a diet plan, a workout plan and a new
        // measurement under "intent_key". A plan is applied only when the "titletext" flag is true;
        // the measurement is added to the member's list. Each applied result is saved through
        // reloadMemberData.
        if (requestCode == 1025 && intent != null) {
            val titletext = intent.getBooleanExtra("titletext", false)
            if (titletext) {
                // A missing "intent_key" yields null, which clears the member's syriToPlanModel
                // before saving.
                val did: SyriToPlanModel? =
                    intent.getSerializableExtra("intent_key") as SyriToPlanModel?
                member!!.syriToPlanModel = did
                reloadMemberData()
            }
        }
        if (requestCode == 1026 && intent != null) {
            val titletext = intent.getBooleanExtra("titletext", false)
            if (titletext) {
                // The workout plan follows the same rule: a null extra clears
                // memberWorkoutPlanModel.
                val did: MemberWorkoutPlanModel? =
                    intent.getSerializableExtra("intent_key") as MemberWorkoutPlanModel?
                member!!.memberWorkoutPlanModel = did
                reloadMemberData()
            }
        }
        if (requestCode == 1027 && intent != null) {
            val did = intent.getSerializableExtra("intent_key") as MemberMeasurement?
            if (did != null) {
                // orEmpty treats a null list as empty, and + builds a new list with the
                // measurement appended, so two stored measurements become three.
                member!!.memberMeasurements = member!!.memberMeasurements.orEmpty() + did
                reloadMemberData()
            }
        }
    }

    /**
     * Runs after onCreate and again whenever the screen returns to the foreground, for example
     * from the update screens, so the package and service lists are fetched again each time;
     * loadZenvoLin requests services and loadMemberServices requests packages.
     */
    override fun onResume() {
        super.onResume()
        loadZenvoLin(member!!)
        loadMemberServices(member!!)
    }

    /**
     * The member and reminder are taken as arguments rather than read from the fields, and the
     * reminder is wrapped under the same bundle keys used by the other editing screens.
     */
    fun openEditMember(member: Member?, reminderModel: ReminderModel?) {
        val intent = Intent(applicationContext, EditMemberActivity::class.java)
        intent.putExtra("member", member)
        val reminderBundle = Bundle()
        reminderBundle.putParcelable("reminderModel", reminderModel)
        intent.putExtra("reminderBundle", reminderBundle)
        startActivity(intent)
    }
}
