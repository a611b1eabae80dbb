package in.elrerel.quarinix;

/**
 * Variable ids of the data-binding layouts (written by hand, as the build tool would generate them).
 */
public class BR {
    public static final int _all = 0;
    public static final int memberCard = 1;
    public static final int model = 2;
    public static final int presenter = 3;
    public static final int reminderModel = 4;
}
