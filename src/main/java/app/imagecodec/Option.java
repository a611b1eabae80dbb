package app.imagecodec;

import android.text.TextUtils;

import app.digest.NoOpUpdater;
import app.util.FragmentUtils;

/**
 * A single option with a unique key, a default value and a {@link DigestUpdater}.
 *
 * @param <T> The type of data this option must be provided.
 */
public final class Option<T> {
  /**
   * @see #memory(Object, String)
   */
  public static final NoOpUpdater DEFAULT_UPDATER = new NoOpUpdater();

  public final String key;
  public final T value;
  public final DigestUpdater updater;
  // Bytes of the key, filled lazily by Options.
  public volatile byte[] cachedKeyBytes;

  /**
   * Every option made here shares the one DEFAULT_UPDATER instance.
   */
  public static <T> Option<T> memory(T defaultValue, String key) {
    return new Option<>(key, defaultValue, DEFAULT_UPDATER);
  }

  /**
   * Creates a new {@link Option} with a key, a default value and the given {@link DigestUpdater}.
   *
   * @param key          A non empty unique key.
   * @param defaultValue The value used when none is set in the {@link Options}.
   * @param updater      Adds this option's key bytes and value to a digest.
   * @throws IllegalArgumentException if the key is null or empty.
   */
  public Option(String key, T defaultValue, DigestUpdater updater) {
    // Null and empty keys are rejected because equality and hashing rest on the key alone.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = defaultValue;
    this.updater = updater;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      // Only keys are compared. The default value and updater are ignored, so two options with the
      // same key take the same slot in Options.
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return FragmentUtils.appendTwoAndGet(new StringBuilder("Option{key='"), key, "'}");
  }
}
