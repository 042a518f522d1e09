/*
 * Triple-DES block engine built on the cryptBlock and makeKeySchedule it inherits. initCipher sets
 * up the IV for chained modes, then three key schedules from a 16- or 24-byte key, and each block
 * goes through three cryptBlock passes. With 24 bytes each 8-byte part has its own schedule; with
 * 16 the first schedule is reused for the third pass.
 */
package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;

/**
 * TripleDESCipher class. TripleDES(EDE). This class is for internal
 * use only.
 */
class TripleDesCipher extends DesCipher
{
  private int[] k1Schedule;
  private int[] k2Schedule;
  private int[] k3Schedule;
  /**
   * True when the key has at least 24 bytes; recomputed in each initKeys.
   */
  private boolean threeKey = true;

  public TripleDesCipher()
  {
  }


  ///////////////////////////////////////////////////////////////
  //
  //                 PRIVATE METHODS
  //
  ///////////////////////////////////////////////////////////////

  private void initKeys(Key key, boolean encrypt)
  throws InvalidKeyException
  {
    byte[] rawKey = key.getEncoded();

   // Keys under 16 bytes are rejected; 16 to 23 bytes give the two-key form, and bytes past 24 are
   // ignored.
   if (rawKey.length < TripleDesKey.SHORT_KEY_SIZE) {
     throw new InvalidKeyException("Invalid key length. DESede requires 24 byte key");
   }
   threeKey = (rawKey.length >= TripleDesKey.FULL_KEY_SIZE);

    DesKey k1;

    k1 = new DesKey(rawKey,0,DesKey.KEY_LENGTH);
    k1Schedule = makeKeySchedule(k1, encrypt);
    // The middle schedule is built for the opposite direction from the outer two.
    k2Schedule = makeKeySchedule(new DesKey(rawKey,8,DesKey.KEY_LENGTH), !encrypt);
    if (threeKey) {
      k3Schedule = makeKeySchedule(new DesKey(rawKey,16,DesKey.KEY_LENGTH), encrypt);
    }
  }

  ////////////////////////////////////////////////////////
  //
  //         Implementation of BlockCipherCore
  //
  ////////////////////////////////////////////////////////

  protected String getAlgorithmName()
  {
    return "DESede";
  }

  protected void decryptBlock(byte[] inB, byte[] outB)
  {
    // Works on outB in place so inB is left unchanged.
    System.arraycopy(inB, 0, outB, 0, 8);

    // Passes run in reverse order from encryptBlock: third schedule (first for two-key), then
    // second, then first.
    if (threeKey) {
      cryptBlock(outB, k3Schedule);
    } else {
      cryptBlock(outB, k1Schedule);
    }
    cryptBlock(outB, k2Schedule);
    cryptBlock(outB, k1Schedule);
  }

  protected void initCipher(Key key, IvSpec iv, boolean encrypt)
   throws Exception
  {
    // ECB needs no IV; in chained modes a supplied IV is copied, otherwise one is generated.
    if (chained) {
      if (iv != null && (!(iv instanceof IvSpec))) {
        throw new Exception("Invalid parameter. Expecting IvParameterSpec");
      }
      // initialize the IV
      if (iv != null) {
        ivSpec = (IvSpec)iv;
        this.iv = ivSpec.getIv();
      }
      if (iv == null || this.iv == null) {
        initRandomIv();
      }
    }

    initKeys(key, encrypt);
  }

  protected void encryptBlock(byte[] inB, byte[] outB)
  {
    System.arraycopy(inB, 0, outB, 0, 8);

    cryptBlock(outB, k1Schedule);
    cryptBlock(outB, k2Schedule);
    if (threeKey) {
      cryptBlock(outB, k3Schedule);
    } else {
      cryptBlock(outB, k1Schedule);
    }
  }
  /**
   * Draws blockSize bytes from the random set in setOpMode, non-null in chained modes, and also
   * wraps them in ivSpec.
   */
  private void initRandomIv() 
  {
    iv = new byte[blockSize];
    random.nextBytes(iv);
    ivSpec = new IvSpec(iv);
  }
}
