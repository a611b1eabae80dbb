/*
 * Adapts a BufferedSource to java.io.InputStream in one of two ways, chosen by mode. Mode 0 reads
 * straight from a Buffer, returns -1 once it is empty and never refills it. Any other mode reads
 * from a RealBufferedSource: it checks that the source is open, refills the buffer with one read
 * of up to 8192 bytes whenever it is empty, then serves bytes from that buffer.
 */
package app.io.stream;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final int mode;
    public final BufferedSource source;

    public BufferInputStream(BufferedSource bufferedSource, int mode) {
        super();
        this.mode = mode;
        source = bufferedSource;
    }

    @Override
    public int read() throws IOException {
        switch (mode) {
            case 0:
                Buffer buffer = (Buffer) source;
                // The mask turns the signed byte into 0 to 255, so byte -1 becomes 255 and -1
                // stays free to signal end of stream.
                return (buffer.size > 0L) ? (buffer.readByte() & 0xff) : -1;
            default:
                RealBufferedSource realSource = (RealBufferedSource) source;
                if (realSource.closed) throw new IOException("closed");
                Buffer buffer2 = realSource.buffer;
                // A refill is tried only when the buffer is empty. -1 comes back only if that
                // refill also reports end of stream; otherwise the byte comes from the refilled
                // buffer.
                return ((realSource.buffer.size == 0L) && (realSource.source.read2(buffer2, 8192L) == -1L)) ? -1 : (buffer2.readByte() & 255);
        }
    }

    @Override
    public int read(byte[] data, int offset, int byteCount) throws IOException {
        switch (mode) {
            case 0:
                return ((Buffer) source).read(data, offset, byteCount);
            default:
                RealBufferedSource realSource = (RealBufferedSource) source;
                if (realSource.closed) throw new IOException("closed");
                // Bounds are checked before any refill, so a bad offset or count fails without
                // pulling bytes from the underlying source.
                Util.checkBounds(data.length, (long) offset, (long) byteCount);
                Buffer buffer = realSource.buffer;
                // At most one refill happens per call, so a read can return fewer than byteCount
                // bytes even before end of stream.
                return ((realSource.buffer.size == 0L) && (realSource.source.read2(buffer, 8192L) == -1L)) ? -1 : buffer.read(data, offset, byteCount);
        }
    }

    @Override
    public int available() throws IOException {
        switch (mode) {
            case 0:
                // Reports only bytes already buffered, clamped so a size above Integer.MAX_VALUE
                // still fits in an int.
                return (int) Math.min(((Buffer) source).size, Integer.MAX_VALUE);
            default:
                RealBufferedSource realSource = (RealBufferedSource) source;
                if (realSource.closed) {
                    throw new IOException("closed");
                }
                // No read is issued here, so bytes still waiting in the underlying source are not
                // counted.
                return (int) Math.min(realSource.buffer.size, Integer.MAX_VALUE);
        }
    }

    @Override
    public void close() throws IOException {
        switch (mode) {
            case 0:
                // Closing in mode 0 does nothing, so the Buffer stays readable.
                return;
            default:
                ((RealBufferedSource) source).close();
        }
    }

    @Override
    public String toString() {
        switch (mode) {
            case 0:
                return ((Buffer) source) + ".inputStream()";
            default:
                return ((RealBufferedSource) source) + ".inputStream()";
        }
    }
}
