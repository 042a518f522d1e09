// Stand-in for the JAAS provider's RealmRole: a role of a realm, as a principal.
package oracle.security.jazn.realm;

import java.security.Principal;

public interface RealmRole extends Principal
{
}
