package oracle.security.oca.ra;

import static oracle.security.oca.OCAWebAdmin.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.util.Map;

import javax.naming.directory.Attribute;
import javax.naming.ldap.InitialLdapContext;

import oracle.security.oca.OCAWebAdmin;
import oracle.security.oca.OCAWebHost;

import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlButton;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlRadioButtonInput;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The web administrator's jobs on the running host, in order: first enrolment, pending requests,
 * approve, reject, revoke/unrevoke/renew (refused for the CA), CRL now, settings pages, policy
 * pages, log page, and last "ocactl revokecert -type webadmin".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OCMWebAdminJobsTest {

    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();
    static KeyStore s_admin;
    static String s_ada, s_adaSerial;

    @BeforeClass
    public static void enrolTheAdministrator() throws Exception {
        s_admin = OCAWebAdmin.enrol(s_host);
        publishTo(s_host, s_admin, "Ada", "Ben");
    }

    static OCAWebHost.Client admin() throws Exception {
        return OCAWebAdmin.admin(s_host, s_admin, "FAInterf");
    }

    static String userCertificate(String cn) throws Exception {
        InitialLdapContext ctx = directory(s_host);
        try {
            Attribute a = ctx.getAttributes("cn=" + cn + ",o=Acme,c=US").get("userCertificate");
            return a == null ? null : "" + a.size();
        } finally {
            ctx.close();
        }
    }

    @Test
    public void t01_firstEnrolmentGivesACertificateThatOpensTheAdminPages() throws Exception {
        assertEquals("VALID", query("select oc_status_code from ocm_certificate where oc_subject = '" + ADMIN_DN + "'"));
        OCAWebHost.Client c = admin();
        String list = c.get("/oca/authUserServlet?FORM_NAME=FAInterf&requestType=retrieval&requestSubType=adminCertReq"
                            + "&certificateRequestStatus=1").text();
        assertTrue(list, list.contains("Update Certificate Revocation List"));
        // a second enrolment is refused
        String again = post(s_host.client(), "/oca/adminServlet", Map.of("FORM_NAME", "FAWAdmEnSub", "DEST_FORM_NAME", "FAWAdminEn",
            "requestType", "enrollment", "requestSubType", "selfRequestType", "adminSelf", "enroll",
            "adminPasswd", OCAWebHost.ADMIN, "requestorID", "CN=Other,O=Acme,C=US", "certType", "client", "certUsage", "7"));
        assertTrue(again, message(again).contains("Web Administrator certificate already exists."));
    }

    @Test
    public void t02_listSearchAndDetailOfPendingRequests() throws Exception {
        s_ada = request(s_host, "Ada");
        OCAWebHost.Client c = admin();
        String list = c.get("/oca/authUserServlet?FORM_NAME=FAInterf&requestType=retrieval&requestSubType=adminCertReq"
                            + "&certificateRequestStatus=1").text();
        assertTrue(list, list.contains("CN=Ada,O=Acme,C=US"));
        String found = post(c, "/oca/authUserServlet", form(list, "OCMSearchForm"), "SEARCH_FOR", "CERT_REQUEST",
                            "SEARCH_ON", "ID", "SEARCH_VALUE", s_ada, "certificateRequestID", s_ada);
        assertTrue(found, found.contains("OCMResultsTable:SERIAL_NUMBER:0\" value=\"" + s_ada + "\""));
        String details = post(c, "/oca/authUserServlet", form(list, "FAInterf"), "certificateRequestID", s_ada,
                              "ACTION_TYPE", "APPROVE", "FORM_NAME", "FATabAct");
        assertTrue(details, details.contains("ada@example.com") && details.contains("Pending"));
    }

    @Test
    public void t03_approveIssuesPublishesAndMails() throws Exception {
        String page = decide(admin(), s_ada, true);
        s_adaSerial = serial(page);
        assertEquals("VALID", query("select oc_status_code from ocm_certificate where oc_serial_no = '" + s_adaSerial + "'"));
        assertEquals("U", query("select oc_ldap_upload_status from ocm_certificate where oc_serial_no = '" + s_adaSerial + "'"));
        assertEquals("1", userCertificate("Ada"));
        assertNotNull(mail(s_host, "ada@example.com", s_adaSerial, 10));
    }

    @Test
    public void t04_rejectMarksTheRequestAndMails() throws Exception {
        String bob = request(s_host, "Ben");
        assertTrue(message(decide(admin(), bob, false)).contains("rejected"));
        assertEquals("REJECTED", query("select ocr_status_code from ocm_certificate_request where ocr_id = " + bob));
        assertNotNull(mail(s_host, "ben@example.com", "rejected", 10));
    }

    /** The revoke confirmation of a certificate's details page, posted with the given serial number. */
    static String revoke(OCAWebHost.Client c, String serial) throws Exception {
        String details = post(c, "/oca/authUserServlet", Map.of("FORM_NAME", "FATabAct", "DEST_FORM_NAME", "FAInterf",
            "serialNo", s_adaSerial, "ACTION_TYPE", "VIEW_DETAILS", "requestType", "retrieval", "requestSubType", "getCertificate"));
        String confirm = post(c, "/oca/authUserServlet", form(details, "ButtonBeanFormRevoke"));
        return post(c, "/oca/authUserServlet", form(confirm, "OCMRevokeCert"), "serialNo", serial, "CRLReason", "1");
    }

    static String status(String serial) throws Exception {
        return query("select oc_status_code from ocm_certificate where oc_serial_no = '" + serial + "'");
    }

    @Test
    public void t05_revokeUnrevokeAndRenewAnyCertificateButTheCAs() throws Exception {
        OCAWebHost.Client c = admin();
        assertTrue(message(revoke(c, s_adaSerial)).contains("revoked successfully"));
        assertEquals("REVOKED", status(s_adaSerial));
        assertNull(userCertificate("Ada"));
        // no page emits the unrevoke: the revoke form's fields with its subtype
        post(c, "/oca/authUserServlet", Map.of("FORM_NAME", "FAWAdmCertRevokeSub", "DEST_FORM_NAME", "FAInterf",
            "ACTION_TYPE", "REVOKE", "requestType", "revocation", "requestSubType", "adminUnrevoke", "serialNo", s_adaSerial));
        assertEquals("VALID", status(s_adaSerial));

        String details = post(c, "/oca/authUserServlet", Map.of("FORM_NAME", "FATabAct", "DEST_FORM_NAME", "FAInterf",
            "serialNo", s_adaSerial, "ACTION_TYPE", "VIEW_DETAILS", "requestType", "retrieval", "requestSubType", "getCertificate"));
        Map<String, String> renew = form(post(c, "/oca/authUserServlet", form(details, "ButtonBeanFormRenew")), "OCMRenewOKCert");
        String renewed = serial(post(c, "/oca/authUserServlet", renew, "validity", "20"));
        assertEquals("VALID", status(renewed));

        // the CA certificate (serial 1): revoke and renew are refused, it stays valid
        assertTrue(message(revoke(c, "1")).contains("CA signing certificate"));
        assertTrue(message(post(c, "/oca/authUserServlet", renew, "validity", "20", "serialNo", "1")).contains("CA's certificate"));
        assertEquals("VALID", status("1"));

        revoke(c, s_adaSerial);
        assertEquals("REVOKED", status(s_adaSerial));
    }

    @Test
    public void t06_updateCrlNowListsTheRevokedSerialAndPublishesIt() throws Exception {
        String before = query("select count(*) from oca_config where oc_key = 'OCA_CRL'");
        OCAWebHost.Client c = admin();
        String list = c.get("/oca/authUserServlet?FORM_NAME=FAInterf&requestType=retrieval&requestSubType=adminCertReq"
                            + "&certificateRequestStatus=1").text();
        String validity = post(c, "/oca/authUserServlet", form(list, "OCMUpdateCRL"));
        String progress = post(c, "/oca/authUserServlet", form(validity, "FAUpdCrl"), "crlValidity", "7");
        assertTrue(message(post(c, "/oca/authUserServlet", form(progress, "FAUpdCrlProc"))).contains("CRL is updated"));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(query("select count(*) from oca_config where oc_key = 'OCA_CRL'")));

        InitialLdapContext ctx = directory(s_host);
        byte[] der = (byte[]) ctx.getAttributes(query("select opc_value from oca_parameter_config where opc_name = 'CRL-LDAP-LOC'"))
            .get("certificateRevocationList").get();
        ctx.close();
        X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(der));
        assertNotNull(crl.getRevokedCertificate(new java.math.BigInteger(s_adaSerial)));
    }

    @Test
    public void t07_generalAndNotificationSettingsReadBack() throws Exception {
        OCAWebHost.Client c = admin();
        String general = c.get("/oca/config?FORM_NAME=OCAUIFormConfigGeneral&command=updateGeneral").text();
        general = post(c, "/oca/config", form(general, "OCAUIFormConfigGeneral"), "OName", "Acme Labs");
        assertEquals("Acme Labs", form(c.get("/oca/config?FORM_NAME=OCAUIFormConfigGeneral").text(), "OCAUIFormConfigGeneral").get("OName"));
        assertEquals("Acme Labs", query("select opc_value from oca_parameter_config where opc_name = 'BASEDN-O'"));

        String notify = c.get("/oca/config?FORM_NAME=OCAUIFormConfigNotify&command=updateNotify").text();
        post(c, "/oca/config", form(notify, "OCAUIFormConfigNotify"), "AdminMailID", "ca-admin@example.com", "QueueSize", "5");
        Map<String, String> back = form(c.get("/oca/config?FORM_NAME=OCAUIFormConfigNotify").text(), "OCAUIFormConfigNotify");
        assertEquals("ca-admin@example.com", back.get("AdminMailID"));
        assertEquals("5", query("select opc_value from oca_parameter_config where opc_name = 'PENDING-QUEUE-SIZE'"));
    }

    static String policy() throws Exception {
        return query("select oc_data from oca_config where oc_key = 'OCA_XML' order by oc_version desc");
    }

    @Test
    public void t08_policyRulesEnableDisableReorderAndPredicates() throws Exception {
        OCAWebHost.Client c = admin();
        String page = c.get("/oca/config?FORM_NAME=OCAUIFormConfigPolicy").text();
        Map<String, String> rules = form(page, "OCAPolicyRuleForm");
        String p = post(c, "/oca/config", rules, "ruleSelected", "RSAKeyConstraints", "command", "DISABLE", "actionType", "PROCESS");
        assertTrue(p, p.contains("RSAKeyConstraints rule is disabled"));
        assertTrue(policy().contains("<NAME>RSAKeyConstraints</NAME><DESCRIPTION>OCARSAKeyConstraints</DESCRIPTION><CLASS-NAME>"
                                     + "oracle.security.oca.policy.plugins.OCMPolicyRSAKeyPlugin</CLASS-NAME><ENABLED VALUE=\"FALSE\"/>"));
        post(c, "/oca/config", rules, "ruleSelected", "RSAKeyConstraints", "command", "ENABLE", "actionType", "PROCESS");
        assertFalse(policy().contains("ENABLED VALUE=\"FALSE\""));

        String order = post(c, "/oca/config", form(page, "OCAOrderPolicyForm"));
        post(c, "/oca/config", form(order, "OCAPolRuleReorderForm"), "actionType", "PROCESS",
             "theShuttle:leading:items", "RSAKeyConstraints;KeyAlgorithm;ValidityRule;UniqueCertificateConstraint");
        assertTrue(policy().replaceAll("<RULE[^>]*>", "<RULE>").contains("<REQUEST><RULE>RSAKeyConstraints</RULE><RULE>KeyAlgorithm</RULE>"));

        String edit = post(c, "/oca/config", rules, "ruleSelected", "RSAKeyConstraints", "command", "EDIT", "actionType", "SCREEN",
                           "FORM_NAME", "OCAUIFormConfPolEdit");
        String row = post(c, "/oca/config", form(edit, "OCAEditPolPredForm"));
        post(c, "/oca/config", form(row, "OCAEditPolPredForm"), "command", "ADD_PRED_ROW", "actionType", "PROCESS",
             "FORM_NAME", "OCAUIFormConfigPolicy", "OCAPredicateDetailsTable:OCAPredExpr:1", "type == \"server\"",
             "OCAPredicateDetailsTable:OCAPredValue1:1", "2048", "OCAPredicateDetailsTable:OCAPredValue2:1", "2048");
        assertTrue(policy().contains("<EXPRESSION>type == \"server\"</EXPRESSION><PREDICATE-PARAMETER><NAME>maxsize</NAME>"));
        edit = post(c, "/oca/config", rules, "ruleSelected", "RSAKeyConstraints", "command", "EDIT", "actionType", "SCREEN",
                    "FORM_NAME", "OCAUIFormConfPolEdit");
        post(c, "/oca/config", form(edit, "OCAEditPolPredForm"), "command", "DELETE_PRED", "actionType", "PROCESS",
             "FORM_NAME", "OCAUIFormConfPredDel", "OCAPredicateDetailsTable:selected", "1");
        assertFalse(policy().contains("<EXPRESSION>type == \"server\"</EXPRESSION><PREDICATE-PARAMETER><NAME>maxsize</NAME>"));

        // ValidityRule through the page in a browser: its own headings; a minimum above the
        // maximum, then a default outside them, is refused with its message and not stored.
        String stored = policy();
        try (WebClient b = new WebClient(BrowserVersion.FIREFOX)) {
            b.getOptions().setUseInsecureSSL(true);
            b.getOptions().setSSLClientCertificateKeyStore(s_admin, "changeit".toCharArray());
            String host = "https://localhost:" + s_host.m_mutualPort;
            b.getPage(host + "/oca/ssl/sslInitServlet?FORM_NAME=FAInterf");
            HtmlPage list = b.getPage(host + "/oca/config?FORM_NAME=OCAUIFormConfigPolicy");
            list.<HtmlRadioButtonInput>getFirstByXPath("//tr[td='ValidityRule']//input[@type='radio']").setChecked(true);
            HtmlPage v = list.<HtmlButton>getFirstByXPath("//button[.='Edit']").click();
            assertTrue(v.asNormalizedText(), v.asNormalizedText().contains("Parameter Details (Validity period)\nThe validity period"));
            String[][] tries = {{"30", "365", "90", "Max value should be greater than Min Value."},
                {"365", "30", "730", "Default Validity Period should be between Minimum Validity Period and Maximum Validity Period."}};
            for (String[] t : tries) {
                HtmlForm f = v.getFormByName("OCAEditPolPredForm");
                f.getSelectByName("OCAParamDetailsTable:maxvalidity:0").setSelectedAttribute(t[0], true);
                f.getSelectByName("OCAParamDetailsTable:minvalidity:0").setSelectedAttribute(t[1], true);
                f.getSelectByName("OCAParamDetailsTable:validityPeriod:0").setSelectedAttribute(t[2], true);
                v = v.<HtmlButton>getFirstByXPath("//button[.='OK']").click();
                assertEquals(t[3], message(v.getWebResponse().getContentAsString()));
            }
        }
        assertEquals(stored, policy());
    }

    @Test
    public void t09_logPageListsTheRefusedRevocationOfTheCA() throws Exception {
        OCAWebHost.Client c = s_host.client(s_admin, "changeit");
        String logs = follow(c, c.get("/oca/ssl/sslInitServlet?FORM_NAME=OCAUIFormViewLogs"));
        assertTrue(logs, logs.contains("OCMRa") && logs.contains("not authorized"));
    }

    @Test
    public void t10_revokecertWebadminTakesTheAdminPagesAway() throws Exception {
        String out = s_host.ocactl(OCAWebHost.ADMIN, "revokecert", "-type", "webadmin");
        assertTrue(out, out.contains("OCA Web Administrator certificate revoked."));
        assertEquals("REVOKED", query("select oc_status_code from ocm_certificate where oc_subject = '" + ADMIN_DN + "'"));
        OCAWebHost.Client c = s_host.client(s_admin, "changeit");
        String page = follow(c, c.get("/oca/ssl/sslInitServlet?FORM_NAME=FAInterf"));
        assertEquals("Your certificate is revoked!", message(page).trim());
        assertFalse(page.contains("Update Certificate Revocation List"));
    }
}
