/*
 * Builds a collections report: it loads a gym owner's member packages and member services from
 * Firestore, sorts them into payment-status buckets, and shows member counts and amount totals per
 * bucket. onCreateView must run first, because it binds every view and listener that the summary
 * methods and the click handlers use. onResume then starts one query for each collection and hands
 * each result to a ReportLoader, tagged 0 for packages and 1 for services. Tapping a summary row
 * sets a title in message and opens UsersActivity with that bucket's distinct member ids. The date
 * rows open a picker that is capped at today.
 */
package attendance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.exercise2.ExerciseViewModelFactory
import app.model.PelraRioBill
import app.model.MemberService
import app.result.ResultLiveData
import com.victor.loading.rotate.RotateLoading
import prisavio.PrisaVioHelper
import prisavio.formatDate
import app.util.DateHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.MyApplication
import `in`.elrerel.mygym.ui.users.UsersActivity
import app.util.ErrorReporter
import workoutplan.GymAppManager
import java.util.Calendar
import android.app.DatePickerDialog

class CollectionsFragment : Fragment() {

    /**
     * Shows the number of distinct members with a service whose pamount is zero; it is written
     * only by updateServiceSummary.
     */
    lateinit var uAmountTextView: TextView

    /**
     * These layouts are tap targets bound in onCreateView, so using them before the view exists
     * throws UninitializedPropertyAccessException.
     */
    lateinit var totalMembersLayout: LinearLayout
    lateinit var fullMembersLayout: LinearLayout
    lateinit var remainderBalanceLayout: LinearLayout
    lateinit var unpaidAmountMembersLayout: LinearLayout
    lateinit var fullPaidLayout: LinearLayout
    lateinit var remBalanceLayout: LinearLayout
    lateinit var unpaidAmountLayout: LinearLayout
    lateinit var fromDateLayout: LinearLayout
    lateinit var toDateLayout: LinearLayout
    lateinit var fromDateTextView: AppCompatTextView
    @JvmField
    var toDateTextView: AppCompatTextView? = null
    /**
     * updatePlanSummary fills these buckets and the click listeners read them at tap time, so a
     * tap lists members from the latest summary. Before any summary runs they are empty, and
     * UsersActivity gets an empty id list.
     */
    var allPlans = ArrayList<PelraRioBill>()
    var fullPaidPlans = ArrayList<PelraRioBill>()
    var partiallyPaidPlans = ArrayList<PelraRioBill>()
    var unpaidPlans = ArrayList<PelraRioBill>()
    @JvmField
    var memberPlans: List<PelraRioBill>? = null

    /**
     * updateServiceSummary refills these the same way; the service row listeners read them when
     * tapped.
     */
    var fullPaidServices = ArrayList<MemberService>() //fpa
    var overpaidServices = ArrayList<MemberService>() //rba
    var unpaidServices = ArrayList<MemberService>() //ua
    @JvmField
    var servicePlans: List<MemberService>? = null

    companion object {

        /**
         * Counts distinct memberIds, so ids A, A, B give "2" and an empty list gives "0". A null
         * list makes the safe-call chain yield a null Int, and its toString() returns the text
         * "null".
         */
        fun countMembers(list: List<PelraRioBill>?): String {
            val t = list?.map { it.memberId }?.distinct()?.size.toString()
            return t
        }

        /**
         * distinct() keeps the first occurrence of each id in list order, so ids B, A, B become
         * [B, A]; a null list gives an empty list instead of failing.
         */
        fun distinctMemberIds(list: ArrayList<PelraRioBill>?): ArrayList<String> {
            val list2 = ArrayList<String>()
            if (list != null) {
                list2.addAll(list.map { it.memberId }.distinct())
            }
            return list2
        }

        /**
         * Same as distinctMemberIds but for services; the ArrayList result is what openUsersScreen
         * expects.
         */
        fun distinctServiceMemberIds(list: ArrayList<MemberService>?): ArrayList<String> {
            val list2 = ArrayList<String>()
            if (list != null) {
                list2.addAll(list.map { it.memberId }.distinct())
            }
            return list2
        }

        /**
         * Sums the total amount from member packages.
         */
        fun sumTotalAmount(plans: List<PelraRioBill>): Int {
            var total = 0
            for (plan in plans) {
                // Each tamount is converted with toInt() and added to an Int, so a running total
                // past Int.MAX_VALUE wraps to a negative number.
                total += plan.tamount.toInt()
            }
            return total
        }

        /**
         * Sums the paid amount from member packages.
         */
        fun sumPaidAmount(plans: List<PelraRioBill>): Int {
            var total = 0
            for (plan in plans) {
                total += plan.pamount.toInt()
            }
            return total
        }

        /**
         * Sums the due amount from member packages.
         */
        fun sumDueAmount(plans: List<PelraRioBill>): Int {
            var total = 0
            for (plan in plans) {
                // damount is the remaining balance that updatePlanSummary also uses to pick the
                // full-paid bucket; here every plan's value is simply added.
                total += plan.damount.toInt()
            }
            return total
        }


        /**
         * Counts the distinct members among the given service plans.
         */
        fun countDistinctServiceMembers(list: List<MemberService>): String {
            // Unlike countMembers it takes a non-null list, so it can never return "null"; an
            // empty list gives "0".
            return list.map { it.memberId }.distinct().size.toString()
        }
    }

