/*
 * Edits an existing gym member passed in as the serializable "member" intent extra. onCreate fills
 * the text fields, radio groups and batch/trainer spinners from that Member. validateAndSave
 * copies the edited values back onto the same Member and passes it to the view model's
 * dataMediator.uploadFile, going home once that LiveData emits. Sub-screens report back through
 * onActivityResult by request code: the image picker (200) leads to the cropper, the contact
 * picker (1010) fills the phone and the reminder screen (1234) sets or clears the reminder. The
 * reminderSet flag makes back navigation save instead of leaving.
 */
package `in`.elrerel.mygym.ui.editmember

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.victor.loading.rotate.RotateLoading

import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.home.HomeActivity
import `in`.elrerel.mygym.ui.addmember.contacts.contactsActivities.PickContactActivity
import `in`.elrerel.mygym.ui.addmember.reminders.reminderActivities.AddReminderActivity
import `in`.elrerel.mygym.ui.views.CircularImageView

import java.text.ParseException
import java.util.ArrayList

import app.model.Batch
import app.model.Member
import app.model.ReminderModel
import app.model.Trainer
import app.contact.ContactModel
import editmember.EditMemberViewModel
import workoutplan.GymAppManager
import app.exercise2.ExerciseViewModelFactory
import app.listener.ActivityRadioListener
import app.image2.ImageUtils
import app.util.DateHelper
import prisavio.PrisaVioHelper
import prisavio.AppUtils
import androidx.lifecycle.ViewModelProvider
import com.theartofdev.edmodo.cropper.CropImage

class EditMemberActivity : AppCompatActivity() {
    /**
     * Cropped image chosen in this session; set only on a successful crop result. When non-null at
     * save time it is passed to uploadFile in place of null.
     */
    private var selectedImageUri: Uri? = null
    /**
     * Picked image held while the storage permission request is answered;
     * onRequestPermissionsResult crops it if the permission was granted.
     */
    private var pendingImageUri: Uri? = null

    companion object {
        /**
         * Used as the request code of the READ_EXTERNAL_STORAGE request made in onActivityResult.
         */
        const val INITIAL_VALUE = 0

        /**
         * Shows the update toast, starts HomeActivity with FLAG_ACTIVITY_CLEAR_TASK and calls
         * finishAffinity so this screen is closed. Both uploadFile observers in validateAndSave
         * call it on the first emission.
         */
        @JvmStatic
        fun showUpdateSuccessAndGoHome(activity: EditMemberActivity) {
            Toast.makeText(activity, activity.getString(R.string.str_update_msz), Toast.LENGTH_LONG).show();
            val intent = Intent(activity.applicationContext, HomeActivity::class.java);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finishAffinity();
        }
    }

    private lateinit var nameLayout: TextInputLayout
    private lateinit var phoneLayout: TextInputLayout
    private lateinit var emailLayout: TextInputLayout
    private lateinit var addressLayout: TextInputLayout
    private lateinit var dateLayout: TextInputLayout
    private lateinit var countryCodeLayout: TextInputLayout
    private lateinit var regNoLayout: TextInputLayout
    private lateinit var viewModel: EditMemberViewModel
    private lateinit var govtIdLayout: TextInputLayout
    private lateinit var genderRadioGroup: RadioGroup
    private lateinit var trainingRadioGroup: RadioGroup
    lateinit var mainLayout: RelativeLayout
    private lateinit var addReminderText:AppCompatTextView
    /**
     * -1 means unknown. onCreate sets it from member.age, or from member.dob when the stored age
     * is -1. validateAndSave skips the minimum-age check while it is -1.
     */
    var age: Int = -1
    /**
     * Raised when the reminder screen returns a reminder or a delete flag; onBackPressed then
     * saves through validateAndSave instead of leaving.
     */
    private var reminderSet = false
    private lateinit var profileImage: CircularImageView
    private lateinit var member: Member
    private lateinit var batchSpinner: AppCompatSpinner
    lateinit var trainerSpinner: AppCompatSpinner
    /**
     * Five parallel lists rebuilt together by setupBatchSpinner. Index i in each refers to the
     * same batch, and the batch spinner position indexes into all of them.
     */
    private var batchLabels: ArrayList<String> = arrayListOf()
    private var batchIds: ArrayList<String> = arrayListOf()
    private var batchNames: ArrayList<String> = arrayListOf()
    private var batchInTimes: ArrayList<String> = arrayListOf()
    private var batchOutTimes: ArrayList<String> = arrayListOf()
    /**
     * Parallel to trainerNames, which is also the trainer spinner adapter's backing list, so
     * spinner position i maps to trainerIds[i].
     */
    private var trainerIds: ArrayList<String> = arrayListOf()
    private var trainerNames: ArrayList<String?> = arrayListOf()

