// Stand-in for the JAAS provider's XMLRealmManager: the realms of the XML provider, read from and
// written to the jazn-realm part of the jazn-data document.
package oracle.security.jazn.spi.xml;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.realm.RealmManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLRealmManager extends RealmManager
{
  private final JAZNConfig m_config;
  private final Map<String, Realm> m_realms = new LinkedHashMap<>();

  public XMLRealmManager(JAZNConfig config)
  {
    m_config = config;
  }

  /** Creates the realm with an administrator user holding the administrator role. */
  public Realm createRealm(String name, String admin, String password, String adminRole)
    throws JAZNException
  {
    Realm realm;
    synchronized (this)
    {
      if (m_realms.containsKey(name))
        throw new JAZNException("Realm " + name + " already exists");
      realm = new Realm(name, m_config);
      XMLRealmUser user = realm.getUserManager().addUser(admin, digest(password));
      XMLRealmRole role = realm.getRoleManager().addRole(adminRole);
      realm.getRoleManager().m_members.get(adminRole).add(user);
      m_realms.put(name, realm);
    }
    m_config.save();
    return realm;
  }

  public synchronized Realm getRealm(String name)
  {
    return m_realms.get(name);
  }

  /** Drops the realm and the grants made to its users and roles. */
  public void dropRealm(String name) throws JAZNException
  {
    Realm realm;
    synchronized (this)
    {
      realm = m_realms.remove(name);
    }
    if (realm == null)
      throw new JAZNException("No realm " + name);
    XMLJAZNPolicy policy = (XMLJAZNPolicy) m_config.getPolicy();
    for (XMLRealmUser u : realm.getUserManager().m_users.values())
      policy.dropGrants(u);
    for (XMLRealmRole r : realm.getRoleManager().m_roles.values())
      policy.dropGrants(r);
    m_config.save();
  }

  /** Replaces the realms with those under the jazn-realm element (which may be null). */
  public synchronized void read(Element jaznRealm)
  {
    m_realms.clear();
    for (Element r : children(jaznRealm, "realm"))
    {
      Realm realm = new Realm(text(r, "name"), m_config);
      for (Element u : children(child(r, "users"), "user"))
        realm.getUserManager().addUser(text(u, "name"), text(u, "credentials"));
      XMLRoleManager roles = realm.getRoleManager();
      for (Element role : children(child(r, "roles"), "role"))
        roles.addRole(text(role, "name"));
      for (Element role : children(child(r, "roles"), "role"))
        for (Element m : children(child(role, "members"), "member"))
        {
          String member = text(m, "name");
          roles.m_members.get(text(role, "name")).add("role".equals(text(m, "type"))
            ? new XMLRealmRole(realm.getName(), member)
            : new XMLRealmUser(realm.getName(), member, null));
        }
      m_realms.put(realm.getName(), realm);
    }
  }

  /** Writes the realms as a jazn-realm element under parent. */
  public synchronized void write(Element parent)
  {
    Element jaznRealm = add(parent, "jazn-realm", null);
    for (Realm realm : m_realms.values())
    {
      Element r = add(jaznRealm, "realm", null);
      add(r, "name", realm.getName());
      Element users = add(r, "users", null);
      for (XMLRealmUser u : realm.getUserManager().m_users.values())
      {
        Element user = add(users, "user", null);
        add(user, "name", u.getName());
        if (u.m_credentials != null)
          add(user, "credentials", u.m_credentials);
      }
      Element roles = add(r, "roles", null);
      XMLRoleManager rm = realm.getRoleManager();
      for (XMLRealmRole role : rm.m_roles.values())
      {
        Element ro = add(roles, "role", null);
        add(ro, "name", role.getName());
        Element members = add(ro, "members", null);
        for (XMLRealmPrincipal p : rm.m_members.get(role.getName()))
        {
          Element m = add(members, "member", null);
          add(m, "type", p instanceof XMLRealmRole ? "role" : "user");
          add(m, "name", p.getName());
        }
      }
    }
  }

  private static String digest(String password) throws JAZNException
  {
    try
    {
      return "{SHA-256}" + HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
        .digest(password.getBytes(StandardCharsets.UTF_8)));
    }
    catch (Exception e)
    {
      throw new JAZNException(e.toString());
    }
  }

  // DOM helpers shared with XMLJAZNPolicy

  static List<Element> children(Element parent, String name)
  {
    List<Element> list = new ArrayList<>();
    if (parent != null)
      for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof Element && n.getNodeName().equals(name))
          list.add((Element) n);
    return list;
  }

  static Element child(Element parent, String name)
  {
    List<Element> list = children(parent, name);
    return list.isEmpty() ? null : list.get(0);
  }

  static String text(Element parent, String name)
  {
    Element e = child(parent, name);
    return e == null ? null : e.getTextContent().trim();
  }

  static Element add(Element parent, String name, String text)
  {
    Document doc = parent.getOwnerDocument();
    Element e = doc.createElement(name);
    if (text != null)
      e.setTextContent(text);
    parent.appendChild(e);
    return e;
  }
}