    /**
     * This is reset to 0 at the start of every updatePlanSummary call, so it reflects only the
     * most recent list.
     */
    var admissionFeeTotal: Int = 0

    var admissionFeeTextView: TextView? = null

    /**
     * Rebuilds the four plan buckets from list, then writes four values per bucket into the bound
     * views: distinct member count, total, paid and due sums. A null list leaves every bucket
     * empty, so the counts show "0" and the sums show 0. Because this writes to lateinit views,
     * onCreateView must have run first.
     */
    fun updatePlanSummary(list: List<PelraRioBill>?) {
        // Fresh lists on each call mean no plan from an earlier call is counted again.
        allPlans = ArrayList()
        fullPaidPlans = ArrayList()
        partiallyPaidPlans = ArrayList()
        unpaidPlans = ArrayList()
        admissionFeeTotal = 0


        // Calculate total admission fee
        val membersWithAdmissionFee = list?.filter { it.admissionFee != 0 }

        // Plans with a zero fee were filtered out above, so only non-zero fees are added, e.g.
        // fees 500 and 300 give 800.
        membersWithAdmissionFee?.forEach { m ->
            admissionFeeTotal += m.admissionFee
        }


        list?.forEach {
            // The checks run independently. pamount 0 with damount 1500 is unpaid; pamount 1500
            // with damount 0 is full-paid; pamount 500 with damount 1000 is partial. A plan with
            // both zero lands in both unpaid and full-paid but not partial, and every plan goes
            // into allPlans.
            if (it.pamount.toInt() == 0) unpaidPlans.add(it)
            if (it.damount.toInt() == 0) fullPaidPlans.add(it)
            if (it.pamount.toInt() != 0 && it.damount.toInt() != 0) partiallyPaidPlans.add(it)
            allPlans.add(it)
        }

        // Calculate Total Members Summary
        val totalMemberCount =
            countMembers(allPlans).toString()               //total member count
        val totalTotalAmount =
            sumTotalAmount(allPlans).toString()            //total amount
        val totalpaidAmount =
            sumPaidAmount(allPlans).toString()            //total received amount
        val totalDueAmount =
            sumDueAmount(allPlans).toString()              //total remaining amount

        // Calculate Reported Members Summary
        val reportedMemberCount =
            countMembers(fullPaidPlans).toString()       //reported member count
        val reportedTotalAmount =
            sumTotalAmount(fullPaidPlans).toString()           //reported total amount
        val reportedpaidAmount =
            sumPaidAmount(fullPaidPlans).toString()           //reported total received amount
        val reportedDueAmount =
            sumDueAmount(fullPaidPlans).toString()             //reported total remaining amount

        // Calculate Partially Paid Members Summary
        val paidMemberCount =
            countMembers(partiallyPaidPlans).toString()   //partural paid member count
        val paidTotalAmount =
            sumTotalAmount(partiallyPaidPlans).toString()       //partural paid total amount
        val paidPaidAmount =
            sumPaidAmount(partiallyPaidPlans).toString()       //partural paid total received amount
        val paidDueAmount =
            sumDueAmount(partiallyPaidPlans).toString()         //partural paid total remaining amount

        // Calculate Unpaid Members Summary
        val unpaidMemberCount =
            countMembers(unpaidPlans).toString()          //unpaid member count
        val unpaidTotalAmount =
            sumTotalAmount(unpaidPlans).toString()              //unpaid total amount
        val unpaidPaidAmount =
            sumPaidAmount(unpaidPlans).toString()              //unpaid total received amount
        val unpaidDueAmount =
            sumDueAmount(unpaidPlans).toString()                //unpaid total remaining amount


        // Update Total Members Summary
        totalMembersTextView.text = totalMemberCount
        totalAmountTextView.text = totalTotalAmount
        receivedAmountTextView.text = totalpaidAmount
        remainingAmountTextView.text = totalDueAmount

        // Update Reported Members Summary
        fullPaidMembersTextView.text = reportedMemberCount
        totalAmountTextView1.text = reportedTotalAmount
        receivedAmountTextView1.text = reportedpaidAmount
        remainingAmountTextView1.text = reportedDueAmount

        // Update Partially Paid Members Summary
        remainderBalanceTextView.text = paidMemberCount
        totalAmountTextView2.text = paidTotalAmount
        receivedAmountTextView2.text = paidPaidAmount
        remainingAmountTextView2.text = paidDueAmount

        // Update Unpaid Members Summary
        unpaidMembersTextView.text = unpaidMemberCount
        totalAmountTextView3.text = unpaidTotalAmount
        receivedAmountTextView3.text = unpaidPaidAmount
        remainingAmountTextView3.text = unpaidDueAmount
        // Display admission fee
        admissionFeeTextView?.text =
            admissionFeeTotal.toString() // Update the TextView with the total admission fee

    }

