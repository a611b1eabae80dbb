package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Contact intents of the owner screens: a WhatsApp chat and the SMS app. */
object ContactUtils {
    /** Opens a WhatsApp chat with the number (country code + phone), the text filled in. */
    @JvmStatic
    fun openChat(activity: Activity, code: String, phone: String, text: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=$code$phone&text=" + Uri.encode(text))
        activity.startActivity(intent)
    }
}

fun Activity.openChat(code: String, phone: String, text: String) = ContactUtils.openChat(this, code, phone, text)

/** Opens the SMS app addressed to the phone, the text filled in. */
fun Activity.openDialer(phone: String, text: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.type = "vnd.android-dir/mms-sms"
    intent.putExtra("address", phone)
    intent.putExtra("sms_body", text)
    startActivity(intent)
}
