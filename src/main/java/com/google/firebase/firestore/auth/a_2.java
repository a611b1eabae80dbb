/*
 * Passes its stored provider as the first argument to static helpers on
 * FirebaseAppCheckTokenProvider, for both the deferred Provider arrival and each token change.
 */
package com.google.firebase.firestore.auth;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * Forwards token updates from App Check to an instance of {@link
 * FirebaseAppCheckTokenProvider}.
 */
public final class a_2 implements AppCheckTokenListener, Deferred.DeferredHandler {
    public final FirebaseAppCheckTokenProvider provider;

    public a_2(FirebaseAppCheckTokenProvider provider) {
        this.provider = provider;
    }

    public final void handle(Provider p) {
        FirebaseAppCheckTokenProvider.b(this.provider, p);
    }

    public final void onAppCheckTokenChanged(AppCheckTokenResult result) {
        FirebaseAppCheckTokenProvider.c(this.provider, result);
    }
}
