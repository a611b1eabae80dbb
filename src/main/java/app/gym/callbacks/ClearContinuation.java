package app.gym.callbacks;

import app.model.ExerciseModel;
import app.result.ResultLiveData;

/**
 * Posts the held exercise model as a success when invoked. The incoming argument plays no part.
 */
public final class ClearContinuation extends p7.h_2 implements o7.l_2 {
    public final int kind;
    public final ExerciseModel servicePlan;
    public final ResultLiveData statusLiveData;

    public ClearContinuation(ResultLiveData resultLiveData, ExerciseModel exerciseModel, int kind) {
        super(1);
        this.kind = kind;
        this.statusLiveData = resultLiveData;
        this.servicePlan = exerciseModel;
    }

    @Override
    public final Object b(Object obj) {
        // The same constant is returned on every call, for any kind.
        f7.h_2 result = f7.h_2.a;
        int kind = this.kind;
        ExerciseModel exerciseModel = this.servicePlan;
        ResultLiveData resultLiveData = this.statusLiveData;
        // All branches here post the same exercise model, so the value of kind never changes what
        // observers receive.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(exerciseModel);
                        break;
                    default:
                        resultLiveData.postSuccess(exerciseModel);
                        break;
                }
                return result;
            default:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(exerciseModel);
                        break;
                    default:
                        resultLiveData.postSuccess(exerciseModel);
                        break;
                }
                return result;
        }
    }
}
