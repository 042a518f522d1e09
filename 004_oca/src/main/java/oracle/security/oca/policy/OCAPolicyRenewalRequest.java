package oracle.security.oca.policy;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.RSAPublicKey;

import java.math.BigInteger;
import java.util.Date;

import oracle.security.oca.db.OCMCertificateDatabaseEntry;

/**
 * This class implements the constructor for the editor interface when
 * there is a renewal request. This class specifically gets the dbentry
 * of the current certificate from which the expiry, issuance dates are
 * sent.
 */

final class OCAPolicyRenewalRequest
{
   private X509     m_userCert;
   private OCMCertificateDatabaseEntry m_userDBEntry;
   private int        m_reqValidity;

    /**
     * Creates the renewal request from the stored certificate entry.
     */

    protected OCAPolicyRenewalRequest(OCMCertificateDatabaseEntry myCert,
                                            int    requestedValidity)
    {
        // myCert must not be null; the certificate is taken from the entry once, here.
        m_userDBEntry = myCert;
        m_userCert    = m_userDBEntry.getCertificate();
        m_reqValidity = requestedValidity;
    } 

    /**
     * This method returns the distinguished name of the requestor, to use
     * for various information in the certificate 
     * <code>DNString</code>.
     *
     * @return The Distinguished Name of the certificate requestor.
     */

    public String getCertificateDN()
    {
      // This and the serial, issuer and date getters below describe the existing stored
      // certificate being renewed, not the one to be issued.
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
      // Always null for a renewal; OCAPolicyRequest reports type and usage from its own fields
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
     * This method returns the user requested validity for certificate
     * expiry date in days.
     *
     * @return The number of days being requested for validity.
     */
 
    public int getRequestedValidityPeriod()
    {
      return(m_reqValidity);
    }

    /**
     * This method sets the appropriate policy allowed value of validity
     * for certificate expiry date in days.
     *
     * @param days The number of days to be set as configured as policy.
     **/
 
    public void setRequestedValidityPeriod(int days)
                                throws Exception
    {
      // Stores the value unchecked; the CA expiry bound is applied by
      // OCAPolicyRequest.setValidityPeriod before this is called.
      m_reqValidity = days;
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
      // The cast throws ClassCastException if the stored key is not RSA, so key size is only
      // available for RSA certificates.
      RSAPublicKey rsaKey = 
                   (RSAPublicKey) m_userCert.getPublicKey();
      // The modulus length is multiplied by 8 to give bits, e.g. a 256 byte modulus reports 2048.
      return(rsaKey.modulusLength()*8);
    }
}
