package oracle.security.oca.request;

/**
    Enrollment approved and issued by the web administrator.
*/
public class OCMAdminEnrollmentRequest extends OCMEnrollmentRequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCMAdminEnrollmentRequest( OCMRequestId id )
{
    super( id );
    // The sub type picks the service; the command is what the permission check grants.
    setRequestSubType( OCMIRequest.ADMIN_REQUEST );
    set( OCMIRequest.COMMAND, OCMIRequest.ADMIN_ISSUE );
}

}
// End of OCMAdminEnrollmentRequest
