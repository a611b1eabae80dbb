/*
 * Sink adapter with two modes, fixed by the constructor used. Mode 0 forwards to another Sink and
 * wraps each write chunk, flush and close in enter and exit on an AsyncTimeout, so a call that
 * outlasts the timeout ends in an InterruptedIOException. Mode 1 copies buffered segments into an
 * OutputStream and checks the Timeout before each segment. Checked exceptions leave unchanged
 * through rethrowUnchecked, since these Sink methods do not declare them.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

public final class WrappingSink implements Sink {
    /**
     * 0 for the timeout-wrapped sink and 1 for the stream-backed one; every method treats any
     * value other than 0 like 1.
     */
    public final int mode;
    /**
     * The AsyncTimeout in mode 0, the OutputStream in mode 1.
     */
    public final Object target;
    /**
     * The wrapped Sink in mode 0, the Timeout in mode 1.
     */
    public final Object delegate;

    public WrappingSink(c8.i_2 asyncTimeout, WrappingSink sink) {
        mode = 0;
        target = asyncTimeout;
        delegate = sink;
    }

    public WrappingSink(OutputStream out, c8.i_2 timeout) {
        mode = 1;
        delegate = timeout;
        target = out;
    }

    @Override
    public Timeout timeout() {
        switch (mode) {
            case 0:
                return (AsyncTimeout) target;
            default:
                return (Timeout) delegate;
        }
    }

    @Override
    public void write2(Buffer source, long byteCount) {
        try {
            // byteCount is checked against the buffer size up front, so neither branch writes part
            // of the data before failing on a count larger than source.size.
            Util.checkBounds(source.size, 0, byteCount);
            switch (mode) {
                case 0:
                    while (byteCount > 0) {
                        // Count how many bytes to write. This loop guarantees we split on a segment boundary.
                        long toWrite = 0L;
                        // Whole segments are added until the total reaches 65536 or covers
                        // byteCount. For example, with full 8192-byte segments and byteCount
                        // 100000, the first pass stops at 8 segments and writes 65536; the second
                        // covers 34464, which ends inside a segment and is cut there.
                        for (Segment s = source.head; toWrite < 0x10000L; s = s.next) {
                            int segmentSize = s.limit - s.pos;
                            toWrite += segmentSize;
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                        }
                        // Emit one write() to the wrapped sink.
                        AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                        // Entering before the delegate call lets the watchdog fire while the call
                        // blocks. Since enter throws when the timeout is already entered, calls
                        // sharing one AsyncTimeout must not overlap.
                        asyncTimeout.enter();
                        try {
                            try {
                                ((Sink) delegate).write2(source, toWrite);
                            } catch (Exception e) {
                                if (e instanceof IOException) {
                                    // intercept exits, and if the watchdog already removed this
                                    // timeout it throws an InterruptedIOException with the
                                    // original as its cause; otherwise the original IOException is
                                    // thrown.
                                    throw asyncTimeout.intercept((IOException) e);
                                }
                                throw e;
                            }
                        } catch (Throwable e) {
                            // Runs on any failure with throwOnTimeout false, so the exception
                            // already in flight is kept. After intercept has exited, this call
                            // returns false at once.
                            asyncTimeout.exitAndCheck(false);
                            throw e;
                        }
                        // byteCount drops only after a successful chunk. The check that follows
                        // then throws if the timeout fired during the chunk, which abandons the
                        // remaining bytes.
                        byteCount -= toWrite;
                        asyncTimeout.exitAndCheck(true);
                    }
                    break;
                default:
                    while (byteCount > 0) {
                        ((Timeout) delegate).throwIfReached();
                        Segment head = source.head;
                        // Each pass copies at most the rest of the head segment. For example, pos
                        // 100, limit 8192 and byteCount 10000 copies 8092 and leaves 1908 for the
                        // next segment.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) target).write(head.data, head.pos, toCopy);
                        head.pos += toCopy;
                        byteCount -= toCopy;
                        // pos and size advance together, so the Buffer stays consistent if a later
                        // segment's write throws.
                        source.size -= toCopy;
                        // A fully consumed segment is unlinked and returned to SegmentPool; a
                        // partly consumed one stays as head with its advanced pos.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    break;
            }
        } catch (Throwable undeclared) {
            // IOException and other checked exceptions escape unchanged, without a declaration or
            // wrapper.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void flush() throws InterruptedIOException {
        try {
            switch (mode) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    asyncTimeout.enter();
                    try {
                        try {
                            ((Sink) delegate).flush();
                        } catch (IOException e) {
                            throw asyncTimeout.intercept(e);
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exitAndCheck(false);
                        throw e;
                    }
                    // A flush that succeeded only after the timeout fired is still reported as an
                    // InterruptedIOException here.
                    asyncTimeout.exitAndCheck(true);
                    break;
                // Mode 1 flushes the stream directly, without consulting the Timeout.
                default:
                    ((OutputStream) target).flush();
                    break;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void close() {
        try {
            switch (mode) {
                case 0:
                    AsyncTimeout asyncTimeout = (AsyncTimeout) target;
                    // close is timed like write and flush, so a hanging close of the delegate also
                    // reports a timeout.
                    asyncTimeout.enter();
                    try {
                        try {
                            ((Sink) delegate).close();
                        } catch (Exception e) {
                            if (e instanceof IOException) {
                                throw asyncTimeout.intercept((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        asyncTimeout.exitAndCheck(false);
                        throw e;
                    }
                    asyncTimeout.exitAndCheck(true);
                    break;
                // Mode 1 closes the stream directly, without the Timeout.
                default:
                    ((OutputStream) target).close();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return "AsyncTimeout.sink(" + ((Sink) delegate) + ")";
            default:
                return "sink(" + ((OutputStream) target) + ")";
        }
    }

    /** Throws the given exception without it having to be declared. */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown as is. The RuntimeException return
        // type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
