package oracle.security.oca.request;

/**
    Request object used for revoking certificates associated with  a self-enrolled 
    user.
*/
public class OCMSelfRevokeRequest extends OCMRevokeRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMSelfRevokeRequest( OCMRequestId id )
{
    super( id );
    // The command parameter picks the self-service revocation handler.
    setRequestSubType( "selfRequestType" );

    set("command", "self_revoke");
}

}
// End of OCMSelfRevokeRequest
