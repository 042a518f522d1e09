package com.ixvetro.cert.database;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;

import java.util.Enumeration;
import java.util.Vector;

/**
	Abstract class for Certificate Signing Request database.
*/
public abstract class CertReqDatabase {
/**
	Overwrite the given entry.  It will create a new entry in the
	database if there is no already an entry with a matching
	request ID.

	@param entry 	the certificate request database entry to be stored.
			It must have a unique request ID.
	@return		request ID of the entry
*/
	public abstract String addEntry(CertReqDBEntry entry) 
		throws DatabaseException;

/**
  	Add a new CertificateRequest to the certificate request database.
	Implementation generates a request ID and returns it
	as a unique identified for this request in the database.

	@param certReq	the CertificateRequest to be added
	@return		generated request ID of the entry
*/
	public String addEntry(CertificateRequest certReq) 
		throws DatabaseException {
		return addEntry(new CertReqDBEntry(certReq));
	}

/**
  	Add a new X500Name, SPKAC pair into the database.  Request ID
	is generated and return so that this entry can be identified
	later in this database.

	@param subject 	subject name 
	@param pk	a public key and proof of possession as SPKAC
	@return		generated request ID of the entry
*/
	public String addEntry(X500Name subject, SPKAC pk) 
		throws DatabaseException {
		return addEntry(new CertReqDBEntry(subject, pk));
	}
/**
	Return a vector containing CertReqDBEntry objects.
	Only the entries that matches the given name by a simple matching
	(if <code>ignoreCase</code> is false)
	or a simple case-insentitive matching 
	(if <code>ignoreCase</code> is true).  Similar to JAVA's
	String.indexOf.

	@param status	request status that matches the entries
	@param name		name to search for.
	@param ignoreCase	ignore case or not
	@return		vector containing all certificate entries containing
			the given subject name(s)
*/
	public Enumeration getEntriesContaining(
		int status, String name, boolean ignoreCase) throws DatabaseException {
		Vector v = new Vector ();
		// Only the search term is lower-cased here; each subject is lower-cased inside the loop,
		// so both sides are compared in the same case.
		if (ignoreCase) name=name.toLowerCase();
		for (Enumeration e = getEntries(); e.hasMoreElements();) {
			CertReqDBEntry entry = (CertReqDBEntry) e.nextElement();
			// An entry with a null subject throws NullPointerException here; a null name throws at
			// indexOf, or earlier when ignoreCase is true.
			String str = entry.getSubject().toString();
			// Both the status and the substring must match. An empty name matches every entry that
			// has the status.
			if (entry.getStatusCode() == status
				&& ((ignoreCase
				&& str.toLowerCase().indexOf (name) != -1)
				|| (!ignoreCase
				&& str.indexOf (name) != -1))) {
				v.addElement (entry);
			}
		}
		return v.elements();
	}
/**
	Return a vector containing CertReqDBEntry objects.
	Only the entries that matches the given name by a case-sensitive
	matching.  Similar to JAVA's String.indexOf.

	@param status	request status that matches the entries
	@param name	name to search for.
	@return		vector containing all certificate entries containing
			the given subject name(s)
*/
	public Enumeration getEntriesContaining(
		int status, String name) throws DatabaseException
	{
		return getEntriesContaining (status, name, false);
	}
/**
	Return a vector containing CertReqDBEntry objects.
	Only the entries that matches the given name by a simple matching
	(if <code>ignoreCase</code> is false)
	or a simple case-insentitive matching 
	(if <code>ignoreCase</code> is true).  Similar to JAVA's
	String.indexOf.

	@param name	name to search for.
	@param ignoreCase	ignore case or not
	@return		vector containing all certificate entries containing
			the given subject name(s)
*/
	public Enumeration getEntriesContaining(String name, boolean ignoreCase) 
		throws DatabaseException {
		Vector v = new Vector ();
		if (ignoreCase) name=name.toLowerCase();
		for (Enumeration e = getEntries(); e.hasMoreElements();) {
			CertReqDBEntry entry = (CertReqDBEntry) e.nextElement();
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
	Return a vector of entries that matches with the given name.

	@param name	name to search for.
	@return		vector containing all certificate entries of the
			given subject name(s)
*/
	public Enumeration getEntriesContaining(String name) 
		throws DatabaseException {
		return getEntriesContaining (name, false);
	}

/**
	Return a vector of entries that matches with the given status.

	@param status	the status code used for searching
	@return		vector containing all certificate entries of the
			given status
*/
	public Enumeration getEntriesWithStatus(int status) 
		throws DatabaseException {
		Vector v = new Vector ();
		for (Enumeration e = getEntries(); e.hasMoreElements();) {
			CertReqDBEntry entry = (CertReqDBEntry) e.nextElement();
			if (entry.getStatusCode() == status)
				v.addElement (entry);
		}
		return v.elements();
	}

/**
  	Tells whether there exists a request ID <code>id</code> in
	the database.

	@param id	the request ID
	@return		tells whether there exists a request ID <code>id</code> in
			the database
*/
	public abstract boolean containsEntry(String id) throws DatabaseException;

/**
  	Create a new request database.

	@exception	DatabaseException thrown in case of error
*/
	public abstract void createDatabase() throws DatabaseException;

/**
	Remove the entry with the given request ID from the database.

	@param id	the request ID 
  	@exception	DatabaseException thrown in case of error
*/
	public abstract void removeEntry (String id) throws DatabaseException;

/**
	Remove all enties from the database that has status
	code <code>status</code>.

	@param status	the status code
  	@exception	DatabaseException thrown in case of error
*/
	public void removeEntriesWithStatus (int status) throws DatabaseException {
		// The matches are gathered into a Vector before anything is removed, so removeEntry never
		// changes the collection while it is being iterated.
		Enumeration entries = getEntriesWithStatus (status);
		while (entries.hasMoreElements()) {
			CertReqDBEntry entry = (CertReqDBEntry) entries.nextElement();
			removeEntry (entry.getID());
		}
	}

/**
	Return an enumeration of all entries in the database.

	@return		an enumeration of all entries in the database
	@exception	DatabaseException thrown in case of error
*/
	public abstract Enumeration getEntries() throws DatabaseException;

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
			CertReqDBEntry entry = (CertReqDBEntry) e.nextElement();
			// Exact X500Name equality, unlike the substring search in getEntriesContaining.
			if (entry.getSubject().equals (name))
				v.addElement (entry);
		}
		return v.elements();
	}

/**
	Return the first entry whose subject name matches the
	given X500Name.

	@param name	the name
	@return		the first entry matching name, or null if none exists
	@exception	DatabaseException thrown in case of error
*/
	public CertReqDBEntry getEntry (X500Name name) throws DatabaseException {
		Enumeration e = getSubjectEntries(name);
		// "First" follows whatever order getEntries returns.
		if (e != null && e.hasMoreElements()) {
			return (CertReqDBEntry) e.nextElement();
		} 
		return null;
	}

/**
  	Get the entry associated with a certain request ID

	@param id	the request ID to be searched for
	@return		the entry associated with a certain request ID,
			or null if none exists
	@exception	DatabaseException thrown in case of error

*/
	public abstract CertReqDBEntry getEntry(String id) 
		throws DatabaseException;

/**
	Set comment for the entry id in the database.

	@param id	the request ID
	@param comment 	comment
	@exception	DatabaseException thrown in case of error
*/
	public abstract void setComment(String id, String comment) 
		throws DatabaseException;

/**
	Set the status for the entry id in the database.

	@param id	the request ID
	@param status 	status
	@exception	DatabaseException thrown in case of error
*/
	public abstract void setStatusCode(String id, int status) 
		throws DatabaseException;

/**
	Return the name for this database, which is usually a 
	user-friendly string.

	@return 	the name for this database
	@exception	DatabaseException thrown in case of error
*/
	public abstract String getName() throws DatabaseException;

/**
	Set the name for this database, which is usually a 
	user-friendly string.

	@param name 	the name to use for this database
	@exception	DatabaseException thrown in case of error
*/
	public abstract void setName(String name) throws DatabaseException;
}
