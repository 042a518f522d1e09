package oracle.security.oca.request;

/**
    Request object used for importing user CRL.
*/
public class OCMUserImportCRLRequest extends OCMUserCRLRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id identifier for this request
*/
OCMUserImportCRLRequest( OCMRequestId id )
{
    super( id );
    // Overrides the userCRL subtype set by the parent and adds the import command.
    setRequestSubType( "userImportCRL" );

    set("command", "user_import_crl");
}
}
