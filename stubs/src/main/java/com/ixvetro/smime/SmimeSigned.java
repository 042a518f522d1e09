// Stand-in for the toolkit's com.ixvetro.smime.SmimeSigned, as the project uses it: a certs-only
// S/MIME object (application/pkcs7-mime, smime-type=certs-only) whose body is the DER PKCS#7
// SignedData holding the certificates. The same certificates in the same order give the same
// bytes.
package com.ixvetro.smime;

import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;

import java.io.IOException;
import java.io.OutputStream;

public class SmimeSigned {

    private PKCS7 m_certs = new PKCS7();

    public SmimeSigned() {
    }

    public void addCertificate(X509 cert) {
        m_certs.addCertificate(cert);
    }

    /** The MIME content type; the x- form is the one older mail readers know. */
    public String generateContentType(boolean oldStyle) {
        return (oldStyle ? "application/x-pkcs7-mime" : "application/pkcs7-mime")
            + "; smime-type=certs-only; name=\"smime.p7c\"";
    }

    /** Writes the body: the DER PKCS#7 structure. */
    public void writeTo(OutputStream out, String contentType) throws IOException {
        out.write(m_certs.getEncoded());
    }
}
