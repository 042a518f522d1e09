/*
 * Base for policy errors, built from a message ID with optional arguments, from a wrapped
 * exception, or with the default OCM_POLICY_GENERIC_ERROR.
 */
package oracle.security.oca.exception;

public class OCMRAPolicyException extends OCMException{
    public OCMRAPolicyException() {
        super("OCM_POLICY_GENERIC_ERROR");
    }

    public OCMRAPolicyException(String id) {
        super(id);
    }

    public OCMRAPolicyException(String id, Object[] params) {
        super(id,params);
    }

  public OCMRAPolicyException(Exception exc) {
    super(exc);
  }

}
