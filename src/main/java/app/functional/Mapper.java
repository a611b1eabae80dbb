package app.functional;

/**
 * Maps a value of one type to another.
 */
public interface Mapper<T, R> {

    R map(T value);
}
