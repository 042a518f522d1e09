package oracle.security.oca.request;

/**
    Immutable identifier for an OCM request.
*/
public class OCMRequestId 
{
 //////////////////////////////////////////////////////////////////////
 // instance data
 //////////////////////////////////////////////////////////////////////

 private final String      mId ;
 
 //////////////////////////////////////////////////////////////////////
 // constructors
 //////////////////////////////////////////////////////////////////////
 
    /**
        Creates a OCMReuqestId identifier
    
        @param id the string representation of this identifier
    */    
    public
    OCMRequestId ( String id ) 
    {
        // The id is stored unchanged, with no copy or check.
        this.mId = id;
    }
 
}
