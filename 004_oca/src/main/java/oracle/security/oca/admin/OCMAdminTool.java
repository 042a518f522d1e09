/*
 * Runs one administration command of the certificate authority. It is used either from the command
 * line through main and command, or by installer code that builds the tool with a filled OCMDNInfo
 * map and calls its public steps. run dispatches on the command index once setup has opened the
 * database pool and the context, which happens once per process. The CA chain and key, the wallets
 * and the configuration are stored as repository rows through putConfig, and the SSL and LDAP
 * wallets are also copied to files under the home directory. Values missing from the map are asked
 * for through value and read, which share one standard-input reader, and each answer is kept in
 * the map.
 */
package oracle.security.oca.admin;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.HashtablePrivateKeyDatabase;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.PasswordProtectedObject;
import com.ixvetro.crypto.PrivateKey;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.sql.Connection;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import oracle.ias.repository.SchemaManager;
import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.ca.OCMCertificateServer;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMPasswordStore;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMAdminException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.exception.OCMLogInvalidLogger;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;
import oracle.security.oca.log.OCMLogManager;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMAdminTrace;
import oracle.security.oca.util.OCMPKCS12Util;
import oracle.security.oca.util.OCMStdOutput;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLBaseUtility;
import oracle.security.oca.xml.OCMXMLUtility;

/**
 * The OCA admin command-line tool (ocactl) and the installer's configuration steps. Values come
 * from the OCMDNInfo map under their prompt message keys; a key that is missing is asked for on
 * the console (ocactl), so the installer, which fills the map, is never prompted.
 */
public class OCMAdminTool
{
   private static String name = "OCMAdminTool";
   /**
    * Milliseconds in a day, 86,400,000. The L suffix makes the product long, so multiplying it by
    * a count of days in renew does not overflow int.
    */
   private static final long DAY = 24L * 60 * 60 * 1000;

   /** The console lines when there is no console: piped answers of scripts and tests. */
   private static BufferedReader s_in = null;
   /** The context is set up once per process. */
   private static boolean s_setUp = false;

   private OCMDNInfo m_info;
   private String m_adminPasswd;
   /** Set by main: ask before overwriting a wallet. */
   private boolean m_interactive = false;

   public OCMAdminTool(OCMDNInfo info)
   {
      m_info = info;
      // The password is read once, here, so the map must already hold OCMADMIN_PASSWD when the
      // tool is built; command adds it before constructing. Every password store opened later uses
      // it.
      m_adminPasswd = info.getString("OCMADMIN_PASSWD");
   }

   /**
    * Parses the command line, asks for the OCA administrator password and runs the command.
    */
   public static void main(String[] args)
   {
      try
      {
         // Any exception from parsing, prompting or the command ends here: its message is printed
         // and the process exits with status 1.
         command(args);
      }
      catch (Exception e)
      {
         OCMStdOutput.out(OCMStrings.getString("OCAAMsgError") + ": " + e.getMessage());
         System.exit(1);
      }
   }

   static void command(String[] args) throws Exception
   {
      OCMDNInfo info = new OCMParseAdminToolArgs(args).parseArgs();
      // Drops any reader left by an earlier call, so read opens a fresh one on standard input.
      s_in = null;
      String pwd = read(OCMStrings.getString("OCAAMsgCAPasswd") + ": ", true);
      // The same answer goes under both keys, so code that reads either key sees the password that
      // was typed.
      info.addStringValue("OCMADMIN_PASSWD", pwd);
      info.addStringValue("ADMIN_PASSWD", pwd);
      OCMAdminTool tool = new OCMAdminTool(info);
      // Only this path sets the flag, so generateWallet asks before overwriting on the command
      // line but never for the installer.
      tool.m_interactive = true;
      tool.run(Integer.parseInt(info.getString("COMMAND_INDEX")));
      OCMStdOutput.out("");
   }

   void run(int command) throws Exception
   {
      // Below, a missing CERT_TYPE counts as 0, which equals none of the certificate types the
      // setup test compares against.
      OCMAdminTrace.admin(name + " command " + command);
      // the CA signing certificate must be valid, except to make, import or revoke it, or to stop
      // the service or ask its status
      int certType = m_info.getString("CERT_TYPE") == null ? 0
                     : Integer.parseInt(m_info.getString("CERT_TYPE"));
      // updateconnection rewrites the connection setup would open: only the password is checked
      if (command == OCMBaseMgrSR.UPDATE_SCHEMA_CMD)
         new OCMPasswordStore(m_adminPasswd).getPassword("oca");
      else
         setup(!(command == OCMBaseMgrSR.REVOKECACERT_CMD || command == OCMBaseMgrSR.STOP_CMD
                 || command == OCMBaseMgrSR.STATUS_CMD || (command == OCMBaseMgrSR.CERT_CMD
                     && (certType == OCMBaseMgrSR.ROOTCERT || certType == OCMBaseMgrSR.SUBCACERT))));
      OCMXMLUtility xml = OCMContext.getXMLUtility();
      // SETADMIN and SETLDAP write the XML settings first and then copy the new address into
      // oca.conf; both, like SETLOG, end with the restart note.
      switch (command)
      {
         case OCMBaseMgrSR.START_CMD:
         case OCMBaseMgrSR.STOP_CMD:
         case OCMBaseMgrSR.STATUS_CMD:
            startStop(command);
            break;
         case OCMBaseMgrSR.SETPWD_CMD:
            setPassword(m_info.getString("USER"));
            break;
         case OCMBaseMgrSR.SETADMIN_CMD:
            OCMSetConfig.setAdminParams(m_info, xml);
            updateDescriptor();
            restartNote();
            break;
         case OCMBaseMgrSR.SETLDAP_CMD:
            OCMSetConfig.setLdapParams(m_info, xml);
            updateLdapAddress();
            restartNote();
            break;
         case OCMBaseMgrSR.SETLOG_CMD:
            OCMSetConfig.setLogTraceParams(m_info.getString("LOG_TYPE"), m_info, xml);
            restartNote();
            break;
         case OCMBaseMgrSR.CERT_CMD:
            // SubCA and CA SSL server certificates are imported from an existing wallet; the other
            // types are generated.
            if (certType == OCMBaseMgrSR.SUBCACERT || certType == OCMBaseMgrSR.SSLTPCERT)
               importWallet(certType);
            else
               generateWallet(certType);
            break;
         case OCMBaseMgrSR.REVOKECACERT_CMD:
         case OCMBaseMgrSR.REVOKE_WEBADMIN_CERT_CMD:
            // true selects the CA signing certificate; REVOKE_WEBADMIN_CERT_CMD revokes the web
            // administrator certificate instead.
            revoke(command == OCMBaseMgrSR.REVOKECACERT_CMD);
            break;
         case OCMBaseMgrSR.CONVERTCERT_CMD:
            convertWallet(m_info.getString("WALLET_LOC"));
            break;
         case OCMBaseMgrSR.CLEAR_CMD:
            // LOG_TYPE log versus trace, and LOG_MODE admin versus anything else, decide which
            // file, or the repository log, is emptied.
            clear(m_info.getString("LOG_TYPE").equalsIgnoreCase("log"),
                  m_info.getString("LOG_MODE").equalsIgnoreCase("admin"));
            break;
         case OCMBaseMgrSR.RENEW_CERT_CMD:
            renew(certType);
            break;
         case OCMBaseMgrSR.UPDATE_SCHEMA_CMD:
            updateConfigFile(false);
            break;
         case OCMBaseMgrSR.LINK_SSO_CMD:
         case OCMBaseMgrSR.UN_LINK_SSO_CMD:
            linkSSO(command == OCMBaseMgrSR.LINK_SSO_CMD);
            break;
         case OCMBaseMgrSR.CHG_SEC_CMD:
            changeSecurity(m_info.getString("SERVER_AUTH_PORT"));
            break;
         default:
            throw new OCMAdminException(OCMStrings.getString("OCAAErrInvalidCommand"));
      }
   }

