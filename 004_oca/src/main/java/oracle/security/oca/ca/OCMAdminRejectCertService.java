/*
 * Serves an administrator's request to reject a pending certificate request. serviceRequest
 * requires the subtype "adminReject" and a certificateRequestID parameter, then asks the
 * certificate server to reject that id. A false answer or an exception records an error and logs a
 * fatal entry. Success stores a confirmation text as the result and logs an info entry.
 */
package oracle.security.oca.ca;

import java.util.Vector;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;

/** OCMAdminRejectCertService is a service object used for rejecting a
 *  certificate request.
 *
 */

public class OCMAdminRejectCertService extends OCMBaseService {
    /**
     * One constructor also accepts a tracer and passes it to the base service; both constructors
     * set the same service name.
     */
    public OCMAdminRejectCertService(OCMCertificateServer server, OCMTracer tracer) {
        super(server, tracer);
        name = "OCMAdminRejectCertService";
    }
    
    public OCMAdminRejectCertService (OCMCertificateServer server){
        super(server);
        name = "OCMAdminRejectCertService";
    }

    public boolean serviceRequest(OCMRequest request)  
        throws OCMBaseException {
        String methodName = "serviceRequest";
        logEnter(methodName);

        OCMRequestHttpParam httpParams = request.getHttpParams();
        OCMIRequest iRequest = request.getIRequest();

        Vector resultVector = new Vector();

        // A missing parameter object is only logged here.
        if (httpParams == null) {
            log(20, methodName, " httpParams null");
        }

        String requestSubType = 
            httpParams.getValueAsString("requestSubType", null);

        log(20, methodName, "requestSubType " + requestSubType);

        // The subtype comparison ignores case. Any other value, or no value, ends the request with
        // an error.
        if (requestSubType == null || 
            !requestSubType.equalsIgnoreCase("adminReject")) {
             resultVector.addElement(
                "OCMAdminRejectCertService ->> serviceRequest call setResult " 
                 + requestSubType);

            setError (iRequest, resultVector);
            return false;
        }

        String certReqId = null; 

        certReqId = httpParams.getValueAsString("certificateRequestID", null);
        log(20, methodName, "certReqId " + certReqId);

        // A missing request id is refused before the server is called.
        if ((certReqId == null) ) {
            resultVector.addElement("Input errors, please retry"); 
            setError(iRequest, resultVector);
            return false;
        }

        
        try {
            // The server answers false when the rejection did not happen, and that is reported as
            // a failure of this request id.
            boolean result = mCAServer.rejectCertRequest(certReqId);
            if (result == false) {
                resultVector.addElement ("Failed to reject Certificate Request " +
                                         "with id " + certReqId);
                setError(iRequest, resultVector);
                OCMContext.getLoggerInstance().fatal(
                               OCMStrings.getString("OCALAdmRejectFailed") +
                               certReqId);
                return false;
            } else {
                // On success the result holds a plain confirmation sentence, not a database entry.
                resultVector.addElement("Certificate Request " +
                                         "with id " + certReqId +
                                         " has been rejected.");
                OCMContext.getLoggerInstance().info(
                               OCMStrings.getString("OCALAdmReject") +
                               certReqId);
            }
        } catch ( Exception e) {
            log(20, methodName, "Exception " + e.toString());
            // The exception's message is stored as it is, with no fallback text.
            resultVector.addElement(e.getMessage());
            setError(iRequest, resultVector);
            OCMContext.getLoggerInstance().fatal(
                               OCMStrings.getString("OCALAdmRejectFailed") +
                                certReqId + " " + e.toString());
            return false;
        }

        setResult(iRequest, resultVector);
        logExit(methodName);
        return true;
    }    
}
