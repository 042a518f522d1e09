/*
 * Looks up one stored certificate by serial number: it builds a retrieval/getCertificate request
 * in code and passes it straight to the CA service given at construction, with no HTTP request
 * involved.
 */
package oracle.security.oca.ra;

import java.util.Vector;

import oracle.security.oca.ca.OCMCAService;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

public class OCMGetCertBySerialNo
{
  private OCMCAService mCaService = null;
  public OCMGetCertBySerialNo(OCMCAService caService) {
    mCaService = caService;
  }
  
  /**
   * Returns the first entry of the Result vector only when serviceRequest returns true and the
   * status is SUCCESS; an empty result and every other outcome return null.
   */
  public OCMCertificateDatabaseEntry getCertDBEntry(String serialNo)
  {
    OCMCertificateDatabaseEntry cert = null;
    OCMRequestHttpParam ocmhttp = new OCMRequestHttpParam();
    ocmhttp.addStringValue("requestType", "retrieval");
    ocmhttp.addStringValue("requestSubType", "getCertificate");
    ocmhttp.addStringValue("serialNo", serialNo);
    OCMRequest ocmreq = new OCMRequest(ocmhttp);
    if (mCaService.serviceRequest(ocmreq)) {
      Integer status = ocmreq.getStatus();
      OCMIRequest ocmIreq = ocmreq.getIRequest();
      
      Vector result = null;
      if (status == OCMRequest.SUCCESS) {
        result =  (Vector)ocmIreq.get("Result");
        if (result != null && result.size() > 0) {
          cert = (OCMCertificateDatabaseEntry)result.elementAt(0); 
        }
      }
    }
    return cert;
  }
  
}
