/*
 * Reads the logging settings from the admin configuration once, in the constructor, and hands out
 * up to four loggers: admin trace, admin log, web trace and web log. For each one it keeps an
 * enabled flag, a level, a handler code and a file path under the log directory of the OCA home,
 * with defaults when a level or handler entry fails. getLogger and getDBLogger build a logger on
 * its first request and cache it in a field, so later calls return the same object. The web log is
 * the only logger that can be built for the database, through the two-argument OCMLogger
 * constructor, and the two methods share its cache.
 */
package oracle.security.oca.log;

import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMLogInvalidLogger;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;

/**
 * The OCA Log Manager.
 */

public class OCMLogManager
{
    private boolean m_adminTraceEnabled = false;

    /**
     * A level that fails to parse becomes Integer.MIN_VALUE, except the web trace level, which
     * becomes 10.
     */
    private int m_adminTraceLevel;

    private boolean m_adminLogEnabled = false;

    private int m_adminLogLevel;

    private boolean m_ocmTraceEnabled = false;

    private int m_ocmTraceLevel;

    private boolean m_ocmLogEnabled = false;

    private int m_ocmLogLevel;

    // Handlers: 1 = file, 2 = database, 3 = console
    private int m_adminTracelHandler = 1;

    private int m_adminLogHandler = 1;

    private int m_ocmTraceHandler = 1;

    /**
     * The web log defaults to the database handler, both here and when its config entries fail;
     * the other three default to file.
     */
    private int m_ocmLogHandler = 2;

    private String m_dbHost;

    private int m_dbPort;

    private String m_dbSID;

    /**
     * Each logger is null until first requested, then cached and reused.
     */
    private OCMLogger m_adminTrace = null;

    private OCMLogger m_adminLog = null;

    private OCMLogger m_ocmTrace = null;

    private OCMLogger m_ocmLog = null;

    private String m_ocmLogFile = null;

    private String m_ocmTraceFile = null;

    private String m_adminLogFile = null;

    private String m_adminTraceFile = null;

    /**
     * Passes each of the four paths through OCMUtility.createFilePath. If one call throws, the
     * paths converted before it keep their new value and the rest stay as built.
     */
    private void correctFilePath()
    {
        try
        {
            m_ocmLogFile = OCMUtility.createFilePath(m_ocmLogFile);
            m_ocmTraceFile = OCMUtility.createFilePath(m_ocmTraceFile);
            m_adminLogFile = OCMUtility.createFilePath(m_adminLogFile);
            m_adminTraceFile = OCMUtility.createFilePath(m_adminTraceFile);
        }
        catch (Exception e)
        {
            // Keep the paths as they are.
        }
    }

    /**
     * Matching is exact and case-sensitive: "DB" gives 2, "FILE" gives 1, and anything else, such
     * as "db" or "CONSOLE", gives 3. A null spec throws NullPointerException, which the
     * constructor's catch turns into the default handler.
     */
    private static int getHandler(String spec)
    {
        if (spec.equals("DB"))
        {
            return 2;
        }
        else if (spec.equals("FILE"))
        {
            return 1;
        }
        else
        {
            return 3;
        }
    }

    // This is our Logger Manager Constructor
    public OCMLogManager(OCMXMLUtility dbU)
    {
        // When no OCA home is set, it becomes oca under s_ORACLE_HOME and is written to the shared
        // static, so every other reader of OCMConstants.s_OCA_HOME sees it.
        String LOG_DIR = OCMBaseMgrSR.SEP + OCMBaseMgrSR.LOG_DIR;
        if (OCMConstants.s_OCA_HOME == null)
        {
            OCMConstants.s_OCA_HOME = OCMConstants.s_ORACLE_HOME
                + OCMBaseMgrSR.SEP + "oca";
        }
        m_ocmLogFile = OCMConstants.s_OCA_HOME + LOG_DIR
            + "oca_log.log";
        m_ocmTraceFile = OCMConstants.s_OCA_HOME + LOG_DIR
            + "oca.trc";
        m_adminLogFile = OCMConstants.s_OCA_HOME + LOG_DIR
            + "admin.log";
        m_adminTraceFile = OCMConstants.s_OCA_HOME + LOG_DIR
            + "admin.trc";
        correctFilePath();
        // Pick up logging definitions.
        m_adminTraceEnabled = dbU.getAdminConfigInformation("ADMIN-TRACE")
            .equalsIgnoreCase("ON");
        // The level and handler are parsed in one try block. A bad level also resets a valid
        // handler to its default, and a bad handler entry throws away a level that parsed.
        try
        {
            m_adminTraceLevel = (Integer.parseInt(dbU
                .getAdminConfigInformation("ADMIN-TRACE-LEVEL")));
            m_adminTracelHandler = getHandler(dbU
                .getAdminConfigInformation("ADMIN-TRACE-HANDLER"));
        }
        catch (Exception e)
        {
            m_adminTraceLevel = Integer.MIN_VALUE;
            m_adminTracelHandler = 1;
        }

        // Only "ON", in any letter case, enables logging; a null value throws NullPointerException
        // out of the constructor, since no catch covers this line.
        m_adminLogEnabled = dbU.getAdminConfigInformation("ADMIN-LOG")
            .equalsIgnoreCase("ON");

        try
        {
            m_adminLogLevel = (Integer.parseInt(dbU
                .getAdminConfigInformation("ADMIN-LOG-LEVEL")));
            m_adminLogHandler = getHandler(dbU
                .getAdminConfigInformation("ADMIN-LOG-HANDLER"));
        }
        catch (Exception e)
        {
            m_adminLogLevel = Integer.MIN_VALUE;
            m_adminLogHandler = 1;
        }

        m_ocmTraceEnabled = dbU.getAdminConfigInformation("OCM-TRACE")
            .equalsIgnoreCase("ON");

        try
        {
            m_ocmTraceLevel = (Integer.parseInt(dbU
                .getAdminConfigInformation("OCM-TRACE-LEVEL")));
            m_ocmTraceHandler = getHandler(dbU
                .getAdminConfigInformation("OCM-TRACE-HANDLER"));
        }
        catch (Exception e)
        {
            // Unlike the other three, web trace falls back to level 10 instead of
            // Integer.MIN_VALUE.
            m_ocmTraceLevel = 10;
            m_ocmTraceHandler = 1;
        }

        m_ocmLogEnabled = dbU.getAdminConfigInformation("OCM-LOG")
            .equalsIgnoreCase("ON");
        try
        {
            m_ocmLogLevel = (Integer.parseInt(dbU
                .getAdminConfigInformation("OCM-LOG-LEVEL")));
            m_ocmLogHandler = getHandler(dbU
                .getAdminConfigInformation("OCM-LOG-HANDLER"));
        }
        catch (Exception e)
        {
            m_ocmLogLevel = Integer.MIN_VALUE;
            m_ocmLogHandler = 2;
        }
    }

