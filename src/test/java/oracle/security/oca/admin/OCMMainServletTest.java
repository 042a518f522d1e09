package oracle.security.oca.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import oracle.security.oca.OCAWebHost;

import org.junit.ClassRule;
import org.junit.Test;

/** ocactl start, status and stop against the running host (/oca/mainServlet on the server-auth port). */
public class OCMMainServletTest {

    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();

    @Test
    public void ocactlStatusStopStartAndAWrongAdminPasswordRefused() throws Exception {
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "status").contains("OCA service is running."));
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "stop").contains("OCA service stopped."));
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "status").contains("OCA service is not running."));
        // servlets first called while OCA is down work once it is started
        OCAWebHost.Client client = s_host.client();
        assertEquals(200, client.get("/oca/anonServlet").m_status);
        assertEquals(200, client.get("/oca/crlDownload").m_status);
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service started."));
        assertEquals(200, client.get("/oca/anonServlet").m_status);
        assertEquals(200, client.get("/oca/crlDownload").m_status);
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "start").contains("OCA service is running."));

        // refused by ocactl (the password store does not open) and by the servlet itself
        assertTrue(s_host.ocactl("Wrong1pw", "stop").contains("Invalid password."));
        OCAWebHost.Response r = client.post("/oca/mainServlet", "adminPasswd", "Wrong1pw", "ocakey", "x",
                                                     "request", "STOP_OCA", "cmdline", "cmdline");
        assertEquals("DEC_FAILURE", r.text().trim());
        assertTrue(s_host.ocactl(OCAWebHost.ADMIN, "status").contains("OCA service is running."));
    }
}
