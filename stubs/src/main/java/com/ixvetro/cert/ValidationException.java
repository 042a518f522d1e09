// Stand-in for the toolkit's com.ixvetro.cert.ValidationException: a certificate validator could
// not reach a verdict.
package com.ixvetro.cert;

public class ValidationException extends Exception {

    private static final long serialVersionUID = 1L;

    public ValidationException(String msg) {
        super(msg);
    }
}
