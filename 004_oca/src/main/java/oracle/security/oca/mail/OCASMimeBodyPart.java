/*
 * Signs, encrypts, signs-then-encrypts, decrypts and verifies JavaMail messages through an S/MIME
 * toolkit object built from a certificate stream and a private-key stream. File-path overloads
 * open those files and hand the streams to the stream overloads. Each public method builds a
 * toolkit, closes the two streams, and works through the toolkit or the private sign and encrypt
 * helpers; the sign, encrypt and verify paths then call the toolkit's clean-up. The helpers
 * serialize the original message without its non-Content headers, pass the bytes to the toolkit,
 * and build a new MimeMessage from the copied headers plus S/MIME content. Non-zero toolkit
 * statuses in those helpers become MessagingException, while decode only prints errors and returns
 * null.
 */
package oracle.security.oca.mail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Header;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import oracle.mail.smime.SMimeToolKit;

public class OCASMimeBodyPart
{
  
  // Digest algorithm constants
  public static final int SHA1 = 0;
  /**
   * Digest selectors for signing: sign maps SHA1 to micalg=sha1 and MD5 to micalg=md5 in the
   * multipart/signed type and rejects any other value with a MessagingException.
   */
  public static final int MD5 = 1;
  
  
  // Symmetric cipher constants
  public static final int DES_EDE3_CBC  = 0;
  /**
   * Symmetric cipher selectors, passed unchanged as the symmetricCipher argument of the toolkit's
   * encrypt call; this class does not interpret them itself.
   */
  public static final int DES_CBC       = 1;
  public static final int RC2_CBC_128   = 2;
  public static final int RC2_CBC_64    = 3;
  public static final int RC2_CBC_40    = 4;
  
  // Asymmetric key type constants
  public static final int RSA = 0;
  /**
   * Key type selectors, passed unchanged as the keyType argument of the toolkit's sign call.
   */
  public static final int DSA = 1;
  
  /**
   * Status the toolkit calls return on success; every other value is handled as a failure.
   */
  private static final int SMIME_OK = 0;
  
  /**
   * Static, so one setting applies to every call in the JVM; when true, sign and encrypt print the
   * serialized input and the size of the toolkit output to standard output.
   */
  private static boolean debug = false;
  
  public static void setDebugOn()
  {
    debug = true;
  }
  public static void setDebugOff()
  {
    debug = false;
  }
  
  /**
   * Opens both files as streams; a file that cannot be opened is only printed, leaving that stream
   * null, and the call still goes on to the stream-based decode.
   */
  public static MimeBodyPart decode(String userCertLoc, String userPrivKeyLoc,ByteArrayInputStream istream)
  {
    MimeBodyPart originalMessage = null;
    
    FileInputStream userCert = null;
    FileInputStream userPrvKey = null;
    
    try {
      userCert = new FileInputStream(new File(userCertLoc));
    } catch(Exception e) {
      System.out.println("Exception is create user certificate"+e);
    }
    
    try {
      userPrvKey = new FileInputStream(new File(userPrivKeyLoc));
    } catch(Exception e) {
      System.out.println("Exception is create user certificate"+e);
    }
    
    originalMessage = decode(userCert,userPrvKey,istream);
    return originalMessage;
  }
  
  /**
   * Decrypts istream with a toolkit built from the given certificate and key, then parses the
   * decrypted bytes as a MimeBodyPart. Returns that part, or null when decryption or parsing
   * fails; toolkit errors are printed rather than thrown.
   */
  public static MimeBodyPart decode(FileInputStream userCert, FileInputStream userPrvKey, ByteArrayInputStream istream)
  {
    SMimeToolKit smime = null;
    int status = SMIME_OK;
    MimeBodyPart originalMessage = null;
    
    try
    {
      System.out.println("Size of userCert => "+userCert.available());
      System.out.println("Size of userPrvKey => "+userPrvKey.available());
      smime = new SMimeToolKit(userCert,userPrvKey);
      
      userCert.close();
      userPrvKey.close();
    }
    catch(Exception e)
    {
      System.out.println("Exception in SMimeToolkitCreate "+ e);
      e.printStackTrace();
    }
    
    // One-element array used as an output parameter; the toolkit places the decrypted stream in
    // slot 0.
    ByteArrayInputStream[]obbuffer = new ByteArrayInputStream[1];
    
    try {
      status = smime.ztgss_Decrypt(istream,obbuffer);
    } catch(Exception e) {
      System.out.println("Exception in smime decrypt "+e);
      // Any exception from decryption is turned into a non-OK status so the error-reporting branch
      // below runs.
      status = -1;
    }
    
    //parse a message
    //and construct a bodyPart and return the bodyPart
    if(status == SMIME_OK) { //Success
      try {
        originalMessage = new MimeBodyPart(obbuffer[0]);
      } catch(Exception e) {
        System.out.println("Exception in create MimeBodyPart "+e);
      }
    } else if (smime != null) {
      String [] errStr = new String [1];
      ByteArrayInputStream [] errByte = new ByteArrayInputStream[1];
      
      byte [] buffer;
      // status is reused for the result of the error lookup; the details are printed only when
      // that lookup itself returns OK.
      status = smime.ztgss_GetErrorInfo(errStr,errByte);
      
      if(status == SMIME_OK) {
        if(errStr[0] != null)
          System.out.println(errStr[0]);
        if(errByte[0] != null) {
          // For a ByteArrayInputStream, available() is the count of remaining bytes, so this reads
          // the whole error message in one call.
          buffer = new byte [errByte[0].available()];
          errByte[0].read(buffer,0,errByte[0].available());
          System.out.println(new String(buffer));
        }
      }
    }
    return originalMessage;
  }
  