    /**
     * Unlike the plan summary, this shows only distinct member counts per bucket, not amounts; the
     * views must already be bound by onCreateView.
     */
    fun updateServiceSummary(servicePlans: List<MemberService>) {
        fullPaidServices = ArrayList()
        overpaidServices = ArrayList()
        unpaidServices = ArrayList()


        for (it in servicePlans) {
            // Checks are independent. tamount 1000 with pamount 1000 is full-paid; 1000 with 400
            // goes into overpaidServices; 1000 with 0 is both unpaid and overpaidServices. 0 with
            // 0 is both unpaid and full-paid, and a pamount above tamount matches none of the
            // three.
            if (it.pamount.toInt() == 0) unpaidServices.add(it)
            if (it.tamount.toInt() == it.pamount.toInt()) fullPaidServices.add(it)
            if (it.tamount.toInt() > it.pamount.toInt()) overpaidServices.add(it)
        }


        // Update Full Paid Members Summary
        fpaidTextView.text = countDistinctServiceMembers(fullPaidServices).toString()   //fpaidTectView
        rbalanceTextView.text =
            countDistinctServiceMembers(overpaidServices).toString()  // rbalanceTextView
        uAmountTextView.text =
            countDistinctServiceMembers(unpaidServices).toString()    //uAmountTextView

    }



    /**
     * Opens UsersActivity for the given ids, using whatever title the calling click listener just
     * stored in message.
     */
    fun openUsersScreen(membersIds: ArrayList<String>) {

        (requireActivity().application as MyApplication).memberIds = membersIds
        val membersIntent = Intent(activity, UsersActivity::class.java)
        // The "membersIds" extra is always an empty list; the ids themselves are passed through
        // the application field above.
        membersIntent.putStringArrayListExtra(
            "membersIds",
            ArrayList()
        )
        membersIntent.putExtra("message", message)
        startActivity(membersIntent)
    }

    /**
     * The summary views come in groups of four: no suffix is all plans, 1 is full-paid, 2 is
     * partial, 3 is unpaid.
     */
    lateinit var totalMembersTextView: TextView
    lateinit var totalAmountTextView: TextView
    lateinit var receivedAmountTextView: TextView
    lateinit var remainingAmountTextView: TextView

    lateinit var fullPaidMembersTextView: TextView
    lateinit var totalAmountTextView1: TextView
    lateinit var receivedAmountTextView1: TextView
    lateinit var remainingAmountTextView1: TextView

    lateinit var remainderBalanceTextView: TextView
    lateinit var totalAmountTextView2: TextView
    lateinit var receivedAmountTextView2: TextView
    lateinit var remainingAmountTextView2: TextView

    lateinit var unpaidMembersTextView: TextView
    lateinit var totalAmountTextView3: TextView
    lateinit var receivedAmountTextView3: TextView
    lateinit var remainingAmountTextView3: TextView

    lateinit var fpaidTextView: TextView
    lateinit var rbalanceTextView: TextView

    /**
     * Set by each row's click listener right before openUsersScreen reads it, so it always matches
     * the tapped row.
     */
    var message = ""


