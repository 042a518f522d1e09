/*
 * Holds process-wide CA state in static fields: password store, database utility, XML
 * configuration, log and trace loggers, CA and S/MIME credentials, mail and screen templates,
 * policy cache and timer tasks. adminSetup fills most of it in one ordered pass, its int argument
 * selecting admin (1) or web (2) logging, or a mode 3 that skips the XML utility and logger setup,
 * and delete closes the pools and loggers again. Getters for secrets, connections and several
 * setters first call checkPermission, which consults the JAZN policy for the anonymous OCA role;
 * package-private twins such as getDBConnection1 skip that check for use during setup. A
 * synchronized counter tracks open servlet connections and refuses new ones once a closing state
 * is set.
 */
package oracle.security.oca.context;

import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.PrivateKey;

import java.io.InputStream;
import java.security.PermissionCollection;
import java.security.Principal;
import java.sql.Connection;
import java.util.Properties;
import java.util.TimerTask;
import java.util.Vector;

import oracle.security.jazn.JAZNPermission;
import oracle.security.jazn.policy.Grantee;
import oracle.security.jazn.spi.xml.XMLJAZNPolicy;
import oracle.security.oca.admin.OCMJaznUtil;
import oracle.security.oca.db.OCMCertificateDatabase;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCASMIMEWalletException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMPasswordStoreException;
import oracle.security.oca.ldap.OCALDAPConnectionPool;
import oracle.security.oca.log.OCMLogManager;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLUtility;
import oracle.security.oca.xmlconfig.OCAConfigUtility;


/**
 * This class creats the Context to Store information centrally and make it
 * available to various classes in the same JVM.
 *
 */
public final class OCMContext
{

    /**
     * Changed only through the synchronized methods below; it starts at 0 and removeConnection
     * never takes it below zero.
     */
    private static int s_noOfConnections = 0; // Total no. of Connetions
    /**
     * Administrator password as MIME Base64 of its ISO-8859-1 bytes, kept so reloadPasswordStore
     * can rebuild the store without being given the password again.
     */
    private static String s_adminPasswd = null;
    /**
     * While true, addConnection refuses to count new connections.
     */
    private static boolean s_closingState = false;

    private static boolean s_connAvailable = false;
    private static boolean s_webAdminFlag = false;

    private static OCMXMLUtility           s_ocmUtility        = null;
    private static OCAConfigUtility        s_ocaSmiUtility     = null;
    private static OCADBUtil               s_dbUtil            = null;

    /**
     * Both null until adminSetup runs in mode 1 or 2 or the setters are called; delete closes them
     * and sets them back to null.
     */
    private static OCMLogger               s_ocmLoger          = null;
    private static OCMLogger               s_ocmTrace          = null;
    private static OCMPasswordStore        s_passwordStore     = null; // Password Store
    private static X509                    s_caCert            = null; // Ceritificate for the CA
    private static PKCS7                   s_pkcsCertChain     = null; // CA certchain in PKCSSEVEN Format

    private static Object                  s_policyCache       = null; // Object to hold the Policy Cache
    private static String                  name = "OCMContext";
    /**
     * Loaded only by adminSetup in mode 2, when both ALERT-ENABLE and SMIME-SIGNING are ON.
     */
    private static X509                    s_caSMIMECert       = null;
    private static PrivateKey              s_caSMIMEKey        = null;

    /**
     * Each row is a pair of template name and file contents; null until the matching initialize
     * method has run.
     */
    private static String s_mailTemplate[][]                        = null;
    private static String s_screenTemplate[][]                        = null;


   /**
    * Stored and returned as given; this class neither schedules nor cancels them.
    */
   private static TimerTask[] s_timerTasks = null;

    /**
     * Set the logger for the context.
     *
     * @param ocaLog of type OCMLogger
     */

    public static void setLogger(OCMLogger ocaLog)
    {
        // No permission check here, unlike setPasswordStore.
        s_ocmLoger = ocaLog;
    }

    /**
     * Set the tracer for the context.
     *
     * @param ocaTrace of type OCMLogger
     */

    public static void setTracer(OCMLogger ocaTrace)
    {
        s_ocmTrace = ocaTrace;
    }

