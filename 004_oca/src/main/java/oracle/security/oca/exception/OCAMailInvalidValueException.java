/*
 * Reports an invalid mail value by message ID, with optional arguments formatted into the message.
 */
package oracle.security.oca.exception;

public final class OCAMailInvalidValueException extends OCMException {

  public OCAMailInvalidValueException(String sMessageId) {
    super(sMessageId);
  }

  public OCAMailInvalidValueException(String sMessageId, Object[] params) {
    super(sMessageId, params);
  }
}
