/*
 * Checked exception for a padding name the engine does not recognise.
 */
package oracle.security.misc.avel;

public class NoSuchPaddingException extends Exception
{	
	public NoSuchPaddingException()
	{}
	
	public NoSuchPaddingException(String msg)
	{
		super(msg);
	}	
}
