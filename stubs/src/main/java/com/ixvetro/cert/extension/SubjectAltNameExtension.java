// Stand-in for the toolkit's com.ixvetro.cert.extension.SubjectAltNameExtension (RFC 5280
// subjectAltName).
package com.ixvetro.cert.extension;

import com.ixvetro.cert.GeneralName;
import com.ixvetro.cert.X509Extension;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.Extension;

public class SubjectAltNameExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public SubjectAltNameExtension() {
        super(Extension.subjectAlternativeName.getId(), false, new DERSequence());
    }

    public void addSubjectAltName(GeneralName name) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        ASN1Sequence seq = ASN1Sequence.getInstance(getValue());
        for (int i = 0; i < seq.size(); i++)
            v.add(seq.getObjectAt(i));
        v.add(name.toBC());
        setValue(new DERSequence(v));
    }

    protected String describe() {
        return org.bouncycastle.asn1.x509.GeneralNames.getInstance(getValue()).toString();
    }
}
