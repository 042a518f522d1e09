/*
 * Checks the three timer tasks that start with the service, as they run on a live host. The setup
 * issues three certificates through the admin pages and then changes them in the database only:
 * one revoked, one expired and one renewed but not published. It also leaves one request pending.
 * It then sets the CRL task, the pending-request alert and the directory sync to start in the
 * current minute and repeat every minute. Finally it restarts the service and waits for three task
 * runs to be recorded. The test methods then read what the tasks left behind and share no state
 * but the static serials.
 */
package oracle.security.oca.mail;

import static oracle.security.oca.OCAWebAdmin.*;
import static oracle.security.oca.OCAWebHost.click;
import static oracle.security.oca.OCAWebHost.fill;
import static oracle.security.oca.OCAWebHost.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Calendar;

import javax.naming.directory.Attribute;
import javax.naming.ldap.InitialLdapContext;

import oracle.security.oca.OCAWebAdmin;
import oracle.security.oca.OCAWebHost;

import org.htmlunit.html.HtmlPage;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The three timer tasks of OCMMainServlet.createTimers, set in a browser on the notification page to
 * start this minute and repeat every minute, then "ocactl stop" and "start": the CRL task, the
 * pending-request alert and the directory sync, each seen in the database, mail or directory.
 */
public class OCATimerTasksTest {

    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();
    /**
     * The serials, as decimal strings, of Dave's certificate (revoked), Erin's first certificate
     * (expired) and Erin's renewal. All three are set once in the setup.
     */
    static String s_revoked, s_expired, s_renewed;

    @BeforeClass
    public static void certificatesOutOfLineAndTimersEveryMinute() throws Exception {
        KeyStore admin = OCAWebAdmin.enrol(s_host);
        publishTo(s_host, admin, "Dave", "Erin");
        String dave = request(s_host, "Dave"), erin = request(s_host, "Erin");
        // Both requests are approved, and each approval yields the new certificate's serial.
        s_revoked = serial(decide(OCAWebAdmin.admin(s_host, admin, "Certificate Management"), dave, true));
        s_expired = serial(decide(OCAWebAdmin.admin(s_host, admin, "Certificate Management"), erin, true));
        // Erin's certificate is renewed for 20 days from its details page before its expiry is
        // moved into the past, so the renewal is the one certificate that is valid but not yet
        // published.
        HtmlPage found = search(OCAWebAdmin.admin(s_host, admin, "Certificate Management"), "CERT", s_expired);
        HtmlPage renew = click(click(select(found, s_expired), "View Details"), "Renew");
        s_renewed = serial(click(fill(renew, "FATabAct", "validity", "20"), "OK"));
        // Fay's request is left pending, so with Dave's and Erin's approved the queue holds one
        // request. That matches the queue size of 1 set below, which the alert reports.
        request(s_host, "Fay");
        // revoked and expired in the database only, still in the directory; the renewal is not published
        s_host.query("update ocm_certificate set oc_status_code = ?, oc_revocation_date = sysdate(), oc_crl_reason = ?"
                     + " where oc_serial_no = ?", "REVOKED", "1", s_revoked);
        // Moving the expiry one day back makes the certificate out of date while its status still
        // says otherwise; the sync task is then expected to mark it EXPIRED.
        s_host.query("update ocm_certificate set oc_expiration_date = sysdate() - interval 1 day where oc_serial_no = ?", s_expired);

        Calendar now = Calendar.getInstance();
        // After second 45 there may be too little time left to post the form and restart before
        // the chosen minute passes. The code then waits for the next minute: at 12:30:50 it sleeps
        // 61 - 50 = 11 seconds, to 12:31:01.
        if (now.get(Calendar.SECOND) > 45) {
            Thread.sleep((61 - now.get(Calendar.SECOND)) * 1000L);
            now = Calendar.getInstance();
        }
        // Hour and minute are passed as plain numbers without zero padding, such as "9" and "5".
        String h = "" + now.get(Calendar.HOUR_OF_DAY), m = "" + now.get(Calendar.MINUTE);
        HtmlPage notify = OCAWebAdmin.admin(s_host, admin, "Configuration Management");
        click(fill(notify, "OCAUIFormConfigNotify", "AdminMailID", "timer-admin@example.com",
                   "EnbPending", "ON", "QueueSize", "1", "alertIntervalStartHour", h, "alertIntervalStartMin", m,
                   "alertIntervalDay", "0", "alertIntervalHour", "0", "alertIntervalMin", "1",
                   "EnableAutoGen", "ON", "crlAutogenStartHour", h, "crlAutogenStartMin", m, "AutoGenIntervalDay", "0",
                   "AutoGenIntervalHour", "0", "AutoGenIntervalMin", "1", "AutoGenValidity", "1",
                   "SyncLDAPTask", "ON", "syncLDAPStartHour", h, "syncLDAPStartMin", m, "SyncLDAPIntervalDay", "0",
                   "SyncLDAPIntervalHour", "0", "SyncLDAPIntervalMin", "1"), "OCAUIFormConfigNotify", "OK");
        // The service is stopped and started so the timers are created again from the settings
        // just saved.
        s_host.ocactl(OCAWebHost.ADMIN, "stop");
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service started"));
        // One row per task run is expected. The loop polls once a second for up to 90 seconds and
        // stops early once the count is 3. It does not fail on a timeout; the tests below then
        // report what is missing.
        for (int i = 0; i < 90 && !"3".equals(s_host.query("select count(*) from oca_tasks_execution")); i++)
            Thread.sleep(1000);
    }

