/*
 * Decodes an incoming object into a DataModel, choosing the wrapper by the type code fixed at
 * construction: bitmaps and files go into a ResourceDataFetcher, and drawables go into a
 * DrawableResourceAdapter. Both decode and handles ignore the requested width, height and options.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.drawable.DrawableResourceAdapter;
import app.imagecodec.Options;
import app.imagecodec.ResourceDecoder;
import app.resource.DataModel;

import java.io.File;

public final class ImageModelLoader implements ResourceDecoder {
    // 0 decodes a Bitmap, 1 a Drawable, anything else a File
    public final int type;

    @Override
    public final DataModel decode(Object obj, int i, int i2, Options options) {
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                ResourceDataFetcher resourceDataFetcher = new ResourceDataFetcher(bitmap);
                return resourceDataFetcher;
            case 1:
                Drawable drawable = (Drawable) obj;
                // A null drawable yields null instead of a wrapper. The bitmap and file branches
                // have no such check and wrap whatever they are given.
                if (drawable != null) {
                    return new DrawableResourceAdapter(drawable, 0);
                }
                return null;
            default:
                File file = (File) obj;
                ResourceDataFetcher resourceDataFetcher2 = new ResourceDataFetcher(file);
                return resourceDataFetcher2;
        }
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Each branch casts the object to the expected class, so an object of another class throws
        // ClassCastException; otherwise every branch answers true.
        switch (this.type) {
            case 0:
                Bitmap bitmap = (Bitmap) obj;
                return true;
            case 1:
                Drawable drawable = (Drawable) obj;
                return true;
            default:
                File file = (File) obj;
                return true;
        }
    }

    public ImageModelLoader(int i) {
        this.type = i;
    }
}
