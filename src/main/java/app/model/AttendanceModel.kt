/*
 * Mutable attendance entry for one member, with check-in and check-out times as strings plus a
 * flag for each.
 */
package app.model

data class AttendanceModel(
    var name: String? = null,
    var imageUrl: String? = null,
    var memberId: String? = null,
    var checkInTime: String? = null,
    var checkOutTime: String? = null,
    var isCheckIn: Boolean = false,
    var isCheckOut: Boolean = false
)
