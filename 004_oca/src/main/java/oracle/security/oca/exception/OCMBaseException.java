/*
 * Exception whose message text goes straight to Exception, while optional parameters are stored in
 * the public mParams array.
 */
package oracle.security.oca.exception;

public class OCMBaseException extends java.lang.Exception {
	public Object[] mParams;

    // Constructors
    public OCMBaseException(String message) {
		super(message);
		mParams = null;
    }

    public OCMBaseException(String message, String param) {
		super(message);
		// A single string or exception is wrapped in a one-element array, so getParameters returns
		// an array rather than a bare value.
		mParams = new String[1];
		mParams[0] = param;
    }

    public OCMBaseException(String message, Exception e) {
		super(message);
		mParams = new Exception[1];
		mParams[0] = e;
    }

    public OCMBaseException(String message, Object[] params) {
		super(message);
		mParams = params;
    }

    public Object[] getParameters() {
		return mParams;
    }
}
