// Stand-in for the security library's oracle.security.misc.Checksum, which the installer uses to
// turn a password encoded by the instanceconfig tool (-e) back into the password. The encoding (see
// stubs.host.InstanceConfig) is a 20-byte nonce followed by the password XORed with a SHA-1 key
// stream of that nonce; SHA(data, salt) strips the nonce and XORs again. The nonce carries all the
// encoding needs, so any salt gives the same result.
package oracle.security.misc;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Checksum
{
  /** Length of the nonce in front of the encoded bytes (a SHA-1 digest). */
  public static final int NONCE_LEN = 20;

  /** data = nonce (20 bytes) || bytes; returns bytes XOR SHA-1(nonce || 0), SHA-1(nonce || 1), ... */
  public static byte[] SHA(byte[] data, byte[] salt)
  {
    // the installer hands an absent password on as no bytes
    if (data != null && data.length == 0)
      return data;
    if (data == null || data.length < NONCE_LEN)
      throw new IllegalArgumentException("encoded data too short");
    MessageDigest sha;
    try
    {
      sha = MessageDigest.getInstance("SHA-1");
    }
    catch (NoSuchAlgorithmException e)
    {
      throw new IllegalStateException(e);
    }
    byte[] out = new byte[data.length - NONCE_LEN];
    byte[] block = null;
    for (int i = 0; i < out.length; i++)
    {
      int n = i / NONCE_LEN;
      if (i % NONCE_LEN == 0)
      {
        sha.update(data, 0, NONCE_LEN);
        block = sha.digest(new byte[] {(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
      }
      out[i] = (byte) (data[NONCE_LEN + i] ^ block[i % NONCE_LEN]);
    }
    return out;
  }
}
