/*
 * Base class for private key stores keyed by the MD5 digest of a public key's encoding. The
 * overloads that take a certificate, public key or key pair each reduce their argument to that
 * digest and call the abstract byte-array methods. A subclass therefore stores and looks up keys
 * by digest alone.
 */
package com.ixvetro.cert.database;

import com.ixvetro.cert.X509;
import com.ixvetro.crypto.KeyPair;
import com.ixvetro.crypto.MD5;
import com.ixvetro.crypto.PrivateKey;
import com.ixvetro.crypto.PublicKey;

public abstract class PrivateKeyDatabase {

  public abstract String getName () throws DatabaseException;

  /**
   * Takes the digest directly; a caller holding a key must compute MD5 over getEncoded() to match
   * how addKey stores it.
   */
  public abstract boolean containsKey (byte[] keyHash) throws DatabaseException;

  public abstract void addKey (byte[] hash, PrivateKey pk) 
    throws DatabaseException;

  public void addKey (PublicKey pk, PrivateKey key) 
    throws DatabaseException 
  {
    addKey(new MD5().computeDigest(pk.getEncoded()), key);
  } 

  public void addKey (X509 cert, PrivateKey pk) throws DatabaseException {
    addKey (cert.getPublicKey(), pk);
  }

  public void addKey (KeyPair kp) throws DatabaseException {
    addKey (kp.getPublic(), kp.getPrivate());
  }

  public abstract void setName (String name) throws DatabaseException;
  
  public abstract void createDatabase () throws DatabaseException;

  public PrivateKey getKey (X509 cert) throws DatabaseException {
    return getKey (cert.getPublicKey());
  }
  
  public PrivateKey getKey (PublicKey pk) throws DatabaseException {
    return getKey (new MD5().computeDigest(pk.getEncoded()));
  }
  
  /**
   * mac is expected to be the same MD5 digest of the public key's encoding that addKey stores
   * under.
   */
  public abstract PrivateKey getKey (byte[] mac) throws DatabaseException;

  public abstract void removeKey (byte[] mac) throws DatabaseException;

  public void removeKey (X509 cert) throws DatabaseException {
    removeKey (cert.getPublicKey());
  }

  public void removeKey (PublicKey pk) throws DatabaseException {
    removeKey (new MD5().computeDigest(pk.getEncoded()));
  }
}