    /**
     * Inflates the layout, creates the view model, binds every view used by the summary methods
     * and wires the tap handlers; it returns the inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val viewx = inflater.inflate(R.layout.fragment_collections, container, false)

        // The view model must exist before onResume, which checks it.
        viewModel = ViewModelProvider(
            this,
            ExerciseViewModelFactory(
                PrisaVioHelper(requireContext(), DateHelper()), 17
            )
        ).get(ReportViewModel::class.java)


        val loaderLayout = viewx.findViewById<RelativeLayout>(R.id.loaderLayout)
        val progressBar = viewx.findViewById<RotateLoading>(R.id.progressBar)



        // Each !! makes a missing view id fail here at creation, rather than later when a summary
        // writes to the view.
        totalMembersTextView = viewx.findViewById(R.id.totalMembersTextView)!!
        totalAmountTextView = viewx.findViewById(R.id.totalAmountTextView)!!
        receivedAmountTextView = viewx.findViewById(R.id.receivedAmountTextView)!!
        remainingAmountTextView = viewx.findViewById(R.id.remainingAmountTextView)!!
        // Initialize Reported Plans Summary views
        fullPaidMembersTextView = viewx.findViewById(R.id.fullPaidMembersTextView)!!
        totalAmountTextView1 = viewx.findViewById(R.id.totalAmountTextView1)!!
        receivedAmountTextView1 = viewx.findViewById(R.id.receivedAmountTextView1)!!
        remainingAmountTextView1 = viewx.findViewById(R.id.remainingAmountTextView1)!!

        // Initialize Partially Paid Plans Summary views
        remainderBalanceTextView = viewx.findViewById(R.id.remainderBalanceTextView)!!
        totalAmountTextView2 = viewx.findViewById(R.id.totalAmountTextView2)!!
        receivedAmountTextView2 = viewx.findViewById(R.id.receivedAmountTextView2)!!
        remainingAmountTextView2 = viewx.findViewById(R.id.remainingAmountTextView2)!!

        // Initialize Unpaid Plans Summary views
        unpaidMembersTextView = viewx.findViewById(R.id.unpaidMembersTextView)!!
        totalAmountTextView3 = viewx.findViewById(R.id.totalAmountTextView3)!!
        receivedAmountTextView3 = viewx.findViewById(R.id.receivedAmountTextView3)!!
        remainingAmountTextView3 = viewx.findViewById(R.id.remainingAmountTextView3)!!

        // Initialize service summary views
        fpaidTextView = viewx.findViewById(R.id.fpaidTextView)!!
        rbalanceTextView = viewx.findViewById(R.id.rbalanceTextView)!!
        uAmountTextView = viewx.findViewById(R.id.uAmountTextView)!!


        totalMembersLayout = viewx.findViewById(R.id.totalMembersLayout)!!
        fullMembersLayout = viewx.findViewById(R.id.fullMembersLayout)!!
        remainderBalanceLayout = viewx.findViewById(R.id.remainderBalanceLayout)!!
        unpaidAmountMembersLayout = viewx.findViewById(R.id.unpaidAmountMembersLayout)!!
        fullPaidLayout = viewx.findViewById(R.id.fullPaidLayout)!!
        remBalanceLayout = viewx.findViewById(R.id.remBalanceLayout)!!

        unpaidAmountLayout = viewx.findViewById(R.id.unpaidAmountLayout)!!
        fromDateTextView = viewx.findViewById(R.id.fromDateTextView)!!
        toDateTextView = viewx.findViewById(R.id.toDateTextView)!!
        fromDateLayout = viewx.findViewById(R.id.fromDateLayout)!!
        toDateLayout = viewx.findViewById(R.id.ToDateLayout)!!

        // Initialize admissionFeeTextView
        admissionFeeTextView = viewx.findViewById(R.id.tv_admission_fee) // Use available ID for admission fee total



        // Each row listener sets the title first and then passes the distinct member ids of its
        // bucket, read from the field when the row is tapped.
        totalMembersLayout.setOnClickListener {

            message = "Total Members"
            openUsersScreen(distinctMemberIds(allPlans))
        }

        fullMembersLayout.setOnClickListener {

            message = "Reported Members"
            openUsersScreen(distinctMemberIds(fullPaidPlans))
        }

        remainderBalanceLayout.setOnClickListener {

            message = "Partially Paid Members"
            openUsersScreen(distinctMemberIds(partiallyPaidPlans))
        }

        unpaidAmountMembersLayout.setOnClickListener {

            message = "Unpaid Members"
            openUsersScreen(distinctMemberIds(unpaidPlans))
        }
        fullPaidLayout.setOnClickListener {

            message = "Full Paid Members"
            openUsersScreen(distinctServiceMemberIds(fullPaidServices))
        }

        // This row lists members whose services have tamount greater than pamount, i.e. the
        // overpaidServices bucket.
        remBalanceLayout.setOnClickListener {

            message = "Overdue Amount Members"
            openUsersScreen(distinctServiceMemberIds(overpaidServices))
        }

        unpaidAmountLayout.setOnClickListener {

            message = "Unpaid Amount Members"
            openUsersScreen(distinctServiceMemberIds(unpaidServices))
        }

        // Each date row opens the picker targeting its own text view, and the picked date is
        // written back into that view.
        fromDateLayout.setOnClickListener {

            showDatePicker(fromDateTextView)
        }

        toDateLayout.setOnClickListener {

            // toDateTextView was assigned a few lines above, so the !! holds once onCreateView has
            // run.
            showDatePicker(toDateTextView!!)
        }


        return viewx


    }

    /**
     * Created in onCreateView and checked in onResume; it stays null until the view is created.
     */
    var viewModel: ReportViewModel? = null


