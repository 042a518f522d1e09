// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1ConstructedInputStream.
package com.ixvetro.ASN1;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;

/**
 * Reads the header of a constructed encoding, then gives its content octets as a stream, so that
 * the elements can be read one TLV at a time. hasMoreData() is true until the content (definite
 * length) or the end-of-contents octets (indefinite length) are reached; terminate() consumes
 * what is left of the content and any end-of-contents octets.
 */
public class ASN1ConstructedInputStream extends InputStream {

    private final InputStream in;

    private final ASN1Header header;

    /** Content octets not yet read (definite length only). */
    private int remaining;

    private boolean terminated = false;

    public ASN1ConstructedInputStream(InputStream in) throws IOException {
        header = new ASN1Header(in);
        if (!header.isConstructed())
            throw new IOException("constructed ASN.1 encoding expected, found " + header);
        if (header.getContentLength() == ASN1Header.INDEFINITE) {
            this.in = new PushbackInputStream(in, 2);
        } else {
            this.in = in;
            remaining = header.getContentLength();
        }
    }

    public ASN1Header getHeader() {
        return header;
    }

    private boolean indefinite() {
        return header.getContentLength() == ASN1Header.INDEFINITE;
    }

    public boolean hasMoreData() throws IOException {
        if (terminated)
            return false;
        if (!indefinite())
            return remaining > 0;
        PushbackInputStream p = (PushbackInputStream) in;
        int b1 = p.read();
        int b2 = p.read();
        if (b1 < 0 || b2 < 0)
            throw new EOFException("end of stream before end-of-contents");
        p.unread(b2);
        p.unread(b1);
        return !(b1 == 0 && b2 == 0);
    }

    public int read() throws IOException {
        if (terminated)
            return -1;
        if (indefinite())
            return in.read();
        if (remaining <= 0)
            return -1;
        int b = in.read();
        if (b < 0)
            throw new EOFException("end of stream inside ASN.1 content");
        remaining--;
        return b;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        if (terminated)
            return -1;
        if (len == 0)
            return 0;
        if (indefinite())
            return in.read(b, off, len);
        if (remaining <= 0)
            return -1;
        int n = in.read(b, off, Math.min(len, remaining));
        if (n < 0)
            throw new EOFException("end of stream inside ASN.1 content");
        remaining -= n;
        return n;
    }

    public int available() throws IOException {
        return indefinite() ? in.available() : Math.min(in.available(), remaining);
    }

    /** Ends the content: skips unread content octets, or reads the end-of-contents octets. */
    public void terminate() throws IOException {
        if (terminated)
            return;
        if (indefinite()) {
            if (in.read() != 0 || in.read() != 0)
                throw new IOException("end-of-contents octets expected");
        } else {
            while (remaining > 0)
                if (read() < 0)
                    break;
        }
        terminated = true;
    }

    /** Does not close the underlying stream. */
    public void close() throws IOException {
    }
}
