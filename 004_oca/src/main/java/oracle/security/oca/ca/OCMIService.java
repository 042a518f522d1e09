package oracle.security.oca.ca;

import oracle.security.oca.exception.OCMBaseException;
import oracle.security.oca.request.OCMRequest;

/**
 * Implementations return false when the request was not served, and throw OCMBaseException for
 * failures they do not absorb.
 */
public interface OCMIService
{

    //
    // This is the only method which is defined by this interface.
    // The request object is passed in which contains the request
    // info. 
    //
    public boolean serviceRequest(OCMRequest r) throws OCMBaseException;
}
