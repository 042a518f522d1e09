/*
 * Runs one certificate request through the registration-authority steps: a database connection
 * check, loading the certificate named by serialNo for revoke, renew and unrevoke commands, an
 * authorization check for servlets other than OCMAdminServlet, a policy check, and then the CA
 * service held in mCAService. After a successful enrollment or revocation it publishes
 * certificates to the LDAP directory or removes them, through OCMLDAPCertPublisher, and records
 * the directory status in the CA database. It then sends the user notification. The request passed
 * to the constructor carries the state that all these steps share: its status, result text, policy
 * outcome and the internal request's Result vector.
 */
package oracle.security.oca.ra;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.cert.database.DatabaseException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Vector;

import javax.naming.NoInitialContextException;

import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.context.OCARaLog;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.mail.OCANotifyUser;
import oracle.security.oca.policy.OCMPolicyError;
import oracle.security.oca.policy.OCMPolicyProcessor;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMRa 
{
  /**
   * The request being processed. Every step reads it and writes its status and result, and no
   * setter replaces it, so one instance serves one request.
   */
  private OCMRequest ocmReq = null; 
  /**
   * Performs the certificate operation itself and updates the directory upload status of each
   * certificate that is published or removed.
   */
  private OCMCAService mCAService = null;

  private static String name = "OCMRa";

  public OCMRa( OCMRequest req, OCMCAService ca)
  {
    this.ocmReq = req;
    this.mCAService = ca;
  }

  /** 
   * This method process each request and finally sends it to
   * the CA service for processing
   */ 
  public void process()
  {
    try
    {
      // Obtains a database connection and hands it straight back. If either call throws, the
      // request is marked ERROR with the internal-error text and nothing else runs, not even the
      // entering trace.
      OCMContext.relDBConnection(OCMContext.getDBConnection());
    }
    catch(Exception e)
    {
      OCMContext.getTracerInstance().log( 10, name, "process",
                  "Exception:"+e.toString() );
      // The stack trace is rendered through a string writer so that it reaches the same trace log
      // as the message above.
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter( sw );
      e.printStackTrace(pw);
      OCMContext.getTracerInstance().log( 10, name, "process",
                       "Exception:"+sw.toString() );
      ocmReq.setStatus( OCMRequest.ERROR );
      ocmReq.setResult(OCMStrings.getString("OCAAErrInternal"));
      return;
    }

    OCMContext.getTracerInstance().entering( name, "process" );

    String command = (String)ocmReq.getIRequest().get("command");
    OCMContext.getTracerInstance().log( 10, name, "process",
                   "command is "+command);

    // if it is a renewal/revocation request then initialize the certificate
    // entry for the serial number given in the incoming request
    if(command != null && (command.equals("self_revoke") 
                            || command.equals("admin_revoke")
                            || command.equals("self_renew")
                            || command.equals("admin_renew")
                            || command.equals("admin_unrevoke") ) )
    {
      // Without a serialNo parameter, no certificate entry is set on the request.
      String hserial = ocmReq.getHttpReq().getParameter( "serialNo" );
      if(hserial != null)
      {
        OCMContext.getTracerInstance().log( 10, name, "process",
                       "serial of revoking:-"+hserial);
        // The lookup uses the CA service of the servlet that received the request, not mCAService.
        // The cast requires that servlet to be an OCMCommonServlet.
        OCMGetCertBySerialNo getcertBySerialNo = new OCMGetCertBySerialNo(((OCMCommonServlet)ocmReq.getServlet()).getCAService()); 
        ocmReq.setRevCertDBEntry(getcertBySerialNo.getCertDBEntry(hserial));
      }
    }

    // check if authorization layer is to be activated
    boolean authFlag = false;

    Object obj = ocmReq.getServlet();
    
    // Authorization applies to every OCMCommonServlet except the one named OCMAdminServlet. A
    // servlet of any other class skips it.
    if((obj instanceof OCMCommonServlet) &&
                    !(((OCMCommonServlet)obj).getOCMServletName().equals("OCMAdminServlet")))
      authFlag = true;
     
    
    if(authFlag)
    {
      OCMAuthor author = new OCMAuthor(ocmReq);

      // A failed check logs and returns without changing the request status, calling the CA
      // service or sending notification.
      if( !( author.checkAuthorization() ) )
      {
        OCMContext.getTracerInstance().log( 10, name, "process",
                        "Authorization failed!");
        OCARaLog.logError( "process.",name,
                           OCMStrings.getString("OCAUIErrorJaznAuthFailed"));
                           
        return;
      }
      OCMContext.getTracerInstance().log( 10, name, "process",
                        "Authorization is passed");
    }
    else
    {
      OCMContext.getTracerInstance().log( 10, name, "process",
                        "No Authorization");
    }


    try
    {
      OCMPolicyProcessor ppClass = new OCMPolicyProcessor();
      // The rejection path runs only when policyCheck returns true and the stored policy result is
      // anything but 1. For example, true with result 0 rejects, while false, or true with result
      // 1, goes on to the CA service.
      if ( ppClass.policyCheck( ocmReq ) && 
           ocmReq.getPolicyResult() != 1 )
      {
        // Status is set to ERROR before the type is examined, so a request whose type makes the
        // method return early below still ends failed.
        ocmReq.setStatus( OCMRequest.ERROR );

        OCMLogger logger = OCMContext.getLoggerInstance();
        
        OCMIRequest ir = ocmReq.getIRequest();
        String reqType = ir.getRequestType();
        String logKey = null;
        // A null request type throws here, inside the try, and so ends in the generic policy error
        // of the catch block.
        if ( reqType.equalsIgnoreCase( "enrollment" ) )
        {
          logKey = "OCAPolEnrollmentError";
        }
        else if ( reqType.equalsIgnoreCase( "renewal" ) )
        {
          logKey = "OCAPolRenewalError";
        }
        else if ( reqType.equalsIgnoreCase( "revocation" ) )
        {
          logKey = "OCAPolRevocationError";
        }

        // Request types other than enrollment, renewal and revocation stop here without logging
        // the plugin messages.
        if ( logKey == null )
        {
          return;
        }
        logger.log( Integer.MIN_VALUE, "OCMRa", "process", logKey );

        // get all the policy errors by plugins
        Vector messages = ocmReq.getPolicyMessages();
        if ( messages != null && messages.size() > 0 )
        {
          for ( int i =0; i < messages.size(); ++i )
          { 
            // Each message becomes one line of the form plugin:type:message, written to the logger
            // and to the RA error log. The whole request is also written to the RA error log once
            // per message.
            OCMPolicyError pe = (OCMPolicyError)messages.elementAt(i); 
            String msgs[] = { pe.getPluginName(), ":"
                           ,  pe.getErrorType(),  ":"
                           , pe.getErrorMessage() };
            String msg = OCMUtility.addString( msgs ); 
            logger.log( Integer.MIN_VALUE, "OCMRa", "process", 
                            msg );
            OCARaLog.logError("process.",name, 
                              OCMUtility.addString(msgs));
            OCARaLog.logError("process", name, ocmReq );
          }
        }

        return;
      }

    }
    catch ( Exception e )
    {
      // Any exception from the policy step fails the request with FAILED status and a single
      // generic string in the internal request's errors list. No CA call or notification follows.
      ocmReq.setStatus( OCMRequest.ERROR );
      OCMIRequest ir = ocmReq.getIRequest();
      Vector eList = new Vector();
      eList.addElement( OCMStrings.getString("OCA_POLICY_GENERIC_ERROR" ) );
      ir.set( "errors", eList );
      ir.setRequestStatus( OCMRequestStatus.FAILED );
      return;
    }

    //process using MCA
    if( !mCAService.serviceRequest( ocmReq ) )
    {
      // A false return from the CA service sets the status to ERROR. A true return keeps whatever
      // status the service left.
      ocmReq.setStatus( OCMRequest.ERROR );
    }

    // continue with rest of ok processing
    OCMIRequest ir = ocmReq.getIRequest();
    // Directory work needs both SUCCESS and a non-null internal request. Enrollments publish only
    // for the selfRequestType and adminRequestType subtypes, revocations remove certificates, and
    // renewals or other types leave the directory unchanged.
    if(ocmReq.getStatus() == OCMRequest.SUCCESS && ir != null)
    {
      String reqType = ir.getRequestType();
      String reqSubType =  ir.getRequestSubType();
      if(reqType.equalsIgnoreCase( "enrollment" ) )
      {
        if( reqSubType.equalsIgnoreCase( "selfRequestType" ) ||
            reqSubType.equalsIgnoreCase( "adminRequestType" ) )
          certLDAP( true );
      }
      else if( reqType.equalsIgnoreCase( "revocation" ) )
      {
        certLDAP( false );
      }
    }
    else
		{
      // Any outcome other than success is written to the RA error log together with the full
      // request.
      OCARaLog.logError( "process.",name, ocmReq);
		}

    // Sends notification after the completion
    OCANotifyUser notifyUser = new OCANotifyUser(ocmReq);
    // Once the CA service has been called, notification is sent for success and failure alike, but
    // not after any of the earlier returns.
    notifyUser.process();

    OCMContext.getTracerInstance().exiting(name, "process");
    return;
  }


  /**
   * this method publishes the certificates to LDAP
   */
  private void certLDAP( boolean yesReg )
  {
    OCMContext.getTracerInstance().entering( name, "certLDAP" );
    Vector result = null;
    OCMIRequest ir = ocmReq.getIRequest();

    OCMLDAPCertPublisher  ldapPub = null;
    try
    {
      // If the publisher cannot be created, the directory step ends with only a trace entry, and
      // the request status stays as the CA service left it.
      ldapPub=new OCMLDAPCertPublisher();
    }
    catch(Exception e)
    {
      OCMContext.getTracerInstance().log( 10, name, "certLDAP",
                      "Failed to make OID connection");
      OCMExceptionHandler.printStackTrace(e);
      return;
    }
    OCMContext.getTracerInstance().log( 10, name, "certLDAP",
                    "Done creating OCMLDAPCertPublisher");

    // Result holds the CertificateDatabaseEntry objects from the CA service. The publish and
    // delete loops cast each element to that type.
    result = (Vector)ir.get("Result");
    if (result == null)
    {
      OCMContext.getTracerInstance().log( 10, name, "certLDAP",
          "Error: result is null");
      return;
    }

    // true comes from an enrollment and adds certificates; false comes from a revocation and
    // deletes them.
    if (yesReg)
      publishCertToLdap(ldapPub,result );
    else
      delCertFromLdap(ldapPub,result );

    //Disposes and destroy ldap directory connection
    ldapPub.dispose();
    OCMContext.getTracerInstance().exiting( name, "certLDAP" );
  }

  /**
   * Publishes the certificate to LDAP
   */
  private void publishCertToLdap( OCMLDAPCertPublisher ldapPub
                                , Vector result )
  {
    OCMContext.getTracerInstance().entering( name, "publishCertToLdap" );
    int numOfResult=result.size();
    X509 cert = null;
    CertificateDatabaseEntry certEntry = null;

    String certTypeStr = null;
    String certUsageTypeStr = null;

    // The value -1 falls through to the default case of the switch below, so nothing is published.
    int certUsageInt = -1;
    certUsageTypeStr = ocmReq.getHttpParams().
                                     getValueAsString("certUsage", null);
    // A missing or non-numeric certUsage leaves certUsageInt at -1.
    try
    {
      certUsageInt = Integer.parseInt(certUsageTypeStr);
    }
    catch(NumberFormatException e)
    {
      certUsageInt = -1;
    }

    certTypeStr = ocmReq.getHttpParams().
                                     getValueAsString("certType", null);

    OCMContext.getTracerInstance().log( 10, name, "publishCertToLdap",
                    "Size of result:"+numOfResult);
    OCMTrace.admin( "Ra", "publishCertToLdap", "certType is:"+certTypeStr+" , certUsage is:"+certUsageInt);
	
    // Only a certType parameter of exactly client publishes anything. For any other value,
    // including a missing one, the loop is skipped.
    if("client".equals(certTypeStr))
    {
      for (int i=0; i < numOfResult; i++)
      {
        certEntry = (CertificateDatabaseEntry)result.elementAt(i);
        cert = certEntry.getCertificate();

        String user = cert.getSubject().toString();

        try
        {
			  	// certUsage selects the directory entries: 1 to 3 call addSMIMECert, 4 calls
			  	// addUserCert, and 5 to 7 call both. For example, certUsage=6 adds the S/MIME
			  	// entry and then the user entry; any other value publishes nothing.
			  	switch(certUsageInt)
  				{
	  			  case 1:
		  		  case 2:
			  	  case 3:
				      ldapPub.addSMIMECert(cert);
				      OCMTrace.admin( "Ra", "publishCertToLdap", "published to SMIME only");
				      break;
	  			  case 4:
				      ldapPub.addUserCert(cert);
				      OCMTrace.admin( "Ra", "publishCertToLdap", "published to USER only");
				      break;
			  	  case 5:
  				  case 6:
		  		  case 7:
              ldapPub.addSMIMECert(cert);
              ldapPub.addUserCert(cert);
				      OCMTrace.admin( "Ra", "publishCertToLdap", "published to both SMIME and USER");
				      break;
  			  	default:
	  				  break;
		        }
        }
        catch(Exception e)
        {
          // The first certificate that fails ends the whole loop, so later entries in Result are
          // neither published nor marked. A NoInitialContextException is additionally traced as a
          // stale connection.
          if(e instanceof NoInitialContextException)
          {
            OCMContext.getTracerInstance().log( 10, user, "publishCertToLdap",
                           "LDAP Connection is stale. Needs restart of OCA.");

          }
          OCMContext.getTracerInstance().log( 10, user, "publishCertToLdap", "Failed to publish cert to OID"+user);
          OCMExceptionHandler.printStackTrace(e);
          return;
        }
        try
        {
          // U is recorded against the certificate serial number only after the switch completed
          // without throwing. A failure here also stops the remaining entries.
          mCAService.updateDirUploadStatus("U" , cert.getSerialNo());
        }catch(DatabaseException e)
        {
          OCMContext.getTracerInstance().log( 10, user, "publishCertToLdap", "Failed to update dir load status "+user);
          OCMExceptionHandler.printStackTrace(e);
          return;
        }

        OCMContext.getTracerInstance().log( 10, user, "publishCertToLdap", "Publish cert for entry "+user+" is done");

      }
      OCMContext.getTracerInstance().exiting( name, "publishCertToLdap" );
    }
  }

  /**
   * Deletes the certificates from LDAP
   */
  public void delCertFromLdap( OCMLDAPCertPublisher ldapPub
                                  , Vector result )
  {
    OCMContext.getTracerInstance().entering( name, "delCertFromLDAP" );

    int numOfResult=result.size();
    X509 cert = null;
    CertificateDatabaseEntry certEntry = null;

    int certType;

    OCMContext.getTracerInstance().log( 10, name, "delCertFromLDAP",
                    "Size of result:"+numOfResult);

    for (int i=0; i < numOfResult; i++)
    {
      certEntry = (CertificateDatabaseEntry)result.elementAt(i);
      cert = certEntry.getCertificate();
      String user = cert.getSubject().toString();
      // The type is derived from the certificate itself, not from request parameters as in
      // publishing, and follows the same 1 to 7 mapping with the delete methods.
      certType = OCMUtility.getCertType(cert);

    try
		{
		  switch(certType)
		  {
		     case 1:
		     case 2:
		     case 3:
		         ldapPub.delSMIMECert(cert);
		         break;
		     case 4:
		         ldapPub.delUserCert(cert);
		         break;
		     case 5:
		     case 6:
		     case 7:
			  ldapPub.delSMIMECert(cert);
              ldapPub.delUserCert(cert);
		         break;
		        default:
		        	break;
		   }
		}
		catch (Exception e)
		{
		  // As in publishing, one failure stops processing of all remaining entries, and the
		  // status of those entries is not updated.
		  if(e instanceof NoInitialContextException)
		  {
		    OCMContext.getTracerInstance().log( 10, user, "publishCertToLdap",
		                   "LDAP Connection is stale. Needs restart of OCA.");
		  }
		  OCMContext.getTracerInstance().log( 10, user, "delCertFromLDAP", "Failed to delete cert from OID");
		  OCMExceptionHandler.printStackTrace(e);
		  return;
       }

      try
      {
        // R is recorded against the serial number, in place of the U that publishing writes, only
        // after the delete calls completed.
        mCAService.updateDirUploadStatus("R" , cert.getSerialNo());
      }catch(DatabaseException e)
      {
        OCMContext.getTracerInstance().log( 10, user, "delCertFromLdap", "Failed to update dir load status "+user);
        OCMExceptionHandler.printStackTrace(e);
        return;
			}
		 OCMContext.getTracerInstance().log( 10, user, "delCertFromLDAP", "Delete cert for entry "+user+" is done");
  }
  OCMContext.getTracerInstance().exiting( name, "delCertFromLDAP" );
}

}
