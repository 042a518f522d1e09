// Stand-in for the toolkit's com.ixvetro.cert.PKCS12ShroudedKeyBag: a pkcs8ShroudedKeyBag kept
// encrypted, as read from a file whose key the PFX password does not open. It is written back
// unchanged.
package com.ixvetro.cert;

import com.ixvetro.crypto.PrivateKeyPKCS8;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class PKCS12ShroudedKeyBag extends PKCS12Bag {

    private PrivateKeyPKCS8 m_pkcs8;

    PKCS12ShroudedKeyBag(PrivateKeyPKCS8 pkcs8) {
        m_pkcs8 = pkcs8;
    }

    public PrivateKeyPKCS8 getPKCS8() {
        return m_pkcs8;
    }

    ASN1ObjectIdentifier bagType() {
        return PKCSObjectIdentifiers.pkcs8ShroudedKeyBag;
    }

    ASN1Encodable bagValue(char[] password) throws IOException {
        return ASN1Primitive.fromByteArray(m_pkcs8.getEncoded());
    }
}
