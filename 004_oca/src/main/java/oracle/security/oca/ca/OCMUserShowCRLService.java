package oracle.security.oca.ca;

import java.util.Vector;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;

/**
 * This is used to download CRLs.
 * Class for Providing the services for the Download CRL
 *
 */
public class OCMUserShowCRLService extends OCMUserCRLService
{

    /**
     * Class constructor
     *
     * @param ocmCertServer of type OCMCertificateServer
     * @param ocatracer of type OCMTracer
     *
     */

    public OCMUserShowCRLService(OCMCertificateServer ocmCertServer,
                                 OCMTracer ocatracer)
    {
        super(ocmCertServer,ocatracer);
        // As in the import service, only this constructor sets the service name.
        name = "OCMUserShowCRLService";
    }

    /**
     * Class constructor
     *
     * @param ocmCertServer of type OCMCertificateServer
     *
     */

    public OCMUserShowCRLService(OCMCertificateServer ocmCertServer)
    {
        super(ocmCertServer);
    }


    /**
     * This function serves the CRL request of Download CRL.
     * In case if caller did not specify the requestSubType, an error is
     * returned.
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
        // A null httpparms is only logged, so the getValueAsString call below fails with
        // NullPointerException.
        if(httpparms == null)
            log(20,methodName,"OCMUserShowCRLService ->>serviceRequest httpParams null");
        String requestSubType = httpparms.getValueAsString("requestSubType",null);
        log(20,methodName,"serviceRequest requestSubType "+requestSubType);

        // Only a null subtype is rejected, and its value is never compared with anything.
        if (requestSubType == null)
        {
            
            log(20,methodName,"serviceRequest requestSubType is null ");
            result.addElement("Error serviceRequest requestSubType is null");
            setError(r,result);
            return false;
        }

        try
        {
            // Unlike the import service, a failure here returns a localized "no CRL to download"
            // message. The exception text goes only to the log.
            Object crlstring = getCRL();
            result.addElement(crlstring);
        }
        catch (Exception e2)
        {

            log(20,methodName,"Exception "+e2.toString());
            result.addElement(OCMStrings.getString("OCANoCRLToDownload"));
            setError(r,result);
            return false;
        }

        // logExit runs only on this success path. Both error returns skip it.
        setResult(r,result);
         logExit(methodName);
        return true;
    }
}
