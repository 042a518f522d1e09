package oracle.security.oca.request;

/**
    Request object used for searching a certificate.
*/
public class OCMCertRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERT_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.SEARCH_CERT );
}

}
// End of OCMCertRetrievalRequest
