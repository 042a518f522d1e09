/*
 * Routes an enrollment request to one of four issuing services chosen by the request's sub-type
 * string; all four share this service's certificate server. The outcome is written back onto the
 * request as a status and, on failure, an error.
 */
package oracle.security.oca.ca;

import java.util.Hashtable;
import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.util.OCMStrings;

/**
 *  This class implements Enrollment service
 */

public final class OCMEnrollmentService extends OCMBaseService {

    /**
     * The map keys are the only sub-type strings serviceRequest accepts; any other value is
     * rejected as unrecognized.
     */
    public OCMEnrollmentService(OCMCertificateServer cs) {
        super(cs);
        mServices = new Hashtable();
        mServices.put("manualRequestType", new OCMSubmitCertService(mCAServer));
        mServices.put("selfRequestType", new OCMIssueCertService(mCAServer));
        mServices.put("trustedAgentRequestType", new OCMTAIssueCertService(mCAServer));
        mServices.put("adminRequestType", new OCMAdminIssueCertService(mCAServer));
        name = "OCMEnrollmentService";
    }

    public boolean serviceRequest(OCMRequest request)
            throws OCMBaseException {
        String methodName = "serviceRequest";
        logEnter(methodName);
        OCMIRequest iRequest = request.getIRequest();
        Vector errors = new Vector();
        String requestSubType = iRequest.getRequestSubType();
        // A missing sub-type records an error message through setError but sets no requestStatus.
        if (requestSubType == null) {
            log(20, methodName, "serviceRequest requestSubType is null ");
            errors.addElement(OCMStrings.getString("OCACAInvalidRequestSubType"));
            setError(iRequest, errors);
            return false;
        }
        log(20, methodName, "Subtype  " + requestSubType);

        if (mServices != null) {
            OCMIService service = (OCMIService) mServices.get(requestSubType);
            // An unknown sub-type sets an error status and an exception naming the sub-type,
            // without calling setError.
            if (service == null) {
                log(20, methodName, "Unrecognized request sub type " + requestSubType);
                request.set("requestStatus", OCMIRequest.RES_ERROR);
                request.set("Error", new OCMBaseException("UnrecognizedRequestSubType", requestSubType));
                return false;
            }
            log(20, methodName, "Enroll service call");
            // Only an OCMBaseException from the chosen service is turned into an error status, an
            // error message and a stored exception; success sets RES_SUCCESS and returns true.
            try {
                (service).serviceRequest(request);
                request.set("requestStatus", OCMIRequest.RES_SUCCESS);
            } catch (OCMBaseException e) {
                request.set("requestStatus", OCMIRequest.RES_ERROR);
                errors.addElement(e.getMessage());
                setError(iRequest, errors);
                request.set("Error", e);
                log(20, methodName, "Exception");
                return false;
            }

        } else {
            log(20, methodName, "mServices is null");
            return false;
        }
        log(20, methodName, "Done");
        logExit(methodName);
        return true;
    }
}
