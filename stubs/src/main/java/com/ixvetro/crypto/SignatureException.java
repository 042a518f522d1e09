// Stand-in for the toolkit's com.ixvetro.crypto.SignatureException.
package com.ixvetro.crypto;

/** Signing or signature verification failed. */
public class SignatureException extends Exception {

    public SignatureException(String msg) {
        super(msg);
    }

    public SignatureException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
