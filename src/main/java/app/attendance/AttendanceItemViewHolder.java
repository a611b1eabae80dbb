/*
 * Wraps one inflated attendance row binding, passing its root view to RecyclerView and keeping the
 * binding so the adapter and the click listener can reach the row's views.
 */
package app.attendance;

import androidx.recyclerview.widget.RecyclerView;

import app.binding3.AttendanceItemBaseBinding;

public final class AttendanceItemViewHolder extends RecyclerView.ViewHolder {
    public final AttendanceItemBaseBinding binding;

    public AttendanceItemViewHolder(AttendanceItemBaseBinding attendanceItemBaseBinding) {
        super(attendanceItemBaseBinding.getRoot());
        this.binding = attendanceItemBaseBinding;
    }
}
