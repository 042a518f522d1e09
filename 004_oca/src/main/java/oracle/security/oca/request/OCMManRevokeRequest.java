/*
 * Manual revocation request: sets the sub type MANUAL_REQUEST and stores SUBMIT_REVOKE under
 * COMMAND.
 */
package oracle.security.oca.request;

public class OCMManRevokeRequest extends OCMRevokeRequest
{
    /*
     * constructor
     */
    OCMManRevokeRequest(OCMRequestId id)
    {  
        super(id);
        setRequestSubType(OCMIRequest.MANUAL_REQUEST);
        set(OCMIRequest.COMMAND,OCMIRequest.SUBMIT_REVOKE);
    }
}
