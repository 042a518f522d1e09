package oracle.security.oca.request;

/**
    Request object used for showing the details of a certificate request.
    Its command is the certificate request detail, as a certificate's detail request has its own.
*/
public class OCMCertReqDetailRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMCertReqDetailRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.CERTREQ_DETAIL_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.DETAIL_CERTREQ );
}

}
// End of OCMCertReqDetailRetrievalRequest
