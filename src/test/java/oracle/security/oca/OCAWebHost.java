package oracle.security.oca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.servlet.http.HttpServletRequest;

import oracle.security.oca.admin.OCMInstaller;
import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.request.OCMParam;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCADBUtil;

import org.htmlunit.BrowserVersion;
import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlRadioButtonInput;
import org.htmlunit.html.HtmlSelect;
import org.htmlunit.html.HtmlTextArea;
import org.htmlunit.http.Cookie;
import org.junit.rules.ExternalResource;

/**
 * The running OCA for tests that drive it over HTTPS, once per test class:
 *
 *   {@literal @}ClassRule public static OCAWebHost s_host = new OCAWebHost();
 *
 * Before the class: a fresh home (.ci/home) in target/oca-web-home, a database of its own
 * ({@link #DB}, dropped and reloaded by .ci/mariadb), the installer in a child JVM as the
 * README runs it (-installOcaJazn, then the install: CA "CN=Web Test CA,O=Acme,C=US", CA-SSL wallet
 * with CN=localhost, LDAP wallet, directory user and CRL entry, publishing ON), the web host
 * (stubs.host.WebHost) in a child JVM on two free ports, then "ocactl start". The directory and
 * mail stand-ins are those of .ci/hosts (target/hosts/hosts.properties). After the class: "ocactl
 * stop" and the web host ended (its output: target/oca-web-home/webhost.log). Clients:
 * {@link #client()} for the server-auth port, {@link #client(KeyStore, String)} with a client
 * certificate for the mutual-auth port; both trust the CA and keep their own cookies.
 * {@link #context()} sets up the program's context in the test JVM on the same home and database
 * (as ocactl does), for checks and steps through the program's own classes.
 */
public class OCAWebHost extends ExternalResource {

    /** The OCA administrator password and the CA-SSL and LDAP wallet passwords of the home. */
    public static final String ADMIN = "Admin1pw", SSL = "Sslwallet1", LDAP = "Ldapwallet1";
    public static final String CA_DN = "CN=Web Test CA,O=Acme,C=US";
    /** The database of the home: OCA_DB_NAME + "_web_" + this checkout's directory name, apart from other checkouts'. */
    public static final String DB = System.getenv().getOrDefault("OCA_DB_NAME", "oca") + "_web_"
        + Paths.get("").toAbsolutePath().getFileName().toString().replaceAll("[^A-Za-z0-9]", "_");

    public final Path m_home = Paths.get("target/oca-web-home").toAbsolutePath();
    public final Properties m_hosts = new Properties();
    public int m_serverPort, m_mutualPort;
    private Process m_webHost;
    private KeyStore m_trust;

    @Override
    protected void before() throws Throwable {
        loadHosts(m_hosts);
        wipe(m_home);
        String cnf = System.getenv().getOrDefault("OCA_DB_DIR", "/var/tmp/oca-mariadb") + "/my.cnf";
        run(new ProcessBuilder("mariadb", "--defaults-file=" + cnf, "-u", "root", "-e", "DROP DATABASE IF EXISTS `" + DB + "`"));
        run(new ProcessBuilder("bash", ".ci/mariadb"));
        run(new ProcessBuilder("bash", ".ci/home", m_home.toString()));
        System.setProperty("ORACLE_HOME", m_home.toString());
        m_serverPort = freePort();
        m_mutualPort = freePort();
        String db = System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca");
        run(new ProcessBuilder(java(OCMInstaller.class.getName(), "-oidAdminDN", m_hosts.getProperty("oca.ldap.adminDN"),
            "-oidAdminPasswd", enc(m_hosts.getProperty("oca.ldap.adminPassword")), "-installOcaJazn", "true")));
        run(new ProcessBuilder(java(OCMInstaller.class.getName(), "-oidAdminDN", m_hosts.getProperty("oca.ldap.adminDN"),
            "-oidAdminPasswd", enc(m_hosts.getProperty("oca.ldap.adminPassword")), "-dbPasswd", enc(db),
            "-ocaDN", CA_DN, "-ocaPasswd", enc(ADMIN), "-oidFlag", "ON", "-sslSAPort", "" + m_serverPort,
            "-sslMAPort", "" + m_mutualPort, "-sslPasswd", SSL, "-oidSSLPasswd", LDAP)));

        m_trust = KeyStore.getInstance("PKCS12");
        m_trust.load(null, null);
        KeyStore wallet = wallet("ssl", SSL);
        Certificate[] chain = wallet.getCertificateChain(wallet.aliases().nextElement());
        m_trust.setCertificateEntry("ca", chain[chain.length - 1]);

        ProcessBuilder host = new ProcessBuilder(java("-Doca.ssl.password=" + SSL, "stubs.host.WebHost",
                                                      "004_oca/src/main/webapp"));
        host.redirectErrorStream(true).redirectOutput(m_home.resolve("webhost.log").toFile());
        m_webHost = host.start();
        for (int port : new int[] { m_serverPort, m_mutualPort }) {
            for (int i = 0; ; i++) {
                try (Socket s = new Socket("localhost", port)) {
                    break;
                } catch (Exception e) {
                    if (!m_webHost.isAlive() || i > 600)
                        fail("the web host did not start:\n" + Files.readString(m_home.resolve("webhost.log")));
                    Thread.sleep(100);
                }
            }
        }
        String out = ocactl(ADMIN, "start");
        assertTrue(out, out.contains("OCA service started"));
    }

