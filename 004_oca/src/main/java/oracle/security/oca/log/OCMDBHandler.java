/*
 * Stores log records in a database through a stored procedure and reads them back as OCMLogRecord
 * objects. The constructor takes one connection from OCADBUtil and keeps it for the handler's
 * whole life. publish, flush and close are synchronized on the handler. publish formats the
 * message, adds the level, the source and a remote host taken from the thread name, and calls the
 * procedure; flush commits, and close commits and then hands the connection back.
 * getEntriesContaining runs a query and passes the ResultSet to JDBC_Enumerator, which reads every
 * row through getEntry into a list up front and then enumerates that list.
 */
package oracle.security.oca.log;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMStrings;

public class OCMDBHandler extends OCMHandler
{
    /**
     * Shared by every publish, query and commit; only close releases it.
     */
    private Connection m_con = null;

    private OCADBUtil m_dbUtil = null;

    /**
     * The exception from OCADBUtil or from getting the connection is rethrown, so no handler is
     * built without a connection.
     */
    public OCMDBHandler() throws Exception
    {
        super();
        try
        {
            m_dbUtil = new OCADBUtil();
            m_con = m_dbUtil.getDBConnection();
        }
        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * record.getMessage() is first used as a key into OCMStrings and formatted with the record's
     * parameters. If the lookup or the formatting throws, the message is used as already
     * formatted. All other errors are caught and dropped, so a failed insert never reaches the
     * caller.
     */
    public synchronized void publish(OCMLogRecord record)
    {
        String msg = null;
        try
        {
            MessageFormat mf = null;
            try
            {
                mf = new MessageFormat(OCMStrings.getString(record
                    .getMessage()));
                msg = mf.format(record.getParameters());
            }
            catch (Exception e)
            {
                // message is already formatted.
                msg = record.getMessage();
            }
            CallableStatement stmt = m_con
                .prepareCall("{call ocm_error_log_pkg.add_error_log(?,?,?,?)}");
            ((OracleCallableStatement) stmt).setFormOfUse(4,
                OraclePreparedStatement.FORM_NCHAR);
            stmt.setString(1, OCMLogUtils
                .getLogLevelString(record.getLogLevel()));
            // The class and method names are joined with no separator: for example, "Foo" and
            // "bar" give "Foobar".
            stmt.setString(2, record.getSourceClassName()
                + record.getSourceMethodName());
            String threadName = Thread.currentThread().getName();
            char[] firstChar = new char[1];
            // Copies the first character only; an empty thread name throws here, and the outer
            // catch drops the record.
            threadName.getChars(0, 1, firstChar, 0);
            // Threads named "#<host>" carry the remote host
            if ((new String(firstChar)).equals("#"))
            {
                // For example, a thread named "#host1" stores "host1"; any other thread stores an
                // empty string.
                String remoteHost = threadName.substring(1);
                stmt.setString(3, remoteHost);
            }
            else
            {
                stmt.setString(3, "");
            }
            stmt.setString(4, msg);
            // There is no commit here, so unless the connection auto-commits, rows are kept only
            // when flush or close commits them.
            stmt.execute();
            stmt.close();
        }
        catch (Exception e)
        {
            // Ignore for now.
        }
    }

    /**
     * When mess is non-empty, the query filters on type plus a LIKE on either the remote-host or
     * the message column, chosen by isRemoteHost, and sorts by message. When mess is empty, every
     * ERROR row is returned unsorted, and type and order are ignored. An audit type is turned into
     * the fatal string, the reverse of the mapping getEntry applies on read.
     */
    public Enumeration getEntriesContaining(String type, String mess,
        String order, boolean isRemoteHost) throws Exception
    {
        ResultSet rs = null;
        String sql = null;
        // Only a sort direction may be appended to the query
        if (!"ASC".equalsIgnoreCase(order) && !"DESC".equalsIgnoreCase(order))
        {
            // Any other value, null included, becomes empty, so only ASC or DESC reaches the SQL
            // text; an ORDER BY with no direction sorts ascending.
            order = "";
        }
        if ((mess != null) && (mess.length() > 0))
        {
            if (isRemoteHost)
            {
                sql = "select * from ocm_error_log WHERE OEL_ERROR_TYPE=? and OEL_REMOTE_HOST like ? ORDER BY OEL_ERROR_MSG "
                    + order;

            }
            else
            {
                sql = "select * from ocm_error_log WHERE OEL_ERROR_TYPE=? and OEL_ERROR_MSG like ? ORDER BY OEL_ERROR_MSG "
                    + order;

            }

        }
        else
        {
            sql = "select * from ocm_error_log"
                + " where OEL_ERROR_TYPE = 'ERROR'";
        }
        if (type != null && type.equalsIgnoreCase(OCMStrings.getString("OCA_LOG_AUDIT")))
        {
            type = OCMStrings.getString("OCA_LOG_FATAL");
        }
        PreparedStatement stmt = null;
        try
        {
            stmt = m_con.prepareStatement(sql);
            if ((mess != null) && (mess.length() > 0))
            {
                stmt.setString(1, type);
                // For example, "timeout" becomes "%timeout%", which matches anywhere in the
                // column; a % or _ inside mess also acts as a wildcard.
                stmt.setString(2, "%" + mess + "%");
            }
            rs = stmt.executeQuery();
            JDBC_Enumerator ret = new JDBC_Enumerator(this, rs);
            // The enumerator reads every row in its constructor, so the statement can be closed at
            // once; closing the statement also closes rs.
            stmt.close();

            return ret;
        }

        catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Commits the inserts made since the last commit; a failure is ignored.
     */
    public synchronized void flush()
    {
        try
        {
            m_con.commit();
        }
        catch (Exception e)
        {
            // Ignore.
        }
    }

    /**
     * Commits before releasing the connection, so records published since the last flush are kept.
     * m_con still refers to the released connection afterwards.
     */
    public synchronized void close()
    {
        try
        {
            flush();
            m_dbUtil.relDBConnection(m_con);
        }
        catch (Exception e)
        {
            // Ignore for now.
        }
    }

    /**
     * Maps the current row to a record and does not advance rs. Any failure, such as a null
     * OEL_DATE or OEL_ERROR_TYPE, is rethrown as a plain Exception that carries only the
     * original's text.
     */
    protected OCMLogRecord getEntry(ResultSet rs) throws Exception
    {
        String methodName = "getEntry (ResultSet rs)";

        try
        {
            OCMLogRecord rec = new OCMLogRecord();

            rec.setSequenceNumber(rs.getLong("OEL_ID"));
            java.sql.Timestamp date = rs.getTimestamp("OEL_DATE");
            rec.setMillis(date.getTime());
            String type = rs.getString("OEL_ERROR_TYPE");
            // Because we use AUDIT in oca.
            if (type.equalsIgnoreCase("FATAL"))
            {
                type = OCMStrings.getString("OCA_LOG_AUDIT");
            }

            rec.setLogType(type);
            rec.setSourceClassName(rs.getString("OEL_COMPONENT"));
            String remoteHost = rs.getString("OEL_REMOTE_HOST");
            // Only the text before the first ';' is kept as the remote host; a null or empty
            // column gives an empty remote host.
            StringTokenizer st = new StringTokenizer(remoteHost == null ? "" : remoteHost, ";");
            rec.setRemoteHost(st.hasMoreTokens() ? st.nextToken() : "");
            rec.setMessage(rs.getString("OEL_ERROR_MSG"));

            return rec;
        }
        catch (Exception e)
        {
            throw new Exception(e.toString()); // Pass
            // up to the caller.
        }
    }

    /**
     * Loads every row in its constructor, so construction is complete before the ResultSet is
     * closed; more is true while unread records remain.
     */
    class JDBC_Enumerator implements Enumeration
    {
        protected OCMDBHandler dbHandler;

        protected ResultSet rs;

        protected boolean more;

        private int mSize;

        private int index;

        private Vector result;

        JDBC_Enumerator(OCMDBHandler d, ResultSet r) throws SQLException
        {
            dbHandler = d;
            rs = r;
            more = false;
            result = new Vector();
            init();
            index = 0;
            mSize = result.size();
            if (mSize > 0)
                more = true;
        }

        public boolean hasMoreElements()
        {
            return more;
        }

        private void init()
        {
            OCMLogRecord r = null;
            try
            {
                // A row that fails in getEntry stops the reading: records read before it are kept,
                // and the rows after it are not read.
                more = rs.next();
                while (more)
                {
                    r = dbHandler.getEntry(rs);
                    result.addElement(r);
                    more = rs.next();
                }
            }
            catch (Exception e)
            {
                more = false;
            }
        }

        /**
         * Returns records in row order and clears more after the last one. A call past the end
         * returns null instead of throwing, because the out-of-range exception is caught and the
         * finally block returns ret.
         */
        public Object nextElement()
        {
            OCMLogRecord ret = null;
            try
            {
                ret = (OCMLogRecord) result.elementAt(index);
                index++;
                if (index >= mSize)
                    more = false;
            }

            catch (ArrayIndexOutOfBoundsException aioobe)
            {
                more = false;
            }
            finally
            {
                return ret;
            }
        }
    }
}
