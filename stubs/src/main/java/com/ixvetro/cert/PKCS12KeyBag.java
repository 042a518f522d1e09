// Stand-in for the toolkit's com.ixvetro.cert.PKCS12KeyBag: a private key. In the file it is
// written as a pkcs8ShroudedKeyBag encrypted with the PFX password (the form other PKCS#12
// readers, the JDK's among them, take); a shrouded or plain key bag read back becomes one.
package com.ixvetro.cert;

import com.ixvetro.crypto.PrivateKey;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfoBuilder;

public class PKCS12KeyBag extends PKCS12Bag {

    private PrivateKey m_key;

    public PKCS12KeyBag(PKCS12Safe safe, PrivateKey key) {
        m_key = key;
    }

    public PrivateKey getPrivateKey() throws IOException {
        return m_key;
    }

    ASN1ObjectIdentifier bagType() {
        return PKCSObjectIdentifiers.pkcs8ShroudedKeyBag;
    }

    ASN1Encodable bagValue(char[] password) throws IOException {
        return new PKCS8EncryptedPrivateKeyInfoBuilder(PrivateKeyInfo.getInstance(m_key.getEncoded()))
            .build(PKCS12.encryptor(password)).toASN1Structure();
    }
}
