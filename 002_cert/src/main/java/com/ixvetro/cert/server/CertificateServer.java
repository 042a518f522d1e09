package com.ixvetro.cert.server;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509Attributes;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.CertReqDatabase;
import com.ixvetro.cert.database.CertificateDatabase;
import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.database.JDBCCertReqDatabase;
import com.ixvetro.cert.database.JDBCCertificateDatabase;
import com.ixvetro.cert.database.PrivateKeyDatabase;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.cert.extension.KeyUsageExtension;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.crypto.SignatureException;
import com.ixvetro.utils.Utils;

import java.io.FileInputStream;
import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

/** The CertificateServer class acts as a certificate authority (CA).
    It keeps the CA certificate and private key, maintains a certificate
    database and a certificate request database, issues certificates for
    requests, tracks certificate status and issues certificate
    revocation lists (CRLs).
*/
public class CertificateServer implements Serializable {
    private CertReqDatabase certReqDB;
    private boolean timestampSerialNo = false;
    /**
     * Transient, so it is not written when this object is serialized; after deserialization it is
     * null until setPrivateKey is called again, and signing needs it.
     */
    private transient PrivateKey privateKey;
    private X509 caCert;
    private static final long serialVersionUID = 5328414436331635720L;
    private CertificateDatabase certDB;
    
    /** Retrieves the CA's certificate.
	@return The CA certificate.
    */
    public X509 getCACert () {
	return caCert;
    }
    
    /** Retrieves the underlying certificate database.
	@return The certificate database.
     */
    public CertificateDatabase getCertDB() {
	return certDB;
    }
    
    /** Sets the underlying certificate database.
	@param certDB The certificate database.
     */
    public void setCertDB (CertificateDatabase certDB) {
	this.certDB = certDB;
    }
    
    /** Issues certificates for all approved requests.
	@param validity The validity period of the issued certificates.
	@throws SignatureException
	@throws DatabaseException
     */
    public void issueCertificates (int validity)
    throws SignatureException, DatabaseException {
	issueCertificates(null, validity);
    }
    
    /** Creates a certificate request in the database.
	@param certReq The certificate request to be added in the database.
	@return A unique request ID.
	@throws DatabaseException
     */
    public String submitRequest (CertReqDBEntry certReq) throws DatabaseException {
	return certReqDB.addEntry(certReq);
    }
    
    /** Creates a certificate request in the database.
	@param publicKey The public key. 
	@param subject The subject.
	@return A unique request ID.
	@throws DatabaseException
     */
    public String submitRequest (X500Name subject, PublicKey publicKey) throws DatabaseException {
	return certReqDB.addEntry (new CertReqDBEntry(subject, publicKey));
    }
    
    /** Sets a CA certificate.
	@param cert The CA certificate.
     */
    public void setCACert (X509 cert) {
	caCert = cert;
    }
    
    /** Retrieves all the request entries whose distinguished name contains the
	given search string. The search does not distinguish between upper
	and lower case characters.
	@param status The status of the requests to be looked at.
	@param searchName The search string.
	@return An Enumeration of class CertReqDBEntry items.
	@throws DatabaseException
     */
    public Enumeration getRequestsContaining (int status, String searchName)
    throws DatabaseException {
	return getRequestsContaining(status, searchName, false);
    }
    
    /** Creates database tables for storing certificates and certificate requests.
	If the CA certificate is self-signed, it is stored in the certificate
	database and the next serial number is set after its own.
	@throws DatabaseException
     */
    public void createDatabases () throws DatabaseException {
	certDB.createDatabase();
	certReqDB.createDatabase();
	
	if (caCert != null) {
	    // Only a self-signed CA certificate is stored here. For one issued by another CA, neither
	    // the entry nor the serial counter is touched.
	    if (caCert.getSubject().equals(caCert.getIssuer())) {
		certDB.addEntry(caCert);
		// The counter for this issuer is set to the CA's own serial plus one, so the next
		// certificate issued does not reuse the CA's serial.
		certDB.setNextSerialNo(caCert.getSubject(), caCert.getSerialNo().add(BigInteger.valueOf(1)));
	    }
	}
    }
    
    /** Retrieves the underlying reference to the certificate request database.
	@return The certificate request database.
     */
    public CertReqDatabase getCertReqDB () {
	return certReqDB;
    }
    
