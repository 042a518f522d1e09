package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * TripleDESCipher2 class. Password based TripleDES(EDE): the key
 * (a PbeKey) holds the password bytes, and the 24 byte DESede key is
 * made from them with SHA-1. This class is for internal use only.
 */
class TripleDesCipher2 extends TripleDesCipher
{
  public TripleDesCipher2()
  {
  }

  ////////////////////////////////////////////////////////
  //
  //         Implementation of BlockCipherCore
  //
  ////////////////////////////////////////////////////////

  protected String getAlgorithmName()
  {
    return "PBE";
  }

  protected void initCipher(Key key, IvSpec iv, boolean encrypt)
   throws Exception
  {
    byte[] password = (key == null) ? null : key.getEncoded();
    // A null key or an empty password is rejected before any hashing.
    if (password == null || password.length == 0) {
      throw new InvalidKeyException("PBE requires a password");
    }
    super.initCipher(new TripleDesKey(deriveKey(password)), iv, encrypt);
  }

  ///////////////////////////////////////////////////////////////
  //
  //                 PRIVATE METHODS
  //
  ///////////////////////////////////////////////////////////////

  // d1 = SHA-1(password), d2 = SHA-1(d1 | password);
  // the DESede key is the first 24 bytes of d1 | d2
  private static byte[] deriveKey(byte[] password)
  throws NoSuchAlgorithmException
  {
    MessageDigest sha = MessageDigest.getInstance("SHA-1");
    // digest() resets sha, so the update and digest that follow hash d1 followed by the password.
    byte[] d1 = sha.digest(password);
    sha.update(d1);
    byte[] d2 = sha.digest(password);

    byte[] keyBytes = new byte[TripleDesKey.FULL_KEY_SIZE];
    System.arraycopy(d1, 0, keyBytes, 0, d1.length);
    // For 24 key bytes: all 20 of d1, then the first 4 of d2.
    System.arraycopy(d2, 0, keyBytes, d1.length, keyBytes.length - d1.length);
    return keyBytes;
  }
}
