/*
 * Sets or posts a Boolean on a MutableLiveData when invoked as a one-argument function, then
 * returns Unit. invoke routes kinds 0 to 5 through setValue, which writes the argument
 * synchronously. Every other kind posts Boolean.TRUE.
 */
package app.gym.callbacks;

import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function of arity 1 that forwards a Boolean to the held MutableLiveData. Kinds 0 to 5 use the argument, and
 * kind 6 or above ignores it.
 */
public final class SetValueLambda extends Lambda implements Function1 {

    /**
     * Any value outside 0 to 5, negative ones included, reaches the default branch of invoke and
     * ignores the argument.
     */
    public final int kind;

    public final MutableLiveData liveData;

    public SetValueLambda(MutableLiveData mutableLiveData, int kind) {
        super(1);
        this.kind = kind;
        this.liveData = mutableLiveData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        MutableLiveData mutableLiveData = this.liveData;
        switch (kind) {
            case 0:
                // The cast throws ClassCastException for a non-Boolean argument, while null passes
                // the cast and is set as null.
                setValue((Boolean) obj);
                return unit;
            case 1:
                setValue((Boolean) obj);
                return unit;
            case 2:
                setValue((Boolean) obj);
                return unit;
            case 3:
                setValue((Boolean) obj);
                return unit;
            case 4:
                setValue((Boolean) obj);
                return unit;
            case 5:
                setValue((Boolean) obj);
                return unit;
            case 6:
                switch (kind) {
                    case 6:
                        // Unlike setValue, postValue may be called from any thread and delivers
                        // the value on the main thread later.
                        mutableLiveData.postValue(Boolean.TRUE);
                        break;
                    default:
                        mutableLiveData.postValue(Boolean.TRUE);
                        break;
                }
                return unit;
            default:
                switch (kind) {
                    case 6:
                        mutableLiveData.postValue(Boolean.TRUE);
                        break;
                    default:
                        mutableLiveData.postValue(Boolean.TRUE);
                        break;
                }
                return unit;
        }
    }

    /**
     * Writes through MutableLiveData.setValue, which must run on the main thread. Calling it
     * directly with kind 5 or higher takes the default branch, which does the same.
     */
    public final void setValue(Boolean bool) {
        int kind = this.kind;
        MutableLiveData mutableLiveData = this.liveData;
        switch (kind) {
            case 0:
                mutableLiveData.setValue(bool);
                return;
            case 1:
                mutableLiveData.setValue(bool);
                return;
            case 2:
                mutableLiveData.setValue(bool);
                return;
            case 3:
                mutableLiveData.setValue(bool);
                return;
            case 4:
                mutableLiveData.setValue(bool);
                return;
            default:
                mutableLiveData.setValue(bool);
                return;
        }
    }
}
