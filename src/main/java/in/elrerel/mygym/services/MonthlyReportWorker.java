package in.elrerel.mygym.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The unique periodic work "monthly_report_notification" that HomeActivity enqueues and logout
 * cancels: once a day it sends AlarmReceiver its broadcast, which reads the signed-in owner and,
 * unless notifications are off, has NotificationService post the month's report.
 */
public class MonthlyReportWorker extends Worker {

    public MonthlyReportWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        getApplicationContext().sendBroadcast(new Intent(getApplicationContext(), AlarmReceiver.class));
        return Result.success();
    }
}
