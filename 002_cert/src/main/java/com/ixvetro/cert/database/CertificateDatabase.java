package com.ixvetro.cert.database;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.RevokedCertificate;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.extension.CRLNumberExtension;
import com.ixvetro.cert.extension.CRLReasonExtension;
import com.ixvetro.crypto.MD5;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
	Abstract class for the certificate database.
	A certificate database stores previously
	issued certificates, the revocation status
	of these certificates.

	Implementations in the package include:
	<UL>
	<LI> CRLCertificateDatabase: in-memory certificate database built from CRL
	<LI> HashtableCertificateDatabase: in-memory certificate database
	</UL>
*/
public abstract class CertificateDatabase {
/**
	May not be supported by your database.  
	Create a certificate database.  Return normally if successful.

	@exception	DatabaseException if creating database failed
*/
	public abstract void createDatabase() throws DatabaseException;

/**
	Get the certificate entry from the database that
	matches the given subject name and serial number.  
	If none is found, return null.

	@param caSubject	the issuer name of the certificate
	@param serialNo		the serial number of the certificate
	@return 		null or the certificate entry
*/

	public CertificateDatabaseEntry getEntry(X500Name caSubject, 
		BigInteger serialNo) throws DatabaseException{
		// Every lookup by issuer and serial hashes the pair with MD5 into the byte id, so
		// subclasses must store entries under the same X509.getCertID value or these lookups miss.
		return getEntry (X509.getCertID (caSubject, serialNo, new MD5()));
	}

/**
	Get the certificate entry from the database that
	matches the given certificate's subject name and serial number.
	If none is found, return null.  Equivalent to
	<code>getEntry (cert.getIssuer(), cert.getSerialNo())</code>.

	@param cert	the certificate
	@return 		the matching certificate entry
	@exception	DatabaseException in the event of a database error
*/
	public CertificateDatabaseEntry getEntry(X509 cert)
		throws DatabaseException {
		return getEntry (cert.getIssuer(), cert.getSerialNo());
	}


/**
	Test whether the database contains a certificate entry with
	the given subject name and serial number.

	@param caSubject	issuer name
	@param serialNo		certificate serial number
	@return			whether the database contains a certificate entry
	@exception	DatabaseException in the event of a database error
*/
	public boolean containsEntry(X500Name caSubject, BigInteger serialNo) 
		throws DatabaseException{
		return containsEntry (X509.getCertID (caSubject, serialNo, new MD5()));
	}

/**
	Get the next serial number for the given CA.
	@param caSubject	subject name of a CA
	@return			next serial number
  	@exception	DatabaseException in the event of a database error
*/
	public abstract BigInteger getNextSerialNo (X500Name caSubject)
		throws DatabaseException;

/**
	Get a CRL object that lists all the revoked certificates
	issued by caSubject.  The next CRL number is added as an
	extension if the database supports it.

	@param caSubject	subject name of a CA
	@return			a CRL object that represents the
				revoked certificates
  	@exception	DatabaseException in the event of a database error
*/
	public CRL getCRL (X500Name caSubject) throws DatabaseException {
		// default implementation uses iterators
		CRL crl = new CRL();
		crl.setIssuer(caSubject);
		try {
			// A database that cannot supply CRL numbers throws DatabaseException, and the CRL is
			// then built without a CRL number extension instead of failing.
			crl.addExtension (new CRLNumberExtension (getNextCRLNo(caSubject)));
		} catch (DatabaseException e) {
		}

		for (Enumeration certEntries = getEntries();
			certEntries.hasMoreElements();) {
			CertificateDatabaseEntry cde = (CertificateDatabaseEntry)
				certEntries.nextElement();
			// Entries from other issuers are skipped, so one database can hold several CAs and
			// produce a separate CRL for each.
			if (!cde.getIssuer().equals (caSubject)) continue;
			// status code 3: revoked
			if (cde.getStatus().getStatusCode() == 3) {
				// Only status 3 entries are listed; entries with any other status never appear on
				// the CRL.
				RevokedCertificate rc = new RevokedCertificate (cde.getSerialNo(), 
					cde.getStatus().getRevocationDate());
				if (cde.getCRLReason() != null) {
					// The reason is an extension of the revoked entry it belongs to.
					rc.addExtension (new CRLReasonExtension (
						cde.getCRLReason(), false));
				}
				crl.addCertificate (rc);
			}
		}

		return crl;
	}

/**
	Mark the certificate as revoked at the given date,
	without a CRL reason.

	@param caSubject	subjec of the CA that issued the certificate
	@param serialNo		certificate's serial number
	@param rfc3280RevocationDate		revocation date (time)
  	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X500Name caSubject, BigInteger serialNo, 
		Date rfc3280RevocationDate) throws DatabaseException {
		revokeCert (caSubject, serialNo, rfc3280RevocationDate, null);
	}

/**
	Store the CRLReason in the certificate entry.  If there is already
	one for the certificate, overwrite it.

	@param caSubject	subjec of the CA that issued the certificate
	@param serialNo		certificate's serial number
	@param reason	CRLReason
  	@exception	DatabaseException in the event of a database error
*/
	public void setCRLReason(X500Name caSubject, BigInteger serialNo, 
		CRLReason reason) throws DatabaseException {
		setCRLReason (X509.getCertID (caSubject, serialNo, new MD5()), 
			reason);
	}
/**
	Remove all information about the given certificate from the database.
	This is the equivalent of 
	removeEntry(X509.getCertID(caSubject, serialNo, new MD5));
	
	@param caSubject	subjec of the CA that issued the certificate
	@param serialNo		certificate's serial number
  	@exception	DatabaseException in the event of a database error
*/
	public void removeEntry(X500Name caSubject, 
		BigInteger serialNo) throws DatabaseException {
		removeEntry (X509.getCertID 
			(caSubject, serialNo, new MD5()));
	}

/**
	Set the name of the database.  This may not be supported
	depending on the implementation of the database.

	@param name	name for the database.
  	@exception	DatabaseException in the event of a database error
*/
	public abstract void setName (String name) throws DatabaseException;
/**
	Get a string that identifies this database, if such a string
	is supported.

  	@exception	DatabaseException in the event of a database error
*/
		public abstract String getName() throws DatabaseException;

/**
	Set the next CRL number for the given CRL issuer.

	@param crlIssuer	the CRL issuer
	@param crlNumber	the next CRL number
	@exception	DatabaseException in the event of a database error
*/
	public abstract void setNextCRLNo (X500Name crlIssuer, BigInteger crlNumber) throws DatabaseException;
/**
	Get the next CRL number for the given CRL issuer.

	@param crlIssuer	the CRL issuer
	@return			return the next serial number for the CRL, i.e., for the given CA
	@exception	DatabaseException in the event of a database error
*/
	public abstract BigInteger getNextCRLNo (X500Name crlIssuer) 
		throws DatabaseException;
/**
	Set the next serial number for the certificate for the given CA.

	@param caSubject	the subject name of the CA that will be used to
				issue the certificate
	@param serialNo		the next serial number
  	@exception	DatabaseException in the event of a database error
*/
	public abstract void setNextSerialNo (X500Name caSubject, 
		BigInteger serialNo) throws DatabaseException ;	

/**
	Add a certificate represented by a CertificateDatabaseEntry to the
	database.  The identifier of the entry is used as the key
	in the database.  It must be unique to the entry.

	@param id	the unique identifier of the entry
	@param cd	the CertificateDatabaseEntry entry representing 
			the certificate and its status
  	@exception	DatabaseException in the event of a database error
*/
	public abstract void addEntry (byte[] id, 
		CertificateDatabaseEntry cd) throws DatabaseException ;

/**
	Test whether the entry with the given ID (identifier) exists.

	@param id	certificate's ID (i.e., identifier)
	@return		whether the entry with the given ID (identifier) exists
	@exception	DatabaseException in the event of a database error
*/
	public abstract boolean containsEntry (byte[] id) throws DatabaseException;

/**
	Get a certificate entry with ID id.

	@param id	certificate entry's ID
	@return		certificate entry
	@exception	DatabaseException in the event of a database error
*/
	public abstract CertificateDatabaseEntry getEntry (byte[] id) 
    	throws DatabaseException ;

/**
	Remove an entry from the database based on the entry's ID.

	@param id	certificate entry's ID
	@exception	DatabaseException in the event of a database error
*/
	public abstract void removeEntry (byte[] id)
    	throws DatabaseException ;

/**
	Set the revocation status state for a certificate based on
	the certificate's ID.
	@param id	certificate's ID (identifier)
	@param cs	certificate's status
	@exception	DatabaseException in the event of a database error
*/
	public abstract void setStatus (byte[] id,
		CertificateStatus cs) throws DatabaseException ;

/**
	Set the CRL reason for the certificate whose identifer is id.

	@param id	id of the certificate
	@param reason	CRL reason
	@exception	DatabaseException in the event of a database error
*/
	public abstract void setCRLReason(byte[] id, CRLReason reason) 
		throws DatabaseException ;

/**
	Set the comment string for the certificate whose identifier is
	id.

	@param id	ID (identifier) of the certificate
	@param comment	comment string
	@exception	DatabaseException in the event of a database error
*/
	public abstract void setComment(byte[] id, String comment) 
		throws DatabaseException ;

/**
	Mark the certificate as revoked and set its CRL reason.

	@param cert	the certificate to be revoked
	@param rfc3280RevocationDate	time of revocation
	@param reason	CRLReason
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X509 cert, 
		Date rfc3280RevocationDate, CRLReason reason)
		throws DatabaseException {
		CertificateStatus cs = new CertificateStatus();
		// status code 3: revoked
		cs.setStatusCode (3);
		cs.setRevocationDate (rfc3280RevocationDate);
		// The status is written before the reason; if setStatus throws, the reason is never set. A
		// null reason is still passed on, as it is from the overloads without a reason.
		setStatus(cert, cs);
		setCRLReason (cert, reason);
	}

/**
	Mark a certificate, given by its issuer's name and
	serial number, as revoked and set its CRL reason.

	@param caSubject	certificate's issuing CA's subject name
	@param serialNo		the serial number of the certificate
	@param rfc3280RevocationDate	time of revocation
	@param reason	CRLReason
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X500Name caSubject, 
		BigInteger serialNo, Date rfc3280RevocationDate, CRLReason reason)
		throws DatabaseException {
		CertificateStatus cs = new CertificateStatus();
		// status code 3: revoked
		cs.setStatusCode (3);
		cs.setRevocationDate (rfc3280RevocationDate);
		// This goes through the issuer/serial overloads, which compute the same MD5 id as
		// revokeCert(byte[], ...).
		setStatus(caSubject, serialNo, cs);
		setCRLReason (caSubject, serialNo, reason);
	}

/**
	Mark the certificate whose identifer is id as revoked
	and set its CRL reason.

	@param id	certificate's ID (i.e., identifier)
	@param rfc3280RevocationDate	time of revocation
	@param reason	CRLReason
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (byte[] id, 
		Date rfc3280RevocationDate, CRLReason reason)
		throws DatabaseException {

		CertificateStatus cs = new CertificateStatus();
		// status code 3: revoked
		cs.setStatusCode (3);
		cs.setRevocationDate (rfc3280RevocationDate);
		setStatus(id, cs);
		setCRLReason (id, reason);
	}


/**
	Mark the certificate as revoked now, without a CRL reason.

	@param cert	the certificate to be revoked
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X509 cert)
		throws DatabaseException {
		// Revocation time is when this call runs.
		revokeCert (cert, new Date());
	}

/**
	Mark the certificate as revoked now, without a CRL reason.

	@param caSubject	certificate's issuing CA's subject name
	@param serialNo		the serial number of the certificate
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X500Name caSubject, 
		BigInteger serialNo) throws DatabaseException {
		revokeCert (caSubject, serialNo, new Date());
	}

/**
	Mark the certificate whose identifer is id as revoked now,
	without a CRL reason.

	@param id	certificate's ID (i.e., identifier)
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (byte[] id)
		throws DatabaseException {
		revokeCert (id, new Date());
	}

/**
	Mark the certificate as revoked at the given date,
	without a CRL reason.

	@param cert	the certificate to be revoked
	@param rfc3280RevocationDate	time of revocation
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (X509 cert, 
		Date rfc3280RevocationDate)
		throws DatabaseException {
		revokeCert (cert, rfc3280RevocationDate, null);
	}

/**
	Mark the certificate whose identifer is id as revoked at
	the given date, without a CRL reason.

	@param id	certificate's ID (i.e., identifier)
	@param rfc3280RevocationDate	time of revocation
	@exception	DatabaseException in the event of a database error
*/
	public void revokeCert (byte[] id, 
		Date rfc3280RevocationDate)
		throws DatabaseException {
		revokeCert (id, rfc3280RevocationDate, null);
	}

/**
	Set certificate's status to the new status.

	@param caSubject	subjec of the CA that issued the certificate
	@param serialNo		certificate's serial number
	@param cs		new status for cert
	@exception	DatabaseException in the event of a database error
*/
	public void setStatus (X500Name caSubject, 
		BigInteger serialNo, CertificateStatus cs)
		throws DatabaseException {
		setStatus (X509.getCertID (caSubject, serialNo, new MD5()), cs);
	}

/**
	Set certificate's status to the new status.

	@param cert		certificate
	@param cs	new status for cert
	@exception	DatabaseException in the event of a database error
*/
	public void setStatus (X509 cert, CertificateStatus cs)
		throws DatabaseException {
		setStatus (cert.getIssuer(), cert.getSerialNo(), cs);
	}

/**
	Set the CRL reason for the given certificate.

	@param cert	the certificate
	@param reason	CRLReason
	@exception	DatabaseException in the event of a database error
*/
	public void setCRLReason (X509 cert, CRLReason reason) 
		throws DatabaseException{
		setCRLReason (cert.getIssuer(), cert.getSerialNo(), reason);
	}

/**
	Add an entry to the database.  Equivalent to 
	addEntry (X509.getCertID (cd.getIssuer(), cd.getSerialNo(), new MD5()), cd);

	@param cd	CertificateDatabaseEntry to be added to the database.
	@exception	DatabaseException in the event of a database error
*/
	public void addEntry(CertificateDatabaseEntry cd) throws DatabaseException{
		// The key comes from the entry's issuer and serial, so adding the same pair again reuses
		// the same id, and the result depends on the subclass.
		addEntry (X509.getCertID (cd.getIssuer(), cd.getSerialNo(), new MD5()), cd);
	}

/**
	Remove the entry of the given certificate.

	@param cert		of which the entry needs to be removed
  	@exception	DatabaseException in the event of a database error
*/
	public void removeEntry (X509 cert)
		throws DatabaseException{
		removeEntry (cert.getIssuer(), cert.getSerialNo());
	}

/**
	Test whether the database contains an entry for the given certificate.

	@param cert		the certificate

*/
	public boolean containsEntry (X509 cert) throws DatabaseException{
		return containsEntry (cert.getIssuer(), cert.getSerialNo());
	}

/**
	Add the given certificate with a valid status.

	@param cert		of which the entry needs to be added 
  	@exception	DatabaseException in the event of a database error
*/
	public void addEntry (X509 cert) throws DatabaseException{
		// status code 1: valid
		addEntry (new CertificateDatabaseEntry (cert, 
			new CertificateStatus(1)));
	}

/**
	Set the comment string for the given certificate.

	@param cert		certificate to be commented on
	@exception	DatabaseException in the event of a database error
*/
	public void setComment (X509 cert, String comment)
		throws DatabaseException{
		setComment (cert.getIssuer(), cert.getSerialNo(), comment);
	}

/**
	Set the comment string for the certificate with the given
	issuer and serial number.

	@param caIssuer		certificate's issuer

*/
	public void setComment(X500Name caIssuer, BigInteger serialNo, String comment) 
		throws DatabaseException{
		setComment (X509.getCertID (caIssuer, serialNo, new MD5()), comment);
	}
	
/**
	Return an enumeration of entries whose names exactly
	matches name

	@param name	the subject name to look for
	@return		an enumeration of entries matching name
	@exception	DatabaseException thrown in case of error
*/
	public Enumeration getSubjectEntries(X500Name name) 
		throws DatabaseException {
		Vector v = new Vector ();
		for (Enumeration e = getEntries(); e.hasMoreElements();) {
			CertificateDatabaseEntry entry = 
				(CertificateDatabaseEntry) e.nextElement();
			// An entry with a null subject throws NullPointerException here.
			if (entry.getSubject().equals (name))
				v.addElement (entry);
		}
		return v.elements();
	}

/**
	Return the first entry whose subject name matches name.

	@param name	the subject name to look for
	@return		the first matching entry, or null if none exists
	@exception	DatabaseException thrown in case of error
*/
	public CertificateDatabaseEntry getEntry (X500Name name)
		throws DatabaseException {
		Enumeration e = getSubjectEntries(name);
		if (e != null && e.hasMoreElements()) {
			return (CertificateDatabaseEntry) e.nextElement();
		}
		return null;
	}

/**
	Return an enumeration of all entries in the database.

	@return		an enumeration of all entries in the database
	@exception	DatabaseException thrown in case of error
*/
	public abstract Enumeration getEntries() throws DatabaseException;

/**
	Return a vector containing CertificateDatabaseEntry objects.
	Only the entries that matches the given name by a simple matching
	(if <code>ignoreCase</code> is false)
	or a simple case-insentitive matching 
	(if <code>ignoreCase</code> is true).  Similar to JAVA's
	String.indexOf.

	@param name	name to search for.
	@param ignoreCase	take case into consideration or not.
	@return		vector containing all certificate database entries 
			containing the given subject name(s)
*/
	public Enumeration getEntriesContaining(String name, boolean ignoreCase) 
		throws DatabaseException {
		Vector v = new Vector ();
		// An empty name matches every entry, and a null name throws NullPointerException.
		if (ignoreCase) name=name.toLowerCase();
		for (Enumeration e = getEntries(); e.hasMoreElements();) {
			CertificateDatabaseEntry entry = 
				(CertificateDatabaseEntry) e.nextElement();
			String str = entry.getSubject().toString();
			if ((ignoreCase
				&& str.toLowerCase().indexOf (name) != -1)
				|| (!ignoreCase
				&& str.indexOf (name) != -1)) {
				v.addElement (entry);
			}
		}
		return v.elements();
	}
/**
	Return a vector containing CertificateDatabaseEntry objects.
	Only the entries that matches the given name by a
	case-sensitive matching.  Similar to JAVA's
	String.indexOf.

	@param name	name to search for.
	@return		vector containing all certificate database entries 
			containing the given subject name(s)
*/
	public Enumeration getEntriesContaining(String name) 
		throws DatabaseException {
		return getEntriesContaining (name, false);
	}
}
