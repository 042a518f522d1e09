/*
 * Password store error keyed by message ID; getMessage resolves the ID exactly as OCMException
 * does.
 */
package oracle.security.oca.exception;

public class OCMPasswordStoreException
extends OCMException {
    private String m_message;

    public OCMPasswordStoreException(String message) {
    	super(message);
    }

    public String getMessage() {
        return super.getMessage();
    }

}
