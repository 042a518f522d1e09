/*
 * Builds, reads and prints PKCS#12 wallets with the com.ixvetro certificate library. createPKCS12
 * assembles a wallet from a private key and a certificate vector whose first element is the user
 * certificate: a key safe, a certificate safe and a secret-bag safe, under the wallet password
 * given at construction. The static get methods walk every safe and bag to pull out the key,
 * certificates or secret bag. extractPKCS12 and showPKCS12 open a wallet file and dump its
 * contents with them. setMode must run before createPKCS12 for the key and certificate safes to
 * use it.
 */
package oracle.security.oca.util;

import com.ixvetro.ASN1.ASN1Object;
import com.ixvetro.ASN1.ASN1String;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.PKCS12Bag;
import com.ixvetro.cert.PKCS12CertBag;
import com.ixvetro.cert.PKCS12KeyBag;
import com.ixvetro.cert.PKCS12Safe;
import com.ixvetro.cert.PKCS12SecretBag;
import com.ixvetro.cert.PKCS12ShroudedKeyBag;
import com.ixvetro.cert.PKIX;
import com.ixvetro.cert.X509;
import com.ixvetro.crypto.AlgID;
import com.ixvetro.crypto.AlgorithmIdentifierException;
import com.ixvetro.crypto.MessageDigest;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PrivateKeyPKCS8;
import com.ixvetro.utils.InvalidInputException;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

public class OCMPKCS12Util {
  
  final static int CREATE = 0;
  final static int SHOW = 1;
  final static int EXTRACT = 2;
  
  /**
   * p12Pass is set on each wallet createPKCS12 builds, and extractPKCS12 and showPKCS12 use it to
   * open wallet files.
   */
  String keyPass = null, p12Pass = null;

  /**
   * Passed as the second argument to PKCS12Safe for the key and certificate safes; the secret-bag
   * safe is built without it.
   */
  protected int mode = 3;

  // for extracting a PKCS 12 file

  protected Vector certs = null;
  /**
   * Base for certificate file names in extractPKCS12; when null it becomes the wallet file name
   * plus -cert and keeps that value for later calls on this object.
   */
  protected String prefix = null;
  protected String pkcs12Filename = null;

  protected CertificateRequest cr = null;
  protected FileInputStream crFile = null;

  // end for extracting

  public OCMPKCS12Util(String kp, String cp) {
    super();
    
    keyPass = kp;
    p12Pass = cp;
  }

  public void setFileName(String s) {
    pkcs12Filename = s;
  }
  
  /**
   * Uses the subject's common name when present, else the whole subject as text; createPKCS12 sets
   * the result as the friendly name on every key and certificate bag.
   */
  public String createFrienlyName(X509 c) {
    // get the common name field if it exists somewhere in the subject
    ASN1Object o = c.getSubject().getAttributeValue(PKIX.id_at_commonName);
    String pretty = null;

    if (o != null) {
      // can add other stuff here
      pretty = o.toString();
    } else {
      pretty = c.getSubject().toString();
    }

    return pretty;
  }

  /**
   * The result is the SHA-1 digest of the encoded certificate, 20 bytes, so a key bag and the bag
   * of its own certificate get equal local key IDs.
   */
  public byte[] createLocalKeyID(X509 cert)
  throws AlgorithmIdentifierException {
    // we make the keyID of PKCS#12 structure align with
    // the same keyID that the PKCS#15 structure uses:
    // that is, keyID is the SHA-1 digist of the x.509
    // cert
    MessageDigest md = null;

    try {
      md = MessageDigest.getInstance(AlgID.sha_1);
    } catch (Exception e) {
    }
    return md.computeDigest(cert.getEncoded());
}
  public void createKeyAuthSafe(PKCS12 pfx, PrivateKey key, String friendlyName, X509 userCert) throws Exception {
    // The key ID is taken from the user certificate so this key bag matches that certificate's bag
    // in createCertSafe.
    PKCS12Safe safe = new PKCS12Safe(pfx, mode);

    PKCS12Bag bag = new PKCS12KeyBag(safe, key);

    // set attributes of friendlyName and LocalKeyID
    // to be "usual" and compatible with other's implementations
    
    byte[] keyID = createLocalKeyID(userCert);

    if (keyID != null)
      bag.setLocalKeyID(keyID);

    if (friendlyName != null)
      bag.setFriendlyName(friendlyName);    

    safe.addBag(bag);
    pfx.addAuthSafe(safe);
  }

  public void setMode(int m) {
    mode = m;
  }
  
  public void setCertificateRequest(CertificateRequest cr) {
    this.cr = cr;
  }
  
