/*
 * Keeps certificate request entries in one JDBC table, plus a companion table named with an added
 * "m" that holds a database name, a format version and an id counter. The constructor only picks
 * column type names from the driver's product name. Schema work is deferred: createDatabase builds
 * the tables, or initialize reads and checks the version row, and either one then prepares the
 * statements that all later calls reuse. Each lookup, update and enumeration calls initialize
 * first and then rebinds parameters on one of those shared statements. Query results are wrapped
 * in JDBC_Enumerator, which turns each row into a CertReqDBEntry through getEntry(ResultSet), and
 * new ids come from the counter row.
 */
package com.ixvetro.cert.database;

import com.ixvetro.ASN1.ASN1GenericConstructed;
import com.ixvetro.cert.AttributeSet;
import com.ixvetro.cert.CertificateRequest;
import com.ixvetro.cert.X500Name;
import com.ixvetro.utils.CryptoUtils;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Enumeration;

public class JDBCCertReqDatabase extends CertReqDatabase {

  /**
   * Static, so it serialises id allocation across every instance in this JVM but not across
   * processes; getNextID uses it only when useOracleLocks is false.
   */
  private static Object nextIdLock = new Object();
  /**
   * Read by prepareStatements as well as getNextID, so it must be set before the statements are
   * prepared; if it is turned on later, lockStmt stays null.
   */
  private boolean useOracleLocks = false;
  
  /**
   * These defaults equal the Oracle branch of the constructor, so products that are neither Oracle
   * nor DB2 also get them.
   */
  protected String pubKeyTypeName = "VARCHAR(2000)";
  protected String derEncodingTypeName = "LONG RAW";
  /**
   * When true, createDatabase appends " NULL" to each nullable column; when false the keyword is
   * left out.
   */
  protected boolean explicitNull = true;
  
  private static BigInteger one = new BigInteger ("1");

  /**
   * Base name; createDatabase derives the meta table (table + "m") and the two indexes (table +
   * "i", table + "is") from it.
   */
  protected String table;
  protected Connection con;
  protected String name;
  /**
   * Set by createDatabase or a successful initialize; once true, initialize returns at once and
   * the statements are never prepared again.
   */
  protected boolean initialized; 

  /**
   * Built once by prepareStatements and shared by every call on this instance; each method rebinds
   * its parameters before executing.
   */
  protected PreparedStatement addStmt;
  protected PreparedStatement testStmt;
  protected PreparedStatement getStmt;
  protected PreparedStatement updStmt;
  protected PreparedStatement delStmt;
  protected PreparedStatement delStatStmt;
  protected PreparedStatement lockStmt;
  protected PreparedStatement getAllStmt;
  protected PreparedStatement getSubjStmt;
  protected PreparedStatement getStatStmt;
  protected PreparedStatement searchStmt;
  protected PreparedStatement searchIgnStmt;
  protected PreparedStatement searchSStmt;
  protected PreparedStatement searchIgnSStmt;
  protected PreparedStatement comStmt;
  protected PreparedStatement setNameStmt;
  protected PreparedStatement getCntStmt;
  protected PreparedStatement setCntStmt;
  protected PreparedStatement derEncStmt;

  /**
   * A product name containing "DB2" switches both wide columns to LONG VARCHAR and drops explicit
   * NULL; any other product keeps the defaults. An SQLException is only printed, and a null
   * connection skips detection entirely.
   */
  public JDBCCertReqDatabase (Connection con,String table) throws DatabaseException {
    this.con = con;
    this.table = table;
    
    // we'll do this work when we need to
    initialized = false;

    try {
	if (this.con != null) {
	    DatabaseMetaData dmd = this.con.getMetaData();
	    if (dmd != null) {	    
		String dbName = dmd.getDatabaseProductName();
		if (dbName != null) {
		    if (dbName.indexOf("Oracle") > -1) {
			setPubKeyTypeName("VARCHAR(2000)");
			setDEREncodingTypeName("LONG RAW");
			setExplicitNull(true);
		    } else {
			if (dbName.indexOf("DB2") > -1) {
			    setPubKeyTypeName("LONG VARCHAR");
			    setDEREncodingTypeName("LONG VARCHAR");
			    setExplicitNull(false);
			}
		    }
		}
	    }
	}
    }
    catch (SQLException e) {
	e.printStackTrace();
    }
  }