    /** Issues a certificate in response to a request,
	given a set of X509Attributes.

	* @param id The ID of the certificate request to be responded to. 
	* @param validity The intended validity period of the
	*                 new certificate.
	* @param attrs  The set of X509Attributes to be added to
	*             the new certificate. This value may be null.
	* @return A new certificate. 
	* @throws SignatureException
	* @throws DatabaseException
     */
    public X509 issueCertificate (String id, int validity, 
				  X509Attributes attrs) throws SignatureException, 
							       DatabaseException {
	// A null attribute set passes null extensions, which means the certificate is issued without
	// extensions.
	return issueCertificate (id,
				 (attrs != null) ? 
				 X509Attributes.toExtensionSet(attrs) : null,
				 validity);
    }
    
    /** Issues a certificate without extensions in response to a request.
	@param id The ID of the certificate request to be responded to.
	@param validity The intended validity period of the new certificate.
	@return A new certificate.
	@throws SignatureException
	@throws DatabaseException
     */
    public X509 issueCertificate (String id, int validity)
    throws SignatureException, DatabaseException {
	return issueCertificate (id, null, validity);
    }
    
    /** Removes a certificate request from the database.
	@param requestId The ID of the pending certificate request to be removed.
	@throws DatabaseException
     */
    public void removeRequest (String requestId) throws DatabaseException {
	certReqDB.removeEntry (requestId);
    }
    
    /** Revokes a certificate with the given serial number. The certificate
	revocation date is set to the current date and time.
	@param certificateSerialNo The serial number of the certificate to be
	revoked.
	@throws DatabaseException
     */
    public void revokeCert (BigInteger certificateSerialNo) throws DatabaseException {
	revokeCert (certificateSerialNo, new Date());
    }
    
    /** Revokes a certificate. The certificate revocation date is set
	to the current date and time.
	@param cert The certificate to be revoked.
	@throws DatabaseException
     */
    public void revokeCert (X509 cert) throws DatabaseException {
	revokeCert (cert, new Date());
    }
    
    /** Removes a certificate with the given serial number from the database.
	@param certificateSerialNo the serial number of the certificate to be removed.
	@throws DatabaseException
     */
    public void removeCert (BigInteger certificateSerialNo) throws DatabaseException {
	// Removal is keyed by the CA subject and the serial, so caCert must be set.
	certDB.removeEntry (caCert.getSubject(), certificateSerialNo);
    }
    
    /** Sets the private key of the CA. The key is used for
	signing certificates and certificate revocation lists.
	@param obj The private key.
     */
    public void setPrivateKey (PrivateKey obj) {
	privateKey = obj;
    }
    
    /** Returns all the pending certificate requests whose
	distinguished name contains the given string. 
	The search does not distinguish between lower and upper case letters.
	@param searchName The search string.  
	@return An Enumeration of class CertReqDBEntry items.
	@throws DatabaseException
     */
    public Enumeration getPendingRequestsContaining (String searchName) 
	throws DatabaseException {
	return getPendingRequestsContaining(searchName, false);
    }
    
    /** Issues certificates for all approved certificate requests.
	Upon return from this method, all matching requests will have
	been marked as certified.
	@param requiredExtensions  The set of X509Extensions to be
	added to the new certificates.
	@param validity  The intended validity period
			 of the new certificates.
	@throws SignatureException
	@throws DatabaseException
     */
    public void issueCertificates (X509ExtensionSet requiredExtensions, int validity) 
    throws SignatureException, DatabaseException {
	// status 3: approved requests
	for (Enumeration entries = getRequestsWithStatus(3);
	     entries.hasMoreElements();) {
	    // Each request is issued separately. An exception stops the loop, so requests already done
	    // stay certified and later ones stay approved.
	    CertReqDBEntry dbEntry = (CertReqDBEntry)(entries.nextElement());
	    // The same extension set object is handed to every certificate in this run.
	    issueCertificate (dbEntry.getID(), requiredExtensions, validity);
	}
    }
    
    /** Revokes a certificate, given its serial number, at a specific date.
	@param certificateSerialNo The serial number of the certificate to be
	revoked.
	@param revocationDate The revocation date.
	@throws DatabaseException
     */
    public void revokeCert (BigInteger certificateSerialNo, Date revocationDate)
    throws DatabaseException {
	revokeCert (certificateSerialNo, revocationDate, null);
    }
    
