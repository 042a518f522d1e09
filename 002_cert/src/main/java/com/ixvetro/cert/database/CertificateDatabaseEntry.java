package com.ixvetro.cert.database;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.utils.Utils;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Date;

/**
^ The CertificateDatabaseEntry class defines the information
^ per certificate needed by the CertificateDatabase class.
 */
public class CertificateDatabaseEntry implements Serializable
{
	/** The comment associated with this certificate */
	protected String comment;
    /** The <code>X509</code> certificate */
    protected X509 cert;
    /** The certificate status */
    protected CertificateStatus status;
    /** The certificate expiration date */
    protected Date expirationDate;
    /** The certificate issuance date */
    protected Date issueDate;
    /** Encoded CRL reason.  Null unless a reason was set. */
    protected byte[] crlReason;
    /** The certificate serial number */
    protected BigInteger serialNo;
    /** The certificate issuer's distinguished name */
    protected X500Name issuer;
    /** The subject's distinguished name */
    protected X500Name subject;
    
    private static final long serialVersionUID = -7783864974291606396L;
    
    /**
	Get the certificate associated with this entry.
	@return the certificate.
     */
    public X509 getCertificate() { return cert; }

    public String toString() {
	    // Decoded once here so the reason is printed only when it is set and can be parsed.
	    CRLReason reas = this.getCRLReason(); 
        return
	        "cert = {"
	        + cert
	        + "}, subject = "
	        + subject
	        + ", issuer = "
	        + issuer
	        + ", serialNo = "
	        + serialNo
	        + ", issueDate = "
	        + issueDate
	        + ", expirationDate = "
	        + expirationDate
	        + ", status = "
	        + status
	        + ((reas == null) ? "" : ", crlReason = " + reas.getValue())
	        + ((comment == null) ? "" : (", comment = " + comment));
    }

	/** CertificateDatabaseEntry empty default constructor */
	public CertificateDatabaseEntry () {}
	
	/** 
		Get the serial number associated with this certificate.
		@return the serial number of the certificate.
	 */
    public BigInteger getSerialNo() { return serialNo; }
	
    /** 
		Get the certificate status.
		@return the certificate status.
	 */
    public CertificateStatus getStatus() { return status; }
	
	/**
		Set a comment to be associated with this certificate.
		@param comment the comment.
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

    /**
		Decode the stored CRL reason.
		@return the CRL reason, or null if none is set or it cannot be decoded.
	 */
    public CRLReason getCRLReason() {
	    // An empty array is treated the same as no reason; a stored encoding that fails to parse
	    // also yields null rather than an exception.
	    if (crlReason != null && crlReason.length > 0) {
			try {
		    	return new com.ixvetro.cert.CRLReason(new java.io.ByteArrayInputStream(crlReason));
			} catch (java.io.IOException e) { return null; }
		}
		return null;
    }
    
    /**
     * A null reason leaves any previously stored reason in place, so this cannot clear it.
     */
    public void setCRLReason(CRLReason r) {
	    // Kept as encoded bytes and decoded again on each call to getCRLReason.
	    if (r != null) crlReason = Utils.toBytes(r);
    }

	/**
		Set subject's distinguished name to be associated with this certificate.
		@param subject the subject's distinguished name.
	 */
	public void setSubject(X500Name subject) {
		this.subject = subject;
	}

	/** Check if the certificate has expired.  This method
	 ^ modifies the status field of the database entry
	 ^ if the current time is before the issue date or
	 ^ after the expiration date held in this entry.
	 */
	public void checkExpiration() {
		// Checked against the current time on every call, so the result depends on when it runs.
		Date d = new Date();
		// A null date is skipped, so an entry without dates never changes status here.
		if ((issueDate != null && issueDate.after(d)) || 
			(expirationDate != null && expirationDate.before(d)))
		{
			// Overwrites the status in place; the change is never undone if the dates later become
			// valid, and the status object must be non-null when a date check fails.
			status.setStatusCode(4);
		}
	}
	
	/**
		Set an issue date to be associated with this certificate.
		@param d the issue date.
	 */
	public void setIssueDate(Date d) {
		issueDate = d;
	}
		
	/**
		Set an expiration date to be associated with this certificate.
		@param ed the expiration date.
	 */
	public void setExpirationDate(Date ed) {
		expirationDate = ed;
	}
	
	/**
		Get the issue date of the certificate.
		@return the issue date.
	 */
	public Date getIssueDate() {
		return issueDate;
	}


	/** Create a CertificateDataBaseEntry out of a certificate and status */
	public CertificateDatabaseEntry (X509 cert, CertificateStatus status) {
		// Setting the certificate first fills issuer, serial number, subject and dates from it.
		setCertificate(cert);
		setStatus(status);
	}
	
	/** 
		Set the certificate status.
		@param cs the certificate status.
	 */
	public void setStatus(CertificateStatus cs)	{ status = cs; }

	/** Set the X509 certificate 
		@param cert the certificate to be associated with this entry.
	 */
	public void setCertificate(X509 cert)
	{
		this.cert = cert;
		
		// A null certificate leaves the derived fields as they were, so values from an earlier
		// certificate or setter remain.
		if (this.cert != null) {
			issuer = this.cert.getIssuer();
			serialNo = this.cert.getSerialNo();
			subject = this.cert.getSubject();
			// This replaces any issue or expiration date set earlier through the setters.
			issueDate = this.cert.getNotBeforeDate();
			expirationDate = this.cert.getNotAfterDate();
		}
	}

	/** 
		Set the serial number associated with this certificate.
		@param no serial number.
	 */
	public void setSerialNo(BigInteger no)
	{
		this.serialNo = no;
	}

	/** Set the issuer's name of this certificate 
		@param issuer the distinguished name of the certificate's
		issuer.
	 */
	public void setIssuer(X500Name issuer) {
		this.issuer = issuer;
	}


	/** 
		Get the comment associated with this certificate.
		@return the comment.
	 */
	public String getComment() { return comment; }
	
	/** 
		Get the expiration date associated with this certificate.
		@return the expiration date.
	 */
    public Date getExpirationDate() { return expirationDate; }
	
	/** 
		Get the subject's distinguished name associated with this certificate.
		@return the distinguished name of the subject.
	 */
    public X500Name getSubject() { return subject; }
	
	/** 
		Get the distinguished name of the issuer.
		@return the distinguished name of the issuer.
	 */
    public X500Name getIssuer() { return issuer; }
	
}
