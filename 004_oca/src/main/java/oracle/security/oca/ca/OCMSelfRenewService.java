/*
 * Renews one certificate, identified by a serial number taken from the request's HTTP parameters.
 * serviceRequest validates the requestSubType parameter and builds an actor label for the audit
 * log: the SSO user DN for self requests, an admin label otherwise. It then calls renewBySerialNo
 * and logs success or failure through the context logger. renewBySerialNo looks up the certificate
 * entry, refuses entries whose status code is not 1, asks the certificate server for a renewed
 * entry, and stores that entry as the request result.
 */
package oracle.security.oca.ca;

import java.math.BigInteger;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;

public class OCMSelfRenewService extends OCMBaseService
{
   public OCMSelfRenewService(OCMCertificateServer server, OCMTracer logger)
   {
      super(server,logger);
      name = "OCMSelfRenewService";
   }

   public OCMSelfRenewService(OCMCertificateServer server)
   {
      super(server);
      name = "OCMSelfRenewService";
   }

   public boolean serviceRequest(OCMRequest request) throws OCMBaseException{
      String methodName = "serviceRequest";
      logEnter(methodName);

      // Without HTTP parameters nothing is recorded on the request; the method just returns false.
      OCMRequestHttpParam cp = request.getHttpParams();
      OCMIRequest internalRequest = request.getIRequest();

      if(cp == null){
         log(20, methodName,"httpParams null") ;
         return false;
      }
      String requestSubType = cp.getValueAsString("requestSubType", null);

      // The check ignores case, so "SELFREQUESTTYPE" passes. An invalid value sets a null result
      // rather than an error.
      if (requestSubType == null ||
          !(requestSubType.equalsIgnoreCase("selfRequestType") ||
            requestSubType.equalsIgnoreCase("adminRequestType")))
      {
         log(20, methodName,"RequestSubType is null or invalid; requestSubType: " +
                          requestSubType);
         setResult(internalRequest, null);

         return false;
      }

      // A missing serialNo defaults to 0 and is still used for the lookup; renewBySerialNo reads
      // the same default again on its own.
      BigInteger sn = cp.getValueAsBigInteger("serialNo", new java.math.BigInteger("0")) ;
      String actor = null;
      if (requestSubType.equalsIgnoreCase("selfRequestType")) {
          actor = OCMStrings.getString("OCALSelfUser") + request.getSsoUserDN();
      }
      else {
          actor = OCMStrings.getString("OCALAdmAction");
      }
      try {
         log(20, methodName,"Try renewBySerialNo : "+ sn);
         renewBySerialNo(internalRequest, cp);
         OCMContext.getLoggerInstance().info(actor + OCMStrings.getString("OCALRenewCert") + sn);
      }
      catch(OCMBaseException e){
         log(20, methodName,"exception: "+ e.toString());
         OCMContext.getLoggerInstance().fatal(actor + OCMStrings.getString("OCALRenewCertFailed") + sn + "" + e.toString());

         // Rethrowing lets the dispatcher store the exception and set RES_ERROR status.
         throw e;
      }
      logExit(methodName);

      return true;
   }

   private void renewBySerialNo(OCMIRequest request, OCMRequestHttpParam cp) throws OCMBaseException {
      String methodName = "renewBySerialNo";
      logEnter(methodName);
      BigInteger sn = cp.getValueAsBigInteger("serialNo", new java.math.BigInteger("0")) ;
      // Validity defaults to 365 when the parameter is absent and is passed unchanged to
      // renewCertificate.
      int validity = cp.getValueAsInt("validity", 365);
      OCMCertificateDatabaseEntry entry = null;
      Vector result = new Vector();

      try
      {
         log(20, methodName," try to renew cert with serialNo "+ sn);
         OCMCertificateDatabaseEntry certToRenew = mCAServer.getOCMCertEntry(sn);

         if (certToRenew != null) {
            log(20, methodName,"renewing cert with serialNo "+ sn);
            int status = certToRenew.getStatus().getStatusCode();

            // The status check happens before renewal. An entry with code 2, for example, gets an
            // error message and an exception instead of a new certificate.
            if (status != 1){
               result.addElement("certificate with serial No "+
                                 sn + " is not valid for renewal");
               setError(request, result);
               throw new OCMBaseException("certificate with serial No " +
                                          sn + " is not valid for renewal");
            }
            log(20, methodName,"Before calling mCAServer.renewCertificate");
            entry = mCAServer.renewCertificate(sn,
                                               validity);
            log(20, methodName,"After calling mCAServer.renewCertificate");
            result.addElement(entry);
         }
         else {
            throw new OCMBaseException("certificate with serial No " +
                                       sn + " not found");
         }
      }
      catch (Exception e)
      {
         // This catch also receives the exceptions thrown above for a missing or refused entry.
         // Those are wrapped again using their toString text, and a second failure message is
         // appended to the same result vector before setError runs again.
         log(20, methodName,"Exception");
         result.addElement("Failed to renew cert with serialNo " + sn);
         setError(request, result);
         throw new OCMBaseException(e.toString());
      }

      // Reached only when renewal succeeded; the result then holds the single renewed entry.
      setResult(request, result);
      logExit(methodName);
   }
}
