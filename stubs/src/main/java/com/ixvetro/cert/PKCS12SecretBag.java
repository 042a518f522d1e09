// Stand-in for the toolkit's com.ixvetro.cert.PKCS12SecretBag: a secretBag, SEQUENCE
// { secretTypeId, secretValue [0] EXPLICIT ANY }. The value is written inside an OCTET STRING,
// the form the JDK's PKCS12 key store accepts when it loads the file.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.utils.Utils;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;

public class PKCS12SecretBag extends PKCS12Bag {

    private ASN1ObjectID m_type;
    private ASN1Object m_value;

    public PKCS12SecretBag(PKCS12Safe safe, ASN1ObjectID secretType, ASN1String value) {
        this(secretType, (ASN1Object) value);
    }

    PKCS12SecretBag(ASN1ObjectID secretType, ASN1Object value) {
        m_type = secretType;
        m_value = value;
    }

    public ASN1Object getSecretValue() {
        return m_value;
    }

    public void setSecretValue(ASN1String value) {
        m_value = value;
    }

    ASN1ObjectIdentifier bagType() {
        return PKCSObjectIdentifiers.secretBag;
    }

    ASN1Encodable bagValue(char[] password) {
        return new DERSequence(new ASN1Encodable[] {
            BCBridge.oid(m_type),
            new DERTaggedObject(true, 0, new DEROctetString(Utils.toBytes(m_value))) });
    }
}
