/*
 * Rejection request: sets its request type to REJECTION_REQUEST once the base constructor has run.
 */
package oracle.security.oca.request;

/**
 * OCMRejectCertRequest
 */

public class OCMRejectCertRequest extends OCMARequest
{
   
    // constructor

    OCMRejectCertRequest(OCMRequestId id)
    {  
        super(id);
        setRequestType(REJECTION_REQUEST);
    }
}
