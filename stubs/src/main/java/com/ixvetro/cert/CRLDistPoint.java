// Stand-in for the toolkit's com.ixvetro.cert.CRLDistPoint: one DistributionPoint of the CRL
// distribution points extension.
package com.ixvetro.cert;

import java.io.Serializable;

import org.bouncycastle.asn1.x509.DistributionPoint;

public class CRLDistPoint implements Serializable {

    private static final long serialVersionUID = 1L;

    private CRLDistPointName m_name;

    public CRLDistPoint(CRLDistPointName name) {
        m_name = name;
    }

    /** The BouncyCastle form, for CRLDistPointExtension. */
    public DistributionPoint toBC() {
        return new DistributionPoint(m_name.toBC(), null, null);
    }
}
