package oracle.security.oca.mail;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.PrivateKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCAMailInvalidValueException;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.util.OCMStrings;

/** This class is a utility to send mail on behalf of OCA. It can be constructed with all
 *  values at once or by setting each property. The message can be signed by the CA S/MIME key and
 *  sent through a particular SMTP host.
 *  The public methods defined on this class are:
 *  a) setSMTPHost        - Set the host to send the SMTP request
 *  b) setMailBody        - Body of the message
 *  c) setFromAddress     - Address to send the message from
 *  d) setFromName        - Name of the sender of the message
 *  e) setToAddress       - Address to send the message to
 *  f) setToName          - Name of the receiver of the message
 *  g) setSignedMessage   - True, if the message is to be signed
 *  h) setSubject         - Subject of the message.
 */
public final class OCASendMail
{
    /**
     * Shared by every instance; each constructor replaces it with a fresh table and refills it, so
     * the charset reflects the default locale at the time of the latest construction.
     */
    private static Hashtable            s_localeMap;

    /**
     * Keys are lowercase language codes, except the Chinese entries, which need the country as
     * well because GBK and Big5 differ by region. Only zh_CN, zh_SG, zh_HK and zh_TW are listed,
     * so any other zh locale falls through to UTF-8.
     */
    private static void initLocaleMap() {
        Object obj = null;
        s_localeMap.put("ar", "ISO-8859-6");
        s_localeMap.put("be", "ISO-8859-5");
        s_localeMap.put("bg", "ISO-8859-5");
        s_localeMap.put("ca", "ISO-8859-1");
        s_localeMap.put("cs", "ISO-8859-2");
        s_localeMap.put("da", "ISO-8859-1");
        s_localeMap.put("de", "ISO-8859-1");
        s_localeMap.put("el", "ISO-8859-7");
        s_localeMap.put("en", "ISO-8859-1");
        s_localeMap.put("es", "ISO-8859-1");
        s_localeMap.put("et", "ISO-8859-4");
        s_localeMap.put("fi", "ISO-8859-1");
        s_localeMap.put("fr", "ISO-8859-1");
        s_localeMap.put("gu", "UTF-8");
        s_localeMap.put("he", "UTF-8");
        s_localeMap.put("hi", "UTF-8");
        s_localeMap.put("hr", "ISO-8859-2");
        s_localeMap.put("hu", "ISO-8859-2");
        s_localeMap.put("is", "ISO-8859-1");
        s_localeMap.put("in", "ISO-8859-1");
        s_localeMap.put("it", "ISO-8859-1");
        s_localeMap.put("iw", "UTF-8");
        s_localeMap.put("ja", "ISO-2022-JP");
        s_localeMap.put("ko", "EUC-KR");
        s_localeMap.put("kn", "UTF-8");
        s_localeMap.put("lt", "ISO-8859-4");
        s_localeMap.put("lv", "ISO-8859-4");
        s_localeMap.put("mr", "UTF-8");
        s_localeMap.put("ms", "ISO-8859-1");
        s_localeMap.put("mk", "ISO-8859-5");
        s_localeMap.put("nl", "ISO-8859-1");
        s_localeMap.put("no", "ISO-8859-1");
        s_localeMap.put("pa", "UTF-8");
        s_localeMap.put("pl", "ISO-8859-2");
        s_localeMap.put("pt", "ISO-8859-1");
        s_localeMap.put("ro", "ISO-8859-2");
        s_localeMap.put("ru", "ISO-8859-5");
        s_localeMap.put("sh", "ISO-8859-2");
        s_localeMap.put("sk", "ISO-8859-2");
        s_localeMap.put("sl", "ISO-8859-2");
        s_localeMap.put("sq", "ISO-8859-2");
        s_localeMap.put("sr", "ISO-8859-5");
        s_localeMap.put("sv", "ISO-8859-1");
        s_localeMap.put("ta", "UTF-8");
        s_localeMap.put("te", "UTF-8");
        s_localeMap.put("th", "UTF-8");
        s_localeMap.put("tr", "ISO-8859-9");
        s_localeMap.put("uk", "ISO-8859-5");
        s_localeMap.put("zh_CN", "GBK");
        s_localeMap.put("zh_SG", "GBK");
        s_localeMap.put("zh_HK", "Big5");
        s_localeMap.put("zh_TW", "Big5");
    }

