package oracle.security.oca.ra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.crypto.KeyPair;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Base64;
import java.util.Date;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.naming.NameAlreadyBoundException;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.ModificationItem;
import javax.security.auth.x500.X500Principal;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.ca.OCMCertificateServer;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMUtility;

import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.jce.netscape.NetscapeCertRequest;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The user pages' jobs on the running host, posting the fields the pages post: requests (manual,
 * server, SubCA, sign-on user, client-certificate user), status, lists, search and details,
 * download and import, revoke and renew; then what the database, directory and mail hold.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OCMUserJobsTest {

    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();

    static final String SAM = "CN=Sam Sso,O=Acme,C=US";
    static final String ANON = "/oca/anonServlet", AUTH = "/oca/authUserServlet";
    static final String[] MANUAL = { "FORM_NAME", "FUEnManAuthSub", "ACTION_TYPE", "MAN_AUTH_EN", "requestType", "enrollment",
        "requestSubType", "manualRequestType", "enrollAuthType", "MANUAL", "requestorName", "Al", "requestorPhone", "",
        "requestorComments", "", "validity", "365" };
    static java.security.KeyPair s_samKey;
    static X509Certificate s_samCert;

    /** Mail, sign-on users and publishing on; the agent and users in the directory; then a restart. */
    @BeforeClass
    public static void settings() throws Exception {
        java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        sql("update oca_parameter_config set opc_value='ON' where opc_name in ('ALERT-ENABLE','ENABLE-SSO-USERS','LDAP-PUBLISH-CERT')");
        DirContext dir = directory();
        add(dir, "o=Acme,c=US", "objectClass", "organization", "o", "Acme");
        add(dir, "cn=Sam Sso,o=Acme,c=US", "objectClass", "inetOrgPerson", "cn", "Sam Sso", "sn", "Sso", "mail", "sam@example.com");
        String agent = query("select opc_value from oca_parameter_config where opc_name='LDAP-AGENT'");
        add(dir, agent, "objectClass", "person", "cn", "oca1", "sn", "oca1", "userpassword", "");
        dir.modifyAttributes(agent, new ModificationItem[] { new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
            new BasicAttribute("userpassword", new OCAStore().get("ocm_ldap_admin"))) });
        dir.close();
        s_host.ocactl(OCAWebHost.ADMIN, "stop");
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service started"));
    }

    @Test
    public void t1_manualRequestsWithKeyGenerationAndPkcs10ArePendingAndMailed() throws Exception {
        OCAWebHost.Client c = s_host.client();
        String spkac = requestId(c.post(ANON, with(MANUAL, "certType", "client", "certUsage", "7", "requestorEmail", "alice@example.com",
            "requestorID", "CN=Alice Anon,O=Acme,C=US", "subjectKeyGenInfo", spkac(rsa()), "QUERY_FORM_NAME", "FUCertManAuth")));
        String pkcs10 = requestId(c.post(ANON, with(MANUAL, "certType", "client", "certUsage", "7", "requestorEmail", "bob@example.com",
            "requestorID", "CN=Bob Anon,O=Acme,C=US", "agent", "MSIE", "pkcs10Request", pkcs10("CN=Bob Anon,O=Acme,C=US"))));
        for (String[] r : new String[][] { { spkac, "alice@example.com" }, { pkcs10, "bob@example.com" } }) {
            assertEquals("PENDING", query("select ocr_status_code from ocm_certificate_request where ocr_id=" + r[0]));
            assertTrue("request-accepted mail to " + r[1], mail(r[1], "Request ID for reference is " + r[0]));
        }
    }

    @Test
    public void t2_serverAndSubCARequestsArePending() throws Exception {
        OCAWebHost.Client c = s_host.client();
        String server = requestId(c.post(ANON, with(MANUAL, "certType", "server", "certUsage", "5", "requestorEmail", "",
            "DEST_FORM_NAME", "FUSrvCert", "pkcs10Request", pkcs10("CN=www.acme.test,O=Acme,C=US"))));
        // the SubCA page's fields
        String subca = requestId(c.post(ANON, with(MANUAL, "certType", "server", "certUsage", "9", "PathLength", "0",
            "requestorEmail", "", "DEST_FORM_NAME", "FUSCACert", "pkcs10Request", pkcs10("CN=Sub CA,O=Acme,C=US"))));
        assertEquals("PENDING 5", query("select concat(ocr_status_code,' ',ocr_cert_usage) from ocm_certificate_request where ocr_id=" + server));
        assertEquals("PENDING 9", query("select concat(ocr_status_code,' ',ocr_cert_usage) from ocm_certificate_request where ocr_id=" + subca));
    }

    @Test
    public void t3_statusListSearchAndCertificateDetails() throws Exception {
        OCAWebHost.Client c = s_host.client();
        String id = query("select max(ocr_id) from ocm_certificate_request where ocr_subject like '%Alice Anon%'");
        String status = c.post(ANON, "FORM_NAME", "FUCertManAuthFSearch", "requestType", "retrieval", "requestSubType",
            "getCertificateRequest", "SEARCH_FOR", "CERT_REQUEST", "certificateRequestID", id).text();
        assertTrue(status, status.contains("CN=Alice Anon,O=Acme,C=US") && status.contains("Pending"));
        String search = c.post(ANON, "FORM_NAME", "FUCertManAuthFSearch", "requestType", "retrieval", "requestSubType",
            "getCertificateRequest", "SEARCH_FOR", "CERT_REQUEST", "certificateRequestDN", "O=Acme").text();
        assertTrue(search, search.contains("CN=Alice Anon") && search.contains("CN=Sub CA"));
        String list = c.post(ANON, "FORM_NAME", "FUCertManAuthFSearch", "requestType", "retrieval", "requestSubType",
            "getCertificates", "SEARCH_FOR", "CERT", "fromSerialNo", "1", "toSerialNo", "100").text();
        assertTrue(list, list.contains(OCAWebHost.CA_DN) && list.contains("CN=localhost"));
        String detail = c.post(ANON, "FORM_NAME", "FUTableAction", "DEST_FORM_NAME", "FUCertManAuth", "ACTION_TYPE", "VIEW_DETAILS",
            "requestType", "retrieval", "requestSubType", "getCertificate", "serialNo", "1").text();
        assertTrue(detail, detail.contains("Certificate Serial Number 1") && detail.contains("-----BEGIN CERTIFICATE-----"));
    }

    @Test
    public void t4_signOnUserIsIssuedAtOncePublishedAndDownloads() throws Exception {
        OCAWebHost.Client c = signOn();
        s_samKey = rsa();
        String page = c.post(AUTH, "FORM_NAME", "FUEnSSOSSLSub", "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "SSO_AUTH_EN",
            "certType", "client", "requestType", "enrollment", "requestSubType", "selfRequestType", "enrollAuthType", "SSO",
            "requestorID", SAM, "subjectKeyGenInfo", spkac(s_samKey), "certUsage", "7", "validity", "180", "requestorName", "sso",
            "requestorEmail", "sso", "requestorPhone", "sso", "requestorComments", "sso", "challengeString", "", "direct", "yes").text();
        Matcher m = Pattern.compile("Serial Number : (\\d+)").matcher(plain(page));
        assertTrue(page, m.find());
        String serial = m.group(1);
        assertEquals("VALID U", query("select concat(oc_status_code,' ',oc_ldap_upload_status) from ocm_certificate where oc_serial_no=" + serial));

        // the detail page's download and import forms
        String detail = c.post(AUTH, "FORM_NAME", "FUTableAction", "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "VIEW_DETAILS",
            "requestType", "retrieval", "requestSubType", "getCertificate", "serialNo", serial).text();
        OCAWebHost.Response down = c.post(AUTH, "requestType", "downloadCert", "Cert", field(detail, "Cert"));
        assertEquals("attachment; filename=OCABase64.cert", down.m_disposition);
        s_samCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(down.m_body));
        assertEquals(new X500Principal(SAM), s_samCert.getSubjectX500Principal());
        assertEquals(s_samKey.getPublic(), s_samCert.getPublicKey());
        OCAWebHost.Response imp = c.post(AUTH, "FORM_NAME", "FUCertSSOAuth", "requestType", "importCert", "PKCS7", field(detail, "PKCS7"));
        assertTrue(imp.m_type, imp.m_type.startsWith("application/x-x509-user-cert"));
        String p7 = imp.text().replaceAll("(?s).*-----BEGIN CERTIFICATE-----(.*)-----END CERTIFICATE-----.*", "$1");
        assertTrue(CertificateFactory.getInstance("X.509").generateCertificates(
            new ByteArrayInputStream(Base64.getMimeDecoder().decode(p7))).contains(s_samCert));
        assertTrue(published(s_samCert));
    }

    @Test
    public void t5_clientCertificateUserRequestsOnTheMutualAuthPort() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("sam", s_samKey.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[] { s_samCert });
        OCAWebHost.Client c = s_host.client(ks, "pw");
        OCAWebHost.Response init = c.get("/oca/ssl/sslInitServlet?FORM_NAME=FUCertSSLAuth");
        assertTrue(init.toString(), init.m_location.contains("/oca/authUserServlet"));
        String page = c.post(AUTH, "FORM_NAME", "FUEnSSOSSLSub", "DEST_FORM_NAME", "FUCertSSLAuth", "ACTION_TYPE", "SSL_AUTH_EN",
            "certType", "client", "requestType", "enrollment", "requestSubType", "selfRequestType", "enrollAuthType", "SSL",
            "requestorID", SAM, "subjectKeyGenInfo", spkac(rsa()), "certUsage", "4", "validity", "180", "requestorName", "sso",
            "requestorEmail", "sso", "requestorPhone", "sso", "requestorComments", "sso", "challengeString", "", "direct", "").text();
        assertTrue(page, page.contains("Your certificate is issued"));
        assertEquals("1", query("select count(*) from ocm_certificate where oc_user_auth_type='SSL' and oc_status_code='VALID'"));
    }

    @Test
    public void t6_revokeAndRenewOfOnesOwnCertificate() throws Exception {
        OCAWebHost.Client c = signOn();
        // a certificate in its renewal window (the policy's 30 days before its end)
        X509 soon = issue(SAM, -300, 20);
        String page = c.post(AUTH, "FORM_NAME", "FUTableAction", "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "RENEW",
            "requestType", "renewal", "requestSubType", "selfRequestType", "certificateStatus", "1", "validity", "365",
            "serialNo", soon.getSerialNo().toString()).text();
        Matcher m = Pattern.compile("renewed certificate is &quot;(\\d+)&quot;").matcher(page);
        assertTrue(page, m.find());
        assertEquals(SAM + " 1", query("select concat(oc_subject,' ',count(*)) from ocm_certificate where oc_serial_no=" + m.group(1)
            + " and oc_status_code='VALID' and oc_expiration_date > now() + interval 300 day"));

        String serial = s_samCert.getSerialNumber().toString();
        page = c.post(AUTH, "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "REVOKE", "FORM_NAME", "FUTableAction",
            "requestSubType", "selfRequestType", "requestType", "revocation", "certificateStatus", "1", "serialNo", serial, "CRLReason", "1").text();
        assertTrue(page, page.contains("Certificate is revoked successfully"));
        assertEquals("REVOKED R", query("select concat(oc_status_code,' ',oc_ldap_upload_status) from ocm_certificate where oc_serial_no=" + serial));
        assertFalse(published(s_samCert));
    }

    @Test
    public void t7_revokeAndRenewRefusedForAnotherUsersAndAnExpiredCertificate() throws Exception {
        OCAWebHost.Client c = signOn();
        String other = query("select oc_serial_no from ocm_certificate where oc_subject like '%CN=localhost%'");
        String expired = issue(SAM, -400, -20).getSerialNo().toString();
        String count = query("select count(*) from ocm_certificate");
        String[][] refusals = { { other, "not matched", "not matched" }, { expired, "Certificate is expired. Cannot revoke.", "OCARenewalRequestPlugin" } };
        for (String[] r : refusals) {
            String revoke = c.post(AUTH, "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "REVOKE", "FORM_NAME", "FUTableAction",
                "requestSubType", "selfRequestType", "requestType", "revocation", "certificateStatus", "1", "serialNo", r[0],
                "CRLReason", "1").text();
            String renew = c.post(AUTH, "FORM_NAME", "FUTableAction", "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "RENEW",
                "requestType", "renewal", "requestSubType", "selfRequestType", "certificateStatus", "1", "validity", "365",
                "serialNo", r[0]).text();
            assertTrue(plain(revoke), plain(revoke).contains(r[1]));
            assertTrue(plain(renew), plain(renew).contains(r[2]));
            assertEquals("VALID", query("select oc_status_code from ocm_certificate where oc_serial_no=" + r[0]));
        }
        assertEquals(count, query("select count(*) from ocm_certificate"));
    }

    static String plain(String page) {
        return page.replaceAll("(?s)<SCRIPT.*", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }

    // ---------------------------------------------------------------------------------------------

    /** A client signed on (the sign-on stand-in's cookie) as SAM, its session started. */
    static OCAWebHost.Client signOn() throws Exception {
        OCAWebHost.Client c = s_host.client();
        c.m_cookies.put("OSSO_USER_DN", URLEncoder.encode(SAM, "UTF-8").replace("+", "%20"));
        assertEquals(302, c.get("/oca/ssoInitServlet?direct=yes").m_status);
        return c;
    }

    static String[] with(String[] base, String... more) {
        String[] all = java.util.Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return all;
    }

    static String requestId(OCAWebHost.Response r) {
        Matcher m = Pattern.compile("request ID is &quot;(\\d+)&quot;").matcher(r.text());
        assertTrue(r.toString(), m.find());
        return m.group(1);
    }

    static String field(String page, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        return m.group(1).replace("&#10;", "\n").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    static java.security.KeyPair rsa() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    /** The browser's key-generation value (SPKAC), base64. */
    static String spkac(java.security.KeyPair keys) throws Exception {
        NetscapeCertRequest r = new NetscapeCertRequest("", new AlgorithmIdentifier(PKCSObjectIdentifiers.md5WithRSAEncryption),
                                                        keys.getPublic());
        r.sign(keys.getPrivate());
        return Base64.getEncoder().encodeToString(r.toASN1Primitive().getEncoded());
    }

    static String pkcs10(String dn) throws Exception {
        java.security.KeyPair keys = rsa();
        byte[] der = new JcaPKCS10CertificationRequestBuilder(new X500Principal(dn), keys.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        return "-----BEGIN NEW CERTIFICATE REQUEST-----\n" + Base64.getMimeEncoder().encodeToString(der)
               + "\n-----END NEW CERTIFICATE REQUEST-----\n";
    }

    /** A certificate for dn valid from start to end days from now, as the administrator approves one with dates. */
    static X509 issue(String dn, int start, int end) throws Exception {
        OCMCertificateServer server = new OCAStore().server();
        KeyPair keys = KeyPair.generateRSAKeyPair(1024);
        OCMCertReqDBEntry req = new OCMCertReqDBEntry(OCMUtility.getX500Name(dn), keys.getPublic());
        req.setAuthType("SSO");
        req.setCertType("client");
        req.setCertUsage("7");
        String id = server.submitRequest(req);
        server.setStatusCode(id, 1, true);
        X509ExtensionSet ext = new X509ExtensionSet();
        ext.addExtension(OCMUtility.getKeyUsageExt("client", "7"));
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        return server.issueCertificate(id, ext, end - start, null, new Date(now + start * day), new Date(now + end * day));
    }

    /** The home's password store and, once, the CA's certificate server in this JVM (as ocactl opens them). */
    static class OCAStore {
        static OCMCertificateServer s_server;

        OCAStore() {
            OCMConstants.s_ORACLE_HOME = s_host.m_home.toString();
            System.setProperty("ORACLE_HOME", s_host.m_home.toString());
        }

        String get(String user) throws Exception {
            return new OCMPasswordStore(OCAWebHost.ADMIN).getPassword(user);
        }

        OCMCertificateServer server() throws Exception {
            if (s_server == null) {
                new OCADBUtil().setDbPool(get("oca"));
                OCMContext.adminSetup(OCAWebHost.ADMIN, 1, true);
                s_server = new OCMCertificateServer(null);
                new OCMCAService(s_server, true);
            }
            return s_server;
        }
    }

    static Connection connect() throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        return DriverManager.getConnection("jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT="
            + System.getenv().getOrDefault("OCA_DB_PORT", "3307") + "))(CONNECT_DATA=(SID=" + OCAWebHost.DB + ")))", "oca",
            System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca"));
    }

    static String query(String sql) throws Exception {
        try (Connection con = connect(); Statement st = con.createStatement(); ResultSet rs = st.executeQuery(sql)) {
            assertTrue(sql, rs.next());
            return rs.getString(1);
        }
    }

    static void sql(String sql) throws Exception {
        try (Connection con = connect(); Statement st = con.createStatement()) {
            st.executeUpdate(sql);
        }
    }

    /** Whether a mail to the address holding the text reached the mail stand-in. */
    static boolean mail(String to, String text) throws Exception {
        File[] files = new File(s_host.m_hosts.getProperty("oca.smtp.dir")).listFiles();
        for (File f : files == null ? new File[0] : files) {
            String m = Files.readString(f.toPath());
            if (m.contains("for " + to + ";") && m.contains(text))
                return true;
        }
        return false;
    }

    static DirContext directory() throws Exception {
        System.setProperty("oca.ssl.trustStore", s_host.m_hosts.getProperty("oca.ssl.trustStore"));
        System.setProperty("oca.ssl.trustStorePassword", s_host.m_hosts.getProperty("oca.ssl.trustStorePassword"));
        Hashtable<String, String> env = new Hashtable<>();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.provider.url", "ldap://localhost:" + s_host.m_hosts.getProperty("oca.ldap.port") + "/");
        env.put("java.naming.security.protocol", "ssl");
        env.put("java.naming.ldap.factory.socket", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        env.put("java.naming.security.principal", s_host.m_hosts.getProperty("oca.ldap.adminDN"));
        env.put("java.naming.security.credentials", s_host.m_hosts.getProperty("oca.ldap.adminPassword"));
        env.put("java.naming.ldap.attributes.binary", "userCertificate");
        return new InitialDirContext(env);
    }

    static void add(DirContext dir, String dn, String... attrs) throws Exception {
        BasicAttributes a = new BasicAttributes(true);
        for (int i = 0; i < attrs.length; i += 2)
            a.put(attrs[i], attrs[i + 1]);
        try {
            dir.createSubcontext(dn, a);
        } catch (NameAlreadyBoundException e) {
        }
    }

    /** Whether SAM's directory entry holds the certificate as a userCertificate. */
    static boolean published(X509Certificate cert) throws Exception {
        DirContext dir = directory();
        try {
            Attribute a = dir.getAttributes("cn=Sam Sso,o=Acme,c=US", new String[] { "userCertificate" }).get("userCertificate");
            for (int i = 0; a != null && i < a.size(); i++)
                if (java.util.Arrays.equals((byte[]) a.get(i), cert.getEncoded()))
                    return true;
            return false;
        } finally {
            dir.close();
        }
    }
}
