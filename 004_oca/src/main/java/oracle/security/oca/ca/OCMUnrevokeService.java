/*
 * Lifts the revocation of a certificate chosen by serial number. serviceRequest delegates to
 * unRevokeBySerialNo. That method first asks getRevocationStatus whether the stored certificate is
 * revoked, and only then calls unRevokeCert and re-reads the entry to return it as the result. A
 * certificate that is unknown or not revoked gets an error message instead. A database failure
 * sets an error result and is rethrown as OCMBaseException.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

public class OCMUnrevokeService extends OCMBaseService
{

  public OCMUnrevokeService( OCMCertificateServer cas, OCMTracer ltrc )
  {
    super( cas, ltrc );
    name = "OCMUnrevokeService";
  }


  public OCMUnrevokeService( OCMCertificateServer cas )
  {
    super( cas );
    name = "OCMUnrevokeService";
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
      log( 20, methodName, "serviceRequest httpParams null" );
    }
    param.getValueAsString("requestSubType", null );
    param.getValueAsRawCert("rawCertificate",null);
    try
    {
      log( 20, methodName, "Try revokeBySerialNo : " );
      unRevokeBySerialNo( irequest, param );
    }
    catch( OCMBaseException eee )
    {
      log( 20, methodName, "exception: " + eee.toString() );
      throw eee;
    }
    logExit(methodName);
    return true;
  }

  /**
   * Returns true only when an entry exists and its status code is 3. An unknown serial number and
   * any other status both give false, so callers cannot tell them apart.
   */
  private boolean getRevocationStatus( BigInteger serialNo )
    throws OCMBaseException
  {
    String methodName = "getRevocationStatus";
    logEnter( methodName );
    CertificateDatabaseEntry certEntry = null;
    try
    {
      certEntry = mCAServer.getCertEntry( serialNo );
      if( certEntry == null )
        return false;
      else
      {
        int status = certEntry.getStatus().getStatusCode();
        logExit( methodName );
        if( status != 3 ) // revoked
          return false;
        else
          return true;

      }
    }
    catch( DatabaseException e )
    {
      log( 20, methodName,"DatabaseException " + e.toString() );
      throw new OCMBaseException( e.toString() );
    }
  }

  private void unRevokeBySerialNo( OCMIRequest irequest, OCMRequestHttpParam param )
    throws OCMBaseException
  {
    String methodName = "unRevokeBySerialNo";
    logEnter( methodName );
    // A missing serialNo defaults to zero, which then simply finds no revoked entry.
    BigInteger serialNo = param.getValueAsBigInteger("serialNo", new BigInteger("0"));
    CertificateDatabaseEntry certEntry = null;
    Vector resultv = new Vector();
    try
    {
      log( 20, methodName," try unrevoke cert with serialNo "+serialNo );
      // In this case the method returns after setting the error, without throwing, so
      // serviceRequest still returns true.
      if( getRevocationStatus( serialNo ) == false )
      {
        String msg = "unrevoke the valid cert with serialNo "+ serialNo;
        log( 20, methodName, msg );
        resultv.addElement( msg );
        setError(  irequest, resultv );
        return;
      }
      mCAServer.unRevokeCert( serialNo );
      // The entry is read again after the unrevoke so the result holds its updated state. If it is
      // no longer found, the result vector stays empty.
      certEntry = mCAServer.getCertEntry( serialNo );
      if( certEntry != null )
      {
        log( 20, methodName,"Unrevoke cert with serialNo "+serialNo );
        resultv.addElement( certEntry );
      }
    }
    catch( DatabaseException e )
    {
      log( 20, methodName,"serviceRequest " + "exception" );
      resultv.addElement( "Exception when unrevoking the valid cert with serialNo "
        + serialNo );
      setError(  irequest, resultv );
      throw new OCMBaseException( e.toString() );
    }
    setResult( irequest, resultv );
    logExit( methodName );
  }

}
