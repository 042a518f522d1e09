// Stand-in for the application server's AdministrationPermission: a named permission granted to the realm's
// administrator role.
package com.evermind.server;

import java.security.BasicPermission;

public class AdministrationPermission extends BasicPermission
{
  public AdministrationPermission(String name, String actions)
  {
    super(name, actions);
  }
}
