/*
 * Decides whether to show a page offering a certificate download. doPost shows an error screen if
 * OCMContext is not initialized. Otherwise checkPop looks for a client certificate on the request,
 * and popLink writes one of two pages: a page that only closes its window when a certificate is
 * present, or the full page linking to /oca/ssoInitServlet when none is.
 */
package oracle.security.oca.servlet;

import java.io.IOException;
import java.io.PrintWriter;
import java.security.cert.X509Certificate;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * This servlet handles GET requests to display SSO POP servlet
 * 
 */
public class OCMSsoPopServlet extends HttpServlet implements SingleThreadModel
{

  /**
   * This method handles HTTP POST requests
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    boolean displayPage = false;
    OCMUtility.setThreadName(request);

    OCMRequest ocmRequest = new OCMRequest(request, response, this);
    /*
      If OCA is not initialized, render a bootstrap page. Otherwise, continue with the
      validate request
    */
    if(!OCMContext.isInitialized())
    {
      // Without an initialized context, the request is marked RA_ERROR with the bootstrap message,
      // and the return skips the certificate check.
      ocmRequest.setStatus(OCMRequest.RA_ERROR);
      ocmRequest.setResult(OCMStrings.getString("OCAUIBootStrapNotInit"));
      OCMRenderScreen.renderMarlinScreen(this, ocmRequest);
      return;
    }
    // The flag is inverted when passed on: a found certificate means pop is false, which produces
    // the self-closing page.
    displayPage = checkPop(request);
    if(displayPage == true)
      popLink(request, response, false);
    else // Pop
      popLink(request, response, true);
  }

  /**
   * This method handles HTTP GET requests
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    doPost(request, response);
  }

  /**
   * This method checks if the browser has a CAC certificate.
   * If yes, then pop in OCA servlet will not be
   * displayed.
   * @param request servlet request
   * @return     true if the user already has a CAC Certificate
   *             false is the user does not have a CAC certificate
   */
  private boolean checkPop(HttpServletRequest request)
  {
    boolean certificateExists = false;
    // The container puts the TLS client certificate chain under this standard attribute; it is
    // null when the client sent no certificate.
    X509Certificate chain[] = (X509Certificate[]) request
      .getAttribute("javax.servlet.request.X509Certificate");
    if(chain != null)
    {
      OCMContext.getTracerInstance().log(10, "OCMSsoPopServlet", "checkPop", "Cert array is not null");
      // Only the first entry, the client's own certificate, is checked; an empty array would throw
      // here.
      X509Certificate clientCert = chain[0];
      if(clientCert != null)
      {
        OCMContext.getTracerInstance().log(10, "OCMSsoPopServlet", "checkPop", "Cert is: " + clientCert.toString());
        certificateExists = true;
      }
      else
      {
        OCMContext.getTracerInstance().log(10, "OCMSsoPopServlet", "checkPop", "Cert is: null");
      }
    }
    else
    {
      OCMContext.getTracerInstance().log(10, "OCMSsoPopServlet", "checkPop", "Cert array is null");
    }
    return certificateExists;
  } // checkPop()
  
  private void popLink(HttpServletRequest request, HttpServletResponse response, boolean pop)
  {
    String beginHtml;
    String title = OCMStrings.getString("OCAUITitle");
    String oracleCorp = OCMStrings.getString("OCAUIOracleCorp");
    String adminWelcome = OCMStrings.getString("OCAUIAdminWelcomeText01");
    String getCert = OCMStrings.getString("OCAUIGetCert");
    String here = OCMStrings.getString("OCAUIHere");
    String whyCert = OCMStrings.getString("OCAUISSOText01");
    String certIssued = OCMStrings.getString("OCAUISSOText02");
    String pleaseSave = OCMStrings.getString("OCAUISSOText03");
    String fileDownload = OCMStrings.getString("OCAUISSOText04");
    String importCert = OCMStrings.getString("OCAUISSOText05");
    // The pop request parameter is separate from the pop argument and only controls window sizing:
    // pop=yes resizes the window to 650 by 580, and any other or missing value leaves the size
    // alone.
    String p = request.getParameter("pop");
    boolean hasP = false;
    if(p != null && p.equals("yes"))
      hasP = true;
    //Set the page title; resize the window only when opened as a popup
    if(hasP == false)
      beginHtml = "</TITLE><BODY onLoad=\"window.scrollBars=true\">";
    else
      beginHtml = "</TITLE><BODY onLoad=\"window.resizeTo(650,580);window.scrollBars=true\">";
    try
    {
      // The charset must be set before getWriter is called so that the writer encodes in UTF-8.
      response.setContentType("text/html; charset=UTF-8");
      PrintWriter out = response.getWriter();
      if(pop == true)
      {
        // The server name and port come from the request, so the link points back at the host the
        // client used; the name is HTML-escaped and the port is an int.
        String serverName = request.getServerName();
        int portNumber = request.getServerPort();
        String pageBodyStr = "<center>" + whyCert + "<br>"
          + certIssued + "<br>"
          + pleaseSave + "<br>&nbsp;<p>"
          + fileDownload + "<br>"
          + importCert + "</center>";
        // A non-empty SSOPopupHomeHeader template replaces the built-in body text completely; a
        // null or empty template keeps the default.
        String tmpDisplayHTML = OCMContext.getScreenTemplate("SSOPopupHomeHeader");
        if(tmpDisplayHTML != null && tmpDisplayHTML.length() != 0)
        {
          pageBodyStr = tmpDisplayHTML;
        }

        out.print("<HTML>" + "<TITLE>" + title + beginHtml
          + "<table cellpadding=0 cellspacing=2 border=0 width=100%> "
          + "<tr><td valign=top><img title=" + oracleCorp + " src=\"/oca/images/corporateBrand.gif\" "
          + "alt=" + oracleCorp + " border=0></td></tr>"
          + "<tr>" + "<td valign=bottom><img title=" + title + " src=\"/oca/images/productBrand.gif\" "
          + "alt=" + title + " border=0></td></tr>"
          + "</table>"
          + "<center><h2>" + adminWelcome + "</h2></center><p>"
          + pageBodyStr
          + "<p>"
          + "<center>"
          + "<h3>" + getCert + " <a href=\"https://" + escapeHtml(serverName) + ":" + portNumber
          + "/oca/ssoInitServlet?direct=yes\" >" + here + "</a></center><p>");

        // The footer template is optional and is added only when it is non-empty.
        String tmpDisplayHTMLFooter = OCMContext.getScreenTemplate("SSOPopupHomeFooter");
        if(tmpDisplayHTMLFooter != null && tmpDisplayHTMLFooter.length() != 0)
        {
          out.print(tmpDisplayHTMLFooter);
        }
        out.print("</BODY></HTML>");
      }
      else
      {
        // This page is sent when a certificate was found and closes its own window as soon as it
        // loads.
        String msg2 = "<html><head><title>No pop</title></head>" + "<body onLoad='window.close()'></body></html>";
        out.print(msg2);
      }
      out.close();
    }//end of try catch
    catch(Exception e)
    {
      e.printStackTrace();
    }
  } //end of popLink

  /**
   * Replaces the five characters ampersand, less-than, greater-than, double quote and single quote
   * with entities and copies everything else; null gives an empty string, so for example a<b"c
   * becomes a&lt;b&quot;c.
   */
  private static String escapeHtml(String s)
  {
    if(s == null)
      return "";
    // The initial capacity is the input length, and the buffer grows when entities make the output
    // longer.
    StringBuffer sb = new StringBuffer(s.length());
    for(int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch(c)
      {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
