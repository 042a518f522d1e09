package oracle.security.oca.request;

/**
    Request object used by the web administrator to list certificate requests.
*/
public class OCMAdminCertReqRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminCertReqRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_CERTREQ_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_LIST_CERTREQ );
}

}
// End of OCMAdminCertReqRetrievalRequest
