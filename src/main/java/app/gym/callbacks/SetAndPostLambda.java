package app.gym.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.VelbeVan;
import app.result.ResultLiveData;

/**
 * Ignores its argument and publishes the stored VelbeVan. Both kind branches are identical.
 */
public final class SetAndPostLambda extends Lambda implements Function1 {

    public final int kind;
    public final ResultLiveData statusLiveData;

    public final VelbeVan value;

    public final GymRepository store;

    public SetAndPostLambda(VelbeVan velbeVan, GymRepository firestoreHolder, ResultLiveData resultLiveData, int kind) {
        super(1);
        this.kind = kind;
        this.store = firestoreHolder;
        this.value = velbeVan;
        this.statusLiveData = resultLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                publish();
                return unit;
            default:
                publish();
                return unit;
        }
    }

    /**
     * The holder's velbeVan is assigned before postSuccess is called, so the holder already has
     * the new value by the time the success is posted. Swapping these two steps would lose that
     * guarantee.
     */
    public final void publish() {
        switch (this.kind) {
            case 0:
                GymRepository firestoreHolder = this.store;
                VelbeVan velbeVan = this.value;
                ResultLiveData resultLiveData = this.statusLiveData;
                firestoreHolder.velbeVan = velbeVan;
                resultLiveData.postSuccess(velbeVan);
                return;
            default:
                GymRepository firestoreHolder2 = this.store;
                VelbeVan velbeVan2 = this.value;
                ResultLiveData resultLiveData2 = this.statusLiveData;
                firestoreHolder2.velbeVan = velbeVan2;
                resultLiveData2.postSuccess(velbeVan2);
                return;
        }
    }
}
