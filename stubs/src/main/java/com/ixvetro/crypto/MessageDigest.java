// Stand-in for the toolkit's com.ixvetro.crypto.MessageDigest.
package com.ixvetro.crypto;

import java.security.NoSuchAlgorithmException;

/** A message digest over the JCA. */
public class MessageDigest {

    private final AlgID algID;

    MessageDigest(AlgID algID) {
        this.algID = algID;
    }

    /** md5 or sha_1; any other AlgID gives AlgorithmIdentifierException. */
    public static MessageDigest getInstance(AlgID algID) throws AlgorithmIdentifierException {
        if (AlgID.md5.equals(algID))
            return new MD5();
        if (AlgID.sha_1.equals(algID))
            return new MessageDigest(algID);
        throw new AlgorithmIdentifierException("not a digest algorithm: " + algID);
    }

    public AlgID getAlgID() {
        return algID;
    }

    /** The digest of the data. */
    public byte[] computeDigest(byte[] data) {
        try {
            return java.security.MessageDigest.getInstance(algID.getJCAName()).digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algID.getJCAName() + " missing from the JDK");
        }
    }
}
