package oracle.security.oca.log;

import java.net.InetAddress;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.MissingResourceException;

import javax.servlet.http.HttpServletRequest;

import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

/**
 * This class supplies the utility APIs for logging component. These APIs can be used
 * to format log records, and to create log file headers and tails. To read
 * messages from resource bundle with arguments, use
 * java.text.MessageFormat.
 */
public class OCMLogUtils {
    
    /** This method gets a message from resource file given message key.
     * @param key the message key in resource file.
     * @return the message in the resource file, or the key if the message doesn't exist.
     */
    public static String getString(String key) 
    {
        // The key itself is returned when the lookup throws, so a missing resource shows the raw
        // key instead of failing the caller.
        String returnString = key;
        try
        {
            String val = OCMStrings.getString(key);
            returnString = val;
        }
        catch (Exception e)
        {
        }
        return returnString;
    }    
    
    /** This method is used for getting the string of a log level.
     * @param logLevel The log level.
     * @return The string for the log level.
     */
    public static String getLogLevelString(int logLevel)
    {
        String logLevelStr = null;
        // Integer.MIN_VALUE stands for the "all" level; any value not listed here, such as 30,
        // yields null, which format prints as "[null]".
        if (logLevel == Integer.MIN_VALUE)
        {
            logLevelStr = getString("OCA_LOG_ALL");
        }
        else if (logLevel == 10)
        {
            logLevelStr = getString("OCA_LOG_ADMIN");
            
        }
        else if (logLevel == 20)
        {
            logLevelStr = getString("OCA_LOG_USER");
        }
        else if (logLevel == 40)
        {
            logLevelStr = getString("OCA_LOG_INFO");
        }
        else if (logLevel == 50)
        {
            logLevelStr = getString("OCA_LOG_WARNING");
        }
        else if (logLevel == 60)
        {
            logLevelStr = getString("OCA_LOG_ERROR");
        }
        else if (logLevel == 70)
        {
            logLevelStr = getString("OCA_LOG_FATAL");
        }
        return logLevelStr;
    }
    
    /**
     * This method can be used to format a LogRecord into a standard
     * format. The string is returned as
     * follows:
     *      [sequence_number] [ip_address] [session_id][time] [log_level] [class.method()] message
     * The ip address and session id are only included when available.
     * @param handler the corresponding handler object.
     * @param record the corresponding LogRecord object.
     * @return the formatted string of a log record.
     */
    public static String format(OCMHandler handler, OCMLogRecord record)
    {
        Date tmpDate = new Date();
        String recMsg = null;        

        // The timestamp is the record's own time, not the time of formatting, so delayed output
        // still shows when the event happened.
        tmpDate.setTime(record.getMillis());
        StringBuffer sBuffer = new StringBuffer();

        sBuffer.append("[" + record.getSequenceNumber() + "] ");
        String ipAddr = null;
        ipAddr = OCMUtility.getIPAddress();
        
        if (ipAddr != null)
        {
            sBuffer.append("[" + ipAddr + "] ");
        }
        
        String sessionId = null;
        sessionId = OCMUtility.getSessionId();
        if (sessionId != null)
        {
           // No trailing space follows the session id, so the date bracket sits directly after it.
           sBuffer.append("[" + sessionId + "]");
        }
        
        sBuffer.append("[" +
                DateFormat.getDateTimeInstance(
                                DateFormat.LONG, DateFormat.MEDIUM).format(tmpDate)
                                + "] ");
        sBuffer.append("[" + getLogLevelString(record.getLogLevel()) + "] ");

        sBuffer.append("[");
        // Either name may be null; with both null the bracket prints as "[] ".
        if(record.getSourceClassName() != null)
        {
           sBuffer.append(record.getSourceClassName());
        }
        if(record.getSourceMethodName() != null)
        {
           sBuffer.append("." + record.getSourceMethodName() + "()");
        }
        sBuffer.append("] ");
        
        try
        {
            // The message is treated as a resource key and its text as a MessageFormat pattern;
            // only MissingResourceException falls back to the raw message, so a malformed pattern
            // still throws to the caller.
            String tmpStr = OCMStrings.getString(record.getMessage());
            MessageFormat mf = new MessageFormat(tmpStr);
            recMsg = mf.format(record.getParameters());
        }
        catch (MissingResourceException me)
        {
            recMsg = record.getMessage();
        }
        sBuffer.append(recMsg);
        sBuffer.append("\n");
        
        return sBuffer.toString();
    }
    /**
     * This method returns the header for a log file.
     * @return the header string.
     */
    public static String getHead()
    {
        Date tmpDate = new Date();
        StringBuffer headStr = new StringBuffer();
        headStr.append("###############################################################\n");
        // Head and tail take the current time, not a record time, and throw if the start or stop
        // key is missing, unlike getString.
        headStr.append(OCMStrings.getString("OCA_LOG_START_MSG"));
        headStr.append(DateFormat.getDateTimeInstance(DateFormat.LONG,
               DateFormat.MEDIUM).format(tmpDate) + ".\n");
        headStr.append("###############################################################\n");
        return headStr.toString();
    }
    /**
     * This method returns the tail for a log file.
     * @return the tail string.
     */
    public static String getTail()
    {
        Date tmpDate = new Date();
        StringBuffer tailStr = new StringBuffer();
        tailStr.append("###############################################################\n");
        tailStr.append(OCMStrings.getString("OCA_LOG_STOP_MSG"));
        tailStr.append(DateFormat.getDateTimeInstance(DateFormat.LONG,
                DateFormat.MEDIUM).format(tmpDate) + ".\n");
        tailStr.append("###############################################################\n");
        return tailStr.toString();
    }
    
    /**
     * This method is used for getting the connection string for an Oracle database.
     * @param host The host name.
     * @param port The port #.
     * @param sid The db sid.
     * @return The connection string.
     */
    public static String getConnString(String host, int port, String sid)
    {
        String conString = "jdbc:oracle:";
        try
        {
            // Both lookups only probe name resolution; success and failure build the same thin
            // connection string, e.g. host "db1", port 1521, sid "orcl" gives
            // "jdbc:oracle:thin:@db1:1521:orcl".
            InetAddress.getByName(host);
            InetAddress.getLocalHost();
            conString = new StringBuffer()
            .append(conString)
            .append("thin:@")
            .append(host)
            .append(":")
            .append(port)
            .append(":")
            .append(sid)
            .toString(); 
            
        }
        catch (Exception e)
        {
            conString = new StringBuffer()
            .append(conString)
            .append("thin:@")
            .append(host)
            .append(":")
            .append(port)
            .append(":")
            .append(sid)
            .toString();      
        }
        return conString;
    }

    /**
     * This method is used to set current thread name related to the current http request.
     * This is only used for session tracing.
     * @param req The http servlet request.
     */    
     public static void setThreadName(HttpServletRequest req)
     {
         try
         {
             Thread.currentThread().setName(new StringBuffer().append("#").append(req.getRemoteAddr()).toString());
         }
         catch (Exception e)
         {
         }
     }
}
