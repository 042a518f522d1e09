// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1ObjectID.
package com.ixvetro.ASN1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.io.InputStream;

/** An OBJECT IDENTIFIER; equal when the dotted forms are equal. */
public class ASN1ObjectID extends ASN1EncodedPrimitive {

    private String oid;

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

    ASN1Primitive toBC() {
        return new ASN1ObjectIdentifier(oid);
    }

    public void input(InputStream in) throws IOException {
        byte[] tlv = ASN1Utils.readTLV(in);
        ASN1Primitive p = ASN1Primitive.fromByteArray(tlv);
        if (!(p instanceof ASN1ObjectIdentifier))
            throw new IOException("OBJECT IDENTIFIER expected");
        oid = ((ASN1ObjectIdentifier) p).getId();
        encodingChanged();
    }
}
