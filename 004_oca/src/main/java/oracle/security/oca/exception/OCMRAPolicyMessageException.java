/*
 * Policy error defaulting to OCM_POLICY_INVALID_MESSAGE_TYPE, or carrying whatever message ID the
 * caller passes.
 */
package oracle.security.oca.exception;

public class OCMRAPolicyMessageException  extends OCMRAPolicyException{
    public OCMRAPolicyMessageException() {
        super("OCM_POLICY_INVALID_MESSAGE_TYPE");
    }

    public OCMRAPolicyMessageException(String id) {
        super(id);
    }
}
