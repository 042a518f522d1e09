// Stand-in for the JAAS provider's XMLJAZNPolicy: the permission grants of the XML provider, read
// from and written to the jazn-policy part of the jazn-data document. A grant to a role reaches
// every user and role that holds it.
package oracle.security.jazn.spi.xml;

import java.net.URL;
import java.security.CodeSource;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.policy.Grantee;
import oracle.security.jazn.policy.JAZNPolicy;
import oracle.security.jazn.realm.Realm;

import org.w3c.dom.Element;

public class XMLJAZNPolicy extends JAZNPolicy
{
  private final JAZNConfig m_config;
  private final Map<Grantee, List<Permission>> m_grants = new LinkedHashMap<>();

  public XMLJAZNPolicy(JAZNConfig config)
  {
    m_config = config;
  }

  public void grant(Grantee grantee, Permission permission) throws JAZNException
  {
    synchronized (this)
    {
      List<Permission> perms = m_grants.computeIfAbsent(grantee, g -> new ArrayList<>());
      if (perms.contains(permission))
        return;
      perms.add(permission);
    }
    m_config.save();
  }

  public void revoke(Grantee grantee, Permission permission) throws JAZNException
  {
    synchronized (this)
    {
      List<Permission> perms = m_grants.get(grantee);
      if (perms == null || !perms.remove(permission))
        return;
    }
    m_config.save();
  }

  public boolean hasPermission(Grantee grantee, Permission permission)
  {
    return getPermissions(grantee).implies(permission);
  }

  public PermissionCollection getPermissions(Grantee grantee)
  {
    Set<Principal> principals = new HashSet<>();
    if (grantee.getPrincipal() != null)
      principals.add(grantee.getPrincipal());
    return collect(principals, grantee.getCodeSource());
  }

  public PermissionCollection getPermissions(Subject subject, CodeSource codeSource)
  {
    Set<Principal> principals = new HashSet<>();
    if (subject != null)
      principals.addAll(subject.getPrincipals());
    return collect(principals, codeSource);
  }

  private synchronized PermissionCollection collect(Set<Principal> principals, CodeSource cs)
  {
    Set<Principal> held = new HashSet<>(principals);
    for (Principal p : principals)
      if (p instanceof XMLRealmPrincipal)
      {
        Realm realm = m_config.getRealmManager().getRealm(((XMLRealmPrincipal) p).getRealmName());
        if (realm != null)
          held.addAll(realm.getRoleManager().rolesOf((XMLRealmPrincipal) p));
      }
    Permissions result = new Permissions();
    for (Map.Entry<Grantee, List<Permission>> e : m_grants.entrySet())
    {
      Grantee g = e.getKey();
      boolean byPrincipal = g.getPrincipal() == null || held.contains(g.getPrincipal());
      boolean byCode = g.getCodeSource() == null || (cs != null && g.getCodeSource().implies(cs));
      if (byPrincipal && byCode)
        for (Permission p : e.getValue())
          result.add(p);
    }
    return result;
  }

  /** Removes every grant made to the principal. */
  synchronized void dropGrants(XMLRealmPrincipal principal)
  {
    m_grants.keySet().removeIf(g -> principal.equals(g.getPrincipal()));
  }

  /** Replaces the grants with those under the jazn-policy element (which may be null). */
  public synchronized void read(Element jaznPolicy) throws JAZNException
  {
    m_grants.clear();
    try
    {
      for (Element grant : XMLRealmManager.children(jaznPolicy, "grant"))
      {
        Element grantee = XMLRealmManager.child(grant, "grantee");
        Principal principal = null;
        Element p = XMLRealmManager.child(XMLRealmManager.child(grantee, "principals"), "principal");
        if (p != null)
        {
          String realm = XMLRealmManager.text(p, "realm-name");
          String name = XMLRealmManager.text(p, "name");
          principal = "role".equals(XMLRealmManager.text(p, "type"))
            ? new XMLRealmRole(realm, name) : new XMLRealmUser(realm, name, null);
        }
        CodeSource cs = null;
        String url = XMLRealmManager.text(XMLRealmManager.child(grantee, "codesource"), "url");
        if (url != null)
          cs = new CodeSource(new URL(url), (Certificate[]) null);
        List<Permission> perms = new ArrayList<>();
        for (Element perm : XMLRealmManager.children(XMLRealmManager.child(grant, "permissions"), "permission"))
          perms.add(permission(XMLRealmManager.text(perm, "class"), XMLRealmManager.text(perm, "name"),
                               XMLRealmManager.text(perm, "actions")));
        m_grants.put(principal == null ? new Grantee(null, cs) : grantee(principal, cs), perms);
      }
    }
    catch (JAZNException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new JAZNException("Bad jazn-policy data: " + e);
    }
  }

  /** Writes the grants as a jazn-policy element under parent. */
  public synchronized void write(Element parent)
  {
    Element policy = XMLRealmManager.add(parent, "jazn-policy", null);
    for (Map.Entry<Grantee, List<Permission>> e : m_grants.entrySet())
    {
      if (e.getValue().isEmpty())
        continue;
      Element grant = XMLRealmManager.add(policy, "grant", null);
      Element grantee = XMLRealmManager.add(grant, "grantee", null);
      Principal pr = e.getKey().getPrincipal();
      if (pr instanceof XMLRealmPrincipal)
      {
        Element p = XMLRealmManager.add(XMLRealmManager.add(grantee, "principals", null), "principal", null);
        XMLRealmManager.add(p, "realm-name", ((XMLRealmPrincipal) pr).getRealmName());
        XMLRealmManager.add(p, "type", pr instanceof XMLRealmRole ? "role" : "user");
        XMLRealmManager.add(p, "class", pr.getClass().getName());
        XMLRealmManager.add(p, "name", pr.getName());
      }
      if (e.getKey().getCodeSource() != null)
        XMLRealmManager.add(XMLRealmManager.add(grantee, "codesource", null), "url",
                            e.getKey().getCodeSource().getLocation().toString());
      Element perms = XMLRealmManager.add(grant, "permissions", null);
      for (Permission perm : e.getValue())
      {
        Element p = XMLRealmManager.add(perms, "permission", null);
        XMLRealmManager.add(p, "class", perm.getClass().getName());
        XMLRealmManager.add(p, "name", perm.getName());
        String actions = perm.getActions();
        if (actions != null && actions.length() > 0)
          XMLRealmManager.add(p, "actions", actions);
      }
    }
  }

  private static Grantee grantee(Principal principal, CodeSource cs)
  {
    return cs != null && principal instanceof XMLRealmRole
      ? new Grantee((XMLRealmRole) principal, cs) : new Grantee(principal);
  }

  /** Rebuilds a permission from its class, name and actions. */
  private static Permission permission(String className, String name, String actions) throws Exception
  {
    Class<?> c = Class.forName(className);
    try
    {
      return (Permission) c.getConstructor(String.class, String.class)
                           .newInstance(name, actions == null ? "" : actions);
    }
    catch (NoSuchMethodException e)
    {
      return (Permission) c.getConstructor(String.class).newInstance(name);
    }
  }
}