    // component: 1 = admin, 2 = web; type: 1 = trace, 2 = log
    public OCMLogger getLogger(int component, int type) throws OCMException
    {
        // Returns the cached logger for the component and type, or builds it; a component or type
        // code other than 1 or 2 returns null.
        OCMAdminTrace.write("OCMLogManager", "getLogger", "Entering");
        OCMLogger l = null;
        if (component == 1)
        {
            if (type == 2)
            {
                if (m_adminLog != null)
                {
                    l = m_adminLog;
                }
                else
                {
                    // The admin log is built only for the file handler. With any other handler
                    // m_adminLog stays null, so null is returned and the same check runs again on
                    // the next call.
                    if (m_adminLogHandler == 1)
                    {
                        m_adminLog = new OCMLogger(1,
                            m_adminLogHandler, m_adminLogFile,
                            m_adminLogEnabled, m_adminLogLevel);
                    }
                    l = m_adminLog;
                }
            }
            else if (type == 1)
            {
                if (m_adminTrace != null)
                {
                    l = m_adminTrace;
                }
                else
                {
                    // The admin trace is built for any handler code, which is passed on to
                    // OCMLogger as is.
                    m_adminTrace = new OCMLogger(1,
                        m_adminTracelHandler, m_adminTraceFile,
                        m_adminTraceEnabled, m_adminTraceLevel);
                    l = m_adminTrace;
                }
            }
        }
        else if (component == 2)
        {
            if (type == 2)
            {
                OCMAdminTrace.write("OCMLogManager", "getLogger",
                    "WEB-LOGGING - handler: " + m_ocmLogHandler);
                if (m_ocmLog != null)
                {
                    l = m_ocmLog;
                }
                else
                {
                    // Handler 1 builds a file logger and handler 2 a database logger; code 3
                    // builds nothing, so null is returned.
                    if (m_ocmLogHandler == 1)
                    {
                        m_ocmLog = new OCMLogger(2,
                            m_ocmLogHandler, m_ocmLogFile, m_ocmLogEnabled,
                            m_ocmLogLevel);
                        OCMAdminTrace.write("OCMLogManager", "getLogger",
                            "Done WEB-LOGGING");
                    }
                    else if (m_ocmLogHandler == 2)
                    {
                        try
                        {
                            m_ocmLog = new OCMLogger(m_ocmLogEnabled,
                                m_ocmLogLevel);
                        }
                        catch (Exception e) // Must do this for our dbstuff.
                        {
                            // When building the database logger fails, null is returned and
                            // nothing is cached, so the next call tries again; the Exiting trace
                            // line is skipped on this path.
                            return null;
                        }
                    }
                    l = m_ocmLog;
                }
            }
            else if (type == 1)
            {
                OCMAdminTrace.write("OCMLogManager",
                    "getLogger", "WEB-TRACE");
                if (m_ocmTrace != null)
                {
                    l = m_ocmTrace;
                }
                else
                {
                    m_ocmTrace = new OCMLogger(2,
                        m_ocmTraceHandler, m_ocmTraceFile, m_ocmTraceEnabled,
                        m_ocmTraceLevel);
                    OCMAdminTrace.write("OCMLogManager",
                        "getLogger", "Done getting WEB-TRACE");
                    l = m_ocmTrace;
                }
            }
        }
        OCMAdminTrace.write("OCMLogManager", "getLogger", "Exiting");
        return l;
    }

    /**
     * Throws OCMLogInvalidLogger whenever the web log uses the file handler, even if a logger is
     * already cached. Otherwise it returns the cached web log, or builds the database logger when
     * the handler is 2. With handler 3 nothing is built and null is returned.
     */
    public OCMLogger getDBLogger() throws OCMException
    {
        OCMLogger l = null;
        if (m_ocmLogHandler == 1)
        {
            throw new OCMLogInvalidLogger();
        }

        if (m_ocmLog != null)
        {
            l = m_ocmLog;
        }
        else
        {
            if (m_ocmLogHandler == 2)
            {
                try
                {
                    m_ocmLog = new OCMLogger(m_ocmLogEnabled, m_ocmLogLevel);
                }
                catch (Exception e) // Must do this for our dbstuff.
                {
                    return null;
                }
            }
            l = m_ocmLog;
        }
        return l;
    }
}
// End class OCMLogManager
