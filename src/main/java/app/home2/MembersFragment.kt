/*
 * Shows the gym's member list with a search box, an all/active/inactive filter and a floating
 * action menu, and receives row actions from PeopleAdapter through the PlanActionCallback methods.
 * Members come from the shared client's cached list in onResume, or from PrisaVioHelper.getMembers
 * when that cache is null, and either path gives the same list to both the fragment and the
 * adapter. The static filterMembers either rebuilds adapter.items from allItems by phone and
 * expiry date or hands the text to the adapter's own filters. Blocking and deleting write to
 * Firestore and pass their outcome through chained LiveData, each stage observed by a lifecycle
 * owner, before a handler reacts.
 */
package app.home2

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.victor.loading.rotate.RotateLoading
import app.gym.callbacks.ErrorForwarder
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.MemberToggleLambda
import app.gym.callbacks.MemberUpdateLambda
import app.gym.callbacks.MemberUpdateListener
import app.gym.callbacks.RegistrationCallback
import app.gym.callbacks.ResultCallback
import app.gym.callbacks.SetValueLambda
import app.gym.callbacks.StatusFailureListener
import app.gym.handlers.PlanActionCallback
import app.gym.handlers.PeopleAdapter
import app.delete.DeleteResultHandler
import app.listeners.SearchTextWatcher
import app.exercise2.ExerciseViewModelFactory
import app.quarinix.ui.AppHelper
import app.messages.MessageChooseSheet
import app.model.Member
import app.result.Resource
import app.result.ResultLiveData
import prisavio.AppUtils
import prisavio.PrisaVioHelper
import util.openChat
import util.openDialer
import `in`.elrerel.quarinix.R
import app.util.DateHelper
import workoutplan.GymAppManager
import base.BaseFragment
import java.util.Calendar
import java.util.Locale

class MembersFragment : BaseFragment(), PlanActionCallback {
  @JvmField
  var mainLayout: RelativeLayout? = null
  var memberList: RecyclerView? = null
  @JvmField
  var adapter: PeopleAdapter? = null
  var loaderLayout: RelativeLayout? = null
  var loader: RotateLoading? = null
  var dialogBuilder: AppHelper? = null
  var attendanceText: AppCompatTextView? = null
  var fabMenu: ExtendedFloatingActionButton? = null
  var fabADHStation: FloatingActionButton? = null
  var fabTVStation: FloatingActionButton? = null
  var adhStationLabel: TextView? = null
  var tvStationLabel: TextView? = null
  @JvmField
  var filterGroup: RadioGroup? = null
  var allRadio: RadioButton? = null
  var activeRadio: RadioButton? = null
  var inactiveRadio: RadioButton? = null
  @JvmField
  var searchEditText: AppCompatEditText? = null
  /**
   * Null until onCreateView sets it to false, and toggleFabs unwraps it with !!, so toggleFabs
   * must not run before the view is created.
   */
  var fabsExpanded: Boolean? = null
  var viewModel: MediatorViewModel? = null
  @JvmField
  var members: MutableList<Member> = ArrayList()
  var changeButton: MaterialButton? = null

