/*
 * Pushes the certificate database state into the LDAP directory each time the timer runs, unless
 * the admin setting LDAP-PUBLISH-CERT is OFF. run opens a fresh publisher and then, in a fixed
 * order, deletes revoked and expired certificates from the directory, adds newly issued
 * certificates, and replaces the CRL. Each step catches and logs its own failures, so a later step
 * still runs after an earlier one fails. Each entry whose directory change succeeds has its upload
 * status updated through the CA service. The run's execution time is then recorded under
 * SYNC-LDAP-TASK.
 */
package oracle.security.oca.mail;

import com.ixvetro.cert.CRL;

import java.util.Date;
import java.util.Enumeration;
import java.util.Timer;

import javax.naming.NamingException;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;

/** This class schedules the task to sync certificates stored in the database
 *  to the LDAP directory.
 */
public final class OCASyncLDAPTask extends OCATimerTask
{
    /**
     * Prefix for every log line this task writes.
     */
    private String                  m_taskName = "OCASyncLDAPTask";
    /**
     * A new publisher is created in each run, and this field stays null until a run reaches the
     * connection step; the sync helpers rely on run having set it first.
     */
    private OCMLDAPCertPublisher    m_ldapPublisher = null;

    public OCASyncLDAPTask(Timer timer)
    {
        super(timer);
    }

    public void run()
    {
        // Only the exact value OFF disables the run; any other value goes on to connect.
        String enableLDAP = OCMContext.getXMLUtility().getAdminConfigInformation("LDAP-PUBLISH-CERT");
        if (enableLDAP.equals("OFF"))
            return;
        try {
            // A connection failure here ends the run before any sync step and before the execution
            // time is recorded.
            m_ldapPublisher = new OCMLDAPCertPublisher(OCMContext.getXMLUtility().getXMLLdap());
        } catch (NamingException ne) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Failed to make OID connection");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + ne.toString());
            return;
        }
        // Captured before the sync steps, so it marks when the run started rather than when it
        // ended.
        Date lastExecution = new Date();
        /* Part 1 - Sync the revoked certificate deletion*/
        syncRevokedCertificates();

        /* Part 2 - Expired certs removal */
        syncExpiredCertificates();

        /* Part 3 - Syncing all certificates issued/reissued */
        syncIssuedCertificates();

        /* Part 4 - Get the current CRL and sync it with the Oracle Internet Directory*/
        syncCRLtoLDAP();

        // Reached even when some or all of the sync steps failed, because each step swallows its
        // own exceptions; a failure here is only logged.
        try {
            getTaskDBManager().addNewExecTime("SYNC-LDAP-TASK", lastExecution);
        } catch (Exception se) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not update Execution time");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + se.toString());
        }
    }

    private void syncRevokedCertificates()
    {
        try {
            // A failure while fetching or walking the enumeration goes to the outer catch and ends
            // only this step; failures for a single entry are handled inside the loop, so one bad
            // entry does not stop the rest.
            Enumeration cEnum = getCAService().getRevokedCertsForSync();
            while (cEnum.hasMoreElements()) {
                OCMCertificateDatabaseEntry certEntry = (OCMCertificateDatabaseEntry) cEnum.nextElement();
                if (certEntry == null)
                    continue;

                // A failed directory delete is logged and the status is left as it is, so the
                // entry is offered again on the next run.
                try {
                    m_ldapPublisher.delUserCert(certEntry.getCertificate());
                } catch (Exception de) {
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: Failed to remove revoked certs from OID");
                    continue;
                }

                /* Update the status in OCA attributes */
                try {
                    // Reached only after the directory delete succeeds; if this update fails, the
                    // certificate is already gone from the directory but its status is unchanged.
                    getCAService().updateDirUploadStatus("R", certEntry.getSerialNo());
                } catch (Exception se) {
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not remove revoked Certificate: " +
                                                       certEntry.getSerialNo());
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + se.toString());
                }
            }
        } catch (Exception e) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not remove revoked certificates from Directory.");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + e.toString());
        }
    }

    private void syncExpiredCertificates()
    {
        try {
            Enumeration cEnum = getCAService().getExpiredCertsForSync();
            while (cEnum.hasMoreElements()) {
                OCMCertificateDatabaseEntry certEntry = (OCMCertificateDatabaseEntry) cEnum.nextElement();
                if (certEntry == null)
                    continue;
                try {
                    // As in the revoked step, a failed delete skips the status update and moves on
                    // to the next entry.
                    m_ldapPublisher.delUserCert(certEntry.getCertificate());
                } catch (Exception de) {
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: Failed to remove expired certs from OID");
                    continue;
                }
                /* Update the status in OCA attributes */
                try {
                    // Status code E here parallels R for revoked and U for issued entries.
                    getCAService().updateDirUploadStatus("E", certEntry.getSerialNo());
                } catch (Exception se) {
                    OCMContext.getLoggerInstance().log(10, m_taskName +  ":: Could not remove expired Certificate: " +
                                                       certEntry.getSerialNo());
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + se.toString());
                }
            }
        } catch (Exception e) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not remove expired certificates from Directory.");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + e.toString());
        }
    }

    private void syncIssuedCertificates()
    {
        try {
            Enumeration cEnum = getCAService().getCertificatesForLDAPSync();
            while (cEnum.hasMoreElements()) {
                OCMCertificateDatabaseEntry certEntry = (OCMCertificateDatabaseEntry) cEnum.nextElement();
                if (certEntry == null)
                    continue;

                try {
                    // Only the exact usage string SMIMESigning is published as an S/MIME
                    // certificate; a null or any other usage is published as a user certificate.
                    String certUsage = certEntry.getCertUsage();
                    if ((certUsage != null) &&
                        (certUsage.equals("SMIMESigning")))
                        m_ldapPublisher.addSMIMECert(certEntry.getCertificate());
                    else
                        m_ldapPublisher.addUserCert(certEntry.getCertificate());
                    // This update sits in the same try as the publish call, so a failed add skips
                    // it and the entry keeps its previous status.
                    getCAService().updateDirUploadStatus("U", certEntry.getSerialNo());
                } catch (Exception se) {
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not add certificate to directory: " +
                                                       certEntry.getSerialNo());
                    OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + se.toString());
                }
            }
        } catch (Exception e) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not add certificates to Directory.");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + e.toString());
        }
    }

    private void syncCRLtoLDAP()
    {
        try {
            // A failure either fetching the CRL or publishing it is logged, and the run still goes
            // on to record its execution time.
            CRL crl = getCAService().fetchCRL();
            m_ldapPublisher.updateCRL(crl);
        } catch (Exception e) {
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: Could not add CRL to Directory.");
            OCMContext.getLoggerInstance().log(10, m_taskName + ":: " + e.toString());
        }
    }
}