    /**
     * Set the XML utility for the context.
     *
      * @param ocaUtility of type OCMXMLUtility
      * @exception OCMException is thrown in case of error
     */

    public static void setXMLUtility(OCMXMLUtility  ocaUtility)
     throws OCMException

    {
        // adminSetup in mode 1 or 2 reuses a utility set here instead of creating its own.
        s_ocmUtility = ocaUtility;
    }

    /**
     * Set the Password Store in the context.
     *
     * @param pw of type OCMPasswordStore
     */

    public static void setPasswordStore(OCMPasswordStore pw)
                                        throws OCMException
    {
        checkPermission();
        s_passwordStore = pw;
    }

    /**
     * The certificate is returned without a check; the private key only after checkPermission.
     */
    public static X509 getCASMIMECert() { return s_caSMIMECert; }

    public static PrivateKey getCASMIMESignKey() throws OCMException {
        checkPermission();
        return s_caSMIMEKey;
    }


    /**
     * Initializes the context: password store, database pool, XML utility,
     * log/trace, CA certificate check and templates.
     *
     * @exception OCMException is thrown in case of error
     */
    public static void adminSetup(String adminPasswd,int i,boolean loadData) throws OCMException, Exception
    {


        // Declared outside the try so the finally block can release the connection opened for the
        // CA check.
        Connection conn = null;
        try
        {


        OCMAdminTrace.write(name, "adminSetup", "Entering");
        // ISO-8859-1 gives one byte per character and reloadPasswordStore decodes with the same
        // charset, so the round trip restores the password; e.g. "ab" becomes bytes 0x61 0x62 and
        // is stored as "YWI=".
        byte[] adminPwdBytes = adminPasswd.getBytes("ISO-8859-1");
        s_adminPasswd = encodeString(adminPwdBytes);

        try
        {
            // An existing store, from setPasswordStore or an earlier call, is reused as is, and
            // adminPasswd is not checked against it.
            if (s_passwordStore == null)
            {
                
                OCMPasswordStore store = new OCMPasswordStore(adminPasswd);
                OCMAdminTrace.write(name, "adminSetup", "Passwordstore was created");
                // get the Password Store object

                store.decryptPasswordStore();
                s_passwordStore = store;

                OCMAdminTrace.write(name, "adminSetup", "Passwordstore was decrypted");
            }
        }
        catch (OCMException e)
        {
            // A decrypt failure reaches the handler as an OCMPasswordStoreException with the
            // localized decrypt-failure text rather than the original exception.
            OCMExceptionHandler.handler(new OCMPasswordStoreException(OCMStrings.getString("OCAAErrDecFail")));
        }

        // A new OCADBUtil replaces any earlier one on every call, and it must exist before
        // setDbPool below.
        s_dbUtil = new OCADBUtil();
        
        // The store's "oca" entry is the key handed to the database pool; setPassword exposes the
        // same value as ocaDbPassword.
        String keySt = s_passwordStore.getPassword("oca");
        
        
        
        // Without loadData no pool is set up, and the CA check further down, which needs a
        // connection, is skipped as well.
        if(loadData)
            setDbPool(keySt);
		
        // Mode 3 never creates the XML utility; the other modes create it once and keep it across
        // later calls.
        if(i != 3 && s_ocmUtility == null)
        {       
            s_ocmUtility = new OCMXMLUtility();
            s_ocmUtility.initializeUtility();
        	
             OCMAdminTrace.write(name, "adminSetup", "Done XML initialize");
        }
    
        // Admin trace and the LDAP pool are initialized in every mode.
        OCMAdminTrace.initialize();
   
             OCALDAPConnectionPool.initialize();

        OCMLogManager ocam = null;
        String msgprefix = "";
    
        // Modes 1 and 2 build the log manager the same way and differ only in the first getLogger
        // argument below; any other value leaves ocam null and the loggers unchanged.
        if (i == 1)
            ocam = new OCMLogManager(s_ocmUtility);
        else if(i == 2)
            ocam = new OCMLogManager(s_ocmUtility);
            
        if (i == 1 || i == 2 )
            OCMAdminTrace.write(name, "adminSetup", "Done creating OMCLogManager - Type : " + i );
                
        if (i == 1)
        {
            s_ocmTrace = ocam.getLogger(1, 1);
            s_ocmLoger = ocam.getLogger(1, 2);
            OCMAdminTrace.write(name, "adminSetup", "Done creating admin log and trace" );
            // Only mode 1 prefixes the CA-check error with the localized error word and a colon;
            // elsewhere msgprefix stays empty.
            msgprefix = OCMStrings.getString("OCAAMsgError")+":";
        }
        else if(i == 2)
        {
            s_ocmTrace = ocam.getLogger(2, 1);
            s_ocmLoger = ocam.getLogger(2, 2);
            OCMAdminTrace.write(name, "adminSetup", "Done creating web log and trace" );
        }

        // Mode 3 does not touch the tracer, which is not set by this method in that mode.
        if(i != 3)
            s_ocmTrace.log(20, name, "adminSetup", "OCM config and log/trace were loaded");

        // The first certificate of the CA_DER PKCS#7 data from the configuration table is taken as
        // the CA certificate and looked up in the certificate database by subject and serial
        // number.
        if(i != 3 && loadData)
        {
            // Creating the path for the DER file is best effort; a failure is ignored and the
            // check goes on.
            String fname = OCMUtility.getOracleHome()+OCMBaseMgrSR.CA_CERT_DER_FILE;
                try
                {
                    OCMUtility.createFilePath(fname);
                }catch(Exception e)
                {}
    
            InputStream instream = null;
            PKCS7 ocapkcs7 = null;
            instream = s_dbUtil.getConfigData("CA_DER");
          
            ocapkcs7 = new PKCS7(instream);
            Vector caembs = ocapkcs7.getCertificates();
            X509 camainobj = (X509)caembs.elementAt(0);

            OCMCertificateDatabase ocm = new OCMCertificateDatabase();
            // Settings for this lookup: Oracle locks on, explicit null off, certificate column
            // type LONG RAW.
            ocm.setUseOracleLocks(true);
            ocm.setExplicitNull(false);
            ocm.setCertTypeName("LONG RAW");

           // The unchecked variant keeps setup independent of checkPermission; the finally block
           // releases it.
           conn = getDBConnection1();
           
      
            ocm.setConnection(conn);
            OCMCertificateDatabaseEntry cadbe =  (OCMCertificateDatabaseEntry)ocm.getEntry(camainobj.getSubject(),camainobj.getSerialNo());
            
    
            // Setup stops when the CA has no entry or its status code is anything other than 1;
            // the thrown OCMException goes through the outer catch to the handler.
            if (cadbe == null || cadbe.getStatus().getStatusCode() != 1)
            {
                 throw new OCMException(msgprefix+OCMStrings.getString("OCAAMsgCACertInvalid"));
            }

        }
    // Read from the store in every mode, also when loadData is false.
    s_webAdminFlag = s_passwordStore.isWebAdminExisting();
    // S/MIME material and mail templates load only in mode 2 with ALERT-ENABLE ON; SMIME-SIGNING
    // and USE-TEMPLATE then switch each part on its own.
    if(i == 2)
    {
             
    if ((s_ocmUtility.getAdminConfigInformation("ALERT-ENABLE").equals("ON")))
    {
        if ((s_ocmUtility.getAdminConfigInformation("SMIME-SIGNING").equals("ON")))
        {
        try
          {
            // The casmime password is passed for both password parameters; element 0 of the result
            // is the certificate and element 1 the key.
            String masterkey = getPassword1("casmime");
        
            Object[] smimeobj = OCMUtility.getCertificateAndKey(s_dbUtil.getConfigData("CA_SMIME_WALLET"),masterkey,masterkey);
            s_caSMIMECert = (X509)smimeobj[0];
            s_caSMIMEKey = (PrivateKey)smimeobj[1];
            }
          catch(Exception e)
              {
                // The failure is logged and rethrown, so neither mail nor screen templates are
                // loaded in this call.
                s_ocmLoger.log(10, "Cannot open SMIME Wallet. Mails will not be signed.");
                throw new OCASMIMEWalletException(e.toString());
            }
        }
        if ((s_ocmUtility.getAdminConfigInformation("USE-TEMPLATE").equals("ON")))
             initializeMailTemplates();
           
        }
    }

    // load screen templates.
    initializeScreenTemplates();

        }
        catch(Exception e)
        {
            // Every exception from the steps above, including the CA-check OCMException, ends
            // here; what happens next is up to OCMExceptionHandler.
            OCMExceptionHandler.handler(e);
        }
        finally{
            // Runs whether setup succeeded or failed, returning the CA-check connection to the
            // pool.
            if(conn != null)
                relDBConnection1(conn);
        }
    


    // Reached only when nothing failed or the handler returned normally; mode 3 skips the trace.
    if(i != 3)
        s_ocmTrace.exiting(name, "adminSetup");

    }



