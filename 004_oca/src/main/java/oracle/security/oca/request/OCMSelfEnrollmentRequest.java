package oracle.security.oca.request;

/**
    Request to enroll a user in real-time.
*/
public class OCMSelfEnrollmentRequest extends OCMEnrollmentRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructs an enroll request.

    @param id                  a user-created identifier for this request.
*/
OCMSelfEnrollmentRequest( OCMRequestId id )
{
    super( id );
    // The command parameter is set after the subtype and picks the self-service request handler.
    setRequestSubType( "selfRequestType" );

    set("command", "self_request");
}


}  // OCMSelfEnrollmentRequest
