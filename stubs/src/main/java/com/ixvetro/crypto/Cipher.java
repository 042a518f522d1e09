// Stand-in for the toolkit's com.ixvetro.crypto.Cipher.
package com.ixvetro.crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * A block cipher over the JCA; only DES in ECB mode (AlgID.desECB), encrypting. A DES key is the
 * first 8 bytes of the SymmetricKey, zero-filled when it is shorter. Padding: 0 none, 1 zero bytes
 * up to a whole block, 2 PKCS#5.
 */
public class Cipher {

    public static final int NO_PADDING = 0;

    public static final int ZEROES_PADDING = 1;

    public static final int PKCS5_PADDING = 2;

    private static final int BLOCK = 8;

    private final AlgID algID;

    private javax.crypto.Cipher cipher;

    private int padding = NO_PADDING;

    /** Bytes of an unfinished block kept from earlier calls. */
    private byte[] pending = new byte[0];

    private Cipher(AlgID algID) {
        this.algID = algID;
    }

    public static Cipher getInstance(AlgID algID) throws AlgorithmIdentifierException {
        if (!AlgID.desECB.equals(algID))
            throw new AlgorithmIdentifierException("not a supported cipher: " + algID);
        return new Cipher(algID);
    }

    public void setKey(SymmetricKey key) throws GeneralSecurityException {
        cipher = javax.crypto.Cipher.getInstance(algID.getJCAName());
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(Arrays.copyOf(key.getEncoded(), BLOCK), "DES"));
        pending = new byte[0];
    }

    public void setPadding(int padding) {
        if (padding < NO_PADDING || padding > PKCS5_PADDING)
            throw new IllegalArgumentException("unknown padding " + padding);
        this.padding = padding;
    }

    /**
     * Encrypts data; with last, also the final block (padded as set), after which the cipher is
     * ready for a new message. Without padding the message must fill whole blocks.
     */
    public byte[] encrypt(byte[] data, boolean last) throws GeneralSecurityException {
        if (cipher == null)
            throw new IllegalStateException("no key set");
        byte[] in = new byte[pending.length + data.length];
        System.arraycopy(pending, 0, in, 0, pending.length);
        System.arraycopy(data, 0, in, pending.length, data.length);
        if (!last) {
            int whole = in.length - in.length % BLOCK;
            pending = Arrays.copyOfRange(in, whole, in.length);
            byte[] out = cipher.update(in, 0, whole);
            return (out == null) ? new byte[0] : out;
        }
        pending = new byte[0];
        int pad = BLOCK - in.length % BLOCK;
        if (padding == ZEROES_PADDING && pad < BLOCK)
            in = Arrays.copyOf(in, in.length + pad);
        else if (padding == PKCS5_PADDING) {
            int len = in.length;
            in = Arrays.copyOf(in, len + pad);
            Arrays.fill(in, len, in.length, (byte) pad);
        }
        return cipher.doFinal(in);
    }
}
