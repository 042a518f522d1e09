// Stand-in for the JAAS provider's JAZNPermission: a named permission (names may end in ".*").
package oracle.security.jazn;

import java.security.BasicPermission;

public class JAZNPermission extends BasicPermission
{
  public JAZNPermission(String name)
  {
    super(name);
  }
}
