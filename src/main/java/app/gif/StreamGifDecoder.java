/*
 * Decodes a GIF from an InputStream. It reads the whole stream into memory and passes the bytes,
 * wrapped as a ByteBuffer, to the byte-buffer GIF decoder along with the requested size and
 * options. handles accepts a stream only when animation is not disabled and the header type found
 * from the stream is GIF.
 */
package app.gif;

import android.util.Log;

import app.engine.DataModel;
import app.imagecodec.Options;
import app.imagecodec.ResourceDecoder;
import app.pool.ArrayPool;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import prisavio.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ArrayPool bitmapPool;
    /**
     * Receives the buffered bytes; decode does no parsing of its own.
     */
    public final ResourceDecoder byteBufferDecoder;
    public final List decoders;

    public StreamGifDecoder(ArrayList arrayList, ByteBufferGifDecoder byteBufferGifDecoder, ArrayPool arrayPool) {
        this.decoders = arrayList;
        this.byteBufferDecoder = byteBufferGifDecoder;
        this.bitmapPool = arrayPool;
    }

    @Override
    public final DataModel decode(Object obj, int i, int i2, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] bArr = null;
        try {
            // Reads 16 KiB at a time until read returns -1, so a stream of any length is read in
            // full into memory.
            byte[] bArr2 = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr2);
                if (read == -1) break;
                byteArrayOutputStream.write(bArr2, 0, read);
            }
            byteArrayOutputStream.flush();
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        if (bArr == null) return null;
        return this.byteBufferDecoder.decode(ByteBuffer.wrap(bArr), i, i2, options);
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        InputStream inputStream = (InputStream) obj;
        // When animation is disabled, this decoder declines the stream without reading its header.
        if (((Boolean) options.getOptionValue(GifOptions.DISABLE_ANIMATION)).booleanValue()) {
            return false;
        }
        return AppUtils.getImageType(this.bitmapPool, inputStream, this.decoders) == ImageHeaderParser$ImageType.GIF;
    }
}
