/*
 * Stores issued certificates in relational tables over JDBC and answers the lookups a certificate
 * authority needs: by hash, by subject, by status, for CRL building and for directory sync.
 * setConnection supplies the connection and calls initialize, which reads the _meta table, checks
 * its version and has prepStatements build every SQL string once. Almost every public method then
 * calls initialize again, which costs nothing after the first success, and prepares one of those
 * strings on mCon. Certificate rows in ocm_certificate are keyed by the hex form of a certificate
 * hash and point to an issuer ID in ocm_certificate_serial, which also holds each issuer's next
 * serial and CRL numbers as hex text. Single rows map to OCMCertificateDatabaseEntry, and
 * multi-row reads go through JDBC_Enumerator, which loads every row before returning; the SQL uses
 * Oracle features such as DECODE, NVL, SYSDATE and sequences read from dual.
 */
package oracle.security.oca.db;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.RevokedCertificate;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.database.CertificateDatabase;
import com.ixvetro.cert.database.CertificateDatabaseEntry;
import com.ixvetro.cert.database.DatabaseException;
import com.ixvetro.cert.extension.CRLNumberExtension;
import com.ixvetro.cert.extension.CRLReasonExtension;
import com.ixvetro.crypto.MD5;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Enumeration;
import java.util.Random;
import java.util.Vector;

import oracle.jdbc.OraclePreparedStatement;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.context.OCMTrace;
import oracle.security.oca.log.OCMTracer;
import oracle.security.oca.util.OCMUtility;

/**
 * State is per instance and unsynchronized: the connection, the SQL strings built from the table
 * names, and the values read from the meta table.
 */
public final class OCMCertificateDatabase extends CertificateDatabase
{
   /**
    * Connection every query runs on, set by setConnection. Nothing else may be called before it,
    * because initialize queries through it at once and every SQL string is prepared on it per
    * call.
    */
   private transient Connection         mCon    = null;
   private String                       certTypeName = null;
   private boolean explicitNull = true;
   /**
    * Chooses how the two counter methods serialize access. True takes an exclusive lock on the
    * serial table; false raises the connection's isolation to serializable instead. prepStatements
    * builds lockStmtStr only when this is true at that moment, so the flag has to be set before
    * setConnection triggers initialize.
    */
   private boolean  useOracleLocks = false;

  /// Class name for tracing
  private static final String className = "OCMCertificateDatabase"  ;


    /* table names and related stuff */
    private String                       table;
    /**
     * SQL text for every operation. These stay null until prepStatements runs inside initialize,
     * and each method prepares a fresh statement from them on mCon.
     */
    private String                       addStmtStr, testStmtStr, getStmtStr, getAllStmtStr;
    private String                       searchStmtStr, searchIgnStmtStr, getSubjStmtStr;
    private String                       crlStmtStr, delStmtStr, updStmtStr, updCRLReasonStmtStr, comStmtStr, setNameStmtStr, getIssStmtStr;
    private String                       addIssStmtStr, setSNStmtStr, getSNStmtStr, setCNStmtStr, getCNStmtStr, lockStmtStr;
    private String                       getCertStatusStr, updtCertAttrStr, getCertIDStmtStr, getGenIDStmtStr;
    private String                       getIssIDStr, getIssDNStr, getExpCertsStr, getExpUploadStr, updtDirStatusStr, getCertUploadStr, getRevCertsStr;
    private String                       searchAuthUserStmtStr;
    /**
     * Set only after the meta table was read and all SQL strings were built. A failed initialize
     * leaves it false, so the next call tries again.
     */
    private transient boolean                      initialized = false;
    /**
     * Loaded from the raw-certs column of the meta table, where zero means false. When false,
     * inserts store NULL in the cert column and reads skip it. Otherwise the certificate's bytes
     * are written as a binary stream and parsed back into X509 on read.
     */
    private boolean                      storeRawCerts;


    /**
     * Exclusive upper bound for the random first serial number of an issuer whose next-serial
     * column is still null. random.nextInt(1000) yields 0 to 999.
     */
    private static final int             MAX_START_SERIAL = 1000;

    /**
     * Every column name shares this prefix. The row mappers read values by these same labels, so
     * any select list must keep these names or alias expressions back to them.
     */
    private static final String          PREFIX = "oc_";
    private static final String          ID = PREFIX + "id";
    private static final String          CERT = PREFIX + "cert";
    private static final String          ISSUER = PREFIX + "issuer";
    private static final String          SUBJECT = PREFIX + "subject";
    private static final String          ISSUED_DATE = PREFIX + "issued_date";
    private static final String          EXP_DATE = PREFIX + "expiration_date";
    private static final String          STATUS_CODE = PREFIX + "status_code";
    private static final String          REASON = PREFIX + "reason";
    private static final String          REVOKE_DATE = PREFIX + "revocation_date";
    private static final String          AGENT = PREFIX + "agent";
    private static final String          COMMENT = PREFIX + "comment";
    private static final String          CRL_REASON = PREFIX + "crl_reason";
    private static final String          SERIAL_NO = PREFIX + "serial_no";
    private static final String          NEXT_SERIAL_NO = PREFIX + "next_serial_no";
    private static final String          NEXT_CRL_NO = PREFIX + "next_crlno";
    private static final String    VERSIONS  = PREFIX + "versions";
    private static final String    RAW_CERTS = PREFIX + "raw_certs";
    private static final String          NAME = PREFIX + "name";
    private static final String          CERT_TYPE = PREFIX + "cert_type";
    private static final String    CERT_USAGE = PREFIX + "cert_usage";
    private static final String    USER_AUTH_TYPE = PREFIX + "user_auth_type";
    private static final String          REQUEST_ID = PREFIX + "request_id";
    private static final String          SERIAL_HASH = PREFIX + "serial_hash";
    private static final String          ISSUER_ID = PREFIX + "issuer_id";
    private static final String          UPLOAD_STATUS = PREFIX + "ldap_upload_status";

    /**
     * Each SQL fragment carries its own padding spaces, so adjacent pieces stay separated when the
     * statements are assembled from string arrays.
     */
    private static final String          INSERT_INTO = "INSERT INTO ";
    private static final String          SELECT = "SELECT ";
    private static final String          UPDATE = "UPDATE ";
    private static final String          WHERE = " WHERE ";
    private static final String          FROM = " FROM ";
    private static final String         LIKE = " LIKE ";
    private static final String         QUESTION_MARK = " ? ";
    private static final String         EQUAL = " = ";
    private static final String         LESS_THAN = " < ";
    private static final String         SET = " SET ";
    private static final String         ON = " ON ";
    private static final String         DELETE_FROM = "DELETE FROM ";
    private static final String         COMMA =  ", ";
    private static final String         LOWER = " LOWER ";
    private static final String         AND = " AND ";
    private static final String         VARCHAR = " VARCHAR";
    private static final String         VARCHARO = " VARCHAR (";
    private static final String         NOT_NULL = " NOT NULL";
    private static final String         NULL = " NULL ";
    private static final String         CREATE_INDEX = "CREATE INDEX ";
    private static final String         CREATE_UINDEX = "CREATE UNIQUE INDEX ";
    private static final String         CREATE_TABLE = "CREATE TABLE ";
    private static final String         DROP_TABLE = "DROP TABLE ";
    private static final String         DROP_INDEX = "DROP INDEX ";
    private static final String         OPEN_PARAN = " ( ";
    private static final String         CLOSE_PARAN = " ) ";
    private static final String         NVL = " NVL";
    private static final String         SYS_DATE = " SYSDATE ";
    private static final String         NOT_EQUAL = " != ";
    private static final String         IN = " IN ";
    private static final String         IS = " IS ";
    private static final String         QUOTE = "\'";
    private static final String         DECODE = " DECODE";

    /* Logging levels */
    public static final int      LOG_ALL = 0x80000000;
    /**
     * Every log call in this class passes LOG_USER.
     */
    public static final int      LOG_ADMIN = 10;
    public static final int      LOG_USER = 20;
    public static final int      LOG_INFO = 40;


    /**
     * Status strings from CertificateStatus.toString for codes 3, 1 and 4. They are spliced as
     * quoted literals into the sync queries, the status DECODE and the upload-status update, so
     * the text stored in the status column must match them exactly.
     */
    private static final String   REVOKED_STATUS = (new CertificateStatus(3)).toString();
    private static final String   VALID_STATUS = (new CertificateStatus(1)).toString();
    private static final String   EXPIRED_STATUS = (new CertificateStatus(4)).toString();


    /**
     * Copy of the meta table's name column, set by initialize and by setName, and returned by
     * getName without a new query.
     */
    private String                       name = null;
    private String tables = null;
    private String tablem = null;
    private String            tablei = null;
    private String            tableii = null;
    private String            tableis = null;
    private String            tablesi = null;
    /**
     * Sequence that supplies the numeric ID of each new certificate row.
     */
    private String            serialSeq = null;
    private OCMTracer mLogger = null;

    /**
     * Only derives the table and sequence names from the base name ocm_certificate, for example
     * ocm_certificate_serial and ocm_certificate_meta. No database work happens until
     * setConnection supplies a connection.
     */
    public OCMCertificateDatabase() throws DatabaseException
    {
        table = "ocm_certificate"; // default table name
      tables = table + "_serial";
      tablem = table + "_meta";
      tablei = table + "_i";
      tableii = table + "_ii";
      tableis = table + "_is";
      tablesi = tables + "_i";
      serialSeq = "oca_certificate_seq";
      initialized = false;
    }

