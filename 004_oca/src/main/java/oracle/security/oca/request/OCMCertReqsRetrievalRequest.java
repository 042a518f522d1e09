package oracle.security.oca.request;

/**
    Request object used for listing certificate requests.
*/
public class OCMCertReqsRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertReqsRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERTREQS_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.LIST_CERTREQ );
}

}
// End of OCMCertReqsRetrievalRequest
