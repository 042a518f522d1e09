// Stand-in for the toolkit's com.ixvetro.cert.extension.ExtKeyUsageExtension (RFC 5280
// extKeyUsage): a list of key purpose identifiers.
package com.ixvetro.cert.extension;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.cert.X509Extension;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Extension;

public class ExtKeyUsageExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public ExtKeyUsageExtension() {
        super(Extension.extendedKeyUsage.getId(), false, new DERSequence());
    }

    private ASN1Sequence purposes() {
        return ASN1Sequence.getInstance(getValue());
    }

    public void addKeyPurpose(ASN1ObjectID purpose) {
        if (hasKeyPurpose(purpose))
            return;
        ASN1EncodableVector v = new ASN1EncodableVector();
        ASN1Sequence seq = purposes();
        for (int i = 0; i < seq.size(); i++)
            v.add(seq.getObjectAt(i));
        v.add(new ASN1ObjectIdentifier(purpose.toStringCompact()));
        setValue(new DERSequence(v));
    }

    public boolean hasKeyPurpose(ASN1ObjectID purpose) {
        String id = purpose.toStringCompact();
        ASN1Sequence seq = purposes();
        for (int i = 0; i < seq.size(); i++)
            if (ASN1ObjectIdentifier.getInstance(seq.getObjectAt(i)).getId().equals(id))
                return true;
        return false;
    }

    protected String describe() {
        StringBuffer sb = new StringBuffer();
        ASN1Sequence seq = purposes();
        for (int i = 0; i < seq.size(); i++) {
            if (i > 0)
                sb.append(", ");
            sb.append(ASN1ObjectIdentifier.getInstance(seq.getObjectAt(i)).getId());
        }
        return sb.toString();
    }
}
