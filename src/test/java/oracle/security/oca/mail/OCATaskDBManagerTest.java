/*
 * Checks two things about the task manager against the test database. Recording a run stores a
 * current time: the date passed in is the epoch, yet the stored time must fall within two seconds
 * of now. Submitting one certificate request raises the pending count by exactly one. The server
 * comes from OCATestDB.context(), and its setup is needed before the manager can reach the
 * database.
 */
package oracle.security.oca.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.server.CertificateServer;
import com.ixvetro.crypto.KeyPair;

import java.util.Date;

import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.util.OCATestDB;

import org.junit.Test;

/**
 * Task times and the pending-request count through oca_task_pkg, on the context's pool as the
 * server's start sets it up.
 */
public class OCATaskDBManagerTest {

    @Test
    public void lastRunIsRecordedAndPendingRequestsAreCounted() throws Exception {
        CertificateServer server = OCATestDB.context();
        OCATaskDBManager tasks = new OCATaskDBManager();
        // The nanoTime suffix makes the task name new on every run, so the lookup before any run
        // can expect null even if earlier runs left rows behind.
        String task = "TEST-TASK-" + System.nanoTime();
        assertNull(tasks.getLastExecTime(task));
        // Two seconds of slack on each side allow for the JVM and database clocks differing. For
        // example, with now at 10:00:00 the stored time must lie between 09:59:58 and 10:00:02.
        long before = System.currentTimeMillis() - 2000;
        tasks.addNewExecTime(task, new Date(0));
        Date last = tasks.getLastExecTime(task);
        assertTrue(last.getTime() >= before && last.getTime() <= System.currentTimeMillis() + 2000);

        // The count is read first and only its change is checked, because other tests may leave
        // pending requests of their own.
        long pending = tasks.getPendingCount();
        server.submitRequest(new OCMCertReqDBEntry(new X500Name("CN=Pending " + System.nanoTime() + ",O=Acme,C=US"),
                                                   KeyPair.generateRSAKeyPair(1024).getPublic()));
        assertEquals(pending + 1, tasks.getPendingCount());
    }
}
