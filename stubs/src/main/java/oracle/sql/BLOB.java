// Stand-in for the database driver's oracle.sql.BLOB (a LOB locator), over MariaDB: it holds
// the value read from the row, and what is written through getBinaryOutputStream() is stored in
// the same row with an UPDATE on the reading connection when the stream is closed (so it becomes
// durable with that connection's commit, as a write through the driver's locator does).
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class BLOB {

    private byte[] m_data;
    private final Connection m_con;
    private final String m_updateSql;
    private final Object[] m_keyParams;

    /**
     * @param data       the value read from the row
     * @param con        the connection that read (and locked) the row, or null
     * @param updateSql  "UPDATE t SET c = ? WHERE ..." that finds the same row with keyParams as
     *                   its 2nd and later parameters; null when the row was not read FOR UPDATE
     * @param keyParams  the parameters of the WHERE clause
     */
    public BLOB(byte[] data, Connection con, String updateSql, Object[] keyParams) {
        m_data = data;
        m_con = con;
        m_updateSql = updateSql;
        m_keyParams = keyParams;
    }

    public InputStream getBinaryStream() throws SQLException {
        return new ByteArrayInputStream(m_data);
    }

    public long length() throws SQLException {
        return m_data.length;
    }

    public long getLength() throws SQLException {
        return m_data.length;
    }

    /**
     * A stream that replaces the BLOB's value with what is written to it, when it is closed.
     */
    public OutputStream getBinaryOutputStream() throws SQLException {
        if (m_updateSql == null) {
            throw new SQLException("ORA-22920: row containing the LOB value is not locked");
        }
        return new ByteArrayOutputStream() {
            private boolean m_closed = false;

            public void close() throws IOException {
                if (m_closed) {
                    return;
                }
                m_closed = true;
                byte[] bytes = toByteArray();
                try (PreparedStatement ps = m_con.prepareStatement(m_updateSql)) {
                    ps.setBytes(1, bytes);
                    for (int i = 0; i < m_keyParams.length; i++) {
                        ps.setObject(i + 2, m_keyParams[i]);
                    }
                    ps.executeUpdate();
                } catch (SQLException e) {
                    throw new IOException(e.getMessage(), e);
                }
                m_data = bytes;
            }
        };
    }
}
