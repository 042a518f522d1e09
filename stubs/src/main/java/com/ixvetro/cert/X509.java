// Stand-in for the toolkit's com.ixvetro.cert.X509: an X.509 v3 certificate, parsed from DER or
// built with the setters and signed with the issuer's private key, over BouncyCastle's
// X509CertificateHolder and X509v3CertificateBuilder. The DER it writes is read back by the JDK's
// CertificateFactory.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.crypto.MD5;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.crypto.SignatureException;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Date;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.X509v3CertificateBuilder;

public class X509 implements ASN1Object, Serializable {

    private static final long serialVersionUID = 1L;

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The signed or parsed DER; null while the certificate is being built. */
    private byte[] m_encoded;

    private transient X500Name m_subject;
    private transient X500Name m_issuer;
    private transient BigInteger m_serialNo;
    private transient Date m_notBefore;
    private transient Date m_notAfter;
    private transient PublicKey m_publicKey;
    private transient X509ExtensionSet m_extensions;
    private transient String m_sigAlg;
    private transient PrivateKey m_issuerKey;

    public X509() {
    }

    public X509(byte[] der) throws IOException {
        decode(der);
    }

    /**
     * The id under which the certificate databases keep a certificate: the digest of the issuer
     * name's DER followed by the serial number's bytes.
     */
    public static byte[] getCertID(X500Name issuer, BigInteger serialNo, MD5 digest) {
        byte[] name = issuer.encode();
        byte[] serial = serialNo.toByteArray();
        byte[] all = new byte[name.length + serial.length];
        System.arraycopy(name, 0, all, 0, name.length);
        System.arraycopy(serial, 0, all, name.length, serial.length);
        return digest.computeDigest(all);
    }

    private void decode(byte[] der) throws IOException {
        X509CertificateHolder h;
        try {
            h = new X509CertificateHolder(der);
        } catch (RuntimeException e) {
            throw new IOException("not a certificate: " + e.getMessage());
        }
        m_encoded = h.getEncoded();
        m_subject = X500Name.fromDER(h.getSubject().getEncoded("DER"));
        m_issuer = X500Name.fromDER(h.getIssuer().getEncoded("DER"));
        m_serialNo = h.getSerialNumber();
        m_notBefore = h.getNotBefore();
        m_notAfter = h.getNotAfter();
        m_publicKey = BCBridge.publicKey(h.getSubjectPublicKeyInfo());
        m_extensions = h.hasExtensions() ? X509ExtensionSet.fromBC(h.getExtensions()) : null;
        m_sigAlg = BCBridge.algorithmName(h.getSignatureAlgorithm());
    }

    public X500Name getSubject() {
        return m_subject;
    }

    public X500Name getIssuer() {
        return m_issuer;
    }

    public BigInteger getSerialNo() {
        return m_serialNo;
    }

    public Date getNotBeforeDate() {
        return m_notBefore;
    }

    public Date getNotAfterDate() {
        return m_notAfter;
    }

    public PublicKey getPublicKey() {
        return m_publicKey;
    }

    /** The DER of the signed certificate, or null before sign(). */
    public byte[] getEncoded() {
        return (m_encoded == null) ? null : (byte[]) m_encoded.clone();
    }

    /** The extension of the given type, or null. */
    public X509Extension getExtension(ASN1ObjectID type) {
        return (m_extensions == null) ? null : m_extensions.getExtension(type);
    }

    /** The extensions, or null when the certificate has none. */
    public X509ExtensionSet getExtensionSet() {
        return m_extensions;
    }

    /** The signature algorithm's name, such as "SHA256WITHRSA". */
    public String getSigAlgString() {
        return m_sigAlg;
    }

    public void setHolder(X500Name subject) {
        m_subject = subject;
    }

    public void setPublicKey(PublicKey key) {
        m_publicKey = key;
    }

    public void setIssuer(X500Name issuer) {
        m_issuer = issuer;
    }

    public void setIssuerPrivateKey(PrivateKey key) {
        m_issuerKey = key;
    }

    public void setSerialNo(BigInteger serialNo) {
        m_serialNo = serialNo;
    }

    /** Valid from now for the given number of days. */
    public void setValidity(int days) {
        m_notBefore = new Date();
        m_notAfter = new Date(m_notBefore.getTime() + days * DAY);
    }

    public void setNotBeforeDate(Date d) {
        m_notBefore = d;
    }

    public void setNotAfterDate(Date d) {
        m_notAfter = d;
    }

    public void setExtensions(X509ExtensionSet extensions) {
        m_extensions = extensions;
    }

    /** Signs the certificate with the issuer's private key; the getters then read the result. */
    public void sign() throws SignatureException {
        if (m_subject == null || m_issuer == null || m_publicKey == null || m_serialNo == null
            || m_notBefore == null || m_notAfter == null)
            throw new SignatureException("Certificate is incomplete");
        if (m_issuerKey == null)
            throw new SignatureException("No issuer private key");
        try {
            X509v3CertificateBuilder b = new X509v3CertificateBuilder(
                org.bouncycastle.asn1.x500.X500Name.getInstance(m_issuer.encode()), m_serialNo,
                m_notBefore, m_notAfter,
                org.bouncycastle.asn1.x500.X500Name.getInstance(m_subject.encode()),
                BCBridge.spki(m_publicKey));
            if (m_extensions != null) {
                org.bouncycastle.asn1.x509.Extension[] all = m_extensions.toBCArray();
                for (int i = 0; i < all.length; i++)
                    b.addExtension(all[i]);
            }
            decode(b.build(BCBridge.signer(null, m_issuerKey)).getEncoded());
        } catch (Exception e) {
            throw new SignatureException("Signing failed: " + e);
        }
    }

    public int length() {
        return (m_encoded == null) ? 0 : m_encoded.length;
    }

    public void output(OutputStream out) throws IOException {
        if (m_encoded == null)
            throw new IOException("Certificate is not signed");
        out.write(m_encoded);
    }

    public void input(InputStream in) throws IOException {
        decode(BCBridge.readTLV(in));
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof X509) || m_encoded == null)
            return false;
        return Arrays.equals(m_encoded, ((X509) o).m_encoded);
    }

    public int hashCode() {
        return (m_encoded == null) ? 0 : Arrays.hashCode(m_encoded);
    }

    public String toString() {
        return "X509 [subject=" + m_subject + ", issuer=" + m_issuer + ", serialNo=" + m_serialNo
            + ", notBefore=" + m_notBefore + ", notAfter=" + m_notAfter + "]";
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        if (m_encoded != null)
            decode(m_encoded);
    }
}