   /**
    * Installer mode (true) writes oca.conf from the DB_CONNECT_STRING and LDAP_CONNECT_STRING
    * settings, stores oca.xml and oca.xsd in the repository and writes the settings of the map;
    * otherwise (updateconnection) the connect strings come from the repository API.
    */
   public void updateConfigFile(boolean installer) throws OCMException
   {
      try
      {
         // In installer mode the connect strings come from system properties; the updateconnection
         // path replaces both with values from the repository API.
         String db = System.getProperty("DB_CONNECT_STRING");
         String ldap = System.getProperty("LDAP_CONNECT_STRING");
         if (!installer)
         {
            SchemaManager sm = new SchemaManager();
            db = sm.getDBConnect("oca", 4);
            ldap = sm.getOIDConnect();
         }
         // A database value without DESCRIPTION is refused before anything is written, so the
         // existing oca.conf is left untouched.
         if (db == null || db.indexOf("DESCRIPTION") < 0)
            throw new OCMAdminException(OCMStrings.getString("OCAAErrWrongDBArgs") + " "
                                        + OCMStrings.getString("OCAAMsgTypeDBArgs"));
         // With no LDAP connect string, the -host and -port options form the second line as
         // host:port, the form that updateLdapAddress later edits.
         if (ldap == null)
            ldap = m_info.getString("-host") + ":" + m_info.getString("-port");
         // oca.conf is written as two lines: the database connect descriptor, then the LDAP
         // host:port. updateDescriptor and updateLdapAddress depend on this layout.
         File conf = new File(home() + "/oca/conf/oca.conf");
         conf.getParentFile().mkdirs();
         try (FileWriter w = new FileWriter(conf))
         {
            w.write(db + "\n" + ldap + "\n");
         }
         // updateconnection stops after rewriting oca.conf; the repository and XML steps below run
         // only for the installer.
         if (!installer)
         {
            OCMStdOutput.out(OCMStrings.getString("OCAAMsgSchemaUpdated",
                                                  new Object[] { conf.getPath() }));
            return;
         }
         // The pool must exist before the configuration rows below can be deleted and added again.
         new OCADBUtil().setDbPool(new OCMPasswordStore(m_adminPasswd).getPassword("oca"));
         File xsd = new File(home() + OCMBaseMgrSR.OCA_CONF_XSD);
         // The schema file is copied from the class path only when it is absent, so a copy already
         // on disk is kept.
         if (!xsd.exists())
         {
            try (InputStream in = OCMXMLBaseUtility.class.getResourceAsStream(OCMXMLBaseUtility.OCA_XSD_FILE))
            {
               Files.copy(in, xsd.toPath());
            }
         }
         OCADBUtil dbu = new OCADBUtil();
         // Both rows are deleted before addConfigData stores them again, so an old copy does not
         // remain beside the new one.
         dbu.deleteConfigData(OCADBUtil.OCA_CONF_FILE);
         dbu.deleteConfigData(OCADBUtil.OCA_CONF_DEFINE);
         dbu.addConfigData();
         // setup runs only here, after the rows are in place. Because it runs once per process,
         // any later setup call does nothing.
         setup(false);
         OCMSetConfig.setAdminParams(m_info, OCMContext.getXMLUtility());
         OCMSetConfig.setLdapParams(m_info, OCMContext.getXMLUtility());
      }
      catch (Exception e)
      {
         OCMExceptionHandler.handler(e);
      }
   }

   /** Writes the mutual and server authentication ports of the map. */
   public void updatePortInformation() throws OCMException
   {
      try
      {
         setup(false);
         OCMContext.getXMLUtility().writeConfigInformation("SSL-PORT", m_info.getString("SSL-PORT"));
         OCMContext.getXMLUtility().writeConfigInformation("SSL-SERVER-PORT",
                                                           m_info.getString("SSL-SERVER-PORT"));
      }
      catch (Exception e)
      {
         OCMExceptionHandler.handler(e);
      }
   }

   /** Creates the password store with the passwords of the map. */
   public void createPasswordStore() throws OCMException
   {
      try
      {
         OCMPasswordStore store = new OCMPasswordStore(m_adminPasswd);
         // Each pair is a password store user name and the map key that holds its password; the
         // ocakey user reads a map key of the same name.
         String[][] users = { { "oca", "OCAAMsgDBPasswd" }, { "ocakey", "ocakey" },
                              { "cassl", "OCAAMsgCASSLPasswd" },
                              { "ocm_ldap_admin", "OCAAMsgLDAPSSLPasswd" } };
         for (int i = 0; i < users.length; i++)
         {
            // Users whose password is not in the map are left out of the store.
            if (m_info.getString(users[i][1]) != null)
               store.addUserNamePassword(users[i][0], m_info.getString(users[i][1]));
         }
      }
      catch (Exception e)
      {
         OCMExceptionHandler.handler(e);
      }
   }

