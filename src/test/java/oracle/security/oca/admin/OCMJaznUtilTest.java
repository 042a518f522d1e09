package oracle.security.oca.admin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.HashtableCertReqDatabase;
import com.ixvetro.cert.database.HashtableCertificateDatabase;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;

import java.security.Principal;

import javax.security.auth.Subject;

import oracle.security.jazn.JAZNPermission;
import oracle.security.oca.util.OCATestDB;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The OCA realm as installOCMJazn leaves it in OCM_JAZN (OCATestDB runs it as the installer does),
 * checked the way OCMAuthor checks a web request: a subject of role principals, and the web-admin
 * role added when the client certificate's hash names a user of the realm.
 */
public class OCMJaznUtilTest {

    @BeforeClass
    public static void install() throws Exception {
        OCATestDB.pool();
    }

    private static boolean granted(String command, String certHash) throws Exception {
        Subject subject = new Subject();
        subject.getPrincipals().add(OCMJaznUtil.getRealmRolePrincipal(OCMJaznUtil.ROLE_ANONYMOUS));
        if (certHash != null && OCMJaznUtil.getRealmUserPrincipal(certHash) != null) {
            subject.getPrincipals().add(OCMJaznUtil.getRealmRolePrincipal(OCMJaznUtil.ROLE_WEBADMIN));
        }
        return OCMJaznUtil.getJaznPolicy().getPermissions(subject, null).implies(new JAZNPermission(command));
    }

    @Test
    public void webAdminUserIsGrantedAdminJobsUntilDropped() throws Exception {
        assertTrue(granted("submit_request", null));
        assertFalse(granted("admin_issue", null));

        CertificateServer server = new CertificateServer(new HashtableCertificateDatabase(),
                                                         new HashtableCertReqDatabase());
        KeyPair keys = KeyPair.generateRSAKeyPair(1024);
        X509 cert = server.createCACert(new X500Name("CN=Web Admin " + System.nanoTime() + ",O=Acme,C=US"), keys, 30);
        // as OCMAdminServlet installs and removes the web administrator
        String hash = OCMJaznUtil.getHash(cert);
        assertFalse(granted("admin_issue", hash));
        OCMJaznUtil.createUser(OCMJaznUtil.OCA_REALM_NAME, hash, OCMJaznUtil.ROLE_WEBADMIN_INC);
        assertTrue(OCMJaznUtil.checkUserRole(hash, OCMJaznUtil.ROLE_WEBADMIN));
        assertTrue(granted("admin_issue", hash));

        OCMJaznUtil.dropUser(OCMJaznUtil.OCA_REALM_NAME, hash);
        assertNull(OCMJaznUtil.getRealmUserPrincipal(hash));
        assertFalse(granted("admin_issue", hash));
    }
}
