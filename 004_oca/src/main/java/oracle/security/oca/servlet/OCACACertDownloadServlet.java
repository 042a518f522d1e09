/*
 * Sends the CA certificate as a downloadable Base64 text file; the base class loads the
 * certificate from OCMContext into m_caCert before postProcess runs.
 */
package oracle.security.oca.servlet;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.screens.OCMFetchCertificateData;


/* This servlet generates Base64 encoded string of a X.509
 * certificate. The user can save the string directly
 * to be imported into the client host.
 */
public class OCACACertDownloadServlet extends OCAImportDownloadServlet
{

  public void preProcess(HttpServletRequest request, HttpServletResponse response)
  {
    m_startString = "-----BEGIN CERTIFICATE-----";
    m_endString = "-----END CERTIFICATE-----";
    m_contentType = "application/octet-stream";
  }

  public void postProcess(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    response.setContentType(m_contentType);
    response.setHeader("Content-disposition", "attachment; filename=OCABase64.cert");
    java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());
    // The certificate's encoded bytes are turned into 76-character MIME lines, with a line
    // separator added at the end.
    StringBuffer screenBuffer = new StringBuffer(encoder.encodeToString(m_caCert.getEncoded()) + System.lineSeparator());
    // This is the same reformatting call as in the Base64 CRL servlet, but with false as the last
    // argument; its return value is exactly the text that gets written.
    screenBuffer = new StringBuffer(OCMFetchCertificateData.getBase64CertificateData(screenBuffer, 0, 64, false));
    String certBuffer = screenBuffer.toString();
    response.getOutputStream().write(certBuffer.getBytes());
  }

}