    /**
     * The cropper's result comes back to onActivityResult, where request code 203 is read with
     * CropImage.getActivityResult.
     */
    private fun cropImage(imageUri: Uri) {
        CropImage.activity(imageUri).start(this)
    }

    /**
     * Every permission result takes this path whatever the requestCode. Only grantResults[0] is
     * read, which matches the single permission requested in onActivityResult.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Copied to a local so the null check smart-casts the value passed to cropImage.
        val imageUri = pendingImageUri
        // An empty grantResults, as when the request is interrupted, counts as not granted and
        // shows the snackbar.
        if (imageUri != null && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            cropImage(imageUri)
        } else {
            hideKeyboardAndShowSnackbar(
                mainLayout,
                "Cancelling, required permissions are not granted"
            )
        }
    }

    /**
     * member must be read first because it is lateinit and every later step reads it. Then views
     * are bound, listeners attached, the spinners fed and the fields filled from member.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_member)
        val intent = intent
        // API 33 and above use the typed getSerializableExtra, older versions cast. The !! makes a
        // missing or wrong-typed extra throw, so the screen cannot open without a Member.
        member = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("member", Member::class.java)!!
        } else {
            (intent.getSerializableExtra("member") as? Member)!!
        }
        val reminderBundle = intent.getBundleExtra("reminderBundle")
        val reminderModel: ReminderModel? = if (reminderBundle != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reminderBundle.getParcelable("reminderModel", ReminderModel::class.java)
            } else {
                reminderBundle.getParcelable<Parcelable>("reminderModel") as? ReminderModel
            }
        } else {
            null
        }
        // Overwrites whatever reminder the serialized Member carried with the one from
        // "reminderBundle", including null when no bundle was sent.
        member.setReminderModel(reminderModel)
        // ViewModelProvider returns the same EditMemberViewModel instance for this activity across
        // configuration changes.
        viewModel = ViewModelProvider(this, ExerciseViewModelFactory(PrisaVioHelper(
                this,
                DateHelper(16)
            ), 11
        )).get(EditMemberViewModel::class.java) as EditMemberViewModel
        // Initialize batch spinner
        batchSpinner = findViewById(R.id.batchSpinner)!!
        val outerLoaderLayout: RelativeLayout = findViewById(R.id.loaderLayout)!!
        val progressBar: RotateLoading = findViewById(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        val loaderLayout: RotateLoading = findViewById(R.id.progressBar)!!
        nameLayout = findViewById(R.id.nameInputLayout)!!
        phoneLayout = findViewById(R.id.phoneInputLayout)!!
        emailLayout = findViewById(R.id.emailInputLayout)!!
        addressLayout = findViewById(R.id.addressInputLayout)!!
        dateLayout = findViewById(R.id.dateInputLayout)!!
        countryCodeLayout = findViewById(R.id.til_country_code)!!
        trainerSpinner = findViewById(R.id.ptrainerSpinner)!!
        addReminderText = findViewById(R.id.addReminderTv)!!
        regNoLayout = findViewById(R.id.regNoInputLayout)!!
        val regNoEditText: TextInputEditText = findViewById(R.id.regNoEditText)!!
        govtIdLayout = findViewById(R.id.govtIdProofInputLayoutEdit)!!
        genderRadioGroup = findViewById(R.id.genderRadioGroup)!!
        emailLayout.hint = getString(R.string.email_optional)
        trainingRadioGroup = findViewById(R.id.trainingRadioGroup)!!
        trainingRadioGroup.setOnCheckedChangeListener(
            ActivityRadioListener(
                this,
                2
            )
        )
        // The phone field's end icon opens the contact picker; the chosen number comes back under
        // request 1010.
        phoneLayout.setEndIconOnClickListener {
            startActivityForResult(Intent(this, PickContactActivity::class.java), 1010)
        }
        val image: AppCompatImageView = findViewById(R.id.actionButton)!!
        image.setOnClickListener {
            // Tapping the action button runs the full validate-then-save path.
            validateAndSave()
        }
        dateLayout.editText!!.setOnClickListener(GuiHelper(dateLayout))
        val backButton: AppCompatImageView = findViewById(R.id.backButton)!!
        backButton.setOnClickListener {
            onBackPressed()
        }
        profileImage = findViewById(R.id.profileImageView)!!
        profileImage.setOnClickListener {
            // Opens any app that can return an image; the result is handled under request 200.
            val chooseImageIntent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            startActivityForResult(chooseImageIntent, 200)
        }
        // Use the cached trainers, or observe them until they are loaded
        var trainers: List<Trainer>? = GymAppManager.getSharedClient()?.trainers
        // With no cached list, the LiveData is observed and every emission rebuilds the spinner;
        // null or empty data hides it. If getSharedClient() returns null, nothing is observed and
        // the spinner keeps its layout visibility.
        if (trainers == null) {
            GymAppManager.getSharedClient()?.getTrainers()?.observe(this,
                Observer { resource ->
                    val trainersList = resource?.data
                    if (trainersList != null && !trainersList.isEmpty()) {
                        setupTrainerSpinner(trainersList)
                    } else {
                        trainerSpinner.visibility = View.GONE
                    }
                })
        } else {
            // A cached but empty list hides the spinner, as an empty emission does.
            if (!trainers.isEmpty()) {
                setupTrainerSpinner(trainers)
            } else {
                trainerSpinner.visibility = View.GONE
            }
        }

        // Use the cached batches, or observe them until they are loaded
        var batches: List<Batch>? = GymAppManager.getSharedClient()?.batches as List<Batch>?
        if (batches == null) {
            // Batches follow the same cache-or-observe rule as trainers, and each non-empty
            // emission rebuilds the batch lists.
            GymAppManager.getSharedClient()?.getBatches()?.observe(this,
                Observer { resource ->
                    val batchesList = resource?.data as List<Batch>?
                    if (batchesList != null && !batchesList.isEmpty()) {
                        setupBatchSpinner(batchesList)
                    } else {
                        batchSpinner.visibility = View.GONE
                    }
                })
        } else {
            if (!batches.isEmpty()) {
                setupBatchSpinner(batches)
            } else {
                batchSpinner.visibility = View.GONE
            }
        }
        val editText = countryCodeLayout.editText
        // TextUtils.isEmpty is true for null as well as "", so both fall back to AppUtils' default
        // country code.
        if (TextUtils.isEmpty(member.countryCode)) {
            editText?.setText(AppUtils.getDefaultCountryCode(this))
        } else {
            editText!!.setText(member.countryCode)
        }
        addReminderText.setOnClickListener {
            // The direct "reminderModel" extra carries the member's current reminder. The bundle
            // and "shouldUpdate" use the reminderModel read in onCreate, so shouldUpdate is true
            // only when the screen was opened with a reminder bundle.
            val intent = Intent(this@EditMemberActivity, AddReminderActivity::class.java)
            member.reminderModel.let {
                intent.putExtra("reminderModel", it as Parcelable?)
            }
            val bundle = Bundle()
            bundle.putParcelable("reminderModel", reminderModel)
            intent.putExtra("reminderBundle", bundle)
            intent.putExtra("shouldUpdate", reminderModel != null)
            startActivityForResult(intent, 1234)
        }
        val requestManager = AppUtils.getRequestManager(this)
        // Loads the stored photo URL; a newly cropped image replaces it only in the view until a
        // save uploads it.
        ImageUtils.loadImage(requestManager, member.photourl, profileImage)
        nameLayout.editText!!.setText(member.name)
        phoneLayout.editText!!.setText(member.phone)
        emailLayout.editText!!.setText(member.email)
        addressLayout.editText!!.setText(member.address)
        dateLayout.editText!!.setText(member.dob)
        // A regCode of "###" is not shown, so the field stays empty. Saving then writes back the
        // field text, which for that member is "".
        if (member.regCode != "###") {
            regNoLayout.editText!!.setText(member.regCode)
        }
        govtIdLayout.editText!!.setText(member.govtIdProof)
        // The reminder link is green with "edit" text when a reminder exists, otherwise
        // accent-coloured with "add" text. onActivityResult repeats the same styling.
        if (member.reminderModel != null) {
            addReminderText.setTextColor(resources.getColor(R.color.green))
            addReminderText.text = getString(R.string.text_edit_reminder)
        } else {
            addReminderText.setTextColor(resources.getColor(R.color.colorAccent))
            addReminderText.text = getString(R.string.text_add_reminder)
        }
        // When the stored age is -1 and dob is empty, age stays -1 and the age check in
        // validateAndSave is skipped.
        if (member.age == -1) {
            if (!TextUtils.isEmpty(member.dob)) {
                age = GymAppManager.calculateAge(member.dob!!)
            }
        } else {
            age = member.age
        }
        when {
            // Gender is matched against the localized male and female strings. Any other stored
            // value leaves both buttons unchecked, so saving stops at "Select a gender" until one
            // is picked.
            member.gender == getString(R.string.male) -> {
                val radioButton = findViewById<AppCompatRadioButton>(R.id.maleRb)!!
                radioButton.isChecked = true
            }
            member.gender == getString(R.string.female) -> {
                val radioButton = findViewById<AppCompatRadioButton>(R.id.femaleRb)!!
                radioButton.isChecked = true
            }
        }
        // Same matching for training type; an unmatched value leaves no training button checked.
        when (member.trainingtype) {
            getString(R.string.general_training) -> {
                val radioButton = findViewById<AppCompatRadioButton>(R.id.gtRb)!!
                radioButton.isChecked = true
            }
            getString(R.string.personal_training) -> {
                val radioButton = findViewById<AppCompatRadioButton>(R.id.ptRb)!!
                radioButton.isChecked = true
            }
        }
    }

    /**
     * Each request code is checked by an independent if, so only the branch whose code matches
     * acts on a given result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 200 is the image picker. If reading the picked URI needs storage permission, the
        // URI is kept in pendingImageUri and the crop continues in onRequestPermissionsResult.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            val imageUri: Uri? = AppUtils.getPickImageResultUri(this, data)
            if (AppUtils.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                pendingImageUri = imageUri
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    INITIAL_VALUE
                )
            } else {
                cropImage(imageUri!!)
            }
        }
        // RESULT_OK stores the cropped URI for saving and previews it. Result code 204 shows the
        // cropper's error. Any other code, such as a cancel, keeps the previous selectedImageUri.
        if (requestCode == 203) {
            val cropResult = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri: Uri? = cropResult!!.uri
                selectedImageUri = resultUri
                profileImage.setImageURI(resultUri)
            } else if (resultCode == 204) {
                val error = cropResult!!.error
                hideKeyboardAndShowSnackbar(mainLayout, error.toString())
            }
        }
        // Handled whenever data is present, whatever the resultCode. A returned reminder wins over
        // the "delete" flag if both are sent.
        if (requestCode == 1234 && data != null) {
            val reminderBundle = data.getBundleExtra("reminderBundle")
            val reminderModel: ReminderModel? = if (reminderBundle != null) {
                reminderBundle.getParcelable<ReminderModel>("reminderModel")
            } else {
                null
            }
            if (reminderModel != null) {
                // Marking reminderSet makes a later back press save the member with this reminder.
                reminderSet = true
                addReminderText.setTextColor(resources.getColor(R.color.green))
                addReminderText.text = getString(R.string.text_edit_reminder)
                member!!.setReminderModel(reminderModel)
                hideKeyboardAndShowSnackbar(mainLayout, "Reminder set successfully")
            } else if (data.getBooleanExtra("delete", false)) {
                // Clearing the reminder also raises reminderSet, so going back saves the deletion.
                reminderSet = true
                addReminderText.setTextColor(getResources().getColor(R.color.colorAccent))
                addReminderText.setText(getString(R.string.text_add_reminder))
                member!!.setReminderModel(null)
                hideKeyboardAndShowSnackbar(mainLayout, "Reminder deleted...")
            } else {
                // Only the label is reset here; the member's reminder and reminderSet are left as
                // they were.
                hideKeyboardAndShowSnackbar(mainLayout, "Didn't get reminder")
                addReminderText.setTextColor(getResources().getColor(R.color.colorAccent))
                addReminderText.setText(getString(R.string.text_add_reminder))
            }
        }
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            if (data != null) {
                val bundle = data.getBundleExtra("contactBundle")
                val contactModel: ContactModel? = if (bundle != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        bundle.getParcelable("contactModel", ContactModel::class.java)
                    } else {
                        bundle.getParcelable<Parcelable>("contactModel") as? ContactModel
                    }
                } else null
                // Only the phone field is filled from the contact; the country code field is not
                // changed.
                phoneLayout.editText?.setText(contactModel!!.contactNumber)
            }
        }
    }

    /**
     * Errors on the name, phone, email, address, date and reg-no layouts are cleared first. Checks
     * then run in a fixed order and the first failure shows its message and returns, so at most
     * one error appears per attempt.
     */
    fun validateAndSave() {
        nameLayout.setErrorEnabled(false)
        phoneLayout.setErrorEnabled(false)
        emailLayout.setErrorEnabled(false)
        addressLayout.setErrorEnabled(false)
        dateLayout.setErrorEnabled(false)
        regNoLayout.setErrorEnabled(false)
        val name = nameLayout.editText!!.text.toString()
        val agentCode = regNoLayout.editText!!.text.toString()
        val phone = phoneLayout.editText!!.text.toString()
        val email = emailLayout.editText!!.text.toString()
        val address = addressLayout.editText!!.text.toString()
        val dob = dateLayout.editText!!.text.toString()
        val countryCode = countryCodeLayout.editText!!.text.toString()
        val govtIDProofNumber = govtIdLayout.editText!!.text.toString()
        val gender = genderRadioGroup.checkedRadioButtonId
        val trainingType = trainingRadioGroup.checkedRadioButtonId
        if (name.length == 0) {
            nameLayout.error = getString(R.string.name_err_msz)
            return
        } else if (govtIDProofNumber != "" && govtIDProofNumber.length > 16) {
            govtIdLayout.error = getString(R.string.text_govt_id_proof_error)
            return
        } else if (agentCode != "" && agentCode.length > 6) {
            regNoLayout.error = getString(R.string.text_reg_no_code_error)
            return
        } else if (TextUtils.isEmpty(countryCode)) {
            countryCodeLayout.error = (getString(R.string.country_code_err))
            return
        } else if (!AppUtils.isValidPhone(phone)) {
            phoneLayout.error = getString(R.string.phone_err_msz)
            return
        } else if (!TextUtils.isEmpty(email) && !AppUtils.isValidEmail(email)) {
            emailLayout.error = getString(R.string.email_err_msz)
            return
        } else if (age != -1 && age <= 8) {
            hideKeyboardAndShowSnackbar(mainLayout, "Age is not sufficient for gym")
            dateLayout.error = "Age must be greater than 8"
            return
        } else if (gender == -1) {
            hideKeyboardAndShowSnackbar(mainLayout, "Select a gender")
            return
        } else if (trainingType == -1) {
            hideKeyboardAndShowSnackbar(mainLayout, "Select a training type")
            return
        } else if (trainingType == R.id.ptRb) {
            if (member.trainingtype != getString(R.string.personal_training)) {
                if (trainerSpinner.selectedItemPosition < 0) {
                    hideKeyboardAndShowSnackbar(mainLayout, "Select a personal trainer")
                    return
                }
            }
        }
        // The checked buttons' labels are what get stored, so gender and training type are saved
        // as display text. onCreate compares against that same text.
        var radioButton = findViewById<AppCompatRadioButton>(gender)!!
        val gen = radioButton.text.toString()
        radioButton = findViewById(trainingType)!!
        val train = radioButton.text.toString()

        // Captured values for batch/trainer - default to existing member values
        var batchId: String? = member!!.batchId
        var batchName: String? = member!!.batchName
        var batchInTime: String? = member!!.batchInTime
        var batchOutTime: String? = member!!.batchOutTime
        // The spinner position indexes the parallel batch lists; with no selection (-1) the
        // member's existing batch fields are kept.
        if (batchSpinner.selectedItemPosition != -1) {
            batchId = batchIds[batchSpinner.selectedItemPosition]
            batchName = batchNames[batchSpinner.selectedItemPosition]
            batchInTime = batchInTimes[batchSpinner.selectedItemPosition]
            batchOutTime = batchOutTimes[batchSpinner.selectedItemPosition]
        }
        var trainerId: String? = member.getTrainerId()
        var trainerName: String? = member.getTrainerName()
        // The spinner is read only when it is visible and personal training is checked; otherwise
        // the member's current trainer stays.
        if (trainerSpinner.visibility == View.VISIBLE && train == getString(R.string.personal_training)) {
            if (trainerSpinner.selectedItemPosition != -1) {
                trainerId = trainerIds[trainerSpinner.selectedItemPosition]
                trainerName = trainerNames[trainerSpinner.selectedItemPosition]
            }
        }
        // General training always clears the trainer to empty strings, overriding any value kept
        // above.
        if (train == getString(R.string.general_training)) {
            trainerId = ""
            trainerName= ""
        }
        // The same Member object is mutated in place and then handed to uploadFile.
        member.setName(name)
        member.setEmail(email)
        member.setPhone(phone)
        member.setAddress(address)
        member.setDob(dob)
        member.setAge(age)
        member.setGender(gen)
        member.setTrainingtype(train)
        member.setCountryCode(countryCode)
        member.setRegCode(agentCode)
        member.setGovtIdProof(govtIDProofNumber)
        member.setBatchId(batchId)
        member.setBatchName(batchName)
        member.setBatchInTime(batchInTime)
        member.setBatchOutTime(batchOutTime)
        member.setTrainerId(trainerId)
        member.setTrainerName(trainerName)

        // The two branches differ only in the URI; null means no new photo. The first emission of
        // either LiveData triggers the success toast and the move home.
        if (selectedImageUri != null) {
            val liveData = viewModel.dataMediator.uploadFile(selectedImageUri, member!!)
            liveData.observe(this, Observer {
                showUpdateSuccessAndGoHome(this)
            })
        } else {
            val liveData = viewModel.dataMediator.uploadFile(null, member!!)
            liveData.observe(this, Observer {
                showUpdateSuccessAndGoHome(this)
            })
        }
    }

