package prisavio

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import app.common.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import `in`.elrerel.mygym.ui.login.LoginActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the app stores them: "dd-MMM-yyyy" with English month names. */
fun Date.formatDate(): String = AppUtils.formatDate(this)

/**
 * The app's shared helpers: toasts, dates as "dd-MMM-yyyy", input checks, the phone dial code,
 * e-mail, the image request manager and the pick-image steps before the crop screen.
 */
object AppUtils {
    /** Request code of the pick-image chooser; the crop screen answers 203, its error 204. */
    const val PICK_IMAGE_REQUEST_CODE = 200

    private const val DATE_PATTERN = "dd-MMM-yyyy"

    /** Dial codes by ISO country, for the countries the app is offered in; others get India's. */
    private val DIAL_CODES = mapOf(
        "in" to "91", "us" to "1", "ca" to "1", "gb" to "44", "ae" to "971", "sa" to "966",
        "qa" to "974", "om" to "968", "kw" to "965", "bh" to "973", "np" to "977", "bd" to "880",
        "lk" to "94", "pk" to "92", "au" to "61", "sg" to "65", "my" to "60", "za" to "27"
    )

    @JvmStatic
    fun showToast(context: Context?, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showMessage(context: Context?, message: String?) = showToast(context, message)

    @JvmStatic
    fun showError(activity: Activity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun logMessage(context: Context, message: String) {
        Log.d(context.javaClass.simpleName, message)
    }

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(date)

    @JvmStatic
    fun getFirebaseStringFromDate(date: Date): String = formatDate(date)

    @JvmStatic
    fun getCurrentDate(): String = formatDate(Date())

    /** Text that is not a "dd-MMM-yyyy" date throws ParseException. */
    @JvmStatic
    fun parseDate(date: String?): Date = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(date)!!

    @JvmStatic
    fun formatStringToDate(date: String?): Date = parseDate(date)

    @JvmStatic
    fun parseDayMonth(date: String?): Date = parseDate(date)

    /** True when date lies between from and to, both days included. */
    @JvmStatic
    fun isDateInRange(from: String?, to: String?, date: String?): Boolean {
        val day = parseDate(date)
        return !day.before(parseDate(from)) && !day.after(parseDate(to))
    }

    @JvmStatic
    fun isValidEmail(email: String?): Boolean = email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** Ten digits, as the app's phone fields take them (the dial code has its own field). */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && phone.length == 10 && phone.all { it.isDigit() }

    /** The dial code, as "+91", of the country of the SIM, the network or else the locale. */
    @JvmStatic
    fun getCountryCode(context: Context): String {
        return "+" + (DIAL_CODES[CommonUtils.getCountryCode(context)] ?: "91")
    }

    @JvmStatic
    fun getDefaultCountryCode(context: Context): String = getCountryCode(context)

    @JvmStatic
    fun getCountryDialCode(context: Context): String = getCountryCode(context)

    /** Opens the user's mail app with the subject and text filled in. */
    @JvmStatic
    fun sendEmail(context: Context?, subject: String?, body: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        context?.startActivity(Intent.createChooser(intent, subject))
    }

    /** The Glide request manager for the context, as ImageUtils.loadImage takes it. */
    @JvmStatic
    fun getImageLoader(context: Context): RequestManager = Glide.with(context)

    @JvmStatic
    fun forImages(context: Context): RequestManager = getImageLoader(context)

    @JvmStatic
    fun getImageRequestManager(context: Context): RequestManager = getImageLoader(context)

    @JvmStatic
    fun getAppContext(context: Context): RequestManager = getImageLoader(context)

    @JvmStatic
    fun getRequestManager(context: Context): RequestManager = getImageLoader(context)

    /** Opens the chooser of images; the activity gets the pick under PICK_IMAGE_REQUEST_CODE. */
    @JvmStatic
    fun chooseImage(activity: Activity) {
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity.startActivityForResult(Intent.createChooser(pick, null), PICK_IMAGE_REQUEST_CODE)
    }

    @JvmStatic
    fun handleActivityClick(activity: Activity) = chooseImage(activity)

    @JvmStatic
    fun handleClick(activity: Activity) = chooseImage(activity)

    /** From sign-up to the sign-in screen. */
    @JvmStatic
    fun openScreen(activity: Activity) {
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

    /** The picked image of a pick-image result. */
    @JvmStatic
    fun getPickImageResultUri(context: Context, data: Intent?): Uri? = data?.data

    @JvmStatic
    fun getImageUriFromIntent(context: Context, data: Intent?): Uri? = getPickImageResultUri(context, data)

    @JvmStatic
    fun getImageFromResult(context: Context, data: Intent?): Uri? = getPickImageResultUri(context, data)

    /** True when the image can only be read after the storage permission is granted. */
    @JvmStatic
    fun isReadExternalStoragePermissionsRequired(context: Context, uri: Uri?): Boolean {
        if (uri == null || Build.VERSION.SDK_INT < 23 ||
            context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) return false
        return try {
            context.contentResolver.openInputStream(uri)?.close()
            false
        } catch (e: Exception) {
            true
        }
    }

    @JvmStatic
    fun needsStoragePermission(context: Context, uri: Uri?): Boolean = isReadExternalStoragePermissionsRequired(context, uri)

    @JvmStatic
    fun needsPermission(context: Context, uri: Uri?): Boolean = isReadExternalStoragePermissionsRequired(context, uri)

    @JvmStatic
    fun isUriRequiresPermissions(context: Context, uri: Uri?): Boolean = isReadExternalStoragePermissionsRequired(context, uri)

    @JvmStatic
    fun findChildViewById(rootView: View, id: Int): View? = rootView.findViewById(id)
}