 /** Prepare statements for database access.
     *
   */
    private void prepStatements() throws DatabaseException
    {
     // Lists the 17 data columns in exactly the order addEntry binds parameters 2 to 18.
     // addStmtStr puts the ID column in front, which gives the 18 placeholders of its VALUES
     // clause; reordering this list means reordering every bind in both addEntry bodies.
     String columns = OCMUtility.addString (
        new String [] {
          SERIAL_HASH, COMMA,
          CERT, COMMA,
          ISSUER_ID, COMMA,
          SERIAL_NO, COMMA,
          SUBJECT, COMMA,
          ISSUED_DATE, COMMA,
          EXP_DATE, COMMA,
          STATUS_CODE, COMMA,
          REASON, COMMA,
          REVOKE_DATE, COMMA,
          AGENT, COMMA,
          COMMENT, COMMA,
          CRL_REASON, COMMA,
          CERT_TYPE, COMMA,
          CERT_USAGE, COMMA,
          USER_AUTH_TYPE, COMMA,
          REQUEST_ID
        });

    // valid certificates past their expiration date are reported as expired
    String statusExpr = OCMUtility.addString (
      new String [] {
        "DECODE(", STATUS_CODE, ",'REVOKED',",
        STATUS_CODE, ",'EXPIRED',",
        STATUS_CODE, ",'VALID', DECODE(SIGN(", EXP_DATE, "-", SYS_DATE,
                CLOSE_PARAN, ",-1,'", EXPIRED_STATUS, "',",
                STATUS_CODE, CLOSE_PARAN, CLOSE_PARAN,
        STATUS_CODE
      });

    // Same columns as above, but with statusExpr in place of the raw status. statusExpr ends with
    // STATUS_CODE and no comma before it, so that name is a column alias and
    // rs.getString(STATUS_CODE) reads the computed value. Example: a row stored as VALID with
    // yesterday's expiration date gives SIGN(...) = -1 and comes back as EXPIRED_STATUS. A stored
    // code that matches none of the three literals falls through to DECODE's default, which is
    // NULL.
    String selectColumns = OCMUtility.addString (
            new String [] {
                SERIAL_HASH, COMMA,
                CERT, COMMA,
                ISSUER_ID, COMMA,
        SERIAL_NO, COMMA,
        SUBJECT, COMMA,
        ISSUED_DATE, COMMA,
                EXP_DATE, COMMA,
                statusExpr, COMMA,
        REASON, COMMA,
        REVOKE_DATE, COMMA,
        AGENT, COMMA,
        COMMENT, COMMA,
        CRL_REASON, COMMA,
      CERT_TYPE, COMMA,
      CERT_USAGE, COMMA,
      USER_AUTH_TYPE, COMMA,
      REQUEST_ID
        });



        // If any string fails to build, the error is printed and rethrown as DatabaseException,
        // and initialize then leaves initialized false.
        try
        {   addStmtStr = OCMUtility.addString (
            new String [] {
           INSERT_INTO,
           table, OPEN_PARAN, ID, COMMA, columns, CLOSE_PARAN,
           " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
            });

      // Existence test by hash only. containsEntry uses it, and removeEntry and the single-entry
      // setters call containsEntry before they touch a row.
      testStmtStr =  OCMUtility.addString (
         new String [] {
        SELECT, SERIAL_HASH, FROM, table, WHERE, SERIAL_HASH,
        EQUAL, QUESTION_MARK });

      // Looks up a single certificate by the hex hash key.
      getStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM,
        table, WHERE,  SERIAL_HASH, EQUAL, QUESTION_MARK });

