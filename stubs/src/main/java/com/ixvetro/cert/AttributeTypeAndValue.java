// Stand-in for the toolkit's com.ixvetro.cert.AttributeTypeAndValue: one AVA of a distinguished
// name, SEQUENCE { type OBJECT IDENTIFIER, value ANY }, read and written as DER.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1ConstructedInputStream;
import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;

public class AttributeTypeAndValue implements ASN1Object {

    private ASN1ObjectID m_type;
    private ASN1Object m_value;

    public AttributeTypeAndValue(ASN1ObjectID type, ASN1Object value) {
        m_type = type;
        m_value = value;
    }

    /** Reads one AVA SEQUENCE from the stream. */
    public AttributeTypeAndValue(ASN1ConstructedInputStream in) throws IOException {
        input(in);
    }

    public ASN1ObjectID getType() {
        return m_type;
    }

    public ASN1Object getValue() {
        return m_value;
    }

    private byte[] encode() {
        return BCBridge.wrap(0x30, Utils.toBytes(m_type), Utils.toBytes(m_value));
    }

    public int length() {
        return encode().length;
    }

    public void output(OutputStream out) throws IOException {
        out.write(encode());
    }

    public void input(InputStream in) throws IOException {
        ASN1Sequence seq = BCBridge.readSequence(in, "not an AttributeTypeAndValue");
        if (seq.size() != 2)
            throw new IOException("not an AttributeTypeAndValue");
        m_type = BCBridge.oid(ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0)));
        m_value = BCBridge.fromBC(seq.getObjectAt(1).toASN1Primitive());
    }

    public String toString() {
        return m_type.toStringCompact() + "=" + m_value;
    }
}
