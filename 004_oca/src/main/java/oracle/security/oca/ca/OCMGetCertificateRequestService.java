/*
 * Fetches stored certificate requests for a request whose requestSubType is getCertificateRequest
 * or adminCertReq. serviceRequest reads the HTTP parameters and hands off to one lookup. A
 * certificateRequestID gives a single lookup. Otherwise fromSerialNo gives a lookup over an id
 * range, a status from 0 to 6 with no DN gives a lookup by status, and a DN gives a lookup by DN.
 * Each lookup records its outcome on the shared request object through setResult or setError. A
 * DatabaseException is turned into an OCMBaseException, which serviceRequest logs and rethrows.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * Implementation of service to retrieve a certificate request.
 */
public class OCMGetCertificateRequestService extends OCMBaseService
{
	/**
	 * Lowest id accepted at either end of a range; getByRequestIdRange rejects anything below it.
	 */
	private static final BigInteger MIN_SERIAL_NO = new BigInteger("0");
	/**
	 * Default used when fromSerialNo or toSerialNo is absent or unparsable; because it is below
	 * MIN_SERIAL_NO, a missing bound always fails the range check.
	 */
	private static final BigInteger ERROR_SERIAL_NO   = new BigInteger("-1");
/**
 * Constructor.
 * @param caServer The certificate server.
 * @param tracer The logging tracer.
 */
public OCMGetCertificateRequestService(OCMCertificateServer caServer, OCMTracer tracer)
{
	super(caServer, tracer);
	name = "OCMGetCertificateRequestService";
}
/**
 * Constructor.
 * @param caServer The certificate server.
 */
public OCMGetCertificateRequestService(OCMCertificateServer caServer)
{
  super(caServer);
  name = "OCMGetCertificateRequestService";
}

/**
 * Process the request.
 * @param param The request parameters.
 * @return True if successful, false otherwise.
 * @exception OCMBaseException
 */
public boolean serviceRequest(OCMRequest param) throws OCMBaseException{
  String methodName = "serviceRequest";

	logEnter(methodName);

	OCMRequestHttpParam httpParams = param.getHttpParams();
	OCMIRequest info = param.getIRequest();

	// Without HTTP parameters no lookup can be chosen, so an error message is recorded and false
	// is returned rather than throwing.
	if (httpParams == null) {
		log(20,methodName, "httpParams null");
		Vector msg = new Vector();
		msg.addElement("httpParams null");
		setError(info,msg);
		return false;
	}


	//
	// This is how you collect variables from HttpParams:
	//
	String subreqType = httpParams.getValueAsString("requestSubType", null);
	// The empty branch means the subtype is accepted; a null value or any other subtype records an
	// error and returns false.
	if (subreqType != null && ( subreqType.equalsIgnoreCase("getCertificateRequest")
		|| subreqType.equalsIgnoreCase("adminCertReq") )){
	}
	else{

		Vector msg = new Vector();
		log(20,methodName,"Call setResult null "+subreqType);
		msg.addElement("Error "+subreqType);
		setError(info,msg);
		return false;
	}

	// A missing status becomes -1, which falls outside 0..6, so the status lookup is skipped and
	// the DN branch is tried instead.
	int statusIn  = httpParams.getValueAsInt("certificateRequestStatus",-1);

	String dnIn = httpParams.getValueAsString("certificateRequestDN", null);
	if (dnIn != null) dnIn = dnIn.trim();

	String id = httpParams.getValueAsString("certificateRequestID", null);
	if (id != null) id = id.trim();
	//
	// In case if the ID is specified, go for it.
	//
  if (id == null || id.length() == 0){
		String idIn   = httpParams.getValueAsString("fromSerialNo", null);
		if (idIn != null) idIn = idIn.trim();
		//
		// If idIn is specified, priority is by serial number
		//
    if ( idIn != null && idIn.length() > 0) {
      try {
        getByRequestIdRange(info, httpParams);
      }
      catch (OCMBaseException e) {
        log( 20,methodName, "exception: "+e.toString());
        throw e;
      }
		}
    //
		// If idIn is not specified, search by request status
		// if the status is valid and no DN is given.
		// Otherwise, go by DN.
		//
    else if (0 <= statusIn && statusIn <= 6
			&& (dnIn == null || dnIn.length() < 1)){
      try {
          log(20, methodName, "Try getRequestByStatus : ");
          getCertRequestsByStatus(info, httpParams);
      }
      catch (OCMBaseException e) {
        log( 20,methodName, "exception: "+e.toString());
        throw e;
		}
		}
		else if (dnIn != null && dnIn.length() > 0){
			try{
				dnIn.trim();
				log(20, methodName, "Try getRequestByDN : ");
        getByDN(info, httpParams);
    		}
      catch (OCMBaseException e) {
        log( 20,methodName, "exception: "+e.toString());
        throw e;
			}
		}
	}
  else{
    try {
      getByRequestId(info, httpParams);
    }
    catch (OCMBaseException e) {
      log( 20,methodName, "exception: "+e.toString());
      throw e;
    }
  }

	logExit(methodName);
	return true;
}

private void getCertRequestsByStatus(OCMIRequest info, OCMRequestHttpParam httpParams)
throws OCMBaseException{
  String methodName = "getCertRequestsByStatus";

	logEnter(methodName);

  int status = httpParams.getValueAsInt("certificateRequestStatus", -1);
  CertReqDBEntry reqin = null;
  Vector vct = new Vector();

	try{
		Enumeration reqs = null;

		// Returns an Enumeration of CertReqDBEntry objects; each entry is copied into the result
		// vector in the order the server gives them.
		reqs = mCAServer.getRequestsWithStatus(status);

		if (reqs != null) {
			while (reqs.hasMoreElements()) {
  			log(20,methodName," try to retrieve certificate with the DN " );
				Object obj = reqs.nextElement();
				vct.addElement((CertReqDBEntry)obj);
			}
		}
    else {
      // A null enumeration is the only case here that records an error message; an empty but
      // non-null enumeration gives an empty result.
      vct.addElement("No certificate request with status " + status);
      setError(info, vct);
    }
	}
	catch(DatabaseException e){
		log(20,methodName,"Exception");
		vct.addElement(e.toString());
		setError(info,vct);
		throw new OCMBaseException(e.toString());
	}
  setResult(info, vct);
	logExit(methodName);
	return;
}

private void getByDN(OCMIRequest info, OCMRequestHttpParam httpParams)
throws OCMBaseException
{
  String methodName = "getByDN";

	logEnter(methodName);

	String dnIn = httpParams.getValueAsString("certificateRequestDN", null);
	if (dnIn != null) dnIn = dnIn.trim();

	// The raw string is read as well as the int so the code can tell whether a status was supplied
	// at all; an unparsable value gives -1 from the int read.
	String sstatus = httpParams.getValueAsString("certificateRequestStatus", null);
	int statusIn = httpParams.getValueAsInt("certificateRequestStatus", -1);
	Vector vct = null;
	Enumeration reqs = null;
	Object obj = null;
	vct = new Vector();

	try{
    if (dnIn == null) {
      vct.addElement("No DN enterred");
      setError(info,vct);
      return; 
    }

      log(20, methodName," Try to get certificate request with the DN " + dnIn);
      String dn = null;
			try
			{
				// The DN is parsed into an X500Name and turned back into a string, so the search
				// uses that normalized form instead of the user's text.
				dn = OCMUtility.getX500Name(dnIn).toString();
			}
			catch(Exception ex)
			{
				// A parse failure whose text contains IncorrectDnFormat becomes the localized
				// message; any other failure is reported with its exception text.
				if(ex.toString().indexOf("IncorrectDnFormat") != -1)
					vct.addElement(OCMStrings.getString("OCAUIIncorrectDNFormat"));
				else
					vct.addElement("Exception " + ex.toString());
				setError(info,vct);
				return;
			}
		// A status filter is added only when a status string is present and it parsed to an int.
		if (sstatus != null && statusIn != -1) 
			reqs = mCAServer.getRequestsContaining(statusIn, dn, true);
		else 
			reqs = mCAServer.getRequestsContaining(dn, true);

		// An empty match set is treated as an error, and the message includes the status when one
		// was supplied.
		if (reqs.hasMoreElements() == false) {
			if (sstatus == null)
				vct.addElement("No request for DN " + dn);
			else
				vct.addElement("No request for DN " + dn +  
					" with status " + sstatus);
			setError(info,vct);
			return; 
		}

		while (reqs.hasMoreElements()) {
    	log(20,methodName," try to retrieve certificate with the DN " );
			obj = reqs.nextElement();

			vct.addElement((CertReqDBEntry)obj);
		}
	}
	catch(DatabaseException dbe){
		log(20,methodName,"Exception");
		vct.addElement(dbe.toString());
		setError(info,vct);
		throw new OCMBaseException(dbe.toString());
	}
  setResult(info, vct);
	logExit(methodName);
	return;
}

private void getByRequestIdRange(OCMIRequest info, OCMRequestHttpParam httpParams)
throws OCMBaseException
{
  String methodName = "getByRequestIdRange";

	logEnter(methodName);

	BigInteger fromId = httpParams.getValueAsBigInteger("fromSerialNo",ERROR_SERIAL_NO);
	BigInteger toId   = httpParams.getValueAsBigInteger("toSerialNo",ERROR_SERIAL_NO);

	int statusIn  = httpParams.getValueAsInt("certificateRequestStatus",-1);
	String sstatus  = httpParams.getValueAsString("certificateRequestStatus",null);
	Vector vct = new Vector();
	Object obj = null;
	Object reqobj = null;
	boolean filter = false;

	log(10,methodName,"Status string:"+sstatus);

	// An empty or all-blank status string means no status filter is applied; only non-blank text
	// turns filtering on.
	if(sstatus != null) { //mean it is selected
		if(sstatus.trim().length() != 0) {
			filter = true;
		}
		// if filter is not true, no filter on status: sstatus = "".
	}

	if(filter) {
		// When filtering, the status must be from 0 to 6; for example, "9" is rejected here before
		// any database call.
		if((statusIn < 0) || (statusIn > 6)) {
			vct.addElement("Invalid certificate request status input: "
	   	+ statusIn +" Please retry");
			setError(info,vct);
			return; 
		}
	}

	// Both ends must be non-negative and the range must not run backwards; for example, from 5 to
	// 3 is rejected.
	if(fromId.compareTo(MIN_SERIAL_NO) == -1 || toId.compareTo(MIN_SERIAL_NO) == -1 
								|| toId.compareTo(fromId) == -1) {
		vct.addElement("Request Id Number Range Error. Please input valid Id numbers");
		setError(info,vct);
		return; 
	}
	try{
		int matchCount = 0;
		BigInteger bigBak = fromId;
		String idString;
		// The range is inclusive, and there is one database lookup per id. For example, from 3 to
		// 5 with status 2 looks up "3", "4" and "5" and keeps only entries whose status code is 2.
		while(bigBak.compareTo(toId) <= 0){
			idString = bigBak.toString();	
  		log(20,methodName,"try to get certrequest with certReqId " + idString);
			reqobj = mCAServer.getRequest(idString,true);
			// A null result means no request has that id; the loop skips it and goes on.
			if(reqobj != null) {
  			log(10,methodName,"got certrequest with  " + idString);
				CertReqDBEntry req = (CertReqDBEntry)reqobj;
				int reqstat = req.getStatusCode();
				log(10, methodName, "get certrequest with status "+reqstat);
  			log(10,methodName,"get certrequest with statusIn "+statusIn);
				if(filter) {
					if((0 <= statusIn) && (statusIn <= 5)) {
						if(reqstat == statusIn) {
							matchCount++;
  						log(20,methodName,"add filter status "+reqstat);
							obj = req;
							vct.addElement(obj);
						}
					}
					else if(statusIn == 6) {
						// status 6 selects every request
						matchCount++;
  					log(20,methodName,"add no filter");
						obj = req;
						vct.addElement(obj);
					}
				}	
				else {
					matchCount++;
					obj = req;
					vct.addElement(obj);
				}
			}
			bigBak = bigBak.add(new BigInteger("1"));
		}
		// When nothing matched, the error lists the criteria used, so the caller can see which
		// inputs gave no results.
		if(matchCount == 0) {
			vct.addElement("No certificate request matched with the input criteria");
	  	vct.addElement("From Certificate Request Id " + fromId.toString());
		  vct.addElement("To Certificate Request Id " + toId.toString());
	  	vct.addElement("Certificate Request Status " + statusIn);
		  vct.addElement("Please retry with new inputs");
			setError(info,vct);
			logExit(methodName);
			return; 
		}
	}
	catch(DatabaseException dbe){
		log(20,methodName,"Exception");
		// Unlike the other lookups, a database failure here clears the result instead of recording
		// an error message.
		setResult(info,null);
		throw new OCMBaseException(dbe.toString());
	}

  setResult(info, vct);
	logExit(methodName);
	return;
}

private void getByRequestId(OCMIRequest info, OCMRequestHttpParam httpParams)
throws OCMBaseException{
  String methodName = "getByRequestId";
	logEnter(methodName);

	String  idStringIn = httpParams.getValueAsString("certificateRequestID", null);
  int statusIn  = httpParams.getValueAsInt("certificateRequestStatus", -1);

  Vector vct = new Vector();
	Object obj = null;

  Object req = null;
	try{
    log(20, methodName, " try get cert with serialNo " + idStringIn);
    if (idStringIn == null) {
      vct.addElement("certrequest ID is null");
			setError(info,vct);
      log(20, methodName, "setError return ");
	
      return;
		}
    // The id string is passed to the server as given after the earlier trim check; a null result
    // from the server is reported as "no request" rather than thrown.
    req = mCAServer.getRequest(idStringIn, true);
    if (req == null) {
  	  vct.addElement("No certificate request ID " + idStringIn);
      setError(info, vct);
      return;
    } 

    log(20,methodName,"get certificate with  " + idStringIn);
		obj = req;
		vct.addElement(obj);
	}
	catch(DatabaseException dbe){
  	log(20,methodName,"Exception " + dbe.toString());
		vct.addElement(dbe.toString());
		setError(info,vct);
		throw new OCMBaseException(dbe.toString());
	}
  setResult(info, vct);
	logExit(methodName);
	return;
}
}
