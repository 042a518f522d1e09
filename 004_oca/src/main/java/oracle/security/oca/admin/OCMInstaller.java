package oracle.security.oca.admin;

import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X500RDN;
import com.ixvetro.crypto.RandomBitsSource;
import com.ixvetro.crypto.SHA1RandomBitsSource;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;

import oracle.ias.repository.SchemaManager;
import oracle.ias.repository.schema.SchemaException;
import oracle.ldap.util.jndi.ConnectionUtil;
import oracle.security.misc.Checksum;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;
import oracle.security.oca.ldap.OCMLDAPUtil;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMStdOutput;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;


/**
 * Component install tool - install OCA/OCM.
 */
public class OCMInstaller 
{
  /**
   * Built by the argument constructor from m_setUpInfo and used by installOCM's helpers and
   * oidUpdate, so it stays null until that constructor has run.
   */
  private static OCMAdminTool s_ocmAdmin;
  /**
   * Counts raw argument tokens, flags and values alike, so four flag/value pairs give 8;
   * installOCM compares it with 7 to decide whether a third wallet is made.
   */
  private static int s_noOfArgs;
  private static String sep = System.getProperty("file.separator");
  private static String configFile = OCMBaseMgrSR.OCA_CONF_FILE;

 
  /**
   * Created lazily by whichever of getDBConnectionString or getOIDConnectionString runs first,
   * then shared by both, by resetPassword and by main's success flag; it is only created when
   * OCMTEST is unset.
   */
  private static SchemaManager sManager = null;
  private static String dbHost = null;
  /**
   * Overridden by -dbPort; it is only used in the connect string built when OCMTEST is set and in
   * the admin tool's setup info.
   */
  private static String dbPort = "1521";
  private static String dbSid = null;
  private static String oidHost = null;
  private static String oidPort = "4032";
  private static String ocaDN = null;
  /**
   * Replaced by -ocakeylen, and reset to this default by parseArg when the given value does not
   * parse as an integer.
   */
  private static String ocaKeylen = "2048";
  /**
   * Used as the key for the repository password lookup, while ocaschemaBase is the database user
   * name, the repository connect key and the password-store entry name.
   */
  private static String ocaschema = "oca";  
  private static String ocaschemaBase = "oca";  
  /**
   * Current schema password: read from the repository, or set to the schema name when OCMTEST is
   * set; it is the login for checkAndClean's JDBC and SQL client runs and is passed to the jazn
   * install.
   */
  private static  String dbPasswordOld = null;
  /**
   * Taken from -dbPasswd and turned into a working password in main; only written, through
   * setPassword, as the last install step.
   */
  private static  String dbPasswordNew = null;
  private static  String ocaPassword     = null;
  private static  String sslPassword     = null;
  /**
   * No flag sets this, so outside the jazn path parseArg always fills it with genPassword.
   */
  private static  String ocaKey     = null;
  private static  String oidSSLPassword  = null; 
  private static  String ocaLdapUser   = null;
  /**
   * Container under which the LDAP user is created, searched for in getOcaUniqueName and joined
   * with "cn=<user>," to form the agent DN.
   */
  private static  String ocaLdapLoc  = "cn=OCA,cn=PKI,cn=Products,cn=OracleContext";
  private static  String ocaCrlLoc  = "cn=CRLValidation,cn=Validation,cn=PKI,cn=Products,cn=OracleContext";
  private static  String pki_group =  "cn=PKIAdmins,cn=Groups,cn=OracleContext";
  private static  String oidAdminDN   = null; 
  private static  String oidAdminPassword = null;
  /**
   * Must be ON or OFF in any case, or the argument constructor fails; if -oidFlag is not given the
   * equalsIgnoreCase call there throws, which is caught and ends the run.
   */
  private static  String oidFlag = null;
  private static boolean isUpdatePassword = false;
  /**
   * Any non-null value selects the jazn-only path in main; the value itself is never read.
   */
  private static String installOcaJazn = null;
  /**
   * Opened in append mode by main and by the no-argument constructor; logInstall writes through
   * it, so parseArg's first log call depends on main having opened it.
   */
  private static FileWriter logInstWriter = null;
  /**
   * Set by -sslSAPort and replaced by registerOcaVirtualHost when that method gets a non-null
   * port.
   */
  private static String sAPort = null;
  private static String mAPort = null;


  /**
   * Stays null until the argument constructor runs; the two connect-string methods log only while
   * it is null, which covers their calls from main.
   */
  private static OCMDNInfo m_setUpInfo = null;
  private static InitialLdapContext mContext = null;
  private static String OH = System.getProperty("ORACLE_HOME");
  
  private static String installFailedMesg =  "OCAInstallFailed";
  private static String installDoneMesg = "OCAInstallDone";

  private static String installLogFailed = "OCAInstallFailedGetLog";
  private static String installLogWriteFailed =  "OCAInstallFailedWriteLog";
  /**
   * Set only by addOcaPortsToDcm(true); addOcaPortsToDcm(false) renames it back over the metadata
   * file, so the false call relies on an earlier true call in the same run.
   */
  private static File ohsMetadataXmlBackup = null;
  /**
   * Only the exact value "true" selects the upgrade path.
   */
  private static String upgrade = null;

