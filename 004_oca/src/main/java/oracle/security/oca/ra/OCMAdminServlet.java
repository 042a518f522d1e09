/*
 * Handles a web administrator's requests to enroll or revoke their own certificate, as a subclass
 * of OCMCommonServlet. preprocess screens out GUI-only requests and bad DNs, then checks the
 * submitted admin password by decrypting the password store with it. For a revoke, it also loads
 * the current admin certificate and adds that certificate's serial number to the request
 * parameters. Once a request has succeeded, postprocess installs or removes the admin certificate
 * in the password store and creates or drops the matching JAZN user in "ocaRealm", keyed by the
 * certificate hash. The two instance fields carry the revoked certificate and its subject DN from
 * preprocess to postprocess, so revoke bookkeeping depends on preprocess having run first on this
 * instance.
 */
package oracle.security.oca.ra;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertificateDatabaseEntry;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.security.jazn.JAZNConfig;
import oracle.security.oca.admin.OCMJaznUtil;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;

public class OCMAdminServlet extends OCMCommonServlet
{
    /**
     * Set only by the revoke branch of preprocess; postprocess reads it to find the hash of the
     * JAZN user to drop, and skips the drop when it is still null.
     */
    private X509 m_adminCert = null;
    /**
     * Subject DN of the certificate being revoked, used only in postprocess's revoke log line; it
     * stays null unless a revoke found a certificate.
     */
    private String adminDN = null;
    private static String name = "OCMAdminServlet";

    /**
       Gets name of class
    */
    protected String getOCMServletName()
    {
        // The same constant is also passed as the class name to every tracer entering, log and
        // exiting call here.
        return name;
    }

