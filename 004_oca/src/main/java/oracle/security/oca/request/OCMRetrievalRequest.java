package oracle.security.oca.request;

/** Base class from which subclasses representing various retrieval
    request types can inherit.
  */
public class OCMRetrievalRequest extends OCMARequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMRetrievalRequest( OCMRequestId id )
{
    super( id );
    // Subclasses add a subtype and usually a command on top of this request type.
    setRequestType( "retrieval" );
}

}
// End of OCMRetrievalRequest
