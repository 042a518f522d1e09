// Stand-in for the JAAS provider's Realm: a named set of users and roles.
package oracle.security.jazn.realm;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.spi.xml.XMLRoleManager;
import oracle.security.jazn.spi.xml.XMLUserManager;

public class Realm
{
  private final String m_name;
  private final XMLRoleManager m_roleManager;
  private final XMLUserManager m_userManager;

  public Realm(String name, JAZNConfig config)
  {
    m_name = name;
    m_roleManager = new XMLRoleManager(name, config);
    m_userManager = new XMLUserManager(name, config);
  }

  public String getName() { return m_name; }

  public XMLRoleManager getRoleManager() { return m_roleManager; }

  public XMLUserManager getUserManager() { return m_userManager; }
}
