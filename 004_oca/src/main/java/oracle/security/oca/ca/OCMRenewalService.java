/*
 * Dispatches certificate renewal requests by sub-type, mapping both "selfRequestType" and
 * "adminRequestType" to one shared self-renew handler. serviceRequest reads the sub-type from the
 * internal request, looks up the handler in mServices and delegates. It then records RES_SUCCESS,
 * or RES_ERROR plus the exception, on the request.
 */
package oracle.security.oca.ca;

import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

final public class OCMRenewalService extends OCMBaseService
{
   OCMRenewalService(OCMCertificateServer server, OCMTracer logger)
   {
      super(server,logger);
      name = "OCMRenewalService";
      // One handler object serves both keys, so any state it holds is shared between self and
      // admin renewals. The handler tells the two apart by reading the sub-type again from the
      // HTTP parameters.
      mServices = new Hashtable();
      OCMSelfRenewService service = new OCMSelfRenewService(mCAServer, mLogger);
      mServices.put("selfRequestType", service);
      mServices.put("adminRequestType", service);
   }

   OCMRenewalService(OCMCertificateServer server)
   {
      super(server);
      name = "OCMRenewalService";
      mServices = new Hashtable();
      OCMSelfRenewService service = new OCMSelfRenewService(mCAServer, mLogger);

      mServices.put("selfRequestType", service);
      mServices.put("adminRequestType", service);
   }

   /**
    * The table lookup uses exact String equality, so a value such as "SelfRequestType" finds no
    * handler here even though the handler's own check ignores case.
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
         log(20, methodName,"requestSubtype is null");

         return false;
      }
      log(20, methodName,"requestSubtype  " + requestSubType);
      if (mServices == null){
         log(20, methodName,"mRenewalServices is null");
         return false ;
      }
      OCMIService certRenewalService = (OCMIService) mServices.get(requestSubType);

      if (certRenewalService == null)
      {
         // An unknown sub-type sets RES_ERROR and an UnrecognizedRequestSubType exception, which
         // carries the sub-type, directly on the outer request.
         log(20, methodName,"No renweal service for subtype "+ requestSubType);
         ireq.set("requestStatus", OCMIRequest.RES_ERROR);
         ireq.set("Error",
                  new OCMBaseException("UnrecognizedRequestSubType",
                                       requestSubType));

         return false;
      }

      // On handler failure the exception is stored on the request and true is returned, and the
      // logExit call is skipped on that path.
      try
      {
         certRenewalService.serviceRequest(ireq);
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
