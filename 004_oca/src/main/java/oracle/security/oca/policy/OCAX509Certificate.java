package oracle.security.oca.policy;

import com.ixvetro.cert.X509;

import java.math.BigInteger;
import java.util.Date;

/**
 * This object is used to provide the trust point certificate
 * in the form of an X509 certificate. In order that the issuers
 * can verify the trust point appropriately and create a restriction
 * to which the RA asks the authorities to abide by.
  *@see OCAPolicyRequest
 */
public final class OCAX509Certificate
{
   /**
    * Null after the default constructor until setCertificate is called; every getter dereferences
    * it, so each throws NullPointerException in that state.
    */
   private X509  m_TPCert;   // Contains the TP Certificate Blob
    /**
     * The default constructor.
     */
    protected OCAX509Certificate()
    {
       m_TPCert = null;
    } 

    /**
     * Constructor after passing in a trust point certificate
     */
    
    protected OCAX509Certificate(X509 cert)
    {
       // The wrapped certificate is held by reference, not copied.
       m_TPCert = cert;
    } 

    /**
     * Method used to set the certificate from the TP.
     * @param cert X509 certificate object
     */ 

    protected void setCertificate(X509 cert)
    {
      m_TPCert = cert;
    }

 /**
     * Method used to get the certificate subject DN
     * @return Subject DN  in String format
     */ 
    public String getSubject()
    {
       // Subject and issuer are returned as strings; plugins get names without handling the
       // certificate library's name type.
       return(m_TPCert.getSubject().toString());
    }

 /**
     * Method used to get the Certificate Issuer DN
     * @return Issuer DN in String format
     */ 
    public String getIssuer()
    {
       return(m_TPCert.getIssuer().toString());
    }

 /**
     * Method used to get the certificate Serial Number
     * @return Certificate serial Number
     */ 
    public BigInteger getSerialNo()
    {
       return(m_TPCert.getSerialNo());
    }

 /**
     * Method used to get the certificate Not valid before Date
     * @return Not Valid before Date
     */ 
    public Date getNotBeforeDate()
    {
       return(m_TPCert.getNotBeforeDate());
    }

 /**
     * Method used to get the certificate Not valid after Date
     * @return Not Valid after Date
     */ 
    public Date getNotAfterDate()
    {
       return(m_TPCert.getNotAfterDate());
    }

 /**
     * Method used to get the certificate Public Key Algorithm
     * @return Public Key Algorithm
     */ 
    public String getKeyAlgorithm()
    {
       return(m_TPCert.getPublicKey().getAlgorithm());
    }

 /**
     * Method used to retrieve the certificate public key i.e. the 
     * key from the subjectPublicKeyInfo
     * @return Public Key blob
     */ 
    public byte [] getPublicKey()
    {
       // Returns the encoded public key only, not the encoded certificate.
       return(m_TPCert.getPublicKey().getEncoded());
    }
}
