/*
 * Plays a GIF one frame at a time. loadNextFrame asks the request builder for the decoder's next
 * frame, due after the current frame's delay. onFrameReady then makes that frame current, updates
 * each registered drawable, sends the replaced frame to the handler with message code 2, and loads
 * the next one. The flags isRunning, isLoadingFrame and isCleared control this cycle. At most one
 * load runs at a time, a frame that arrives while stopped waits in pendingFrame, and a frame that
 * arrives after clearing goes straight to the handler. The constructor's placeholder bitmap is
 * returned to the bitmap pool when the first real frame is shown.
 */
package app.gif;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.engine.CacheStrategies;
import app.gifdecoder.GifDecoder;
import app.gifdecoder.GifDecoderState;
import app.gifdecoder.GifFrame;
import app.imagecodec.ResourceTransformer;
import app.pool.BitmapPool;
import app.ui.cards.MemberServiceCardAdapter;
import app.signature.RandomKey;
import app.transform.FrameTransformation;
import app.util.BitmapSizer;
import app.util.TaskExecutors;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import prisavio.AppUtils;

import java.util.ArrayList;

public final class GifFrameLoader {
    public final BitmapPool bitmapPool;
    /**
     * Drawables told about each new frame; every entry is cast to FrameListener and then
     * GifDrawable.
     */
    public final ArrayList callbacks;
    /**
     * The frame now on screen; when it is replaced, it is sent to the handler with code 2.
     */
    public Request currentFrame;
    public final GifDecoder gifDecoder;
    public final Handler frameHandler;
    /**
     * Placeholder bitmap set by setFrameTransform, kept until a real frame replaces it.
     */
    public Bitmap firstFrame;
    public int frameHeight;
    public int frameSize;
    public int frameWidth;
    public boolean isCleared;
    /**
     * True while a frame request is running, so loadNextFrame will not start a second one.
     */
    public boolean isLoadingFrame;
    public boolean isRunning;
    public Request nextFrame;
    /**
     * A frame that arrived while playback was stopped, held until the next loadNextFrame.
     */
    public Request pendingFrame;
    public final RequestManager requestManager;
    public RequestBuilder requestBuilder;

