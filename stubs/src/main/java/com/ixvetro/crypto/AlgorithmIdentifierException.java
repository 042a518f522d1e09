// Stand-in for the toolkit's com.ixvetro.crypto.AlgorithmIdentifierException.
package com.ixvetro.crypto;

/** An algorithm identifier that is unknown or not usable for the operation asked for. */
public class AlgorithmIdentifierException extends Exception {

    public AlgorithmIdentifierException(String msg) {
        super(msg);
    }
}