  /**
   * File-path overload of verify; a file that cannot be opened is only printed, as in decode.
   */
  public static int verify_message(String userCertLoc, String userPrivKeyLoc,
  ByteArrayInputStream absOutbuf[],InputStream [] sigOutbuf,InputStream in) throws Exception
  {
    
    FileInputStream userCert = null;
    FileInputStream userPrvKey = null;
    
    try {
      userCert = new FileInputStream(new File(userCertLoc));
    } catch(Exception e) {
      System.out.println("Exception is create user certificate"+e);
    }
    
    try {
      userPrvKey = new FileInputStream(new File(userPrivKeyLoc));
    } catch(Exception e) {
      System.out.println("Exception is create user certificate"+e);
    }
    
    return verify_message(userCert,userPrvKey,absOutbuf,sigOutbuf,in);
  }
  
  /**
   * Builds a toolkit, closes the certificate and key streams, and passes the two caller arrays and
   * the input stream to the toolkit's verify call. The toolkit status is returned as is, 0 on
   * success, so callers must test it themselves; no exception is made from it.
   */
  public static int verify_message
  (FileInputStream userCert,FileInputStream userPrvKey,
  ByteArrayInputStream absOutbuf[],InputStream [] sigOutbuf,InputStream in)
  throws Exception
  {
    
    int status = -1;
    
    SMimeToolKit smime = null;
    
    try
    {
      System.out.println("Size of userCertificate => "+userCert.available());
      System.out.println("Size of userPrivateKey => "+userPrvKey.available());
      smime = new SMimeToolKit(userCert,userPrvKey);
      
      userCert.close();
      userPrvKey.close();
    }
    catch(Exception e)
    {
      System.out.println("Exception in SMimeToolkitCreate "+ e);
      e.printStackTrace();
    }
    
    status = smime.ztgss_Verify(absOutbuf,sigOutbuf,in);
    
    // Clean-up runs after verify returns normally, before the status goes back to the caller.
    smime.ztgss_Clean_up();
    return status;
    
  }
  
  /**
   * Builds the toolkit from the sender's certificate and key, closes both streams, encrypts, and
   * runs clean-up once encrypt returns without throwing.
   */
  public static MimeMessage encryptMessage(
  MimeMessage origMessage, Session session,
  InputStream userCert, InputStream userKey,
  InputStream[] recipientCerts, boolean encodeCmsMessage,
  boolean encryptToDisk, int symmetricCipher)
  throws MessagingException, IOException, Exception
  {
    SMimeToolKit smime = new SMimeToolKit(userCert, userKey);
    userCert.close();
    userKey.close();
    
    MimeMessage encryptedMessage =
      encrypt(origMessage, smime, session, recipientCerts, encodeCmsMessage,
      encryptToDisk, symmetricCipher);
    
    smime.ztgss_Clean_up();
    return encryptedMessage;
    
  }
  
