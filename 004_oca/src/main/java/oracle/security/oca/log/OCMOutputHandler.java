package oracle.security.oca.log;

import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * This class is a helper class that is used to handle I/O operations related
 * to streams. Log records are formatted and written to the output stream;
 * a header is written before the first record and a tail on close.
 */

public class OCMOutputHandler extends OCMHandler
{
	private OutputStream m_output;
	private boolean m_doneHeader;
	private java.io.Writer m_writer;
    
    /**
     * Construct an OCMOutputHandler that has no OutputStream.
     */
    public OCMOutputHandler()
    {
    }

    /**
     * Constructs an OCMOutputHandler with a specific stream.
     * @param os the output stream.
     */
    public OCMOutputHandler(OutputStream os)
    {
        setOutputStream(os);
    }
    
    /**
     * Change the output stream.
     * @param os the output stream.
     * @throws NullPointerException
     */
    protected synchronized void setOutputStream(OutputStream os) throws NullPointerException
    {
        if (os == null)
        {
            throw new NullPointerException();
        }
        m_output = os;
        // A new stream gets its own header, written before its first record.
        m_doneHeader = false;
        // The writer uses the platform default charset.
        m_writer = new OutputStreamWriter(m_output);
    }

    /**
     * Format and publishes a LogRecord.
     * @param record the log record dispatched to this output stream.
     */
    public synchronized void publish(OCMLogRecord record)
    {
        String msg = OCMLogUtils.format(this, record);
        try
        {
            if (!m_doneHeader)
            {
                // The header is written lazily on the first publish, so a handler closed with no
                // records writes only the tail.
                m_writer.write(OCMLogUtils.getHead());
                m_doneHeader = true;
            }
            m_writer.write(msg);
        }
        catch (Exception e)
        {
            // Write failures are ignored.
        }
    }

    /**
     * Flush any buffered output.
     */
    protected synchronized void flush()
    {
        if (m_writer != null)
        {
            try
            {
                m_writer.flush();
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Flush and close the I/O stream.
     */
    private synchronized void flushAndClose()
    {
        if (m_writer != null)
        {
            try
            {
                m_writer.write(OCMLogUtils.getTail());
                m_writer.flush();
                // Nothing here flushes after each record; output may stay buffered until flush or
                // close.
                m_writer.close();
            }
            catch (Exception ex)
            {
                // On failure the writer is left in place.
                return;
            }
            // Fields are cleared only after a successful close, so a later close after failure
            // retries with the same writer.
            m_writer = null;
            m_output = null;
        }
    }
    
    /**
     * Close the handler and I/O stream.
     */
    public synchronized void close()
    {
        flushAndClose();
    }
}
