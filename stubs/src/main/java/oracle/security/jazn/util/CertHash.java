// Stand-in for the JAAS provider's CertHash: the name a certificate's user gets, the hex SHA-256
// digest of the certificate's DER encoding.
package oracle.security.jazn.util;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.HexFormat;

public class CertHash
{
  public String getHash(Certificate cert) throws Exception
  {
    return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()));
  }

  /** The hash of a certificate given as PEM text or as Base64 of its DER encoding. */
  public String GetHash(String cert) throws Exception
  {
    byte[] data = cert.contains("-----BEGIN")
      ? cert.getBytes(StandardCharsets.US_ASCII) : Base64.getMimeDecoder().decode(cert);
    return getHash(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(data)));
  }
}
