/*
 * Issues certificates by direct call on the certificate server instead of through an HTTP request,
 * so serviceRequest does no work and always reports success. The three issueCertificate overloads
 * all end in the one that takes an extension set, and the attribute overload converts
 * X509Attributes to extensions first. log and setResult are replaced with plain versions that use
 * the tracer and the request status keys.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509Attributes;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.crypto.SignatureException;

import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestStatus;

public class OCMTAIssueCertService extends OCMBaseService
{
  
  public OCMTAIssueCertService( OCMCertificateServer cas, OCMTracer ltrc )
  {
    super( cas, ltrc );
    name = "OCMTAIssueCertService";
  }
  /**
   * name is not assigned here, so log lines carry whatever name the base class leaves.
   */
  public OCMTAIssueCertService( OCMCertificateServer cas )
  {
    super(cas);
  }
  
  public boolean serviceRequest( OCMRequest req )
    throws OCMBaseException
  {
    return true;
  }

  /**
   * Issues with no extensions by passing a null extension set.
   */
  public X509 issueCertificate( String subject, int duration )
    throws SignatureException, DatabaseException
  {
    return issueCertificate( subject, null, duration);
  }

  public X509 issueCertificate( String subjectDesc,
                                                 int duration,
                                                 X509Attributes attrs)
      throws SignatureException, DatabaseException
  {
    X509ExtensionSet exts = null;

    // Null attributes pass a null extension set on, the same as the subject-only overload.
    if( attrs != null )
    {
      exts = X509Attributes.toExtensionSet( attrs );
    }
    return issueCertificate( subjectDesc, exts, duration );
  }

  public X509 issueCertificate( String subject,
                                                X509ExtensionSet extSet,
                                                int duration)
      throws SignatureException, DatabaseException
  {
    return mCAServer.issueCertificate( subject, extSet, duration );
  }

  public void log ( String msg )
  {
    // Messages are dropped when no tracer is set.
    if ( mLogger != null )
    {
      mLogger.log( name + "->>" + msg );
    }
  }

  /**
   * Null input marks the request FAILED with no Result. A non-empty vector is stored as Result and
   * marked COMPLETE. An empty vector is marked INCOMPLETE with no Result stored.
   */
  public void setResult( OCMIRequest req, Vector resultv )
  {
    log( "setResult enter " );
    if ( resultv == null )
    {
      log( "setResult result null " );
      req.set( "requestStatus", OCMRequestStatus.FAILED );
      return;
    }
    if ( resultv.size() > 0 )
    {
      req.set( "Result", resultv );
      req.set( "requestStatus", OCMRequestStatus.COMPLETE );
      log( "setResult complete " );
    }
    else
    {
      req.set( "requestStatus", OCMRequestStatus.INCOMPLETE );
      log( "setResult InComplete " );
    }
  }
}
