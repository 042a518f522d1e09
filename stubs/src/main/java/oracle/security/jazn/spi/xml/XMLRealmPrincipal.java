// Stand-in for the JAAS provider's XMLRealmPrincipal: a user or role of a realm of the XML
// provider, equal to any other principal of the same kind, realm and name.
package oracle.security.jazn.spi.xml;

import java.security.Principal;
import java.util.Objects;

public abstract class XMLRealmPrincipal implements Principal
{
  private final String m_realm;
  private final String m_name;

  XMLRealmPrincipal(String realm, String name)
  {
    m_realm = realm;
    m_name = name;
  }

  public String getName() { return m_name; }

  String getRealmName() { return m_realm; }

  public boolean equals(Object o)
  {
    return o != null && o.getClass() == getClass()
           && m_realm.equals(((XMLRealmPrincipal) o).m_realm)
           && m_name.equals(((XMLRealmPrincipal) o).m_name);
  }

  public int hashCode() { return Objects.hash(getClass(), m_realm, m_name); }

  public String toString() { return getClass().getSimpleName() + ":" + m_realm + "/" + m_name; }
}
