/*
 * Reads an HTTP/1 chunked response body by alternating between parsing a chunk-size line and
 * copying at most that many bytes through the base class read. A zero-size chunk ends the body:
 * trailer headers are read and handed to the client's cookie jar, then the stream is finished. A
 * missing or malformed size line or an early end of input fails the stream allocation and raises a
 * ProtocolException.
 */
package app.http.http1;

import http.HttpHeaders;
import internal.Util;
import app.net.Headers;
import net.Url;
import app.io.stream.Buffer;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.concurrent.TimeUnit;

/**
 * An HTTP body with alternating chunk sizes and chunk bodies.
 */
public final class ChunkedSource extends AbstractStreamSource {

    /**
     * Passed with the trailer headers to receiveHeaders together with the client's cookie jar.
     */
    public final Url trailers;
    public final Http1Stream stream;

    /**
     * -1 means no chunk header has been read yet; 0 means the current chunk is used up and its
     * trailing CRLF is still unread.
     */
    public long bytesRemaining = -1L;
    public boolean hasMoreChunks = true;

    public ChunkedSource(Http1Stream stream, Url trailers) {
        super(stream);
        this.stream = stream;
        this.trailers = trailers;
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (closed) throw new IllegalStateException("closed");
        if (!hasMoreChunks) return -1;

        // A new size line is needed both at the start of the body and after each chunk has been
        // fully read.
        if (bytesRemaining == 0 || bytesRemaining == -1L) {
            if (bytesRemaining != -1L) {
                // Consume the line ending of the previous chunk
                stream.source.readUtf8LineStrict();
            }
            try {
                // For a line such as "1a;x=y", this reads 26 and leaves ";x=y" as the extensions;
                // anything after the size that does not start with ";" is rejected.
                bytesRemaining = stream.source.readHexadecimalUnsignedLong();
                String extensions = stream.source.readUtf8LineStrict().trim();
                if (bytesRemaining < 0 || !extensions.isEmpty() && !extensions.startsWith(";")) {
                    throw sneakyThrow(new ProtocolException("expected chunk size and optional extensions"
                            + " but was \"" + bytesRemaining + extensions + "\""));
                }
            }
            catch (NumberFormatException e) {
                // A size line that is not hexadecimal surfaces as a ProtocolException instead of a
                // NumberFormatException.
                throw sneakyThrow(new ProtocolException(e.getMessage()));
            }

            // The zero-size last chunk is followed by trailer headers, which must be read before
            // the stream can be finished.
            if (bytesRemaining == 0L) {
                hasMoreChunks = false;
                Headers trailers = stream.readHeaders();
                HttpHeaders.receiveHeaders(stream.client.cookieJar, this.trailers, trailers);
                finishStream();
            }
            if (!hasMoreChunks) return -1;
        }

        // The request is capped at the bytes left in this chunk; asking for 8192 when 26 remain
        // reads at most 26.
        long read = super.read(sink, Math.min(byteCount, bytesRemaining));
        // Input ending in the middle of a chunk is a protocol error, so the allocation is failed
        // before the stream is finished.
        if (read == -1) {
            stream.streamAllocation.streamFailed();
            ProtocolException e = new ProtocolException("unexpected end of stream");
            finishStream();
            throw sneakyThrow(e);
        }
        bytesRemaining -= read;
        return read;
    }

    @Override
    public final void close() {
        if (closed) return;
        if (hasMoreChunks) {
            boolean skipped = false;
            try {
                // Closing before the last chunk tries to drain the rest of the body for up to 100
                // ms; an IOException while draining counts as not drained.
                skipped = Util.skipAll(this, 100, TimeUnit.MILLISECONDS);
            } catch (Exception e) {
                if (!(e instanceof IOException)) throw e;
            }
            // If draining did not finish, the stream allocation is marked failed and the stream is
            // finished in its current state.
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
        // The generic cast is erased, so the checked exception passes through read without a
        // throws clause; the declared return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
