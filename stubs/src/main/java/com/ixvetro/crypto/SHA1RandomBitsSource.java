// Stand-in for the toolkit's com.ixvetro.crypto.SHA1RandomBitsSource.
package com.ixvetro.crypto;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/** Random bytes from the JDK's SHA1PRNG. */
public class SHA1RandomBitsSource extends RandomBitsSource {

    private final SecureRandom random;

    public SHA1RandomBitsSource() {
        try {
            random = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("SHA1PRNG missing from the JDK");
        }
    }

    public void seed() {
        random.setSeed(SecureRandom.getSeed(20));
    }

    public byte[] randomBytes(byte[] b) {
        random.nextBytes(b);
        return b;
    }
}
