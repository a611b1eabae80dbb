/*
 * Shows membership counts on a dashboard and opens the matching member list when a tile is tapped.
 * Members come from the shared client's cached list when one exists, otherwise from a LiveData
 * that is observed until it delivers SUCCESS. categorizeMembers sorts the members and files each
 * one into buckets: expiring today, expiring in three day windows, birthdays today, active,
 * expired, blocked and all. It then writes each bucket's size into its tile. A tap passes the
 * bucket to UsersActivity through the application object, with a message that depends on the tile.
 */
package app.rallato

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.victor.loading.rotate.RotateLoading

import app.util.DateHelper
import prisavio.AppUtils
import prisavio.PrisaVioHelper
import workoutplan.GymAppManager
import app.model.Member
import app.result.Resource
import app.exercise2.ExerciseViewModelFactory

import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.MyApplication
import `in`.elrerel.mygym.ui.users.UsersActivity

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale

class DashboardFragment : Fragment() {

    /**
     * Built in onCreateView from the factory, so it stays null until the view exists.
     */
    private var viewModel: ReportDataViewModel? = null

    private var expiryIn13Text: TextView? = null
    private var expiryIn47Text: TextView? = null
    private var expiryIn715Text: TextView? = null
    private var birthdayText: TextView? = null
    private var expiryTodayText: TextView? = null
    private var tmembersText: TextView? = null
    private var amembersText: TextView? = null
    private var emembersText: TextView? = null
    private var bmembersText: TextView? = null

    private var expiryIn13Layout: LinearLayout? = null
    private var expiryIn47Layout: LinearLayout? = null
    private var expiryIn715Layout: LinearLayout? = null
    private var birthdayLayout: LinearLayout? = null
    private var expiryTodayLayout: LinearLayout? = null
    private var tmembersLayout: LinearLayout? = null
    private var amembersLayout: LinearLayout? = null
    private var emembersLayout: LinearLayout? = null
    private var bmembersLayout: LinearLayout? = null

