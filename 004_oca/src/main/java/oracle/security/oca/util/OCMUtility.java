/*
 * Static helpers for issuing and describing X.509 certificates: path-to-URL conversion, DN parsing
 * and checks, and construction of KeyUsage, ExtendedKeyUsage, BasicConstraints and SubjectAltName
 * extensions from a numeric usage code. getCertType(String, String) and getCertUsage turn a
 * request code plus "client" or "server" into a type from 0 to 13, getCertType(X509) derives such
 * a type from an issued certificate, and getCertType(int) gives its localized text. setThreadName
 * stores the client address, session suffix and locale in the thread name, which getIPAddress,
 * getSessionId and getClientLocale read back on the same thread. Other helpers read PKCS#12 data,
 * templates and contact text, and encrypt or hash strings.
 */
package oracle.security.oca.util;

import com.ixvetro.ASN1.ASN1GenericConstructed;
import com.ixvetro.ASN1.ASN1ObjectID;
import com.ixvetro.ASN1.ASN1Sequence;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.cert.GeneralName;
import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.PKCS12CertBag;
import com.ixvetro.cert.PKCS12KeyBag;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.extension.BasicConstraintsExtension;
import com.ixvetro.cert.extension.ExtKeyUsageExtension;
import com.ixvetro.cert.extension.KeyUsageExtension;
import com.ixvetro.cert.extension.SubjectAltNameExtension;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.Cipher;
import com.ixvetro.crypto.MessageDigest;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.SymmetricKey;
import com.ixvetro.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.util.CaboHttpUtils;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.ldap.OCMLDAPCertPublisher;
import oracle.security.oca.mesg.OCMCountryID;

/**
 * This class is used to provide common utilities used by OCM
 *
 */
public final class OCMUtility
{
  /**
   * Parallel to attr_type and attr_types: entry i of each array describes the same DN attribute,
   * so index 6 pairs the commonName OID with the "OCAUserCN" key and the "CN" label. Any
   * reordering or insertion must be applied to all three arrays together.
   */
  public static ASN1ObjectID[] pkix_type = {
			    PKIX.id_domainComponent, 
			    PKIX.id_at_countryName, 
			    PKIX.id_at_stateOrProvinceName, 
			    PKIX.id_at_localityName,
			    PKIX.id_at_organizationName, 
			    PKIX.id_at_organizationalUnitName,
			    PKIX.id_at_commonName, 
			    PKIX.emailAddress};

  /**
   * Message keys for the attributes, in pkix_type order; the length of this array sets
   * MAX_NUM_ATTRS.
   */
  public static String[] attr_type = {
          "OCAUITextDNDC",
          "OCAUITextDNC",
          "OCAUITextDNST",
          "OCAUITextDNL",
          "OCAUITextDNO",
          "OCAUITextDNOU",
          "OCAUserCN",
          "OCAUITextContactMail"
  };

  /**
   * Short DN attribute names in the same order; getX500Name reads "DC", "C" and "Email" by these
   * same names.
   */
  public static String[] attr_types = {
          "DC",
          "C",
          "ST",
          "L",
          "O",
          "OU",
          "CN",
          "Email"
  };

  /**
   * Computed once at class initialization from attr_type's length, 8 here; it does not follow a
   * later reassignment of attr_type.
   */
  public static int MAX_NUM_ATTRS = attr_type.length;  

  private static final int DATA_ENCIPHERMENT  =  0;
  private static final int DECIPHER_ONLY      =  1;
  private static final int DIGITAL_SIGNATURE  =  2;
  private static final int ENCIPHER_ONLY      =  3;
  private static final int KEY_AGREEMENT      =  4;
  private static final int KEY_CERT_SIGN      =  5;
  private static final int KEY_ENCIPHERMENT   =  6;
  private static final int NON_REPUDIATION    =  7;  
  private static final int CRL_SIGN           =  8;

  /**
   * Method to create URL for the given string
   * @return URL
   * @exception Exception
   */
  public static URL createURL(String urlString) throws Exception
  {
    // The string is tried as a URL first; only a MalformedURLException switches to treating it as
    // a local file path, so a string with a known scheme such as http never reaches the file
    // branch.
    URL url = null;
    try
    {
      url = new URL(urlString);
    }
    catch (MalformedURLException me)
    {
      // If the string is not a valid URL then it must be a valid filename.
      File tmpFile = new File(urlString);
      try
      {
        String tmpURL =tmpFile.getAbsolutePath();
        String sep = File.separator;
        if(sep.length() == 1)
        {
          char sepChar = sep.charAt(0);
          if( sepChar != '/')
            tmpURL = tmpURL.replace(sepChar,'/');
          if( tmpURL.charAt(0) != '/')
            tmpURL = '/' + tmpURL;
        }
        tmpURL="file://"+tmpURL;
        url = new URL(tmpURL);
      }
      catch (MalformedURLException mf)
      {
        // A path that still forms no valid URL is passed on to the caller as the same exception.
        throw mf;
      }
    }
    return url;
  }

  public static String createFilePath(String filePath) throws Exception 
  { 
    // The reverse of the rewriting in createURL: each '/' is replaced by the platform separator,
    // without making the path absolute. "conf/a.xml" becomes "conf\a.xml" where the separator is a
    // backslash, and it is unchanged on Unix.
    File tmpFile = new File(filePath); 
    String tmpURL =tmpFile.getPath(); 
    try 
    { 
      String sep = File.separator; 
      if(sep.length() == 1) 
      { 
        char sepChar = sep.charAt(0); 
        if( sepChar != '/') 
        { 
          tmpURL = tmpURL.replace('/',sepChar); 
        } 
      } 
    } 
    catch(Exception e) 
    { 
       throw e; 
    } 
    return tmpURL; 
  }

