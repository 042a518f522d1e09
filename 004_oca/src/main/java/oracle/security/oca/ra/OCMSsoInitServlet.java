/*
 * Starts a single sign-on session. It replaces any existing session, asks
 * OCMCommonServlet.getSSOUserDN for the signed-in user's DN, stores that DN under SSODN with
 * userType SSO, and redirects over https to /oca/authUserServlet. Host and port are taken from the
 * request unchanged, with no configuration override.
 */
package oracle.security.oca.ra;

import java.io.IOException;
import java.net.URLEncoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCMUtility;

/**
 * OCM specific initialization servlet for SSO
 */
public class OCMSsoInitServlet extends OCMInitServlet
{
  private static String name = "OCMSsoInitServlet";
  /**
   * create SSO authentication session.
   */
  protected void initSession(HttpServletRequest req, HttpServletResponse res)
                                 throws IOException, OCMException
  {
    OCMContext.getTracerInstance().entering( name, "initSession" );

    String servletName = "/oca/authUserServlet";

	  HttpSession session = req.getSession();
    // An existing session is invalidated and recreated so that no attributes from an earlier
    // session carry over.
    if (!session.isNew())
    {
      session.invalidate();
      session = req.getSession();
      OCMUtility.setThreadName(req);
      OCMContext.getTracerInstance().log(10, name, "initSession", "Session has been refreshed");
    }

    // Get the user name via Oracle SSO APIs.
    String userDN = OCMCommonServlet.getSSOUserDN(req);
    // With no DN, the response is status 499 with Sso-Paranoid set to true. No session attributes
    // or redirect follow.
    if (userDN == null)
    {
      OCMContext.getTracerInstance().log(10, name, "initSession", "User is not logged in yet. Do login now");
      // Send error code to the browser to initiate the login
      // and the cookie will be sent automatically
      res.setHeader("Sso-Paranoid", "true" );
      res.sendError(499, "Oracle SSO");
      return;
    }
    OCMContext.getTracerInstance().log(10, name, "initSession",
          "Session ID " + session.getId());

    userDN = OCMCommonServlet.hideSpace(userDN);

    session.setAttribute("SSODN", userDN);
    session.setAttribute("userType", "SSO");
    OCMContext.getTracerInstance().log(10, name, "initSession", "DN has been set in new session");

    // Now redirect to AA Servlet for Authentication and Authorization
    String serverName = req.getServerName();
    int    serverPort = req.getServerPort();

    req.getParameter("FORM_NAME");
    String complete_uri = null;

    String  noAppInterface = req.getParameter("direct");
    // direct=yes selects the FUEnSSOAuth form with no further query. Otherwise the user's valid
    // certificates are requested, with requestorID read back from the session, which holds the DN
    // after hideSpace.
    if (noAppInterface != null &&
        noAppInterface.equals("yes"))
    {
      complete_uri = "?FORM_NAME=FUEnSSOAuth"
                      +"&direct=yes";
    }
    else
    {
       complete_uri = "?FORM_NAME=FUCertSSOAuth"
                         +"&requestType=retrieval"
                         +"&requestSubType=getCertificates"
                         +"&certificateStatus=1"
                         +"&requestorID="+URLEncoder.encode((String)session.getAttribute("SSODN"),"UTF-8");
    }

    String newDest     = "https://"+serverName+":"+serverPort+servletName+complete_uri;
    res.sendRedirect(newDest);
    OCMContext.getTracerInstance().log(10, name, "initSession", "Redirected to "+newDest);
    OCMContext.getTracerInstance().exiting( name, "initSession" );

    return;
  }
}
