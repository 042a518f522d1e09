package oracle.security.oca.util;

import javax.servlet.ServletContext;

/**
 * This class will define all the constants used
 * throughout the Certificate Authority Server.
 */
public final class OCMConstants
{
    
    /**
     * Type codes for values; they are distinct small integers, not bit flags.
     */
    public static final int OCASTRING  = 1;
    public static final int OCANUMBER  = 2;
    public static final int OCABOOLEAN = 3;

    // Loggers
    // - trace levels
    public static final int OCA_LOG_ALL = Integer.MIN_VALUE;
    /**
     * Trace levels rise with severity; OCA_LOG_ALL is Integer.MIN_VALUE so it sits below every
     * level.
     */
    public static final int OCA_LOG_ADMIN  = 10;
    public static final int OCA_LOG_USER  = 20;
    public static final int OCA_LOG_INFO  = 40; 
    public static final int OCA_LOG_WARNING = 50;
    public static final int OCA_LOG_ERROR = 60;
    public static final int OCA_LOG_FATAL   = 70;
   
    // - ORACLE HOME Directory
    public static String s_ORACLE_HOME;
    /**
     * These statics are mutable and are not set here, so they stay null until something assigns
     * them.
     */
    public static String s_OCA_HOME;

    // Features
    // - OCA Admin
    public static final int OCA_ADMIN =1;
    // - OCA User
    public static final int OCA_WEB =2;
    // - OCA Init
    public static final int OCA_INIT =3;

    // Logging Levels
    public static final int OCA_TRACING = 1;
    public static final int OCA_LOGGING = 2;

    // Loggers
    public static final int OCA_LOG_FILE = 1;
    /**
     * Logger kinds; OCMAdminTrace always passes OCA_LOG_FILE.
     */
    public static final int OCA_LOG_DB = 2;
    public static final int OCA_LOG_CONSOLE = 3;


    // Database Parameters
    public static final String OCA_DB_USER     = "oca";  // DB userid
                                                         //  to connect
                                                         //  to OCA 
    public static final String OCA_DB_CON_POOL = "oca-dbconnection-pool";        
    /**
     * These names are lookup keys and must match wherever the pools are registered.
     */
    public static final String OCA_SIGN_POOL   = "oca-casign-pool";

    // Global Wrappers
    public static final String OCA_XML_UTILITY = "oca-xmlutility";
    /**
     * The global wrapper names are keys for shared objects, so renaming one breaks every lookup
     * that uses the old text.
     */
    public static final String OCA_LOGGER = "oca-logger";
    public static final String OCA_TRACER = "oca-tracer";
    public static final String OCA_WEB_FLAG = "oca-web-flag"; 

    // ORACLE SERVLET Context
    public static ServletContext s_oracleServletCtx; 

    // Certificate Usage
    
    public static final int NO_CERT_USAGE = 0x00000000;

    /**
     * Values 1 to 11 are bit sets of ENC 1, SIGN 2, AUTH 4 and SRV_AUTH 8, e.g. 0xB = 8 + 2 + 1.
     * CODESIGN 0xC and CASIGN 0xD break that pattern, as 0xC also equals SRV_AUTH plus AUTH, so
     * they must be compared whole, not tested bit by bit.
     */
    public static final int OCA_CERTUSAGE_ENC      = 0x00000001; 
    /* encryption bit 0001*/

    public static final int OCA_CERTUSAGE_SIGN     = 0x00000002;
    /* signing bit 0010 */ 

    public static final int OCA_CERTUSAGE_SIGN_ENC = 0x00000003;
    /* signing and encryption bit : 0011*/ 

    public static final int OCA_CERTUSAGE_AUTH     = 0x00000004;
    /* AUTHENTICATION BIT 0100 */ 

    public static final int OCA_CERTUSAGE_AUTH_ENC = 0x00000005;
    /* AUTHENTICATION AND ENCRYPTION : 0101*/ 

    public static final int OCA_CERTUSAGE_AUTH_SIGN= 0x00000006;
    /* AUTHENTICATION AND SIGNING : 0110 */

