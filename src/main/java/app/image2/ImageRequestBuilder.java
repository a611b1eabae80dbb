/*
 * Subclass of Glide's RequestBuilder that keeps chained calls typed as ImageRequestBuilder: most
 * overrides delegate to the superclass and cast the result. ImageRequestManager.as creates the
 * instances, passing its own fields c and d, itself and the requested class. Two setters, D and
 * load, skip the superclass and write field M directly, and c_4, clone and a are routed to other
 * superclass methods (A_2 and z_4).
 */
package app.image2;

import android.content.Context;

import app.imagecodec.i_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import f2.o_2;
import app.image.k_2;
import app.ui.cards.a_2;
import v2.b_2;

public final class ImageRequestBuilder extends RequestBuilder {

    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    @Override
    public final RequestBuilder A_2() {
        return (ImageRequestBuilder) super.A_2();
    }

    /**
     * Empty override: calling y on this builder does nothing, so the superclass version never runs
     * for it.
     */
    @Override
    public final void y() {
    }

    @Override
    public final RequestBuilder z_4(a_2 options) {
        return (ImageRequestBuilder) super.z_4(options);
    }

    /**
     * D and load both write field M and set N to true, so the later call wins; for example D(sig)
     * followed by load("x") leaves M holding "x".
     */
    @Override
    public final RequestBuilder D(b2.a_2 signature) {
        this.M = signature;
        this.N = true;
        return this;
    }

    @Override
    public final RequestBuilder load(String str) {
        this.M = str;
        this.N = true;
        return this;
    }

    /**
     * Routed to super.A_2 rather than super.c_4, so c_4, clone and A_2 all get their result the
     * same way on this builder.
     */
    @Override
    public final a_2 c_4() {
        return (ImageRequestBuilder) super.A_2();
    }

    @Override
    public final Object clone() {
        return (ImageRequestBuilder) super.A_2();
    }

    @Override
    public final a_2 f(Class cls) {
        return (ImageRequestBuilder) super.f(cls);
    }

    @Override
    public final ImageRequestBuilder g(o_2 scale) {
        return (ImageRequestBuilder) super.g(scale);
    }

    @Override
    public final a_2 h(k_2 transformation) {
        return (ImageRequestBuilder) super.h(transformation);
    }

    @Override
    public final a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final a_2 n() {
        return (ImageRequestBuilder) super.n();
    }

    @Override
    public final a_2 p(int i, int i2) {
        return (ImageRequestBuilder) super.p(i, i2);
    }

    @Override
    public final a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final a_2 s(i_2 option, k_2 transformation) {
        return (ImageRequestBuilder) super.s(option, transformation);
    }

    @Override
    public final a_2 t(b_2 key) {
        return (ImageRequestBuilder) super.t(key);
    }

    @Override
    public final a_2 u() {
        return (ImageRequestBuilder) super.u();
    }

    @Override
    public final a_2 x() {
        return (ImageRequestBuilder) super.x();
    }

    /**
     * Delegates to super.z_4, so a(options) and z_4(options) behave the same on this builder.
     */
    @Override
    public final a_2 a(a_2 options) {
        return (ImageRequestBuilder) super.z_4(options);
    }

    @Override
    public final ImageRequestBuilder i() {
        return (ImageRequestBuilder) super.i();
    }
}
