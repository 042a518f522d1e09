/*
 * Returns the current CRL to the requester. serviceRequest calls the inherited getCRL and places
 * the CRL object as the only element of the result. Any failure becomes an error text and a false
 * return instead of an exception.
 */
package oracle.security.oca.ca;

import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

public class OCMUserBinCRLService extends OCMUserCRLService
{

  public OCMUserBinCRLService ( OCMCertificateServer cas )
  {
    super( cas );
  }

  public boolean serviceRequest( OCMRequest req ) throws OCMBaseException
  {
    OCMRequestHttpParam param = req.getHttpParams();
    OCMIRequest irequest = req.getIRequest();
    Vector resultv = new Vector();
    String methodName = "serviceRequest";

    param.getValueAsString("requestSubType", null );
    try
    {
      resultv.addElement( getCRL() );
    }
    catch( Exception ee )
    {
       ee.printStackTrace();
       log( 20, methodName, "Exception " + ee.toString() );
       resultv.addElement( "Error: Exception" + ee.toString() );
       setError( irequest, resultv );
       return false;
    }
    setResult( irequest, resultv );
    return true;
  }
}
