/*
 * Issues a certificate in one pass from an HTTP enrollment request: the request is stored with
 * submitRequest, then issued at once, and the resulting database entry is returned. serviceRequest
 * tries the SPKAC path first and the PKCS#10 path second, and each path returns false when its own
 * key parameter is absent. Both paths build an OCMCertReqDBEntry the same way (requestor details,
 * comment, extensions, then optional validity, type, usage and auth type). They submit it to get a
 * request id and pass that id to getCert, which issues the certificate and reloads it from the
 * database.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.crypto.SignatureException;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * The service to issue certificate 
 */
public class OCMIssueCertService extends OCMBaseService
{

    //
    // For authInfo of CertReqDBEntry
    //
    private final int MAX_AUTH_INFO = 1024;

    /**
     * Constructs an OCMIssueCertService object
     *
     * @param ca The certificate authority object
     */
    public OCMIssueCertService(OCMCertificateServer ca)
    {
        super(ca);
        name = "OCMIssueCertService";
        // certParams is inherited; it is created here and filled by initCertParams before the
        // service handles any request.
        certParams = new Hashtable();
        initCertParams(certParams);
    }

    /**
     * This method issues cert based on the request
     * 
     * @param ocmRequest The OCM request object
     *
     * @return boolean a status of the request
     *
     * @exception OCMBaseException master exception
     */
    public boolean serviceRequest(OCMRequest ocmRequest)
        throws OCMBaseException
    {
        String methodName = "serviceRequest";
        logEnter(methodName);
		OCMRequestHttpParam httpParam = ocmRequest.getHttpParams();

        OCMIRequest ocmIRequest = ocmRequest.getIRequest();

        Vector results = new Vector();


		// requestSubType is only logged. The path is chosen by which key parameter is present, not
		// by this value.
		String requestSubType = httpParam.getValueAsString("requestSubType", null);
		log(20, methodName,
				"serviceRequest requestSubType "+requestSubType);

		//2 type of service PKCS10 and SPKAC

		log(20, methodName,
				"serviceRequest passed check requestSubType "+requestSubType);

		// SPKAC also returns false when issuance fails after its request was already submitted,
		// and the PKCS#10 path then runs as well.
		if (processSPKACRequest(ocmRequest))
			return true;

		if (processPKCS10Request(ocmRequest))
			return true;

        // Reached when neither path produced a certificate.
        ocmIRequest.set("Error", OCMRequestStatus.FAILED);

        return false;

    }

    /**
     * Issues against an already submitted request id, with the given extensions and validity,
     * through the certificate server.
     */
    public X509 issueCertificate(String reqId, X509ExtensionSet set, int validity)
        throws SignatureException, DatabaseException
    {
       return mCAServer.issueCertificate(reqId, set, validity);
    }

