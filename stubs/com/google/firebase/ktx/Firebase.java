// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX is not served here): the receiver of the
// KTX accessors.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
