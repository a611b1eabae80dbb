/*
 * Extends c_2 and overrides its chainable methods so each result comes back typed as ImageOptions,
 * letting callers keep chaining without a cast. Most overrides delegate to the superclass method
 * of the same name and cast its return value, which throws ClassCastException if that method hands
 * back an object of another class. ImageRequestManager uses this type to wrap options of other
 * types through a.
 */
package app.image2;

import app.imagecodec.i_2;
import f2.o_2;
import app.image.k_2;
import app.ui.cards.a_2;
import app.ui.cards.c_2;
import v2.b_2;

public final class ImageOptions extends c_2 {

    @Override
    public final a_2 b() {
        return (ImageOptions) super.b();
    }

    @Override
    public final a_2 c_4() {
        return (ImageOptions) super.c_4();
    }

    /**
     * clone does not call Object.clone; it goes through super.c_4, the same path c_4 uses, so both
     * produce their result the same way.
     */
    @Override
    public final Object clone() {
        return (ImageOptions) super.c_4();
    }

    @Override
    public final a_2 f(Class cls) {
        return (ImageOptions) super.f(cls);
    }

    @Override
    public final a_2 g(o_2 scale) {
        return (ImageOptions) super.g(scale);
    }

    @Override
    public final a_2 h(k_2 transformation) {
        return (ImageOptions) super.h(transformation);
    }

    @Override
    public final a_2 i() {
        return (ImageOptions) super.i();
    }

    /**
     * Unlike the other overrides, k sets field A itself and returns this same instance, so no
     * superclass logic runs and no new object is made.
     */
    @Override
    public final a_2 k() {
        this.A = true;
        return this;
    }

    @Override
    public final a_2 l() {
        return (ImageOptions) super.l();
    }

    @Override
    public final a_2 m() {
        return (ImageOptions) super.m();
    }

    @Override
    public final a_2 n() {
        return (ImageOptions) super.n();
    }

    @Override
    public final a_2 p(int i, int i2) {
        return (ImageOptions) super.p(i, i2);
    }

    @Override
    public final a_2 q() {
        return (ImageOptions) super.q();
    }

    @Override
    public final a_2 s(i_2 option, k_2 transformation) {
        return (ImageOptions) super.s(option, transformation);
    }

    @Override
    public final a_2 t(b_2 key) {
        return (ImageOptions) super.t(key);
    }

    @Override
    public final a_2 u() {
        return (ImageOptions) super.u();
    }

    @Override
    public final a_2 x() {
        return (ImageOptions) super.x();
    }

    @Override
    public final ImageOptions a(a_2 options) {
        return (ImageOptions) super.a(options);
    }
}
