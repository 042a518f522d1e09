// Stand-in for the repository API's oracle.ias.repository.schema.SchemaException: the checked
// exception of SchemaManager.
package oracle.ias.repository.schema;

public class SchemaException extends Exception
{
  public SchemaException(String message)
  {
    super(message);
  }

  public SchemaException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
