// Stand-in for the toolkit's com.ixvetro.cert.SPKAC: a Netscape SignedPublicKeyAndChallenge (the
// browser's KEYGEN output), read from base64 and checked over BouncyCastle.
package com.ixvetro.cert;

import com.ixvetro.crypto.PublicKey;
import com.ixvetro.utils.Utils;

import java.io.IOException;

import org.bouncycastle.mozilla.SignedPublicKeyAndChallenge;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;

public class SPKAC {

    private PublicKey m_publicKey;

    /**
     * Reads a base64 SPKAC and checks its signature; a non-null challenge must also match the
     * one that was signed.
     */
    public SPKAC(String challenge, String base64) throws IOException {
        SignedPublicKeyAndChallenge spkac;
        try {
            spkac = new SignedPublicKeyAndChallenge(Utils.fromBase64(base64.trim()));
            if (!spkac.isSignatureValid(new JcaContentVerifierProviderBuilder()
                                        .build(spkac.getSubjectPublicKeyInfo())))
                throw new IOException("SPKAC signature does not verify");
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("not an SPKAC: " + e);
        }
        if (challenge != null && !challenge.equals(spkac.getChallenge()))
            throw new IOException("SPKAC challenge does not match");
        m_publicKey = BCBridge.publicKey(spkac.getSubjectPublicKeyInfo());
    }

    public PublicKey getPublicKey() {
        return m_publicKey;
    }
}