  companion object {
    @JvmField
    var sharedLiveData: ResultLiveData<Any>? = null

    @JvmStatic
    @Throws(java.text.ParseException::class)
    fun filterMembers(
      fragment: MembersFragment,
      checkedId: Int
    ) {
      // Text made only of digits is treated as a phone search, and any other text goes to the
      // adapter's own filter for the checked option. Both !! need searchEditText bound, so this
      // only works after onCreateView.
      val filterText = fragment.searchEditText!!.text!!.toString()
      val isPhoneEntered: Boolean = TextUtils.isDigitsOnly(filterText)
      val adapter = fragment.adapter

      when (checkedId) {
        R.id.activeRb -> {
          if (isPhoneEntered) {
            adapter?.apply {
              val query = filterText.lowercase(Locale.ENGLISH)
              val currentDate = Calendar.getInstance().time
              // A fresh list is built on every call, so allItems stays the unfiltered source for
              // the next search.
              items = ArrayList<Member>()
              (allItems as ArrayList<Member>).forEach {
                val edate = AppUtils.parseDate(it.edate)
                // Active means the expiry date is not before now, so a member expiring at this
                // exact instant still counts as active. Example: with query "98", a member with a
                // future edate and phone "9812..." is kept, an expired one with the same phone is
                // dropped, and an empty query keeps every active member.
                if (if (query.isEmpty()) !edate.before(currentDate) else (!edate.before(currentDate) && it.phone.lowercase(Locale.ENGLISH).contains(query))) items.add(it)
              }
              notifyDataSetChanged()
            }
          } else {
            adapter?.filterFuture(filterText)
          }
        }
        R.id.inactiveRb -> {
          if (isPhoneEntered) {
            adapter?.apply {
              val query = filterText.lowercase(Locale.ENGLISH)
              val currentDate = Calendar.getInstance().time
              items = ArrayList<Member>()
              (allItems as ArrayList<Member>).forEach {
                val edate = AppUtils.parseDate(it.edate)
                // Mirror of the active case: the expiry must be strictly before now, optionally
                // narrowed by a phone substring.
                if (if (query.isEmpty()) edate.before(currentDate) else (edate.before(currentDate) && it.phone.lowercase(Locale.ENGLISH).contains(query))) items.add(it)
              }
              notifyDataSetChanged()
            }
          } else {
            adapter?.filterPast(filterText)
          }
        }
        else -> {
          if (isPhoneEntered) {
            adapter?.apply {
              val query = filterText.lowercase(Locale.ENGLISH)
              items = ArrayList<Member>()
              // No date test for All: an empty query copies every member, otherwise only phones
              // containing the query are kept.
              if (query.isEmpty()) items.addAll(allItems) else ((allItems as ArrayList<Member>).forEach { if (it.phone.lowercase(Locale.ENGLISH).contains(query)) items.add(it) })
              notifyDataSetChanged()
            }
          } else {
            adapter?.filterByName(filterText)
          }
        }
      }
    }
  }

  override fun onStatusChanged(action: Int, member: Member) {
    val client = GymAppManager.getSharedClient()
    // The !! throws when there is no shared client or its velbeVan is null.
    val isTemplateEnabled = client?.velbeVan!!.templateFeatureEnabled
    if (isTemplateEnabled) {
      val fragment = MessageChooseSheet()
      val arguments = Bundle()
      arguments.putInt("TYPE", action)
      arguments.putSerializable("member", member)
      fragment.arguments = arguments
      // With templates on, the sheet receives the action as TYPE plus the member, and the direct
      // chat or dial below is skipped.
      fragment.show(parentFragmentManager, "TAG:MCF")
    } else {
      // Action 0 opens a chat, falling back to the device's dial code when the member has no
      // country code; action 1 opens the dialer; any other value does nothing.
      when (action) {
        0 -> {
          requireActivity().openChat(
            member.countryCode ?: AppUtils.getCountryDialCode(requireActivity()),
            member.phone,
            ""
          )
        }
        1 -> {
          requireActivity().openDialer(member.phone, "")
        }
      }
    }
  }

  override fun onEdit(action: Int, item: Member?) {
    // The flag is flipped in memory before the write, so the member object already holds the new
    // state while the Firestore update is in flight.
    item?.let { it.isBlocked = !it.isBlocked }

    val model = viewModel!!
    val member = item!!
    val repository = model.dataMediator
    val result = ResultLiveData<Any>()
    val client = GymAppManager.getSharedClient()
    if (client != null) {
      val isBlocked = member.isBlocked
      val updateResult = ResultLiveData<Any>()
      // Only the isBlocked field of the member's document is written; completion and failure both
      // report into updateResult, which the observer below relays into result.
      client.firestore.collection("members").document(member.memberId)
        .update("isBlocked", isBlocked)
        .addOnCompleteListener(MemberUpdateListener(client, member, updateResult, 1))
        .addOnFailureListener(ErrorForwarder(updateResult, 4))
      // repository.primary must be a LifecycleOwner, or this cast throws ClassCastException.
      updateResult.observe(
        repository.primary as LifecycleOwner,
        Observer { result.value = it }
      )
    }
    // result is only filled when a shared client exists; without one this observer never fires.
    result.observe(this@MembersFragment, KindAdapter(MemberUpdateLambda(this@MembersFragment, member, action), 2))
  }

