/*
 * Maps Option keys to values for one load, returns each option's stored value or its default, and
 * feeds every stored entry into a MessageDigest for cache keys.
 */
package app.imagecodec;

import app.cache.ArrayMap;

import java.security.MessageDigest;

/**
 * A mapping between unique {@link Option}s and values that can be used as part of a load
 * operation.
 */
public final class Options implements CacheKey {
  public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
    for (int i = 0; i < values.size; i++) {
      Option<?> key = values.keyAt(i);
      Object value = values.valueAt(i);

      DigestUpdater updater = key.updater;
      // Key bytes are encoded once and kept on the Option itself, so later digests reuse them.
      if (key.cachedKeyBytes == null) {
        key.cachedKeyBytes = key.key.getBytes(CacheKey.CHARSET);
      }
      updater.updateDigest(key.cachedKeyBytes, value, messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getOptionValue(Option<T> option) {
    // containsKey is checked first so a value stored as null comes back as null rather than as the
    // option's default.
    return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
