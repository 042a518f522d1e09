package oracle.security.oca.db;

import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509ExtensionSet;
import com.ixvetro.cert.database.CertReqDBEntry;
import com.ixvetro.cert.database.CertReqDatabase;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.utils.CryptoUtils;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import oracle.jdbc.OraclePreparedStatement;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.util.OCMUtility;

public final class OCMCertReqDatabase extends CertReqDatabase
{
  protected boolean       explicitNull = true;
  
  protected boolean       initialized = false;
  private boolean useOracleLocks = false;

  protected Connection mCon      = null;
  protected OCMTracer mLogger    = null;
  protected String   table       = null;
  protected String   name        = null;

  // the SQL statement strings
  private String addStmtStr       = null;
  private String testStmtStr      = null;
  private String getStmtStr       = null;
  private String getAllStmtStr    = null;
  private String searchStmtStr    = null;
  private String searchIgnStmtStr = null;
  private String searchSStmtStr    = null;
  private String searchIgnSStmtStr = null;
  private String getStatStmtStr   = null;
  private String getSubjStmtStr   = null;
  private String delStmtStr       = null;
  private String delStatStmtStr   = null;
  private String updStmtStr       = null;
  private String comStmtStr       = null;
  private String setNameStmtStr   = null;
  private String setCntStmtStr    = null;
  private String getCntStmtStr   = null;
  private String lockStmtStr      = null;
  private String attrStmtStr      = null;
  private String getIssIDStr      = null;
  protected String PUBKEYTYPENAME      = "TEXT";
  protected String ATTRIBUTESTYPENAME      = "LONG RAW";

  private static final String PREFIX = "ocr_";
  /** Col. name for request ID */
  private static final String ID = PREFIX + "id";
  /** Col. name for status code. */
  private static final String STATUS_CODE = PREFIX + "status_code";
  private static final String COMMENT = PREFIX + "comment";
  /** Col. name for database veresion. Database schema version. */
  private static final String VERSIONS = PREFIX + "versions";
  private static final String NAME = PREFIX + "name";
  private static final String AUTH_INFO = PREFIX + "auth_info";
  /** Request submitted date. */
  private static final String SUBMITTED_DATE = PREFIX + "submitted_date";
  private static final String PUBKEY = PREFIX + "public_key";
  private static final String ATTRIBUTES = PREFIX + "attributes";
  private static final String VALIDITY = PREFIX + "validity";
  private static final String CERT_TYPE = PREFIX + "cert_type";
  private static final String CERT_USAGE = PREFIX + "cert_usage";
  /** Col. name for the counter in the meta table. */
  private static final String COUNT = PREFIX + "count";
  private static final String SUBJECT = PREFIX + "subject";
  /** Cert. serial number.  */
  private static final String SERIAL_NO = PREFIX + "serial_no";  
  private static final String USER_AUTH_TYPE = PREFIX + "user_auth_type";

  private static final String ISSUER_ID = PREFIX + "issuer_id";
  private static final String CERT_ISSUER = "oc_issuer";
  private static final String CERT_ISSUER_ID = "oc_issuer_id";

  /** SQL keywords. */
  private static final String INSERT_INTO = "INSERT INTO ";
  private static final String SELECT = "SELECT ";
  private static final String UPDATE = "UPDATE ";
  private static final String WHERE = " WHERE ";
  private static final String FROM = " FROM ";
  private static final String LIKE = " LIKE ";
  /** SQL ? mark */
  private static final String QUESTION_MARK = " ? ";
  /** SQL = sign. */
  private static final String EQUAL = " = ";
  private static final String SET = " SET ";
  private static final String ON = " ON ";
  private static final String DELETE_FROM = "DELETE FROM ";
  /** Comma */
  private static final String COMMA = ", ";
  private static final String LOWER = " LOWER ";
  private static final String AND = " AND ";
  private static final String VARCHAR = " VARCHAR";
  private static final String VARCHARO = " VARCHAR (";
  private static final String NOT_NULL = " NOT NULL";
  private static final String NULL = " NULL ";
  private static final  String CREATE_INDEX = "CREATE INDEX ";
  private static final  String CREATE_UINDEX = "CREATE UNIQUE INDEX ";
  private static final  String CREATE_TABLE = "CREATE TABLE ";
  private static final  String DROP_TABLE = "DROP TABLE ";
  private static final  String DROP_INDEX = "DROP INDEX ";
  private static final String OPEN_PARAN = " ( ";
  private static final String CLOSE_PARAN = " ) ";

