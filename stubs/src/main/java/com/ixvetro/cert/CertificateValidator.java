// Stand-in for the toolkit's com.ixvetro.cert.CertificateValidator: something that tells a
// certificate's status.
package com.ixvetro.cert;

public interface CertificateValidator {

    CertificateStatus validateCert(X509 cert) throws ValidationException;
}
