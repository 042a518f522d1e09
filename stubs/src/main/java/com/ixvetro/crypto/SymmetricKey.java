// Stand-in for the toolkit's com.ixvetro.crypto.SymmetricKey.
package com.ixvetro.crypto;

import java.io.Serializable;

/** Raw key bytes for a symmetric cipher. */
public class SymmetricKey implements Serializable {

    private final byte[] key;

    public SymmetricKey(byte[] key) {
        this.key = key.clone();
    }

    public byte[] getEncoded() {
        return key.clone();
    }
}
