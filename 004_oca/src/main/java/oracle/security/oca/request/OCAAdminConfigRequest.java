package oracle.security.oca.request;

/**
    Request object of the web administrator's configuration pages. It is not
    dispatched to a service: it carries the config command (updateGeneral,
    EDIT, ...) for the permission check and the result of the change.
*/
public class OCAAdminConfigRequest extends OCMARequest
{
    ///////////////////////////////////////////////////////////////////////////
    // package constructors
    ///////////////////////////////////////////////////////////////////////////

/**
    Constructor with a certificate request ID.

    @param id                   identifier for this request
*/
OCAAdminConfigRequest( OCMRequestId id )
{
    // The base constructor stamps the creation and modification times. Type and sub type stay
    // null, since this constructor sets neither.
    super( id );
}

}
// End of OCAAdminConfigRequest
