package oracle.security.oca.log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * This class contains utility methods for the configuration file and the
 * debug log.
 */
public class OCMTraceUtils
{
   /** config file name **/
   static String configFile;

   /** logger to hold the debug logging info **/
   static OCMTracer _logger;

   /** FileSeparator variable **/
   public static final String FileSeparator = java.io.File.separator;

   /* define default path of config dir and config file */
   private static final String defaultConfigDir = "/tmp";
   private static final String defaultConfigFileName = "ocm.ora";

   /** static block to initialize the logger and read the other logging info **/
   static
   {
       System.err.println("Start ra/ca in Utils static block...!");
       String OSType = System.getProperty("os.name");
       System.err.println("OS is: " + OSType);

   /* Get the Oracle Home as the Java System propery */
       String oraHome = System.getProperty("ORACLE_HOME");
       System.err.println("ORACLE_HOME is : " + oraHome);
       // Only the exact OS name "Windows NT" takes the fixed path; other Windows names use the
       // Unix-style branch.
       if (OSType.equals("Windows NT")) {
       configFile = "d:\\oca\\conf";
       } else {
       if (oraHome != null)
           configFile = oraHome+ "/Apache/Apache/htdocs/oca/conf/ocm.xml";
       else
           configFile = defaultConfigDir+FileSeparator+defaultConfigFileName;
       }
       System.err.println("Config file is: "+configFile);
       _logger = new OCMTracer();
       // Each class load writes a time stamp line to the trace file, appending rather than
       // truncating.
       _logger.clearLog();
   }

   /**
    * Returns the configuration information from the configuration file.
    * Lines are read as key=value pairs; empty lines and lines starting
    * with '#' are skipped.
    *
    * @param configKey the key associated with the desired configuration value
    * @return the requested configuration value, or null if not found or on error
    */
   public static String getConfigValue(final String configKey)
   {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new FileReader(configFile));
            String line;
            while ((line = br.readLine()) != null) {
                // Only the first '=' splits, so values may contain '='; keys are compared exactly,
                // without trimming, and a line starting with '=' is skipped.
                if (line.length() > 0 && !line.startsWith("#")) {
                   int posn = line.indexOf('=');
                   if (posn > 0) {
                      String key = line.substring(0, posn);
                      if (configKey.equals(key)) {
                              String val = line.substring(posn+1);
                              // The first matching line wins; the reader is closed on every
                              // exit path.
                              return val;
                      }
                   }
                }
              }

              return null;
        } catch (Exception kx) {
                System.err.println("ERROR: failed in "
                        + "Utils.getConfigValue; Exception: "
                        + kx.toString());
                return null;
        } finally {
                if (br != null) {
                    try {
                        br.close();
                    } catch (java.io.IOException cx) {
                    }
                }
        }
   }

   /**
    * Sends the given message to the current logger.
    *
    * @param message the message to log
    */
   public static void log(String message)
   {
       _logger.logIt(message);
   }

   /**
    * Returns an internal instance of the logger used by this class.
    *
    * @return a logger
    */
   public static OCMTracer getLogger()
   {
       return _logger;
   }
}