   /** Writes the directory user of OCA and the location of its CRL entry. */
   public void updateLdapInfo(OCMDNInfo info) throws OCMException
   {
      try
      {
         setup(false);
         // The values come from the info argument, not from the map given to the constructor.
         OCMContext.getXMLUtility().writeConfigInformation("LDAP-AGENT", info.getString("LDAP-AGENT"));
         OCMContext.getXMLUtility().writeConfigInformation("CRL-LDAP-LOC", info.getString("CRL-LDAP-LOC"));
      }
      catch (Exception e)
      {
         OCMExceptionHandler.handler(e);
      }
   }

   /**
    * Generates the CA signing key and certificate (1), or a wallet issued by the CA: CA SSL server
    * (4), LDAP client (5), CA S/MIME (6).
    */
   public void generateWallet(int certType) throws OCMException
   {
      try
      {
         setup(false);
         // This check runs only on the command line. The root test looks for the CA chain row, the
         // S/MIME test for its repository row, and the SSL and LDAP tests for their wallet files.
         // Any answer other than the localized yes returns without writing anything.
         if (m_interactive && (certType == OCMBaseMgrSR.ROOTCERT ? hasConfig(OCADBUtil.OCA_CA_DER)
                               : certType == OCMBaseMgrSR.SMIMECERT ? hasConfig(OCADBUtil.OCA_SMIME_WALLET)
                               : new File(walletFile(certType)).exists())
             && !read(OCMStrings.getString("OCAAMsgOverWrite") + " (" + OCMStrings.getString("y") + "/"
                      + OCMStrings.getString("n") + "): ", false).equalsIgnoreCase(OCMStrings.getString("y")))
         {
            OCMStdOutput.out(OCMStrings.getString("OCAAMsgNoWrite"));
            return;
         }
         if (certType == OCMBaseMgrSR.ROOTCERT)
         {
            OCMStdOutput.out(OCMStrings.getString("OCAAMsgGenCA"));
            // The subject DN has no default, so it must be in the map or be typed.
            String dn = value(OCMBaseMgrSR.OCA_CA_DN, OCMBaseMgrSR.OCA_CA_DN, null);
            KeyPair keys = KeyPair.generateRSAKeyPair(Integer.parseInt(
               value(OCMBaseMgrSR.CA_KEY_SIZE, OCMBaseMgrSR.CA_KEY_SIZE, OCMBaseMgrSR.DEFAULT_CA_KEY_SIZE)));
            // The map key CA_VALIDITY differs from the prompt key, so a typed answer is stored
            // under CA_VALIDITY.
            int days = Integer.parseInt(value("CA_VALIDITY", "OCAAMsgValidityPrompt",
                                              "" + OCMBaseMgrSR.DEFAULT_CA_VAL_PERIOD));
            String pathLen = value("OCAUITextPathLength", OCMBaseMgrSR.CA_PATH_LEN,
                                   OCMBaseMgrSR.DEFAULT_PATH_LEN);
            X509ExtensionSet ext = new X509ExtensionSet();
            // The literal answer null leaves out the basic constraints extension; any other answer
            // must parse as an integer path length.
            if (!pathLen.equalsIgnoreCase("null"))
               ext.addExtension(OCMUtility.getBasicConstrainstsExt(new BigInteger(pathLen)));
            X509 ca = new OCMCertificateServer(null).createCACert(OCMUtility.getX500Name(dn), keys,
                                                                     ext, days);
            // A newly generated root has no issuers, so its chain holds only itself.
            saveCA(ca, keys.getPrivate(), null);
         }
         else
         {
            // certType 4, 5 and 6 index the SSL, LDAP and S/MIME entries here and in saveWallet,
            // walletPassword and walletFile, so only those three types fit this branch.
            String[] dnKeys = { OCMBaseMgrSR.OCA_SSL_DN, OCMBaseMgrSR.OCA_LDAP_DN, OCMBaseMgrSR.OCA_SMIME_DN };
            // The SSL DN defaults to CN= plus this host name, the LDAP DN to the configured LDAP
            // agent, and S/MIME has no default.
            String dflt = certType == OCMBaseMgrSR.SSLCERT ? "CN=" + host()
               : certType == OCMBaseMgrSR.LDAPSSLCERT ? OCMContext.getXMLUtility().getAdminConfigInformation("LDAP-AGENT")
               : null;
            String dn = value(dnKeys[certType - 4], dnKeys[certType - 4], dflt);
            KeyPair keys = KeyPair.generateRSAKeyPair(Integer.parseInt(
               value(OCMBaseMgrSR.SSL_KEY_SIZE, OCMBaseMgrSR.SSL_KEY_SIZE, OCMBaseMgrSR.DEFAULT_SSL_KEY_SIZE)));
            int days = Integer.parseInt(value("SSL_VALIDITY", "OCAAMsgValidityPrompt",
                                              "" + OCMBaseMgrSR.DEFAULT_SSL_VAL_PERIOD));
            // caServer throws here if no CA certificate is installed.
            OCMCertificateServer server = caServer();
            // SSL server: digital signature and key encipherment for server and client
            // authentication; LDAP: SSL client; S/MIME: signing
            String auth = certType == OCMBaseMgrSR.SSLCERT ? "server" : "client";
            // usage is 2 for S/MIME and 4 otherwise. The same auth and usage pair feeds the stored
            // certificate usage and both extensions, so all three agree.
            String usage = certType == OCMBaseMgrSR.SMIMECERT ? "2" : "4";
            OCMCertReqDBEntry req = new OCMCertReqDBEntry(OCMUtility.getX500Name(dn), keys.getPublic());
            req.setAuthType(auth);
            req.setCertType(usage);
            req.setCertUsage(OCMUtility.getCertUsage(auth, usage));
            // The request is stored, given status code 1 (the only code that revoke and renew
            // accept as active), and then issued with the explicit extensions.
            String reqId = server.submitRequest(req);
            server.setStatusCode(reqId, 1, true);
            X509ExtensionSet ext = new X509ExtensionSet();
            ext.addExtension(OCMUtility.getKeyUsageExt(auth, usage));
            ext.addExtension(OCMUtility.getExtendedKeyUsageExt(auth, usage));
            X509 cert = server.issueCertificate(reqId, ext, days);
            // The wallet is sealed with the password kept in the store for its user, so that
            // stored password opens the file later.
            saveWallet(certType, cert, keys.getPrivate(), walletPassword(certType));
         }
         OCMStdOutput.out(OCMStrings.getString("OCACertGenSuccess"));
      }
      catch (Exception e)
      {
         OCMExceptionHandler.handler(e);
      }
   }

