/*
 * Wraps a captured exercise model and a result holder as a one-argument Kotlin function. When
 * invoked, it ignores its argument and posts the model as a success, so it can serve wherever a
 * single-value completion callback is expected.
 */
package app.gym.callbacks;

import app.model.ExerciseModel;
import app.result.ResultLiveData;

public final class ClearContinuation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ExerciseModel servicePlan;
    public final ResultLiveData statusLiveData;

    public ClearContinuation(ResultLiveData resultLiveData, ExerciseModel exerciseModel, int kind) {
        // Declares an arity of one, matching Function1, whose invoke receives exactly one
        // argument.
        super(1);
        this.kind = kind;
        this.statusLiveData = resultLiveData;
        this.servicePlan = exerciseModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is the return value on every path, because Function1.invoke must return an Object
        // and this callback produces no value of its own.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        ExerciseModel exerciseModel = this.servicePlan;
        ResultLiveData resultLiveData = this.statusLiveData;
        // Every combination of outer and inner branch posts the same exercise model, so the value
        // of kind never changes the outcome.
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
