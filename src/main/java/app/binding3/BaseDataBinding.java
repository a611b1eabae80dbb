package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the activity_attendance binding; attendanceBinding is the included toolbar_attendance binding.
 */
public abstract class BaseDataBinding extends ViewDataBinding {

    public final AttendanceBinding2 attendanceBinding;

    public BaseDataBinding(Object component, View view, AttendanceBinding2 attendanceBinding) {
        super(component, view, 1);
        this.attendanceBinding = attendanceBinding;
    }
}
