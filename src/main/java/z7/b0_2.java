/*
 * Abstract base whose subclasses supply a long from a(), an r_2 from b(), and c() on a sink.
 */
package z7;

public abstract class b0_2{

    public abstract long a();

    public abstract r_2 b();

    public abstract void c(j8.g_2 sink);
}