    /**
     * All five lists are replaced rather than appended to, so repeated LiveData emissions leave
     * exactly one entry per batch. A label reads like "Morning (06:00-07:00)".
     */
    fun setupBatchSpinner(batches: List<Batch>) {
        batchLabels = ArrayList()
        batchIds = ArrayList()
        batchNames = ArrayList()
        batchInTimes = ArrayList()
        batchOutTimes = ArrayList()
        for (batch in batches) {
            batchLabels.add(batch.batchName + " (" + batch.batchInTime + "-" + batch.batchOutTime + ")")
            batchIds.add(batch.batchId)
            batchNames.add(batch.batchName)
            batchInTimes.add(batch.batchInTime)
            batchOutTimes.add(batch.batchOutTime)
        }
        batchSpinner.visibility = View.VISIBLE
        val adapter = ArrayAdapter(
            this,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            batchLabels
        )
        batchSpinner.adapter = adapter
        // An empty or null batchId skips the search, so setSelection receives -1, as it does when
        // no id matches.
        val currentBatchId: String = member!!.batchId ?: ""
        var selected = -1
        if (!TextUtils.isEmpty(currentBatchId)) {
            for (i in batchIds.indices) {
                if (batchIds[i] == currentBatchId) {
                    selected = i
                    break
                }
            }
        }
        batchSpinner.setSelection(selected)
    }

