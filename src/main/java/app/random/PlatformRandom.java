/*
 * Random2 backed by a java.util.Random that subclasses supply through getRandom().
 */
package app.random;

import java.util.Random;

public abstract class PlatformRandom extends Random2 {
    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of a random int, so 3 bits gives 0..7; the mask from
        // (-bitCount)>>31 is zero when bitCount is 0, making that case return 0.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt3() {
        return getRandom().nextInt();
    }

    public abstract Random getRandom();
}
