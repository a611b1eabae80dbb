/*
 * Groups attendance entries under a date string.
 */
package app.model

data class AttendanceRecord(
    var attendanceList: ArrayList<AttendanceModel>? = null
) {
    /**
     * As a body property, it is ignored by equals, hashCode and copy.
     */
    var dateString: String =""
}
