package oracle.security.oca.request;

/**
    Request object used by the web administrator to search a certificate.
*/
public class OCMAdminCertRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminCertRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_CERT_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_SEARCH_CERT );
}

}
// End of OCMAdminCertRetrievalRequest
