/*
 * Starts a session that authenticates the user by SSL. It replaces any existing session with a
 * fresh one, stores the DN reported by OCMCommonServlet.getSSLUserDN under SSODN with userType
 * SSL, and redirects over https to the authorization servlet or the config servlet. FORM_NAME
 * decides the target and its query. Host and port come from the request unless both BIGIP-HOST and
 * BIGIP-SSL-PORT are configured.
 */
package oracle.security.oca.ra;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCMSslInitServlet extends OCMInitServlet
{
  private static String name = "OCMSslInitServlet";
  /**
   * create SSL authentication session
   */
  protected void initSession(HttpServletRequest req, HttpServletResponse res)
                                 throws IOException, OCMException
  {
    OCMContext.getTracerInstance().entering( name, "initSession" );
    String params = null;
    String servletName = "/oca/authUserServlet";
    OCMRequest ocmReq = new OCMRequest(req, res, this);

    HttpSession session = req.getSession();
    // An existing session is invalidated so that no attributes from an earlier session carry over.
    // The following getSession call creates a new one.
    if (!session.isNew())
    {
      session.invalidate();
      session = req.getSession();
      OCMUtility.setThreadName(req);
      OCMContext.getTracerInstance().log(10, name, "initSession", "Session has been refreshed");
    }

    String userDn = OCMCommonServlet.getSSLUserDN(req, session);
    // Without a DN, the error screen is rendered with RA_ERROR, and neither session attributes nor
    // a redirect are set.
    if (userDn == null)
    {
      OCMContext.getTracerInstance().log(10, name, "initSession", "UserDN is null in session");
          ocmReq.setStatus( OCMRequest.RA_ERROR);
          ocmReq.setResult( OCMStrings.getString("OCAUIErrorNoSSL"));

          OCMRenderScreen.renderMarlinScreen(this,ocmReq);
          return;
    }
    OCMContext.getTracerInstance().log(10, name, "initSession",
          "Session ID " + session.getId());

    userDn = OCMCommonServlet.hideSpace(userDn);

    session.setAttribute("SSODN", userDn);
    session.setAttribute("userType", "SSL");
    OCMContext.getTracerInstance().log(10, name, "initSession", "DN has been set in new session");

    // Now redirect to AA Server for Authentication and Authorization
    String servername = req.getServerName();
    String sslPort    = String.valueOf(req.getServerPort());

    // BigIP host and port override the request's own
    String bigipHost = OCMContext.getXMLUtility().getAdminConfigInformation("BIGIP-HOST");
    String bigipSslPort = OCMContext.getXMLUtility().getAdminConfigInformation("BIGIP-SSL-PORT");

    // Both entries must be present to override. With only one of them set, the request's own host
    // and port are kept.
    if((bigipHost!=null) && (bigipSslPort!=null))
    {
      OCMContext.getTracerInstance().log(10, name, "doPost", "BigIP is ON");
      servername = bigipHost;
      sslPort = bigipSslPort;
    }
    else
    {
      OCMContext.getTracerInstance().log(10, name, "doPost", "BigIP is OFF");
    }

    // Get the Form Name
     String formName = req.getParameter("FORM_NAME");

     String complete_uri = "";
     // FAInterf asks for the admin certificate-request listing and marks the session as admin. Any
     // other form name lists the caller's own valid certificates, using the DN as requestorID. A
     // null FORM_NAME leaves the query empty.
     if (formName != null )
     {
        if (formName.equals("FAInterf"))
        {
           complete_uri = "?FORM_NAME="+URLEncoder.encode(formName,"UTF8")
                         +"&requestType=retrieval"
                         +"&requestSubType=adminCertReq"
                         +"&certificateRequestStatus=1";

           // Set the FA Interface in session
           session.setAttribute("admin","yes");
        }
        else
        {
           complete_uri = "?FORM_NAME="+URLEncoder.encode(formName,"UTF8")
                         +"&requestType=retrieval"
                         +"&requestSubType=getCertificates"
                         +"&certificateStatus=1"
                         +"&requestorID="+URLEncoder.encode(userDn,"UTF8");
        }
     }
     String newDest = null;

  // The config-notify and view-logs forms go to /oca/config with a fixed command and discard the
  // query built above. Their names are matched literals, so they are appended unencoded.
  if(formName != null && formName.equals("OCAUIFormConfigNotify"))
  {
     formName     = "?FORM_NAME="+formName;
     params = formName+"&command="+"updateNotify";
     newDest   = "https://"+servername+":"+sslPort+"/oca/config"+params;
  }
  else if(formName != null && formName.equals("OCAUIFormViewLogs"))
  {
     formName     = "?FORM_NAME="+formName;
     params = formName+"&command="+"viewLogs";
     newDest   = "https://"+servername+":"+sslPort+"/oca/config"+params;
  }
  else
     newDest   = "https://"+servername+":"+sslPort+servletName+complete_uri;

    res.sendRedirect(newDest);
    OCMContext.getTracerInstance().log(10, name, "initSession", "Redirected to "+newDest);
    OCMContext.getTracerInstance().exiting( name, "initSession" );
  }
}