    /** Revokes a certificate, given its serial number, at a specific date
	with an optional revocation reason.
	@param certificateSerialNo The serial number of the certificate to be
	revoked.
	@param revocationDate The revocation date.
	@param revokeReason The revocation reason, or null.
	@throws DatabaseException
     */
    public void revokeCert (BigInteger certificateSerialNo, Date revocationDate,
			    CRLReason revokeReason)
    throws DatabaseException {
	// This overload finds the certificate by the CA subject and serial. The X509 overload passes
	// the certificate itself.
	certDB.revokeCert (caCert.getSubject(), certificateSerialNo, 
			   revocationDate, revokeReason);
    }
    
    /** Returns the certificate database entries for a given subject.
	@param subject The subject's distinguished name.
	@return An Enumeration of certificate database entries for the given subject.
	@throws DatabaseException
     */
    public Enumeration getSubjectCertEntries (X500Name subject) throws DatabaseException {
	return certDB.getSubjectEntries(subject);
    }
    
    /** Issues a certificate revocation list (CRL). 
	The revocation list is taken from the certificate database
	and signed with the CA's private key.
	
	@param validity The intended validity period
	of the new revocation list.
	@return A new CRL.
	@throws SignatureException
	@throws DatabaseException
     */
    public CRL issueCRL (int validity) throws SignatureException, DatabaseException {
	// The CRL holds the revocations recorded under this CA's subject only.
	CRL crl = certDB.getCRL (caCert.getSubject());
	// The key must be set before sign(). If it is null, as after deserialization, signing cannot
	// succeed.
	crl.setPrivateKey(privateKey);
	// Dates are set before signing because changing them afterwards would invalidate the
	// signature.
	crl.setDates (validity);
	crl.sign();
	return crl;
    }
    
    /** Removes all certificate request database entries with a given status.
	@param status The status of the requests to be removed.
	@throws DatabaseException
     */
    public void removeRequestsWithStatus (int status) 
	throws DatabaseException {
	certReqDB.removeEntriesWithStatus(status);
    }
    
    /** Returns all certificate request database entries with a given status.
	@param status The status of the entries to be returned.
	@return An Enumeration of class CertReqDBEntry items.
	@throws DatabaseException
     */
    public Enumeration getRequestsWithStatus (int status)
    throws DatabaseException {
	return certReqDB.getEntriesWithStatus(status);
    }
    
    /** Retrieves database entries for requests that contain the given
	search string.
	@param status The status of the requests to be looked at.
	@param searchName The search string.
	@param caseSensitive If this is true, the search is case sensitive.
	@return An Enumeration of class CertReqDBEntry elements.
	@throws DatabaseException
     */
    public Enumeration getRequestsContaining (int status, String searchName,
					      boolean caseSensitive)
    throws DatabaseException {
	return certReqDB.getEntriesContaining (status, searchName, !caseSensitive);
    }
    
    /** Sets a new status for the certificate with the given serial number.
	@param certificateSerialNo The serial number of the certificate whose
	status is to be changed.
	@param status The new status.
	@throws DatabaseException
     */
    public void setStatus (BigInteger certificateSerialNo, CertificateStatus status)
    throws DatabaseException {
	certDB.setStatus (caCert.getSubject(), certificateSerialNo, status);
    }
    
    // Shifts the serial number left and appends the bytes of the formatted current date.
    private static BigInteger appendTimestamp (BigInteger serialNo) {
	byte[] timeBytes = 
	    Utils.formatDate(new Date(), true).getBytes();
	// Signum 1 makes the date bytes read as a non-negative number even when the first byte has its
	// high bit set.
	BigInteger timeInt = new BigInteger(1, timeBytes);
	// The serial moves left by 8 bits per date byte, so the date fills the low bits and the old
	// serial keeps the high ones. With serial 5 and a 2-byte date 0x0102, the result is 5 shifted
	// left by 16, plus 258, which is 327938.
	return serialNo.shiftLeft(timeBytes.length*8).add(timeInt);
    }
    
