// Stand-in for the toolkit's com.ixvetro.cert.PKCS12CertBag: a certBag holding an X.509
// certificate.
package com.ixvetro.cert;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.pkcs.CertBag;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class PKCS12CertBag extends PKCS12Bag {

    private X509 m_cert;

    public PKCS12CertBag(PKCS12Safe safe, X509 cert) {
        m_cert = cert;
    }

    public X509 getCert() {
        return m_cert;
    }

    ASN1ObjectIdentifier bagType() {
        return PKCSObjectIdentifiers.certBag;
    }

    ASN1Encodable bagValue(char[] password) {
        return new CertBag(PKCSObjectIdentifiers.x509Certificate, new DEROctetString(m_cert.getEncoded()));
    }
}