   /**
    * Imports a SubCA wallet issued by another CA as the signing wallet (2), or a CA SSL server
    * wallet issued by this CA (3).
    */
   void importWallet(int certType) throws Exception
   {
      // If the answer is a directory, the wallet file name is appended; the result must be an
      // existing file.
      String loc = read(OCMStrings.getString(OCMBaseMgrSR.WALLET_LOC) + ": ", false);
      if (new File(loc).isDirectory())
         loc = loc + OCMBaseMgrSR.OCA_EWALLET;
      if (!new File(loc).isFile())
         throw new OCMAdminException(OCMStrings.getString("OCAAErrSSOFileNotFound"));
      String pw = read(OCMStrings.getString("OCAAMsgWalletPasswd") + ": ", true);
      // One password opens both the PKCS#12 file and its key. Element 0 is the certificate and
      // element 1 the private key.
      Object[] ck = OCMUtility.getCertificateAndKey(new FileInputStream(loc), pw, pw);
      X509 cert = (X509) ck[0];
      X509 ca = caCert();
      if (certType == OCMBaseMgrSR.SUBCACERT)
      {
         OCMStdOutput.out(OCMStrings.getString("OCAAMsgInstallSubCA"));
         // A SubCA must be issued by another CA, must not be self-signed, and its serial number
         // must not already be in the certificate database.
         if (ca != null && cert.getIssuer().equals(ca.getSubject()))
            throw new OCMAdminException(OCMStrings.getString("OCAASubCAImportIssuerErr"));
         if (cert.getSubject().equals(cert.getIssuer()))
            throw new OCMAdminException(OCMStrings.getString("OCAASubCAImportSubjectErr"));
         OCMCertificateServer server = new OCMCertificateServer(null);
         server.setCACert(cert);
         if (server.getCertEntry(cert.getSerialNo()) != null)
            throw new OCMAdminException(OCMStrings.getString("OCACTLCAExists"));
         // The chain is read again from the file and the SubCA certificate itself is removed, so
         // saveCA stores the SubCA first and then its issuers.
         Vector chain = OCMPKCS12Util.getCertificateChain(new PKCS12(pw, new FileInputStream(loc)));
         chain.remove(cert);
         Connection c = server.setConnection();
         // it issues from now on: a serial row of its own, and its entry keyed by its subject
         server.getCertDB().getNextSerialNo(cert.getSubject());
         server.getCertDB().addSubCAEntry(cert);
         server.relConnection(c);
         saveCA(cert, (PrivateKey) ck[1], chain);
         OCMStdOutput.out(OCMStrings.getString("OCACertSubCaSuccess"));
      }
      else
      {
         OCMStdOutput.out(OCMStrings.getString("OCAAMsgInstallCASSL"));
         // A CA SSL server wallet must be issued by this CA, which requires the CA chain row to
         // exist.
         if (!cert.getIssuer().equals(ca.getSubject()))
            throw new OCMAdminException(OCMStrings.getString("OCACTLCASSLNotValid"));
         saveWallet(OCMBaseMgrSR.SSLCERT, cert, (PrivateKey) ck[1], walletPassword(OCMBaseMgrSR.SSLCERT));
         OCMStdOutput.out(OCMStrings.getString("OCACertSubCaSuccess"));
      }
   }

   /** Stores the CA chain (CA_DER, PKCS#7) and the CA key (CA_KEY, sealed with ocmadmin). */
   private void saveCA(X509 ca, PrivateKey key, Vector issuers) throws Exception
   {
      // The CA certificate goes in first because caCert reads element 0 of this chain.
      PKCS7 chain = new PKCS7();
      chain.addCertificate(ca);
      for (int i = 0; issuers != null && i < issuers.size(); i++)
         chain.addCertificate((X509) issuers.elementAt(i));
      putConfig(OCADBUtil.OCA_CA_DER, chain.getEncoded());
      // The key database is sealed with the admin password and stored using Java serialization, so
      // reading CA_KEY back needs the same classes and the same password.
      HashtablePrivateKeyDatabase kdb = new HashtablePrivateKeyDatabase();
      kdb.addKey(ca, key);
      PasswordProtectedObject sealed = new PasswordProtectedObject(kdb);
      sealed.setPassword(m_adminPasswd);
      sealed.encrypt();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream os = new ObjectOutputStream(bytes);
      os.writeObject(sealed);
      os.flush();
      putConfig(OCADBUtil.OCA_CA_KEY, bytes.toByteArray());
   }

   /** Writes the wallet [cert, CA cert] to its file (SSL, LDAP) and its repository entry. */
   private void saveWallet(int certType, X509 cert, PrivateKey key, String pw) throws Exception
   {
      // The wallet chain holds the issued certificate first, then the CA certificate.
      Vector chain = new Vector();
      chain.addElement(cert);
      chain.addElement(caCert());
      PKCS12 p12 = new OCMPKCS12Util(pw, pw).createPKCS12(key, chain);
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      p12.output(bytes);
      String[] keys = { OCADBUtil.OCA_SSL_WALLET, OCADBUtil.OCA_LDAP_WALLET, OCADBUtil.OCA_SMIME_WALLET };
      // certType - 4 selects the row: 4 is SSL, 5 LDAP, 6 S/MIME. putConfig replaces any earlier
      // row.
      putConfig(keys[certType - 4], bytes.toByteArray());
      // The S/MIME wallet is kept only in the repository; the SSL and LDAP wallets are also
      // written to their files.
      if (certType != OCMBaseMgrSR.SMIMECERT)
      {
         File f = new File(walletFile(certType));
         f.getParentFile().mkdirs();
         Files.write(f.toPath(), bytes.toByteArray());
         OCMStdOutput.out(OCMStrings.getString(OCMBaseMgrSR.OCA_SSL_WALLET_LOC) + ": " + f.getPath());
      }
      if (certType == OCMBaseMgrSR.SSLCERT)
         OCMStdOutput.out(OCMStrings.getString(OCMBaseMgrSR.OCA_SSO_WALLET_LOC,
                                               new Object[] { "ocactl convertwallet -format sso" }));
   }

