// Stand-in for Oracle JAAS (JAZN) JAZNException.
package oracle.security.jazn;

public class JAZNException extends Exception
{
  public JAZNException(String message)
  {
    super(message);
  }
}
