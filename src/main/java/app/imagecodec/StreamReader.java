package app.imagecodec;

import app.image.DataReader;
import app.image.EndOfStreamException;

import java.io.IOException;
import java.io.InputStream;

/**
 * A helper class that reads primitives using big endian byte ordering from an {@link
 * java.io.InputStream}.
 */
public final class StreamReader implements DataReader {
  public final InputStream stream;

  public StreamReader(InputStream stream) {
      this.stream = stream;
  }

  /**
   * Returns {@code 2} bytes as a single, big endian short.
   *
   * <p>{@code byte[] = { 0xFF, 0x01} -> 0xFF01}
   */
  @Override
  public final int readUnsignedShort() throws IOException {
    // Java evaluates operands left to right, so the first byte becomes the high byte: 0x12 then
    // 0x34 give 0x1234. Throws EndOfStreamException if either byte is missing.
    return readByte() << 8 | readByte();
  }

  /**
   * Loops because one read may return fewer bytes than asked. Returns less than byteCount only
   * when the stream ends first, and throws if it ends before any byte. A byteCount of 0 returns 0.
   */
  public final int readBytes(byte[] buffer, int byteCount) throws IOException {
    int read = 0;
    int bytesRead = 0;
    while (read < byteCount
        && (bytesRead = stream.read(buffer, read, byteCount - read)) != -1) {
      read += bytesRead;
    }

    if (read == 0 && bytesRead == -1) {
      throw new EndOfStreamException();
    }

    return read;
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    // A negative count skips nothing.
    if (byteCount < 0) {
      return 0;
    }
    long toSkip = byteCount;
    while (toSkip > 0) {
      long skipped = stream.skip(toSkip);
      if (skipped > 0) {
        toSkip -= skipped;
      } else {
        // Skip has no specific contract as to what happens when you reach the end of
        // the stream. To differentiate between temporarily not having more data and
        // having finished the stream, we read a single byte when we fail to skip any
        // amount of data.
        int testEofByte = stream.read();
        if (testEofByte == -1) {
          break;
        } else {
          toSkip--;
        }
      }
    }
    // Less than byteCount only when the stream ended first.
    return byteCount - toSkip;
  }

  @Override
  public final short readByte() throws IOException {
    int b = stream.read();
    if (b == -1) {
      throw new EndOfStreamException();
    }
    // Value is always 0 to 255, never sign-extended.
    return (short) b;
  }
}
