/*
 * Shared request flow for the servlets that hand out the CA certificate or the CRL. doPost checks
 * that OCMContext is initialized and then runs three steps in a fixed order. The subclass's
 * preProcess prepares the request, the private process step fills m_caCert or m_ocaCRL according
 * to the subclass's type, and the subclass's postProcess writes the response. The fields carry
 * state between these steps.
 */
package oracle.security.oca.servlet;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X509;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.SingleThreadModel;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMUserPages;
import oracle.security.oca.util.OCMUtility;

/**
 * SingleThreadModel asks the container not to run two requests through one instance at the same
 * time, which keeps the per-request fields below from mixing between requests.
 */
public abstract class OCAImportDownloadServlet extends HttpServlet implements SingleThreadModel
{

  protected OCMCAService m_caService;
  protected OCMRequest m_ocmRequest;
  protected String m_startString;
  protected String m_endString;
  protected String m_contentType;
  protected PrintWriter m_out;
  protected CRL m_ocaCRL;
  protected X509 m_caCert;

  public abstract void preProcess(HttpServletRequest request, HttpServletResponse response);

  public abstract void postProcess(HttpServletRequest request, HttpServletResponse response) throws IOException;

  public void init() throws ServletException
  {
    // If the context is not ready yet, no service is created; doPost calls init again on a later
    // request.
    if(OCMContext.isInitialized())
    {
      // We create an instance of OCMCAService once here instead of
      // creating one on every request.
      m_caService = new OCMCAService();
    }
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    doPost(request, response);
  }

  public void doPost(HttpServletRequest request, HttpServletResponse response)
    throws ServletException, IOException
  {
    if(!OCMContext.isInitialized())
    {
      ocaNotInitialized(request, response);
    }
    else
    {
      // This covers the case where the servlet was loaded before the context was initialized.
      if(m_caService == null)
        init();
      preProcess(request, response);
      // All are variables are passed from preprocess()
      process(response);
      postProcess(request, response);
    }
  }

  /**
   * A subclass that is not in either list gets neither field set here, so a new servlet needs its
   * own branch.
   */
  private void process(HttpServletResponse response) throws IOException
  {
    // 1. For the CA certificate we directly query the context.
    // 2. For CRL requests, the result and status set by the RA in preProcess() are read.
 
    if((this instanceof OCACACertDownloadServlet) ||
       (this instanceof OCACACertImportServlet))
    {
      getCACertificate();
    }
    else if((this instanceof OCACRLDownloadServlet) ||
            (this instanceof OCACRLImportServlet) ||
            (this instanceof OCABase64CRLDownloadServlet))
    {
      getCRLFromRequest();
    }
  }

  private void getCRLFromRequest()
  {
    String errorMsg = null;
    String statusMsg = null;
    OCMIRequest iRequest = m_ocmRequest.getIRequest();
    Integer status = m_ocmRequest.getStatus();
    String resultStr = null;
    String statusStr = null;
    // Check the status and return the result
    if((status == OCMRequest.ERROR) || (status == OCMRequest.RA_ERROR))
    {
      m_ocaCRL = null;
    }
    else // status is SUCCESS
    {
      // Any other status counts as success; the result is read as a Vector whose first element is
      // the CRL, and an empty Vector would throw here.
      Vector v = (Vector) iRequest.get("Result");
      m_ocaCRL = (CRL)v.elementAt(0);
    }
  }

  private void getCACertificate()
  {
    m_caCert = OCMContext.getCACert();
  }

  private void ocaNotInitialized(HttpServletRequest request, HttpServletResponse response)
    throws IOException
  {
    OCMUtility.setThreadName(request);
    // The request is built from the HTTP objects alone, because the RA is not used on this path.
    OCMRequest ocmRequest = new OCMRequest();
    ocmRequest.setHttpReq(request);
    ocmRequest.setHttpResp(response);
    OCMUserPages.renderMarlinScreen(this, ocmRequest);
  }


}
