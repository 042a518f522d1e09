/*
 * Runs the shipped policy's rules through OCMPolicyProcessor on requests built from posted form
 * fields, the way the RA judges them. Each check reads the policy result and the plugin of the
 * first policy message, if there is one. Two rules are exercised: the RSA key size on enrollment,
 * and revocation of a certificate that has already ended. The class setup must run first: it loads
 * the server context and the shipped policy, installs an XML utility and clears the policy cache.
 */
package oracle.security.oca.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.server.CertificateServer;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Vector;

import javax.security.auth.x500.X500Principal;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCATestDB;
import oracle.security.oca.xml.OCMXMLUtility;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the shipped policy applied by the policy processor as OCMRa applies them to a
 * posted request, with the context the server's start sets up.
 */
public class OCMPolicyProcessorTest {

    static CertificateServer s_server;
    /**
     * A base-36 timestamp added to each subject, so names differ from one run to the next.
     */
    static String s_run = Long.toString(System.currentTimeMillis(), 36);

    @BeforeClass
    public static void context() throws Exception {
        s_server = OCATestDB.context();
        // the shipped policy, whatever another test left in the context
        OCATestDB.policy();
        OCMXMLUtility util = new OCMXMLUtility();
        util.initializeUtility();
        OCMContext.setXMLUtility(util);
        // The cache is set to null after the shipped policy is loaded, so no policy cached by
        // another test is reused.
        OCMContext.setPolicyCache(null);
    }

    /**
     * Builds a DER-encoded PKCS#10 request for the subject, signed with SHA256withRSA by a newly
     * made RSA key of the given size.
     */
    private static byte[] pkcs10(String subject, int bits) throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(bits);
        KeyPair kp = g.generateKeyPair();
        return new JcaPKCS10CertificationRequestBuilder(new X500Principal(subject), kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
    }

    /** The policy result (1 passed, 3 refused) and the plugin that refused, if any. */
    private static String check(OCMRequest req) throws Exception {
        // policyCheck returns true whether the request passes or is refused; the verdict is read
        // from the policy result instead.
        assertTrue(new OCMPolicyProcessor().policyCheck(req));
        Vector errors = req.getPolicyMessages();
        // The result is followed by the plugin of the first message only when messages exist. For
        // example, a refused request gives "3 OCMPolicyRSAKeyPlugin", and a passed one gives just
        // "1".
        return req.getPolicyResult()
            + (errors == null || errors.isEmpty() ? "" : " " + ((OCMPolicyError) errors.get(0)).getPluginName());
    }

    private static String enroll(int bits) throws Exception {
        // The MIME encoder breaks the base64 into lines, as text pasted into the enrollment page
        // would be.
        String pem = Base64.getMimeEncoder().encodeToString(
            pkcs10("CN=Enrollee " + bits + " " + s_run + ",O=Acme,C=US", bits));
        return check(new OCMRequest(OCAWebHost.posted("requestType", "enrollment", "requestSubType", "manualRequestType",
                                                      "certType", "client", "certUsage", "SSLClient", "validity", "365",
                                                      "pkcs10Request", pem), null, null));
    }

    @Test
    public void enrollmentKeyMustMeetTheRSAKeyRule() throws Exception {
        // The shipped rule refuses a 512-bit key and lets a 2048-bit key pass.
        assertEquals("3 OCMPolicyRSAKeyPlugin", enroll(512));
        assertEquals("1", enroll(2048));
    }

    /**
     * Issues a certificate valid for the given days and builds a revocation request for it, with
     * reason 1, the way the revocation page posts it.
     */
    private static String revoke(int days, String name) throws Exception {
        String id = s_server.submitRequest(new OCMCertReqDBEntry(new CertificateRequest(
            pkcs10("CN=" + name + " " + s_run + ",O=Acme,C=US", 1024))));
        X509 cert = s_server.issueCertificate(id, days);
        // A certificate issued for 0 days ends when it is issued, so waiting just over a second
        // puts that end in the past before the check runs.
        if (days == 0) {
            Thread.sleep(1100); // past its end
        }
        // The serial is posted in hex, because toString(16) is used.
        OCMRequest req = new OCMRequest(OCAWebHost.posted("requestType", "revocation", "requestSubType", "manualRequestType",
                                                          "serialNo", cert.getSerialNo().toString(16), "CRLReason", "1"),
                                        null, null);
        // The certificate's database entry is attached to the request, and the revocation rule
        // judges that entry.
        req.setRevCertDBEntry((OCMCertificateDatabaseEntry) s_server.getCertEntry(cert.getSerialNo()));
        return check(req);
    }

    @Test
    public void revocationOfAnExpiredCertificateIsRefused() throws Exception {
        assertEquals("1", revoke(30, "Valid"));
        // The same request is accepted for a 30-day certificate and refused only for the
        // certificate that has already ended.
        assertEquals("3 OCMPolicyRevocationPlugin", revoke(0, "Expired"));
    }
}
