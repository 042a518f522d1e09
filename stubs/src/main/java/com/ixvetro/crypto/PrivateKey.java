// Stand-in for the toolkit's com.ixvetro.crypto.PrivateKey.
package com.ixvetro.crypto;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * A private key, kept as its DER PKCS#8 PrivateKeyInfo. getJCAKey() and fromJCAKey() bridge to
 * java.security keys.
 */
public class PrivateKey implements Serializable {

    private final byte[] encoded;

    private final String algorithm;

    private transient java.security.PrivateKey jcaKey;

    private PrivateKey(java.security.PrivateKey key) {
        this.encoded = key.getEncoded();
        this.algorithm = key.getAlgorithm();
        this.jcaKey = key;
    }

    /** From a DER PKCS#8 PrivateKeyInfo. */
    public PrivateKey(byte[] pkcs8) throws IOException {
        try {
            jcaKey = new JcaPEMKeyConverter().getPrivateKey(PrivateKeyInfo.getInstance(pkcs8));
        } catch (RuntimeException e) {
            throw new IOException("cannot read private key: " + e.getMessage());
        }
        this.encoded = pkcs8.clone();
        this.algorithm = jcaKey.getAlgorithm();
    }

    public static PrivateKey fromJCAKey(java.security.PrivateKey key) {
        return new PrivateKey(key);
    }

    /** The JCA key with the same PKCS#8 encoding. */
    public java.security.PrivateKey getJCAKey() {
        if (jcaKey == null) {
            try {
                jcaKey = KeyFactory.getInstance(algorithm)
                    .generatePrivate(new PKCS8EncodedKeySpec(encoded));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("cannot rebuild " + algorithm + " key: " + e);
            }
        }
        return jcaKey;
    }

    /** The DER PKCS#8 PrivateKeyInfo. */
    public byte[] getEncoded() {
        return encoded.clone();
    }

    public String getAlgorithm() {
        return algorithm;
    }

    /** Writes the DER PKCS#8 PrivateKeyInfo. */
    public void output(OutputStream out) throws IOException {
        out.write(encoded);
    }

    public String toString() {
        return algorithm + " private key";
    }
}
