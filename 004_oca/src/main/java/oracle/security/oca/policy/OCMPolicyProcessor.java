/*
 * Checks a certificate enrollment, revocation or renewal request against policy before it goes on
 * to the CA. policyCheck drives the flow. It reads the CA certificate's issuer, dates and path
 * length, builds the shared policy cache if needed, and for enrollments reads DN, key and validity
 * from the HTTP parameters. It then wraps these values in an OCAPolicyRequest, runs the built-in
 * checks, runs the configured plugins, and runs the built-in checks again. Checks record errors in
 * m_processorErrors and raise m_policyResult; plugins record theirs on the policy request.
 * copyErrors merges both lists and writes the result and messages back to the OCMRequest, and runs
 * both on normal completion and when processing stops early.
 */
package oracle.security.oca.policy;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.crypto.RSAPublicKey;

import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMRAPolicyDummyException;
import oracle.security.oca.exception.OCMRAPolicyException;
import oracle.security.oca.policy.parameter.OCMRuleConfig;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.xml.OCMXMLUtility;

/**
* Process the request. Runs the configured policy plugins to validate
* the request before forwarding to the CA.
*/
public final class OCMPolicyProcessor {
   private OCMPolicyRequest m_policyreq;

   /**
    * Built in policyCheck from the gathered attributes and passed to every plugin. The plugins'
    * own errors are read back from it in copyErrors.
    */
   private OCAPolicyRequest m_polRequest;  

   //query string attributes
   private OCMRequestHttpParam   m_HttpParams             = null;
   
   // utility class.
   private OCMXMLUtility         m_ocmUtil                = null;

   //Http request parameters
   private int    m_keySize;
   /**
    * Severity level that only rises. It starts at 1 (no problem), becomes 2 after a warning and 3
    * after an error or a failed plugin.
    */
   private int    m_policyResult            = 1;
   /**
    * Requested lifetime in days. It comes from the "validity" parameter, defaults to 365, and is
    * checked against the CA certificate's expiry in errorsFound.
    */
   private int    m_requestedValidityPeriod;
   private String m_certIssuerName          = null;
   private String m_certOperation           = null;
   private String m_certRequester           = null;
   private String m_certType                = null;
   private String m_certUsage               = null;
   private String m_distinguishedName       = null;
   private String m_keyAlgorithm            = null;

   private BigInteger m_pathLen;
   private BigInteger m_caPathLen;
   private Date       m_CACertNotBeforeDate = null;
   private Date       m_CACertNotAfterDate  = null;
   private Date       m_notBefore           = null;
   private Date       m_notAfter            = null;   

   /**
    * Errors raised by this processor itself. copyErrors appends the plugin errors to it and hands
    * this same Vector to the request.
    */
   private Vector     m_processorErrors;

   //Ca certificate
   private X509       m_caCert              = null;
   
   /** 
    * Creates Policy Processor.
    */
   public OCMPolicyProcessor() {
      m_processorErrors = new Vector();         
   }

   /**
   * Sets the policy result.
   * @param errorlevel 
   * @exception OCMException 
   */
   private void setPolicyResult(int errorlevel) 
                    throws OCMException {      
      // Keeps the highest level seen, so a later warning cannot lower an error. For example, a
      // current level of 3 followed by a call with 2 stays 3.
      if (errorlevel > m_policyResult) {
         m_policyResult = errorlevel;
      }
   }

