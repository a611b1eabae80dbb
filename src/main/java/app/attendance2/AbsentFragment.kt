/*
 * Shows the entries from AttendanceActivity's shared attendance list that count as absent, in a
 * RecyclerView backed by AttendanceAdapter. Each time the view is created, the fragment reads that
 * static list once, filters it into two lists that start out identical, and gives the adapter the
 * `records` list. After that, every value posted to the activity's shared LiveData goes to a new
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
import app.binding3.RecyclerLayoutBinding
import app.model.AttendanceModel
import `in`.elrerel.quarinix.R
import `in`.elrerel.mygym.ui.home.members.attendance.AttendanceActivity

class AbsentFragment: Fragment() {
    private lateinit var dataBinding: RecyclerLayoutBinding
    lateinit var adapter: AttendanceAdapter
    val absentRecords = ArrayList<AttendanceModel>()
    val records = ArrayList<AttendanceModel>()

    private val attendanceLiveData = AttendanceActivity.liveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_absent, container, false)

        // A null list leaves both lists empty, so the screen shows no rows.
        val attendanceList = AttendanceActivity.attendanceList as List<AttendanceModel>?

        absentRecords.clear()
        records.clear()

        // Absent: not checked in and marked as having no record
        attendanceList?.forEach {
            // For example, a row with isCheckIn false and checkInTime "No Record" is added. A
            // checked-in row, a null time or any other time text is skipped.
            if(!it.isCheckIn && it.checkInTime != null && it.checkInTime == "No Record"){
                absentRecords.add(it)
                records.add(it)
            }
        }

        adapter = context?.let { AttendanceAdapter(it, records, 2) }!!

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The search text (AttendanceSearchListener) filters the rows shown by name.
        attendanceLiveData.observe(viewLifecycleOwner) {
            Log.i("Attendance", "Absent Updated")
            ResultHandler(this, 9).invoke(it)
        }

        return dataBinding.root
    }

}
