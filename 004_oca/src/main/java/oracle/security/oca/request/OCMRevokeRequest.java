package oracle.security.oca.request;

/** Base class from which subclasses representing various revocation
    request types, can inherit.
  */
public class OCMRevokeRequest extends OCMARequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMRevokeRequest( OCMRequestId id )
{
    super( id );
    // Subclasses add a subtype and a command on top of this request type.
    setRequestType( "revocation" );
}

}
// End of OCMRevokeRequest
