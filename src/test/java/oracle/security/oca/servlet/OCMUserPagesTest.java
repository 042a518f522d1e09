/*
 * Runs the servlets of a live OCAWebHost over HTTP and checks what users download. The tests cover
 * the home page and every local link it holds, the CA certificate in Base64, the import form and
 * DER for an old MSIE agent, the CRL in binary, Base64 and import form, and the help servlet. All
 * tests share one host, which the class rule starts before the first test. Certificates and CRLs
 * are parsed with the JDK's X.509 CertificateFactory and verified against the downloaded CA key.
 */
package oracle.security.oca.servlet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.security.oca.OCAWebHost;

import org.junit.ClassRule;
import org.junit.Test;

/** The user pages, CA certificate and CRL downloads and help of the running host, over HTTPS. */
public class OCMUserPagesTest {

    /**
     * As a ClassRule the host is set up once before all tests and torn down after them, so tests
     * share its database state.
     */
    @ClassRule
    public static OCAWebHost s_host = new OCAWebHost();

    static CertificateFactory x509() throws Exception {
        return CertificateFactory.getInstance("X.509");
    }

    static X509Certificate ca() throws Exception {
        // The downloaded Base64 certificate parses directly, since the X.509 factory accepts PEM
        // text as well as DER.
        return (X509Certificate) x509().generateCertificate(new ByteArrayInputStream(
            s_host.client().get("/oca/certDownload").m_body));
    }

    @Test
    public void userHomePageAndEveryPathItLinks() throws Exception {
        OCAWebHost.Client client = s_host.client();
        OCAWebHost.Response home = client.get("/oca/user");
        assertEquals(200, home.m_status);
        assertTrue(home.text(), home.text().contains("Certificate Authority</TITLE>"));
        Matcher m = Pattern.compile("(?:href|src|action)=\"(?:https://localhost:\\d+)?(/[^\"]*)\"").matcher(home.text());
        int links = 0;
        while (m.find()) {
            // Entities are unescaped before the request, so a link like a?x=1&amp;y=2 is fetched
            // as a?x=1&y=2. Only a 404 fails the test; other error statuses pass.
            assertNotEquals(m.group(1), 404, client.get(m.group(1).replace("&amp;", "&")).m_status);
            links++;
        }
        // The page must hold more than ten local links, so an empty or error page cannot pass the
        // loop.
        assertTrue(links > 10);
    }

    @Test
    public void caCertificateDownloadAndImport() throws Exception {
        OCAWebHost.Response file = s_host.client().get("/oca/certDownload");
        assertEquals("attachment; filename=OCABase64.cert", file.m_disposition);
        X509Certificate ca = (X509Certificate) x509().generateCertificate(new ByteArrayInputStream(file.m_body));
        assertEquals("CN=Web Test CA,O=Acme,C=US", ca.getSubjectX500Principal().getName());
        // verify throws unless the certificate is signed by its own key, that is, self-signed.
        ca.verify(ca.getPublicKey());

        OCAWebHost.Response imported = s_host.client().get("/oca/certImport");
        // Checked with startsWith because a charset or other parameter may follow the media type.
        assertTrue(imported.m_type, imported.m_type.startsWith("application/x-x509-ca-cert"));
        Collection<? extends java.security.cert.Certificate> chain = x509().generateCertificates(new ByteArrayInputStream(imported.m_body));
        // The import response may be a chain, so the test asks only that it contains the CA.
        assertTrue(chain.contains(ca));
        // the browser that imports DER
        OCAWebHost.Client msie = s_host.client();
        // Only this agent string changes, and it must get the CA's exact DER bytes instead.
        msie.m_headers.put("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)");
        assertArrayEquals(ca.getEncoded(), msie.get("/oca/certImport").m_body);
    }

    @Test
    public void crlDownloadsBinaryBase64AndImport() throws Exception {
        s_host.issueCRL(7);
        // Exactly one OCA_CRL row is stored in oca_config after issuing.
        assertEquals("1", s_host.query("select count(*) from oca_config where oc_key = ?", "OCA_CRL"));
        X509Certificate ca = ca();
        OCAWebHost.Response bin = s_host.client().get("/oca/crlDownload");
        assertEquals("attachment; filename=OCAcrl.crl", bin.m_disposition);
        X509CRL crl = (X509CRL) x509().generateCRL(new ByteArrayInputStream(bin.m_body));
        crl.verify(ca.getPublicKey());
        assertEquals(ca.getSubjectX500Principal(), crl.getIssuerX500Principal());

        OCAWebHost.Response base64 = s_host.client().get("/oca/crlBaseDownload");
        assertEquals("attachment; filename=OCAcrlBase64.txt", base64.m_disposition);
        assertTrue(base64.text(), base64.text().startsWith("-----BEGIN X509 CRL-----"));
        // The Base64 download must parse to a CRL equal to the binary one.
        assertEquals(crl, x509().generateCRL(new ByteArrayInputStream(base64.m_body)));

        OCAWebHost.Response imported = s_host.client().get("/oca/crlImport");
        assertEquals("application/x-pkcs7-crl", imported.m_type);
        // The import serves the very same bytes as the binary download, only under a CRL media
        // type.
        assertArrayEquals(bin.m_body, imported.m_body);
    }

    @Test
    public void helpPageFromTheHomeAndNothingOutsideIt() throws Exception {
        String page = s_host.client().get("/oca/OCAHelp?HELP_FILE=ocaee_cs_ca_download.html").text();
        assertTrue(page, page.contains("CA certificate"));
        // The connect descriptor that the test setup writes into oca.conf contains DESCRIPTION.
        // Its absence shows the relative path did not serve that file.
        String outside = s_host.client().get("/oca/OCAHelp?HELP_FILE=../../conf/oca.conf").text();
        assertFalse(outside, outside.contains("DESCRIPTION"));
    }
}
