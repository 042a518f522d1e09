// Stand-in for the toolkit's com.ixvetro.crypto.MD5.
package com.ixvetro.crypto;

/** The MD5 digest. */
public class MD5 extends MessageDigest {

    public MD5() {
        super(AlgID.md5);
    }
}
