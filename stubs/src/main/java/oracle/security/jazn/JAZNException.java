// Stand-in for the JAAS provider's JAZNException.
package oracle.security.jazn;

public class JAZNException extends Exception
{
  public JAZNException(String message)
  {
    super(message);
  }
}
