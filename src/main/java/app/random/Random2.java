/*
 * Base random source where subclasses supply raw bits and whole ints, and nextInt2 turns them into
 * a uniform int in [from, until).
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import app.suppression.c_2;

public abstract class Random2 {
    /**
     * defaultImpl is set before Default is built, and Default forwards all its calls to it.
     */
    public static final Random2 defaultImpl = c_2.a.b();

    public static final DefaultRandom Default = new DefaultRandom();

    public int nextInt2(int from, int until) {
        int value;
        if (!(until > from)) {
            Integer fromBoxed = Integer.valueOf(from);
            Integer untilBoxed = Integer.valueOf(until);
            Intrinsics.checkNotNullParameter(fromBoxed, "from");
            Intrinsics.checkNotNullParameter(untilBoxed, "until");
            throw new IllegalArgumentException(("Random range is empty: [" + fromBoxed + ", " + untilBoxed + ").").toString());
        }
        int i = until - from;
        // A positive width, or a width of exactly 2^31 that wrapped to MIN_VALUE, fits the
        // bit-based paths.
        if (i > 0 || i == Integer.MIN_VALUE) {
            // For a power-of-two width, width 8 draws nextBits(3) for 0..7, and from is added at
            // the end.
            if (((-i) & i) == i) {
                value = nextBits(31 - Integer.numberOfLeadingZeros(i));
            } else {
                int bits;
                // A draw is rejected when bits lies in the last, incomplete block of width i,
                // shown by the sum going negative, so every remainder is equally likely.
                do {
                    bits = nextInt3() >>> 1;
                    value = bits % i;
                } while ((i - 1) + (bits - value) < 0);
            }
        } else {
            // The range overflows int, so draw until a value falls inside it
            do {
                value = nextInt3();
            } while (!(from <= value && value < until));
            return value;
        }
        return from + value;
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt3();
}
