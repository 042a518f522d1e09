package oracle.security.oca.request;

/**
    Request object used for retrieving the CA certificate chain.
*/
public class OCMCAChainRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCAChainRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CACHAIN_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.GET_CACHAIN );
}

}
// End of OCMCAChainRetrievalRequest