    /** This constructor creates a CertificateServer object.
	@param signingCert  The X509 instance representing the 
			    certificate for the CA.
	@param pkdb  The database that contains the CA's private key.
	@param certDB  The certificate database.
	@param certReqDB  The certificate request database.
	@exception DatabaseException
    */
    public CertificateServer (X509 signingCert, PrivateKeyDatabase pkdb,
			      CertificateDatabase certDB,
			      CertReqDatabase certReqDB)
    throws DatabaseException {
        // The key lookup goes through the delegated constructor, and the null check follows
        // because a missing key comes back as null rather than as an exception.
        this(signingCert, pkdb.getKey(signingCert), certDB, certReqDB);
	if (privateKey==null) {
	    throw new DatabaseException("Key not found in the database");
	}
    }

    /** This constructor creates a CertificateServer object without
	a CA certificate or private key.
	@param certDB  The certificate database.
	@param certReqDB  The certificate request database.
    */
    public CertificateServer (CertificateDatabase certDB,
			      CertReqDatabase certReqDB) {
	this.certDB = certDB;
	this.certReqDB = certReqDB;
    }

    /** Revokes a certificate at a specific date and
	associates it with an optional revocation reason (code).

	@param certificate The certificate to be revoked.
	@param revokeDate The revocation date.
	@param revokeReason The revocation reason, or null.
	@throws DatabaseException
    */
    public void revokeCert (X509 certificate, Date revokeDate, CRLReason revokeReason)
    throws DatabaseException {
	certDB.revokeCert (certificate, revokeDate, revokeReason);
    }
    
    /** Creates and stores a self-signed CA certificate in the certificate
	database, given a set of X509Attributes and a validity period.
	@param subject The subject's distinguished name.
	@param keyPair The CA's key pair.
	@param validity A validity period for the CA's certificate.
	@param requiredAttributes   The set of X509Attributes to be
	added to the new CA certificate. This value may be null.
	@return A new self-signed CA certificate.
	@throws SignatureException
	@throws DatabaseException
    */
    public X509 createCACert (X500Name subject, KeyPair keyPair, int validity,
			      X509Attributes requiredAttributes) 
    throws SignatureException, DatabaseException {
	return createCACert(subject, keyPair,
			    (requiredAttributes != null) ?
			    X509Attributes.toExtensionSet(requiredAttributes) : null,
			    validity);
    }
    
    /** Creates and stores a self-signed CA certificate in the certificate
	database with the default CA extensions.
	@param subject The subject's distinguished name.
	@param keyPair The CA's key pair.
	@param validity A validity period for the CA's certificate.
	@return A new self-signed CA certificate.
	@throws SignatureException
	@throws DatabaseException
    */
    public X509 createCACert (X500Name subject, KeyPair keyPair, int validity)
    throws SignatureException, DatabaseException {
	return createCACert(subject, keyPair, new X509ExtensionSet(), validity);
    }
    
    /** Set this flag to true to replace the serial number in issued certificates
	with the original serial number concatenated with the bytes of the
	formatted current date. The default value is false.
	@param timestampSerialNo If true, timestamp the serial numbers.
    */
    public void setTimestampSerialNo (boolean timestampSerialNo) {
	this.timestampSerialNo = timestampSerialNo;
    }
    
    /** Returns all the pending requests with distinguished names that
	contain the given text.
	@param searchName The search text.
	@param caseSensitive If this is true, the search is case sensitive.
	@return An Enumeration of class CertReqDBEntry items.
	@throws DatabaseException
	
     */
    public Enumeration getPendingRequestsContaining (String searchName, boolean caseSensitive) 
	throws DatabaseException {
	// status 1: pending requests
	return certReqDB.getEntriesContaining(1,
					      searchName, !caseSensitive);
    }
    
    /** Returns all the certificate database entries containing the given text
	in the certificate's distinguished name. The search does not distinguish
	between lower and upper case letters.
	@param searchName The search text.
	@return An Enumeration of CertificateDatabaseEntry elements.
	@throws DatabaseException
     */
    public Enumeration getCertEntriesContaining (String searchName)
    throws DatabaseException {
	return certDB.getEntriesContaining(searchName, true);
    }
    
    /** Attaches a comment to a request.
	@param id The ID of the request.
	@param comment The comment text.
	@throws DatabaseException
     */
    public void setComment (String id, String comment)
    throws DatabaseException {
	certReqDB.setComment(id, comment);
    }
    
