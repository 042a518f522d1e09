/*
 * Checks the typed getters of OCMRequestHttpParam over an OCMParam filled like a posted form. A
 * PKCS#10 request in PEM, with CRLF line ends and 64-character lines, must parse to the generated
 * public key. A request that does not parse either returns the given default or throws
 * OCMBaseException. Revocation reason codes map to CRLReason constants, with 7 falling back to
 * UNSPECIFIED, and a missing parameter throws.
 */
package oracle.security.oca.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateRequest;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.security.auth.x500.X500Principal;

import oracle.security.oca.exception.OCMBaseException;

import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.Test;

/**
 * The request parameters give the PKCS#10 pasted into the enrollment page (with its PEM lines) and
 * the revocation reason chosen on the revocation page.
 */
public class OCMRequestHttpParamTest
{
    @Test
    public void readsPkcs10AndCrlReason() throws Exception
    {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(1024);
        KeyPair kp = kpg.generateKeyPair();
        byte[] der = new JcaPKCS10CertificationRequestBuilder(
                new X500Principal("CN=Alice, O=Example, C=US"), kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate()))
            .getEncoded();
        // The PEM uses CRLF line ends and 64-character base64 lines, the layout of a request
        // pasted from a browser.
        String pem = "-----BEGIN NEW CERTIFICATE REQUEST-----\r\n"
            + Base64.getMimeEncoder(64, "\r\n".getBytes()).encodeToString(der)
            + "\r\n-----END NEW CERTIFICATE REQUEST-----\r\n";

        OCMParam params = new OCMParam();
        params.addElement(OCMIRequest.PKCS10_REQUEST, pem);
        // The value under "broken" has PEM markers around text that is not a valid request.
        params.addElement("broken", "-----BEGIN CERTIFICATE REQUEST-----\nAAAA\n-----END CERTIFICATE REQUEST-----");
        params.addElement(OCMIRequest.CRL_REASON, "1");
        params.addElement("hold", "6");
        params.addElement("seven", "7");
        OCMRequestHttpParam http = new OCMRequestHttpParam(params);

        CertificateRequest req = http.getValueAsRawPKCS10(OCMIRequest.PKCS10_REQUEST);
        // Parsing is confirmed by comparing the encoded public key with the one that signed the
        // request.
        assertArrayEquals(kp.getPublic().getEncoded(), req.getPublicKey().getEncoded());

        // With a default given, a request that does not parse returns that default, here null.
        // Without one, the call throws.
        assertNull(http.getValueAsRawPKCS10("broken", null));
        try
        {
            http.getValueAsRawPKCS10("broken");
            fail();
        }
        catch (OCMBaseException e)
        {
            // invalidAttrValue2
        }

        // Code 1 maps to KEY_COMPROMISE and code 6 to CERTIFICATE_HOLD.
        assertSame(CRLReason.KEY_COMPROMISE, http.getValueAsCRLReason(OCMIRequest.CRL_REASON));
        assertSame(CRLReason.CERTIFICATE_HOLD, http.getValueAsCRLReason("hold"));
        // Code 7 has no reason of its own and comes back as UNSPECIFIED rather than failing.
        assertSame(CRLReason.UNSPECIFIED, http.getValueAsCRLReason("seven"));
        try
        {
            // A parameter that is missing throws OCMBaseException instead of returning a default.
            http.getValueAsCRLReason("missing");
            fail();
        }
        catch (OCMBaseException e)
        {
            // attrNotFound1
        }
    }
}