   /** The wallet password kept in the password store; the S/MIME one is asked once and kept. */
   private String walletPassword(int certType) throws Exception
   {
      String[] users = { "cassl", "ocm_ldap_admin", "casmime" };
      OCMPasswordStore store = new OCMPasswordStore(m_adminPasswd);
      try
      {
         return store.getPassword(users[certType - 4]);
      }
      catch (OCMException e)
      {
         // If the store has no entry, its OCMException lands here. The password is then asked for
         // under the S/MIME prompt key, whatever the type, and stored, so the next call for that
         // type reads it from the store.
         String pw = value(OCMBaseMgrSR.CA_SMIME_WALLET_PASSWD, OCMBaseMgrSR.CA_SMIME_WALLET_PASSWD, null);
         store.addUserNamePassword(users[certType - 4], pw);
         return pw;
      }
   }

   /** Revokes the CA signing certificate or the web administrator certificate. */
   void revoke(boolean ca) throws Exception
   {
      OCMPasswordStore store = new OCMPasswordStore(m_adminPasswd);
      // The CA certificate comes from the repository chain and the web administrator certificate
      // from the password store; either may be missing.
      X509 cert = ca ? caCert() : store.getWebAdminCert();
      if (cert == null)
         throw new OCMAdminException(OCMStrings.getString("OCAAMsgWebadminCertNonExistent"));
      OCMCertificateServer server = caServer();
      OCMCertificateDatabaseEntry entry = server.getOCMCertEntry(cert.getSerialNo());
      // Status code 1 is the only one treated as active. A missing entry or any other code reports
      // the certificate as already revoked and revokes nothing.
      if (entry == null || entry.getStatus().getStatusCode() != 1)
      {
         OCMStdOutput.out(OCMStrings.getString(ca ? "OCAAMsgCaCertAlreadyRevoked" : "OCAAMsgWebAdminAlreadyRevoked"));
      }
      else
      {
         String reason = m_info.getString("REV_REASON");
         // The reason name is upper-cased and looked up as a static field of CRLReason, so
         // unspecified becomes UNSPECIFIED, which is also the default when REV_REASON is absent. A
         // name with no matching field throws.
         server.revokeCert(cert.getSerialNo(), new Date(), (CRLReason) CRLReason.class.getField(
            reason == null ? "UNSPECIFIED" : reason.toUpperCase()).get(null));
         OCMStdOutput.out(OCMStrings.getString(ca ? "OCAAMsgCaCertRevoked" : "OCAAMsgWebAdminCertRevoked"));
      }
      // For the web administrator, the store and the realm are cleared even when the certificate
      // was already revoked.
      if (!ca)
      {
         // as the web side does: the certificate leaves the store, its user leaves the realm
         store.resetWebAdmin();
         OCMStdOutput.out(OCMStrings.getString("OCAAMsgSetWebFlag"));
         OCMJaznUtil.dropUser(OCMJaznUtil.OCA_REALM_NAME, OCMJaznUtil.getHash(cert));
      }
   }

   /**
    * Renews a certificate inside its window: the CA within the 30 days before it expires, the
    * others within 30 days on either side of their expiry.
    */
   void renew(int certType) throws Exception
   {
      OCMCertificateServer server = caServer();
      OCMPasswordStore store = new OCMPasswordStore(m_adminPasswd);
      X509 cert = null;
      Object[] ck = null;
      // The CA certificate comes from the certificate server, the web administrator certificate
      // from the store, and the other types from their wallets.
      if (certType == OCMBaseMgrSR.ROOTCERT)
         cert = server.getCACert();
      else if (certType == OCMBaseMgrSR.WEBADMIN_CERT)
         cert = store.getWebAdminCert();
      else
      {
         // The S/MIME wallet is read from its repository row when one exists, otherwise from its
         // file; the SSL and LDAP wallets always come from their files.
         InputStream in = certType == OCMBaseMgrSR.SMIMECERT && hasConfig(OCADBUtil.OCA_SMIME_WALLET)
            ? new OCADBUtil().getConfigData(OCADBUtil.OCA_SMIME_WALLET)
            : new File(walletFile(certType)).isFile() ? new FileInputStream(walletFile(certType)) : null;
         if (in == null)
            throw new OCMAdminException(OCMStrings.getString("OCAAErrRenewWalletNotFound"));
         // walletPassword is called twice. If the store lacks the password, the first call asks
         // for it and stores it, and the second call finds it in the store.
         ck = OCMUtility.getCertificateAndKey(in, walletPassword(certType), walletPassword(certType));
         cert = (X509) ck[0];
      }
      if (cert == null)
         throw new OCMAdminException(OCMStrings.getString("OCAAErrRenewCertNotFound"));
      // Only a self-signed CA can be renewed here; an imported SubCA is refused.
      if (certType == OCMBaseMgrSR.ROOTCERT && !cert.getIssuer().equals(cert.getSubject()))
         throw new OCMAdminException(OCMStrings.getString("OCACTLSubCANotRenew"));
      // left becomes negative once the certificate has expired. Suppose the policy is 30 days. A
      // CA expiring in 40 days is refused, and a CA that expired 10 days ago passes, because the
      // CA test only bounds left from above. Another certificate that expired 10 days ago has an
      // absolute left of 10 days and passes; one that expired 40 days ago is refused.
      long left = cert.getNotAfterDate().getTime() - System.currentTimeMillis();
      long window = OCMBaseMgrSR.OCA_RENEW_VALIDITY_POLICY * DAY;
      if (certType == OCMBaseMgrSR.ROOTCERT ? left > window : Math.abs(left) > window)
         throw new OCMAdminException(OCMStrings.getString(certType == OCMBaseMgrSR.ROOTCERT
                                     ? "OCAAErrRenewCACertNotAllowed" : "OCAAErrRenewSSLCertNotAllowed"));
      // Only certificates still active in the database, with status code 1, can be renewed.
      OCMCertificateDatabaseEntry entry = server.getOCMCertEntry(cert.getSerialNo());
      if (entry == null || entry.getStatus().getStatusCode() != 1)
         throw new OCMAdminException(OCMStrings.getString("OCAAMsgCantRenewCert"));
      // The validity is always typed, never taken from the map, and must parse as an integer
      // number of days.
      int days = Integer.parseInt(read(OCMStrings.getString("OCAAPromptValidity") + " ("
                                       + OCMStrings.getString("OCAAMsgEnterDays") + "): ", false));
      // For SSL, LDAP and S/MIME, the renewed certificate is saved with the private key read from
      // the old wallet.
      X509 renewed = server.renewCertificate(cert.getSerialNo(), days).getCertificate();
      if (certType == OCMBaseMgrSR.ROOTCERT)
      {
         // The root is self-signed, so its new chain holds only the renewed certificate.
         PKCS7 chain = new PKCS7();
         chain.addCertificate(renewed);
         putConfig(OCADBUtil.OCA_CA_DER, chain.getEncoded());
      }
      else if (certType == OCMBaseMgrSR.WEBADMIN_CERT)
      {
         // The store swaps the old certificate for the new one, and the realm user keyed by the
         // old certificate's hash is replaced by one keyed by the new hash.
         store.resetWebAdmin();
         store.addWebAdminCert(renewed);
         OCMJaznUtil.dropUser(OCMJaznUtil.OCA_REALM_NAME, OCMJaznUtil.getHash(cert));
         OCMJaznUtil.createUser(OCMJaznUtil.OCA_REALM_NAME, OCMJaznUtil.getHash(renewed),
                                OCMJaznUtil.ROLE_WEBADMIN_INC);
      }
      else
         saveWallet(certType, renewed, (PrivateKey) ck[1], walletPassword(certType));
      OCMStdOutput.out(OCMStrings.getString("OCACertGenSuccess"));
   }