   /**
   * Sets the processor error.
   * @param type 
   * @param errString 
   * @exception OCMException 
   */
   private void setProcessorError(String type, String errString) throws OCMException {
      // Treats errString as a resource key and falls back to the raw text when lookup fails.
      // "ERROR" raises the result to 3 and "WARNING" to 2; any other type is recorded without
      // changing the result.
      try {
         OCMTrace.admin(" entering");
         String errMessage;
         // otherwise it considers the string as a resource key
         try {
            errMessage = OCMStrings.getString(errString);
         } catch (Exception ex) {
            errMessage = errString;
         }
         OCMPolicyError error = new OCMPolicyError();
         error.setErrorType (OCMStrings.getString("OCA_POLICY_PROCESSOR"), 
            type, errMessage);
         if (type.equalsIgnoreCase("ERROR")) {
            setPolicyResult(3);
         } else if (type.equalsIgnoreCase("WARNING")) {
            setPolicyResult(2);
         }
         m_processorErrors.addElement(error);
         OCMTrace.admin(" exiting");
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
   }

   /** 
   * Sets the processor error.
   * @param type 
   * @param errString 
   * @param substitution
   * @exception OCMException 
   */
   private void setProcessorError(String type, String errString, Object[] substitution)
      throws OCMException {
       
      try {
         String errMessage;
         // otherwise it considers the string as a resource key
         try {
            errMessage = OCMStrings.getString(errString, substitution);
         } catch (Exception ex) {
            errMessage = errString;
         }
         OCMPolicyError error = new OCMPolicyError();
         error.setErrorType (OCMStrings.getString("OCA_POLICY_PROCESSOR"), 
            type, errString);
         if (type.equalsIgnoreCase("ERROR")) {
            setPolicyResult(3);
         } else if (type.equalsIgnoreCase("WARNING")) {
            setPolicyResult(2);
         }
         m_processorErrors.addElement(error);
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
   }

   /**
   * Copies the processor error.
   * @param request
   */
   private void copyErrors(OCMRequest request) {
      // Processor errors come first in the merged list, then the plugin errors, in the order the
      // plugins reported them. m_polRequest is null when processing stopped before it was built.
      if (m_polRequest != null) {
         Vector v = m_polRequest.getErrors();
         for (int i = 0; i < v.size(); i++) {
            m_processorErrors.addElement(v.elementAt(i));
         }
      }
      request.setPolicyResult(m_policyResult);
      request.setPolicyMessages(m_processorErrors);
      OCMTrace.exiting();
   }

   /**
   * Reads the CA cert and sets corresponding attributes.
   * @exception OCMException 
   */
   private void setCAAtributes() throws OCMException {
      OCMTrace.entering();
      try {
         OCMTrace.admin("Reading CA cert file....");
         // Must run before errorsFound, which compares the requested validity against
         // m_CACertNotAfterDate. Any failure here, including a missing basic constraints
         // extension, goes to the exception handler.
         m_caCert              = OCMContext.getCACert();
         m_certIssuerName      = m_caCert.getIssuer().toString();
         m_CACertNotBeforeDate = m_caCert.getNotBeforeDate();
         m_CACertNotAfterDate  = m_caCert.getNotAfterDate();
         m_caPathLen = ((BasicConstraintsExtension)m_caCert.getExtension(PKIX.id_ce_basicConstraints))
                       .getPathLen();
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
      OCMTrace.exiting();
   }

   /**
   * Reads the enroll request parametrs and sets corresponding attributes.
   * @param request
   * @param ocmUtil 
   * @exception OCMException 
   */
   private void setEnrollAttributes(OCMRequest request, OCMXMLUtility ocmUtil)
               throws OCMException {
      CertificateRequest req = null;
      
      OCMTrace.entering();
      try {
         OCMIRequest      ireq       = request.getIRequest();         
         OCMRequestHttpParam httpreq = request.getHttpParams();

         OCMTrace.admin("Reading values from httpParam....");
         // Only called for enrollments. The operation and requester read here replace the values
         // policyCheck took from the internal request.
         m_certOperation = httpreq.getValueAsString("requestType");
         OCMTrace.admin("Request Type :" + m_certOperation);
         m_certRequester = httpreq.getValueAsString("requestSubType");
         OCMTrace.admin("Request subtype :" + m_certRequester);
         m_certType      = httpreq.getValueAsString("certType");
         OCMTrace.admin("Cert Type :" + m_certType);
         try {
            // Tries the "certUsage" parameter first and retries with "CertUsage" if the lookup or
            // usage mapping throws.
            m_certUsage     = OCMPolicyUtils
                              .getPolicyCertUsage(httpreq
                              .getValueAsString("certUsage"));
         } catch (Exception e) {
            m_certUsage     = OCMPolicyUtils
                              .getPolicyCertUsage(httpreq
                              .getValueAsString("CertUsage"));
         }
         OCMTrace.admin("Cert Usage :");
         OCMTrace.admin(m_certUsage);
         
         OCMTrace.admin("Reading enrollment request....");
         PublicKey         pubKey = null;
         // DN and key are read only for these three requester types. For any other type they stay
         // unset, and m_keyAlgorithm stays null.
         if (m_certRequester.equalsIgnoreCase("selfRequestType") ||
             m_certRequester.equalsIgnoreCase("manualRequestType") ||
             m_certRequester.equalsIgnoreCase("adminRequestType")) {
             // A PKCS#10 request is looked for first. When it is absent for a non-admin request,
             // the key comes from the SPKAC "subjectKeyGenInfo" parameter and the DN from
             // "requestorID".
             req = httpreq.getValueAsRawPKCS10("pkcs10Request", null);
            if (m_certRequester.equalsIgnoreCase("adminRequestType")) {
               OCMTrace.admin("Admin Request for approval.");
               m_distinguishedName = httpreq.getValueAsString("requestorID");
            } else if (req != null) {
               OCMTrace.admin("PKCS10 request found.");
               m_distinguishedName = req.getSubject().toString();
               pubKey              = req.getPublicKey();
            } else {
               OCMTrace.admin("SPKAC request found.");
               m_distinguishedName = httpreq.getValueAsString("requestorID");
               pubKey              = httpreq.getValueAsKeyGenInfo
                                     ("subjectKeyGenInfo", null).getPublicKey();
            }

            OCMTrace.admin("DN : <" + m_distinguishedName + ">");

            //DN should not be null.
            if ((m_distinguishedName == null) ||
                (m_distinguishedName.length() == 0)) {
               //If DN is null, stop processing, set error.
               setProcessorError("ERROR", "OCA_POLICY_INVALID_DN");
               // The dummy exception is a signal to stop processing after the error has been
               // recorded. It carries no failure of its own.
               throw new OCMRAPolicyDummyException();
            }

            //validate the format of the DN
            try {
               // Parsing into an X500Name rejects malformed DNs before correctDN checks the
               // normalised string. Any exception from either call is reported as an invalid DN.
               OCMPolicyUtils.correctDN((new X500Name(m_distinguishedName))
                                        .toString(), true);
            } catch (Exception exp) {
               //If DN is invalid, stop processing, set error.
               setProcessorError("ERROR", "OCA_POLICY_INVALID_DN");
               throw new OCMRAPolicyDummyException();
            }

            if (m_certRequester.equalsIgnoreCase("adminRequestType")) {
               m_keyAlgorithm = httpreq.getValueAsString("keyAlgorithm");
               // Admin approval requests carry no key to inspect, so the algorithm and size come
               // from form parameters. A non-numeric "keySize" throws NumberFormatException, which
               // reaches the outer handler.
               m_keySize      = Integer.parseInt(httpreq.getValueAsString("keySize"));
            } else {
               //Check the RSA key while submitting PKCS10 request.               
                  if (pubKey instanceof RSAPublicKey) {
                     OCMTrace.admin("Reading RSA key.");
                     RSAPublicKey rsaKey = (RSAPublicKey)pubKey;
                     m_keyAlgorithm = "rsa";
                     // Multiplying by 8 turns the modulus length into bits. For example, 256 gives
                     // 2048, which checkKeySize accepts.
                     m_keySize      = rsaKey.modulusLength()*8;
                     OCMTrace.admin("RSA key size:" + m_keySize);
                  } else {
                     OCMTrace.admin("Key algorithm used is not RSA.");
                     setProcessorError("ERROR", "OCA_POLICY_INVALID_KEY_ALGORITHM");
                     throw new OCMRAPolicyDummyException();
                  }
            }
                 
         }   

         OCMTrace.admin("readng validity period...");
         String validity = null;         
         String adminSelf =  httpreq.getValueAsString("adminSelf", "user");
         OCMTrace.admin(" web admin form " + adminSelf);
           // Read for every enrollment, whatever the requester type. A missing value defaults to
           // 365 days, and a non-integer value ends in the outer handler.
           validity = httpreq.getValueAsString("validity", null);
           if (validity != null) {
              m_requestedValidityPeriod = Integer.parseInt(validity);
           } else {
              // default validity period in days
              m_requestedValidityPeriod = 365; 
           }

      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
      OCMTrace.exiting();
   }

   /*
   * Returns true if error found.
   * @return boolean 
   * @exception OCMException 
   */
   private boolean errorsFound() throws OCMException {
      // Called twice by policyCheck, before and after the plugins. It only checks enrollments and
      // returns false for revocation and renewal.
      boolean retVal = false;
      OCMTrace.entering();
      try {
         if (m_certOperation.equalsIgnoreCase("enrollment")) {
            if (!m_certRequester.equalsIgnoreCase("adminRequestType")) {
               // Skipped for admin requests, whose algorithm comes from the form. For other
               // requesters it expects "rsa", which setEnrollAttributes sets only for RSA keys.
               if (!m_keyAlgorithm.equalsIgnoreCase("rsa")) {
                  retVal = true;
                  setProcessorError("ERROR", "OCA_POLICY_INVALID_KEY_ALGORITHM");
               }
            }
            if (m_requestedValidityPeriod <= 0) {
               retVal = true;
               setProcessorError("ERROR", "OCA_POLICY_INVALID_VALIDITY");
            }

            //check if validity period ends before the corresponding CA cert validity.
            Calendar calendar = Calendar.getInstance();            
            // Adds the requested days to the current time. For example, 365 days when the CA
            // certificate expires in 300 days lands after that expiry and is flagged. Landing
            // exactly on the expiry is flagged too.
            calendar.add(Calendar.DATE, m_requestedValidityPeriod);
            Date newdate = calendar.getTime();            
            OCMTrace.admin(" Validity period " + newdate);
            if (newdate.getTime() >= m_CACertNotAfterDate.getTime()) {
               retVal = true;
               setProcessorError("ERROR", "OCA_POLICY_INVALID_VALIDITY_CA");
            }

            //Key size is not checked for admin requests.
            if (!m_certRequester.equalsIgnoreCase("adminRequestType")) {
               if (!checkKeySize()) {
                  retVal = true;
                  setProcessorError("ERROR", "OCA_POLICY_INVALID_KEY_SIZE");
               }
            }
         }
      } catch (Exception exp) {
         OCMExceptionHandler.handler(exp);
      }
      OCMTrace.exiting();
      return retVal;
   }

   /**
   * Returns true if Key Size is correct.
   * @return boolean 
   */
   private boolean checkKeySize() {
      // Only these exact bit lengths pass. A 1536-bit or 3072-bit RSA key fails, even though it
      // lies inside the range.
      int[] keySizes = new int[]  {  512, 768, 1024, 2048, 4096 };
      boolean foundValue = false;
      for (int i = 0; i < keySizes.length; i++) {
         if (keySizes[i] == m_keySize) {
            foundValue = true;
            break;
         }
      }
      return foundValue;
   }

   /**
   * Runs the policy plugins configured for the given request type to
   * validate the request.
   * @param reqType
   * @exception OCMException 
   */
   private void invokePlugins(String reqType) throws OCMException {
     
      OCMTrace.entering();

      //If rquester is RA Admin and policy is not applied.
      //then return.
      if (m_certRequester.equalsIgnoreCase("adminRequestType")) {
         // Plugins run for admin requests only when "applyPolicy" is present and not "OFF". A
         // missing parameter counts as OFF.
         String applyPolicy = m_HttpParams.getValueAsString(
                              "applyPolicy", null);

         if (applyPolicy == null || applyPolicy.equalsIgnoreCase("OFF")) {
            return;
         }
      }
      
      //If a self request is enrolling for himself, skip the policy plugins.
      String adminSelf = m_HttpParams.getValueAsString("adminSelf", "user");
      if (adminSelf == null) {
         adminSelf = "notEnroll";
      }

      if (m_certOperation.equalsIgnoreCase("enrollment") &&
         m_certRequester.equalsIgnoreCase("selfRequestType")) {
         if (adminSelf.equalsIgnoreCase("enroll")) {
            return;
         }
      }


      OCMTrace.admin("invoking plugins");
      try {
         // Rule order comes from the XML configuration for the given request type. A null list
         // means no plugins run and leaves the result unchanged.
         String[] ruleList = m_ocmUtil.getPolicyRuleOrder(reqType);
         if (ruleList==null) {
            return;
         }
         OCMPolicyCache policyCache =
            (OCMPolicyCache)OCMContext.getPolicyCache();
         for (int i=0; i < ruleList.length; i++) {
            OCMRuleConfig ruleConfig = m_ocmUtil.getPolicyConfigInformation(ruleList[i]);

            // Disabled rules are skipped without affecting the result.
            if (!ruleConfig.getRuleEnabled()) {
               continue;
            }
            boolean result = false;
            // Plugin instances are looked up in the shared cache by class name. An object of
            // neither plugin type leaves result false, so it counts as a failed rule.
            Object o = policyCache.getPluginObject(ruleConfig.getClassName());
            if (o instanceof OCMPolicyPlugin) {
               OCMPolicyPlugin plugin = (OCMPolicyPlugin)o;
               result = plugin.enforce(m_polRequest, ruleConfig);                
            } else if (o instanceof OCACustomPolicyPlugin) {
               OCACustomPolicyPlugin plugin = (OCACustomPolicyPlugin)o;
               result = plugin.enforce(m_polRequest);
            }
            if (!result) {
               // A failing rule raises the result to 3 but does not stop the loop, so every
               // enabled rule is still run and can add its errors.
               setPolicyResult(3);
            }
         }
      } catch (Exception ex) {
         // Any exception from a rule marks the request as failed before handling, so an aborted
         // plugin run is never read as a pass.
         setPolicyResult(3);
         OCMExceptionHandler.handler(ex);
      }
      OCMTrace.exiting();
   }

   /**
   * Policy check.
   * @param request
   * @return boolean 
   * @exception OCMException 
   */
   public boolean policyCheck(OCMRequest request) throws OCMException {
      // Returns false only when the request has no internal request, no operation, or an operation
      // other than enrollment, revocation or renewal. Otherwise it returns true, and the outcome
      // is written to the request as a result level and messages.
      OCMTrace.entering();      
      try {
         OCMIRequest ireq = request.getIRequest();
         m_HttpParams = request.getHttpParams(); 
        
         if (ireq == null) {
            OCMTrace.admin("iRequest is null");
            return false;
         }
         m_certOperation = ireq.getRequestType();
         m_certRequester = ireq.getRequestSubType();
         if (m_certOperation == null) {
            OCMTrace.admin("serviceRequest type is null");
            return false;
         }

         OCMTrace.admin("Request Type " + m_certOperation);
         if (!(m_certOperation.equalsIgnoreCase("enrollment")) &&
             !(m_certOperation.equalsIgnoreCase("revocation")) &&		  
             !(m_certOperation.equalsIgnoreCase("renewal"))) {
            //If request is not enrollment or revocation or Renewal, return back.
            OCMTrace.admin("Request is neither enrollment, renewal nor revocation.");
            return false;
         }
         m_ocmUtil = OCMContext.getXMLUtility();
         OCMTrace.admin("Setting CA attributes.....");
         setCAAtributes();
         OCMTrace.admin("CA attributes set done.");
         
         // The cache is built once and shared through OCMContext. It must exist before
         // invokePlugins fetches plugin objects from it.
         if (OCMContext.getPolicyCache()==null) {
            // cache has not been built yet...
            setPolicyCache();
         }
                        
         if (m_certOperation.equalsIgnoreCase("enrollment")) {
            setEnrollAttributes(request, m_ocmUtil);
         }

         // Built for revocation and renewal too. There the enroll-only values keep whatever this
         // processor instance already holds.
         m_polRequest = new OCAPolicyRequest(request, 
                             m_certOperation,
                             m_certRequester,
                             m_certType,
                             m_certUsage,
                             m_keyAlgorithm,
                             m_distinguishedName,
                             m_requestedValidityPeriod,
		             m_keySize);

	 OCMTrace.admin("Created Request Object.");

         testPredicates(request, m_polRequest);
         
         OCMTrace.admin("Checking for Plug Invocation.");
         //check errors if it is enrollment/revoke/renew
         // if error found at this stage, stop processing and return.
         if ((m_certOperation.equalsIgnoreCase("enrollment")) ||
             (m_certOperation.equalsIgnoreCase("revocation")) ||		 
             (m_certOperation.equalsIgnoreCase("renewal"))) {

            // Fails early on built-in errors so plugins never see a request that breaks the basic
            // rules. The second call after the plugins reports the built-in checks again.
            if (errorsFound()) {
               OCMTrace.admin("Error Found. Stopping processing.");
               throw new OCMRAPolicyDummyException();
            }
            //invoke plug-ins
            if (m_certOperation.equalsIgnoreCase("enrollment")) {
               invokePlugins("RA.REQUEST");
            } else if (m_certOperation.equalsIgnoreCase("revocation")) {
               invokePlugins("RA.REVOKE");
            } else if (m_certOperation.equalsIgnoreCase("renewal")) {
               invokePlugins("RA.RENEW");
            }

            //check for errors
            if (errorsFound()) {
               throw new OCMRAPolicyDummyException();
            }

            //Now copy the errors to OCM Request.
            copyErrors(request);
         }
      } catch (OCMRAPolicyDummyException policyExp) {           
         // Every path, normal or exceptional, copies errors to the request, so the caller always
         // gets the result and messages gathered so far.
         copyErrors(request);
      } catch (OCMException ocmExp) {         
         copyErrors(request);
         // An OCMException that wraps the dummy stop signal is expected and is not passed to the
         // handler again.
         if (!(ocmExp.getException() instanceof OCMRAPolicyDummyException)) {
            OCMExceptionHandler.handler(ocmExp);
         }
      } catch (Exception exp) {
         copyErrors(request);
         OCMExceptionHandler.handler(exp);
      }
      OCMTrace.exiting();
      return true;
   }

   /**
   * Sets the policy cache.
   * @exception OCMException 
   */
   private synchronized void setPolicyCache()
            throws OCMException {
      // Checked again under the instance lock so that a cache already set in OCMContext is not
      // rebuilt.
      if (OCMContext.getPolicyCache()==null) {
         OCMPolicyCache policyCache =
            new OCMPolicyCache();
         policyCache.setPolicyCache(m_ocmUtil);
         OCMContext.setPolicyCache(policyCache);
      }
   }

   /**
    * Diagnostic hook run on the command "predicatetest". It reads "totalstr" as a count N and
    * matches the parameters teststr1 through testrN against the policy request, printing each
    * outcome. The parameters are read into a local variable, not the field, and any exception ends
    * the test quietly without changing the policy result.
    */
   private void testPredicates(OCMRequest request,
                               OCAPolicyRequest policyrequest) {
      // Use command line to test predicates set.
      
      String command = null;
      OCMRequestHttpParam m_HttpParams = null;
      OCMIRequest ireq = null;
      
      try {
         ireq = request.getIRequest();
         m_HttpParams = request.getHttpParams(); 
        
         command      = m_HttpParams.getValueAsString("command", null);
         if (command == null)
            return;
      } catch (Exception exec) {
         return;
      }
      
      try {
         if (command.equalsIgnoreCase("predicatetest")) {
            int numpredicates = new Integer(
                                m_HttpParams.getValueAsString("totalstr"))
                                .intValue();
            // Counts from 1 up to N inclusive, matching the numbering of the teststr parameters. A
            // count of 0 or less runs no tests.
            for (int k=1; k <= numpredicates; k++) {
               String predString = m_HttpParams.getValueAsString("teststr" + k);
               if (OCMPolicyUtils.isPredicateMatched(policyrequest,
                   predString)) {
                  System.out.println("Predicate Match Successful.");
               } else
                  System.out.println("Predicate Match Failed.");
            }
            return;
         }
      } catch (Exception exp) {
         if (exp instanceof OCMRAPolicyException) {
            System.out.println(exp.getMessage());
         } else {
            System.out.println("Run time exception found");
         }
         return;
      }
   }
}
