// Stand-in for the database driver's oracle.jdbc.OracleCallableStatement: the calls the
// stand-in driver (oracle.jdbc.driver.OracleDriver) prepares on MariaDB also have this type.
package oracle.jdbc;

import java.sql.CallableStatement;

public interface OracleCallableStatement extends CallableStatement, OraclePreparedStatement {
}
