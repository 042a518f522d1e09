package oracle.security.misc.avel;

/**
 * <p>A specification of an initialization vector (IV).</p>
 */
public class IvSpec implements CipherParams {
  /**
   * The initialization vector (IV).
   */
   private final byte[] iv;

  /**
   * Returns the initialization vector (IV) value.
   *
   * @return the IV value.
   */
  public byte[] getIv() throws CloneNotSupportedException {
    // Returns a copy, so callers cannot change the stored IV.
    return (byte[])iv.clone();
  }

  /**
   * Creates an IvSpec object using the bytes in <code>iv</code>
   * as the IV value.  The bytes that constitute the IV are those between
   * <code>iv[0]</code> and <code>iv[iv.length-1]</code> inclusive.
   *
   * <p> The contents of <code>iv</code> are copied to protect against
   * subsequent modification.
   *
   * @param iv the IV value.
   */
  public IvSpec(byte[] iv) {
    // A null iv throws NullPointerException.
    this.iv = (byte[])iv.clone();
  }

  /**
   * Creates an IvSpec object using the first <code>len</code>
   * bytes in <code>iv</code>, beginning at <code>offset</code>
   * inclusive, as the IV value.
   * The bytes that constitute the IV are those between
   * <code>iv[offset]</code> and <code>iv[offset+len-1]</code> inclusive.
   *
   * <p> The contents of <code>iv</code> are copied to protect against
   * subsequent modification.
   *
   * @param iv the buffer with the IV value.
   * @param offset the offset in <code>iv</code> where the IV
   * starts.
   * @param len the number of IV bytes.
   */
  public IvSpec(byte[] iv, int offset, int len) {
    // For example, offset 4 and len 8 copy iv[4] through iv[11]. The length is not checked against
    // the block size here.
    this.iv = new byte[len];
    System.arraycopy(iv, offset, this.iv, 0, len);
  }
}
