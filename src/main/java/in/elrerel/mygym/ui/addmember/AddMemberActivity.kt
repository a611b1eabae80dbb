/*
 * Runs the screen that registers a new gym member: it binds the form, attaches listeners, and
 * fills the package, batch and trainer spinners from the shared client's cached lists, or observes
 * them when nothing is cached yet. onActivityResult stores what other screens return (photo,
 * plans, measurement, contact, reminder) in fields that saveMember reads later. saveMember checks
 * the form in a fixed order, works out the package end date, builds a Member and a PelraRioBill,
 * and saves them either through a photo upload or directly; the outcome flows from addResult to
 * saveResult and on to PaymentCallback. updateDueAmount and applyDiscount keep the due amount in
 * step with the discount and tax fields. A reminder still held when the user backs out or the
 * screen is destroyed has its calendar event deleted.
 */
package `in`.elrerel.mygym.ui.addmember

import android.Manifest
import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import app.contact.ContactModel
import app.gym.callbacks.KindAdapter
import app.gym.callbacks.PhotoUploadListener
import app.gym.callbacks.SetValueLambda
import app.image2.ImageUtils
import app.listener.ActivityRadioListener
import app.listener.AddMemberClickListener
import app.listener.CheckedChangeListener
import app.listener.FieldTextWatcher
import app.listener.MemberDataObserver
import app.listener.MemberViewModel
import app.listener.PackageSelectedListener
import app.listener.RadioCheckedListener
import app.listener.ViewModelFactory
import app.model.Batch
import app.model.InquiryModel
import app.model.Member
import app.model.SyriToPlanModel
import app.model.MemberMeasurement
import app.model.PelraRioBill
import app.model.MemberWorkoutPlanModel
import app.model.PackageModel
import app.model.ReminderModel
import app.model.Trainer
import app.subscription.PaymentCallback
import app.util.FragmentUtils

import calendar.CalendarRepository

import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.UploadTask
import com.victor.loading.rotate.RotateLoading

import com.theartofdev.edmodo.cropper.CropImage

import prisavio.AppUtils
import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider

import app.util.DateHelper

import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.baseclass.BaseActivity
import `in`.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity
import `in`.elrerel.mygym.ui.views.CircularImageView

import java.util.Calendar

import workoutplan.GymAppManager

class AddMemberActivity : BaseActivity() {

    /**
     * Created in onCreate by a ViewModelFactory that gets the data helper and the
     * CalendarRepository; saveMember later reads dataMediator from it, and onDestroy and
     * onBackPressed read reminderRepository from it.
     */
    lateinit var viewModel: MemberViewModel

