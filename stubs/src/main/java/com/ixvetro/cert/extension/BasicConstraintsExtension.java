// Stand-in for the toolkit's com.ixvetro.cert.extension.BasicConstraintsExtension (RFC 5280
// basicConstraints), handing on to BouncyCastle's BasicConstraints.
package com.ixvetro.cert.extension;

import com.ixvetro.cert.X509Extension;

import java.math.BigInteger;

import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;

public class BasicConstraintsExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public BasicConstraintsExtension(boolean isCA, boolean critical) {
        super(Extension.basicConstraints.getId(), critical, new BasicConstraints(isCA));
    }

    /** A CA with a path length constraint. */
    public BasicConstraintsExtension(BigInteger pathLen, boolean critical) {
        super(Extension.basicConstraints.getId(), critical, new BasicConstraints(pathLen.intValue()));
    }

    private BasicConstraints bc() {
        return BasicConstraints.getInstance(getValue());
    }

    public boolean getCA() {
        return bc().isCA();
    }

    /** The path length constraint, or null when there is none. */
    public BigInteger getPathLen() {
        return bc().getPathLenConstraint();
    }

    protected String describe() {
        return "CA=" + getCA() + (getPathLen() != null ? ", pathLen=" + getPathLen() : "");
    }
}
