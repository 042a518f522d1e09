// Stand-in for the JAAS provider's XMLRealmRole: a role of a realm of the XML provider.
package oracle.security.jazn.spi.xml;

import oracle.security.jazn.realm.RealmRole;

public class XMLRealmRole extends XMLRealmPrincipal implements RealmRole
{
  XMLRealmRole(String realm, String name)
  {
    super(realm, name);
  }
}
