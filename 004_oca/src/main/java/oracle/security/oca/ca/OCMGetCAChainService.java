package oracle.security.oca.ca;

import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMCAChainRetrievalRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

/**
 * Implementation of service to retrieve the CA certificate.
 */
public class OCMGetCAChainService extends OCMBaseService
{
/**
 * Constructor.
 * @param caServer The certificate server handling this request.
 * @param tracer The logging tracer.
 */
public OCMGetCAChainService(OCMCertificateServer caServer, OCMTracer tracer)
{
	super(caServer, tracer);
	name = "OCMGetCAChainService";
}
/**
 * Constructor.
 * @param caServer The certificate server handling the request.
 */
public OCMGetCAChainService(OCMCertificateServer caServer)
{
  super(caServer);
}

/**
 * Retrieve the CA certificate.
 * @param param The OCMRequest parameters.
 * @return true if successful, false otherwise
 * @exception OCMBaseException
 */
public boolean serviceRequest(OCMRequest param) throws OCMBaseException
{
  String methodName = "serviceRequest";
	logEnter(methodName);

  OCMCAChainRetrievalRequest info = (OCMCAChainRetrievalRequest)param.getIRequest();
	OCMRequestHttpParam httpParams = param.getHttpParams();
	// A missing httpParams is only logged and does not stop the request, because nothing below
	// reads from it.
	if (httpParams == null) log(20,methodName, "httpParams null");

	//
	// Retrieve the database entry of the CA's own certificate
	//

	Vector v = new Vector();
  Object cert = null;

  try {
    // The chain holds a single entry: the database record looked up by the serial number of the
    // CA's own certificate.
    BigInteger serialNo   = mCAServer.getCACert().getSerialNo();
    v.addElement(mCAServer.getCertEntry(serialNo));
  }
  catch (DatabaseException e) {
    // On a database failure the error text is put in the vector passed to setError, and the
    // exception is still thrown, so setResult is never reached.
    v.addElement(e.toString());
    setError(info,v);
    throw new OCMBaseException(e.toString());
  }

	//
	// The result is a vector
	//
	setResult(info, v);

	logExit(methodName);
  return true;
}
}