    /**
       Pre-processes the web admin request
       @param ocmReq OCMRequest of the web admin
       @param actions vector of operations list.
       @return true if the request has been handled, false otherwise
    */
    protected boolean preprocess (OCMRequest ocmReq, Vector actions)
        throws OCMException, IOException
    {
        OCMContext.getTracerInstance().entering(name, "preprocess");
        HttpServletRequest httpReq = ocmReq.getHttpReq ();
        ocmReq.getHttpResp ();

        // A GUI-only request is rendered straight away and reported as handled, so the password
        // check and DN parsing below never run for it.
        if (checkGui (httpReq, actions))
        {
            OCMContext.getTracerInstance().
                log(10, name, "preprocess",
                    "Just GUI stuffs!!!");
            OCMRenderScreen.renderMarlinScreen (this, ocmReq);
            OCMContext.getTracerInstance().exiting(name, "preprocess");
            return true;
        }
        
        // When either check returns false, preprocess returns true at once without the tracer
        // exit, so the request stops here as already handled.
        if (!checkDNValue (ocmReq))
            return true;
        if (!parseDN (ocmReq))
            return true;
            
        boolean toBeContinued = false;
        
        // check the adminSelf parameter
        String adminSelf = httpReq.getParameter ("adminSelf");
        // Requests without the adminSelf parameter fall to the final else and are rejected as
        // invalid actions, so this servlet serves only self-enrollment and self-revocation.
        if (adminSelf != null)
        {
            OCMContext.getTracerInstance().
                log(10, name, "preprocess",
                    "Admin action for himself "+ adminSelf);

            // authenticate by decrypting the password store with the given password
            try
            {
                String password = httpReq.getParameter ("adminPasswd");
		// Authentication succeeds only if the store decrypts with the submitted password; no other
		// password comparison happens.
		OCMPasswordStore passwordStore = new
		    OCMPasswordStore(password);
                passwordStore.decryptPasswordStore();

                OCMContext.getTracerInstance().
                    log(10,
                        name, "preprocess", "Admin password authentication done");
            } catch(OCMException e) {
                // A wrong password surfaces as OCMException and is reported as an authentication
                // failure; any other exception is reported in the branch below with its own text
                // instead.
                OCMContext.getLoggerInstance().info
                    (OCMStrings.getString("OCALAdmAction") +
                     OCMStrings.getString("OCALAdmWrongPass"));
                OCMContext.getTracerInstance().log(10, name,
                                                   "preprocess",
                                                   "Admin password invalid! Exception: "+
                                                   e.toString ());
                OCMContext.getTracerInstance().exiting(name, "preprocess");                
                ocmReq.setStatus(OCMRequest.RA_ERROR);
                ocmReq.setResult(OCMStrings.getString ("OCAAMsgAuthFailed"));
                OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                return true;
            } catch (Exception e) {
                OCMContext.getTracerInstance().log(10, name,
                                                   "preprocess",
                                                   "Other exception in admin pass validation" +
                                                   e.toString ());
                OCMContext.getTracerInstance().exiting(name, "preprocess");
                ocmReq.setStatus(OCMRequest.RA_ERROR);
                ocmReq.setResult(e.toString ());
                OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                return true;
            }
            
            // action for himself are enroll and revoke
            if (adminSelf.equals ("enroll"))
            {
                // if already has a cert, report an error
                if (OCMContext.isWebadminAvailable ())
                {
                    OCMContext.getLoggerInstance().info
                    (OCMStrings.getString("OCALAdmAction") +
                     OCMStrings.getString("OCALAdmAlreadyEnrolled"));
                    OCMContext.getTracerInstance().
                        log(10,
                            name, "preprocess", "Web admin already has cert");
                    ocmReq.setStatus(OCMRequest.RA_ERROR);
                    ocmReq.setResult (OCMStrings.getString("OCAUITextWebAdminExist"));
                    OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                    return true;
                }
            }
            else if (adminSelf.equals ("revoke"))
            {
                // if no cert exists, report an error
                m_adminCert = OCMContext.getWebAdminCert ();
                // With a certificate found, toBeContinued stays false and the revoke carries on
                // using the injected serial number; without one, an error screen is rendered and
                // the request is marked handled.
                if (m_adminCert != null)
                {
                    // This serial number is what the request will revoke, because it is added
                    // below as the "serialNo" parameter, whatever the client sent.
                    String serialNo = m_adminCert.getSerialNo ().toString();
                    OCMContext.getTracerInstance().log (10, name, "preprocess",
                                                        "Revoking serialNo is "+serialNo);
                    // Kept in the field because postprocess runs after the password store entry is
                    // gone and can no longer read the subject from it.
                    adminDN = m_adminCert.getSubject().toString();
                    OCMContext.getTracerInstance().log (10, name, "preprocess",
                                                        "Revoking DN is "+adminDN);
                    // add serialNo to request
                    ocmReq.getHttpParams ().addStringValue ("serialNo", serialNo);
                }
                else
                {
                    OCMContext.getLoggerInstance().fatal
                        (OCMStrings.getString("OCALAdmAction")+
                         OCMStrings.getString("OCALAdmCertNotExist"));            
                    OCMContext.getTracerInstance().
                        log(10,
                            name, "preprocess", "Webadmin cert not exists in password store");
                    ocmReq.setStatus(OCMRequest.RA_ERROR);
                    ocmReq.setResult(OCMStrings.getString("OCALAdmAction")+
                                     OCMStrings.getString("OCALAdmCertNotExist"));            
                    OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                    toBeContinued = true;
                }
            }
            else
            {
                // unsupported action
                ocmReq.setStatus(OCMRequest.RA_ERROR);
                ocmReq.setResult(OCMStrings.getString ("OCAAMsgInvalidActions"));
                OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                toBeContinued = true;
            }
        }
        else
        {
            ocmReq.setStatus(OCMRequest.RA_ERROR);
            ocmReq.setResult (OCMStrings.getString ("OCAAMsgInvalidActions"));
            OCMRenderScreen.renderMarlinScreen (this, ocmReq);
            toBeContinued = true;
        }
        OCMContext.getTracerInstance().exiting(name, "preprocess");
        // False only for an authenticated enroll with no existing certificate or a revoke that
        // found one; every other path has already rendered a response.
        return toBeContinued;
    }

    /**
       Post-processes the web admin request
       @param ocmReq OCMRequest of the web admin
    */