    /** Returns all certificate request database entries.
	@return An Enumeration of CertReqDBEntry elements.
	@throws DatabaseException
     */
    public Enumeration getRequests () throws DatabaseException {
	return certReqDB.getEntries();
    }

    /** This constructor creates a fully functional <tt>CertificateServer</tt> object.
	@param caCert  The X509 instance representing the 
	certificate for the CA.
	@param privateKey  The private key of the CA.
	@param certDB  The certificate database.
	@param certReqDB  The certificate request database.
    */
    public CertificateServer (X509 caCert, PrivateKey privateKey,
			      CertificateDatabase certDB,
			      CertReqDatabase certReqDB) {
	this.caCert = caCert;
	this.privateKey = privateKey;
	this.certDB = certDB;
	this.certReqDB = certReqDB;
    }
    
    /** Returns all certificate database entries.
	@return An Enumeration of class CertificateDatabaseEntry items.
	@throws DatabaseException
     */
    public Enumeration getCertEntries () throws DatabaseException {
	return certDB.getEntries();
    }
    
    /** Retrieves the certificate entry with a given serial number. 
	@param serialNumber  The serial number of the certificate to be retrieved.
	@return The certificate entry whose serial number matches the supplied one.
	@throws DatabaseException
     */
    public CertificateDatabaseEntry getCertEntry (BigInteger serialNumber)
    throws DatabaseException {
	return certDB.getEntry(caCert.getSubject(), serialNumber);
    }

    /** Creates a certificate request to be stored in the database.
	@param subject The subject.
	@param spkac A signed public key and challenge to be converted
	             into a certificate request for storing in the database.
	@return A unique request ID.
	@throws DatabaseException
    */
    public String submitRequest (X500Name subject, SPKAC spkac) throws DatabaseException {
	return certReqDB.addEntry(subject, spkac);
    }
    
    /** Retrieves all requests whose distinguished name contains the 
	given string. The search does not distinguish between upper
	and lower case characters.
	@param searchName A search string to be matched.
	@return An Enumeration of CertReqDBEntry items.
	@throws DatabaseException
     */
    public Enumeration getRequestsContaining (String searchName)
    throws DatabaseException {
	return getRequestsContaining(searchName, false);
    }
    
    /** Creates a certificate for the given request, setting the
	specified set of X509Extensions,
	digitally signing the certificate, and storing it in the database.
	@param id The request id.
	@param requiredExtensions A set of X509Extensions to be put
	into the certificate, or <tt>null</tt> if none are required.
	@param validity A validity period for the certificate.
	@return A newly created certificate.
	@throws SignatureException
	@throws DatabaseException
    */
    public X509 issueCertificate (String id, X509ExtensionSet requiredExtensions,
				  int validity) throws SignatureException, DatabaseException {
	CertReqDBEntry dbEntry = getRequest(id);
	if (dbEntry==null) {
	    throw new DatabaseException("Request with ID "+id+" not found");
	}
	// status 5: certified
	if (dbEntry.getStatusCode()==5) {
	    throw new DatabaseException("The request has already been certified");
	}
	X509 cert = new X509();
	cert.setHolder(dbEntry.getSubject());
	cert.setPublicKey (dbEntry.getPublicKey());
	// The issuer name is the CA subject, so caCert must be set first; without it this line throws
	// NullPointerException.
	cert.setIssuer (caCert.getSubject());
	// Without a key, signing below cannot succeed. This is the case when the server was built
	// without a key or was just deserialized.
	cert.setIssuerPrivateKey (privateKey);
	
	//set serial no.
	if (timestampSerialNo) {
	    // The next serial from the database is used as the prefix, and then the timestamped value
	    // goes into the certificate. Entries stored with this flag on hold the longer serial, so
	    // any lookup by serial must pass the timestamped value.
	    cert.setSerialNo(appendTimestamp(certDB.getNextSerialNo(caCert.getSubject())));
	}
	else {
	    cert.setSerialNo (certDB.getNextSerialNo(caCert.getSubject()));
	}
	
	//set validity
	cert.setValidity(validity);
	
	//add extensions, if any
	if (requiredExtensions!=null && requiredExtensions.size() > 0) {
	    cert.setExtensions(requiredExtensions);
	}
	
	//sign and store
	cert.sign();
	certDB.addEntry(cert);
	
	//set status to certified
	setStatusCode (id, 5);
	
	return cert;
    }
    
