// Stand-in for the JAAS provider's XMLRealmUser: a user of a realm of the XML provider.
package oracle.security.jazn.spi.xml;

public class XMLRealmUser extends XMLRealmPrincipal
{
  /** Digest of the user's password, or null for a user without one. */
  String m_credentials;

  XMLRealmUser(String realm, String name, String credentials)
  {
    super(realm, name);
    m_credentials = credentials;
  }
}