    lateinit var profileImageView: CircularImageView
    lateinit var mainLayout: RelativeLayout
    lateinit var noPackageLayout: RelativeLayout
    lateinit var nestedScrollView: NestedScrollView
    lateinit var addPackageButton: MaterialButton
    lateinit var keepPasswordCheckBox: CheckBox
    lateinit var dietPlanTextView: TextView
    /**
     * Set only from a result with code 1025 and passed into the Member built by saveMember; null
     * means no diet plan was chosen.
     */
    var dietPlan: SyriToPlanModel? = null
    lateinit var workoutPlanTextView: TextView
    /**
     * Set only from a result with code 1026 and passed into the Member; null means no workout
     * plan.
     */
    var workoutPlan: MemberWorkoutPlanModel? = null
    lateinit var addMeasurementTextView: TextView
    var measurement: MemberMeasurement? = null
    /**
     * Replaced by a new one-item list on each result with code 1027, so only the latest
     * measurement is kept; saveMember copies it to the member only when it is not null.
     */
    var measurements: ArrayList<MemberMeasurement?>? = null
    lateinit var packageSpinner: AppCompatSpinner
    lateinit var batchSpinner: AppCompatSpinner
    lateinit var trainerSpinner: AppCompatSpinner
    /**
     * Set only when the crop screen returns OK; a non-null value makes saveMember take the
     * photo-upload path.
     */
    var profileImageUri: Uri? = null
    /**
     * Holds a picked image while storage permission is requested, so onRequestPermissionsResult
     * can start cropping it.
     */
    private var pendingImageUri: Uri? = null
    /**
     * The five package lists are parallel and are rebuilt together by populatePackageSpinner. The
     * labels list has an extra placeholder at index 0, so spinner position p maps to index p - 1
     * in the id, amount, name and duration lists.
     */
    lateinit var packageNameLabels: ArrayList<String>
    lateinit var packageIds: ArrayList<String?>
    lateinit var packageAmounts: ArrayList<Any?>
    lateinit var packageNames: ArrayList<String?>
    lateinit var packageDurations: ArrayList<String?>
    /**
     * Batch labels also start with a placeholder, so batch spinner position p maps to index p - 1
     * in batchIds, batchNames, batchInTimes and batchOutTimes.
     */
    var batchLabels: ArrayList<String>? = null
    lateinit var nameInputLayout: TextInputLayout
    lateinit var batchIds: ArrayList<String?>
    lateinit var regNoInputLayout: TextInputLayout
    lateinit var dobEditText: TextInputEditText
    lateinit var batchNames: ArrayList<String?>
    lateinit var batchInTimes: ArrayList<String?>
    lateinit var govtIdInputLayout: TextInputLayout
    lateinit var batchOutTimes: ArrayList<String?>
    lateinit var phoneInputLayout: TextInputLayout
    /**
     * Trainer labels start with "Choose a trainer", so trainer spinner position p maps to index p
     * - 1 in trainerIds and trainerNames.
     */
    lateinit var trainerLabels: ArrayList<String?>
    lateinit var trainerIds: ArrayList<String?>
    lateinit var trainerNames: ArrayList<String?>
    lateinit var emailInputLayout: TextInputLayout
    lateinit var discountEditText: TextInputEditText
    /**
     * The discount amount from the last updateDueAmount call, in currency units; saveMember stores
     * it as text on both the bill and the member.
     */
    var discountAmount = 0
    lateinit var addressInputLayout: TextInputLayout
    lateinit var taxEditText: TextInputEditText
    /**
     * The tax amount worked out by updateDueAmount from the tax field; saveMember adds it to the
     * total when checking the paid amount.
     */
    var taxAmount = 0
    lateinit var dateInputLayout: TextInputLayout
    /**
     * -1 means no age has been worked out, and saveMember then skips its minimum-age check.
     */
    var age = -1
    lateinit var paidAmountEditText: TextInputEditText
    lateinit var paidAmountInputLayout: TextInputLayout
    /**
     * Read from the registration number field in saveMember; an empty string is allowed, and
     * anything longer than 6 characters is rejected.
     */
    var regCode = ""
    lateinit var joiningDateInputLayout: TextInputLayout
    /**
     * True only after the reminder screen returns a model; cleared when it returns none.
     */
    var reminderSet = false
    lateinit var passwordInputLayout: TextInputLayout
    /**
     * Loaded from the shared client's velbeVan in onCreate for display, then overwritten by
     * saveMember with the entered code, which is what gets passed to the save call.
     */
    var lastRegCode: String? = null
    lateinit var countryCodeInputLayout: TextInputLayout
    /**
     * A reminder returned by the reminder screen. It goes into the saved Member, and if it is
     * still held when the user backs out or the screen is destroyed, its calendar event is
     * deleted.
     */
    var reminder: ReminderModel? = null
    lateinit var totalAmountTextView: AppCompatTextView
    lateinit var dueAmountTextView: AppCompatTextView
    /**
     * Read from the government id field in saveMember; longer than 16 characters is rejected.
     */
    var govtIdProof = ""
    lateinit var showMoreTextView: AppCompatTextView
    lateinit var addReminderTextView: AppCompatTextView
    lateinit var genderRadioGroup: RadioGroup
    lateinit var moreDetailsLayout: LinearLayout
    lateinit var lastRegCodeTextView: AppCompatTextView
    lateinit var trainingRadioGroup: RadioGroup
    lateinit var discountTypeRadioGroup: RadioGroup
    lateinit var percentRadioButton: AppCompatRadioButton
    lateinit var purchaseDateEditText: TextInputEditText
    /**
     * Stays 0 unless the admission fee field holds an integer when saveMember runs; it is then set
     * on the bill.
     */
    var admissionFee = 0
    lateinit var admissionFeeEditText: TextInputEditText

