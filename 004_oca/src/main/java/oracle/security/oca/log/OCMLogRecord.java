package oracle.security.oca.log;

public class OCMLogRecord
{
    private int m_logLevel;

    private long m_sequenceNumber;

    private String m_sourceClassName;

    private String m_sourceMethodName;

    private String m_message;

    private String m_remoteHost;

    private String m_logType;

    private Object[] m_parameters;

    private int m_threadID;

    private long m_millis;

    /*
     * Cached class object, used as the lock for the sequence number.
     */
    static Class logRecordClass;

    public OCMLogRecord()
    {
        // Do nothing
    }

    /**
     * Gives each record the next shared sequence number and the current time.
     */
    public OCMLogRecord(int level, String msg)
    {
        // Set the level and message; the sequence number and
        // time are assigned here.
        m_logLevel = level;
        m_message = msg;
        // Save off our class.
        Class cl = logRecordClass;
        // If it doesn't exist, create it.
        if (cl == null)
        {
            cl = classForName("oracle.security.oca.log.OCMLogRecord");
            logRecordClass = cl;
        }
        // The only thing we need to protect here is the sequence
        // number which is shared in OCMLogger.
        synchronized (cl)
        {
            // Post-increment: the first record gets the starting value, then the counter moves up
            // by one.
            m_sequenceNumber = OCMLogger.s_sequenceNumber++;
        }

        m_millis = System.currentTimeMillis();
    }

    public int getLogLevel()
    {
        return m_logLevel;
    }

    public void setLevel(int level)
    {
        m_logLevel = level;
    }

    public long getSequenceNumber()
    {
        return m_sequenceNumber;
    }

    public void setSequenceNumber(long seq)
    {
        m_sequenceNumber = seq;
    }

    public String getSourceClassName()
    {
        return m_sourceClassName;
    }

    public void setSourceClassName(String className)
    {
        m_sourceClassName = className;
    }

    public String getSourceMethodName()
    {
        return m_sourceMethodName;
    }

    public void setSourceMethodName(String methodName)
    {
        m_sourceMethodName = methodName;
    }

    public String getMessage()
    {
        return m_message;
    }

    public void setMessage(String message)
    {
        m_message = message;
    }

    public Object[] getParameters()
    {
        return m_parameters;
    }

    public void setParameters(Object[] parameters)
    {
        m_parameters = parameters;
    }

    public int getThreadID()
    {
        return m_threadID;
    }

    public void setThreadID(int threadID)
    {
        m_threadID = threadID;
    }

    public long getMillis()
    {
        return m_millis;
    }

    public void setMillis(long suspect)
    {
        m_millis = suspect;
    }

    public void setLogType(String type)
    {
        m_logType = type;
    }

    public String getLogType()
    {
        return m_logType;
    }

    public void setRemoteHost(String remoteHost)
    {
        m_remoteHost = remoteHost;
    }

    public String getRemoteHost()
    {
        return m_remoteHost;
    }

    /**
     * Wraps Class.forName, turning a missing class into a
     * NoClassDefFoundError.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
