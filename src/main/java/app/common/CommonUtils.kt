package app.common

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

/** Helpers of the subscription screen: the country as its ISO code. */
object CommonUtils {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The lower-case ISO code, as "in", of the country of the SIM, the network or else the locale. */
    @JvmStatic
    fun getCountryCode(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return listOf(telephony?.simCountryIso, telephony?.networkCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrEmpty() }?.lowercase(Locale.ENGLISH)
    }
}
