// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1ObjectID.
package com.ixvetro.ASN1;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** An OBJECT IDENTIFIER; equal when the dotted forms are equal. */
public class ASN1ObjectID implements ASN1TaggedObject {

    private String oid;

    private transient byte[] encoded;

    /** From the dotted form, e.g. "2.5.4.3"; a malformed OID gives IllegalArgumentException. */
    public ASN1ObjectID(String dotted) {
        oid = new ASN1ObjectIdentifier(dotted).getId();
    }

    public ASN1ObjectID(InputStream in) throws IOException {
        input(in);
    }

    /** The dotted form. */
    public String toStringCompact() {
        return oid;
    }

    public String toString() {
        return oid;
    }

    public boolean equals(Object o) {
        return (o instanceof ASN1ObjectID) && ((ASN1ObjectID) o).oid.equals(oid);
    }

    public int hashCode() {
        return oid.hashCode();
    }

    private byte[] encoding() {
        if (encoded == null) {
            try {
                encoded = new ASN1ObjectIdentifier(oid).getEncoded(ASN1Encoding.DER);
            } catch (IOException e) {
                throw new IllegalStateException(e.toString());
            }
        }
        return encoded;
    }

    public ASN1Header getHeader() {
        return ASN1Utils.headerOf(encoding());
    }

    public int length() {
        return encoding().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encoding());
    }

    public void input(InputStream in) throws IOException {
        byte[] tlv = ASN1Utils.readTLV(in);
        ASN1Primitive p = ASN1Primitive.fromByteArray(tlv);
        if (!(p instanceof ASN1ObjectIdentifier))
            throw new IOException("OBJECT IDENTIFIER expected");
        oid = ((ASN1ObjectIdentifier) p).getId();
        encoded = null;
    }
}
