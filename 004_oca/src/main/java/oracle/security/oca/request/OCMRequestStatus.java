package oracle.security.oca.request;

/**
    Immutable status of a certificate request. The status is transaction-
    oriented and does not pertain to the state of the certificate(s). For
    example, a request to revoke a certificate may succeed even though the
    certificate is already revoked.
*/
public final class OCMRequestStatus 
{
 //////////////////////////////////////////////////////////////////////
 // static data
 //////////////////////////////////////////////////////////////////////

 public static String BEGIN_STRING       = "begin" ; 
 public static String PENDING_STRING     = "pending" ;
 public static String APPROVED_STRING    = "approved";
 /**
  * Left null, unlike the other status strings.
  */
 public static String SVC_PENDING_STRING ;
 public static String CANCELED_STRING    = "canceled";
 public static String REJECTED_STRING    = "rejected" ;
 public static String COMPLETE_STRING    = "complete";
 public static String INCOMPLETE_STRING  = "incomplete" ;
 public static String FAILED_STRING      = "failed";

    /**
        Indicates the default status of an uninitialized request.
    */
    public static OCMRequestStatus BEGIN = new OCMRequestStatus( BEGIN_STRING ) ;
    
    /**
        Indicates that a core service request is pending.
    */
    public static OCMRequestStatus PENDING = new OCMRequestStatus( PENDING_STRING );
    
    /**
        Indicates that a core service request has been granted but not yet completed.
    */
    public static OCMRequestStatus APPROVED    = new OCMRequestStatus( APPROVED_STRING );
    
    /**
        Indicates that a Security Service request is pending approval.
    */
    public static OCMRequestStatus SVC_PENDING = new OCMRequestStatus( SVC_PENDING_STRING );
    
    /**
        Indicates that the request was canceled prior to completion.
    */
    public static OCMRequestStatus CANCELED    = new OCMRequestStatus( CANCELED_STRING );
    
    /**
        Indicates that the request was rejected.
    */
    public static OCMRequestStatus REJECTED    = new OCMRequestStatus( REJECTED_STRING );
    
    /**
        Indicates that the request was successfully completed.
    */
    public static OCMRequestStatus COMPLETE    = new OCMRequestStatus( COMPLETE_STRING );

    /**
        Indicates that the request is not yet completed.
    */
    public static OCMRequestStatus INCOMPLETE  = new OCMRequestStatus( INCOMPLETE_STRING );
    
    /**
        Indicates that the request has failed.
    */
    public static OCMRequestStatus FAILED      = new OCMRequestStatus( FAILED_STRING );
    
 //////////////////////////////////////////////////////////////////////
 // instance data
 //////////////////////////////////////////////////////////////////////

 private String      mStatus ;
 
 //////////////////////////////////////////////////////////////////////
 // public methods
 //////////////////////////////////////////////////////////////////////
 
    public String toString()
    { 
        // Returns null for any status built from SVC_PENDING_STRING, since that string is never
        // set.
        return mStatus; 
    }

 //////////////////////////////////////////////////////////////////////
 // constructors
 //////////////////////////////////////////////////////////////////////

    private OCMRequestStatus ( String status ) 
    {
        // Statuses are only made through this private constructor, so the static constants are the
        // full set of instances.
        this.mStatus = status;
    }
 
}
