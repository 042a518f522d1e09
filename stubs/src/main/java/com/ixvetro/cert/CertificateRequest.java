// Stand-in for the toolkit's com.ixvetro.cert.CertificateRequest: a PKCS#10 certification
// request over BouncyCastle's PKCS10CertificationRequest. Reading one checks its signature.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.crypto.PublicKey;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

public class CertificateRequest implements ASN1Object {

    private PKCS10CertificationRequest m_request;
    private byte[] m_encoded;

    public CertificateRequest(InputStream in) throws IOException {
        input(in);
    }

    public CertificateRequest(byte[] der) throws IOException {
        this(new ByteArrayInputStream(der));
    }

    public X500Name getSubject() {
        try {
            return X500Name.fromDER(m_request.getSubject().getEncoded("DER"));
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public PublicKey getPublicKey() {
        try {
            return BCBridge.publicKey(m_request.getSubjectPublicKeyInfo());
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /** The request's attributes, or null when it has none. */
    public AttributeSet getAttributes() {
        Attribute[] attrs = m_request.getAttributes();
        if (attrs.length == 0)
            return null;
        try {
            return new AttributeSet(attrs);
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /** The extensions asked for in the extensionRequest attribute, or null. */
    public X509ExtensionSet getExtensions() {
        Extensions exts = m_request.getRequestedExtensions();
        return (exts == null) ? null : X509ExtensionSet.fromBC(exts);
    }

    public int length() {
        return m_encoded.length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(m_encoded);
    }

    public void input(InputStream in) throws IOException {
        byte[] der = BCBridge.readTLV(in);
        PKCS10CertificationRequest req;
        try {
            req = new PKCS10CertificationRequest(der);
            if (!req.isSignatureValid(new JcaContentVerifierProviderBuilder()
                                      .build(req.getSubjectPublicKeyInfo())))
                throw new IOException("PKCS#10 request signature does not verify");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("not a PKCS#10 request: " + e);
        }
        m_request = req;
        m_encoded = der;
    }

    public String toString() {
        return "PKCS#10 request for " + getSubject();
    }
}
