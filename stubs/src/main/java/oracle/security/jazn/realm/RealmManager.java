// Stand-in for the JAAS provider's RealmManager.
package oracle.security.jazn.realm;

import oracle.security.jazn.JAZNException;

public abstract class RealmManager
{
  /** The realm of that name, or null. */
  public abstract Realm getRealm(String name);

  public abstract void dropRealm(String name) throws JAZNException;
}
