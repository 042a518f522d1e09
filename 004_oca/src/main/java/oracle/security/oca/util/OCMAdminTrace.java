/*
 * Routes admin trace messages to a file logger writing admin.trc under the Oracle home's log
 * directory. A static initializer builds a first logger whose flag follows the OCA_DEBUG system
 * property. initialize() later replaces it with one whose flag comes from the ADMIN-TRACE admin
 * setting, so messages before initialize() follow the property and those after follow the
 * configuration. The write and admin methods all delegate to whichever logger is current.
 */
package oracle.security.oca.util;

import java.io.FileWriter;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.mesg.OCMBaseMgrSR;

public class OCMAdminTrace {

   private static String m_adminTraceFile  = null;
   private static boolean m_adminTraceEnabled = false;
   private static FileWriter m_adminTrace = null;
   private static OCMLogger m_ocaLogger  = null;
   private static String m_debug = "false";
   
   static {
        // Computed once at class load and shared by every logger this class builds.
        m_adminTraceFile = 
        OCMUtility.getOracleHome()
                                    + OCMBaseMgrSR.OCA_LOG_DIR+"admin.trc";
                                    
        m_debug = System.getProperty("OCA_DEBUG");
        // equalsIgnoreCase lets TRUE or True turn debugging on; an unset property (null) or any
        // other value takes the else branch.
        if ( m_debug != null && m_debug.equalsIgnoreCase("true"))
        {      
           m_ocaLogger = new OCMLogger(OCMConstants.OCA_ADMIN, // admin feature
           OCMConstants.OCA_LOG_FILE,      // file logger
           m_adminTraceFile,               // the admin trace file name
           true,
           OCMConstants.OCA_LOG_ALL);  
        }
        else
        {
           m_ocaLogger = new OCMLogger(OCMConstants.OCA_ADMIN, // admin feature
           OCMConstants.OCA_LOG_FILE,      // file logger
           m_adminTraceFile,               // the admin trace file name
           false,
           OCMConstants.OCA_LOG_ALL);  // enable all logs                 
        }   
   }

   public static void initialize() {

       try {
            // Only ON, in any letter case, turns tracing on; any other value leaves it off.
            m_adminTraceEnabled = 
            (OCMContext.getXMLUtility().getAdminConfigInformation(
               "ADMIN-TRACE")).equalsIgnoreCase("ON");
       } catch (Exception e) {
               // Any failure while reading the setting, including a null result that makes
               // equalsIgnoreCase throw, turns tracing on rather than off.
               m_adminTraceEnabled = true;
       }
       // Replaces the logger made at class load, so the OCA_DEBUG choice no longer applies after
       // this call.
       m_ocaLogger = new OCMLogger(OCMConstants.OCA_ADMIN, // admin feature
       OCMConstants.OCA_LOG_FILE,      // file logger
       m_adminTraceFile,               // the admin trace file name
       m_adminTraceEnabled,
       OCMConstants.OCA_LOG_ALL);
   }

   public static void write(String functioname, String message, String source) {
       m_ocaLogger.admin(functioname,message,source);
   }

   public static void admin(String functioname, String message, String source) {

       m_ocaLogger.admin(functioname,message,source);
   }
   
   public static void admin(String message) {
       m_ocaLogger.admin(message);
   }
}
