/*
 * Manual enrollment request: sets the sub type MANUAL_REQUEST and stores SUBMIT_REQUEST under
 * COMMAND.
 */
package oracle.security.oca.request;

public class OCMManEnrollmentRequest extends OCMEnrollmentRequest
{
    /*
     * constructor
     */
    OCMManEnrollmentRequest(OCMRequestId id)
    {  
        super(id);
        setRequestSubType(OCMIRequest.MANUAL_REQUEST);
        set(OCMIRequest.COMMAND,OCMIRequest.SUBMIT_REQUEST);
    }
}
