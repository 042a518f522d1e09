// Stand-in for the toolkit's com.ixvetro.utils.CryptoUtils.
package com.ixvetro.utils;

import com.ixvetro.ASN1.ASN1GenericConstructed;
import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.crypto.PublicKey;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

import java.io.IOException;

/** Public keys to and from their SubjectPublicKeyInfo. */
public class CryptoUtils {

    private CryptoUtils() {
    }

    /** Reads a DER SubjectPublicKeyInfo. */
    public static PublicKey inputSPKI(byte[] der) throws IOException {
        try {
            return PublicKey.fromJCAKey(
                new JcaPEMKeyConverter().getPublicKey(SubjectPublicKeyInfo.getInstance(der)));
        } catch (RuntimeException e) {
            throw new IOException("cannot read public key: " + e.getMessage());
        }
    }

    /** The SubjectPublicKeyInfo of a key, as an ASN.1 value. */
    public static ASN1Object subjectPublicKeyInfo(PublicKey key) {
        try {
            return new ASN1GenericConstructed(key.getEncoded());
        } catch (IOException e) {
            throw new IllegalStateException("bad public key encoding: " + e.getMessage());
        }
    }
}