  public static String getHostName() throws Exception
  {
    String hostname = null;
    try
    {
      // Returns the IASHOST system property, or null when the JVM was started without it.
      hostname = System.getProperty("IASHOST");
    }
    catch (Exception e)
    {
      throw e;
    }
    return hostname;
  }

  public static X500Name getX500Name(String dn) throws Exception
  {
    // The DN is parsed, then three attributes are validated: DC and Email must hold only
    // characters up to 0x7F, and C, if present, must match an entry of OCMCountryID.s_countryList
    // ignoring case. Each failure throws an Exception with a localized message, and the parsed
    // name is returned only when all checks pass.
    X500Name tmpx500 = new X500Name(dn);
    String dcStr = null;
    String emailStr = null;
    String cntryStr = null;

    // An absent attribute leaves its string null, which isIA5String accepts, so DC and Email are
    // optional. Present values are cast to ASN1String to read their text.
    ASN1String dc = (ASN1String) tmpx500.getAttributeValue("DC");  
    if(dc != null)
    {
      dcStr = dc.getValue();
    }
    ASN1String email= (ASN1String) tmpx500.getAttributeValue("Email");
    if(email != null)
    {
      emailStr = email.getValue();
    }

    ASN1String cntry= (ASN1String) tmpx500.getAttributeValue("C");
    if(cntry != null)
    {
      cntryStr = cntry.getValue();
    }

    if(!isIA5String(dcStr))
        throw(new Exception(OCMStrings.getString("OCAInvalidDC")));


    if(!isIA5String(emailStr))
        throw(new Exception(OCMStrings.getString("OCAInvalidEMAIL")));
    // A missing country skips the check. A present one is compared with each list entry until a
    // case-insensitive match is found, so lower- and upper-case forms are treated alike.
    if(cntryStr != null)
    {
      boolean valid = false;
      for (int i=0; i < OCMCountryID.s_countryList.length; i++)
      {
        String tmpCtry = OCMCountryID.s_countryList[i];
        if(cntryStr.equalsIgnoreCase(tmpCtry))
        {
            valid = true;
            break;
        }
      }
      if(!valid)
          throw(new Exception(OCMStrings.getString("OCAInvalidCountry")));
    }
    return tmpx500;
  }

  /**
   * Check PrintableString is IA5
   *
   */
  public static boolean isIA5String(String str)
  {
    // Null and empty strings pass, and any character above 0x7F fails, so "abc" is true and a
    // string containing 'é' (0xE9) is false.
    if(str == null)
        return true;
    for(int i = 0;i < str.length();i++)
    {
          char c = str.charAt(i);
          if(c > 0x7F)
            return false;
    }
    return true;
  }


  public static int convertDateToDays(Date d) throws Exception
  {
     // Counts whole units between now and d, where one unit is the span Utils.daysFrom adds for
     // one day starting from now. Long division truncates the quotient toward zero.
     Date now = (Date) new Date();
     long ms = now.getTime();
     Date d1year = Utils.daysFrom(now,1);
     long daysInMS = d1year.getTime() - ms;

     // With a unit of 86,400,000 ms, a date 36 hours ahead gives 1 and one 12 hours in the past
     // gives 0. So only dates at least one full unit in the past produce a negative count.
     long days = (d.getTime()-ms)/(daysInMS);
     Long daysLong = new Long(days);
     // Long.intValue keeps the low 32 bits, so a count beyond the int range would wrap.
     int value = daysLong.intValue();
     // A negative count is rejected with a localized invalid-date message.
     if(value < 0)
     {
       throw new Exception(OCMStrings.getString("OCAAErrInvalidDate"));
     }
     return value;
  }

  public static String getDefaultValidity(int usageStr)
  {
    // Usage code 1 maps to "3650" and 4 to "730". Every other code, 0 included, gives null, which
    // the caller must handle.
    if(usageStr == 1) 
    {
      return Integer.toString(3650);
    }

    else if(usageStr == 4) 
    {
      return Integer.toString(730);
    }
    return null;
  }

