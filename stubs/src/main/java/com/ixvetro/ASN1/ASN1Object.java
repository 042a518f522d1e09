// Stand-in for the toolkit's com.ixvetro.ASN1.ASN1Object.
package com.ixvetro.ASN1;

import com.ixvetro.utils.Streamable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

/**
 * An ASN.1 value. output() writes one complete DER TLV, input() reads one complete TLV
 * (header included), and length() is the number of bytes output() writes.
 * Serializable, so objects that hold ASN.1 values (names, certificates) can be serialized.
 */
public interface ASN1Object extends Streamable, Serializable {

    int length();

    void input(InputStream in) throws IOException;

    void output(OutputStream out) throws IOException;
}
