/*
 * Builds a debug log path from the ORACLE_HOME system property and opens a buffered writer on it.
 * The no-argument constructor and the String-only constructor always open the file in append mode.
 * clearLog writes a timestamp line into that file. log writes each message as its own line to the
 * file, or to stderr when the file is not used.
 */
package oracle.security.oca.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * This class is a helper class that is used to handle I/O operations related
 * to files and streams
 */
public class OCMTracer
{
  String fileName = null;
  /**
   * When this is non-null, log sends every message to stderr instead of the file.
   */
  String debug = null;
  public static final String FileSeparator = java.io.File.separator;
  public static final String logDir = "log";
  public static final String logFile = "ocmlog.txt";
  public static final String oraHomeEnv = "ORACLE_HOME";
  public static final String debugFlag = "debug";
  public static final String debugFlagNo = "No";
  public static final String debugFlagYes = "Yes";
   public static final String SLASH = "/";

  public BufferedWriter bw = null;
  FileWriter fw = null;

  public OCMTracer()
  {
     init();
     try{
        // On failure bw stays null, and log then sends messages to stderr.
        bw =  new BufferedWriter( new FileWriter(fileName, true));
     }
     catch( IOException e)
     {
         System.out.println("exception "+e.toString());
     }
  }

  public OCMTracer(boolean append)
  {
     init();
     try{
        fw = new FileWriter(fileName, append);
        bw =  new BufferedWriter( fw);
     }
     catch( IOException e)
     {
         System.out.println("exception "+e.toString());
     }
  }

  /**
   * A null file name falls back to the default path from init.
   */
  public OCMTracer(String fName, boolean append)
  {
     if (fName != null)
        fileName = fName;
     else
        init();
     try{
        fw = new FileWriter(fileName, append);
        bw =  new BufferedWriter( fw);
     }
     catch( IOException e)
     {
         System.out.println("exception "+e.toString());
     }
  }

  public OCMTracer(String fName)
  {
     if (fName != null)
        fileName = fName;
     else
        init();
     try{
        bw =  new BufferedWriter( new FileWriter(fileName, true));
     }
     catch( IOException e)
     {
         System.out.println("exception "+e.toString());
     }
  }

  public void init()
  {
     String oracleHome = System.getProperty(oraHomeEnv);
     if (oracleHome == null)
          oracleHome = "/tmp";
     // For example, with ORACLE_HOME unset and "/" as the separator, this yields
     // "/tmp/log/ocmlog.txt".
     String file = oracleHome + FileSeparator + logDir + FileSeparator + logFile;
     fileName = file;
  }

  public void clearLog()
  {
    try
    {
       Calendar cal = new GregorianCalendar();
       // Calendar.MONTH is zero-based, so a January stamp starts with 0. HOUR is on a 12-hour
       // clock, which is why the AM/PM suffix is appended.
       String stamp =
          cal.get(Calendar.MONTH) + SLASH +
          cal.get(Calendar.DATE) + SLASH +
          cal.get(Calendar.YEAR) + SLASH +
          cal.get(Calendar.HOUR) + SLASH +
          cal.get(Calendar.MINUTE) + SLASH +
          cal.get(Calendar.SECOND) + SLASH +
          cal.get(Calendar.MILLISECOND) +
          (cal.get(Calendar.AM_PM) == 0 ? "AM" : "PM");
      // If no writer was opened, bw is null and the resulting exception is caught and reported
      // below. The line is not flushed here, so it reaches disk with the next log call or close.
      bw.write(stamp, 0, stamp.length());
      bw.newLine();
    }
    catch (Exception kx)
    {
          System.err.println("ERROR: Failed to clear the log; Exception: "
                              + kx.toString());
    }
  }

  public void logIt(String message)
  {
     log(message);
  }

  public synchronized void log(String message)
  {
     try
     {
        if (debug == null && bw != null)
        {
                 bw.write(message, 0, message.length());
                 bw.newLine();
                 // Flushing after every message puts each line in the file at once rather than
                 // leaving it in the buffer.
                 bw.flush();
        }
        else
        {
                 System.err.println("DEBUG: " + message);
        }
     }
     catch (IOException kx)
     {
        System.err.println("ERROR: Failed to message: " + message + " ; Exception: "
                          + kx.toString());
      }
  }

  public void close() throws IOException
  {
    try
    {
      if (fw != null) fw.close();
      if (bw != null) bw.close();
    }
    catch (IOException e)
    {
      System.out.println("exception in close "+e.toString());
    }
  }
}
