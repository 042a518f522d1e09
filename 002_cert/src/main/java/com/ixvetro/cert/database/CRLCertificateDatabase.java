/*
 * Presents a single CRL as a read-only certificate database. setCRL copies each revoked entry into
 * a HashtableCertificateDatabase, and the lookup methods containsEntry, getEntry and getEntries
 * delegate to that copy. Every method that would change entries, names aside, or hand out serial
 * or CRL numbers throws DatabaseException. The no-argument constructor leaves the CRL and the copy
 * null, so setCRL must run before any lookup or getCRL(issuer).
 */
package com.ixvetro.cert.database;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.RevokedCertificate;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.extension.CRLReasonExtension;

import java.math.BigInteger;
import java.util.Enumeration;

/**
	A read-only, in-memory CertificateDatabase built from the
	revoked certificates of a CRL.  Modifying operations are
	not supported.
*/
public class CRLCertificateDatabase extends CertificateDatabase {
/**
	@exclude
*/
	protected CRL crl;

	/**
	 * Set only through setName and null until then; it is not taken from the CRL.
	 */
	protected String name;

/**
	@exclude
*/
	protected HashtableCertificateDatabase cd;

/**
	@exclude
*/
	public BigInteger getNextSerialNo (X500Name caIssuer)
	throws DatabaseException{
		throw new DatabaseException ("Not supported");
	}
/**
	@exclude
*/
	public void setStatus(byte[] certID, CertificateStatus cs)
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public void setComment(byte[] certID, String comment) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

	/**
		@exclude
	*/
		public String getName() { return name; }

/**
	@exclude
*/
	public void createDatabase() {
	}
/**
	@exclude
  */
	public void addEntry (byte[] id, CertificateDatabaseEntry entry)
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}
/**
	@exclude
*/
	public boolean containsEntry (byte[] id)
	{
		// The key is the one the copy's addEntry computes in setCRL, X509.getCertID of issuer and
		// serial with MD5, so callers must derive ids the same way.
		return cd.containsEntry (id);
	}
/**
	@exclude
*/
	public CertificateDatabaseEntry getEntry (byte[] id) {
		return cd.getEntry(id);
	}


/**
	@exclude
*/
	public void removeEntry (byte[] id) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public BigInteger getNextCRLNo(X500Name caIssuer) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public void setNextSerialNo(X500Name issuer, BigInteger next) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public void setNextCRLNo(X500Name issuer, BigInteger next) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public void setCRLReason(byte[] id, CRLReason reason) 
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public void setName(String name) {
		this.name = name;
	}

/**
	@exclude
*/
	public Enumeration getEntries() {
		return cd.getEntries();
	}

/**
	@exclude
*/
	public Enumeration getSubjectEntries(X500Name name)
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public Enumeration getEntriesContaining(String name, boolean ignoreCase)
	throws DatabaseException {
		throw new DatabaseException ("Not supported");
	}

/**
	@exclude
*/
	public CRLCertificateDatabase (CRL crls)
	throws DatabaseException {
		this();
		// Any DatabaseException raised while copying the entries propagates out of the
		// constructor.
		setCRL (crls);
	}
	public CRLCertificateDatabase () {
	}

	public CRL getCRL (X500Name issuer)
	throws DatabaseException {
		// On a match the stored CRL object itself is returned; otherwise the caller gets a new CRL
		// with no revoked entries and no CRL number extension.
		if (crl.getIssuer().equals(issuer)) return crl;

		// otherwise an empty CRL for the requested issuer
		CRL ncrl = new CRL();
		ncrl.setIssuer(issuer);
		return ncrl;
	}

	public CRL getCRL () {
		return crl;
	}

/**
  	@exclude
*/
	public void setCRL (CRL _crl)
	throws DatabaseException{
		crl = _crl;

		// copy from the CRL
		cd = new HashtableCertificateDatabase ();
		cd.createDatabase();

		// Revoked entries carry only a serial and a date, so every copied entry takes the CRL's
		// own issuer.
		X500Name issuer = crl.getIssuer();

		for (Enumeration revCerts = crl.getRevokedCertificates().elements();
			revCerts.hasMoreElements();) {
				RevokedCertificate revCert = (RevokedCertificate)
					revCerts.nextElement();
				CertificateDatabaseEntry e = new CertificateDatabaseEntry();
				e.setIssuer(issuer);
				e.setSerialNo(revCert.getSerialNo());
				// status code 3: revoked
				CertificateStatus cs = new CertificateStatus (3);
				cs.setRevocationDate(revCert.getRevocationDate());
				e.setStatus(cs);
				CRLReasonExtension cre = (CRLReasonExtension)
					revCert.getExtension (PKIX.id_ce_cRLReason);
				// Without a reason extension the entry's CRL reason stays unset.
				if (cre != null)
					e.setCRLReason(cre.getReason());
				// Two revoked entries with the same serial yield the same key under this one
				// issuer.
				cd.addEntry (e);
		}
	}
}
