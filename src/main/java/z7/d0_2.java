/*
 * Immutable Closeable built from a c0_2 builder, copying each builder field and wrapping the
 * builder's headers in a new o_2; toString prints it as a Response with protocol, code, message
 * and url, close closes the body, and d looks a name up in that o_2.
 */
package z7;

import java.io.Closeable;

public final class d0_2 implements Closeable{

    public final y_2 c;
    public final v_2 d;
    public final int f;
    public final String g;
    public final n_2 i;
    public final o_2 j;
    public final g0_2 n;
    public final d0_2 o;
    public final d0_2 p;
    public final d0_2 q;
    public final long r;
    public final long s;
    public final c8.d_2 t;

    public d0_2(c0_2 builder){
        this.c = builder.a;
        this.d = builder.b;
        this.f = builder.c;
        this.g = builder.d;
        this.i = builder.e;
        v0.d_2 headers = builder.f;
        // getClass throws NullPointerException when the builder has no headers, before o_2 is
        // built.
        headers.getClass();
        this.j = new o_2(headers);
        this.n = builder.g;
        this.o = builder.h;
        this.p = builder.i;
        this.q = builder.j;
        this.r = builder.k;
        this.s = builder.l;
        this.t = builder.m;
    }

    @Override
    public final String toString(){
        return "Response{protocol="+this.d+", code="+this.f+", message="+this.g +", url="+this.c.a+"}";
    }

    @Override
    public final void close(){
        g0_2 body = this.n;
        if(body == null){
            // Closing one that has no body throws instead of doing nothing.
            throw new IllegalStateException("response is not eligible for a body and must not be closed");
        }
        body.close();
    }

    public final String d(String name){
        String val = this.j.c(name);
        // The value from j.c is returned as is, so an absent name yields null.
        return val == null ? null:val;
    }
}
