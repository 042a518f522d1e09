package oracle.security.oca.request;

/**
    Request object used by the web administrator to reject a certificate request.
*/
public class OCMAdminRejectCertRequest extends OCMRejectCertRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminRejectCertRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is the name the web administrator role is
    // granted (not ADMIN_REJECT_CERTREQ, which no role holds).
    setRequestSubType( OCMIRequest.ADMIN_REJECT_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_REJECT_REQUEST );
}

}
// End of OCMAdminRejectCertRequest
