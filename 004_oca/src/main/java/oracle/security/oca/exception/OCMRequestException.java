/*
 * Request error that stores its parameters in two places: its own public mParams, which hides the
 * inherited field, and OCMBaseException's mParams, so that getParameters sees them.
 */
package oracle.security.oca.exception;

public class OCMRequestException extends oracle.security.oca.exception.OCMBaseException{
	public Object[] mParams;
	static Class baseResourcesClass;

    // Constructors
    public OCMRequestException(String message) {
		// Both copies stay null here, matching what the superclass constructor already set.
		super(message);
		mParams = null;
    }

    public OCMRequestException(String message, String param) {
		super(message);
		mParams = new String[1];
		mParams[0] = param;
		super.mParams = mParams;
    }

    public OCMRequestException(String message, Exception e) {
		super(message);
		mParams = new Exception[1];
		mParams[0] = e;
		super.mParams = mParams;
    }

    public OCMRequestException(String message, Object[] params) {
		super(message);
		mParams = params;
		super.mParams = mParams;
    }

}
