package oracle.security.oca.request;

/**
    Request object used by the web administrator to show the details of a certificate.
*/
public class OCMAdminCertDetailRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminCertDetailRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_CERT_DETAIL_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_DETAIL_CERT );
}

}
// End of OCMAdminCertDetailRetrievalRequest
