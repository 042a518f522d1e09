// Stand-in for the toolkit's com.ixvetro.cert.CRL: an X.509 v2 certificate revocation list,
// parsed from DER or built and signed over BouncyCastle's X509v2CRLBuilder. The DER it writes is
// read back by the JDK's CertificateFactory.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.SignatureException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.bouncycastle.cert.X509CRLEntryHolder;
import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509v2CRLBuilder;

public class CRL implements ASN1Object {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private byte[] m_encoded;
    private X500Name m_issuer;
    private Date m_thisUpdate;
    private Date m_nextUpdate;
    private Vector m_revoked = new Vector();
    private X509ExtensionSet m_extensions = new X509ExtensionSet();
    private String m_sigAlg;
    private transient PrivateKey m_key;

    public CRL() {
    }

    /** Reads a DER CRL from the stream. */
    public CRL(InputStream in) throws IOException {
        input(in);
    }

    private void decode(byte[] der) throws IOException {
        X509CRLHolder h;
        try {
            h = new X509CRLHolder(der);
        } catch (RuntimeException e) {
            throw new IOException("not a CRL: " + e.getMessage());
        }
        m_encoded = h.getEncoded();
        m_issuer = X500Name.fromDER(h.getIssuer().getEncoded("DER"));
        m_thisUpdate = h.getThisUpdate();
        m_nextUpdate = h.getNextUpdate();
        m_extensions = h.hasExtensions() ? X509ExtensionSet.fromBC(h.getExtensions())
            : new X509ExtensionSet();
        Vector revoked = new Vector();
        for (Iterator it = ((Collection) h.getRevokedCertificates()).iterator(); it.hasNext();) {
            X509CRLEntryHolder e = (X509CRLEntryHolder) it.next();
            RevokedCertificate rc = new RevokedCertificate(e.getSerialNumber(), e.getRevocationDate());
            if (e.hasExtensions())
                rc.setExtensions(X509ExtensionSet.fromBC(e.getExtensions()));
            revoked.addElement(rc);
        }
        m_revoked = revoked;
    }

    public void addCertificate(BigInteger serialNo, Date revocationDate) {
        addCertificate(new RevokedCertificate(serialNo, revocationDate));
    }

    public void addCertificate(RevokedCertificate rc) {
        m_revoked.addElement(rc);
    }

    /** Adds a CRL extension; one of a type already present replaces it. */
    public void addExtension(X509Extension ext) {
        m_extensions.addExtension(ext);
    }

    /** thisUpdate. */
    public Date getDate() {
        return m_thisUpdate;
    }

    /** nextUpdate, or null. */
    public Date getNextDate() {
        return m_nextUpdate;
    }

    /** The DER of the signed CRL, or null before sign(). */
    public byte[] getEncoded() {
        return (m_encoded == null) ? null : (byte[]) m_encoded.clone();
    }

    public X500Name getIssuer() {
        return m_issuer;
    }

    /** The revoked certificates (RevokedCertificate), empty when there are none. */
    public Vector getRevokedCertificates() {
        return m_revoked;
    }

    /** thisUpdate now, nextUpdate the given number of days later. */
    public void setDates(int days) {
        m_thisUpdate = new Date();
        m_nextUpdate = new Date(m_thisUpdate.getTime() + days * DAY);
    }

    public void setIssuer(X500Name issuer) {
        m_issuer = issuer;
    }

    public void setPrivateKey(PrivateKey key) {
        m_key = key;
    }

    /** MD5 or SHA-1 with RSA; without a call the CRL is signed with SHA-256. */
    public void setSigAlgID(AlgID alg) {
        if (alg.equals(AlgID.md5WithRSAEncryption))
            m_sigAlg = "MD5withRSA";
        else if (alg.equals(AlgID.sha_1WithRSAEncryption))
            m_sigAlg = "SHA1withRSA";
        else
            throw new IllegalArgumentException("Unsupported CRL signature algorithm " + alg);
    }

    public void sign() throws SignatureException {
        if (m_issuer == null || m_thisUpdate == null)
            throw new SignatureException("CRL is incomplete");
        if (m_key == null)
            throw new SignatureException("No CRL signing key");
        try {
            X509v2CRLBuilder b = new X509v2CRLBuilder(
                org.bouncycastle.asn1.x500.X500Name.getInstance(m_issuer.encode()), m_thisUpdate);
            if (m_nextUpdate != null)
                b.setNextUpdate(m_nextUpdate);
            for (int i = 0; i < m_revoked.size(); i++) {
                RevokedCertificate rc = (RevokedCertificate) m_revoked.elementAt(i);
                b.addCRLEntry(rc.getSerialNo(), rc.getRevocationDate(), rc.extensions());
            }
            org.bouncycastle.asn1.x509.Extension[] all = m_extensions.toBCArray();
            for (int i = 0; i < all.length; i++)
                b.addExtension(all[i]);
            decode(b.build(BCBridge.signer(m_sigAlg, m_key)).getEncoded());
        } catch (Exception e) {
            throw new SignatureException("Signing failed: " + e);
        }
    }

    public int length() {
        return (m_encoded == null) ? 0 : m_encoded.length;
    }

    public void output(OutputStream out) throws IOException {
        if (m_encoded == null)
            throw new IOException("CRL is not signed");
        out.write(m_encoded);
    }

    public void input(InputStream in) throws IOException {
        decode(BCBridge.readTLV(in));
    }

    public String toString() {
        return "CRL [issuer=" + m_issuer + ", thisUpdate=" + m_thisUpdate + ", nextUpdate="
            + m_nextUpdate + ", revoked=" + m_revoked + "]";
    }
}
