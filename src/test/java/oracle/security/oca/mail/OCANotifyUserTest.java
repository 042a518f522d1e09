package oracle.security.oca.mail;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.Vector;

import javax.mail.Session;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.PrivateKey;

import oracle.security.oca.OCAWebHost;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.log.OCMLogger;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCATestDB;
import oracle.security.oca.xml.OCMXMLUtility;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/**
 * The request-accepted notice of a manual enrollment, sent to the mail stand-in (.ci/hosts), plain
 * and S/MIME-signed. The signed case needs the permission grants in the database of .ci/mariadb.
 */
public class OCANotifyUserTest
{
    private static final Map<String, String> s_settings = new HashMap<String, String>();

    /**
     * Reads the ports and folders written by .ci/hosts. A missing file fails at once instead of
     * leaving received() to time out later.
     */
    static Properties hosts() throws Exception
    {
        File f = new File("target/hosts/hosts.properties");
        if (!f.exists())
            fail("the directory and mail stand-ins are not running: run .ci/hosts first");
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(f)) {
            p.load(in);
        }
        return p;
    }

    /** The message file in the mail stand-in's folder whose text holds the marker. */
    static File received(Properties hosts, String marker) throws Exception
    {
        // Waits up to about 10 s (100 tries of 100 ms) for the message file to appear in the mail
        // folder.
        for (int i = 0; i < 100; i++) {
            // listFiles gives null while the folder does not exist yet, so that try just counts as
            // a miss.
            File[] files = new File(hosts.getProperty("oca.smtp.dir")).listFiles((d, n) -> n.endsWith(".eml"));
            if (files != null)
                for (File f : files)
                    if (new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").contains(marker))
                        return f;
            Thread.sleep(100);
        }
        throw new AssertionError("no message with " + marker + " arrived");
    }

    private static MimeMessage notice(boolean signed) throws Exception
    {
        Properties hosts = hosts();
        // s_settings names only the SMTP host. The port goes in as the mail.smtp.port system
        // property.
        System.setProperty("mail.smtp.port", hosts.getProperty("oca.smtp.port"));
        // s_settings is static and shared by both tests. Each call overwrites every key, so
        // SMIME-SIGNING always matches this call's argument.
        s_settings.put("ALERT-ENABLE", "ON");
        s_settings.put("SMTP-HOST", hosts.getProperty("oca.smtp.host"));
        s_settings.put("SMTP-SENDER-MAIL", "oca@example.com");
        s_settings.put("SMTP-SENDER-NAME", "OCA");
        s_settings.put("USE-TEMPLATE", "OFF");
        s_settings.put("SMIME-SIGNING", signed ? "ON" : "OFF");
        // Every admin setting is answered from s_settings. A name that is not put there reads as
        // null.
        OCMContext.setXMLUtility(new OCMXMLUtility("unused") {
            public String getAdminConfigInformation(String name) { return s_settings.get(name); }
        });
        OCMContext.setLogger(new OCMLogger(1, 3, "log", true, 0));

        OCMRequest req = new OCMRequest(OCAWebHost.posted("requestType", "enrollment", "requestSubType", "manualRequestType",
                                                          "requestorEmail", "ann@example.com", "requestorName", "Ann"),
                                        null, null);
        // what the enrollment service leaves: the new request id
        String id = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
        // The first element of "Result" is the request id. The notice's "for reference is <id>"
        // text is matched on it.
        Vector result = new Vector();
        result.addElement(id);
        req.getIRequest().set("Result", result);

        new OCANotifyUser(req).process();
        // This session is only used to parse the saved file, so it needs no properties.
        return new MimeMessage(Session.getInstance(new Properties()),
            new FileInputStream(received(hosts, "for reference is " + id)));
    }

    @Test
    public void requestAcceptedNoticeArrivesWithTheRequestId() throws Exception
    {
        MimeMessage got = notice(false);
        // An unsigned notice is a single text/plain part, not a multipart.
        assertTrue(got.isMimeType("text/plain"));
    }

    @Test
    public void signedNoticeIsMultipartSignedAndVerifiesWithTheCACertificate() throws Exception
    {
        // the installer's grants, which the context's permission check reads
        OCATestDB.pool();

        // the CA S/MIME certificate and key that adminSetup loads from the CA_SMIME_WALLET row
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        // Self-signed: issuer and subject are the same name, serial 1, valid for 24 h (86400000
        // ms) from now.
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        X500Name name = new X500Name("C=US,CN=Test CA");
        X509Certificate ca = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86400000L), name, kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
        set("s_caSMIMECert", new X509(ca.getEncoded()));
        set("s_caSMIMEKey", new PrivateKey(kp.getPrivate().getEncoded()));
        // The certificate and key fields are static on OCMContext. The finally block clears them
        // so later tests in this JVM do not sign.
        try {
            MimeMessage got = notice(true);
            // The content type is the failure message, so a wrong type shows what arrived.
            assertTrue(got.getContentType(), got.isMimeType("multipart/signed"));
            MimeMultipart mp = (MimeMultipart) got.getContent();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            // writeTo includes the part's MIME headers. The detached S/MIME signature covers the
            // whole first part, headers included.
            mp.getBodyPart(0).writeTo(content);
            // Part 1 holds only the signature, so the signed bytes must be given separately.
            CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray(content.toByteArray()),
                                                 mp.getBodyPart(1).getInputStream());
            // Only the first signer is checked. With no signers, next() throws.
            SignerInformation signer = sd.getSignerInfos().getSigners().iterator().next();
            assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(ca)));
        } finally {
            set("s_caSMIMECert", null);
            set("s_caSMIMEKey", null);
        }
    }

    /**
     * Static fields, hence the null target. setAccessible opens the private field.
     */
    private static void set(String field, Object value) throws Exception
    {
        Field f = OCMContext.class.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
