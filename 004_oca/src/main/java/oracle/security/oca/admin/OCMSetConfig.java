/*
 * Writes settings taken from an OCMDNInfo into the XML configuration through OCMXMLUtility, with
 * one static method each for log/trace file locations, LDAP connection settings and database host,
 * port and SID. Each method looks up named values with dnInfo.getString, writes a key only when
 * its value is present (the LDAP wallet location falls back to a default), and passes any
 * exception to OCMExceptionHandler.handler. The methods share no state and may be called in any
 * order.
 */
package oracle.security.oca.admin;

import java.io.File;

import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMLog;
import oracle.security.oca.exception.OCMAdminException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;

public class OCMSetConfig 
{
    /**
     * Param picks log or trace, and any value other than "log" counts as trace. LOG_MODE picks the
     * key: log with admin gives ADMIN-LOG, log with oca gives OCM-LOG, trace with admin gives
     * ADMIN-TRACE, and trace with oca gives OCM-TRACE. A null or empty LOG_STATE writes nothing,
     * and a missing LOG_MODE throws, which ends in the handler.
     */
    public static void setLogTraceParams(String Param, OCMDNInfo dnInfo,OCMXMLUtility xmlUtility) throws OCMException
    {
        int logLevel = 0;
        String logMode = "0";
        String logFile = null;
        try
        {
            // Determine the Log Level
            if (Param.equalsIgnoreCase("log"))
                logLevel = 1;
            else if (Param.equalsIgnoreCase("trace"))
                logLevel = 0;
   
            logFile = dnInfo.getString("LOG_STATE");
            logMode = dnInfo.getString("LOG_MODE");

            if (logLevel != 0)
            {    
                if (logMode.equalsIgnoreCase("admin"))
                {
		   // An empty or missing file name leaves the existing configuration value unchanged.
		   if( logFile != null && logFile.length() > 0)
                      xmlUtility.writeConfigInformation("ADMIN-LOG", logFile);
                   //Adminstrator logging
                   OCMAdminTrace.admin("setLogTraceParams "+logFile);
                }
                else
                   if (logMode.equalsIgnoreCase("oca"))
                   {
		      if( logFile != null && logFile.length() > 0)
                         xmlUtility.writeConfigInformation("OCM-LOG", logFile);
                      //OCA logging
                      OCMAdminTrace.admin("setLogTraceParams "+logFile);

                   }
            }
            else // tracing
            {
                if (logMode.equalsIgnoreCase("admin"))
                {
		  if( logFile != null && logFile.length() > 0)
                        xmlUtility.writeConfigInformation("ADMIN-TRACE", logFile);
                   //Adminstrator tracing
                   OCMAdminTrace.admin("setLogTraceParams "+logFile);
                }
                else
                   if (logMode.equalsIgnoreCase("oca"))
                   {
		      if( logFile != null && logFile.length() > 0)
                         xmlUtility.writeConfigInformation("OCM-TRACE", logFile);
                      //OCA tracing
                      OCMAdminTrace.admin("setLogTraceParams "+logFile);
                   }
            }
            // The "XML updated" message is logged even when no key was written.
            OCMLog.info("OCMAdminTool", 
                                         "setLogTraceParams",
                                         OCMStrings.getString("OCAAMsgXMLUpdated"));
            OCMAdminTrace.admin("setLogTraceParams "+logMode);
        }
        catch (Exception e)
        {
           OCMExceptionHandler.handler(e);
        }
    }
   
    /**
     * Host, port, publish flag and SSL mode are written only when given. The wallet location is
     * always written, either the given one or a default under the Oracle home.
     */
    public static void setLdapParams(OCMDNInfo dnInfo,OCMXMLUtility xmlUtility) throws OCMException
    {
        String ldapHost     = null;
        String ldapPort     = null;
        String ldapFlag     = null;
        String ldapAuth     = null;
        String ldapWrl      = null;
        String ldapFile     = null;

        try
        {
            ldapHost = dnInfo.getString("-host");
            ldapPort = dnInfo.getString("-port");
            ldapFlag = dnInfo.getString("-ldapflag");
            ldapAuth = dnInfo.getString("-ldapauth");
            ldapWrl = dnInfo.getString("-ldapwrl");
            if(ldapHost != null)
                xmlUtility.writeConfigInformation("LDAP-HOST", ldapHost);
            if(ldapPort != null)
                xmlUtility.writeConfigInformation("LDAP-PORT", ldapPort);
            if(ldapWrl != null)
            {
                // The given location is accepted only when OCA_EWALLET appended to it names an
                // existing file. Otherwise an OCMAdminException goes to the handler after host and
                // port are already written, and the flag and SSL mode are skipped.
                ldapFile = ldapWrl + OCMBaseMgrSR.OCA_EWALLET;
                File fd = new File(ldapFile);
                if (!fd.exists()) {
                    throw (new OCMAdminException(OCMStrings.getString("OCAAMsgError")+":"+OCMStrings.getString("OCAAErrSSOFileNotFound")));
                }
                xmlUtility.writeConfigInformation("LDAP-WALLET-URL", ldapWrl);
            }
            else // no wallet location given, use the default one
                xmlUtility.writeConfigInformation("LDAP-WALLET-URL",
                               OCMUtility.createFilePath(OCMUtility.getOracleHome()+OCMBaseMgrSR.
                               LDAP_SSL_WALLET_FILE));
            if(ldapFlag != null)
            {
                xmlUtility.writeConfigInformation("LDAP-PUBLISH-CERT", ldapFlag);
            }
            if(ldapAuth != null)
            {
                xmlUtility.writeConfigInformation("LDAP-SSL-MODE", ldapAuth);
            }
        }
        catch (Exception e)
        {
            OCMExceptionHandler.handler(e);
        }
    }
   
    /**
     * Each database setting (SID, port, host) is written only when its key is present in dnInfo,
     * so absent keys keep their configured values.
     */
    public static void setAdminParams(OCMDNInfo dnInfo,OCMXMLUtility xmlUtility) throws OCMException
    {
    String adminSid     = null;
    String adminPort     = null;
    String adminHost     = null;

    try
    {
      adminSid = dnInfo.getString("ADMIN_SID");
      adminPort = dnInfo.getString("ADMIN_PORT");
      adminHost = dnInfo.getString("ADMIN_HOST");
      if(adminSid != null)
      {
      xmlUtility.writeConfigInformation("DB-SID", adminSid);
      }
      if(adminPort != null)
      {
      xmlUtility.writeConfigInformation("DB-PORT", adminPort);
      }
      if(adminHost != null)
      {
      xmlUtility.writeConfigInformation("DB-HOST", adminHost);
      }
    }
    catch (Exception e)
    {
      OCMExceptionHandler.handler(e);
    }

    }
}
