/*
 * Sends the CRL fetched by the RA inline, with a content type meant for installing it in the
 * browser, or shows the user page when the RA fails.
 */
package oracle.security.oca.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.ra.OCMRa;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.screens.OCMPageUtils;
import oracle.security.oca.screens.OCMUserPages;

public class OCACRLImportServlet extends OCAImportDownloadServlet
{

  public void preProcess(HttpServletRequest request, HttpServletResponse response)
  {
     OCMRequestHttpParam httpParams = new OCMRequestHttpParam();
     httpParams.addStringValue("requestType", "retrieval");
     httpParams.addStringValue("requestSubType", "userShowCRL");
     m_ocmRequest = new OCMRequest(request, response, this);
     m_ocmRequest.setHttpParams(httpParams);
     m_startString = "-----BEGIN CERTIFICATE REVOCATION LIST-----";
     m_endString = "-----END CERTIFICATE REVOCATION LIST-----";
     // Only the content type depends on the browser; postProcess sends the same encoded CRL bytes
     // in either case.
     if(OCMPageUtils.isBrowserMSIE(request.getHeader("user-agent")))
     {
       m_contentType = "application/pkix-crl";
     }
     else
     { 
       m_contentType = "application/x-pkcs7-crl";
     }
     OCMRa m_ra = new OCMRa(m_ocmRequest, m_caService);
     m_ra.process();
  }

  public void postProcess(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    if(m_ocaCRL == null)
    {
      OCMUserPages.renderMarlinScreen(this, m_ocmRequest, true);
    }
    else
    {
        response.setContentType(m_contentType);
        // No Content-disposition header is set, unlike in the download servlets, so the browser
        // handles the bytes by their content type instead of saving them as a named file.
        response.getOutputStream().write(m_ocaCRL.getEncoded());
    }
  }

}
