/*
 * Dispatches revocation and unrevocation requests to per-sub-type handlers held in mServices. Self
 * and admin revocations go to self-revoke handlers, trusted-agent and manual requests go to their
 * own handlers, and "adminUnrevoke" goes to the unrevoke handler. serviceRequest reads the
 * sub-type from the internal request, rejects missing or unknown values, and delegates. It records
 * the outcome on the request as requestStatus and, on failure, as Error.
 */
package oracle.security.oca.ca;

import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

final public class OCMRevokeService extends OCMBaseService
{
   /**
    * Each key gets its own handler instance here, unlike the renewal dispatcher, which shares one
    * instance.
    */
   OCMRevokeService(OCMCertificateServer server, OCMTracer logger)
   {
      super(server,logger);

      name = "OCMRevokeService";
      mServices = new Hashtable();
      mServices.put("selfRequestType",
                    new OCMSelfRevokeService(mCAServer, mLogger));
      mServices.put("adminRevoke",
                    new OCMSelfRevokeService(mCAServer, mLogger));
      mServices.put("trustedAgentRequestType",
                    new OCMTARevokeService(mCAServer, mLogger));
      mServices.put("manualRequestType",
                    new OCMManRevokeService(mCAServer, mLogger));
      mServices.put("adminUnrevoke",
                    new OCMUnrevokeService(mCAServer, mLogger));
   }

   /**
    * Registers the same five keys as the other constructor. Putting "adminRevoke" a second time
    * replaces the first entry, since a Hashtable keeps one value per key.
    */
   OCMRevokeService(OCMCertificateServer server)
   {
      super(server);

      name = "OCMRevokeService";
      mServices = new Hashtable();
      mServices.put("adminRevoke",
                    new OCMSelfRevokeService(mCAServer));
      mServices.put("selfRequestType",
                    new OCMSelfRevokeService(mCAServer));
      mServices.put("adminRevoke",
                    new OCMSelfRevokeService(mCAServer));
      mServices.put("trustedAgentRequestType",
                    new OCMTARevokeService(mCAServer));
      mServices.put("manualRequestType",
                    new OCMManRevokeService(mCAServer, mLogger));

      mServices.put("adminUnrevoke",
                    new OCMUnrevokeService(mCAServer));
   }

   /**
    * Returns false for a missing sub-type, a null table or an unknown sub-type. Returns true
    * whenever a handler ran, whether it succeeded or threw an OCMBaseException.
    */
   public boolean serviceRequest(OCMRequest ireq) throws OCMBaseException{
      String methodName = "serviceRequest";
      logEnter(methodName);

      OCMIRequest internalRequest = ireq.getIRequest();
      String requestSubType = internalRequest.getRequestSubType();
      Vector result = new Vector();

      if (requestSubType == null)
      {
         log(20, methodName,"serviceRequest requestSubType is null ");
         result.addElement(OCMStrings.getString("OCACAInvalidRequestSubType"));
         setError(internalRequest, result);

         return false;
      }
      log(20, methodName,"Subtype  " + requestSubType);
      if (mServices == null){
         log(20, methodName,"mRevokeServices is null");
         return false ;
      }
      OCMIService certRevokeService =
         (OCMIService) mServices.get(requestSubType);

      // Unknown sub-types are reported by setting RES_ERROR and an UnrecognizedRequestSubType
      // exception, carrying the sub-type, directly on the outer request.
      if (certRevokeService == null)
      {
         log(20, methodName,"Unrecognized request sub type " + requestSubType);
         ireq.set("requestStatus", OCMIRequest.RES_ERROR);
         ireq.set("Error",
                  new OCMBaseException("UnrecognizedRequestSubType",
                                       requestSubType));

         return false;
      }

      try
      {
         // A handler failure is caught below, so the exception never leaves this method; it is
         // stored on the request and true is returned.
         certRevokeService.serviceRequest(ireq);
         ireq.set("requestStatus", OCMIRequest.RES_SUCCESS);
      }
      catch(OCMBaseException e){
         ireq.set("requestStatus", OCMIRequest.RES_ERROR);
         ireq.set("Error", e);
         log(20, methodName,"Exception ");
         return true;
      }
      logExit(methodName);

      return true;
   }//serviceRequest
}
