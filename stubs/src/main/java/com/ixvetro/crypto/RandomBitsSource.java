// Stand-in for the toolkit's com.ixvetro.crypto.RandomBitsSource.
package com.ixvetro.crypto;

/** A source of random bytes. */
public abstract class RandomBitsSource {

    /** Seeds the source from the system's entropy. */
    public abstract void seed();

    /** Fills the array with random bytes and returns it. */
    public abstract byte[] randomBytes(byte[] b);
}