    /**
     * Requires s_dbUtil, which adminSetup creates just before calling this; pool errors go to the
     * handler.
     */
    static void setDbPool(String ocaKey)
        throws OCMException
    {
        try {
            s_dbUtil.setDbPool(ocaKey);
        }
        catch(Exception e){
            OCMExceptionHandler.handler(e);
        }
    }

        /**
         * Reads each listed file from the email template folder under the Oracle home and stores
         * name and body side by side in table order.
         */
        private static void initializeMailTemplates() {

                String[][] mailTemplates = new String[][] {
           {"REQUEST-ACCEPT-NOTIFY", "reqacc.txt"},
           {"REQUEST-APPROVE-NOTIFY", "reqapp.txt"},
           {"REQUEST-REJECT-NOTIFY", "reqrej.txt"},
           {"PENDING-REQUEST-ALERT", "pendreq.txt"},
           {"CRL-AUTOGEN-FAIL-ALERT", "crlfail.txt"}
           
        };

        s_mailTemplate = new String[mailTemplates.length][2];

        String filename = null;
        String oraclehome = OCMUtility.getOracleHome();
        String templatepath = "/oca/templates/email/";

        for(int i =0;i < mailTemplates.length;i++) {

           // For the first row this is the Oracle home followed by
           // /oca/templates/email/reqacc.txt.
           filename = OCMUtility.addString(new String[] { oraclehome,templatepath,mailTemplates[i][1]});
           String data = OCMUtility.readTemplate(filename);
           s_mailTemplate[i][0] = mailTemplates[i][0];
           s_mailTemplate[i][1] = data;
        }

       }

