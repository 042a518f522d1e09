/*
 * Checked exception for bad offsets, short output buffers or refused repeated input.
 */
package oracle.security.misc.avel;

public class ShortBufferException extends Exception
{	
	public ShortBufferException()
	{}
	
	public ShortBufferException(String msg)
	{
		super(msg);
	}	
}
