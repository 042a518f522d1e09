package oracle.security.oca.ldap;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.UUID;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X509;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.xml.OCMXMLLdap;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/**
 * Publishes to the directory stand-in over LDAPS (started by .ci/hosts), bound as the LDAP agent
 * through the connection pool. The LDAP settings that fetchInfo reads from the database and
 * oca.conf are given here directly.
 */
public class OCMLDAPCertPublisherTest
{
    private static final String CRL_DN = "cn=ocaTest,cn=CRLValidation,cn=Validation,cn=PKI,cn=Products,cn=OracleContext";

    @Test
    public void publishesAndRemovesAUserCertificateAndReplacesTheCRL() throws Exception
    {
        File f = new File("target/hosts/hosts.properties");
        if (!f.exists())
            fail("the directory and mail stand-ins are not running: run .ci/hosts first");
        final Properties hosts = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            hosts.load(in);
        }
        System.setProperty("oca.ssl.trustStore", hosts.getProperty("oca.ssl.trustStore"));
        System.setProperty("oca.ssl.trustStorePassword", hosts.getProperty("oca.ssl.trustStorePassword"));
        OCMContext.setTracer(new OCMLogger(1, 3, "trace", false, 0));
        OCMXMLLdap xmlLdap = new OCMXMLLdap("unused") {
            public void fetchInfo()
            {
                m_configTable.put("LDAP-HOST", hosts.getProperty("oca.ldap.host"));
                m_configTable.put("LDAP-PORT", hosts.getProperty("oca.ldap.port"));
                m_configTable.put("LDAP-AGENT", hosts.getProperty("oca.ldap.adminDN"));
                m_configTable.put("LDAP-PUBLISH-CERT", "ON");
                m_configTable.put("CRL-LDAP-LOC", CRL_DN);
            }
        };
        xmlLdap.setBindPass(hosts.getProperty("oca.ldap.adminPassword"));
        OCMContext.setXMLUtility(new oracle.security.oca.xml.OCMXMLUtility("unused") {
            public OCMXMLLdap getXMLLdap() { return xmlLdap; }
        });

        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair ca = kpg.generateKeyPair();
        ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate());
        // BouncyCastle names are written in DER order; the toolkit reads them most specific first.
        X500Name caName = new X500Name("C=US,CN=Test CA");
        String cn = "Ann " + UUID.randomUUID();
        long now = System.currentTimeMillis();
        X509 cert = new X509(new JcaX509v3CertificateBuilder(caName, BigInteger.TEN, new Date(now),
            new Date(now + 86400000L), new X500Name("C=US,CN=" + cn), kpg.generateKeyPair().getPublic())
            .build(signer).getEncoded());

        OCMLDAPCertPublisher publisher = new OCMLDAPCertPublisher(xmlLdap);
        DirContext reader = reader(hosts);
        try {
            publisher.createUser(cn, "c=US", "secret");
            String entry = cert.getSubject().toString();
            assertTrue(publisher.addUserCert(cert));
            assertArrayEquals(cert.getEncoded(), (byte[]) reader.getAttributes(entry).get("userCertificate").get());
            assertTrue(publisher.delUserCert(cert));
            assertNull(reader.getAttributes(entry).get("userCertificate"));

            publisher.addCrlEntry(CRL_DN);
            for (int n = 1; n <= 2; n++) {
                X509v2CRLBuilder b = new X509v2CRLBuilder(caName, new Date(now));
                b.setNextUpdate(new Date(now + n * 86400000L));
                b.addCRLEntry(BigInteger.valueOf(n), new Date(now), 1);
                CRL crl = new CRL(new ByteArrayInputStream(b.build(signer).getEncoded()));
                publisher.updateCRL(crl);
                Attributes a = reader.getAttributes(CRL_DN);
                assertEquals(1, a.get("certificateRevocationList").size());
                assertArrayEquals(crl.getEncoded(), (byte[]) a.get("certificateRevocationList").get());
                assertEquals(crl.getIssuer().toString(), a.get("x509issuer").get());
            }
        } finally {
            try { publisher.removeCrlEntry(CRL_DN); } catch (Exception ignored) { }
            try { publisher.deleteUser("cn=" + cn + ",c=US"); } catch (Exception ignored) { }
            publisher.dispose();
            reader.close();
        }
    }

    /** A plain JNDI view of the directory, to see what the publisher wrote. */
    private static DirContext reader(Properties hosts) throws Exception
    {
        Hashtable<String, String> env = new Hashtable<>();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.provider.url", "ldaps://" + hosts.getProperty("oca.ldap.host") + ":"
                + hosts.getProperty("oca.ldap.port") + "/");
        env.put("java.naming.ldap.factory.socket", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        env.put("java.naming.security.principal", hosts.getProperty("oca.ldap.adminDN"));
        env.put("java.naming.security.credentials", hosts.getProperty("oca.ldap.adminPassword"));
        env.put("java.naming.ldap.attributes.binary", "certificateRevocationList");
        return new InitialDirContext(env);
    }
}
