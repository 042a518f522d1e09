// Stand-in for the toolkit's com.ixvetro.cert.GeneralName (RFC 5280 GeneralName) and its nested
// Type, handing on to BouncyCastle's GeneralName.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;

import java.io.IOException;
import java.io.Serializable;

import org.bouncycastle.asn1.DERIA5String;

public class GeneralName implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The kind of name, by its context tag in GeneralName. */
    public static final class Type implements Serializable {
        private static final long serialVersionUID = 1L;

        public static final Type OTHER_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.otherName);
        public static final Type RFC822_NAME = new Type(org.bouncycastle.asn1.x509.GeneralName.rfc822Name);
        public static final Type URI =
            new Type(org.bouncycastle.asn1.x509.GeneralName.uniformResourceIdentifier);

        final int m_tag;

        private Type(int tag) {
            m_tag = tag;
        }
    }

    private byte[] m_encoded;

    /** A directoryName. */
    public GeneralName(X500Name name) {
        this(new org.bouncycastle.asn1.x509.GeneralName(
            org.bouncycastle.asn1.x500.X500Name.getInstance(name.encode())));
    }

    /** A name given as text: an e-mail address, a URI. */
    public GeneralName(Type type, String value) {
        this(new org.bouncycastle.asn1.x509.GeneralName(type.m_tag, new DERIA5String(value)));
    }

    /** A name given as an ASN.1 value: an IA5String URI, or the SEQUENCE of an otherName. */
    public GeneralName(Type type, ASN1Object value) {
        this(new org.bouncycastle.asn1.x509.GeneralName(type.m_tag, toBC(value)));
    }

    GeneralName(org.bouncycastle.asn1.x509.GeneralName gn) {
        try {
            m_encoded = gn.getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalArgumentException(e.toString());
        }
    }

    private static org.bouncycastle.asn1.ASN1Primitive toBC(ASN1Object value) {
        try {
            return BCBridge.toBC(value);
        } catch (IOException e) {
            throw new IllegalArgumentException("bad general name value: " + e.getMessage());
        }
    }

    /** The BouncyCastle form, for the extension classes. */
    public org.bouncycastle.asn1.x509.GeneralName toBC() {
        return org.bouncycastle.asn1.x509.GeneralName.getInstance(m_encoded);
    }

    public String toString() {
        return toBC().toString();
    }
}
