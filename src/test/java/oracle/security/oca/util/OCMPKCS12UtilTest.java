/*
 * Issues a user certificate from an in-memory test CA, wraps the user key and the two-certificate
 * chain into a PKCS12 wallet with OCMPKCS12Util, and reads the wallet two ways. The JDK's PKCS12
 * KeyStore must find the same private key and a chain that starts with the user certificate and
 * verifies under the CA. The library's PKCS12 parser, through OCMPKCS12Util's getters, must return
 * the key, the chain and a secret bag value.
 */
package oracle.security.oca.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.HashtableCertReqDatabase;
import com.ixvetro.cert.database.HashtableCertificateDatabase;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.PublicKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Vector;

import org.junit.Test;

/**
 * Needs no database: the certificate server runs on Hashtable stores.
 */
public class OCMPKCS12UtilTest {

    /** A user wallet (key, user certificate, CA certificate) loads in the JDK's PKCS12 key store. */
    @Test
    public void walletLoadsInJdkKeyStoreAndReadsBack() throws Exception {
        CertificateServer server = new CertificateServer(new HashtableCertificateDatabase(),
                                                         new HashtableCertReqDatabase());
        KeyPair caKeys = KeyPair.generateRSAKeyPair(2048);
        X509 ca = server.createCACert(new X500Name("CN=Test CA,O=Acme,C=US"), caKeys, 365);
        server.setPrivateKey(caKeys.getPrivate());
        KeyPair userKeys = KeyPair.generateRSAKeyPair(2048);
        // The request is submitted and issued at once, with 30 as the validity argument.
        X509 user = server.issueCertificate(
            server.submitRequest(new X500Name("CN=Alice,O=Acme,C=US"), userKeys.getPublic()), 30);

        Vector chain = new Vector();
        chain.addElement(user);
        chain.addElement(ca);
        // Two passwords go in, but both readers open the wallet and its key with walletpw only.
        PKCS12 pfx = new OCMPKCS12Util("keypass", "walletpw").createPKCS12(userKeys.getPrivate(), chain);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        pfx.output(out);

        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(out.toByteArray()), "walletpw".toCharArray());
        String alias = null;
        // The alias of the key entry is found by type, since the wallet chooses its own names.
        // With several key entries the last one found is kept.
        for (java.util.Enumeration e = ks.aliases(); e.hasMoreElements();) {
            String a = (String) e.nextElement();
            if (ks.entryInstanceOf(a, KeyStore.PrivateKeyEntry.class))
                alias = a;
        }
        java.security.PrivateKey key = (java.security.PrivateKey) ks.getKey(alias, "walletpw".toCharArray());
        assertArrayEquals(userKeys.getPrivate().getEncoded(), key.getEncoded());
        Certificate[] jdkChain = ks.getCertificateChain(alias);
        // The JDK chain holds exactly the user certificate and then the CA.
        assertEquals(2, jdkChain.length);
        assertArrayEquals(user.getEncoded(), jdkChain[0].getEncoded());
        ((X509Certificate) jdkChain[0]).verify(jdkChain[1].getPublicKey());

        PKCS12 back = new PKCS12("walletpw", new ByteArrayInputStream(out.toByteArray()));
        assertArrayEquals(userKeys.getPrivate().getEncoded(),
                          OCMPKCS12Util.getPrivateKey(back).getPrivateKey().getEncoded());
        Vector certs = OCMPKCS12Util.getCertificateChain(back);
        // OCMPKCS12Util returns the chain CA first, the reverse of the order it was given.
        assertEquals(ca, certs.elementAt(0));
        assertEquals(user, certs.elementAt(1));
        // The wallet holds a secret bag that createPKCS12 was not handed directly, whose string
        // value is testuser.
        assertEquals("testuser",
                     ((ASN1String) OCMPKCS12Util.getSecretBag(back).getSecretValue()).getValue());
    }
}