   /** Changes the password of a user the usage names: CA, CASSL, DB, LDAP, CASMIME. */
   void setPassword(String user) throws Exception
   {
      // Each usage name maps to the password store user whose password changes; the match ignores
      // case.
      String[][] users = { { "CA", "ocmadmin" }, { "CASSL", "cassl" }, { "DB", "oca" },
                           { "LDAP", "ocm_ldap_admin" }, { "CASMIME", "casmime" } };
      String entry = null;
      for (int i = 0; i < users.length; i++)
      {
         if (users[i][0].equalsIgnoreCase(user))
            entry = users[i][1];
      }
      if (entry == null)
         OCMAdminToolUsage.changePasswdUsage(true);
      OCMPasswordStore store = new OCMPasswordStore(m_adminPasswd);
      String old = read(OCMStrings.getString("OCAAMsgOldPasswd") + ": ", true);
      // The old password must match the stored one before the new one is asked for or anything is
      // changed.
      if (!old.equals(store.getPassword(entry)))
         throw new OCMAdminException(OCMStrings.getString("OCAAErrDecFail"));
      String pw = read(OCMStrings.getString("OCAAMsgNewPasswd") + ": ", true);
      if (!pw.equals(read(OCMStrings.getString("OCAAMsgConfirmPasswd") + ": ", true)))
         throw new OCMAdminException(OCMStrings.getString("OCAErrPasswdMatch"));
      // The password needs at least 8 characters, with at least one letter and at least one
      // non-letter. For example, abcdefg1 passes, while abcdefgh and 12345678 fail.
      if (pw.length() < 8 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*[^A-Za-z].*"))
         throw new OCMAdminException(OCMStrings.getString("OCAAErrInvalidOCAPassword"));
      if (entry.equals("casmime"))
         store.changeCASMIMEPassword(pw);
      else if (entry.equals("cassl") || entry.equals("ocm_ldap_admin"))
      {
         // Before the store changes, the LDAP password is changed in the directory. An existing
         // SSL or LDAP wallet file is opened with the old password and written again under the new
         // one.
         int type = entry.equals("cassl") ? OCMBaseMgrSR.SSLCERT : OCMBaseMgrSR.LDAPSSLCERT;
         if (type == OCMBaseMgrSR.LDAPSSLCERT)
            new OCMLDAPCertPublisher(OCMContext.getXMLUtility().getXMLLdap(), true).changeOIDPassword(pw);
         if (new File(walletFile(type)).isFile())
         {
            Object[] ck = OCMUtility.getCertificateAndKey(new FileInputStream(walletFile(type)), old, old);
            saveWallet(type, (X509) ck[0], (PrivateKey) ck[1], pw);
         }
      }
      // The store entry is changed last, only after the directory and wallet steps above have
      // succeeded.
      store.changePassword(entry, pw, true);
   }

   /** Writes the auto-login cwallet.sso beside ewallet.p12: PKCS#12 with empty passwords. */
   void convertWallet(String dir) throws Exception
   {
      // With no directory, the CA SSL wallet and its stored password are used. With a directory,
      // the wallet file in it is used and the password is typed.
      File p12 = new File(dir == null ? home() + OCMBaseMgrSR.CA_SSL_WALLET_FILE : dir + OCMBaseMgrSR.OCA_EWALLET);
      if (!p12.isFile())
         throw new OCMAdminException(OCMStrings.getString("OCAAErrSSOFileNotFound"));
      char[] pw = (dir == null ? new OCMPasswordStore(m_adminPasswd).getPassword("cassl")
                   : read(OCMStrings.getString("OCAAMsgWalletPasswd") + ": ", true)).toCharArray();
      KeyStore in = KeyStore.getInstance("PKCS12");
      try (InputStream is = new FileInputStream(p12))
      {
         in.load(is, pw);
      }
      KeyStore sso = KeyStore.getInstance("PKCS12");
      sso.load(null, null);
      for (String alias : java.util.Collections.list(in.aliases()))
      {
         // Only private key entries and their chains are copied. Each is stored with an empty
         // password, and the file itself is written with an empty password, so it opens without
         // one.
         if (in.entryInstanceOf(alias, KeyStore.PrivateKeyEntry.class))
            sso.setKeyEntry(alias, in.getKey(alias, pw), new char[0], in.getCertificateChain(alias));
      }
      // The auto-login file is written to the same directory as the source wallet.
      try (OutputStream os = new FileOutputStream(new File(p12.getParentFile(), OCMBaseMgrSR.SSOWALLET)))
      {
         sso.store(os, new char[0]);
      }
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgGenSSOSuccess", new Object[] { p12.getParent() }));
   }

   /** Clears a log or trace file, or the repository's log when the OCA log goes there. */
   void clear(boolean log, boolean admin) throws Exception
   {
      // Only the server log can live in the repository. If the log manager throws
      // OCMLogInvalidLogger, the matching file below is cleared instead.
      if (log && !admin)
      {
         try
         {
            new OCMLogManager(OCMContext.getXMLUtility()).getDBLogger();
            Connection c = OCMContext.getDBConnection();
            try
            {
               // Every row of ocm_error_log is deleted and committed; the connection is released
               // whether or not that succeeds.
               c.createStatement().executeUpdate("DELETE FROM ocm_error_log");
               c.commit();
            }
            finally
            {
               OCMContext.relDBConnection(c);
            }
            OCMStdOutput.out(OCMStrings.getString("OCAAMsgDBClear"));
            return;
         }
         catch (OCMLogInvalidLogger e)
         {
            // the OCA log goes to a file
         }
      }
      // Both flags build the file name. admin gives admin; otherwise log gives oca_log and trace
      // gives oca; the suffix is .log or .trc. So clear(false, true) empties admin.trc, and
      // clear(true, false) with a file log empties oca_log.log.
      File f = new File(home() + OCMBaseMgrSR.OCA_LOG_DIR
                        + (admin ? "admin" : log ? "oca_log" : "oca") + (log ? ".log" : ".trc"));
      // Opening a FileOutputStream without append cuts the file to zero bytes. A missing file is
      // an error and is not created.
      if (f.exists())
         new FileOutputStream(f).close();
      else
         throw new OCMAdminException(OCMStrings.getString("OCAAErrClear"));
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgClear", new Object[] { f.getPath() }));
   }

   /**
    * Registers (or removes) the certificate pop-up page with the sign-on server: the setting
    * cert_popup_url of OCA's sign-on registration file.
    */
   void linkSSO(boolean link) throws Exception
   {
      // Unlinking passes null, which removes the setting.
      register("cert_popup_url", link ? "/oca/ssoPopServlet" : null);
      OCMStdOutput.out(OCMStrings.getString(link ? "OCAAMsgLinkSSOSuccess" : "OCAAMsgUnLinkSSOSuccess"));
   }

   /** Sets (or, with null, removes) a setting of OCA's sign-on registration file. */
   private static void register(String key, String value) throws Exception
   {
      File f = new File(home() + "/Apache/Apache/conf/osso/oca/osso.conf");
      Properties reg = new Properties();
      // A missing file starts with no settings; any other settings already in the file are kept.
      if (f.isFile())
      {
         try (InputStream in = new FileInputStream(f))
         {
            reg.load(in);
         }
      }
      if (value != null)
         reg.setProperty(key, value);
      else
         reg.remove(key);
      f.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(f))
      {
         // Properties.store rewrites the whole file with a header comment and a date line,
         // dropping any comments and order the file had.
         reg.store(out, "sign-on partner registration");
      }
   }

