package com.ixvetro.cert.database;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.X500Name;
import com.ixvetro.utils.Utils;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
^ The class HashtableCertificateDatabase is a proof of concept class
^ implementing CertificateDatabase.
 */
public class HashtableCertificateDatabase
	extends com.ixvetro.cert.database.CertificateDatabase
	implements Serializable
{
	/**
	 ^ The hash table containing the certificate database entries.
	 */
	protected Hashtable table;
	
	/**
	 ^ Next certificate serial numbers go here (indexed by CA Name)
	 */
	protected Hashtable snTable;
	
	/**
	 ^ CRL serial numbers go here (indexed by CA Name)
	 */
	protected Hashtable cnTable;

	/**
	 ^ The database name.
	 */
	protected String name;

	private static final long serialVersionUID = 4254239325318041024L;

	/**
		Set the certificate status in the certificate database.
		@param keyBytes the key.
		@param status the certificate status.
		@exception DatabaseException if the entry is not found.
	 */
	public void setStatus(byte [] keyBytes, CertificateStatus status) 
		throws DatabaseException
	{
		// Byte keys are turned into strings because arrays compare by identity in a Hashtable;
		// equal key bytes give the same string.
		String s = Utils.bytesToUnicode(keyBytes);
		
		CertificateDatabaseEntry cde =
			(CertificateDatabaseEntry)table.get(s);
		if (cde == null) throw new DatabaseException("Entry not found");
		cde.setStatus(status);
		// Re-stores the entry that was just changed in place.
		table.put(s,cde);
	}
	
	public void setCRLReason(byte [] keyBytes, CRLReason r)
		throws DatabaseException
	{
		String s = Utils.bytesToUnicode(keyBytes);
		
		CertificateDatabaseEntry cde =
			(CertificateDatabaseEntry)table.get(s);
		if (cde == null) throw new DatabaseException("Entry not found");
		// A null reason leaves the stored reason unchanged, as in
		// CertificateDatabaseEntry.setCRLReason.
		cde.setCRLReason(r);
		table.put(s,cde);
	}
	
	/**
		HashtableCertificateDatabase constructor.
	 */
	public HashtableCertificateDatabase() { createDatabase(); }
	
	/** 
		Set the name of the database.
		@param n the new name to be associated with this CertificateDatabase.
	 */
	public void setName(String n) { name = n; }
	
	/**
		Get the certificate database entry associated to the key.
		@param keyBytes the keyBytes to look for in the database.
		@return the CertificateDatabaseEntry that is associated with keyBytes argument.
			If the entry does not exist, null is returned.
	 */
	public CertificateDatabaseEntry getEntry(byte [] keyBytes)
	{
		String s = Utils.bytesToUnicode(keyBytes);
		return (CertificateDatabaseEntry)table.get(s);
	}

	/**
		Create the certificate database.  The hashtable is constructed and
		initialized to be used.
	 */
	public void createDatabase()
	{
		// All three tables are replaced, so entries and per-issuer counters are all reset.
		table = new Hashtable();
		snTable = new Hashtable();
		cnTable = new Hashtable();
	}

	/**
	 ^ CRL numbers are kept per issuer name.  Each call to getNextCRLNo
	 ^ returns the stored number (starting at 1) and stores the next one.
	 */
	public void setNextCRLNo(X500Name issuer, java.math.BigInteger no)
	{
		// Overwrites the counter, so setting a lower value lets CRL numbers repeat.
		cnTable.put(issuer, no);
	}

	public java.math.BigInteger getNextCRLNo(X500Name issuer)
	{
		// An issuer with no stored number starts at 1; for example, the first call returns 1 and
		// stores 2, the second returns 2 and stores 3.
		java.math.BigInteger no = (java.math.BigInteger)cnTable.get(issuer); 
		if (no == null) no = java.math.BigInteger.valueOf(1);
		// The next value is stored before the current one is returned; the read and the update are
		// two separate calls with no lock between them.
		setNextCRLNo(issuer, no.add(java.math.BigInteger.valueOf(1)));
		return no;
	}
	
	/**
		Return the next serial number for a certificate issued by the given
		issuer.  Serial numbers are sequential per issuer, starting at 1.
		
		@param issuer the issuer distinguished name.
		@return a java.math.BigInteger containing the next serial number in
			sequence.
	 */
	public java.math.BigInteger getNextSerialNo(X500Name issuer)
	{
		// Counts separately from CRL numbers; the first call for an issuer returns 1 and stores 2.
		java.math.BigInteger no = (java.math.BigInteger)snTable.get(issuer); 
		if (no == null) no = java.math.BigInteger.valueOf(1);
		setNextSerialNo(issuer, no.add(java.math.BigInteger.valueOf(1)));
		return no;
	}
	/**
	 * Overwrites the counter for the issuer, so a lower value lets serial numbers repeat.
	 */
	public void setNextSerialNo(X500Name issuer, java.math.BigInteger no)
	{
		snTable.put(issuer, no);
	}

	/**
		Remove an entry from the certificate database.
		@param keyBytes the key that identifies the entry
		@exception DatabaseException any problems with removing the entry from
		the database.
	 */
	public void removeEntry(byte [] keyBytes) throws DatabaseException
	{
		// table.remove returns null if the key is not there.
		if (table.remove(Utils.bytesToUnicode(keyBytes)) == null) {
			throw new DatabaseException("Entry not found");
		}
	}

	/** 
		Add a CertificateDatabaseEntry into the certificate database.  If the entry
		already exists in the database, an exception is thrown.
		@param keyBytes the key.
		@param entry the entry to add into the database.
		@exception DatabaseException any problems with inserting the entry into
		the database.
	 */
	public void addEntry(byte [] keyBytes, CertificateDatabaseEntry entry)
		throws DatabaseException
	{
		String s = Utils.bytesToUnicode(keyBytes);
		if (table.containsKey(s))
			throw new DatabaseException("Duplicate ID");
		// The caller's key is used as given; it is not derived from the entry's certificate.
		table.put(s, entry);
	}

	/**
		Set the comment associated with this certificate in the certificate database.
		@param keyBytes the key.
		@param comment the comment.
		@exception DatabaseException if the entry is not found.
	 */
	public void setComment(byte [] keyBytes, String comment)
		throws DatabaseException
	{
		String s = Utils.bytesToUnicode(keyBytes);
		CertificateDatabaseEntry cde =
			(CertificateDatabaseEntry)table.get(s);
		if (cde == null)
			throw new DatabaseException("Entry not found");

		cde.setComment(comment);
		// Re-stores the entry that was just changed in place.
		table.put(s,cde);
	}

	/**
		Check if a key is found in the certificate database.
		@param keyBytes the key to look for the database.
		@return true if the entry exists.
	 */
	public boolean containsEntry(byte [] keyBytes)
	{
		return (table.containsKey(Utils.bytesToUnicode(keyBytes)));
	}

	/**
		Return the Enumeration of the certificate database entries.
		@return the Enumeration of the elements in the hash table.
	 */
	public Enumeration getEntries() { return table.elements(); }

	/** 
		Get the database name.
		@return the database name.
	 */
	public String getName() { return name; }
	
}
