/*
 * Policy error defaulting to the OCM_POLICY_INVALID_DN message ID, or using a caller-supplied ID.
 */
package oracle.security.oca.exception;

public class OCMRAPolicyInvalidDNException  extends OCMRAPolicyException{
    public OCMRAPolicyInvalidDNException() {
        super("OCM_POLICY_INVALID_DN");
    }

    public OCMRAPolicyInvalidDNException(String id) {
        super(id);
    }
}
