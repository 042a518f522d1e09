package oracle.security.oca.request;

/**
    Request object used by a trusted agent to revoke a certificate.
*/
public class OCMTARevokeRequest extends OCMRevokeRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMTARevokeRequest( OCMRequestId id )
{
    super( id );
    // The command parameter picks the trusted agent revocation handler.
    setRequestSubType( "trustedAgentRequestType" );

    set("command", "ta_revoke");    
}

}
// OCMTARevokeRequest
