/*
 * Raised for an invalid logger and always carries the OCA_LOG_INVALID_LOGGER message ID.
 */
package oracle.security.oca.exception;

public class OCMLogInvalidLogger extends OCMException {
  public OCMLogInvalidLogger() {
    super("OCA_LOG_INVALID_LOGGER");
  }
}
