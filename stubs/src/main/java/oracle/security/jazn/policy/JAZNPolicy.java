// Stand-in for the JAAS provider's JAZNPolicy: the permissions granted to a subject.
package oracle.security.jazn.policy;

import java.security.CodeSource;
import java.security.PermissionCollection;

import javax.security.auth.Subject;

public abstract class JAZNPolicy
{
  /**
   * The permissions granted to the subject's principals (and to the roles they hold) for code
   * from codeSource; a null codeSource leaves out the grants made to a code source.
   */
  public abstract PermissionCollection getPermissions(Subject subject, CodeSource codeSource);
}