    /**
     * Binds the views, prefills fields, attaches listeners and loads the three spinners. Each
     * click listener is built with this activity and a different int per view, and the listener
     * class acts on that int.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_member)
        val dataHelper = PrisaVioHelper(this, DateHelper(16))
        val reminderRepository = CalendarRepository(application)
        val factory = ViewModelFactory(dataHelper, reminderRepository)
        // The factory supplies the helper and the repository, so the view model must be obtained
        // through it and not built without arguments.
        viewModel = ViewModelProvider(this, factory).get(
            MemberViewModel::class.java
        )
        dietPlanTextView = findViewById(R.id.syriToPlanButton)!!
        workoutPlanTextView = findViewById(R.id.memberWorkoutPlanButton)!!
        paidAmountEditText = findViewById(R.id.paidAmountEditText)!!
        dueAmountTextView = findViewById(R.id.dueAmountTextView)!!
        discountTypeRadioGroup = findViewById(R.id.discountTypeRg)!!
        percentRadioButton = findViewById(R.id.percentRb)!!
        nestedScrollView = findViewById(R.id.nestedScrollView)!!
        noPackageLayout = findViewById(R.id.noPackageLayout)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        val loaderLayout: RelativeLayout = findViewById(R.id.loaderLayout)!!
        val progressBar: RotateLoading = findViewById(R.id.progressBar)!!
        nameInputLayout = findViewById(R.id.nameInputLayout)!!
        phoneInputLayout = findViewById(R.id.phoneInputLayout)!!
        emailInputLayout = findViewById(R.id.emailInputLayout)!!
        passwordInputLayout = findViewById(R.id.passwordInputLayout)!!
        addressInputLayout = findViewById(R.id.addressInputLayout)!!
        dateInputLayout = findViewById(R.id.dateInputLayout)!!
        dobEditText = findViewById(R.id.dobEditText)!!
        keepPasswordCheckBox = findViewById(R.id.cb_keep_password)!!
        countryCodeInputLayout = findViewById(R.id.til_country_code)!!
        addMeasurementTextView = findViewById(R.id.memberaddmeasurement)!!
        totalAmountTextView = findViewById(R.id.tamountTextView)!!
        paidAmountInputLayout = findViewById(R.id.paidAmountInputLayout)!!
        discountEditText = findViewById(R.id.discountEditText)!!
        taxEditText = findViewById(R.id.taxEditText)!!
        addPackageButton = findViewById(R.id.addPackage)!!
        addReminderTextView = findViewById(R.id.addReminderTextView)!!
        regNoInputLayout = findViewById(R.id.regNoInputLayout)!!
        govtIdInputLayout = findViewById(R.id.govtIdProofInputLayout)!!
        lastRegCodeTextView = findViewById(R.id.lastRegCodeTextView)!!
        lastRegCodeTextView.visibility = View.GONE
        showMoreTextView = findViewById(R.id.tv_show_more)!!
        showMoreTextView.setOnClickListener(AddMemberClickListener(this, 0))
        moreDetailsLayout = findViewById(R.id.ll_more_details)!!
        val purchaseDateInputLayout: TextInputLayout = findViewById(R.id.til_purchase_date)!!
        purchaseDateEditText = findViewById(R.id.et_purchase_date)!!
        // The purchase date starts as the current date and can be changed through its click
        // listener.
        purchaseDateEditText.setText(AppUtils.getCurrentDate())
        val admissionFeeInputLayout: TextInputLayout = findViewById(R.id.til_admission_fee)!!
        admissionFeeEditText = findViewById(R.id.et_admission_fee)!!
        addReminderTextView.setOnClickListener(AddMemberClickListener(this, 5))

        // An InquiryModel passed under "NewMember" prefills name, email, phone and country code;
        // without it the fields start empty.
        if (intent != null) {
            val newMember = intent.getSerializableExtra("NewMember") as InquiryModel?
            if (newMember != null) {
                nameInputLayout.editText!!.setText(newMember.name)
                emailInputLayout.editText!!.setText(newMember.email)
                phoneInputLayout.editText!!.setText(newMember.phoneNo)
                countryCodeInputLayout.editText!!.setText(newMember.countryCode)
            }
        }
        dietPlanTextView.setOnClickListener(AddMemberClickListener(this, 6))
        workoutPlanTextView.setOnClickListener(AddMemberClickListener(this, 7))
        addMeasurementTextView.setOnClickListener(AddMemberClickListener(this, 8))

        emailInputLayout.hint = getString(R.string.email_optional)
        passwordInputLayout.hint = "Member Password"
        GymAppManager.getInstance(this)
        // When the "keepPassword" preference is true, the default password string is prefilled and
        // the checkbox starts checked.
        if (GymAppManager.prefs.getBoolean("keepPassword", false)) {
            val editText = passwordInputLayout.editText
            editText!!.setText(getString(R.string.default_password))
            keepPasswordCheckBox.isChecked = true
        }
        keepPasswordCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
        dobEditText.setOnClickListener(AddMemberClickListener(this, 9))
        addPackageButton.setOnClickListener(AddMemberClickListener(this, 10))
        joiningDateInputLayout = findViewById(R.id.jodInputLayout)!!
        findViewById<TextInputEditText>(R.id.dojEditText)!!.setOnClickListener(
            AddMemberClickListener(
                this,
                11
            )
        )
        purchaseDateEditText.setOnClickListener(AddMemberClickListener(this, 12))
        findViewById<AppCompatImageView>(R.id.actionButton)!!.setOnClickListener(AddMemberClickListener(this, 1))
        findViewById<AppCompatImageView>(R.id.backButton)!!.setOnClickListener(AddMemberClickListener(this, 2))
        profileImageView = findViewById(R.id.profileImageView)!!
        profileImageView.setOnClickListener(AddMemberClickListener(this, 3))
        packageSpinner = findViewById(R.id.packageSpinner)!!
        packageSpinner.onItemSelectedListener = PackageSelectedListener(this)
        batchSpinner = findViewById(R.id.batchSpinner)!!
        trainerSpinner = findViewById(R.id.ptrainerSpinner)!!
        genderRadioGroup = findViewById(R.id.genderRadioGroup)!!
        trainingRadioGroup = findViewById(R.id.trainingRadioGroup)!!
        trainingRadioGroup.setOnCheckedChangeListener(ActivityRadioListener(this, 0))
        paidAmountEditText.addTextChangedListener(FieldTextWatcher(this, 0))
        // Percent is checked by default, so applyDiscount treats a discount as a percentage until
        // the user picks amount.
        percentRadioButton.isChecked = true
        discountEditText.addTextChangedListener(FieldTextWatcher(this, 1))
        taxEditText.addTextChangedListener(FieldTextWatcher(this, 2))
        discountTypeRadioGroup.setOnCheckedChangeListener(RadioCheckedListener(this))
        // Packages come in three cases. A null list means none are loaded, so the LiveData is
        // observed and MemberDataObserver fills the spinner later. A non-empty list is shown at
        // once. An empty list hides the form and shows noPackageLayout, since a member cannot be
        // saved without a package.
        var packagesList = GymAppManager.getSharedClient()!!.packages
        if (packagesList == null) {
            GymAppManager.getSharedClient()!!.getPackages().observe(this, MemberDataObserver(this, 0))
        } else if (packagesList.size > 0) {
            populatePackageSpinner(packagesList as List<PackageModel>)
        } else {
            nestedScrollView.visibility = View.GONE
            noPackageLayout.visibility = View.VISIBLE
        }
        // Batches follow the same null, non-empty and empty cases, but an empty list only hides
        // the batch spinner, because a batch is optional in saveMember.
        var batchList = GymAppManager.getSharedClient()!!.batches
        if (batchList == null) {
            GymAppManager.getSharedClient()!!.getBatches().observe(this, MemberDataObserver(this, 1))
        } else if (batchList.isNotEmpty()) {
            populateBatchSpinner(batchList as List<Batch>)
        } else {
            batchSpinner.visibility = View.GONE
        }
        // Trainers have no empty case: a cached empty list still fills the spinner with just its
        // placeholder, so personal training cannot pass validation.
        var gymTrainersList = GymAppManager.getSharedClient()!!.trainers
        if (gymTrainersList == null)
            GymAppManager.getSharedClient()?.getTrainers()!!.observe(this, MemberDataObserver(this, 2))
        else {
            populateTrainerSpinner(gymTrainersList)
        }
        // This runs after the inquiry prefill, so the default code is set only when the field is
        // still empty.
        if (countryCodeInputLayout.editText!!.text.isNullOrEmpty()) {
            countryCodeInputLayout.editText!!.setText(AppUtils.getDefaultCountryCode(this))
        }
        phoneInputLayout.setEndIconOnClickListener(AddMemberClickListener(this, 4))
        val velbeVan = GymAppManager.getSharedClient()!!.velbeVan
        if (velbeVan != null) {
            lastRegCode = velbeVan.lastRegCode
            // "###" means no registration code has been issued yet
            if (lastRegCode!! != "###") {
                lastRegCodeTextView.text = "Last Registration Code: $lastRegCode"
                lastRegCodeTextView.visibility = View.VISIBLE
            } else {
                lastRegCodeTextView.visibility = View.GONE
            }
        }
    }

    /**
     * If a reminder is still held (an unsaved form), its calendar event is deleted by id. Failures are
     * only logged, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            val reminder = reminder
            if (reminder != null) {
                val eventId = reminder.eventId
                val calendarRepository = viewModel.reminderRepository
                val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                (calendarRepository.context as Application).contentResolver.delete(eventUri, null, null)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onDestroy()
    }

    /**
     * Calls super first, then deletes any held reminder's calendar event the same way onDestroy
     * does, swallowing and printing any failure.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        try {
            val reminder = reminder
            if (reminder != null) {
                val eventId = reminder.eventId
                val calendarRepository = viewModel.reminderRepository
                val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                (calendarRepository.context as Application).contentResolver.delete(eventUri, null, null)
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Each result is matched by request code, result code or both. Several blocks are checked in
     * turn, so one result can reach more than one branch. Codes 1025, 1026 and 1027 are matched on
     * the result code alone, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 200 returns a picked image. Its URI is resolved through AppUtils before being
        // cropped.
        if (requestCode == 200 && resultCode == RESULT_OK) run {
            val sourceUri = AppUtils.getImageUriFromIntent(this, data)
            // The picked URI is kept in pendingImageUri so the permission callback can start
            // cropping once access is granted.
            if (AppUtils.needsStoragePermission(this, sourceUri)) {
                pendingImageUri = sourceUri
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    0
                )
            } else {
                CropImage.activity(sourceUri).start(this)
            }
        }
        // 203: crop screen finished
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                profileImageUri = result.uri
                profileImageView.setImageURI(result.uri)
            } else if (resultCode == 204) {
                showMessage(mainLayout, result.error.toString())
            }
        }
        if (resultCode == 1025) {
            // The diet plan comes back as a serialized SyriToPlanModel under "intent_key", and its
            // name replaces the button text.
            dietPlan = data!!.getSerializableExtra("intent_key") as SyriToPlanModel
            dietPlanTextView.text = dietPlan!!.dietPlanName
        }
        if (resultCode == 1026) {
            workoutPlan = data!!.getSerializableExtra("intent_key") as MemberWorkoutPlanModel
            workoutPlanTextView.text = workoutPlan!!.workoutPlanName
        }
        if (resultCode == 1027) {
            // The measurement may be null, yet the label still changes and the null is stored as
            // the list's only item.
            measurement = data!!.getSerializableExtra("intent_key") as MemberMeasurement?
            addMeasurementTextView.text = "Measurement Added"
            measurements = ArrayList()
            measurements!!.add(measurement)
        }
        // Code 1001 returns a contact URI. The first row of the query fills the phone number and
        // display name; if there is no row, nothing changes. The cursor is closed in either case.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (data != null) {
                val contactUri = data.data
                if (contactUri != null) {
                    val cursor = contentResolver
                        .query(contactUri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        val phoneNumber = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.NUMBER
                            )
                        )
                        phoneInputLayout.editText!!.setText(phoneNumber)
                        val name = cursor.getString(
                            cursor.getColumnIndex(
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                            )
                        )
                        nameInputLayout.editText!!.setText(name)
                    }
                    cursor?.close()
                }
            }
        }
        // Code 1010 comes from PickContactActivity, which onRequestPermissionsResult starts. Only
        // the phone number is taken from the returned ContactModel; the name field is left as it
        // is.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data != null) {
                val arg = data.getBundleExtra("contactBundle")
                val contactModel = arg!!.getParcelable<ContactModel>("contactModel")
                phoneInputLayout.editText!!.setText(contactModel!!.contactNumber)
            }
        }
        // Code 1234 returns a bundle from the reminder screen, either with a ReminderModel or with
        // a "delete" flag.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            if (data != null) {
                val arg = data.getBundleExtra("reminderBundle")
                val reminderModel = arg!!.getParcelable<ReminderModel>("reminderModel")
                // reminderSet follows whether a model came back. On delete the stored reminder
                // field is cleared; on error it is left as it was.
                reminderSet = reminderModel != null
                if (reminderModel != null) {
                    reminder = reminderModel
                    addReminderTextView.setTextColor(resources.getColor(R.color.green))
                    addReminderTextView.text = getString(R.string.text_edit_reminder)
                    showMessage(mainLayout, "Reminder set successfully")
                } else if (data.getBooleanExtra("delete", false)) {
                    reminder = null
                    addReminderTextView.setTextColor(resources.getColor(R.color.colorAccent))
                    addReminderTextView.text = getString(R.string.text_add_reminder)
                    showMessage(mainLayout, "Reminder deleted...")
                } else showMessage(mainLayout, "Error:AddReminderActivity:564: Didn't get reminder")
            }
        }
    }

    /**
     * Any other request code, or any denial, falls through to the "required permissions are not
     * granted" message.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 0 is the storage request for the pending picked image. Cropping
        // starts the same way as on the no-permission path.
        if (requestCode == 0 && pendingImageUri != null && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity(pendingImageUri).start(this)
        } else if (requestCode == 1212 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                Intent(this, PickContactActivity::class.java),
                1010
            )
        } else showMessage(mainLayout, "Cancelling, required permissions are not granted")
    }

    /**
     * Clears old errors, reads every field, then runs the checks below in order; the first failure
     * shows its error and returns without saving. After that it builds the bill and the member,
     * shows a wait dialog and starts an asynchronous save.
     */
    @Throws(java.text.ParseException::class)
    fun saveMember() {
        nameInputLayout.isErrorEnabled = false
        phoneInputLayout.isErrorEnabled = false
        emailInputLayout.isErrorEnabled = false
        passwordInputLayout.isErrorEnabled = false
        addressInputLayout.isErrorEnabled = false
        dateInputLayout.isErrorEnabled = false
        joiningDateInputLayout.isErrorEnabled = false
        paidAmountInputLayout.isErrorEnabled = false
        // regValue holds the member's name, taken from the name field.
        val regValue = FragmentUtils.getEditTextValue(nameInputLayout)
        val phoneValue = FragmentUtils.getEditTextValue(phoneInputLayout)
        val email = FragmentUtils.getEditTextValue(emailInputLayout)
        val password = FragmentUtils.getEditTextValue(passwordInputLayout)
        val address = FragmentUtils.getEditTextValue(addressInputLayout)
        val dob = FragmentUtils.getEditTextValue(dateInputLayout)
        val doj = FragmentUtils.getEditTextValue(joiningDateInputLayout)
        val totalAmount = totalAmountTextView.text.toString()
        // Kept as var because an empty paid amount is replaced with "0" further down.
        var paidAmount = FragmentUtils.getEditTextValue(paidAmountInputLayout)
        val dueAmount = dueAmountTextView.text.toString()
        val countryCode = FragmentUtils.getEditTextValue(countryCodeInputLayout)
        try {
            // A blank fee keeps the current value, which is 0 until a fee is entered. A
            // non-integer fee is rejected and stops the save.
            if (!TextUtils.isEmpty(admissionFeeEditText.text.toString().trim { it <= ' ' })) {
                admissionFee = admissionFeeEditText.text.toString().toInt()
            }
        } catch (exception: NumberFormatException) {
            admissionFeeEditText.error = "Invalid amount"
            admissionFeeEditText.requestFocus()
            return
        }
        try {
            govtIdProof = govtIdInputLayout.editText!!.text.toString()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        try {
            regCode = regNoInputLayout.editText!!.text.toString()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        // An empty paid amount becomes "0", so the save goes ahead with nothing paid.
        if (TextUtils.isEmpty(paidAmount)) {
            paidAmount = "0"
        }
        val selectedGenderId = genderRadioGroup.checkedRadioButtonId
        val selectedTrainingId = trainingRadioGroup.checkedRadioButtonId
        // The order matters, since only the first failing check is reported. Name comes first,
        // then the registration code length, the government id length, email, country code, phone,
        // joining date, training type, trainer, package and the amount checks, with age last.
        if (regValue.isEmpty()) {
            nameInputLayout.error = getString(R.string.name_err_msz)
            return
        } else if (regCode != "") {
            if (regCode.length > 6) {
                regNoInputLayout.error = getString(R.string.text_reg_no_code_error)
                return
            }
        }
        // This runs before the remaining checks, so lastRegCode holds the entered code even when a
        // later check stops the save. Since regCode is never null, the later lastRegCode!! holds.
        lastRegCode = regCode
        if (govtIdProof != "") {
            if (govtIdProof.length > 16) {
                govtIdInputLayout.error = getString(R.string.text_govt_id_proof_error)
                return
            }
        }
        // Email is optional: it is checked only when something was entered.
        if (!TextUtils.isEmpty(email) && !AppUtils.isValidEmail(email)) {
            emailInputLayout.error = getString(R.string.email_err_msz)
            return
        } else if (TextUtils.isEmpty(countryCode)) {
            countryCodeInputLayout.error = getString(R.string.country_code_err)
            return
        } else if (!AppUtils.isValidPhone(phoneValue)) {
            phoneInputLayout.error = getString(R.string.phone_err_msz)
            return
        } else if (doj.isEmpty()) {
            joiningDateInputLayout.error = getString(R.string.str_doj_err_msz)
            return
        } else if (selectedTrainingId == -1) {
            showMessage(mainLayout, getString(R.string.str_training_type_err_msz))
            return
        } else if (selectedTrainingId == R.id.ptrainingRb && trainerSpinner.selectedItemPosition <= 0) {
            showMessage(mainLayout, getString(R.string.str_trainer_err_msz))
            return
        } else if (packageSpinner.selectedItemPosition
            == 0
        ) {
            showMessage(mainLayout, getString(R.string.str_package_err))
            return
        } else if (totalAmount.isEmpty()) {
            totalAmountTextView.error = "Invalid amount"
            totalAmountTextView.requestFocus()
            return
        } else if (paidAmount.isEmpty()) {
            paidAmountInputLayout.error = "Invalid amount"
            paidAmountInputLayout.requestFocus()
            return
        } else if (totalAmount.toInt() + taxAmount < paidAmount.toInt()) {
            showMessage(mainLayout, "Paid Amount cannot be greater than total amount")
            paidAmountInputLayout.requestFocus()
            return
        } else if (dueAmount.toInt() < 0) {
            showMessage(mainLayout, "Due Amount cannot be less than zero")
            return
        } else if (age != -1 && age <= 8) {
            showMessage(mainLayout, "Age is not sufficient for gym")
            dateInputLayout.error = "Age must be greater than 8"
            return
        }
        // Views are looked up by the checked ids to read their labels, and those labels are saved
        // as the gender and training type text.
        val selectedGenderButton = findViewById<AppCompatRadioButton>(selectedGenderId)!!
        val selectedTrainingButton = findViewById<AppCompatRadioButton>(selectedTrainingId)!!
        var gender = selectedGenderButton.text.toString()
        var trainingType = selectedTrainingButton.text.toString()
        val selectedDiscountId = discountTypeRadioGroup.checkedRadioButtonId
        var discountType = ""
        // Any other checked id leaves discountType empty.
        when (selectedDiscountId) {
            R.id.amountRb -> discountType = "Amount"
            R.id.percentRb -> discountType = "Percent"
        }
        // The uid of the signed-in Firebase user goes into both the bill and the member; with no
        // signed-in user the !! throws.
        val memberId = FirebaseAuth.getInstance().currentUser!!.uid
        val discountAmountString = java.lang.String.valueOf(discountAmount)
        val packageName = packageNames[packageSpinner.selectedItemPosition - 1]
        val packageId = packageIds[packageSpinner.selectedItemPosition - 1]
        // joiningDate is the moment of saving, not the joining date entered in the form; the
        // entered date is doj.
        val joiningDate = Calendar.getInstance().time
        val purchseDate = purchaseDateEditText.text.toString()
        // The end date is the entered joining date plus the package duration.
        val joiningDateToCalcEndDate = AppUtils.parseDate(doj)
        val duration = packageDurations[packageSpinner.selectedItemPosition - 1]
        val cdate = Calendar.getInstance()
        cdate.time = joiningDateToCalcEndDate
        var dayscount = ""
        var monthscount = ""
        // Duration is a count followed by a unit: D for days, M for months
        if (duration!!.contains("D")) {
            val did = duration.indexOf('D')
            dayscount = duration.substring(0, did - 1)
        } else if (duration.contains("M")) {
            val mid = duration.indexOf('M')
            monthscount = duration.substring(0, mid - 1)
        } else monthscount = duration
        // Only the unit chosen here decides which count is parsed; the other count stays empty and
        // is never read.
        val durationType: Int = if (duration.contains("D")) Calendar.DAY_OF_MONTH else Calendar.MONTH
        cdate.add(
            durationType, if (durationType == Calendar.DAY_OF_MONTH) dayscount.toInt() else monthscount.toInt()
        )
        val endDate = AppUtils.formatDate(cdate.time)
        val packageBill = PelraRioBill(
            packageName,
            memberId,
            "",
            packageId,
            totalAmount,
            paidAmount,
            dueAmount,
            purchseDate,
            endDate,
            discountAmountString,
            doj,
            discountType
        )
        val member = Member(
            "",
            memberId,
            regValue,
            regCode,
            email,
            password,
            phoneValue,
            address,
            dob,
            age,
            gender,
            trainingType,
            packageName,
            packageId,
            "",
            totalAmount,
            paidAmount,
            dueAmount,
            totalAmount,
            paidAmount,
            dueAmount,
            purchseDate,
            doj,
            endDate,
            discountAmountString,
            discountType,
            joiningDate,
            countryCode, dietPlan, workoutPlan, reminder, govtIdProof
        )
        // The admission fee and the tax are not constructor arguments, so they are set on the
        // objects after they are built.
        packageBill.admissionFee = admissionFee
        // The same tax text that updateDueAmount treats as a percentage is saved as a number on
        // both the member and the bill.
        if (!taxEditText.text.toString().isEmpty()) {
            member.tax = taxEditText.text.toString().toDouble()
            packageBill.tax = taxEditText.text.toString().toDouble()
        }
        if (measurements != null) {
            member.memberMeasurements = measurements
        } else {
            measurements = arrayListOf()
        }
        var batchId: String? = null
        var batchnames: String? = null
        var batchIn: String? = null
        var batchOut: String? = null
        // Batch fields stay unset when the placeholder is selected, because a batch is optional.
        if (batchSpinner.selectedItemPosition > 0) {
            batchId =
                batchIds[batchSpinner.selectedItemPosition - 1]
            batchnames =
                batchNames[batchSpinner.selectedItemPosition - 1]
            batchIn = batchInTimes[batchSpinner.selectedItemPosition - 1]
            batchOut =
                batchOutTimes[batchSpinner.selectedItemPosition - 1]
            member.batchId = batchId
            member.batchName = batchnames
            member.batchInTime = batchIn
            member.batchOutTime = batchOut
        }
        // Trainer fields are copied only when the training button's text is exactly "Personal
        // training", while the earlier check used the ptrainingRb id. The label and the id must
        // stay in step, or the trainer is dropped.
        if (trainingType.contentEquals("Personal training")) {
            val trainerId =
                trainerIds[trainerSpinner.selectedItemPosition - 1]
            val trainerName =
                trainerNames[trainerSpinner.selectedItemPosition - 1]
            member.trainerId = trainerId
            member.trainerName = trainerName
        }
        showDialog("Please wait..")

        val savedRegCode = lastRegCode!!
        val imageUri = profileImageUri
        // addResult receives the raw outcome of the save and is observed through the data
        // mediator's primary LifecycleOwner. A KindAdapter passes it on to saveResult, which this
        // activity observes with PaymentCallback. Only the SetValueLambda mode differs between the
        // photo and no-photo paths.
        val dataHelper = viewModel.dataMediator
        val saveResult = MutableLiveData<Boolean>()
        val addResult: MutableLiveData<Boolean>
        val lifecycleOwner: LifecycleOwner
        val resultObserver: KindAdapter
        if (imageUri != null) {
            val client = GymAppManager.getSharedClient()!!
            addResult = MutableLiveData<Boolean>()
            // The member document id is generated first so the profile photo can be stored under it
            val reference = client.firestoreDb.collection("members").document()
            val task = ImageUtils.uploadImage(imageUri, ImageUtils.generateFileName(2, reference.id))
            // When uploadImage returns no task, no listener is attached and false is posted to
            // addResult instead.
            if (task?.addOnCompleteListener(
                    PhotoUploadListener<UploadTask.TaskSnapshot>(addResult, member, client, packageBill, savedRegCode, reference)
                ) == null
            ) {
                addResult.postValue(false)
            }
            lifecycleOwner = dataHelper.primary as LifecycleOwner
            resultObserver = KindAdapter(SetValueLambda(saveResult, 0), 1)
        } else {
            val client = GymAppManager.getSharedClient()!!
            addResult = MutableLiveData<Boolean>()
            // Without a photo, the member and the bill are added at once, with null passed in
            // place of a document reference.
            client.addMemberWithPackage(member, packageBill, savedRegCode, null, addResult)
            lifecycleOwner = dataHelper.primary as LifecycleOwner
            resultObserver = KindAdapter(SetValueLambda(saveResult, 1), 1)
        }
        addResult.observe(lifecycleOwner, resultObserver)
        saveResult.observe(this, PaymentCallback(this, member, 2))
    }

    /**
     * Works out the discount, tax and due amounts from the total text. A total or tax string that
     * cannot be parsed shows its error and counts as 0. For example, total 1000, amount 100,
     * taxstring "0" and a tax field of "18" give a net of 900, a taxAmount of 162 (18 / 100 * 900,
     * cut to an integer) and a due amount of 1000 - 100 - 0 + 162 = 1062.
     */
    fun updateDueAmount(amount: Int, taxstring: String) {
        val total = totalAmountTextView.text.toString()
        var totalTemp = 0
        try {
            totalTemp = total.toInt()
        } catch (exception: Exception) {
            showMessage(mainLayout, exception.message.toString())
        }
        var tempTax = 0
        try {
            tempTax = taxstring.toInt()
        } catch (exception: Exception) {
            showMessage(mainLayout, exception.message.toString())
        }
        val totalAmt = totalTemp - amount
        // Saved so that saveMember stores the discount from the last recalculation.
        discountAmount = amount
        taxAmount = ((if (taxEditText.text!!.toString().isEmpty()) 0.0 else taxEditText.text.toString()
            .toDouble()) / 100 * totalAmt).toInt()
        dueAmountTextView.text =
            (totalTemp - amount - tempTax + taxAmount).toString()
    }

    /**
     * Rebuilds all batch lists from scratch, putting the placeholder first. Labels read "name
     * (in-out)", and each item adds one entry to every parallel list, so the indexes stay aligned.
     */
    fun populateBatchSpinner(batches: List<Batch>) {
        batchLabels = ArrayList()
        batchIds = ArrayList()
        batchNames = ArrayList()
        batchInTimes = ArrayList()
        batchOutTimes = ArrayList()
        batchLabels!!.add("Choose a batch")
        for (batch in batches) {
            batchLabels!!.add(batch.batchName + " (" + batch.batchInTime + "-" + batch.batchOutTime + ")")
            batchIds.add(batch.batchId)
            batchNames.add(batch.batchName)
            batchInTimes.add(batch.batchInTime)
            batchOutTimes.add(batch.batchOutTime)
        }
        val spinner2 = ArrayAdapter<String>(
            applicationContext,
            android.R.layout.simple_spinner_item, batchLabels!!
        )
        spinner2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        batchSpinner.adapter = spinner2
    }

    /**
     * Also switches the view back to the form, in case noPackageLayout was showing. Labels read
     * "name (amount)", using the placeholder from R.string.choose_package.
     */
    fun populatePackageSpinner(packages: List<PackageModel>) {
        noPackageLayout.visibility = View.GONE
        nestedScrollView.visibility = View.VISIBLE
        packageNameLabels = ArrayList()
        packageIds = ArrayList()
        packageAmounts = ArrayList()
        packageNames = ArrayList()
        packageDurations = ArrayList()
        packageNameLabels.add(getString(R.string.choose_package))
        for (packageModel in packages) {
            packageNameLabels.add(
                packageModel.packagename.toString() + " (" + packageModel.amount.toString() + ")"
            )
            packageIds.add(packageModel.packageid)
            packageNames.add(packageModel.packagename)
            packageAmounts.add(packageModel.amount)
            packageDurations.add(packageModel.duration)
        }
        val spinner2 = ArrayAdapter<String>(
            applicationContext,
            android.R.layout.simple_spinner_item, packageNameLabels
        )
        spinner2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        packageSpinner.adapter = spinner2
    }

    /**
     * Trainer names serve as both labels and names. With an empty list only the placeholder
     * appears.
     */
    fun populateTrainerSpinner(gymTrainers: List<Trainer>) {
        trainerLabels = ArrayList()
        trainerIds = ArrayList()
        trainerNames = ArrayList()
        trainerLabels.add("Choose a trainer")
        for (trainer in gymTrainers) {
            trainerLabels.add(trainer.name)
            trainerIds.add(trainer.trainerId)
            trainerNames.add(trainer.name)
        }
        val spinner2 = ArrayAdapter<String?>(
            applicationContext,
            android.R.layout.simple_spinner_item, trainerLabels
        )
        spinner2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        trainerSpinner.adapter = spinner2
    }

    /**
     * Hides the soft keyboard from the focused view, then shows the message as a long Snackbar
     * anchored to the given view.
     */
    fun showMessage(view: View, message: String) {
        try {
            val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                0
            )
        } catch (e: Exception) {
            // no focused view, so there is no keyboard to hide
        }
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun applyDiscount(activity: AddMemberActivity, discountEditText: String, tax: String) {
            var discountEditText = discountEditText
            var tax = tax
            if (discountEditText.isEmpty()) discountEditText = "0"
            if (tax.isEmpty()) tax = "0"
            when (activity.discountTypeRadioGroup.checkedRadioButtonId) {
                R.id.amountRb -> activity.updateDueAmount(discountEditText.toInt(), tax)
                R.id.percentRb -> activity.updateDueAmount(
                    activity.totalAmountTextView.text.toString().toInt() * discountEditText.toInt() / 100,
                    tax
                )
            }
        }
    }
}
