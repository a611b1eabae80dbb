/*
 * Turns a workout plan and a result holder into a one-argument Kotlin function. Invoking it
 * ignores the argument, posts the captured plan as a success and returns Unit, which lets it act
 * as a single-value callback for code that expects a Function1.
 */
package app.gym.callbacks;

import app.model.WorkoutPlanModel;
import app.result.ResultLiveData;

public final class SyncContinuation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ResultLiveData statusLiveData;
    public final WorkoutPlanModel trainerPlan;

    public SyncContinuation(ResultLiveData resultLiveData, WorkoutPlanModel workoutPlanModel, int kind) {
        // Passes an arity of one to match Function1, whose invoke takes exactly one argument.
        super(1);
        this.kind = kind;
        this.statusLiveData = resultLiveData;
        this.trainerPlan = workoutPlanModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned on every path, because Function1.invoke must yield an Object and this callback
        // has no value of its own.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        WorkoutPlanModel workoutPlanModel = this.trainerPlan;
        ResultLiveData resultLiveData = this.statusLiveData;
        // The outer and inner switches lead to the same postSuccess call with the captured plan
        // for every kind, so kind never changes what is posted.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(workoutPlanModel);
                        break;
                    default:
                        resultLiveData.postSuccess(workoutPlanModel);
                        break;
                }
                return result;
            default:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(workoutPlanModel);
                        break;
                    default:
                        resultLiveData.postSuccess(workoutPlanModel);
                        break;
                }
                return result;
        }
    }
}
