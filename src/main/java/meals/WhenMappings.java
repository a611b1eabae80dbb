package meals;

import enums.OrdinalArrays;

// Maps enum ordinals to the cases of a switch.
public abstract class WhenMappings {
    /**
     * Indexed by enum ordinal; only ordinal 1 maps to case 1, every other ordinal maps to 0.
     */
    public static final int[] switchMapping;

    static {
        int[] mapping = new int[OrdinalArrays.values(5).length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        switchMapping = mapping;
    }
}
