// Stand-in for the toolkit's com.ixvetro.cert.CertificateStatus: a certificate's state in a
// certificate database, with the status name that the databases store.
package com.ixvetro.cert;

import java.io.Serializable;
import java.util.Date;

public class CertificateStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Status names by code: 0 not in the database, 1 valid, 3 revoked, 4 expired. */
    private static final String[] s_names = {
        "UNKNOWN", "VALID", "INVALID", "REVOKED", "EXPIRED", "ON_HOLD" };

    private int m_code;
    private String m_reason;
    private Date m_revocationDate;

    public CertificateStatus() {
    }

    public CertificateStatus(int code) {
        m_code = code;
    }

    public CertificateStatus(int code, String reason) {
        m_code = code;
        m_reason = reason;
    }

    public int getStatusCode() {
        return m_code;
    }

    public void setStatusCode(int code) {
        m_code = code;
    }

    /** Takes a stored status name back; an unknown or null name gives code 0. */
    public void setStatusCode(String name) {
        m_code = 0;
        if (name == null)
            return;
        for (int i = 0; i < s_names.length; i++) {
            if (s_names[i].equalsIgnoreCase(name.trim())) {
                m_code = i;
                return;
            }
        }
    }

    public String getStatusCodeString() {
        return (m_code >= 0 && m_code < s_names.length) ? s_names[m_code] : s_names[0];
    }

    public String getReason() {
        return m_reason;
    }

    public void setReason(String reason) {
        m_reason = reason;
    }

    public Date getRevocationDate() {
        return m_revocationDate;
    }

    public void setRevocationDate(Date d) {
        m_revocationDate = d;
    }

    /** The same string as getStatusCodeString, which the databases store and query. */
    public String toString() {
        return getStatusCodeString();
    }
}
