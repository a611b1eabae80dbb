/*
 * Factory that builds ContextualDelegate objects, each wrapping what the supplied builder produces
 * together with the current context.
 */
package app.network;

import android.content.Context;

import com.google.common.base.Preconditions;

import q6.d1_2;
import q6.e1_2;
import q6.h0_2;

import t6.i_2;

import app.x500.c_2;

public final class ConnectivityDelegateFactory extends h0_2 {
    /**
     * The constructor does not set this; whatever value it holds when a() runs goes into the new
     * delegate, so it should be assigned first.
     */
    public Context context;
    public final e1_2 delegateBuilder;

    static {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reading the static field triggers class initialization
            c_2 preload = i_2.l;
        } catch (ClassNotFoundException unused) {
        }
    }

    public ConnectivityDelegateFactory(e1_2 delegateBuilder) {
        // A null builder fails here at construction rather than later in a().
        this.delegateBuilder = Preconditions.checkNotNull(delegateBuilder, "delegateBuilder");
    }

    @Override
    public final d1_2 a() {
        return new ContextualDelegate(this.delegateBuilder.a(), this.context);
    }
}
