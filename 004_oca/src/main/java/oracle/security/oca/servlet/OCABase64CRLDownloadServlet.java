/*
 * Serves the CRL that the RA returns as a Base64 text attachment. preProcess builds a retrieval
 * request and runs the RA on it. The base class then copies the CRL from that request into
 * m_ocaCRL. postProcess shows the user page when no CRL came back, and otherwise encodes the CRL
 * and writes it out.
 */
package oracle.security.oca.servlet;

import com.ixvetro.utils.Utils;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.ra.OCMRa;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.screens.OCMFetchCertificateData;
import oracle.security.oca.screens.OCMUserPages;


public class OCABase64CRLDownloadServlet extends OCAImportDownloadServlet
{

  public void preProcess(HttpServletRequest request, HttpServletResponse response)
  {
      OCMRequestHttpParam httpParams = new OCMRequestHttpParam();
      httpParams.addStringValue("requestType", "retrieval");
      httpParams.addStringValue("requestSubType", "userShowCRL");
      m_ocmRequest = new OCMRequest(request, response, this);
      m_ocmRequest.setHttpParams(httpParams);
      m_contentType = "application/octet-stream";
      // The RA runs before this method returns and leaves its status and result on m_ocmRequest,
      // where the base class reads them.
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
      response.setHeader("Content-disposition", "attachment; filename=OCAcrlBase64.txt");
      // MIME encoding breaks the text into 76-character lines joined by the platform separator,
      // and a final separator is appended after the last line; a 100-byte CRL gives 136 Base64
      // characters, so one line of 76 and one of 60.
      java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
      StringBuffer screenBuffer = new StringBuffer(encoder.encodeToString(Utils.toBytes(m_ocaCRL)) + System.lineSeparator());
      screenBuffer = new StringBuffer(OCMFetchCertificateData.getBase64CertificateData(screenBuffer, 0, 64, true));
      String crlBuffer = screenBuffer.toString();
      response.getOutputStream().write(crlBuffer.getBytes());
    }
  }

}
