// Stand-in for the web server and servlet container that host OCA (the web server with
// its SSL and sign-on modules, and the application server): Jetty serving the web application (004_oca/src/main/webapp,
// servlet classes from this launcher's class path) at context "/" on two HTTPS ports:
//   SSL-SERVER-PORT  server authentication only
//   SSL-PORT         mutual authentication: a client certificate issued by the CA is required and
//                    reaches the servlets as javax.servlet.request.X509Certificate
// Both ports present the CA-SSL wallet of $ORACLE_HOME/oca/wallet/ssl: ewallet.p12 opened with
// -Doca.ssl.password=..., or without that setting the auto-login cwallet.sso (a PKCS#12 whose
// store and key passwords are empty). Client certificates are trusted when issued by a CA
// certificate of the wallet (the certificates above the server certificate in its chain).
// The ports are the system properties SSL-SERVER-PORT and SSL-PORT if set, else the rows of
// oca_parameter_config, read as user oca (-Doca.db.password, default oca) at the connect
// descriptor of $ORACLE_HOME/oca/conf/oca.conf. SignOn plays the sign-on module, HelpTopics the
// help application at /oca/help/*.
//   java -cp <classes and dependencies> -DORACLE_HOME=<home> stubs.host.WebHost [webapp dir]
package stubs.host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.webapp.WebAppContext;

public final class WebHost
{
  public static void main(String[] args) throws Exception
  {
    String home = System.getProperty("ORACLE_HOME");
    if (home == null)
      throw new IllegalArgumentException("-DORACLE_HOME=<home made by the installer> is required");
    String webapp = args.length > 0 ? args[0] : "004_oca/src/main/webapp";

    String password = System.getProperty("oca.ssl.password");
    File wallet = new File(home, "oca/wallet/ssl/" + (password == null ? "cwallet.sso" : "ewallet.p12"));
    char[] pw = password == null ? new char[0] : password.toCharArray();
    KeyStore keys = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(wallet))
    {
      keys.load(in, pw);
    }
    // the program's wallets also hold a secret bag, which the JDK lists as a key it cannot read
    for (String alias : Collections.list(keys.aliases()))
      if (keys.isKeyEntry(alias) && !keys.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class))
        keys.deleteEntry(alias);
    KeyStore trust = KeyStore.getInstance("PKCS12");
    trust.load(null, null);
    for (String alias : Collections.list(keys.aliases()))
    {
      Certificate[] chain = keys.getCertificateChain(alias);
      for (int i = 1; chain != null && i < chain.length; i++)
        trust.setCertificateEntry(alias + "-ca" + i, chain[i]);
      if (keys.isCertificateEntry(alias))
        trust.setCertificateEntry(alias, keys.getCertificate(alias));
    }
    if (trust.size() == 0)
      throw new IllegalStateException(wallet + " holds no CA certificate to trust client certificates with");

    Server server = new Server();
    server.addConnector(connector(server, keys, pw, null, port(home, "SSL-SERVER-PORT")));
    server.addConnector(connector(server, keys, pw, trust, port(home, "SSL-PORT")));
    WebAppContext app = new WebAppContext(webapp, "/");
    app.setParentLoaderPriority(true);
    app.setThrowUnavailableOnStartupException(true);
    app.addFilter(SignOn.class, "/*", EnumSet.of(DispatcherType.REQUEST));
    app.addServlet(HelpTopics.class, "/oca/help/*");
    server.setHandler(app);
    try
    {
      server.start();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.exit(1);
    }
    for (org.eclipse.jetty.server.Connector c : server.getConnectors())
      System.out.println("OCA web host: https://localhost:" + ((ServerConnector) c).getLocalPort() + "/oca/user");
    server.join();
  }

  /** An HTTPS connector; with a trust store it requires a client certificate. */
  private static ServerConnector connector(Server server, KeyStore keys, char[] pw, KeyStore trust, int port)
  {
    SslContextFactory.Server ssl = new SslContextFactory.Server();
    ssl.setKeyStore(keys);
    ssl.setKeyStorePassword(new String(pw));
    if (trust != null)
    {
      ssl.setTrustStore(trust);
      ssl.setNeedClientAuth(true);
    }
    HttpConfiguration https = new HttpConfiguration();
    https.setSecureScheme("https");
    https.setSecurePort(port);
    https.addCustomizer(new SecureRequestCustomizer(false));
    ServerConnector c = new ServerConnector(server, new SslConnectionFactory(ssl, "http/1.1"),
                                            new HttpConnectionFactory(https));
    c.setPort(port);
    return c;
  }

  /** The port setting: the system property, else its row in oca_parameter_config. */
  private static int port(String home, String name) throws Exception
  {
    String value = System.getProperty(name);
    if (value == null)
    {
      String descriptor = null;
      try (BufferedReader r = new BufferedReader(new FileReader(new File(home, "oca/conf/oca.conf"))))
      {
        for (String line; descriptor == null && (line = r.readLine()) != null; )
          if (line.toUpperCase().contains("DESCRIPTION"))
            descriptor = line.trim();
      }
      Class.forName("oracle.jdbc.driver.OracleDriver");
      try (Connection con = DriverManager.getConnection("jdbc:oracle:thin:@" + descriptor, "oca",
                                                        System.getProperty("oca.db.password", "oca"));
           PreparedStatement st = con.prepareStatement("SELECT opc_value FROM oca_parameter_config WHERE opc_name = ?"))
      {
        st.setString(1, name);
        try (ResultSet rs = st.executeQuery())
        {
          value = rs.next() ? rs.getString(1) : null;
        }
      }
      if (value == null)
        throw new IllegalStateException(name + " is not set in oca_parameter_config");
    }
    return Integer.parseInt(value.trim());
  }
}
