// Stand-in for the toolkit's com.ixvetro.crypto.PrivateKeyPKCS8.
package com.ixvetro.crypto;

import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;

import java.io.IOException;
import java.io.Serializable;

/** A password-encrypted PKCS#8 private key (EncryptedPrivateKeyInfo), as held by a shrouded key bag. */
public class PrivateKeyPKCS8 implements Serializable {

    private final byte[] encoded;

    /** From a DER EncryptedPrivateKeyInfo. */
    public PrivateKeyPKCS8(byte[] der) throws IOException {
        try {
            EncryptedPrivateKeyInfo.getInstance(der);
        } catch (RuntimeException e) {
            throw new IOException("not an EncryptedPrivateKeyInfo: " + e.getMessage());
        }
        encoded = der.clone();
    }

    public byte[] getEncoded() {
        return encoded.clone();
    }

    public String toString() {
        return "PKCS#8 encrypted private key, encryption algorithm "
            + EncryptedPrivateKeyInfo.getInstance(encoded).getEncryptionAlgorithm().getAlgorithm().getId();
    }
}
