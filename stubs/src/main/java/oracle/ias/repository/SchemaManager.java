// Stand-in for the repository API's oracle.ias.repository.SchemaManager: the repository's
// connect data, read from settings instead of the metadata repository. Each setting is the system
// property "repository.<key>" if set, else <key> in $ORACLE_HOME/config/repository.properties
// (written by .ci/home for this machine):
//   db.connect           connect descriptor of the repository database
//   db.password.<schema> password of a schema (e.g. db.password.oca)
//   oid.connect          host:port of the directory
//   oid.ssl              true when oid.connect is the directory's SSL port
// setComponentSuccess records component.<name>=<flag> in the same file.
package oracle.ias.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import oracle.ias.repository.schema.SchemaException;

public class SchemaManager
{
  private final File m_file = new File(System.getProperty("ORACLE_HOME"), "config/repository.properties");
  private final Properties m_settings = new Properties();

  public SchemaManager() throws SchemaException
  {
    if (m_file.isFile())
    {
      try (InputStream in = new FileInputStream(m_file))
      {
        m_settings.load(in);
      }
      catch (IOException e)
      {
        throw new SchemaException("cannot read " + m_file, e);
      }
    }
  }

  private String setting(String key) throws SchemaException
  {
    String value = System.getProperty("repository." + key, m_settings.getProperty(key));
    if (value == null)
      throw new SchemaException("repository setting " + key + " is not set (" + m_file + ")");
    return value.trim();
  }

  /** The connect descriptor of the database that holds the schema (one repository database). */
  public String getDBConnect(String schema, int format) throws SchemaException
  {
    return setting("db.connect");
  }

  public String getDBPassword(String schema) throws SchemaException
  {
    return setting("db.password." + schema);
  }

  /** host:port of the directory. */
  public String getOIDConnect() throws SchemaException
  {
    return setting("oid.connect");
  }

  public boolean getSSLEnabled() throws SchemaException
  {
    return Boolean.parseBoolean(setting("oid.ssl"));
  }

  public void setComponentSuccess(String component, boolean success) throws SchemaException
  {
    m_settings.setProperty("component." + component, String.valueOf(success));
    try (OutputStream out = new FileOutputStream(m_file))
    {
      m_settings.store(out, "repository settings (stand-in for the metadata repository)");
    }
    catch (IOException e)
    {
      throw new SchemaException("cannot write " + m_file, e);
    }
  }
}
