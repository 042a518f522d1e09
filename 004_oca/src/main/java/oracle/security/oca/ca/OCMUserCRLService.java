/*
 * Base for services that hand out the certificate revocation list. Both constructors set a CRL
 * file path from the Oracle home constant and a wallet file name. getCRL reads the list from the
 * database through a new OCADBUtil on each call. serviceRequest here does nothing and returns
 * true; subclasses override it.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRL;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCADBUtil;
import oracle.security.oca.util.OCMConstants;
import oracle.security.oca.util.OCMStrings;

public class OCMUserCRLService extends OCMBaseService
{
  /**
   * Built by concatenating the home path and file name with no separator added, so one of the two
   * values must supply it.
   */
  protected String crlLoc = null;

  public OCMUserCRLService( OCMCertificateServer cas, OCMTracer ltrc )
  {
    super( cas, ltrc );
    name = "OCMUserCRLService";
    crlLoc = OCMConstants.s_ORACLE_HOME + OCMBaseMgrSR.CRL_WALLET_FILE;
  }

  public OCMUserCRLService( OCMCertificateServer cas )
  {
    super( cas );
    name = "OCMUserCRLService";
    crlLoc = OCMConstants.s_ORACLE_HOME + OCMBaseMgrSR.CRL_WALLET_FILE;
  }

  public boolean serviceRequest( OCMRequest req ) throws OCMBaseException
  {
    return true;
  }

  /**
   * Creates a fresh OCADBUtil on every call. Any failure is replaced by one localized message, and
   * the original exception text is discarded.
   */
  protected CRL getCRL() throws OCMBaseException
  {
    OCADBUtil dbu = null;
    try
    {
      dbu = new OCADBUtil();
      return dbu.getCRL();
    }
    catch ( Exception e )
    {
      throw new OCMBaseException( OCMStrings.getString("OCAConfDBCRLDownload") );
    }
  }
}
