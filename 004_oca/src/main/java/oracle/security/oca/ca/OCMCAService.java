/*
 * Wires one certificate server to a table of named request handlers, loads the CA certificate
 * chain and password-protected private key into that server, and routes each incoming request to
 * its handler. The constructors resolve a config path, create or accept the server, optionally
 * call setWallet, then fill mServices. serviceRequest picks a handler by request type or subtype,
 * runs it, and turns the outcome into a status on the request. The remaining methods pass straight
 * through to the server, or read CRL data through OCADBUtil. All logging goes through the shared
 * tracer from OCMContext under className.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.PKCS7;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.database.PrivateKeyDatabase;
import com.ixvetro.crypto.PasswordProtectedObject;
import com.ixvetro.crypto.SignatureException;

import java.io.File;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.security.oca.config.OCMConfig;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestStatus;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMStrings;

public class OCMCAService
{
    /**
     * Every handler in mServices gets this same server instance, so the certificate and key that
     * setWallet installs on it are what they all use.
     */
    private OCMCertificateServer mCAServer;
    /**
     * Handler table keyed by name. If a DatabaseException escapes a constructor before init runs,
     * this stays null and serviceRequest returns false.
     */
    private Hashtable mServices = null;
    private OCMConfig mConfig;
    /**
     * tmp_home, ocm_home and conf_home are joined with configFileName by getConfigFile to form the
     * default config path.
     */
    private String tmp_home = "/tmp";
    private String ocm_home = "oca";
    private String conf_home = "conf";
    private String configFileName = OCMBaseMgrSR.OCA_CONF_FILE;
    private String m_configFile = null;
    private String walletFileName = null;
    private transient String caWalletPwd = null;
    private transient String keyAlgo = "RSA";
    private transient int keyBits = 1024;
    private OCMTracer mLogger = null;
    public static final String FileSeparator = File.separator;
    private static final String ORACLE_HOME = "ORACLE_HOME";
    /**
     * Equal to Integer.MIN_VALUE, so it is lower than every other level below; these values are
     * passed unchanged to the tracer.
     */
    public static final int LOG_ALL = -2147483648;
    public static final int LOG_ADMIN = 10;
    public static final int LOG_USER = 20;
    public static final int LOG_INFO = 40;
    public static final int LOG_WARNING = 50;
    public static final int LOG_ERROR = 60;
    public static final int LOG_FATAL = 70;

    public static final String className = "OCMCAService";

    /**
     * Constructor
     * 
     * Create the service and a new CA server.
     */
    public OCMCAService()
    {
        try
        {
            // With ORACLE_HOME unset and "/" as separator, this gives "/tmp/oca/conf/" followed by
            // configFileName.
            m_configFile = this.getConfigFile();
            mCAServer = new OCMCertificateServer(m_configFile);
            // setWallet only logs the path it is given; the certificate and key come from
            // OCADBUtil config data.
            this.setWallet(m_configFile);
            init(mCAServer);
        }
        catch (DatabaseException dx)
        {
            log(LOG_USER, "OCMCAService", "init OCMCertificateServer failed");
        }
    }

    public OCMCAService(String configFile)
    {
        try
        {
            // A null argument falls back to the same default path as the no-argument constructor.
            if (configFile == null)
            {
                m_configFile = this.getConfigFile();
            }
            else
            {
                m_configFile = configFile;
            }
            mCAServer = new OCMCertificateServer(m_configFile);
            this.setWallet(m_configFile);
            init(mCAServer);
        }
        catch (DatabaseException dx)
        {
            log(LOG_USER, "OCMCAService", "OCMCAService 1 init OCMCertificateServer failed");
        }
    }

    /**
     * Replaces the server and builds a fresh table, so earlier entries are discarded.
     * "getCertificateRequest" and "adminCertReq" get separate instances of the same handler class.
     */
    void init(OCMCertificateServer server)
    {
        mCAServer = server;
        mServices = new Hashtable();
        mServices.put("rejection", new OCMRejectionService(mCAServer));
        mServices.put("enrollment", new OCMEnrollmentService(mCAServer));
        mServices.put("renewal", new OCMRenewalService(mCAServer));
        mServices.put("revocation", new OCMRevokeService(mCAServer));
        mServices.put("unrevocation", new OCMUnrevokeService(mCAServer));
        mServices.put("getCAChain", new OCMGetCAChainService(mCAServer));
        mServices.put("getCertificates", new OCMGetCertificatesService(mCAServer));
        mServices.put("getCertificate", new OCMGetCertificateService(mCAServer));
        mServices.put("getCertificateRequest", new OCMGetCertificateRequestService(
          mCAServer));
        mServices.put("adminCertReq", new OCMGetCertificateRequestService(
          mCAServer));
        mServices.put("adminCRL", new OCMAdminUpdateCRLService(mCAServer));
        mServices.put("userImportCRL", new OCMUserImportCRLService(mCAServer));
        mServices.put("userShowCRL", new OCMUserShowCRLService(mCAServer));
        mServices.put("userBinaryCRL", new OCMUserBinCRLService(mCAServer));
    }

    /**
     * Constructor
     * 
     * Create the service around an existing CA server.
     * 
     * @param server
     *          CA server the services will use.
     * @param flag
     *          Whether to load the CA wallet.
     */
    public OCMCAService(OCMCertificateServer server, boolean flag)
    {
        // This constructor catches nothing. When flag is false, the server's CA certificate and
        // key are left as the caller set them.
        m_configFile = this.getConfigFile();
        mServices = new Hashtable();
        mCAServer = server;

        if (flag) this.setWallet(m_configFile);

        mServices.put("rejection", new OCMRejectionService(mCAServer));
        mServices.put("enrollment", new OCMEnrollmentService(mCAServer));
        mServices.put("renewal", new OCMRenewalService(mCAServer));
        mServices.put("revocation", new OCMRevokeService(mCAServer));
        mServices.put("unrevocation", new OCMUnrevokeService(mCAServer));
        mServices.put("getCAChain", new OCMGetCAChainService(mCAServer));
        mServices.put("getCertificates", new OCMGetCertificatesService(mCAServer));
        mServices.put("getCertificate", new OCMGetCertificateService(
          mCAServer));
        mServices.put("getCertificateRequest", new OCMGetCertificateRequestService(
          mCAServer));
        mServices.put("adminCertReq", new OCMGetCertificateRequestService(
          mCAServer));
        mServices.put("adminCRL", new OCMAdminUpdateCRLService(mCAServer));
        mServices.put("userImportCRL", new OCMUserImportCRLService(mCAServer));
        mServices.put("userShowCRL", new OCMUserShowCRLService(mCAServer));
        mServices.put("userBinaryCRL", new OCMUserBinCRLService(mCAServer));
    }

    private String getConfigFile()
    {
        // Reads a Java system property, not an environment variable, and falls back to tmp_home
        // when it is absent.
        String ocm_Home = System.getProperty(ORACLE_HOME);
        if (ocm_Home == null)
        {
            ocm_Home = tmp_home;
        }
        String path = ocm_Home + FileSeparator + ocm_home + FileSeparator
          + conf_home + FileSeparator + configFileName;
        return path;
    }

    /**
     * Executes a request.
     * 
     * @param request
     *          Request to service
     */
    public boolean serviceRequest(OCMRequest request)
    {
        String methodName = "serviceRequest";
        logEnter(methodName);

        OCMIRequest r = request.getIRequest();

        // Returns false without touching the request's status when there is no inner request.
        if (r == null)
        {
            log(LOG_USER, methodName, "iRequest is null");
            return false;
        }

        String reqType = r.getRequestType();
        log(LOG_USER, methodName, "Type " + reqType);

        if (reqType == null)
        {
            log(LOG_USER, methodName, "reqType is null ");
            request.set("requestStatus", OCMIRequest.RES_ERROR);
            return false;
        }

        if (mServices == null)
        {
            log(LOG_USER, methodName, "mServices is null");
            return false;
        }

        OCMIService s = null;
        // These four types are looked up under their own name. Every other type is dispatched by
        // its subtype, for example subtype "userShowCRL".
        if (reqType.equalsIgnoreCase("enrollment")
          || reqType.equalsIgnoreCase("revocation")
          || reqType.equalsIgnoreCase("rejection")
          || reqType.equalsIgnoreCase("renewal"))
        {
            log(LOG_USER, methodName, "reqType " + reqType);
            s = (OCMIService) mServices.get(reqType);
        }
        else
        {
            String reqSubType = r.getRequestSubType();
            log(LOG_USER, methodName, "reqSubType " + reqSubType);
            s = (OCMIService) mServices.get(reqSubType);
        }

        // An unknown handler still returns true. The caller sees ERROR status plus an
        // OCMBaseException stored under "Error". Only the earlier guards return false.
        if (s == null)
        {
            log(LOG_USER, methodName, "Unrecognized request type " + reqType);
            request.set("requestStatus", OCMIRequest.RES_ERROR);
            request.set("Error", new OCMBaseException("UnrecognizedRequestType", reqType));
            request.setStatus(OCMRequest.ERROR);
            return true;
        }

        try
        {
            // The handler's boolean result is ignored; the final status is decided from the inner
            // request's status below.
            s.serviceRequest(request);
            log(LOG_USER, methodName, "Done");
            // This SUCCESS is provisional and is always overwritten by the status check after the
            // try block.
            request.setStatus(OCMRequest.SUCCESS);
        }
        catch (OCMBaseException x)
        {
            request.setStatus(OCMRequest.EXCEPTION);
            log(LOG_USER, methodName, "Exception");
            return true;
        }
        log(LOG_USER, methodName, "Done");

        // COMPLETE on the inner request gives SUCCESS, and any other status gives ERROR, even if
        // the handler threw nothing.
        if (r.getRequestStatus() == OCMRequestStatus.COMPLETE)
        {
            request.setStatus(OCMRequest.SUCCESS);
        }
        else
        {
            request.setStatus(OCMRequest.ERROR);
        }
        return true;
    }

    /** Update Directory Upload Status for a certificate */
    public void updateDirUploadStatus(String dn, BigInteger status)
      throws DatabaseException
    {
        mCAServer.updateDirUploadStatus(dn, status);
    }

    /** Returns expired certs for synchronization with the directory */
    public Enumeration getExpiredCertsForSync() throws DatabaseException
    {
        return mCAServer.getExpiredCertsForSync();
    }

    /** Returns revoked certs for synchronization with the directory */
    public Enumeration getRevokedCertsForSync() throws DatabaseException
    {
        return mCAServer.getRevokedCertsForSync();
    }

    /** Get certificates for sync with LDAP directory */
    public Enumeration getCertificatesForLDAPSync() throws DatabaseException
    {
        return mCAServer.getCertificatesForLDAPSync();
    }

    /** Issues a certificate. */
    public X509 issueCertificate(String dn, X509ExtensionSet extSet,
      int validity) throws SignatureException, DatabaseException
    {
        return mCAServer.issueCertificate(dn, extSet, validity);
    }

    public void setWallet(String confFile)
    {
        String methodName = "setWallet";

        logEnter(methodName);
        log(LOG_USER, methodName, "setWallet configFile " + confFile);

        try
        {
            String home = System.getProperty(ORACLE_HOME);

            // If ORACLE_HOME is unset, string concatenation yields a path starting with "null".
            // These two paths are only logged.
            String CA_CER_DER = home + OCMBaseMgrSR.CA_CERT_DER_FILE;

            String CA_KEY_DB = home + OCMBaseMgrSR.CA_KEY_DB;

            // The password stored under "ocmadmin" is what unlocks the serialized key object read
            // below.
            String password = OCMContext.getPassword("ocmadmin");

            log(LOG_ADMIN, methodName, "CA_CERT_FILE " + CA_CER_DER);
            log(LOG_ADMIN, methodName, "CA_KEY_DB_FILE " + CA_KEY_DB);

            OCADBUtil db = new OCADBUtil();

            InputStream caCerDerIS = db.getConfigData("CA_DER");

            InputStream caKeyIS = db.getConfigData("CA_KEY");

            // Deserializes the password-protected object, then decrypts it into the key database.
            // A wrong password or missing data throws, and the catch below handles it.
            ObjectInputStream oin = new ObjectInputStream(caKeyIS);
            PasswordProtectedObject obj = (PasswordProtectedObject) oin
              .readObject();
            obj.setPassword(password);
            PrivateKeyDatabase keyDatabase = (PrivateKeyDatabase) obj.decrypt();

            PKCS7 chain = new PKCS7(caCerDerIS);

            // Takes the first certificate in the PKCS7 chain as the CA certificate, so the stored
            // chain must list the CA certificate first.
            X509 x509 = (X509) chain.getCertificates().elementAt(0);

            // Both setters run only after parsing and decryption succeed, so an earlier failure
            // leaves the server's certificate and key unchanged.
            mCAServer.setCACert(x509);
            mCAServer.setPrivateKey(keyDatabase);

            // Also publishes the certificate and chain through OCMContext, for code that does not
            // hold this service.
            OCMContext.setCACert(x509);
            OCMContext.setCACertChain(chain);
        }
        catch (Exception x)
        {
            x.printStackTrace();
            log(LOG_USER, methodName, "setWallet exception" + x.toString());
        }
        logExit(methodName);
        return;
    }

    /** Writes to the logger */
    public void log(int level, String methodName, String msg)
    {
        // The level goes straight to the tracer, which decides whether the message is written.
        OCMContext.getTracerInstance().log(level, className, methodName, msg);
    }

    /** Writes to the logger */
    public void logEnter(String methodName)
    {
        OCMContext.getTracerInstance().entering(className, methodName);
    }

    /** Writes to the logger */
    public void logExit(String methodName)
    {
        OCMContext.getTracerInstance().exiting(className, methodName);
    }

    /**
     * Calls the "adminCRL" handler directly and returns its own result, skipping the status
     * mapping that serviceRequest applies.
     */
    public boolean issueCRL(OCMRequest request) throws Exception
    {
        OCMIService s = (OCMIService) mServices.get("adminCRL");
        return s.serviceRequest(request);
    }

    public CRL fetchCRL() throws Exception
    {
        CRL crl = null;

        try
        {
            // Reads the stored CRL from the configuration database rather than from the
            // certificate server.
            OCADBUtil db = new OCADBUtil();
            crl = db.getCRL();
        }
        catch (Exception ex)
        {
            // Any failure is replaced by an OCMBaseException carrying a localized message, and the
            // original exception is not kept.
            throw new OCMBaseException(OCMStrings
              .getString("OCAConfDBCRLDownload"));
        }
        return crl;
    }
}
