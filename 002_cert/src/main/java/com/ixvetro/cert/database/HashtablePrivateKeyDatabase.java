package com.ixvetro.cert.database;

import com.ixvetro.utils.Utils;

import java.io.Serializable;
import java.util.Hashtable;

/**
^ The class HashtablePrivateKeyDatabase is a reference 
^ class implementing PrivateKeyDatabase.
 
^ This database can be serialized (implements java.io.Serializable).
 */
public class HashtablePrivateKeyDatabase
	extends com.ixvetro.cert.database.PrivateKeyDatabase
	implements Serializable
{
	/** Private Key Database table container */
	protected Hashtable table;
	
	/**
	 ^ The database name.
	 */
	protected String name;

	private static final long serialVersionUID = -3049008532835353400L;

	/* See PrivateKeyDatabase class for explanation on what this does */
	public boolean containsKey(byte [] keyBytes)
	{
		// Same byte-to-string key conversion as the certificate database, so equal key bytes find
		// the same key.
		String s = Utils.bytesToUnicode(keyBytes);
		return table.containsKey(s);
	}
	
	/* See PrivateKeyDatabase class for explanation on what this does */
	public void removeKey(byte [] keyBytes) throws DatabaseException
	{
		// table.remove returns null if the key is not there.
		if (table.remove(Utils.bytesToUnicode(keyBytes)) == null) {
			// A missing key is reported as an error instead of being ignored.
			throw new DatabaseException("Entry not found");
		}
	}

	/** 
		Get the database name
		@return the database name.
	 */
	public String getName() { return name; }
	
	/**
		Create the private key database.  The hashtable is constructed and
		initialized to be used.
	 */
	public void createDatabase()
	{
		// Replaces any existing table, discarding all stored keys.
		table = new Hashtable();
	}

	/* See PrivateKeyDatabase class for explanation on what this does */
	public void addKey(byte [] keyBytes, com.ixvetro.crypto.PrivateKey key)
		throws DatabaseException
	{
		String s = Utils.bytesToUnicode(keyBytes);
		// An existing key is never overwritten; it must be removed before a new key can be added
		// under the same bytes.
		if (table.containsKey(s)) throw new DatabaseException("Duplicate ID");
		table.put(s, key);
	}

	/** 
		Set the name of the database.
		@param n the new name to be associated with this PrivateKeyDatabase.
	 */
	public void setName(String n) { name = n; }
	
	/**
		HashtablePrivateKeyDatabase constructor
	 */
	public HashtablePrivateKeyDatabase () { createDatabase(); }
	
	/* See PrivateKeyDatabase class for explanation on what this does */
	public com.ixvetro.crypto.PrivateKey getKey(byte [] key)
	{
		String s = Utils.bytesToUnicode(key);
		// Returns null when no key is stored under these bytes.
		return (com.ixvetro.crypto.PrivateKey)table.get(s);
	}
}