    /**
     * Lookup order is language_COUNTRY first, then the two-letter language, then UTF-8. For
     * example, a zh_TW default gives "zh_TW" and Big5; fr_CA misses on "fr_CA", then hits "fr" and
     * gives ISO-8859-1; an unlisted language such as "vi" falls back to UTF-8.
     */
    private static void setCharset() {
        String lang = Locale.getDefault().getLanguage().toLowerCase() + "_" +
                      Locale.getDefault().getCountry().toUpperCase();
        String charSet = (String)s_localeMap.get(lang);
        if (charSet == null) {
            // substring(0, 2) assumes the language part is at least two characters; an empty
            // default language yields "_" here, and substring then throws
            // StringIndexOutOfBoundsException.
            charSet = (String)s_localeMap.get(lang.substring(0, 2));
        }
        if (charSet == null) {
            charSet = "UTF-8";
        }
        s_charSet = charSet;
        // Both static fields are written together, so the charset used for addresses and text
        // always matches the one named in the Content-Type header.
        s_contentType = "text/plain; charset=" + charSet;
    }

    private String                      m_mailBody;
    private String                      m_mailSubject;
    private String                      m_mailFromAddress;
    private String                      m_senderName;
    private String                      m_mailToAddress;
    private String                      m_toName;
    private String                      m_mailCCAddress;
    private String                      m_mailBCCAddress;
    private String                      m_mailSMTPHost;
    private boolean                     m_isMessageSigned = false;
    private MimeMessage                 m_mailMessage;
    private Session                     m_mailSession;
    private static String               s_charSet;
    private static String               s_contentType;

    /** Constructor for OCASendMail class
    */
    public OCASendMail()
    {
        // This must run before setCharset, which reads the table; otherwise the first construction
        // would meet a null table.
        s_localeMap = new Hashtable(80);
        initLocaleMap();
        setCharset();
    }

    /** constructor for class OCASendMail
     *  @param mailBody mail body
     *  @param subject mail subject, may be null
     *  @param mailFrom From (Sender) address
     *  @param mailTo To (Receiver) address
     *  @param ccAddr cc address
     *  @param bccAddr bcc address
     *  @param smtpHost SMTP host name
     *  @param from From (Sender) name
     *  @param to To (receiver) name
     *  @param sendSign true if mail is to be signed
     */

    public OCASendMail(String mailBody,
                       String subject,
                       String mailFrom,
                       String mailTo,
                       String ccAddr,
                       String bccAddr,
                       String smtpHost,
                       String from,
                       String to,
                       boolean sendSign)
    throws OCAMailInvalidValueException, OCMException
    {
        // The map and charset are set first because setSignedMessage and later sending rely on
        // s_charSet. Required fields are then checked in order, so the first null among host,
        // body, from and to addresses is the one reported.
        s_localeMap = new Hashtable(80);
        initLocaleMap();
        setCharset();
        setSMTPHost(smtpHost);
        setMailBody(mailBody);
        setFromAddress(mailFrom);
        setFromName(from);
        setToAddress(mailTo);
        setToName(to);
        // Signing is checked at construction; a missing CA S/MIME certificate or key fails here
        // rather than at send time.
        setSignedMessage(sendSign);
        setSubject(subject);
        setCCAddress(ccAddr);
        setBCCAddress(bccAddr);
    }

    /** constructor for class OCASendMail
     *  @param mailBody mail body
     *  @param mailFrom From (Sender) address
     *  @param mailTo To (Receiver) address
     *  @param smtpHost SMTP host name
     *  @param from From (Sender) name
     *  @param to To (receiver) name
     *  @param sendSign true if mail is to be signed
     */

    public OCASendMail(String mailBody,
                       String mailFrom,
                       String mailTo,
                       String smtpHost,
                       String from,
                       String to,
                       boolean sendSign)
    throws OCAMailInvalidValueException, OCMException
    {
        // Subject, cc and bcc are passed as null, which the setters accept, so no subject header
        // or copy recipients are added.
        this(mailBody,
             null,
             mailFrom,
             mailTo,
             null,
             null,
             smtpHost,
             from,
             to,
             sendSign);

    }

    /** Sets the SMTP hostname
     *  @param host Hostname
     *  @throws OCAMailInvalidValueException if the hostname is not specified.
     */
    public void setSMTPHost(String host)
    throws OCAMailInvalidValueException
    {
        if (host != null)
            m_mailSMTPHost = host;
        else {
            String message = OCMStrings.getString("OCAMailSMTPRequired");
            throw new OCAMailInvalidValueException(message);
        }
    }

