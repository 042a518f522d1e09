package oracle.security.oca.ca;

import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;

/**
 * Serves an import-CRL request by returning the current CRL text in the result vector. A missing
 * requestSubType is rejected, but its value is otherwise not examined.
 */
public class OCMUserImportCRLService extends OCMUserCRLService
{
    /**
     * Class constructor with tracer
     *
     * @param ocmCertServer of type OCMCertificateServer
     * @param ocatracer of type OCMTracer
     *
     */

    public OCMUserImportCRLService(OCMCertificateServer ocmCertServer,
                                   OCMTracer ocatracer)
    {
        super(ocmCertServer,ocatracer);
        // The name is set only by this constructor. The single-argument constructor leaves
        // whatever the superclass assigns.
        name = "OCMUserImportCRLService";
    }

    /**
     * Class constructor
     *
     * @param ocmCertServer of type OCMCertificateServer
     *
     */

    public OCMUserImportCRLService(OCMCertificateServer ocmCertServer)
    {
        super(ocmCertServer);
    }

    /**
     * This function serves the CRL request of Import CRL.
     *
     * @param request the service request
     * @return true in case of success, false in case of failure.
     * @exception OCMBaseException, if there is an error from the caller.
     */

    public boolean serviceRequest(OCMRequest request)
                                  throws OCMBaseException
    {
        final String methodName = "serviceRequest";
         logEnter(methodName);
        // The incoming server request includes all servlet input and output useful.
        OCMRequestHttpParam httpparms = request.getHttpParams();
        OCMIRequest r = request.getIRequest();
        Vector result = new Vector();
        // When httpparms is null, this only logs. Execution continues, so the next line throws
        // NullPointerException before any error result is set.
        if(httpparms == null)
            log(20,methodName," httpParams null");
        String requestSubType = httpparms.getValueAsString("requestSubType",null);
        
        log(20,methodName,"requestSubType "+requestSubType);

        // Only a null subtype is rejected. Any non-null value, including an empty string, falls
        // through to fetching the CRL.
        if (requestSubType == null)
        {
            log(20,methodName,"requestSubType is null ");
           result.addElement("Error: requestSubType is null");
            // The error result is recorded on the internal request and false is returned. logExit
            // is not called on this path.
            setError(r,result);
            return false;
        }


        try
        {
            // Any exception from getCRL is caught here, not just OCMBaseException. The caller
            // receives false with the exception text in the result rather than a thrown error.
            Object crlstring = getCRL();
            result.addElement(crlstring);
        }
        catch (Exception e2)
        {
            e2.printStackTrace();
            
            log(20,methodName,"Exception "+e2.toString());
            result.addElement("Error: Exception "+e2.toString());
            setError(r,result);
            return false;
        }

        // Reached only when the result holds exactly one element, the CRL string.
        setResult(r,result);
         logExit(methodName);
        return true;
    }
}
