/*
 * Builds a cipher engine from a transformation string and forwards calls to it. getInstance parses
 * "ALG" or "ALG/MODE/PADDING", picks an engine class by name prefix and applies mode and padding.
 * One of the init methods must then run before update, doFinal or their buffer variants, which
 * check the initialized flag. Every call goes to the single engine held here, so its buffering and
 * chaining state carries across calls on this object.
 */
package oracle.security.misc.avel;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Simple Cipher class. This class is for internal use only.
 *
 */

public class CryptoCipher {

  /**
   * Set only after an engine init call returns without throwing, and never cleared.
   */
  private boolean initialized = false;
  private String transformation;
  private CipherEngine engine;

  /**
   * Fixed name reported by getProvider and used by getInstance.
   */
  private static final String DEFAULT_PROVIDER = "Oracle";

  /**
   * Passing these or OP_5 to OP_7 to init fails in BlockCipherCore, which accepts only
   * ENCRYPT_MODE and DECRYPT_MODE.
   */
  public static final int WRAP_MODE           = 0x03;
  public static final int UNWRAP_MODE         = 0x04;

  public static final int OP_5                = 0x05;
  public static final int OP_6                = 0x06;
  public static final int OP_7                = 0x07;
  public static final int ENCRYPT_MODE        = 0x01;
  public static final int DECRYPT_MODE        = 0x02;

  /**
   * Uses the default provider name; a NoSuchProviderException from the engine lookup is rethrown
   * as NoSuchAlgorithmException naming the transformation.
   */
  public static CryptoCipher getInstance(String transformation)
  throws NoSuchAlgorithmException, NoSuchPaddingException {
    try {
       return getInstanceWithProvider(transformation, DEFAULT_PROVIDER);
    } catch (NoSuchProviderException e) {
      throw new NoSuchAlgorithmException("Algorithm not found. [Cipher" +
            "." + transformation + "]");
    }
  }

  /**
   * Builds and configures the engine, then wraps it with the transformation string kept for
   * getTransformation and toString.
   */
  public static CryptoCipher getInstanceWithProvider(String transformation, String provider)
  throws NoSuchAlgorithmException, NoSuchProviderException,
  NoSuchPaddingException {

  // create engine by this transformation
    CipherEngine engine = createEngine(transformation);
    if (engine != null) {
      return new CryptoCipher(engine, transformation);
    }

    throw new NoSuchAlgorithmException("Unknown algorithm");
  }

  /**
   * Without a slash the engine keeps its default mode and padding; otherwise two parts must
   * follow, so "DESede/CBC/PKCS5Padding" gives mode "CBC" and padding "PKCS5Padding", while
   * "DES/CBC" is rejected.
   */
  private static CipherEngine createEngine(String transformation)
  throws NoSuchAlgorithmException, NoSuchProviderException
  {
    CipherEngine engine  = (CipherEngine)selectEngine(transformation);
    if (engine == null) {
      throw new NoSuchAlgorithmException("Only DES, DESede, PBE are supported");
    }

    int separator1 = transformation.indexOf('/');
    int separator2 = transformation.indexOf('/', separator1+1);

    // no mode/padding
    if (separator1 == -1) {
      // used default
      return engine;
    }

    if (separator2 == -1)
      {
        throw new NoSuchAlgorithmException(transformation + "is not supported");
      }


    String algoName = transformation.substring(0, separator1);
    String modeName = transformation.substring(separator1+1, separator2);
    String padMode = transformation.substring(separator2+1);

    // check for mode
    try {
      // An unknown mode propagates unchanged as NoSuchAlgorithmException.
      engine.setMode(modeName);
    } catch (NoSuchAlgorithmException e) {
      throw e;
    }

    // check for padding
    try {
      // An unknown padding surfaces as NoSuchAlgorithmException, not NoSuchPaddingException.
      engine.setPadding(padMode);
    } catch (NoSuchPaddingException e) {
      throw new NoSuchAlgorithmException("Unknown padding from " +
        transformation);
    }

    return engine;
  }

  /**
   * Matching is by prefix and order matters: "DESede" also starts with "DES", so the triple-DES
   * names must be tested before the plain DES case. Anything unmatched gives null, which
   * createEngine turns into an exception.
   */
  private static Object selectEngine(String transformation) {

  /*
   * Use the DESede engine to do DESede
   * and DES engine to do DES except PBE
   */
  if (transformation.startsWith("PBEwSH") ||
    transformation.startsWith("hash")) {
      return new TripleDesCipher2();
  } else if (transformation.startsWith("DESede") ||
    transformation.startsWith("TripleDES") ||
    transformation.startsWith("3DES")) {
      return new TripleDesCipher();
  } else if (transformation.startsWith("DES")) {
      return new DesCipher();
  } else {
    return null;
  }
  }

