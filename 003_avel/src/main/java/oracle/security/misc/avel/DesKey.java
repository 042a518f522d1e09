/*
 * Key object holding exactly eight bytes copied from a caller's array, reported as a raw DES key.
 */
package oracle.security.misc.avel;

import java.security.Key;

/**
 * The standard key object for DES algorithm. This class
 * is for internal use only.
 */

public class DesKey implements Key {

  private byte[] keyBytes = new byte[KEY_LENGTH];
  protected static final int KEY_LENGTH = 8;
  private static final int LEGACY_KEY_BITS = 40;

  /**
   * Return the requested key algorithm.
   */
  public String getAlgorithm() {
    return new String("DES");
  }

  /**
   * Returns a copy, so changes by the caller do not reach the stored key.
   */
  public byte[] getEncoded() {
    if (keyBytes == null)
      return null;
    else {
      byte[] cloneKey = new byte[keyBytes.length];
      System.arraycopy(keyBytes, 0, cloneKey, 0, keyBytes.length);
      return cloneKey;
    }
  }

  public String getFormat() {
    return new String("RAW");
  }

  /**
   * Checks only the array length, not offset plus eight; too few bytes after offset make arraycopy
   * throw IndexOutOfBoundsException.
   */
  public DesKey(byte[] key, int offset) {
    if (key.length < KEY_LENGTH ) {
      throw new InternalError("DESKey must be longer than 8 bytes");
    }
    System.arraycopy(key, offset, keyBytes, 0, KEY_LENGTH);
  }

  /**
   * keyLength is only checked to be at least eight; exactly eight bytes are copied either way, so
   * a 24-byte key keeps bytes 0 to 7.
   */
  public DesKey(byte[] key, int offset, int keyLength) {

    if (keyLength < KEY_LENGTH) {
      throw new InternalError("DES requires key longer than 8 bytes");
    }
    System.arraycopy(key, offset, keyBytes, 0, KEY_LENGTH);
  }

  public DesKey(byte[] key) {
    this(key, 0, key.length);
}
}
