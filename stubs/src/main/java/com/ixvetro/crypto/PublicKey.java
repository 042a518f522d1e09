// Stand-in for the toolkit's com.ixvetro.crypto.PublicKey.
package com.ixvetro.crypto;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

/**
 * A public key, kept as its DER SubjectPublicKeyInfo. getJCAKey() and fromJCAKey() bridge to
 * java.security keys.
 */
public class PublicKey implements Serializable {

    private final byte[] encoded;

    private final String algorithm;

    private transient java.security.PublicKey jcaKey;

    PublicKey(java.security.PublicKey key) {
        this.encoded = key.getEncoded();
        this.algorithm = key.getAlgorithm();
        this.jcaKey = key;
    }

    /** Wraps a JCA public key; an RSA key gives an RSAPublicKey. */
    public static PublicKey fromJCAKey(java.security.PublicKey key) {
        if (key instanceof java.security.interfaces.RSAPublicKey)
            return new RSAPublicKey((java.security.interfaces.RSAPublicKey) key);
        return new PublicKey(key);
    }

    /** The JCA key with the same SubjectPublicKeyInfo. */
    public java.security.PublicKey getJCAKey() {
        if (jcaKey == null) {
            try {
                jcaKey = KeyFactory.getInstance(algorithm)
                    .generatePublic(new X509EncodedKeySpec(encoded));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("cannot rebuild " + algorithm + " key: " + e);
            }
        }
        return jcaKey;
    }

    /** The DER SubjectPublicKeyInfo. */
    public byte[] getEncoded() {
        return encoded.clone();
    }

    /** The JCA algorithm name, e.g. "RSA". */
    public String getAlgorithm() {
        return algorithm;
    }

    public boolean equals(Object o) {
        return (o instanceof PublicKey) && Arrays.equals(((PublicKey) o).encoded, encoded);
    }

    public int hashCode() {
        return Arrays.hashCode(encoded);
    }

    public String toString() {
        return algorithm + " public key";
    }
}
