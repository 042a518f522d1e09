/*
 * Invalid-arguments error keyed by message ID, defaulting to OCM_ADMIN_INVALID_ARGS when none is
 * given.
 */
package oracle.security.oca.exception;

public class OCMAdminInValidArgsException extends OCMException{
    public OCMAdminInValidArgsException() {
        super("OCM_ADMIN_INVALID_ARGS");
    }

    public OCMAdminInValidArgsException(String id) {
        super(id);
    }
}
