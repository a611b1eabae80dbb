/*
 * Reads an HTTP/1 response body whose length is known in advance, counting bytes down from that
 * length. Reads are capped at the bytes still expected, and the stream is finished as soon as the
 * count reaches zero. Input ending early fails the allocation and raises a ProtocolException, and
 * closing early tries a short drain first.
 */
package app.http.http1;

import internal.Util;
import app.io.stream.Buffer;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP body with a fixed length known in advance.
 */
public final class FixedLengthSource extends AbstractStreamSource {

    public final Http1Stream stream;
    public long bytesRemaining;

    public FixedLengthSource(Http1Stream stream, long length) {
        super(stream);
        this.stream = stream;
        this.bytesRemaining = length;
        // A zero-length body is finished at once, so the stream must already be in state 5 when
        // this source is built.
        if (bytesRemaining == 0) {
            finishStream();
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (bytesRemaining == 0) return -1;

        // For example, with 10 bytes left and 8192 requested, at most 10 are read.
        long read = super.read(sink, Math.min(bytesRemaining, byteCount));
        if (read == -1) {
            stream.streamAllocation.streamFailed();
            ProtocolException e = new ProtocolException("unexpected end of stream");
            finishStream();
            throw sneakyThrow(e);
        }

        bytesRemaining -= read;
        // Finishing on the last byte, not when end of input is seen, is why later reads return -1
        // without touching the stream.
        if (bytesRemaining == 0) {
            finishStream();
        }
        return read;
    }

    @Override
    public final void close() {
        if (closed) return;

        if (bytesRemaining != 0) {
            boolean skipped = false;
            try {
                // Unread bytes are drained for up to 100 ms; an IOException or a timeout leaves
                // skipped false, and the allocation is then marked failed.
                skipped = Util.skipAll(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                if (!(e instanceof IOException)) throw e;
            }
            if (!skipped) {
                stream.streamAllocation.streamFailed();
                finishStream();
            }
        }
        closed = true;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
