// Stand-in for the toolkit's com.ixvetro.cert.extension.CRLNumberExtension (RFC 5280 cRLNumber).
package com.ixvetro.cert.extension;

import com.ixvetro.cert.X509Extension;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.Extension;

public class CRLNumberExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public CRLNumberExtension(BigInteger number) {
        super(Extension.cRLNumber.getId(), false, new CRLNumber(number));
    }

    protected String describe() {
        return CRLNumber.getInstance(getValue()).getCRLNumber().toString();
    }
}
