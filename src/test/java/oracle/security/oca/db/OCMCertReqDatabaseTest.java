package oracle.security.oca.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvetro.cert.database.CertReqDBEntry;

import java.sql.ResultSet;

import org.junit.Test;

public class OCMCertReqDatabaseTest {

    @Test
    public void requestTakesItsIdFromTheSequenceAndChangesStatus() throws Exception {
        OCMCertificateDatabaseTest.server();
        OCMCertReqDatabase db = (OCMCertReqDatabase) OCMCertificateDatabaseTest.s_server.getCertReqDB();
        String subject = "CN=Carol " + System.nanoTime() + ",O=Acme,C=US";

        String first = db.addEntry(new OCMCertReqDBEntry(OCMCertificateDatabaseTest.pkcs10(subject)));
        String second = db.addEntry(new OCMCertReqDBEntry(OCMCertificateDatabaseTest.pkcs10(subject)));
        ResultSet rs = OCMCertificateDatabaseTest.s_con.prepareStatement("SELECT oca_request_seq.nextval FROM dual").executeQuery();
        rs.next();
        assertTrue(Long.parseLong(first) < Long.parseLong(second));
        assertTrue(Long.parseLong(second) < rs.getLong(1));

        CertReqDBEntry stored = db.getEntry(first);
        assertEquals(subject, stored.getSubject().toString());
        assertEquals(CertReqDBEntry.PENDING, stored.getStatusCode());

        db.setStatusCode(first, CertReqDBEntry.REJECTED);
        assertEquals(CertReqDBEntry.REJECTED, db.getEntry(first).getStatusCode());
        assertEquals(CertReqDBEntry.PENDING, db.getEntry(second).getStatusCode());
    }
}