    /** Creates a certificate request to be stored in the database.
	@param request A certificate request to be stored in the database.
	@return A unique request ID.
	@throws DatabaseException
    */
    public String submitRequest (CertificateRequest request) throws DatabaseException {
	return certReqDB.addEntry (request);
    }
    
    /** This constructor builds a CertificateServer object backed by JDBC
	databases, configured from a properties file. The file may contain
	the following entries:
	<ul>
	<li/>driverClass &lt;JDBC driver class name>.
	<li/>dbURL &lt;database URL>.
	<li/>dbUsername &lt;database user name>.
	<li/>certificateTable &lt;certificate table name>.
	<li/>requestTable &lt;certificate request table name>.
	<li/>Null &lt;"implicitNull" for implicit nulls, explicit otherwise>.
	<li/>longVarCharName &lt;type name for public keys in the request table>.
	<li/>longVarBinaryName &lt;type name for certificates and DER encodings>.
	<li/>dbLocks &lt;"oracle" to use Oracle locks>.
	</ul>

	@param filename The name of the file that contains the configuration
	data for the CertificateServer object.
	@param password The password for connecting to the database.
	@throws DatabaseException
      
    */
    public CertificateServer (String filename, String password) throws DatabaseException {
	try {
	    Properties serverData = new Properties ();
	    // The stream is not closed here, and any failure while reading ends up in the catch below.
	    serverData.load(new FileInputStream(filename));
	    
	    // This loads the JDBC driver class so DriverManager can find it. A missing property passes
	    // null here and the call fails.
	    Class.forName(serverData.getProperty("driverClass"));
	    
	    String certDbUsername = serverData.getProperty("dbUsername");
	    String URL = serverData.getProperty("dbURL");
	    String certTableName = serverData.getProperty("certificateTable");
	    String certReqTableName = serverData.getProperty("requestTable");
	    String nullValue = serverData.getProperty("Null");
	    String databaseTypeName = serverData.getProperty ("longVarCharName");
	    String longVarBinName = serverData.getProperty ("longVarBinaryName");
	    String dbLocks = serverData.getProperty("dbLocks");
	    
	    // Both databases share this one connection.
	    Connection con = DriverManager.getConnection(URL, certDbUsername, password);
	    
	    JDBCCertificateDatabase jdbcCertDb =
		new JDBCCertificateDatabase (con, certTableName);
	    
	    // Locking is off unless dbLocks equals "oracle", ignoring case; a missing entry also means
	    // off.
	    if (dbLocks !=null && dbLocks.equalsIgnoreCase("oracle")) {
		jdbcCertDb.setUseOracleLocks(true);
	    }
	    else {
		jdbcCertDb.setUseOracleLocks(false);
	    }	    
	    
	    // Nulls are explicit by default; only "implicitNull", ignoring case, turns them off.
	    if (nullValue!=null && nullValue.equalsIgnoreCase("implicitNull")) {
		jdbcCertDb.setExplicitNull(false);
	    }
	    else {
		jdbcCertDb.setExplicitNull(true);
	    }
	    // When this is absent, the database keeps its own default type name.
	    if (longVarBinName!=null) {
		jdbcCertDb.setCertTypeName (longVarBinName);
	    }
	    
	    JDBCCertReqDatabase jdbcCertReqDb = 
		new JDBCCertReqDatabase (con, certReqTableName);
	    
	    if (dbLocks !=null && dbLocks.equalsIgnoreCase("oracle")) {
		jdbcCertReqDb.setUseOracleLocks(true);
	    }
	    else {
		jdbcCertReqDb.setUseOracleLocks(false);
	    }
	    
	    if (nullValue!=null && nullValue.equalsIgnoreCase("implicitNull")) {
		jdbcCertReqDb.setExplicitNull(false);
	    }
	    else {
		jdbcCertReqDb.setExplicitNull(true);
	    }

	    if (databaseTypeName!=null) {
		jdbcCertReqDb.setPubKeyTypeName(databaseTypeName);
	    }
	    if (longVarBinName!=null) {
		jdbcCertReqDb.setDEREncodingTypeName (longVarBinName);
	    }
	    
	    certDB = jdbcCertDb;
	    certReqDB = jdbcCertReqDb;
	}
	catch (Exception ex) {
	    // Every failure, including I/O, driver and SQL errors, is reported as a DatabaseException
	    // built from the original's message, without the cause attached.
	    throw new DatabaseException(ex.toString());
	}
    }
    
