/*
 * Returns the CA certificate with an install content type, in one of two forms chosen by the
 * browser check: raw bytes through the output stream, or a PKCS7 string between BEGIN and END
 * markers through the writer.
 */
package oracle.security.oca.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.oca.screens.OCMFetchCertificateData;
import oracle.security.oca.screens.OCMPageUtils;

public class OCACACertImportServlet extends OCAImportDownloadServlet
{

  public void preProcess(HttpServletRequest request, HttpServletResponse response)
  {
    m_startString = "-----BEGIN CERTIFICATE-----";
    m_endString = "-----END CERTIFICATE-----";
    m_contentType = "application/x-x509-ca-cert";
  }

  public void postProcess(HttpServletRequest request, HttpServletResponse response) throws IOException
  {
    response.setContentType(m_contentType);
    // MSIE gets the raw certificate bytes
    if(OCMPageUtils.isBrowserMSIE(request.getHeader("user-agent")))
    {
      // output writes into a memory buffer first, so the whole certificate goes out in one write.
      ByteArrayOutputStream outStream = new ByteArrayOutputStream();
      m_caCert.output(outStream);
      byte[] caCert = outStream.toByteArray();
      response.getOutputStream().write(caCert);
    }
    else // Other than MSIE
    {
      // Each branch uses only one of getWriter and getOutputStream, because the servlet API does
      // not allow both on the same response.
      m_out = response.getWriter();
      m_out.println(m_startString);
      m_out.println(OCMFetchCertificateData.getPKCS7Str(m_caCert, true));
      m_out.println(m_endString);
      m_out.close();
    }
  }

}
