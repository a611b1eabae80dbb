/*
 * Shows the gym owner's profile screen and can export the member list to a spreadsheet.
 * onCreateView inflates the layout, looks up each view, attaches a MenuClickListener to each menu
 * item, told apart by an integer index, and registers an activity-result launcher. onResume takes
 * the gym from GymAppManager's shared client and either binds it at once with bindGymProfile or
 * observes the gym data until it arrives. bindGymProfile fills the image, text fields, switches
 * and subscription line from a VelbeVan. exportMembersToExcel writes the members list into an .xls
 * workbook at fileUri, which must already hold a writable uri.
 */
package app.gym

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.victor.loading.rotate.RotateLoading

import app.gym.callbacks.KindAdapter
import app.image2.ImageUtils
import app.model.VelbeVan
import app.model.Member
import app.util.DateHelper
import prisavio.AppUtils
import prisavio.AuthController
import prisavio.PrisaVioHelper
import notification.CallbackDispatcher
import workoutplan.GymAppManager

import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.views.CircularImageView

import java.io.FileOutputStream

import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.ss.usermodel.FillPatternType
import org.apache.poi.ss.usermodel.HorizontalAlignment

class GymProfileFragment : Fragment() {

    /**
     * These view references stay null until onCreateView looks them up, and later code
     * dereferences many of them with !!, so they can only be used once the view exists.
     */
    var rateUsTv: AppCompatTextView? = null
    var mobileTv: AppCompatTextView? = null
    var emailTv: AppCompatTextView? = null
    var whatsappImageView: ImageView? = null
    var changeLanguageTv: AppCompatTextView? = null
    var contactTv: AppCompatTextView? = null
    var nameTv: AppCompatTextView? = null
    var subscriptionDetailTv: AppCompatTextView? = null
    var buySubscriptionTv: AppCompatTextView? = null
    var expiryDateTv: AppCompatTextView? = null
    var wantOwnAppTv: AppCompatTextView? = null
    var shareAppTv: AppCompatTextView? = null
    var versionTv: TextView? = null
    var membersDownloadTv: AppCompatTextView? = null
    var servicesTv: AppCompatTextView? = null
    var dietPlanTv: AppCompatTextView? = null
    var workoutPlanTv: AppCompatTextView? = null
    var templateMessagesTv: AppCompatTextView? = null
    var suggestionsTv: AppCompatTextView? = null
    var batchesTv: AppCompatTextView? = null
    var packagesTv: AppCompatTextView? = null