  /**
   * Leaves the object uninitialized; an init method must run before update or doFinal.
   */
  protected CryptoCipher(CipherEngine engine, String transformation) {
    this.transformation = transformation;
    this.engine = engine;
  }
  /**
   * Updates a byte array
   * @param buffer buffer bytes
   * @return output
   */
  public final byte[] update(byte[] buffer)
  throws IllegalStateException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    // The whole array is passed, so a null buffer throws NullPointerException here.
    return engine.update(buffer, 0, buffer.length);
  }

  public final byte[] update(byte[] buffer, int offset, int length)
  throws IllegalStateException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.update(buffer, offset, length);
  }

  public final byte[] doFinal(byte[] buffer)
  throws IllegalStateException, CipherDataException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinal(buffer, 0, buffer.length);
  }
  /**
   * Flushes only what earlier updates buffered, passing a null array with length zero, which
   * doFinalInto accepts because it skips the bounds check for empty input.
   */
  public final byte[] doFinal()
  throws IllegalStateException, CipherDataException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinal(null, 0, 0);
  }

  public final byte[] doFinal(byte[] buffer, int offset, int length)
  throws IllegalStateException, CipherDataException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinal(buffer, offset, length);
  }

  /**
   * Unlike the data methods, getIV and getBlockSize do not check initialization.
   */
  public final byte[] getIV() {
    return engine.getIV();
  }

  public final int getBlockSize()
  {
    return engine.getBlockSize();
  }

  /**
   * Checks initialization and a non-negative length, then returns the engine's estimate for the
   * next step.
   */
  public final int getOutputSize(int inLen)
  throws IllegalStateException
  {
    if (!initialized) {
      throw new IllegalStateException("Object has not been initialized");
    }
    if (inLen < 0) {
      throw new IllegalArgumentException("Input size must be >= 0");
    }

    return engine.getOutputSize(inLen);
  }

  /**
   * Supplies a fresh SecureRandom, which chained encryption can use to generate an IV when none is
   * given.
   */
  public final void init(int opmode, Key key)
  throws Exception
  {
    engine.init(opmode, key, new SecureRandom());
    initialized = true;
  }

  /**
   * Passes the caller's random to the engine instead of a new SecureRandom; the flag is set only
   * if the engine accepts the key.
   */
  public final void initWithRandom(int opmode, Key key, Random random)
  throws Exception
  {
    engine.init(opmode, key, random);
    initialized = true;
  }
  
  /**
   * Passes an IV specification through; for BlockCipherCore engines this is required to decrypt in
   * chained modes, where the other init methods fail.
   */
  public final void initWithParams(int opmode, Key key, CipherParams params,
    Random random) throws Exception {
    engine.initWithParams(opmode, key, params, random);
    initialized = true;
  }

  /**
   * No initialization check; the call goes straight to the engine.
   */
  public final byte[] wrap(Key key)
  throws IllegalStateException, CipherDataException, InvalidKeyException
  {
    return engine.wrap(key);
  }

  public final Key unwrap(byte[] wrapped, String algorithm,
  int keytype) throws IllegalStateException, InvalidKeyException,
  NoSuchAlgorithmException
  {
    return engine.unwrap(wrapped, algorithm, keytype);
  }

  public final int updateInto(byte[] input, int inputOffSet, int inputLen, byte[] output,
      int outOffSet)
  throws IllegalStateException, ShortBufferException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.updateInto(input, inputOffSet, inputLen, output, outOffSet);
  }

  public final int updateInto(byte[] input, int inputOffSet, int inputLen, byte[] output)
  throws IllegalStateException, ShortBufferException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.updateInto(input, inputOffSet, inputLen, output, 0);
  }
  /**
   * Flushes buffered data only, passing no input to the engine.
   */
  public final int doFinalInto(byte[] output, int outputOffSet)
  throws IllegalStateException, CipherDataException, ShortBufferException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinalInto(null, 0, 0, output, outputOffSet);
  }

  public final int doFinalInto(byte[] input, int inputOffSet, int inputLen, byte[] output,
      int outOffSet)
  throws IllegalStateException,  ShortBufferException, CipherDataException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinalInto(input, inputOffSet, inputLen, output, outOffSet);
  }

  public final int doFinalInto(byte[] input, int inputOffSet, int inputLen, byte[] output)
  throws IllegalStateException, ShortBufferException, CipherDataException, CryptoException
  {
    if (!initialized) {
      throw new IllegalStateException("Cipher has not been initialized.");
    }
    return engine.doFinalInto(input, inputOffSet,inputLen,  output, 0);
  }

  public String getTransformation()
  {
    return transformation;
  }

  public String getProvider() {
    return DEFAULT_PROVIDER;
  }

  public String toString() {
    return "Cipher object:" + transformation;
  }

}
