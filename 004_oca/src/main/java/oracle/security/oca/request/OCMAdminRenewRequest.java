package oracle.security.oca.request;

/**
    Request object used by the web administrator to renew a certificate.
*/
public class OCMAdminRenewRequest extends OCMRenewalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminRenewRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_RENEW );
}

}
// End of OCMAdminRenewRequest
