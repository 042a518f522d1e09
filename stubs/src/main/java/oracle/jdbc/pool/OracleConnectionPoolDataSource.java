// Stand-in for the database driver's oracle.jdbc.pool.OracleConnectionPoolDataSource: the URL,
// user and password from which OracleConnectionCacheImpl opens its physical connections through
// the stand-in driver oracle.jdbc.driver.OracleDriver (MariaDB underneath).
package oracle.jdbc.pool;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.jdbc.driver.OracleDriver;

public class OracleConnectionPoolDataSource {

    private String m_url;
    private String m_user;
    private String m_password;

    public OracleConnectionPoolDataSource() {
    }

    public void setURL(String url) {
        m_url = url;
    }

    public void setUser(String user) {
        m_user = user;
    }

    public void setPassword(String password) {
        m_password = password;
    }

    /** Opens a new physical connection. */
    Connection openConnection() throws SQLException {
        Properties props = new Properties();
        if (m_user != null) {
            props.setProperty("user", m_user);
        }
        if (m_password != null) {
            props.setProperty("password", m_password);
        }
        Connection con = new OracleDriver().connect(m_url, props);
        if (con == null) {
            throw new SQLException("Not a thin driver URL: " + m_url);
        }
        return con;
    }
}
