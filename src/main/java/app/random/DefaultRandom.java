/*
 * Random2 implementation that forwards every call to Random2.defaultImpl and holds no fields of
 * its own.
 */
package app.random;

import java.io.Serializable;

public final class DefaultRandom extends Random2 implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return defaultImpl.nextBits(bitCount);
    }

    @Override
    public final int nextInt3() {
        return defaultImpl.nextInt3();
    }

    @Override
    public final int nextInt2(int from, int until) {
        return defaultImpl.nextInt2(from, until);
    }
}
