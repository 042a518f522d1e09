package com.ixvetro.cert.database;

import com.ixvetro.ASN1.ASN1GenericConstructed;
import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

/**
	Stores information about a CSR (Certificate Signing Request).  This
	information is used to decide whether to issue a certificate.

	Normally this will be used by
	the CA (Certificate Authority) object as part of its
	transaction with a user.  The CA uses a CertReqDatabase
	object to store information on CSRs.
*/

public class CertReqDBEntry implements Serializable {
/**
	CSR status: unknown
*/
	public static final int UNKNOWN = 0;
/**
	CSR status: new and pending 
*/
	public static final int PENDING = 1;
/**
	CSR status: being processed
*/
  	public static final int IN_PROCESS = 2;
/**
	CSR status: approved
*/
  	public static final int APPROVED = 3;
/**
	CSR status: rejected
*/
  	public static final int REJECTED = 4;
/**
  	CSR status: processing completed.
	Once a certificate has been issued, usually the entry
	is set to this state.
*/
  	public static final int CERTIFIED = 5;

/**
  	CSR status names
*/
	public static final String [] statusCodeStrs = {
		"UNKNOWN", "PENDING", "IN_PROCESS", "APPROVED", "REJECTED",
		"CERTIFIED" };

/**
	@exclude
*/
	protected int statusCode;

/**
	@exclude
	the subject of the CSR
  	@Nullable
*/
	protected X500Name subject;

/**
	@exclude
	public key of the CSR
  	@Nullable
*/
	protected PublicKey pubKey;

/**
	@exclude
  	@Nullable
*/
	protected Date submitDate = new Date();
/**
	@exclude
  	@Nullable
*/
	protected String authInfo;

/**
	@exclude
*/
	private static final long serialVersionUID = 7240174973287943450L;

/**
  	@exclude
  	@Nullable
*/
	protected String ID;

/**
  	@exclude
  	@Nullable
*/
  	protected String comment;

/**
  	@exclude
  	@Nullable
*/
	protected byte[] signedCertReq;

/**
  	@exclude
  	@Nullable
*/
	protected byte[] attributes;

/**
  	Get the attributes associated with this CertRequest

  	@return		the attributes associated with this CertRequest,
			or null if there are none
*/
	public AttributeSet getAttributes() {
		// Missing or unparsable attribute bytes both give null, so a null result does not tell the
		// two cases apart.
		if (attributes == null || attributes.length == 0) return null;
		try {
			return new AttributeSet (new ByteArrayInputStream (attributes));
		} catch (IOException e) {
			return null;
		}
	}

  	public String getComment() {
		return comment;
	}

/**
	Return the status name of this CSR.  
	The return value matches one of the status names
	(or status strings).

	@return		the status string
*/

	public String getStatusCodeString() {
		return getStatusCodeString(statusCode);
	}

/**
	Return status name for a status code of a CSR.

	@param status	the status code of a CSR
	@return		status name for a status code of a CSR
*/
	public static String getStatusCodeString (int status) {
		// Codes outside 0..5 give "UNKNOWN" instead of throwing, so setStatusCode(int) can hold
		// any value.
		if (status < 0 || status >= statusCodeStrs.length)
		return "UNKNOWN";
		else
		return statusCodeStrs[status];
	}

/**
	Return the subject name of this CSR.

	@return		the subject name of this CSR
*/
	public X500Name getSubject() 	{
 		return subject;
	}

/**
	Return the public key of this CSR.

	@return		the public key of this CSR
*/
	public PublicKey getPublicKey() {
 		return pubKey;
	}

/**
	Return the date when this CSR was submitted.

	@return		the date when this CSR was submitted
*/
	public Date getSubmitDate () {
 		return submitDate;
	}

/**
	Return the authentication information provided when
	this CSR was created.

	@return		the authentication information provided when
			this CSR was created.
  */
	public String getAuthInfo () {
 		return authInfo;
	}

/**
	Return the status code.

  	@return		the status code
*/
	public int getStatusCode () {
 		return statusCode;
	}
/**
	Return the request ID of this CSR.  This is 
	usually used as the primary key for this entry.  It uniquely
	identifies this entry in a CertReqDatabase.

  	@return		the request ID of this CSR 
*/
	public String getID () {
 		return ID;
	}

/**
	Return the CertificateRequest object associated with
	this CSR entry.

	@return		the CertificateRequest object associated with
			this CSR entry
*/
  	public CertificateRequest getSignedCertificateRequest() {
		// As with attributes, a parse failure is swallowed and returns null.
		if (signedCertReq == null || signedCertReq.length == 0) return null;
		try {
			return new CertificateRequest
				(new ByteArrayInputStream (signedCertReq));
		} catch (IOException e) {
			return null;
		}
  	}

