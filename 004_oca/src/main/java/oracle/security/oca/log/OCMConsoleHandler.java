package oracle.security.oca.log;

/**
 * Allows logging to stderr.
*/
public class OCMConsoleHandler extends OCMOutputHandler {
    /**
     * Writes to stderr and flushes on every record so console output is not held in a buffer.
     */
    public OCMConsoleHandler() {

        // Set the destination 
        setOutputStream(System.err);
    }


    /**
     * Format and publish a <tt>OCMLogRecord</tt>.
     *
     * @param  record
     *    the <tt>OCMLogRecord</tt> to be published
     */
    public void publish(OCMLogRecord record) {
        super.publish(record);
        flush();
    }

    /**
     * Override <tt>OCMOutputHandler.close</tt> to do a flush but not
     * to close the output stream.  That is, we do <b>not</b>
     * close <tt>System.err</tt>.
     */
    public void close() {
        // Closing here must not close System.err, since other code still writes to it.
        flush();
    }
}
