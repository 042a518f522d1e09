// Stand-in for the database thin driver (oracle.jdbc.driver.OracleDriver), handing on to
// MariaDB Connector/J. It takes the URLs
//   jdbc:oracle:thin:[user/password]@(DESCRIPTION=...(HOST=h)(PORT=p)...(SID=db) or (SERVICE_NAME=db))
//   jdbc:oracle:thin:[user/password]@host:port:sid
//   jdbc:oracle:thin:[user/password]@//host:port/service
// and connects to the MariaDB database named by the SID or service name on that host and port,
// in sql_mode ORACLE. Its connections hand out statements and result sets that are also the
// oracle.jdbc types (see OracleWrappers).
package oracle.jdbc.driver;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDriver implements Driver {

    private static final String PREFIX = "jdbc:oracle:thin:";
    private static final String DEFAULT_PORT = "1521";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String rest = url.substring(PREFIX.length()).trim();
        Properties props = new Properties();
        if (info != null) {
            props.putAll(info);
        }
        int at = rest.lastIndexOf('@');
        if (at < 0) {
            throw new SQLException("Invalid thin driver URL, no '@': " + url);
        }
        String creds = rest.substring(0, at);
        String target = rest.substring(at + 1).trim();
        if (creds.length() > 0) {
            int slash = creds.indexOf('/');
            props.setProperty("user", slash < 0 ? creds : creds.substring(0, slash));
            if (slash >= 0) {
                props.setProperty("password", creds.substring(slash + 1));
            }
        }
        Connection con = new org.mariadb.jdbc.Driver().connect(toMariaDbUrl(target), props);
        try (Statement st = con.createStatement()) {
            st.execute("SET SESSION sql_mode='ORACLE,STRICT_ALL_TABLES'");
        } catch (SQLException e) {
            con.close();
            throw e;
        }
        return OracleWrappers.wrapConnection(con);
    }

    /** The MariaDB URL for a connect descriptor, host:port:sid or //host:port/service. */
    static String toMariaDbUrl(String target) throws SQLException {
        String host, port, db;
        if (target.startsWith("(")) {
            // Only the first HOST, PORT and SID or SERVICE_NAME found in the descriptor are used,
            // so in this stub an address list gives one target and no failover to later addresses,
            // unlike the thin driver, which tries the listed addresses in turn.
            host = descriptorValue(target, "HOST");
            port = descriptorValue(target, "PORT");
            db = descriptorValue(target, "SID");
            if (db == null) {
                db = descriptorValue(target, "SERVICE_NAME");
            }
        } else {
            Matcher m = Pattern.compile("(?://)?([^:/]+)(?::(\\d+))?[:/](.+)").matcher(target);
            if (!m.matches()) {
                throw new SQLException("Invalid connect string: " + target);
            }
            host = m.group(1);
            port = m.group(2);
            db = m.group(3);
        }
        if (host == null || db == null) {
            throw new SQLException("Connect descriptor names no HOST or no SID/SERVICE_NAME: " + target);
        }
        return "jdbc:mariadb://" + host + ":" + (port == null ? DEFAULT_PORT : port) + "/" + db;
    }

    private static String descriptorValue(String descriptor, String key) {
        Matcher m = Pattern.compile("\\(\\s*" + key + "\\s*=\\s*([^)\\s]+)\\s*\\)",
                                    Pattern.CASE_INSENSITIVE).matcher(descriptor);
        return m.find() ? m.group(1) : null;
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 10;
    }

    public int getMinorVersion() {
        return 1;
    }

    /**
     * This stub reports itself as not JDBC compliant, unlike the thin driver, which returns true.
     */
    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
