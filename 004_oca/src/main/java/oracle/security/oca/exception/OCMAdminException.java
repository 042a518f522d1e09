/*
 * Administrative error keyed by message ID; the no-argument form uses OCM_ADMIN_INVALID_ARGS.
 */
package oracle.security.oca.exception;

public class OCMAdminException extends OCMException{
    public OCMAdminException() {
        super("OCM_ADMIN_INVALID_ARGS");
    }

    public OCMAdminException(String id) {
        super(id);
    }
}