  /**
   * Runs the toolkit steps in order: create a recipient list, add each recipient certificate,
   * encrypt the serialized message, destroy the list. Any non-OK status throws through
   * throw_smime_exception, so later steps are skipped. The result is a new message holding the
   * original non-Content headers and a base64 application/x-pkcs7-mime attachment.
   */
  private static MimeMessage encrypt(
  MimeMessage origMessage, SMimeToolKit smime, Session session,
  InputStream[] recipientCerts, boolean encodeCmsMessage,
  boolean encryptToDisk, int symmetricCipher)
  throws MessagingException, IOException, Exception
  {
    int status = smime.ztgss_CreateRecipientList();
    if (status != SMIME_OK)
    {
      throw_smime_exception(smime, status);
    }
    
    for (int i = 0; i < recipientCerts.length; i++)
    {
      status = smime.ztgss_AddRecipient(recipientCerts[i]);
      if (status != SMIME_OK)
        throw_smime_exception(smime, status);
      // Each recipient stream is closed right after it is added; when adding fails, the throw
      // comes before that stream is closed.
      recipientCerts[i].close();
    }
    
    // store the headers we want in the encrypted message (these headers
    // contain information about whether the message is encrypted, signed,
    // from/to who, etc.); Mime Content-* headers are kept apart
    Enumeration headerEnum = origMessage.getAllHeaders();
    Vector headers = new Vector();
    Vector mimeHeaders = new Vector();
    while (headerEnum.hasMoreElements())
    {
      Header header = (Header)headerEnum.nextElement();
      // The prefix test is case-sensitive: for example Subject and To go to headers, while
      // Content-Type and Content-Transfer-Encoding go to mimeHeaders.
      if (header.getName().startsWith("Content-"))
      {
        mimeHeaders.addElement(header);
      }
      else
      {
        headers.addElement(header);
      }
    }

    // store the names of the headers we do not wish to encrypt - this should
    // parallel the headers vector above
    String[] headerNames = new String[headers.size()];
    // These names form the ignore list for writeTo, so the serialized bytes leave out every
    // non-Content header; for a message with To, Subject and Content-Type, only Content-Type and
    // the body are written.
    for (int i = 0; i < headers.size(); i++)
    {
      headerNames[i] = new String(((Header) headers.elementAt(i)).getName());
    }
    
    // store the body of the message in a ByteArrayInputStream to be encoded
    ByteArrayOutputStream bodyout = new ByteArrayOutputStream();
    
    if (debug)
    {
      System.out.println("****** data sent to be encrypted (start) ******");
      // The debug print uses the same ignore list, so it shows the same header selection as the
      // bytes sent to encryption.
      origMessage.writeTo(System.out, headerNames);
      System.out.println("****** data sent to be encrypted (end) ******");
    }
    
    origMessage.writeTo(bodyout, headerNames);
    ByteArrayInputStream inbuf =
      new ByteArrayInputStream(bodyout.toByteArray());
    bodyout.close();
    
    // encode the body
    ByteArrayInputStream[] outbuf = new ByteArrayInputStream[1];
    // encodeCmsMessage, encryptToDisk and symmetricCipher go to the toolkit unchanged; slot 0 of
    // outbuf receives the encrypted stream.
    status = smime.ztgss_Encrypt(inbuf, encodeCmsMessage, encryptToDisk,
      symmetricCipher, outbuf);
    if (status != SMIME_OK)
    {
      throw_smime_exception(smime, status);
    }
    inbuf.close();
    
    if (debug)
    {
      System.out.println("after encryption: "+outbuf[0].available());
    }
    
    status = smime.ztgss_DestroyRecipientList();
    if (status != SMIME_OK)
    {
      throw_smime_exception(smime, status);
    }
    
    MimeMessage encryptedMsg = new MimeMessage(session);
    
    // Non-Content headers are copied in their original order; setHeader replaces earlier values,
    // so a name that occurs several times, such as two Received headers, ends up with only the
    // last value.
    for (int i = 0; i < headers.size(); i++)
    {
      Header header = ((Header) headers.elementAt(i));
      encryptedMsg.setHeader(header.getName(), header.getValue());
    }
    
    // These Content headers mark the whole message as an S/MIME enveloped attachment named
    // smime.p7m, sent in base64 because the encrypted data is binary.
    encryptedMsg.setHeader("Content-Type",
      "application/x-pkcs7-mime; name=\"smime.p7m\"");
    encryptedMsg.setHeader("Content-Transfer-Encoding", "base64");
    encryptedMsg.setHeader("Content-Disposition",
      "attachment; filename=\"smime.p7m\"");
    
    // The data source reads all of outbuf[0] into memory when it is built.
    DataSource source =
      new ByteArrayDataSource(outbuf[0], "application/x-pkcs7-mime");
    DataHandler dataHandler = new DataHandler(source);
    encryptedMsg.setDataHandler(dataHandler);
    
    return encryptedMsg;
  }
  