  /**
   * Both overloads record the request or request file in a field and then build the wallet; if the
   * build throws, null is returned instead of the exception.
   */
  public PKCS12 createPKCS12(PrivateKey key,
                             Vector certs,
                             CertificateRequest cr) 
                          throws IOException { 
    PKCS12 pfx = null;
    this.cr = cr;

    try {
      pfx = createPKCS12(key,certs);
    } catch (Exception e) {
    }

    return pfx;
  }
  
  public PKCS12 createPKCS12(PrivateKey key,
                             Vector certs,
                             FileInputStream crFile) 
                             throws IOException {
    PKCS12 pfx = null;
    this.crFile = crFile;
    try {
      pfx = createPKCS12(key,certs);
    } catch (Exception e) {

    }
    return pfx;
  }
  
  public PKCS12 createPKCS12( PrivateKey key, Vector certs ) 
      throws IOException,
             Exception {

    PrivateKey thekey = key;
    Vector certVector = certs;

    PKCS12 pfx = new PKCS12();

    pfx.setPassword(p12Pass);

    X509 userCert = null;
    String firstName = null;
    
    String fileName = pkcs12Filename;
    if (fileName == null)    
      fileName = "ewallet.p12";
    
    // certs must hold at least one certificate, because element 0 is read as the user certificate
    // even when the size check fails.
    if (certVector.size() > 0) {
      firstName = createFrienlyName((X509) certVector.elementAt(0));
    }
    userCert = (X509) certVector.elementAt(0);

    // Safes are added in this order: key, certificates, secret bag; the get methods scan safes in
    // the order the wallet returns them.
    createKeyAuthSafe(pfx,thekey,firstName,userCert);
    
    createCertSafe(certVector,pfx,mode,firstName);
    
    // add a secret bag
    PKCS12Safe safe = new PKCS12Safe(pfx);
    
    // 22 is the ASN.1 IA5String tag
    ASN1String s = new ASN1String("testuser",22);

    // If adding the secret bag fails, the whole wallet is discarded and null is returned.
    try {
        createSecretBag(pfx,s,safe);
    }
    catch ( Exception e1)
    {
        return null;
    }
    
    return pfx;
  }
  
  /**
   * Example: filename wallet.p12 holding two certificates, with prefix null, writes
   * wallet.p12-cert0.der and wallet.p12-cert1.der.
   */
  public void extractPKCS12( PKCS12 pfx, String filename ) 
      throws IOException {
    FileInputStream is = new FileInputStream(filename);
    pfx = new PKCS12(p12Pass,is);

    PKCS12KeyBag kb = getPrivateKey(pfx);

    if (kb != null) {
      System.out.print("Encrypted private key output to: " + kb);
      System.out.println();
    }

    // Kept in the certs field, so the last extracted or shown chain stays on this object.
    certs = getCertificateChain(pfx);

    if (certs != null && certs.size() > 0) {
      if (prefix == null)
        prefix = filename + "-cert";

      System.out.print("Certificates output to:");

      for (int i = 0; i < certs.size(); i++) {
        String chainCertFilename = prefix + i + ".der";
        FileOutputStream chainCertFile =
        new FileOutputStream(chainCertFilename);
        ((X509)certs.elementAt(i)).output(chainCertFile);
        System.out.print( " " + chainCertFilename );
      }

      System.out.println();
    }
  } // extractPKCS12( PKCS12 pfx, String filename )

  /**
   * Opens the stream with p12Pass and prints to standard output the first key bag, the first
   * shrouded key as PKCS#8, the first secret bag and each certificate.
   */
  public void showPKCS12( PKCS12 pfx, FileInputStream is ) 
                          throws IOException {
    pfx = new PKCS12(p12Pass,is);
    
    PKCS12KeyBag kb = getPrivateKey(pfx);
    
    PrivateKeyPKCS8 k8 = getPrivateKeyPKCS8(pfx);


    if (kb != null) {
      System.out.println("private key output to: ");
      System.out.print(kb);
      System.out.println();
    }

    if (k8 != null) {
      System.out.println("private key PKCS8 output to: ");
      System.out.print(k8);
      System.out.println();
    }

    PKCS12SecretBag sBag = getSecretBag(pfx);

    if ( sBag != null ) {
      System.out.println("secret bag CR output to: ");
      System.out.print(sBag);
      System.out.println();
    }
    
    certs = getCertificateChain(pfx);
    if (certs != null && certs.size() > 0) {
      for (int i = 0; i < certs.size(); i++) {
        System.out.print(" " + "Cert: " + i + " " + certs.elementAt(i));
        System.out.println();
      }
    }
  } // end showPKCS12( PKCS12 pfx, FileInputStream is )

