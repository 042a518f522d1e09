package oracle.security.oca.request;

/** Base class from which subclasses representing various enrollment
    request types can inherit.
  */
public class OCMEnrollmentRequest extends OCMARequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMEnrollmentRequest( OCMRequestId id )
{
    super( id );
    // Subclasses add a subtype and a command on top of this request type.
    setRequestType( OCMIRequest.ENROLLMENT_REQUEST );
}

}
// End of OCMEnrollmentRequest
