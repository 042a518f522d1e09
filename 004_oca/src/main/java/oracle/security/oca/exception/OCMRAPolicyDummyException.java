/*
 * Policy exception that always carries the generic OCM_POLICY_GENERIC_ERROR message ID.
 */
package oracle.security.oca.exception;

public class OCMRAPolicyDummyException  extends OCMRAPolicyException{
    public OCMRAPolicyDummyException() {
        super("OCM_POLICY_GENERIC_ERROR");
    }
}