    /**
     * Linear scan of the name/body pairs: a repeated name would yield the later body, and an
     * unknown name yields null. initializeMailTemplates must have run, otherwise the array is
     * still null.
     */
    static public String getMailTemplate(String name) {

        String body = null;
        for(int i = 0;i < s_mailTemplate.length;i++) {

           if(s_mailTemplate[i][0].equals(name))
             body = s_mailTemplate[i][1];
        }

     return body;
        }


        /**
         * Checks the caller's permission, then borrows a pooled connection; any failure is
         * replaced by the DB-null message, dropping the cause, and null is returned if the handler
         * does not throw.
         */
        static public Connection getDBConnection()
            throws OCMException
        {
            checkPermission();
        
            Connection conn = null;
        
            try {
                conn = s_dbUtil.getDBConnection();
            }
            catch(Exception e){
                OCMExceptionHandler.handler(new OCMException(OCMStrings.getString("OCAAMsgDBNull")));
            }
        
        
            return conn;
        }

        /**
         * Same as getDBConnection without checkPermission; package-private for setup code in this
         * package.
         */
        static Connection getDBConnection1()
            throws OCMException
        {
        
            Connection conn = null;
        
            try {
                conn = s_dbUtil.getDBConnection();
            }
            catch(Exception e){
                OCMExceptionHandler.handler(new OCMException(OCMStrings.getString("OCAAMsgDBNull")));
            }
        
        
            return conn;
        }


        /**
         * Counterpart of getDBConnection for returning connections, with the same permission
         * check.
         */
        public static void relDBConnection(Connection conn)
            throws OCMException
        {
            checkPermission();
        
            try {
                s_dbUtil.relDBConnection(conn);
            }
            catch(Exception e){
                OCMExceptionHandler.handler(e);
            }
        }

        /**
         * Unchecked twin used by the finally block of adminSetup.
         */
        static void relDBConnection1(Connection conn)
            throws OCMException
        {
        
            try {
                s_dbUtil.relDBConnection(conn);
            }
            catch(Exception e){
                OCMExceptionHandler.handler(e);
            }
        }

