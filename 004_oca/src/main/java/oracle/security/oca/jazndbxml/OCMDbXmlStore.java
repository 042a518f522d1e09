package oracle.security.oca.jazndbxml;

import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import oracle.security.jazn.JAZNException;
import oracle.security.jazn.spi.xml.XMLStore;
import oracle.security.oca.mesg.OCMBaseMgrSR;

/**
 * Keeps the JAAS configuration (realms, roles, users and grants as one jazn-data document) in the
 * single-column table OCM_JAZN of the oca schema. Named by the xml.store property that
 * OCMJaznUtil passes to JAZNConfig; connects as the user oca with the ocaDbPassword property, to
 * the connect descriptor the installer puts in DB_CONNECT_STRING or, at run time, the one in
 * oca.conf (its first line holding a DESCRIPTION, as OCADBUtil reads it).
 */
public class OCMDbXmlStore implements XMLStore
{
  private static final String s_DRIVER = "oracle.jdbc.driver.OracleDriver";
  /**
   * The table has a single column, so column 1 of SELECT * is the whole document.
   */
  private static final String s_SELECT = "SELECT * FROM ocm_jazn";
  private static final String s_DELETE = "DELETE FROM ocm_jazn";
  private static final String s_INSERT = "INSERT INTO ocm_jazn VALUES (?)";

  private String m_password = null;

  public OCMDbXmlStore(Properties props)
  {
    m_password = props.getProperty("ocaDbPassword");
  }

  /**
   * Returns the stored document, or null when the table is empty.
   */
  public String load() throws JAZNException
  {
    Connection conn = null;
    try
    {
      conn = getConnection();
      PreparedStatement pstmt = conn.prepareStatement(s_SELECT);
      ResultSet rset = pstmt.executeQuery();
      // Only the first row is read, and save keeps the table at one row. An empty table gives
      // null.
      String xml = rset.next() ? rset.getString(1) : null;
      rset.close();
      pstmt.close();
      return xml;
    }
    catch (Exception e)
    {
      // Driver, file and SQL failures all surface as JAZNException, which carries only the text of
      // the cause.
      throw new JAZNException("Cannot read OCM_JAZN: " + e.toString());
    }
    finally
    {
      close(conn);
    }
  }

  /**
   * Replaces the stored document in one transaction.
   */
  public void save(String xml) throws JAZNException
  {
    Connection conn = null;
    try
    {
      conn = getConnection();
      // The delete and the insert commit together. If the insert fails, the rollback keeps the
      // previous document.
      conn.setAutoCommit(false);
      PreparedStatement pstmt = conn.prepareStatement(s_DELETE);
      pstmt.executeUpdate();
      pstmt.close();
      pstmt = conn.prepareStatement(s_INSERT);
      pstmt.setString(1, xml);
      pstmt.executeUpdate();
      pstmt.close();
      conn.commit();
    }
    catch (Exception e)
    {
      try
      {
        // conn is still null when getConnection itself failed.
        if (conn != null) conn.rollback();
      }
      catch (Exception e2)
      {
        // the failure reported is the first one
      }
      throw new JAZNException("Cannot write OCM_JAZN: " + e.toString());
    }
    finally
    {
      close(conn);
    }
  }

  private Connection getConnection() throws Exception
  {
    String descriptor = System.getProperty("DB_CONNECT_STRING");
    // The DB_CONNECT_STRING system property takes precedence over oca.conf.
    if (descriptor == null)
      descriptor = getConfDescriptor();
    Class.forName(s_DRIVER);
    return DriverManager.getConnection("jdbc:oracle:thin:@" + descriptor.trim(), "oca", m_password);
  }

  private static String getConfDescriptor() throws Exception
  {
    String file = System.getProperty("ORACLE_HOME") + OCMBaseMgrSR.SEP + "oca" + OCMBaseMgrSR.SEP
                  + "conf" + OCMBaseMgrSR.SEP + "oca.conf";
    BufferedReader br = new BufferedReader(new FileReader(file));
    try
    {
      String line;
      // The first line holding DESCRIPTION or description is used whole; mixed case such as
      // Description is not matched. The descriptor must therefore fit on one line, and
      // getConnection trims the whitespace around it.
      while ((line = br.readLine()) != null)
        if (line.indexOf("DESCRIPTION") >= 0 || line.indexOf("description") >= 0)
          return line;
    }
    finally
    {
      br.close();
    }
    throw new Exception("No connect descriptor in " + file);
  }

  private static void close(Connection conn)
  {
    try
    {
      if (conn != null) conn.close();
    }
    catch (Exception e)
    {
      // nothing more to release
    }
  }
}
