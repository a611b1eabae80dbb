package app.imagecodec;

import java.security.MessageDigest;

/**
 * Adds the key bytes and value of an {@link Option} to a {@link MessageDigest}.
 *
 * @see Option
 */
public interface DigestUpdater {
  /**
   * keyBytes is the option key encoded with CacheKey.CHARSET, as Options passes it.
   */
  void updateDigest(
      byte[] keyBytes, Object value, MessageDigest messageDigest);
}
