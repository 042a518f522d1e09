/*
 * Extends the certificate-request database entry with extension data and plain string fields for
 * validity, type, usage, authentication type and serial number. Extensions are kept serialized in
 * the inherited attributes byte array. The request constructor and setExtensions write that array
 * through Utils.toBytes. getExtensions parses it back into a new X509ExtensionSet on each call.
 */
package oracle.security.oca.db;

import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.crypto.PublicKey;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class OCMCertReqDBEntry extends CertReqDBEntry {
 
  protected String validity;
  protected String certType;
  protected String certUsage;
  protected String m_userAuthType;
  protected String m_certSerialNo;

  public OCMCertReqDBEntry() {
  }
   
  public OCMCertReqDBEntry(CertificateRequest certReq) {
    super(certReq);
    // Copies the request's extensions into attributes; a request without extensions leaves
    // attributes untouched by this constructor.
    X509ExtensionSet extensions= certReq.getExtensions();
    if (extensions != null) {
     attributes= Utils.toBytes(extensions); 
    } 
  }
  public OCMCertReqDBEntry(X500Name subject, SPKAC spkac) {
    super(subject, spkac);
  }

  public OCMCertReqDBEntry(X500Name subject, PublicKey pk) {
    super(subject, pk);
  }
  
  /**
   * A null argument is ignored, so stored extensions cannot be cleared through this setter.
   */
  public void setExtensions(X509ExtensionSet extensions){
    if (extensions != null) {
      attributes= Utils.toBytes(extensions); 
    } 
  }
  
  public X509ExtensionSet getExtensions(){
    // Null or empty attributes and bytes that fail to parse both yield null, so callers cannot
    // tell missing extensions from unreadable ones.
    if (attributes != null && attributes.length > 0) {
      try {
        return new X509ExtensionSet(new ByteArrayInputStream(attributes));
      } catch (IOException e) {
        return null;
      } 
    }
    return null;
  }
  
  public  void setValidity(String value){
    validity= value;
  }
  
  public String getValidity(){
    return validity;
  }
  
  public  void setCertType(String value){
    certType= value;
  }
  
  public String getCertType(){
    return certType;
  }
  
  public  void setCertUsage(String value){
    certUsage= value;
  }
  
  public String getCertUsage(){
    return certUsage;
  }
  
  public void setAuthType(String sAuthType) {
    m_userAuthType = sAuthType;
  }

  public String getAuthType() {
    return m_userAuthType;
  }
  
  public void setSerialNo(String sSerialNo) {
    m_certSerialNo = sSerialNo;
  }

  public String getSerialNo() {
    return m_certSerialNo;
  }
}
