/*
 * Sink that passes an HTTP/1 request body straight to the stream's underlying sink while a closed
 * flag guards every write. Its timeout forwards to the underlying sink's timeout until close
 * detaches it, clears that delegate's deadline and timeout, and moves the stream to state 3.
 */
package app.http.http1;

import app.io.stream.Buffer;
import stream.ForwardingTimeout;
import app.io.stream.Sink;
import app.io.stream.Timeout;

import java.io.InterruptedIOException;

/**
 * An HTTP body with a fixed length known in advance.
 */
public final class BoundedSink implements Sink {

    public final Http1Stream stream;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public BoundedSink(Http1Stream stream) {
        this.stream = stream;
        this.timeout = new ForwardingTimeout(stream.sink.timeout());
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        // Writing after close is an error, but flush after close is quietly ignored.
        if (closed) throw new IllegalStateException("closed");
        long size = source.size;
        // Reject counts that are negative or larger than the buffer.
        if (byteCount < 0L || size < 0L || size < byteCount) {
            throw new ArrayIndexOutOfBoundsException();
        }
        stream.sink.write(source, byteCount);
    }

    @Override
    public final void flush() throws InterruptedIOException {
        if (closed) {
            return;
        }
        stream.sink.flush();
    }

    @Override
    public final void close() {
        if (closed) return;
        closed = true;
        ForwardingTimeout timeout = this.timeout;
        Timeout delegate = timeout.delegate;
        // The delegate is swapped for NONE before it is cleared, so later calls on this sink's
        // timeout no longer reach the stream sink's timeout.
        timeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        stream.state = 3;
    }
}