    /**
     * Starts a fresh pair of queries on every resume, each with its own ResultLiveData and
     * observer, and then resets the date labels.
     */
    override fun onResume() {
        super.onResume()




        if (viewModel != null) {

            // Load the member packages of this gym owner
            val manager = GymAppManager.getSharedClient()
            // GymAppManager.getSharedClient() must return a client here: if it is null,
            // liveDataResult is null and the !! below throws NullPointerException.
            val liveDataResult = if (manager != null) {
                val result = ResultLiveData<List<PelraRioBill>>()
                // Only documents whose "velbevanId" equals the client's velbeVanId are fetched.
                val task = manager.firestore.collection("member-packages")
                    .whereEqualTo("velbevanId", manager.velbeVanId).get()
                // addOnSuccessListener returns the same task, so handleFailure receives the query
                // task with the success path already attached; on success the documents are mapped
                // to PelraRioBill and posted.
                ErrorReporter.handleFailure(
                    result,
                    7,
                    task.addOnSuccessListener { snapshot ->
                        result.postSuccess(snapshot.toObjects(PelraRioBill::class.java))
                    }
                )
                result
            } else {
                null
            }


            // Observing with viewLifecycleOwner drops the observer when the view is destroyed; the
            // result goes to a ReportLoader tagged 0.
            liveDataResult!!.observe(viewLifecycleOwner) { ReportLoader(this, 0).handleResult(it) }

        }

        // checkNotNull throws IllegalStateException if the view model is still null, so the
        // services query below runs only when it exists.
        checkNotNull(viewModel)

        // Load the member services of this gym owner
        val servicesManager = GymAppManager.getSharedClient()
        val liveDataResult2 = if (servicesManager != null) {
            val result = ResultLiveData<List<MemberService>>()
            val task = servicesManager.firestore.collection("member-services")
                .whereEqualTo("velbevanId", servicesManager.velbeVanId).get()
            ErrorReporter.handleFailure(
                result,
                22,
                task.addOnSuccessListener { snapshot ->
                    result.postSuccess(snapshot.toObjects(MemberService::class.java))
                }
            )
            result
        } else {
            null
        }


        // Same flow as the packages query but for "member-services", with the result going to a
        // ReportLoader tagged 1.
        liveDataResult2!!.observe(viewLifecycleOwner) { ReportLoader(this, 1).handleResult(it) }

        // Initialize the date TextViews with default values
        val currentDate = Calendar.getInstance().time
        // Each resume resets To to today and From to the prompt text, so a date range chosen
        // before a pause is shown cleared.
        toDateTextView?.text = currentDate.formatDate() // Set current date as "To"
        fromDateTextView.text = getString(R.string.text_select)

        }

        // Method to show the DatePickerDialog
    fun showDatePicker(dateTextView: AppCompatTextView) {
        // The dialog opens on today's date whichever label is tapped.
        val calendar = Calendar.getInstance()
        // The picked date goes into the view; once From is set, both summaries are redrawn for
        // the plans and services whose date falls in the range.
        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            ReportDateSetListener(0, this, dateTextView),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Capping the picker at the current time means a future date cannot be chosen for either
        // end of the range.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }


}
