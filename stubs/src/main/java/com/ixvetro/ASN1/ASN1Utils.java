// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Utils.
package com.ixvetro.ASN1;

import com.ixvetro.utils.UnsyncByteArrayOutputStream;
import com.ixvetro.utils.Utils;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reading ASN.1 values of unknown type, and the bridge to BouncyCastle's ASN.1 objects. */
public class ASN1Utils {

    private ASN1Utils() {
    }

    /**
     * Reads one complete TLV and returns the matching object: ASN1ObjectID, ASN1String (string
     * types), ASN1Date (UTCTime, GeneralizedTime), ASN1Sequence, ASN1Set, or else
     * ASN1GenericConstructed, which keeps the bytes as read.
     */
    public static ASN1Object inputASN1Object(InputStream in) throws IOException {
        byte[] tlv = readTLV(in);
        ASN1Header h = headerOf(tlv);
        InputStream bin = new ByteArrayInputStream(tlv);
        if (h.getTagClass() == ASN1Header.UNIVERSAL) {
            int t = h.getTag();
            if (t == 6 && !h.isConstructed())
                return new ASN1ObjectID(bin);
            if (ASN1String.isStringTag(t) && !h.isConstructed())
                return new ASN1String(bin);
            if ((t == 23 || t == 24) && !h.isConstructed())
                return new ASN1Date(bin);
            if (t == 16 && h.isConstructed())
                return new ASN1Sequence(bin);
            if (t == 17 && h.isConstructed())
                return new ASN1Set(bin);
        }
        return new ASN1GenericConstructed(bin);
    }

    /** Decodes exactly one TLV; trailing bytes are an error. */
    public static ASN1Object inputASN1Object(byte[] der) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(der);
        ASN1Object o = inputASN1Object(in);
        if (in.available() > 0)
            throw new IOException("extra bytes after the ASN.1 value");
        return o;
    }

    /** Reads one complete TLV (any tag, definite or indefinite length) and returns its bytes as read. */
    public static byte[] readTLV(InputStream in) throws IOException {
        UnsyncByteArrayOutputStream out = new UnsyncByteArrayOutputStream();
        copyTLV(in, out);
        return out.toByteArray();
    }

    private static ASN1Header copyTLV(InputStream in, OutputStream out) throws IOException {
        ASN1Header h = new ASN1Header(in, out);
        if (h.getContentLength() != ASN1Header.INDEFINITE) {
            byte[] c = in.readNBytes(h.getContentLength());
            if (c.length != h.getContentLength())
                throw new EOFException("end of stream inside ASN.1 content");
            out.write(c);
        } else {
            while (true) {
                ASN1Header e = copyTLV(in, out);
                if (e.getTag() == 0 && e.getTagClass() == 0 && !e.isConstructed()
                    && e.getContentLength() == 0)
                    break;
            }
        }
        return h;
    }

    /** The header at the start of an encoding. */
    static ASN1Header headerOf(byte[] tlv) {
        try {
            return new ASN1Header(new ByteArrayInputStream(tlv));
        } catch (IOException e) {
            throw new IllegalStateException("bad ASN.1 encoding: " + e.getMessage());
        }
    }

    /** The BouncyCastle object for an ixvetro ASN.1 value. */
    public static ASN1Primitive toBC(ASN1Object o) throws IOException {
        return ASN1Primitive.fromByteArray(Utils.toBytes(o));
    }

    /** The ixvetro ASN.1 value for a BouncyCastle object (its DER encoding, read back). */
    public static ASN1Object fromBC(ASN1Encodable o) throws IOException {
        return inputASN1Object(o.toASN1Primitive().getEncoded(ASN1Encoding.DER));
    }
}
