package com.ixvetro.cert.database;

import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.CertificateValidator;
import com.ixvetro.cert.ValidationException;
import com.ixvetro.cert.X509;

/**
^ The DatabaseCertificateValidator class implements a certificate
^ validator.  It maps the validateCert method to verify functionality.
^ This class also maps the CertificateDatabase class onto the methods
^ that the CertificateValidator class specifies.
 */
public class DatabaseCertificateValidator implements CertificateValidator
{
	/** The certificate database used by this CertificateValidator */
	protected CertificateDatabase cd;

	private static final long serialVersionUID = -5239935987140133839L;

	/**
		Set the certificate database used by this CertificateValidator
		object to validate certificates.
		@param cDB the certificate database.
	 */
	public void setDatabase(CertificateDatabase cDB) {
		cd = cDB;
	}

	/**
		Return the database used by this CertificateValidator object.
		@return the database.
	 */
	public CertificateDatabase getDatabase() {
		return cd;
	}

	/** Check the status of the certificate.  
		@param cert certificate to verify.
		@return the CertificateStatus associated with this certificate in
			the database.
		@exception ValidationException if the database throws an exception 
			while looking up the certificate.
	 */
	public CertificateStatus validateCert(X509 cert)
		throws ValidationException
	{
		try {
			// Throws NullPointerException if no database has been set.
			CertificateDatabaseEntry cde = cd.getEntry(cert);

			if (cde != null) {
				// Check and modify the certificate status automatically
				cde.checkExpiration();

				return cde.getStatus();
			}
		} catch (DatabaseException de) {
			// Only the message text of the database exception is carried over, not the exception
			// itself.
			throw new ValidationException (de.toString());
		}
		// Status code 0 is returned for a certificate the database does not hold; no exception is
		// thrown.
		return new CertificateStatus(0, "Certificate is not present in the database");
	}

	/** DatabaseCertificateValidator constructor
	 */
	public DatabaseCertificateValidator() {}

	/**
		DatabaseCertificateValidator constructor
		@param cd the certificate database used by this DatabaseCertificateValidator
			object.
	 */
	public DatabaseCertificateValidator(CertificateDatabase cd) {
		this.cd = cd;
	}
}
