// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1GenericConstructed.
package com.ixvetro.ASN1;

import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An ASN.1 value of any tag kept as its encoding: read from bytes or a stream (and written back
 * byte for byte), or built as an explicit context-specific tag [n] around another value.
 */
public class ASN1GenericConstructed implements ASN1TaggedObject {

    private byte[] encoded;

    /** The wrapped value when built from one; only used by toString. */
    private ASN1Object inner;

    /** Parses one complete TLV; trailing bytes are an error. */
    public ASN1GenericConstructed(byte[] der) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(der);
        input(in);
        if (in.available() > 0)
            throw new IOException("extra bytes after the ASN.1 value");
    }

    /** Reads one complete TLV from the stream. */
    public ASN1GenericConstructed(InputStream in) throws IOException {
        input(in);
    }

    /** Explicit tagging: [tagNo] (context-specific, constructed) around the encoding of inner. */
    public ASN1GenericConstructed(ASN1Object inner, int tagNo) {
        byte[] content = Utils.toBytes(inner);
        ASN1Header h = new ASN1Header(tagNo, ASN1Header.CONTEXT_SPECIFIC, 1, content.length);
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(h.totalLength());
            h.output(out);
            out.write(content);
            encoded = out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
        this.inner = inner;
    }

    /** The tag number (16 for a SEQUENCE, 17 for a SET, n for [n]). */
    public int getTag() {
        return getHeader().getTag();
    }

    public ASN1Header getHeader() {
        return ASN1Utils.headerOf(encoded);
    }

    /** The encoding, header included. */
    public byte[] getEncoded() {
        return encoded.clone();
    }

    public int length() {
        return encoded.length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encoded);
    }

    public void input(InputStream in) throws IOException {
        encoded = ASN1Utils.readTLV(in);
        inner = null;
    }

    public String toString() {
        ASN1Header h = getHeader();
        String content = (inner != null) ? inner.toString() : Utils.toHexString(encoded);
        if (h.getTagClass() == ASN1Header.CONTEXT_SPECIFIC)
            return "[" + h.getTag() + "] " + content;
        return "TAG " + h.getTag() + " " + content;
    }
}
