/*
 * Walks through the web administrator's work on a running host in one fixed order. JUnit sorts the
 * methods by name, and '_' sorts before letters, so t08_ runs before t08a and t08b, which run
 * before t09. Later tests depend on earlier ones. Ada's request ID and certificate serial are set
 * in t02 and t03 and used up to t06. t05 leaves Ada revoked so that t06 finds her serial in the
 * CRL. t05's refused revocation of the CA is what t09 looks for in the logs. t10 revokes the
 * administrator's own certificate, so it must stay last. The small helpers chain the pages' own
 * buttons and forms through OCAWebHost.
 */
package oracle.security.oca.ra;

import static oracle.security.oca.OCAWebAdmin.*;
import static oracle.security.oca.OCAWebHost.alerts;
import static oracle.security.oca.OCAWebHost.click;
import static oracle.security.oca.OCAWebHost.fill;
import static oracle.security.oca.OCAWebHost.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.policy.RefuseNamePolicy;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;

import javax.naming.directory.Attribute;
import javax.naming.ldap.InitialLdapContext;

import oracle.security.oca.OCAWebAdmin;
import oracle.security.oca.OCAWebHost;

import org.htmlunit.html.HtmlPage;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The web administrator's jobs on the running host, in order, in a browser through the pages' own
 * forms and script: first enrolment, pending requests, approve, reject, revoke/unrevoke/renew
 * (refused for the CA), CRL now, settings pages, policy pages, log page, and last "ocactl
 * revokecert -type webadmin".
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OCMWebAdminJobsTest {

    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();
    /**
     * The administrator's client keystore from the first enrolment, used by every admin page and
     * by the direct posts in t05.
     */
    static KeyStore s_admin;
    /**
     * Ada's request ID from t02 and the serial of her certificate from t03.
     */
    static String s_ada, s_adaSerial;

    @BeforeClass
    public static void enrolTheAdministrator() throws Exception {
        s_admin = OCAWebAdmin.enrol(s_host);
        // Ada and Ben are the people the later tests request for; their directory entries cn=Ada
        // and cn=Ben are checked afterwards.
        publishTo(s_host, s_admin, "Ada", "Ben");
    }

    /** The administrator's page of the tab. */
    static HtmlPage admin(String tab) throws Exception {
        return OCAWebAdmin.admin(s_host, s_admin, tab);
    }

    /** The certificate management page's search bar: the certificates or requests of the ID. */
    static HtmlPage search(String searchFor, String id) throws Exception {
        return OCAWebAdmin.search(admin("Certificate Management"), searchFor, id);
    }

    /** The details page of the certificate of the serial number, found with the search bar. */
    static HtmlPage certificate(String serial) throws Exception {
        // The search lists rows for the serial; the row is selected before View Details opens its
        // page.
        return click(select(search("CERT", serial), serial), "View Details");
    }

    /** Revoke of a certificate's details page, confirmed for a key compromise. */
    static HtmlPage revoke(String serial) throws Exception {
        // CRLReason 1 is key compromise, so every revoke through this helper uses that reason.
        return click(fill(click(certificate(serial), "Revoke"), "FATabAct", "CRLReason", "1"), "OK");
    }

    /** Renew of a certificate's details page for the days. */
    static HtmlPage renew(String serial, String days) throws Exception {
        return click(fill(click(certificate(serial), "Renew"), "FATabAct", "validity", days), "OK");
    }

    static String status(String serial) throws Exception {
        return s_host.query("select oc_status_code from ocm_certificate where oc_serial_no = ?", serial);
    }

    /**
     * Returns the number of userCertificate values as a string, such as "1", or null when the
     * entry has no such attribute. The directory context is closed in the finally block even when
     * the lookup throws.
     */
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
        // The administrator certificate from the class setup is stored as VALID under the fixed
        // admin subject.
        assertEquals("VALID", s_host.query("select oc_status_code from ocm_certificate where oc_subject = ?", ADMIN_DN));
        String list = admin("Certificate Management").asNormalizedText();
        // The CRL update link appears only to a holder of a valid administrator certificate; t10
        // checks that it goes away.
        assertTrue(list, list.contains("Update Certificate Revocation List"));
        // no page offers a second enrolment; posted, it is refused
        String again = s_host.client().post("/oca/adminServlet", "FORM_NAME", "FAWAdmEnSub", "DEST_FORM_NAME", "FAWAdminEn",
            "requestType", "enrollment", "requestSubType", "selfRequestType", "adminSelf", "enroll", "adminPasswd", OCAWebHost.ADMIN,
            "requestorID", "CN=Other,O=Acme,C=US", "certType", "client", "certUsage", "7", "subjectKeyGenInfo", spkac(keys())).text();
        assertTrue(again, again.contains("Web Administrator certificate already exists."));
    }

    @Test
    public void t02_listSearchAndDetailOfPendingRequests() throws Exception {
        // The request ID is kept for t03, which approves it.
        s_ada = request(s_host, "Ada");
        String list = admin("Certificate Management").asNormalizedText();
        assertTrue(list, list.contains("CN=Ada,O=Acme,C=US"));
        String details = click(select(search("CERT_REQUEST", s_ada), s_ada), "View Details").asNormalizedText();
        assertTrue(details, details.contains("ada@example.com") && details.contains("Pending"));
    }

    @Test
    public void t03_approveIssuesPublishesAndMails() throws Exception {
        // Approval returns a page from which the new certificate's serial is read and kept for the
        // later tests.
        s_adaSerial = serial(decide(admin("Certificate Management"), s_ada, true));
        // Status and upload status are joined into one value: VALID means issued, and U means
        // uploaded to the directory.
        assertEquals("VALID U", s_host.query("select concat(oc_status_code, ' ', oc_ldap_upload_status) from ocm_certificate"
                                             + " where oc_serial_no = ?", s_adaSerial));
        assertEquals("1", userCertificate("Ada"));
        assertNotNull(mail(s_host, "ada@example.com", s_adaSerial, 10));
        // the serial number link of the request opens the certificate
        String cert = click(search("CERT_REQUEST", s_ada), s_adaSerial).asNormalizedText();
        // The serial shown on the request's search row is a link to the certificate's details
        // page.
        assertTrue(cert, cert.contains("View Details: Certificate Serial Number " + s_adaSerial) && cert.contains("CN=Ada,O=Acme,C=US"));
    }

    @Test
    public void t04_rejectMarksTheRequestAndMails() throws Exception {
        String ben = request(s_host, "Ben");
        // Rejecting is the same decision helper called with false; the result page must say the
        // request was rejected.
        assertTrue(message(decide(admin("Certificate Management"), ben, false)).contains("rejected"));
        assertEquals("REJECTED", s_host.query("select ocr_status_code from ocm_certificate_request where ocr_id = ?", ben));
        assertNotNull(mail(s_host, "ben@example.com", "rejected", 10));
    }

    @Test
    public void t05_revokeUnrevokeAndRenewAnyCertificateButTheCAs() throws Exception {
        assertTrue(message(revoke(s_adaSerial)).contains("revoked successfully"));
        assertEquals("REVOKED", status(s_adaSerial));
        // Revocation also removes the certificate from Ada's directory entry, so the attribute is
        // gone.
        assertNull(userCertificate("Ada"));
        // no page emits the unrevoke: the revoke form's fields with its subtype
        OCAWebHost.Client c = s_host.client(s_admin, "changeit");
        c.get("/oca/ssl/sslInitServlet?FORM_NAME=FAInterf");
        // The form fields are kept in one array because they are reused below. Index 9 holds the
        // request subtype and index 11 the serial number.
        String[] revoke = { "FORM_NAME", "FAWAdmCertRevokeSub", "DEST_FORM_NAME", "FAInterf", "ACTION_TYPE", "REVOKE",
                            "requestType", "revocation", "requestSubType", "adminUnrevoke", "serialNo", s_adaSerial };
        c.post("/oca/authUserServlet", revoke);
        // The unrevoke puts the certificate back to VALID, which the renewal below needs.
        assertEquals("VALID", status(s_adaSerial));

        // the renew form proposes the certificate's remaining lifetime in whole days
        assertEquals(s_host.query("select floor(timestampdiff(second, sysdate(), oc_expiration_date) / 86400) from ocm_certificate"
                                  + " where oc_serial_no = ?", s_adaSerial),
                     click(certificate(s_adaSerial), "Renew").getFormByName("FATabAct").getInputByName("validity").getValue());
        // Renewal issues a new certificate, whose serial is read from the result page and must be
        // VALID.
        HtmlPage renewed = renew(s_adaSerial, "20");
        assertTrue(renewed.asNormalizedText(), message(renewed).contains("Certificate is renewed successfully"));
        assertEquals("VALID", status(serial(renewed)));

        // the CA certificate (serial 1): its details page refuses revoke and renew; a posted
        // revocation the service refuses (and logs); it stays valid
        assertTrue(message(click(certificate("1"), "Revoke")).contains("Cannot revoke or renew CA's certificate"));
        assertTrue(message(click(certificate("1"), "Renew")).contains("Cannot revoke or renew CA's certificate"));
        // The subtype becomes "adminRevoke" and the serial "1", so the same post now asks to
        // revoke the CA. This refusal is the log entry that t09 searches for.
        revoke[9] = "adminRevoke";
        revoke[11] = "1";
        assertTrue(c.post("/oca/authUserServlet", revoke).text().contains("CA signing certificate"));
        assertEquals("VALID", status("1"));

        // Ada's certificate is revoked again, because t06 expects its serial in the new CRL.
        revoke(s_adaSerial);
        assertEquals("REVOKED", status(s_adaSerial));
    }

    @Test
    public void t06_updateCrlNowListsTheRevokedSerialAndPublishesIt() throws Exception {
        // Each CRL update adds one OCA_CRL version to oca_config, so the count before is compared
        // with the count after.
        String before = s_host.query("select count(*) from oca_config where oc_key = ?", "OCA_CRL");
        HtmlPage validity = click(admin("Certificate Management"), "Update Certificate Revocation List(CRL)");
        assertTrue(message(click(fill(validity, "FAUpdCrl", "crlValidity", "7"), "OK")).contains("CRL is updated"));
        assertEquals(Integer.parseInt(before) + 1,
                     Integer.parseInt(s_host.query("select count(*) from oca_config where oc_key = ?", "OCA_CRL")));

        InitialLdapContext ctx = directory(s_host);
        // The directory entry for the CRL is read from the CRL-LDAP-LOC parameter, and the CRL is
        // taken from its certificateRevocationList attribute.
        byte[] der = (byte[]) ctx.getAttributes(s_host.query("select opc_value from oca_parameter_config where opc_name = ?",
                                                             "CRL-LDAP-LOC")).get("certificateRevocationList").get();
        ctx.close();
        X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(der));
        // The CRL entry is looked up by Ada's serial; the serial string is decimal, since it is
        // parsed as a decimal BigInteger.
        assertNotNull(crl.getRevokedCertificate(new java.math.BigInteger(s_adaSerial)));
    }

    @Test
    public void t07_generalAndNotificationSettingsReadBack() throws Exception {
        HtmlPage general = click(admin("Configuration Management"), "General");
        click(fill(general, "OCAUIFormConfigGeneral", "OName", "Acme Labs"), "OCAUIFormConfigGeneral", "OK");
        general = click(admin("Configuration Management"), "General");
        assertEquals("Acme Labs", general.getFormByName("OCAUIFormConfigGeneral").getInputByName("OName").getValue());
        // The organisation name saved on the General page is stored as the BASEDN-O parameter.
        assertEquals("Acme Labs", s_host.query("select opc_value from oca_parameter_config where opc_name = ?", "BASEDN-O"));

        HtmlPage notify = admin("Configuration Management");
        click(fill(notify, "OCAUIFormConfigNotify", "AdminMailID", "ca-admin@example.com", "QueueSize", "5"),
              "OCAUIFormConfigNotify", "OK");
        notify = admin("Configuration Management");
        assertEquals("ca-admin@example.com", notify.getFormByName("OCAUIFormConfigNotify").getInputByName("AdminMailID").getValue());
        // The queue size from the notification form is stored as PENDING-QUEUE-SIZE.
        assertEquals("5", s_host.query("select opc_value from oca_parameter_config where opc_name = ?", "PENDING-QUEUE-SIZE"));
        // the page's check refuses a queue size of 0 before anything is sent
        click(fill(notify, "OCAUIFormConfigNotify", "QueueSize", "0"), "OCAUIFormConfigNotify", "OK");
        // and a ticked CRL task every 0 days 0:00, or a CRL validity that is no number
        click(fill(notify, "OCAUIFormConfigNotify", "QueueSize", "5", "EnableAutoGen", "ON", "AutoGenIntervalDay", "0",
                   "AutoGenIntervalHour", "0", "AutoGenIntervalMin", "0"), "OCAUIFormConfigNotify", "OK");
        // The same page object is filled again, since each refused submit stays on it. This third
        // submit therefore still has CRL auto generation ticked, now with a 1-day interval, and
        // only the validity "abc" is wrong.
        click(fill(notify, "OCAUIFormConfigNotify", "AutoGenIntervalDay", "1", "AutoGenValidity", "abc"),
              "OCAUIFormConfigNotify", "OK");
        // alerts(notify) lists the three refusals in the order they were made, one for each submit
        // above.
        assertEquals("[Queue Size value should be a positive number., Atleast one component of CRL Auto Generation"
                     + " Interval should be greater than zero., CRL Auto Generation Validity should be a positive integer.]",
                     alerts(notify).toString());
        // Since nothing was sent, the stored queue size remains 5 and CRL auto generation stays
        // OFF.
        assertEquals("5", s_host.query("select opc_value from oca_parameter_config where opc_name = ?", "PENDING-QUEUE-SIZE"));
        assertEquals("OFF", s_host.query("select opc_value from oca_parameter_config where opc_name = ?", "ENABLE-CRL-AUTOGEN"));
    }

    static String policy() throws Exception {
        // The newest stored version of the policy XML, read as text.
        return s_host.query("select oc_data from oca_config where oc_key = ? order by oc_version desc", "OCA_XML");
    }

    /** The policy page with the rule selected. */
    static HtmlPage rule(String name) throws Exception {
        return select(click(admin("Configuration Management"), "Policy"), "OCAPolicyRulesTable", "policyRule", name);
    }

    @Test
    public void t08_policyRulesEnableDisableReorderAndPredicates() throws Exception {
        String p = click(rule("RSAKeyConstraints"), "Disable").asNormalizedText();
        assertTrue(p, p.contains("RSAKeyConstraints rule is disabled"));
        // Disabling writes an ENABLED element with the value FALSE right after the rule's class
        // name.
        assertTrue(policy().contains("<NAME>RSAKeyConstraints</NAME><DESCRIPTION>OCARSAKeyConstraints</DESCRIPTION><CLASS-NAME>"
                                     + "oracle.security.oca.policy.plugins.OCMPolicyRSAKeyPlugin</CLASS-NAME><ENABLED VALUE=\"FALSE\"/>"));
        click(rule("RSAKeyConstraints"), "Enable");
        // Once the rule is enabled again, no disabled rule is left anywhere in the policy.
        assertFalse(policy().contains("ENABLED VALUE=\"FALSE\""));

        // The rule is chosen in the reorder list and moved up one place before OK.
        HtmlPage order = fill(click(rule("RSAKeyConstraints"), "Reorder"), "OCAPolRuleReorderForm", "ruleOrderList", "RSAKeyConstraints");
        click(click(order, "Up"), "OK");
        // Attributes are stripped from the RULE tags so the check sees only the order.
        // RSAKeyConstraints must now come first among the request rules, ahead of KeyAlgorithm.
        assertTrue(policy().replaceAll("<RULE[^>]*>", "<RULE>").contains("<REQUEST><RULE>RSAKeyConstraints</RULE><RULE>KeyAlgorithm</RULE>"));

        // A new predicate row is added at index 1 with the expression type == "server" and 2048
        // for both of its values.
        HtmlPage row = click(click(rule("RSAKeyConstraints"), "Edit"), "Add Another Row");
        click(fill(row, "OCAEditPolPredForm", "OCAPredicateDetailsTable:OCAPredExpr:1", "type == \"server\"",
                   "OCAPredicateDetailsTable:OCAPredValue1:1", "2048", "OCAPredicateDetailsTable:OCAPredValue2:1", "2048"), "OK");
        // The saved predicate holds its expression, followed by its parameters, starting with
        // maxsize.
        assertTrue(policy().contains("<EXPRESSION>type == \"server\"</EXPRESSION><PREDICATE-PARAMETER><NAME>maxsize</NAME>"));
        HtmlPage edit = click(rule("RSAKeyConstraints"), "Edit");
        // Row 1 is ticked and deleted, which removes the predicate added above.
        click(fill(edit, "OCAEditPolPredForm", "OCAPredicateDetailsTable:selected", "1"), "Delete");
        assertFalse(policy().contains("<EXPRESSION>type == \"server\"</EXPRESSION><PREDICATE-PARAMETER><NAME>maxsize</NAME>"));

        // ValidityRule: its own headings; a minimum above the maximum, then a default outside them,
        // is refused with its message and not stored
        String stored = policy();
        HtmlPage v = click(rule("ValidityRule"), "Edit");
        assertTrue(v.asNormalizedText(), v.asNormalizedText().contains("Parameter Details (Validity period)\nThe validity period"));
        // Each try gives a maximum, a minimum, a default and the expected message. The first has a
        // maximum of 30, below the minimum of 365. The second has a default of 730, outside the 30
        // to 365 range.
        String[][] tries = { { "30", "365", "90", "Max value should be greater than Min Value." },
            { "365", "30", "730", "Default Validity Period should be between Minimum Validity Period and Maximum Validity Period." } };
        for (String[] t : tries) {
            v = click(fill(v, "OCAEditPolPredForm", "OCAParamDetailsTable:maxvalidity:0", t[0], "OCAParamDetailsTable:minvalidity:0", t[1],
                           "OCAParamDetailsTable:validityPeriod:0", t[2]), "OK");
            assertEquals(t[3], message(v));
        }
        // Both refusals leave the stored policy exactly as it was before the edits.
        assertEquals(stored, policy());
    }

    @Test
    public void t08b_helpAndPracticeStatementButtonsShowTheirPagesInTheHelpWindow() throws Exception {
        HtmlPage policyPage = click(admin("Configuration Management"), "Policy");
        // Each button and text the help window must show; both open in the window named OCAHelp.
        String[][] buttons = { { "Help", "Policy\nLists the rules that judge each request" },
            { "Practice Statement", "Certification practice statement\nThis CA issues certificates" } };
        for (String[] b : buttons) {
            click(policyPage, b[0]);
            String shown = ((HtmlPage) policyPage.getWebClient().getWebWindowByName("OCAHelp").getEnclosedPage()).asNormalizedText();
            assertTrue(shown, shown.contains(b[1]));
        }
    }

    @Test
    public void t08a_customPolicyAddedOnThePolicyPageJudgesRequestsUntilDeleted() throws Exception {
        HtmlPage add = click(click(admin("Configuration Management"), "Policy"), "Add");
        // The policy class RefuseNamePolicy is named by its fully qualified class name.
        String added = click(fill(add, "OCAUIFormConfPolAdd", "policyName", "RefuseName", "policyDesc", "No certificate for Mallory",
                                  "policyClass", RefuseNamePolicy.class.getName()), "OCAUIFormConfPolAdd", "OK").asNormalizedText();
        assertTrue(added, added.contains("RefuseName") && added.contains("No certificate for Mallory"));
        // The service is restarted after the rule is added, before a request is judged by it.
        s_host.ocactl(OCAWebHost.ADMIN, "stop");
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service started"));
        // A manual enrollment is filled for Mallory, and a newly made key is set on the form
        // before it is submitted.
        HtmlPage form = fill(manual(s_host.client()), "FUEnManAuth", "CN", "Mallory", "O", "Acme", "C", "US",
                             "requestorName", "Mallory", "requestorEmail", "mallory@example.com");
        String refused = click(keygen(form, keys()), "Submit").asNormalizedText();
        assertTrue(refused, refused.contains("Mallory may not have a certificate."));
        // Carl's request is made while the custom rule is still in place.
        request(s_host, "Carl");

        // Deleting the rule removes it from the stored policy as well.
        click(rule("RefuseName"), "Delete");
        assertFalse(policy().contains("RefuseName"));
    }

    @Test
    public void t09_logPageListsTheRefusedRevocationOfTheCA() throws Exception {
        HtmlPage page = admin("View Logs");
        String logs = page.asNormalizedText();
        // The refused revocation of the CA in t05 shows as an OCMRa entry saying "not authorized".
        assertTrue(logs, logs.contains("OCMRa") && logs.contains("not authorized"));
        // the search bar: by message, then by a client address that logged nothing
        String found = click(fill(page, "OCMSearchLogForm", "SEARCH_ON", "OCA_LOG_MESSAGE", "SEARCH_VALUE", "not authorized"),
                             "OCMSearchLogForm", "Go").asNormalizedText();
        assertTrue(found, found.contains("OCMRa"));
        // The search is made on a new page without choosing a SEARCH_ON field, and the value
        // matches no entry.
        String none = click(fill(admin("View Logs"), "OCMSearchLogForm", "SEARCH_VALUE", "no.such.host"), "OCMSearchLogForm", "Go")
            .asNormalizedText();
        assertTrue(none, none.contains("No log messages retrieved."));
    }

    @Test
    public void t10_revokecertWebadminTakesTheAdminPagesAway() throws Exception {
        // The command line revokes the web administrator's certificate without using the browser.
        String out = s_host.ocactl(OCAWebHost.ADMIN, "revokecert", "-type", "webadmin");
        assertTrue(out, out.contains("OCA Web Administrator certificate revoked."));
        assertEquals("REVOKED", s_host.query("select oc_status_code from ocm_certificate where oc_subject = ?", ADMIN_DN));
        HtmlPage page = admin("Certificate Management");
        // The same keystore still opens the page, but the page now says the certificate is revoked
        // and shows no admin actions.
        assertEquals("Your certificate is revoked!", message(page).trim());
        assertFalse(page.asNormalizedText().contains("Update Certificate Revocation List"));
    }
}