    /**
     * Returns the handle to the OCMLogger object, used for logging.
     *
     * @return  OCMLogger used for Logging all errors, warning, and information
     *           messages.
     */

    public static OCMLogger getLoggerInstance()
    {
        return s_ocmLoger;
    }

    /**
     * Returns the handle to the OCMLogger object, used for tracing the messages.
     *
     * @return  OCMLogger used for Logging Trace messages.
     */

    public static OCMLogger getTracerInstance()
    {
        return s_ocmTrace;
    }


    /**
     * Returns the handle to the OCMXMLUtility object
     *
     * @return  OCMXMLUtility (contains all the cofiguration information )
     */

    public static OCMXMLUtility getXMLUtility()
    {
        return s_ocmUtility;
    }

    /**
     * Set only through setConfigUtility; adminSetup never creates it, and delete clears it.
     */
    public static OCAConfigUtility getConfigUtility()
    {
        return s_ocaSmiUtility;
    }
    
    static public void setConfigUtility(OCAConfigUtility conf)
    {
        s_ocaSmiUtility = conf;
    }
    
    /**
     * Is WebAdmin certificate Available...
     * @return boolean
     */

     public static boolean isWebadminAvailable()
     {
        // Reflects the store as of the last adminSetup or reloadPasswordStore; addWebAdminCert and
        // removeWebAdminCert do not update it.
        return s_webAdminFlag;
     }


    /**
     * Reload the Password Store
     */

    public static void reloadPasswordStore() throws Exception
    {
        // Reverses encodeString and the ISO-8859-1 conversion to recover the admin password, so
        // adminSetup must have stored s_adminPasswd first.
        s_passwordStore = new OCMPasswordStore(new String(decodeString(s_adminPasswd),"ISO-8859-1"));
        s_passwordStore.decryptPasswordStore();
        
        s_webAdminFlag = s_passwordStore.isWebAdminExisting();
    }


    /**
     * Add one connection..
     *
     * @exception OCMException if the context is in the closing state
     */

    synchronized public static void addConnection()
       throws OCMException
    {
        // The permission check comes before counting, so a caller without the permission cannot
        // register a connection.
        checkPermission();
        // Once the closing state is set, new requests get an OCMException and the count stays as
        // it is.
        if(! s_closingState)
        {
            s_noOfConnections++;
            return;
        }
        else
        {
            throw new OCMException(OCMStrings.getString("OCAMsgCanNotProcessRequest"));
        }

    }

    /**
     * Remove one connection
     *
     */

    synchronized public static void removeConnection()
    {

       // Floors at zero: two adds followed by three removes leave the count at 0, not -1.
       if(s_noOfConnections > 0)
           s_noOfConnections--;
    }

    /**
     * Return true if no live connections.
     *
     * @return false, if there was connections else true.
     */

    synchronized public static boolean checkForNoConnections()
    {

        // True only at a count of exactly 0; combined with setClosingState it shows when no
        // counted connection is left.
        if( s_noOfConnections == 0)
            return true;
        else
            return false;
    }

    /**
     * Set the closing state
     *
     * @param st of type boolean
     */

    synchronized public static void setClosingState(boolean st)
    {
        s_closingState = st;
    }

    /**
     * Get the no of conections to the Servlet
     *
     * @return int, no. of connections to the Client
     */

    synchronized public static int getServletConnections()
    {
        return s_noOfConnections;
    }

    /**
     * Check whether OCM Context is initialized or not
     *
     * @return boolean, true if OCM Context is initialized.
     */

    public static boolean isInitialized()
    {
        // All five references must be set and the pool initialized; mode 3 or loadData false
        // leaves this false unless the missing parts were set through the setters.
        if( s_ocmUtility != null && s_ocmLoger != null && s_ocmTrace != null && s_passwordStore != null && s_dbUtil != null && s_dbUtil.isDbPoolInitialized())
           return true;
        else
           return false;
    }

    /**
     * shutdown of OCM Context..
     */