  /**
   * Builds the toolkit from the signer's certificate and key, closes both streams, signs, and runs
   * clean-up once sign returns without throwing.
   */
  public static MimeMessage signMessage
  (MimeMessage origMessage, Session session, InputStream cert,
   InputStream key, boolean opaque, int digest, int keyType)
  throws MessagingException, IOException, Exception
  {
    
    SMimeToolKit smime = new SMimeToolKit(cert,key);
    cert.close();
    key.close();

    MimeMessage signedMessage = sign(origMessage, smime, session, opaque,
      digest, keyType);
    smime.ztgss_Clean_up();
    return signedMessage;
    
  }
  
  /**
   * Splits and serializes the message as encrypt does, has the toolkit sign the bytes, and builds
   * a two-part multipart/signed body: the first part holds the signed content and the second the
   * smime.p7s signature. The opaque flag is only passed to the toolkit; the body is always built
   * as multipart/signed.
   */
  private static MimeMessage sign(
  MimeMessage origMessage, SMimeToolKit smime, Session session,
  boolean opaque, int digest, int keyType)
  throws MessagingException, IOException, Exception
  {
    
    // store the headers we want in the signed message (these headers contain
    // information about whether the message is encrypted, signed, from/to
    // who, etc.); Mime Content-* headers are kept apart
    Enumeration headerEnum = origMessage.getAllHeaders();
    Vector headers = new Vector();
    Vector mimeHeaders = new Vector();
    while (headerEnum.hasMoreElements())
    {
      Header header = (Header)headerEnum.nextElement();
      if (header.getName().startsWith("Content-"))
      {
        mimeHeaders.addElement(header);
      }
      else
      {
        headers.addElement(header);
      }
    }
    
    // store the names of the headers we do not wish to sign - this should
    // parallel the headers vector above
    String[] headerNames = new String[headers.size()];
    for (int i = 0; i < headers.size(); i++)
    {
      headerNames[i] = new String(((Header) headers.elementAt(i)).getName());
    }
    
    // store the body of the message in a ByteArrayInputStream to be signed
    ByteArrayOutputStream bodyout = new ByteArrayOutputStream();
    
    if (debug)
    {
      System.out.println("****** data sent to be signed (start) ******");
      origMessage.writeTo(System.out, headerNames);
      System.out.println("****** data sent to be signed (end) ******");
    }

    origMessage.writeTo(bodyout, headerNames);
    ByteArrayInputStream inbuf =
      new ByteArrayInputStream(bodyout.toByteArray());
    
    bodyout.close();
    
    int status;
    
    // Slot 0 receives the signature stream from the toolkit, which also gets opaque, a fixed
    // false, keyType and digest.
    ByteArrayInputStream[] outbuf = new ByteArrayInputStream[1];
    /* signature only */
    
    status = smime.ztgss_Sign(inbuf,opaque,false,keyType,digest,outbuf);
    if (status != SMIME_OK) {
      throw_smime_exception(smime, status);
    }
    
    inbuf.close();
    if (debug)
    {
      System.out.println("after signing: "+outbuf[0].available());
    }
    
    MimeMessage signedMsg = new MimeMessage(session);
    
    for (int i = 0; i < headers.size(); i++)
    {
      Header header = (Header) headers.elementAt(i);
      signedMsg.setHeader(header.getName(), header.getValue());
    }
    
    MimeMultipart body = null;
    
    // The digest value picks the micalg parameter; for example digest 0 gives micalg=sha1, while
    // digest 2 throws here, after the toolkit has already signed.
    if (digest == SHA1)
    {
      body = new MimeMultipart("signed; " +
        "protocol=\"application/x-pkcs7-signature\"; " +
        "micalg=sha1");
    }
    else if (digest == MD5)
    {
      body = new MimeMultipart("signed; " +
        "protocol=\"application/x-pkcs7-signature\"; " +
        "micalg=md5");
    }
    else
    {
      throw new MessagingException("Unknown digest algorithm specified: " +
        digest);
    }
    
    // A second serialization with the same ignore list is parsed into the first body part, so that
    // part carries the Content headers and body that were passed to the signer.
    ByteArrayOutputStream tempout = new ByteArrayOutputStream();
    
    origMessage.writeTo(tempout, headerNames);
    ByteArrayInputStream bais =
      new ByteArrayInputStream(tempout.toByteArray());
    tempout.close();
    
    MimeBodyPart bodyPart1 = new MimeBodyPart(bais);
    bais.close();
    body.addBodyPart(bodyPart1);
    
    // The second part carries the signature as a base64 attachment named smime.p7s.
    MimeBodyPart bodyPart2 = new MimeBodyPart();
    bodyPart2.setHeader("Content-Type",
      "application/pkcs7-signature; name=\"smime.p7s\"");
    bodyPart2.setHeader("Content-Transfer-Encoding", "base64");
    bodyPart2.setHeader("Content-Disposition",
      "attachment; filename=\"smime.p7s\"");
    
    DataSource source =
      new ByteArrayDataSource(outbuf[0], "application/x-pkcs7-signature");
    DataHandler dataHandler = new DataHandler(source);
    bodyPart2.setDataHandler(dataHandler);
    
    body.addBodyPart(bodyPart2);
    
    signedMsg.setContent(body);
    return signedMsg;
    
  }
  
