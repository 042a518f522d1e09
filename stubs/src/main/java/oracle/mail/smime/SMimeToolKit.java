// Stand-in for the S/MIME toolkit oracle.mail.smime.SMimeToolKit: signs, verifies, encrypts and
// decrypts MIME entities as CMS (PKCS#7) with BouncyCastle, for the holder of one certificate and
// private key. Status 0 means success; on failure the reason is kept for ztgss_GetErrorInfo.
package oracle.mail.smime;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.Multipart;
import javax.mail.internet.MimeBodyPart;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cms.CMSAlgorithm;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSEnvelopedDataGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.RecipientInformation;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceCMSContentEncryptorBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientId;
import org.bouncycastle.cms.jcajce.JceKeyTransRecipientInfoGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

public class SMimeToolKit
{
    private static final int OK = 0;
    private static final int FAILED = 1;
    private static final Provider BC = new BouncyCastleProvider();

    private X509Certificate m_cert;
    private PrivateKey m_key;
    private List<X509Certificate> m_recipients;
    private String m_error;
    private Exception m_errorCause;

    /** The certificate is DER or PEM; the key is DER (PKCS#8 or PKCS#1 RSA) or PEM. */
    public SMimeToolKit(InputStream cert, InputStream key) throws IOException
    {
        try {
            m_cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(cert);
            m_key = readKey(key.readAllBytes());
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new IOException("cannot read the S/MIME certificate or key: " + ex, ex);
        }
    }