    /**
     * Each bucket stays null until the first categorizeMembers call, so a tap before the data
     * arrives hands null to openUsersScreen.
     */
    private var expiringIn13Days: ArrayList<Member>? = null
    private var expiringIn47Days: ArrayList<Member>? = null
    private var expiringIn715Days: ArrayList<Member>? = null
    private var upcomingBirthdays: ArrayList<Member>? = null
    private var expiryToday: ArrayList<Member>? = null
    private var allMembers: ArrayList<Member>? = null
    private var amembers: ArrayList<Member>? = null
    private var emembers: ArrayList<Member>? = null
    private var bmembers: ArrayList<Member>? = null
    /**
     * Read when a tile is tapped, not when the listeners are set up, so setting it after them in
     * onCreateView still takes effect.
     */
    private var planExpiryMessage: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)

        val repository = PrisaVioHelper(requireContext(), DateHelper(16))
        val viewModelFactory = ExerciseViewModelFactory(repository, 18)
        viewModel = ViewModelProvider(this, viewModelFactory).get(ReportDataViewModel::class.java)

        val loaderLayout = view.findViewById<RelativeLayout>(R.id.loaderLayout)
        val progressBar = view.findViewById<RotateLoading>(R.id.progressBar)
        expiryIn13Text = view.findViewById(R.id.expiryIn13)
        expiryIn47Text = view.findViewById(R.id.expiryIn47)
        expiryIn715Text = view.findViewById(R.id.expiryIn715)
        birthdayText = view.findViewById(R.id.tbirthday)
        expiryTodayText = view.findViewById(R.id.mExpiryToday)
        tmembersText = view.findViewById(R.id.tmembers)
        amembersText = view.findViewById(R.id.amembers)
        emembersText = view.findViewById(R.id.emembers)
        bmembersText = view.findViewById(R.id.bmembers)

        expiryIn13Layout = view.findViewById(R.id.expiryIn13Layout)
        expiryIn47Layout = view.findViewById(R.id.expiryIn47Layout)
        expiryIn715Layout = view.findViewById(R.id.expiryIn715Layout)
        birthdayLayout = view.findViewById(R.id.tbirthdayLayout)
        expiryTodayLayout = view.findViewById(R.id.mExpiryTodayLayout)
        tmembersLayout = view.findViewById(R.id.tmembersLayout)
        amembersLayout = view.findViewById(R.id.amembersLayout)
        emembersLayout = view.findViewById(R.id.emembersLayout)
        bmembersLayout = view.findViewById(R.id.bmembersLayout)

        // Every tile's listener captures the bucket field, not the list, so a tap always opens
        // whatever list the latest categorization produced.
        expiryIn13Layout!!.setOnClickListener {
            openUsersScreen(expiringIn13Days)
        }
        expiryIn47Layout!!.setOnClickListener {
            openUsersScreen(expiringIn47Days)
        }
        expiryIn715Layout!!.setOnClickListener {
            openUsersScreen(expiringIn715Days)
        }
        birthdayLayout!!.setOnClickListener {
            openUsersScreen(upcomingBirthdays, getString(R.string.birthday_message))
        }
        expiryTodayLayout!!.setOnClickListener {
            openUsersScreen(expiryToday)
        }
        tmembersLayout!!.setOnClickListener {
            openUsersScreen(allMembers, "")
        }
        amembersLayout!!.setOnClickListener {
            openUsersScreen(amembers, "")
        }
        emembersLayout!!.setOnClickListener {
            openUsersScreen(emembers, "")
        }
        bmembersLayout!!.setOnClickListener {
            openUsersScreen(bmembers, "")
        }

        // Prefers the in-memory list held by the shared client. Only when that is null does the
        // fragment fall back to the observed source.
        val gymManager = GymAppManager.getSharedClient()
        val membersList = gymManager?.members

        if (membersList != null) {
            categorizeMembers(membersList)
        } else {
            // The observer is tied to the view lifecycle and may fire more than once. Each SUCCESS
            // re-runs categorizeMembers, which replaces every bucket, while loading and error
            // states are ignored.
            PrisaVioHelper.getMembers().observe(viewLifecycleOwner) { members ->
                if (members.status == Resource.SUCCESS) categorizeMembers(members.data as List<Member>)
            }
        }

        planExpiryMessage = getString(R.string.plan_expiry_message)
        return view
    }

    /**
     * Must run after onCreateView, since it dereferences every text view with !!. Collections.sort
     * reorders the caller's list in place, so the list must be mutable even though it is typed as
     * List.
     */
    fun categorizeMembers(members: List<Member>) {
        Collections.sort(members, NameComparator(3))
        expiringIn13Days = ArrayList()
        expiringIn47Days = ArrayList()
        expiringIn715Days = ArrayList()
        upcomingBirthdays = ArrayList()
        expiryToday = ArrayList()
        allMembers = ArrayList()
        amembers = ArrayList()
        emembers = ArrayList()
        bmembers = ArrayList()

        // Boundaries accumulate on one calendar: +3, then +4 to reach today+7, then +8 to reach
        // today+15. days[4] is never filled.
        val format = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        val days = Array(5) { "" }

        days[0] = format.format(calendar.time)

        calendar.add(Calendar.DAY_OF_YEAR, 3)

        days[1] = format.format(calendar.time)

        calendar.add(Calendar.DAY_OF_YEAR, 4)
        days[2] = format.format(calendar.time)

        calendar.add(Calendar.DAY_OF_YEAR, 8)
        days[3] = format.format(calendar.time)

        try {
            // Each boundary is formatted to a day-only string and read back through
            // AppUtils.parseDate, the same call used for member expiry dates, so both sides are
            // compared in that one form.
            val days0 = AppUtils.parseDate(days[0])
            // Today as day and month only, for matching birthdays
            val days4 = parseDayMonth(days[0])
            val days1 = AppUtils.parseDate(days[1])
            val days2 = AppUtils.parseDate(days[2])
            val days3 = AppUtils.parseDate(days[3])
            for (member in members) {
                var edate: Date? = null
                var expiryDOB: Date? = null
                try {
                    // A member whose expiry fails to parse keeps edate null. They then appear only
                    // in allMembers, and in the birthday and blocked buckets if those apply.
                    edate = AppUtils.parseDate(member.edate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                try {
                    if (!TextUtils.isEmpty(member.dob))
                        expiryDOB = parseDayMonth(member.dob)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                if (edate != null && edate == days0) {
                    expiryToday!!.add(member)
                }

                // Each window takes its upper bound: today+1 to today+3 here.
                if (edate != null && edate.after(days0) && !edate.after(days1)) {
                    expiringIn13Days!!.add(member)
                }

                // Likewise this holds today+4 to today+7.
                if (edate != null && edate.after(days1) && !edate.after(days2)) {
                    expiringIn47Days!!.add(member)
                }

                // After today+7 and up to today+15, so this window holds today+8 to today+15. A
                // member expiring at today+7 is counted one bucket earlier.
                if (edate != null && edate.after(days2) && !edate.after(days3)) {
                    expiringIn715Days!!.add(member)
                }

                if (expiryDOB != null && expiryDOB == days4)
                    upcomingBirthdays!!.add(member)

                // Blocked members are left out of expired but are not left out of active, so a
                // blocked member with a future expiry counts in both active and blocked.
                if (edate != null && edate.before(days0) && !member.isBlocked) {
                    emembers!!.add(member)
                }

                // Today counts as active. A member expiring today is therefore in both expiryToday
                // and active, but in no expiry window, because those start strictly after today.
                if (edate != null && !edate.before(days0)) {
                    amembers!!.add(member)
                }

                if (member.isBlocked) {
                    bmembers!!.add(member)
                }

                allMembers!!.add(member)

            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val todaysList = expiringIn13Days!!.size
        val tomomorrowsList = expiringIn47Days!!.size
        val dayAfterTomorrowList = expiringIn715Days!!.size
        val upcomingBirthdaysList = upcomingBirthdays!!.size
        val mExpiryToday = expiryToday!!.size
        val tembers = allMembers!!.size
        val activeMembers = amembers!!.size
        val expiredMembers = emembers!!.size
        val blockedMembers = bmembers!!.size

        expiryIn13Text!!.setText(todaysList.toString())
        expiryIn47Text!!.setText(tomomorrowsList.toString())
        expiryIn715Text!!.setText(dayAfterTomorrowList.toString())
        birthdayText!!.setText(upcomingBirthdaysList.toString())
        expiryTodayText!!.setText(mExpiryToday.toString())
        tmembersText!!.setText(tembers.toString())
        amembersText!!.setText(activeMembers.toString())
        emembersText!!.setText(expiredMembers.toString())
        bmembersText!!.setText(blockedMembers.toString())

    }

    /**
     * Overwrites membersList on every tap, and a null list is passed through as is. Expiry tiles
     * send the plan expiry message, the birthday tile the birthday message, status tiles none.
     */
    private fun openUsersScreen(list: ArrayList<Member>?, message: String? = planExpiryMessage) {
        // The list itself is handed over through the application object
        (requireActivity().application as MyApplication).membersList = list
        val intent = Intent(activity, UsersActivity::class.java)
        // The extra is always an empty list; UsersActivity gets the real members only through
        // MyApplication.membersList set above.
        intent.putExtra("membersList", ArrayList<Member>())
        intent.putExtra("message", message)
        startActivity(intent)
    }

    /**
     * Unlike parseDate, a string that lacks a dd-MMM prefix throws ParseException here, which
     * callers catch. The !! covers the nullable type of parse.
     */
    @Throws(ParseException::class)
    private fun parseDayMonth(dateString: String): Date {
        var dateText = dateString
        // "Sept" is rewritten to "Sep" because the English short month the pattern accepts is
        // three letters, so "12-Sept" parses as "12-Sep".
        if (dateText.contains("Sept", false)) {
            dateText = dateText.replace("Sept", "Sep")
        }
        val sdf = SimpleDateFormat("dd-MMM", Locale.ENGLISH)
        return sdf.parse(dateText)!!
    }

}
