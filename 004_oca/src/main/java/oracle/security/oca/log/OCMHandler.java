package oracle.security.oca.log;

public abstract class OCMHandler
{
    /**
     * Starts at Integer.MIN_VALUE until setLevel is called.
     */
    private int m_logLevel = Integer.MIN_VALUE;

    protected OCMHandler()
    {
        // No OP
    }

    /**
     * All work should be performed by subclasses.
     */
    public abstract void publish(OCMLogRecord rec);

    protected abstract void flush();

    /**
     * Make sure contents are flushed, and connections are properly closed.
     */
    public abstract void close();

    public int getLogLevel()
    {
        return m_logLevel;
    }

    public void setLevel(int level)
    {
        m_logLevel = level;
    }
}
