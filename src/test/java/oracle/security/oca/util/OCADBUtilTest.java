/*
 * Exercises OCADBUtil against the shared test database: a binary configuration entry is added,
 * read back, replaced and deleted under a fresh key. CRLs issued by an in-memory CertificateServer
 * are stored, and the latest one is read back. pool sets up the connection pool once before either
 * test.
 */
package oracle.security.oca.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.HashtableCertReqDatabase;
import com.ixvetro.cert.database.HashtableCertificateDatabase;
import com.ixvetro.cert.database.HashtablePrivateKeyDatabase;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Both tests use new OCADBUtil instances, which share the pool that pool builds.
 */
public class OCADBUtilTest {

    @BeforeClass
    public static void pool() throws Exception {
        OCATestDB.pool();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    @Test
    public void configBlobIsStoredReplacedAndRemoved() throws Exception {
        OCADBUtil util = new OCADBUtil();
        // The nanoTime suffix gives each run its own key, so leftovers of an earlier run cannot
        // collide.
        String key = "TEST_BLOB_" + System.nanoTime();
        byte[] first = new byte[5000];
        for (int i = 0; i < first.length; i++) {
            // The cast wraps, so the 5000 bytes cycle through all 256 byte values: index 128
            // stores -128, index 255 stores -1.
            first[i] = (byte) i;
        }
        util.addConfigData(key, new ByteArrayInputStream(first));
        assertArrayEquals(first, read(util.getConfigData(key)));

        // The update replaces the 5000 bytes entirely, so only the six bytes of second read back.
        util.updateConfigData(key, new ByteArrayInputStream("second".getBytes("UTF-8")));
        assertEquals("second", new String(read(util.getConfigData(key)), "UTF-8"));

        // Deletes the entry so the key does not stay in oca_config.
        util.deleteConfigData(key);
    }

    @Test
    public void theLatestCRLVersionIsReadBack() throws Exception {
        // Hashtable databases keep the CA's certificates and requests in memory, not in the test
        // database.
        CertificateServer server = new CertificateServer(new HashtableCertificateDatabase(),
                                                         new HashtableCertReqDatabase());
        KeyPair keys = KeyPair.generateRSAKeyPair(2048);
        X509 ca = server.createCACert(new X500Name("CN=CRL Test CA,O=Acme,C=US"), keys, 30);
        HashtablePrivateKeyDatabase kdb = new HashtablePrivateKeyDatabase();
        kdb.addKey(keys);
        // The server signs CRLs with the key held in this key database.
        server.setPrivateKey(kdb);
        OCADBUtil util = new OCADBUtil();
        CRL older = server.issueCRL(1);
        CRL newer = server.issueCRL(2);
        util.addCRL(older);
        util.addCRL(newer);
        // With two CRLs stored, getCRL must return the one added last, byte for byte.
        assertArrayEquals(newer.getEncoded(), util.getCRL().getEncoded());
        assertTrue(util.getConfigParameter().containsKey("DB-POOL-SIZE"));
    }
}
