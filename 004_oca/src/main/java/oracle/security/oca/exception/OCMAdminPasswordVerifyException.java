/*
 * Error for a failed password check, defaulting to OCM_ADMIN_INVALID_PASSWORD; catchable as
 * OCMAdminException.
 */
package oracle.security.oca.exception;

public class OCMAdminPasswordVerifyException  extends OCMAdminException {
    public OCMAdminPasswordVerifyException() {
        super("OCM_ADMIN_INVALID_PASSWORD");
    }

    public OCMAdminPasswordVerifyException(String id) {
        super(id);
    }
}
