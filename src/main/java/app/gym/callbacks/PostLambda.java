/*
 * Holds a ResultLiveData and a Trainer. When invoked, it ignores its argument, posts the stored
 * trainer as a success and returns Unit. Every path through the nested switches does the same, so
 * kind changes nothing.
 */
package app.gym.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Trainer;
import app.result.ResultLiveData;

public final class PostLambda extends Lambda implements Function1 {

    public final int kind;

    public final Trainer trainer;
    public final ResultLiveData statusLiveData;

    public PostLambda(ResultLiveData resultLiveData, Trainer trainer, int kind) {
        // The 1 passed to Lambda records that this function takes one argument.
        super(1);
        this.kind = kind;
        this.statusLiveData = resultLiveData;
        this.trainer = trainer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        ResultLiveData resultLiveData = this.statusLiveData;
        Object storedTrainer = this.trainer;
        switch (kind) {
            case 0:
                switch (kind) {

                    case 0:
                    default:
                        // The cast always succeeds because the field is declared Trainer, and a
                        // null trainer is passed on as null.
                        Trainer trainer = (Trainer) storedTrainer;
                        resultLiveData.postSuccess(trainer);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 0:
                    default:
                        Trainer trainer2 = (Trainer) storedTrainer;
                        resultLiveData.postSuccess(trainer2);
                        break;
                }
                return unit;
        }
    }
}
