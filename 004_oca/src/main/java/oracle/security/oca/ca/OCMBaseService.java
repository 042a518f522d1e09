package oracle.security.oca.ca;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.cert.GeneralName;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509Extension;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.cert.extension.ExtKeyUsageExtension;
import com.ixvetro.cert.extension.KeyUsageExtension;
import com.ixvetro.cert.extension.SubjectAltNameExtension;

import java.math.BigInteger;
import java.security.cert.X509Certificate;
import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * This class is a common abstract super class of other specific services
 */
public abstract class OCMBaseService implements OCMIService
{
  protected OCMCertificateServer mCAServer = null;
  protected OCMTracer mLogger = null;
  protected String name = null;
  protected Hashtable mServices = null;

  protected Hashtable certParams = null;
  protected java.sql.Connection con = null;

  /**
   * Equals Integer.MIN_VALUE.
   */
  public final static int LOG_ALL = -2147483648;
  public final static int LOG_ADMIN = 10;
  public final static int LOG_USER = 20;
  public final static int LOG_INFO = 40;

  /**
   * OCMBaseService constructor
   * @param ca an instance of certificate server
   * @param logger an instance of logger
   */
  public OCMBaseService(OCMCertificateServer ca,OCMTracer logger)
  {
    mCAServer = ca;
    mLogger = logger;
  }


  /**
   * OCMBaseService constructor
   * @param ca an instance of certificate server
   */
  public OCMBaseService(OCMCertificateServer ca)
  {
    mCAServer = ca;
  }


  /**
   * Services a request
   * @param req request to be processed
   */
  public abstract boolean serviceRequest(OCMRequest req) throws OCMBaseException;


  /**
   * Sets the logger associated with the issuer
   * @param logger an instance of logger
   */
  public void setLogger(OCMTracer logger)
  {
    mLogger = logger;
  }


  /**
   * Sets the results associated with a request
   * @param request a request
   * @param results  results
   */
  public void setResult(OCMIRequest request, Vector results)
  {
    String method="setResult";

    logEnter(method);
    if(results ==null)
    {
      log(20,method,"setResult result null ");
      // A null result vector fails the request.
      request.setRequestStatus(OCMRequestStatus.FAILED);
      request.set("requestStatus",OCMRequestStatus.FAILED);
      return;
    }
    else  if (results.size()>0)
         {
             request.set("Result",results);
             request.set("requestStatus",OCMRequestStatus.COMPLETE);
             request.setRequestStatus(OCMRequestStatus.COMPLETE);
             log(20,method,"Complete ");
         }
         else
         {
            /**
             * An empty result vector leaves the request incomplete.
             */
             request.set("requestStatus",OCMRequestStatus.INCOMPLETE);
             request.setRequestStatus(OCMRequestStatus.INCOMPLETE);
             log(20,method,"InComplete ");
         }
   }



  /**
   * Sets the error condition
   * @param  req a request
   * @param  errors error messages
   */
  public void setError(OCMIRequest req, Vector errors)
  {
    String method="setError";

    logEnter(method);
    // Unlike setResult, a null vector does not write the "requestStatus" entry, and logExit is
    // skipped.
    if (errors ==null) {
      log(20,method,"null error messages ");
      req.setRequestStatus(OCMRequestStatus.FAILED);
      return;
    } else if (errors.size()>0)
    {
       req.set("errors",errors);
       req.setRequestStatus(OCMRequestStatus.FAILED);
       log(20,method,"Complete ");
    }
    logExit(method);
  }


