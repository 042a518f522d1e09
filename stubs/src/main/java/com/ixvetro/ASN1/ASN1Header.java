// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Header.
package com.ixvetro.ASN1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * Identifier and length octets of an ASN.1 encoding. Immutable.
 * Tag classes: 0 universal, 1 application, 2 context-specific, 3 private.
 */
public class ASN1Header implements Serializable {

    public static final int UNIVERSAL = 0;

    public static final int APPLICATION = 1;

    public static final int CONTEXT_SPECIFIC = 2;

    public static final int PRIVATE = 3;

    /** Content length of an indefinite-length (BER) encoding. */
    public static final int INDEFINITE = -1;

    private final int tag;

    private final int tagClass;

    private final boolean constructed;

    private final int contentLength;

    /**
     * @param tag the tag number
     * @param tagClass 0 universal, 1 application, 2 context-specific, 3 private
     * @param constructed 1 for a constructed encoding, 0 for a primitive one
     * @param contentLength the number of content octets
     */
    public ASN1Header(int tag, int tagClass, int constructed, int contentLength) {
        if (tag < 0 || tagClass < 0 || tagClass > 3 || contentLength < INDEFINITE)
            throw new IllegalArgumentException("bad ASN.1 header values");
        this.tag = tag;
        this.tagClass = tagClass;
        this.constructed = (constructed != 0);
        this.contentLength = contentLength;
    }

    /** Reads identifier and length octets. */
    public ASN1Header(InputStream in) throws IOException {
        this(in, null);
    }

    /** Reads identifier and length octets, copying each byte read to copy when it is not null. */
    ASN1Header(InputStream in, OutputStream copy) throws IOException {
        int b = next(in, copy);
        tagClass = (b >> 6) & 3;
        constructed = (b & 0x20) != 0;
        int t = b & 0x1f;
        if (t == 0x1f) {
            t = 0;
            do {
                b = next(in, copy);
                if (t > (Integer.MAX_VALUE >> 7))
                    throw new IOException("ASN.1 tag number too large");
                t = (t << 7) | (b & 0x7f);
            } while ((b & 0x80) != 0);
        }
        tag = t;
        int l = next(in, copy);
        if (l < 0x80) {
            contentLength = l;
        } else if (l == 0x80) {
            if (!constructed)
                throw new IOException("indefinite length on a primitive encoding");
            contentLength = INDEFINITE;
        } else {
            int n = l & 0x7f;
            if (n > 4)
                throw new IOException("ASN.1 length too large");
            long len = 0;
            for (int i = 0; i < n; i++)
                len = (len << 8) | next(in, copy);
            if (len > Integer.MAX_VALUE)
                throw new IOException("ASN.1 length too large");
            contentLength = (int) len;
        }
    }

    private static int next(InputStream in, OutputStream copy) throws IOException {
        int b = in.read();
        if (b < 0)
            throw new EOFException("end of stream inside an ASN.1 header");
        if (copy != null)
            copy.write(b);
        return b;
    }

    public int getTag() {
        return tag;
    }

    public int getTagClass() {
        return tagClass;
    }

    public boolean isConstructed() {
        return constructed;
    }

    /** Number of content octets, or INDEFINITE. */
    public int getContentLength() {
        return contentLength;
    }

    /** Number of identifier and length octets that output() writes. */
    public int headerLength() {
        int n = 1;
        if (tag >= 0x1f)
            for (int t = tag; t > 0; t >>>= 7)
                n++;
        n++;
        if (contentLength > 0x7f)
            for (int l = contentLength; l > 0; l >>>= 8)
                n++;
        return n;
    }

    /** Identifier, length and content octets. */
    public int totalLength() {
        return headerLength() + Math.max(contentLength, 0);
    }

    /** Writes the identifier and length octets (definite form unless INDEFINITE). */
    public void output(OutputStream out) throws IOException {
        int id = (tagClass << 6) | (constructed ? 0x20 : 0);
        if (tag < 0x1f) {
            out.write(id | tag);
        } else {
            out.write(id | 0x1f);
            int groups = 0;
            for (int t = tag; t > 0; t >>>= 7)
                groups++;
            for (int i = groups - 1; i >= 0; i--)
                out.write(((tag >>> (7 * i)) & 0x7f) | (i > 0 ? 0x80 : 0));
        }
        if (contentLength == INDEFINITE) {
            out.write(0x80);
        } else if (contentLength < 0x80) {
            out.write(contentLength);
        } else {
            int n = 0;
            for (int l = contentLength; l > 0; l >>>= 8)
                n++;
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--)
                out.write((contentLength >>> (8 * i)) & 0xff);
        }
    }

    public String toString() {
        String[] classes = { "UNIVERSAL", "APPLICATION", "CONTEXT", "PRIVATE" };
        return "[" + classes[tagClass] + " " + tag + (constructed ? " constructed" : "")
            + ", length " + (contentLength == INDEFINITE ? "indefinite" : "" + contentLength) + "]";
    }
}