  public static void main(String[] args) 
  {
    // The mere presence of OCMTEST, whatever its value, changes the log path, skips password
    // decoding, builds connect strings from flags and skips the single sign-on, include-file, dcm
    // and success-flag steps.
    String OCMTEST = System.getProperty("OCMTEST");
  
    try
    {
      if (OCMTEST == null)
      {
        // Append mode keeps the lines of every run in one log; a failure here ends the run before
        // anything else, because every later step logs through this writer.
        logInstWriter = new FileWriter(OH + sep + "cfgtoollogs" + sep +"oca_install.log", true);
      }
      else
      {
        logInstWriter = new FileWriter(OH + sep + "oca" + 
                                        sep + "logs"+ sep + "install.log", true);
      }
      
      String msg = "Start installation log at: " + (new Date()).toString() +
                   "\r\n";

      logInstWriter.write(msg, 0, msg.length());
      logInstWriter.flush();
    }
    catch (IOException e)
    {
      System.out.println(OCMStrings.getString(installLogFailed));
      System.exit(1);    
    } 

    try
    {
      // parseArg exits by itself on bad input; this catch only covers anything that escapes it.
      parseArg(args);
    }
    catch (Exception e)
    {
      logInstall("parseArg", "Exception while parsing arguments", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
   
    String SHTEST = System.getProperty("SHTEST");
    // With SHTEST set to "true" the three passwords first go through the external encoder, so the
    // decoding step below works on encoder output instead of the raw flag values.
    if ((SHTEST != null) &&  SHTEST.equals("true"))
    {
      oidAdminPassword = encPassword(oidAdminPassword);
      ocaPassword = encPassword(ocaPassword);
      dbPasswordNew = encPassword(dbPasswordNew);
    }
    
    // decPassword is applied only when OCMTEST is unset; otherwise the passwords are used exactly
    // as passed.
    if (OCMTEST == null)
    {
      try 
      {
        oidAdminPassword = decPassword(oidAdminPassword);
        ocaPassword     = decPassword(ocaPassword);            
        dbPasswordNew     = decPassword(dbPasswordNew);            
      }
      catch (Exception e)
      {
        logInstall("Password decryption", "Exception while decrypting password", e);
        System.out.println(OCMStrings.getString(installFailedMesg));  
        System.exit(1);
      }
    }
    
    try
    {
      // Both calls publish their results as system properties, DB_CONNECT_STRING and
      // LDAP_CONNECT_STRING, which later steps read instead of taking parameters; the DB call also
      // sets dbPasswordOld.
      getDBConnectionString();
      getOIDConnectionString();
    }
    catch (Exception e)
    {
      logInstall("getConnection", "Exception while getting DB or OID connect info from rep api", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);      
    }
     
    try 
    {
      // The resulting mContext is shared by getOcaUniqueName, checkAndClean and oidUpdate; it must
      // be opened before any of them, and its address comes from the property set just above.
      mContext = OCMLDAPUtil.getLdapContext(System.getProperty("LDAP_CONNECT_STRING"), 
                                                       oidAdminDN, 
                                                       oidAdminPassword);     
    }
    catch (NamingException e) 
    {
      logInstall("getLdapContext", " Failed to make oid connection", e); 
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
    
    // Jazn path: remove the previous install from LDAP and the database, then install jazn; both
    // branches call System.exit, so the full install below never runs in this mode.
    if (installOcaJazn != null)
    {
      try
      {
        checkAndClean();
      }
      catch (Exception e)
      {
        logInstall("CheckAndClean", "Exception while cleaning up OID and DB", e);    
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1);       
      }

      try
      {
        System.setProperty("OCAINSTALLJAZN", "true");
        logInstall("Install OCA's jazn", "Enter...", null);
        OCMJaznUtil.installOCMJazn(dbPasswordOld);
        logInstall("Install OCA's jazn", "Done", null);
        OCMStdOutput.out(OCMStrings.getString("OCAAMsgJAZNInstalled")+"\n");
        System.exit(0);
      }
      catch (Exception e)
      {
        logInstall("Install OCA's jazn", "Exception while installing jazn config", e);    
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1);       
      }
    }
    
    if (OCMTEST == null)
    {
      // Upgrade path: keeps the existing password store, wallets and LDAP user, and only redoes
      // single sign-on registration, the include line, the dcm port metadata and, through
      // updatePorts, the two port rows in the schema.
      if (upgrade != null && upgrade.equals("true"))
      {
        logInstall("OCA upgrade", " has started...", null);
        // Passing null keeps the sAPort value given by -sslSAPort.
        registerOcaVirtualHost(null); 
        try
        {
          includeOcmApache(true);
        }
        catch (Exception e)
        {
          logInstall("includeOCMApache", "Exception while including ocm_apache to oracle_apache", e);    
          System.out.println(OCMStrings.getString(installFailedMesg));
          System.exit(1);               
        }
        try
        {
          // If adding the ports fails, the false call restores the backed-up metadata; when the
          // failure came before the backup was set, that restore also throws and its error is only
          // logged.
          addOcaPortsToDcm(true);
        }
        catch (Exception e)
        {
          // did not succeed, remove oca ports from dcm
          logInstall("addOcaPortsToDcm(true)", "Failed to add oca ports to dcm", e);    
          try 
          {
            addOcaPortsToDcm(false);
          }
          catch (Exception e1)
          {
            logInstall("addOcaPortsToDcm(false)", "Failed to remove oca ports from dcm", e1);    
          }
          System.out.println(OCMStrings.getString(installFailedMesg));
          System.exit(1);               
        }
        // update oca ports in the oca schema
        updatePorts();
        logInstall("OCA upgrade", " has finished!", null);    
        System.exit(0);
      }
    }
    
    // Must run after the LDAP context is open and before the constructor, which builds the agent
    // and CRL DNs from this name.
    ocaLdapUser = getOcaUniqueName();
    logInstall("getOcaUniqueName", "Name is:" + ocaLdapUser, null);    

    try
    {
      // Fills m_setUpInfo and s_ocmAdmin; installOCM is static but is called here through the new
      // instance.
      OCMInstaller inst = new OCMInstaller(args);
      logInstall("createInstaller", "Done", null);    
      inst.installOCM();
      logInstall("installOCM", "Done", null);    
    }
    catch (Exception e)
    {
      logInstall("OCMInstaller", "Exception while running installOCM", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);      
    }
    // The generated or given LDAP SSL password becomes the password of the new LDAP user.
    oidUpdate(oidSSLPassword);
    logInstall("oidUpdate", "Done", null);    
    
    if (OCMTEST == null)
    {
      registerOcaVirtualHost(null);  
    }
        
    if (OCMTEST == null)
    {
      try
      {
        includeOcmApache(true);
      }
      catch (Exception e)
      {
        logInstall("includeOCMApache", "Exception while including ocm_apache to oracle_apache", e);    
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1);               
      }    
    }
    
    //update dcm
    if (OCMTEST == null)
    {
      try
      {
        // Same add-then-restore sequence as on the upgrade path: a failed add is undone with
        // addOcaPortsToDcm(false) before exiting.
        addOcaPortsToDcm(true);
      }
      catch (Exception e)
      {
        // did not succeed, remove oca ports from dcm
        logInstall("addOcaPortsToDcm(true)", "Failed to add oca ports to dcm", e);    
        try 
        {
          addOcaPortsToDcm(false);
        }
        catch (Exception e1)
        {
          logInstall("addOcaPortsToDcm(false)", "Failed to remove oca ports from dcm", e1);    
        }
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1);               
      }    
    }
    
    if (OCMTEST == null)
    {
      try {             
        // Marks the component as installed in the repository; this happens before the new schema
        // password is stored below.
        sManager.setComponentSuccess("OCA", true);
      } catch (SchemaException e) {    
        logInstall("setComponentSuccess", "Exception while setting component success flag", e);    
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1);
      }
    }
    
    try
    {
      // Stores the new database password under the "oca" entry; on failure the include line and
      // the dcm port metadata are rolled back before exiting with 1.
      setPassword(dbPasswordNew);
      logInstall("setPassword", "Done", null);        
    }
    catch (Exception e)
    {
      logInstall("setPassword", "Exception while reset oca schema password", e);            
      
      //remove the include
      try
      {
        // Passing false comments out the ocm_apache.conf include line again and pushes that
        // through dcm.
        includeOcmApache(false);
      }
      catch (Exception e1)
      {
        logInstall("includeOCMApache", "Exception while excluding ocm_apache from oracle_apache", e1);            
      }
      
      //remove the port modification    
      try 
      {
        addOcaPortsToDcm(false);
      }
      catch (Exception e1)
      {
        logInstall("addOcaPortsToDcm(false)", "Failed to remove oca port from dcm", e1);    
      }

      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
    System.out.println(OCMStrings.getString(installDoneMesg));
    System.exit(0);
  }
  
