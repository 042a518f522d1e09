// Stand-in for the toolkit's com.ixvetro.cert.PKCS12Bag: the base of the PKCS#12 safe bags, with
// the friendlyName and localKeyId bag attributes.
package com.ixvetro.cert;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERBMPString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.Attribute;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.SafeBag;

public abstract class PKCS12Bag {

    private String m_friendlyName;
    private byte[] m_localKeyID;

    public void setFriendlyName(String name) {
        m_friendlyName = name;
    }

    public String getFriendlyName() {
        return m_friendlyName;
    }

    public void setLocalKeyID(byte[] id) {
        m_localKeyID = id;
    }

    public byte[] getLocalKeyID() {
        return m_localKeyID;
    }

    /** The bag's type and value, the value encrypted with the password where the type wants it. */
    abstract ASN1ObjectIdentifier bagType();

    abstract ASN1Encodable bagValue(char[] password) throws IOException;

    SafeBag toBC(char[] password) throws IOException {
        ASN1EncodableVector attrs = new ASN1EncodableVector();
        if (m_friendlyName != null)
            attrs.add(new Attribute(PKCSObjectIdentifiers.pkcs_9_at_friendlyName,
                                    new DERSet(new DERBMPString(m_friendlyName))));
        if (m_localKeyID != null)
            attrs.add(new Attribute(PKCSObjectIdentifiers.pkcs_9_at_localKeyId,
                                    new DERSet(new DEROctetString(m_localKeyID))));
        return new SafeBag(bagType(), bagValue(password),
                           attrs.size() > 0 ? new DERSet(attrs) : null);
    }

    /** Takes the friendlyName and localKeyId of a bag read from a file. */
    void readAttributes(Attribute[] attrs) {
        for (int i = 0; attrs != null && i < attrs.length; i++) {
            ASN1Encodable v = attrs[i].getAttrValues().getObjectAt(0);
            if (attrs[i].getAttrType().equals(PKCSObjectIdentifiers.pkcs_9_at_friendlyName))
                m_friendlyName = DERBMPString.getInstance(v).getString();
            else if (attrs[i].getAttrType().equals(PKCSObjectIdentifiers.pkcs_9_at_localKeyId))
                m_localKeyID = ASN1OctetString.getInstance(v).getOctets();
        }
    }
}
