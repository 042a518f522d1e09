package oracle.security.oca.request;

/**
    Request object used by the web administrator and the CRL timer to generate
    and publish a new CRL.
*/
public class OCMAdminCRLRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminCRLRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_CRL_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_GEN_CRL );
}

}
// End of OCMAdminCRLRetrievalRequest
