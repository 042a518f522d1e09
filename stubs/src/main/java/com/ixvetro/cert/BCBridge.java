// Part of the stand-in for the toolkit's com.ixvetro.cert package: the shared hand-over to
// BouncyCastle (DER reading, key and name conversion, signers). Not a toolkit class itself.
package com.ixvetro.cert;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Utils;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.utils.CryptoUtils;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.DefaultAlgorithmNameFinder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class BCBridge {

    private BCBridge() {
    }

    /** Reads one complete TLV from the stream and returns its bytes; nothing past it is read. */
    static byte[] readTLV(InputStream in) throws IOException {
        return ASN1Utils.readTLV(in);
    }

    /**
     * Reads one complete TLV that must be a SEQUENCE; anything else is an IOException whose
     * message starts with what (e.g. "not a distinguished name").
     */
    static ASN1Sequence readSequence(InputStream in, String what) throws IOException {
        try {
            return ASN1Sequence.getInstance(ASN1Primitive.fromByteArray(readTLV(in)));
        } catch (IllegalArgumentException e) {
            throw new IOException(what + ": " + e.getMessage());
        }
    }

    /** The DER of a value built in memory; failing to encode it is a fault, not an input error. */
    static byte[] der(ASN1Encodable o) {
        try {
            return o.toASN1Primitive().getEncoded("DER");
        } catch (IOException e) {
            throw new IllegalStateException(e.toString());
        }
    }

    /** Writes a constructed TLV with the given identifier octet around the parts. */
    static byte[] wrap(int tag, byte[]... parts) {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (byte[] b : parts)
            content.write(b, 0, b.length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = content.size();
        if (len < 0x80) {
            out.write(len);
        } else {
            int n = 0;
            for (int l = len; l > 0; l >>>= 8)
                n++;
            out.write(0x80 | n);
            for (int i = n - 1; i >= 0; i--)
                out.write(len >>> (8 * i));
        }
        byte[] c = content.toByteArray();
        out.write(c, 0, c.length);
        return out.toByteArray();
    }

    static ASN1ObjectIdentifier oid(ASN1ObjectID id) {
        return new ASN1ObjectIdentifier(id.toStringCompact());
    }

    static ASN1ObjectID oid(ASN1ObjectIdentifier id) {
        return new ASN1ObjectID(id.getId());
    }

    /** DER of a toolkit object read back as a BouncyCastle primitive. */
    static ASN1Primitive toBC(ASN1Object o) throws IOException {
        return ASN1Primitive.fromByteArray(Utils.toBytes(o));
    }

    /** A BouncyCastle value handed over as the toolkit's own ASN.1 object. */
    static ASN1Object fromBC(ASN1Primitive p) throws IOException {
        try {
            return ASN1Utils.inputASN1Object(p.getEncoded("DER"));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
    }

    static SubjectPublicKeyInfo spki(PublicKey k) throws IOException {
        try {
            return SubjectPublicKeyInfo.getInstance(k.getEncoded());
        } catch (Exception e) {
            throw new IOException("unusable public key: " + e);
        }
    }

    static PublicKey publicKey(SubjectPublicKeyInfo spki) throws IOException {
        try {
            return CryptoUtils.inputSPKI(spki.getEncoded("DER"));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("unusable public key: " + e);
        }
    }

    static java.security.PrivateKey jcaKey(PrivateKey k) {
        return k.getJCAKey();
    }

    static PrivateKey privateKey(PrivateKeyInfo info) throws IOException {
        return new PrivateKey(info.getEncoded("DER"));
    }

    /** Signature algorithm name for a key, SHA-256 based unless one is given. */
    static ContentSigner signer(String algorithm, PrivateKey k) throws Exception {
        java.security.PrivateKey jk = jcaKey(k);
        if (algorithm == null) {
            String ka = jk.getAlgorithm();
            if (ka.equals("EC") || ka.equals("ECDSA"))
                algorithm = "SHA256withECDSA";
            else if (ka.equals("DSA"))
                algorithm = "SHA256withDSA";
            else
                algorithm = "SHA256withRSA";
        }
        return new JcaContentSignerBuilder(algorithm).build(jk);
    }

    static String algorithmName(AlgorithmIdentifier alg) {
        return new DefaultAlgorithmNameFinder().getAlgorithmName(alg);
    }
}
