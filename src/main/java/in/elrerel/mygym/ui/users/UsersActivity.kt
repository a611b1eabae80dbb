/*
 * Shows a selectable list of gym members and lets the user message or call one of them. onCreate
 * fills the list from the application's shared membersList, or from an id list that
 * loadMembersByIds uses to filter the shared client's members. Every change ends in
 * refreshMemberList, which rebuilds the adapter over whatever list the members field holds at that
 * moment. The select-all box sets isMemberSelected on every member before that rebuild. Row
 * actions arrive through onMemberAction, which opens a message-choice sheet or goes straight to
 * chat or the dialer.
 */
package `in`.elrerel.mygym.ui.users

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.victor.loading.rotate.RotateLoading
import workoutplan.GymAppManager
import app.quarinix.ui.AppHelper
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.MyApplication
import `in`.elrerel.mygym.baseclass.BaseActivity
import app.model.Member
import app.model.TemplateModel
import viewmodel.ActivityClickListener
import viewmodel.UsersViewModel
import app.ui.adapters.RecyclerAdapter
import memberlist.UserActionListener
import app.listeners.SearchTextWatcher
import template.ui.TemplateCallback
import app.util.DateHelper
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider
import app.messages.MessageChooseSheet
import workoutplan.ViewModelFactory
import prisavio.AppUtils
import util.ContactUtils
import util.openDialer

class UsersActivity : BaseActivity(), UserActionListener, TemplateCallback {

