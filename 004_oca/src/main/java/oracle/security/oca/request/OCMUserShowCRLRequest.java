package oracle.security.oca.request;

/**
    Request object used for showing user CRL.
*/
public class OCMUserShowCRLRequest extends OCMUserCRLRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id identifier for this request
*/
OCMUserShowCRLRequest( OCMRequestId id )
{
    super( id );
    // Overrides the userCRL subtype set by the parent and adds the show command.
    setRequestSubType( "userShowCRL" );

    set("command", "user_show_crl");
}
}