    /**
     * Signs the input (brought to canonical CRLF line ends) with digest SHA1 (0) or MD5 (1) and an
     * RSA (0) or DSA (1) key. out[0] gets the DER CMS SignedData: detached, or with the content when
     * opaque. The third flag is not used.
     */
    public int ztgss_Sign(ByteArrayInputStream in, boolean opaque, boolean toDisk, int keyType, int digest,
                          ByteArrayInputStream[] out)
    {
        try {
            String dig = digest == 0 ? "SHA1" : digest == 1 ? "MD5" : null;
            String alg = keyType == 0 ? "RSA" : keyType == 1 ? "DSA" : null;
            if (dig == null || alg == null)
                return fail("unknown digest " + digest + " or key type " + keyType, null);
            if (!alg.equals(m_key.getAlgorithm()))
                return fail("the key is " + m_key.getAlgorithm() + ", not " + alg, null);
            CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
            gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(new JcaContentSignerBuilder(dig + "with" + alg).build(m_key), m_cert));
            gen.addCertificates(new JcaCertStore(Collections.singletonList(m_cert)));
            CMSSignedData sd = gen.generate(new CMSProcessableByteArray(canonical(in.readAllBytes())), opaque);
            out[0] = new ByteArrayInputStream(sd.getEncoded());
            return OK;
        } catch (Exception ex) {
            return fail("signing failed: " + ex, ex);
        }
    }

    /**
     * Verifies a signed entity: multipart/signed, application/pkcs7-mime, or bare DER SignedData.
     * out[0] gets the signed content, sigs[0] the DER certificate of the signer.
     */
    public int ztgss_Verify(ByteArrayInputStream[] out, InputStream[] sigs, InputStream in)
    {
        try {
            byte[] raw = in.readAllBytes();
            CMSSignedData sd = derOrNull(raw);
            byte[] content = null;
            if (sd == null) {
                MimeBodyPart part = new MimeBodyPart(new ByteArrayInputStream(raw));
                if (part.isMimeType("multipart/signed")) {
                    Multipart mp = (Multipart) part.getContent();
                    ByteArrayOutputStream signed = new ByteArrayOutputStream();
                    mp.getBodyPart(0).writeTo(signed);
                    content = signed.toByteArray();
                    sd = new CMSSignedData(new CMSProcessableByteArray(content),
                                           mp.getBodyPart(1).getInputStream().readAllBytes());
                } else {
                    sd = new CMSSignedData(part.getInputStream().readAllBytes());
                }
            }
            if (content == null)
                content = (byte[]) sd.getSignedContent().getContent();
            X509CertificateHolder signerCert = null;
            for (SignerInformation si : sd.getSignerInfos().getSigners()) {
                @SuppressWarnings("unchecked")
                java.util.Collection<X509CertificateHolder> certs = sd.getCertificates().getMatches(si.getSID());
                if (certs.isEmpty())
                    return fail("no certificate for signer " + si.getSID().getIssuer(), null);
                signerCert = certs.iterator().next();
                if (!si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(signerCert)))
                    return fail("the signature does not verify", null);
            }
            if (signerCert == null)
                return fail("the message has no signer", null);
            out[0] = new ByteArrayInputStream(content);
            sigs[0] = new ByteArrayInputStream(signerCert.getEncoded());
            return OK;
        } catch (Exception ex) {
            return fail("verification failed: " + ex, ex);
        }
    }

    /** Decrypts DER EnvelopedData, or an application/pkcs7-mime entity, addressed to this certificate. */
    public int ztgss_Decrypt(ByteArrayInputStream in, ByteArrayInputStream[] out)
    {
        try {
            byte[] raw = in.readAllBytes();
            CMSEnvelopedData ed;
            try {
                ed = new CMSEnvelopedData(raw);
            } catch (Exception notDer) {
                ed = new CMSEnvelopedData(new MimeBodyPart(new ByteArrayInputStream(raw)).getInputStream().readAllBytes());
            }
            RecipientInformation ri = ed.getRecipientInfos().get(new JceKeyTransRecipientId(m_cert));
            if (ri == null)
                return fail("the message is not addressed to " + m_cert.getSubjectX500Principal(), null);
            out[0] = new ByteArrayInputStream(ri.getContent(new JceKeyTransEnvelopedRecipient(m_key).setProvider(BC)));
            return OK;
        } catch (Exception ex) {
            return fail("decryption failed: " + ex, ex);
        }
    }

    /**
     * Encrypts the input (canonical line ends) for the recipient list as DER CMS EnvelopedData with
     * DES-EDE3-CBC (0), DES-CBC (1) or RC2-CBC with 128, 64 or 40 bit keys (2, 3, 4).
     */
    public int ztgss_Encrypt(ByteArrayInputStream in, boolean cms, boolean toDisk, int cipher,
                             ByteArrayInputStream[] out)
    {
        try {
            if (m_recipients == null || m_recipients.isEmpty())
                return fail("no recipients", null);
            ASN1ObjectIdentifier alg;
            int bits;
            switch (cipher) {
                case 0: alg = CMSAlgorithm.DES_EDE3_CBC; bits = 192; break;
                case 1: alg = CMSAlgorithm.DES_CBC; bits = 64; break;
                case 2: alg = CMSAlgorithm.RC2_CBC; bits = 128; break;
                case 3: alg = CMSAlgorithm.RC2_CBC; bits = 64; break;
                case 4: alg = CMSAlgorithm.RC2_CBC; bits = 40; break;
                default: return fail("unknown cipher " + cipher, null);
            }
            CMSEnvelopedDataGenerator gen = new CMSEnvelopedDataGenerator();
            for (X509Certificate c : m_recipients)
                gen.addRecipientInfoGenerator(new JceKeyTransRecipientInfoGenerator(c).setProvider(BC));
            CMSEnvelopedData ed = gen.generate(new CMSProcessableByteArray(canonical(in.readAllBytes())),
                new JceCMSContentEncryptorBuilder(alg, bits).setProvider(BC).build());
            out[0] = new ByteArrayInputStream(ed.getEncoded());
            return OK;
        } catch (Exception ex) {
            return fail("encryption failed: " + ex, ex);
        }
    }

    public int ztgss_CreateRecipientList()
    {
        m_recipients = new ArrayList<>();
        return OK;
    }

    /** Adds a recipient certificate (DER or PEM); the list must have been created. */
    public int ztgss_AddRecipient(InputStream cert)
    {
        if (m_recipients == null)
            return fail("no recipient list", null);
        try {
            m_recipients.add((X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(cert));
            return OK;
        } catch (Exception ex) {
            return fail("bad recipient certificate: " + ex, ex);
        }
    }

    public int ztgss_DestroyRecipientList()
    {
        m_recipients = null;
        return OK;
    }

    /** msg[0] gets the last error, detail[0] the trace of its cause (or null). */
    public int ztgss_GetErrorInfo(String[] msg, ByteArrayInputStream[] detail)
    {
        msg[0] = m_error;
        detail[0] = null;
        if (m_errorCause != null) {
            ByteArrayOutputStream trace = new ByteArrayOutputStream();
            m_errorCause.printStackTrace(new PrintStream(trace, true));
            detail[0] = new ByteArrayInputStream(trace.toByteArray());
        }
        return OK;
    }

    public void ztgss_Clean_up()
    {
        m_key = null;
        m_cert = null;
        m_recipients = null;
    }

    private int fail(String message, Exception cause)
    {
        m_error = message;
        m_errorCause = cause;
        return FAILED;
    }

    private static CMSSignedData derOrNull(byte[] raw)
    {
        if (raw.length == 0 || raw[0] != 0x30)
            return null;
        try {
            return new CMSSignedData(raw);
        } catch (Exception notDer) {
            return null;
        }
    }

    /** MIME canonical form: every line ends in CR LF. */
    private static byte[] canonical(byte[] data)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length + 64);
        for (int i = 0; i < data.length; i++) {
            byte b = data[i];
            if (b == '\r') {
                out.write('\r');
                out.write('\n');
                if (i + 1 < data.length && data[i + 1] == '\n')
                    i++;
            } else if (b == '\n') {
                out.write('\r');
                out.write('\n');
            } else {
                out.write(b);
            }
        }
        return out.toByteArray();
    }

    private static PrivateKey readKey(byte[] data) throws Exception
    {
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (text.contains("-----BEGIN")) {
            Object o = new PEMParser(new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.ISO_8859_1)).readObject();
            JcaPEMKeyConverter conv = new JcaPEMKeyConverter();
            if (o instanceof PEMKeyPair)
                return conv.getPrivateKey(((PEMKeyPair) o).getPrivateKeyInfo());
            return conv.getPrivateKey((PrivateKeyInfo) o);
        }
        PrivateKeyInfo info;
        try {
            info = PrivateKeyInfo.getInstance(data);
        } catch (RuntimeException notPkcs8) {
            RSAPrivateKey.getInstance(data);
            info = new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
                                      ASN1Primitive.fromByteArray(data));
        }
        return new JcaPEMKeyConverter().getPrivateKey(info);
    }
}