   /** Moves the server authentication port and registers it with the sign-on server. */
   void changeSecurity(String port) throws Exception
   {
      // The new port is written to the configuration first; the sign-on registration then points
      // at an https address made of this host name and that port.
      OCMContext.getXMLUtility().writeConfigInformation("SSL-SERVER-PORT", port);
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgOIDValidation"));
      register("mod_osso_url", "https://" + host() + ":" + port);
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgOIDSSOReassoSuccess"));
      restartNote();
   }

   /**
    * Start, stop or status over HTTPS on the server authentication port, trusting the CA
    * certificate, with the key the main servlet checks.
    */
   private void startStop(int command) throws Exception
   {
      // The trust store holds only the CA certificate, so the HTTPS call accepts only a server
      // whose certificate chains to this CA.
      KeyStore trust = KeyStore.getInstance("PKCS12");
      trust.load(null, null);
      trust.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(
         new ByteArrayInputStream(caCert().getEncoded())));
      TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      tmf.init(trust);
      SSLContext ctx = SSLContext.getInstance("TLS");
      ctx.init(null, tmf.getTrustManagers(), null);
      // No key managers are given, so the client presents no certificate. This call replaces the
      // default socket factory for every HttpsURLConnection opened later in the process.
      HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());

      // The request goes to the server authentication port from the configuration, with a key
      // derived from the password stored under OCA_KEY_NAME.
      String port = OCMContext.getXMLUtility().getAdminConfigInformation("SSL-SERVER-PORT");
      byte[] encKey = OCMUtility.getHash(OCMUtility.encryptString("OCA_KEY_PLACEHOLDER",
         new OCMPasswordStore(m_adminPasswd).getPassword(OCMBaseMgrSR.OCA_KEY_NAME)));
      // For status, the message says already started when poolStatus returns true and already
      // stopped otherwise.
      if (command == OCMBaseMgrSR.START_CMD)
         OCMStartStop.createPools(m_adminPasswd, null, encKey, port);
      else if (command == OCMBaseMgrSR.STOP_CMD)
         OCMStartStop.closePools(m_adminPasswd, null, encKey, port);
      else
         OCMStdOutput.out(OCMStrings.getString(OCMStartStop.poolStatus(m_adminPasswd, null, encKey, port)
                                               ? "OCAAMsgAlreadyStarted" : "OCAAMsgAlreadyStopped"));
   }

   /** set -type db: the connect descriptor of oca.conf follows the new host, port and SID. */
   private void updateDescriptor() throws Exception
   {
      File conf = new File(home() + "/oca/conf/oca.conf");
      String text = new String(Files.readAllBytes(conf.toPath()), "UTF-8");
      // Each pair is a descriptor keyword pattern and the map key holding its new value. The third
      // pattern matches SID or SERVICE_NAME, and $1 keeps whichever of the two is present.
      String[][] parts = { { "HOST", "ADMIN_HOST" }, { "PORT", "ADMIN_PORT" }, { "(?:SID|SERVICE_NAME)", "ADMIN_SID" } };
      for (int i = 0; i < parts.length; i++)
      {
         String v = m_info.getString(parts[i][1]);
         // Only the first match changes, and the value is quoted so that dollar signs or
         // backslashes in it are copied literally. For example, with ADMIN_PORT 1522, (PORT=1521)
         // becomes (PORT=1522).
         if (v != null)
            text = text.replaceFirst("\\((" + parts[i][0] + ")=[^)]*\\)", "($1=" + java.util.regex.Matcher.quoteReplacement(v) + ")");
      }
      Files.write(conf.toPath(), text.getBytes("UTF-8"));
   }

   /** set -type ldap: the host:port line of oca.conf follows the new host and port. */
   private void updateLdapAddress() throws Exception
   {
      String host = m_info.getString("-host");
      String port = m_info.getString("-port");
      // With neither option there is nothing to change, so oca.conf is left as it is.
      if (host == null && port == null)
         return;
      File conf = new File(home() + "/oca/conf/oca.conf");
      java.util.List<String> lines = Files.readAllLines(conf.toPath());
      // The second line holds host:port, and the file needs at least two lines with a colon in the
      // second. A missing option keeps its half: an old ldaphost:389 with only -port 636 gives
      // ldaphost:636.
      String old = lines.get(1);
      lines.set(1, (host != null ? host : old.substring(0, old.indexOf(':'))) + ":"
                   + (port != null ? port : old.substring(old.indexOf(':') + 1)));
      Files.write(conf.toPath(), lines);
   }

   private static void restartNote()
   {
      OCMStdOutput.out(OCMStrings.getString("OCAAMsgXMLUpdated") + " "
                       + OCMStrings.getString("OCAAMsgRestartOCA"));
   }

   /**
    * Sets up the context once: database pool, configuration, admin log and trace, and, when
    * asked, the check that the CA signing certificate is valid.
    */
   private void setup(boolean caCheck) throws Exception
   {
      // The first call decides caCheck for the whole process; later calls return at once, whatever
      // they ask for.
      if (s_setUp)
         return;
      new OCADBUtil().setDbPool(new OCMPasswordStore(m_adminPasswd).getPassword("oca"));
      OCMContext.adminSetup(m_adminPasswd, 1, caCheck);
      // The flag is set only after both steps succeed, so a setup that failed runs again on the
      // next call.
      s_setUp = true;
   }

   /** The certificate server holding the CA certificate and key of the repository. */
   private OCMCertificateServer caServer() throws Exception
   {
      OCMCertificateServer server = new OCMCertificateServer(null);
      // The service object is not kept; once it is built, the server's CA certificate must be
      // present.
      new OCMCAService(server, true);
      if (server.getCACert() == null)
         throw new OCMAdminException(OCMStrings.getString("OCAAErrCAWalletNotFound"));
      return server;
   }

   private static X509 caCert() throws Exception
   {
      // Returns null when the chain row is missing; otherwise it returns element 0, which is the
      // CA itself as saveCA stores it.
      if (!hasConfig(OCADBUtil.OCA_CA_DER))
         return null;
      return (X509) new PKCS7(new OCADBUtil().getConfigData(OCADBUtil.OCA_CA_DER)).getCertificates().elementAt(0);
   }

   private static boolean hasConfig(String key)
   {
      try
      {
         // Any failure while reading the row counts as absent.
         return new OCADBUtil().getConfigData(key) != null;
      }
      catch (Exception e)
      {
         return false;
      }
   }

   private static void putConfig(String key, byte[] data) throws OCMException
   {
      OCADBUtil db = new OCADBUtil();
      // Deleting and then adding replaces any row already under the key.
      db.deleteConfigData(key);
      db.addConfigData(key, new ByteArrayInputStream(data));
   }

   private static String walletFile(int certType)
   {
      String[] files = { OCMBaseMgrSR.CA_SSL_WALLET_FILE, OCMBaseMgrSR.LDAP_SSL_WALLET_FILE,
                         OCMBaseMgrSR.CA_SMIME_WALLET_FILE };
      // Uses the same index as saveWallet: 4 is SSL, 5 LDAP, 6 S/MIME; any other type is out of
      // range.
      return home() + files[certType - 4];
   }

   private static String home()
   {
      return OCMUtility.getOracleHome();
   }

   private static String host() throws Exception
   {
      // An unknown host name falls back to localhost.
      return OCMUtility.getHostName() == null ? "localhost" : OCMUtility.getHostName();
   }

   /**
    * The value of the map under key; missing, it is asked for with the message promptKey and
    * kept in the map. An empty answer takes the default.
    */
   private String value(String key, String promptKey, String dflt) throws Exception
   {
      // A value already in the map is returned without prompting.
      String v = m_info.getString(key);
      if (v == null)
      {
         // The prompt shows the default in brackets. If the default were 2048, an empty answer
         // would give 2048; with no default, an empty answer is an error. The answer is stored, so
         // a later call for the same key does not ask again.
         v = read(OCMStrings.getString(promptKey) + (dflt == null ? "" : " ["
                  + OCMStrings.getString(OCMBaseMgrSR.DEFAULT_TAG, new Object[] { dflt }) + "]") + ": ", false);
         if (v.length() == 0 && dflt != null)
            v = dflt;
         if (v.length() == 0)
            throw new OCMAdminException(OCMStrings.getString("OCAAErrInvalidArg"));
         m_info.addStringValue(key, v);
      }
      return v;
   }

   /** A line from the console, or from standard input when there is none. */
   static String read(String prompt, boolean secret) throws Exception
   {
      // With a console, passwords are read hidden and lines are taken as typed. Without one, the
      // prompt goes to standard error and lines come from standard input, trimmed.
      Console console = System.console();
      if (console != null)
         return secret ? new String(console.readPassword(prompt)) : console.readLine(prompt);
      System.err.print(prompt);
      if (s_in == null)
         s_in = new BufferedReader(new InputStreamReader(System.in));
      String line = s_in.readLine();
      // End of input is an error rather than a null answer.
      if (line == null)
         throw new OCMAdminException(OCMStrings.getString("OCAAErrInvalidArg"));
      return line.trim();
   }
}
