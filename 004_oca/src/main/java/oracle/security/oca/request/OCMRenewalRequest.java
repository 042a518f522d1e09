package oracle.security.oca.request;

/*
 * OCMRenewalRequest - request to renew a certificate
 */

public class OCMRenewalRequest extends OCMARequest
{
   
    /*
     * constructor
     */
    OCMRenewalRequest(OCMRequestId id)
    {  
        // The request type is set after the superclass constructor has run.
        super(id);
        // Same value as RENEWREQ_REQUEST, the value renewal.
        setRequestType(RENEWAL_REQUEST);
    }
}
