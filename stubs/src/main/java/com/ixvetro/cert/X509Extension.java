// Stand-in for the toolkit's com.ixvetro.cert.X509Extension: one certificate or CRL extension
// (type, criticality, DER value). The classes in com.ixvetro.cert.extension extend it; an
// extension read from a certificate, CRL or request comes back as that subclass when its type is
// one of theirs.
package com.ixvetro.cert;

import com.ixvetro.cert.extension.AuthorityKeyIDExtension;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.cert.extension.CRLDistPointExtension;
import com.ixvetro.cert.extension.CRLNumberExtension;
import com.ixvetro.cert.extension.CRLReasonExtension;
import com.ixvetro.cert.extension.ExtKeyUsageExtension;
import com.ixvetro.cert.extension.KeyUsageExtension;
import com.ixvetro.cert.extension.SubjectAltNameExtension;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.util.encoders.Hex;

public class X509Extension implements Serializable {

    private static final long serialVersionUID = 1L;

    private String m_oid;
    private boolean m_critical;
    private byte[] m_value;

    /** For the subclasses: the extension type, its criticality and its value. */
    protected X509Extension(String oid, boolean critical, ASN1Encodable value) {
        m_oid = oid;
        m_critical = critical;
        setValue(value);
    }

    /** For the subclasses that change their value after construction. */
    protected void setValue(ASN1Encodable value) {
        try {
            m_value = value.toASN1Primitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    /** The decoded extension value, for the subclasses' getters. */
    protected ASN1Primitive getValue() {
        try {
            return ASN1Primitive.fromByteArray(m_value);
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    String getOID() {
        return m_oid;
    }

    Extension toBC() {
        return new Extension(new ASN1ObjectIdentifier(m_oid), m_critical, m_value);
    }

    /** An extension read from DER, as the subclass that knows its type when there is one. */
    static X509Extension fromBC(Extension e) {
        String oid = e.getExtnId().getId();
        X509Extension x;
        if (oid.equals(Extension.basicConstraints.getId()))
            x = new BasicConstraintsExtension(false, false);
        else if (oid.equals(Extension.keyUsage.getId()))
            x = new KeyUsageExtension(new int[0], false);
        else if (oid.equals(Extension.extendedKeyUsage.getId()))
            x = new ExtKeyUsageExtension();
        else if (oid.equals(Extension.subjectAlternativeName.getId()))
            x = new SubjectAltNameExtension();
        else if (oid.equals(Extension.cRLNumber.getId()))
            x = new CRLNumberExtension(BigInteger.ZERO);
        else if (oid.equals(Extension.reasonCode.getId()))
            x = new CRLReasonExtension(CRLReason.UNSPECIFIED, false);
        else if (oid.equals(Extension.authorityKeyIdentifier.getId()))
            x = new AuthorityKeyIDExtension(null, null, false);
        else if (oid.equals(Extension.cRLDistributionPoints.getId()))
            x = new CRLDistPointExtension(null);
        else
            return new X509Extension(oid, e.isCritical(), e.getParsedValue());
        x.m_oid = oid;
        x.m_critical = e.isCritical();
        x.m_value = e.getExtnValue().getOctets();
        return x;
    }

    public String toString() {
        return "extension " + m_oid + (m_critical ? " (critical)" : "") + ": " + describe();
    }

    /** The value part of toString; the subclasses describe their own values. */
    protected String describe() {
        return Hex.toHexString(m_value);
    }
}
