package oracle.security.oca.policy;

import com.ixvetro.cert.X509;

import java.util.Date;
import java.util.Vector;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.xml.OCMXMLUtility;

/** 
 * This object is passed to the policy plugins for validation. The main atributes are::
 * <br> 
 *  - keytype : type of the requested key
 *  - keysize
 *  - certificate validity time
 *  - Certificate Distinguished Name
 *  - Certificate Usage
 */
public class OCMPolicyRequest {

   private String m_certOperation = null;
   private String m_certRequester = null;
   private String m_certType = null;
   private String m_certUsage = null;
   private String m_keyAlgorithm = null;
   private int    m_requestedValidityPeriod;
   private Date      m_notBefore = null;
   private Date      m_notAfter = null;     
   private int    m_keySize;
   private String m_distinguishedName = null;
   private OCMRequestHttpParam   m_HttpParams             = null;
   private Date      m_CACertNotBeforeDate = null;
   private Date      m_CACertNotAfterDate  = null;
   private String m_certIssuerName          = null;
   private X509   m_caCert = null;
   private OCMRequest m_ocmreq;

   /**
    * Messages that plugins add through setError. The processor's copyErrors appends them after its
    * own messages.
    */
   private Vector m_errors;
   
    /**
     * Creates OCMPolicyRequest obj.
     *
     * @param ocmreq OCM request.
     * @param ocmUtil XMLUtility object.
     * @param certOperation Certificate services
     * @param certRequester Requester
     * @param certType Type of certificate
     * @param certUsage Certificate usage
     * @param keyAlgorithm Key Algorithm.
     * @param requestedValidityPeriod Validity period.
     * @param notBefore NotBefore date.
     * @param notAfter NotAfter date.
     * @param keySize Key size.
     * @param distinguishedName Distinguished name
     * @param CACertNotBeforeDate CA cert NotBefore date. 
     * @param CACertNotAfterDate CA Cert NotAfter date .
     * @param certIssuerName Certificate issuer names.
     * @param caCert CA Certificate. 
     * @exception OCMException.
     */
   OCMPolicyRequest(OCMRequest ocmreq,
            OCMXMLUtility ocmUtil,
            String certOperation, 
            String certRequester, 
            String certType,
            String certUsage,
            String keyAlgorithm, 
            int    requestedValidityPeriod,       
            Date notBefore,         
            Date notAfter,
            int    keySize,
            String distinguishedName,
            Date      CACertNotBeforeDate,
            Date      CACertNotAfterDate,
            String certIssuerName,
            X509      caCert ) 
            throws OCMException {
            
      Object[] substitution = null;      
      OCMTrace.entering();
      try {
         // Created before any other assignment so that setError can append even if a later step
         // fails.
         m_errors = new Vector();
            
         m_certOperation       = certOperation;
         m_certRequester       = certRequester;
         m_certType            = certType;
         m_certUsage           = certUsage;
         m_keyAlgorithm        = keyAlgorithm;
         m_requestedValidityPeriod = requestedValidityPeriod;
         m_keySize             = keySize;
         m_distinguishedName   = distinguishedName;
         m_CACertNotBeforeDate = CACertNotBeforeDate;
         m_CACertNotAfterDate  = CACertNotAfterDate;
         m_certIssuerName      = certIssuerName;
         m_caCert              = caCert;
         m_ocmreq              = ocmreq;     
         m_notBefore                 = notBefore;
         m_notAfter                  = notAfter;
         
      } catch (Exception e) {
         OCMExceptionHandler.handler(e); 
      }         
      OCMTrace.exiting();
   }

   /** 
    * gets Certification Operation
    * @return String -Certification operation
    */
   public String getCertOperation() {
      return m_certOperation;
   }   
   
   /** 
    * gets Certificate type
    * @return String - Certificate type */
   public String getCertType() {
      return m_certType;
   }   
   
   /** 
    * gets Certificate usage.
    * @return String - Specific usage of the certificate.
    */
   public String getCertUsage() {
      return m_certUsage;
   }   
   
   /** 
    * gets Distingished Name
    * @return String - Distinguished name.
    */
   public String getDistinguishedName() {
      return m_distinguishedName;
   }   
   
   /** 
    * gets Key Algorithm
    * @return String - Key Algorithm.
    */
   public String getKeyAlgorithm() {
      return m_keyAlgorithm;
   }   
   