 /**
  * Creates X509 extension set for a certificate based on the certificate type that's required
  * @param  req a request
  * @param  peerName Subject Alternative Name
  * @return X509ExtensionSet
  * @exception  OCMBaseException
  */
  protected X509ExtensionSet getExtSet(OCMRequest req, X500Name peerName) throws OCMBaseException
  {

    X509ExtensionSet extSet = null;

    OCMRequestHttpParam reqParams = req.getHttpParams();
    String certType=(String)
       reqParams.getValueAsString("certType", null);
    String certUsage=(String)
       reqParams.getValueAsString("certUsage", null);
    BigInteger pathLenInBigInt = (BigInteger)
       reqParams.getValueAsBigInteger("pathLength", null);
    String authType=(String)
       reqParams.getValueAsString("enrollAuthType", null);

    extSet = new X509ExtensionSet();

    KeyUsageExtension kue = OCMUtility.getKeyUsageExt(certType, certUsage);

    if(kue != null)
      extSet.addExtension(kue);

    ExtKeyUsageExtension e = OCMUtility.getExtendedKeyUsageExt(certType, certUsage);

    if(e != null)
      extSet.addExtension(e);

    // certType must not be null here, since a missing parameter makes equals throw
    // NullPointerException.
    if(certType.equals("client"))
    {

      // With SSL authentication, the Subject Alternative Name is copied from the client
      // certificate instead of being built from peerName.
      if(authType != null && authType.equals("SSL"))  
      {
          /**
           * If Auth Type is SSL, copy the Subject Alternative Name
           * extension from the client's certificate, if it has one.
           */
         X509Certificate ar[] = (X509Certificate[])req.getHttpReq().getAttribute("javax.servlet.request.X509Certificate");
         if (ar != null)
         {
           // Only the first certificate of the presented chain is read.
           X509Certificate x509cert = ar[0];
           if (x509cert!= null)
           {
             X509Extension subAltNameExt = null;
             try {
                 subAltNameExt = (new X509(x509cert.getEncoded())).getExtension(new ASN1ObjectID("2.5.29.17"));
             } 
             catch(Exception ex)
             {
                 log(10, "getExtSet", "Failed to get subAltNameExt from user's cert- " + ex.toString());
             }

             if (subAltNameExt != null)
               extSet.addExtension(subAltNameExt);
           }
         }
      }
      else
      { 
          /**
           * Otherwise build the Subject Alternative Name from the request
           */
          SubjectAltNameExtension subAltNameExt = OCMUtility.getSubAltNameExt(certType, authType, peerName);
          if (subAltNameExt != null)
            extSet.addExtension(subAltNameExt);
       }
    }

    /**
     * If the certType is CA_CERT then set the pathLen value.
     * The pathlen is set to 3 if the CA certificate has no path length;
     * otherwise the requested value must be below the CA's path length.
     */
    else if(certType.equals("server") && certUsage.equals("9") && pathLenInBigInt != null)
    {      
       log(LOG_ADMIN, "getExtSet", "CertType is CA_CERT");

       BigInteger cert_pathLen = null;
       log(LOG_ADMIN, "getExtSet", "request path len:" + pathLenInBigInt.toString());

       X509 cacert = OCMContext.getCACert();
       X509ExtensionSet caset = cacert.getExtensionSet();

       // When the CA certificate has no extensions, no basic constraints extension is added at
       // all.
       if (caset != null)
       {
         caset.getExtensions();
         // Assumes the CA certificate carries basic constraints; if it is absent, cabce is null
         // and getPathLen throws.
         BasicConstraintsExtension cabce = (BasicConstraintsExtension)cacert.getExtension(PKIX.id_ce_basicConstraints);

         cert_pathLen = cabce.getPathLen();
         if (cert_pathLen == null)
         {
             log(LOG_ADMIN, "getExtSet", "CA path len is null");      
             // A CA with unlimited path length forces the sub-CA to 3, replacing the requested
             // value.
             pathLenInBigInt = new BigInteger("3");
         }
         else if (cert_pathLen.intValue() == 0)
         {
             log(LOG_ADMIN, "getExtSet", "CA path len is zero");      
             throw new OCMBaseException(OCMStrings.getString("NoMoreSubCaAllowed"));             
         }
         else if (pathLenInBigInt.compareTo(cert_pathLen) >= 0)
         {
             log(LOG_ADMIN, "getExtSet", "Sub ca path len is too long");      
             throw new OCMBaseException(OCMStrings.getString("PathLenIsTooLong"));
         }
         
         log(LOG_ADMIN, "getExtSet", "Path len set is " + pathLenInBigInt.toString());      
         BasicConstraintsExtension bce = OCMUtility.getBasicConstrainstsExt(pathLenInBigInt);
         extSet.addExtension(bce);
      }
    }

    // Create CRLDistributionPoint extension
    String crldp = "ldap://"+OCMContext.getXMLUtility().getXMLLdap().getHostName()+":"+OCMContext.getXMLUtility().getXMLLdap().getPortNum()+"/"+OCMContext.getXMLUtility().getXMLLdap().getCrlLoc()+"?certificaterevocationlist?one?orclPKIIssuerDN="+OCMContext.getCACert().getSubject().toString();
    ASN1String asn1str = new ASN1String(crldp);
    GeneralName crlDistName = new GeneralName(GeneralName.Type.URI,asn1str);
    com.ixvetro.cert.CRLDistPointName crlDistPointName = new com.ixvetro.cert.CRLDistPointName(crlDistName);
    com.ixvetro.cert.CRLDistPoint crlDistPt = new com.ixvetro.cert.CRLDistPoint(crlDistPointName );
    X509Extension crlDistPtExt = new com.ixvetro.cert.extension.CRLDistPointExtension(crlDistPt);
    extSet.addExtension(crlDistPtExt);
    // end create CRLDistributionPoint extension 
	
    return extSet;
  }


  /**
   * Initializes list of certificate parameters
   *
   **/
  protected void initCertParams(Hashtable certParams)
  {
    OCMUtility.initCertParams(certParams);
  }

  public void log(int level,String method,String message)
  {
    OCMContext.getTracerInstance().log(level,name,method, message);
  }

  public void logEnter(String method)
  {
    OCMContext.getTracerInstance().entering(name,method);
  }

  public void logExit(String method)
  {
    OCMContext.getTracerInstance().exiting(name,method);
  }
}
