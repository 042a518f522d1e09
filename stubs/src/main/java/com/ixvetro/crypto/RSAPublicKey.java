// Stand-in for the toolkit's com.ixvetro.crypto.RSAPublicKey.
package com.ixvetro.crypto;

import java.math.BigInteger;

/** An RSA public key. */
public class RSAPublicKey extends PublicKey {

    RSAPublicKey(java.security.interfaces.RSAPublicKey key) {
        super(key);
    }

    private java.security.interfaces.RSAPublicKey rsa() {
        return (java.security.interfaces.RSAPublicKey) getJCAKey();
    }

    /** The length of the modulus in bytes. */
    public int modulusLength() {
        return (rsa().getModulus().bitLength() + 7) / 8;
    }

    public BigInteger getModulus() {
        return rsa().getModulus();
    }

    public BigInteger getExponent() {
        return rsa().getPublicExponent();
    }

    public String toString() {
        return "RSA public key, " + rsa().getModulus().bitLength() + " bits";
    }
}
