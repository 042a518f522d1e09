// Stand-in for the toolkit's com.ixvetro.crypto.KeyPair.
package com.ixvetro.crypto;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;

/** A public key and its private key. */
public class KeyPair implements Serializable {

    private final PublicKey publicKey;

    private final PrivateKey privateKey;

    public KeyPair(PublicKey publicKey, PrivateKey privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    /** A new RSA key pair of the given modulus size in bits. */
    public static KeyPair generateRSAKeyPair(int bits) {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(bits);
            java.security.KeyPair kp = g.generateKeyPair();
            return new KeyPair(PublicKey.fromJCAKey(kp.getPublic()),
                               PrivateKey.fromJCAKey(kp.getPrivate()));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("RSA key generation failed: " + e);
        }
    }

    public PublicKey getPublic() {
        return publicKey;
    }

    public PrivateKey getPrivate() {
        return privateKey;
    }
}
