package oracle.security.oca.policy;

import com.ixvetro.cert.X500Name;

import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.util.OCMUtility;

/**
 * Holds the policy relevant information of an enrollment request.
 *
 */


final class OCAPolicyEnrollRequest
{

   private int        m_reqValidity;
   private int        m_keySize;
   private String     m_keyAlgorithm;
   private X500Name   m_requestorDN;

    /**
     * Creates the enrollment request from the requested DN, key and validity.
     */

    protected OCAPolicyEnrollRequest(String requestorDN,
                                            String keyAlgorithm,
                                            int    keySize,
                                            int    requestedValidity)
    {
       // The numeric and algorithm values are stored as given, without range checks; limits are
       // applied by the plugins and by OCAPolicyRequest.setValidityPeriod.
       m_reqValidity        = requestedValidity;
       m_keySize            = keySize;
       m_keyAlgorithm       = keyAlgorithm;
       try
       {
           // The DN is parsed here, so a malformed DN fails at construction rather than on first
           // use; the cause is kept in the IllegalArgumentException.
           m_requestorDN   = OCMUtility.getX500Name(requestorDN);
       }
       catch(Exception ex)
       {
           OCMTrace.admin("Error in request DN!!");
           throw new IllegalArgumentException("Error in request DN", ex);
       }
    } 

    /**
     * This method returns the distinguished name of the requestor, to use
     * for various information in the certificate 
     * <code>DNString</code>.
     *
     * @return The Distinguished Name of the certificate requestor.
     */

    public String getCertificateRequestDN()
    {
      // Returns the string form of the parsed name, not the text passed to the constructor.
      return(m_requestorDN.toString());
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
     * @exception Exception
     **/
 
    public void setRequestedValidityPeriod(int days)
                              throws Exception
    {
         // No bounds check here; OCAPolicyRequest.setValidityPeriod checks the CA expiry before
         // calling this.
         m_reqValidity = days;
    }

    /**
     * This method returns the key algorithm used in this certificate request.
     *
     * @return String KeyAlgorithm name being used in the request
     */

    public String getKeyAlgorithm()
    {
        return(m_keyAlgorithm);
    }

    /**
     * This method returns the size of key being requested.
     *
     * @return int The keysize being used to generate the request.
     */

    public int getKeySize()
    {
        return(m_keySize);
    }

}
