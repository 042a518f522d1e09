package oracle.security.misc.avel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.Test;

public class CryptoCipherTest
{
  private static final HexFormat HEX = HexFormat.of();
  // FIPS 81 appendix B: "Now is the time for all "
  private static final byte[] NOW = HEX.parseHex("4e6f77206973207468652074696d6520666f7220616c6c20");
  private static final String FIPS81_KEY = "0123456789abcdef";
  private static final String FIPS81_IV = "1234567890abcdef";
  private static final String FIPS81_ECB = "3fa40e8a984d48156a271787ab8883f9893d51ec4b563b53";
  private static final String FIPS81_CBC = "e5c7cdde872bf27c43e934008c389c0f683788499a7c05f6";

  private static byte[] run(String transformation, int opmode, Key key, String iv, byte[] in)
    throws Exception
  {
    CryptoCipher c = CryptoCipher.getInstance(transformation);
    c.initWithParams(opmode, key, iv == null ? null : new IvSpec(HEX.parseHex(iv)), null);
    return c.doFinal(in);
  }

  private static void assertKnownAnswer(String transformation, Key key, String iv, byte[] plain, String cipher)
    throws Exception
  {
    assertEquals(cipher, HEX.formatHex(run(transformation, CryptoCipher.ENCRYPT_MODE, key, iv, plain)));
    assertArrayEquals(plain, run(transformation, CryptoCipher.DECRYPT_MODE, key, iv, HEX.parseHex(cipher)));
  }

  @Test
  public void desMatchesFips81InEcbAndCbc() throws Exception
  {
    Key key = new DesKey(HEX.parseHex(FIPS81_KEY));
    assertKnownAnswer("DES/ECB/NoPadding", key, null, NOW, FIPS81_ECB);
    assertKnownAnswer("DES/CBC/NoPadding", key, FIPS81_IV, NOW, FIPS81_CBC);
  }

  @Test
  public void tripleDesMatchesSp80067AndFips81() throws Exception
  {
    // NIST SP 800-67 example (three distinct keys, plain text as printed there)
    Key key = new TripleDesKey(HEX.parseHex("0123456789abcdef23456789abcdef01456789abcdef0123"));
    assertKnownAnswer("DESede/ECB/NoPadding", key, null, "The qufck brown fox jump".getBytes("US-ASCII"),
        "a826fd8ce53b855fcce21c8112256fe668d5c05dd9b6b900");
    // keying option 3 (K1 = K2 = K3) is single DES: FIPS 81 CBC again
    Key same = new TripleDesKey(HEX.parseHex(FIPS81_KEY + FIPS81_KEY + FIPS81_KEY));
    assertKnownAnswer("TripleDES/CBC/NoPadding", same, FIPS81_IV, NOW, FIPS81_CBC);
  }

  @Test
  public void paddedCbcRoundTripWithGeneratedIv() throws Exception
  {
    Key key = new DesKey(HEX.parseHex(FIPS81_KEY));
    byte[] plain = "thirteen byte".getBytes("US-ASCII");
    CryptoCipher enc = CryptoCipher.getInstance("DES/CBC/PKCS5Padding");
    enc.init(CryptoCipher.ENCRYPT_MODE, key);
    byte[] sealed = enc.doFinal(plain);
    assertEquals(16, sealed.length);
    assertArrayEquals(plain, run("DES/CBC/PKCS5Padding", CryptoCipher.DECRYPT_MODE, key,
        HEX.formatHex(enc.getIV()), sealed));
  }

  @Test
  public void pbeRoundTripNeedsTheSamePassword() throws Exception
  {
    byte[] plain = "CA wallet password".getBytes("US-ASCII");
    String iv = "0011223344556677";
    byte[] sealed = run("PBEwSHA1/CBC/PKCS5Padding", CryptoCipher.ENCRYPT_MODE,
        new PbeKey("right pw".toCharArray()), iv, plain);
    assertArrayEquals(plain, run("hash/CBC/PKCS5Padding", CryptoCipher.DECRYPT_MODE,
        new PbeKey("right pw".toCharArray()), iv, sealed));
    try {
      byte[] wrong = run("PBEwSHA1/CBC/PKCS5Padding", CryptoCipher.DECRYPT_MODE,
          new PbeKey("wrong pw".toCharArray()), iv, sealed);
      assertFalse(Arrays.equals(plain, wrong));
    } catch (CryptoException badPadding) {
      // the usual outcome: the padding does not check out
    }
  }

  @Test
  public void badKeysMissingIvAndBadPaddingAreRefused() throws Exception
  {
    try {
      run("DESede/ECB/NoPadding", CryptoCipher.ENCRYPT_MODE, new DesKey(HEX.parseHex(FIPS81_KEY)), null, NOW);
      fail("8 byte DESede key accepted");
    } catch (InvalidKeyException expected) {
    }
    try {
      CryptoCipher.getInstance("DES/CBC/NoPadding")
          .init(CryptoCipher.DECRYPT_MODE, new DesKey(HEX.parseHex(FIPS81_KEY)));
      fail("CBC decryption without an IV accepted");
    } catch (InvalidKeyException expected) {
    }
    try {
      // FIPS 81 ECB cipher text ends in a block whose last byte is no PKCS#5 pad
      run("DES/ECB/PKCS5Padding", CryptoCipher.DECRYPT_MODE, new DesKey(HEX.parseHex(FIPS81_KEY)), null,
          HEX.parseHex(FIPS81_ECB));
      fail("bad padding accepted");
    } catch (CryptoException expected) {
    }
  }
}