    protected void postprocess (OCMRequest ocmReq)
    {
        OCMContext.getTracerInstance().entering(name, "postprocess");
        HttpServletRequest httpReq = ocmReq.getHttpReq ();
        String adminSelf = httpReq.getParameter ("adminSelf");
        // Requests without adminSelf get no post-processing and not even a tracer exit.
        if (adminSelf != null)
        {
            try
            {
                OCMContext.getTracerInstance().
                    log(10, name, "postprocess",
                        "Admin action for himself "+ adminSelf);
                Integer status = ocmReq.getStatus ();
                OCMIRequest iReq = ocmReq.getIRequest ();
                // The password store and JAZN change only after the request itself reports
                // SUCCESS; any other status leaves them untouched.
                if (status == OCMRequest.SUCCESS)
                {
                    OCMContext.getTracerInstance().
                        log(10, name, "postprocess",
                            "Admin request has been completed successfully");
                    if (adminSelf.equals ("enroll"))
                    {
                        OCMContext.getTracerInstance().
                            log(10, name, "postprocess",
                                "Admin request is enroll");
                        // The issued certificate is taken from the first entry of the "Result"
                        // vector; an empty vector throws, and the catch below turns that into
                        // RA_ERROR.
                        Vector certDatabaseVector = (Vector) iReq.get ("Result");
                        CertificateDatabaseEntry entry =
                            (CertificateDatabaseEntry) certDatabaseVector.elementAt (0);
                        X509 adminCert = entry.getCertificate ();
                        if(adminCert != null)
                        {
                            // The certificate is stored first, then the store is reloaded, then
                            // the JAZN user is created from the certificate hash.
                            OCMContext.addWebAdminCert (adminCert);

                            OCMContext.reloadPasswordStore();
                            OCMContext.getTracerInstance().
                                log(10, name, "postprocess",
                                    "Admin cert has been installed in passwordstore");
                            String hash = OCMJaznUtil.getHash (adminCert);

                            // create the web admin user and add it to jazn
                            // config
                            OCMJaznUtil.createUser ("ocaRealm", hash,
                                                    OCMJaznUtil.ROLE_WEBADMIN_INC);
                            // Refreshing the provider makes the newly created webadmin user
                            // visible to JAZN after the change to the realm.
                            JAZNConfig.getJAZNConfig().getJAZNProvider().refresh();
                        
                            OCMContext.getTracerInstance().log(10, name,
                                                               "postprocess",
                                                               "OCMWebAdmin "+ hash +
                                                               " was added to jazn config");
                            
                            OCMContext.getLoggerInstance().info
                                (OCMStrings.getString("OCALAdmAction") +
                                 adminCert.getSubject ().toString () +
                                 "(hash:"+hash+")"+
                                 OCMStrings.getString("OCALAdmEnrolled"));
                    
                        }
                    }
                    else if (adminSelf.equals ("revoke"))
                    {
                        OCMContext.getTracerInstance().log(10, name,
                                                           "postprocess", "Admin request is revoke");
                        // The password store entry is removed even when m_adminCert is null; in
                        // that case the JAZN drop is skipped and the log line below shows
                        // "hash:null".
                        OCMContext.removeWebAdminCert();
                        OCMContext.reloadPasswordStore();
                        OCMContext.getTracerInstance().
                            log(10, name, "postprocess",
                                "Admin cert has been removed from passwordstore");

                        String hash = null;
                        if ( m_adminCert != null )
                        {
                            hash = OCMJaznUtil.getHash (m_adminCert);
                            OCMJaznUtil.dropUser ("ocaRealm", hash);
                            OCMContext.getTracerInstance().log (10, name,
                                                                "postprocess", "OCMWebAdmin "+
                                                                hash + " was dropped from jazn config");
                        }
                        OCMContext.getLoggerInstance().info
                            (OCMStrings.getString("OCALAdmAction") +
                             adminDN+"(hash:"+hash+")"+
                             OCMStrings.getString("OCALAdmRevoked"));
                    }
                }
            }
            catch (Exception e)
            {
                OCMContext.getTracerInstance().log(10, name,
                                                   "postprocess", "Exception:"+e.toString ());
                // Any failure during installation or removal turns an otherwise successful request
                // into RA_ERROR, with the exception text as the result.
                ocmReq.setStatus(OCMRequest.RA_ERROR);
                ocmReq.setResult(e.toString ());
                OCMContext.getTracerInstance().exiting(name, "postprocess");
            }
            // On the exception path, exiting is traced twice, once in the catch block and once
            // here.
            OCMContext.getTracerInstance().exiting(name, "postprocess");
        }
    }
}
