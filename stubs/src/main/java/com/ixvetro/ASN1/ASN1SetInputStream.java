// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1SetInputStream.
package com.ixvetro.ASN1;

import java.io.IOException;
import java.io.InputStream;

/** The content of a SET (universal tag 17) as a stream of its elements. */
public class ASN1SetInputStream extends ASN1ConstructedInputStream {

    public ASN1SetInputStream(InputStream in) throws IOException {
        super(in);
        if (getHeader().getTag() != 17 || getHeader().getTagClass() != ASN1Header.UNIVERSAL)
            throw new IOException("SET expected, found " + getHeader());
    }
}