  override fun onDelete(position: Int, member: Member) {
    val model = viewModel
    if (model != null) {
      val repository = model.dataMediator
      val result = MutableLiveData<Any>()
      val client = GymAppManager.getSharedClient()!!
      // repository.primary is cast to Context here and to LifecycleOwner below, so it has to be
      // both or a cast throws.
      val context = repository.primary as Context
      val deleteResult = MutableLiveData<Any>()
      val db = client.firestore
      val batch = db.batch()
      batch.delete(db.collection("members").document(member.memberId))

      // Removes the member's packages together with the member in one batch
      val packagesResult = MutableLiveData<Any>()
      // The packages query runs first, and its success hands the batch to RegistrationCallback.
      // The outcome then flows from packagesResult to deleteResult to result, each hop observed
      // through a KindAdapter.
      db.collection("member-packages").whereEqualTo("memberId", member.memberId).get()
        .addOnSuccessListener(ResultCallback(RegistrationCallback(batch, client, member, context, packagesResult), 0))
        .addOnFailureListener(StatusFailureListener(packagesResult, 5))
      packagesResult.observe(
        context as LifecycleOwner,
        KindAdapter(MemberToggleLambda(client, deleteResult, member), 2)
      )
      deleteResult.observe(
        repository.primary as LifecycleOwner,
        KindAdapter(SetValueLambda(result, 2), 2)
      )
      // The last stage gives the row position to DeleteResultHandler; when viewModel is null none
      // of this runs and nothing is deleted.
      result.observe(this@MembersFragment, KindAdapter(DeleteResultHandler(position, 3, this@MembersFragment), 2))
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_members, container, false)
    dialogBuilder =
      AppHelper(requireActivity(), 8, 0)

    val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
    loaderLayout = view.findViewById<RelativeLayout>(R.id.loaderLayout)
    loader = view.findViewById(R.id.progressBar)
    mainLayout = view.findViewById<RelativeLayout>(R.id.mainLayout)

    memberList = view.findViewById(R.id.memberRV)
    filterGroup = view.findViewById(R.id.membersFilterRg)
    allRadio = view.findViewById(R.id.allRb)
    activeRadio = view.findViewById(R.id.activeRb)
    inactiveRadio = view.findViewById(R.id.inactiveRb)
    searchEditText = view.findViewById(R.id.searchEditText)
    attendanceText = view.findViewById(R.id.attendanceTv)

    changeButton = view.findViewById<MaterialButton>(R.id.changeButton)

    //set layouts
    fabMenu = view.findViewById(R.id.fab_menu)
    fabADHStation = view.findViewById(R.id.fab_add_member)
    fabTVStation = view.findViewById(R.id.fab_new_inquiry)

    //set labels
    adhStationLabel = view.findViewById(R.id.tv_add_member)
    tvStationLabel = view.findViewById(R.id.tv_new_inquiry)

    // The factory needs a Context, so this must run while the fragment is attached; the !! throws
    // otherwise.
    viewModel = ViewModelProvider(
      this,
      context?.let {
        ExerciseViewModelFactory(
          PrisaVioHelper(
            it,
            DateHelper(16)
          ), 21
        )
      }!!
    ).get(MediatorViewModel::class.java)

    //set visibility
    fabADHStation?.visibility = View.GONE
    fabTVStation?.visibility = View.GONE

    adhStationLabel?.visibility = View.GONE
    tvStationLabel?.visibility = View.GONE

    fabsExpanded = false
    fabMenu?.shrink()

    // Each view gets a HomeClickListener with a distinct index from 0 to 7.
    allRadio!!.setOnClickListener(HomeClickListener(this, 0))
    activeRadio!!.setOnClickListener(HomeClickListener(this, 1))
    inactiveRadio!!.setOnClickListener(HomeClickListener(this, 2))

    changeButton!!.setOnClickListener(HomeClickListener(this, 3))
    fabADHStation!!.setOnClickListener(HomeClickListener(this, 4))
    fabTVStation!!.setOnClickListener(HomeClickListener(this, 5))
    fabMenu!!.setOnClickListener(HomeClickListener(this, 6))

    attendanceText?.setOnClickListener(HomeClickListener(this, 7))

    GymAppManager.getInstance(requireContext())
    val sharedPreference = GymAppManager.prefs
    // A missing preference counts as true; the !! throws if GymAppManager.prefs is still null
    // after getInstance.
    if (sharedPreference?.getBoolean("isLaunchHomeFirst", true)!!) {
      // viewLifecycleOwner ties this observer to the view, so it is removed when the view is
      // destroyed.
      sharedLiveData?.observe(
        viewLifecycleOwner,
        Observer(MembersResultHandler(this, 1))
      )
    }

    memberList!!.layoutManager = LinearLayoutManager(requireActivity())
    // The adapter keeps a reference to members, the list that onResume later replaces.
    adapter = PeopleAdapter(requireActivity(), members, this)
    memberList!!.adapter = adapter

    searchEditText!!.addTextChangedListener(SearchTextWatcher(this, 2))

    return view
  }