    /**
     * The certificate's directory upload status code, read from the database by serial.
     */
    static String upload(String serial) throws Exception {
        return s_host.query("select oc_ldap_upload_status from ocm_certificate where oc_serial_no = ?", serial);
    }

    @Test
    public void crlTaskAddsACrlVersionListingTheRevokedSerial() throws Exception {
        // Versions are ordered newest first, so the query gives the CRL the timer task wrote last.
        // The MIME decoder accepts the line breaks that the database's base64 text may contain.
        byte[] der = java.util.Base64.getMimeDecoder().decode(
            s_host.query("select to_base64(oc_data) from oca_config where oc_key = ? order by oc_version desc", "OCA_CRL"));
        X509CRL crl = (X509CRL) CertificateFactory.getInstance("X.509").generateCRL(new ByteArrayInputStream(der));
        assertNotNull(crl.getRevokedCertificate(new BigInteger(s_revoked)));
    }

    @Test
    public void pendingRequestAlertMailsTheAdministrator() throws Exception {
        // The alert mail must reach the administrator address set in the notification form and
        // contain the queue count of 1.
        String mail = mail(s_host, "timer-admin@example.com", "pending queue is 1", 10);
        assertNotNull(mail);
    }

    @Test
    public void directorySyncRemovesRevokedAndExpiredAndPublishesTheRest() throws Exception {
        // The sync leaves R on the revoked certificate, E on the expired one and U on the
        // published renewal.
        assertEquals("R", upload(s_revoked));
        assertEquals("E", upload(s_expired));
        assertEquals("EXPIRED", s_host.query("select oc_status_code from ocm_certificate where oc_serial_no = ?", s_expired));
        assertEquals("U", upload(s_renewed));
        InitialLdapContext ctx = directory(s_host);
        // Dave's only certificate was revoked, so the sync leaves his entry with no
        // userCertificate attribute at all.
        assertNull(ctx.getAttributes("cn=Dave,o=Acme,c=US").get("userCertificate"));
        Attribute erin = ctx.getAttributes("cn=Erin,o=Acme,c=US").get("userCertificate");
        ctx.close();
        // Erin's entry holds exactly one value: the renewal took the expired certificate's place
        // rather than being added next to it.
        assertEquals(1, erin.size());
        X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream((byte[]) erin.get()));
        assertEquals(new BigInteger(s_renewed), c.getSerialNumber());
    }
}
