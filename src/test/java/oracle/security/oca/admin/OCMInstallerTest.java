/*
 * Runs the installer in a child JVM three times against a fresh home and its own database: first
 * the permissions step, then a full install with encoded passwords, then the permissions step
 * again. After the install it checks database rows over JDBC, oca.conf, the password store, the
 * SSL and LDAP wallets, and directory entries over JNDI with SSL. prepare must run first, because
 * it fills m_hosts, which run, install and directory all read. The last run must remove the
 * directory user, the CRL entry, the store, the wallet and the certificates while keeping the
 * realm in ocm_jazn.
 */
package oracle.security.oca.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.naming.NameNotFoundException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.util.OCMConstants;

import org.junit.Test;

/**
 * OCMInstaller.main in a child JVM on a fresh home (.ci/home) against the directory stand-in of
 * .ci/hosts and a database of its own, <OCA_DB_NAME>_install, loaded by a second .ci/mariadb run:
 * the installer empties the tables of the database it runs against, so the tests' shared database
 * is left alone, and the schema password it sets is the one it had.
 */
public class OCMInstallerTest
{
    /**
     * Passwords handed to the installer; the CA password also opens the password store in store.
     */
    static final String CA_PW = "Welcome1ca", SSL_PW = "Sslwallet1", LDAP_PW = "Ldapwallet1";
    /**
     * OCA_DB_NAME plus the _install suffix, so it differs from the shared test database.
     */
    static final String DB = System.getenv().getOrDefault("OCA_DB_NAME", "oca") + "_install";
    static final String DB_PW = System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca");
    /**
     * Used both for JDBC and as the expected first line of oca.conf.
     */
    static final String DESCRIPTOR = "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT="
        + System.getenv().getOrDefault("OCA_DB_PORT", "3307") + "))(CONNECT_DATA=(SID=" + DB + ")))";

    /**
     * Filled by prepare; the later helpers read the directory host, port, admin and trust store
     * settings from it.
     */
    Properties m_hosts = new Properties();
    Path m_home = Paths.get("target/oca-install-home").toAbsolutePath();

    @Test
    public void installsIntoAFreshHomeThenInstallOcaJaznCleansAndReinstallsThePermissions() throws Exception
    {
        prepare();
        // the permissions first, as on a new repository; then the install with encoded passwords
        assertEquals(0, install("-installOcaJazn", "true"));
        assertEquals(0, install("-dbPasswd", enc(DB_PW), "-ocaDN", "CN=Install CA,O=Acme,C=US",
                                "-ocaPasswd", enc(CA_PW), "-oidFlag", "ON", "-sslSAPort", "4401", "-sslMAPort", "4400",
                                "-sslPasswd", SSL_PW, "-oidSSLPasswd", LDAP_PW));

        String agent = query("select opc_value from oca_parameter_config where opc_name='LDAP-AGENT'");
        String crlLoc = query("select opc_value from oca_parameter_config where opc_name='CRL-LDAP-LOC'");
        // The agent DN begins with cn=, so index 3 up to the first comma is its first value; for
        // example cn=oca1,cn=OCA,... gives oca1, and the CRL location must carry that same value.
        String oca = agent.substring(3, agent.indexOf(','));
        assertEquals("cn=" + oca + ",cn=CRLValidation,cn=Validation,cn=PKI,cn=Products,cn=OracleContext", crlLoc);
        assertEquals("CN=Install CA,O=Acme,C=US",
                     query("select oc_subject from ocm_certificate where oc_status_code='VALID' and oc_subject like '%Install CA%'"));
        // oca.conf must hold exactly two lines: the descriptor, then the directory host:port.
        assertEquals(Arrays.asList(DESCRIPTOR, m_hosts.getProperty("oca.ldap.host") + ":" + m_hosts.getProperty("oca.ldap.port")),
                     Files.readAllLines(m_home.resolve("oca/conf/oca.conf")));
        assertEquals(SSL_PW, store("cassl"));
        assertEquals(DB_PW, store("oca"));
        Certificate ca = chain("ssl", SSL_PW)[1];
        // Both wallets end in the same CA, and the SSL certificate's signature verifies with that
        // CA's key.
        assertEquals(ca, chain("ldap", LDAP_PW)[1]);
        chain("ssl", SSL_PW)[0].verify(ca.getPublicKey());
        assertTrue(query("select oj_data from ocm_jazn").contains(OCMJaznUtil.OCA_REALM_NAME));

        // the directory user (it binds with its wallet password), its PKIAdmins membership and CRL entry
        directory(agent, LDAP_PW).close();
        DirContext dir = directory(m_hosts.getProperty("oca.ldap.adminDN"), m_hosts.getProperty("oca.ldap.adminPassword"));
        assertTrue(dir.getAttributes("cn=PKIAdmins,cn=Groups,cn=OracleContext").get("uniquemember").contains(agent));
        // A missing CRL entry throws here and fails the test.
        dir.getAttributes(crlLoc);
        // The Apache config must gain an include directive at the start of a line.
        assertTrue(Files.readString(m_home.resolve("Apache/Apache/conf/oracle_apache.conf")).contains("\ninclude \""));

        // Running the permissions step again must undo the install but keep the realm.
        assertEquals(0, install("-installOcaJazn", "true"));
        for (String dn : new String[] { agent, crlLoc }) {
            try {
                dir.getAttributes(dn);
                fail(dn + " left in the directory");
            } catch (NameNotFoundException expected) {
            }
        }
        dir.close();
        assertFalse(m_home.resolve("oca/pwdstore/ocmpassword.p12").toFile().exists());
        assertFalse(m_home.resolve("oca/wallet/ssl/ewallet.p12").toFile().exists());
        assertEquals("0", query("select count(*) from ocm_certificate"));
        assertEquals("invalid", query("select opc_value from oca_parameter_config where opc_name='LDAP-AGENT'"));
        assertTrue(query("select oj_data from ocm_jazn").contains(OCMJaznUtil.OCA_REALM_NAME));
    }

