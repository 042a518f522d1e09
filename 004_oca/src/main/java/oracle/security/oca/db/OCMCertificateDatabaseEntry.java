/*
 * Adds a submitting agent name, a numeric certificate type and string fields for type, usage,
 * request ID and authentication type to the certificate database entry. OCMUtility.getCertType
 * derives the numeric type from the certificate whenever one arrives through the two-argument
 * constructor or setCertificate. Because that type has no public setter, it follows the last
 * certificate set, and the no-argument constructor leaves it at 0.
 */
package oracle.security.oca.db;

import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertificateDatabaseEntry;

import oracle.security.oca.util.OCMUtility;

/**
 * this class extends CertificateDatabaseEntry to add the agent name
 */

public class OCMCertificateDatabaseEntry extends CertificateDatabaseEntry {

  protected X500Name agent = null;
    /**
     * Derived value, 0 until a certificate is supplied, and unrelated to the string m_certType
     * written by setCertificateType.
     */
    private int certType = 0;
    private String m_certType, m_certUsage, m_requestID;
    private String m_userAuthType;
    
  public OCMCertificateDatabaseEntry() {
  }

  public OCMCertificateDatabaseEntry(X509 certificate, 
    CertificateStatus status) {
    super(certificate, status);
    setCertType(OCMUtility.getCertType(certificate));
  }

  public void setCertificate(X509 cert) {
    // The superclass is updated first, then the numeric type is recomputed from the same
    // certificate so the two stay in step.
    super.setCertificate(cert);
    setCertType(OCMUtility.getCertType(cert));
  }

  /**
   * Set the X500Name.
   * @param name the X500Name to set the agent to.
   */
  public void setAgent(X500Name name) {
    agent = name;
  }

  /** 
   * Retrieve the identity of submitter of this request.
   */
  public X500Name getAgent() {
    return agent;
  }

  private void setCertType(int type) {
    certType = type;
  }

  public int getCertType() {
    return certType;
  }

  public void setCertificateType(String type) {
    m_certType = type;
  }

  public String getCertificateType() {
    return m_certType;
  }

  public void setCertUsage(String usage) {
    m_certUsage = usage;
  }

  public String getCertUsage() {
    return m_certUsage;
  }

  public void setRequestID(String reqID) {
    m_requestID = reqID;
  }

  public String getRequestID() {
    return m_requestID;
  }

  public void setAuthType(String sAuthType) {
    m_userAuthType = sAuthType;
  }

  public String getAuthType() {
    return m_userAuthType;
  }

}
