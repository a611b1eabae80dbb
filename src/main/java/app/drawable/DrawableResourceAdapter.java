/*
 * Adapts a Drawable as a resource in two modes chosen by the type field: 0 treats it as an
 * ordinary drawable, any other value as a GifDrawable whose frame loader and decoder are reached
 * through its state. Size, class and recycling branch on that mode. In GIF mode recycle nulls the
 * decoder fields that getSize reads, so size must be taken before recycling.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

import app.pool.ArrayPool;
import app.pool.BitmapPool;

import app.gif.GifDrawable;
import app.gif.GifFrameLoader;
import app.gif.Request;

import app.decoder.GifDecoderState;

import prisavio.ActionBarBinding;

/**
 * Resource wrapping a {@link Drawable}.
 */
public final class DrawableResourceAdapter extends DrawableResource {

    /**
     * A non-zero type must be paired with a GifDrawable, since the GIF branches cast the drawable
     * without checking.
     */
    public final int type;

    public DrawableResourceAdapter(Drawable drawable, int type) {
        super(drawable);
        this.type = type;
    }

    @Override
    public Class getResourceClass() {
        switch (type) {
            case 0:
                return drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public int getSize() {
        switch (type) {
            // Worked example: a 100 by 50 drawable gives 20000 bytes; a drawable with no intrinsic
            // size reports -1 per side, giving 4, and any negative product is raised to the floor
            // of 1.
            case 0:
                // 4 bytes per pixels * num_pixels = bytes
                return Math.max(
                        1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
            default:
                // Encoded data, decoder buffers and the first frame
                GifFrameLoader frameLoader = ((GifDrawable) drawable).state.frameLoader;
                GifDecoderState decoder = (GifDecoderState) frameLoader.gifDecoder;
                // Pixel buffer bytes count once and scratch ints four bytes each; for 10000 raw
                // bytes, a 400-byte pixel buffer and 400 scratch ints the sum is 10000 + 400 +
                // 1600 plus the first frame size.
                return decoder.rawData.limit() + decoder.pixelBuffer.length
                        + decoder.scratchPixels.length * 4 + frameLoader.firstFrameSize;
        }
    }

    @Override
    public void recycle() {
        switch (type) {
            case 0:
                break;
            default:
                // Stops the GIF and releases its frames, pending loads and decoder buffers
                GifDrawable gifDrawable = (GifDrawable) drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                GifFrameLoader frameLoader = gifDrawable.state.frameLoader;
                frameLoader.callbacks.clear();
                Bitmap firstFrame = frameLoader.firstFrame;
                if (firstFrame != null) {
                    // The first frame goes back to the bitmap pool and the field is nulled, so a
                    // second recycle cannot return it twice.
                    frameLoader.bitmapPool.put(firstFrame);
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                Request current = frameLoader.current;
                RequestManager requestManager = frameLoader.requestManager;
                if (current != null) {
                    // Each of the current, next and pending requests is cleared through the
                    // request manager and then nulled; a null slot is skipped.
                    requestManager.clear(current);
                    frameLoader.current = null;
                }
                Request next = frameLoader.next;
                if (next != null) {
                    requestManager.clear(next);
                    frameLoader.next = null;
                }
                Request pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.clear(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                GifDecoderState decoder = (GifDecoderState) frameLoader.gifDecoder;
                decoder.header = null;
                byte[] pixelBuffer = decoder.pixelBuffer;
                ActionBarBinding bitmapProvider = decoder.bitmapProvider;
                // Decoder arrays go back to the provider's array pool only when one exists;
                // without a pool they are left unreturned.
                if (pixelBuffer != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixelBuffer);
                    }
                }
                int[] scratchPixels = decoder.scratchPixels;
                if (scratchPixels != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(scratchPixels);
                    }
                }
                Bitmap previousImage = decoder.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) bitmapProvider.bitmapPool).put(previousImage);
                }
                decoder.previousImage = null;
                decoder.rawData = null;
                decoder.transparency = null;
                byte[] block = decoder.block;
                if (block != null) {
                    ArrayPool arrayPool = (ArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                frameLoader.cleared = true;
                break;
        }
    }

    @Override
    public void prepareToDraw() {
        switch (type) {

            // Type 1 prepares the GIF's first frame and requires that frame to be present.
            case 1:
                ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                break;
            // Every other type, including values other than 0 and 1, inspects the drawable itself:
            // bitmaps and GIF first frames are prepared, and any other drawable is left alone.
            default:

                Bitmap bitmap;
                if (drawable instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable).getBitmap();
                } else if (drawable instanceof GifDrawable) {
                    bitmap = ((GifDrawable) drawable).state.frameLoader.firstFrame;
                } else {
                    return;
                }
                bitmap.prepareToDraw();
                break;
        }
    }
}