    /**
     * Configures the builder with an i by i2 override size, the default disk cache strategy, the
     * memory cache skipped and animation off. The handler runs on the main looper.
     * setFrameTransform runs last, so its transform is added on top of these options.
     */
    public GifFrameLoader(Glide glide, GifDecoderState gifDecoderState, int i, int i2, FrameTransformation frameTransformation, Bitmap bitmap2) {
        BitmapPool bitmapPool = glide.c;
        ContextWrapper contextWrap = glide.f;
        Context baseContext = contextWrap.getBaseContext();
        RequestManager reqManager = Glide.c(baseContext).b(baseContext);
        Context gifBaseContext = contextWrap.getBaseContext();
        RequestBuilder gifCreateBuilder = Glide.c(gifBaseContext).b(gifBaseContext).i();
        MemberServiceCardAdapter requestOptions = (MemberServiceCardAdapter) ((MemberServiceCardAdapter) ((MemberServiceCardAdapter) new MemberServiceCardAdapter().diskCacheStrategy(CacheStrategies.DEFAULT)).skipMemoryCache()).dontAnimate();
        RequestBuilder apply = gifCreateBuilder.z_4(requestOptions.override(i, i2));
        ArrayList arrayList = new ArrayList();
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this));
        this.requestManager = reqManager;
        this.bitmapPool = bitmapPool;
        this.frameHandler = handler;
        this.requestBuilder = apply;
        this.callbacks = arrayList;
        this.gifDecoder = gifDecoderState;
        setFrameTransform(frameTransformation, bitmap2);
    }

    public final void loadNextFrame() {
        // Returns early when stopped or when a load is already running, so at most one frame
        // request exists at a time.
        if (!this.isRunning || this.isLoadingFrame) return;
        Request request = this.pendingFrame;
        // A frame held while stopped is delivered before any new decode begins.
        if (request != null) {
            this.pendingFrame = null;
            onFrameReady(request);
        } else {
            this.isLoadingFrame = true;
            GifDecoder gifDecoder = this.gifDecoder;
            GifDecoderState gifDecoderState = (GifDecoderState) gifDecoder;
            // Gives a delay of 0 when there are no frames or no frame has been shown yet (index
            // below zero), -1 when the index is out of range, and otherwise the current frame's
            // delay. For example, index 2 with a delay of 100 makes the next frame due 100 ms from
            // now.
            long uptimeMillis = gifDecoderState.header.frameCount <= 0 || gifDecoderState.currentFrameIndex < 0 ? 0L : (gifDecoderState.currentFrameIndex < 0 || gifDecoderState.currentFrameIndex >= gifDecoderState.header.frameCount) ? -1 : ((GifFrame) gifDecoderState.header.frames.get(gifDecoderState.currentFrameIndex)).delay;
            long uptimeMillis2 = SystemClock.uptimeMillis() + uptimeMillis;
            // Moves to the next index and wraps around; with 5 frames, index 4 becomes 0.
            gifDecoderState.currentFrameIndex = (gifDecoderState.currentFrameIndex + 1) % gifDecoderState.header.frameCount;
            this.nextFrame = new Request(this.frameHandler, gifDecoderState.currentFrameIndex, uptimeMillis2);
            RequestBuilder requestBuilder = this.requestBuilder;
            // A new random key for every request gives each frame load its own signature, distinct
            // from the previous frame's.
            RandomKey RandomKey = new RandomKey(Math.random());
            RequestBuilder frameRequest = requestBuilder.z_4((MemberServiceCardAdapter) new MemberServiceCardAdapter().signature(RandomKey)).D(gifDecoder);
            frameRequest.C(this.nextFrame, frameRequest, TaskExecutors.defaultExecutor);
        }
    }

    public final void onFrameReady(Request frame) {
        // Cleared first so that the loadNextFrame call at the end can start the next request.
        this.isLoadingFrame = false;
        boolean z = this.isCleared;
        Handler handler = this.frameHandler;
        // After clearing, a frame is never shown; it goes straight to the handler.
        if (z) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        boolean z2 = this.isRunning;
        // When stopped, the frame is kept for the next loadNextFrame instead of being shown.
        if (!z2) {
            this.pendingFrame = frame;
            return;
        }
        // A frame without a resource is not shown, but the chain still moves on to the next load.
        if (frame.resource != null) {
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.put(bitmap);
                this.firstFrame = null;
            }
            Request request = this.currentFrame;
            this.currentFrame = frame;
            ArrayList arrayList = this.callbacks;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                GifDrawable gifDrawable = (GifDrawable) ((FrameListener) arrayList.get(i));
                // Walk up to the outermost drawable callback
                Drawable.Callback callback = gifDrawable.getCallback();
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                // A drawable with no callback at the top of its chain is no longer attached
                // anywhere, so its playback is stopped.
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifDrawableState gifDrawableState = gifDrawable.state;
                    Request shownFrame = gifDrawableState.frameLoader.currentFrame;
                    // Adds one loop each time the last frame is on screen; with 10 frames, index 9
                    // adds one.
                    if ((shownFrame != null ? shownFrame.index : -1) == ((GifDecoderState) gifDrawableState.frameLoader.gifDecoder).header.frameCount - 1) {
                        gifDrawable.loopCount++;
                    }
                    int i2 = gifDrawable.maxLoops;
                    // A maxLoops of -1 means no limit. Otherwise, with maxLoops 3, playback stops
                    // when the third loop is counted.
                    if (i2 != -1 && gifDrawable.loopCount >= i2) {
                        gifDrawable.stop();
                    }
                }
            }
            // The very first frame has no earlier frame, so nothing is sent for it.
            if (request != null) {
                handler.obtainMessage(2, request).sendToTarget();
            }
        }
        // Starts the next frame right away; loadNextFrame returns early if playback is stopped.
        loadNextFrame();
    }

    /**
     * Adds the transform to the request builder and makes the bitmap the placeholder first frame.
     * Its size and dimensions are recorded from the bitmap.
     */
    public final void setFrameTransform(ResourceTransformer resourceTransformer, Bitmap bitmap) {
        AppUtils.checkNotNull(resourceTransformer);
        AppUtils.checkNotNull(bitmap);
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.z_4(new MemberServiceCardAdapter().transform(resourceTransformer, true));
        this.frameSize = BitmapSizer.sizeOf(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
