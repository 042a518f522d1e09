/*
 * Retrieves renewal requests: sets the sub type RENEWAL_REQUEST and the command
 * ADMIN_LIST_RENEWREQ once the base constructor has run.
 */
package oracle.security.oca.request;

// retrieve renewal requests
public class OCMRenewReqRetrievalRequest extends OCMRetrievalRequest
{
    /*
     * constructor
     */
    OCMRenewReqRetrievalRequest(OCMRequestId id)
    {  
        super(id);
        setRequestSubType(OCMIRequest.RENEWAL_REQUEST);
        set(OCMIRequest.COMMAND,OCMIRequest.ADMIN_LIST_RENEWREQ);
    }
}
