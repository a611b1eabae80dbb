/*
 * Reads an HTTP/1 response body that has no declared length, so the end of the underlying input is
 * the end of the body. Reaching that end, or closing first, finishes the stream.
 */
package app.http.http1;

import app.io.stream.Buffer;

/**
 * An HTTP message body terminated by the end of the underlying stream.
 */
public final class UnknownLengthSource extends AbstractStreamSource {
    public boolean endOfInput;

    public UnknownLengthSource(Http1Stream stream) {
        super(stream);
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (endOfInput) return -1;

        long read = super.read(sink, byteCount);
        // Here end of input is the normal end of the body, not an error, so the stream is finished
        // and -1 returned.
        if (read == -1) {
            endOfInput = true;
            finishStream();
            return -1;
        }
        return read;
    }

    @Override
    public final void close() {
        if (closed) return;

        // Closing before the end finishes the stream without draining it or marking the allocation
        // failed.
        if (!endOfInput) finishStream();
        closed = true;
    }
}
