package oracle.security.oca.request;

/**
    Request object used for retrieving user CRL in binary form.
*/
public class OCMUserBinCRLRequest extends OCMUserCRLRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id identifier for this request
*/
OCMUserBinCRLRequest( OCMRequestId id )
{
    super( id );
    // Overrides the userCRL subtype set by the parent and adds the binary CRL command.
    setRequestSubType( "userBinaryCRL" );

    set("command", "user_bin_crl");
}
}
