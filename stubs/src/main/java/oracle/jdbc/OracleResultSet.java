// Stand-in for the database driver's oracle.jdbc.OracleResultSet: the result sets of the
// stand-in driver (oracle.jdbc.driver.OracleDriver) on MariaDB also have this type.
package oracle.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

public interface OracleResultSet extends ResultSet {

    /**
     * The BLOB in column name of the current row, or null for SQL NULL. It can be written through
     * BLOB.getBinaryOutputStream() when the row was read with SELECT ... FOR UPDATE.
     */
    BLOB getBLOB(String name) throws SQLException;
}