/**
 * Register the oca virtual host with the sso server by running the sso
 * registration tool.
 */  
  protected static void registerOcaVirtualHost(String sAPort )
  {
    
    try 
    {
      // IASHOST supplies both the site name and the host of the https URL; for IASHOST node1 the
      // site becomes "oca.node1".
      String IAS_HOST = System.getProperty("IASHOST");
      String LIB_PATH = System.getProperty("java.library.path");       
      String sso_jar_file = OH +sep+"sso"+sep+"lib"+sep+"ossoreg.jar";
      String java = OH +sep+"jdk"+sep+"bin"+sep+"java";
      String ocaConfDir = OH+sep+"Apache"+ sep + "Apache" +sep + "conf"+ sep+ "osso"+sep+ "oca";
      String ocaConfFile = ocaConfDir+sep+"osso.conf";
      File ocaConfDirF = new File(ocaConfDir);
      // mkdir makes only the last directory level, so the osso directory above it must already
      // exist.
      if (!ocaConfDirF.isDirectory())
      {
        ocaConfDirF.mkdir();
      }
      if (sAPort != null)
      {
        OCMInstaller.sAPort = sAPort;
      }
      String cmd_str[] =
      { java, 
        "-Djava.library.path="+LIB_PATH, 
        "-jar", 
        sso_jar_file, 
        "-oracle_home_path", OH, 
        "-site_name", "oca."+IAS_HOST, 
        "-mod_osso_url", "https://" + IAS_HOST+":"+OCMInstaller.sAPort , 
        "-config_mod_osso", "TRUE",
        "-u", "root",
        "-virtualhost",
        "-config_file", ocaConfFile,
      };
      
      // Runs the registration jar with the JDK under the home directory; stdout is read to the end
      // before waitFor, so the child cannot block on a full output pipe.
      Process process = Runtime.getRuntime().exec(cmd_str);  
        
      InputStream is = process.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(is));  
      String line = null;  
      
      while((line = reader.readLine()) != null)
      {
        logInstall("Register OCA to sso: ", line, null);
      }
      // A non-zero exit code from the registration tool ends the whole install with exit code 1.
      if (process.waitFor() != 0)
      {
        logInstall("Register OCA to sso:", " Command: "+cmd_str+" failed", null);
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1); 
      }    
    }
    catch (Exception e)
    {
      logInstall("sso registration", "Error: Register oca virtual host to sso server faied", e);
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
  }

  /**
   * Returns the text between the first id and the next ')' after it, or null if either is missing;
   * for "(HOST=db1)(PORT=1521)" and "PORT=" the tail becomes "1521)" and the result is "1521".
   */
  static String getSubString(String s, String id)
  {
    int pos = -1;
    String result = null;
    if ((pos=s.indexOf(id)) != -1)
    {
      s = s.substring(pos + id.length());
      if ((pos = s.indexOf(')')) != -1)
      {
        result = s.substring(0, pos);
      }
    }
    return result;
  }  
 
  /**
   * Only creates empty setup info and reopens the install log, replacing the static writer; it
   * sets up no admin tool.
   */
  public OCMInstaller()
  {
    m_setUpInfo = new OCMDNInfo();
    String OCMTEST = System.getProperty("OCMTEST");
    try
    {
      if (OCMTEST == null)
      {
        logInstWriter = new FileWriter(OH + sep + "cfgtoollogs" + sep +"oca_install.log", true);
      }
      else
      {
        logInstWriter = new FileWriter(OH + sep + "oca" + 
                                        sep + "logs"+ sep + "install.log", true);
      }
      
      String msg = "Start installation log at: " + (new Date()).toString() +
                   "\r\n";
      
      logInstWriter.write(msg, 0, msg.length());
      logInstWriter.flush();
    }
    catch (IOException e)
    {
      System.out.println(OCMStrings.getString(installLogFailed));
      System.exit(1);    
    }   
  }
  
  
  /**
   * Constructor
   *
   * @param arguments from command line
   * @exception OCMException if initialization fails
   */
  public OCMInstaller(String[] args) throws OCMException
  {
    try 
    {
      logInstall("create OCMInstaller", "Enter...", null);
      // Counts every token, so "-ocaDN x -oidFlag ON" gives 4.
      s_noOfArgs = args.length;
      m_setUpInfo = new OCMDNInfo();
      m_setUpInfo.addStringValue("ADMIN_HOST", dbHost); 
      m_setUpInfo.addStringValue("ADMIN_PORT", dbPort); 
      m_setUpInfo.addStringValue("ADMIN_SID", dbSid);
      // With user oca2 this DN is "cn=oca2,cn=OCA,cn=PKI,cn=Products,cn=OracleContext"; the CRL
      // location below is formed the same way under the CRL container.
      m_setUpInfo.addStringValue("LDAP-AGENT", "cn="+ocaLdapUser+","+ocaLdapLoc);
      m_setUpInfo.addStringValue("CRL-LDAP-LOC", "cn="+ocaLdapUser+","+ocaCrlLoc);
      m_setUpInfo.addStringValue("OCMADMIN_PASSWD", ocaPassword);
      m_setUpInfo.addStringValue("OCAAMsgDBPasswd", dbPasswordOld);
      m_setUpInfo.addStringValue("OCAAMsgDN", ocaDN);
      m_setUpInfo.addStringValue("OCAAMsgCAKey", ocaKeylen);
      m_setUpInfo.addStringValue("CA_VALIDITY", OCMUtility.getDefaultValidity(1));
      m_setUpInfo.addStringValue("OCAUITextPathLength", "3");
      m_setUpInfo.addStringValue("OCAAMsgCAPasswd", ocaPassword);
      X500Name dn = null;
      try
      {
        // A DN that fails to parse is rethrown as OCMException, which the outer catch logs before
        // exiting.
        dn = new X500Name(ocaDN);
      }
      catch (Exception e)
      {
        //invalid dn
        throw new OCMException("OCA DN is not valid");
      }
      if (dn == null)
      {
        throw new OCMException("OCA DN is not valid");
      }
      // The SSL server DN keeps the CA DN's RDNs except common name, then appends the local host
      // name as common name: "cn=CA1,o=Org,c=US" on host node1 gives o=Org, c=US, cn=node1.
      X500Name sslDN = new X500Name(); // Clear all Common Name.
      for (int i=0; i < dn.size(); i++)
      {
        X500RDN rdn = dn.componentAt(i);
        for (Enumeration e = rdn.types();e.hasMoreElements();)
        {
          ASN1ObjectID type =(ASN1ObjectID)e.nextElement();
          // Each RDN is added once for every attribute type it holds other than common name.
          if (!type.equals(PKIX.id_at_commonName))
          {
            // Add all the rdn but common name.
            sslDN.addComponent(rdn); 
          }
        }
      }
      
      // Add the physical host name as the common name.
      sslDN.addComponent(new X500RDN(PKIX.id_at_commonName, 
		     (OCMUtility.getHostName())));
      m_setUpInfo.addStringValue("OCAAMsgCASSLDN", sslDN.toString());
      m_setUpInfo.addStringValue("OCAAMsgLDAPSSLDN", "cn="+ocaLdapUser+","+ocaLdapLoc);
      m_setUpInfo.addStringValue("OCAAMsgSSLKey", OCMBaseMgrSR.DEFAULT_SSL_KEY_SIZE);
      m_setUpInfo.addStringValue("SSL_VALIDITY", OCMUtility.getDefaultValidity(4));
      m_setUpInfo.addStringValue("OCAAMsgCASSLPasswd", sslPassword);
      m_setUpInfo.addStringValue("ocakey", ocaKey);
      m_setUpInfo.addStringValue("OCAAMsgLDAPSSLPasswd", oidSSLPassword);
      m_setUpInfo.addStringValue("-host", oidHost);
      m_setUpInfo.addStringValue("-port", oidPort);
      // A null oidFlag throws here; the outer catch turns that into a logged failure and exit code
      // 1.
      if ((oidFlag.equalsIgnoreCase("ON")) || (oidFlag.equalsIgnoreCase("OFF")))
        m_setUpInfo.addStringValue("-ldapflag", oidFlag);
      else
        throw new OCMException(OCMStrings.getString("OCAAMsgError") + ":" + OCMStrings.getString("OCAAErrLDAPFlag"));
      
      m_setUpInfo.addStringValue("SSL-PORT", mAPort);
      m_setUpInfo.addStringValue("SSL-SERVER-PORT", sAPort);
      // ADMIN_PASSWD is added after the admin tool has been created from this setup info.
      s_ocmAdmin     = new OCMAdminTool(m_setUpInfo);
      m_setUpInfo.addStringValue("ADMIN_PASSWD", ocaPassword);
    } 
    catch (Exception e) 
    {
      logInstall("create OCMInstaller", "Exception: " + e.toString(), e);
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    } 
  }


/**
 * Install OCM.
 */
  public static void installOCM() throws OCMException
  {
    try 
    {
      // Any failure is reported as an already existing password store, then the run exits.
      createPasswordStore();
    }
    catch (Exception e)
    {
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgPasswdStoreExists"));
      logInstall("create password store", "Exception while creating oca password store", e);    
      System.exit(1);
    }

    // now makes sure variable in oca.conf consistent
    updateConfigFile();

    try
    {
      // Wallet types 1 and 4 are always made; type 5 only when more than seven argument tokens
      // were given, for example eight tokens from four flag/value pairs.
      createWallets(1);
      createWallets(4);
      if (s_noOfArgs > 7)
        createWallets(5);
    }
    catch (Exception e)
    {  
      logInstall("create wallet", "Exception while creating wallets", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);               
    }
  }

