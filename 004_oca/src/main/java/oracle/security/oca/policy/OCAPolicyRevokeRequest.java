package oracle.security.oca.policy;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.RSAPublicKey;

import java.math.BigInteger;
import java.util.Date;

import oracle.security.oca.db.OCMCertificateDatabaseEntry;

/**
 * This class implements the methods to get the necessary information at
 * a revocation event, including the revocation reason.
 */


final class OCAPolicyRevokeRequest
{

   private X509     m_userCert;
   private OCMCertificateDatabaseEntry m_certDBEntry;
   private String m_revocationReason;
   
   /**
   * Creates the revocation request from the stored certificate entry.
   */
   
   protected OCAPolicyRevokeRequest(OCMCertificateDatabaseEntry myCert,
                                            String             revocationReason)
    {
       // myCert must not be null; the certificate is taken from the entry once, here.
       m_certDBEntry    = myCert;
       m_userCert       = m_certDBEntry.getCertificate();
       // Comes from the CRLReason request parameter and is null when that parameter is absent.
       m_revocationReason = revocationReason;
    } 

    /**
     * This method returns the distinguished name of the requestor, to
     * be revoked on whose behalf.
     *
     * @return The Distinguished Name of the certificate owner.
     */

    public String getCertificateDN()
    {
      // This and the serial, issuer and date getters below describe the stored certificate being
      // revoked.
      return(m_userCert.getSubject().toString());
    }

    /**
     * This method returns the certificate Serial No.
     *
     * @return BigInteger of the served serial number.
     */

    public BigInteger getCertificateSerialNo()
    {
      return(m_userCert.getSerialNo());
    }

    /**
     * This method returns the certificate issuer Name.
     *
     * @return String of the distinguished name of the certificate issuer.
     */
    
    public String getCertificateIssuerName()
    {
      return(m_userCert.getIssuer().toString());
    }

    /**
     * This method returns the certificate Not After Date.
     *
     * @return Date format value for certificate NotAfter date.
     */

    public Date getCertificateNotAfter()
    {
      return(m_userCert.getNotAfterDate());
    }

    /**
     * This method returns the certificate Not Before Date.
     *
     * @return Date format value for certificate Not Before date.
     */
    
    public Date getCertificateNotBefore()
    {
      return(m_userCert.getNotBeforeDate());
    }

    /**
     * This method returns the certificate CertificateType.
     *
     * @return CertificateType.
     */

    public String getCertificateType()
    {
      // Always null for a revocation; OCAPolicyRequest reports type and usage from its own fields
      // instead.
      return(null);
    }

    /**
     * This method returns the certificate CertificateUsage.
     *
     * @return CertificateUsage.
     */
    
    public String getCertificateUsage()
    {
      return(null);
    }

    /**
     * This method returns the revocation reason.
     *
     * @return The revocation reason.
     */
    public String getRevocationReason()
    {
      return(m_revocationReason);
    }

    /**
     * This method returns the key algorithm of the stored certificate's
     * public key.
     *
     * @return String KeyAlgorithm name being used in the request
     */

    public String getKeyAlgorithm()
    {
      return(m_userCert.getPublicKey().getAlgorithm());
    }

    /**
     * This method returns the size of the stored certificate's key.
     *
     * @return int The keysize being used to generate the request.
     */

    /* The key is assumed to be an RSA key. */

    public int getKeySize()
    {
      // The cast throws ClassCastException for a non-RSA key, so key size is only available for
      // RSA certificates.
      RSAPublicKey rsaKey = 
                   (RSAPublicKey) m_userCert.getPublicKey();
      // The modulus length is converted from bytes to bits, e.g. a 128 byte modulus reports 1024.
      return(rsaKey.modulusLength()*8);
    }
}