  public static final int LOG_ALL = Integer.MIN_VALUE;
  /** Log level: administrator */
  public static final int LOG_ADMIN = 10;
  /** Log level: user */
  public static final int LOG_USER = 20;
  /** Log level: general information */
  public static final int LOG_INFO = 40;
  /** Log level: warning */
  public static final int LOG_WARNING = 50;
  /** Log level: error */
  public static final int LOG_ERROR = 60;
  /** Log level: fatal error */
  public static final int LOG_FATAL = 70;

  private String[] errors = null;

  private String tables = null;
  private String tablem = null;
  private String tablei = null;
  // serial number table
  private String tableis = null;
  private String serialSeq = null;

  /**
   * Constructor.
   */
  public OCMCertReqDatabase() throws DatabaseException
  {
    // The constructor only derives table names; the database is read when setConnection supplies a
    // connection.
    String methodName = "OCMCertReqDatabase";
    logEnter(methodName);
    table = "ocm_certificate_request";
    initTables();
    initialized = false;
    logExit(methodName);
  }

  private void initTables()
  {
    String methodName = "initTables";
    logEnter(methodName);
    log(LOG_USER, methodName, "initTables enter");
    if (table != null)
    {
      // All related table names are derived from the base table name by suffix.
      tables = table + "_serial";
      tablem = table + "_meta";
      log(LOG_USER, methodName, "tablem " + tablem);
      tablei = table + "_i";
      tableis = table + "_is";
      serialSeq = "oca_request_seq";
      logExit(methodName);
    }
    else
    {
      log(LOG_USER, methodName, "initTables failed");
    }
  }

   /**
   * Initialize internal error mesages
   */
  public void initErrorStrings()
  {
    errors = new String[4];
    errors[0] = "CRDBErrDBVersion";
    errors[1] = "CRDBUnsupportDBVersion";
    errors[2] = "CRDBErrDBMetaInfo";
    errors[3] = "CRDBErrDBEntryNotFound";
  }

 /**
   * initialize database:  need to check DB version if it is supported.
   */
  public void initialize() throws DatabaseException
  {
    String methodName = "initTables";
    logEnter(methodName);

    // Most public methods call this first, so after the first success it must stay a cheap no-op.
    if (initialized) return;

    initTables();

    initErrorStrings();
    try
    {
      String qStr = "SELECT " + NAME + ", " + VERSIONS + FROM + tablem;
      Statement stmt = mCon.createStatement();
      ResultSet rs = stmt.executeQuery(qStr);
      if (rs.next())
      {
        name = rs.getString(NAME);
        String vers = rs.getString(VERSIONS);
/* check versions */
        try
        {
          // The version must look like "major.minor"; for "1.3" sep is 1 and major is 1, which is
          // accepted, while "2.0" is rejected and a string without a dot is an error.
          int sep = vers.indexOf(46 /*'.'*/);
          if (sep == -1)
            throw new DatabaseException(OCMStrings.getString(errors[0]) +
                                         vers);
          int major = Integer.parseInt(vers.substring(0, sep));
          if (major > 1)
            throw new DatabaseException(OCMStrings.getString(errors[1]) +
                                         vers);
        }
        catch (NumberFormatException e)
        {
          throw new DatabaseException(OCMStrings.getString(errors[1]) +
                                       vers);
        }
      }
      else
        throw new DatabaseException(OCMStrings.getString(errors[2]));
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
    // Statements are built only after the meta table has been read and the version check has
    // passed, and initialized is set last so that a failed check makes the next call try again.
    prepStatements();
    initialized = true;
    logExit(methodName);
  }

  public void createDatabase()
  {

  }

  /**
   * Throws when the DN has no row, so every issuer-scoped method fails instead of matching an
   * issuer ID of 0.
   */
  private long getIssuerID(String issuerDN) throws DatabaseException,
    SQLException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;

    stmt = mCon.prepareStatement(getIssIDStr);
    stmt.setString(1, issuerDN);
    rs = stmt.executeQuery();
    long id = 0L;
    if (rs.next())
      id = rs.getLong(CERT_ISSUER_ID);
    else
      throw new DatabaseException("Unable to determine Issuer");
    stmt.close();
    return id;
  }