    /** Changes the status of a certificate request with the given ID.
	@param id The ID of the certificate request to be modified.
	@param newStatus The new status.
	@throws DatabaseException
     */
    public void setStatusCode (String id, int newStatus)
    throws DatabaseException {
	certReqDB.setStatusCode(id, newStatus);
    }
    
    /** Retrieves a certificate in the database with a given distinguished name.
	@param subject The certficate's distinguished name.
	@return The certificate entry in the database with the distinguished name.
	@throws DatabaseException
    */
    public CertificateDatabaseEntry getCertEntry (X500Name subject)
    throws DatabaseException {
	return certDB.getEntry(subject);
    }
    
    /**
     * Leaves every field null except the flag, so the setters must be called before use.
     */
    public CertificateServer () {
	
    }
    
    /** Gets the database entry for a given certificate.
	@param cert The certificate.
	@return A certificate entry.
	@throws DatabaseException
    */
    public CertificateDatabaseEntry getCertEntry (X509 cert) throws DatabaseException {
	return certDB.getEntry(cert);
    }

    /** Retrieves all the certificate database entries with a distinguished name that contains
	the given string.
	@param searchName A search string to be matched.
	@param caseSensitive Set this to true if the search should be
	case sensitive.
	@return An Enumeration of CertificateDatabaseEntry items.
	@throws DatabaseException
     */
    public Enumeration getCertEntriesContaining (String searchName,
						 boolean caseSensitive)
    throws DatabaseException {
	return certDB.getEntriesContaining(searchName, !caseSensitive);
    }
    
    /** Changes the status of a certificate request to approved, signifying
	approval for certification.
	@param id The id of the request being approved.
	@throws DatabaseException
     */
    public void approveRequest (String id) throws DatabaseException {
	// status 3: approved
	setStatusCode (id, 3);
    }
    
    /** Retrieves all request database entries whose distinguished name is the same as
	the subject's.
	@param subject The subject's distinguished name.
	@return An Enumeration of CertReqDBEntry items whose distinguished name is the same as the given one.
	@throws DatabaseException
     */
    public Enumeration getSubjectRequests (X500Name subject)
    throws DatabaseException {
	return certReqDB.getSubjectEntries(subject);
    }
    
    /** Revokes a certificate at a specific date.
	@param cert The certificate to be revoked.
	@param revokeDate The certificate revocation date.
	@throws DatabaseException
     */
    public void revokeCert (X509 cert, Date revokeDate)
    throws DatabaseException {
	revokeCert (cert, revokeDate, null);
    }
    
    /** Removes a certificate from the database.
	@param cert The certificate to be removed from the database.
	@throws DatabaseException
     */
    public void removeCert (X509 cert) throws DatabaseException {
	certDB.removeEntry (cert);
    }
    
    /** Returns a certificate request with an id value equal to the supplied string.
	@param id The id to be used for searching the request database.
	@return A certificate request whose id matches the supplied value,
		or null, if no entries match.
	@throws DatabaseException
     */
    public CertReqDBEntry getRequest (String id) throws DatabaseException {
	return certReqDB.getEntry(id);
    }

    /** Returns the certificate request for a given subject.
	@param subject The subject's distinguished name.
	@return The certificate request entry for the subject.
	@throws DatabaseException
     */
    public CertReqDBEntry getRequest (X500Name subject) throws DatabaseException {
	return certReqDB.getEntry(subject);
    }

    /** This method sets the CA's private key.
	@param pkdb  The private key database where the private key can
	be found. The CA certificate returned with 
	{@link #getCACert() CertificateServer.getCACert()}
	is used to retrieve the corresponding private key instance.
	@throws DatabaseException
    */
    public void setPrivateKey (PrivateKeyDatabase pkdb) throws DatabaseException {
	// The key is looked up using the current caCert, so setCACert must be called first. The null
	// check then rejects a key that is missing.
	setPrivateKey(pkdb.getKey(caCert));
	if (privateKey==null) {
	    throw new DatabaseException("Key not found in the database");
	}
    }
    
