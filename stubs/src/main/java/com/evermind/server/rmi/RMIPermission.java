// Stand-in for the application server's RMIPermission: a named permission ("login") granted to the realm's
// administrator role.
package com.evermind.server.rmi;

import java.security.BasicPermission;

public class RMIPermission extends BasicPermission
{
  public RMIPermission(String name)
  {
    super(name);
  }
}
