/*
 * Holds one shared static array of integer attribute ids; the abstract class declares nothing else
 * and cannot be instantiated itself.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] attributeIds = {2130968885, 2130968951, 2130968961, 2130968962,
            2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969440, 2130969483, 2130969484, 2130969485, 2130969486, 2130969487,
            2130969488, 2130969489, 2130969490, 2130969506};
}
