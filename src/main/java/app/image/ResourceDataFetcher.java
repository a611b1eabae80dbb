/*
 * Wraps a single bitmap, byte array or file in a DataModel and records which one in a type code
 * set by the constructor that was called. getDataClass, get and getSize each switch on that code,
 * and cancel does nothing.
 */
package app.image;

import android.graphics.Bitmap;

import app.bitmaps.BitmapSizes;
import app.resource.DataModel;

import prisavio.AppUtils;

import java.io.File;

public final class ResourceDataFetcher implements DataModel {
    // 0 wraps a Bitmap, 1 a byte array, 2 a File
    public final int type;
    public final Object data;

    @Override
    public final Class getDataClass() {
        switch (this.type) {
            case 0:
                return Bitmap.class;
            case 1:
                return byte[].class;
            // For files this is the runtime class of the stored object.
            default:
                return this.data.getClass();
        }
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return (Bitmap) this.data;
            case 1:
                return (byte[]) this.data;
            default:
                return this.data;
        }
    }

    @Override
    public final int getSize() {
        // Bitmaps report BitmapSizes.getByteSize and byte arrays their length, so a 1024-byte
        // array gives 1024; files report a fixed 1 whatever their length.
        switch (this.type) {
            case 0:
                return BitmapSizes.getByteSize((Bitmap) this.data);
            case 1:
                return ((byte[]) this.data).length;
            default:
                return 1;
        }
    }

    public ResourceDataFetcher(Bitmap bitmap) {
        this.type = 0;
        this.data = bitmap;
    }

    public ResourceDataFetcher(byte[] bArr) {
        this.type = 1;
        AppUtils.checkNotNull(bArr);
        this.data = bArr;
    }

    public ResourceDataFetcher(File file) {
        this.type = 2;
        AppUtils.checkNotNull(file);
        this.data = file;
    }
}
