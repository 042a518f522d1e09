// Stand-in for the JAAS provider's XMLRoleManager: the roles of one realm and their members
// (users, or roles that thereby hold the role too).
package oracle.security.jazn.spi.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.RealmRole;

public class XMLRoleManager
{
  private final String m_realm;
  private final JAZNConfig m_config;
  /** Role name to role, and role name to its direct members. */
  final Map<String, XMLRealmRole> m_roles = new LinkedHashMap<>();
  final Map<String, Set<XMLRealmPrincipal>> m_members = new LinkedHashMap<>();

  public XMLRoleManager(String realm, JAZNConfig config)
  {
    m_realm = realm;
    m_config = config;
  }

  public synchronized RealmRole createRole(String name) throws JAZNException
  {
    if (m_roles.containsKey(name))
      throw new JAZNException("Role " + name + " already exists in realm " + m_realm);
    XMLRealmRole role = addRole(name);
    m_config.save();
    return role;
  }

  /** The role of that name, or null. */
  public synchronized RealmRole getRole(String name)
  {
    return m_roles.get(name);
  }

  public void grantRole(XMLRealmPrincipal grantee, RealmRole role) throws JAZNException
  {
    synchronized (this)
    {
      members(role).add(grantee);
    }
    m_config.save();
  }

  public void revokeRole(XMLRealmPrincipal grantee, RealmRole role) throws JAZNException
  {
    synchronized (this)
    {
      members(role).remove(grantee);
    }
    m_config.save();
  }

  /** Drops the role, its memberships and the grants made to it. */
  public void dropRole(String name) throws JAZNException
  {
    XMLRealmRole role;
    synchronized (this)
    {
      role = m_roles.remove(name);
      if (role == null)
        throw new JAZNException("No role " + name + " in realm " + m_realm);
      m_members.remove(name);
      removeMember(role);
    }
    ((XMLJAZNPolicy) m_config.getPolicy()).dropGrants(role);
    m_config.save();
  }

  /** The members of the role; with recursive, also the members of member roles. */
  public synchronized List<XMLRealmPrincipal> getGrantees(XMLRealmRole role, boolean recursive)
  {
    Set<XMLRealmPrincipal> found = new LinkedHashSet<>();
    List<XMLRealmPrincipal> todo = new ArrayList<>(m_members.getOrDefault(role.getName(), Set.of()));
    while (!todo.isEmpty())
    {
      XMLRealmPrincipal p = todo.remove(0);
      if (found.add(p) && recursive && p instanceof XMLRealmRole)
        todo.addAll(m_members.getOrDefault(p.getName(), Set.of()));
    }
    return new ArrayList<>(found);
  }

  synchronized XMLRealmRole addRole(String name)
  {
    XMLRealmRole role = new XMLRealmRole(m_realm, name);
    m_roles.put(name, role);
    m_members.put(name, new LinkedHashSet<>());
    return role;
  }

  synchronized void removeMember(XMLRealmPrincipal p)
  {
    for (Set<XMLRealmPrincipal> members : m_members.values())
      members.remove(p);
  }

  /** The roles p holds, directly or through the roles it holds. */
  synchronized Set<XMLRealmRole> rolesOf(XMLRealmPrincipal p)
  {
    Set<XMLRealmRole> held = new LinkedHashSet<>();
    List<XMLRealmPrincipal> todo = new ArrayList<>(List.of(p));
    while (!todo.isEmpty())
    {
      XMLRealmPrincipal q = todo.remove(0);
      for (Map.Entry<String, Set<XMLRealmPrincipal>> e : m_members.entrySet())
      {
        XMLRealmRole role = m_roles.get(e.getKey());
        if (e.getValue().contains(q) && held.add(role))
          todo.add(role);
      }
    }
    return held;
  }

  private Set<XMLRealmPrincipal> members(RealmRole role) throws JAZNException
  {
    Set<XMLRealmPrincipal> members = role == null ? null : m_members.get(role.getName());
    if (members == null)
      throw new JAZNException("No such role in realm " + m_realm);
    return members;
  }
}
