// Stand-in for the application server's instance configuration tool ($ORACLE_HOME/jlib/
// instanceconfig.jar), only its "-e <password>" form: it prints "SHA$<hex>", the encoded password
// that the installer takes as an argument and decodes with oracle.security.misc.Checksum.SHA.
// .ci/home builds the jar from this class and Checksum.
package stubs.host;

import java.security.SecureRandom;

import oracle.security.misc.Checksum;

public final class InstanceConfig
{
  public static void main(String[] args)
  {
    if (args.length != 2 || !args[0].equals("-e"))
    {
      System.err.println("usage: java -jar instanceconfig.jar -e <password>");
      System.exit(1);
    }
    byte[] plain = args[1].getBytes();
    byte[] data = new byte[Checksum.NONCE_LEN + plain.length];
    new SecureRandom().nextBytes(data);
    System.arraycopy(plain, 0, data, Checksum.NONCE_LEN, plain.length);
    // XOR with the nonce's key stream is its own inverse: Checksum.SHA encodes as it decodes.
    byte[] enc = Checksum.SHA(data, null);
    StringBuilder hex = new StringBuilder("SHA$");
    for (int i = 0; i < data.length; i++)
      hex.append(String.format("%02x", i < Checksum.NONCE_LEN ? data[i] : enc[i - Checksum.NONCE_LEN]));
    System.out.println(hex);
  }
}