    /** Sets the mail message body
     *  @param text Text message
     *  @throws OCAMailInvalidValueException if the mail body is not specified.
     */
    public void setMailBody(String text)
    throws OCAMailInvalidValueException
    {
        if (text!= null)
            m_mailBody = text;
        else {
            String message = OCMStrings.getString("OCAMailBodyRequired");
            throw new OCAMailInvalidValueException(message);
        }
    }

    /** Sets the From (Sender) mail address
     *  @param fromAddress From address
     *  @throws OCAMailInvalidValueException if the from address is not specified.
     */
    public void setFromAddress(String fromAddress)
    throws OCAMailInvalidValueException
    {
        if (fromAddress != null)
            m_mailFromAddress = fromAddress;
        else {
            String message = OCMStrings.getString("OCAMailSenderAddrRequired");
            throw new OCAMailInvalidValueException(message);
        }
    }

    /** Sets the From (Sender) name
     *  @param name Sender name
     */
    public void setFromName(String name)
    {
        m_senderName = name;
    }

    public void setToName(String name)
    {
        m_toName = name;
    }

    /** Sets the To (Receiver) mail address
     *  @param toAddress To address
     *  @throws OCAMailInvalidValueException if the To address is not specified.
     */
    public void setToAddress(String toAddress)
    throws OCAMailInvalidValueException
    {
        if (toAddress != null)
            m_mailToAddress = toAddress;
        else {
            String message = OCMStrings.getString("OCAMailReceiverAddrRequired");
            throw new OCAMailInvalidValueException(message);
        }

    }

    /** Sets the signed message flag
     *  @throws OCAMailInvalidValueException if signing is requested but the S/MIME certificate or key is missing
     */
    public void setSignedMessage(boolean signedMode)
    throws OCAMailInvalidValueException, OCMException
    {
        // Enabling signing requires both the CA S/MIME certificate and signing key to be present
        // now. Disabling is always accepted.
        if (signedMode) {
            if ((OCMContext.getCASMIMECert() != null) && (OCMContext.getCASMIMESignKey() != null)) {
            } else {
                String message = OCMStrings.getString("OCAMailSignWalletMissing");
                throw new OCAMailInvalidValueException(message);
            }
        }
        m_isMessageSigned = signedMode;
    }

    /** Sets the subject
     *  @param subject Subject string
     */
    public void setSubject(String subject)
    {
        m_mailSubject = subject;
    }

    /** Sets the cc address
     *  @param ccAddr cc address
     */
    public void setCCAddress(String ccAddr)
    {
        m_mailCCAddress = ccAddr;
    }

    /** Sets the bcc address
     *  @param bccAddr bcc address
     */
    public void setBCCAddress(String bccAddr)
    {
        m_mailBCCAddress = bccAddr;
    }

    /** Returns the SMTP hostname
     *  @return Hostname
     */
    public String getSMTPHost()
    {
        return m_mailSMTPHost;
    }

    /** Returns the mail message body
     *  @return Text message
     */
    public String getMailBody()
    {
        return m_mailBody;
    }

    /** Returns the From (Sender) mail address
     *  @return From address
     */
    public String getFromAddress()
    {
        return m_mailFromAddress;
    }

    /** Returns the From (Sender) name
     *  @return Sender name
     */
    public String getFromName()
    {
        return m_senderName;
    }

    public String getToName()
    {
        return m_toName;
    }

    /** Returns the To (Receiver) mail address
     *  @return To address
     */
    public String getToAddress()
    {
        return m_mailToAddress;
    }

    /** Returns the signed mode
     *  @return signed mode
     */
    public boolean isSignedMessage()
    {
        return m_isMessageSigned;
    }

    /** Returns the subject
     *  @return subject String
     */
    public String getSubject()
    {
        return m_mailSubject;
    }

    /** Returns the cc address
     */
    public String getCCAddress()
    {
        return m_mailCCAddress;
    }

    /** Returns the bcc address
     */
    public String getBCCAddress()
    {
        return m_mailBCCAddress;
    }

    /** Sends the mail.
     *  @throws OCAMailInvalidValueException if any information is missing.
     */

    public void send()
    throws OCAMailInvalidValueException, OCMException
    {
        getMailMessage();
        if (isSignedMessage())
            signMail();
        sendMail();
    }

    /** Constructs the mail object
     *  @throws OCAMailInvalidValueException if an address or the message form is invalid.
     */

