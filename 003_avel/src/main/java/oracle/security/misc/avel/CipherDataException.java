/*
 * Checked exception for cipher data the engine rejects, with an optional message.
 */
package oracle.security.misc.avel;

public class CipherDataException extends Exception
{	
	public CipherDataException()
	{}
	
	public CipherDataException(String msg)
	{
		super(msg);
	}	
}
