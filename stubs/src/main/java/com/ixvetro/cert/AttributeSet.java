// Stand-in for the toolkit's com.ixvetro.cert.AttributeSet: the attributes of a PKCS#10
// request, SET OF Attribute, kept as the DER read (a universal SET).
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.Attribute;

public class AttributeSet implements ASN1Object {

    private byte[] m_encoded;

    /** Reads a DER SET OF Attribute. */
    public AttributeSet(InputStream in) throws IOException {
        input(in);
    }

    AttributeSet(Attribute[] attrs) throws IOException {
        m_encoded = new DERSet(attrs).getEncoded("DER");
    }

    private ASN1Set set() {
        try {
            return ASN1Set.getInstance(ASN1Primitive.fromByteArray(m_encoded));
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    public int length() {
        return m_encoded.length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(m_encoded);
    }

    public void input(InputStream in) throws IOException {
        byte[] der = BCBridge.readTLV(in);
        try {
            ASN1Set s = ASN1Set.getInstance(ASN1Primitive.fromByteArray(der));
            for (int i = 0; i < s.size(); i++)
                Attribute.getInstance(s.getObjectAt(i));
        } catch (IllegalArgumentException e) {
            throw new IOException("not an attribute set: " + e.getMessage());
        }
        m_encoded = der;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        ASN1Set s = set();
        for (int i = 0; i < s.size(); i++) {
            Attribute a = Attribute.getInstance(s.getObjectAt(i));
            if (i > 0)
                sb.append("; ");
            sb.append(a.getAttrType().getId()).append('=').append(a.getAttrValues());
        }
        return sb.append('}').toString();
    }
}
