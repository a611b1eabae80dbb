package app.http.http1;

import app.io.stream.Buffer;
import stream.ForwardingTimeout;
import app.io.stream.Source;
import app.io.stream.Timeout;

import java.io.IOException;

/**
 * Base source for an HTTP/1 response body.
 *
 * It provides the {@link #timeout timeout} field that can be used by subclasses.
 * {@link #finishStream()} detaches the timeout and marks the stream as finished.
 */
public abstract class AbstractStreamSource implements Source {

    public final Http1Stream stream;
    public final ForwardingTimeout timeout;
    public boolean closed;

    public AbstractStreamSource(Http1Stream stream) {
        this.stream = stream;
        // Wraps the connection's timeout so finishStream can later detach this body from it.
        this.timeout = new ForwardingTimeout(stream.source.timeout());
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // An IOException marks the allocation failed and finishes the stream before being
        // rethrown; other exceptions pass through untouched.
        try {
            return stream.source.read(sink, byteCount);

        } catch (Exception e) {
            if (e instanceof IOException) {
                stream.streamAllocation.streamFailed();
                finishStream();
            }
            throw e;
        }
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    public final void finishStream() {
        Http1Stream stream = this.stream;
        // State 6 marks a finished stream; only state 5 may be finished.
        if (stream.state == 6) return;
        if (stream.state != 5) {
            throw new IllegalStateException("state: " + stream.state);
        }
        // The wrapper is detached first so it stops forwarding, then any deadline or timeout set
        // through it is cleared from the connection's timeout.
        ForwardingTimeout timeout = this.timeout;
        Timeout delegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        stream.state = 6;
    }
}