  public static KeyUsageExtension getKeyUsageExt(String authType, 
                                                 String usageStr)
  {
    OCMUtility.debug("set KeyUsageExtension " + authType +
                                   " certUsage " + usageStr);
   
    // bitmap holds the bit positions handed to KeyUsageExtension for the usage code. It stays
    // null, and the method returns null, for codes outside 1 to 9 and for codes 4 and 6 when
    // authType is neither "client" nor "server".
    int[] bitmap = null;
    boolean criticalFlag = false;
    // Integer.parseInt throws NumberFormatException on non-numeric or null usageStr. authType is
    // dereferenced only for codes 4 and 6.
    switch(Integer.parseInt(usageStr))
    {
      case 1:
        bitmap = new int[] { 3, 2 };
        break;
      case 2:
        bitmap = new int[] { 0, 1 };
        break;
      case 3:
        bitmap = new int[] { 0, 1, 3, 2 };
        break;
      case 4:
        if(authType.equals("client"))
        {
          bitmap = new int[] { 0 };
        }
        else if(authType.equals("server"))
        {
          bitmap = new int[] { 0, 2 };
        }
        break;
      case 5:
        bitmap = new int[] { 0, 3, 2 };
        break;
      case 6:
        if(authType.equals("client"))
        {
          bitmap = new int[] { 0, 1 };
        }
        else if(authType.equals("server"))
        {
          bitmap = new int[] { 0, 2, 1 };
        }
        break;
      case 7:
        bitmap = new int[] { 0, 1, 3, 2 };
        break;
      case 8:
        bitmap = new int[] { 0 };
        break;
      case 9:
        bitmap = new int[] { 5, 6 };
        // Only code 9 marks the extension critical; every other code leaves criticalFlag false.
        criticalFlag = true;
        break;

    }

    if(bitmap == null)
        return null;
    return new KeyUsageExtension(bitmap,criticalFlag);

  }
  /**
   * The extensions ExtKeyUsage is set depending on the authType and User
   * Option for Certificate usages.
   *
   * @param authType Authentication Type such as "client", "server".
   * @param usageStr  Certificate usage code
   * @return ExtKeyUsageExtension, or null for an unknown usage code
   */
  public static ExtKeyUsageExtension getExtendedKeyUsageExt(String authType,
                           String usageStr)
  {

    // Starts with an empty extension and adds key purposes per usage code. Codes outside 1 to 8
    // replace it with null. For codes 4 to 7 with an authType other than "client" or "server",
    // only the purposes added before the authType test remain; for code 4 that is none, so an
    // empty extension is returned.
    ExtKeyUsageExtension tmpExtKue = new ExtKeyUsageExtension();
    switch(Integer.parseInt(usageStr))
    {
      case 1:
      case 2:
      case 3:
        // Codes 1 to 3 add only the emailProtection purpose.
        tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.4"));
        break;
      case 4:
        if(authType.equals("server"))
        {
          // For code 4, a server certificate gets both serverAuth and clientAuth, and a client one
          // gets only clientAuth.
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.1"));
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.2"));
        }
        else if(authType.equals("client"))
        {
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.2"));
        }
        break;
      case 5:
      case 6:
      case 7:
        // Codes 5 to 7 combine emailProtection with the same server or client purposes as code 4,
        // so code 6 for "server" yields emailProtection, serverAuth and clientAuth.
        tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.4"));
        if(authType.equals("server"))
        {
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.1"));
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.2"));
        }
        else if(authType.equals("client"))
        {
          tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.2"));
        }
        break;
      case 8:
        // Code 8 yields codeSigning alone; code 9 falls to the default and gets no extension.
        tmpExtKue.addKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.3"));
        break;
      default:
        tmpExtKue = null;
        break;
      
    }
    return tmpExtKue;
  }

  public static BasicConstraintsExtension getBasicConstrainstsExt(
                BigInteger pathlen)
  {
    // The given path length is wrapped in a BasicConstraintsExtension whose second constructor
    // argument is always true.
    OCMUtility.debug("set BasicConstraintsExtension " + pathlen);
    BasicConstraintsExtension tmpbce= 
        new BasicConstraintsExtension(pathlen,true);
    return tmpbce;
  }

  /**
   * Retrieves the SubjectAltNameExtension for the given request attributes.   
   *
   * @param authType Authentication Type such as "client" or "server".
   * @param usageStr  Request mode such as "MANUAL" or "WEBADMIN"
   * @param x500Name The DN of the user                     
   * @return SubjectAltNameExtension 
   * @exception OCMBaseException, the exception when failed to retrieve the
   *                            SubjectAltNameExtension
   */
  public static SubjectAltNameExtension getSubAltNameExt(String authType,
                           String usageStr, 
                           X500Name x500Name)
                                                 throws OCMBaseException
  {
    // Stays null unless an email or UID entry is added, so each path that adds nothing returns
    // null.
    SubjectAltNameExtension tmpSubjAlt = null;
    // WEBADMIN requests and non-client requests never get the extension. authType must not be null
    // here, because equals is called on it.
    if(usageStr != null && usageStr.equals("WEBADMIN"))
    {
      return null;
    }

    if(!authType.equals("client"))
    {
      return null;
    }
    else
    {

      // SUB-ALT-NAME-EXT picks the content: "0" disables it, "1" adds the email, "2" the UID and
      // "3" both. A missing setting counts as "1". Any other value passes both tests below and
      // returns null after the LDAP publisher is disposed.
      String str =
        OCMContext.getXMLUtility().getAdminConfigInformation("SUB-ALT-NAME-EXT");
      if(str == null) str = "1";

      if(str.equals("0")) return null;

      // MANUAL requests take the email from the DN itself and skip the directory lookup, whichever
      // of 1, 2 or 3 is configured. UID entries are never added on this path.
      if(usageStr != null && usageStr.equals("MANUAL"))
      {
        String email = x500Name.getEmail();
        if(email != null)
        {
          tmpSubjAlt = new SubjectAltNameExtension();
          tmpSubjAlt.addSubjectAltName(
                     new GeneralName(GeneralName.Type.RFC822_NAME, email));
        }
        return tmpSubjAlt; 
      }
      OCMLDAPCertPublisher tmpLdap = null;
      //Take email from OID. 
      try
      {
        // Any failure to create the directory publisher is logged and turned into OCMBaseException
        // with the connection-failure message.
        tmpLdap = new OCMLDAPCertPublisher();
        OCMTrace.admin("OCMUtility","getSubAltNameExt","OID Context created");
      }
      catch(Exception e)
      {
        OCMTrace.admin("OCMUtility","getSubAltNameExt","OID is down-"+e.toString());
        OCMBaseException ocme = new OCMBaseException(
                       OCMStrings.getString("OCAAMsgOIDConFail"));
        throw ocme;
      }
      try
      {
        if(str.equals("1") || str.equals("3"))
        {
          // A missing email is an error only when SUB-ALT-NAME-EXT-MUST is exactly "ON". Otherwise
          // the method continues without an email entry, and with setting "3" it may still add the
          // UID.
          String email = tmpLdap.getEmail(x500Name.toString()); 
          if(email == null)
          {
            boolean emailMust = false;
            OCMTrace.admin("OCMUtility","getSubAltNameExt","Email not available");
            String mustStr =
              OCMContext.getXMLUtility().getAdminConfigInformation("SUB-ALT-NAME-EXT-MUST");
            if(mustStr != null)
            {
              if(mustStr.equals("ON"))
              {
                emailMust = true;
              }
            }
            if(emailMust)
            {
              throw new OCMBaseException(
                OCMStrings.getString("OCAErrorEmailNotFound"));
            }
          }
          else
          {
            tmpSubjAlt = new SubjectAltNameExtension();
            tmpSubjAlt.addSubjectAltName(
                     new GeneralName(GeneralName.Type.RFC822_NAME, email));
          }
        }
          
        if(str.equals("2") || str.equals("3"))
        {
          // Add the UID as an OtherName entry
          String uid  = tmpLdap.getUid(x500Name.toString());
          // Unlike a missing email, a missing UID always fails the request.
          if (uid==null)
          {
            throw new OCMBaseException(OCMStrings.getString("OCAErrorUidNotFound"));
          }  
          else
          {
            OCMTrace.admin("OCMUtility", "getUid", 
                           "userDN:" + x500Name.toString() + " uid:" + uid);
            // Reuses the extension created for the email when setting "3" found one, so both names
            // land in a single extension.
            if ( tmpSubjAlt == null )
            {
              tmpSubjAlt = new SubjectAltNameExtension();  
            }                                                               
            // Builds the OtherName value: a sequence of the uid attribute OID followed by the UID
            // as a PrintableString wrapped in constructed tag 0.
            ASN1Sequence seq = new ASN1Sequence();                
	    seq.addElement(new ASN1ObjectID("0.9.2342.19200300.100.1.1"));           
            // 19 is the PrintableString tag
            ASN1String strUid = new ASN1String(uid, 19);
            seq.addElement(new ASN1GenericConstructed(strUid, 0));        
            OCMTrace.admin("OCMUtility","getSubAltNameExt","ASN1Sequence: "+seq.toString());
            // A failure while adding the OtherName is only printed. The method then returns the
            // extension without the UID, or an empty extension if no email was added.
            try                                                           
            {                                              
               tmpSubjAlt.addSubjectAltName(new GeneralName                   
                                      (GeneralName.Type.OTHER_NAME, seq));  
            }                                                              
            catch(Exception eee)                         
            {
                OCMExceptionHandler.printStackTrace(eee);      
            } 
          }
             
        }       
      }
      catch(NamingException e) 
      {
        // Directory lookup NamingExceptions are logged, printed and converted to OCMBaseException
        // with the generic failure message.
        OCMTrace.admin("OCMUtility","getSubAltNameExt","Unknown error-"+e.toString());
        OCMExceptionHandler.printStackTrace(e);   
                                                                               
        throw new OCMBaseException(
                      OCMStrings.getString("OCAErrorFailedToMakeSubAltNameExt"));
      }
      // The directory publisher opened above is released before the result is returned.
      if(tmpLdap != null)
        tmpLdap.dispose();
      return tmpSubjAlt;
    }
  }

