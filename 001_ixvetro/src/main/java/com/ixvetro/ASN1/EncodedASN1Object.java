package com.ixvetro.ASN1;

import com.ixvetro.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Object that is stored already in its encoded form.  This is used
 * internally in ASN1Set with the DER_SET_OF encoding to sort the
 * elements by their encodings.  It cannot be read from a stream.
 */


class EncodedASN1Object implements ASN1Object {
    
    private byte[] encoded; 

    /**
     * Constructor that encodes the given object and keeps the bytes.
     *
     */
    
    EncodedASN1Object(ASN1Object o) {
        // The encoding is taken once here; later changes to the wrapped object do not reach
        // sorting or output.
        encoded = Utils.toBytes(o);
    }

    /**
     * Gets the encoding of the original object.
     *
     */
    
    public byte[] getEncoded() {
        // Returns the stored array itself, which compare and output both read.
        return encoded;
    }

    /**
     * Length of the encoding.
     *
     */
    
    public int length() {
        return encoded.length;
    }

    /**
     * Writes the object to the output stream. 
     *
     */
    
    public void output(OutputStream out) throws IOException {
        out.write(encoded);
    }

    public void input(InputStream in) throws IOException {
        // These wrappers exist only for sorting and writing, so reading always fails.
        throw new IllegalStateException();
    }

}