   /** 
    * gets Key Size
    * @return int - Key Size.
    */
   public int getKeySize() {
      return m_keySize;
   }   
   
   /** 
    * gets CA Cert issues Date
    * @return Date - Date on which issuer certificate is issued
    */
   public Date getCACertIssuanceDate() {
      // Returns the CA certificate's notBefore date.
      return m_CACertNotBeforeDate;
   }   
   
   /** 
    * gets CA Cert issues Expiry Date
    * @return Date - CA Cert Issuer expiry Date
    */
   public Date getCACertExpiryDate() {
      // Returns the CA certificate's notAfter date.
      return m_CACertNotAfterDate;
   }   
   
   /** 
    * gets certificate Issuer Cert
    * @return String - Issuer of the certificate.
    */
   public String getCertIssuerName() {
      return m_certIssuerName;
   }   

   /** 
    * Returns Validity period
    * @return int - Validity period.
    */    
   public int getRequestedValidityPeriod() {
      return m_requestedValidityPeriod;
   }   

   /** 
    * Sets Validity period
    * @param validity set validity period.
    */    
   public void setRequestedValidityPeriod(int validity) {
      // No range check. Unlike the processor's own check, zero or negative values are accepted.
      m_requestedValidityPeriod = validity;
   }   

   /** 
    * Gets the date from which the certificate will be valid.
    * @return Date - not valid before date.
    */    
   public Date getNotBefore() {
      return m_notBefore;
   }   

   /** 
    * Sets the date from which the certificate will be valid. 
    * @param notBefore - Not valid before date.
    */         
   public void setNotBefore(Date notBefore) {
      // Not checked against notAfter, so an inverted range can be stored.
      m_notBefore = notBefore;
   }   

   /** 
    * Gets validity period for the date since the certificate will be invalid.
    * not valid After date.
    * @return Date - not valid after date.
    */          
   public Date getNotAfter() {
      return m_notAfter;
   }   
   
   /** 
    *  Sets validity period for the date since the certificate will be invalid.
    *  not valid After date.
    *  @param notAfter - not valid after date.
    */    
   public void setNotAfter(Date notAfter) {
      // Not checked against notBefore or the CA expiry date.
      m_notAfter = notAfter;
   }   

   /**
   * Sets the error
   * @param policyName
   * @param errLevel Error Level
   * @param errDesc Error Description
   * @exception OCMException
   */
   public void setError(String policyName, 
                        String errLevel, 
                        String errDesc)
                        throws OCMException {
      try {
         String errMessage;
         // otherwise it considers the string as a resource key
         try {
            // A key that cannot be resolved leaves errDesc itself as the message text.
            errMessage = OCMStrings.getString(errDesc);
         } catch (Exception ex) {
            errMessage = errDesc;
         }
         OCMPolicyError error = new OCMPolicyError();
         // The level is stored as given and does not change the processor's result level. A plugin
         // marks failure only through its enforce return value.
         error.setErrorType (policyName, errLevel, errMessage);
         m_errors.addElement(error);          
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
      
   }

   /**
   * Sets the error.
   * @param policyName
   * @param errLevel
   * @param errDesc
   * @param substitution
   * @exception OCMException
   */
   public void setError(String policyName, 
                        String errLevel, 
                        String errDesc,
                        Object[] substitution)
                        throws OCMException {
      try {
         String errMessage;
         // otherwise it considers the string as a resource key
         try {
            // If the lookup or substitution fails, the unformatted errDesc is used as the message.
            errMessage = OCMStrings.getString(errDesc, substitution);
         } catch (Exception ex) {
            errMessage = errDesc;
         }
         OCMPolicyError error = new OCMPolicyError();
         error.setErrorType (policyName, 
                             errLevel,  
                             errMessage);
         m_errors.addElement(error);          
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
   }

   /**
   * Returns Vector of the policy rule errors if any set.
   * @return Vector 
   */
   public Vector getErrors() {
      // Returns the live Vector, not a copy. Elements added through it show up in later reads.
      return m_errors;
   }

   /**
   * Returns OCMRequest. 
   * @return OCMRequest   
   */
   public OCMRequest getOCMRequest() {
      // The original request that this object was built from.
      return m_ocmreq;
   }
}
