/*
 * Contract for reading an image type from a header buffer or stream, and for reading orientation
 * from a stream using a pooled byte array.
 */
package app.imagecodec;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import app.pool.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Parses the type of an image from image headers.
 */
public interface ImageTypeParser {
  ImageHeaderParser$ImageType getTypeFromBuffer(ByteBuffer byteBuffer) throws IOException;

  ImageHeaderParser$ImageType getTypeFromStream(InputStream inputStream) throws IOException;

  int getOrientation(InputStream inputStream, ArrayPool byteArrayPool) throws IOException;
}
