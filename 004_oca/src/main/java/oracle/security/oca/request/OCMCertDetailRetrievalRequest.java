package oracle.security.oca.request;

/**
    Request object used for showing the details of a certificate.
*/
public class OCMCertDetailRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertDetailRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERT_DETAIL_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.DETAIL_CERT );
}

}
// End of OCMCertDetailRetrievalRequest
