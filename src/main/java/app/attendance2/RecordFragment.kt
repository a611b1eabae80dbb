/*
 * Shows every entry of AttendanceActivity's shared attendance list, unfiltered, in a RecyclerView
 * backed by AttendanceAdapter. Each view creation copies the static list into `records` and
 * `allRecords`, and the adapter is handed `allRecords`. Every later value from the activity's
 * shared LiveData is passed to a ResultHandler built with this fragment.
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
import app.binding3.RecordFragmentBinding

class RecordFragment: Fragment() {
    private lateinit var dataBinding: RecordFragmentBinding
    lateinit var adapter: AttendanceAdapter
    val allRecords = ArrayList<AttendanceModel>()
    val records = ArrayList<AttendanceModel>()

    private val attendanceLiveData = AttendanceActivity.liveData

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false)

        val attendanceList = AttendanceActivity.attendanceList as List<AttendanceModel>?

        records.clear()
        allRecords.clear()
        // A null shared list leaves both lists empty and the screen blank.
        if(attendanceList != null) {
            records.addAll(attendanceList)
            allRecords.addAll(attendanceList)
        }

        // Unlike the absent screen, the adapter gets `allRecords`, while `records` holds the same
        // items as a second copy.
        adapter = context?.let { AttendanceAdapter(it, allRecords, 3) }!!

        dataBinding.recyclerView.adapter = adapter
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(context)

        // The search text (AttendanceSearchListener) filters the rows shown by name.
        attendanceLiveData.observe(viewLifecycleOwner) {
            Log.i("Attendance", "Records Updated")
            ResultHandler(this, 10).invoke(it)
        }

        return dataBinding.root
    }

}
