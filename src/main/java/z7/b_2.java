/*
 * Interface whose only member is the shared constant a, a w1.o_2 built with 14.
 */
package z7;

public interface b_2{
    w1.o_2 a = new w1.o_2(14);
}
