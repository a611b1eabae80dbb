/*
 * Turns a Firestore query result into a monthly summary notification, and because the class is
 * itself a (QuerySnapshot) -> Unit it can be handed straight to a query listener. The expired and
 * total counts and this month's bills are fixed at construction. invoke adds the snapshot's member
 * services whose pdate contains today's date, totals income and dues over both lists, and passes a
 * title and body to postNotification. postNotification reads NotificationService.appContext, which
 * has to be set before the callback fires.
 */
package app.quarinix.report

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import app.model.PelraRioBill
import app.model.MemberService
import com.google.firebase.firestore.QuerySnapshot
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.services.NotificationService
import `in`.elrerel.mygym.ui.home.HomeActivity
import androidx.core.app.NotificationCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MonthlyReportTask(val service: NotificationService, val expiredCount: Int, val totalCount: Int, val thisMonthPackages: ArrayList<PelraRioBill>) : (QuerySnapshot) -> Unit {
    override fun invoke(queryDocumentSnapshots: QuerySnapshot) {
        val list = ArrayList<MemberService>()

        val today = NotificationService.formatDate(Calendar.getInstance().time)
        for (queryDocumentSnapshot in queryDocumentSnapshots) {
            val memberservice = queryDocumentSnapshot.toObject(MemberService::class.java)
            memberservice.memberServiceId = queryDocumentSnapshot.id
            // Matching is a substring test against today's formatted string, so a pdate with other
            // text around the date still counts, and a null pdate yields null rather than true, so
            // it is skipped.
            if (memberservice.pdate?.contains(today!!) == true) {
                list.add(memberservice)
            }
        }

        //building our report
        val thisMonth = SimpleDateFormat("MMMM", Locale.ENGLISH).format(Calendar.getInstance().time)
        var body = "Membership expired today:" + expiredCount + "\n"
        body += "Total reg members in " + thisMonth + ":" + totalCount + "\n"
        var income = 0
        var pending = 0
        // Bills count pamount as collected and damount as still due. A null amount throws on !!
        // and a non-numeric one throws NumberFormatException, either of which ends invoke before
        // any notification is posted.
        for (x in thisMonthPackages.indices) {
            income += Integer.parseInt(thisMonthPackages[x].pamount!!)
            pending += Integer.parseInt(thisMonthPackages[x].damount!!)
        }
        // For today's member services the due part is derived. For example, a bill with pamount
        // 500 and damount 200 plus a service with tamount 1000 and pamount 600 gives income 1100
        // and pending 200 + 400 = 600.
        for (x in list.indices) {
            income += Integer.parseInt(list[x].pamount!!)
            pending += Integer.parseInt(list[x].tamount!!) -  Integer.parseInt(list[x].pamount!!)
        }
        body += "Total collection for $thisMonth received: Rs.$income\n"
        body += "Due amount for $thisMonth pending: Rs.$pending";
        val title=thisMonth+" Month Report"
        postNotification(title, body)
    }

    private fun postNotification(title: String, body: String) {
        val context = NotificationService.appContext!!
        val intent = Intent(context, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel whose id is already
        // registered updates that channel instead of adding another, so running this on every
        // report keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id of the channel.
            val id = "1212"
            // The user-visible name of the channel.
            val name: CharSequence = "quarinix"
            // The user-visible description of the channel.
            val description = "quarinix notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)

            // Configure the notification channel.
            mChannel.description = description
            mChannel.enableLights(true)
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // The builder's channel id has to equal the id given to NotificationChannel above, or on
        // API 26 and later the notification is not shown.
        val notificationBuilder = NotificationCompat.Builder(context, "1212")
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setContentText(body)
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
        notificationBuilder.setAutoCancel(true)
        // The id is drawn at random from 0 to 50, so reports usually stack, and one that draws an
        // id still on screen replaces that notification.
        notificationManager.notify((0..50).random(), notificationBuilder.build())
    }
}