    /** Retrieves all the pending requests.
	@return An Enumeration of CertReqDBEntry items.
	@throws DatabaseException
     */
    public Enumeration getPendingRequests () throws DatabaseException {
	// status 1: pending
	return getRequestsWithStatus(1);
    }
    
    /** Issues certificates for all certificate requests that have
	been approved. Upon return from this method, all matching 
	certificate requests will have been marked as certified.

	@param requiredAttributes  The set of X509Attributes to be added to
	the new certificates. This value may be null.
	@param validity  The intended validity period
	of the new certificates.
	@throws SignatureException
	@throws DatabaseException
    */
    public void issueCertificates (int validity, 
				   X509Attributes requiredAttributes) 
    throws SignatureException, DatabaseException {
	// A null attribute set means no extensions on any of the certificates.
	issueCertificates((requiredAttributes!=null) ?
			  X509Attributes.toExtensionSet(requiredAttributes) : null,
			  validity);
    }
    
    /** Sets the certificate request database of the certificate server.
	@param certReqDB  The certificate request database that
	needs to be set to the certificate server.
    */
    public void setCertReqDB (CertReqDatabase certReqDB) {
	this.certReqDB = certReqDB;
    }
    
    /** Retrieves all request database entries whose distinguished name contains the given text
	@param searchName The search text.
	@param caseSensitive If this is true, the search is case sensitive.
	@return An Enumeration of CertReqDBEntry items.
	@throws DatabaseException
    */
    public Enumeration getRequestsContaining (String searchName,
					      boolean caseSensitive)
    throws DatabaseException {
	return certReqDB.getEntriesContaining(searchName, !caseSensitive);
    }
    
    /** Creates a new self-signed CA certificate, signs it and stores it
	in the certificate database.
	@param subject The subject's distinguished name.
	@param keyPair The CA's key pair.
	@param requiredExtensions An optional set of X509Extensions to be added
	to the certificate.
	@param validity A validity period for the certificate.
	@return A self-signed certificate.
	@throws SignatureException
	@throws DatabaseException
     */
    public X509 createCACert (X500Name subject, KeyPair keyPair, 
			      X509ExtensionSet requiredExtensions,
			      int validity)
    throws SignatureException, DatabaseException {
	//add considerations about extensions
	if (requiredExtensions!=null) {
	    // Only missing extensions are added; basic constraints or key usage supplied by the caller
	    // are kept as given.
	    if (!requiredExtensions.hasExtension(PKIX.id_ce_basicConstraints)) {
		//set CA flag to true
		requiredExtensions.addExtension(new BasicConstraintsExtension
						(true,//isCA
						 true)); //isCritical
	    }
	    if (!requiredExtensions.hasExtension(PKIX.id_ce_keyUsage)) {
		//set intended usage of the cert to sign certs and CRLs (bits 5 and 6)
		requiredExtensions.addExtension(new KeyUsageExtension
						(new int[]{5,
							   6},
						 true)); //isCritical
	    }
	}
	// caCert is replaced before signing or storing succeeds. If a later step throws, this server
	// keeps the new, unsigned or unstored certificate.
	caCert = new X509();
	caCert.setHolder (subject);
	caCert.setPublicKey (keyPair.getPublic());
	// Issuer and holder are the same subject, and the certificate is signed with the pair's own
	// private key, which makes it self-signed.
	caCert.setIssuer (subject);
	caCert.setIssuerPrivateKey (keyPair.getPrivate());
	if (timestampSerialNo) {
	    // Unlike createDatabases, this does not advance the counter for the subject past the CA's
	    // serial; that is left to the database.
	    caCert.setSerialNo(appendTimestamp(certDB.getNextSerialNo(subject)));
	}
	else {
	    caCert.setSerialNo (certDB.getNextSerialNo(subject));
	}
	
	//set validity
	caCert.setValidity(validity);
	
	//add extensions, if any
	if (requiredExtensions!=null && requiredExtensions.size() > 0) {
	    caCert.setExtensions(requiredExtensions);
	}
	
	//sign and store
	caCert.sign();
	certDB.addEntry(caCert);
	
	return caCert;
    }
    
    
    /** Changes the status of a certificate.
	@param cert The certificate whose status is to be modified.
	@param status The new status for the certificate.
	@throws DatabaseException
    */
    public void setStatus (X509 cert, CertificateStatus status)
    throws DatabaseException {
	certDB.setStatus (cert, status);
    }
}
