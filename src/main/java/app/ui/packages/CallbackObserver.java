/*
 * LiveData observer that passes each new value to a stored Mapper callback. The kind number is
 * kept, but in every branch of the constructor and of onChanged and hashCode it leads to the same
 * action. Equality and hashing depend only on the callback, so two observers wrapping the same
 * Mapper are treated as equal whatever their kinds.
 */
package app.ui.packages;

import androidx.lifecycle.Observer;

import callback.CallbackHolder;
import app.functional.Mapper;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class CallbackObserver implements Observer, CallbackHolder {
    public final int kind;
    public final Mapper callback;

    /** For a Kotlin function callback (the result handlers): it is called through a Mapper. */
    public CallbackObserver(Function1 callback, int kind) {
        // The Function1 is wrapped in a new Mapper, so equality then depends on that wrapper, not
        // on the Function1 itself.
        this((Mapper) callback::invoke, kind);
    }

    public CallbackObserver(Mapper callback, int kind) {
        this.kind = kind;
        // Each branch stores the callback unchanged; the kind has no effect here.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            this.callback = callback;
                            return;
                        }
                        this.callback = callback;
                        return;
                    }
                    this.callback = callback;
                    return;
                }
                this.callback = callback;
                return;
            }
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // Every kind, including ones outside 0 to 4, simply calls map with the new value.
        switch (this.kind) {
            case 0: {
                this.callback.map(value);
                return;
            }
            case 1: {
                this.callback.map(value);
                return;
            }
            case 2: {
                this.callback.map(value);
                return;
            }
            case 3: {
                this.callback.map(value);
                return;
            }
            case 4: {
                this.callback.map(value);
                return;
            }
            default: {
                this.callback.map(value);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Any Observer that is also a CallbackHolder can match, even another class, provided its
        // callback is equal.
        if (obj instanceof Observer && obj instanceof CallbackHolder) {
            result = Objects.equals(this.getCallback(), ((CallbackHolder) obj).getCallback());
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the callback alone, which keeps hashCode consistent with equals.
        switch (this.kind) {
            case 0: {
                return this.getCallback().hashCode();
            }
            case 1: {
                return this.getCallback().hashCode();
            }
            case 2: {
                return this.getCallback().hashCode();
            }
            case 3: {
                return this.getCallback().hashCode();
            }
            case 4: {
                return this.getCallback().hashCode();
            }
            default: {
                return this.getCallback().hashCode();
            }
        }
    }

    @Override
    public final Mapper getCallback() {
        return this.callback;
    }
}
