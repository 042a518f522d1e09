// Stand-in for Oracle JAAS (JAZN) RealmRole: a role of a realm, as a principal.
package oracle.security.jazn.realm;

import java.security.Principal;

public interface RealmRole extends Principal
{
}
