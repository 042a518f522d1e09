/*
 * Runs the certificate authority's operations: creating a self-signed CA certificate, accepting
 * and reading certificate requests, issuing, renewing, rejecting and revoking certificates, and
 * producing CRLs. The CA certificate, the CA private key and two database objects (certificates
 * and requests) are held in fields, and the CA subject scopes most certificate lookups. Each
 * database operation takes a connection from OCMContext through setConnection, which binds it to
 * both database objects, and hands it back through relConnection in a finally block. The CA
 * certificate (setCACert or createCACert) and the private key (setPrivateKey) must be set before
 * issuing, renewing, revoking or signing a CRL.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.CertReqDatabase;
import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.database.PrivateKeyDatabase;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.cert.extension.KeyUsageExtension;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.MD5;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.SignatureException;
import com.ixvetro.utils.Utils;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Connection;
import java.util.Date;
import java.util.Enumeration;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertReqDBEntry;
import oracle.security.oca.db.OCMCertReqDatabase;
import oracle.security.oca.db.OCMCertificateDatabase;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCAInvalidCRLException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;
import oracle.security.oca.xml.OCMXMLCa;

/**
 * The certificate server represents the basic functionality of certificate authority. This class will issue certificates.
 * <P>
 * <P>A Certificate Server can service a variety of different requests, including Issue Certificate, Revoke Certificate,
 * and CRL Request.
 */

public class OCMCertificateServer implements Serializable {

    /**
     * Issuer for every certificate this server signs; its subject is the key for serial numbers,
     * lookups and revocations.
     */
    private X509 caCert;
    /**
     * Signing key for issued certificates, renewals and CRLs; being transient, it is not
     * serialized and must be set again through setPrivateKey after deserialization.
     */
    private transient PrivateKey privKey;
    private OCMCertificateDatabase certDB;
    private CertReqDatabase certReqDB;
    /**
     * When true, issueCertificate and renewCertificate pass the database serial through
     * addTimestamp before using it.
     */
    private boolean timestampSerialNo = false;
    private OCMXMLCa m_configTable = null;
    protected static final String DRIVER_CLASS = "DRIVER_CLASS";
    protected static final String DB_USER_NAME = "DB_USER_NAME";
    protected static final String DB_URL = "DB_URL";
    protected static final String CERT_TABLE = "CERTIFICATE_TABLE";
    protected static final String REQ_TABLE = "REQUEST_TABLE";
    protected static final String NULL = "NULL";
    protected static final String LONG_VAR_CHAR_NAME = "LONG_VAR_CHAR_NAME";
    protected static final String LONG_VAR_BIN_NAME = "LONG_VAR_BINARY_NAME";
    protected static final String DB_LOCKS = "DB_LOCKS";
    protected static final String ORACLE = "ORACLE";
    protected static final String TRUE = "TRUE";
    /**
     * Target of log(); while it is null, messages are dropped and the database objects get no
     * logger.
     */
    protected OCMTracer mLogger = null;

    /**
     * Constructs an OCMCertificateServer with no initialization parameters
     */
    public OCMCertificateServer() {
    }

    /**
     * Constructs an OCMCertificateServer using the specified configuration table name
     * and sets up the certificate and request databases.
     */
    public OCMCertificateServer(String configTableName)
            throws DatabaseException {
        // Any failure in the three setup steps is logged, printed and rethrown as a
        // DatabaseException carrying the cause's toString text.
        try {
            initConfigParam(configTableName);
            setupCertDB();
            setupCertReqDB();
        } catch (Exception e) {
            log("OCMCertificateServer 1 init failed");
            e.printStackTrace();
            throw new DatabaseException(e.toString());
        }
    }

    private void initConfigParam(String configTableName)
            throws DatabaseException {
    }

    /**
     * Only configures the certificate database object; no connection is attached here, because
     * setConnection binds one for each operation.
     */
    private void setupCertDB()
            throws DatabaseException {
        try {
            OCMCertificateDatabase db = new OCMCertificateDatabase();
            if (mLogger != null)
                db.setLogger(mLogger);
            db.setUseOracleLocks(true);
            db.setExplicitNull(false);
            db.setCertTypeName("LONG RAW");
            certDB = db;

        } catch (Exception e) {
            log("setupCertDB 1 init failed");
            throw new DatabaseException(e.toString());
        }
    }

