/*
 * Two constant int arrays, indicatorAttrs with one entry and layoutAttrs with four, kept as static
 * fields.
 */
package app.ui.attrs;

public abstract class AttrIds {
    public static final int[] indicatorAttrs = new int[]{
        2130968892
    };

    public static final int[] layoutAttrs = new int[]{
        2130969278,
        2130969279,
        2130969280,
        2130969509
    };
}