    public static void delete() throws Exception {

    // The LDAP pool goes first, then the database pool, then both loggers; the CA certificate,
    // chain, S/MIME material, templates and timer tasks keep their values.
    OCALDAPConnectionPool.processShutDown();
    
    if(s_dbUtil != null && s_dbUtil.isDbPoolInitialized())
        s_dbUtil.closeDBPool();
        
        if (s_ocmTrace != null)
        {
            s_ocmTrace.close();
             s_ocmTrace = null;
        }
        if (s_ocmLoger != null)
        {
            s_ocmLoger.close();
             s_ocmLoger = null;
        }
        if (s_passwordStore != null)
        {
             s_passwordStore   = null;
        }
        if (s_ocmUtility != null)
             s_ocmUtility   = null;

        if(s_ocaSmiUtility != null)
            s_ocaSmiUtility = null;

        // the policy plugins are loaded again from the policy in force at the next start
        s_policyCache = null;
    }

    /**
     * Adds the web administrator certificate to the PasswordStore
     * @param	cert web administrator certificate
     * @exception OCMException if there is no PasswordStore
     */

    public static void addWebAdminCert( X509 cert)
        throws OCMException
    {
        // Adding and removing the web administrator need the permission, reading it through
        // getWebAdminCert does not; all three throw when no store exists.
        checkPermission();
        if(s_passwordStore != null)
            s_passwordStore.addWebAdminCert(cert);
        else
            throw new OCMException(OCMStrings.getString("OCAAMsgError")+":"+OCMStrings.getString("OCAAErrPasswdStore"));
    }

    /**
     *    Resets the web administrator in the PasswordStore
     * @exception OCMException if there is no PasswordStore
     */
    public static void removeWebAdminCert() throws OCMException
    {
        checkPermission();
        if(s_passwordStore != null)
            s_passwordStore.resetWebAdmin();
        else
            throw new OCMException(OCMStrings.getString("OCAAMsgError")+":"+OCMStrings.getString("OCAAErrPasswdStore"));
    }
    /**
     *    gets the web administrator certificate from PasswordStore
     * @return    web administrator certificate
     * @exception OCMException if there is no PasswordStore
     */

    public static X509 getWebAdminCert() throws OCMException
    {

        if(s_passwordStore != null)
            return s_passwordStore.getWebAdminCert();
        else
            throw new OCMException(OCMStrings.getString("OCAAMsgError")+":"+OCMStrings.getString("OCAAErrPasswdStore"));
    }

    /**
     * No permission check; copies the database password into props under the key ocaDbPassword.
     */
    static public void setPassword(Properties props)
        throws Exception
    {
        props.setProperty("ocaDbPassword", s_passwordStore.getPassword("oca"));
    }

    static public String getPassword(String name) throws OCMException
    {
        // Permission-checked lookup by name; store errors go to the handler and null is returned
        // if the handler does not throw.
        checkPermission();
        String passwd = null;
        try
        {
            passwd = s_passwordStore.getPassword(name);
        }
        catch(Exception e)
        {
            OCMExceptionHandler.handler(e);
        }
        return passwd;
    }

     /**
      * Unchecked variant used inside the package, e.g. for the casmime wallet password in
      * adminSetup.
      */
     static String getPassword1(String name)
        throws OCMException
    {
        String passwd = null;
    
        try {
            passwd = s_passwordStore.getPassword(name);
        }
        catch(Exception e){
            OCMExceptionHandler.handler(e);
        }
    
    return passwd;
    }


    /**
     * Sets the CA Certificate in the context.
     *
     * @param cert Certificate for the CA
     *
     */

    public static void setCACert(X509 cert)
         throws OCMException
    {
        // setCACert and setCACertChain check permission; getCACert and getCACertChain do not.
        checkPermission();
        s_caCert = cert;
    }

    /**
     * Sets the CA cert Chain in the context.
     *
     * @param pkcs certificate chain for the CA
     */

    public static void setCACertChain(PKCS7 pkcs)
        throws OCMException
    {
        checkPermission();
        s_pkcsCertChain = pkcs;
    }

    /**
     * Returns CACertChain
     *
     * @return CA Cert Chain
     */

    public static PKCS7 getCACertChain()
    {
        return s_pkcsCertChain;
    }

    /**
     * Returns CACert
     *
     * @return  CA Cert
     */

    public static X509 getCACert()
    {
        return s_caCert;
    }

    /**
     * Set the Policy Cache
     *
     * @param ocache of type Object
     */

