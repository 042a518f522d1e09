package com.ixvetro.cert.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.utils.CryptoUtils;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Enumeration;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.After;
import org.junit.Test;

/**
 * The JDBC stores on the MariaDB of .ci/mariadb (OCA_DB_PORT, OCA_DB_NAME, OCA_DB_PASSWORD as
 * there), joined by CertificateServer's properties-file constructor, in tables of their own that
 * are dropped afterwards.
 */
public class JDBCDatabaseTest {

    private static final String PORT = System.getenv().getOrDefault("OCA_DB_PORT", "3307");
    private static final String DB = System.getenv().getOrDefault("OCA_DB_NAME", "oca");
    private static final String PW = System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca");
    private static final String URL = "jdbc:oracle:thin:@localhost:" + PORT + ":" + DB;

    @After
    public void dropTables() throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        try (Connection con = DriverManager.getConnection(URL, "oca", PW);
             Statement st = con.createStatement()) {
            for (String t : Arrays.asList("ixjdbccert", "ixjdbccertm", "ixjdbccerts", "ixjdbcreq", "ixjdbcreqm")) {
                st.executeUpdate("DROP TABLE IF EXISTS " + t);
            }
        }
    }

    @Test
    public void storesFindsRevokesAndCertifies() throws Exception {
        File conf = File.createTempFile("jdbcserver", ".properties");
        conf.deleteOnExit();
        try (FileWriter w = new FileWriter(conf)) {
            // MariaDB has no LONG RAW: its own long binary type for certificates and DER encodings
            w.write("driverClass=oracle.jdbc.driver.OracleDriver\ndbURL=" + URL + "\ndbUsername=oca\n"
                    + "certificateTable=ixjdbccert\nrequestTable=ixjdbcreq\n"
                    + "longVarBinaryName=LONGBLOB\ndbLocks=oracle\n");
        }
        CertificateServer server = new CertificateServer(conf.getPath(), PW);
        server.createDatabases();
        KeyPair caKeys = KeyPair.generateRSAKeyPair(2048);
        X500Name caName = new X500Name("CN=JDBC CA,O=Acme,C=US");
        X509 ca = server.createCACert(caName, caKeys, 365);
        server.setPrivateKey(caKeys.getPrivate());

        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        java.security.KeyPair kp = g.generateKeyPair();
        byte[] p10 = new JcaPKCS10CertificationRequestBuilder(new X500Principal("CN=Bob,O=Acme,C=US"), kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
        String id = server.submitRequest(new CertificateRequest(p10));

        CertReqDBEntry req = server.getRequest(id);
        assertEquals(CertReqDBEntry.PENDING, req.getStatusCode());
        assertEquals(new X500Name("CN=Bob,O=Acme,C=US"), req.getSubject());
        assertTrue(Arrays.equals(kp.getPublic().getEncoded(),
                                 Utils.toBytes(CryptoUtils.subjectPublicKeyInfo(req.getPublicKey()))));
        assertTrue(Arrays.equals(p10, Utils.toBytes(req.getSignedCertificateRequest())));
        server.approveRequest(id);
        assertEquals(CertReqDBEntry.APPROVED, server.getRequest(id).getStatusCode());

        X509 cert = server.issueCertificate(id, 30);
        assertEquals(CertReqDBEntry.CERTIFIED, server.getRequest(id).getStatusCode());
        CertificateDatabase certDB = server.getCertDB();
        CertificateDatabaseEntry bySerial = certDB.getEntry(caName, cert.getSerialNo());
        assertTrue(Arrays.equals(cert.getEncoded(), bySerial.getCertificate().getEncoded()));
        assertEquals(1, bySerial.getStatus().getStatusCode());
        CertificateDatabaseEntry bySubject = server.getCertEntry(new X500Name("CN=Bob,O=Acme,C=US"));
        assertEquals(cert.getSerialNo(), bySubject.getSerialNo());
        assertNull(certDB.getEntry(caName, cert.getSerialNo().add(java.math.BigInteger.TEN)));
        Enumeration found = server.getCertEntriesContaining("cn=bob", false);
        assertEquals(cert.getSerialNo(), ((CertificateDatabaseEntry) found.nextElement()).getSerialNo());
        assertFalse(found.hasMoreElements());

        server.revokeCert(cert.getSerialNo());
        CertificateDatabaseEntry revoked = certDB.getEntry(caName, cert.getSerialNo());
        assertEquals(3, revoked.getStatus().getStatusCode());
        assertNotNull(revoked.getStatus().getRevocationDate());
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509CRL crl = (X509CRL) cf.generateCRL(new ByteArrayInputStream(server.issueCRL(7).getEncoded()));
        X509Certificate caJdk = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(ca.getEncoded()));
        crl.verify(caJdk.getPublicKey());
        assertTrue(crl.isRevoked(cf.generateCertificate(new ByteArrayInputStream(cert.getEncoded()))));
        assertEquals(1, crl.getRevokedCertificates().size());
        assertEquals(caJdk.getSubjectX500Principal(), crl.getIssuerX500Principal());
    }
}