  /**
   * Signs and then encrypts with one toolkit: the signed message from sign becomes the input of
   * encrypt, so its non-Content headers are copied again onto the outer message. blob acts as the
   * opaque flag for signing and as encodeCmsMessage for encryption, and encryptToDisk is fixed at
   * false.
   */
  public static MimeMessage signNencryptMessage
  (MimeMessage origMessage, Session session,
  InputStream cert, InputStream key,
  InputStream[] recipientCerts, boolean blob, boolean multiRcpt,
  int symmetricCipher, int digest, int keyType)
  throws MessagingException, IOException, Exception
  {
    SMimeToolKit smime = new SMimeToolKit(cert,key);
    cert.close();
    key.close();
    
    MimeMessage signedEncryptedMessage =
      encrypt(sign(origMessage, smime, session, blob, digest, keyType),
      smime, session, recipientCerts, blob, false, symmetricCipher);
    smime.ztgss_Clean_up();
    return signedEncryptedMessage;
  }
  
  // Use this method when an SMIME error occurs
  private static void throw_smime_exception(SMimeToolKit smime, int status)
  throws MessagingException
  {
    // Always throws: it prefers the toolkit's error string, then its error bytes decoded with the
    // default charset, and otherwise the original status, e.g. "SMime ToolKit Error: 5" when
    // status is 5 and no details can be read.
    String[] errStr = new String[1];
    ByteArrayInputStream[] errByte = new ByteArrayInputStream[1];
    
    byte[] buffer;
    // The lookup result is kept apart from status, so the fallback message still reports the
    // status that caused the failure.
    int errStatus = smime.ztgss_GetErrorInfo(errStr,errByte);
    
    if (errStatus == SMIME_OK)
    {
      if (errStr[0] != null)
      {
        throw new MessagingException("SMime ToolKit Error: " + errStr[0]);
      }
      else if (errByte[0] != null)
      {
        buffer = new byte[errByte[0].available()];
        errByte[0].read(buffer, 0, errByte[0].available());
        throw new MessagingException("SMime ToolKit Error: " + new String(buffer));
      }
    }
    
    throw new MessagingException("SMime ToolKit Error: " + status);
  }
  
  // DataSource implementation
  private static class ByteArrayDataSource implements DataSource
  {
    /**
     * Content held fully in memory; it stays null when the stream constructor hits an IOException,
     * and getInputStream then reports "no data".
     */
    private byte[] data;
    private String type;
    
    /**
     * Copies the stream into memory one byte at a time until read returns -1; the stream is not
     * closed here.
     */
    public ByteArrayDataSource(InputStream in, String type)
    {
      this.type = type;
      try
      {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1)
        {
          out.write(c);
        }
        data = out.toByteArray();
      }
      catch (IOException e)
      {}
    }
    
    /**
     * Keeps the given array itself, so later changes to it show in the content.
     */
    public ByteArrayDataSource(byte[] ba, String type)
    {
      data = ba;
      this.type = type;
    }
    
    public ByteArrayDataSource(String data, String type)
    {
      try
      {
        // ISO-8859-1 encodes each char up to U+00FF as one byte; if this throws, data stays null.
        this.data = data.getBytes("iso-8859-1");
      }
      catch (UnsupportedEncodingException e)
      {}
      this.type = type;
    }
    
    /**
     * Each call returns a new stream over the same array, so the DataHandler can read the content
     * more than once, for example when the message is written.
     */
    public InputStream getInputStream()
    throws IOException
    {
      if (data == null)
      {
        throw new IOException("no data");
      }
      return new ByteArrayInputStream(data);
    }
    
    /**
     * The source is read-only, so any write request fails.
     */
    public OutputStream getOutputStream()
    throws IOException
    {
      throw new IOException("cannot do this");
    }
    
    public String getContentType()
    {
      return type;
    }
    
    /**
     * Fixed name; the file name shown to mail readers comes from the Content-Disposition headers
     * set on the message or part.
     */
    public String getName()
    {
      return "dummy";
    }
  }

}
