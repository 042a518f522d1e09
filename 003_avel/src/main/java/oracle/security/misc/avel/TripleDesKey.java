/*
 * Raw triple-DES key stored as 16 or 24 bytes taken from the start of the caller's array.
 */
package oracle.security.misc.avel;

import java.security.Key;

/**
 * The standard key object for DESede algorithm. This class
 * is for internal use only.
 */

public class TripleDesKey implements Key {

  private byte[] keyBytes;
  protected static final int SHORT_KEY_SIZE = 16;
  protected static final int FULL_KEY_SIZE  = 24;


  /**
   * Return the requested key algorithm.
   */
  public String getAlgorithm() {
    return new String("DESede");
  }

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
   * keyBits is compared with byte sizes: 24 or more gives 24 bytes, anything less 16. The copy
   * stops at the shorter array, so a 10-byte key leaves the last 6 of 16 bytes zero and a 30-byte
   * key keeps its first 24.
   */
  public void setKey(byte[] key, int keyBits) {

  if (keyBits >= FULL_KEY_SIZE) {
    keyBytes = new byte[FULL_KEY_SIZE];
  } else {
    keyBytes = new byte[SHORT_KEY_SIZE];
  }

  if (key.length > keyBytes.length) {
    System.arraycopy(key, 0, keyBytes, 0, keyBytes.length);
  } else {
    System.arraycopy(key, 0, keyBytes, 0, key.length);
  }

  }

  /**
   * Picks the size from the array length, so 20 bytes keep the first 16.
   */
  public TripleDesKey(byte[] key) {
   if (key.length >= FULL_KEY_SIZE) {
     setKey(key, FULL_KEY_SIZE);
   } else {
     setKey(key, SHORT_KEY_SIZE);
   }
  }

  public TripleDesKey(byte[] key, int keyBits) {
    setKey(key, keyBits);
  }

}
