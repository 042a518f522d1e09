/*
 * A checked exception that adds only an empty constructor and one that takes a message.
 */
package oracle.security.misc.avel;

public class CryptoException extends Exception
{	
	public CryptoException()
	{}
	
	public CryptoException(String msg)
	{
		super(msg);
	}	
}