    public static void setPolicyCache( Object ocache)
    {
          s_policyCache = ocache;
    }

    /**
     * Get the Policy Cache
     *
     * @return reference to the object
     */

    public static Object getPolicyCache()
    {
         return s_policyCache;
    }


    public static void setTimerTasks(TimerTask[] p_timerTasks) {
	s_timerTasks = p_timerTasks;
    }

    public static TimerTask[] getTimerTasks() {

	return s_timerTasks;

    }



    /**
     * Checks that the anonymous OCA role holds the OCA permission.
     */
    private static void checkPermission() throws OCMException {

            try
            {
                // The permission is looked up for the OCAAnonymousRole realm role, not for the
                // calling subject; the check passes when that role's permission collection implies
                // ocaPermission.
                XMLJAZNPolicy p = (XMLJAZNPolicy)OCMJaznUtil.getJaznPolicy();

                JAZNPermission permission = new JAZNPermission("ocaPermission");
            
            
                Principal oprinc = OCMJaznUtil.getRealmRolePrincipal("OCAAnonymousRole");
                PermissionCollection ocaPermissions = p.getPermissions(new Grantee(oprinc)) ;


                boolean permFlag = ocaPermissions.implies(permission);
                
                    
                
                // The OCMException thrown here is caught just below, so a missing permission and a
                // policy lookup error both end in the same trace entry and handler call.
                if(!permFlag)
                    throw new OCMException("OCA error: oca check permission failed") ;
                
                }
                catch(Exception e)
                {
    
                    OCMAdminTrace.write(name, "checkPermission", "Running code is not allowed to access OCMContext");
                    OCMExceptionHandler.handler(e);
                }
        }

/**
 * MIME Base64. The encoder inserts line breaks in long output, and the decoder
 * accepts them.
 */
static public String encodeString(byte[] msgIn) throws Exception {

        // Lines hold 76 characters, ended by the platform line separator: 57 input bytes make
        // exactly 76 Base64 characters and one line, while longer input is split across lines.
        java.util.Base64.Encoder encoder = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());

        String s = encoder.encodeToString(msgIn);

        return s;
}

/**
 * The MIME decoder skips line separators, so encodeString output of any length decodes; on a
 * decode error the exception is swallowed and null is returned.
 */
static public byte[] decodeString(String s) {


        byte[] output = null;


        try {
            java.util.Base64.Decoder decoder = java.util.Base64.getMimeDecoder();

            output = decoder.decode(s);

        }catch(Exception e) {

        }

        return output;
}

/**
 * Same pattern as initializeMailTemplates but for the screens folder; adminSetup calls it in every
 * mode as its last step inside the try.
 */
private static void initializeScreenTemplates() {

                String[][] mailTemplates = new String[][] {
           {"SSOPopupHomeHeader", "homeheader.html"},
           {"SSOPopupHomeFooter", "homefooter.html"},
           {"SSOPopupEnrollHeader", "enrollheader.html"},
           {"SSOPopupEnrollFooter", "enrollfooter.html"},
           {"SSOPopupImportHeader", "importheader.html"},
           {"SSOPopupImportFooter", "importfooter.html"}
           
        };

        s_screenTemplate = new String[mailTemplates.length][2];

        String filename = null;
        String oraclehome = OCMUtility.getOracleHome();
        String templatepath = "/oca/templates/screens/";

        for(int i =0;i < mailTemplates.length;i++) {

           // For the first row this is the Oracle home followed by
           // /oca/templates/screens/homeheader.html.
           filename = OCMUtility.addString(new String[] { oraclehome,templatepath,mailTemplates[i][1]});
           String data = OCMUtility.readTemplate(filename);
           s_screenTemplate[i][0] = mailTemplates[i][0];
           s_screenTemplate[i][1] = data;
        }

       }

    /**
     * Same lookup as getMailTemplate over the screen pairs; null for an unknown name or before
     * initializeScreenTemplates has run.
     */
    static public String getScreenTemplate(String name) {

        String body = null;
        for(int i = 0;i < s_screenTemplate.length;i++) {

           if(s_screenTemplate[i][0].equals(name))
             body = s_screenTemplate[i][1];
        }

     return body;


        }

}
