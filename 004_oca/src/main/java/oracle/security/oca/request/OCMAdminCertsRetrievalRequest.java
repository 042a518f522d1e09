package oracle.security.oca.request;

/**
    Request object used by the web administrator to list certificates.
*/
public class OCMAdminCertsRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminCertsRetrievalRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_CERTS_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_LIST_CERT );
}

}
// End of OCMAdminCertsRetrievalRequest
