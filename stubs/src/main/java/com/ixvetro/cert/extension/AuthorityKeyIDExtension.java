// Stand-in for the toolkit's com.ixvetro.cert.extension.AuthorityKeyIDExtension (RFC 5280
// authorityKeyIdentifier), in its issuer name and serial number form.
package com.ixvetro.cert.extension;

import com.ixvetro.cert.GeneralName;
import com.ixvetro.cert.X509Extension;

import java.math.BigInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.x509.AuthorityKeyIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralNames;

public class AuthorityKeyIDExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    public AuthorityKeyIDExtension(GeneralName issuer, BigInteger serial, boolean critical) {
        super(Extension.authorityKeyIdentifier.getId(), critical, value(issuer, serial));
    }

    private static DERSequence value(GeneralName issuer, BigInteger serial) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        if (issuer != null)
            v.add(new DERTaggedObject(false, 1, new GeneralNames(issuer.toBC())));
        if (serial != null)
            v.add(new DERTaggedObject(false, 2, new ASN1Integer(serial)));
        return new DERSequence(v);
    }

    protected String describe() {
        AuthorityKeyIdentifier aki = AuthorityKeyIdentifier.getInstance(getValue());
        return "issuer=" + aki.getAuthorityCertIssuer() + ", serial=" + aki.getAuthorityCertSerialNumber();
    }
}