/**
 * Update oca.conf file
 */
  private static void updateConfigFile() throws OCMException
  {
    try 
    {
      logInstall("updateConfigFile", "Enter...", null);     
      // Rewrites the config file first and then the port information; either failure ends the run.
      s_ocmAdmin.updateConfigFile(true);
      s_ocmAdmin.updatePortInformation();
      logInstall("updateConfigFile", "Done", null);     
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgXMLUpdated")+"\n");
    } 
    catch (Exception e)
    {
      logInstall("updateConfigFile", "Exception while updating oca config info", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
  }


/**
 * Create password store
 */
  private static void createPasswordStore() throws OCMException
  {
    logInstall("createPasswordStore", "Enter...", null); 
    s_ocmAdmin.createPasswordStore();  
    logInstall("createPasswordStore", "Done", null);   
    OCMStdOutput.out(OCMStrings.getString("OCAAMsgPasswdStoreCreated")+"\n");
  }


  /** 
   * Creates the wallets requested
   *
   */
  private static void createWallets(int iWalletType) throws OCMException
  {
    logInstall("createWallets", "Enter...", null); 
    // The wallet type number is passed through to the admin tool unchanged.
    s_ocmAdmin.generateWallet(iWalletType);
    logInstall("createWallets", "Done", null); 
  }

  private static void help()
  {
    OCMAdminToolUsage.installerUsage(false);
  }
  
  /** 
   * Get the db connection information from rep api
   *
   * @exception OCMException if unable to get info
   */  
  
  protected static void getDBConnectionString() throws OCMException
  {
    // Logging is done only while m_setUpInfo is null, that is, on the early call from main.
    if (m_setUpInfo == null)
    {
      logInstall("GetDBConnect", "Enter...", null);
    }
    
    if (System.getProperty("OCMTEST") == null)
    { 
      try
      {
        if (sManager == null)
        {
          sManager = new SchemaManager(); 
        }
        // The connect string and the schema's current password both come from the repository; the
        // password becomes dbPasswordOld.
        String cs = sManager.getDBConnect(ocaschemaBase, 4);
        dbPasswordOld = sManager.getDBPassword(ocaschema);
        if (m_setUpInfo == null)
        {
          logInstall("GetDBConnect", "Got DB password", null);
        }
        System.setProperty("DB_CONNECT_STRING", cs);
      }
      catch (Exception e)
      {
        if (m_setUpInfo == null)
        {
          logInstall("GetDBConnect", "Exception: " + e.toString(), e);
        }
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1); 
      }
    }
    else
    {
      // With OCMTEST set the descriptor is built from flags: host db1, port 1521, sid orcl give
      // "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)(HOST=db1)(PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=orcl)))".
      if (dbHost == null || dbPort == null || dbSid == null)
      {
         logInstall("GetDBConnect", "Test is not setup correctly; missing dbHost, port or sid", null);    
         System.out.println(OCMStrings.getString(installFailedMesg));
         System.exit(1); 
      }
      System.setProperty("DB_CONNECT_STRING", 
                          "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)" + 
                          "(HOST="+ dbHost +")(PORT="+ dbPort +")))("+ 
                          "CONNECT_DATA=(SERVICE_NAME="+ dbSid +")))");
      // When OCMTEST is set the schema name also serves as the current schema password.
      dbPasswordOld = ocaschema;
    }
    if (m_setUpInfo == null)
    {
      logInstall("GetDBConnect", "Done", null);
    } 
  }
  
  /**
   * Reset Oca user password
   */
  
  private static void resetPassword() throws OCMException
  {
    logInstall("resetPassword", "Enter...", null); 
    String pass = null;
    try
    {
      // Reads the schema's current password from the repository and writes it back through
      // setPassword; any failure ends the run.
      pass = sManager.getDBPassword(ocaschema);
      setPassword(pass);
      logInstall("resetPassword", "Done", null); 
    }
    catch (Exception e)
    {
      logInstall("resetPassword", "Exception: " + e.toString(), e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
  }
  
  /**
   * Get oid host and port
   */
  
  protected static OCMDNInfo getOIDConnectionString() throws OCMException
  {
    OCMTrace.entering("OCMInstaller", "getOIDConnectionString");    
    if (m_setUpInfo == null)
    {
      logInstall("GetOIDConnect", "Enter...", null);
    }
    if (System.getProperty("OCMTEST") == null)
    {
      try
      {       
        if (sManager == null)
        {
          sManager = new SchemaManager(); 
        }       
        String cs = sManager.getOIDConnect();
        // The repository string has the form host:port; a null string is turned into an exception
        // so it takes the same exit path as other errors.
        if (cs == null)
        {        
          throw new Exception("Rep api gives null oid connect string");
        }
        
        if (!sManager.getSSLEnabled())
        {
          logInstall("getLdapContext", "rep api return oid ssl mode FALSE", null);
          // When SSL is off, the string is split at the first colon and the SSL port is discovered
          // for that host: "ldap1:389" becomes "ldap1:" plus the discovered port; a string with no
          // colon fails on hosts[1] and exits.
          String[] hosts = cs.split(":", 2);
          String host = hosts[0];
          cs = ConnectionUtil.discoverSSLPort(host, hosts[1], "", "");        
          cs = host + ":" + cs;
        }
        else
        {
          logInstall("getLdapContext", "rep api return oid ssl mode TRUE", null);
        }
        if (m_setUpInfo == null)
        {
          logInstall("GetOIDConnect", "Got connect string:"+cs, null);
        }
        System.setProperty("LDAP_CONNECT_STRING", cs);
      }
      catch (Exception e)
      {
        if (m_setUpInfo == null)
        {
          logInstall("GetOIDConnect", "Exception: " + e.toString(), e);
        }
        System.out.println(OCMStrings.getString(installFailedMesg));
        System.exit(1); 
      }
    }
    else
    {
      if (oidHost == null || oidPort == null)
      {
         logInstall("GetOIDConnect", "Test is not setup correctly; missing oidHost of oidPort", null);    
         System.out.println(OCMStrings.getString(installFailedMesg));
         System.exit(1); 
      }
      System.setProperty("LDAP_CONNECT_STRING", oidHost +":"+oidPort);
    }
    if (m_setUpInfo == null)
    {
      logInstall("GetOIDConnect", "Done", null);
    }
    // Returns m_setUpInfo, which is null when main calls this, since main runs it before the
    // constructor.
    return m_setUpInfo;
  }
  
  /**
   * Create a random password
   */
  
  public static String genPassword() throws OCMException
  {
    String result = null;
    logInstall("genPassword", "Enter...", null);    
    try
    {        
      // MIME Base64 with 76-character lines: the 20 random bytes encode to 28 characters, short
      // enough to stay on one line.
      java.util.Base64.Encoder baseEnc = java.util.Base64.getMimeEncoder(76, System.lineSeparator().getBytes());       
      RandomBitsSource sourceRandom = new SHA1RandomBitsSource();
      int i = new GregorianCalendar().get(Calendar.MILLISECOND); 
      byte[] data1 = new byte[20];      
      sourceRandom.seed();
      data1 = sourceRandom.randomBytes(data1);  
      // The current millisecond, 0 to 999, as decimal text of one to three bytes, which always
      // encodes to 4 Base64 characters: 7 gives "Nw==" and 123 gives "MTIz".
      byte[] data2 = Integer.toString(i).getBytes();
      String sRand = baseEnc.encodeToString(data1);
      String sDate = baseEnc.encodeToString(data2);
      // Takes 9 characters from index 1 of the random text, the 4 millisecond characters and 6
      // characters from index 11, so the result is 19 characters long and may contain '=' padding.
      result = sRand.substring(1, 10) + sDate.trim() + sRand.substring(11, 17);
      logInstall("genPassword", "Done", null); 
    }
    catch (Exception e)
    {
      logInstall("genPassword", "Exception: " + e.toString(), e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }

    return result.trim();
  } 
  
  /** 
   * Parse the command line argument.
   *
   * @exception OCMException if fails
   */
  private static void parseArg(String[] args) throws OCMException
  {    
    logInstall("parseArg", "Enter...", null); 
    try
    {
      int cnt = args.length;
      // Each value flag takes the next token through ++i; a value flag given as the last token
      // throws ArrayIndexOutOfBoundsException, which the outer catch turns into exit 1. A repeated
      // flag keeps its last value.
      for (int i = 0; i < cnt; i++)
      {
        String arg = args[i];
        if (arg.equals("-dbHost"))
        {
          dbHost = args[++i]; 
        }
        else if (arg.equals("-dbPort"))
        {
          dbPort = args[++i]; 
        }
        else if (arg.equals("-dbSid"))
        {
          dbSid = args[++i]; 
        }
        else if (arg.equals("-dbPasswd"))
        {
          dbPasswordNew = args[++i];
        }
        else if (arg.equals("-ocaDN"))
        {
          ocaDN = args[++i];
        }
        else if (arg.equals("-ocakeylen"))
        {
          ocaKeylen = args[++i];
          try
          {
            Integer.parseInt(ocaKeylen);
          }
          catch (Exception e)
          {
            logInstall("parseArg", "Key len is not valid! Assigned the default value", null); 
            ocaKeylen = "2048";
          }
        }
        else if (arg.equals("-ocaPasswd"))
        {
          ocaPassword = args[++i];
        }
        else if (arg.equals("-sslPasswd"))
        {
          sslPassword = args[++i];
        }
        else if (arg.equals("-oidHost"))
        {
          oidHost = args[++i];        
        }
        else if (arg.equals("-oidPort"))
        {
          oidPort = args[++i];
        }
        else if (arg.equals("-oidSSLPasswd"))
        {
          oidSSLPassword = args[++i];
        }
        else if (arg.equals("-oidAdminDN"))
        {
          oidAdminDN = args[++i];
        }
        else if (arg.equals("-oidAdminPasswd"))
        {
          oidAdminPassword = args[++i];
        }
        else if (arg.equals("-oidFlag"))
        {
          oidFlag = args[++i];
        }
        else if (arg.equals("-installOcaJazn"))
        {
          installOcaJazn = args[++i];
        }
        else if (arg.equals("-sslSAPort"))
        {
          sAPort = args[++i];
        }
        else if (arg.equals("-sslMAPort")) 
        {
          mAPort = args[++i];
        }
        else if (arg.equals("-upgrade")) 
        {
          upgrade = args[++i];
        }
        else if (arg.equals("-help"))
        {
          // Prints the installer usage and exits with 0 before any later argument is looked at.
          help();
          System.exit(0);
        }
        
        else 
        {
          // Any unknown token ends the run at once, even when it comes after valid flags.
          System.err.println(OCMStrings.getString("OCAAErrInvalidArg"));
          logInstall("parseArg", "Invalid Arguments", null); 
          System.out.println(OCMStrings.getString(installFailedMesg));
          System.exit(1);   
        }
      }
      
      // Outside the jazn path, missing SSL and LDAP SSL passwords and the CA key are filled with
      // generated values, so later steps never see them null.
      if (installOcaJazn == null)
      {
        // if no keystore and no passwd for ssl, generate one for user

        if (sslPassword == null) 
        {
          sslPassword = genPassword();
        }
        // LDAP password generaton
        if (oidSSLPassword== null)
        {
          oidSSLPassword = genPassword();            
        }
        
        if (ocaKey == null)
        {
          ocaKey = genPassword(); 
        }
      }
    }
    catch (Exception e)
    {
      logInstall("parseArg", "Exception: " + e.toString(), e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
  }
  
  private static void oidUpdate(String oidPassword)
  {
    logInstall("oidUpdate", "Enter...", null);
    OCMLDAPCertPublisher certPublisher = null;
    try
    {
      // The publisher works through the shared context opened in main.
      certPublisher = new OCMLDAPCertPublisher(mContext, true);
      logInstall("oidUpdate", "LDAP publisher was created", null);
    }
    catch (NamingException e)
    {
      logInstall("oidUpdate", "Failed to create oid connection", e);    
      System.out.println(OCMStrings.getString(installFailedMesg));
      System.exit(1);
    }
    try
    {
      // Creating the user and adding its DN to the PKI admin group are required, so either failure
      // ends the run; the CRL entry and the database update below only log warnings.
      certPublisher.createUser(ocaLdapUser, ocaLdapLoc, oidPassword);
      logInstall("oidUpdate:", "Oca ldap user created in ldap", null); 
      certPublisher.addToPkiGroup("cn=" + ocaLdapUser + "," + ocaLdapLoc);
      logInstall("oidUpdate:", "Oca ldap user were added to PKIAdmins group", null);
    }
    catch (NamingException e)
    {
      OCMStdOutput.out("Failed to create oca ldap user or add to PKIAdmin groups");
      logInstall("createUser", "Error: Failed to create oca ldap user or add to PKIAdmins group", e);
      System.exit(1);    
    }
     
    try
    {
      certPublisher.addCrlEntry("cn=" + ocaLdapUser + "," + ocaCrlLoc);
      logInstall("oidUpdate:", "OCA CRL Entry Created in ldap", null);
    }
    catch (Exception e)
    {
      // Not-found and already-bound errors get separate warning texts; every CRL failure lets the
      // install go on.
      if (e instanceof NameNotFoundException)
      {
        logInstall("oidUpdate", "Waring: Failed to add Oca Crl entry in oid; Placeholder fof oca crl may not exist ", e); 
      }
      else if (e instanceof NameAlreadyBoundException)
      {
        logInstall("oidUpdate", "Waring: Failed to add Oca Crl entry in oid; Oca crl entry may already exist ", e);
      }
      else
      {
        logInstall("oidUpdate", "Warning: Failed to add Oca Crl entry in oid", e);
      }
    }

    try
    {
      // Writes the LDAP agent and CRL location from the setup info into the database; a failure is
      // only logged.
      s_ocmAdmin.updateLdapInfo(m_setUpInfo);
      logInstall("oidUpdate", "Updated oca ldap user and crl loc in DB", null);   
    }
    catch (OCMException e)
    {
      logInstall("oidUpdate", "Waring: Failed to updated oca ldap user and crl loc in DB ", e);   
    }
  }
  
  /**
   * Changes the "oca" entry in the password store, which is opened with the OCA admin password. A
   * failure is logged and rethrown as an OCMException, so the caller can handle it.
   */
  private static void setPassword(String pass) throws OCMException
  {
    logInstall("setPassword", "Enter...", null);
    try 
    {     
      OCMPasswordStore store = new OCMPasswordStore(ocaPassword);    
      store.changePassword("oca", pass, false);     
      logInstall("setPassword", "Done", null);     
    }
    catch (Exception e) 
    {
      logInstall("setPassword", "Exception: " + e.toString(), e);
      throw new OCMException(e.toString());
    }
  } 

  private static String encPassword(String pass)
  {
    // Runs the instanceconfig jar with "-e" and the password, then keeps only the first line of
    // its stdout.
    String CP_CONFIXCALS = OH + sep + "jlib" + sep + "instanceconfig.jar";
    String java = OH +sep+"jdk"+sep+"bin"+sep+"java";
    String cmd_str[] =
     { java, "-jar", CP_CONFIXCALS, "-e", pass};
    String cmdOutput = null;
    try
    {
      Process process = Runtime.getRuntime().exec(cmd_str);  
      InputStream is = process.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(is));  
                                   
      String line = reader.readLine();
      cmdOutput = line;
      
      process.destroy();
    }
    catch (Exception e)
    {
      logInstall("encPassword", "Excetion: ", e);    
    }
    // Returns the second '$'-separated token of that line: "abc$def" gives "def". The line needs
    // at least two tokens, and if the process failed cmdOutput is still null when the tokenizer
    // gets it.
    StringTokenizer st = new StringTokenizer(cmdOutput, "$");
    st.nextToken();
    return st.nextToken();
  }
  
  private static String decPassword(String pass) throws Exception
  {
    logInstall("decPassword", "Enter...", null);    
    // The fixed salt bytes and the hex-decoded input are passed to Checksum.SHA; the returned
    // bytes become the String with the platform default charset.
    byte[] salt = "SALT_PLACEHOLDER".getBytes();
    
    byte[] c = Checksum.SHA(hexToByte(pass), salt);
	  
    String result = new String(c);
    logInstall("decPassword", "Done", null);    
    return result;
  }
  
  /**
   * Reads pairs of hex digits into bytes: "4A" gives 4 and 10, so 0x4A. Null gives an empty array
   * and an odd trailing character is ignored.
   */
  private static byte[] hexToByte(String hex)
  {
    if (hex == null)
    {
      return new byte[0];
    }
    int length = hex.length();
    char hexINArray[] = hex.toCharArray();
    byte bytes[] = new byte[length/2];
    for (int i = 0; i < length/2; i++)
    {
      byte b1 = toData(hexINArray[i * 2]);
      byte b2 = toData(hexINArray[i * 2 + 1]);
      // The masks keep one nibble from each digit, so a non-hex character, which maps to -1,
      // yields 0xF in its half: "zz" gives 0xFF.
      bytes[i] = (byte) (((b1 << 4) & 0xf0) | (b2 & 0xf));
    }

    return bytes;
  }
  
  /**
   * Returns the value of one hex digit in either case, or -1 for any other character.
   */
  private static byte toData(char b) 
  {
    if ('0' <= b && b <= '9')
    {
      return (byte) ((byte) b - '0');
    }
    else if ('a' <= b && b <= 'f')
    {
      return (byte) ((byte) b - 'a' + 10);
    }
    else if ('A' <= b && b <= 'F')
    {
      return (byte) ((byte) b - 'A' + 10);
    }
    return (byte) -1;
  }
  
  /**
   * Find the unique oca user name
   */
  
  private static String getOcaUniqueName()
  {
    // The true argument makes attribute names case-insensitive for the title match below.
    Attributes matchAttrs = new BasicAttributes(true); // ignore case
    matchAttrs.put(new BasicAttribute("title", "OCA Administrator"));
    NamingEnumeration results = null;
    Vector<Integer> vec = null;
    try 
    {
      // Only entries with title "OCA Administrator" in the agent container are read; the search
      // result names are relative to that container.
      results = mContext.search(ocaLdapLoc, matchAttrs);
      vec = new Vector<Integer>();
      
      while (results.hasMore()) 
      {
        SearchResult sr = (SearchResult) results.next();
        String srName = sr.getName();
        // A relative name such as "cn=oca3" is 7 characters long; substring(6) gives "3". A name
        // of 6 characters or fewer is skipped.
        if (srName.length() > 6)
        {
          logInstall("name size: ", String.valueOf(srName.length()), null);
          logInstall("Name in OCA: ", sr.getName(), null);
          vec.add(Integer.valueOf(sr.getName().substring(6)));
        }           
      }
    }
    catch (NamingException e) 
    {
      logInstall("getOcaUniqueName", "Failed to search oca user in oid", e);
      System.out.println(OCMStrings.getString(installFailedMesg));  
      System.exit(1); 
    }   
    logInstall("Vec size", String.valueOf(vec.size()), null);
    // Returns one more than the highest number found: for cn=oca1 and cn=oca3 the sorted list is
    // [1, 3] and the result is "oca4"; with no entries the result is "oca1".
    if (vec.size() == 0)
    {
      return "oca1";
    }
    else
    {
      Collections.sort(vec);
      Integer last = vec.get(vec.size() - 1);
      return "oca" + (last.intValue()+1);
    }
  }
  
  static void updatePorts()
  {
    String ocaPassword = null;
    try
    {
       // The schema password is read from the password store, opened with the admin password,
       // under the ocaschemaBase entry.
       ocaPassword = 
         new OCMPasswordStore(OCMInstaller.ocaPassword).getPassword(OCMInstaller.ocaschemaBase);
    }
    catch (Exception e)
    {
      logInstall("updatePorts", "Failed to get oca schema password", e);
      System.out.println(OCMStrings.getString(installFailedMesg));  
      System.exit(1);
    }
    
    java.sql.Connection conn =  null;
    String dbDriverName     = "oracle.jdbc.driver.OracleDriver";  
    // Thin JDBC URL in the form user/password@descriptor, with the descriptor taken from the
    // property that getDBConnectionString set.
    String dbURL =             "jdbc:oracle:thin:" + 
                                OCMInstaller.ocaschemaBase + "/" + 
                                ocaPassword + "@" + 
                                System.getProperty("DB_CONNECT_STRING");
    try
    {
      java.lang.Class.forName(dbDriverName);      
      conn             = java.sql.DriverManager.getConnection(dbURL);                                
    }
    catch (Exception e)
    {
      logInstall("updatePorts", "Failed to connect to DB", e);
      System.out.println(OCMStrings.getString(installFailedMesg));  
      System.exit(1);
    }
    
    try 
    {
      // One statement is reused: SSL-PORT gets the mutual-auth port and SSL-SERVER-PORT the
      // server-auth port. JDBC connections start in auto-commit mode, so each update is committed
      // when it runs.
      PreparedStatement stmt = 
        conn.prepareStatement("UPDATE oca_parameter_config SET opc_value = ?" + 
                              " WHERE opc_name = ?");
      stmt.setString(1, OCMInstaller.mAPort);
      stmt.setString(2, "SSL-PORT");
      stmt.executeUpdate();
      stmt.setString(1, OCMInstaller.sAPort);
      stmt.setString(2, "SSL-SERVER-PORT");
      stmt.executeUpdate();
    }
    catch (SQLException e)
    {
      logInstall("updatePorts", "Failed to update the oca ports in oca schema.", e);
      System.out.println(OCMStrings.getString(installFailedMesg));  
      System.exit(1);
    } 
    finally
    {
      // The connection is closed on success and on SQL failure; errors while closing are ignored.
      if (conn != null)
      {
        try
        {
          conn.close();
        }
        catch (SQLException e)
        {
          // ignore
        }
      }
    }
  }
  
  static void checkAndClean()
  {
    java.sql.Connection conn =  null;
    String dbDriverName     = "oracle.jdbc.driver.OracleDriver";
    // Logs in as the schema with the password read from the repository in getDBConnectionString,
    // so that call must come first.
    String dbURL            = "jdbc:oracle:thin:" + 
      ocaschemaBase + "/" + dbPasswordOld + "@" + 
      System.getProperty("DB_CONNECT_STRING");
    String ldapAgent = null;
    String crlLoc = null;
    try
    {
      java.lang.Class.forName(dbDriverName);
      conn = java.sql.DriverManager.getConnection(dbURL);
    } 
    catch (Exception ex)
    {
      logInstall("checkAndClean", "Error: Repository chosen for this oca installation is already used by other oca instance", ex);
      System.out.println(OCMStrings.getString(installFailedMesg)); 
      System.exit(1);
    }
    
    try
    {
      // If a parameter has several rows, the last value read wins; a missing row leaves the
      // variable null.
      ResultSet rs = conn.createStatement()
                         .executeQuery("select opc_value from oca_parameter_config where opc_name='LDAP-AGENT'");
      while (rs.next())
      {
        ldapAgent = rs.getString("opc_value");
      }
      rs = conn.createStatement()
               .executeQuery("select opc_value from oca_parameter_config where opc_name='CRL-LDAP-LOC'");
      while (rs.next())
      {
        crlLoc = rs.getString("opc_value");
      }
    } 
    catch (SQLException ex)
    {
      logInstall("checkAndClean", "failed to get oca config from db", ex);
      System.out.println(OCMStrings.getString(installFailedMesg));  
      System.exit(1);     
    }
    
    // The LDAP cleanup runs only when the agent value is present and not "invalid". The connection
    // is closed inside this block, so it stays open when no agent row exists.
    if (ldapAgent != null)
    {
      if (!ldapAgent.equals("invalid"))
      {  
        ModificationItem[] mods = new ModificationItem[1];
        // Removes the agent DN from the PKI admin group's uniquemember values, then deletes the
        // agent entry and the CRL entry; any naming error ends the run.
        mods[0] =
        new ModificationItem(DirContext.REMOVE_ATTRIBUTE, new BasicAttribute(
          "uniquemember", ldapAgent));
        try
        {
          mContext.modifyAttributes(pki_group, mods);
          mContext.destroySubcontext(ldapAgent);
          mContext.destroySubcontext(crlLoc);
          logInstall("checkAndClean", "Done cleaning oid", null);   
        }
        catch (NamingException ex)
        {
          logInstall("checkAndClean", "failed to clean oid", ex);
          System.out.println(OCMStrings.getString(installFailedMesg));  
          System.exit(1);
        }
      }
      else
      {
        logInstall("checkAndClean", "No need to clean oid", null);   
      }
      
      try
      {
        conn.close();
      }
      catch (SQLException e)
      {
        // ignore
      }
    }
    
    String ocmtmpdir = OH + sep +"oca" + sep + "tmp";
    String ocatmpsql = ocmtmpdir + sep + "ocatmp.sql";
    
    // The script truncates the certificate, request, task, config, error, jazn and parameter
    // tables, commits, runs the connection-info script with "@@", inserts an empty jazn policy,
    // commits and exits the client.
    String cert = "truncate table ocm_certificate;";
    String serial = "\ntruncate table ocm_certificate_serial;";
    String certreq = "\ntruncate table ocm_certificate_request;";
    String task = "\ntruncate table oca_tasks_execution;";
    String config = "\ntruncate table oca_config;";
    String error = "\ntruncate table ocm_error_log;";
    String jazn = "\ntruncate table ocm_jazn;";
    String param = "\ntruncate table oca_parameter_config;";
    String commit1 = "\ncommit;";
    String oca = null;
    if (System.getProperty("OCMTEST") != null)
    {
      oca = "\n@@" + OH +sep + "ocaconin";
    }
    else
    {
      oca = "\n@@" + OH +sep + "oca"+sep+"sql"+sep+"ocaconin";
    }
    // Inside the SQL literal each doubled single quote stands for one quote, so the stored XML
    // reads standalone='yes'.
    String jaznxml = "\ninsert into OCM_JAZN values " + 
                     "(\'<?xml version=\"1.0\" encoding=\"UTF-8\" " + 
                     "standalone=\'\'yes\'\'?> " + 
                     "<!DOCTYPE jazn-data PUBLIC \"JAZN-XML Data\" " + 
                     "\"http://xmlns.oracle.com/ias/dtds/jazn-data.dtd\"> " + 
                     "<jazn-data><jazn-policy></jazn-policy></jazn-data>\');";
    String commit2 = "\ncommit;";
    String exit = "\nexit;";

    try 
    {
      File tmpdir = new File(ocmtmpdir);
      File tmpsql = new File(ocatmpsql);

      // Deleting the old script first leaves the temp directory empty, so the directory delete can
      // succeed before mkdir and createNewFile recreate both.
      tmpsql.delete();
      tmpdir.delete();
      tmpdir.mkdir();
      tmpsql.createNewFile();
      FileWriter fr = new FileWriter(tmpsql);
      fr.write(cert);
      fr.write(serial);
      fr.write(certreq);
      fr.write(task);
      fr.write(config);
      fr.write(error);
      fr.write(jazn);
      fr.write(param);
      fr.write(commit1);
      fr.write(oca);
      fr.write(jaznxml);
      fr.write(commit2);
      fr.write(exit);
      fr.close();

      String sqlplus = null;
      if (System.getProperty("OCMTEST") != null)
      {
        sqlplus = System.getProperty("oracle.home") + sep + "bin" + sep + "sqlplus ";        
      }
      else
      {
        sqlplus = OH + sep + "bin" + sep + "sqlplus ";
      }
      // A single command string, split on whitespace by exec, runs the SQL client as the schema
      // user with the generated script.
      String cmd_str = sqlplus + ocaschemaBase + "/" + dbPasswordOld + "@" + 
                       System.getProperty("DB_CONNECT_STRING") + " @"+ ocatmpsql; 
      Process process = Runtime.getRuntime().exec(cmd_str);  
      InputStream is = process.getInputStream();
      BufferedReader reader = new BufferedReader(new InputStreamReader(is));  
      String line = null;  
      
      // The output is drained only so that the client cannot block on a full pipe before waitFor.
      while ((line = reader.readLine()) != null)
      {
        // drain sqlplus output
      }
      if (process.waitFor() != 0)
      {
        logInstall("clean db: ", "failed to clean DB", null);    
        System.out.println(OCMStrings.getString(installFailedMesg)); 
        System.exit(1);
      }
    } 
    catch (Exception ex)
    {
      logInstall("clean db", "Exception when cleaning DB", ex);
      System.out.println(OCMStrings.getString(installFailedMesg)); 
      System.exit(1);
    }
    
    // delete password store and wallets
    String passwd = OH + sep + "oca" + sep +"pwdstore" + sep + "ocmpassword.p12";
    String cssoWallet = OH + sep +"oca" + sep + "wallet" + sep + "ssl" + sep + "cwallet.sso";
    String csslWallet = OH + sep +"oca" + sep + "wallet" + sep + "ssl" + sep + "ewallet.p12";
    String cldapWallet = OH + sep +"oca" + sep + "wallet" + sep + "ldap" + sep + "ewallet.p12";
    
    // The password store and three wallet files are deleted; File.delete just returns false when a
    // file is absent, so missing files do not stop the run.
    File fpasswd = new File(passwd);
    File fcsslibwallet = new File(cssoWallet);
    File fcsslwallet = new File(csslWallet);
    File fcldapwallet = new File(cldapWallet);
    fpasswd.delete();
    fcsslibwallet.delete();
    fcsslwallet.delete();
    fcldapwallet.delete();
  }
  
  private static void logInstall(String step, String msg, Exception e)
  {
    // Every entry is "step : msg" plus CRLF, flushed at once so the log is complete even when
    // System.exit follows.
    String mesg = step + " : " + msg + "\r\n";
    try
    {
      logInstWriter.write(mesg, 0, mesg.length());
      logInstWriter.flush();

      // Whenever an exception is given, its stack trace goes to the log and the failure message is
      // also printed to stdout, even for warnings that let the install continue.
      if (e != null)
      {
        e.printStackTrace(new PrintWriter(logInstWriter, true));
        System.out.println(OCMStrings.getString(installFailedMesg));
      }
    }
    catch (IOException ioe)
    {
      // A write failure to the log ends the process, because every step depends on logging.
      System.out.println(OCMStrings.getString(installLogWriteFailed)); 
      ioe.printStackTrace();
      System.exit(1);
    } 
  }
  
  private static void includeOcmApache(boolean b)
    throws IOException, InterruptedException 
  {
    logInstall("includeOcmApache", "Updating oracle_appache.conf", null); 
    String oh = System.getProperty("ORACLE_HOME");
    File oracle_apache =
    new File(oh + sep + "Apache" + sep + "Apache" + sep + "conf" + sep
      + "oracle_apache.conf");

    String searchString = "include";
    String filename = "ocm_apache.conf";

    String ocmApache = oh + sep + "Apache" + sep + "Apache" + sep + "conf" + sep + filename;
    File f = (new File(ocmApache)); 
    // Both directions need ocm_apache.conf to exist; without it FileNotFoundException is thrown
    // and nothing is changed.
    if (!f.exists())
    {
      throw new FileNotFoundException(ocmApache);
    }
    BufferedReader reader = new BufferedReader(new FileReader(oracle_apache));
    String line = reader.readLine(); // read first line
    Vector<String> vec = new Vector<String>();
    boolean found = false;
    String one = "#";
    String two = searchString;
    // Enabling looks for "#" lines and writes "include"; disabling swaps the two, so one branch of
    // code serves both directions.
    if (!b)
    {
      one = searchString;
      two = "#" + searchString;
    }
    while (line != null)
    {
      // A line that starts with the source prefix and ends with ocm_apache.conf plus a quote is
      // rewritten to point to the current path; a line already in the target form makes the method
      // return early, writing nothing and running no dcm command.
      if ((line.toLowerCase().startsWith(one)) && (line.endsWith(filename+"\"")))
      { // toggle the existing include line
        line = two + " \"" + ocmApache + "\"";
        found = true;
      }
      else if (line.toLowerCase().startsWith(two) && (line.endsWith(filename+"\"")))
      {
          logInstall("includeOCMApache", "file already modified.", null);   
          return;
      }
      vec.addElement(line);
      line = reader.readLine();
    }
    reader.close(); // close the file
    // With no matching line, a comment header and a new line in the target form are appended at
    // the end of the file.
    if (!found)
    {
      vec.addElement("#Directives needed for OCM module");
      vec.addElement(two + " \"" + ocmApache + "\"");
    }

    PrintWriter writer =
    new PrintWriter(new FileWriter(oracle_apache));

    for (int i = 0; i < vec.size(); i++)
    {
      writer.println(vec.elementAt(i));
    }
    writer.close();
    // push the config change through dcm
    String dcmDir = OH + sep + "dcm" + sep + "bin" + sep;
    // On "/" separator systems the shell script is used, otherwise the .bat file.
    String dcmBin = null;
    if ("/".equals(sep))
    {
      dcmBin = dcmDir + "dcmctl";
    } 
    else
    {
      dcmBin = dcmDir + "dcmctl.bat";
    }
    boolean success = false;
    try
    {
      // The include change takes effect only after dcm updateConfig for the ohs component finishes
      // with exit code 0.
      dcmBin = dcmBin+" updateConfig -ct ohs -force";
      Process p = Runtime.getRuntime().exec(dcmBin);
      InputStream is = p.getInputStream();
      BufferedReader dcmrep =
      new BufferedReader(new InputStreamReader(is));
      String msg = null;
      while ((msg = dcmrep.readLine()) != null)
        logInstall("includeOCMApache", msg, null);
      int result = p.waitFor();
      if (result != 0)
      {
        throw new Exception("dcm returned " + result);
      }
      success = true;
    }
    catch (Exception e1)
    {
      logInstall("includeOCMApache", "Failed " + dcmBin, e1);
    }

    // Rollback: the nested false call comments out the line and runs dcm itself. If its own dcm
    // run fails, a further nested call finds "#include" already in place and returns, so the
    // recursion stops. Then the update command runs once more and IOException reports the failure.
    if (!success)
    {
        //remove the includes
        includeOcmApache(false);       
        Process p = Runtime.getRuntime().exec(dcmBin);
        InputStream is = p.getInputStream();
        BufferedReader dcmrep =
        new BufferedReader(new InputStreamReader(is));
        String msg = null;
        while ((msg = dcmrep.readLine()) != null)
            logInstall("includeOCMApache", msg, null);
        p.waitFor();
        throw new IOException("includeOCMApache failed");     
    }
    logInstall("includeOCMApache", "Done oracle_appache.conf", null); 
  }
  
  private static void addOcaPortsToDcm(boolean b) throws Exception
  {
    logInstall("addOcaPortsToDcm", "Update $OH/dcm/config/plugins/apache/ohsMetadata.xml", null); 
    File file = new File(OH + sep + "dcm" + sep + "config" +
                         sep + "plugins" + sep + "apache" + sep + "ohsMetadata.xml");
    // Adding keeps the original file as ohsMetadata.xml.ocabak and writes a new copy; removing
    // deletes the current file and renames the backup back.
    if (b)
    {
      File source = new File(OH + sep + "dcm" + sep + "config" +
                             sep + "plugins" + sep + "apache" + sep + "ohsMetadata.xml");
      if (!source.exists())
      {
        throw new FileNotFoundException(source.getPath() + sep + source.getName());
      }
      ohsMetadataXmlBackup = new File(OH + sep + "dcm" + sep + "config" +
                                      sep + "plugins" + sep + "apache" + sep + "ohsMetadata.xml.ocabak");
      source.renameTo(ohsMetadataXmlBackup);
      source.createNewFile();        
      PrintWriter ocFile = new PrintWriter(new FileWriter(source));
      BufferedReader reader = new BufferedReader(new FileReader(ohsMetadataXmlBackup));
      String line = reader.readLine();
      while (line != null)
      {
        // The two port entries, each with range 4400 to 4419, are written just before a line that
        // is exactly "</metadata>"; a closing tag with extra spaces gets no insertion.
        if (line.equals("</metadata>"))       
        {
          ocFile.println("  <entry target =\"/ApacheMainServer/Listen.PortNo\">");
          ocFile.println("   <description default=\"OCA Mutual Authentication (SSL)\"/>");
          ocFile.println("   <metaType name=\"oracle.ias.sysmgmt.pluginmetadata.OHSOCAMutualAuthPortType\">");
          ocFile.println("     <param name=\"range\" value=\"4400-4419\"/>");
          ocFile.println("   </metaType>");
          ocFile.println("   <mapTo virtualAttrName=\"OCAMutualAuthListenPort\"/>");
          ocFile.println("  </entry>");
          ocFile.println("  <entry target =\"/ApacheMainServer/Listen.PortNo\">");
          ocFile.println("   <description default=\"OCA Server Authentication (SSL)\"/>");
          ocFile.println("   <metaType name=\"oracle.ias.sysmgmt.pluginmetadata.OHSOCAServerAuthPortType\">");
          ocFile.println("     <param name=\"range\" value=\"4400-4419\"/>");
          ocFile.println("   </metaType>");
          ocFile.println("   <mapTo virtualAttrName=\"OCAServerAuthListenPort\"/>");
          ocFile.println("  </entry>");
        }
        ocFile.println(line);
        line = reader.readLine();
      }
      ocFile.close();
    }
    else
    {
      file.delete();
      ohsMetadataXmlBackup.renameTo(file);
    }

    String dcmDir = OH + sep + "dcm" + sep + "bin" + sep;
    String dcmBin = null;
    if ("/".equals(sep))
    {
      dcmBin = dcmDir + "dcmctl";
    } 
    else
    {
      dcmBin = dcmDir + "dcmctl.bat";
    }
    
    // Both directions end by rebuilding the dcm manifest and restarting the dcm daemon through
    // opmn; a non-zero exit from either throws, and the callers handle that.
    dcmBin = dcmBin+" rebuildmanifest";
    Process p = Runtime.getRuntime().exec(dcmBin);
    InputStream is = p.getInputStream();
    BufferedReader dcmrep =
    new BufferedReader(new InputStreamReader(is));
    String msg = null;
    while ((msg = dcmrep.readLine()) != null)
    {
      logInstall("dcmctl rebuildmanifest:", msg, null);
    }
    int result = p.waitFor();
    if (result != 0)
    {
      throw new Exception("dcmctl returned " + result);
    } 
    
    String opmnDir = OH + sep + "opmn" + sep + "bin" + sep;
    String opmnBin = null;
    if ("/".equals(sep))
    {
      opmnBin = opmnDir + "opmnctl";
    } 
    else
    {
      opmnBin = opmnDir + "opmnctl.exe";
    }
    opmnBin = opmnBin+" restartproc ias-component=dcm-daemon";
    p = Runtime.getRuntime().exec(opmnBin);
    is = p.getInputStream();
    dcmrep = new BufferedReader(new InputStreamReader(is));
    msg = null;
    while ((msg = dcmrep.readLine()) != null)
    {
      logInstall("opmnctl restartproc ias-component=dcm-daemon: ", msg, null);
    }
    result = p.waitFor();
    if (result != 0)
    {
      throw new Exception("opmnctl returned " + result);
    } 
    logInstall("addOcaPortsToDcm", "Done", null); 
  }
}
