/*
 * Adapts one object to two Firebase callback interfaces by passing its stored executor and token
 * listener to static helpers on the token providers. A kind of 0 sends handle to the App Check
 * provider, and any other kind sends it to the auth provider. App Check token changes always go to
 * the App Check helper, whatever the kind.
 */
package com.google.firebase.database.android;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.database.core.TokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.ExecutorService;

public final class c_2 implements Deferred.DeferredHandler, AppCheckTokenListener {
    public final int kind;
    public final ExecutorService executor;
    public final TokenProvider.TokenChangeListener listener;

    public c_2(ExecutorService executor, TokenProvider.TokenChangeListener listener, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.listener = listener;
    }

    public final void handle(Provider p) {
        switch (this.kind) {
            case 0:
                AndroidAppCheckTokenProvider.b(this.executor, this.listener, p);
                break;
            default:
                AndroidAuthTokenProvider.f(this.executor, this.listener, p);
                break;
        }
    }

    public final void onAppCheckTokenChanged(AppCheckTokenResult result) {
        AndroidAppCheckTokenProvider.a(this.executor, this.listener, result);
    }
}
