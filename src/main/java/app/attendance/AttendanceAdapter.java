/*
 * Binds a list of AttendanceModel rows to RecyclerView items and, depending on an integer view
 * mode, shows or hides each row's check-in and check-out controls. onCreateViewHolder inflates a
 * data binding into an AttendanceItemViewHolder, and onBindViewHolder fills it from the list. In
 * mode 1 it also attaches an AttendanceClickListener to each checkbox. Those listeners edit the
 * same list in place, call notifyItemChanged to rebind the row and hand the model to the activity
 * for saving. Editing is allowed only while the static AttendanceActivity.gymId equals
 * DateHelper.getToday().
 */
package app.attendance;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding3.AttendanceItemBaseBinding;
import app.binding3.AttendanceItemBinding;
import app.util.DateHelper;
import prisavio.AppUtils;
import app.image2.ImageUtils;
import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.home.members.attendance.AttendanceActivity;
import app.model.AttendanceModel;

import java.util.ArrayList;

public final class AttendanceAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and not copied, so edits made by AttendanceClickListener appear on the
     * next bind of that row.
     */
    public final ArrayList<AttendanceModel> attendanceList;
    public final Context context;
    /**
     * Obtained by casting the context in the constructor, so the context must implement
     * AttendanceListener or construction throws ClassCastException.
     */
    public final AttendanceListener listener;
    /**
     * 1 shows editable checkboxes; 2 hides the time layouts and the check-in box and leaves the
     * checkbox area invisible; 3 removes the checkbox area; any other value makes it invisible but
     * keeps its space.
     */
    public final int viewMode;

    public AttendanceAdapter(Context context, ArrayList<AttendanceModel> attendanceList, int viewMode) {
        Intrinsics.checkNotNullParameter(attendanceList, "attendanceList");
        this.context = context;
        this.attendanceList = attendanceList;
        this.viewMode = viewMode;
        this.listener = (AttendanceListener) context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.attendanceList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The base binding is narrowed to AttendanceItemBinding only to reach setModel; the other
        // views are reached through the base binding.
        AttendanceItemViewHolder attendanceItemViewHolder = (AttendanceItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(attendanceItemViewHolder, "holder");
        AttendanceItemBinding itemBinding = (AttendanceItemBinding) attendanceItemViewHolder.binding;
        itemBinding.setModel(this.attendanceList.get(i));
        ImageUtils.loadImage(AppUtils.getImageLoader(this.context), this.attendanceList.get(i).getImageUrl(), attendanceItemViewHolder.binding.profileImage);
        // If this static value is still null, binding stops with an
        // UninitializedPropertyAccessException instead of drawing the row.
        String selectedDate = AttendanceActivity.gymId;
        if (selectedDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedDate");
            throw null;
        }
        // Rows for any day other than today are made read-only first; mode 1 sets clickability
        // again further down.
        if (!Intrinsics.areEqual(selectedDate, DateHelper.getToday())) {
            attendanceItemViewHolder.binding.cbAttendanceIn.setClickable(false);
            attendanceItemViewHolder.binding.cbAttendanceOut.setClickable(false);
        }
        // Mode 2 does not return, so it also reaches the final else and its checkbox area becomes
        // INVISIBLE (4); 8 is GONE.
        if (this.viewMode == 2) {
            attendanceItemViewHolder.binding.recordInTimeLayout.setVisibility(8);
            attendanceItemViewHolder.binding.recordOutTimeLayout.setVisibility(8);
            attendanceItemViewHolder.binding.checkBoxInLayout.setVisibility(8);
        }
        if (this.viewMode == 1) {
            attendanceItemViewHolder.binding.recordInTimeLayout.setVisibility(8);
            attendanceItemViewHolder.binding.recordOutTimeLayout.setVisibility(8);
            // Checkbox state is reset from the model on every bind, because a recycled holder
            // still shows the previous row's state.
            attendanceItemViewHolder.binding.cbAttendanceIn.setChecked(this.attendanceList.get(i).isCheckIn());
            attendanceItemViewHolder.binding.cbAttendanceOut.setChecked(this.attendanceList.get(i).isCheckOut());
            CompoundButton checkInButton = attendanceItemViewHolder.binding.cbAttendanceIn;
            // Checked boxes get the checked_true tint and unchecked ones colorAccent; after a
            // check-in, the listener's notifyItemChanged reruns this line and recolours the box.
            checkInButton.setButtonTintList(checkInButton.isChecked() ? this.context.getColorStateList(R.color.checked_true) : this.context.getColorStateList(R.color.colorAccent));
            CompoundButton checkOutButton = attendanceItemViewHolder.binding.cbAttendanceOut;
            checkOutButton.setButtonTintList(checkOutButton.isChecked() ? this.context.getColorStateList(R.color.checked_true) : this.context.getColorStateList(R.color.colorAccent));
            // Each listener captures this bind's position i. setOnClickListener also makes a view
            // clickable, so the setClickable calls must come after it.
            attendanceItemViewHolder.binding.cbAttendanceIn.setOnClickListener(new AttendanceClickListener(attendanceItemViewHolder, this, i, 0));
            attendanceItemViewHolder.binding.cbAttendanceOut.setOnClickListener(new AttendanceClickListener(attendanceItemViewHolder, this, i, 1));
            attendanceItemViewHolder.binding.cbAttendanceIn.setClickable(Intrinsics.areEqual(selectedDate, DateHelper.getToday()));
            attendanceItemViewHolder.binding.cbAttendanceOut.setClickable(Intrinsics.areEqual(selectedDate, DateHelper.getToday()));
            return;
        }
        // GONE takes the area out of the layout, while INVISIBLE keeps its space.
        if (this.viewMode == 3) {
            attendanceItemViewHolder.binding.checkBoxLayout.setVisibility(8);
        } else {
            attendanceItemViewHolder.binding.checkBoxLayout.setVisibility(4);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.layout_member_attendance_model, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay…, parent, false\n        )");
        return new AttendanceItemViewHolder((AttendanceItemBaseBinding) binding);
    }
}
