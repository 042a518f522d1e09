package oracle.security.oca.request;

/**
    Request to renew a self-enrolled user in real-time.
*/
public class OCMSelfRenewRequest extends OCMRenewalRequest
{

/**
    Constructs a renew request.

    @param id                   a user-created identifier for this request.
*/
OCMSelfRenewRequest( OCMRequestId id )
{
    super( id );
    // The command parameter picks the self-service renewal handler.
    setRequestSubType( "selfRequestType" );

    set("command", "self_renew");
}

}
// OCMSelfRenewRequest
