package oracle.security.oca.request;

/**
    Request object used for searching certificate requests and their status.
*/
public class OCMCertReqRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertReqRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERTREQ_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.SEARCH_CERTREQ );
}

}
// End of OCMCertReqRetrievalRequest
