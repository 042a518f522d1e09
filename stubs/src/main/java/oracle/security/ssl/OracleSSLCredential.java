// Stand-in for the SSL library's OracleSSLCredential: the certificate chain, private key and trusted
// certificates that an OracleSSLSocketFactoryImpl presents and trusts, kept as JDK objects.
package oracle.security.ssl;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.RSAPrivateKey;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;

public class OracleSSLCredential
{
    private final List<X509Certificate> m_trusted = new ArrayList<>();
    private final List<X509Certificate> m_chain = new ArrayList<>();
    private PrivateKey m_key;

    public OracleSSLCredential()
    {
    }

    /** Loads a PKCS#12 wallet file: its first key entry gives the key and chain, its certificate entries are trusted. */
    public void setWallet(String walletFile, String password) throws IOException
    {
        char[] pw = password == null ? null : password.toCharArray();
        try (InputStream in = new FileInputStream(walletFile)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pw);
            for (Enumeration<String> e = ks.aliases(); e.hasMoreElements();) {
                String alias = e.nextElement();
                if (ks.isKeyEntry(alias) && m_key == null) {
                    m_key = (PrivateKey) ks.getKey(alias, pw);
                    for (Certificate c : ks.getCertificateChain(alias))
                        m_chain.add((X509Certificate) c);
                } else if (ks.isCertificateEntry(alias)) {
                    m_trusted.add((X509Certificate) ks.getCertificate(alias));
                }
            }
        } catch (IOException ioe) {
            throw ioe;
        } catch (Exception ex) {
            throw new IOException("cannot open wallet " + walletFile + ": " + ex, ex);
        }
    }

    public void addTrustedCert(byte[] der)
    {
        m_trusted.add(toCert(der));
    }

    public void addCertChain(byte[] der)
    {
        m_chain.add(toCert(der));
    }

    /** The key is a DER PKCS#8 PrivateKeyInfo or a PKCS#1 RSAPrivateKey; an encrypted key is not supported. */
    public void setPrivateKey(byte[] der, String passphrase)
    {
        if (passphrase != null)
            throw new IllegalArgumentException("encrypted private keys are not supported");
        m_key = toKey(der);
    }

    public List<X509Certificate> getTrustedCerts()
    {
        return m_trusted;
    }

    public List<X509Certificate> getCertChain()
    {
        return m_chain;
    }

    public PrivateKey getPrivateKey()
    {
        return m_key;
    }

    static X509Certificate toCert(byte[] der)
    {
        try {
            return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        } catch (CertificateException ce) {
            throw new IllegalArgumentException("not an X.509 certificate: " + ce.getMessage(), ce);
        }
    }

    static PrivateKey toKey(byte[] der)
    {
        try {
            PrivateKeyInfo info;
            try {
                info = PrivateKeyInfo.getInstance(der);
            } catch (RuntimeException notPkcs8) {
                RSAPrivateKey.getInstance(der);
                info = new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
                                          ASN1Primitive.fromByteArray(der));
            }
            return new JcaPEMKeyConverter().getPrivateKey(info);
        } catch (Exception ex) {
            throw new IllegalArgumentException("not a private key: " + ex.getMessage(), ex);
        }
    }
}
