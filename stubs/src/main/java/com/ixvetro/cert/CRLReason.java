// Stand-in for the toolkit's com.ixvetro.cert.CRLReason: the RFC 5280 revocation reason code,
// DER ENUMERATED.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Enumerated;
import org.bouncycastle.asn1.ASN1Primitive;

public class CRLReason implements ASN1Object {

    public static final CRLReason UNSPECIFIED = new CRLReason(0);
    public static final CRLReason KEY_COMPROMISE = new CRLReason(1);
    public static final CRLReason CA_COMPROMISE = new CRLReason(2);
    public static final CRLReason AFFILIATION_CHANGE = new CRLReason(3);
    public static final CRLReason SUPERSEDED = new CRLReason(4);
    public static final CRLReason CESSATION_OF_OPERATION = new CRLReason(5);
    public static final CRLReason CERTIFICATE_HOLD = new CRLReason(6);
    public static final CRLReason REMOVE_FROM_CRL = new CRLReason(8);

    private static final String[] s_names = {
        "unspecified", "keyCompromise", "cACompromise", "affiliationChanged", "superseded",
        "cessationOfOperation", "certificateHold", "unused", "removeFromCRL" };

    private int m_value;

    CRLReason(int value) {
        m_value = value;
    }

    /** Reads a DER ENUMERATED reason code. */
    public CRLReason(InputStream in) throws IOException {
        input(in);
    }

    public int getValue() {
        return m_value;
    }

    private byte[] encode() {
        return BCBridge.der(new ASN1Enumerated(m_value));
    }

    public int length() {
        return encode().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encode());
    }

    public void input(InputStream in) throws IOException {
        try {
            m_value = ASN1Enumerated.getInstance(ASN1Primitive.fromByteArray(BCBridge.readTLV(in)))
                .intValueExact();
        } catch (IllegalArgumentException | ArithmeticException e) {
            throw new IOException("not a CRL reason: " + e.getMessage());
        }
    }

    public boolean equals(Object o) {
        return (o instanceof CRLReason) && ((CRLReason) o).m_value == m_value;
    }

    public int hashCode() {
        return m_value;
    }

    public String toString() {
        return (m_value >= 0 && m_value < s_names.length) ? s_names[m_value] : Integer.toString(m_value);
    }
}