    var loadingView: RotateLoading? = null
    var mainLayout: RelativeLayout? = null
    var loaderLayout: RelativeLayout? = null
    var memberRecyclerView: RecyclerView? = null
    @JvmField var memberAdapter: RecyclerAdapter? = null
    var message: String? = ""
    /**
     * Backs the adapter. onCreate may point it at the application's membersList, after which
     * clearing, filling or selecting here changes that shared list as well.
     */
    @JvmField var members = ArrayList<Member>()
    var loadingHelper: AppHelper? = null
    var viewModel: UsersViewModel? = null

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activtiy_users)
        // Scoped to this activity's viewModelStore, so the same UsersViewModel instance is
        // returned across configuration changes instead of being rebuilt.
        viewModel = ViewModelProvider(viewModelStore,
            ViewModelFactory(PrisaVioHelper(this, DateHelper(16)), 6))
            .get(UsersViewModel::class.java)
        loadingHelper = AppHelper(this, 8, 0)
        val sendReminder: Button = findViewById(R.id.btn_send_reminder)!!
        loaderLayout = findViewById(R.id.loaderLayout)!!
        loadingView = findViewById(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        memberRecyclerView = findViewById(R.id.memberRV)!!
        val backButton: AppCompatImageView = findViewById(R.id.backButton)!!
        val cbSelectAll: CheckBox = findViewById(R.id.cb_select_all)!!

        backButton.setOnClickListener(View.OnClickListener { finish() })


        val i = intent
        message = i.getStringExtra("message")

        // The adapter is bound to the still-empty list first, so the RecyclerView has an adapter
        // even when neither extra is present.
        memberAdapter = RecyclerAdapter(applicationContext, members, this)
        memberRecyclerView!!.layoutManager = LinearLayoutManager(applicationContext)
        memberRecyclerView!!.adapter = memberAdapter

        // Only the presence of the extra is checked; the members themselves are taken from
        // MyApplication, not from the intent.
        if (i.getSerializableExtra("membersList") != null) {
            members = (applicationContext as MyApplication).membersList
            refreshMemberList()
        }
        // As with membersList, the extra only acts as a flag; an empty id list in MyApplication
        // skips loading entirely.
        if (i.getStringArrayListExtra("membersIds") != null) {
            val membersIds = (applicationContext as MyApplication).memberIds
            if (!membersIds.isEmpty()) {
                try {
                    loadMembersByIds(membersIds)
                } catch (e: Exception) {
                    val errorMessage = "Unable to load data: ${e.message}"
                    // hideLoader is called statically, so the null check only guards against
                    // running before the helper was created.
                    if(loadingHelper != null) AppHelper.hideLoader(loadingView!!, loaderLayout!!)
                    try {
                        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
                    } catch (ignored: Exception) {
                    }
                    Snackbar.make(mainLayout!!, errorMessage, Snackbar.LENGTH_LONG).show()
                }

            }
        }
        val edSearch = findViewById<AppCompatEditText>(R.id.searchEditText)!!
        edSearch.addTextChangedListener(SearchTextWatcher(this, 4))
        sendReminder.setOnClickListener(ActivityClickListener(this, 1))
        // buttonView is unused; both branches apply the same flag to every member and then rebuild
        // the adapter so each row reflects it.
        cbSelectAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                for (index in members.indices) {
                    val member = members[index]
                    member.isMemberSelected = true
                    // Writing back stores the same Member object, since the flag was already set
                    // on it in place.
                    members[index] = member
                }
                refreshMemberList()
            } else {
                for (index in members.indices) {
                    val member = members[index]
                    member.isMemberSelected = false
                    members[index] = member
                }
                refreshMemberList()
            }
        }
    }

    override fun onMemberAction(type: Int, member: Member) {
        // Throws if there is no shared client or it has no velbeVan; with templates enabled, the
        // sheet receives the action type and member.
        if (GymAppManager.getSharedClient()?.velbeVan!!.templateFeatureEnabled) {
            val fragment = MessageChooseSheet()
            val bundle = Bundle()
            bundle.putInt("TYPE", type)
            bundle.putSerializable("member", member)
            fragment.arguments = bundle
            fragment.show(supportFragmentManager, "TAG:MCF")
        } else {
            // Types other than 0 and 1 do nothing when templates are disabled.
            when (type) {
                0 -> {
                    var code = member.countryCode
                    // A member with no stored country code falls back to the device's dial code.
                    if (code == null) {
                        code = AppUtils.getCountryDialCode(this)
                    }
                    val phone = member.phone
                    ContactUtils.openChat(this, code, phone, "")

                }
                1 -> {
                    val phone = member.phone
                    openDialer(phone, "")
                }
            }
        }
    }

    fun loadMembersByIds(ids: List<String>) {
        // This local list shadows the field; this.members below is the field shown on screen.
        val members = GymAppManager.getSharedClient()!!.members
        if(members == null) {
            // The observer is tied to this activity's lifecycle and runs on every emission, each
            // time clearing and refilling the field, so the screen shows only the latest result.
            PrisaVioHelper.getMembers().observe(this) { resource ->
                this.members.clear()
                // A null resource or null data becomes an empty list, which clears the screen
                // rather than failing.
                for (member in (resource?.data as List<Member>?).orEmpty()) {
                    // contains scans ids linearly, so 200 members against 50 ids makes up to
                    // 10,000 comparisons.
                    if (ids.contains(member.memberId)) this.members.add(member)
                }
                refreshMemberList()
            }
        }
        else {
            this.members.clear()
            for (member in members) {
                if (ids.contains(member.memberId)) this.members.add(member)
            }
            refreshMemberList()
        }
    }
    /**
     * Both TemplateCallback methods are deliberately empty; this screen ignores template clicks
     * and edits.
     */
    override fun onItemClick(position: Int, templateModel: TemplateModel?) {}

    override fun onItemEdit(position: Int, templateModel: TemplateModel?) {}

    fun refreshMemberList() {
        // A new adapter is built instead of calling notify, so it binds whatever list members
        // currently refers to, including one swapped in from MyApplication.
        memberAdapter = RecyclerAdapter(applicationContext, members, this)
        memberRecyclerView!!.layoutManager = LinearLayoutManager(applicationContext)
        memberRecyclerView!!.adapter = memberAdapter
    }
}
