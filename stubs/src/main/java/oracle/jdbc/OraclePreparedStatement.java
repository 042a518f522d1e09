// Stand-in for the database driver's oracle.jdbc.OraclePreparedStatement: the statements the
// stand-in driver (oracle.jdbc.driver.OracleDriver) prepares on MariaDB also have this type.
package oracle.jdbc;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public interface OraclePreparedStatement extends PreparedStatement {

    /** Form of use for a national character set bind. */
    short FORM_NCHAR = 2;

    /**
     * Binds parameter index in the database or the national character set. The MariaDB database
     * behind the stand-in keeps all text in utf8mb4, so both forms bind the same way.
     */
    void setFormOfUse(int index, short form) throws SQLException;
}
