/*
 * Holds a byte array with a count and a zero offset; a() returns the count as a long, b() returns
 * the always-null a, and c() passes offset, count and array to the sink's X.
 */
package z7;

public final class a0_2 extends b0_2{

    public final r_2 a;
    public final int b;
    public final byte[] c;
    public final int d;

    public a0_2(int count, byte[] bytes){
        this.a = null;
        this.b = count;
        this.c = bytes;
        this.d = 0;
    }

    @Override
    public final long a(){
        return (long)this.b;
    }

    @Override
    public final r_2 b(){
        return this.a;
    }

    @Override
    public final void c(j8.g_2 sink){
        sink.X(this.d, this.b, this.c);
    }
}
