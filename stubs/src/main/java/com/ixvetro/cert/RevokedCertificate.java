// Stand-in for the toolkit's com.ixvetro.cert.RevokedCertificate: one entry of a CRL's revoked
// certificate list, with its entry extensions.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1ObjectID;

import java.math.BigInteger;
import java.util.Date;
import java.util.Vector;

import org.bouncycastle.asn1.x509.Extensions;

public class RevokedCertificate {

    private BigInteger m_serialNo;
    private Date m_revocationDate;
    private X509ExtensionSet m_extensions = new X509ExtensionSet();

    public RevokedCertificate(BigInteger serialNo, Date revocationDate) {
        m_serialNo = serialNo;
        m_revocationDate = revocationDate;
    }

    public void addExtension(X509Extension ext) {
        m_extensions.addExtension(ext);
    }

    /** The entry extension of the given type, or null. */
    public X509Extension getExtension(ASN1ObjectID type) {
        return m_extensions.getExtension(type);
    }

    public Date getRevocationDate() {
        return m_revocationDate;
    }

    public BigInteger getSerialNo() {
        return m_serialNo;
    }

    /** The entry extensions for the CRL builder, or null when there are none. */
    Extensions extensions() {
        return (m_extensions.size() == 0) ? null : m_extensions.toBC();
    }

    void setExtensions(X509ExtensionSet extensions) {
        m_extensions = extensions;
    }

    public String toString() {
        return "serialNo=" + m_serialNo + ", revocationDate=" + m_revocationDate
            + (m_extensions.size() > 0 ? ", " + m_extensions : "");
    }
}
