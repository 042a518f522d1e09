package oracle.security.oca.request;

/**
    Request object used for listing revocation requests.
*/
public class OCMRevokeReqRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMRevokeReqRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The command parameter selects the admin listing of revocation requests.
    setRequestSubType( "revokeReq" );

    set("command", "admin_list_revokereq");
}

}
// End of OCMRevokeReqRetrievalRequest
