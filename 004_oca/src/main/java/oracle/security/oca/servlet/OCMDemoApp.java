/*
 * Shows a welcome page that names the SSO user DN from OCMCommonServlet, or answers with status
 * 499 and a Sso-Paranoid header when no DN is found.
 */
package oracle.security.oca.servlet;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.ra.OCMCommonServlet;
import oracle.security.oca.util.OCMUtility;

/**
 * This servlet displays an SSO user DN and is only for demo purposes
 * 
 */
public class OCMDemoApp extends HttpServlet
{

  /**
   * This method handles HTTP POST requests
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    OCMUtility.setThreadName(request);
    response.setContentType("text/html");
    // The writer is fetched before the branch and closed after it, so it is closed on the error
    // path as well.
    PrintWriter out = response.getWriter();
    String dn = OCMCommonServlet.getSSOUserDN(request);
    // A null DN means the request carries no SSO identity, so no page body is written.
    if(dn == null)
    {
      response.setHeader("Sso-Paranoid", "true");
      response.sendError(499, "Oracle SSO");
    }
    else
    {
      String msg = "<HTML> <TITLE>DEMO APP</TITLE>"
        + " <BODY> <center><br><br><h1>Demo Application</h1>"
        + "<h1> <font size='+2'> Welcome "
        + dn
        + "<br><br> You have logged on successfully to "
        + "Demo application as an SSO user </font></h1></center></body></html>";

      out.print(msg);
    }
    out.close();
  }

  /**
   * This method handles HTTP GET requests
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    // GET requests go through the same handling as POST.
    doPost(request, response);
  }
}