    /**
     * Lists are rebuilt from scratch on each call. Visibility follows the member's stored training
     * type, not the radio currently checked. A type matching neither string leaves visibility
     * unchanged.
     */
    fun setupTrainerSpinner(trainers: List<Trainer>) {
        trainerIds = ArrayList()
        trainerNames = ArrayList()
        for (trainer in trainers) {
            trainerIds.add(trainer.getTrainerId())
            trainerNames.add(trainer.getName())
        }
        val adapter = ArrayAdapter(
            this,
            androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
            trainerNames
        )
        trainerSpinner.adapter = adapter

        // Handle visibility based on training type
        val trainingType = member.trainingtype
        if (trainingType == getString(R.string.general_training)) {
            trainerSpinner.visibility = View.GONE
        } else if (trainingType == getString(R.string.personal_training)) {
            trainerSpinner.visibility = View.VISIBLE
            // Set selection to current trainer
            val currentTrainerId: String? = member.getTrainerId()
            var selected = -1
            // With a null trainer id setSelection is not called, and the spinner keeps the
            // adapter's default position.
            if (currentTrainerId != null) {
                for (i in trainerIds.indices) {
                    if (trainerIds[i] == currentTrainerId) {
                        selected = i
                        break
                    }
                }
                trainerSpinner.setSelection(selected)
            }
        }
    }

    /**
     * After a reminder change, back runs validateAndSave instead of leaving, so a failed check
     * keeps the user on this screen. Otherwise it falls through to the dispatcher's default back
     * handling.
     */
    override fun onBackPressed() {
        if (reminderSet) {
            try {
                validateAndSave()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            getOnBackPressedDispatcher().onBackPressed()
        }
    }

    /**
     * Hiding the keyboard sits in a try because currentFocus is null when no view has focus; that
     * failure is swallowed and the snackbar still shows. The view must be non-null.
     */
    fun hideKeyboardAndShowSnackbar(view: View?, text: String) {
        try {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            val inputMethodManager = getSystemService("input_method") as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        } catch (e: Exception) {
        }
        val snackbar = Snackbar.make(view!!, text, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

}