  public void createCertSafe(Vector v, PKCS12 pfx, 
      int mode, String befriendedName)
                        throws Exception {

    if (v != null && v.size() > 0) {
      PKCS12Safe safe = new PKCS12Safe(pfx, mode);
      // Walks the vector from its last element to its first, so bags go into the safe in reverse
      // of the vector order.
      for (int i = v.size() - 1; i >= 0; i--) {
        X509 cs = (X509)v.elementAt(i);
        PKCS12Bag bag = new PKCS12CertBag(safe, cs);

        byte[] keyID = createLocalKeyID(cs);
        if (keyID != null) {
          bag.setLocalKeyID(keyID);
        }
        if (befriendedName != null) {
          bag.setFriendlyName(befriendedName);
        }
        safe.addBag(bag);
      }
      pfx.addAuthSafe(safe);
    }
  }

  /**
   * Scans safes, then their bags, in order and returns the first PKCS12KeyBag; null when no bag
   * matches.
   */
  public static PKCS12KeyBag getPrivateKey(PKCS12 pfx) {
    Vector v = pfx.getAuthSafes();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      Vector b = ((PKCS12Safe)v.elementAt(i)).getBags();
      int safeSize = b.size();
      for (int j = 0; j < safeSize; j++) {
        PKCS12Bag bag = (PKCS12Bag)b.elementAt(j);
        if (bag instanceof PKCS12KeyBag) {
          return (PKCS12KeyBag)bag;
        }
      } // for j
    } // for i

    return null;
  }

  /**
   * Same scan, but matches the first shrouded key bag and returns its PKCS#8 form.
   */
  public static PrivateKeyPKCS8 getPrivateKeyPKCS8(PKCS12 pfx) {
    Vector v = pfx.getAuthSafes();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      Vector b = ((PKCS12Safe)v.elementAt(i)).getBags();
      int safeSize = b.size();
      for (int j = 0; j < safeSize; j++) {
        Object obj = (PKCS12Bag) b.elementAt(j);
        if (obj instanceof PKCS12ShroudedKeyBag) {
          return ((PKCS12ShroudedKeyBag)obj).getPKCS8();
        }
      } // for j
    } // for i

    return null;
  }

  /**
   * Puts the string in a secret bag typed with the common-name identifier and friendly name
   * usertest, then adds the bag to the given safe and that safe to the wallet.
   */
  public  static void  createSecretBag( PKCS12 pfx, 
                                        ASN1String s,
                                        PKCS12Safe safe) 
                                        throws IOException {
                                                   
     PKCS12SecretBag bag = null;
     
     try {
        bag = new PKCS12SecretBag(safe,PKIX.id_at_commonName,s);
        bag.setFriendlyName("usertest");
        }
     catch ( Exception e3)
     {
         String ex = e3.toString();
         System.out.print("error when  createSecretBag 2 " + ex);
     }     
     
     safe.addBag(bag);
     
     pfx.addAuthSafe(safe);
  }
  
  public  static PKCS12SecretBag getSecretBag(PKCS12 pfx) {
      
    Vector v = pfx.getAuthSafes();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      
      Vector b = ((PKCS12Safe)v.elementAt(i)).getBags();
      int safeSize = b.size();
      
      for (int j = 0; j < safeSize; j++) {
        PKCS12Bag bag = (PKCS12Bag)b.elementAt(j);
        if (bag instanceof PKCS12SecretBag) {
          return (PKCS12SecretBag)bag;
        }
      } // for j
    } // for i

    return null;
  }
    

  /**
   * Collects the certificate from each certificate bag across all safes, in safe then bag order;
   * with none it returns an empty vector, not null.
   */
  public static Vector getCertificateChain( PKCS12 pfx ) throws InvalidInputException {
    int count = 0;
    Vector certVector = new Vector();
    Vector v = pfx.getAuthSafes();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      Vector b = ((PKCS12Safe)v.elementAt(i)).getBags();
      int safeSize = b.size();
      for (int j = 0; j < safeSize; j++) {
        PKCS12Bag bag = (PKCS12Bag)b.elementAt(j);
        if (bag instanceof PKCS12CertBag) {
          certVector.addElement(((PKCS12CertBag)bag).getCert());
          count++;
        }
      } // for j
    } // for i

    return (certVector);
  }

  /**
   * Same scan as getCertificateChain but returns the bag objects, which keep their friendly names
   * and local key IDs.
   */
  public static Vector getCertBags( PKCS12 pfx ) throws InvalidInputException {
    int count = 0;
    Vector certVector = new Vector();
    Vector v = pfx.getAuthSafes();
    int size = v.size();
    for (int i = 0; i < size; i++) {
      Vector b = ((PKCS12Safe)v.elementAt(i)).getBags();
      int safeSize = b.size();
      for (int j = 0; j < safeSize; j++) {
        PKCS12Bag bag = (PKCS12Bag)b.elementAt(j);
        if (bag instanceof PKCS12CertBag) {
          certVector.addElement(bag);
        }
      } // for j
    } // for i

    return (certVector);
  }  

} // end OCMPKCS12Util.java