  public static void initCertParams(Hashtable certParams)
  {
    // Fills the caller's table with certificate kind names mapped to the numbers 1 to 10,
    // replacing any values already stored under these keys. Lookups in this table are
    // case-sensitive, unlike getCertTypeInt.
    certParams.put("client",        new Integer(1));
    certParams.put("server",        new Integer(2));
    certParams.put("ca",            new Integer(3));
    certParams.put("SMIMESigning",  new Integer(4));
    certParams.put("SMIMEEncryption", new Integer(7));
    certParams.put( "codeSigning",  new Integer(5));
    certParams.put( "certSigning",  new Integer(6));
    certParams.put( "SSLClient",  new Integer(8));
    certParams.put( "SSLServer",  new Integer(9));
    certParams.put( "SSL",  new Integer(10));
  }

  /**
   * Retrieves the Certificate type for the given X509 certificate.
   *
   *
   * @param x509cert the certificate from which the application determine
   *                 the certificate type.
   * @return int in the range of { 0, ... , 13}. 
   */
  public static int getCertType(X509 x509cert)
  {
     // The type is decided in three steps. A missing extension set gives 0. A BasicConstraints
     // extension ends the decision, giving 13 if it marks a CA and 0 otherwise, without looking at
     // KeyUsage. Otherwise the KeyUsage bits are combined with the ExtendedKeyUsage result.
     X509ExtensionSet extSet = x509cert.getExtensionSet(); 
     int ret = 0;
     int fromExtKeyUse = 0;
     
     if(extSet == null)
      return ret;     

     // fromExtKeyUse records one extended purpose by priority: serverAuth gives 2, else clientAuth
     // 1, else codeSigning 3, else it stays 0. A certificate with both serverAuth and clientAuth
     // therefore counts as server.
     ExtKeyUsageExtension ekue = (ExtKeyUsageExtension)
            extSet.getExtension(
            new ASN1ObjectID("2.5.29.37"));

     if(ekue != null)
     {
       OCMTrace.admin("OCMUtility","getCertType","ekue is: " + ekue.toString());
       if(ekue.hasKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.1")))
       {
         fromExtKeyUse = 2;
       }
       else if(ekue.hasKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.2")))
       {
         fromExtKeyUse = 1;
       }
       else if(ekue.hasKeyPurpose(new ASN1ObjectID("1.3.6.1.5.5.7.3.3")))
       {
         fromExtKeyUse = 3;
       }    
       OCMTrace.admin("OCMUtility","getCertType","cert type is: " 
                       + fromExtKeyUse);

     }
     BasicConstraintsExtension bce = (BasicConstraintsExtension)
            extSet.getExtension(
            new ASN1ObjectID("2.5.29.19"));

    // Any BasicConstraints extension returns here, so a certificate carrying one with CA false
    // gets 0 even if its key usage would match a branch below.
    if(bce != null)
    {
      boolean bcstr = bce.getCA();
      if(bcstr)
      {    
        ret = 13;
      }
      return ret;
    }  

     KeyUsageExtension kue = (KeyUsageExtension)
            extSet.getExtension(
            new ASN1ObjectID("2.5.29.15"));
    
     if(kue != null)
     {
       OCMTrace.admin("OCMUtility","getCertType","kue is: " + kue.toString());
       // Tests run from the largest bit set to the smallest, and only the first matching branch is
       // used. Inside it, the ExtendedKeyUsage value selects the type, and a value the branch does
       // not list leaves 0. Bits 0 and 2 with serverAuth fail the first four tests, which need bit
       // 1 or 3, and match the fifth, giving 8. Bits 0 to 3 with codeSigning match the first test
       // and give 0.
       if(kue.hasUsageFlag(0) &&
          kue.hasUsageFlag(1) &&
          kue.hasUsageFlag(3) &&
          kue.hasUsageFlag(2))
       {
         if(fromExtKeyUse == 0)
           ret = 3; 
	 else if(fromExtKeyUse == 1)
           ret = 7; 
	 else if(fromExtKeyUse == 2)
           ret = 11; 
       }
       else if(kue.hasUsageFlag(0) &&
          kue.hasUsageFlag(2) &&
          kue.hasUsageFlag(1))
       {
         if(fromExtKeyUse == 2)
           ret = 10;
       }
       else if(kue.hasUsageFlag(0) &&
          kue.hasUsageFlag(2) &&
          kue.hasUsageFlag(3))
       {
         if(fromExtKeyUse == 1)
           ret = 5; 
         else if(fromExtKeyUse == 2)
           ret = 9; 
       }
       else if(kue.hasUsageFlag(0) &&
          kue.hasUsageFlag(1) )
       {
         if(fromExtKeyUse == 1) 
           ret = 6;
         else if(fromExtKeyUse == 0) 
           ret = 2; 
       }
       else if(kue.hasUsageFlag(0) &&
               kue.hasUsageFlag(2) )
       {
         if(fromExtKeyUse == 2)
           ret = 8; 
       }
       else if(kue.hasUsageFlag(3) &&
               kue.hasUsageFlag(2) ) 
       {
         if(fromExtKeyUse == 0)
           ret = 1;
       }
       else if(kue.hasUsageFlag(0)) 
       {
         // Bit 0 without the combinations above and with codeSigning gives 12, the code-signing
         // entry of getCertType(int).
         if(fromExtKeyUse == 1)
           ret = 4;
	 else if(fromExtKeyUse == 3)
           ret = 12;
       }

       OCMTrace.admin("OCMUtility","getCertType","certtype is: " + ret);
     }
     return ret; 
  } 

  /**
   * Retrieves the Certificate type for the given authentication type
   * and certificate usage code.
   *
   * @param authType Client/Server
   * @param certType certificate usage code as a string
   * @return int in the range of {0, ... , 13}. 
   */
  public static int getCertType(String authType,
                                String certType)
  {
     // Only the exact string "server" selects server types. Any other authType, "client" or not,
     // is treated as client, and a null authType throws NullPointerException.
     boolean isClient = true;
     if(authType.equals("server"))
       isClient = false;

     // Codes 0 to 3 pass through. Codes 4 to 7 stay the same for clients and gain 4 for servers,
     // so server "6" gives 10. Code 8 becomes 12 and 9 becomes 13. Other numbers give 0, and
     // non-numeric text throws NumberFormatException.
     switch(Integer.parseInt(certType))
     {
       case 0: return 0; 
        
       case 1: return 1; 
       case 2: return 2; 
       case 3: return 3; 
       case 4:
             if(isClient)
               return 4;
             return 8;      
   
       case 5:
             if(isClient)
               return 5;
             return 9;     

       case 6:
             if(isClient)
               return 6;
             return 10; 

       case 7:
             if(isClient)
               return 7;     
             return 11; 
 
       case 8:
               return 12; 

       case 9:
               return 13; 
     }
     return 0;     

  }
  /**
   * Retrieves the Certificate usage description for the given X509
   * certificate.
   * 
   * @param x509cert the certificate from which the application determine
   *                 the certificate type.
   * @return localized description of the certificate usage
   */
  public static String getCertTypeStr(X509 x509cert)
  {
    // Derives the numeric type from the certificate's extensions, then looks up the localized text
    // for that number.
    return OCMUtility.getCertType(OCMUtility.getCertType(x509cert));   
  } 

  /**
   * Retrieves the String certificate usage for the given Client/Server
   * and cert. usage string 
   *
   * @param authType Client/Server
   * @param certType certificate usage code as a string
   * @return String "0" or "1" or ...., or null if an argument is null
   */
  public static String getCertUsage(String authType,
                                    String certType)
  {
     // Follows the same mapping as getCertType(String, String) but returns text and is stricter
     // about authType. For codes 4 to 7, only "client" keeps the code and only "server" adds 4;
     // any other authType gives "0". Code 0 and unknown numbers also give "0".
     if(authType == null || certType == null)
       return null;
     int ret = 0;

     switch(Integer.parseInt(certType))
     {
       case 1:
       case 2: 
       case 3:
             ret = Integer.parseInt(certType); 
	     break;
       case 4:
             if(authType.equals("server"))
               ret = 8;
             else if(authType.equals("client"))
               ret = Integer.parseInt(certType);
	     break;
      
   
       case 5:
             if(authType.equals("server"))
               ret = 9;
             else if(authType.equals("client"))
               ret = Integer.parseInt(certType);
	     break;
     
       case 6:
             if(authType.equals("server"))
               ret = 10;
             else if(authType.equals("client"))
               ret = Integer.parseInt(certType);
 	     break;
       
       case 7:
             if(authType.equals("server"))
               ret = 11;
             else if(authType.equals("client"))
               ret = Integer.parseInt(certType);
	   	    break;

       case 8:
               ret = 12;
	       break;

       case 9:
               ret = 13;
               break;
     }
      return String.valueOf(ret);
  }

  /**
   * Retrieves the localized certificate usage description for 
   * the given Cert Type.
   *
   * @param certType int in the range of {0, ... , 13}. 
   * @return localized description of the certificate usage
   */
  public static String getCertType(int certType)
  {
    OCMTrace.admin("OCMUtility","getCertType","type:"+certType);
    // The no-usage text is the default, so 0 and any number outside 1 to 13 return it.
    String str = OCMStrings.getString("OCA_CERTUSAGE_NO"); 
    switch(certType)
    {
        case 0: break;
        case 1:
            str = OCMStrings.getString("OCA_CERTUSAGE_ENC");
            break;
        case 2:
            str = OCMStrings.getString("OCA_CERTUSAGE_SIGN");
            break;
        case 3:
            str = OCMStrings.getString("OCA_CERTUSAGE_SIGN_ENC");
            break;
        case 4:
            str = OCMStrings.getString("OCA_CERTUSAGE_AUTH");
            break;
        case 5:
            str = OCMStrings.getString("OCA_CERTUSAGE_AUTH_ENC");
            break;
        case 6:
            str = OCMStrings.getString("OCA_CERTUSAGE_AUTH_SIGN");
            break;
        case 7:
            str = OCMStrings.getString("OCA_CERTUSAGE_AUTH_SIGN_ENC");
            break;
        case 8:
            str = OCMStrings.getString("OCA_CERTUSAGE_SRV_AUTH");
            break;
        case 9:
            str = OCMStrings.getString("OCA_CERTUSAGE_SRV_AUTH_ENC");
            break;
        case 10:
            str = OCMStrings.getString("OCA_CERTUSAGE_SRV_AUTH_SIGN");
            break;
        case 11:
            str = OCMStrings.getString("OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC");
            break;
        case 12:
            str = OCMStrings.getString("OCA_CERTUSAGE_CODESIGN");
            break;
        case 13:
            str = OCMStrings.getString("OCA_CERTUSAGE_CASIGN");
            break;
        
    }
    return str;
  }

  /**
   * Retrieves the Certificate type description for the given cert type.
   *
   * @param certtype 1, 2, 3 or 4
   * @return localized description of the certificate type
   */
  public static String getCertTypeStr(int certtype)
  {
    // Uses the separate 1-to-4 numbering produced by getCertTypeInt, not the 0-to-13 types.
    // "SSLServer" becomes 1 there and the SSL_SMIME_CERT_TYPE text here, and any other number
    // gives the no-usage text.
    String type = null;
    switch((int)certtype)
    {
      
      case 4:
         type = OCMStrings.getString("CA_CERT_TYPE");
         break;
      case 2:
         type = OCMStrings.getString("SMIME_SIGNING_CERT_TYPE");
         break;
      case 1:
         type = OCMStrings.getString("SSL_SMIME_CERT_TYPE");
         break;
      case 3:
         type = OCMStrings.getString("CODE_SIGNING_CERT_TYPE");
         break;
      default:
         type = OCMStrings.getString("NO_CERT_USAGE");
         break;
    }
    return type;
  }

  /* Debug output hook; currently does nothing.
   */
  public static void debug(String str)
  {

  }

  /**
   * This method is used to reverse a given DN.
   *
   * @param strDN DN to be reversed
   * @param blnToLowerCase This flag is used to specify whether the DN
   *                       attributes needs to be converted to lower case
   * @return String reversed DN
   * @exception None
    *
   */
  public static String reverseDN(String strDN, boolean blnToLowerCase)
  {
    // Returns null instead of throwing when strDN is null or any comma-separated part lacks '='.
    // An empty DN gives an empty string.
    String strReversedDN = null;
    try
    {
      StringTokenizer st = new StringTokenizer(strDN, ",");
      StringBuffer strDN_reverse = new StringBuffer();
      boolean first = true;
      while ( st.hasMoreTokens() )
      {
        String strToken = (String)st.nextToken();
        // Each part is split at its first '='. Only the name before it is trimmed and optionally
        // lowercased; '=' and the value after it are kept as written, apart from trimming.
        int j = strToken.indexOf("=");
        String strAttr = (strToken.substring(0, j)).trim();
        if (blnToLowerCase)
          strAttr = strAttr.toLowerCase();
        String strIndex = (strToken.substring(j)).trim();
        // Each part is inserted at the front, followed by a comma except for the first part, which
        // ends up last. "CN=u1, OU=dev, DC=example" with lowercasing gives
        // "dc=example,ou=dev,cn=u1".
        if(first == true)
          {
            strDN_reverse = strDN_reverse.insert(0, strAttr+strIndex);
            first = false;
          }
          else
            strDN_reverse = strDN_reverse.insert(0,strAttr+strIndex+",");
      }
      strReversedDN = strDN_reverse.toString();
    }
    catch(Exception exc)
    {}
    return strReversedDN;
  }

  public static String getOracleHome()
  {
    // ORACLE_HOME is cached in the shared OCMConstants.s_ORACLE_HOME field on the first call. A
    // value already placed there takes precedence over the system property. While the property is
    // unset, each call reads it again and gets null.
    if (OCMConstants.s_ORACLE_HOME == null)
      OCMConstants.s_ORACLE_HOME = System.getProperty("ORACLE_HOME");
    return OCMConstants.s_ORACLE_HOME;
  }

  public static String addString(StringBuffer strBuf, 
                                 String[]    strList, 
                                 boolean     emptyBuffer)
  {
    // With emptyBuffer set, the caller's buffer is cleared first. Either way, the strings are
    // appended to that same buffer, so the caller sees the change, and its whole content is
    // returned. A buffer holding "a" with {"b","c"} returns "abc", or "bc" when emptyBuffer is
    // true.
    if (emptyBuffer)
    {
      strBuf = strBuf.delete(0, strBuf.length());
    }
    for (int i = 0; i < strList.length; i++)
    {
      strBuf.append(strList[i]);
    }

    return strBuf.toString();
  }
 
  public static String addString(String[] strList)
  {
    // Concatenates into a fresh buffer, so {"x","y"} gives "xy"; a null element is appended as the
    // text "null".
    StringBuffer strBuf = new StringBuffer();
    return (addString(strBuf, strList, false));
  }

  public static Object[] getCertificateAndKey(InputStream is,
      String importCertPwd, String wallPwd) throws Exception
  {
    // Opens the PKCS#12 input with importCertPwd and returns a two-element array: the certificate
    // whose local key ID equals the key bag's, then that bag's private key.
    PKCS12 p12 = new PKCS12(importCertPwd, is);

    // An OCMPKCS12Util is constructed with both passwords before its static getCertBags and
    // getPrivateKey are called; the instance itself is not kept.
    new OCMPKCS12Util(wallPwd, importCertPwd);

    Vector certBags = OCMPKCS12Util.getCertBags(p12);
    PKCS12KeyBag keyBag
      = OCMPKCS12Util.getPrivateKey(p12);
    // Key IDs are compared as Strings built from their bytes with the platform default charset.
    // The first matching certificate bag wins, and if none matches, the first array element is
    // null.
    String localKeyID = new String(keyBag.getLocalKeyID());
 
    X509 xCert = null;   
    for (int i = 0; i < certBags.size(); i++)
    {
      PKCS12CertBag certBag = (PKCS12CertBag)certBags.elementAt(i);
      String certKeyID 
        = new String(certBag.getLocalKeyID());
      if (localKeyID.equals(certKeyID) )
      {
        xCert = certBag.getCert();
        break;
      }
    }
    PrivateKey pk = keyBag.getPrivateKey();

    return new Object[] { xCert, pk };
  }

  public static String readTemplate(String location)
  {
    StringBuffer toReturn = new StringBuffer();
    try
    {
      // The location goes through createFilePath, so '/'-separated paths are converted to the
      // platform separator.
      File templateFile = new File(createFilePath(location) );
      BufferedReader br = new BufferedReader(new FileReader(templateFile));
      // Lines are rejoined with "\n" after each one, the last included, so "\r\n" endings become
      // "\n" and an empty file gives "". Any failure, such as a missing file, returns null.
      String tmpStr = br.readLine();
      while(tmpStr != null)
      {
        toReturn.append(tmpStr);
        toReturn.append("\n");
        tmpStr = br.readLine();
      }
      br.close();
    }
    catch(Exception e)
    {
      return null;
    }
    return toReturn.toString();
  }

  public static String[] getContactInfo(String str)
  {
    String RE = "Requestor Email:";
    String REPHONE = "Requestor Phone:";
    String REQ = "Requestor";
    int reIndex = 0;

    String userSubject = null;
    String userEmail = null;
    String userPhone = null;

    // Expects text like "Subject: subject Requestor Email: mail Requestor Phone: phone". The
    // subject starts two characters after the first ':' and ends before the first "Requestor"
    // after it, so str must contain that word there or substring throws.
    int nLabelIndex = str.indexOf(":") + 1;
    userSubject =
      str.substring(nLabelIndex+1,str.indexOf(REQ, nLabelIndex));
        

    String[] toReturn = new String[3];
    reIndex = str.indexOf(RE);
    if (reIndex >= 0)
    {
      int secondIndex = str.indexOf(REQ, reIndex + RE.length());
      secondIndex = (secondIndex < 0) ? str.length(): secondIndex;
      userEmail = str.substring(reIndex+RE.length()+1, secondIndex);
    }

    reIndex = str.indexOf(REPHONE);
    if (reIndex >= 0)
    {
      int secondIndex = str.indexOf(REQ, reIndex + REPHONE.length());
      secondIndex = (secondIndex < 0) ? str.length(): secondIndex;
      userPhone = str.substring(reIndex+ REPHONE.length()+1, secondIndex);
    }
    toReturn[0] = userSubject;
    toReturn[1] = userEmail;
    toReturn[2] = userPhone;

    return toReturn;
  }

  public static byte[] encryptString(String toEnc, String key)
  {
    try
    {
      // The UTF-8 bytes of key form the DES key for ECB mode, and the UTF-8 bytes of toEnc are
      // encrypted. Any failure, including a key the cipher does not accept, returns null instead
      // of throwing.
      SymmetricKey tmpKey = new SymmetricKey(key.getBytes("UTF-8"));
      Cipher tmpEn =  Cipher.getInstance(AlgID.desECB);
      tmpEn.setKey(tmpKey);
      tmpEn.setPadding(1);
      return tmpEn.encrypt(toEnc.getBytes("UTF-8"),true);
    }
    catch(Exception e)
    {
      return null;
    }
  }
  public static byte[] getHash(byte[] toHash)
  {
    try
    {
      // Returns the MD5 digest of the bytes, or null if the digest cannot be created or computed.
      MessageDigest md =  MessageDigest.getInstance(AlgID.md5);
      return md.computeDigest(toHash);
    }
    catch(Exception e)
    {
      return null;
    }
  } 

  public static void setThreadName(HttpServletRequest request)
  {
    // A null request returns at once and leaves the thread's current name, including one set for
    // an earlier request on a reused thread.
    if(request == null)  
      return;
    
    // Any exception while reading the request is ignored, and the thread name stays as it was,
    // because setName is the last step.
    try
    {
      String tmpClientIP = null;
      // Without a session, the literal text "null" is stored, and getSessionId later returns it as
      // a string.
      String tmpSessionID = "null";
      HttpSession tmpSession = request.getSession(false);
      if(tmpSession != null)
      {
        if(tmpSession.getId() != null)
        {
          tmpSessionID = tmpSession.getId();
        }  
      }
      // use the last 5 characters of the session ID
      if(tmpSessionID.length() > 5)
      {
        tmpSessionID=tmpSessionID.substring(tmpSessionID.length()-5); 
      }
      tmpClientIP=request.getRemoteAddr();
      Locale locale = CaboHttpUtils.determineLocale(request);
      if ( locale != null )
      {
        Thread.currentThread().setName("#"+tmpClientIP+";%"+tmpSessionID
          +";-"+locale.getLanguage()+"_"+locale.getCountry()
          +"_"+locale.getVariant()+"_");
      }
      else
      {
        // Without a locale, only the address and session fields are written, and getClientLocale
        // then falls back to an empty locale.
        Thread.currentThread().setName("#"+tmpClientIP+";%"+tmpSessionID);
      }
    }
    catch(Exception ex)
    {}
  }

  public static String getIPAddress()
  {
    try
    {
      // Returns the text after '#' in the first ';'-separated token of the thread name that starts
      // with '#', or null if none does. The value belongs to the current request only if
      // setThreadName ran for it on this thread.
      String ts = Thread.currentThread().getName();

      StringTokenizer ft = new StringTokenizer(ts, ";");
      while(ft.hasMoreTokens())
      { 
        String token = (String)ft.nextToken();
        if(new String((new char[] { token.charAt(0)})).equalsIgnoreCase("#"))
        {
          return token.substring(1);
        } 
      }
    }
    catch(Exception e)
    {
      return null;
    } 
    return null;
  }

  public static String getSessionId()
  {
    try
    {
      String ts = Thread.currentThread().getName();

      StringTokenizer ft = new StringTokenizer(ts, ";");
      while(ft.hasMoreTokens())
      {
        String token = (String)ft.nextToken();
        if(new String((new char[] { token.charAt(0)})).equalsIgnoreCase("%"))
        {
          return token.substring(1);
        }
      }
    }
    catch(Exception e)
    {
      return null;
    }
    return null;
  }

  public static Locale getClientLocale()
  {
    // The defaults stay empty, so a thread name without a '-' token yields a Locale with empty
    // language, country and variant rather than null.
    String language = "";
    String country = "";
    String variant = "";

    try
    {
      String ts = Thread.currentThread().getName();

      StringTokenizer ft = new StringTokenizer(ts, ";");
      while(ft.hasMoreTokens())
      {
        String token = (String)ft.nextToken();
        if(token.charAt(0) != '-')
          continue;

        // Splits the token at underscores: "-en_US__" gives language "en", country "US" and
        // variant "", with the final '_' ending the variant. A token without enough underscores
        // throws; the exception is ignored, and the fields parsed so far are kept.
        String subToken = token.substring(1,token.length());
        int i = subToken.indexOf('_',0);
        language = subToken.substring(0,i);
        String subToken2 = subToken.substring(i+1,subToken.length());
        i = subToken2.indexOf('_',0);
        country = subToken2.substring(0,i);
        String subToken3 = subToken2.substring(i+1,subToken2.length());
        i = subToken3.indexOf('_',0);
        variant = subToken3.substring(0,i);
      }
    }
    catch(Exception e)
    {}

    try {return new Locale(language, country, variant);} catch (Exception e) { return null;}
  }


  /**
    * Method to convert String based cert type to interger
    * @param certTypeStr String representing certificate type
    * @return integer representing certificate type
    */
   public static int getCertTypeInt(String certTypeStr)
   {
     // Names are matched case-insensitively to the 1-to-4 codes read by getCertTypeStr(int):
     // "SSLClient" and "SSLServer" give 1, "certSigning" 4, "SMIMESigning" 2 and "codeSigning" 3.
     // Other names, such as "SSL" or "SMIMEEncryption", give 0, and null throws
     // NullPointerException.
     if(certTypeStr.equalsIgnoreCase("SSLClient") || 
        certTypeStr.equalsIgnoreCase("SSLServer"))
         return 1;
     else if(certTypeStr.equalsIgnoreCase("certSigning"))
         return 4;
     else if(certTypeStr.equalsIgnoreCase("SMIMESigning"))
         return 2;
     else if(certTypeStr.equalsIgnoreCase("codeSigning"))
         return 3;
     else return 0;     
   }

   /**
    * Check if email is IA5
    * @param str String to be checked
    * @return returns true if it is a valid IA5 and false otherwise
    */
   public static boolean isValidEmail(String str)
   {
     // Applies the same 0x7F limit as isIA5String: null and empty strings pass, and the address
     // format itself is not checked.
     if(str == null)
         return true;
     for(int i=0;i<str.length();i++)
     {
       char c = str.charAt(i);
       if(c > 0x7F)
         return false;
     }
     return true;
   }

   /**
    * Checks if domain component is IA5
    * @param str String to be checked
    * @return returns true if it is a valid IA5 and false otherwise
    */
  public static boolean isValidDC(String str)
  {
         // Same character test as isValidEmail; only the range up to 0x7F is checked, not the form
         // of a domain component.
         if(str == null)
             return true;
     for(int i=0;i<str.length();i++)
     {
          char c = str.charAt(i);
          if(c > 0x7F)
              return false;
        }
        return true;
  }
}