    /**
     * Builds the request database as an OCMCertReqDatabase, which the casts in setStatusCode and
     * setConnection rely on.
     */
    private void setupCertReqDB()
            throws DatabaseException {
        log("setupCertReqDB ");
        try {
            OCMCertReqDatabase db = new OCMCertReqDatabase();
            if (mLogger != null)
                db.setLogger(mLogger);
            db.setUseOracleLocks(true);
            db.setExplicitNull(false);
            db.setPubKeyTypeName("VARCHAR2(2048)");
            db.setAttributesTypeName("LONG RAW");
            certReqDB = db;
        } catch (Exception e) {
            log("setupCertReqDB  init failed");
            throw new DatabaseException(e.toString());
        }
        log("exit setupCertReqDB");
    }

    /**
     * Builds a self-signed CA certificate: holder and issuer are both caName and it is signed with
     * the given key pair's private key, which is not stored in privKey.
     */
    public X509 createCACert(X500Name caName,
                             KeyPair caKeys,
                             X509ExtensionSet caExtensionSet,
                             int validityDays)
            throws SignatureException, DatabaseException {
        Connection conn = null;
        try {
            // A caller-supplied extension set gets CA basic constraints and a key usage extension
            // if they are missing; with a null set the certificate carries no extensions.
            if (caExtensionSet != null) {
                if (!caExtensionSet.hasExtension(PKIX.id_ce_basicConstraints))
                    caExtensionSet.addExtension(new BasicConstraintsExtension(true, true));
                // key usage bits 5 and 6: keyCertSign, cRLSign
                if (!caExtensionSet.hasExtension(PKIX.id_ce_keyUsage))
                    caExtensionSet.addExtension(new KeyUsageExtension(new int[]{5, 6}, true));
            }

            // The caCert field is replaced here, before signing or storing has succeeded.
            caCert = new X509();
            caCert.setHolder(caName);
            caCert.setPublicKey(caKeys.getPublic());
            caCert.setIssuer(caName);
            caCert.setIssuerPrivateKey(caKeys.getPrivate());
            // A connection is held only for the serial lookup and again for the insert, so signing
            // runs without one.
            conn = setConnection();
            if (timestampSerialNo) {
                caCert.setSerialNo(certDB.getNextSerialNo(caName));
            } else {
                caCert.setSerialNo(certDB.getNextSerialNo(caName));
            }
            relConnection(conn);
            // Nulling conn keeps the finally block from releasing the same connection twice; the
            // connection taken at the next acquisition is the one the finally block releases.
            conn = null;
            caCert.setValidity(validityDays);

            if (caExtensionSet != null && caExtensionSet.size() > 0) {
                caCert.setExtensions(caExtensionSet);
            }
            caCert.sign();
            conn = setConnection();
            certDB.addEntry(caCert);
            return caCert;
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Sets the CA certification object, using the specified X509 certificate.
     */
    public void setCACert(X509 caCert) {
        this.caCert = caCert;
    }

    /**
     * Returns certificate server's CA certification object, as an X509 certificate.
     */
    public X509 getCACert() {
        return caCert;
    }

    /**
     * Sets the private key object, using the specified private key database object.
     */
    public void setPrivateKey(PrivateKeyDatabase keyDB)
            throws DatabaseException {
        // The key lookup is keyed by caCert, so the CA certificate must be set first; privKey is
        // assigned before the null check, so on failure it is left null.
        setPrivateKey(keyDB.getKey(caCert));
        if (privKey == null) {
            throw new DatabaseException(OCMStrings.getString("OCACErrorDBKeyNotFound"));
        }
    }

    public void setPrivateKey(PrivateKey pk) {
        privKey = pk;
    }

    public OCMCertificateDatabase getCertDB() {
        return certDB;
    }

    /**
     * Submits a request to the Certifiate Server, using the specified certificate request object.
     */
    public String submitRequest(CertReqDBEntry cre)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certReqDB.addEntry(cre);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns the certificate request with the specified request id, and using the specified Boolean flag.
     */
    public CertReqDBEntry getRequest(String reqID, boolean reuseConn)
            throws DatabaseException {
        // With reuseConn false no connection is taken, and the read runs on whatever connection a
        // caller already bound through setConnection.
        Connection conn = null;
        try {
            if (reuseConn) {
                conn = setConnection();
            }
            return certReqDB.getEntry(reqID);
        } finally {
            if (reuseConn && conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns all requests containing the specified string.
     */
    public Enumeration getRequestsContaining(String name, boolean substr)
            throws DatabaseException {
        // Looks up requests by a name string, matching substrings when substr is true; the
        // connection is released as soon as the database call returns.
        Connection conn = null;
        try {
            conn = setConnection();
            return certReqDB.getEntriesContaining(name, substr);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns all requests containing the specified field name and using a Boolean flag.
     */
    public Enumeration getRequestsContaining(int field, String content,
                                             boolean substr)
            throws DatabaseException {
        // Same as the name search, but matches content within the given request field.
        Connection conn = null;
        try {
            conn = setConnection();
            return certReqDB.getEntriesContaining(field, content, substr);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns all requests with the specified status.
     */
    public Enumeration getRequestsWithStatus(int status)
            throws DatabaseException {
        Connection conn = null;

        try {
            conn = setConnection();
            return certReqDB.getEntriesWithStatus(status);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Sets the status code of a certificate request to the specified code, with no status data.
     */

    public void setStatusCode(String reqID, int status, boolean reuseConn)
            throws DatabaseException {
        setStatusCode(reqID, status, reuseConn, null);
    }

    /**
     * Sets the status code of a certificate request to the specified code and status string.
     */

    public void setStatusCode(String reqID, int status, boolean reuseConn,
                              String data)
            throws DatabaseException {
        // The four-argument form exists only on OCMCertReqDatabase, hence the cast; reuseConn has
        // the same meaning as in getRequest.
        Connection conn = null;
        try {
            if (reuseConn) {
                conn = setConnection();
            }
            ((OCMCertReqDatabase) certReqDB).setStatusCode(reqID, status, data);
        } finally {
            if (reuseConn && conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Issues a certificate for the specified request ID and extension set, valid for the specified number of days.
     */
    public X509 issueCertificate(String reqID,
                                 X509ExtensionSet extensionSet,
                                 int validityDays)
            throws SignatureException, DatabaseException {
        return issueCertificate(reqID, extensionSet, validityDays, null, null, null);
    }

    /**
     * Issues a certificate for an approved request: it reads the request, builds and signs an X509
     * with the CA's issuer name and privKey, stores it, marks the request issued and records extra
     * certificate attributes, all under one connection from the insert onwards.
     */
    public X509 issueCertificate(String reqID,
                                 X509ExtensionSet extensionSet,
                                 int validityDays,
                                 String subjectDN,
                                 Date validityStart,
                                 Date validityEnd)
            throws SignatureException, DatabaseException {
        log("issueCertificate enter ID " + reqID);
        log("issueCertificate enter validity " + validityDays);
        if (subjectDN != null)
            log("issueCertificate enter subjectDN " + subjectDN);
        if (validityStart != null)
            log("issueCertificate enter validityStart " + validityStart.toString());
        if (validityEnd != null)
            log("issueCertificate enter validityEnd " + validityEnd.toString());

        Connection conn = null;
        try {
            // getRequest with true takes and releases its own connection, so none is held yet.
            CertReqDBEntry cre = getRequest(reqID, true);
            if (cre == null) {
                String[] args = new String[1];
                args[0] = reqID;
                log("issueCertificate cre null exception throw");
                throw new DatabaseException(OCMStrings.getString("OCACRequesWithID") +
                        OCMStrings.getString("OCACNotFound", args));
            }
            // only approved requests (status 1) can be issued
            if (cre.getStatusCode() != 1) {
                log("issueCertificate cre certifiedes");
                throw new DatabaseException(OCMStrings.getString("OCACRequestPending"));
            }
            // The certificate takes the request's public key and, unless an override is given, the
            // request's subject.
            X509 ret = new X509();
            String name = cre.getSubject().toString();
            log("certreq subject " + name);
            X500Name subj = null;
            X500Name origSubj = null;
            try {
                origSubj = OCMUtility.getX500Name(name);
                if (subjectDN != null) {
                    log("issueCertificate: subjectDN has a value.");
                    subj = OCMUtility.getX500Name(subjectDN);
                }
            } catch (Exception e) {
                throw new DatabaseException(e.toString());
            }
            // The override is used only when it differs as a string from the request subject; for
            // request subject "CN=a,O=b" and subjectDN "CN=a,O=b" the original name object is
            // kept, while "CN=c,O=b" replaces it.
            if (subj == null || subj.toString().equals(origSubj.toString())) {
                subj = origSubj;
            } else {
                log("issueCertificate: Administrator changed DN");
            }
            ret.setHolder(subj);
            ret.setPublicKey(cre.getPublicKey());
            ret.setIssuer(caCert.getSubject());
            log("call setIssuerPrivateKey");
            ret.setIssuerPrivateKey(privKey);
            conn = setConnection();
            // The serial sequence is keyed by the CA subject, so serials are unique per issuer.
            if (timestampSerialNo) {
                ret.setSerialNo(addTimestamp(certDB.getNextSerialNo(caCert.getSubject())));
            } else {
                ret.setSerialNo(certDB.getNextSerialNo(caCert.getSubject()));
            }
            relConnection(conn);
            conn = null;
            // An explicit start date takes priority and validityDays is ignored; validityEnd is
            // then used as given.
            if (validityStart != null) {
                ret.setNotBeforeDate(validityStart);
                ret.setNotAfterDate(validityEnd);
            } else {
                ret.setValidity(validityDays);
            }
            if (extensionSet != null && extensionSet.size() > 0)
                ret.setExtensions(extensionSet);
            ret.sign();
            log("issueCertificate signed");
            // This connection stays bound while the insert, the status update and the attribute
            // update run; both later calls pass false so they reuse it, and the finally block
            // releases it.
            conn = setConnection();
            certDB.addEntry(ret);
            // Status 5 marks the request issued, and the new serial number in decimal is stored as
            // its status data.
            setStatusCode(reqID, 5, false, ret.getSerialNo().toString());
            // The certificate ID is derived from issuer name and serial with MD5; the casts
            // require the request entry to be an OCMCertReqDBEntry.
            setCertificateAttributes(X509.getCertID(ret.getIssuer(), ret.getSerialNo(), new MD5()), reqID,
                    ret.getSerialNo().toString(), ((OCMCertReqDBEntry) cre).getAuthType(), ((OCMCertReqDBEntry) cre).getCertType(),
                    ((OCMCertReqDBEntry) cre).getCertUsage(), false);
            return ret;
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Writes extra attributes for an issued certificate, keyed by its certificate ID; refreshConn
     * true takes and releases its own connection, false uses the one already bound.
     */
    public void setCertificateAttributes(byte[] certID, String reqID, String badge, String authType,
                                         String certType, String certUsage, boolean refreshConn)
            throws DatabaseException {
        Connection conn = null;
        try {
            if (refreshConn)
                conn = setConnection();
            certDB.setCertificateAttributes(certID, reqID, badge, authType, certType, certUsage);
        } finally {
            if (refreshConn && conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Renews the certificate for the specified serial number, valid for the specified number of days.
     */
    public OCMCertificateDatabaseEntry renewCertificate(BigInteger serialNumber,
                                                        int validityDays)
            throws SignatureException, DatabaseException {
        // Renews by re-signing the stored certificate object: holder, public key and extensions
        // are kept, while serial, validity and signing key are replaced; the result is stored as a
        // new entry.
        log("renewCertificate: serialNo " + serialNumber + " validity " + validityDays);

        // getOCMCertEntry takes and releases its own connection before this method takes one.
        X509 ret = getOCMCertEntry(serialNumber).getCertificate();
        Connection conn = null;
        try {
            BigInteger newSN = null;
            conn = setConnection();
            if (timestampSerialNo) {
                newSN = addTimestamp(certDB.getNextSerialNo(caCert.getSubject()));
            } else {
                newSN = certDB.getNextSerialNo(caCert.getSubject());
            }
            relConnection(conn);
            conn = null;
            ret.setSerialNo(newSN);
            ret.setValidity(validityDays);
            ret.setIssuerPrivateKey(privKey);
            ret.sign();
            log("issueCertificate signed");
            conn = setConnection();
            certDB.addEntry(ret);
            // The returned entry is re-read from the database under the new serial, so it reflects
            // what was stored.
            return getOCMCertEntry(ret.getSerialNo());
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Applies the same existence and status-1 checks as issueCertificate, then sets status 4; it
     * either returns true or throws.
     */
    public boolean rejectCertRequest(String reqID)
            throws DatabaseException {
        CertReqDBEntry cre = getRequest(reqID, true);
        if (cre == null) {
            String[] args = new String[1];
            args[0] = reqID;
            log("issueCertificate cre null exception throw");
            throw new DatabaseException(OCMStrings.getString("OCACRequesWithID") +
                    OCMStrings.getString("OCACNotFound", args));
        }
        if (cre.getStatusCode() != 1) {
            log("issueCertificate cre certifiedes");
            throw new DatabaseException(OCMStrings.getString("OCACRequestPending"));
        }
        setStatusCode(reqID, 4, true);
        return true;
    }

    /**
     * Looks up by serial within the current CA's subject.
     */
    public CertificateDatabaseEntry getCertEntry(BigInteger sn)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getEntry(caCert.getSubject(), sn);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Looks up by subject name alone, without restricting to this CA.
     */
    public CertificateDatabaseEntry getCertEntry(X500Name subject)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getEntry(subject);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * The cast requires the certificate database to return OCMCertificateDatabaseEntry objects.
     */
    public OCMCertificateDatabaseEntry getOCMCertEntry(BigInteger sn)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return (OCMCertificateDatabaseEntry) certDB.getEntry(caCert.getSubject(), sn);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    public OCMCertificateDatabaseEntry getOCMCertEntry(X500Name subject)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getOCMEntry(subject);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Searches certificates by name; the two flags are passed through unchanged to the certificate
     * database.
     */
    public Enumeration getCertEntriesContaining(String name, boolean substring,
                                                boolean partialDN)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getEntriesContaining(name, substring, partialDN);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns certificates whose status matches the given string.
     */
    public Enumeration getCertsWithStatus(String status)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getCertsWithStatus(status);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Records the given directory upload status on the certificate with this serial number.
     */
    public void updateDirUploadStatus(String status, BigInteger serialNumber)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            certDB.updateDirUploadStatus(status, serialNumber);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns the certificate database's list of expired certificates.
     */
    public Enumeration getExpiredCerts()
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getExpiredCerts();
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns expired certificates selected by the certificate database for sync.
     */
    public Enumeration getExpiredCertsForSync()
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getExpiredCertsForSync();
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns revoked certificates selected by the certificate database for sync.
     */
    public Enumeration getRevokedCertsForSync()
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getRevokedCertsForSync();
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Returns the certificates the certificate database selects for LDAP sync.
     */
    public Enumeration getCertificatesForLDAPSync()
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            return certDB.getCertificatesForLDAPSync();
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Builds a CRL from the stored revocations of this CA, dates it for the given number of days
     * and signs it with privKey.
     */
    public CRL issueCRL(int days, String sigAlg)
            throws SignatureException, DatabaseException, OCAInvalidCRLException {
        Connection conn = null;
        try {
            CRL crl = null;
            // The long cast prevents int overflow: 25 days is 2,160,000,000 ms, above the int
            // limit of 2,147,483,647; 7 days adds 604,800,000 ms to the current time.
            long timeStamp = new Date().getTime() + (long) days * 24 * 60 * 60 * 1000;
            // The check uses the CA certificate from OCMContext, not the caCert field, and rejects
            // a CRL whose next update would fall after that certificate expires.
            if (new Date(timeStamp).after(OCMContext.getCACert().getNotAfterDate())) {
                throw new OCAInvalidCRLException("OCACACRLValidityError");
            }

            try {
                conn = setConnection();
                // The subject is rebuilt from its string form through OCMUtility before the
                // lookup; any failure here becomes a DatabaseException.
                crl = certDB.getCRL(OCMUtility.getX500Name(caCert.getSubject().toString()));
                relConnection(conn);
                conn = null;
            } catch (Exception e) {
                throw new DatabaseException(e.toString());
            }
            crl.setPrivateKey(privKey);
            crl.setDates(days);
            // Only "MD5RSA" and "SHA1RSA" change the algorithm; any other value or null leaves the
            // CRL's existing algorithm in place.
            if (sigAlg != null) {
                if (sigAlg.equals("MD5RSA")) {
                    crl.setSigAlgID(AlgID.md5WithRSAEncryption);
                } else if (sigAlg.equals("SHA1RSA")) {
                    crl.setSigAlgID(AlgID.sha_1WithRSAEncryption);
                }
            }
            crl.sign();
            return crl;
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Records the revocation for the serial under this CA's subject, with its time and reason.
     */
    public void revokeCert(BigInteger sn, Date whenRevoked, CRLReason reason)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            certDB.revokeCert(caCert.getSubject(), sn, whenRevoked, reason);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Removes the revocation record for the serial under this CA's subject.
     */
    public void unRevokeCert(BigInteger sn)
            throws DatabaseException {
        Connection conn = null;
        try {
            conn = setConnection();
            certDB.unRevokeCert(caCert.getSubject(), sn);
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
    }

    /**
     * Appends the current date, formatted by Utils.formatDate, as raw bytes below the serial: with
     * an n-byte date string, sn is shifted left by 8n bits and the bytes, read as an unsigned
     * number, fill the low bits; sn 3 with a 14-byte string becomes 3 times 2^112 plus the date
     * value.
     */
    private static BigInteger addTimestamp(BigInteger sn) {
        byte[] timstp = Utils.formatDate(new Date(), true).getBytes();
        BigInteger time_sn = sn.shiftLeft(timstp.length * 8);
        return time_sn.add(new BigInteger(1, timstp));
    }

    /**
     * Prefixes each message so this class's lines can be told apart in the shared tracer; null
     * messages are skipped.
     */
    public void log(String msg) {
        if (mLogger != null) {
            if (msg != null) {
                mLogger.log("OCMCertificateServer ->>" + msg);
            }
        }
    }

    /**
     * Returns the stored CRL for the OCMContext CA subject without dating or signing it; any
     * exception is rethrown as a DatabaseException.
     */
    public CRL getCRL()
            throws DatabaseException {
        CRL crl = null;
        Connection conn = null;
        try {
            conn = setConnection();
            crl = certDB.getCRL(OCMContext.getCACert().getSubject());
        } catch (Exception e) {
            throw new DatabaseException(e.toString());
        } finally {
            if (conn != null) {
                relConnection(conn);
            }
        }
        return crl;
    }

    /**
     * Binds one pooled connection to both database objects, so every following database call runs
     * on it until the next setConnection.
     */
    public Connection setConnection()
            throws DatabaseException {
        Connection con = null;
        try {
            OCMContext.getTracerInstance().log(10, "OCMCertificateServer", "setConnection", "Waiting for DB Connection");
            con = OCMContext.getDBConnection();
            OCMContext.getTracerInstance().log(10, "OCMCertificateServer", "setConnection", "Got a connection");
            certDB.setConnection(con);
            ((OCMCertReqDatabase) certReqDB).setConnection(con);
        } catch (Exception e) {
            OCMContext.getTracerInstance().log(10, "OCMCertificateServer", "setConnection", "Exception: " + e.toString());
            // On failure the connection is handed back before rethrowing; a DatabaseException
            // passes through unchanged and anything else is wrapped.
            if (con != null) {
                relConnection(con);
            }

            if (e instanceof DatabaseException)
                throw (DatabaseException) e;
            throw new DatabaseException(e.toString());
        }
        return con;
    }

    /**
     * A release failure reported as OCMException is only traced, so finally blocks that release
     * never throw for it.
     */
    public void relConnection(Connection con)
            throws DatabaseException {
        try {
            OCMContext.relDBConnection(con);
            OCMContext.getTracerInstance().log(10, "OCMCertificateServer", "relConnection", "Connection was released");
        } catch (OCMException e) {
            OCMContext.getTracerInstance().log(10, "OCMCertificateServer", "relConnection", "Exception: " + e.toString());
        }
    }

    /**
     * Unlike most methods here, the wrapped exception carries the cause's getMessage text rather
     * than its toString text.
     */
    public long getIssuerID(String issuer)
            throws DatabaseException {
        Connection con = null;
        try {
            con = setConnection();
            return certDB.getIssuerID(issuer);
        } catch (Exception e) {
            throw new DatabaseException(e.getMessage());
        } finally {
            if (con != null)
                relConnection(con);
        }

    }
}
