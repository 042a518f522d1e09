// Stand-in for the toolkit's com.ixvetro.cert.extension.CRLReasonExtension (RFC 5280
// reasonCode).
package com.ixvetro.cert.extension;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.X509Extension;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.x509.Extension;

public class CRLReasonExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public CRLReasonExtension(CRLReason reason, boolean critical) {
        super(Extension.reasonCode.getId(), critical, enumerated(reason));
    }

    private static ASN1Primitive enumerated(CRLReason reason) {
        return org.bouncycastle.asn1.x509.CRLReason.lookup(reason.getValue()).toASN1Primitive();
    }

    public CRLReason getReason() {
        try {
            return new CRLReason(new ByteArrayInputStream(getValue().getEncoded("DER")));
        } catch (IOException e) {
            return null;
        }
    }

    protected String describe() {
        return String.valueOf(getReason());
    }
}
