/*
 * Holds an authorization outcome: a pass/fail status that defaults to false, the command it
 * concerns, and an error message, each with a plain getter and setter.
 */
package oracle.security.oca.ra;

public class OCMAuthorResult {
	private boolean status = false;
	private String  authorCommand  = null;
	private String  errorMesg  = null;

	public boolean getStatus() {
		return this.status;
	}

	public String getAuthorCommand() {
		return this.authorCommand;
	}

	public String getErrorMesg() {
		return this.errorMesg;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public void setAuthorCommand(String authorCommand) {
		this.authorCommand = authorCommand;
	}

	public void setErrorMesg(String errorMesg) {
		this.errorMesg = errorMesg;
	}

}
