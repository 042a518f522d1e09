package oracle.security.oca.request;

/**
    Request object used for listing certificates.
*/
public class OCMCertsRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertsRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERTS_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.LIST_CERT );
}

}
// End of OCMCertsRetrievalRequest