	public String toString () {
		String str = "";

		str += "statusCode = " + getStatusCodeString();

		if (ID != null && ID.length() > 0)
			str += ", ID = " + ID;

		if (subject != null)
			str += ", subject = " + subject;

		if (pubKey != null)
			str += ", pubKey = " + pubKey;

		if (submitDate != null)
			str += ", submitDate = " + submitDate;

		if (authInfo != null)
			str += ", authInfo = " + authInfo;

		// This appends the array reference, not its contents.
		if (signedCertReq != null)
			str += ", signed request = " + signedCertReq;

		// Attributes that cannot be parsed are left out of the string without an error.
		try {
		if (attributes != null)
			str += ", attributes = " +
				new AttributeSet(new ByteArrayInputStream (attributes));
		} catch (IOException e) {
		}

		if (comment != null)
			str += ", comment = " + comment;
		return str;
	}


/**
    Set the request ID of this CSR.

	@param id	this CSR entry's request ID 
*/
	public void setID (String id) {
 		ID = id;
	}

/**
	Set the date of submission for this CSR.

	@param date	the new date of submission for this CSR 
*/
	public void setSubmitDate (Date date) {
 		submitDate = date;
	}

/**
	Set the public key for this CSR.
	Associates the CSR with the given public key.
	This removes the signed certificate request.

	@param key	the new public key for this CSR
*/
	public void setPublicKey (PublicKey key) {
 		// The signed request covers subject, key and attributes, so changing any one of them drops
 		// the stored request because it no longer matches.
 		signedCertReq = null;
		pubKey = key;
	}

/**
	Set the status code of this CSR.

	@param status	the new status code of this CSR 
*/
	public void setStatusCode (int status) {
 		statusCode = status;
	}

/**
	Set the subject of this CSR.  This
	sets the subject and removes
	the associated signed certificate request.

	@param name	the new subject of this CSR 
*/
	public void setSubject (X500Name name) {
 		signedCertReq = null;
		subject = name;
	}

/**
	Set the status code of this CSR by its status code string.

	@param status	the new status code string 
*/
	public void setStatusCode (String status) {
 		int i;
		// The match is exact and case-sensitive against statusCodeStrs; a name that is not listed
		// maps to UNKNOWN. A null status throws NullPointerException.
		for (i = 0; i<statusCodeStrs.length; i++)
			if (status.equals (statusCodeStrs[i]))
				break;
		if (i >= statusCodeStrs.length)
			statusCode = UNKNOWN;
		else
			statusCode = i;
	}

/**
	Set the authentication for this CSR.

	@param auth	the new authentication string for this CSR
*/
	public void setAuthInfo (String auth) {
 		authInfo = auth;
	}

/**
  	Set the attributes associated with this CertRequest

  	@param attrs 	the attributes associated 
				with this CertRequest
*/
	public void setAttributes (AttributeSet attrs) {
		// changing the attributes invalidates the signed request
		signedCertReq = null;

		if (attrs != null)
			attributes = Utils.toBytes(attrs);
		else attributes = null;
	}

  	public void setComment (String _comment) {
		comment = _comment;
	}

	public CertReqDBEntry(CertificateRequest certReq) {
		this();
		subject = certReq.getSubject();
		pubKey = certReq.getPublicKey();
		// The request is kept in encoded form and is parsed again on every call to
		// getSignedCertificateRequest.
		signedCertReq = Utils.toBytes(certReq);
		AttributeSet attrs = certReq.getAttributes();
		if (attrs != null)
			attributes = Utils.toBytes(attrs);
	}

	void decode(byte[] der) throws IOException {
		signedCertReq = null;
		attributes = null;

		// Both stored forms are cleared first, so a null or empty input leaves the entry with
		// neither a signed request nor attributes.
		if (der == null || der.length == 0) return;
		ASN1GenericConstructed gen = new ASN1GenericConstructed (der);
		int tag = gen.getTag();

		// The outer DER tag chooses the content: 17 (SET) is a bare attribute set and 16
		// (SEQUENCE) is a full certificate request. Any other tag throws, but only after both
		// fields have been cleared.
		if (tag == 17) { // SET: attributes
			AttributeSet attrs = 
				new AttributeSet (new ByteArrayInputStream (der));
			attributes = Utils.toBytes(attrs);
		} else if (tag == 16) { // SEQUENCE: certificate request
			CertificateRequest req =
				new CertificateRequest (new ByteArrayInputStream (der));
			signedCertReq = Utils.toBytes(req);
			// A request's attributes are also cached on their own so that getAttributes works
			// without parsing the request again.
			AttributeSet attrs = req.getAttributes();
			if (attrs != null)
				attributes = Utils.toBytes(attrs);
		} else throw new IOException ("Unrecognized tag value " +
			"for DER encoding: " + tag);
	}

	public CertReqDBEntry (X500Name subject, PublicKey pubKey) {
		this();
		this.subject = subject;
		this.pubKey = pubKey;
	}

	public CertReqDBEntry (X500Name subject, SPKAC pk) {
		this ();
		this.subject = subject;
		this.pubKey = pk.getPublicKey();
	}

  	public CertReqDBEntry() {
		// Every constructor chains here, so new entries start as PENDING with submitDate set to
		// when they were built.
		statusCode = PENDING;
	}
}
