package app.functional;

/**
 * Maps one {@link Object} to another {@link Object}.
 */
public interface Mapper {

    /**
     * Works on plain Object, so callers cast the result themselves.
     */
    Object map(Object value);
}
