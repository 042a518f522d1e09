package oracle.security.oca.request;

/**
    Request object used by the web administrator to revoke a certificate.
*/
public class OCMAdminRevokeRequest extends OCMRevokeRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminRevokeRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_REVOKE_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_REVOKE );
}

}
// End of OCMAdminRevokeRequest