    private void getMailMessage()
    throws OCAMailInvalidValueException
    {
        // These settings go into the JVM-wide system properties. Session.getDefaultInstance
        // returns the session created first, so a later host may be ignored by an existing default
        // session.
        Properties property = System.getProperties();
        property.put("mail.smtp.host", getSMTPHost());
        property.put("mail.transport.protocol", "smtp");
        m_mailSession  = Session.getDefaultInstance(property);
        m_mailMessage = new MimeMessage(m_mailSession);
        try {
            try {
                // Personal names are encoded in the locale charset; an unsupported charset is
                // reported the same way as a bad address.
                m_mailMessage.setFrom(new InternetAddress(getFromAddress(),
                                                          getFromName(),
                                                          s_charSet));
                m_mailMessage.setRecipient(Message.RecipientType.TO,
                                           new InternetAddress(getToAddress(),
                                                               getToName(),
                                                               s_charSet));
                // cc and bcc may hold comma-separated lists parsed by InternetAddress.parse; the
                // To field takes exactly one address.
                if (getCCAddress() != null)
                    m_mailMessage.setRecipients(Message.RecipientType.CC,
                                                InternetAddress.parse(getCCAddress()));
                if (getBCCAddress() != null)
                    m_mailMessage.setRecipients(Message.RecipientType.BCC,
                                                InternetAddress.parse(getBCCAddress()));
            }
            catch (AddressException e1) {
                String message = OCMStrings.getString("OCAMailInvalidAddress");
                throw new OCAMailInvalidValueException(message);
            }
            catch (UnsupportedEncodingException uc) {
                String message = OCMStrings.getString("OCAMailInvalidAddress");
                throw new OCAMailInvalidValueException(message);
            }
            catch (MessagingException e2) {
                // This is rethrown so the outer handler reports it as an invalid message form
                // rather than an invalid address.
                throw e2;
            }
            if (getSubject() != null)
                m_mailMessage.setSubject(getSubject(), s_charSet);
            m_mailMessage.setText(getMailBody(), s_charSet);
            // Content-Type is set after setText so the header carries the locale charset chosen in
            // setCharset.
            m_mailMessage.setHeader("Content-Type", s_contentType);
            m_mailMessage.setSentDate(new Date());
        }
        catch (MessagingException e) {
            String message = OCMStrings.getString("OCAMailInvalidMessageForm");
            throw new OCAMailInvalidValueException(message);
        }
    }

    /** Sends the mail
     *  @throws OCAMailInvalidValueException if the message cannot be sent.
     */
    private void sendMail()
    throws OCAMailInvalidValueException
    {
        try {
            Transport.send(m_mailMessage);
        }
        catch (MessagingException e) {
            // Transport failures, including an unreachable SMTP host, surface under the same
            // message key as a malformed message.
            String message = OCMStrings.getString("OCAMailInvalidMessageForm");
            throw new OCAMailInvalidValueException(message);
        }
    }

    private void signMail()
    throws OCAMailInvalidValueException, OCMException
    {
        X509 cert = OCMContext.getCASMIMECert();
        PrivateKey signingKey = OCMContext.getCASMIMESignKey();
        boolean verbose = false;
        int appType = 0;

        // The certificate and key are written to byte arrays and reread as streams, because
        // signMessage takes input streams rather than objects.
        ByteArrayOutputStream certBuf = new ByteArrayOutputStream();
        ByteArrayOutputStream keyBuf = new ByteArrayOutputStream();
        try {
            cert.output(certBuf);
            signingKey.output(keyBuf);
        }
        catch (IOException e) {
            String message = OCMStrings.getString("OCAMailInvalidCerificate");
            throw new OCAMailInvalidValueException(message);
        }
        ByteArrayInputStream certBytes = new ByteArrayInputStream(certBuf.toByteArray());
        ByteArrayInputStream keyBytes = new ByteArrayInputStream(keyBuf.toByteArray());

        try {
            // The signed message replaces m_mailMessage, so sendMail transmits the signed form.
            // Any failure here is reported as unable to sign.
            m_mailMessage = OCASMimeBodyPart.signMessage(m_mailMessage,
                                                         m_mailSession,
                                                         certBytes,
                                                         keyBytes,
                                                         verbose,
                                                         appType,
                                                         0);
        } catch (Exception se) {
            String message = OCMStrings.getString("OCAMailUnableSign");
            throw new OCAMailInvalidValueException(message);
        }

    }
}
