/*
 * Routes rejection requests to a handler chosen by the request's sub-type, and the constructors
 * register only "adminReject". serviceRequest reads the sub-type from the internal request, looks
 * it up in the mServices table the constructor filled, and delegates to that handler. The outcome
 * is recorded on the request as a requestStatus value and, on failure, an Error object.
 */
package oracle.security.oca.ca;

import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

public class OCMRejectionService extends OCMBaseService
{
   /**
    * Both constructors build the same one-entry table; this one also hands the tracer on to the
    * handler.
    */
   public OCMRejectionService(OCMCertificateServer server, OCMTracer logger)
   {
      super(server,logger);

      // Add rejection services
      mServices = new Hashtable();
      mServices.put("adminReject",
                    new OCMAdminRejectCertService(mCAServer, mLogger));

      name = "OCMRejectionService";
   }

   public OCMRejectionService(OCMCertificateServer server)
   {
      super(server);

      // Add rejection services
      mServices = new Hashtable();
      mServices.put("adminReject",
                    new OCMAdminRejectCertService(mCAServer));

      name = "OCMRejectionService";
   }

   /**
    * Returns false when the sub-type is missing, the table is absent, or no handler matches. A
    * handler exception is caught and stored under "Error" with RES_ERROR status, yet true is still
    * returned, so callers must read requestStatus rather than rely on the return value.
    */
   public boolean serviceRequest(OCMRequest ireq) throws OCMBaseException
   {
      String methodName = "serviceRequest";
      logEnter(methodName);

      OCMIRequest internalRequest = ireq.getIRequest();
      String requestSubType = internalRequest.getRequestSubType();
      Vector result = new Vector();

      // A missing sub-type is reported through setError on the internal request with a localized
      // message. An unknown sub-type below instead sets status and Error on the outer request.
      if (requestSubType == null)
      {	 
         log(20, methodName, "serviceRequest requestSubType is null ");
         result.addElement(OCMStrings.getString("OCACAInvalidRequestSubType"));
         setError(internalRequest, result);

         return false;
      }

      log(20, methodName, "subtype  " + requestSubType);
      if (mServices == null){
         log(20, methodName, "mServices is null");
         return false ;
      }
      OCMIService rejectionService =
         (OCMIService) mServices.get(requestSubType);

      if (rejectionService == null)
      {
         log(20, methodName,"Unrecognized request sub type " + requestSubType);
         ireq.set("requestStatus", OCMIRequest.RES_ERROR);
         ireq.set("Error",
                  new OCMBaseException("UnrecognizedRequestSubType", requestSubType));

         return false;
      }

      log(20, methodName,"Enroll service call");
      try
      {
         rejectionService.serviceRequest(ireq);
         // Success status is written only after the handler returns without throwing.
         ireq.set("requestStatus", OCMIRequest.RES_SUCCESS);
      }
      catch(OCMBaseException e){
         ireq.set("requestStatus", OCMIRequest.RES_ERROR);
         ireq.set("Error", e);
         log(20, methodName,"serviceRequest exception");

         return true;
      }
      logExit(methodName);

      return true;
   }// serviceRequest
}
