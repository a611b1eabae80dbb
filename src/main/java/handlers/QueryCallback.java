package handlers;

import android.app.Dialog;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.model.AttendanceModel;
import app.result.Resource;
import app.result.ResultLiveData;
import app.util.ProgressDialogHolder;

import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;

import kotlin.jvm.functions.Function1;

/**
 * A day's attendance in AttendanceActivity. Kind 6: the day's records (the query result) are posted
 * to the live data as AttendanceModel rows. Kind 8: the posted records become the screen's list and
 * the roster is rebuilt; the progress dialog closes either way.
 */
public final class QueryCallback implements Function1<Object, Object> {
    public final int kind;
    public final String date;
    public final Object target;

    public QueryCallback(int kind, String date, Object target) {
        this.kind = kind;
        this.date = date;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 6) {
            ArrayList<AttendanceModel> records = new ArrayList<>();
            for (DocumentSnapshot document : (QuerySnapshot) value) {
                records.add(document.toObject(AttendanceModel.class));
            }
            ((ResultLiveData) target).postSuccess(records);
            return null;
        }
        AttendanceActivity activity = (AttendanceActivity) target;
        Resource resource = (Resource) value;
        Dialog dialog = ProgressDialogHolder.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (resource != null && resource.status == Resource.SUCCESS) {
            AttendanceActivity.attendanceList = (ArrayList) resource.data;
            AttendanceActivity.loadAttendance(activity);
        } else {
            Toast.makeText(activity, resource == null || resource.error == null ? "Unable to load attendance" : String.valueOf(resource.error.getMessage()), Toast.LENGTH_LONG).show();
        }
        return null;
    }
}
