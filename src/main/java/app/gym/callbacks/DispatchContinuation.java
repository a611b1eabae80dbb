/*
 * Packages a diet plan and a result holder as a one-argument Kotlin function. Calling it discards
 * the incoming argument, posts the captured plan as a success and returns Unit, so it can be
 * handed to code that expects a single-value callback.
 */
package app.gym.callbacks;

import app.model.DietPlanModel;
import app.result.ResultLiveData;

public final class DispatchContinuation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final DietPlanModel plan;
    public final ResultLiveData statusLiveData;

    public DispatchContinuation(ResultLiveData resultLiveData, DietPlanModel dietPlanModel, int kind) {
        // The arity passed up is one, which matches Function1's single invoke parameter.
        super(1);
        this.kind = kind;
        this.statusLiveData = resultLiveData;
        this.plan = dietPlanModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Returned on every path: Function1 needs an Object result, and nothing else is produced
        // here.
        kotlin.Unit result = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        DietPlanModel dietPlanModel = this.plan;
        ResultLiveData resultLiveData = this.statusLiveData;
        // All four branch paths make the same postSuccess call with the captured plan, so kind has
        // no effect on what observers receive.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(dietPlanModel);
                        break;
                    default:
                        resultLiveData.postSuccess(dietPlanModel);
                        break;
                }
                return result;
            default:
                switch (kind) {
                    case 0:
                        resultLiveData.postSuccess(dietPlanModel);
                        break;
                    default:
                        resultLiveData.postSuccess(dietPlanModel);
                        break;
                }
                return result;
        }
    }
}
