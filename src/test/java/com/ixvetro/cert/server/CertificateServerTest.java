/*
 * Runs the certificate server end to end on in-memory databases, and checks every result by
 * reparsing it with the JDK's own X.509 classes. The first test creates a CA certificate, submits
 * a PKCS#10 request, issues it, then revokes the certificate and lists it in a signed CRL. The
 * second test checks the refusals: a request whose signature is broken, a second issue of a
 * request that is already certified, and an ID that was never submitted.
 */
package com.ixvetro.cert.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.database.HashtableCertReqDatabase;
import com.ixvetro.cert.database.HashtableCertificateDatabase;
import com.ixvetro.cert.database.HashtablePrivateKeyDatabase;
import com.ixvetro.crypto.KeyPair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.KeyPairGenerator;
import java.security.cert.CertificateFactory;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;

import javax.security.auth.x500.X500Principal;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.Test;

public class CertificateServerTest {

    /** A PKCS#10 request for the subject, signed with a new RSA key, as a browser or tool sends it. */
    static byte[] pkcs10(String subject) throws Exception {
        // Each call makes a new 2048-bit RSA key pair, so every request carries its own public
        // key, and the private key is dropped once the request is signed.
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        java.security.KeyPair kp = g.generateKeyPair();
        return new JcaPKCS10CertificationRequestBuilder(new X500Principal(subject), kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())).getEncoded();
    }

    /**
     * Reparses DER bytes with the platform's X.509 factory, so the assertions do not rest on the
     * server's own encoder and parser agreeing with each other.
     */
    static X509Certificate jdk(byte[] der) throws Exception {
        return (X509Certificate) CertificateFactory.getInstance("X.509")
            .generateCertificate(new ByteArrayInputStream(der));
    }

    @Test
    public void issuesFromRequestRevokesAndListsInCRL() throws Exception {
        CertificateServer server = new CertificateServer(new HashtableCertificateDatabase(),
                                                         new HashtableCertReqDatabase());
        KeyPair caKeys = KeyPair.generateRSAKeyPair(2048);
        X509 ca = server.createCACert(new X500Name("CN=Test CA,O=Acme,C=US"), caKeys, 365);
        HashtablePrivateKeyDatabase keys = new HashtablePrivateKeyDatabase();
        // Here the CA key pair reaches the server through a key database; the second test instead
        // passes it the bare private key, which uses the other setPrivateKey overload.
        keys.addKey(caKeys);
        server.setPrivateKey(keys);

        String id = server.submitRequest(new CertificateRequest(pkcs10("CN=Alice,OU=Dev,O=Acme,C=US")));
        X509 cert = server.issueCertificate(id, 30);

        X509Certificate caJdk = jdk(ca.getEncoded());
        X509Certificate certJdk = jdk(cert.getEncoded());
        // verify throws when the signature does not match, so these two calls are the signature
        // checks: the issued certificate under the CA key, and the CA certificate as self-signed.
        certJdk.verify(caJdk.getPublicKey());
        caJdk.verify(caJdk.getPublicKey());
        assertEquals("CN=Alice,OU=Dev,O=Acme,C=US", certJdk.getSubjectX500Principal().getName());
        assertEquals(caJdk.getSubjectX500Principal(), certJdk.getIssuerX500Principal());
        // getBasicConstraints returns -1 for a certificate without the CA flag, so any value of 0
        // or more shows the created certificate is a CA.
        assertTrue(caJdk.getBasicConstraints() >= 0);
        assertEquals(CertReqDBEntry.CERTIFIED, server.getRequest(id).getStatusCode());
        // Before revocation, the entry found by serial number holds status code 1; once the
        // certificate is revoked, the last assertion expects 3 for the entry found by certificate.
        assertEquals(1, server.getCertEntry(cert.getSerialNo()).getStatus().getStatusCode());

        server.revokeCert(cert.getSerialNo(), new java.util.Date(), CRLReason.KEY_COMPROMISE);
        CRL crl = server.issueCRL(7);

        X509CRL crlJdk = (X509CRL) CertificateFactory.getInstance("X.509")
            .generateCRL(new ByteArrayInputStream(crl.getEncoded()));
        // The CRL must verify under the CA key and hold exactly one entry: the revoked
        // certificate, not the CA certificate.
        crlJdk.verify(caJdk.getPublicKey());
        assertTrue(crlJdk.isRevoked(certJdk));
        assertFalse(crlJdk.isRevoked(caJdk));
        assertEquals(1, crlJdk.getRevokedCertificates().size());
        // the reason goes with its entry, not with the CRL
        assertEquals(java.security.cert.CRLReason.KEY_COMPROMISE, crlJdk.getRevokedCertificate(certJdk).getRevocationReason());
        assertEquals(3, server.getCertEntry(cert).getStatus().getStatusCode());
    }

    @Test
    public void refusesTamperedRequestsAndReissue() throws Exception {
        CertificateServer server = new CertificateServer(new HashtableCertificateDatabase(),
                                                         new HashtableCertReqDatabase());
        KeyPair caKeys = KeyPair.generateRSAKeyPair(2048);
        server.createCACert(new X500Name("CN=Test CA,O=Acme,C=US"), caKeys, 365);
        server.setPrivateKey(caKeys.getPrivate());

        byte[] req = pkcs10("CN=Mallory,O=Acme,C=US");
        byte[] tampered = req.clone();
        // Flips the low bit of the last byte, which lies in the signature BIT STRING that ends the
        // DER request (for example 0x5A becomes 0x5B), so building a CertificateRequest from it
        // must throw IOException.
        tampered[tampered.length - 1] ^= 1;
        try {
            new CertificateRequest(tampered);
            fail("a request whose signature does not verify was accepted");
        } catch (IOException expected) {
        }

        String id = server.submitRequest(new CertificateRequest(req));
        server.issueCertificate(id, 30);
        try {
            // Once a request is certified, issuing it again must throw DatabaseException, and so
            // must an ID that was never submitted.
            server.issueCertificate(id, 30);
            fail("a certified request was issued again");
        } catch (DatabaseException expected) {
        }
        try {
            server.issueCertificate("no-such-id", 30);
            fail("an unknown request was issued");
        } catch (DatabaseException expected) {
        }
    }
}
