package oracle.security.oca.policy;

import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.extension.BasicConstraintsExtension;

import java.math.BigInteger;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * The request object handed to the policy plugins. It wraps an
 * enrollment, renewal or revocation request and exposes all the APIs
 * required.
 */

public final class OCAPolicyRequest
{
    private OCMRequest     m_oRequest;
    private String         m_certOperation;   
    private String         m_certRequestor;
    private String         m_certType;
    private String         m_certUsage;
    private String         m_keyAlgorithm;
    private String         m_subjectDN;
    private String         m_authType;
    private int            m_reqValidity;
    private int            m_keySize;
    private Hashtable      m_results;
    private Vector         m_errors;
    private OCAPolicyEnrollRequest m_polEnrollReq;
    private OCAPolicyRenewalRequest m_polRenewReq;
    private OCAPolicyRevokeRequest m_polRevokeReq;

    /**
     * Creates the policy request for the given operation.
     */

    protected OCAPolicyRequest (OCMRequest oRequest,
                                      String certOper, 
                                      String certRequestor,
                                      String certType,
                                      String certUsage,
                                      String keyAlgo,
                                      String subjectDN,
                                      int    validity,
                                      int    keySize)
    { 

      // Both collections exist from construction, so getErrors and getPluginResult never return
      // null.
      m_results = new Hashtable();
      m_errors = new Vector();
      m_oRequest = oRequest;
      m_certOperation = certOper;
      m_certRequestor = certRequestor;
      m_certType = certType;
      m_certUsage = certUsage;
      OCMTrace.admin("In OCMPolicyRequest, certType:" + m_certType + " certUsage:" + m_certUsage);
      // Type and usage are compared case-insensitively, and a null type or usage leaves the type
      // unchanged. After this, getCertType reports ca, never server, for a CA signing request.
      if((m_certType != null) && (m_certUsage != null) && 
          m_certType.equalsIgnoreCase(OCMPolicyConstants.CERT_TYPE_SERVER) &&
          m_certUsage.equalsIgnoreCase(OCMPolicyConstants.CERT_USAGE_CA_SIGN))
      {
          // a server certificate with CA signing usage is a sub CA request;
          // treat it as a CA for policy evaluations.
          m_certType = OCMPolicyConstants.CERT_TYPE_CA;
      }
      OCMTrace.admin("In OCMPolicyRequest(after), certType:" + m_certType + " certUsage:" + m_certUsage);
      m_keyAlgorithm = keyAlgo;
      m_subjectDN = subjectDN;
      m_reqValidity = validity;
      m_keySize = keySize;

      // Must run after every field above is assigned, since the setters read the operation, DN,
      // key and validity. For a known operation exactly one sub-request is non-null; for any other
      // value all three stay null. A null operation throws NullPointerException in
      // setPolicyEnrollRequest.
      setAuthType();
      setPolicyEnrollRequest();
      setPolicyRenewRequest();
      setPolicyRevokeRequest();
    } 


