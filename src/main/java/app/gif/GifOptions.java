/*
 * Declares two GIF options with defaults: a decode format that prefers ARGB_8888, and a
 * disable-animation flag that defaults to false.
 */
package app.gif;

import app.imagecodec.DecodeFormat;
import app.imagecodec.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT = Option.of(DecodeFormat.PREFER_ARGB_8888, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option DISABLE_ANIMATION = Option.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