    var notificationSwitch: SwitchMaterial? = null
    var templateSwitch: SwitchMaterial? = null
    var logoutTv: AppCompatTextView? = null
    @JvmField
    var firestore: FirebaseFirestore? = null
    /**
     * Lateinit, so reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createFileResultLauncher: ActivityResultLauncher<Intent>
    var profileImageView: CircularImageView? = null
    var editProfileButton: MaterialButton? = null
    /**
     * Gym shown on screen, refreshed from the shared client on every onResume.
     */
    @JvmField
    var gym: VelbeVan? = null
    lateinit var gymFragmentViewModel: TemplateFeatureViewModel
    /**
     * Source rows for exportMembersToExcel: each entry becomes one sheet row, in list order.
     */
    @JvmField
    var members: MutableList<Member> = ArrayList<Member>()
    /**
     * Destination that exportMembersToExcel opens for writing; it must be non-null by the time the
     * export runs.
     */
    @JvmField
    var fileUri: Uri? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_gym_new, container, false)
        firestore = FirebaseFirestore.getInstance()
        FirebaseAuth.getInstance()

        // Scoped to this fragment, so the factory is used only when no instance exists yet, and
        // later lookups get the same ViewModel until the fragment is destroyed.
        gymFragmentViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                PrisaVioHelper(requireContext(), DateHelper(16)),
                AuthController(requireContext()),
                0
            )
        ).get(TemplateFeatureViewModel::class.java)

        val parent = view.findViewById<RelativeLayout>(R.id.mainLayout)
        profileImageView = view.findViewById<CircularImageView>(R.id.profileImageView)
        val loaderLayout = view.findViewById<RelativeLayout>(R.id.loaderLayout)
        val progressBar = view.findViewById<RotateLoading>(R.id.progressBar)
        nameTv = view.findViewById<AppCompatTextView>(R.id.nameTextView)
        changeLanguageTv = view.findViewById<AppCompatTextView>(R.id.changeLanguageTv)
        dietPlanTv = view.findViewById<AppCompatTextView>(R.id.dietPlan)
        workoutPlanTv = view.findViewById<AppCompatTextView>(R.id.workoutPlan)
        emailTv = view.findViewById<AppCompatTextView>(R.id.emailTextView)
        mobileTv = view.findViewById<AppCompatTextView>(R.id.mobileTextView)
        packagesTv = view.findViewById<AppCompatTextView>(R.id.packagesTv)
        wantOwnAppTv = view.findViewById<AppCompatTextView>(R.id.tv_want_your_own_app)
        editProfileButton = view.findViewById<MaterialButton>(R.id.btnEditProfile)
        buySubscriptionTv = view.findViewById<AppCompatTextView>(R.id.tv_buy_subscription)
        subscriptionDetailTv = view.findViewById<AppCompatTextView>(R.id.tv_subscription_detail)
        expiryDateTv = view.findViewById<AppCompatTextView>(R.id.tv_expiry_date)
        versionTv = view.findViewById<TextView>(R.id.tv_app_version)
        logoutTv = view.findViewById<AppCompatTextView>(R.id.logout)
        // With a safe call, a missing view is skipped; the !! calls below throw
        // NullPointerException if the layout lacks that id.
        packagesTv?.setOnClickListener(MenuClickListener(this , 0))
        servicesTv = view.findViewById<AppCompatTextView>(R.id.servicesTv)
        shareAppTv = view.findViewById<AppCompatTextView>(R.id.tv_share_app)
        batchesTv = view.findViewById<AppCompatTextView>(R.id.batchesTv)
        membersDownloadTv = view.findViewById<AppCompatTextView>(R.id.membersDownload)
        contactTv = view.findViewById<AppCompatTextView>(R.id.contactTextView)
        whatsappImageView = view.findViewById<ImageView>(R.id.whatsappImageView)
        templateMessagesTv = view.findViewById<AppCompatTextView>(R.id.templateMessagesTextView)
        suggestionsTv = view.findViewById<AppCompatTextView?>(R.id.tv_suggestions)
        notificationSwitch = view.findViewById<SwitchMaterial>(R.id.notificationSwitch)
        rateUsTv = view.findViewById<AppCompatTextView>(R.id.rateUs)
        templateSwitch = view.findViewById<SwitchMaterial?>(R.id.template_switch)


        // Every item shares the MenuClickListener type, and the integer given with this fragment
        // is the only thing that tells one listener from another.
        servicesTv!!.setOnClickListener(MenuClickListener(this , 1))
        batchesTv!!.setOnClickListener(MenuClickListener(this , 8))
        shareAppTv!!.setOnClickListener(MenuClickListener(this , 9))
        editProfileButton!!.setOnClickListener(MenuClickListener(this , 10))
        buySubscriptionTv!!.setOnClickListener(MenuClickListener(this , 11))
        dietPlanTv!!.setOnClickListener(MenuClickListener(this , 12))
        workoutPlanTv!!.setOnClickListener(MenuClickListener(this , 13))
        membersDownloadTv!!.setOnClickListener(MenuClickListener(this , 14))
        templateMessagesTv!!.setOnClickListener(MenuClickListener(this , 15))
        suggestionsTv!!.setOnClickListener(MenuClickListener(this , 16))
        logoutTv!!.setOnClickListener(MenuClickListener(this , 2))
        wantOwnAppTv!!.setOnClickListener(MenuClickListener(this , 3))
        changeLanguageTv?.setOnClickListener(MenuClickListener(this , 4))
        // The version string is passed as the format argument of the R.string.version resource.
        versionTv!!.text = getString(R.string.version , "2.2.10")
        contactTv?.setOnClickListener(MenuClickListener(this , 5))
        whatsappImageView?.setOnClickListener(MenuClickListener(this , 6))
        rateUsTv?.setOnClickListener(MenuClickListener(this , 7))

        // Registered here so the launcher exists before the fragment reaches STARTED, which
        // registerForActivityResult requires.
        createFileResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 15) as ActivityResultCallback<ActivityResult>
        )

        return view
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume, so gym data changed while another screen was showing is picked
        // up when the user comes back.
        gym = GymAppManager.getSharedClient()?.velbeVan

        // When nothing is cached yet, the details are observed instead. That path needs
        // sharedClient to be non-null, and it observes for the lifetime of the fragment's view.
        if (gym != null) {
            bindGymProfile(gym!!)

        } else {
            // No cached gym yet: wait for the gym details to load
            GymAppManager.getSharedClient()?.getVelbeVan()!!
                .observe(viewLifecycleOwner , KindAdapter(MemberResultHandler(this, 1), 12))
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show()
    }


    /**
     * The parameter is nullable, but the !! on gym further down throws for null, so callers must
     * pass a loaded gym.
     */
    fun bindGymProfile(gym: VelbeVan?) {
        // The image is loaded only for a non-empty url; otherwise the view keeps whatever it
        // showed before.
        if (gym?.photourl != null && !TextUtils.isEmpty(gym.photourl)) {
            ImageUtils.loadImage(
                AppUtils.getImageLoader(requireActivity()), gym.photourl,
                profileImageView
            )
        }
        nameTv?.setText(gym?.gymname)
        emailTv?.setText(gym?.email)
        mobileTv?.setText(gym?.phone)

        // Defaults a missing flag to false before the switch reads it.
        if (gym?.notificationTurnedOff == null) {
            gym?.notificationTurnedOff = false
        }
        // The switch mirrors the turned-off flag directly, so it shows checked when notifications
        // are turned off.
        notificationSwitch!!.isChecked = gym!!.notificationTurnedOff
        templateSwitch?.isChecked = gym.templateFeatureEnabled

        // The listeners are attached after the initial isChecked values are set, so on the first
        // bind setting those values does not trigger them.
        notificationSwitch!!.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        templateSwitch!!.setOnCheckedChangeListener(CheckedChangeListener(this, 1))


        expiryDateTv?.setText(gym.expirydate)

        // Underline the expiry date
        expiryDateTv!!.setPaintFlags(expiryDateTv!!.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        // subscriptionPurchased picks the text: the subscription-expiry message when true, the
        // free-trial message otherwise.
        subscriptionDetailTv!!.setText(getString(if (gym.subscriptionPurchased) R.string.subs_expire_on else R.string.free_trial_expire))
    }


    // Writes the member list as an .xls sheet to the chosen file uri
    fun exportMembersToExcel() {
        // HSSFWorkbook writes the legacy binary .xls format, which holds 65,536 rows per sheet, so
        // with more than 65,535 members createRow throws IllegalArgumentException.
        val workbook: Workbook = HSSFWorkbook()
        val sheet = workbook.createSheet("Members_Sheet")

        // Row 0 holds the headers, so member rows are offset by one.
        val headerRow = sheet.createRow(0)
        var headerStyle = workbook.createCellStyle()

        // The fill colour is a palette index, and it shows only because the pattern is set to
        // SOLID_FOREGROUND.
        headerStyle.setFillForegroundColor(49.toShort())
        headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND)
        headerStyle.setAlignment(HorizontalAlignment.CENTER)

        // The order of these headers must match the order of the data array built per member
        // below.
        val columns = arrayOf<String>("Name", "Phone", "Email", "Address", "DOB", "Expiry Date")

        for (i in columns.indices) {
            val cell = headerRow.createCell(i)
            cell.setCellValue(columns[i])
            cell.setCellStyle(headerStyle)
        }

        // A separate unfilled style keeps data cells from taking on the header's coloured
        // background.
        var style = workbook.createCellStyle()

        style.setFillPattern(FillPatternType.NO_FILL)
        style.setAlignment(HorizontalAlignment.CENTER)


        // Rows are numbered i + 1 past the header: with three members, they land in rows 1, 2 and
        // 3.
        for (i in 0 until members.size) {
            val row = sheet.createRow(i + 1)

            // Name, phone, email, address, date of birth and expiry date, in the same order as the
            // header columns.
            val data = arrayOf<String?>(members.get(i).getName(), members.get(i).getPhone(), members.get(i).getEmail(), members.get(i).getAddress(), members.get(i).getDob(), members.get(i).getEdate())

            for (j in data.indices) {
                val cell = row.createCell(j)
                cell.setCellValue(data[j])
                cell.setCellStyle(style)
            }
        }

        val contentResolver = requireContext().contentResolver
        // Opened in "w" mode on the chosen uri, and the !! on fileUri throws if no destination has
        // been set.
        val pfd: ParcelFileDescriptor? = contentResolver.openFileDescriptor(fileUri!!, "w")

        // use closes the stream after writing, and finally then closes the descriptor and workbook
        // even if writing throws. The exception still propagates, so the success toast is skipped.
        try {
            FileOutputStream(pfd!!.fileDescriptor).use { workbook.write(it) }
        } finally {
            pfd?.close()
            workbook.close()
        }

        showToast(getString(R.string.file_saved))
    }

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }
}