    public static final int OCA_CERTUSAGE_AUTH_SIGN_ENC = 0x00000007;
    /* Authentication, signing and encryption : 0111*/ 

    public static final int OCA_CERTUSAGE_SRV_AUTH      = 0x00000008;
    /* server authentication  1000*/ 

    public static final int OCA_CERTUSAGE_SRV_AUTH_ENC  = 0x00000009;
    /* server authentication and encrytion : 1001*/ 

    public static final int OCA_CERTUSAGE_SRV_AUTH_SIGN = 0x0000000A;
    /* server authentication and signing : 1010*/ 

    public static final int OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC = 0x0000000B; 
    /* server authentication and signing, encryption: 1011*/

    public static final int OCA_CERTUSAGE_CODESIGN = 0x0000000C; 
    /* code signing */

    public static final int OCA_CERTUSAGE_CASIGN = 0x0000000D; 
    /* CA signing*/


    // Certificate Types
    public static final int SSL_SMIME_CERT_TYPE = 1;
    /**
     * Certificate type codes are plain enumerations from 1 to 4.
     */
    public static final int SMIME_SIGNING_CERT_TYPE = 2;
    public static final int CODE_SIGNING_CERT_TYPE = 3;
    public static final int CA_CERT_TYPE = 4;

    // MISC
    public static final int SSO_SSL_USER = 1;
    
    //parameters for alerts
    public static final String REQUEST_ACCEPT_NOTIFY="REQUEST-ACCEPT-NOTIFY";
    /**
     * These alert names are configuration keys and must match the names used in the configuration.
     */
    public static final String REQUEST_APPROVE_NOTIFY="REQUEST-APPROVE-NOTIFY";
    public static final String REQUEST_REJECT_NOTIFY="REQUEST-REJECT-NOTIFY";
    public static final String PENDING_REQUEST_ALERT = "PENDING-REQUEST-ALERT";
    public static final String CRL_AUTOGEN_FAIL_ALERT = "CRL-AUTOGEN-FAIL-ALERT";
    
    // Used for schedulig purposes
    public static final String SYNC_LDAP_TASK = "SYNC-LDAP-TASK"; 
        
    //
    // Mail Alert Message Location
    //
    public static final String OCA_MAIL_TEMPLATE_PATH =
            "/oca/templates/email/";

    //
    // Dialog pages templates path
    //
    public static final String OCA_SCREENS_TEMPLATE_PATH =
            "/oca/templates/screens/";

    //
    // Location of the oca.conf file
    //
    public static final String OCA_DB_LDAP_CONF_FILE = 
                                                 "/oca/conf/oca.conf";
    //
    // hidden fields variables used internally 
    //
    public static final String LDAP_AGENT      = "LDAP-AGENT";
    public static final String CRL_LDAP_LOC    = "CRL-LDAP-LOC";
    
    /**
     * These are signature algorithm names, matched as exact strings.
     */
    public static final String MD5_RSA         = "MD5RSA";
    public static final String SHA1_RSA        = "SHA1RSA";
    
    //
    // Messages resource bundle for OCMExceptionobject
    //
    public static final String OCA_COMPONENT = "OCA";
    
    /**
     * Page fragment names for the popup screens; the rest of the code matches them as exact
     * strings.
     */
    public static final String POPUP_HOME_HEADER    =   "SSOPopupHomeHeader";
    public static final String POPUP_HOME_FOOTER    =   "SSOPopupHomeFooter";
    public static final String POPUP_ENROLL_HEADER  =   "SSOPopupEnrollHeader";
    public static final String POPUP_ENROLL_FOOTER  =   "SSOPopupEnrollFooter";
    public static final String POPUP_IMPORT_HEADER  =   "SSOPopupImportHeader";
    public static final String POPUP_IMPORT_FOOTER  =   "SSOPopupImportFooter";
    public static final String OCA_COPYRIGHT        =   "2004";
    public static final String OCA_RELEASE_NUMBER   =   "10.1.2.0.0";
    /**
     * This is the servlet request attribute under which the container places the client
     * certificate chain.
     */
    public static final String USER_CERT_ATTR       =   
        "javax.servlet.request.X509Certificate";
}
