package oracle.security.oca.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;

import oracle.security.oca.util.OCATestDB;

import org.junit.Test;

public class OCMDBHandlerTest {

    @Test
    public void errorLoggedThroughThePackageIsReadBack() throws Exception {
        OCATestDB.pool();
        String text = "disk full " + System.nanoTime();
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        // request threads carry the client's host as "#host"
        thread.setName("#client.example;1");
        OCMLogger logger = new OCMLogger(true, 0);
        try {
            logger.error("OCMDBHandlerTest", "write", text);
        } finally {
            thread.setName(name);
            logger.close();
        }

        Enumeration found = new OCMLogger(false, 0).readLog("ERROR", text, "ASC", false);
        assertTrue(found.hasMoreElements());
        OCMLogRecord rec = (OCMLogRecord) found.nextElement();
        assertEquals(text, rec.getMessage());
        assertEquals("client.example", rec.getRemoteHost());
        assertEquals("OCMDBHandlerTestwrite", rec.getSourceClassName());
        assertFalse(found.hasMoreElements());
    }
}
