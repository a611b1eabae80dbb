package app.theme;

/**
 * The array is public, so a write to any element changes it for every reader.
 */
public abstract class ThemeAttrs {
   // Theme attribute resource ids
   public static final int[] attrIds = new int[]{2130968777, 2130968778, 2130968779, 2130968780};
}
