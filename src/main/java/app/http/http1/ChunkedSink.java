/*
 * Sink that frames each write of an HTTP/1 body as one chunk: a hexadecimal size line, the bytes,
 * then CRLF. Close writes the terminating zero-size chunk and then detaches the timeout and sets
 * the stream to state 3, as the fixed-length sink does.
 */
package app.http.http1;

import app.io.stream.Buffer;
import stream.ForwardingTimeout;
import app.io.stream.Sink;
import app.io.stream.Timeout;

import java.io.InterruptedIOException;

/**
 * An HTTP body written as a sequence of chunks.
 */
public final class ChunkedSink implements Sink {

    public final Http1Stream stream;

    public final ForwardingTimeout timeout;

    public boolean closed;

    public ChunkedSink(Http1Stream stream) {
        this.stream = stream;
        this.timeout = new ForwardingTimeout(stream.sink.timeout());
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        if (closed) throw new IllegalStateException("closed");
        // An empty write is skipped because a zero-size chunk would be read as the end of the
        // body.
        if (byteCount == 0L) return;

        Http1Stream stream = this.stream;
        // For example, a 26-byte write produces "1a\r\n", the 26 bytes, then "\r\n".
        stream.sink.writeHexadecimalLong(byteCount);
        stream.sink.writeUtf8("\r\n");
        stream.sink.write(source, byteCount);
        stream.sink.writeUtf8("\r\n");
    }

    @Override
    public final synchronized void flush() throws InterruptedIOException {
        if (closed) {
            return;
        }
        stream.sink.flush();
    }

    @Override
    public final synchronized void close() {
        if (closed) return;
        closed = true;
        // The final zero chunk with an empty trailer section must go out before the timeout is
        // detached and the state changes.
        stream.sink.writeUtf8("0\r\n\r\n");
        ForwardingTimeout timeout = this.timeout;
        Timeout delegate = timeout.delegate;
        timeout.delegate = Timeout.NONE;
        delegate.clearDeadline();
        delegate.clearTimeout();
        stream.state = 3;
    }
}
