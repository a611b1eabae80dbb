/*
 * Turns the reference of a newly written Firestore document into a model and posts it. Kind 0
 * builds a Batch and kind 1 a GymService; both take the id from the reference and the other values
 * from the row map that was written.
 */
package app.gym.callbacks

import app.functional.Mapper
import app.model.Batch
import app.model.GymService
import app.result.ResultLiveData
import com.google.firebase.firestore.DocumentReference

class BatchDocumentCallback : Mapper<DocumentReference, Unit> {
    private val kind: Int
    private val fields: Map<String, Any?>
    private val result: ResultLiveData<Any>

    /**
     * Parameter order picks the kind: (liveData, row) gives a Batch, (row, liveData) a GymService.
     */
    constructor(
        liveData: ResultLiveData<Any>,
        rowData: HashMap<String, Any?>
    ) {
        kind = 0
        result = liveData
        fields = rowData
    }

    constructor(batchRow: HashMap<String, Any?>, result: ResultLiveData<Any>) {
        kind = 1
        fields = batchRow
        this.result = result
    }

    override fun map(value: DocumentReference) {
        publishResult(value)
    }

    private fun publishResult(documentReference: DocumentReference) {
        when (kind) {
            0 -> {
                val batchId = documentReference.id
                // Each key must be present with a String value; a missing or non-string value
                // makes its cast throw before anything is posted.
                val velbeVanId = fields["gymownerid"] as String
                val batchName = fields["batchName"] as String
                val startTime = fields["batchInTime"] as String
                val endTime = fields["batchOutTime"] as String
                result.postSuccess(Batch(batchId, velbeVanId, batchName, startTime, endTime))
            }
            else -> {
                val documentId = documentReference.id
                val serviceName = fields["servicename"] as String
                val amount = fields["amount"] as String
                result.postSuccess(GymService(documentId, serviceName, amount))
            }
        }
    }
}
