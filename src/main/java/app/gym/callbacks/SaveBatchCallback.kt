/*
 * Posts a Batch or GymService once a write to a document with an already known id succeeds. The
 * task's Void value is ignored and the id comes from the constructor.
 */
package app.gym.callbacks

import app.functional.Mapper
import app.model.Batch
import app.model.GymService
import app.result.ResultLiveData

class SaveBatchCallback : Mapper<Void?, Unit> {
    private val kind: Int
    private val documentId: String
    private val fields: Map<String, Any?>
    private val result: ResultLiveData<Any>

    /**
     * (documentId, row, liveData) builds kind 1, a GymService; the overload below, with the live
     * data first, builds kind 0, a Batch.
     */
    constructor(
        documentId: String,
        rowData: HashMap<String, Any?>,
        liveData: ResultLiveData<Any>
    ) {
        kind = 1
        this.documentId = documentId
        fields = rowData
        result = liveData
    }

    constructor(
        result: ResultLiveData<Any>,
        documentId: String,
        fields: HashMap<String, Any?>
    ) {
        kind = 0
        this.result = result
        this.documentId = documentId
        this.fields = fields
    }

    override fun map(value: Void?) {
        publishResult()
    }

    private fun publishResult() {
        when (kind) {
            0 -> {
                val batchId = documentId
                // Reads the same keys used when creating the row; each must hold a String, or its
                // cast throws before anything is posted.
                val velbeVanId = fields["gymownerid"] as String
                val batchName = fields["batchName"] as String
                val startTime = fields["batchInTime"] as String
                val endTime = fields["batchOutTime"] as String
                result.postSuccess(Batch(batchId, velbeVanId, batchName, startTime, endTime))
            }
            else -> {
                val serviceName = fields["servicename"] as String
                val amount = fields["amount"] as String
                result.postSuccess(GymService(documentId, serviceName, amount))
            }
        }
    }
}