    /**
     * This method submits a pkcs10 certificate request
     *
     * @param ocmRequest The OCM request object
     *
     * @return boolean the status of the request
     *
     * @exception OCMBaseException master OCM exception
     */
    boolean processPKCS10Request(OCMRequest ocmRequest)
	throws OCMBaseException
    {
	String methodName = "processPKCS10Request"; 
	logEnter(methodName);
	
	    CertificateRequest certRequest = null;
	OCMRequestHttpParam httpParam = ocmRequest.getHttpParams();
	    
	OCMIRequest ocmIRequest = ocmRequest.getIRequest();

	    // A missing pkcs10Request yields null, and the method returns false before anything is
	    // stored, so serviceRequest treats this path as not applicable.
	    certRequest = httpParam.getValueAsRawPKCS10("pkcs10Request");
	    if (certRequest == null)
		return false;
	    
	OCMCertReqDBEntry certReqEntry = new OCMCertReqDBEntry(certRequest);
    certReqEntry.setAuthInfo(getAuthInfo(httpParam));
	    
	String requestorComments =
	    httpParam.getValueAsString("requestorComments");
	// Only a non-empty comment is stored.
	if (!requestorComments.equals(""))
	    certReqEntry.setComment(requestorComments);
	    
	    // The extension set is derived from the subject inside the PKCS#10 request and is later
	    // passed again to getCert for issuance.
	    X509ExtensionSet extensions =
		getExtSet(ocmRequest, certRequest.getSubject());
	OCMTrace.admin("OCMIssueCertService", "processPKCS10Request",
				   "extSet:" + extensions.toString());
	    certReqEntry.setExtensions(extensions);
	    // at this point the extension set is ready

	    try 
	    {
			// Each optional attribute is set in its own try, so an unusable parameter leaves only
			// that attribute unset and does not stop the others; the exceptions are dropped.
			certReqEntry.setValidity(httpParam.getValueAsString("validity"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setCertType(httpParam.getValueAsString("certType"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setCertUsage(httpParam.getValueAsString("certUsage"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setAuthType(httpParam.getValueAsString("enrollAuthType"));
		}
		catch (Exception e) {}

	String reqId = null;

	try
	    {
            // submitRequest stores the request and returns its id; the submission is logged only
            // after this succeeds.
            reqId = submitRequest(certReqEntry);
            OCMContext.getLoggerInstance().info(
               OCMStrings.getString("OCALSelfUser") +
               certRequest.getSubject().toString() +
               OCMStrings.getString("OCALSubmitRequest") +
               reqId);
       }
    catch (DatabaseException ee)
        {
	    throw new OCMBaseException(ee.toString());
        }

    // getCert returns null, having set the Error value on the request, when validity is zero or
    // issuing fails.
    OCMCertificateDatabaseEntry certEntry = getCert(reqId, ocmIRequest, httpParam, extensions);

    Vector entries = new Vector();
	    
    if (certEntry != null) 
	    {
		log(20, methodName, "called add cert element");
		entries.addElement(certEntry);

		setResult(ocmIRequest, entries);

            OCMContext.getLoggerInstance().info(
                 OCMStrings.getString("OCALSelfUser") +
                 certEntry.getSubject().toString() +
                 OCMStrings.getString("OCALGotCert") +
                 certEntry.getSerialNo());
		logExit(methodName);
		return true;
    }
	else
    {

	    // The request was already submitted at this point; the failure is signalled by a null
	    // result and a false return.
	    setResult(ocmIRequest, null);
        OCMContext.getLoggerInstance().fatal
	    (OCMStrings.getString("OCALSelfUser") +
         certRequest.getSubject().toString() +
	     OCMStrings.getString("OCALGetCertFailed"));
	    return false;
    }
	
    }


    /**
     * This method submits a spkac certificate  request
     *
     * @param ocmRequest The OCM request object
     *
     * @return boolean the status of the request
     *
     * @exception OCMBaseException master OCM exception
     */
    boolean processSPKACRequest(OCMRequest ocmRequest)
	throws OCMBaseException
    {
	String methodName = "processSPKACRequest"; 
	logEnter(methodName);
	
	    SPKAC subjectKeyGenInfo = null;
	    OCMRequestHttpParam httpParam = ocmRequest.getHttpParams();
	    
	    OCMIRequest ocmIRequest = ocmRequest.getIRequest();
	    OCMCertReqDBEntry certReqEntry = null;
	
	    X500Name x500Name = null;
	    
		
	    log(20, methodName, "OCMIssueCertService processSPKACRequest enter");

	    try
	    {
		// Absent keygen data returns false, so serviceRequest moves on to the PKCS#10 path. A
		// failure while reading it is raised as OCMBaseException instead and propagates out of
		// serviceRequest.
		subjectKeyGenInfo = httpParam.getValueAsKeyGenInfo("subjectKeyGenInfo", null);
		if (subjectKeyGenInfo == null)
		{
	            log(20, methodName,
			"processSPKACRequest subjectKeyGenInfo is null");
		    return false;
		}
	    } 
	    catch (Exception e) 
	    {
		log(20, methodName, 
		    "processSPKACRequest exception1"+e.toString());

		throw new OCMBaseException(e.toString());
	    }

	    log(20, methodName, "processSPKACRequest X500Name");

	    // An SPKAC carries only a public key and a challenge, so the subject name comes from
	    // requestorID; without it this path is declined with false.
	    String userDN = httpParam.getValueAsString("requestorID");
	    log(20, methodName, "requestorID--" + userDN);
	    if(userDN == null)
	    {
	    	log(20, methodName, "processSPKACRequest userDN is null");
	    	return false;
	    }
	
	    
	    try 
	    {
			// A DN that OCMUtility cannot parse aborts the request with OCMBaseException before
			// anything is stored.
			x500Name = OCMUtility.getX500Name(userDN);			    
			log(20, methodName, "Created X500 name");		    
	    } 
	    catch (Exception e) 
	    {
			throw new OCMBaseException(e.toString());
	    }
	    
	    log(20, methodName, "processSPKACRequest CertReqDBEntry ");



	    certReqEntry = 
		new OCMCertReqDBEntry(x500Name, subjectKeyGenInfo);

    certReqEntry.setAuthInfo(getAuthInfo(httpParam));
	    
    String requestorComments =
	    httpParam.getValueAsString("requestorComments");
	    if (!requestorComments.equals(""))
		certReqEntry.setComment(requestorComments);
	    
	    
	    // The extensions are built from the DN given in requestorID.
	    X509ExtensionSet extensions =
		getExtSet(ocmRequest, x500Name);
	    certReqEntry.setExtensions(extensions);
	    // at this point the extension set is ready

		try 
	    {
			certReqEntry.setValidity(httpParam.getValueAsString("validity"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setCertType(httpParam.getValueAsString("certType"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setCertUsage(httpParam.getValueAsString("certUsage"));
		}
		catch (Exception e) {}
		try 
	    {
			certReqEntry.setAuthType(httpParam.getValueAsString("enrollAuthType"));
		}
		catch (Exception e) {}

	String reqId = null;
	    try
	    {
            reqId = submitRequest(certReqEntry);
		    log(20, methodName, "resultReqId "+reqId);
            OCMContext.getLoggerInstance().info(
               OCMStrings.getString("OCALSelfUser") +
               x500Name.toString() +
               OCMStrings.getString("OCALSubmitRequest") +
               reqId);
	    }
	    catch (Exception ee) 
	    {
		log(20, methodName,
		    "processSPKACRequest submitRequest exception 2");
		// Any exception from submission is wrapped here, not only DatabaseException.
		throw new OCMBaseException(ee.toString());
	    }

	// A zero validity only marks the request FAILED here and does not stop the path. getCert makes
	// the same test and returns null, so the path ends in its failure branch.
	if(httpParam.getValueAsInt("validity", 0) == 0)
    {
       	log(20, methodName, "Error: validity is 0");
	   	ocmIRequest.set("Error", OCMRequestStatus.FAILED);
    }

    OCMCertificateDatabaseEntry certEntry = getCert(reqId, ocmIRequest, httpParam, extensions);


	
	    Vector entries = new Vector();
	    
	    if (certEntry != null) 
	    {
		log(20, methodName, "called add cert element");
		entries.addElement(certEntry);

		setResult(ocmIRequest, entries);

            OCMContext.getLoggerInstance().info(
               OCMStrings.getString("OCALSelfUser") +
               certEntry.getSubject().toString() +
               OCMStrings.getString("OCALGotCert") +
               certEntry.getSerialNo());
		logExit(methodName);

		return true;

	    }
        else
        {
	      
            setResult(ocmIRequest, null);
	    OCMContext.getLoggerInstance().fatal
            	(OCMStrings.getString("OCALSelfUser") +
                 x500Name.toString() +
                 OCMStrings.getString("OCALGetCertFailed"));

            return false;
        }
	
    }

    /**
     * Issues the certificate for reqId, takes the serial number from the returned X509 and reloads
     * the stored entry by that number, so the caller gets the database form. It returns null,
     * after setting the Error value, when validity is 0 or when issuing or loading fails.
     */
    private OCMCertificateDatabaseEntry getCert(String reqId, OCMIRequest ocmIRequest, OCMRequestHttpParam httpParam, X509ExtensionSet set)
    {
	    String methodName = "getCert";
		logEnter(methodName);
	    // 0 is both the fallback and the rejected value, so a missing validity parameter fails
	    // here.
	    int validity = httpParam.getValueAsInt("validity", 0);
	    if(validity == 0)
        {
	    	log(20, methodName, "Error: validity is 0");
            ocmIRequest.set("Error", OCMRequestStatus.FAILED);
            return null;
        }

	    BigInteger bi = null;
	    OCMCertificateDatabaseEntry certEntry = null;

	    try
	    {
			bi = (issueCertificate(reqId, set, validity)).getSerialNo();
		    certEntry = mCAServer.getOCMCertEntry(bi);
		    log(20, methodName, "called issueCertificate");
	    }
	    catch (DatabaseException e)
	    {
	    	log(20, methodName, "processSPKACRequest exception "+e.toString());
            // On failure the Error value holds the exception text instead of
            // OCMRequestStatus.FAILED.
            ocmIRequest.set("Error", e.toString());
            return null;
	    }
	    catch (SignatureException e)
	    {
			
	    	log(20, methodName, "processSPKACRequest exception "+e.toString());
            ocmIRequest.set("Error", e.toString());
            return null;
	    
	    }

		logExit(methodName);

	    return certEntry;
    
    }

	/**
	 * Builds one contact line. Example: name Ann, an empty email and phone 555 give 'Requestor
	 * Name: Ann Requestor Phone: 555'.
	 */
	String getAuthInfo(OCMRequestHttpParam httpParam)
	{
		String methodName = "getAuthInfo";
        logEnter(methodName);  
		// 1024 is only the initial capacity; longer text still fits because StringBuffer grows.
		StringBuffer authInfo = new StringBuffer(MAX_AUTH_INFO);	
		String requestorName = null;
		String requestorEmail = null;
		String requestorPhone = null;
			
		try
		{
		   	requestorName = httpParam.getValueAsString("requestorName");
			requestorEmail = httpParam.getValueAsString("requestorEmail");
			requestorPhone = httpParam.getValueAsString("requestorPhone");
		
    	    log(20, methodName, "requestorName "+requestorName);
			log(20, methodName, "requestorPhone "+requestorPhone);
			log(20, methodName, "requestorEmail "+requestorEmail);
		}
		catch (OCMBaseException e)
		{
	        // When a read throws, the fields after it stay null, and the name is still appended,
	        // as 'Requestor Name: null' if it was never read.
	        log(20, methodName, "getAuthInfo "+e.toString());
		}
		
		authInfo.append("Requestor Name: " + requestorName);
		
		// Email and phone are left out when they are missing or empty.
		if (requestorEmail != null && !(requestorEmail.equals("")))
			authInfo.append(" Requestor Email: " + requestorEmail);

		if(requestorPhone != null && !(requestorPhone.equals("")))
			authInfo.append(" Requestor Phone: " + requestorPhone);	

		logExit(methodName);

		return authInfo.toString();


	}


    /**
     * Stores the request through the certificate server and returns the id that is later passed to
     * getCert.
     */
    public String submitRequest(CertReqDBEntry certReqEntry)
        throws DatabaseException
    {
        return mCAServer.submitRequest(certReqEntry);
    }

}
