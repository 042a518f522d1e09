/*
 * Takes certificate requests submitted through HTTP form parameters and stores them with the
 * certificate server as pending requests. serviceRequest accepts only the manual request subtype.
 * It first tries an SPKAC key-generation submission and then a PKCS#10 submission. Each path
 * builds an OCMCertReqDBEntry, fills it with the requestor text from getAuthInfo, comments,
 * extensions and the optional validity, type, usage and enrollment settings, then passes it to
 * submitRequest. The new request ID or an error text goes back on the internal request, and the
 * outcome is written to the context logger.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.DatabaseException;

import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMSubmitCertService extends OCMBaseService
{
  /**
   * Starting capacity of the StringBuffer in getAuthInfo; the buffer grows past it, so this is not
   * a length limit.
   */
  private static int  MAX_AUTH_INFO = 1024;

  public OCMSubmitCertService( OCMCertificateServer cas )
  {
    super( cas );
    name = "OCMSubmitCertService";
    // certParams must exist before initCertParams fills it, which is why the table is created here
    // before the call.
    certParams = new Hashtable();
    initCertParams( certParams );
  }

  /**
   * Returns true only when one of the two submission paths returns true. A path that throws stops
   * the method at once, so the PKCS#10 path is not tried after an SPKAC exception.
   */
  public boolean serviceRequest( OCMRequest req ) throws OCMBaseException
  {
    String methodName = "serviceRequest";
    logEnter( methodName );
    OCMRequestHttpParam param = req.getHttpParams();
    OCMIRequest irequest = req.getIRequest();

    Vector           resultv = new Vector();
    if ( param == null )
    {
      log( 20, methodName, "serviceRequest httpParams null" );
    }

    String str;
    str = param.getValueAsString("requestSubType", null );
    log( 20, methodName, "serviceRequest requestSubType " + str );

    // The match ignores case. A null or other subtype skips both paths and ends with the generic
    // error result below.
    if( str != null && str.equalsIgnoreCase( "manualRequestType" ) )
    {
      // SPKAC Request
      if ( processSPKACRequest( req ) )
      {
        logExit( methodName );
        return true;
      }
      else if ( processPKCS10Request( req ) )
      {
        logExit( methodName );
        return true;
      }
      else
      {
        // Reached when neither path produced a request ID; only the FAILED status is set here,
        // since any error text was already set by the path that failed.
        irequest.set("Error", OCMRequestStatus.FAILED);
        logExit( methodName );
        return false;
      }

    }
    log( 20, methodName, "serviceRequest call setResult " + str );
    resultv.addElement( "Error Submit Request" );
    setError( irequest, resultv );
    logExit( methodName );

    return false;
  }

  /**
   * Returns false without touching the internal request when there is no pkcs10Request parameter.
   * serviceRequest then decides how to report the failure.
   */
  boolean processPKCS10Request( OCMRequest req )
   throws OCMBaseException
  {
    String methodName = "processPKCS10Request";
    log( 20, methodName, "processPKCS10Request enter" );
    OCMRequestHttpParam param = req.getHttpParams();
    CertificateRequest    t_req = null;

    OCMIRequest irequest = req.getIRequest();

    t_req = param.getValueAsRawPKCS10( "pkcs10Request", null );
    Vector            resultv = new Vector();

    if ( t_req == null )
    {
      log( 20, methodName, "processPKCS10Request null" );
      return false;
    }
    OCMCertReqDBEntry mCertReqDBEntry = new OCMCertReqDBEntry( t_req );
   
    String authInfo = getAuthInfo( param );
    mCertReqDBEntry.setAuthInfo( authInfo );
    String str = param.getValueAsString( "requestorComments" );
    // An empty comment is not stored on the entry.
    if ( !str.equals( "" ))
    {
      mCertReqDBEntry.setComment( str );
    }

    X509ExtensionSet ext = t_req.getExtensions();
    if ( ext == null )
    {
      OCMTrace.admin( "OCMSubmitCertService", "service", "ext set is null" );
    }
    else
    {
      OCMTrace.admin( "OCMSubmitCertService", "service", "ext:" + ext.toString());
    }
    // Extensions carried in the PKCS#10 request take precedence; getExtSet builds a set from the
    // request's subject only when the request has none.
    if ( ext == null )
    {
      ext = getExtSet( req, t_req.getSubject() );
      OCMTrace.admin( "OCMSubmitCertService", "service", "ext1:" + ext.toString() );
    }
    mCertReqDBEntry.setExtensions( ext );

    // Each optional setting has its own try block, so a missing or unparsable value leaves only
    // that field unset and does not stop the other settings or the submission.
    try
    {
      mCertReqDBEntry.setValidity( param.getValueAsString("validity") );
    }
    catch( Exception e )
    {
    }
    try
    {
      mCertReqDBEntry.setCertType( param.getValueAsString("certType") );
    }
    catch( Exception e )
    {
    }
    try
    {
      String usages = param.getValueAsString("certUsage");
      OCMTrace.admin( "OCMSubmitCertService", "service", "usage set in request entry is " + usages );
      mCertReqDBEntry.setCertUsage( usages );
    }
    catch( Exception e )
    {
    }
      try
      {
        mCertReqDBEntry.setAuthType( param.getValueAsString("enrollAuthType") );
      }
      catch( Exception e )
      {
      }

    String requestId = null;
    // A database failure is logged as fatal with the requestor text and subject, recorded as the
    // error result, and rethrown as OCMBaseException.
    try
    {
      log( 20, methodName, "processPKCS10Request try submitRequest " );
      requestId = submitRequest( mCertReqDBEntry );
    }
    catch ( DatabaseException e )
    {
        OCMContext.getLoggerInstance().fatal(authInfo + OCMStrings.getString("OCALSubmitRequestFailed") + OCMStrings.getString("OCALAdmForUser") + t_req.getSubject().toString() + " " + e.toString());

      log( 20, methodName, "exception " + e.toString() );

      resultv.addElement( "Error Submit request " + e.toString() );
      setError( irequest, resultv );
      throw new OCMBaseException( e.toString() );
    }

    // On success the result vector holds exactly one element, the request ID.
    if ( requestId != null )
    {
      resultv.addElement( requestId );
      setResult( irequest, resultv );

      OCMContext.getLoggerInstance().info(authInfo + OCMStrings.getString("OCALSubmitRequest") + requestId + OCMStrings.getString("OCALAdmForUser") + t_req.getSubject().toString());
      log( 20, methodName, "processPKCS10Request exit" );
      logExit( methodName );
      return true;
    }

    // A null request ID without an exception is treated as a failed submission.
    OCMContext.getLoggerInstance().fatal(authInfo + OCMStrings.getString("OCALSubmitRequestFailed") + OCMStrings.getString("OCALAdmForUser") + t_req.getSubject().toString() );
    resultv.addElement( "Error Submit request" );
    setError( irequest, resultv );

    return false;
  }

  /**
   * Unlike the PKCS#10 path, the subject DN comes from the requestorID form field rather than from
   * the key data, and the extensions are always built by getExtSet.
   */
  boolean processSPKACRequest( OCMRequest req )
    throws OCMBaseException
  {
    String methodName = "processSPKACRequest";
    logEnter( methodName );
    OCMRequestHttpParam param = req.getHttpParams();

    OCMIRequest irequest = req.getIRequest();

    OCMCertReqDBEntry mCertReqDBEntry = null;

    SPKAC t_spkac = null;
    try
    {
      t_spkac = param.getValueAsKeyGenInfo( "subjectKeyGenInfo", null );
      // A missing key-generation field returns false so the caller can fall back to PKCS#10; a
      // parse exception is thrown instead and ends the request.
      if( t_spkac == null )
      {
        log( 20, methodName, "processSPKACRequest subjectKeyGenInfo is null" );
        return false;
      }
    }
    catch ( Exception e1 )
    {
      log( 20, methodName, "processSPKACRequest " +  "exception 1 " + e1.toString() );
      throw new OCMBaseException( e1.toString() );
    }

    X500Name sn = null;
    log( 20, methodName, "processSPKACRequest X500Name" );
    String userDN = param.getValueAsString( "requestorID" );
    if ( userDN == null )
    {
      log( 20,methodName,"processSPKACRequest userDN is null" );
      return false;
    }

    Vector resultv = new Vector();
    try
    {
      sn = OCMUtility.getX500Name( userDN );
    }
    catch( Exception ee )
    {
      // DN errors whose text contains "IncorrectDnFormat" get the localized message; any other
      // error shows the raw exception text.
      if( ee.toString().indexOf( "IncorrectDnFormat" ) != -1 )
        resultv.addElement( OCMStrings.getString("OCAUIIncorrectDNFormat") );
      else
        resultv.addElement( "Exception " + ee.toString() );
      setError( irequest, resultv );
      throw new OCMBaseException( ee.toString() );
    }

    log( 20,methodName, "processSPKACRequest CertReqDBEntry " );

    mCertReqDBEntry = new OCMCertReqDBEntry( sn, t_spkac );
   
    String authInfo = getAuthInfo( param );
    mCertReqDBEntry.setAuthInfo( authInfo);
    String str = param.getValueAsString("requestorComments");
    if ( !str.equals( "" ))
    {
      mCertReqDBEntry.setComment( str );
    }
    mCertReqDBEntry.setExtensions( getExtSet( req, sn ) );
    try
    {
      mCertReqDBEntry.setValidity( param.getValueAsString("validity") );
    }
    catch( Exception e )
    {
    }
    try
    {
      mCertReqDBEntry.setCertType( param.getValueAsString("certType") );
    }
    catch( Exception e )
    {
    }
    try
    {
      mCertReqDBEntry.setCertUsage( param.getValueAsString("certUsage") );
    }
    catch( Exception e )
    {
    }
    try
    {
      mCertReqDBEntry.setAuthType( param.getValueAsString("enrollAuthType") );
    }
    catch( Exception e )
    {
    }

    String requestId = null;
    try
    {
      requestId = submitRequest( mCertReqDBEntry );
    }
    catch ( Exception e2 )
    {
      OCMContext.getLoggerInstance().fatal(authInfo + OCMStrings.getString("OCALSubmitRequestFailed") + OCMStrings.getString("OCALAdmForUser") + userDN );
      log( 20, methodName, "processSPKACRequest " +  "submitRequest exception 2 " + e2.toString() );
      resultv.addElement( "Exception " + e2.toString() );
      setError( irequest, resultv );
      throw new OCMBaseException( e2.toString() );
    }

    if ( requestId != null )
    {
      resultv.addElement( requestId );
      setResult( irequest, resultv );
      OCMContext.getLoggerInstance().info(authInfo + OCMStrings.getString("OCALSubmitRequest") + requestId + OCMStrings.getString("OCALAdmForUser") + userDN );
      logExit( methodName );
      return true;
    }

    OCMContext.getLoggerInstance().fatal(authInfo + OCMStrings.getString("OCALSubmitRequestFailed") + OCMStrings.getString("OCALAdmForUser") + userDN );
    resultv.addElement( "Error Submit request" );
    setError( irequest, resultv );

    return false;
  }
  
  /**
   * Builds the requestor description (name, e-mail, phone) from the request parameters.
   */
  String getAuthInfo( OCMRequestHttpParam param )
  {
    String methodName = "getAuthInfo";
    logEnter( methodName );
    StringBuffer authInfo = new StringBuffer( MAX_AUTH_INFO );
    String requestorName = null;
    String requestorEmail = null;
    String requestPhone = null;

    // If one lookup throws, the later lookups are skipped and their values stay null; the
    // exception is only logged.
    try
    {
      requestorName  = param.getValueAsString("requestorName");
      requestorEmail = param.getValueAsString("requestorEmail");
      requestPhone   = param.getValueAsString("requestorPhone");

      log( 20, methodName, "requestorName " + requestorName );
      log( 20, methodName, "requestorPhone " + requestPhone );
      log( 20, methodName, "requestorEmail " + requestorEmail );
    }
    catch( OCMBaseException e )
    {
      log( 20, methodName, "getAuthInfo " + e.toString() );
    }

    // The name is always appended, even when it is null, while email and phone are appended only
    // when non-empty. For example, name "X", email "" and phone "1" yield "Requestor Name: X
    // Requestor Phone: 1".
    authInfo.append( "Requestor Name: " + requestorName);
    if( requestorEmail != null && !requestorEmail.equals( "" ) )
    {
         authInfo.append(" Requestor Email: " + requestorEmail ); 
    }
    if( requestPhone != null && !requestPhone.equals( "" ))
    {
      authInfo.append( " Requestor Phone: " + requestPhone );
    }
    logExit( methodName );
    return authInfo.toString();
  }

  /**
   * Used by both submission paths. A DatabaseException from the server propagates to the caller
   * unchanged.
   */
  public String submitRequest( CertReqDBEntry newOne)
    throws DatabaseException
  {
    return mCAServer.submitRequest( newOne );
  }
}
