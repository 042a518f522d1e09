package oracle.security.oca.request;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.SPKAC;
import com.ixvetro.cert.X509;

import java.io.IOException;
import java.math.BigInteger;

import oracle.security.oca.exception.OCMBaseException;

/**
 * Named request attributes, read as the types a request needs. The forms
 * without a default throw OCMBaseException when the attribute is absent.
 */
public interface OCMIAttr
{
    public Object addStringValue(String name, String value);

    public String getValueAsString(String name) throws OCMBaseException;

    public String getValueAsString(String name, String defaultStringValue);

    public int getValueAsInt(String name) throws OCMBaseException;

    public int getValueAsInt(String name, int defaultIntValue);

    public BigInteger getValueAsBigInteger(String name) throws OCMBaseException;

    public BigInteger getValueAsBigInteger(String name, BigInteger defaultBigIntValue);

    public SPKAC getValueAsKeyGenInfo(String name, SPKAC defaultSPKACValue)
        throws OCMBaseException, IOException;

    public CertificateRequest getValueAsRawPKCS10(String name) throws OCMBaseException;

    public CertificateRequest getValueAsRawPKCS10(String name, CertificateRequest defaultValue)
        throws OCMBaseException;

    public X509 getValueAsRawCert(String name, X509 defaultValue) throws OCMBaseException;

    public CRLReason getValueAsCRLReason(String name) throws OCMBaseException;
}
