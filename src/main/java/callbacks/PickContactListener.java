package callbacks;

/**
 * Marks the contact picker screen (PickContactActivity).
 */
public interface PickContactListener {
}
