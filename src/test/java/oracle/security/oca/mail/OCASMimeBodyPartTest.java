package oracle.security.oca.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Properties;
import java.util.UUID;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Test;

/** Signs a notice with the CA's S/MIME key, sends it to the mail stand-in (started by .ci/hosts). */
public class OCASMimeBodyPartTest
{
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
        for (int i = 0; i < 100; i++) {
            File[] files = new File(hosts.getProperty("oca.smtp.dir")).listFiles((d, n) -> n.endsWith(".eml"));
            if (files != null)
                for (File f : files)
                    if (new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").contains(marker))
                        return f;
            Thread.sleep(100);
        }
        throw new AssertionError("no message with " + marker + " arrived");
    }

    @Test
    public void signedMessageArrivesAsMultipartSignedAndVerifiesWithTheCACertificate() throws Exception
    {
        Properties hosts = hosts();
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair kp = kpg.generateKeyPair();
        X500Name name = new X500Name("CN=Test CA,O=Test,C=US");
        X509Certificate ca = new JcaX509CertificateConverter().getCertificate(
            new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(),
                new Date(System.currentTimeMillis() + 86400000L), name, kp.getPublic())
            .build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));

        Properties props = new Properties();
        props.put("mail.smtp.host", hosts.getProperty("oca.smtp.host"));
        props.put("mail.smtp.port", hosts.getProperty("oca.smtp.port"));
        Session session = Session.getInstance(props);
        String id = UUID.randomUUID().toString();
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress("ca@example.com"));
        msg.setRecipient(Message.RecipientType.TO, new InternetAddress("ann@example.com"));
        msg.setSubject("Request accepted", "ISO-8859-1");
        msg.setText("Your request " + id + " was accepted.\nThank you.\n", "ISO-8859-1");

        MimeMessage signed = OCASMimeBodyPart.signMessage(msg, session,
            new ByteArrayInputStream(ca.getEncoded()), new ByteArrayInputStream(kp.getPrivate().getEncoded()),
            false, OCASMimeBodyPart.SHA1, OCASMimeBodyPart.RSA);
        Transport.send(signed);

        MimeMessage got = new MimeMessage(session, new FileInputStream(received(hosts, id)));
        assertTrue(got.getContentType(), got.isMimeType("multipart/signed"));
        MimeMultipart mp = (MimeMultipart) got.getContent();
        assertEquals(2, mp.getCount());
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        mp.getBodyPart(0).writeTo(content);
        CMSSignedData sd = new CMSSignedData(new CMSProcessableByteArray(content.toByteArray()),
                                             mp.getBodyPart(1).getInputStream());
        SignerInformation signer = sd.getSignerInfos().getSigners().iterator().next();
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(ca)));
    }
}
