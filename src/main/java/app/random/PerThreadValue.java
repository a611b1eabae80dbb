/*
 * ThreadLocal whose kind picks what each thread gets on its first get: its own Random, or its own
 * HTTP-style date formatter.
 */
package app.random;

import a8.b_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValue extends ThreadLocal {
    // 0: a Random, otherwise: an HTTP date format
    public final int kind;

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                // SimpleDateFormat is not thread-safe, so keeping one per thread lets threads
                // format without sharing an instance.
                DateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects text that does not match the pattern exactly instead of
                // rolling out-of-range fields over.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(b_2.h);
                return simpleDateFormat;
        }
    }

    public PerThreadValue(int i) {
        this.kind = i;
    }
}
