/*
 * Signals an invalid CRL by message ID, optionally with string parameters for formatting.
 */
package oracle.security.oca.exception;

public final class OCAInvalidCRLException extends OCMException {

  public OCAInvalidCRLException(String id) {
    super(id);
  }

  public OCAInvalidCRLException(String id, String[] params) {
    super(id, params);
  }
}
