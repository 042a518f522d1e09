// Part of the stand-in for the toolkit's com.ixvetro.ASN1 package: the common part of ASN1Date,
// ASN1ObjectID and ASN1String.
package com.ixvetro.ASN1;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A primitive value that BouncyCastle encodes: the DER is made from toBC() when first asked for
 * and kept until the value changes (encodingChanged()).
 */
abstract class ASN1EncodedPrimitive implements ASN1TaggedObject {

    private transient byte[] encoded;

    /** The value as the BouncyCastle object whose DER encoding is written. */
    abstract ASN1Primitive toBC();

    /** Drops the kept DER after the value has been read anew. */
    void encodingChanged() {
        encoded = null;
    }

    private byte[] encoding() {
        if (encoded == null) {
            try {
                encoded = toBC().getEncoded(ASN1Encoding.DER);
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
}
