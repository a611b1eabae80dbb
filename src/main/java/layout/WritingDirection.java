package layout;

/**
 * Has exactly two values, so a check for one implies the other.
 */
public enum WritingDirection {
    /**
     * Left to right
     */
    LRT,
    /**
     * Right to left
     */
    RTL
}
