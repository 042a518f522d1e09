// Stand-in for the JAAS provider's XMLUserManager: the users of one realm.
package oracle.security.jazn.spi.xml;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;

public class XMLUserManager
{
  private final String m_realm;
  private final JAZNConfig m_config;
  final Map<String, XMLRealmUser> m_users = new LinkedHashMap<>();

  public XMLUserManager(String realm, JAZNConfig config)
  {
    m_realm = realm;
    m_config = config;
  }

  public synchronized XMLRealmUser createUser(String name) throws JAZNException
  {
    if (m_users.containsKey(name))
      throw new JAZNException("User " + name + " already exists in realm " + m_realm);
    XMLRealmUser user = addUser(name, null);
    m_config.save();
    return user;
  }

  /** The user of that name, or null. */
  public synchronized XMLRealmUser getUser(String name)
  {
    return m_users.get(name);
  }

  /** Drops the user; with cascade, also its role memberships and the grants made to it. */
  public void dropUser(String name, boolean cascade) throws JAZNException
  {
    XMLRealmUser user;
    synchronized (this)
    {
      user = m_users.remove(name);
    }
    if (user == null)
      throw new JAZNException("No user " + name + " in realm " + m_realm);
    if (cascade)
    {
      m_config.getRealmManager().getRealm(m_realm).getRoleManager().removeMember(user);
      ((XMLJAZNPolicy) m_config.getPolicy()).dropGrants(user);
    }
    m_config.save();
  }

  synchronized XMLRealmUser addUser(String name, String credentials)
  {
    XMLRealmUser user = new XMLRealmUser(m_realm, name, credentials);
    m_users.put(name, user);
    return user;
  }
}
