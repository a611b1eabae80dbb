package callbacks;

import app.functional.Mapper;
import app.result.ResultLiveData;

/**
 * Success of a batch write that adds a record (kind 3: a member's new package bill): posts the
 * record to the live data.
 */
public final class BatchSuccessCallback implements Mapper<Object, Object> {
    public final int kind;
    public final ResultLiveData liveData;
    public final Object record;

    public BatchSuccessCallback(int kind, ResultLiveData liveData, Object record) {
        this.kind = kind;
        this.liveData = liveData;
        this.record = record;
    }

    @Override
    public final Object map(Object value) {
        liveData.postSuccess(record);
        return null;
    }
}
