/*
 * Writes failure entries for enrollment, rejection, renewal and revocation requests to the logger
 * held by OCMContext, and falls back to a level-10 entry on the context tracer when building or
 * writing the entry throws. Both overloads fetch the logger and tracer through OCMContext each
 * time, so those must have been set, by adminSetup or setLogger/setTracer, before either is
 * called.
 */
package oracle.security.oca.context;

import oracle.security.oca.request.OCMIRequest;
import oracle.security.oca.request.OCMRequest;
import oracle.security.oca.request.OCMRequestHttpParam;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public class OCARaLog{

     
    /**
     * Passes the text straight to the logger's error method; any exception from it is replaced by
     * a fixed level-10 trace entry.
     */
    static public void logError(String ccname, String methodName,String error) {
        try{
                OCMContext.getLoggerInstance().error(ccname,methodName,error);
        }catch(Exception e){
                    OCMContext.getTracerInstance().log(10 ,ccname,methodName,"error in logging ra error messages");
        }
     }
 
    /**
     * This function logs a failed request event to the Logger
     *
     * @param req original request of Enrollment/Rejection/Renewal/Revocation
    */

    static public void logError(String clsname,String methodName,OCMRequest req)
    {
        // The whole body is guarded: a missing revoked-certificate entry, an absent field or a
        // null request type all end in the same trace entry instead of an exception.
        try{

            OCMIRequest ir = req.getIRequest();
            req.getStatus();
            String requestType = ir.getRequestType();
            String requestSubType = ir.getRequestSubType();
            String subjectDN      = null;

            boolean loginfo = false;
            
            OCMRequestHttpParam httpParms = req.getHttpParams();
            

            // Renewal and revocation take the subject DN from the stored certificate entry, while
            // rejection and enrollment take it from the subjectDN HTTP parameter, which is null if
            // absent. Any other type leaves loginfo false, so nothing is logged.
            if(requestType.equals("renewal") ||  requestType.equals("revocation") )
            {
                subjectDN = req.getRevCertDBEntry().getCertificate().getSubject().toString();
                loginfo = true;

            } else if(requestType.equals("rejection") || requestType.equals("enrollment"))
                {
                subjectDN = httpParms.getValueAsString("subjectDN",null);
                loginfo = true;
    
        }
            
            String procName = null;
            String[] args = { subjectDN };
        
        
            // Covers the same four types as the branch above, so procName is always set when
            // loginfo is true; the subject DN is the message argument.
            if(requestType.equals("enrollment"))
                procName = OCMStrings.getString("OCALogEnrollFail",args);
             else if(requestType.equals("rejection"))
                procName = OCMStrings.getString("OCALogRejectFail",args);
             else if(requestType.equals("renewal"))
                procName = OCMStrings.getString("OCALogRenewFail",args);
             else if(requestType.equals("revocation"))
                procName = OCMStrings.getString("OCALogRevokeFail",args);
             

        
            if (loginfo )
            {
             // Type, sub-type and the localized text are joined with colon separators by
             // OCMUtility.addString.
             String[] mesgprms = {
                requestType,
                ":",
                requestSubType,
                ":",
                procName };

            OCMContext.getLoggerInstance().error(clsname,methodName, OCMUtility.addString(mesgprms));
            }

        }catch(Exception e)
        {
            OCMContext.getTracerInstance().log(10, clsname, methodName, "error in logging ra error messages");
            
        }
    }


}
