package oracle.security.oca.util;

import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;

import oracle.security.oca.admin.OCMJaznUtil;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.db.OCMCertReqDatabase;
import oracle.security.oca.db.OCMCertificateDatabase;
import oracle.security.oca.log.OCMLogger;

/**
 * Test setup: the shared OCADBUtil pool on the database .ci/mariadb starts (OCA_DB_PORT,
 * OCA_DB_NAME, OCA_DB_PASSWORD as there), reached through the connect descriptor on line 1 of
 * ORACLE_HOME/oca/conf/oca.conf, the way the server finds it.
 */
public final class OCATestDB {

    /** The jazn-data document the installer starts OCM_JAZN with: no realm, no grant. */
    public static final String EMPTY_JAZN = "<?xml version='1.0' encoding='utf-8' standalone='yes'?> "
        + "<!DOCTYPE jazn-data PUBLIC \"JAZN-XML Data\" \"http://xmlns.oracle.com/ias/dtds/jazn-data.dtd\"> "
        + "<jazn-data><jazn-policy></jazn-policy></jazn-data>";

    /**
     * s_ca and s_server are set together by the first context() call, under the class lock. Both
     * are null until then.
     */
    private static X509 s_ca;
    private static CertificateServer s_server;

    private OCATestDB() {
    }

    /**
     * With no environment set, this gives PORT=3307 and SID=oca.
     */
    public static String descriptor() {
        return "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT="
               + System.getenv().getOrDefault("OCA_DB_PORT", "3307") + ")))(CONNECT_DATA=(SID="
               + System.getenv().getOrDefault("OCA_DB_NAME", "oca") + ")))";
    }

    /**
     * Builds the pool once per JVM; fails when the database does not answer. The stores trace
     * through OCMContext's tracer, which the server sets at start: here one that writes nothing.
     */
    public static synchronized void pool() throws Exception {
        // A tracer set earlier, for example by the server, is kept.
        if (OCMContext.getTracerInstance() == null) {
            OCMContext.setTracer(new OCMLogger(OCMConstants.OCA_WEB, OCMConstants.OCA_LOG_FILE, "oca.trc", false,
                                               OCMConstants.OCA_LOG_ALL));
        }
        OCADBUtil util = new OCADBUtil();
        // An earlier call in this JVM already built the pool, so nothing more is done.
        if (util.isDbPoolInitialized()) {
            return;
        }
        String home = OCMUtility.getOracleHome();
        if (home == null) {
            // With no ORACLE_HOME, a temporary home is used. The value is then read back through
            // getOracleHome, so it matches what the server code sees.
            home = Files.createTempDirectory("oca-home").toString();
            System.setProperty("ORACLE_HOME", home);
            home = OCMUtility.getOracleHome();
        }
        File conf = new File(home, "oca/conf/oca.conf");
        // An existing oca.conf is left as it is. Its descriptor then decides which database the
        // pool uses, not the environment variables.
        if (!conf.exists()) {
            conf.getParentFile().mkdirs();
            new File(home, "oca/logs").mkdirs();
            try (FileWriter w = new FileWriter(conf)) {
                w.write(descriptor() + "\nlocalhost:636\n");
            }
        }
        String pw = System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca");
        util.setDbPool(pw);
        // as the installer does: an empty jazn-data document, then the OCA realm, roles and grants
        System.setProperty("DB_CONNECT_STRING", descriptor());
        Connection con = util.getDBConnection();
        try (Statement st = con.createStatement();
             PreparedStatement insert = con.prepareStatement("insert into OCM_JAZN values (?)")) {
            // Emptying the table first leaves exactly one empty document. installOCMJazn then adds
            // the realm to it, even on a database reused across runs.
            st.execute("truncate table ocm_jazn");
            insert.setString(1, EMPTY_JAZN);
            insert.execute();
        } finally {
            // The connection goes back to the pool even when the SQL fails.
            util.relDBConnection(con);
        }
        OCMJaznUtil.installOCMJazn(pw);
    }

    /**
     * Puts the shipped policy document (004_oca/home/oca/conf/oca.xml) into oca_config as OCA_XML,
     * replacing the stored one, with OCADBUtil.addConfigData as the installer loads it.
     */
    public static void policy() throws Exception {
        pool();
        OCADBUtil util = new OCADBUtil();
        // Delete, then add, replaces whatever document an earlier test saved. The relative path
        // requires the tests to run from the project root.
        util.deleteConfigData(OCADBUtil.OCA_CONF_FILE);
        try (FileInputStream in = new FileInputStream("004_oca/home/oca/conf/oca.xml")) {
            util.addConfigData(OCADBUtil.OCA_CONF_FILE, in);
        }
    }

    /**
     * The context as the server's start sets it up (OCMMainServlet: OCMContext.adminSetup(pw, 2,
     * true)), once per JVM: a password store holding the database password, the shipped policy,
     * and a CA of this run stored in the certificate table and as CA_DER. Sets that CA as the
     * context's CA certificate on every call, since other tests set their own.
     */
    public static synchronized CertificateServer context() throws Exception {
        pool();
        if (s_server == null) {
            policy();
            // One connection is shared by both stores and is held for the rest of the JVM.
            Connection con = new OCADBUtil().getDBConnection();
            OCMCertificateDatabase certDB = new OCMCertificateDatabase();
            certDB.setUseOracleLocks(true);
            certDB.setExplicitNull(false);
            certDB.setConnection(con);
            OCMCertReqDatabase reqDB = new OCMCertReqDatabase();
            reqDB.setUseOracleLocks(true);
            reqDB.setExplicitNull(false);
            reqDB.setConnection(con);
            CertificateServer server = new CertificateServer(certDB, reqDB);
            KeyPair keys = KeyPair.generateRSAKeyPair(2048);
            // The timestamp gives each run's CA its own subject in the certificate table, which
            // outlives the run.
            X509 ca = server.createCACert(new X500Name("CN=Context CA " + System.currentTimeMillis() + ",O=Acme,C=US"),
                                          keys, 3650);
            server.setPrivateKey(keys.getPrivate());
            PKCS7 chain = new PKCS7();
            chain.addCertificate(ca);
            OCADBUtil util = new OCADBUtil();
            util.deleteConfigData(OCADBUtil.OCA_CA_DER);
            // The chain is stored as PKCS7 under CA_DER, replacing the one from any earlier run.
            util.addConfigData(OCADBUtil.OCA_CA_DER, new ByteArrayInputStream(chain.getEncoded()));
            // The password store must hold the database password before adminSetup opens it under
            // the same name.
            new OCMPasswordStore("ocmadmin1").addUserNamePassword("oca",
                System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca"));
            // a stand-in utility set by another test would be kept by adminSetup
            OCMContext.setXMLUtility(null);
            OCMContext.adminSetup("ocmadmin1", 2, true);
            s_ca = ca;
            s_server = server;
        }
        OCMContext.setCACert(s_ca);
        return s_server;
    }
}
