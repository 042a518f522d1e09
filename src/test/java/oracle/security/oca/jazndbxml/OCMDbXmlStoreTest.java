package oracle.security.oca.jazndbxml;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import oracle.security.oca.util.OCATestDB;

import org.junit.Test;

/**
 * OCM_JAZN as OCMDbXmlStore keeps it, with the database of .ci/mariadb up (OCA_DB_PORT,
 * OCA_DB_NAME, OCA_DB_PASSWORD as there); OCMJaznUtilTest covers the realm it holds.
 */
public class OCMDbXmlStoreTest
{
  @Test
  public void savedDocumentReplacesTheStoredOne() throws Exception
  {
    OCATestDB.pool();
    Properties props = new Properties();
    props.setProperty("ocaDbPassword", System.getenv().getOrDefault("OCA_DB_PASSWORD", "oca"));
    OCMDbXmlStore store = new OCMDbXmlStore(props);
    String installed = store.load();
    // another document than the ones the set-up saved before
    String saved = OCATestDB.EMPTY_JAZN.replace("<jazn-policy>", "<jazn-realm></jazn-realm><jazn-policy>");
    try
    {
      store.save(saved);
      assertEquals(saved, store.load());
    }
    finally
    {
      store.save(installed);
    }
  }
}
