/*
 * Calls stored procedures in oca_task_pkg that register task names, store and read the last
 * execution times of tasks, and count pending requests for the current CA. Each public method
 * borrows a connection from OCMContext through getConnection, runs one callable statement and
 * returns the connection in a finally block through releaseConnection, so no connection is held
 * between calls. The two insert methods commit explicitly; every exception is passed to
 * OCMExceptionHandler.handler.
 */
package oracle.security.oca.mail;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;

public final class OCATaskDBManager
{
    public static final String OCA_AUTO_CRL_GEN = "CRL-AUTO-GENERATION";
    public static final String OCA_PENDING_REQUESTS = "PENDING-REQUESTS";
    private static final String s_insertTaskProc    = "{ call oca_task_pkg.add_task_name(?) }";
    private static final String s_insertLastExecProc= "{ call oca_task_pkg.add_task_last_exec(?, ?) }";
    /**
     * Parameter 1 is the task name passed in; parameter 2 returns the last execution timestamp.
     */
    private static final String s_getLastExecProc   = "{ call oca_task_pkg.get_task_last_exec(?, ?) }";
    /**
     * Function-call form: parameter 1 receives the return value and parameter 2 takes the CA
     * subject.
     */
    private static final String s_getPendingCountProc = "{ ? = call oca_task_pkg.get_pending_request_count(?) }";
    /**
     * Non-null only between getConnection and releaseConnection within a single public call.
     */
    private Connection m_dbConnection = null;

    public OCATaskDBManager() {}

    private void getConnection()
    throws SQLException, OCMException
    {
        // A connection that is already held is reused instead of taking a second one from the
        // context.
        if (m_dbConnection == null) {
            m_dbConnection = OCMContext.getDBConnection();
        }
    }

    /**
     * If returning the connection to the context fails, it is closed directly. The field is then
     * cleared, so the next getConnection opens a new connection.
     */
    private void releaseConnection()
    {
        if (m_dbConnection != null) {
            try {
                OCMContext.relDBConnection(m_dbConnection);
                m_dbConnection = null;
            } catch (OCMException dbe) {
                if (m_dbConnection != null) {
                    try {
                        m_dbConnection.close();
                    } catch (Exception se) {
                    }
                }
                m_dbConnection = null;
            }
        }
    }
    public void addNewTask(String tName) throws OCMException
    {
        try {
            getConnection();
            CallableStatement taskStmt = m_dbConnection.prepareCall(s_insertTaskProc);
            taskStmt.setString(1, tName);
            taskStmt.execute();
            taskStmt.close();
            // Committed before the finally block returns the connection to the context.
            m_dbConnection.commit();
        } catch (Exception se) {
            OCMExceptionHandler.handler(se);
        } finally {
            releaseConnection();
        }
    }

    public void addNewExecTime(String tkName, Date execDate) throws OCMException
    {
        try {
            java.sql.Date d = new java.sql.Date(System.currentTimeMillis());
            // The timestamp that is stored comes from the clock at the moment of this call.
            Timestamp execTime = new Timestamp(System.currentTimeMillis());
            getConnection();
            CallableStatement taskStmt = m_dbConnection.prepareCall(s_insertLastExecProc);
            taskStmt.setString(1, tkName);
            taskStmt.setTimestamp(2, execTime);
            taskStmt.execute();
            taskStmt.close();
            m_dbConnection.commit();
        } catch (Exception se) {
            OCMExceptionHandler.handler(se);
        } finally {
            releaseConnection();
        }
    }

    public Date getLastExecTime(String tkName) throws OCMException
    {
        Date returnDate = null;
        try {
            getConnection();
            CallableStatement taskStmt = m_dbConnection.prepareCall(s_getLastExecProc);
            taskStmt.setString(1, tkName);
            taskStmt.registerOutParameter(2, Types.TIMESTAMP);
            taskStmt.execute();
            Timestamp execTime = taskStmt.getTimestamp(2);
            // A null out value leaves the result null, so callers must handle a null date.
            if (execTime != null)
                returnDate = new Date(execTime.getTime());
            taskStmt.close();
        } catch (Exception se) {
            OCMExceptionHandler.handler(se);
        } finally {
            releaseConnection();
        }
        return returnDate;
    }

    public long getPendingCount() throws OCMException
    {
        long pendingCount = 0;
        try {
            getConnection();
            CallableStatement taskStmt = m_dbConnection.prepareCall(s_getPendingCountProc);
            taskStmt.registerOutParameter(1, Types.NUMERIC);
            // Passes the current CA certificate's subject as text.
            taskStmt.setString(2, OCMContext.getCACert().getSubject().toString());
            taskStmt.execute();
            // If an error occurs before this line and the handler returns instead of throwing, the
            // initial value 0 is returned.
            pendingCount = taskStmt.getLong(1);
            taskStmt.close();
        } catch (Exception se) {
            OCMExceptionHandler.handler(se);
        } finally {
            releaseConnection();
        }
        return pendingCount;
    }
}
