package oracle.security.misc.avel;

/**
 * <p>An opaque specification of cipher parameters.</p>
 */
public interface CipherParams {
}