      // Has no issuer filter, so getEntries returns the rows of every issuer in the table.
      getAllStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table
         });

      // Exact subject match, unlike the two LIKE searches below. getEntriesContaining uses it when
      // fAuthUser is set.
      searchAuthUserStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE, SUBJECT,
        EQUAL, QUESTION_MARK, AND, ISSUER_ID, EQUAL, QUESTION_MARK
         });

      // Case-sensitive pattern search. The pattern with its % wildcards is built by
      // getEntriesContaining.
      searchStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE, SUBJECT,
        LIKE, QUESTION_MARK, AND, ISSUER_ID, EQUAL, QUESTION_MARK });

      // Lowers the stored subject, so the caller must also lowercase the pattern.
      // getEntriesContaining does this before binding.
      searchIgnStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE, LOWER,
        OPEN_PARAN, SUBJECT, CLOSE_PARAN, LIKE, QUESTION_MARK, AND,
        ISSUER_ID, EQUAL, QUESTION_MARK });

      // Exact subject within one issuer. Both getOCMEntry(X500Name) and getSubjectEntries use it.
      getSubjStmtStr = OCMUtility.addString(
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE, SUBJECT, EQUAL,
        QUESTION_MARK, AND, ISSUER_ID, EQUAL, QUESTION_MARK });

            // Filters on the literal 'REVOKED' in the raw status column and selects only the five
            // columns getCRL reads from each row.
            crlStmtStr = OCMUtility.addString(
               new String [] {
                  SELECT, // "SELECT " +
                  CERT, COMMA, // "oc_cert, "
                  SERIAL_NO, COMMA, // "oc_serial_no, "
                  REVOKE_DATE, COMMA, // "oc_revocation_date, "
                  COMMENT, COMMA, // "oc_comment, "
                  CRL_REASON, FROM, // "oc_crl_reason FROM "

                  table, WHERE, // ocm_certificate WHERE
                  ISSUER_ID, EQUAL, QUESTION_MARK, AND,// oc_issuer_id = ? AND
            STATUS_CODE, EQUAL, //oc_status_code =
                  "'REVOKED'"
               });

      delStmtStr = OCMUtility.addString (
         new String [] {
        DELETE_FROM, table, WHERE, SERIAL_HASH, EQUAL,
        QUESTION_MARK });


      // Placeholders in bind order: status, reason, revocation date, CRL reason, then the hash
      // key. setStatus binds positions 1 to 5 in exactly this order.
      updStmtStr = OCMUtility.addString (
         new String [] {
        UPDATE, table, SET, STATUS_CODE, EQUAL,
        QUESTION_MARK, COMMA, REASON, EQUAL, QUESTION_MARK,
        COMMA, REVOKE_DATE, EQUAL, QUESTION_MARK, COMMA,
        CRL_REASON, EQUAL, QUESTION_MARK, WHERE, SERIAL_HASH,
        EQUAL, QUESTION_MARK
         });

      // Changes only the CRL reason, which is stored as decimal text.
      updCRLReasonStmtStr = OCMUtility.addString (
         new String [] {
        UPDATE, table, SET, CRL_REASON,
        EQUAL, QUESTION_MARK, WHERE, SERIAL_HASH, EQUAL,
        QUESTION_MARK });


      comStmtStr = OCMUtility.addString (
         new String [] {
        UPDATE, table, SET, COMMENT, EQUAL,
        QUESTION_MARK, WHERE,  SERIAL_HASH, EQUAL,
        QUESTION_MARK });


      // Has no WHERE clause, so every row of the meta table gets the new name. initialize reads
      // only the first row.
      setNameStmtStr = OCMUtility.addString(
         new String [] {
        UPDATE, tablem, SET, NAME, EQUAL, QUESTION_MARK });


      // Used only to test whether an issuer row exists yet for a DN string.
      getIssStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, ISSUER, FROM, tables, WHERE, ISSUER, EQUAL,
        QUESTION_MARK });


      // Issuer rows get their ID from oca_general_seq. The callers bind that ID as a string.
      addIssStmtStr = OCMUtility.addString (
         new String [] {
        INSERT_INTO, tables, OPEN_PARAN, ISSUER_ID, COMMA, ISSUER,
        CLOSE_PARAN, " VALUES (?, ?)" });


    // The next serial number is stored as hex text and is matched by the issuer's DN string, not
    // by its ID.
    setSNStmtStr = OCMUtility.addString (
         new String [] {
        UPDATE, tables, SET, NEXT_SERIAL_NO, EQUAL, QUESTION_MARK,
        WHERE, ISSUER, EQUAL, QUESTION_MARK });

      getSNStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, NEXT_SERIAL_NO, FROM, tables, WHERE, ISSUER,
        EQUAL, QUESTION_MARK });

      // Same layout as the serial counter, applied to the CRL number column.
      setCNStmtStr = OCMUtility.addString (
         new String [] {
        UPDATE, tables, SET, NEXT_CRL_NO, EQUAL, QUESTION_MARK,
        WHERE, ISSUER, EQUAL, QUESTION_MARK });


      getCNStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, NEXT_CRL_NO, FROM, tables, WHERE, ISSUER,
        EQUAL, QUESTION_MARK });


      // The WHERE clause compares the raw stored column, because the statusExpr alias is not
      // visible there. Asking for EXPIRED_STATUS therefore returns only rows stored that way and
      // misses valid rows whose date has passed, even though rows are returned with the computed
      // status.
      getCertStatusStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM,
        table, WHERE, ISSUER_ID, EQUAL, QUESTION_MARK,
        AND, STATUS_CODE, EQUAL, QUESTION_MARK
         });


      // Selects any stored status whose expiration date is before the database's current time,
      // revoked rows included.
      getExpCertsStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM,
        table, WHERE, ISSUER_ID, EQUAL, QUESTION_MARK,
        AND, EXP_DATE, LESS_THAN, SYS_DATE
         });

      // NVL maps a NULL upload status to 'U'. A row qualifies when it has expired, is stored as
      // valid or expired, and has an upload status that is either NULL or 'U'.
      getExpUploadStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM,
        table, WHERE, ISSUER_ID, EQUAL, QUESTION_MARK,
        AND, EXP_DATE, LESS_THAN, SYS_DATE,
        AND, STATUS_CODE, IN, OPEN_PARAN,
                QUOTE, VALID_STATUS, QUOTE, COMMA, QUOTE,
                EXPIRED_STATUS, QUOTE,
        CLOSE_PARAN, AND, NVL, OPEN_PARAN,
                UPLOAD_STATUS, COMMA, QUOTE,
        "U", QUOTE, CLOSE_PARAN, EQUAL, QUOTE, "U", QUOTE
         });

      // Revoked rows whose upload status is NULL or 'U', using the same NVL treatment as the
      // expired query.
      getRevCertsStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE,
        ISSUER_ID, EQUAL, QUESTION_MARK, AND, STATUS_CODE,
        EQUAL, QUOTE, REVOKED_STATUS, QUOTE,  AND, NVL,
        OPEN_PARAN, UPLOAD_STATUS, COMMA, QUOTE,
        "U", QUOTE, CLOSE_PARAN, EQUAL, QUOTE, "U", QUOTE
         });

    // The DECODE also rewrites the status. updateDirUploadStatus binds the same value to both
    // first placeholders, so an upload status of 'E' both records the upload and sets the stored
    // status to EXPIRED_STATUS. Any other value leaves the status unchanged.
    updtDirStatusStr = OCMUtility.addString (
         new String [] {
        UPDATE, table, SET, UPLOAD_STATUS, EQUAL, QUESTION_MARK,
        COMMA, STATUS_CODE, EQUAL, DECODE, OPEN_PARAN, QUESTION_MARK,
        COMMA, QUOTE, "E", QUOTE, COMMA, QUOTE, EXPIRED_STATUS,
        QUOTE,  COMMA, STATUS_CODE, CLOSE_PARAN,WHERE, ISSUER_ID,
        EQUAL, QUESTION_MARK, AND, SERIAL_HASH, EQUAL, QUESTION_MARK
         });

    // Bind order is request ID, type, usage, auth type, then hash. This differs from the argument
    // order of setCertificateAttributes, which maps each argument to its slot.
    updtCertAttrStr = OCMUtility.addString (
         new String [] {
        UPDATE, table, SET, REQUEST_ID, EQUAL, QUESTION_MARK,
        COMMA, CERT_TYPE, EQUAL, QUESTION_MARK,
        COMMA, CERT_USAGE, EQUAL, QUESTION_MARK,
        COMMA, USER_AUTH_TYPE, EQUAL, QUESTION_MARK,
        WHERE, SERIAL_HASH, EQUAL, QUESTION_MARK
         });

      // Requires an upload status that is NULL, not NULL-or-'U' like the two sync queries above. A
      // valid row already marked 'U' is therefore not returned here.
      getCertUploadStr = OCMUtility.addString (
         new String [] {
        SELECT, selectColumns, FROM, table, WHERE,
        ISSUER_ID, EQUAL, QUESTION_MARK, AND, STATUS_CODE,
        EQUAL, QUOTE,  VALID_STATUS, QUOTE, AND, UPLOAD_STATUS,
        IS, NULL
         });

      // Draws one value from the certificate sequence per call. Each inserted row consumes one,
      // even if the insert later fails.
      getCertIDStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, serialSeq, ".nextval ", FROM, " dual"
         });

      // Draws from the general sequence that numbers issuer rows.
      getGenIDStmtStr = OCMUtility.addString (
         new String [] {
        SELECT, "oca_general_seq.nextval ", FROM, " dual"
         });

      // Maps a DN string to its issuer ID. getIssDNStr below does the reverse for the row mappers.
      getIssIDStr = OCMUtility.addString (
         new String [] {
        SELECT, ISSUER_ID, FROM, tables, WHERE,
        ISSUER, EQUAL, QUESTION_MARK
         });

      getIssDNStr = OCMUtility.addString (
         new String [] {
        SELECT, ISSUER, FROM, tables, WHERE,
        ISSUER_ID, EQUAL, QUESTION_MARK
         });

            // Built only when useOracleLocks is true at this point. Both counter methods prepare
            // it under the same flag.
            if(useOracleLocks)
               lockStmtStr = OCMUtility.addString (
                  new String [] {
                     "LOCK TABLE ", tables, " IN EXCLUSIVE MODE"
                  });
         }
         catch (Exception ex) {
            ex.printStackTrace ();
            throw new DatabaseException(ex.toString());
         }
    }

    public void setCertTypeName(String arg) {
   certTypeName = arg;
    }

    public void setExplicitNull(boolean arg) {
       explicitNull = arg;
    }

    /**
     * Only records the flag, which prepStatements reads later. Call it before setConnection for
     * the lock statement to exist.
     */
    public void setUseOracleLocks(boolean arg)
          throws SQLException
    {
       useOracleLocks = arg;
    }

    /**
    * Reads the database metainformation, checks the database version
    * and prepares the statements. Does nothing once initialized.
    * @exception DatabaseException can be thrown if database is unable to
    * initialize.
    **/
    public void initialize() throws DatabaseException
    {
      String funcName = "initialize";

      logEnter(funcName);

      // The early return makes initialize cheap enough to call at the top of every public method.
      // Only the first successful call touches the database.
      if (initialized) return;
      //use customized debug hook
      log(LOG_USER, funcName, "call initialize");

        try
        {
           Statement  st = mCon.createStatement();
      // Reads the name, version string and raw-certs flag from the first row of the meta table. An
      // empty table aborts initialization.
      ResultSet  rs = st.executeQuery("SELECT " +
             NAME+ ", " +
             VERSIONS + ", " +
             RAW_CERTS + " FROM "   + tablem);
      if (!rs.next()) {
         throw new DatabaseException("Can't obtain database metainformation");
      } else {
         name = rs.getString(NAME);
         String ver = rs.getString(VERSIONS);
         storeRawCerts = (rs.getShort(RAW_CERTS) == 0)? false: true;
         try {
            // Only the part before the first dot is checked. "1.5" passes, "2.0" is rejected as
            // unsupported, and "1", which has no dot, is invalid. A non-numeric major part such as
            // "x.1" raises NumberFormatException and gets the same invalid message.
            int dot = ver.indexOf('.');
            if ( dot == -1 )
               throw new DatabaseException("Invalid database version " + ver);
            if ( Integer.parseInt(ver.substring(0, dot)) > 1 ) {
               throw new DatabaseException("Unsupported database version " +
                  ver);
            }
         } catch (NumberFormatException ex) {
            throw new DatabaseException("Invalid database version " + ver);
         }
      }
   } catch (Exception ex) {
      // Every failure is rewrapped here, including the DatabaseExceptions thrown just above, so
      // the caller's message is the inner exception's toString.
      throw new DatabaseException(ex.toString());
   }

   // Statements are built only once the version check has passed. initialized is set last, so a
   // failure in prepStatements leaves the object to be initialized again.
   prepStatements();
   initialized = true;

      logExit(funcName);
    }


    public void createDatabase()
    {
    }

    /**
     * Writes the new name to the meta table first, and updates the cached field only after the
     * update has succeeded.
     */
    public void setName(String s) throws DatabaseException
    {
   initialize();
   try {
       PreparedStatement ps = mCon.prepareStatement(setNameStmtStr);
       ps.setString(1, s);
       ps.executeUpdate();
       ps.close();
       name = s;
   } catch (Exception ex) {
      throw new DatabaseException(ex.toString());
   }
    }

    /**
     * Returns the value cached at initialize or by setName, without querying again.
     */
    public String getName() throws DatabaseException
    {
   initialize();
   return name;
    }

    /**
     * Sets the next serial number for an issuer. Serial numbers are kept
     * per issuer; the issuer record is created if it does not exist yet.
     *
     * @param      aIssuer is the issuer for which next serial number is being
   *             set.
     * @param      aSerialNo is the next serial number.
     */
    public void setNextSerialNo(X500Name aIssuer, BigInteger aSerialNo)
       throws DatabaseException
    {
      initialize();
      try
      {
         // The issuer is matched by its toString form, so the same issuer must always render to
         // the same DN string. Otherwise a second issuer row is created.
         String issuerDN = aIssuer.toString();
     PreparedStatement ps = mCon.prepareStatement(getIssStmtStr);
         ps.setString(1, issuerDN);
         ResultSet  rs = ps.executeQuery();
         if (rs.next())
      {
            rs.close();
      }
      else
      {
             // create new entry
        long issuerID = 0;

        // Creates the missing issuer row with an ID from the general sequence, so the serial
        // update below always finds a row to change.
        PreparedStatement idPs = mCon.prepareStatement(getGenIDStmtStr);
        ResultSet idRs = idPs.executeQuery();
        if(!idRs.next())
        {
          idPs.close();
          throw new DatabaseException("Invalid ID for Issuer");
        }
        issuerID = idRs.getLong(1);
        PreparedStatement addPs = mCon.prepareStatement(addIssStmtStr);
        addPs.setString(1,String.valueOf(issuerID));
               addPs.setString(2, issuerDN);
               addPs.executeUpdate();
               addPs.close();
           idPs.close();
      }   // else of if not found issuer record

        //now setting the serial numbers
         PreparedStatement snPs = mCon.prepareStatement(setSNStmtStr);
          // Stored as lowercase hex, for example 255 becomes "ff". getNextSerialNo parses it back
          // with radix 16.
          snPs.setString(1, aSerialNo.toString(16));
          snPs.setString(2, issuerDN);
          snPs.executeUpdate();
          snPs.close();
          ps.close();

    } // try
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  } // method setNextSerialNo


   /**
   * Get the serial number as a random number within MAX_START_SERIAL limit
   * from the start. Database keeps the random number against each CA
   * and ensure that it is incremented there after for each certificate
   * issued.
    * @param      aIssuer is the issuer for which next serial number is being
   *             set.
   * @return An unsigned BigInteger that represents database entry serial
   *         number.
   */
  public BigInteger getNextSerialNo(X500Name aIssuer)
     throws DatabaseException {


     String functionName = "getNextSerialNo";
     logEnter(functionName);
     initialize();
     try {

       // read and update of the serial number run in one transaction
       boolean bIsAutoCommitOn = false;
       try   {
     bIsAutoCommitOn = mCon.getAutoCommit();
             if (bIsAutoCommitOn)
                mCon.setAutoCommit(false);
      }   catch (SQLException e)  {
         e.printStackTrace();
      }

      // Either the exclusive table lock or serializable isolation keeps two callers from reading
      // the same next serial. The isolation level set in the else branch is not reset before the
      // method returns.
      if(useOracleLocks) {
         PreparedStatement ps = mCon.prepareStatement(lockStmtStr);
         ps.executeUpdate();
         ps.close();
      } else {
               mCon.setTransactionIsolation(mCon.TRANSACTION_SERIALIZABLE);
      }

        PreparedStatement ps = mCon.prepareStatement(getSNStmtStr);
        ps.setString(1, aIssuer.toString());
        ResultSet  rs = ps.executeQuery();
        BigInteger  ret = null;
    Random random = new Random();
        // Three cases. A stored hex value such as "3e8" gives 1000. A null column starts the
        // issuer at a random 0 to 999. A missing issuer row gives 1.
        if (rs.next()) {
            String s = rs.getString(NEXT_SERIAL_NO);
            if (s == null) {
              ret = BigInteger.valueOf(random.nextInt(MAX_START_SERIAL));
        log(LOG_USER, functionName, "Start Serial no " + ret);
        }
            else {
              ret = new BigInteger(s, 16);
      }
        } else {
            ret = BigInteger.valueOf(1);
        }
        // Writes ret + 1, so "3e8" becomes "3e9". setNextSerialNo creates the issuer row when none
        // existed, which makes the next call take the stored-value path.
        setNextSerialNo(aIssuer, ret.add(BigInteger.valueOf(1)));
        ps.close();


      // A failed commit is only printed, and the method still returns ret.
      try {
               mCon.commit();
            }
            catch (SQLException e) {
               e.printStackTrace();
            }
      try {
                if (bIsAutoCommitOn)
                {
                  mCon.setAutoCommit(true);
                }
      }
      catch (SQLException e)  {
         e.printStackTrace();
      }

      logExit(functionName);
        return ret;
     } // try
     catch (Exception e) {
        throw new DatabaseException(e.toString());
     }
  } // method getNextSerialNo

    /**
     * Same steps as setNextSerialNo, applied to the CRL number: create the issuer row if missing,
     * then store the value as hex.
     */
    public void setNextCRLNo(X500Name aIssuer, BigInteger aCrlNo)
      throws DatabaseException
   {
   initialize();
   try
   {
         String issuerDN = aIssuer.toString();
     PreparedStatement ps = mCon.prepareStatement(getIssStmtStr);
         ps.setString(1, issuerDN);
         ResultSet  rs = ps.executeQuery();
         if (rs.next())  {
            rs.close();
      }
      else  {
             long issuerID = 0;
         PreparedStatement idPs = mCon.prepareStatement(getGenIDStmtStr);
         ResultSet idRs = idPs.executeQuery();
     if(!idRs.next())
     {
       idPs.close();
           throw new DatabaseException("Invalid ID for Issuer");
     }
         issuerID = idRs.getLong(1);
           PreparedStatement addPs = mCon.prepareStatement(addIssStmtStr);
         addPs.setString(1,String.valueOf(issuerID));
               addPs.setString(2, issuerDN);
               addPs.executeUpdate();
               addPs.close();
           idPs.close();
      }   // else of if not found issuer record

        //now setting the CRL number
         PreparedStatement cnPs = mCon.prepareStatement(setCNStmtStr);
         cnPs.setString(1, aCrlNo.toString(16));
         cnPs.setString(2, issuerDN);
         cnPs.executeUpdate();
         cnPs.close();
         ps.close();

    } // try
    catch (Exception e)
    {
      throw new DatabaseException(e.toString());
    }
  } // method setNextCrlNo


   /**
    * Same transaction pattern as getNextSerialNo. There is no random start here: both a null
    * column and a missing issuer row yield 1.
    */
   public BigInteger getNextCRLNo(X500Name aIssuer)
      throws DatabaseException {
    initialize();
    boolean bIsAutoCommit = false;
    try {
      try {
      bIsAutoCommit = mCon.getAutoCommit();
      if (bIsAutoCommit)
               mCon.setAutoCommit(false);
      }
      catch (SQLException se) {
         se.printStackTrace();
      }

      if ( this.useOracleLocks ) {
         PreparedStatement ps = mCon.prepareStatement(lockStmtStr);
         ps.executeUpdate();
         ps.close();
      } else {
               mCon.setTransactionIsolation(mCon.TRANSACTION_SERIALIZABLE);
      }

        PreparedStatement ps = mCon.prepareStatement(getCNStmtStr);
        ps.setString(1, aIssuer.toString());
        ResultSet  rs = ps.executeQuery();
        BigInteger  ret = null;
        if (rs.next())
        {
            String s = rs.getString(NEXT_CRL_NO);
            if (s == null)
            {
              ret = BigInteger.valueOf(1);
        }
            else
            {
              ret = new BigInteger(s, 16);
      }
        }
        else
        {
         ret = BigInteger.valueOf(1);
      }
      // Stores ret + 1 in the same transaction. For example, a stored "a" gives 10 and writes "b".
      setNextCRLNo(aIssuer, ret.add(BigInteger.valueOf(1)));
      ps.close();


      try {
               mCon.commit();
            }
            catch (SQLException e) {
               e.printStackTrace();
            }

      try {
                if (bIsAutoCommit)
                {
                  mCon.setAutoCommit(true);
                }
      }
      catch (SQLException se) {
         se.printStackTrace();
      }
      return ret;
    } // try
    catch (Exception e) {
        throw new DatabaseException(e.toString());
    }
  } // method getNextCrlNo


    /**
     * The hash is matched by its hex string, the same encoding addEntry stores. Returns true as
     * soon as one row matches.
     */
    public boolean containsEntry(byte[] certHash) throws DatabaseException
    {
   initialize();
        try
        {   PreparedStatement ps = mCon.prepareStatement(testStmtStr);
          String cerStr = Utils.toHexString(certHash);
          ps.setString(1, cerStr);
            ResultSet  rs = ps.executeQuery();
            if (rs.next())
            {
           rs.close();
           ps.close();
              return true;
            }
            ps.close();
            return false;
        }
        catch (Exception ex)
        {
           throw new DatabaseException(ex.toString());
        }
    }

    /**
     * Returns the first row for the hash, mapped without the agent column, or null when nothing
     * matches.
     */
    public CertificateDatabaseEntry getEntry(byte[] certHash)
      throws DatabaseException {
      initialize();
        try {
            PreparedStatement ps = mCon.prepareStatement(getStmtStr);
          ps.setString(1, Utils.toHexString(certHash));
            ResultSet  rs = ps.executeQuery();
            if (rs.next()) {
               OCMCertificateDatabaseEntry ret = getEntry(rs);
               ps.close();
               return ret;
            }
            ps.close();
            return null;
        }
        catch (Exception ex) {
           throw new DatabaseException(ex.toString());
        }
    }

   /**
    * Maps the current row of rs without reading the agent column. getOCMEntry(ResultSet) is the
    * variant that also sets the agent, and it is the one the enumerator uses.
    */
   protected OCMCertificateDatabaseEntry getEntry(ResultSet rs)
      throws DatabaseException {
      initialize();
      try {
         OCMCertificateDatabaseEntry ret = new OCMCertificateDatabaseEntry();
         byte[]                            bRawCert;
         if (storeRawCerts) {
            bRawCert = Utils.toBytes(rs.getBinaryStream(CERT));
            if (bRawCert != null)
               ret.setCertificate(new X509(bRawCert));
         } else {
            // When raw storage is off, the cert column is still read but its value is discarded.
            rs.getString(CERT);
         }

         // Runs one extra query per row to turn the issuer ID back into a DN. The result of
         // rs2.next() is not checked, so a missing issuer row fails in getString and surfaces as a
         // DatabaseException.
         PreparedStatement ps = mCon.prepareStatement(this.getIssDNStr);
         long issuerID = rs.getLong(ISSUER_ID);
         ps.setLong(1, issuerID);
         ResultSet  rs2 = ps.executeQuery();
         rs2.next();
         String asdn = rs2.getString(ISSUER);
         ret.setIssuer(OCMUtility.getX500Name(asdn));
         // serial numbers are stored as hex strings
         ret.setSerialNo(new BigInteger (rs.getString(SERIAL_NO), 16));
         ret.setSubject(OCMUtility.getX500Name(rs.getString (SUBJECT)));
         // Dates are read as strings and parsed by Utils.parseDate, rather than being read as
         // timestamps like the revocation date.
         ret.setIssueDate(Utils.parseDate (rs.getString(ISSUED_DATE)));
         ret.setExpirationDate(Utils.parseDate(rs.getString(EXP_DATE)));
         CertificateStatus cs = new CertificateStatus();
         cs.setStatusCode(rs.getString(STATUS_CODE));
         cs.setReason(rs.getString(REASON));
         // A NULL revocation date leaves the status without a date.
         Timestamp      ts = rs.getTimestamp(REVOKE_DATE);
         if (ts != null)
            cs.setRevocationDate (new Date(ts.getTime()));
         ret.setStatus(cs);
         ret.setComment(rs.getString(COMMENT));
         // The stored decimal text goes back through toCRLReason. "0", NULL or an unknown number
         // gives a null reason.
         ret.setCRLReason(toCRLReason(rs.getString(CRL_REASON)));
         ret.setCertificateType(rs.getString(CERT_TYPE));
         ret.setCertUsage(rs.getString(CERT_USAGE));
         ret.setRequestID(rs.getString(REQUEST_ID));
         ret.setAuthType(rs.getString(USER_AUTH_TYPE));

      ps.close();
      return ret;
   } catch (Exception ex) {
      throw new DatabaseException(ex.toString());
   }
   }

   /**
    * Limited to the CA certificate currently in OCMContext. Returns the first certificate with
    * exactly this subject, or null when there is none.
    */
   public OCMCertificateDatabaseEntry getOCMEntry(X500Name asdn)
      throws DatabaseException {
      initialize();
     try {
       // The current CA must have an issuer row, or getIssuerID throws "Unable to determine
       // Issuer".
       long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
       PreparedStatement ps = mCon.prepareStatement(getSubjStmtStr);
       ps.setString(1, asdn.toString());
       ps.setLong(2, issuerID);
       ResultSet  rs = ps.executeQuery();
       if (rs.next()) {
         OCMCertificateDatabaseEntry ret = getOCMEntry(rs);
         rs.close();
         ps.close();
         return ret;
       }
       ps.close();
       return null;
      }
      catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
   }

    /**
     * Returns every row of every issuer. The statement can be closed right after the enumerator is
     * built, because the enumerator's constructor has already read the whole result set.
     */
    public Enumeration getEntries() throws DatabaseException
    {
   initialize();
        try
        {   PreparedStatement ps = mCon.prepareStatement(getAllStmtStr);
            ResultSet  rs = ps.executeQuery();
               Enumeration ret = new JDBC_Enumerator(this, rs);
           ps.close();
           return ret;
        }
        catch (Exception ex)
        {
           throw new DatabaseException(ex.toString());
        }
    }

  /**
   * Exact subject match, limited to the current CA's issuer ID. All matches are loaded eagerly by
   * JDBC_Enumerator.
   */
  public Enumeration getSubjectEntries(X500Name aSubjectName)
   throws DatabaseException {
      initialize();
      try {
       long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
       PreparedStatement ps = mCon.prepareStatement(getSubjStmtStr);

         ps.setString(1, aSubjectName.toString());
         ps.setLong(2, issuerID);
         ResultSet  rs = ps.executeQuery();
         Enumeration ret = new JDBC_Enumerator(this, rs);
         ps.close();
         return ret;
      }
      catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
   }

    public Enumeration getEntriesContaining(String subStr, boolean fIgnoreCase,
            boolean fAuthUser) throws DatabaseException
    {
   String functionName = "getEntriesContaining";
   logEnter(functionName);
     initialize();
   try
   {
     PreparedStatement searchIgnStmt = null;
     PreparedStatement searchStmt = null;
     ResultSet  rs = null;
       PreparedStatement searchAuthUserStmt = null;

       //first get the issuer ID based on the current CA cert
       long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
       // fAuthUser takes precedence over fIgnoreCase and compares the subject exactly, with no
       // wildcards added.
       if(fAuthUser) {
     log(LOG_USER, functionName, "call searchIgnStmt");
         searchAuthUserStmt = mCon.prepareStatement(searchAuthUserStmtStr);
         searchAuthUserStmt.setString(1, subStr);
         searchAuthUserStmt.setLong(2, issuerID);
         rs = searchAuthUserStmt.executeQuery();
       } else if(fIgnoreCase) {
     log(LOG_USER, functionName, "call searchIgnStmt");
     searchIgnStmt = mCon.prepareStatement(searchIgnStmtStr);
           // Commas, double quotes and backslashes become % wildcards, and the whole pattern is
           // wrapped in %. For example "CN=Test, OU=Unit" becomes "%cn=test% ou=unit%" and matches
           // lowered subjects regardless of how the DN was escaped or spaced.
           searchIgnStmt.setString(1, "%" + subStr.toLowerCase ().
                                     replace (',', '%').replace ('\"', '%')
                                     .replace ('\\', '%') + "%");
           searchIgnStmt.setLong(2, issuerID);
           rs = searchIgnStmt.executeQuery();
     } else {
        searchStmt = mCon.prepareStatement(searchStmtStr);
       // Same wildcard rewrite without lowercasing, so the match is case-sensitive.
       searchStmt.setString(1, "%" +
         subStr.replace (',', '%').replace ('\"', '%')
              .replace  ('\\' , '%') + "%");
           searchStmt.setLong(2, issuerID);
           rs = searchStmt.executeQuery();
      }


    logExit(functionName);
            // Whichever of the three statements was used is closed only after the enumerator has
            // copied all rows out of rs.
            Enumeration ret = new JDBC_Enumerator(this, rs);
      if (searchIgnStmt != null)
      searchIgnStmt.close();
      if (searchAuthUserStmt != null)
        searchAuthUserStmt.close();
      if (searchStmt != null)
        searchStmt.close();

        return ret;
       }
       catch (Exception ex)
       {
          log(LOG_USER, functionName, "call searchIgnStmt exception " + ex.toString());
        throw new DatabaseException(ex.toString());
      }
    }

      /**
       * statusCode is compared against the raw stored column. The entries it returns carry the
       * computed status, which may read as expired.
       */
      public Enumeration getCertsWithStatus( String statusCode)
      throws DatabaseException
    {
   String functionName = "getCertsWithStatus";
   logEnter(functionName);
     initialize();
   try
   {
     ResultSet  rs = null;
     PreparedStatement getCertStatus = null;

       //first get the issuer ID based on the current CA cert
       long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
       getCertStatus = mCon.prepareStatement(getCertStatusStr);
       getCertStatus.setLong(1, issuerID);
       getCertStatus.setString(2, statusCode);
       rs = getCertStatus.executeQuery();

            Enumeration ret = new JDBC_Enumerator(this, rs);

      getCertStatus.close();

    logExit(functionName);
        return ret;
       }
       catch (Exception ex)
       {
      log(LOG_USER, functionName, "call getCertStatus exception " + ex.toString());
        throw new DatabaseException(ex.toString());
      }
    }

    /**
     * Selects rows of the current CA whose expiration date has passed, in any stored status.
     */
    public Enumeration getExpiredCerts() throws DatabaseException
    {
      String functionName = "getExpiredCerts" ;
      logEnter(functionName);
      initialize();
      try
      {
      ResultSet  rs = null;
      PreparedStatement getExpiredCerts = null;

         //first get the issuer ID based on the current CA cert
        long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());

        getExpiredCerts = mCon.prepareStatement(getExpCertsStr);

        getExpiredCerts.setLong(1, issuerID);
        rs = getExpiredCerts.executeQuery();

         Enumeration ret = new JDBC_Enumerator(this, rs);

      getExpiredCerts.close();

        logExit(functionName);
         return ret;
      }

      catch(Exception ex)
      {
       log(LOG_USER, functionName, "call getExpiredCerts exception "+ ex.toString());
       throw new DatabaseException(ex.toString());
      }
    }

    /**
     * Selects expired valid-or-expired rows of the current CA that have not been uploaded yet,
     * meaning their upload status is NULL or 'U'.
     */
    public Enumeration getExpiredCertsForSync() throws DatabaseException {
      String functionName = "getExpiredCertsForSync" ;
      logEnter(functionName);
      initialize();
      try {
     ResultSet  rs = null;
     PreparedStatement getExpCertsUploadStmt = null;
            long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
        getExpCertsUploadStmt = mCon.prepareStatement(getExpUploadStr);
     getExpCertsUploadStmt.setLong(1, issuerID);
        rs = getExpCertsUploadStmt.executeQuery();
         Enumeration ret = new JDBC_Enumerator(this, rs);

      getExpCertsUploadStmt.close();

     logExit(functionName);
         return ret;

      }
      catch(Exception ex)
      {
       log(LOG_USER, functionName, "call getExpiredCertsForSync exception " + ex.toString());
       throw new DatabaseException(ex.toString());
      }
    }

   // fetches the revoked certificates not yet uploaded to the directory
    public Enumeration getRevokedCertsForSync() throws DatabaseException {
      String functionName = "getRevokedCertsForSync" ;
      logEnter(functionName);
      initialize();
      try {
     ResultSet  rs = null;
     PreparedStatement getRevokedCertsUploadStmt = null;
            // Scoped to the current CA's issuer ID, like the other sync queries.
            long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
        getRevokedCertsUploadStmt = mCon.prepareStatement(getRevCertsStr);
     getRevokedCertsUploadStmt.setLong(1, issuerID);
        rs = getRevokedCertsUploadStmt.executeQuery();
         Enumeration ret = new JDBC_Enumerator(this, rs);

      getRevokedCertsUploadStmt.close();

     logExit(functionName);
         return ret;

      }
      catch(Exception ex)
      {
       log(LOG_USER, functionName, "call getRevokedCertsForSync exception " + ex.toString());
       throw new DatabaseException(ex.toString());
      }
    }

    /**
     * Selects valid rows of the current CA that have never been given an upload status.
     */
    public Enumeration getCertificatesForLDAPSync() throws DatabaseException {
      String functionName = "getCertificatesForDirSync" ;
      logEnter(functionName);
      initialize();
      try {
     ResultSet  rs = null;
     PreparedStatement getCertUploadStmt = null;
            long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
        getCertUploadStmt = mCon.prepareStatement(this.getCertUploadStr);
     getCertUploadStmt.setLong(1, issuerID);
        rs = getCertUploadStmt.executeQuery();
         Enumeration ret = new JDBC_Enumerator(this, rs);

      getCertUploadStmt.close();

     logExit(functionName);
         return ret;
      }
      catch(Exception ex)
      {
       log(LOG_USER, functionName, "call getCertificatesForDirSync exception " + ex.toString());
       throw new DatabaseException(ex.toString());
      }
    }

   // updates the directory upload status of the certificate with the given serial number
    public void updateDirUploadStatus(String uploadStatus, BigInteger serialNo)
      throws DatabaseException {
      String functionName = "updateDirUploadStatus";
      logEnter(functionName);
      initialize();
      try {
	PreparedStatement updtDirStatusStmt = null;
        // The hash key is rebuilt from the current CA's subject and the serial with MD5, the same
        // way addEntry(OCMCertificateDatabaseEntry) derives it from issuer and serial. Only
        // certificates issued by the current CA can match.
        long issuerID = getIssuerID(OCMContext.getCACert().getSubject().toString());
        updtDirStatusStmt  = mCon.prepareStatement(this.updtDirStatusStr);
        updtDirStatusStmt.setString(1, uploadStatus);
        // The same value fills both the SET and the DECODE test. Passing "E" therefore also marks
        // the row's stored status as expired.
        updtDirStatusStmt.setString(2, uploadStatus);
        updtDirStatusStmt.setLong(3, issuerID);
        updtDirStatusStmt.setString(4, Utils.toHexString
                (X509.getCertID(OCMContext.getCACert().getSubject(), serialNo,
                    new MD5())));
        updtDirStatusStmt.executeUpdate();
	updtDirStatusStmt.close();
	logExit(functionName);
      }
      catch(Exception ex) {
	log(LOG_USER, functionName, "call updateDirUploadStatus exception " + ex.toString());
	throw new DatabaseException(ex.toString());
      }
    }

   /**
    * Same mapping as getEntry(ResultSet), plus the agent DN. JDBC_Enumerator calls this once per
    * row.
    */
   protected OCMCertificateDatabaseEntry getOCMEntry(ResultSet rs)
      throws DatabaseException
   {
      initialize();
      try
      {
      OCMCertificateDatabaseEntry ret = new OCMCertificateDatabaseEntry();
         byte[]   bRawCert;

      if (storeRawCerts)
      {
         bRawCert = Utils.toBytes(rs.getBinaryStream(CERT));
         if (bRawCert != null)
            ret.setCertificate(new X509(bRawCert));
      }
      else
      {
         rs.getString(CERT);
      }

      // Runs one extra query per row to turn the issuer ID back into a DN. A missing issuer row
      // fails in getString and aborts the mapping with a DatabaseException.
      PreparedStatement ps = mCon.prepareStatement(this.getIssDNStr);
      long issuerID = rs.getLong(ISSUER_ID);
          ps.setLong(1, issuerID);
        ResultSet  rs2 = ps.executeQuery();
        rs2.next();
        String asdn = rs2.getString(ISSUER);
      ret.setIssuer(OCMUtility.getX500Name(asdn));
      // serial numbers are stored as hex strings
      ret.setSerialNo(new BigInteger (rs.getString(SERIAL_NO), 16));
      ret.setSubject(OCMUtility.getX500Name(rs.getString (SUBJECT)));
      ret.setIssueDate(Utils.parseDate (rs.getString(ISSUED_DATE)));
      ret.setExpirationDate(Utils.parseDate(rs.getString(EXP_DATE)));

       CertificateStatus cs = new CertificateStatus();
       cs.setStatusCode(rs.getString(STATUS_CODE));
       cs.setReason(rs.getString(REASON));

       Timestamp      ts = rs.getTimestamp(REVOKE_DATE);
       if (ts != null) cs.setRevocationDate (new Date(ts.getTime()));
       ret.setStatus(cs);

       // The agent is parsed back with OCMUtility.getX500Name from the DN string that addEntry
       // stored.
       ret.setAgent(OCMUtility.getX500Name(rs.getString(AGENT)));

       ret.setComment(rs.getString(COMMENT));
       ret.setCRLReason(toCRLReason(rs.getString(CRL_REASON)));
       ret.setCertificateType(rs.getString(CERT_TYPE));
       ret.setCertUsage(rs.getString(CERT_USAGE));
       ret.setRequestID(rs.getString(REQUEST_ID));
       ret.setAuthType(rs.getString(USER_AUTH_TYPE));

      ps.close();
      return ret;
   } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
   }
   }



   public CRL getCRL(X500Name asdn) throws DatabaseException
    {
   initialize();
       try
       {
           CRL                   ret = new CRL();
           ret.setIssuer(asdn);
           try
           {
               // getNextCRLNo commits and advances the issuer's counter, so every getCRL call uses
               // up one CRL number even if the CRL is discarded.
               ret.addExtension(new CRLNumberExtension(getNextCRLNo(asdn)));
           }
           catch (DatabaseException ex)
           {
         // the CRL is built without a CRL number
           }
         //first get the issuer ID based on the X500name
         long issuerID = getIssuerID(asdn.toString());
         // Revoked rows are filtered by the issuer ID of asdn, not of the OCMContext CA, so any
         // issuer with a row in the serial table can have a CRL built.
         PreparedStatement ps = mCon.prepareStatement(crlStmtStr);
         ps.setLong(1, issuerID);
             ResultSet  rs = ps.executeQuery();
             while (rs.next())
             {
                 BigInteger serial = new BigInteger(rs.getString(SERIAL_NO), 16);
                 // A revoked row without a revocation date makes getTime throw, and the whole call
                 // then fails with DatabaseException.
                 Date d = new Date(rs.getTimestamp(REVOKE_DATE).getTime());
                 RevokedCertificate rc = new RevokedCertificate(serial, d);
                 CRLReason       reason = toCRLReason(rs.getString(CRL_REASON));
                 // A reason that maps to null, such as stored "0", adds the entry without a reason
                 // extension.
                 if (reason != null)
                    rc.addExtension(new CRLReasonExtension(reason, false));
                 ret.addCertificate(rc);
             }
             ps.close();
             return ret;
       }
       catch (Exception ex)
       {
          throw new DatabaseException(ex.toString());
       }
    }

   /**
    * Does not call initialize, so initialize must already have built getIssIDStr. Throws "Unable
    * to determine Issuer" when the DN has no row in the serial table.
    */
   public long getIssuerID(String issuer)
      throws DatabaseException, SQLException {
     PreparedStatement ps = mCon.prepareStatement(getIssIDStr);
   ps.setString(1, issuer);
     ResultSet  rs = ps.executeQuery();
     long issuerID = 0;
     if(rs.next()) {
     issuerID = rs.getLong(ISSUER_ID);
       ps.close();
     return issuerID;
   }
   ps.close();
   throw new DatabaseException("Unable to determine Issuer");
   }

    /**
     * Plain issued certificate: its issuer's row supplies the issuer ID.
     */
    public void addEntry(byte[] certHash, OCMCertificateDatabaseEntry ce)
       throws DatabaseException
    {
      addEntry(certHash, ce, false);
    }

    /**
     * Casts ce to OCMCertificateDatabaseEntry for the agent and the later columns. Any other entry
     * type ends in a ClassCastException, wrapped as DatabaseException.
     */
    public void addEntry(byte[]             certHash,
                   CertificateDatabaseEntry   ce)
       throws DatabaseException {
      initialize();
      try {
         int             i = 1;
         long            issuerID;
         // get the id of the new certificate row
         // from a sequence in the database
         PreparedStatement idPs = mCon.prepareStatement(getCertIDStmtStr);
         ResultSet  rs = idPs.executeQuery();
         long id = 0;
         if(!rs.next()) {
           idPs.close();
           throw new DatabaseException("Invalid ID for certificate.");
         }
         id = rs.getLong(1);

         // The issuer row must already exist, for example one created by setNextSerialNo or
         // setNextCRLNo. Otherwise the insert is not attempted.
         issuerID = getIssuerID(ce.getIssuer().toString());
         PreparedStatement ps = mCon.prepareStatement(addStmtStr);
        ((OraclePreparedStatement)ps).setFormOfUse(6,(short) 2);
        ((OraclePreparedStatement)ps).setFormOfUse(10,(short) 2);
        ((OraclePreparedStatement)ps).setFormOfUse(13,(short) 2);

         ps.setLong (i++, id);

         ps.setString(i++, Utils.toHexString(certHash));
         // The cert column gets the certificate bytes when raw storage is on, a typed NULL when
         // the entry has no certificate, and NULL when raw storage is off.
         if (storeRawCerts) {
            if (ce.getCertificate() == null) {
               ps.setNull (i++, Types.LONGVARBINARY);
            } else {
               byte[]   ba = Utils.toBytes(ce.getCertificate());
               ByteArrayInputStream bais = new ByteArrayInputStream(ba);
               ps.setBinaryStream(i++, bais, ba.length);
            }
         } else {
            ps.setNull(i++, Types.CHAR);
         }

         ps.setLong(i++, issuerID);
         // The serial is stored as hex text, for example 4096 as "1000". This is the form getCRL
         // and the row mappers parse with radix 16.
         ps.setString(i++, ce.getSerialNo().toString(16));
         ps.setString(i++, ce.getSubject().toString());
         ps.setTimestamp(i++, new Timestamp(ce.getIssueDate().getTime()));
         ps.setTimestamp(i++, new Timestamp (ce.getExpirationDate () .getTime ()));
         ps.setString(i++, ce.getStatus().getStatusCodeString());


         if (ce.getStatus().getReason() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getStatus().getReason());
         }


         if (ce.getStatus().getRevocationDate() == null) {
            ps.setNull(i++, Types.TIMESTAMP);
         } else {
           //writing date
        java.sql.Timestamp time = new java.sql.Timestamp(ce.getStatus().getRevocationDate().getTime());
            ps.setTimestamp(i++,time);
         }

         if (((OCMCertificateDatabaseEntry)ce).getAgent() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ((OCMCertificateDatabaseEntry)ce).getAgent().toString());
         }

         if (ce.getComment() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getComment());
         }

         if (ce.getCRLReason() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            // Stored as the decimal text of the reason value, which toCRLReason parses back on
            // read.
            ps.setString(i++, new Integer(ce.getCRLReason().getValue()).toString());
         }

         if (((OCMCertificateDatabaseEntry)ce).getCertificateType() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ((OCMCertificateDatabaseEntry)ce).getCertificateType());
         }

         if (((OCMCertificateDatabaseEntry)ce).getCertUsage() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ((OCMCertificateDatabaseEntry)ce).getCertUsage());
         }

         if (((OCMCertificateDatabaseEntry)ce).getAuthType() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ((OCMCertificateDatabaseEntry)ce).getAuthType());
         }

         if (((OCMCertificateDatabaseEntry)ce).getRequestID() == null) {
            ps.setNull(i++, Types.NUMERIC);
         } else {
            // The request ID is converted to a long before binding, so a non-numeric value fails
            // the whole insert.
            ps.setLong(i++, new Long(((OCMCertificateDatabaseEntry)ce).getRequestID()).longValue());
         }

         ps.executeUpdate();
         ps.close();
         idPs.close();
  }
       catch (Exception ex)
       {
           throw new DatabaseException(ex.toString());
       }
    }

    /**
     * Same insert as the two-argument form, with its binds in the same order. The difference is
     * that a sub-CA row is filed under the issuer row of its own subject.
     */
    public void addEntry(byte[] certHash, OCMCertificateDatabaseEntry ce, boolean isSubCA)
   throws DatabaseException
    {
      initialize();
      try
      {
         int             i = 1;
         long            issuerID = 0;

         // get the id of the new certificate row
         // from a sequence in the database
         PreparedStatement idPs = mCon.prepareStatement(getCertIDStmtStr);
         ResultSet  rs = idPs.executeQuery();
         long id = 0;
         if(!rs.next()) {
           idPs.close();
           throw new DatabaseException("Invalid ID for certificate.");
         }
         id = rs.getLong(1);
         // For a sub-CA, the subject's DN must already have an issuer row; for other entries the
         // issuer's DN must.
         if(isSubCA)
           issuerID = getIssuerID(ce.getSubject().toString());
         else
           issuerID = getIssuerID(ce.getIssuer().toString());
         PreparedStatement ps = mCon.prepareStatement(addStmtStr);

        ((OraclePreparedStatement)ps).setFormOfUse(6,(short) 2);
        ((OraclePreparedStatement)ps).setFormOfUse(10,(short) 2);
        ((OraclePreparedStatement)ps).setFormOfUse(13,(short) 2);


         ps.setLong (i++, id);

         ps.setString(i++, Utils.toHexString(certHash));

         if (storeRawCerts) {
            if (ce.getCertificate() == null) {
               ps.setNull (i++, Types.LONGVARBINARY);
            } else {
               byte[]   ba = Utils.toBytes(ce.getCertificate());
               ByteArrayInputStream bais = new ByteArrayInputStream(ba);
               ps.setBinaryStream(i++, bais, ba.length);
            }
         } else {
            ps.setNull(i++, Types.CHAR);
         }

         ps.setLong(i++, issuerID);
         ps.setString(i++, ce.getSerialNo().toString(16));
         ps.setString(i++, ce.getSubject().toString());
         ps.setTimestamp(i++, new Timestamp(ce.getIssueDate().getTime()));
         ps.setTimestamp(i++, new Timestamp (ce.getExpirationDate () .getTime ()));
         ps.setString(i++, ce.getStatus().getStatusCodeString());


         if (ce.getStatus().getReason() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getStatus().getReason());
         }

         if (ce.getStatus().getRevocationDate() == null) {
            ps.setNull(i++, Types.TIMESTAMP);
         } else {
           //writing date
         java.sql.Timestamp time = new java.sql.Timestamp (
                               ce.getStatus().getRevocationDate ()
                            .getTime ());
            ps.setTimestamp(i++,time);
         }

         if (ce.getAgent () == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getAgent().toString());
         }

         if (ce.getComment() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getComment());
         }

         if (ce.getCRLReason() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, new Integer(ce.getCRLReason().getValue()).toString());
         }

         if (ce.getCertificateType() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getCertificateType());
         }

         if (ce.getCertUsage() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getCertUsage());
         }

         if (ce.getAuthType() == null) {
            ps.setNull(i++, Types.VARCHAR);
         } else {
            ps.setString(i++, ce.getAuthType());
         }

         if (ce.getRequestID() == null) {
            ps.setNull (i++, Types.NUMERIC);
         } else {
            ps.setLong(i++, new Long(ce.getRequestID()).longValue());
         }

         ps.executeUpdate();
         ps.close();
         idPs.close();
      } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
    }

   /**
    * Wraps the certificate with CertificateStatus(1), the code that VALID_STATUS is built from.
    */
   public void addEntry(X509 ice) throws DatabaseException
    {
      addEntry (new OCMCertificateDatabaseEntry(ice, new CertificateStatus(1)));
    }

   /**
    * Records the issuer as the agent and keys the row by an MD5-based ID of issuer and serial. The
    * static type OCMCertificateDatabaseEntry makes Java pick the more specific addEntry(byte[],
    * OCMCertificateDatabaseEntry), which adds with isSubCA false.
    */
   public void addEntry(OCMCertificateDatabaseEntry ewce)
      throws DatabaseException
    {
      ewce.setAgent(ewce.getIssuer());
      addEntry(X509.getCertID(ewce.getIssuer(), ewce.getSerialNo(), new MD5()), ewce);
    }

   /**
    * Same wrapping as addEntry(X509), but the entry is added along the sub-CA path.
    */
   public void addSubCAEntry(X509 ice) throws DatabaseException
    {
     addSubCAEntry (new OCMCertificateDatabaseEntry(ice,
     new CertificateStatus(1)));
    }

  public void addSubCAEntry(OCMCertificateDatabaseEntry ewce)
     throws DatabaseException {
    ewce.setAgent(ewce.getIssuer());
    // Here the key is derived from the subject, not the issuer, together with the serial. isSubCA
    // true files the row under the subject's issuer row.
    addEntry(X509.getCertID(ewce.getSubject(), ewce.getSerialNo(), new MD5()), ewce, true);
  }

    public void removeEntry(byte[] certHash) throws DatabaseException {
      initialize();
      // A missing hash raises "Entry not found" instead of running a delete that would change
      // nothing.
      if (!containsEntry(certHash)) {
         throw new DatabaseException ("Entry not found");
      }
      try
      {   PreparedStatement ps = mCon.prepareStatement(delStmtStr);
        String cerHash  = Utils.toHexString(certHash);
        ps.setString(1, cerHash);
          ps.executeUpdate();
          ps.close();
      } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
    }

   public void setStatus(byte[] certHash,
                   CertificateStatus status,
                   CRLReason reason)
      throws DatabaseException
    {
      initialize();
      // Existence is checked with a separate query before the update.
      if (!containsEntry(certHash)) {
         throw new DatabaseException ("Entry not found");
      }
      try
      {   PreparedStatement ps = mCon.prepareStatement(updStmtStr);
   ps.setString(1, status.getStatusCodeString());

          if (status.getReason() == null) {
            ps.setNull(2, Types.VARCHAR);
          } else {
            ps.setString(2, status.getReason());
          }

          if (status.getRevocationDate() == null) {
            ps.setNull(3, Types.TIMESTAMP);
          } else {
            ps.setTimestamp(3, new Timestamp(status.getRevocationDate().getTime()));
          }

          if (reason == null) {
            ps.setNull(4, Types.VARCHAR);
          } else {
            // The CRL reason is stored as decimal text, and a null reason writes SQL NULL. The
            // two-argument setStatus relies on this to clear the reason.
            ps.setString(4, new Integer(reason.getValue()).toString());
          }

   ps.setString(5, Utils.toHexString(certHash));
          ps.executeUpdate();
          ps.close();
      } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
    }


 /**
  * Updates request id, certificate type, certificate usage and
  * authentication type of an entry. The third argument is not used.
  */
