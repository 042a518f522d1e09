/*
 * Handles self and admin revocation requests that carry a serial number and, optionally, a
 * requestor DN. serviceRequest checks the requestSubType parameter, runs revokeByDN when a
 * non-blank requestorID is present, then always runs revokeBySerialNo and writes an audit line
 * naming the actor. revokeByDN asks the certificate server for entries matching the DN and stores
 * them as the request result, or stores an error when none match. revokeBySerialNo revokes the
 * entry with the given serial number, using the current time and the CRL reason from the
 * parameters, unless its status code is 3.
 */
package oracle.security.oca.ca;

import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.database.DatabaseException;

import java.math.BigInteger;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.db.OCMCertificateDatabaseEntry;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;

public class OCMSelfRevokeService extends OCMBaseService
{
   public OCMSelfRevokeService(OCMCertificateServer server, OCMTracer logger)
   {
       super(server,logger);
       name = "OCMSelfRevokeService";
   }

   public OCMSelfRevokeService(OCMCertificateServer server)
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

       // Sub-type matching ignores case. Any value other than the self or admin revoke values sets
       // a null result and returns false.
       if (requestSubType == null ||
               !(requestSubType.equalsIgnoreCase("selfRequestType") ||
                 requestSubType.equalsIgnoreCase("adminRevoke"))){
          log(20, methodName,"Call setResult null " + requestSubType);
          setResult(internalRequest, null);
          return false;
       }
       // The DN is trimmed only for the emptiness test. revokeByDN reads the raw parameter again,
       // so surrounding spaces reach the certificate query.
       String DN = cp.getValueAsString("requestorID", null);
       if(DN != null) DN = DN.trim();
       if(DN != null && DN.length() > 0 ){
           try {
               log(20, methodName,"Try revokeByDN : ");
               boolean isSelf = false;
               // isSelf is true only for self requests and is passed to the server query as its
               // third argument.
               if (requestSubType.equalsIgnoreCase("selfRequestType")) {
                   isSelf = true;
               }
               revokeByDN(internalRequest, cp, isSelf);
           }
           catch(OCMBaseException e){
              log(20, methodName,"exception: "+ e.toString());

              throw e;
           }
       }
       // The serial-number step below runs whether or not a DN was given, so both steps may record
       // results on the same request.
       String actor = null;
       if (requestSubType.equalsIgnoreCase("selfRequestType")) {
           actor = OCMStrings.getString("OCALSelfUser") + request.getSsoUserDN();
       }
       else {
           actor = OCMStrings.getString("OCALAdmAction");
       }
       // A missing serialNo defaults to 0 and is used in the audit line; revokeBySerialNo reads
       // the same default on its own.
       BigInteger sn = cp.getValueAsBigInteger("serialNo", new java.math.BigInteger("0")) ;
       try {
           log(20, methodName,"Try revokeBySerialNo : ");
           revokeBySerialNo(internalRequest, cp);
           OCMContext.getLoggerInstance().info(actor + OCMStrings.getString("OCALRevokeCert") + sn);
       }
       catch(OCMBaseException e){
          log(20, methodName,"exception: "+ e.toString());
          OCMContext.getLoggerInstance().fatal(actor + OCMStrings.getString("OCALRevokeCertFailed") + sn + "" + e.toString());
          throw e;
       }
       logExit(methodName);
       return true;
   }

   private void revokeByDN(OCMIRequest request, OCMRequestHttpParam cp, boolean isSelf)
                           throws OCMBaseException {
      String methodName = "revokeByDN";
      logEnter(methodName);
      String DN = cp.getValueAsString("requestorID", null);
      Enumeration entries = null;
      OCMCertificateDatabaseEntry certToRevoke = null;
      Vector result = new Vector();

      try {
         // Returning here skips logExit and leaves the request untouched.
         if(DN == null) return;
         log(20, methodName," try to retrieve certificate with the DN " + DN);
         int certListSize = 0;

         // The second argument is true in every call from this class.
         entries = mCAServer.getCertEntriesContaining(DN, true, isSelf);
         if (entries != null) {
            // Each matching entry is counted and added to the result; this method only collects
            // the entries.
            while (entries.hasMoreElements()) {
               certListSize++;
               log(20, methodName," try to retrieve certificate with the DN " + DN);
               certToRevoke = (OCMCertificateDatabaseEntry)
                     entries.nextElement();
               result.addElement(certToRevoke);
            }
         }

         // When nothing matches, or the enumeration is null, the request gets an error message and
         // the method returns without throwing. serviceRequest then continues with the
         // serial-number step.
         if (certListSize == 0) {
            result.addElement("Revocation: No cert with DN " + DN);
            setError(request, result);
            return;
         }
      }
      catch (DatabaseException e) {
         // Only DatabaseException is converted here. An error message naming the DN is recorded
         // first, then an OCMBaseException carrying the original exception's text is thrown.
         log(20, methodName,"serviceRequest exception");
         result.addElement("Failed to revoke cert with DN " + DN);
         setError(request, result);
         throw new OCMBaseException(e.toString());
      }

      setResult(request, result);
      logExit(methodName);
   }

   private void revokeBySerialNo(OCMIRequest request, OCMRequestHttpParam cp) throws OCMBaseException {
      String methodName = "revokeBySerialNo";
      logEnter(methodName);
      BigInteger sn = cp.getValueAsBigInteger("serialNo", new java.math.BigInteger("0")) ;
      // The CRL reason is read with no default and passed straight to revokeCert.
      CRLReason revReason = cp.getValueAsCRLReason("CRLReason");
      OCMCertificateDatabaseEntry certToRevoke = null;
      // The invalidity date is the moment of the call, taken once before the lookup.
      Date invDate = new Date();
      Vector result = new Vector();

      try {
         log(20, methodName," try revoke cert with serialNo "+ sn);
         certToRevoke = mCAServer.getOCMCertEntry(sn);

         // If no entry exists for the serial number, nothing is revoked and an empty result vector
         // is stored below, with no error.
         if (certToRevoke != null) {
            log(20, methodName,"revoke cert with serialNo "+ sn);
            int status = certToRevoke.getStatus().getStatusCode();

            // A status code of 3 is reported as already revoked, and the method returns before
            // revokeCert and setResult.
            if (status == 3){
               result.addElement("certificate with serial No "+
                                 sn + " was revoked");
               setError(request, result);
               return;
            }
            mCAServer.revokeCert(sn, invDate, revReason);
            // The entry is read again after revocation, and that lookup becomes the request
            // result.
            result.addElement(mCAServer.getOCMCertEntry(sn));
         }
      }
      catch (DatabaseException e) {
         log(20, methodName,"Exception");
         result.addElement("Failed to revoke cert with serialNo " + sn);
         setError(request, result);
         throw new OCMBaseException(e.toString());
      }

      setResult(request, result);
      logExit(methodName);
   }
}
