/*
 * Source contract that is also an NIO ReadableByteChannel. It can test for exhaustion, read bytes,
 * numbers and UTF-8 text, skip or require a count of bytes, search and select among Options, and
 * expose the data as a Buffer or a BufferInputStream.
 */
package app.io.stream;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
    boolean exhausted();

    byte readByte();

    short readShort();

    int readInt();

    void skip(long byteCount);

    void require(long byteCount);

    String readUtf8Line() throws EOFException;

    String readUtf8(long byteCount) throws EOFException;

    long indexOf(Buffer bytes);

    Buffer buffer();

    BufferInputStream inputStream();

    Buffer buffer2();

    int select(Options options);

    long bufferedByteCount();

    ByteString peek(long byteCount);
}
