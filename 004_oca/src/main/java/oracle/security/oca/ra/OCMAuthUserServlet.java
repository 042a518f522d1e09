package oracle.security.oca.ra;

import com.ixvetro.cert.X509;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;

/**
   OCMAuthUserServlet performs the create certificate request operations
   for authenticated login.
*/

public class OCMAuthUserServlet extends OCMCommonServlet
{
    private static String name = "OCMAuthUserServlet";

    protected String getOCMServletName()
    {
        return name;
    }

    /**
       Processes the create certificate request before
       issuing it to other interfaces.
       @param ocmReq An OCMRequest instance representing a certificate
       request.
       @param actions vector of operations list.
    */
    protected boolean preprocess (OCMRequest ocmReq, Vector actions)
                          throws OCMException, IOException
    {
        OCMContext.getTracerInstance().entering(name, "preprocess");

        HttpServletRequest httpReq = ocmReq.getHttpReq ();
        HttpServletResponse httpResp = ocmReq.getHttpResp ();

        boolean toBeContinued = false;

        HttpSession session = httpReq.getSession ();
        OCMContext.getTracerInstance().
        log(10, "OCMAuthUserServlet", "preprocess",
            "Session ID "+session.getId ());
        // "userType" decides whether the DN comes from the SSO cookie or from the session.
        String userType = (String) session.getAttribute ("userType");
        OCMContext.getTracerInstance().
        log(10, name, "preprocess",
            "User type is "+userType);

        String ssoDN = null;

        // the SSO auth form is treated as an SSO login
        boolean formAuth = false;
        String formName = httpReq.getParameter("FORM_NAME");
        // Submitting the SSO auth form counts as an SSO login even if the session has no
        // "userType" yet.
        if ((formName != null) && (formName.equals("FUCertSSOAuth")))
        {
            formAuth = true;
        }
        
        if (((userType != null) && (userType.equals ("SSO"))) || (formAuth))
        {
            // need to make sure we have an SSO dn
            // in the cookie from SSO session.
            ssoDN = OCMCommonServlet.getSSOUserDN (httpReq);
            // A missing SSO DN means the SSO session has expired, so the user is sent back to log
            // in and nothing else runs.
            if (ssoDN == null)
            {
                /** the SSO login has expired.
                 * redirect to the login page
                 */
                reLogin (httpReq, httpResp);
                return true;
            }

            // there is SSO information as well as an
            // SSODN in the session, verify that SSO info
            // is the same as that the SSODN

            String savedSsoDN = (String) session.getAttribute ("SSODN");

            // normalise the whitespace in the SSO DN
            String escapedDN = OCMCommonServlet.hideSpace(ssoDN);

            // The session value is kept when it matches the SSO DN after whitespace normalisation;
            // otherwise the session is updated to the current SSO identity.
            if ((savedSsoDN != null) && (savedSsoDN.equals (escapedDN)))
                ssoDN = savedSsoDN;
            else
            {
                session.setAttribute ("SSODN", escapedDN);
                ssoDN = escapedDN;
            }
        }
        else
        {
            // get the DN out of the session and use it
            // that way the user does not have to fill out the form
            ssoDN = (String) session.getAttribute ("SSODN");
        }
        ocmReq.setSsoUserDN (ssoDN);

        // Unlike the anonymous flow, a GUI hit does not return early, so the PKCS#10, revoke/renew
        // and DN checks below still run and may render their own screens.
        if (checkGui (httpReq, actions))
        {
            // if it is a changeAuth request, just
            // don't renderMarlinScreen()
            if (actions.isEmpty () ||
                !((String) actions.get (0)).equals ("changeAuth"))
            {
                OCMContext.getTracerInstance().
                log(10, name, "preprocess", "Just GUI stuffs!!!");
                OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                OCMContext.getTracerInstance().exiting (name, "preprocess");
            }
            toBeContinued = true;
        }

        if (!parsePkcs10 (ocmReq))
            toBeContinued = true;

        if (!checkRevokeOrRenew (ocmReq))
            toBeContinued = true;
            
        if (!checkDNValue (ocmReq))
            toBeContinued = true;
        
        OCMContext.getTracerInstance().exiting(name, "preprocess");
        return toBeContinued;
    }

    /**
     * Re-login the SSO authenticated user because the subject has already
     * logged in, but the current SSO session has expired.
     * Redirect to the login page.
     */
    private void reLogin(HttpServletRequest httpReq, HttpServletResponse httpResp)
    {
        int portNum = Integer.parseInt(OCMContext.getXMLUtility().getAdminConfigInformation
                                       ("SSL-SERVER-PORT"));
        String redirectURL = "https://" + httpReq.getServerName() + ":" + portNum;
        redirectURL += "/oca/user" + "?" + "FORM_NAME";
        redirectURL += "=" + "FUCertAuth";

        OCMContext.getTracerInstance().log(10, name, "doPost",
                                           "Relogin. Change auth, redirect to : "+redirectURL);
        try
        {
            // A failed redirect is ignored, and the caller still returns true.
            httpResp.sendRedirect(redirectURL);
        } catch (Exception e) {
        }
    }

    /**
     * Returns false and renders an error when a revoke or renew targets the web admin certificate
     * or the CA certificate; any other action type passes.
     */
    private boolean checkRevokeOrRenew (OCMRequest ocmReq) throws IOException
    {
        boolean result = true;
        String type = ocmReq.getHttpReq ().getParameter ("ACTION_TYPE");
        if (type == null)
        {
            result = true;
        }
        else
        {
            if (!( type.equals ("REVOKE_REQ") ||
                   type.equals ("RENEW_REQ") ||
                   type.equals ("RENEW")) )
            {
                result = true;
            }
            else
            {
                String serialNo = ocmReq.getHttpReq ().getParameter ("serialNo");
                X509 webAdminCert = null;
                // A failure to read the web admin certificate is treated as if there were no web
                // admin certificate.
                try
                { webAdminCert = OCMContext.getWebAdminCert (); }
                catch (Exception e)
                { webAdminCert = null; }
                X509 ca = OCMContext.getCACert ();
                String errMsgKey = null;
                if (( webAdminCert != null) &&
                    (webAdminCert.getSerialNo ().toString ().equals (serialNo)))
                {
                    result = false;
                    if (type.equals ("REVOKE_REQ"))
                        errMsgKey = "OCARAErrorRevWebAdminCert";
                    else
                        errMsgKey = "OCARAErrorRenWebAdminCert";
                }
                // The CA check runs last, so its message replaces the web admin message when both
                // serial numbers match.
                if (( ca.getSerialNo ().toString ().equals (serialNo)))
                {
                    result = false;
                    errMsgKey = "OCARAErrorCACertRevRen";
                }
                if (!result)
                {
                    ocmReq.setStatus (OCMRequest.ERROR);
                    ocmReq.setResult (OCMStrings.getString (errMsgKey));
                    OCMRenderScreen.renderMarlinScreen (this, ocmReq);
                }
            }
        }
        return result;
    }
}
