/*
 * Drives the user pages of the running host through a browser client, using the pages' forms and
 * script, and then checks the database tables, the directory entry and the mail files for what
 * each step left behind. The tests run in name order and build on each other's data. The searches
 * in t3 find the requests filed in t1 and t2. t4 stores the sign-on user's key and certificate in
 * static fields; t5 presents them as a client certificate, and t6 revokes that same certificate.
 * Certificates with chosen dates are issued directly through a certificate server that is opened
 * once per JVM and shared by the helpers.
 */
package oracle.security.oca.ra;

import static oracle.security.oca.OCAWebAdmin.keygen;
import static oracle.security.oca.OCAWebAdmin.keys;
import static oracle.security.oca.OCAWebAdmin.manual;
import static oracle.security.oca.OCAWebAdmin.requestId;
import static oracle.security.oca.OCAWebHost.answer;
import static oracle.security.oca.OCAWebHost.click;
import static oracle.security.oca.OCAWebHost.fill;
import static oracle.security.oca.OCAWebHost.select;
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
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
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
import oracle.security.oca.ca.OCMManRevokeService;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMUtility;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.htmlunit.Page;
import org.htmlunit.html.HtmlPage;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The user pages' jobs on the running host, in a browser through the pages' own forms and script:
 * requests (manual with generated key or PKCS#10, server, SubCA, sign-on user, client-certificate
 * user), status, lists, search and details, download and import, revoke and renew; then what the
 * database, directory and mail hold.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OCMUserJobsTest {

    /**
     * A single host serves every test in the class, so database rows, directory entries and mail
     * carry over from one test to the next.
     */
    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();

    static final String SAM = "CN=Sam Sso,O=Acme,C=US";
    /**
     * Set in t4 and read in t5 and t6, so those later tests need t4 to have run first in the same
     * JVM.
     */
    static java.security.KeyPair s_samKey;
    static X509Certificate s_samCert;

    /** Mail, sign-on users and publishing on; the agent and users in the directory; then a restart. */
    @BeforeClass
    public static void settings() throws Exception {
        // Registers the Bouncy Castle provider in this JVM before any key, keystore or server code
        // runs.
        java.security.Security.addProvider(new org.bouncycastle.jce.provider.BouncyCastleProvider());
        // Turns on the three settings that t1, t4 and t6 depend on: the request mail, the sign-on
        // user pages and directory publishing.
        s_host.query("update oca_parameter_config set opc_value = ? where opc_name in (?, ?, ?)", "ON", "ALERT-ENABLE",
                     "ENABLE-SSO-USERS", "LDAP-PUBLISH-CERT");
        DirContext dir = directory();
        add(dir, "o=Acme,c=US", "objectClass", "organization", "o", "Acme");
        add(dir, "cn=Sam Sso,o=Acme,c=US", "objectClass", "inetOrgPerson", "cn", "Sam Sso", "sn", "Sso", "mail", "sam@example.com");
        // The agent DN comes from the host's configuration. Because add ignores an entry that
        // already exists, the password is replaced afterwards in every case, so a rerun against an
        // existing entry still gets the password currently held in the store.
        String agent = s_host.query("select opc_value from oca_parameter_config where opc_name = ?", "LDAP-AGENT");
        add(dir, agent, "objectClass", "person", "cn", "oca1", "sn", "oca1", "userpassword", "");
        dir.modifyAttributes(agent, new ModificationItem[] { new ModificationItem(DirContext.REPLACE_ATTRIBUTE,
            new BasicAttribute("userpassword", new OCAStore().get("ocm_ldap_admin"))) });
        dir.close();
        // Stops and starts the service so that it runs with the settings and directory entries
        // written above; start must report that the service has started.
        s_host.ocactl(OCAWebHost.ADMIN, "stop");
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service started"));
    }

    @Test
    public void t1_manualRequestsWithKeyGenerationAndPkcs10ArePendingAndMailed() throws Exception {
        HtmlPage form = fill(manual(s_host.client()), "FUEnManAuth", "CN", "Alice Anon", "O", "Acme", "C", "US",
                             "requestorName", "Al", "requestorEmail", "alice@example.com");
        // The request ID is read from the page that comes after Submit; it is the key for both the
        // table check and the mail check below.
        String spkac = requestId(click(keygen(form, keys()), "Submit"));
        // the browser with the enrolment control, which the page's Send_OnClick has make a PKCS#10 of the DN
        OCAWebHost.Client msie = s_host.client();
        // Sends this client's requests with an older Windows browser User-Agent, so the page
        // serves the form that relies on Send_OnClick.
        msie.m_headers.put("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)");
        form = fill(manual(msie), "FUEnManAuth", "CN", "Bob Anon", "O", "Acme", "C", "US", "requestorName", "Bo",
                    "requestorEmail", "bob@example.com");
        // Replaces the page's Send_OnClick with a function that writes a ready-made PEM request
        // into the pkcs10Request field. Each newline becomes the two characters \n so that the PEM
        // stays inside one single-quoted script string.
        form.executeJavaScript("function Send_OnClick() { document.FUEnManAuth.pkcs10Request.value = '"
                               + pkcs10("CN=Bob Anon,O=Acme,C=US").replace("\n", "\\n") + "'; }");
        String pkcs10 = requestId(click(form, "Submit"));
        // Each pair is a request ID and the requester's address. Both requests must still be
        // PENDING, and a mail to that address must quote the ID.
        for (String[] r : new String[][] { { spkac, "alice@example.com" }, { pkcs10, "bob@example.com" } }) {
            assertEquals("PENDING", s_host.query("select ocr_status_code from ocm_certificate_request where ocr_id = ?", r[0]));
            assertTrue("request-accepted mail to " + r[1], mail(r[1], "Request ID for reference is " + r[0]));
        }
    }

    @Test
    public void t2_serverAndSubCARequestsArePending() throws Exception {
        // The server request goes through /oca/user and the SubCA request through
        // /oca/anonServlet; both reach the request form through the page's "Request a Certificate"
        // button.
        HtmlPage form = click(s_host.client().open("/oca/user?FORM_NAME=FUSrvCert"), "Request a Certificate");
        String server = requestId(click(fill(form, "FSrvEn", "pkcs10Request", pkcs10("CN=www.acme.test,O=Acme,C=US"),
                                             "requestorName", "Al", "requestorPhone", "555"), "Submit"));
        form = click(s_host.client().open("/oca/anonServlet?FORM_NAME=FUSCACert"), "Request a Certificate");
        String subca = requestId(click(fill(form, "FSCAEn", "pkcs10Request", pkcs10("CN=Sub CA,O=Acme,C=US"), "PathLength", "0",
                                            "requestorName", "Al", "requestorPhone", "555"), "Submit"));
        // Status and usage are joined into one string, so a single query checks both. The server
        // request must be stored with usage 5 and the SubCA request with 9.
        String sql = "select concat(ocr_status_code, ' ', ocr_cert_usage) from ocm_certificate_request where ocr_id = ?";
        assertEquals("PENDING 5", s_host.query(sql, server));
        assertEquals("PENDING 9", s_host.query(sql, subca));
    }

    @Test
    public void t3_statusListSearchAndCertificateDetails() throws Exception {
        OCAWebHost.Client c = s_host.client();
        // Takes the highest matching ID, so when earlier runs left requests with the same subject,
        // one value is still chosen.
        String id = s_host.query("select max(ocr_id) from ocm_certificate_request where ocr_subject like ?", "%Alice Anon%");
        // Picks the FUCertManAuth choice on the user certificates page to reach the list page,
        // which holds the simple and the advanced search forms.
        HtmlPage list = click(fill(c.open("/oca/user?FORM_NAME=FUCertAuth"), "FUCertAuth", "FORM_NAME", "FUCertManAuth"), "Submit");
        String status = click(fill(list, "OCMSearchForm", "SEARCH_FOR", "CERT_REQUEST", "SEARCH_ON", "ID", "SEARCH_VALUE", id),
                              "Go").asNormalizedText();
        assertTrue(status, status.contains("CN=Alice Anon,O=Acme,C=US") && status.contains("Pending"));
        HtmlPage search = click(list, "Advanced Search");
        // A search by organization must return both the manual request from t1 and the SubCA
        // request from t2, so this line depends on those tests having run first.
        String found = click(fill(search, "OCMAdvSearchDN", "SEARCH_FOR", "CERT_REQUEST", "O", "Acme"), "OCMAdvSearchDN", "Go")
            .asNormalizedText();
        assertTrue(found, found.contains("CN=Alice Anon") && found.contains("CN=Sub CA"));
        // The serial range 1 to 100 must include the CA certificate and the host's own
        // CN=localhost certificate.
        HtmlPage certs = click(fill(click(list, "Advanced Search"), "OCMAdvSearchRange", "SEARCH_FOR", "CERT", "fromSerialNo", "1",
                                    "toSerialNo", "100"), "OCMAdvSearchRange", "Go");
        assertTrue(certs.asNormalizedText(), certs.asNormalizedText().contains(OCAWebHost.CA_DN) && certs.asNormalizedText().contains("CN=localhost"));
        // Selects serial 1 in the result list; its details must show that serial and the
        // certificate in PEM form.
        String detail = click(select(certs, "1"), "View Details").asNormalizedText();
        assertTrue(detail, detail.contains("Certificate Serial Number 1") && detail.contains("-----BEGIN CERTIFICATE-----"));
    }

    @Test
    public void t4_signOnUserIsIssuedAtOncePublishedAndDownloads() throws Exception {
        HtmlPage list = signOn();
        assertTrue(list.asNormalizedText(), list.asNormalizedText().contains("User Certificates - SSO Authentication"));
        s_samKey = keys();
        // Unlike the manual requests in t1, a sign-on user's request is issued at once, and its
        // result page states the serial number.
        String issued = click(keygen(click(list, "Get Certificate"), s_samKey), "Submit").asNormalizedText();
        // Reads the first run of digits after "Serial Number" and an optional colon with spaces;
        // for example, "Serial Number : 42" gives 42.
        Matcher m = Pattern.compile("Serial Number\\s*:\\s*(\\d+)").matcher(issued);
        assertTrue(issued, m.find());
        String serial = m.group(1);
        // Checks the new certificate's status and directory-upload status together, as "VALID U".
        assertEquals("VALID U", s_host.query("select concat(oc_status_code, ' ', oc_ldap_upload_status) from ocm_certificate"
                                             + " where oc_serial_no = ?", serial));

        // the details page of the user's list, its download and import buttons
        HtmlPage detail = click(select(signOn(), serial), "View Details");
        Page down = answer(detail, null, "Save Certificate");
        // The download must arrive as an attachment. It is parsed as a certificate whose subject
        // is the signed-on DN and whose public key is the key generated in this test.
        assertEquals("attachment; filename=OCABase64.cert", down.getWebResponse().getResponseHeaderValue("Content-disposition"));
        s_samCert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(down.getWebResponse().getContentAsStream());
        assertEquals(new X500Principal(SAM), s_samCert.getSubjectX500Principal());
        assertEquals(s_samKey.getPublic(), s_samCert.getPublicKey());
        Page imp = answer(detail, null, "Install in Browser");
        assertTrue(imp.getWebResponse().getContentType(), imp.getWebResponse().getContentType().startsWith("application/x-x509-user-cert"));
        // With (?s) the pattern reaches across lines and keeps only the Base64 between the PEM
        // markers; the MIME decoder accepts the line breaks inside it. The certificates parsed
        // from the result must include the downloaded certificate.
        String p7 = imp.getWebResponse().getContentAsString()
            .replaceAll("(?s).*-----BEGIN CERTIFICATE-----(.*)-----END CERTIFICATE-----.*", "$1");
        assertTrue(CertificateFactory.getInstance("X.509").generateCertificates(
            new ByteArrayInputStream(Base64.getMimeDecoder().decode(p7))).contains(s_samCert));
        assertTrue(published(s_samCert));
    }

    @Test
    public void t5_clientCertificateUserRequestsOnTheMutualAuthPort() throws Exception {
        // Builds an in-memory PKCS#12 store with t4's key and certificate under password "pw",
        // which the client then presents as its client certificate.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("sam", s_samKey.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[] { s_samCert });
        HtmlPage list = click(fill(s_host.client(ks, "pw").open("/oca/user?FORM_NAME=FUCertAuth"), "FUCertAuth",
                                   "FORM_NAME", "FUCertSSLAuth"), "Submit");
        // Picks usage 4 on the certificate form; the page must report the certificate as issued.
        String page = click(keygen(fill(click(list, "Get Certificate"), "FUEnSSLAuth", "certUsage", "4"), keys()), "Submit")
            .asNormalizedText();
        assertTrue(page, page.contains("Your certificate is issued"));
        // Exactly one VALID certificate may have SSL as its user authentication type, and that is
        // the one issued just now.
        assertEquals("1", s_host.query("select count(*) from ocm_certificate where oc_user_auth_type = ? and oc_status_code = ?",
                                       "SSL", "VALID"));
    }

    @Test
    public void t6_revokeAndRenewOfOnesOwnCertificate() throws Exception {
        // a certificate in its renewal window (the policy's 30 days before its end)
        X509 soon = issue(SAM, -300, 20);
        // The list, the details and the Renew button are reached by the same clicks a user would
        // make.
        String page = click(click(select(signOn(), soon.getSerialNo().toString()), "View Details"), "Renew").asNormalizedText();
        // Reads the quoted serial number of the renewed certificate from the result page.
        Matcher m = Pattern.compile("renewed certificate is \"(\\d+)\"").matcher(page);
        assertTrue(page, m.find());
        // Expects "SAM's DN followed by 1": the new serial must be VALID, belong to the same
        // subject and expire more than 300 days from now. If no row matches, the count becomes 0.
        assertEquals(SAM + " 1", s_host.query("select concat(oc_subject, ' ', count(*)) from ocm_certificate where oc_serial_no = ?"
            + " and oc_status_code = ? and oc_expiration_date > now() + interval 300 day", m.group(1), "VALID"));

        String serial = s_samCert.getSerialNumber().toString();
        HtmlPage confirm = click(click(select(signOn(), serial), "View Details"), "Revoke");
        // Revokes with CRLReason "1". The row must then read "REVOKED R 1" (status, upload status
        // and reason), and the certificate must be gone from the directory entry.
        page = click(fill(confirm, "FUTableAction", "CRLReason", "1"), "OK").asNormalizedText();
        assertTrue(page, page.contains("Certificate is revoked successfully"));
        assertEquals("REVOKED R 1", s_host.query("select concat(oc_status_code, ' ', oc_ldap_upload_status, ' ', oc_crl_reason)"
                                                 + " from ocm_certificate where oc_serial_no = ?", serial));
        assertFalse(published(s_samCert));

        // a revocation submitted by hand, which OCMRevokeService hands to OCMManRevokeService
        String manual = issue(SAM, -10, 100).getSerialNo().toString();
        // The request is built from posted values alone. serviceRequest must return true, and the
        // certificate's status must become REVOKED.
        assertTrue(new OCMManRevokeService(new OCAStore().server()).serviceRequest(new OCMRequest(OCAWebHost.posted(
            "requestType", "revocation", "requestSubType", "manualRequestType", "serialNo", manual, "CRLReason", "1"), null, null)));
        assertEquals("REVOKED", s_host.query("select oc_status_code from ocm_certificate where oc_serial_no = ?", manual));
    }

    /** Neither list offers these: the servlet refuses them when posted. */
    @Test
    public void t7_revokeAndRenewRefusedForAnotherUsersAndAnExpiredCertificate() throws Exception {
        OCAWebHost.Client c = sam();
        // The sign-on entry must answer this client with a redirect (302) before the direct posts
        // below.
        assertEquals(302, c.get("/oca/ssoInitServlet?direct=yes").m_status);
        // Uses a certificate whose subject contains CN=localhost, which does not belong to the
        // signed-on user.
        String other = s_host.query("select oc_serial_no from ocm_certificate where oc_subject like ?", "%CN=localhost%");
        // The certificate was valid from 400 days ago until 20 days ago.
        String expired = issue(SAM, -400, -20).getSerialNo().toString();
        String count = s_host.query("select count(*) from ocm_certificate");
        // Each row holds a serial number, the text expected in the revoke reply and the text
        // expected in the renew reply.
        String[][] refusals = { { other, "not matched", "not matched" }, { expired, "Certificate is expired. Cannot revoke.", "OCARenewalRequestPlugin" } };
        for (String[] r : refusals) {
            // Posts the same fields that the list form's Revoke and Renew would send, straight to
            // the servlet, bypassing the list that offers neither action for these serials.
            String revoke = c.post("/oca/authUserServlet", "DEST_FORM_NAME", "FUCertSSOAuth", "ACTION_TYPE", "REVOKE", "FORM_NAME",
                "FUTableAction", "requestSubType", "selfRequestType", "requestType", "revocation", "certificateStatus", "1",
                "serialNo", r[0], "CRLReason", "1").text();
            String renew = c.post("/oca/authUserServlet", "FORM_NAME", "FUTableAction", "DEST_FORM_NAME", "FUCertSSOAuth",
                "ACTION_TYPE", "RENEW", "requestType", "renewal", "requestSubType", "selfRequestType", "certificateStatus", "1",
                "validity", "365", "serialNo", r[0]).text();
            assertTrue(plain(revoke), plain(revoke).contains(r[1]));
            assertTrue(plain(renew), plain(renew).contains(r[2]));
            // Both certificates must stay VALID, and the certificate count must not change, so no
            // renewal was issued.
            assertEquals("VALID", s_host.query("select oc_status_code from ocm_certificate where oc_serial_no = ?", r[0]));
        }
        assertEquals(count, s_host.query("select count(*) from ocm_certificate"));
    }

    static String plain(String page) {
        // Drops everything from the first upper-case <SCRIPT onward, turns each tag into a space
        // and collapses whitespace. For example, "<b>A</b>\n<b>B</b>" becomes " A B ", so the
        // assertions match the visible text.
        return page.replaceAll("(?s)<SCRIPT.*", "").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ");
    }

    // ---------------------------------------------------------------------------------------------

    /** A client signed on as SAM (the sign-on stand-in's cookie). */
    static OCAWebHost.Client sam() throws Exception {
        OCAWebHost.Client c = s_host.client();
        // URLEncoder writes a space as "+", which is replaced by "%20"; for example, "CN=A B"
        // becomes "CN%3DA%20B".
        c.m_cookies.put("OSSO_USER_DN", URLEncoder.encode(SAM, "UTF-8").replace("+", "%20"));
        return c;
    }

    /** The sign-on choice of the user certificates page in a browser signed on as SAM: SAM's certificate list. */
    static HtmlPage signOn() throws Exception {
        // Submits the user certificates page with its default choice; the tests that use it expect
        // the sign-on user's certificate list.
        return click(sam().open("/oca/user?FORM_NAME=FUCertAuth"), "Submit");
    }

    static String pkcs10(String dn) throws Exception {
        java.security.KeyPair keys = keys();
        byte[] der = new JcaPKCS10CertificationRequestBuilder(new X500Principal(dn), keys.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())).getEncoded();
        // The MIME encoder breaks lines with CRLF every 76 characters. Removing the \r leaves
        // plain \n breaks, which t1 escapes when it writes the PEM into page script.
        return "-----BEGIN NEW CERTIFICATE REQUEST-----\n" + Base64.getMimeEncoder().encodeToString(der).replace("\r", "")
               + "\n-----END NEW CERTIFICATE REQUEST-----\n";
    }

    /** A certificate for dn valid from start to end days from now, as the administrator approves one with dates. */
    static X509 issue(String dn, int start, int end) throws Exception {
        // Uses the shared server and a new 1024-bit key for each certificate; the request is filed
        // with SSO authentication, client type and usage 7.
        OCMCertificateServer server = new OCAStore().server();
        KeyPair keys = KeyPair.generateRSAKeyPair(1024);
        OCMCertReqDBEntry req = new OCMCertReqDBEntry(OCMUtility.getX500Name(dn), keys.getPublic());
        req.setAuthType("SSO");
        req.setCertType("client");
        req.setCertUsage("7");
        String id = server.submitRequest(req);
        // Moves the request to status 1 before issueCertificate is called.
        server.setStatusCode(id, 1, true);
        X509ExtensionSet ext = new X509ExtensionSet();
        ext.addExtension(OCMUtility.getKeyUsageExt("client", "7"));
        // A day is 86,400,000 ms. For example, issue(SAM, -300, 20) passes a validity of 320 days,
        // running from 300 days ago to 20 days from now. start * day is computed in long
        // arithmetic, so large day counts do not overflow.
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        return server.issueCertificate(id, ext, end - start, null, new Date(now + start * day), new Date(now + end * day));
    }

    /** The home's password store and, once, the CA's certificate server in this JVM (as ocactl opens them). */
    static class OCAStore {
        /**
         * Opened once per JVM and then reused by every OCAStore, including the ones made by issue
         * and by t6.
         */
        static OCMCertificateServer s_server;

        /**
         * Each new instance points the home constant and the ORACLE_HOME property at the host's
         * home before the password store or the server is opened.
         */
        OCAStore() {
            OCMConstants.s_ORACLE_HOME = s_host.m_home.toString();
            System.setProperty("ORACLE_HOME", s_host.m_home.toString());
        }

        String get(String user) throws Exception {
            return new OCMPasswordStore(OCAWebHost.ADMIN).getPassword(user);
        }

        OCMCertificateServer server() throws Exception {
            // The database pool and the admin setup are done before the certificate server is
            // made, and the CA service is then built on that server. None of these steps run again
            // once the server is held.
            if (s_server == null) {
                new OCADBUtil().setDbPool(get("oca"));
                OCMContext.adminSetup(OCAWebHost.ADMIN, 1, true);
                s_server = new OCMCertificateServer(null);
                new OCMCAService(s_server, true);
            }
            return s_server;
        }
    }

    /** Whether a mail to the address holding the text reached the mail stand-in. */
    static boolean mail(String to, String text) throws Exception {
        // listFiles returns null when the mail directory is missing, and that case is treated as
        // an empty directory, so the method returns false.
        File[] files = new File(s_host.m_hosts.getProperty("oca.smtp.dir")).listFiles();
        for (File f : files == null ? new File[0] : files) {
            String m = Files.readString(f.toPath());
            // A file matches only when it holds "for " plus the address plus ";" as well as the
            // expected text.
            if (m.contains("for " + to + ";") && m.contains(text))
                return true;
        }
        return false;
    }

    static DirContext directory() throws Exception {
        // The trust store properties are set before the context connects over SSL.
        System.setProperty("oca.ssl.trustStore", s_host.m_hosts.getProperty("oca.ssl.trustStore"));
        System.setProperty("oca.ssl.trustStorePassword", s_host.m_hosts.getProperty("oca.ssl.trustStorePassword"));
        Hashtable<String, String> env = new Hashtable<>();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.provider.url", "ldap://localhost:" + s_host.m_hosts.getProperty("oca.ldap.port") + "/");
        env.put("java.naming.security.protocol", "ssl");
        env.put("java.naming.ldap.factory.socket", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
        env.put("java.naming.security.principal", s_host.m_hosts.getProperty("oca.ldap.adminDN"));
        env.put("java.naming.security.credentials", s_host.m_hosts.getProperty("oca.ldap.adminPassword"));
        // Makes JNDI return userCertificate values as byte[], which published depends on when it
        // casts and compares them.
        env.put("java.naming.ldap.attributes.binary", "userCertificate");
        return new InitialDirContext(env);
    }

    static void add(DirContext dir, String dn, String... attrs) throws Exception {
        // Attribute names are matched without regard to case. The arguments are read as name and
        // value pairs, so an odd count fails on the last name.
        BasicAttributes a = new BasicAttributes(true);
        for (int i = 0; i < attrs.length; i += 2)
            a.put(attrs[i], attrs[i + 1]);
        try {
            // An entry that already exists is left as it is, so the settings can run again on the
            // same directory.
            dir.createSubcontext(dn, a);
        } catch (NameAlreadyBoundException e) {
        }
    }

    /** Whether SAM's directory entry holds the certificate as a userCertificate. */
    static boolean published(X509Certificate cert) throws Exception {
        DirContext dir = directory();
        try {
            // When the entry holds no userCertificate, the attribute is null and the result is
            // false; otherwise each value is compared byte for byte with the certificate's DER
            // encoding.
            Attribute a = dir.getAttributes("cn=Sam Sso,o=Acme,c=US", new String[] { "userCertificate" }).get("userCertificate");
            for (int i = 0; a != null && i < a.size(); i++)
                if (java.util.Arrays.equals((byte[]) a.get(i), cert.getEncoded()))
                    return true;
            return false;
        } finally {
            // The context is closed on every path, including when the lookup throws.
            dir.close();
        }
    }
}
