/*
 * Handles a manual revocation request by checking that the HTTP parameters carry a requestSubType
 * matching the manual request constant, ignoring case. It then revokes a certificate by serial
 * number through the CA server. It returns false when the parameters are missing or the subtype
 * differs, and true after the revoke succeeds.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Date;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

public class OCMManRevokeService extends OCMBaseService
{
   public OCMManRevokeService(OCMCertificateServer server, OCMTracer logger)
   {
      super(server,logger);
      name = "OCMManRevokeService";
   }

   public OCMManRevokeService(OCMCertificateServer server)
   {
      super(server);
   }

   public boolean serviceRequest(OCMRequest request) throws OCMBaseException {
      String methodName = "serviceRequest";
      logEnter(methodName);

      OCMRequestHttpParam cp = request.getHttpParams();
      OCMIRequest internalRequest = request.getIRequest();

      if(cp == null){
         log(20, methodName,"httpParams null") ;
         return false;
      }
      String requestSubType = cp.getValueAsString("requestSubType", null);

      if (requestSubType == null ||
          !requestSubType.equalsIgnoreCase(OCMIRequest.MANUAL_REQUEST)) {
         log(20, methodName,"Call setResult null " + requestSubType);
         // Reached only when parameters exist but the subtype is absent or different; the internal
         // request's result is cleared before declining.
         setResult(internalRequest, null);
         return false;
      }
      cp.getValueAsRawCert("rawCertificate", null);
      try {
         revokeBySerialNo(cp);
      }
      catch(OCMBaseException e){
         log(20, methodName,"exception: "+ e.toString());

         // Rethrown after logging, so logExit is skipped and the caller sees the failure instead
         // of false.
         throw e;
      }
      logExit(methodName);
      return true;
   }//serviceRequest


   private void revokeBySerialNo(OCMRequestHttpParam cp) throws OCMBaseException{
      String methodName = "revokeBySerialNo";
      logEnter(methodName);
      // A missing serialNo falls back to zero, which is still passed to revokeCert.
      BigInteger sn = cp.getValueAsBigInteger("serialNo", new java.math.BigInteger("0")) ;
      CRLReason revReason = cp.getValueAsCRLReason("CRLReason");
      // The invalidity date is always the current time; no date is read from the request.
      Date invDate = new Date();
      try {
         mCAServer.revokeCert(sn, invDate, revReason);
      }
      catch (DatabaseException e) {
         log(20, methodName,"Exception "+ e.toString());
         // Only the exception's toString text is carried into the OCMBaseException.
         throw new OCMBaseException(e.toString());
      }
      logExit(methodName);
   }//revokeBySerialNo
}
