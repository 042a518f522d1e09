package oracle.security.oca.request;

/** Base class from which subclasses representing various user CRL
    retrieval request types can inherit.
  */
public class OCMUserCRLRetrievalRequest extends OCMRetrievalRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id identifier for this request
*/
OCMUserCRLRetrievalRequest( OCMRequestId id )
{
    super( id );
    // Subclasses override this subtype and set their own command parameter.
    setRequestSubType( "userCRL" );
}

}