  /**
   * Goes through initialize so the value comes from the phname column of the meta table.
   */
  public String getName () throws DatabaseException {
    initialize();
    return name;
  }

  public void setUseOracleLocks (boolean value) {
    useOracleLocks = value;
  }
  
  public void setPubKeyTypeName (String tn) {
    pubKeyTypeName = tn;
  }

  public String getPubKeyTypeName () {
    return pubKeyTypeName;
  }

  public void setDEREncodingTypeName (String tn) {
    derEncodingTypeName = tn;
  }

  public String getDEREncodingTypeName () {
    return derEncodingTypeName;
  }
  
  public void setExplicitNull (boolean value) {
    explicitNull = value;
  }
  
  public boolean getExplicitNull () {
    return explicitNull;
  }
  
  public boolean getUseOracleLocks () {
    return useOracleLocks;
  }
  
  /**
   * The update has no WHERE clause, so it rewrites phname on every row of the meta table.
   */
  public void setName (String newName) throws DatabaseException {

    initialize();

    try {
      setNameStmt.setString(1, newName);
      setNameStmt.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Uses 200 as the width of each VARCHAR column.
   */
  public void createDatabase () throws DatabaseException {
    createDatabase(200);
  } 

  /**
   * Each old table and index is dropped in its own try block and errors are ignored, so a missing
   * object does not stop the rebuild. Any existing entries and the id counter are lost. The meta
   * row starts at version "1.0" with counter "0", so the first getNextID returns "0".
   */
  public void createDatabase (int maxlen) throws DatabaseException {

    try {
      Statement s = con.createStatement();
      try {
        s.executeUpdate("DROP TABLE " + table);
      } catch (SQLException z) { }

      try {
        s.executeUpdate("DROP INDEX " + table + "i");
      } catch (SQLException z) { }

      try {
        s.executeUpdate("DROP INDEX " + table + "is");
      } catch (SQLException z) { }

      try {
        s.executeUpdate("DROP TABLE " + table + "m");
      } catch (SQLException z) { }

      String nul = (explicitNull) ? " NULL" : "";
      
      s.executeUpdate("CREATE TABLE " + table + " (phid VARCHAR(" + maxlen + ")" +
                      " NOT NULL, phsubject VARCHAR(" + maxlen + ")" + nul + ", phpubKey "
                      + pubKeyTypeName +
                      " NOT NULL, phsubmitDate VARCHAR(" + maxlen + ")" + nul +
                      ", phauthInfo VARCHAR(" + maxlen + ")" + nul + ", phcomment VARCHAR(" +
                      maxlen + ")" + nul + ", phstatusCode VARCHAR(" + maxlen +
                      ") NOT NULL, phderEncoding " + derEncodingTypeName + nul + ")");
      s.executeUpdate("CREATE UNIQUE INDEX " + table + "i ON " + table +
                      " (phid)");
      s.executeUpdate("CREATE INDEX " + table + "is ON " + table +
                      " (phsubject)");

      s.executeUpdate("CREATE TABLE " + table + "m (phname VARCHAR(" +
                      maxlen + ")" + nul + ", phvers VARCHAR(" + maxlen + ") NOT NULL, phcnt VARCHAR(30)" +
                      " NOT NULL)");

      // The meta row takes whatever the name field holds; on a new instance that has not been
      // initialized it is null and stored as SQL NULL.
      PreparedStatement ps = con.prepareStatement ("INSERT INTO " + table
                                                   + "m (phname, phvers, phcnt) VALUES (?, ?, ?)");

      if (name == null)
        ps.setNull(1, Types.VARCHAR);
      else
        ps.setString (1,name);

      ps.setString (2,"1.0");
      ps.setString (3,"0");
      ps.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }

    // We know it's OK as is, freshly created

    prepareStatements();

    initialized = true;
  }

  /**
   * selCols fixes the column order that addStmt binds by position; getEntry reads the same columns
   * by name.
   */
  private void prepareStatements () throws DatabaseException {
    String selCols = "phid, phsubject, phpubKey, phsubmitDate, phauthInfo, " +
      "phcomment, phstatusCode, phderEncoding";

    try {
      addStmt = con.prepareStatement ("INSERT INTO " + table + " (" + selCols  +
                                      ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
      testStmt = con.prepareStatement("SELECT " +
                                      "phid FROM " + table +
                                      " WHERE phid = ?");
      getStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                     table + " WHERE phid = ?");
      getAllStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                        table);
      searchStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                        table + " WHERE phsubject LIKE ?");
      searchIgnStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                           table + " WHERE LOWER(phsubject) LIKE ?");
      searchSStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                         table + " WHERE phsubject LIKE ? AND phstatusCode = ?");
      searchIgnSStmt = con.prepareStatement("SELECT " + selCols + " FROM " +
                                            table + " WHERE LOWER(phsubject) LIKE ? AND phstatusCode = ?");
      getStatStmt =
        con.prepareStatement("SELECT " + selCols + " FROM " +
                             table + " WHERE phstatusCode = ?");
      getSubjStmt =
        con.prepareStatement("SELECT " + selCols + " FROM " + table
                             + " WHERE phsubject = ?");
      delStmt = con.prepareStatement("DELETE FROM " + table +
                                     " WHERE phid = ?");
      delStatStmt = (con.prepareStatement("DELETE FROM " + table +
                                          " WHERE phstatusCode = ?"));
      updStmt = con.prepareStatement("UPDATE " + table + " SET" +
                                     " phstatusCode = ? WHERE phid = ?");
      comStmt = con.prepareStatement("UPDATE " + table + " SET" +
                                     " phcomment = ? WHERE phid = ?");
      setNameStmt = con.prepareStatement ("UPDATE " + table + "m SET phname = ?");
      getCntStmt = con.prepareStatement ("SELECT phcnt FROM " + table + "m");
      setCntStmt = con.prepareStatement ("UPDATE " + table + "m SET phcnt = ?");
      derEncStmt = con.prepareStatement ("UPDATE " + table + " SET " +
                                         "phderEncoding = ? WHERE phid = ?");
      // Prepared only if useOracleLocks is already true at this point.
      if (useOracleLocks)
        lockStmt = con.prepareStatement ("LOCK TABLE " +
                                         table + "m IN EXCLUSIVE MODE");
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }

  }

  /**
   * Reads only the first meta row, and an empty meta table is an error. The part of the version
   * before the first '.' must parse as an int no greater than 1. So "1.0" passes, "2.0" is
   * unsupported, and "1" (no dot) or "x.0" is invalid. A null version ends in a
   * NullPointerException. The outer catch rewraps every failure, including the DatabaseExceptions
   * thrown here, using toString.
   */
  public void initialize () throws DatabaseException {

    if (initialized)
      return;

    try {
      Statement s = con.createStatement();
      ResultSet rs = s.executeQuery("SELECT " +
                                    "phname, phvers FROM " + table + "m");

      if (!rs.next())
        throw new DatabaseException ("Can't obtain database meta-information");

      name = rs.getString("phname");
      String vers = rs.getString("phvers");

      // only major version 1 is supported
      try {
        int idx = vers.indexOf('.');
        if (idx == -1)
          throw new DatabaseException ("Invalid database version " + vers);
        if (Integer.parseInt(vers.substring(0, idx)) > 1)
          throw new DatabaseException ("Unsupported database version " +
                                       vers);
      }
      catch (NumberFormatException e) {
        throw new DatabaseException ("Invalid database version " + vers);
      }
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
    
   
    // If anything above throws, initialized stays false and the next call tries again.
    prepareStatements();

    initialized = true;
  }


  /**
   * Keeps a one-row lookahead: the constructor advances to the first row, hasMoreElements reports
   * whether a current row exists, and nextElement converts that row before advancing. A failure in
   * conversion or in advancing ends the enumeration instead of throwing.
   */
  class JDBC_Enumerator implements Enumeration {
    protected ResultSet rs;
    protected boolean more;
    protected JDBCCertReqDatabase crd;
    private final JDBCCertReqDatabase outer;

    public Object nextElement () {
      Object result = null;
      try {
        result = crd.getEntry(rs);
        more = rs.next();
      }
      catch (Exception e) {
        more = false;
      }
      finally {
        // Returning from finally discards any exception, so a row that fails to convert yields
        // null, and a failed advance still yields the converted entry.
        return result;
      }
    }

    JDBC_Enumerator (JDBCCertReqDatabase crd, ResultSet rs)
      throws SQLException {
      super();
      outer = JDBCCertReqDatabase.this;
      this.crd = crd;
      this.rs = rs;
      more = rs.next();
    }

    public boolean hasMoreElements () {
      return more;
    }
  }

  /**
   * The caller must already have positioned rs on a row. The key column holds base64
   * SubjectPublicKeyInfo, and the date goes through Utils.parseDate.
   */
  protected CertReqDBEntry getEntry (ResultSet rs) throws DatabaseException {
    initialize();
    try {
      CertReqDBEntry entry = new CertReqDBEntry();

      entry.setID (rs.getString("phid"));
      entry.setSubject (new X500Name(rs.getString("phsubject")));

      entry.setPublicKey (CryptoUtils.inputSPKI (Utils.fromBase64 (rs.getString("phpubKey"))));

      entry.setSubmitDate (Utils.parseDate(rs.getString("phsubmitDate")));

      entry.setAuthInfo (rs.getString("phauthInfo"));

      entry.setComment (rs.getString("phcomment"));

      entry.setStatusCode (rs.getString("phstatusCode"));

      // A null stream or an empty one leaves the entry without decoded content. Reading one byte
      // and pushing it back tells an empty column from a non-empty one without losing that byte
      // for the ASN.1 parser.
      InputStream is = rs.getBinaryStream("phderEncoding");

      if (is != null) {
        PushbackInputStream pis = new PushbackInputStream (is);
        int b = pis.read();

        if (b > -1) {
          pis.unread(b);

          // Parses one ASN.1 element from the stream, re-encodes it to bytes and hands those bytes
          // to the entry's own decoder.
          entry.decode (Utils.toBytes (new ASN1GenericConstructed (pis)));
        }
      }

      return entry;
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Reads the counter, stores counter + 1 and returns the old value: a stored "41" returns "41"
   * and leaves "42". BigInteger means the counter cannot overflow. Auto-commit is turned off so
   * the read and the update commit together; on an SQLException the work is rolled back and the
   * exception rethrown.
   */
  private String allocateId () throws SQLException {

    boolean wasAC = con.getAutoCommit();

    if (wasAC)
      con.setAutoCommit (false);

    try {
      ResultSet rs = getCntStmt.executeQuery();
      rs.next();
      BigInteger nextid = new BigInteger(rs.getString ("phcnt"));
      
      setCntStmt.setString(1, nextid.add (one).toString());
      setCntStmt.executeUpdate();
      
      con.commit();
      
      if (wasAC)
        con.setAutoCommit (true);

      return nextid.toString();
    }
    catch (SQLException e) {
      con.rollback();
      throw e;
    }
  }

  /**
   * In lock mode, auto-commit goes off before LOCK TABLE, so the lock is held until the commit
   * inside allocateId releases it. allocateId then finds auto-commit already off and leaves it to
   * the finally block here. Otherwise the static nextIdLock keeps threads in this JVM from reading
   * the same counter value.
   */
  public String getNextID () throws DatabaseException {

    initialize();

    try {
      if (useOracleLocks) {
        boolean wasAC = con.getAutoCommit();
        if (wasAC)
          con.setAutoCommit (false);
        try {
          lockStmt.executeUpdate();
          return allocateId();
        }
        finally {
          if (wasAC)
            con.setAutoCommit (true);
        }
      } else {
        synchronized (nextIdLock) {
          return allocateId();
        }
      }
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * The existence check gives "Entry not found" instead of an update that quietly touches no rows.
   * The check and the update are separate statements, and a null value is stored as SQL NULL.
   */
  public void setComment (String id, String value) throws DatabaseException {
    initialize();
    if (!containsEntry (id))
      throw new DatabaseException ("Entry not found");
    try {
      if (value == null)
        comStmt.setNull(1, Types.VARCHAR);
      else
        comStmt.setString (1,value);
      comStmt.setString (2,id);
      comStmt.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * The int code is stored as the string from CertReqDBEntry.getStatusCodeString, the same form
   * the status queries bind.
   */
  public void setStatusCode (String id, int code) throws DatabaseException{
    initialize();
    if (!containsEntry (id))
      throw new DatabaseException ("Entry not found");
    try {
      updStmt.setString (1, CertReqDBEntry.getStatusCodeString (code));
      updStmt.setString (2,id);
      updStmt.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * The enumeration holds a live ResultSet from a shared statement. Under JDBC, executing that
   * statement again closes the set, which can cut short an enumeration still in use.
   */
  public Enumeration getEntries () throws DatabaseException {
    initialize();
    try {
      ResultSet rs = getAllStmt.executeQuery();
      return new JDBC_Enumerator (this, rs);
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  public Enumeration getEntriesWithStatus (int code) throws DatabaseException {
    initialize();
    try {
      ResultSet rs;
      getStatStmt.setString(1, CertReqDBEntry.getStatusCodeString (code));
      rs = getStatStmt.executeQuery();
      return new JDBC_Enumerator (this, rs);
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Matches a substring with LIKE by wrapping the value in %: "ACME" becomes "%ACME%". Any % or _
   * inside the value also act as wildcards. With ignoreCase, both the pattern and the stored
   * subject are lowercased, so "ACME" becomes "%acme%" compared against LOWER(phsubject).
   */
  public Enumeration getEntriesContaining (String value, boolean ignoreCase)
    throws DatabaseException
  {
    ResultSet rs = null;
    
    initialize();
    try {
      if (ignoreCase) {
        searchIgnStmt.setString(1,"%" + value.toLowerCase() + "%");
        rs = searchIgnStmt.executeQuery();
      } else {
        searchStmt.setString(1,"%" + value + "%");
        rs = searchStmt.executeQuery();
      }
      return new JDBC_Enumerator (this, rs);
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Same substring matching as the two-argument form, further limited to rows whose stored status
   * string equals the one for code.
   */
  public Enumeration getEntriesContaining (int code, String value, boolean ignoreCase)
    throws DatabaseException
  {

    ResultSet rs = null;
    
    initialize();
    try {
      if (ignoreCase) {
        searchIgnSStmt.setString(1,"%" + value.toLowerCase() + "%");
        searchIgnSStmt.setString(2,CertReqDBEntry.getStatusCodeString(code));
        rs = searchIgnSStmt.executeQuery();
      } else {
        searchSStmt.setString(1,"%" + value + "%");
        searchSStmt.setString(2,CertReqDBEntry.getStatusCodeString(code));
        rs = searchSStmt.executeQuery();
      }
      return new JDBC_Enumerator (this, rs);
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Equality on subject.toString(), the same form addEntry stores, so a match needs identical
   * string renderings.
   */
  public Enumeration getSubjectEntries (X500Name subject) throws DatabaseException {
    initialize();
    try {
      getSubjStmt.setString (1,subject.toString());
      ResultSet rs = getSubjStmt.executeQuery();
      return new JDBC_Enumerator (this, rs);
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * True if any row has this id; the unique index on phid allows at most one.
   */
  public boolean containsEntry (String id) throws DatabaseException{
    initialize();
    try {
      testStmt.setString (1,id);
      ResultSet rs = testStmt.executeQuery();
      if (rs.next()) {
        rs.close();
        return true;
      }
      else
        return false;
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Returns null when no row matches; phid is unique, so at most one row can come back.
   */
  public CertReqDBEntry getEntry (String id) throws DatabaseException {
    initialize();
    try {
      getStmt.setString (1,id);
      ResultSet rs = getStmt.executeQuery();
      if (rs.next()) {
        return getEntry (rs);
      }
      else
        return null;
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Several entries may share a subject; this returns the first row, and the query sets no order.
   */
  public CertReqDBEntry getEntry (X500Name subject) throws DatabaseException {
    initialize();
    try {
      getSubjStmt.setString (1,subject.toString());
      ResultSet rs = getSubjStmt.executeQuery();
      if (rs.next()) {
        CertReqDBEntry result = getEntry (rs);
        rs.close();
        return result;
      }
      else
        return null;
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * An entry without an id gets one from getNextID, and that id is written back into the entry.
   * getNextID commits its counter change separately, so the id stays used even if the insert below
   * fails. Columns are bound in selCols order through idx. An id already present fails on the
   * unique index and comes back as a DatabaseException.
   */
  public String addEntry (CertReqDBEntry entry) throws DatabaseException {
    initialize();
    try {
      int idx = 1;
      String id = entry.getID();
      if (id == null) {
        id = getNextID();
        entry.setID (id);
      }
      addStmt.setString (idx++, id);
      if (entry.getSubject() == null)
        addStmt.setNull (idx++, Types.VARCHAR);
      else
        addStmt.setString (idx++, entry.getSubject().toString());

      // The public key is stored as base64 text. Base64 is ASCII, so ky.length() equals the number
      // of bytes streamed.
      String ky = Utils.toBase64 (Utils.toBytes (CryptoUtils.subjectPublicKeyInfo(entry.getPublicKey())));
      ByteArrayInputStream bais = new ByteArrayInputStream (ky.getBytes());
      addStmt.setAsciiStream (idx++, bais, ky.length());

      if (entry.getSubmitDate() == null)
        addStmt.setNull (idx++, Types.VARCHAR);
      else
        addStmt.setString (idx++, Utils.formatDate (entry.getSubmitDate(), true));

      if (entry.getAuthInfo() == null)
        addStmt.setNull (idx++, Types.VARCHAR);
      else
        addStmt.setString (idx++, entry.getAuthInfo());

      if (entry.getComment() == null)
        addStmt.setNull (idx++, Types.VARCHAR);
      else
        addStmt.setString (idx++, entry.getComment());

      addStmt.setString (idx++, entry.getStatusCodeString());

      // The DER column holds the signed request if present, else the attribute set, else SQL NULL.
      AttributeSet as = null;

      CertificateRequest req = entry.getSignedCertificateRequest();

      if (req == null) {
        if ((as = entry.getAttributes()) == null) {
          addStmt.setNull (idx++,Types.BINARY);
        } else {
          ByteArrayOutputStream stm = new ByteArrayOutputStream();
          as.output(stm);
          ByteArrayInputStream inp = new ByteArrayInputStream (stm.toByteArray());
          // The length passed in is the full size of the buffered encoding.
          addStmt.setBinaryStream(idx++, inp, inp.available());
        }
      } else {
        ByteArrayOutputStream stm = new ByteArrayOutputStream();
        req.output (stm);
        ByteArrayInputStream inp = new ByteArrayInputStream (stm.toByteArray());
        addStmt.setBinaryStream (idx++, inp, inp.available());
      }

      addStmt.executeUpdate();
      
      return id;
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Same existence check as setComment, so a missing id gives "Entry not found".
   */
  public void removeEntry (String id) throws DatabaseException {
    initialize();
    if (!containsEntry (id))
      throw new DatabaseException ("Entry not found");
    try {
      delStmt.setString (1,id);
      delStmt.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Deletes every entry whose stored status string matches; matching no rows is not an error.
   */
  public void removeEntriesWithStatus (int statCode) throws DatabaseException {
    initialize();
    try {
      delStatStmt.setString (1, CertReqDBEntry.getStatusCodeString(statCode));
      delStatStmt.executeUpdate();
    }
    catch (Exception e) {
      throw new DatabaseException(e.toString());
    }
  }


}