    @Override
    protected void after() {
        try {
            ocactl(ADMIN, "stop");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (m_webHost != null) {
            m_webHost.destroy();
            try {
                m_webHost.waitFor(30, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * The context in this JVM as ocactl sets it up (database pool, settings, logs, the CA checked),
     * with the directory trust store and mail port of the stand-ins.
     */
    public void context() throws Exception {
        if (OCMContext.isInitialized())
            return;
        System.setProperty("oca.ssl.trustStore", m_hosts.getProperty("oca.ssl.trustStore"));
        System.setProperty("oca.ssl.trustStorePassword", m_hosts.getProperty("oca.ssl.trustStorePassword"));
        System.setProperty("mail.smtp.port", m_hosts.getProperty("oca.smtp.port"));
        new OCADBUtil().setDbPool(new OCMPasswordStore(ADMIN).getPassword("oca"));
        OCMContext.adminSetup(ADMIN, 1, true);
    }

    /**
     * A statement on the home's database: of a query the first column of the first row (null when
     * no row), else the update count.
     */
    public String query(String sql, Object... params) throws Exception {
        Class.forName("oracle.jdbc.driver.OracleDriver");
        String descriptor = Files.readAllLines(m_home.resolve("oca/conf/oca.conf")).get(0);
        try (Connection con = DriverManager.getConnection("jdbc:oracle:thin:@" + descriptor, "oca",
                 System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca"));
             PreparedStatement st = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++)
                st.setObject(i + 1, params[i]);
            if (!st.execute())
                return "" + st.getUpdateCount();
            try (ResultSet rs = st.getResultSet()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** Issues a CRL valid for the days through the CA service, as the CRL timer task does. */
    public void issueCRL(int days) throws Exception {
        context();
        OCMParam params = new OCMParam();
        params.addElement("requestType", "retrieval");
        params.addElement("requestSubType", "adminCRL");
        params.addElement("crlValidity", "" + days);
        assertTrue(new OCMCAService().issueCRL(new OCMRequest(new OCMRequestHttpParam(params))));
    }

    /** A java command on the test class path with the home, host and stand-in settings. */
    List<String> java(String... rest) {
        List<String> cmd = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), "-DORACLE_HOME=" + m_home, "-DIASHOST=localhost",
            "-Doca.ssl.trustStore=" + m_hosts.getProperty("oca.ssl.trustStore"),
            "-Doca.ssl.trustStorePassword=" + m_hosts.getProperty("oca.ssl.trustStorePassword"),
            "-Dmail.smtp.port=" + m_hosts.getProperty("oca.smtp.port"),
            "-Doca.db.password=" + System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca")));
        cmd.addAll(Arrays.asList(rest));
        return cmd;
    }

    void run(ProcessBuilder pb) throws Exception {
        pb.environment().put("OCA_DB_NAME", DB);
        pb.environment().put("OCA_LDAP_PORT", m_hosts.getProperty("oca.ldap.port"));
        Process p = pb.inheritIO().start();
        assertTrue(p.waitFor(5, TimeUnit.MINUTES));
        assertEquals(String.join(" ", pb.command()), 0, p.exitValue());
    }

    /**
     * A request as the servlet hands a page's form to OCMRequest, for tests that build requests in
     * the test JVM: the parameters (name, value, name, value, ...); everything else answers null.
     */
    public static HttpServletRequest posted(String... nameValues) {
        final Map<String, String> params = new HashMap<String, String>();
        for (int i = 0; i < nameValues.length; i += 2)
            params.put(nameValues[i], nameValues[i + 1]);
        return (HttpServletRequest) Proxy.newProxyInstance(
            OCAWebHost.class.getClassLoader(), new Class[] { HttpServletRequest.class },
            (proxy, method, args) -> {
                if (method.getName().equals("getParameterNames"))
                    return Collections.enumeration(params.keySet());
                if (method.getName().equals("getParameter"))
                    return params.get(args[0]);
                return null;
            });
    }

    /** The settings of the directory and mail stand-ins that .ci/hosts wrote; fails when they are not running. */
    public static void loadHosts(Properties into) throws Exception {
        File f = new File("target/hosts/hosts.properties");
        if (!f.exists())
            fail("the directory and mail stand-ins are not running: run .ci/hosts first");
        try (InputStream in = new FileInputStream(f)) {
            into.load(in);
        }
    }

    /** Deletes what an earlier run left of a home, if anything. */
    public static void wipe(Path home) throws Exception {
        if (Files.exists(home)) {
            try (Stream<Path> s = Files.walk(home)) {
                s.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    String enc(String pw) throws Exception {
        return enc(m_home, pw);
    }

    /** The password as the home's instanceconfig.jar stand-in's -e gives it, the text after "SHA$". */
    public static String enc(Path home, String pw) throws Exception {
        Process p = new ProcessBuilder(home.resolve("jdk/bin/java").toString(), "-jar",
                                       home.resolve("jlib/instanceconfig.jar").toString(), "-e", pw).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        assertEquals(0, p.waitFor());
        return out.substring(out.indexOf('$') + 1);
    }

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    /**
     * Runs $ORACLE_HOME/bin/ocactl with the answers (the admin password first), one per line; returns
     * what it printed.
     */
    public String ocactl(String answers, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("bash", m_home.resolve("bin/ocactl").toString()));
        cmd.addAll(Arrays.asList(args));
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        pb.environment().put("OCA_CLASSPATH", System.getProperty("java.class.path"));
        pb.environment().put("ORACLE_HOME", m_home.toString());
        Process p = pb.start();
        try (OutputStream in = p.getOutputStream()) {
            in.write((answers + "\n").getBytes(StandardCharsets.UTF_8));
        }
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(p.waitFor(2, TimeUnit.MINUTES));
        System.out.println("ocactl " + String.join(" ", args) + ":" + out);
        return out;
    }

    /**
     * A wallet of the home (oca/wallet/NAME/ewallet.p12: "ssl", "ldap") as a key store of its key
     * entries only, e.g. the LDAP wallet's client certificate issued by the CA for
     * {@link #client(KeyStore, String)}.
     */
    public KeyStore wallet(String name, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(m_home.resolve("oca/wallet/" + name + "/ewallet.p12"))) {
            ks.load(in, password.toCharArray());
        }
        for (String alias : Collections.list(ks.aliases()))
            if (ks.isKeyEntry(alias) && !ks.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class))
                ks.deleteEntry(alias);
        return ks;
    }

    /** A client of the server-auth port. */
    public Client client() throws Exception {
        return new Client(m_serverPort, null, null);
    }

    /** A client of the mutual-auth port presenting the key and certificate of the key store. */
    public Client client(KeyStore keys, String password) throws Exception {
        return new Client(m_mutualPort, keys, password);
    }

    /**
     * Clicks the button or link of the page whose text is the given text, as a user does: its script
     * runs and its form is sent. Returns the page the browser shows then.
     */
    public static HtmlPage click(HtmlPage page, String text) throws Exception {
        return (HtmlPage) answer(page, null, text);
    }

    /** {@link #click(HtmlPage, String)} of the named form's button where the page has several of that text. */
    public static HtmlPage click(HtmlPage page, String form, String text) throws Exception {
        return (HtmlPage) answer(page, form, text);
    }

    /** What the browser gets for a click of {@link #click(HtmlPage, String, String)}: a page or a file. */
    public static Page answer(HtmlPage page, String form, String text) throws Exception {
        List<HtmlElement> found = page.getByXPath("//*[(self::button or self::a) and normalize-space()='" + text + "'"
            + (form == null ? "" : " and (@form='" + form + "' or ancestor::form[@name='" + form + "'])") + "]");
        if (found.isEmpty())
            fail(text + " not on\n" + page.asXml());
        found.get(0).click();
        return page.getWebClient().getCurrentWindow().getEnclosedPage();
    }

    /** What the scripts of the page's browser alerted so far. */
    public static List<String> alerts(HtmlPage page) {
        return ((CollectingAlertHandler) page.getWebClient().getAlertHandler()).getCollectedAlerts();
    }

    /** Checks the row of the page's results table whose SERIAL_NUMBER (a serial or request id) is the value. */
    public static HtmlPage select(HtmlPage page, String value) {
        return select(page, "OCMResultsTable", "SERIAL_NUMBER", value);
    }

    /** Checks the row of the page's table whose field of the column holds the value. */
    public static HtmlPage select(HtmlPage page, String table, String column, String value) {
        HtmlInput row = page.getFirstByXPath("//input[starts-with(@name, '" + table + ":" + column + ":') and @value='" + value + "']");
        assertTrue(value + " not listed in\n" + page.asNormalizedText(), row != null);
        String index = row.getNameAttribute().substring(row.getNameAttribute().lastIndexOf(':') + 1);
        ((HtmlInput) page.getFirstByXPath("//input[@name='" + table + ":selected' and @value='" + index + "']")).setChecked(true);
        return page;
    }

    /**
     * Fills fields of the named form as a user does: types into text fields, picks options, checks
     * the radio button or check box of the value ("" unchecks a check box).
     */
    public static HtmlPage fill(HtmlPage page, String form, String... nameValues) throws Exception {
        HtmlForm f = page.getFormByName(form);
        for (int i = 0; i < nameValues.length; i += 2) {
            String name = nameValues[i], value = nameValues[i + 1];
            List<HtmlElement> fields = new ArrayList<>();
            for (String tag : new String[] { "input", "select", "textarea" })
                fields.addAll(f.getElementsByAttribute(tag, "name", name));
            assertTrue(name + " not in " + form, !fields.isEmpty());
            for (HtmlElement e : fields) {
                if (e instanceof HtmlSelect)
                    ((HtmlSelect) e).setSelectedAttribute(value, true);
                else if (e instanceof HtmlCheckBoxInput || e instanceof HtmlRadioButtonInput)
                    ((HtmlInput) e).setChecked(e.getAttribute("value").equals(value));
                else if (e instanceof HtmlTextArea)
                    ((HtmlTextArea) e).setText(value);
                else
                    ((HtmlInput) e).setValue(value);
            }
        }
        return page;
    }

    /** An HTTPS client of one port of the host, trusting the CA, with its own cookies. */
    public class Client {
        public final int m_port;
        private final SSLContext m_ssl;
        public final Map<String, String> m_cookies = new LinkedHashMap<>();
        /** Request headers sent with every request, e.g. User-Agent. */
        public final Map<String, String> m_headers = new LinkedHashMap<>();
        private WebClient m_browser;

        /**
         * The page at the path in this client's browser: it has the client's keys, the cookies set so
         * far and the User-Agent of m_headers, runs the pages' scripts and sends their forms as a
         * user fills them.
         */
        public HtmlPage open(String path) throws Exception {
            if (m_browser == null) {
                String agent = m_headers.get("User-Agent");
                m_browser = new WebClient(agent == null ? BrowserVersion.FIREFOX
                    : new BrowserVersion.BrowserVersionBuilder(BrowserVersion.FIREFOX).setUserAgent(agent).build());
                m_browser.getOptions().setSSLContext(m_ssl);
                m_browser.setAlertHandler(new CollectingAlertHandler());
                m_cookies.forEach((k, v) -> m_browser.getCookieManager().addCookie(new Cookie("localhost", k, v)));
            }
            return m_browser.getPage("https://localhost:" + m_port + path);
        }

        Client(int port, KeyStore keys, String password) throws Exception {
            m_port = port;
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(m_trust);
            KeyManagerFactory kmf = null;
            if (keys != null) {
                kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(keys, password.toCharArray());
            }
            m_ssl = SSLContext.getInstance("TLS");
            m_ssl.init(kmf == null ? null : kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        }

        /** GET of a path (with its query) on this client's port; redirects are not followed. */
        public Response get(String path) throws Exception {
            return send(path, null);
        }

        /** POST of the form fields name1, value1, name2, value2, ... */
        public Response post(String path, String... fields) throws Exception {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2)
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            return send(path, form.toString());
        }

        Response send(String path, String form) throws Exception {
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://localhost:" + m_port + path).openConnection();
            c.setSSLSocketFactory(m_ssl.getSocketFactory());
            c.setInstanceFollowRedirects(false);
            m_headers.forEach(c::setRequestProperty);
            if (!m_cookies.isEmpty()) {
                StringBuilder cookies = new StringBuilder();
                m_cookies.forEach((k, v) -> cookies.append(cookies.length() == 0 ? "" : "; ").append(k).append('=').append(v));
                c.setRequestProperty("Cookie", cookies.toString());
            }
            if (form != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            Response r = new Response();
            r.m_status = c.getResponseCode();
            r.m_type = c.getContentType();
            r.m_location = c.getHeaderField("Location");
            r.m_disposition = c.getHeaderField("Content-disposition");
            List<String> set = c.getHeaderFields().get("Set-Cookie");
            if (set != null) {
                for (String s : set) {
                    String pair = s.split(";", 2)[0];
                    m_cookies.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
            try (InputStream in = r.m_status < 400 ? c.getInputStream() : c.getErrorStream()) {
                r.m_body = in == null ? new byte[0] : in.readAllBytes();
            }
            return r;
        }
    }

    /** What the host answered. */
    public static class Response {
        public int m_status;
        public String m_type, m_location, m_disposition;
        public byte[] m_body;

        public String text() {
            return new String(m_body, StandardCharsets.UTF_8);
        }

        public String toString() {
            return m_status + " " + m_type + (m_location == null ? "" : " -> " + m_location) + "\n" + text();
        }
    }
}
