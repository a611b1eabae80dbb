package enums;

/**
 * The status values of a Resource stand for enum constants: value v is the constant with ordinal
 * v - 1, and 0 stands for null. The switch maps size their tables with values(n) and index them
 * with ordinal(v).
 */
public final class OrdinalArrays {
    private OrdinalArrays() {
    }

    /** The n values of the enum, 1..n. */
    public static int[] values(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int[] createArray(int n) { return values(n); }
    public static int[] create(int n) { return values(n); }
    public static int[] createIntArray(int n) { return values(n); }
    public static int[] createOrdinalArray(int n) { return values(n); }
    public static int[] ofSize(int n) { return values(n); }

    /** The ordinal of value v; 0 (null) throws as a null enum would. */
    public static int ordinal(int v) {
        if (v == 0) {
            throw null;
        }
        return v - 1;
    }

    public static int ordinalOf(int v) { return ordinal(v); }
    public static int indexOf(int v) { return ordinal(v); }
    public static int toOrdinal(int v) { return ordinal(v); }

    public static StringBuilder stringBuilderOf(String s) {
        return new StringBuilder(s);
    }
}