  private void prepStatements() throws DatabaseException
  {
    // getEntry(ResultSet) reads every one of these columns by name, so each query built from
    // colList must keep all of them.
    String colList = ID + COMMA + PUBKEY + COMMA +  STATUS_CODE + COMMA +
                     ISSUER_ID + COMMA + SUBJECT + COMMA + SUBMITTED_DATE +
                     COMMA  + AUTH_INFO + COMMA + COMMENT + COMMA + ATTRIBUTES
                     + COMMA + VALIDITY + COMMA + CERT_TYPE + COMMA +
                     CERT_USAGE + COMMA + USER_AUTH_TYPE  + COMMA + SERIAL_NO;

    try
    {
      // The fourteen placeholders map one-to-one onto colList; adding a column means adding a "?"
      // here and a bind in addEntry at the same position.
      addStmtStr = INSERT_INTO + table + " ("+ colList + ") VALUES (" +
                 "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

/* the following are SQL strings; statements are prepared on use. */
      testStmtStr = SELECT + ID +FROM + table + WHERE + ID + EQUAL +
        QUESTION_MARK;

      getStmtStr = SELECT + colList + FROM + table + WHERE +
        ID + " = ?" + AND + ISSUER_ID + EQUAL +
        QUESTION_MARK;

      getAllStmtStr = SELECT + colList + FROM + table;
      searchStmtStr = SELECT + colList + FROM + table + WHERE + SUBJECT + LIKE +
        QUESTION_MARK + AND + ISSUER_ID + EQUAL + QUESTION_MARK;
      searchIgnStmtStr = SELECT  + colList + FROM + table + WHERE + LOWER +
        OPEN_PARAN + SUBJECT + CLOSE_PARAN + LIKE + QUESTION_MARK + AND +
        ISSUER_ID + EQUAL + QUESTION_MARK;

      searchSStmtStr = SELECT + colList + FROM + table + WHERE + SUBJECT + LIKE +
        QUESTION_MARK + AND + STATUS_CODE + EQUAL + QUESTION_MARK + AND +
        ISSUER_ID + EQUAL + QUESTION_MARK;
      searchIgnSStmtStr = SELECT  + colList + FROM + table + WHERE + LOWER +
        OPEN_PARAN + SUBJECT + CLOSE_PARAN + LIKE + QUESTION_MARK + AND +
        STATUS_CODE + EQUAL + QUESTION_MARK + AND + ISSUER_ID + EQUAL +
        QUESTION_MARK;

      getStatStmtStr = SELECT + colList + FROM + table + WHERE + STATUS_CODE +
        EQUAL + QUESTION_MARK + AND + ISSUER_ID + EQUAL + QUESTION_MARK;
      getSubjStmtStr = SELECT + colList + FROM + table + WHERE + SUBJECT +
        EQUAL + QUESTION_MARK + AND + ISSUER_ID + EQUAL + QUESTION_MARK;

      delStmtStr = DELETE_FROM + table + WHERE + ID + " = ?";
      delStatStmtStr = DELETE_FROM + table + WHERE + STATUS_CODE +
        EQUAL + QUESTION_MARK + AND + ISSUER_ID + EQUAL + QUESTION_MARK;
      updStmtStr = UPDATE + table + SET + STATUS_CODE + EQUAL + QUESTION_MARK +
        COMMA + SERIAL_NO + EQUAL + QUESTION_MARK + WHERE + ID + EQUAL + QUESTION_MARK;
      comStmtStr = UPDATE + table + SET + COMMENT + EQUAL + QUESTION_MARK +
        WHERE + ID + EQUAL + QUESTION_MARK;
      setNameStmtStr = UPDATE + tablem + SET + NAME + EQUAL + "?";
      // Request IDs come from a database sequence read through dual, so they are unique across
      // connections without locking the meta table.
      getCntStmtStr = SELECT + serialSeq +  ".nextval "
          +FROM + " dual";
      setCntStmtStr = UPDATE + tablem + SET + COUNT + " = ?";
      attrStmtStr = UPDATE + table + SET + " attributes " + EQUAL +
        QUESTION_MARK + WHERE + ID + EQUAL + QUESTION_MARK;

      // Issuer IDs are looked up in the serial table by issuer DN; every issuer-scoped query binds
      // the current CA subject's ID.
      getIssIDStr = OCMUtility.addString(new String[] {
                SELECT, CERT_ISSUER_ID, FROM, " ocm_certificate_serial ",
                WHERE, CERT_ISSUER, EQUAL, QUESTION_MARK });

      // Read only when statements are built, so this flag must be set before initialize runs.
      if (useOracleLocks)
      {
        lockStmtStr = "LOCK TABLE " +tablem+
          " IN EXCLUSIVE MODE";
      }
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Set the public key column type. The default is TEXT.
   */
  public void setPubKeyTypeName(String name)
  {
    String methodName = "setPubKeyTypeName";
    logEnter(methodName);
    PUBKEYTYPENAME = name;
    logExit(methodName);
  }

  /**
   * Set the attributes column type. The default is LONG RAW.
   */
  public void setAttributesTypeName(String name)
  {
    ATTRIBUTESTYPENAME = name;
  }

  /**
   * set explicit NULL flag.
   */
  public void setExplicitNull(boolean flag)
  {
    explicitNull = flag;
  }

  /**
   * Set whether an Oracle table lock statement is prepared for exclusive
   * access to the meta table.
   */
  public void setUseOracleLocks(boolean flag)
  {
    useOracleLocks = flag;
  }
  /**
   * Set the database name.
   * @exception DatabaseException If database is not initialized properly.
   */
  public void setName(String nm)
    throws DatabaseException
  {
    initialize();
    try
    {
      PreparedStatement stmt = mCon.prepareStatement(setNameStmtStr);
      stmt.setString(1, nm);
      stmt.executeUpdate();
      stmt.close();
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Get the database name.
   * @return The database name.
   * @exception DatabaseException If data is not obtained.
   */
  public String getName()
    throws DatabaseException
  {
    initialize();
    return name;
  }

  /**
   * Check if the database contains an entry with the same request ID
   * @param id request ID
   * @return ture if such a entry exists; false otherwise.
   * @exception DatabaseException if database is not initialized.
   */
  public boolean containsEntry(String id)
    throws DatabaseException
  {
    initialize();
    try
    {
      PreparedStatement stmt = mCon.prepareStatement(testStmtStr);
      stmt.setString(1, id);
      ResultSet rs  = stmt.executeQuery();
      if (rs.next())
      {
        rs.close();
        stmt.close();
        return true;
      }
      else
      {
        stmt.close();
        return false;
      }
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Get a database entry with a specific request ID.
   * @param id request ID.
   * @return The CertReqDBEntry or null if not found.
   * @exception DatabaseException if database is not initialized.
   */
  public CertReqDBEntry getEntry(String id)
    throws DatabaseException
  {
    String methodName = "getEntry (String ID)";
    logEnter(methodName);
    initialize();
    try
    {
/* prepare query and search by id */
      log(LOG_USER, methodName, "getEntry (String ID) try " + id);
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // Lookups are limited to requests from the current CA certificate's issuer, so an existing
      // ID from another issuer returns null.
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());
      stmt = mCon.prepareStatement(getStmtStr);
      stmt.setString(1, id);
      stmt.setLong(2, iID);
      rs = stmt.executeQuery();
      log(LOG_USER, methodName,
          "getEntry (String ID) after getStmt");
      if (rs.next())
      {
        log(LOG_USER, methodName,
            "getEntry (String ID) rs.next");
        CertReqDBEntry entry = getEntry(rs);
        stmt.close();
        return entry;
      }
      else
      {
        log(LOG_USER, methodName,
            "getEntry (Sting ID); result set is null");
        stmt.close();
        return null;
      }

    }
    catch (Exception e)
    {
      log(LOG_USER, methodName,
                  "getEntry (String ID) try exception " + e.toString());
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Get all database entries.
   * @return Enumeration of CertReqDBEntries in the databases.
   * @exception DatabaseException If all entries are not returned.
   */
  public Enumeration getEntries()
    throws DatabaseException
  {
    initialize();
    try
    {
      PreparedStatement stmt = mCon.prepareStatement(getAllStmtStr);
      ResultSet rs = stmt.executeQuery();
      // The enumerator reads every row in its constructor, so closing the statement right after is
      // done only once all rows have been copied.
      JDBC_Enumerator jEnum = new JDBC_Enumerator(this, rs);
      stmt.close();
      return jEnum;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Get all database entries having a particular subject.
   * @return Enumeration of CertReqDBEntries in the databases.
   * @exception DatabaseException If all entries are not returned.
   */
  public Enumeration getSubjectEntries(X500Name subject)
    throws DatabaseException
  {
    initialize();
    try
    {
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());
      PreparedStatement stmt = mCon.prepareStatement(getSubjStmtStr);
      stmt.setString(1, subject.toString());
      stmt.setLong(2, iID);
      ResultSet rs = stmt.executeQuery();
      JDBC_Enumerator jEnum = new JDBC_Enumerator(this, rs);
      stmt.close();
      return jEnum;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }

  }

  /**
   * Get all database entries containing a particular string in the subject.
   * @param name Search string.
   * @param ignoreCase true if we don't want to differentiate case; flase otherwise.
   * @return Enumeration of CertReqDBEntries in the databases.
   * @exception DatabaseException If all entries are not returned.
   */
  public Enumeration getEntriesContaining(String name, boolean ignoreCase)
    throws DatabaseException
  {
    initialize();
    try
    {
      PreparedStatement stmt = null;
      PreparedStatement istmt = null;
      ResultSet rs = null;
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());
if (ignoreCase)
{
        istmt = mCon.prepareStatement(searchIgnStmtStr);
        // commas, quotes and backslashes become wildcards
        String ignName = "%" + name.toLowerCase().replace(',', '%').replace('"','%').replace('\\','%') + "%";
        istmt.setString(1, ignName);
        istmt.setLong(2, iID);
        rs = istmt.executeQuery();
      }
      else
      {
        stmt = mCon.prepareStatement(searchStmtStr);
        // Same wildcard rewriting as the case-insensitive branch, without lowercasing, so the
        // match follows the database's own case rules.
        String searchName = "%" + name.replace(',', '%').replace('"', '%').replace('\\','%') + "%";
        stmt.setString(1, searchName);
        stmt.setLong(2, iID);
        rs = stmt.executeQuery();
      }

      JDBC_Enumerator jEnum = new JDBC_Enumerator(this, rs);

      if (istmt != null)
        istmt.close();
      if (stmt != null)
        stmt.close();
      return jEnum;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Get all database entries with a particular status containing a
   * particular string in the subject.
   * @param status Status identifier.
   * @param name Search string.
   * @param ignoreCase true if we don't want to differentiate case; flase otherwise.
   * @return Enumeration of CertReqDBEntries in the databases.
   * @exception DatabaseException If all entries are not returned.
   */
  public Enumeration getEntriesContaining(int status, String name,
                                          boolean ignoreCase)
    throws DatabaseException
  {
    initialize();
    try
    {
      PreparedStatement stmt = null;
      PreparedStatement istmt = null;
      ResultSet rs = null;
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());
if (ignoreCase)
{
        stmt = mCon.prepareStatement(searchIgnSStmtStr);
        // commas, quotes and backslashes become wildcards
        String ignName = "%" + name.toLowerCase().replace(',', '%').replace('"','%').replace('\\','%') + "%";
        stmt.setString(1, ignName);
        // The status is stored as its string form, so the int code is converted through
        // CertReqDBEntry before binding.
        stmt.setString(2, CertReqDBEntry.getStatusCodeString(status));
        stmt.setLong(3, iID);
        rs = stmt.executeQuery();
      }
      else
      {
        istmt = mCon.prepareStatement(searchSStmtStr);
        String searchName = "%" + name.replace(',', '%').replace('"', '%').replace('\\','%') + "%";
        istmt.setString(1, searchName);
        istmt.setString(2, CertReqDBEntry.getStatusCodeString(status));
        istmt.setLong(3, iID);
        rs = istmt.executeQuery();
      }

      JDBC_Enumerator jEnum = new JDBC_Enumerator(this, rs);

      if (istmt != null)
        istmt.close();
      if (stmt != null)
        stmt.close();
      return jEnum;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }


  /**
   * Get all database entries wih a particular status.
   * @param statusCode Status identifier.
   * @return Enumeration of CertReqDBEntries in the databases.
   * @exception DatabaseException If all entries are not returned.
   */
  public Enumeration getEntriesWithStatus(int statusCode)
    throws DatabaseException
  {
    initialize();
    try
    {
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());

      PreparedStatement stmt = null;
      stmt = mCon.prepareStatement(getStatStmtStr);
      stmt.setString(1, CertReqDBEntry.getStatusCodeString(statusCode));
      stmt.setLong(2, iID);
      ResultSet rs = stmt.executeQuery();
      JDBC_Enumerator jEnum = new JDBC_Enumerator(this, rs);
      stmt.close();
      return jEnum;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Loads the whole result set into memory at construction, so callers can iterate after the
   * statement is closed. A row that fails to convert stops loading and makes the constructor throw.
   */
  class JDBC_Enumerator implements Enumeration
  {
    protected OCMCertReqDatabase crd;
    protected ResultSet rs;
    protected boolean more;

    private int mSize;
    private int index;
    private Vector result;

    JDBC_Enumerator(OCMCertReqDatabase crd, ResultSet rs)
      throws SQLException
    {
      this.crd = crd;
      this.rs = rs;
      more = false;
      result = new Vector();
      // read all rows up front
      init();
      index = 0;
      mSize = result.size();
      if (mSize > 0) more = true;
    }

    public boolean hasMoreElements()
    {
        return more;
    }

    /**
     * Any exception, including one from converting a single row, ends loading and is rethrown
     * unchecked.
     */
    private void init()
    {
      CertReqDBEntry entry = null;

      try
      {
        more = rs.next();
        while(more)
        {
          entry = crd.getEntry(rs);
          result.addElement(entry);
          more = rs.next();
        }
      }
      catch (Exception e)
      {
        more = false;
        throw new IllegalStateException(e.toString());
      }
    }

    /**
     * Returns null instead of throwing NoSuchElementException when called past the end.
     */
    public Object nextElement()
    {
      CertReqDBEntry entry = null;

      try
      {
        entry = (CertReqDBEntry)result.elementAt(index);
        index++;
        if (index >= mSize) more = false;
      }
      catch (ArrayIndexOutOfBoundsException e)
      {
        more = false;
      }
      return entry;
    }
  }


  /**
   * Get a JDBC ResultSet into a CertReqDBEntry
   * @param rs ResultSet retrived from database
   * @return The CertReqDBEntry.
   * @exception DatabaseException if database is not initialized.
   */
  protected CertReqDBEntry getEntry(ResultSet rs)
   throws DatabaseException
  {
    String methodName = "getEntry (ResultSet rs)";
    logEnter(methodName);
    initialize();
    try
    {
      OCMCertReqDBEntry entry = new OCMCertReqDBEntry();
      entry.setID(rs.getString(ID));
      log(LOG_USER, methodName,
              "getString(ID)");
      String subject = rs.getString(SUBJECT);
      log(LOG_USER, methodName,
              "getString(SUBJECT)" + subject);
      entry.setSubject(OCMUtility.getX500Name(subject));

      entry.setPublicKey(CryptoUtils.inputSPKI(Utils.fromBase64(rs.getString(PUBKEY))));

      log(LOG_USER, methodName,
              "getString(encSPKI)");
      // A null submitted date in the row causes a NullPointerException here, which is rethrown as
      // DatabaseException.
      entry.setSubmitDate(new Date( rs.getTimestamp(SUBMITTED_DATE).
                                              getTime()));
      log(LOG_USER, methodName,
              "getString(SUBMITTED_DATE)");
      entry.setAuthInfo(rs.getString(AUTH_INFO));
      log(LOG_USER, methodName,
              "getString(AUTH_INFO)");
      entry.setComment(rs.getString(COMMENT));
      log(LOG_USER, methodName,
              "getString(COMMENT)");
      entry.setStatusCode(rs.getString(STATUS_CODE));
      log(LOG_USER, methodName,
              "getString(STATUS_CODE)");
      // populate extenstions:
      byte[] ext = rs.getBytes(ATTRIBUTES);
      // An empty or null attributes column leaves the entry without extensions instead of parsing
      // zero bytes.
      if ((ext == null) || (ext.length <= 0))
      {
        log(LOG_USER, methodName,
            "getEntry;  ATTRIBUTES is is null");
      }
      else
      {
        log(LOG_USER, methodName,
            "getString(ATTRIBUTES); size is: " + ext.length);
        ByteArrayInputStream bis = new ByteArrayInputStream(ext);
        X509ExtensionSet extensions = new X509ExtensionSet(bis);
        entry.setExtensions(extensions);
      }
      entry.setValidity(rs.getString(VALIDITY));
      log(LOG_USER, methodName,
              "getString(VALIDITY)");
      entry.setCertType(rs.getString(CERT_TYPE));
      log(LOG_USER, methodName,
              "getString(CERT_TYPE)");
      entry.setCertUsage(rs.getString(CERT_USAGE));
      log(LOG_USER, methodName,
              "getString(CERT_USAGE)");
      entry.setSerialNo(rs.getString(SERIAL_NO));
      log(LOG_USER, methodName,
              "getString(SERIAL_NO)");
      entry.setAuthType(rs.getString(USER_AUTH_TYPE));
      log(LOG_USER, methodName,
              "getString(USER_AUTH_TYPE)");

      logExit(methodName);
      return entry;
    }
    catch (Exception e)
    {
      log(LOG_USER, methodName,
                  "getEntry (ResultSet rs exception " + e.toString());
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Add a certificate request entry to the database.
   * @param certReqEntry The entry to be added.
   * @return The generated ID for the request.
   * @exception DatabaseException If the entry is not added.
   */
  public String addEntry(CertReqDBEntry certReqEntry)
    throws DatabaseException
  {
    String methodName = "getEntry (ResultSet rs)";
    logEnter(methodName);

    initialize();

    try
    {
      OCMCertReqDBEntry entry = (OCMCertReqDBEntry) certReqEntry;
      // Parameters are bound by this running index, so the order of the set calls below must match
      // colList in prepStatements exactly: id, public key, status, issuer id, subject, submitted
      // date, auth info, comment, attributes, validity, cert type, cert usage, user auth type,
      // serial number.
      int ind = 1;
      String id = entry.getID();
      // Only a missing ID draws from the sequence; a caller-supplied ID is inserted as is, and a
      // duplicate fails at executeUpdate.
      if (id == null)
      {
        log(LOG_USER, methodName, "ID is null");
        id = getNextID();
        log(LOG_USER, methodName, "call setID");
        entry.setID(id);
      }

      PreparedStatement stmt = mCon.prepareStatement(getIssIDStr);
      stmt.setString(1, OCMContext.getCACert().getSubject().toString());
      ResultSet rs = stmt.executeQuery();
      long issuerID = 0L;
      if (rs.next())
        issuerID = rs.getLong(CERT_ISSUER_ID);
      else
      {
        stmt.close();
        throw new DatabaseException("Unable to determine Issuer");
      }
      log(LOG_USER, methodName, "call setID done");

      PreparedStatement addStmt = mCon.prepareStatement(addStmtStr);

      if (addStmt == null)
      {
        log(LOG_USER, methodName,
           "addStmt null");
        // A null addStmt makes this return null with no row written and the issuer-lookup
        // statement left open.
        return null;
      }

      // subject, auth info and comment use the national character set form
      ((OraclePreparedStatement)addStmt). setFormOfUse(5, (short) 2);

      ((OraclePreparedStatement)addStmt). setFormOfUse(7, (short) 2);

      ((OraclePreparedStatement)addStmt). setFormOfUse(8, (short) 2);

      addStmt.setString(ind++, id);
      // The key is stored as Base64 text of the encoded SubjectPublicKeyInfo; getEntry(ResultSet)
      // reverses this with fromBase64 and inputSPKI.
      String spki = Utils.toBase64(Utils.toBytes(CryptoUtils.subjectPublicKeyInfo(entry.getPublicKey())));
           if (spki == null) 
       {
         log(LOG_USER, methodName,
           " spki is null");
       }

      // the public key is passed to Oracle as an ASCII stream
      ByteArrayInputStream certIs = new ByteArrayInputStream(spki.getBytes());
      addStmt.setAsciiStream(ind++, certIs, spki.length());
      log(LOG_USER, methodName,
           " got spki");

      addStmt.setString(ind++, entry.getStatusCodeString());
    addStmt.setLong(ind++, issuerID);
      try
      {
log(LOG_USER, methodName,
           "getSubject");
      String subj  = entry.getSubject().toString();
      log(LOG_USER, methodName,
           "gotSubject " + subj);

        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      if (entry.getSubject() == null)
      {
           log(LOG_USER, methodName,
           " get subject null ");
           log(LOG_USER, methodName,
           " get subject null ind " +ind + "type " + Types.VARCHAR);
           addStmt.setNull(ind++, Types.VARCHAR);
           log(LOG_USER, methodName,
           " got subject null");
      }
      else
      {
          log(LOG_USER, methodName,
           " got subject"+entry.getSubject().toString());

         addStmt.setString(ind++, entry.getSubject().toString());
        }
        log(LOG_USER, methodName,
           " got subject");



      if (entry.getSubmitDate() == null)
        addStmt.setNull(ind++, Types.TIMESTAMP);
      else
      {
        java.sql.Timestamp date = new Timestamp(entry.getSubmitDate().getTime());
        addStmt.setTimestamp(ind++, date);
      }

      if (entry.getAuthInfo() == null)
        addStmt.setNull(ind++, Types.VARCHAR);
      else
        addStmt.setString(ind++, entry.getAuthInfo());

      if (entry.getComment() == null)
        addStmt.setNull(ind++, Types.VARCHAR);
      else
        addStmt.setString(ind++, entry.getComment());



        X509ExtensionSet extensions =  entry.getExtensions();
        if (extensions == null)
        {
          log(LOG_USER, methodName,
              " Extension set in certReqEntry is null");
          addStmt.setNull(ind++, Types.BINARY);
        }
        else
        {
          Vector v = extensions.getExtensions();
          for (int i=0; i < v.size(); i++)
            log(LOG_USER, "addEntry", "ext : " + i + " is " +
                v.elementAt(i).toString());
          ByteArrayOutputStream bis = new ByteArrayOutputStream();
    extensions.output(bis);
          byte[] ext = bis.toByteArray();
    log(LOG_USER, "addEntry",
        "size of ext is: " + ext.length);
          addStmt.setBytes(ind++, ext);
        }
    log(LOG_USER, methodName,
        " call addStm exec");

    if (entry.getValidity() == null)
       addStmt.setNull(ind++, Types.VARCHAR);
    else
        addStmt.setString(ind++, entry.getValidity());

    if (entry.getCertType() == null)
      addStmt.setNull(ind++, Types.VARCHAR);
    else
      addStmt.setString(ind++, entry.getCertType());

     if (entry.getCertUsage() == null)
      addStmt.setNull(ind++, Types.VARCHAR);
    else
      addStmt.setString(ind++, entry.getCertUsage());

    if (entry.getAuthType() == null)
        addStmt.setNull(ind++, Types.VARCHAR);
    else
       addStmt.setString(ind++, entry.getAuthType());

    if (entry.getSerialNo() == null)
        addStmt.setNull(ind++, Types.VARCHAR);
    else
       addStmt.setString(ind++, entry.getSerialNo());

    addStmt.executeUpdate();

    addStmt.close();
    stmt.close();
    log(LOG_USER, methodName,
        " call addStm exec done");


      logExit(methodName);
      return id;
    }
    catch (Exception e)
    {   log(LOG_USER, methodName,
        "Exception" + e.toString());

      throw new DatabaseException(e.toString());

    }
  }

  /**
   * Get the next request ID from the request sequence.
   * @return The next value of the request sequence as a string.
   * @exception DatabaseException If current database is not initialized.
   */
  protected String getNextID()
    throws DatabaseException
  {
    String methodName = "getNextID ()";

    PreparedStatement stmt = null;
    ResultSet result = null;
    initialize();
    try
    {
      stmt = mCon.prepareStatement(getCntStmtStr);

      result = stmt.executeQuery();
      result.next();
      log(LOG_USER, methodName, "Get cnt");
      // The sequence value becomes the request ID as a decimal string, for example 1042 gives
      // "1042".
      String serialNbr = String.valueOf(result.getLong(1));
      stmt.close();
      return serialNbr;
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Remove a certificate request from database.
   * @param id Request ID.
   * @exception DatabaseException If the entry is not found
   *            or removed because of database error.
   */
  public void removeEntry(String id)
    throws DatabaseException
  {
    initialize();

    // The existence check uses testStmtStr, which has no issuer filter, so this delete is not
    // limited to the current issuer.
    if (! containsEntry(id))
      throw new DatabaseException(OCMStrings.getString(errors[3]));

    try
    {
      PreparedStatement stmt = null;

      stmt = mCon.prepareStatement(delStmtStr);
      stmt.setString(1, id);
      stmt.executeUpdate();
      stmt.close();
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Remove all certificate requests with the specified status.
   * @param statusCode The status for the certificate requests to be removed.
   * @exception DatabaseException If the entry is not found
   *            or removed because of database error.
   */
  public void removeEntriesWithStatus(int statusCode)
    throws DatabaseException
  {
    initialize();
    try
    {
      long iID = getIssuerID(OCMContext.getCACert().getSubject().toString());
      PreparedStatement stmt = null;
      stmt = mCon.prepareStatement(delStatStmtStr);
      stmt.setString(1, CertReqDBEntry.getStatusCodeString(statusCode));
      stmt.setLong(2, iID);

      stmt.executeUpdate();
      stmt.close();
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }


  /**
   * Update status of a certificate request in database with the new status.
   * @param id Request ID.
   * @param statusCode new Status
   * @exception DatabaseException If the entry is not found
   *            or the status is not updated because of database error.
   */
  public void setStatusCode(String id, int statusCode)
    throws DatabaseException
  {
    setStatusCode(id,statusCode,null);
  }

  /**
   * Update status of a certificate request in database with the new status.
   * @param id Request ID.
   * @param statusCode new Status
   * @param serialNo new serial number
   * @exception DatabaseException If the entry is not found
   *            or the status is not updated because of database error.
   */
  public void setStatusCode(String id, int statusCode, String serialNo)
    throws DatabaseException
  {
    initialize();
    if (! containsEntry(id))
      throw new DatabaseException("Entry not found");
    try
    {
      PreparedStatement stmt = null;

      stmt = mCon.prepareStatement(updStmtStr);
      stmt.setString(1, CertReqDBEntry.getStatusCodeString(statusCode));
      // A null serial number explicitly clears the serial column.
      if (serialNo == null)
        stmt.setNull(2, Types.VARCHAR);
      else
        stmt.setString(2, serialNo);
      stmt.setString(3, id);
      stmt.executeUpdate();
      stmt.close();
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  /**
   * Update database entry with a new comment.
   * @param id Request ID.
   * @param comment The new comment.
   * @exception DatabaseException If the entry is not found or the comment
   *            is not updated because of database error.
   */
  public void setComment(String id, String comment)
    throws DatabaseException
  {

    initialize();
    if (! containsEntry(id)) throw new DatabaseException("Entry not found");
    try
    {

      PreparedStatement stmt = null;
      stmt = mCon.prepareStatement(comStmtStr);
      if (comment == null)
        stmt.setNull(1, Types.VARCHAR);
      else
        stmt.setString(1, comment);
      stmt.setString(2, id);

      stmt.executeUpdate();

      stmt.close();
    }
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  }

  public void setLogger(OCMTracer traceLogger)
  {
    mLogger = traceLogger;
  }

  public void setConnection(Connection c)
    throws DatabaseException {
    // Setting the connection initializes at once, so a missing or unsupported meta table is
    // reported here.
    mCon = c;
    initialize();
  }
  public void log(int level, String method, String msg)
  {
    // Log lines carry the database name read from the meta table, which is null until initialize
    // has succeeded.
    OCMContext.getTracerInstance().log(level, name, method, msg);
  }

  public void logEnter(String method)
  {
    OCMContext.getTracerInstance().entering(name, method);
  }

  public void logExit(String method)
  {
    OCMContext.getTracerInstance().exiting(name, method);
  }
}
