package oracle.security.oca.util;

import com.ixvetro.cert.PKCS12;
import com.ixvetro.cert.PKCS12KeyBag;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.database.HashtablePrivateKeyDatabase;
import com.ixvetro.crypto.PasswordProtectedObject;
import com.ixvetro.crypto.PrivateKey;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Vector;

import oracle.security.ssl.OracleSSLCredential;

/**
 * The OCMCredential class holds a users credential for
 * use by the SSL connection object. It is used
 * by the Context to determine what certificate to 
 * send to the ssl peer.
 */
public class OCMCredential extends OracleSSLCredential {
  /**
   * The cert and private key.
   */
  private transient Vector mcerts;
  /**
   * All fields are transient, so key material and password are not kept when the object is
   * serialized.
   */
  private transient PrivateKey mkey;
  private transient PasswordProtectedObject mppo;
  private transient String mPassword;
  private transient PKCS12 mwallet;
  public OCMPKCS12Util p12service;
  
  /**
   * mPassword is still null here, so p12service is built with null passwords.
   */
  public OCMCredential() {
    /**
     * Creating a object ready to have all the values
     * set.
     */ 
    mcerts = new Vector();
    p12service = new OCMPKCS12Util(mPassword,mPassword);
  }

  /**
   * The password is stored as given and is later used both as key and wallet password.
   */
  public OCMCredential(X509 cert, PrivateKey key, String password) {
    /**
     * Creating a object with all the values
     */
    mcerts = new Vector();
    mcerts.addElement(cert);
    mkey = key;
    mppo = null;
    mPassword = password;
    p12service = new OCMPKCS12Util(mPassword,mPassword);
  }

  /**
   * The stream opened here is never closed by this method.
   */
  public void setWallet(String walletFile, String password) 
    throws IOException {
    
    /**
     * This function will open the PKCS#12 wallet file with
     * the given password and load its certificates and
     * private key into this credential
     */

    FileInputStream fin = new FileInputStream( walletFile );
    // A wrong password or corrupt file fails here, before anything is added to the credential.
    PKCS12 p12 = new PKCS12( password, fin );

    PKCS12KeyBag keyBag = p12service.getPrivateKey(p12);

    // The chain is expected with the user cert first and the root last.
    Vector certVector = p12service.getCertificateChain(p12);

    // Trusted Cert
    int j = certVector.size();
 
    // Every entry after the user cert, the root included, becomes a trusted cert.
    for ( int i = 1; i < j; i++ )
    {
      byte [] b = ((X509)certVector.elementAt(i)).getEncoded();
      addTrustedCert(b);
    }
      
    // User Certs
    j = certVector.size();
 
    // Every cert, the user cert included, goes into the chain.
    for ( int i = 0; i < j; i++ )
    {
      byte [] b = ((X509)certVector.elementAt(i)).getEncoded();
      addCertChain(b);
    }
    // If the wallet has no key bag, keyBag is null and this throws NullPointerException.
    byte[] key = keyBag.getPrivateKey().getEncoded();
    if (key != null ) {
      setPrivateKey(key,null); // no encrypted passphrase
    }
  }
    
  /**
   * This appends rather than replaces; getEncryptedKey uses only the first cert.
   */
  public void setCert(X509 cert) {
    /**
     * This function will set the users certificate
     */
    mcerts.addElement(cert);    
  }
  
  public void setKey(PrivateKey key) {
    /**
     * This function will set the private key.
     */
    mkey = key;
  }
  
  public PrivateKey getKey() {
    /**
     * This function will return the private key
     */
    return mkey;
  }
  
  public void setPassword(String password) {
    /**
     * This function will set the password
     */
    mPassword = password;
    p12service = new OCMPKCS12Util(mPassword,mPassword);
  }
  
  public PasswordProtectedObject getEncryptedKey() 
    throws IOException, DatabaseException{
    /**
     * This function will encrypt the private key with the
     * password and return the object.
     */
    PasswordProtectedObject   ppo = null;
    // With no key this returns null; IO or database failures are passed to the caller.
    if (mkey != null) {
      try {
        HashtablePrivateKeyDatabase db = 
          new HashtablePrivateKeyDatabase();
        // Needs at least one cert, or elementAt(0) throws.
        db.addKey((X509) mcerts.elementAt(0), mkey);
        ppo = new PasswordProtectedObject(db);
        ppo.setPassword(mPassword);
        ppo.encrypt();
      } catch (java.io.IOException io) {
        throw io;
      } catch (com.ixvetro.cert.database.DatabaseException db) {
        throw db;
      }
    }
    return (ppo);
  } // end getEncryptedKey()

  /**
   * The wallet is built with the passwords given to p12service, which setPassword renews.
   */
  public PKCS12 getPKCS12Wallet() 
      throws IOException,Exception {
    return(p12service.createPKCS12(mkey,mcerts));
  }
} // end OCMCredential.java
