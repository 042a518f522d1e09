// Stand-in for the JAAS provider's Grantee: the principal and/or code source a grant is made to.
package oracle.security.jazn.policy;

import java.security.CodeSource;
import java.security.Principal;
import java.util.Objects;

import oracle.security.jazn.realm.RealmRole;

public class Grantee
{
  private final Principal m_principal;
  private final CodeSource m_codeSource;

  public Grantee(Principal principal)
  {
    m_principal = principal;
    m_codeSource = null;
  }

  public Grantee(RealmRole role, CodeSource codeSource)
  {
    m_principal = role;
    m_codeSource = codeSource;
  }

  public Principal getPrincipal() { return m_principal; }

  public CodeSource getCodeSource() { return m_codeSource; }

  public boolean equals(Object o)
  {
    if (!(o instanceof Grantee))
      return false;
    Grantee g = (Grantee) o;
    return Objects.equals(m_principal, g.m_principal) && Objects.equals(m_codeSource, g.m_codeSource);
  }

  public int hashCode() { return Objects.hash(m_principal, m_codeSource); }
}
