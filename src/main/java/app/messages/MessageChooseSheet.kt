/*
 * A bottom sheet that lets the user pick a message template and send it to one member. It reads
 * TYPE and the member from its arguments and fills its list from PrisaVioHelper's template
 * LiveData. When the adapter's pendingResults emits a choice, it opens a chat for TYPE 0 or the
 * dialer for TYPE 1 with that template's message, then closes. The arguments are read before the
 * observers are attached because both observers' actions depend on them.
 */
package app.messages

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.exercise2.ExerciseViewModelFactory
import app.model.Member
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import prisavio.AppUtils
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider
import `in`.elrerel.quarinix.R
import template.ui.TemplateAdapter
import template.ui.TemplateCallback
import app.model.TemplateModel
import app.result.Resource
import app.util.DateHelper
import app.binding3.MessageChooseFragmentBinding
import util.openChat
import util.openDialer

/**
 * Bottom sheet listing message templates for the member passed in its arguments. The host context
 * must implement TemplateCallback, or the cast throws when the view is
 * created.
 */
class MessageChooseSheet: BottomSheetDialogFragment() {
    private lateinit var dataBinding: MessageChooseFragmentBinding
    /**
     * Holds -1 when TYPE is absent and null when there are no arguments at all. Either value
     * matches no branch, so a pick only closes the sheet.
     */
    private var type: Int?  = -1
    private lateinit var viewModel: TemplateChooseViewModel
    private lateinit var templateAdapter: TemplateAdapter
    private val templates = ArrayList<Any>()
    private var member: Member? = null

    companion object {
        /**
         * The value 0 selects the chat branch when a template is picked.
         */
        const val DEFAULT_TYPE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_choose, container, false)

        // The ViewModel is scoped to this sheet through ViewModelProvider(this).
        viewModel = ViewModelProvider(
            this, ExerciseViewModelFactory(PrisaVioHelper(requireContext(), DateHelper(16)), 22)
        ).get(TemplateChooseViewModel::class.java)

        type = arguments?.getInt("TYPE", -1)

        // From API 33 (TIRAMISU) the typed getSerializable is used. Older versions use the untyped
        // call with a safe cast, so a value of the wrong type becomes null.
        member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable("member", Member::class.java)
        else arguments?.getSerializable("member") as? Member

        // The header, footer, progress and empty views from the included layout are all hidden, so
        // only the template list and the buttons show.
        dataBinding.includedLayouts.headerView.visibility = View.GONE
        dataBinding.includedLayouts.footerView.visibility = View.GONE

        dataBinding.includedLayouts.progressView.visibility = View.GONE
        dataBinding.includedLayouts.emptyView.visibility = View.GONE

        dataBinding.cancelButton.setOnClickListener {
            dismiss()
        }

        // The hosting activity receives the adapter's callbacks
        templateAdapter = TemplateAdapter(
            requireContext(),
            templates,
            requireContext() as TemplateCallback,
            1
        )
        dataBinding.templateList.adapter = templateAdapter
        dataBinding.templateList.layoutManager = LinearLayoutManager(requireContext())

        // The owner's templates fill the list; a picked card's message goes to the member by the TYPE's channel.
        PrisaVioHelper.getMessageTemplates().observe(this) {
            // Only a SUCCESS result replaces the list. Any other status keeps the previous
            // templates and only logs the count.
            if (it.status == Resource.SUCCESS) {
                templates.clear()
                // The data is cast without a check, so data that is not a List throws
                // ClassCastException.
                templates.addAll(it.data as List<Any>)
                templateAdapter.notifyDataSetChanged()
            }
            Log.i("Template Adapter", "Templates: ${templates.size}")
        }

        templateAdapter.pendingResults.observe(this) {
            Log.i("Template Choose", "Pending result: $it")
            // The emission must be a Resource whose data is a TemplateModel, otherwise the cast
            // throws ClassCastException.
            val message = ((it as Resource<*>).data as TemplateModel).message
            when (type) {
                // The member's own country code is used first, falling back to AppUtils' dial code
                // for the activity. member!! throws if the arguments carried no member.
                0 -> requireActivity().openChat(member!!.countryCode ?: AppUtils.getCountryDialCode(requireActivity()), member!!.phone, message)
                1 -> requireActivity().openDialer(member!!.phone, message)
            }
            // The sheet closes after every pick, including when TYPE matches neither branch.
            dismiss()
        }

        // The confirm button only dismisses, the same as cancel, and sends nothing.
        dataBinding.confirmButton.setOnClickListener {
            dismiss()
        }

        return dataBinding.root
    }

}
