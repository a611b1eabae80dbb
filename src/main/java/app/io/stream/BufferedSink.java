/*
 * Sink contract that is also an NIO WritableByteChannel. It exposes its Buffer and offers writes
 * of bytes, byte ranges, ByteStrings, UTF-8 text and numbers, each returning a BufferedSink so
 * calls can be chained. flush narrows its declared exception to InterruptedIOException.
 */
package app.io.stream;

import java.io.InterruptedIOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
    Buffer buffer();

    BufferedSink write(byte[] source);

    BufferedSink writeBytesRange(int offset, int byteCount, byte[] source);

    BufferedSink emitCompleteSegments(long offset);

    @Override
    void flush() throws InterruptedIOException;

    BufferedSink write3(ByteString byteString);

    BufferedSink writeUtf8(String string);

    BufferedSink writeByte(int position);

    BufferedSink writeShort(int number);

    BufferedSink writeInt(int number);

    BufferedSink writeDecimalLong(long number);
}
