/*
 * Drives the CA admin tool end to end in one JVM. A class-level setup builds a fresh home, copies
 * the template files into it and replays the installer's steps against the test database. The
 * tests t01 to t11 then run in name order. Each one calls the tool's command entry through ocactl,
 * with its prompt answers piped into standard input, and checks the resulting settings, wallets,
 * password store entries and certificate status. The tests depend on each other's state: t03
 * changes the SSL wallet password that t05, t09 and t11 use, t06 makes the S/MIME wallet that t10
 * reuses, and t10 revokes the CA before t11 imports a SubCA as the new signing CA.
 */
package oracle.security.oca.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PublicKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Properties;
import java.util.Vector;
import java.util.stream.Stream;

import oracle.security.oca.ca.OCMCertificateServer;
import oracle.security.oca.ldap.OCALDAPConnectionPool;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCATestDB;
import oracle.security.oca.util.OCMPKCS12Util;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLLdap;
import oracle.security.oca.xml.OCMXMLUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The admin tool on a fresh home against the database of .ci/mariadb: the installer's steps, then
 * each command through main with its answers piped in. The CA is revoked last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OCMAdminToolTest {

    /**
     * Admin password that every ocactl call gives as its first answer; it also opens the password
     * store in the checks.
     */
    static final String ADMIN = "Admin1pw";
    /**
     * Initial SSL wallet password; t03 replaces it with NewSsl2pw, so later tests open the wallet
     * with that instead.
     */
    static final String SSL = "Sslwallet1";
    /**
     * Home directory as the tool itself resolves it; set once in install, and every helper
     * resolves files against it.
     */
    static String s_home;

    /**
     * A scratch home under target is used only when ORACLE_HOME is not already given, and that
     * home is wiped first so each run starts empty.
     */
    @BeforeClass
    public static void install() throws Exception {
        if (System.getProperty("ORACLE_HOME") == null) {
            Path home = Paths.get("target/oca-admin-home").toAbsolutePath();
            if (Files.exists(home)) {
                try (Stream<Path> s = Files.walk(home)) {
                    // Reverse order visits children before their parents, since File.delete
                    // removes a directory only once it is empty.
                    s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
            System.setProperty("ORACLE_HOME", home.toString());
        }
        OCATestDB.pool();
        // Read back through the utility rather than taken from the local path, so a preset
        // ORACLE_HOME is honoured as well.
        s_home = OCMUtility.getOracleHome();
        Path from = Paths.get("004_oca/home");
        try (Stream<Path> s = Files.walk(from)) {
            // Casting the stream's iterator method to Iterable lets a plain for loop walk it, so
            // the Files calls inside may throw checked exceptions.
            for (Path p : (Iterable<Path>) s::iterator) {
                // Relativizing against the template root and resolving under the home puts each
                // copy at the same relative place.
                Path to = Paths.get(s_home).resolve(from.relativize(p).toString());
                // Files.walk yields a directory before its contents, so targets exist before files
                // land in them; oca.conf is not copied and is left for updateConfigFile to write.
                if (Files.isDirectory(p))
                    Files.createDirectories(to);
                else if (!to.endsWith("oca.conf"))
                    Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        new File(s_home, "oca/logs").mkdirs();
        // A password store left by an earlier run is removed so createPasswordStore begins with a
        // new one.
        new File(s_home, "oca/pwdstore/ocmpassword.p12").delete();

        // what OCMInstaller hands over
        OCMDNInfo info = new OCMDNInfo();
        // The database password and port come from OCA_DB_PASSWORD and OCA_DB_PORT, falling back
        // to oca and 3307; the same port default is reused in t02.
        String[][] values = { { "OCMADMIN_PASSWD", ADMIN }, { "OCAAMsgDBPasswd", System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca") },
            { "ocakey", "k3yOfOca" }, { "OCAAMsgCASSLPasswd", SSL }, { "OCAAMsgLDAPSSLPasswd", "Ldapwallet1" },
            { "ADMIN_HOST", "localhost" }, { "ADMIN_PORT", System.getenv().getOrDefault("OCA_DB_PORT", "3307") },
            { "OCAAMsgDN", "CN=Admin Test CA,O=Acme,C=US" }, { "OCAAMsgCAKey", "2048" }, { "CA_VALIDITY", "20" },
            { "OCAUITextPathLength", "3" }, { "OCAAMsgCASSLDN", "O=Acme,C=US,CN=localhost" }, { "OCAAMsgSSLKey", "2048" },
            { "SSL_VALIDITY", "10" }, { "OCAAMsgLDAPSSLDN", "cn=oca1,cn=OCA,cn=PKI,cn=Products,cn=OracleContext" },
            { "-host", "localhost" }, { "-port", "6636" }, { "-ldapflag", "OFF" }, { "SSL-PORT", "4400" },
            { "SSL-SERVER-PORT", "4401" }, { "LDAP-AGENT", "cn=oca1,cn=OCA,cn=PKI,cn=Products,cn=OracleContext" },
            { "CRL-LDAP-LOC", "cn=oca1,cn=CRLValidation,cn=Validation,cn=PKI,cn=Products,cn=OracleContext" } };
        for (String[] v : values)
            info.addStringValue(v[0], v[1]);
        // Set before the tool is built, so its steps see the test database descriptor.
        System.setProperty("DB_CONNECT_STRING", OCATestDB.descriptor());
        OCMAdminTool tool = new OCMAdminTool(info);
        // Steps in installer order: the password store, the config file, the ports, two wallets by
        // type number, then the directory settings from the same info.
        tool.createPasswordStore();
        tool.updateConfigFile(true);
        tool.updatePortInformation();
        tool.generateWallet(1);
        tool.generateWallet(4);
        tool.updateLdapInfo(info);
    }

    /** The context and the directory pool keep this home's store and settings: later tests start afresh. */
    @AfterClass
    public static void forgetDirectorySettings() throws Exception {
        // The env field is private, so reflection with setAccessible reaches it; the null target
        // works because the field is static.
        OCMContext.setPasswordStore(null);
        OCALDAPConnectionPool.processShutDown();
        java.lang.reflect.Field env = OCALDAPConnectionPool.class.getDeclaredField("env");
        env.setAccessible(true);
        env.set(null, null);
    }

    /** Runs ocactl with the given answers on standard input; returns what it printed. */
    static String ocactl(String answers, String... args) throws Exception {
        // The original streams are kept so the finally block restores them even when the command
        // throws, which t09 and t10 expect it to do.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(answers.getBytes()));
        // Autoflush on the capturing stream leaves nothing buffered when the bytes are read back.
        System.setOut(new PrintStream(printed, true));
        try {
            OCMAdminTool.command(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
            // Echoes the captured output to the real console, so test logs still show what the
            // tool printed.
            System.out.print(printed);
        }
        return printed.toString();
    }

    static String setting(String key) throws Exception {
        // Creates and initializes a new utility on every call, then reads one admin configuration
        // key.
        OCMXMLUtility xml = new OCMXMLUtility();
        xml.initializeUtility();
        return xml.getAdminConfigInformation(key);
    }

    static KeyStore wallet(String file, String pw) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // KeyStore.load throws on a wrong password, so a successful open also confirms the
        // password.
        try (InputStream in = new FileInputStream(new File(s_home, file))) {
            ks.load(in, pw.toCharArray());
        }
        return ks;
    }

    static Certificate[] chain(KeyStore ks) throws Exception {
        // Returns the chain of the first alias holding a private key; if there is none it returns
        // null.
        for (String a : Collections.list(ks.aliases()))
            if (ks.entryInstanceOf(a, KeyStore.PrivateKeyEntry.class))
                return ks.getCertificateChain(a);
        return null;
    }

    static X509 ca() throws Exception {
        // The CA is the first certificate of the PKCS7 stored as CA_DER; after t11 imports the
        // SubCA, this returns the SubCA.
        return (X509) new PKCS7(new OCADBUtil().getConfigData("CA_DER")).getCertificates().elementAt(0);
    }

    static int status(X509 cert) throws Exception {
        // A server given the current CA looks the serial number up in the repository; the tests
        // expect code 1 for a live certificate and 3 after revocation.
        OCMCertificateServer server = new OCMCertificateServer(null);
        server.setCACert(ca());
        return server.getOCMCertEntry(cert.getSerialNo()).getStatus().getStatusCode();
    }

    @Test
    public void t01_installerWritesConfigSettingsAndAnSslWalletIssuedByTheCA() throws Exception {
        assertTrue(Files.readAllLines(Paths.get(s_home, "oca/conf/oca.conf")).get(0).contains("DESCRIPTION"));
        assertEquals("4401", setting("SSL-SERVER-PORT"));
        assertEquals("cn=oca1,cn=CRLValidation,cn=Validation,cn=PKI,cn=Products,cn=OracleContext", setting("CRL-LDAP-LOC"));
        assertEquals("OFF", setting("LDAP-PUBLISH-CERT"));
        Certificate[] chain = chain(wallet("oca/wallet/ssl/ewallet.p12", SSL));
        // Two entries: the SSL certificate first, then the CA. The CA must match CA_DER byte for
        // byte, and its public key must verify the first entry's signature.
        assertEquals(2, chain.length);
        assertArrayEquals(ca().getEncoded(), chain[1].getEncoded());
        chain[0].verify(chain[1].getPublicKey());
        // The subject keeps the attribute order given at install, O then C then CN.
        assertEquals("O=Acme,C=US,CN=localhost", ((X509Certificate) chain[0]).getSubjectX500Principal().getName());
        assertEquals(1, status(ca()));
    }

    @Test
    public void t02_setSettingsThroughTheParser() throws Exception {
        ocactl(ADMIN + "\n", "set", "-type", "trace", "-mode", "oca", "-state", "on");
        assertEquals("ON", setting("OCM-TRACE"));
        ocactl(ADMIN + "\n", "set", "-type", "ldap", "-host", "ldap.example", "-ldapflag", "ON");
        assertEquals("ldap.example", setting("LDAP-HOST"));
        assertEquals("ON", setting("LDAP-PUBLISH-CERT"));
        // the directory commands take host and port from oca.conf: each keeps the one not given
        ocactl(ADMIN + "\n", "set", "-type", "ldap", "-port", "16389", "-ldapflag", "ON");
        OCMXMLLdap ldap = OCMContext.getXMLUtility().getXMLLdap();
        // fetchInfo rereads the directory settings before the getters are checked.
        ldap.fetchInfo();
        assertEquals("ldap.example", ldap.getHostName());
        assertEquals(16389, ldap.getPortNum());
        String port = System.getenv().getOrDefault("OCA_DB_PORT", "3307");
        ocactl(ADMIN + "\n", "set", "-type", "db", "-host", "localhost", "-port", port);
        assertEquals(port, setting("DB-PORT"));
        assertTrue(Files.readAllLines(Paths.get(s_home, "oca/conf/oca.conf")).get(0).contains("(PORT=" + port + ")"));
    }

    @Test
    public void t03_setpasswdReencryptsTheSslWallet() throws Exception {
        // Answers: the admin password, the current wallet password, then the new password twice.
        String printed = ocactl(ADMIN + "\n" + SSL + "\nNezDht8jt\nVpmKnd2sa\n", "setpasswd", "-type", "CASSL");
        assertTrue(printed, printed.contains("Password changed."));
        assertEquals(2, chain(wallet("oca/wallet/ssl/ewallet.p12", "NewSsl2pw")).length);
        // The store entry cassl must follow the wallet's new password.
        assertEquals("NewSsl2pw", new OCMPasswordStore(ADMIN).getPassword("cassl"));
    }

    @Test
    public void t04_convertwalletWritesTheAutoLoginWallet() throws Exception {
        // An sso wallet opens with an empty password, and its key must come out with an empty char
        // array too.
        ocactl(ADMIN + "\n", "convertwallet", "-format", "sso");
        KeyStore sso = wallet("oca/wallet/ssl/cwallet.sso", "");
        assertEquals(2, chain(sso).length);
        assertTrue(sso.getKey(Collections.list(sso.aliases()).get(0), new char[0]) instanceof java.security.PrivateKey);
    }

    @Test
    public void t05_renewcertGivesTheSslWalletALaterEndDate() throws Exception {
        X509Certificate old = (X509Certificate) chain(wallet("oca/wallet/ssl/ewallet.p12", "NewSsl2pw"))[0];
        // The answer 40 goes to the renewal prompt; the assertions check only for a later end date
        // and an unchanged subject.
        ocactl(ADMIN + "\n40\n", "renewcert", "-type", "CASSL");
        X509Certificate renewed = (X509Certificate) chain(wallet("oca/wallet/ssl/ewallet.p12", "NewSsl2pw"))[0];
        assertTrue(renewed.getNotAfter().after(old.getNotAfter()));
        assertEquals(old.getSubjectX500Principal(), renewed.getSubjectX500Principal());
    }

    @Test
    public void t06_generatewalletCasmimeStoresTheSigningWallet() throws Exception {
        new OCADBUtil().deleteConfigData("CA_SMIME_WALLET"); // one of an earlier run would be asked about
        // Answers: the admin password, the subject DN, two empty lines, then the wallet password.
        ocactl(ADMIN + "\nCN=OCA Mail,O=Acme,C=US\n\n\nSmime1pw\n", "generatewallet", "-type", "casmime");
        // The wallet is read back from the repository row CA_SMIME_WALLET and unlocked with the
        // same password given twice.
        Object[] ck = OCMUtility.getCertificateAndKey(new OCADBUtil().getConfigData("CA_SMIME_WALLET"), "Smime1pw", "Smime1pw");
        assertEquals("CN=OCA Mail,O=Acme,C=US", ((X509) ck[0]).getSubject().toString());
        assertEquals("Smime1pw", new OCMPasswordStore(ADMIN).getPassword("casmime"));
        // the wallet lives in the repository only: asked before it is replaced
        String printed = ocactl(ADMIN + "\nn\n", "generatewallet", "-type", "casmime");
        assertTrue(printed, printed.contains("Existing wallet not overwritten."));
    }

    @Test
    public void t07_clearEmptiesATraceFile() throws Exception {
        Path trc = Paths.get(s_home, "oca/logs/oca.trc");
        // Content is written first, so a size of zero shows that the command truncated the file.
        Files.write(trc, "old trace\n".getBytes());
        ocactl(ADMIN + "\n", "clear", "-type", "trace", "-mode", "oca");
        assertEquals(0, Files.size(trc));
    }

    @Test
    public void t08_linkssoUnlinkssoChangesecurityAndUpdateconnection() throws Exception {
        File reg = new File(s_home, "Apache/Apache/conf/osso/oca/osso.conf");
        // linksso adds cert_popup_url to the properties of osso.conf; unlinksso removes it, so it
        // then reads as null.
        ocactl(ADMIN + "\n", "linksso");
        assertEquals("/oca/ssoPopServlet", props(reg).getProperty("cert_popup_url"));
        ocactl(ADMIN + "\n", "unlinksso");
        assertNull(props(reg).getProperty("cert_popup_url"));

        // The new server authentication port must reach both the config setting and the end of
        // mod_osso_url in osso.conf.
        ocactl(ADMIN + "\n", "changesecurity", "-server_auth_port", "4455");
        assertEquals("4455", setting("SSL-SERVER-PORT"));
        assertTrue(props(reg).getProperty("mod_osso_url").endsWith(":4455"));

        // updateconnection takes the database and directory connect strings from these properties
        // and writes them as the first two lines of oca.conf.
        System.setProperty("repository.db.connect", OCATestDB.descriptor());
        System.setProperty("repository.oid.connect", "localhost:16636");
        ocactl(ADMIN + "\n", "updateconnection");
        assertEquals(OCATestDB.descriptor(), Files.readAllLines(Paths.get(s_home, "oca/conf/oca.conf")).get(0));
        assertEquals("localhost:16636", Files.readAllLines(Paths.get(s_home, "oca/conf/oca.conf")).get(1));
    }

    @Test
    public void t09_refusedCases() throws Exception {
        OCMDNInfo info = new OCMDNInfo();
        info.addStringValue("OCMADMIN_PASSWD", ADMIN);
        // A tool built with only the admin password is enough to call renew directly.
        OCMAdminTool tool = new OCMAdminTool(info);
        // the CA (20 days) is inside its window, the LDAP wallet does not exist
        try {
            tool.renew(5);
            fail();
        } catch (Exception e) {
            assertEquals("Wallet not found to renew.", e.getMessage());
        }
        try {
            // The first case answers with the original SSL password, which t03 replaced, and
            // expects Invalid password. The second answers with the current one, so the refusal
            // there comes from the new password's content.
            ocactl(ADMIN + "\n" + SSL + "\nshort\nshort\n", "setpasswd", "-type", "CASSL");
            fail();
        } catch (Exception e) {
            assertEquals("Invalid password.", e.getMessage());
        }
        try {
            ocactl(ADMIN + "\nNewSsl2pw\nonlyletters\nonlyletters\n", "setpasswd", "-type", "CASSL");
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Password should have minimum of 8"));
        }
    }

    @Test
    public void t10_revokecertOfTheWebAdministratorThenOfTheCA() throws Exception {
        // a web administrator: the S/MIME certificate serves as one
        X509 admin = (X509) OCMUtility.getCertificateAndKey(new OCADBUtil().getConfigData("CA_SMIME_WALLET"), "Smime1pw", "Smime1pw")[0];
        OCMPasswordStore store = new OCMPasswordStore(ADMIN);
        // The certificate is registered both in the password store and as a realm user with the
        // web admin role before revokecert is run.
        store.addWebAdminCert(admin);
        OCMJaznUtil.createUser(OCMJaznUtil.OCA_REALM_NAME, OCMJaznUtil.getHash(admin), OCMJaznUtil.ROLE_WEBADMIN_INC);
        String printed = ocactl(ADMIN + "\n", "revokecert", "-type", "webadmin", "-reason", "superseded");
        assertTrue(printed, printed.contains("OCA Web Administrator certificate revoked."));
        // Afterwards no web administrator remains in the store, and the repository status is 3.
        assertFalse(new OCMPasswordStore(ADMIN).isWebAdminExisting());
        assertEquals(3, status(admin));

        // Revoking the CA takes no reason argument; a second attempt only prints a message, since
        // an exception would fail the test in ocactl.
        ocactl(ADMIN + "\n", "revokecert", "-type", "ca");
        assertEquals(3, status(ca()));
        printed = ocactl(ADMIN + "\n", "revokecert", "-type", "ca");
        assertTrue(printed, printed.contains("already revoked"));

        // each ocactl is a process of its own: stop and status go on to the (here absent) service,
        // start is refused
        java.lang.reflect.Field setUp = OCMAdminTool.class.getDeclaredField("s_setUp");
        // s_setUp is private and static, so reflection resets it before each command.
        setUp.setAccessible(true);
        for (String command : new String[] { "stop", "status", "start" }) {
            setUp.set(null, false);
            try {
                ocactl(ADMIN + "\n", command);
                fail(command);
            } catch (Exception e) {
                // start is refused with the CA message, while stop and status report that no
                // server is up.
                assertEquals(command, command.equals("start") ? "Error:CA signing certificate is invalid."
                             : "Web server down. Cannot process this command.", e.getMessage().trim());
            }
        }
    }

    @Test
    public void t11_importwalletSubcaBecomesTheSigningCA() throws Exception {
        // a SubCA wallet issued by another CA, made with the toolkit in a scratch directory
        KeyPair rootKeys = KeyPair.generateRSAKeyPair(2048);
        KeyPair subKeys = KeyPair.generateRSAKeyPair(2048);
        X509 root = cert("CN=Other Root,O=Other,C=US", "CN=Other Root,O=Other,C=US", rootKeys.getPublic(), rootKeys.getPrivate());
        X509 sub = cert("CN=Admin SubCA,O=Acme,C=US", "CN=Other Root,O=Other,C=US", subKeys.getPublic(), rootKeys.getPrivate());
        Vector<X509> certs = new Vector<>(Arrays.asList(sub, root));
        // Written under oca/tmp of the home, created if missing; its path is then typed in as an
        // answer.
        File p12 = new File(s_home, "oca/tmp/subca.p12");
        p12.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(p12)) {
            new OCMPKCS12Util("Subca1pw", "Subca1pw").createPKCS12(subKeys.getPrivate(), certs).output(out);
        }
        // Answers: the admin password, the wallet file path, then its password.
        String printed = ocactl(ADMIN + "\n" + p12 + "\nSubca1pw\n", "importwallet", "-type", "subca");
        assertTrue(printed, printed.contains("certificate imported successfully."));
        // CA_DER now holds the SubCA, and the SubCA's repository status is 1, as the CA's was in
        // t01.
        assertArrayEquals(sub.getEncoded(), ca().getEncoded());
        assertEquals(1, status(sub));
        // a certificate issued afterwards chains to it
        ocactl(ADMIN + "\ny\n\n\n\n", "generatewallet", "-type", "CASSL");
        Certificate[] chain = chain(wallet("oca/wallet/ssl/ewallet.p12", "NewSsl2pw"));
        assertArrayEquals(sub.getEncoded(), chain[1].getEncoded());
        chain[0].verify(chain[1].getPublicKey());
    }

    static X509 cert(String subject, String issuer, PublicKey pub, PrivateKey signer) throws Exception {
        // Used for both the root and the SubCA. Serial numbers from nanoTime differ between the
        // two calls, the same basic constraints extension goes on each, and sign uses the issuer
        // private key set here.
        X509 c = new X509();
        c.setHolder(OCMUtility.getX500Name(subject));
        c.setIssuer(OCMUtility.getX500Name(issuer));
        c.setPublicKey(pub);
        c.setIssuerPrivateKey(signer);
        c.setSerialNo(BigInteger.valueOf(System.nanoTime()));
        c.setValidity(365);
        X509ExtensionSet ext = new X509ExtensionSet();
        ext.addExtension(OCMUtility.getBasicConstrainstsExt(BigInteger.ONE));
        c.setExtensions(ext);
        c.sign();
        return c;
    }

    static Properties props(File f) throws Exception {
        // Loads a file as Java properties so single keys can be checked; a key that is absent
        // reads as null.
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(in);
        }
        return p;
    }

}