public void setCertificateAttributes(byte[] certHash,
                                        String requestID,
                                        String unusedArg,
                                        String authType,
                                        String certType,
                                        String certUsage)
  throws DatabaseException
  {
    initialize();
    if (!containsEntry(certHash)) {
       throw new DatabaseException ("Entry not found");
    }
    try
    {   PreparedStatement ps = mCon.prepareStatement(this.updtCertAttrStr);
        // The request ID is bound as a string even when null. The other three attributes get a
        // typed NULL instead.
        ps.setString(1, requestID);

        if (certType == null) {
           ps.setNull(2, Types.VARCHAR);
        } else {
          ps.setString(2, certType);
        }

        if (certUsage == null) {
           ps.setNull(3, Types.VARCHAR);
        } else {
          ps.setString(3, certUsage);
        }

        if (authType == null) {
           ps.setNull(4, Types.VARCHAR);
        } else {
          ps.setString(4, authType);
        }

   ps.setString(5, Utils.toHexString(certHash));
        ps.executeUpdate();
        ps.close();
    } catch (Exception ex) {
       throw new DatabaseException(ex.toString());
    }
  }

   /**
    * Passes a null reason, so setting a status this way also clears any stored CRL reason.
    */
   public void setStatus(byte[] certHash, CertificateStatus status)
      throws DatabaseException {
      setStatus(certHash, status, null);
    }

   /**
    Updates the CRL reason of an entry.
    **/
   public void setCRLReason(byte[] certHash, CRLReason reason)
      throws DatabaseException
    {
      initialize();
      // The reason is traced before the existence check, so the trace appears even for an unknown
      // hash.
      OCMTrace.admin("OCMCertDB", "setCRLReason", "CRLReason is: " +
                                       reason);
      if (!containsEntry(certHash)) {
         throw new DatabaseException ("Entry not found");
      }
      try
      {   PreparedStatement ps = mCon.prepareStatement(updCRLReasonStmtStr);

          if (reason == null) {
            ps.setNull(1, Types.VARCHAR);
          } else {
            ps.setString(1, new Integer(reason.getValue()).toString());
          }

        ps.setString(2, Utils.toHexString(certHash));
          ps.executeUpdate();
          ps.close();
      } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
    }


   /**
    * A null comment is written as SQL NULL. A missing hash is rejected before any update.
    */
   public void setComment(byte[] certHash, String comment)
      throws DatabaseException
    {
      initialize();
      if (!containsEntry(certHash)) {
         throw new DatabaseException ("Entry not found");
      }
      try
      {   PreparedStatement ps = mCon.prepareStatement(comStmtStr);

          if (comment == null) {
            ps.setNull(1, Types.VARCHAR);
         } else {
            ps.setString(1, comment);
          }

        ps.setString(2, Utils.toHexString(certHash));
          ps.executeUpdate();
          ps.close();
      } catch (Exception ex) {
         throw new DatabaseException(ex.toString());
      }
    }

    private CRLReason toCRLReason(String reasonStr)
    {
      //return null if it is reason 0 (unspecified)
      int reason = -1;
        try
        {
            // NumberFormatException covers both non-numeric text and a null column, and both map
            // to null. For example "4" gives SUPERSEDED, while "0", "7" and anything above 8 also
            // give null.
            reason = new  Integer(reasonStr).intValue();
        }
        catch (NumberFormatException nfe)
        {
      return null;
        }

        switch (reason)
        {
      case 0:
        return null;

            case 1:
                return CRLReason.KEY_COMPROMISE;

            case 2:
                return CRLReason.CA_COMPROMISE;

            case 3:
                return CRLReason.AFFILIATION_CHANGE;

            case 4:
                return CRLReason.SUPERSEDED;

            case 5:
                return CRLReason.CESSATION_OF_OPERATION;

            case 6:
                return CRLReason.CERTIFICATE_HOLD;

            case 8:
                return CRLReason.REMOVE_FROM_CRL;
        }
      return null;
    }

   /**
    * The SQL is only text and is prepared on mCon per call, so a replaced connection is used at
    * once. The meta information is not read again once initialized is true.
    */
   public void setConnection(Connection con) throws DatabaseException {
      mCon = con;
      initialize();
   }

  public void unRevokeCert(X500Name aIssuer,
                     BigInteger aSerialNo,
                     Date aRevDate)
     throws DatabaseException {
      // Stores status code 1 with the given date in the revocation-date field, then marks the CRL
      // reason as REMOVE_FROM_CRL, through the issuer-and-serial overloads of setStatus and
      // setCRLReason.
      CertificateStatus certStatus = new CertificateStatus();
      certStatus.setStatusCode(1);
      certStatus.setRevocationDate(aRevDate);
      setStatus(aIssuer, aSerialNo, certStatus);
    setCRLReason(aIssuer, aSerialNo, CRLReason.REMOVE_FROM_CRL);
  }

   public void unRevokeCert(X500Name aIssuer,
                     BigInteger aSerialNo)
      throws DatabaseException {
      // Uses the current time as the date passed on.
      unRevokeCert(aIssuer, aSerialNo, new Date());
    }

   public void setLogger(OCMTracer aLogger) {
      mLogger = aLogger;
   }

   /**
    * Logs through the tracer from OCMContext, always tagged with this class's name.
    */
   public void log(int     logLevel,
              String   functionName,
              String  strMessage) {
      OCMContext.getTracerInstance().log(logLevel,
                                         className,
                                         functionName,
                                         strMessage);
   }

   public void logEnter(String functionName) {
      OCMContext.getTracerInstance().entering(className, functionName);
   }

   public void logExit(String functionName) {
      OCMContext.getTracerInstance().exiting(className, functionName);
   }
    /**
    * Help to return all entries one by one using Enumeration
    */
    class JDBC_Enumerator implements Enumeration
    {
        /**
         * cd maps rows, rs is read once in the constructor, and result holds the mapped entries.
         * index and mSize track the position in result, and more is what hasMoreElements reports.
         */
        protected OCMCertificateDatabase       cd;
        protected ResultSet     rs;
        protected boolean       more;
      protected Vector        result;
      private int             mSize;
      private int             index;

        /**
         * Reads the whole result set before returning, so the caller can close its statement right
         * after construction.
         */
        JDBC_Enumerator(OCMCertificateDatabase cd, ResultSet rs) throws SQLException
        {
            this.cd = cd;
            this.rs = rs;

         /*
         all rows are read into a vector up front, so the enumeration
         still returns the entries read so far even if the connection
         goes away afterwards
         */
         result = new Vector();

         init();
         index = 0;

         mSize = result.size();
         // init leaves more false after its last rs.next(). It is turned back on only if at least
         // one row was mapped.
         if(mSize > 0)
           more = true;
        }

     /**
      * Maps each row through getOCMEntry until rs.next() is false.
      */
     private void init()
       {
         OCMCertificateDatabaseEntry oce = null;
           try
           {
       more = rs.next();

         while(more) {
           oce = cd.getOCMEntry(rs);
           result.addElement(oce);
           more = rs.next();
         }
           }
           catch (Exception ex) {
          // A failure on any row stops reading. The rows mapped before it stay available, and the
          // error is not reported.
          more = false;
         mSize = result.size();
           }
     }

        public boolean hasMoreElements()
        {
            return more;
        }

        public Object nextElement()
        {
         OCMCertificateDatabaseEntry oce = null;
           try
           {
             // With three rows, the third call moves index to 3, which equals mSize, and clears
             // more.
             oce = (OCMCertificateDatabaseEntry) result.elementAt(index);
           index++;
           if(index >= mSize) {
             more = false;
           }
          }
          catch ( ArrayIndexOutOfBoundsException ex)
          {
              // stop further iteration
        more = false;
          }
          return oce;

        }
    }
}
