package oracle.security.oca.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import oracle.security.oca.util.OCATestDB;

import org.junit.Test;

public class OCMDBHandlerTest {

    @Test
    public void errorLoggedThroughThePackageIsReadBack() throws Exception {
        OCATestDB.pool();
        String text = "disk full " + System.nanoTime();
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        OCMLogger logger = new OCMLogger(true, 0);
        try {
            // a timer task's thread has no remote host
            thread.setName("timer");
            logger.error("OCMDBHandlerTest", "write", text + " (task)");
            // request threads carry the client's host as "#host"
            thread.setName("#client.example;1");
            logger.error("OCMDBHandlerTest", "write", text);
        } finally {
            thread.setName(name);
            logger.close();
        }

        Enumeration found = new OCMLogger(false, 0).readLog("ERROR", text, "ASC", false);
        Map read = new HashMap();
        while (found.hasMoreElements()) {
            OCMLogRecord rec = (OCMLogRecord) found.nextElement();
            read.put(rec.getMessage(), rec);
        }
        assertEquals(2, read.size());
        assertEquals("", ((OCMLogRecord) read.get(text + " (task)")).getRemoteHost());
        OCMLogRecord rec = (OCMLogRecord) read.get(text);
        assertEquals("client.example", rec.getRemoteHost());
        assertEquals("OCMDBHandlerTestwrite", rec.getSourceClassName());
        // the time of day is kept, not only the date
        assertTrue(Math.abs(System.currentTimeMillis() - rec.getMillis()) < 120000);
    }
}
