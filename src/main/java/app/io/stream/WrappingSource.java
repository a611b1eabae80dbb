/*
 * Source adapter in the same two shapes as the sink wrapper. Mode 0 forwards read and close to
 * another Source inside enter and exit on an AsyncTimeout, so a read that outlasts the timeout
 * becomes an InterruptedIOException. Mode 1 checks the Timeout, then reads from an InputStream
 * straight into the tail segment of the destination Buffer. Checked exceptions escape from read
 * undeclared through rethrowUnchecked.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class WrappingSource implements Source {
    public final int mode;
    /**
     * The AsyncTimeout in mode 0, the InputStream in mode 1.
     */
    public final Object source;
    /**
     * The wrapped Source in mode 0, the Timeout in mode 1.
     */
    public final Object delegate;

    public WrappingSource(c8.i_2 asyncTimeout, WrappingSource delegate) {
        mode = 0;
        source = asyncTimeout;
        this.delegate = delegate;
    }

    public WrappingSource(InputStream input, Timeout timeout) {
        mode = 1;
        delegate = timeout;
        source = input;
    }

    @Override
    public Timeout timeout() {
        switch (mode) {
            case 0:
                return (AsyncTimeout) source;
            default:
                return (Timeout) delegate;
        }
    }

    @Override
    public long read2(Buffer sink, long byteCount) {
        try {
            switch (mode) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) source;
                    // A second enter before exit throws, so only one read or close may be in
                    // flight per AsyncTimeout.
                    asyncTimeout.enter();
                    long result;
                    try {
                        try {
                            result = ((Source) delegate).read2(sink, byteCount);
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                // If the watchdog already fired, intercept replaces the
                                // IOException with an InterruptedIOException that carries it as
                                // cause.
                                throw asyncTimeout.intercept((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        // For an IOException, intercept has already exited and this returns false.
                        // For any other failure, this is what takes the timeout out of the queue,
                        // without throwing.
                        asyncTimeout.exitAndCheck(false);
                        throw e;
                    }
                    // A read that finished after the timeout fired still throws here and its count
                    // is dropped, although its bytes are already in sink.
                    asyncTimeout.exitAndCheck(true);
                    return result;
                default:
                    // A negative count is rejected before the Timeout is checked or the stream is
                    // touched.
                    if (byteCount < 0) {
                        throw new IllegalArgumentException(
                                com.google.android.gms.measurement.internal.a_2.g("byteCount < 0: ", byteCount));
                    }
                    // A zero count returns 0 without touching the stream or the Timeout.
                    if (byteCount == 0) return 0L;
                    try {
                        ((Timeout) delegate).throwIfReached();
                        Segment tail = sink.writableSegment(1);
                        // The read is capped at the room left after tail.limit in an 8192-byte
                        // segment. For example, limit 8000 and byteCount 500 allows 192 bytes.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                        int bytesRead = ((InputStream) source).read(tail.data, tail.limit, maxToCopy);
                        // At end of stream the tail is unlinked and recycled only when it holds no
                        // unread bytes, meaning pos equals limit; either way -1 is returned and
                        // size is unchanged.
                        if (bytesRead == -1) {
                            if (tail.pos != tail.limit) return -1L;
                            sink.head = tail.pop();
                            SegmentPool.recycle(tail);
                            return -1L;
                        }
                        // limit and size grow by the same count, so the new bytes become readable.
                        tail.limit += bytesRead;
                        sink.size += bytesRead;
                        return bytesRead;
                    } catch (AssertionError e) {
                        // A failed getsockname surfaces as an AssertionError; report it as an I/O error.
                        if (e.getCause() != null && e.getMessage() != null
                                && e.getMessage().contains("getsockname failed")) {
                            // The conversion applies only when both a cause and this message are
                            // present; any other AssertionError is rethrown unchanged.
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 0:
                AsyncTimeout asyncTimeout = (AsyncTimeout) source;
                // Guarded by the timeout like read. close declares IOException, so it needs no
                // rethrowUnchecked wrapper.
                asyncTimeout.enter();
                try {
                    try {
                        ((Source) delegate).close();
                    } catch (IOException e) {
                        throw asyncTimeout.intercept(e);
                    }
                } catch (Throwable e) {
                    asyncTimeout.exitAndCheck(false);
                    throw e;
                }
                asyncTimeout.exitAndCheck(true);
                break;
            // Mode 1 closes the stream directly, without the Timeout.
            default:
                ((InputStream) source).close();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "AsyncTimeout.source(" + ((Source) delegate) + ")";
            default:
                return "source(" + ((InputStream) source) + ")";
        }
    }

    /** Throws the given exception without it having to be declared. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The erased cast lets any Throwable leave as is, checked or not.
        throw (T) thrown;
    }
}
