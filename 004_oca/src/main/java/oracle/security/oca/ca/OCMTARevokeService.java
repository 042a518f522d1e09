/*
 * Revokes a certificate by serial number for trusted-agent requests. serviceRequest checks the
 * request subtype and hands the parameters to revokeBySerialNo. That method reads the serial
 * number and CRL reason and calls the certificate server with the current time as the revocation
 * date. Any other subtype is reported through setResult with a null result.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Date;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

public class OCMTARevokeService extends OCMBaseService
{
  public OCMTARevokeService( OCMCertificateServer cas, OCMTracer ltrc )
  {
    super( cas, ltrc );
    name = "OCMTARevokeService";
  }

  public OCMTARevokeService( OCMCertificateServer cas )
  {
    super( cas );
  }

  public boolean serviceRequest( OCMRequest req )
    throws OCMBaseException
  {
    String methodName = "serviceRequest";
    logEnter( methodName );
    OCMRequestHttpParam param = req.getHttpParams();
    OCMIRequest irequest = req.getIRequest();

    if ( param == null )
    {
      log ( 20, methodName, "httpParams null" );
    }
    String str = param.getValueAsString("requestSubType", null );
    // The subtype match ignores case; a null subtype falls through to the failure path.
    if( str != null && str.equalsIgnoreCase( "trustedAgentRequestType" ) )
    {
      param.getValueAsRawCert("rawCertificate",null);
  
        try
      {
        revokeBySerialNo( param );
      }
      catch( OCMBaseException ee )
      {
        log ( 20, methodName, "exception: " + ee.toString() );
        throw ee;
      }
      logExit( methodName );

      return true;
    }

    log( 20, methodName, "call setResult null " + str );
    setResult( irequest, null );
    return false;
  }

  private void revokeBySerialNo( OCMRequestHttpParam param )
      throws OCMBaseException
  {
    String methodName = "revokeBySerialNo";
    logEnter( methodName );
    // A missing serialNo defaults to zero, and that value is passed to revokeCert as it is.
    BigInteger serialNo = param.getValueAsBigInteger("serialNo", new BigInteger("0"));
    CRLReason reason = param.getValueAsCRLReason( "CRLReason" );
    // The revocation date is the moment the request is handled, not a value taken from the
    // request.
    Date revDate = new Date();
    
    try
    {
      mCAServer.revokeCert( serialNo, revDate, reason  );
    }
    catch( DatabaseException e )
    {
      log( 20, methodName, "Exception " + e.toString() );
      throw new OCMBaseException( e.toString() );
    }
    logExit( methodName );
  }
}
