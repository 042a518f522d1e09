// Stand-in for the toolkit's com.ixvetro.cert.extension.KeyUsageExtension (RFC 5280 keyUsage),
// bits numbered as in the RFC: 0 digitalSignature ... 5 keyCertSign, 6 cRLSign ... 8 decipherOnly.
package com.ixvetro.cert.extension;

import com.ixvetro.cert.X509Extension;

import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;

public class KeyUsageExtension extends X509Extension {

    private static final long serialVersionUID = 1L;

    private static final String[] s_names = {
        "digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment",
        "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly" };

    public KeyUsageExtension(int[] bits, boolean critical) {
        super(Extension.keyUsage.getId(), critical, new KeyUsage(mask(bits)));
    }

    private static int mask(int[] bits) {
        int m = 0;
        for (int i = 0; i < bits.length; i++)
            m |= flag(bits[i]);
        return m;
    }

    /** BouncyCastle's flag value for an RFC bit number. */
    private static int flag(int bit) {
        return (bit < 8) ? (0x80 >> bit) : (0x8000 >> (bit - 8));
    }

    public boolean hasUsageFlag(int bit) {
        return KeyUsage.getInstance(DERBitString.getInstance(getValue())).hasUsages(flag(bit));
    }

    protected String describe() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s_names.length; i++) {
            if (hasUsageFlag(i)) {
                if (sb.length() > 0)
                    sb.append(", ");
                sb.append(s_names[i]);
            }
        }
        return sb.toString();
    }
}
