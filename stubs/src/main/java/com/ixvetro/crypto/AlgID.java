// Stand-in for the toolkit's com.ixvetro.crypto.AlgID.
package com.ixvetro.crypto;

import com.ixvetro.ASN1.ASN1ObjectID;

import java.io.Serializable;

/**
 * An algorithm identifier: its OID and the name the JCA knows it by.
 */
public class AlgID implements Serializable {

    public static final AlgID md5 = new AlgID("1.2.840.113549.2.5", "MD5");

    public static final AlgID sha_1 = new AlgID("1.3.14.3.2.26", "SHA-1");

    public static final AlgID desECB = new AlgID("1.3.14.3.2.6", "DES/ECB/NoPadding");

    public static final AlgID md5WithRSAEncryption =
        new AlgID("1.2.840.113549.1.1.4", "MD5withRSA");

    public static final AlgID sha_1WithRSAEncryption =
        new AlgID("1.2.840.113549.1.1.5", "SHA1withRSA");

    private final ASN1ObjectID oid;

    private final String jcaName;

    private AlgID(String oid, String jcaName) {
        this.oid = new ASN1ObjectID(oid);
        this.jcaName = jcaName;
    }

    public ASN1ObjectID getOID() {
        return oid;
    }

    /** The JCA name: "MD5", "SHA-1", "DES/ECB/NoPadding", "MD5withRSA", "SHA1withRSA". */
    public String getJCAName() {
        return jcaName;
    }

    public boolean equals(Object o) {
        return (o instanceof AlgID) && ((AlgID) o).oid.equals(oid);
    }

    public int hashCode() {
        return oid.hashCode();
    }

    public String toString() {
        return jcaName + " (" + oid.toStringCompact() + ")";
    }
}
