package oracle.security.oca.request;

/**
    Request object used by the web administrator to take a certificate off hold.
    It keeps the revocation type, under which the unrevoke service is registered.
*/
public class OCMAdminUnrevokeRequest extends OCMRevokeRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminUnrevokeRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_UNREVOKE_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_UNREVOKE );
}

}
// End of OCMAdminUnrevokeRequest
