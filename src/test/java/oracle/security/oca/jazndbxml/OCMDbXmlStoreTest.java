package oracle.security.oca.jazndbxml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.Principal;
import java.util.Properties;

import javax.security.auth.Subject;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNPermission;
import oracle.security.jazn.policy.Grantee;
import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.spi.xml.XMLJAZNPolicy;
import oracle.security.jazn.spi.xml.XMLRealmManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The JAZN configuration kept in OCM_JAZN, with the database of .ci/mariadb up
 * (OCA_DB_PORT, OCA_DB_NAME, OCA_DB_PASSWORD as there).
 */
public class OCMDbXmlStoreTest
{
  private static final String EMPTY = "<?xml version='1.0' encoding='utf-8' standalone='yes'?> "
    + "<!DOCTYPE jazn-data PUBLIC \"JAZN-XML Data\" \"http://xmlns.oracle.com/ias/dtds/jazn-data.dtd\"> "
    + "<jazn-data><jazn-policy></jazn-policy></jazn-data>";

  private Properties m_props;

  @Before
  public void emptyTable() throws Exception
  {
    String port = System.getenv().getOrDefault("OCA_DB_PORT", "3307");
    String db = System.getenv().getOrDefault("OCA_DB_NAME", "oca");
    System.setProperty("DB_CONNECT_STRING", "(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=localhost)(PORT="
                       + port + "))(CONNECT_DATA=(SID=" + db + ")))");
    m_props = new Properties();
    m_props.setProperty("ocaDbPassword", System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca"));
    m_props.setProperty("persistence", "ALL");
    m_props.setProperty("xml.store", OCMDbXmlStore.class.getName());
    // the document the installer seeds the table with
    new OCMDbXmlStore(m_props).save(EMPTY);
  }

  @After
  public void clear()
  {
    System.clearProperty("DB_CONNECT_STRING");
  }

  @Test
  public void grantsMadeThroughOneConfigAreSeenByASecond() throws Exception
  {
    JAZNConfig first = new JAZNConfig(m_props);
    Realm realm = ((XMLRealmManager) first.getRealmManager()).createRealm("ocaRealm", "admin", "welcome", "administrators");
    Principal role = realm.getRoleManager().createRole("OCAWebAdminRole");
    realm.getRoleManager().grantRole(realm.getUserManager().createUser("hash1"), realm.getRoleManager().getRole("OCAWebAdminRole"));
    ((XMLJAZNPolicy) first.getPolicy()).grant(new Grantee(role), new JAZNPermission("admin_issue"));

    JAZNConfig second = new JAZNConfig(m_props);
    Subject subject = new Subject();
    subject.getPrincipals().add(second.getRealmManager().getRealm("ocaRealm").getUserManager().getUser("hash1"));
    assertTrue(second.getPolicy().getPermissions(subject, null).implies(new JAZNPermission("admin_issue")));
    assertFalse(second.getPolicy().getPermissions(subject, null).implies(new JAZNPermission("admin_revoke")));

    first.getRealmManager().getRealm("ocaRealm").getUserManager().dropUser("hash1", true);
    second.refresh();
    assertNull(second.getRealmManager().getRealm("ocaRealm").getUserManager().getUser("hash1"));
    assertFalse(second.getPolicy().getPermissions(subject, null).implies(new JAZNPermission("admin_issue")));
  }
}
