package app.functional;

/**
 * Combines two {@link Object} instances and returns the result object.
 */
public interface Combiner {

    /**
     * Works on plain Object, so callers cast the result themselves.
     */
    Object combine(Object first, Object second);
}
