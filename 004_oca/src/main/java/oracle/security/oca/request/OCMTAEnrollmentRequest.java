package oracle.security.oca.request;

/**
    Request to enroll a user through a trusted agent.
*/
public class OCMTAEnrollmentRequest extends OCMEnrollmentRequest
{


/**
    Constructs an enroll request.

    @param id                   a user-created identifier for this request.
*/
OCMTAEnrollmentRequest( OCMRequestId id )
{
    super( id );
    // The command parameter picks the trusted agent request handler.
    setRequestSubType( "trustedAgentRequestType" );

    set("command", "ta_request");
}

}
// OCMTAEnrollmentRequest
