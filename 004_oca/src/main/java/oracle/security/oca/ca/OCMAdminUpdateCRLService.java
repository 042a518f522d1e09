/*
 * Handles an administrator's request to issue a new CRL. It reads the subtype, validity and
 * algorithm from the HTTP parameters and rejects a missing subtype or a validity below 1.
 * Otherwise it asks the certificate server to issue the CRL, adds an authority key identifier
 * taken from the CA certificate, stores the CRL in the configuration database and, unless LDAP
 * publishing is set to OFF, publishes it to the directory. Outcomes are reported through the base
 * service's setError or setResult, which set the request status.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.GeneralName;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.extension.AuthorityKeyIDExtension;

import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.xml.OCMXMLLdap;

/**
 * This service is used to issue a crl by admin tool
 */
public class OCMAdminUpdateCRLService extends OCMBaseService
{
  /**
   * Built from the Oracle home constant plus the CRL wallet file name; here it only appears in the
   * success log message.
   */
  protected String crlLoc = null;

/**
 * OCMAdminUpdateCRLService constructor
 * @param srv an instance of certificate server
 */
  public OCMAdminUpdateCRLService(OCMCertificateServer srv, OCMTracer logger)
  {
    super(srv, logger);
    name="OCMAdminUpdateCRLService";
    crlLoc =OCMConstants.s_ORACLE_HOME+ OCMBaseMgrSR.CRL_WALLET_FILE;
  }

/**
 * OCMAdminUpdateCRLService constructor
 * @param srv an instance of certificate server
 */
  public OCMAdminUpdateCRLService(OCMCertificateServer srv)
  {
    super(srv);
    name="OCMAdminUpdateCRLService";
    crlLoc =OCMConstants.s_ORACLE_HOME+OCMBaseMgrSR.CRL_WALLET_FILE;
  }

/**
 * entry point to service a certificate request
 * @param request request to be processed
 * @return boolean success or not
 * @throws OCMBaseException
 */
  public boolean serviceRequest(OCMRequest request) throws OCMBaseException
  {
     OCMRequestHttpParam reqParams = request.getHttpParams();
     OCMIRequest cert_req =request.getIRequest() ;
     Vector result = new Vector();
     String method="serviceRequest";

     String requestSubType = reqParams.getValueAsString("requestSubType",null);
     // Defaults to -1 when the parameter is absent, so a missing validity fails the check below.
     int crlValidity = reqParams.getValueAsInt("crlValidity", -1);
     String crlAlgorithm = reqParams.getValueAsString("CRLAlgorithm", null);

     log(20,method,"requestSubType" + requestSubType);

     // The subtype only gates the request; apart from logging, its value is not used.
     if(requestSubType == null)
     {
        log(20,method,"requestSubType is null ");
        result.addElement("Error  requestSubType is null");
        setError(cert_req, result);
        return false;
     }
     else
     if(crlValidity < 1)
     {
        // Any validity of 0 or less, including the -1 default, is rejected before the server is
        // asked to issue anything.
        log(20,method,"Call setError invalid CRL validity " + crlValidity);
        result.addElement("Error: invalid CRL validity " + crlValidity);
        setError(cert_req, result);
        return false;
     }
     else
     {
      try{
         // crlAlgorithm may be null when the parameter is absent and is passed through unchanged.
         CRL crl = mCAServer.issueCRL(crlValidity,crlAlgorithm);
         X509 cacert = OCMContext.getCACert();

         // Names the issuing CA by its subject and serial number.
         crl.addExtension(new AuthorityKeyIDExtension(new GeneralName(cacert.getSubject()),cacert.getSerialNo(),true));

         // The CRL object itself is the sole result, so setResult sees a one-element vector and
         // marks the request COMPLETE.
         result.addElement(crl);

         // The database store comes first; its OCMBaseException lands in the catch below and fails
         // the whole request, while directory publishing handles its own errors.
         putCRL(crl);
         putCRLtoOID(crl);
         OCMContext.getLoggerInstance().info(OCMStrings.getString("OCALAdmIssuedCRL")+crlLoc);
      }catch(Exception e)
      {
         // Any failure while issuing or storing ends here: setError records the message under
         // "errors" and sets the status to FAILED.
         e.printStackTrace();
         log(20,method,"Exception " + e.toString());
         result.addElement("Error: Exception "+e.toString());
         setError(cert_req,result);
         OCMContext.getLoggerInstance().fatal(OCMStrings.getString("OCALAdmIssuedCRLFailed")+e.toString());
         return false;
      }
     }

     // Reached only when issuing and storing succeeded.
     setResult(cert_req,result);
     logExit(method);
     return true;
  }

/**
 * puts the CRL into the configuration database
 * @param crl the CRL to be uploaded
 * @throws OCMBaseException
 */
  private void putCRL(CRL crl) throws OCMBaseException
  {
    try{
     OCADBUtil db = new OCADBUtil();
     db.addCRL(crl);
    }catch(Exception e)
    {
      // Only a generic message is raised here; the underlying exception's text is not carried
      // along.
      throw new OCMBaseException(OCMStrings.getString("OCAConfDBCRLUpload"));
    }
  }

/**
 * publish CRL to LDAP
 * @param crl the CRL to be published to LDAP
 */
  private void putCRLtoOID(CRL crl)
  {
      if (OCMContext.getXMLUtility().getAdminConfigInformation("LDAP-PUBLISH-CERT").equals("OFF"))
        return;

      String ldapUsername = null;
      String ldapPassword = null;
      try {
          OCMXMLLdap ldapXml = OCMContext.getXMLUtility().getXMLLdap();
          // The same admin password serves as both the SSL wallet password and the LDAP bind
          // password.
          ldapPassword = OCMContext.getPassword("ocm_ldap_admin");
          ldapXml.setSSLWalletPassword(ldapPassword);
          ldapXml.setBindPass(ldapPassword);
          OCMLDAPCertPublisher publisher = new OCMLDAPCertPublisher(ldapXml, true);	
          publisher.updateCRL(crl);
          publisher.dispose();

          OCMContext.getTracerInstance().log(10, name , "putCRLtoOID", "Done putting CRL into OID");	
      }
      catch (OCMException e) {
          // Neither catch rethrows, so a directory failure is only traced and the request still
          // counts as successful.
          OCMContext.getTracerInstance().log(10, name , "putCRLtoOID", "Failed to get oid username / password " + e.toString());
      }
      catch (Exception e) {
          OCMContext.getTracerInstance().log(10, name , "putCRLtoOID", "Failed to put CRL into OID " + e.toString());
      }
  }
}
