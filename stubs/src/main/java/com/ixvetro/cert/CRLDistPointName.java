// Stand-in for the toolkit's com.ixvetro.cert.CRLDistPointName: the fullName of a CRL
// distribution point.
package com.ixvetro.cert;

import java.io.Serializable;

import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.GeneralNames;

public class CRLDistPointName implements Serializable {

    private static final long serialVersionUID = 1L;

    private GeneralName m_name;

    public CRLDistPointName(GeneralName name) {
        m_name = name;
    }

    DistributionPointName toBC() {
        return new DistributionPointName(new GeneralNames(m_name.toBC()));
    }
}
