/*
 * Subclass of Glide's RequestManager whose as method builds ImageRequestBuilder instances, and
 * whose i, j and load overrides cast the superclass results to that type. Its o method turns any
 * options into ImageOptions before storing them in field r.
 */
package app.image2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import q2.e_2;
import q2.k_2;

import app.ui.cards.c_2;

public final class ImageRequestManager extends RequestManager {

    // Options of another type are first wrapped in ImageOptions before a copy is stored.
    @Override
    public final void o(c_2 options) {
        if (!(options instanceof ImageOptions)) {
            options = new ImageOptions().a(options);
        }
        // The assignment to r is made while holding this manager's monitor, so it does not
        // interleave with other code synchronized on the same manager.
        synchronized (this) {
            this.r = (c_2) ((c_2) options.c_4()).b();
        }
    }

    public ImageRequestManager(Glide glide, e_2 lifecycle, k_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class cls) {
        return new ImageRequestBuilder(this.c, this, cls, this.d);
    }

    @Override
    public final RequestBuilder i() {
        return (ImageRequestBuilder) super.i();
    }

    @Override
    public final RequestBuilder j() {
        return (ImageRequestBuilder) super.j();
    }

    @Override
    public final ImageRequestBuilder load(String str) {
        return (ImageRequestBuilder) super.load(str);
    }
}
