package oracle.security.oca.servlet;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMAdminPages;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * This servlet handles POST requests to display Admin UI
 * 
 */
public class OCMAdmin extends HttpServlet
{

  /**
   * This method handles HTTP POST requests
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {

    OCMUtility.setThreadName(request);
    OCMRequest ocmRequest = new OCMRequest();
    ocmRequest.setHttpReq(request);
    ocmRequest.setHttpResp(response);
    // Set the error messages if the control comes from a login form
    // and login is not successful
    if(ocmRequest.getHttpReq().getParameter("FORM_NAME") != null)
    {
      // Any non-null FORM_NAME, even an empty one, is taken as a failed login. The render call
      // receives this status and message.
      ocmRequest.setStatus(OCMRequest.UNAUTHORIZED);
      ocmRequest.setResult(OCMStrings.getString("OCAUIErrorJaznAuthFailed"));
    }
    OCMAdminPages.renderMarlinScreen(this, ocmRequest);
  }

  /**
   * This method handles HTTP GET requests
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    // GET and POST share one code path, so the login check also applies to GET.
    doPost(request, response);
  }
}
