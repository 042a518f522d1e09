package oracle.security.oca.log;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Simple file logging <tt>OCMFileHandler</tt>.
 * <p>
 * The <tt>OCMFileHandler</tt> appends to the file named by
 * <tt>OCMLogger.s_logFile</tt>.
*/

public class OCMFileHandler extends OCMOutputHandler {

    /**
     * Appends to OCMLogger.s_logFile; if it cannot be opened no stream is set.
     */
    public OCMFileHandler() {

            try {
                FileOutputStream fos = new FileOutputStream(OCMLogger.s_logFile, true);

                 setOutputStream(fos);

            } catch (IOException ioe) {
                // Leave the output stream unset if the file can't be opened.
            }
    }


    /**
     * Format and publish a <tt>OCMLogRecord</tt>, then flush.
     *
     * @param  record
     *    the <tt>OCMLogRecord</tt> to be published
     */
    public void publish(OCMLogRecord record) {
        // Flushes after each record so entries reach the file even if the process stops.
        super.publish(record);
        flush();
    }

    /**
     * Method to terminate a subpart of the logging system.
     * Delegates to <tt>OCMOutputHandler.close</tt>.
     */
    public void close() {
        super.close();
    }
}
