package oracle.security.oca.ra;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.screens.OCMRenderScreen;

/**
   OCMAnonServlet performs the create certificate request operations
   for anonymous login.
*/

public class OCMAnonServlet extends OCMCommonServlet
{
    private static String name = "OCMAnonServlet";

    /**
     * Name used in trace entries for this servlet.
     */
    protected String getOCMServletName()
    {
        return name;
    }

    /**
       Processes the create certificate request
       before issuing it to other interfaces.

       @param ocmReq An OCMRequest instance representing a certificate
       request.

       @param actions vector of operations list.

    */
    protected boolean preprocess (OCMRequest ocmReq, Vector actions) 
                          throws OCMException, IOException
    {
        OCMContext.getTracerInstance().entering(name, "preprocess");
        HttpServletRequest httpReq = ocmReq.getHttpReq ();
        ocmReq.getHttpResp ();

        // Anonymous flow: GUI requests are rendered directly, and otherwise the PKCS#10 request is
        // parsed before the DN is parsed and checked; any failure ends processing with true.
        if (checkGui (httpReq, actions))
        {
            OCMContext.getTracerInstance().
                log(10, name, "preprocess", "Just GUI stuffs!!!");
            OCMRenderScreen.renderMarlinScreen (this, ocmReq);
            OCMContext.getTracerInstance().exiting(name, "preprocess");
            return true;
        }

        if (!parsePkcs10 (ocmReq))
            return true;

        if (!parseDN (ocmReq))
            return true;
            
        if (!checkDNValue (ocmReq))
            return true;
        
        OCMContext.getTracerInstance().exiting(name, "preprocess");
        // false hands the validated request on for issuance.
        return false;
    }
}
