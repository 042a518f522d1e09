/*
 * Reports an S/MIME wallet error by message ID, optionally with string parameters for the message.
 */
package oracle.security.oca.exception;

public final class OCASMIMEWalletException extends OCMException {

  public OCASMIMEWalletException(String sMessageId) {
    super(sMessageId);
  }

  public OCASMIMEWalletException(String sMessageId, String[] params) {
    super(sMessageId, params);
  }
}
