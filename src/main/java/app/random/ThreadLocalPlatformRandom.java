/*
 * PlatformRandom whose Random comes from a PerThreadValue of kind 0, so each thread draws from its
 * own Random, created on first use.
 */
package app.random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalPlatformRandom extends PlatformRandom {
    public final PerThreadValue implStorage = new PerThreadValue(0);

    @Override
    public final Random getRandom() {
        Object obj = this.implStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
