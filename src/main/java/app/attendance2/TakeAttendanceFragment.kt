/*
 * Lists every entry of AttendanceActivity's shared attendance list in a RecyclerView so attendance
 * can be taken. It uses AttendanceAdapter and builds the adapter with the host activity as its
 * context. Each view creation copies the static list into `students` and `records` and gives the
 * adapter `students`. Updates posted to the activity's shared LiveData are passed to a
 * ResultHandler built with this fragment.
 */
package app.attendance2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.attendance.AttendanceAdapter
import app.handlers.ResultHandler
import app.model.AttendanceModel
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.home.members.attendance.AttendanceActivity
import java.util.Calendar
import app.binding3.TakeAttendanceFragmentBinding
import prisavio.AppUtils

/**
 * The constructor takes no arguments, which the framework needs to re-create the fragment on its
 * own, for example after a configuration change.
 */
class TakeAttendanceFragment(): Fragment() {
    private lateinit var dataBinding: TakeAttendanceFragmentBinding
    lateinit var adapter: AttendanceAdapter
    val students = ArrayList<AttendanceModel>()
    val records = ArrayList<AttendanceModel>()

    private val attendanceLiveData = AttendanceActivity.liveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       dataBinding = DataBindingUtil.inflate(inflater,
           R.layout.fragment_take_attendance, container, false)

        val attendanceList = AttendanceActivity.attendanceList as List<AttendanceModel>?

        records.clear()
        students.clear()
        if(attendanceList != null) {
            records.addAll(attendanceList)
            students.addAll(attendanceList)
        }

        // requireActivity throws IllegalStateException if the fragment is not attached. Here it is
        // attached, because onCreateView runs.
        adapter = requireActivity().let { AttendanceAdapter(it, students, 1) }

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The search text (AttendanceSearchListener) filters the rows shown by name.
        attendanceLiveData.observe(viewLifecycleOwner) {
            Log.i("Attendance", "Take Attendance Records Updated")
            ResultHandler(this, 11).invoke(it)
        }

        val today = Calendar.getInstance().time
        val dayString = AppUtils.formatDate(today)

        return dataBinding.root
    }

}
