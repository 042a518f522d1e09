package com.ixvetro.cert.database;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class HashtableCertReqDatabase 
	extends com.ixvetro.cert.database.CertReqDatabase
	implements Serializable
{
	/**
	 ^ The hash table containing the cert req db entries.
	 */
	protected Hashtable table;
	
	/**
	^ The database name.
	 */
	protected String name;

	/**
	^ Counter used to assign IDs to requests without one
	 */
	protected long count;

	private static final long serialVersionUID = 7935674488374375490L;

	/**
		Return the table's entries.
		@return the Enumeration of the elements in the table.
	 */
	public Enumeration getEntries() { return table.elements(); }
	
	/**
		Check if an ID is found in the database.
		@param ID the ID to look for.
		@return true if the entry exists.
	 */
	public boolean containsEntry(String ID)
	{
		return (table.containsKey(ID));
	}

	/**
		Get the certificate request entry with the given ID.
		@param ID the request id.
		@return the entry, or null if it does not exist.
	 */
	public CertReqDBEntry getEntry(String ID)
	{
		return (CertReqDBEntry)table.get(ID);
	}
	
	/** 
		Get the database name.
		@return the database name.
	 */
	public String getName() { return name; }
	
	/**
		Add a certificate request to the certificate request database.
		@param entry the entry to add into the database.
		@exception DatabaseException any problems with inserting the entry into
		the database.
		@return string The request id
	 */
	public String addEntry(CertReqDBEntry entry) throws DatabaseException
	{
		// An ID the caller supplied is kept; only a null ID is replaced with a generated one.
		String ID = entry.getID();
		if (ID == null) {
			// Generated IDs run 0, 1, 2, ... per database; a caller-chosen ID such as "1" can
			// collide with a later generated one and cause a duplicate error.
			ID = Long.toString(count++); 
			// The entry is given its ID before the duplicate check, so it keeps that ID even when
			// the insert fails.
			entry.setID(ID);
		}
		if (table.containsKey(ID))
			throw new DatabaseException("Duplicate ID");

		table.put(ID, entry);
		
		return ID;
	}

	/**
		Remove a certificate request from the certificate request database.
		@param ID the request id.
		@exception DatabaseException any problems with removing the entry from
		the database.
	 */
	public void removeEntry(String ID) throws DatabaseException
	{
		// Hashtable.remove returns null for an absent key, which is reported as an error.
		if (table.remove(ID) == null) {
			throw new DatabaseException("Entry not found");
		}
	}

	/**
		Set the comment associated with this certificate request.
		@param ID the request id.
		@param comment the comment.
		@exception DatabaseException if the entry is not found.
	 */
	public void setComment(String ID, String comment) throws DatabaseException
	{
		CertReqDBEntry entry = getEntry(ID);
		if (entry == null) throw new DatabaseException("Entry not found");
		entry.setComment(comment);
		// Puts the same entry object back under its key; the table already holds it.
		table.put(ID,entry);
	}
	
	/** 
		Set the name of the database.
		@param n the new name to be associated with this CertReqDatabase.
	 */
	public void setName(String n) { name = n; }
	
	/**
		Create the CertReqDatabase.  The hashtable is constructed and
		initialized to be used.
	 */
	public void createDatabase()
	{
		// Replaces any existing table, discarding all entries, and restarts generated IDs at 0.
		table = new Hashtable();
    	count = 0;
	}

	/** Set the status code of a certificate request. */
	public void setStatusCode(String ID, int statusCode)
		throws DatabaseException
	{
		CertReqDBEntry entry = getEntry(ID);
		if (entry == null) throw new DatabaseException("Entry not found");
		entry.setStatusCode(statusCode);
		table.put(ID, entry);
	}
	/**
		HashtableCertReqDatabase constructor.
	 */
	public HashtableCertReqDatabase() { createDatabase(); }
}