    /** A fresh home for DB and the directory stand-in; the database (re)loaded, no directory user recorded. */
    void prepare() throws Exception
    {
        // Host settings load before the scripts run, because run passes the LDAP port from them.
        OCAWebHost.loadHosts(m_hosts);
        OCAWebHost.wipe(m_home);
        run(new ProcessBuilder("bash", ".ci/mariadb"));
        run(new ProcessBuilder("bash", ".ci/home", m_home.toString()));
        // a run that stopped half way leaves a directory user the restarted directory lacks
        try (Connection con = connect(); Statement st = con.createStatement()) {
            st.executeUpdate("update oca_parameter_config set opc_value='invalid' where opc_name='LDAP-AGENT'");
        }
    }

    void run(ProcessBuilder pb) throws Exception
    {
        // Each script gets the install database name and the directory port, so it loads the
        // install database and not the shared one.
        pb.environment().put("OCA_DB_NAME", DB);
        pb.environment().put("OCA_LDAP_PORT", m_hosts.getProperty("oca.ldap.port"));
        Process p = pb.inheritIO().start();
        // A non-zero exit fails with the command line as the message.
        assertEquals(String.join(" ", pb.command()), 0, p.waitFor());
    }

    /** The installer's exit status; the directory admin's password goes encoded, as the others. */
    int install(String... args) throws Exception
    {
        // Same Java binary and classpath as the test; ORACLE_HOME points at the scratch home, and
        // the trust store settings from m_hosts go in as system properties.
        List<String> cmd = new ArrayList<>(Arrays.asList(
            Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
            "-DORACLE_HOME=" + m_home, "-DIASHOST=localhost",
            "-Doca.ssl.trustStore=" + m_hosts.getProperty("oca.ssl.trustStore"),
            "-Doca.ssl.trustStorePassword=" + m_hosts.getProperty("oca.ssl.trustStorePassword"),
            OCMInstaller.class.getName(), "-oidAdminDN", m_hosts.getProperty("oca.ldap.adminDN"),
            "-oidAdminPasswd", enc(m_hosts.getProperty("oca.ldap.adminPassword"))));
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Fails if the installer runs longer than five minutes; exitValue would otherwise throw on
        // a process still running.
        assertTrue(p.waitFor(5, TimeUnit.MINUTES));
        return p.exitValue();
    }

    String enc(String pw) throws Exception
    {
        return OCAWebHost.enc(m_home, pw);
    }

    Connection connect() throws Exception
    {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        // Logs in as oca with DB_PW, the password the install is expected to keep.
        return DriverManager.getConnection("jdbc:oracle:thin:@" + DESCRIPTOR, "oca", DB_PW);
    }

    String query(String sql) throws Exception
    {
        // Returns the first column of the first row as a string; count(*) comes back as text, such
        // as 0. No row fails with the SQL as the message.
        try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            assertTrue(sql, rs.next());
            return rs.getString(1);
        }
    }

    /** An entry of the password store of the home, opened with the CA password. */
    String store(String user) throws Exception
    {
        // s_ORACLE_HOME is static and shared, so it points at the install home only for this read
        // and is restored in finally.
        String home = OCMConstants.s_ORACLE_HOME;
        OCMConstants.s_ORACLE_HOME = m_home.toString();
        try {
            return new OCMPasswordStore(CA_PW).getPassword(user);
        } finally {
            OCMConstants.s_ORACLE_HOME = home;
        }
    }

    Certificate[] chain(String wallet, String pw) throws Exception
    {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(m_home.resolve("oca/wallet/" + wallet + "/ewallet.p12").toFile())) {
            ks.load(in, pw.toCharArray());
        }
        // A key entry counts only if its key also opens with the wallet password.
        for (String a : Collections.list(ks.aliases()))
            if (ks.entryInstanceOf(a, KeyStore.PrivateKeyEntry.class) && ks.getKey(a, pw.toCharArray()) != null)
                return ks.getCertificateChain(a);
        throw new AssertionError("no key in the " + wallet + " wallet");
    }

    DirContext directory(String dn, String pw) throws Exception
    {
        // The same trust store settings given to the installer are set in this JVM before
        // connecting.
        System.setProperty("oca.ssl.trustStore", m_hosts.getProperty("oca.ssl.trustStore"));
        System.setProperty("oca.ssl.trustStorePassword", m_hosts.getProperty("oca.ssl.trustStorePassword"));
        Hashtable<String, String> env = new Hashtable<>();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.provider.url", "ldap://" + m_hosts.getProperty("oca.ldap.host") + ":"
                + m_hosts.getProperty("oca.ldap.port") + "/");
        // An SSL connection with a simple bind by DN and password; a wrong password makes the
        // InitialDirContext constructor throw.
        env.put("java.naming.security.protocol", "ssl");
        env.put("java.naming.ldap.factory.socket", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        env.put("java.naming.security.authentication", "simple");
        env.put("java.naming.security.principal", dn);
        env.put("java.naming.security.credentials", pw);
        return new InitialDirContext(env);
    }
}
