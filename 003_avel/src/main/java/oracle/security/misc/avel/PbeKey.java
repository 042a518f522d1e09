/*
 * Key object holding raw password bytes, reported with algorithm PBE.
 */
package oracle.security.misc.avel;

import java.security.Key;

/**
 * The standard key object for PBE algorithm. This class
 * is for internal use only.
 */

public class PbeKey implements Key {

  private byte[] keyBytes;

  public byte[] getEncoded() {
    if (keyBytes == null)
      return null;
    else {
      byte[] cloneKey = new byte[keyBytes.length];
      System.arraycopy(keyBytes, 0, cloneKey, 0, keyBytes.length);
      return cloneKey;
    }
  }

  /**
   * Keeps only the low 8 bits of each char, so 'A' (0x41) stays 0x41 and a char 0x0141 also
   * becomes 0x41.
   */
  public PbeKey(char[] key) {
    keyBytes = new byte[key.length];
    for (int i=0; i<key.length; i++) {
      keyBytes[i] = (byte)key[i];
    }
  }

  public String getFormat() {
    return new String("RAW");
   }

    public String getAlgorithm() {
    return new String("PBE");
  }

  /**
   * Stores the caller's array itself without copying, unlike getEncoded, which returns a copy.
   */
  public PbeKey(byte[] key) {
    keyBytes = key;

  }
}
