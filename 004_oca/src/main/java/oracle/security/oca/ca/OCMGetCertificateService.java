package oracle.security.oca.ca;

import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Vector;

import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMCertRetrievalRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMUtility;

/**
 * Implementation of service to retrieve certificates.
 */
public class OCMGetCertificateService extends OCMBaseService
{
/**
 * Constructor.
 * @param caServer The certificate server of this service.
 * @param tracer The logging tracer.
 */
public OCMGetCertificateService(OCMCertificateServer caServer, OCMTracer tracer)
{
	super(caServer, tracer);
	name = "OCMGetCertificateService";
}
/**
 * Constructor.
 * @param caServer The certificate server of this service.
 */
public OCMGetCertificateService(OCMCertificateServer caServer)
{
  super(caServer);
}

/**
 * Retrieve certificate.
 * @param param The OCMRequest.
 * @return True if succesful, false otherwise.
 * @exception OCMBaseException
 */
public boolean serviceRequest(OCMRequest param) throws OCMBaseException
{
	String methodName = "serviceRequest";
	logEnter(methodName);

	OCMCertRetrievalRequest info = (OCMCertRetrievalRequest)param.getIRequest();
	OCMRequestHttpParam httpParams = param.getHttpParams();
	log(20,methodName, "httpParams done");
	if (httpParams == null) log(20,methodName, "httpParams null");


	//
	// This is how you collect variables from HttpParams:
	//
	BigInteger serialNo = new BigInteger("0");
  // The serial number defaults to 0 when absent, and 0 means no serial filter below.
  serialNo   = httpParams.getValueAsBigInteger("serialNo", serialNo);
	log(20,methodName, "getSerialNo done");
	String     dn       = httpParams.getValueAsString("requestorID", null);
	log(20,methodName, "getDN done");
	if (dn != null ) 
	{
		log(20,methodName, "dn "+dn);
	}
	else log(20,methodName,"dn is null");
	//
	// Support both filters
	//
	log(20,methodName, "serialNo "+serialNo);


  Vector v = new Vector();
  OCMCertificateDatabaseEntry ent = null;
  Object e = null;

  // Both filters may apply. When both match, the vector holds the serial match first and the DN
  // match second. If neither is given, an empty vector becomes the result and true is returned.
  try {
    // Only positive serial numbers are looked up.
    if((serialNo.compareTo(new BigInteger("0"))) > 0) {
      ent = mCAServer.getOCMCertEntry(serialNo);
      // A miss on either filter sets an error and returns false, dropping any match already
      // collected.
      if(ent == null) {
	v.addElement("No request with serial no " + serialNo + " found");
	setError(info,v);
	return false;
      }
      log(20,methodName,"get cert with serialNo "+serialNo);
      v.addElement(ent);
    }

    if(dn != null && dn.length() > 0) {
      // Any exception here, a database error from the lookup included, is rethrown as
      // OCMBaseException without calling setError.
      try{
	//if given DN does not conform to valid DN format, then exception
	//is thrown.
	ent = mCAServer.getOCMCertEntry(OCMUtility.getX500Name(dn));
      } catch(Exception ex) { 
	throw new OCMBaseException(ex.toString());
      }
      if(ent == null) {
	v.addElement("No request with DN " + dn + " found");
	setError(info,v);
	return false;
      }
      log(20,methodName,"get cert with DN "+dn);
      v.addElement(ent);
    }
  }
  catch (DatabaseException e1) {
    // The database message is replaced by fixed text in both the error vector and the thrown
    // exception.
    v.addElement("Database Exception");
    setError(info,v);
    log(20,methodName,"Exception");
    throw new OCMBaseException("exception in Database");
  }

	//
	// The result is a vector
	//
	setResult(info, v);
	logExit(methodName);
  return true;
}
}