    /**
     * A missing name, or one matching none of the prefixes, leaves MANUAL; only the SSL and SSO
     * prefixes change it. No prefix is a prefix of another, so the branch order does not change
     * the result.
     */
    private void setAuthType()
    {
      /*
        Derive the authentication type from the name of the form the
        request was submitted from.
      */

      String form_name = 
             m_oRequest.getHttpParams().
                               getValueAsString("DEST_FORM_NAME", null);

      // initialize with a default value.
      m_authType = OCMPolicyConstants.AUTH_TYPE_MANUAL;
      if(form_name == null)
      {
          return;
      }

      if(form_name.startsWith(OCMPolicyConstants.OCA_USER_CERTIFICATE_MAN_AUTH))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_MANUAL;
      }
      else if(form_name.
               startsWith(OCMPolicyConstants.OCA_USER_CERTIFICATE_SSL_AUTH))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_SSL;
      }
      else if(form_name.
               startsWith(OCMPolicyConstants.OCA_USER_CERTIFICATE_SSO_AUTH))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_SSO;
      }
      else if(form_name.
               startsWith(OCMPolicyConstants.OCA_USER_FORM_SERVER_CERT))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_MANUAL;
      }
      else if(form_name.
               startsWith(OCMPolicyConstants.OCA_USER_FORM_SUBCA_CERT))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_MANUAL;
      }
      else if(form_name.
               startsWith(OCMPolicyConstants.OCA_ADMIN_FORM_INTERFACE))
      {
          m_authType = OCMPolicyConstants.AUTH_TYPE_MANUAL;
      }
    }

    private void setPolicyEnrollRequest()
    {
       if(!m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT)) 
       {
          m_polEnrollReq = null;
          return;
       }
       OCMTrace.admin("Setting Enrollment Request");
       // A DN that cannot be parsed makes this throw IllegalArgumentException, which aborts
       // creation of the whole policy request.
       m_polEnrollReq = new OCAPolicyEnrollRequest(m_subjectDN,
                                                   m_keyAlgorithm,
                                                   m_keySize,
                                                   m_reqValidity
                                                  );
    }

    private void setPolicyRenewRequest()
    {
       if(!m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL)) 
       {
          m_polRenewReq = null;
          return;
       }
       OCMTrace.admin("Setting Renewal Request");
       // Renewal and revocation both describe the stored certificate from getRevCertDBEntry; it
       // must be present for these operations.
       OCMCertificateDatabaseEntry entry = m_oRequest.getRevCertDBEntry();
       m_polRenewReq = new OCAPolicyRenewalRequest (entry, m_reqValidity);
    }

    private void setPolicyRevokeRequest()
    {
       if(!m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))   
       {
          m_polRevokeReq = null;
          return;
       }
       OCMTrace.admin("Setting Revocation Request");
       OCMCertificateDatabaseEntry entry = m_oRequest.getRevCertDBEntry();
       // A missing CRLReason parameter gives a null reason.
       String reason = m_oRequest.getHttpParams().getValueAsString("CRLReason", null);
       m_polRevokeReq = new OCAPolicyRevokeRequest (entry, reason);
    }

    /**
     * Returns null if the DN cannot be converted; the name getters below dereference the result
     * directly, so they need a convertible DN.
     */
    private X500Name getX500NameDN()
    {
       X500Name DNName = null;
       try
       {
          DNName          = OCMUtility.getX500Name(getDistinguishedName());
       }
       catch(Exception ex)
       {
          OCMTrace.admin("Error converting DN to X500Name");
       }
       return(DNName);
    }

    private OCAPolicyEnrollRequest getPolicyEnrollRequest()
    {
       return(this.m_polEnrollReq);
    }

    private OCAPolicyRenewalRequest getPolicyRenewalRequest()
    {
       return(this.m_polRenewReq);
    }

    private OCAPolicyRevokeRequest getPolicyRevokeRequest()
    {
       return(this.m_polRevokeReq);
    }

    /****** APIs exposed to the consumers *******/ 

    /**
     * This API returns the type of request for which the policy enforcement is 
     * being done.
     */

     public String getRequestOperation()
     {
       return(m_certOperation);
     }

    /**
     * This method returns the expiry date for the CA certificate.
     *
     * @returns the CA Certificate expiry date in Date Format.
     **/ 

     public Date getCACertExpiryDate()
     {
       // The CA certificate is read on each call; nothing is cached here.
       X509 cert = OCMContext.getCACert();
       return(cert.getNotAfterDate());
     }

    /**
     * This method returns the issuance date for CA certificate.
     *
     * @returns the CA Certificate issuance date in Date Format.
     **/ 

     public Date getCACertIssuanceDate()
     {
       X509 cert = OCMContext.getCACert();
       return(cert.getNotBeforeDate());
     }

    /**
     * This method returns the issuer name of the CA certificate.
     *
     * @return The CA Certificate issuer name in String Format.
     **/

     public String getCACertIssuerName()
     {
       X509 cert = OCMContext.getCACert();
       return(cert.getIssuer().toString());
     }

    /**
     * This method returns the subject name of the CA certificate.
     *
     * @return The CA Certificate subject name in String Format.
     **/

     public String getCACertSubjectName()
     {
       X509 cert = OCMContext.getCACert();
       return(cert.getSubject().toString());
     }

    /**
     * This method returns the path length constraint set on the CA
     * certificate.
     *
     * @return the path length from the CA's basic constraints extension.
     **/

     public BigInteger getCAPathLength()
     {
       X509 cert=OCMContext.getCACert();
       // The cast assumes the returned extension is a BasicConstraintsExtension.
       BasicConstraintsExtension bc=
         (BasicConstraintsExtension) cert.getExtension(PKIX.id_ce_basicConstraints);
       return(bc.getPathLen());
     }

    /**
     * This method returns the type of the certificate requested for.
     * See OCMPolicyConstants.
     * CERT_TYPE_CLIENT
     * CERT_TYPE_SERVER
     * CERT_TYPE_CA
     *
     * @return the type of the certificate being requested for.
     **/

     public String getCertType()
     {
       return(m_certType);
     }

    /**
     * This method returns the usage for which a certificate is being
     * requested. See OCMPolicyConstants.
     * CERT_USAGE_SMIME_ENC,
     * CERT_USAGE_SMIME_SIGN,
     * CERT_USAGE_SSL,
     * CERT_USAGE_CODE_SIGN,
     * CERT_USAGE_CA_SIGN
     *
     * @return The requested certificate usage.
     **/

     public String getCertUsage()
     {
       return(m_certUsage);
     }

    /**
     * This method adds a policy error or warning for a plugin to the errors
     * vector maintained in the request object. The message is looked up by
     * its key; if the lookup fails, the key itself is used as the message.
     *
     * @param pluginName The name of the plugin reporting the problem.
     * @param importance ERROR or WARNING.
     * @param messageKey The policy message key 
     * @exception OCMException Any other exception
     **/
   
     public void setError(String pluginName, 
                                String importance,
                                String messageKey)
                   throws OCMException
     {
       // An unknown key is not an error: the key itself becomes the message. An importance other
       // than ERROR or WARNING, in any case, makes setErrorType throw before addElement, so no
       // entry is added and the exception goes to OCMExceptionHandler.
       try
       {
         String        errorMsg;
         // Now import the Error message from the messages localized
         // based on the messageKey passed.
         try
         {
            errorMsg = OCMStrings.getString(messageKey);
         }
         catch (Exception sourceedx)
         {
            errorMsg = messageKey;
         }
         // Now make an error with the pluginName, errorMsg based 
         // on the error importance
         OCMPolicyError error = new OCMPolicyError();
         error.setErrorType(pluginName, importance, errorMsg);
         m_errors.addElement(error);
       }
       catch(Exception ex)
       {
         OCMExceptionHandler.handler(ex);
       }
     }

    /**
     * This method adds a policy error or warning for a plugin to the errors
     * vector maintained in the request object. The message is looked up by
     * its key and the substitution arguments; if the lookup fails, the key
     * itself is used as the message.
     *
     * @param pluginName The name of the plugin reporting the problem.
     * @param importance ERROR or WARNING.
     * @param messageKey The policy message key 
     * @param messageArgs An array of objects required for any substitution.
     * @exception OCMException Any other exception
     **/
   
     public void setError(String pluginName, 
                                String importance,
                                String messageKey,
                                Object [] messageArgs)
                   throws OCMException
     {
       // Same rules as the three-argument form; the arguments are only used when the key resolves.
       try
       { 
         String        errorMsg;
         // Now import the Error message from the messages localized
         // based on the messageKey passed.
         try
         {
            errorMsg = OCMStrings.getString(messageKey, messageArgs);
         }
         catch (Exception sourceex)
         {
            errorMsg = messageKey;
         }
         // Now make an error with the pluginName, errorMsg based 
         // on the error importance
         OCMPolicyError error = new OCMPolicyError();
         error.setErrorType(pluginName, importance, errorMsg);
         m_errors.addElement(error);
       }
       catch (Exception ex)
       {
         OCMExceptionHandler.handler(ex);
       }
     }

    /**
     * This method returns the vector containing all the policy errors / warnings
     * set by a plugin for the Request Processor on a particular enrollment/
     * renewal/revocation request.
     *
     * @return The vector of error messages.
     **/
   
     protected Vector getErrors()
     {
       return(m_errors);
     }

    /**
     * This method is used to store plugin result 
     * fail/success in a hash for reading in the Policy Editor.
     *
     * @param pluginName The name of the plugin for which the result is accessed.
     * @param result The result fail/success boolean.
     **/

     public void setPluginResult(String pluginName, Boolean result)
     {
       // Hashtable rejects null keys and values, so pluginName and result must be non-null; a
       // repeated name overwrites the earlier result.
       m_results.put(pluginName, result);
     }
   
    /**
     * This method returns the stored plugin results keyed by plugin name.
     **/

    protected Hashtable getPluginResult()
    {
      return(m_results);
    }

    /**
     * This method returns the distinguished name of the requestor, to use
     * for various information in the certificate 
     * <code>DNString</code>.
     *
     * @return The Distinguished Name of the certificate requestor.
     */

     public String getDistinguishedName()
     {
       // Dispatches to the one non-null sub-request for the operation; an unknown operation yields
       // null.
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT))
         return(getPolicyEnrollRequest().getCertificateRequestDN());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getCertificateDN());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))
         return(getPolicyRevokeRequest().getCertificateDN());
       else
         return(null);

     }

    /**
     * This method returns the key algorithm used in this certificate request.
     *
     * @return String KeyAlgorithm name being used in the request
     */

     public String getKeyAlgorithm()
     {
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT))
         return(getPolicyEnrollRequest().getKeyAlgorithm());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getKeyAlgorithm());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))
         return(getPolicyRevokeRequest().getKeyAlgorithm());
       else
         return(null);
     }

    /**
     * This method returns the notAfter validity date of the currently stored
     * certificate.
     *
     * @returns the notAfter date of the current certificate.
     **/

     public Date getNotAfterDate()
     {
       // Only a stored certificate has dates, so enrollment and unknown operations return null.
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getCertificateNotAfter());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))
         return(getPolicyRevokeRequest().getCertificateNotAfter());
       else
         return(null);
     }

    /**
     * This method returns the notBefore validity date of the currently stored
     * certificate.
     *
     * @returns the notBefore date of the current certificate.
     **/

     public Date getNotBeforeDate()
     {
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getCertificateNotBefore());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))
         return(getPolicyRevokeRequest().getCertificateNotBefore());
       else
         return(null);
     }
    /**
     * This method returns the size of key being requested.
     *
     * @return int The keysize being used to generate the request.
     */

     public int getKeySize()
     {
       // Unknown operations return 0; renewal and revocation report the stored key, which must be
       // RSA.
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT))
         return(getPolicyEnrollRequest().getKeySize());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getKeySize());
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_REVOCATION))
         return(getPolicyRevokeRequest().getKeySize());
       else
         return(0);
     }

    /**
     * This method returns the authentication type of the request.
     *
     * @returns MANUAL, SSL or SSO.
     **/

     public String getAuthType()
     {
       return(m_authType);
     }

    /**
     * This method sets the validity for certificate expiry date in days.
     * The validity may not reach beyond the CA certificate's expiry date.
     *
     * @param days The number of days of validity.
     */
 
     public void setValidityPeriod(int days)
                          throws Exception
     {
       // Obtain the NotAfterDate for the CA and compare it with the current 
       // date + number of days being passed.

       Date date = new Date();       
       // The current time is taken once, so the check below compares against a single instant.
       Long       currentDateLong = new Long(date.getTime());
       Date caDate = OCMContext.getCACert().getNotAfterDate(); 

       // The cast to long comes before the multiplication, so it is done in long arithmetic. In
       // int arithmetic anything over 24 days overflows, e.g. 365 days is 31,536,000,000 ms
       // against an int maximum of 2,147,483,647.
       Date proposedExpiry = new Date(currentDateLong.longValue()+
                                      (long)days*24*60*60*1000);
       // An expiry exactly equal to the CA notAfter is allowed; only a later one is rejected. The
       // check runs before anything is stored, so a rejected value leaves the requested validity
       // unchanged. Zero or negative days are not rejected here.
       if(proposedExpiry.after(caDate))
       {
          String errorString = 
          OCMStrings.getString("OCA_POLICY_INVALID_VALIDITY_CA");
          throw new Exception(errorString);
       }
       // A revocation passes the CA check above but is then rejected, since only enrollment and
       // renewal hold a validity.
       if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT))
       {
         getPolicyEnrollRequest().setRequestedValidityPeriod(days);
       }
       else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
       {
         getPolicyRenewalRequest().setRequestedValidityPeriod(days);
       }
       else throw new Exception(OCMStrings.getString("OCA_POLICY_ONLY_ENROLL_RENEW"));

       // For self users (SSL/SSO authentication) and renewal requests the
       // new validity is written back into the request parameters.
       if( (getAuthType().equalsIgnoreCase(OCMPolicyConstants.AUTH_TYPE_SSL)) ||
           (getAuthType().equalsIgnoreCase(OCMPolicyConstants.AUTH_TYPE_SSO)) ||
           (m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         )
       {
         OCMTrace.admin("Setting validity period into request for self users / renewal request.");
         // Written only for SSL or SSO users and for renewals; for other enrollments the new value
         // stays in this object. The value is read back through getValidityPeriod, so it is the
         // one just stored.
         m_oRequest.getHttpParams().set(OCMPolicyConstants.CERT_VALIDITY, 
                                        Integer.toString(getValidityPeriod()));
       }
     } 
 
    /**
     * This method returns the user requested validity for certificate
     * expiry date in days.
     *
     * @return The number of days being requested for validity.
     */
     public int getValidityPeriod()
     {
      // Revocation and unknown operations report 0.
      if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_ENROLLMENT))
         return(getPolicyEnrollRequest().getRequestedValidityPeriod());
      else if(m_certOperation.equals(OCMPolicyConstants.CERT_OP_RENEWAL))
         return(getPolicyRenewalRequest().getRequestedValidityPeriod());
      else return(0);
     }

    /**
     * This method returns the common name filed of the DN of the
     * user who is the certificate owner.
     *
     * @return The users common name string.
     */

     public String getCommonName()
     {
       return(getX500NameDN().getCommonName());
     }
 
    /**
     * This method returns the users country field name.
     *
     * @return The users country field.
     */
 
     public String getCountry()
     {
       return(getX500NameDN().getCountryName());
     }
 
    /**
     * This method returns the users e-mail id
     *
     * @return the email field in the DN.
     */
 
     public String getEMail()
     {
       return(getX500NameDN().getEmail());
     }
 
    /**
     * This method returns the user's organization name
     *
     * @return String The organization name of the user.
     */
 
     public String getOrganization()
     {
       return(getX500NameDN().getOrganizationName());
     }

    /**
     * This method returns the users organizational unit
     *
     * @return String The users organizational unit.
     */
 
     public String getOrganizationalUnit()
     {
       return(getX500NameDN().getOrgUnitName());
     }
 
    /**
     * This method returns the users state name
     *
     * @return String containing the user's state.
     */
 
     public String getState()
     {
       return(getX500NameDN().getStateName());
     }

    /**
     * This method returns the user's locality name
     *
     * @return String contatining the locality of the user
     */
 
     public String getLocality()
     {
       return(getX500NameDN().getLocalityName());
     }

    /**
     * This method returns the certificates of the CA certificate chain
     * as trust points.
     *
     * @return the trust point certificates, or null if there is no chain.
     */
 
     public OCAX509Certificate [] getTrustPoints()
     {
       PKCS7 certCache = OCMContext.getCACertChain();
       // No chain, or a chain with no certificate vector, gives null rather than an empty array;
       // an empty vector gives an empty array.
       if(certCache == null) 
       {
          return(null);
       }
       Vector certChain = certCache.getCertificates();
       if(certChain == null) 
       {
          return null;
       }
       OCAX509Certificate [] trustPoints = 
                         new OCAX509Certificate[certChain.size()];
       for(int i=0;i<certChain.size();i++)
       {
          // Each chain element is cast to X509; any other type throws ClassCastException.
          trustPoints[i] = 
          new OCAX509Certificate((X509)certChain.elementAt(i));
       }
       return(trustPoints);
     }
}