  /**
   * Flips between expanded and collapsed: it shows or hides both mini FABs and their labels,
   * updates fabsExpanded, then extends or shrinks fabMenu to match.
   */
  fun toggleFabs() {
    fabsExpanded!!.let {
      if (!it) {
        fabADHStation!!.show()
        fabTVStation!!.show()

        adhStationLabel!!.visibility = View.VISIBLE
        tvStationLabel!!.visibility = View.VISIBLE
        fabsExpanded = true

        fabMenu!!.extend()
      } else {
        fabADHStation!!.hide()
        fabTVStation!!.hide()

        adhStationLabel!!.visibility = View.GONE
        tvStationLabel!!.visibility = View.GONE

        fabsExpanded = false

        fabMenu!!.shrink()
      }
    }
  }

  fun showMessage(view: View?, message: String?) {
    // The loader is hidden only once dialogBuilder exists, and loader and loaderLayout must be
    // bound or the !! throws.
    dialogBuilder?.let { AppHelper.hideLoader(loader!!, loaderLayout!!) }

    // Hiding the keyboard is best effort: any exception is swallowed so the Snackbar still
    // appears, and a null window token is passed when nothing has focus.
    try {
      val inputManager: InputMethodManager =
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

      // check if no view has focus:
      val currentFocusedView: View? = requireActivity().currentFocus
      inputManager.hideSoftInputFromWindow(
        currentFocusedView?.windowToken,
        0
      )
    } catch (_: Exception) {

    }

    // message must not be null and the fragment's view must exist, or this throws.
    Snackbar
      .make(requireView(), message!!, Snackbar.LENGTH_LONG)
      .show()
  }

  override fun onResume() {
    super.onResume()
    val client = GymAppManager.getSharedClient()

    // The client's cached list is preferred; when the client or its members is null, the list is
    // fetched and handled by MembersResultHandler in mode 0.
    val data = client?.members
    data?.apply {
      // The cached list is shared by reference with the fragment and the adapter.
      members = this
      this@MembersFragment.adapter?.apply {
        items = this@MembersFragment.members
        restoreAll()
      }

    } ?: run {
      viewModel?.let {
        PrisaVioHelper.getMembers()
          .observe(this@MembersFragment, Observer(MembersResultHandler(this@MembersFragment, 0)))
      }
    }

    // Checking the radio in code resets the choice to All but does not fire its OnClickListener,
    // so no filter runs here.
    allRadio?.let { it.isChecked = true }
  }
}
