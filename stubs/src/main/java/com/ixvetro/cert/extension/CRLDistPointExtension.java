// Stand-in for the toolkit's com.ixvetro.cert.extension.CRLDistPointExtension (RFC 5280
// cRLDistributionPoints) with one distribution point.
package com.ixvetro.cert.extension;

import com.ixvetro.cert.CRLDistPoint;
import com.ixvetro.cert.X509Extension;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.Extension;

public class CRLDistPointExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public CRLDistPointExtension(CRLDistPoint point) {
        super(Extension.cRLDistributionPoints.getId(), false,
              (point == null) ? new DERSequence() : new DERSequence(point.toBC()));
    }

    protected String describe() {
        return org.bouncycastle.asn1.x509.CRLDistPoint.getInstance(getValue()).toString();
    }
}
