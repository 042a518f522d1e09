/*
 * Stores certificate entries in a JDBC database that uses three tables derived from one base name:
 * the main entry table keyed by a hex-encoded id, a metadata table (suffix "m") holding name,
 * schema version and a raw-certificate flag, and a counters table (suffix "s") with one row per
 * issuer for the next serial and CRL numbers. Either createDatabase builds the schema, or
 * initialize lazily reads the metadata row and checks the version; both then prepare every SQL
 * statement. The lookup and update methods call initialize first and turn rows into entries
 * through getEntry(ResultSet), which the enumerator also uses. Counters are read and then written
 * under a JVM-wide monitor, or under an exclusive table lock when Oracle locks are on.
 */
package com.ixvetro.cert.database;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.CRLReason;
import com.ixvetro.cert.CertificateStatus;
import com.ixvetro.cert.RevokedCertificate;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;
import com.ixvetro.cert.extension.CRLNumberExtension;
import com.ixvetro.cert.extension.CRLReasonExtension;
import com.ixvetro.utils.Utils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.Enumeration;

/**
 * Dates and serial numbers are stored as strings, so every column except phcert is a VARCHAR;
 * reading and writing must use the same Utils date format and radix 16 for serials.
 */
public class JDBCCertificateDatabase extends CertificateDatabase {

   /**
    * Only inspects the driver's product name here; no table is touched until initialize or
    * createDatabase runs. A name containing "Oracle" selects LONG RAW with explicit NULL, one
    * containing "DB2" selects LONG VARCHAR without it, and any other product leaves certTypeName
    * null. An SQLException while reading metadata is printed rather than thrown.
    */
   public JDBCCertificateDatabase(
      Connection connection,
      String tableName) 
   throws DatabaseException { 
      this.connection = connection;
      this.tableName = tableName;
      // Forces the first data access to read the metadata table and prepare statements.
      this.initialized = false;

   try {
    DatabaseMetaData md;

   if (this.connection != null && 
       (md = this.connection.getMetaData()) != null) {
       
      String dbname;
      if ((dbname = md.getDatabaseProductName()) != null) {
        if (dbname.indexOf("Oracle") > -1) {
          setCertTypeName("LONG RAW");
          setExplicitNull(true);
        } else if (dbname.indexOf("DB2") > -1) {
          setCertTypeName("LONG VARCHAR");
          // DB2 gets nullable columns declared without the NULL keyword.
          setExplicitNull(false);
        }
      }
   }
   } catch (java.sql.SQLException e) {
         e.printStackTrace();
   }
 }

     /**
      * The name is cached by initialize from phname and may be null.
      */
     public String getName() throws DatabaseException {
      initialize();
      return name;
   }

   /**
    * The UPDATE has no WHERE clause and so rewrites every metadata row. The cached name changes
    * only after the update succeeds.
    */
   public void setName(String name) 
   throws DatabaseException {
      initialize();
      try {
         updateName.setString(1, name);
         updateName.executeUpdate();
         this.name = name; 
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Reads the first metadata row and accepts a version only if it contains a dot and its major
    * part is at most 1: "1.0" passes, "2.3" is unsupported, "1" has no dot, and "x.1" fails
    * parsing. These DatabaseExceptions are caught by the outer catch and rewrapped, so their
    * message carries the exception's toString prefix. A missing row or a null version also ends in
    * a DatabaseException.
    */
   public void initialize() throws DatabaseException {
	if (initialized) {
		return;
	}
	try {
	   Statement stmt = connection.createStatement();
	   
	   ResultSet rs = stmt.executeQuery(
	      "SELECT phname, phvers, phrawCerts FROM " + tableName + "m");
	   if (rs.next()) {
	      name = rs.getString("phname");
	      String vers = rs.getString("phvers");
	      // rawCerts decides whether getEntry reads phcert as binary, so it must come from the
	      // schema actually created.
	      rawCerts = rs.getShort("phrawCerts") != 0;
	      try {
	         int dot = vers.indexOf('.');
	         if (dot == -1)
	            throw new DatabaseException("Invalid database version " + 
	               vers);
	         if (Integer.parseInt(vers.substring(0, dot)) > 1) {
	            throw new DatabaseException("Unsupported database version " + 
	                vers);
	         }
	      } catch (NumberFormatException e) {
	         throw new DatabaseException("Invalid database version " + vers);
	      }   
	   } else {
	      throw new DatabaseException("Can't obtain database metainformation");
	   }
	} catch (Exception e) {
	   throw new DatabaseException(e.toString());
	}
	// The flag is set before statements are prepared, so any later call returns early.
	initialized = true;
	prepareStatements();
   }

   /**
    * Rebuilds the schema from scratch. Every DROP is attempted and its SQLException ignored, so a
    * missing table or index does not stop creation. With maxStringLength 200, every text column
    * becomes VARCHAR(200). When certTypeName is null, raw storage is forced off and phcert becomes
    * a CHAR(1) column that only ever holds NULL.
    */
   public void createDatabase(
      boolean storeRawCerts, 
      int maxStringLength)
   throws DatabaseException {
      if (this.certTypeName == null)
        storeRawCerts = false;

      rawCerts = storeRawCerts;
      try {
         Statement stmt = connection.createStatement();
         try {
             stmt.executeUpdate("DROP TABLE " + tableName);
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP INDEX " + tableName + "i");
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP INDEX " + tableName + "is");
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP INDEX " + tableName + "ii");
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP TABLE " + tableName + "m");
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP TABLE " + tableName + "s");
         } catch (SQLException e) {
         }
         try {
             stmt.executeUpdate("DROP INDEX " + tableName + "si");
         } catch (SQLException e) {
         }

         // Appended only to nullable columns: " NULL" when explicitNull is on (the default and
         // Oracle), nothing for DB2.
         String createNull = "";
         if (explicitNull) {
             createNull = " NULL";
         }

         stmt.executeUpdate(
               "CREATE TABLE " + tableName +
               " (phid VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phcert "+ 
               (storeRawCerts ? certTypeName : "CHAR(1)") +
               createNull + ", " +
               "phissuer VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phserialNo VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phsubject VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phissueDate VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phexpirationDate VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phstatusCode VARCHAR(" + maxStringLength + ") NOT NULL, " +
               "phreason VARCHAR(" + maxStringLength + ")" 
               + createNull + ", " +
               "phrevocationDate VARCHAR(" + maxStringLength + ")"
               + createNull + ", " +
               "phcomment VARCHAR(" + maxStringLength + ")"
               + createNull + ", " +
               "phcrlReason VARCHAR(" + maxStringLength + ")"
               + createNull + ")"
          );

          /* create indexes */
          stmt.executeUpdate("CREATE UNIQUE INDEX " +
               tableName + "i ON " + tableName + " (phid)");
          // The indexes on subject and issuer back the subject lookups and the per-issuer CRL
          // query.
          stmt.executeUpdate("CREATE INDEX " +
               tableName + "is ON " + tableName + " (phsubject)");
          stmt.executeUpdate("CREATE INDEX " +
               tableName + "ii ON " + tableName + " (phissuer)");

         /* create tables for metainfo and serial numbers */
          stmt.executeUpdate(
                "CREATE TABLE " + tableName + "m " +
                "(phname VARCHAR(" + maxStringLength + ")" + createNull + ", " +
                "phvers VARCHAR(" + maxStringLength + ") NOT NULL, " +
                "phrawCerts SMALLINT NOT NULL)");

          // Both counters are nullable, because storeNext* inserts the issuer row with only
          // phissuer set; a null counter is later read as 1.
          stmt.executeUpdate(
                "CREATE TABLE " + tableName + "s " +
                "(phissuer VARCHAR(" + maxStringLength + ") NOT NULL, " +
                "phnextSerialNo VARCHAR(" + maxStringLength + ")" +
                createNull + ", " +
                "phnextCRLNo VARCHAR(" + maxStringLength + ")" +
                createNull + ")");

         // The unique index keeps one counter row per issuer, which the select-then-insert in
         // storeNextSerialNo and storeNextCRLNo relies on.
         stmt.executeUpdate("CREATE UNIQUE INDEX " +
                tableName + "si ON " + tableName + "s (phissuer)");

         /* save information about the database */
         PreparedStatement ps =  connection.prepareStatement(
                "INSERT INTO " + tableName + 
                "m (phname, phvers, phrawCerts) VALUES (?, ?, ?)");
         // Writes whatever name is cached on this object, which may be null on a fresh instance.
         if (name == null) {
            ps.setNull(1, java.sql.Types.VARCHAR);
         } else {
            ps.setString(1, name);
         }
         // "1.0" is the version string that initialize accepts.
         ps.setString(2, "1.0");
         ps.setShort(3, storeRawCerts ? (short)1 : (short)0);
         ps.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
      // Marks the object ready without reading back the metadata row it has just written.
      initialized = true;
      prepareStatements();
   }

   /**
    * Defaults to storing raw certificates with 200-character strings; raw storage is still dropped
    * if certTypeName is null.
    */
   public void createDatabase() throws DatabaseException {
       createDatabase(true, 200);
   }

   /**
    * The byte id is hex-encoded with Utils.toHexString, the same key form used by every id-based
    * statement.
    */
   public boolean containsEntry(byte[] id) throws DatabaseException {
      initialize();
      try {
         containsIdStmt.setString(1, Utils.toHexString(id));
         ResultSet rs = containsIdStmt.executeQuery();
         if (rs.next()) {
            rs.close();
            return true;
         } else {
            return false;
         }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Returns null when no row has this id; the unique index on phid allows at most one match.
    */
   public CertificateDatabaseEntry getEntry(byte[] id) throws DatabaseException { 
      initialize();
      try {
         selectById.setString(1, Utils.toHexString(id));
         ResultSet rs = selectById.executeQuery();
         if (rs.next()) {
             return getEntry(rs);
         } else {
             return null;
         }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Matches the subject's string form exactly. Several rows may match and there is no ORDER BY,
    * so which one comes first is up to the database.
    */
   public CertificateDatabaseEntry getEntry(X500Name subject)
   throws DatabaseException {
      initialize();
      try {
         selectBySubject.setString(1, subject.toString());
         ResultSet rs = selectBySubject.executeQuery();
         if (rs.next()) {
            CertificateDatabaseEntry entry = getEntry(rs);
            rs.close();
            return entry;
         } else {
            return null;
         }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Returns the stored next value and stores that value plus one; for an issuer with no row the
    * call returns 1 and stores 2. On the Oracle path autocommit is switched off so the table lock,
    * read and write share one transaction; storeNextSerialNo then sees autocommit off and commits,
    * which ends that transaction. Otherwise the static serialLock serializes callers only within
    * this JVM.
    */
   public BigInteger getNextSerialNo(X500Name issuer)
   throws DatabaseException { 
      initialize();
      try {
         BigInteger result;
         if (this.useOracleLocks == true) {
            boolean shouldAutoCommit = connection.getAutoCommit();
            if (shouldAutoCommit) {
               connection.setAutoCommit(false);
            }
            try {
               lockStatement.executeUpdate();
               result = queryNextSerialNo(issuer);
               storeNextSerialNo(issuer, result.add(ONE));
            } finally {
               if (shouldAutoCommit) {
                  connection.setAutoCommit(true);
               }
            }
         } else {
            synchronized (serialLock) {
                result = queryNextSerialNo(issuer);
                storeNextSerialNo(issuer, result.add(ONE));
            }
         }
         return result;
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Overwrites the counter, so the next getNextSerialNo returns exactly nextSerialNo.
    */
   public void setNextSerialNo(X500Name issuer, BigInteger nextSerialNo)
   throws DatabaseException { 
      initialize();
      try {
         if (this.useOracleLocks == true) {
            lockStatement.executeUpdate();
            storeNextSerialNo(issuer, nextSerialNo);
         } else {
            synchronized (serialLock) {
            storeNextSerialNo(issuer, nextSerialNo);
           }
         }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }
   
   /**
    * Same scheme as getNextSerialNo, under a separate static monitor so serial and CRL counters do
    * not block each other.
    */
   public BigInteger getNextCRLNo(X500Name issuer)
   throws DatabaseException { 
      initialize();
      try {
         BigInteger result;
         if (this.useOracleLocks == true) {
            boolean shouldAutoCommit = connection.getAutoCommit();
            if (shouldAutoCommit) {
               connection.setAutoCommit(false);
            }
            try {
               lockStatement.executeUpdate();
               result = queryNextCRLNo(issuer);
               storeNextCRLNo(issuer, result.add(ONE));
            } finally {
               if (shouldAutoCommit) {
                  connection.setAutoCommit(true);
               }
            }
         } else {
            synchronized (crlLock) {
            result = queryNextCRLNo(issuer);
            storeNextCRLNo(issuer, result.add(ONE));
            }
         }
         return result;
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Overwrites the CRL counter; the next getNextCRLNo or getCRL uses this value.
    */
   public void setNextCRLNo(X500Name issuer, BigInteger nextCRLNo)
   throws DatabaseException {
      initialize();
      try {
         if (this.useOracleLocks == true) {
            lockStatement.executeUpdate();
            storeNextCRLNo(issuer, nextCRLNo);
         } else {
            synchronized (crlLock) {
                storeNextCRLNo(issuer, nextCRLNo);
            }
         }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Rows are converted lazily as the enumeration is walked. JDBC closes a statement's open result
    * set when the statement is run again, so the enumeration is valid only until selectAll is
    * executed again.
    */
   public Enumeration getEntries() throws DatabaseException {
      initialize();
      try {
         ResultSet rs = selectAll.executeQuery();
         return new JDBC_Enumerator(this, rs);
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Wraps the text in % wildcards for a substring match, so "Acme" becomes "%acme%" when
    * ignoreCase lowercases both the pattern and phsubject. Any % or _ in the argument also act as
    * LIKE wildcards.
    */
   public Enumeration getEntriesContaining(
      String subject, boolean ignoreCase)
   throws DatabaseException {
      initialize();
      try {
         ResultSet rs = null;
         if (ignoreCase) {
           selectBySubjectLower.setString(1, 
				 "%" + subject.toLowerCase() + "%");
           rs = selectBySubjectLower.executeQuery();
         } else {
           selectBySubjectLike.setString(1, "%" + subject + "%");
           rs = selectBySubjectLike.executeQuery();
         }
         return new JDBC_Enumerator(this, rs);
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Shares selectBySubject with getEntry(X500Name), so calling that method invalidates an
    * enumeration returned here.
    */
   public Enumeration getSubjectEntries(X500Name subject)
   throws DatabaseException {
      initialize();
      try {
         selectBySubject.setString(1, subject.toString());
         ResultSet rs = selectBySubject.executeQuery();
         return new JDBC_Enumerator(this, rs);
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }
   
   /**
    * Parameters are bound by position in insertEntry's column order: phid, phcert, issuer, serial,
    * subject, issue date, expiration date, status code, reason, revocation date, comment, CRL
    * reason. Each branch advances count exactly once so the positions stay aligned. A repeated id
    * breaks the unique index on phid and surfaces as a DatabaseException.
    */
   public void addEntry(byte[] id, CertificateDatabaseEntry entry)
   throws DatabaseException {
      initialize();
      try {
         int count = 1;
         insertEntry.setString(count++, Utils.toHexString(id));
         if (rawCerts) {
            if (entry.getCertificate() == null) {
               // With raw storage on, an entry without a certificate is stored as NULL, which
               // getEntry reads back as no certificate.
               insertEntry.setNull(count++, java.sql.Types.LONGVARBINARY);
            } else {
               byte[] cert = Utils.toBytes(entry.getCertificate());
               java.io.ByteArrayInputStream s = 
                  new java.io.ByteArrayInputStream(cert);
               insertEntry.setBinaryStream(count++, s, cert.length);
            }
         } else {
             // Without raw storage the certificate is never persisted.
             insertEntry.setNull(count++, java.sql.Types.CHAR);
         }
         insertEntry.setString(count++, entry.getIssuer().toString());
         // The serial is stored in lowercase hex, so 255 becomes "ff", and getEntry parses it back
         // with radix 16.
         insertEntry.setString(count++, entry.getSerialNo().toString(16));
         insertEntry.setString(count++, entry.getSubject().toString());
         insertEntry.setString(
            count++, 
            Utils.formatDate(entry.getIssueDate(), true)
         );
         insertEntry.setString(
            count++, 
            Utils.formatDate(entry.getExpirationDate(), true)
         );
         insertEntry.setString(count++, entry.getStatus().getStatusCodeString());
         if (entry.getStatus().getReason() == null) {
            insertEntry.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            insertEntry.setString(count++, entry.getStatus().getReason());
         }
         if (entry.getStatus().getRevocationDate() == null) {
            insertEntry.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            insertEntry.setString(
               count++, 
               Utils.formatDate(entry.getStatus().getRevocationDate(), 
                  true)
            );
         }
         if (entry.getComment() == null) {
            insertEntry.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            insertEntry.setString(count++, entry.getComment());
         }
         if (entry.getCRLReason() == null) {
            insertEntry.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            // The CRL reason is stored as its decimal code string, which toCRLReason decodes on
            // reading.
            insertEntry.setString(
               count++, 
               (new Integer(entry.getCRLReason().getValue())).toString()
            );
         }
         insertEntry.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * Checking first turns a missing id into an error instead of a silent zero-row delete; the
    * check and the delete run as separate statements.
    */
   public void removeEntry(byte[] id) throws DatabaseException {
      initialize();
      if (!this.containsEntry(id)) {
         throw new DatabaseException("Entry not found"); 
      }
      try {
         deleteEntry.setString(1, Utils.toHexString(id));
         deleteEntry.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }         

   /**
    * Passes a null CRL reason, so this overload also clears any stored CRL reason.
    */
   public void setStatus(byte[] id, CertificateStatus status)
   throws DatabaseException { 
      setStatus(id, status, null);
   }

    /**
     * Replaces status code, reason, revocation date and CRL reason in one UPDATE; null arguments
     * store SQL NULL. The id is bound last because it fills the WHERE placeholder.
     */
    public void setStatus(
       byte[] id, 
       CertificateStatus status,
       CRLReason reason
    ) throws DatabaseException { 
      initialize();
      if (!containsEntry(id)) {
         throw new DatabaseException("Entry not found"); 
      }
      try {
         int count = 1;
         updateStatus.setString(count++, status.getStatusCodeString());
         if (status.getReason() == null) {
            updateStatus.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            updateStatus.setString(count++, status.getReason());
         }
         if (status.getRevocationDate() == null) {
            updateStatus.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            updateStatus.setString(
               count++, 
               Utils.formatDate(status.getRevocationDate(), true)
            );
         }
         if (reason == null) {
            updateStatus.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            updateStatus.setString(
               count++, 
               (new Integer(reason.getValue())).toString()
            );
         }
         updateStatus.setString(count++, Utils.toHexString(id));
         updateStatus.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }            

    /**
     * A null reason clears the column; getCRL then adds no reason extension for this certificate.
     */
    public void setCRLReason(byte[] id, CRLReason reason)
    throws DatabaseException { 
      initialize();
      if (!containsEntry(id)) {
         throw new DatabaseException("Entry not found"); 
      }
      try {
         int count = 1;
         if (reason == null) {
            updateCRLReason.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            updateCRLReason.setString(
               count++, 
               (new Integer(reason.getValue())).toString()
            );
         }
         updateCRLReason.setString(count++, Utils.toHexString(id));
         updateCRLReason.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }            

   /**
    * A null comment clears the stored comment.
    */
   public void setComment(byte[] id, String comment)
   throws DatabaseException { 
      initialize();
      if (!containsEntry(id)) {
         throw new DatabaseException("Entry not found"); 
      }
      try {
         int count = 1;
         if (comment == null) {
            updateComment.setNull(count++, java.sql.Types.VARCHAR);
         } else {
            updateComment.setString(count++, comment);
         }
         updateComment.setString(count++, Utils.toHexString(id));
         updateComment.executeUpdate();
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }            

   /**
    * Builds a CRL from every row of this issuer whose status code is literally 'REVOKED'. Each
    * call consumes a CRL number, because getNextCRLNo increments the counter; if that fails, the
    * error is swallowed and the CRL has no number extension. Stored codes that toCRLReason maps to
    * null produce no reason extension.
    */
   public CRL getCRL(X500Name issuer) throws DatabaseException {
      initialize();
      try {
         CRL result = new CRL();
	 result.setIssuer(issuer);
         try {
             CRLNumberExtension x = 
                new CRLNumberExtension(getNextCRLNo(issuer));
	     result.addExtension(x);
         } catch (DatabaseException e) {
         }

	 selectRevoked.setString(1, issuer.toString());
	 ResultSet rs = selectRevoked.executeQuery();
         while (rs.next()) {
            // The serial is parsed as hex, matching how addEntry writes it.
            BigInteger serialNo = new BigInteger(
               rs.getString("phserialNo"), 
               16
            );
            Date revocationDate = Utils.parseDate(
               rs.getString("phrevocationDate")
            );
            RevokedCertificate rc = 
                new RevokedCertificate(serialNo, revocationDate);
	    CRLReason crlReason = 
               toCRLReason(rs.getString("phcrlReason"));
            if (crlReason != null) {
                rc.addExtension(new CRLReasonExtension(crlReason, false));
            }
            result.addCertificate(rc);
         }
         return result;
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

    /**
     * Only affects the DDL in createDatabase, so it must be called before that.
     */
    public void setExplicitNull(boolean nulls) {
        this.explicitNull = nulls;
    }

    /**
     * Preparing the lock statement needs a connection. It is kept when locks are later turned off,
     * and prepareStatements also creates it when the flag is already on.
     */
    public void setUseOracleLocks(boolean orLocks) throws SQLException {
        if (orLocks == true && lockStatement == null) 
            lockStatement = connection.prepareStatement(
                "LOCK TABLE " + tableName + "s IN EXCLUSIVE MODE");
        this.useOracleLocks = orLocks;
    }

    public boolean getUseOracleLocks() {
        return this.useOracleLocks;
    }

    /**
     * Sets the column type used for phcert by createDatabase; null makes createDatabase store no
     * certificates.
     */
    public void setCertTypeName(String type) {
	this.certTypeName = type;
    }

// Private methods
   private void prepareStatements() throws DatabaseException {
      // The SELECTs read these columns by name in getEntry, but insertEntry binds them by
      // position, so addEntry must follow this order with phid first: 12 placeholders in all.
      String entryValues = "phcert, phissuer, " +
      "phserialNo, phsubject, " +
      "phissueDate, phexpirationDate, " +
      "phstatusCode, phreason, " +
      "phrevocationDate, " + 
       "phcomment, phcrlReason";
      try {
         insertEntry = connection.prepareStatement(
            "INSERT INTO " + tableName + " (phid, " + entryValues + ")" +
            " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
         containsIdStmt = connection.prepareStatement(
            "SELECT phid FROM " + tableName + " WHERE phid = ?");
         selectById = connection.prepareStatement(
            "SELECT " + entryValues + " FROM " + tableName + 
            " WHERE phid = ?"
         );
         selectAll = connection.prepareStatement(
            "SELECT " + entryValues + " FROM " + tableName);
         selectBySubjectLike = connection.prepareStatement(
            "SELECT " + entryValues + " FROM " + tableName +
            " WHERE phsubject LIKE ?");
         selectBySubjectLower = connection.prepareStatement(
           "SELECT " + entryValues + " FROM " + tableName +
           " WHERE LOWER(phsubject) LIKE ?");
         selectBySubject = connection.prepareStatement(
            "SELECT " + entryValues + " FROM " + tableName +
            " WHERE phsubject = ?");
 	 // Only revoked rows are selected; 'REVOKED' must match the status code string that addEntry
 	 // and setStatus write.
 	 selectRevoked = connection.prepareStatement(
            "SELECT phcert, phserialNo, phrevocationDate, " + 
            "phcomment, phcrlReason FROM " +
            tableName + 
            " WHERE phissuer = ? AND phstatusCode = 'REVOKED'");
         deleteEntry = connection.prepareStatement(
            "DELETE FROM " + tableName + " WHERE phid = ?");
         updateStatus = connection.prepareStatement(
            "UPDATE " + tableName + " SET " + 
            "phstatusCode = ?, phreason = ?, " + 
            "phrevocationDate = ?, phcrlReason = ? WHERE phid = ?");
          updateCRLReason = connection.prepareStatement(
             "UPDATE " + tableName + " SET " + 
             "phcrlReason = ? WHERE phid = ?");
          updateComment = connection.prepareStatement(
             "UPDATE " + tableName + " SET " + 
             "phcomment = ? WHERE phid = ?"
          );
          // No WHERE clause: the metadata table is expected to hold a single row.
          updateName = connection.prepareStatement(
             "UPDATE " + tableName + "m SET phname = ?"
          );
           selectIssuer = connection.prepareStatement(
              "SELECT phissuer FROM " + tableName + "s " +
              "WHERE phissuer = ?"
           );
           insertIssuer = connection.prepareStatement(
              "INSERT INTO " + tableName + "s (phissuer) " +
              "VALUES (?)"
           );
           updateNextSerialNo = connection.prepareStatement(
              "UPDATE " + tableName + "s SET " +
              "phnextSerialNo = ? WHERE phissuer = ?");
           selectNextSerialNo = connection.prepareStatement(
              "SELECT phnextSerialNo FROM " +
              tableName + "s " +
              "WHERE phissuer = ?"
           );
           updateNextCRLNo = connection.prepareStatement(
              "UPDATE " + tableName + "s SET " +
              "phnextCRLNo = ? WHERE phissuer = ?");
           selectNextCRLNo = connection.prepareStatement(
              "SELECT phnextCRLNo FROM " +
              tableName + "s " +
              "WHERE phissuer = ?"
           );
           // Prepared only when Oracle locks were enabled before initialization.
           if (this.useOracleLocks == true) { 
               lockStatement = connection.prepareStatement(
		      "LOCK TABLE " + tableName + "s IN EXCLUSIVE MODE");
            }
      } catch (Exception e) {
         throw new DatabaseException(e.toString());
      }
   }

   /**
    * A missing issuer row or a null counter yields 1; otherwise the stored hex is parsed, so "1a"
    * gives 26.
    */
   private BigInteger queryNextSerialNo(X500Name issuer) 
   throws SQLException {
      selectNextSerialNo.setString(1, issuer.toString());
      ResultSet rs = selectNextSerialNo.executeQuery();
      BigInteger next;
      if (rs.next()) {
         String s = rs.getString("phnextSerialNo");
         if (s == null) {
            next = ONE;
         } else {
            next = new BigInteger(
               s,
               16
            );
         }
      } else {
         next = ONE;
      }
      rs.close();
      return next;
   }

   /**
    * Same rules as queryNextSerialNo applied to phnextCRLNo.
    */
   private BigInteger queryNextCRLNo(X500Name issuer) 
   throws SQLException {
      selectNextCRLNo.setString(1, issuer.toString());
      ResultSet rs = selectNextCRLNo.executeQuery();
      BigInteger next;
      if (rs.next()) {
         String s = rs.getString("phnextCRLNo");
         if (s == null) {
            next = ONE;
         } else {
            next = new BigInteger(
               s,
               16
            );
         }
      } else {
         next = ONE;
      }
      rs.close();
      return next;
   }

   /**
    * Creates the issuer row with null counters if it is missing, then updates the serial counter,
    * all in one transaction. It commits itself, rolls back and rethrows on SQLException, and turns
    * autocommit back on only if it was on at entry.
    */
   private void storeNextSerialNo(
       X500Name issuer, 
       BigInteger serialNo
   ) throws SQLException {
      boolean shouldAutoCommit = connection.getAutoCommit();
      if (shouldAutoCommit) {
         connection.setAutoCommit(false);
      }
      String s = issuer.toString();
      try {
         selectIssuer.setString(1, s);

         ResultSet rs = selectIssuer.executeQuery();
         if (!rs.next()) {
             insertIssuer.setString(1, s);
             insertIssuer.executeUpdate();
         }
         rs.close();
         updateNextSerialNo.setString(1, serialNo.toString(16));
         updateNextSerialNo.setString(2, s);
         updateNextSerialNo.executeUpdate();
         connection.commit();
      } catch (SQLException e) {
         connection.rollback();
         throw e;
      } finally {
         if (shouldAutoCommit) {
            connection.setAutoCommit(true);
         }
      }
   }

   /**
    * Mirrors storeNextSerialNo for the CRL counter; the insert leaves phnextSerialNo null, which
    * queryNextSerialNo later reads as 1.
    */
   private void storeNextCRLNo(
       X500Name issuer, 
       BigInteger nextCRLNo
   ) throws SQLException {
      boolean shouldAutoCommit = connection.getAutoCommit();
      if (shouldAutoCommit) {
         connection.setAutoCommit(false);
      }
      String s = issuer.toString();
      try {
         selectIssuer.setString(1, s);

         ResultSet rs = selectIssuer.executeQuery();
         if (!rs.next()) {
             insertIssuer.setString(1, s);
             insertIssuer.executeUpdate();
         }
         rs.close();
         updateNextCRLNo.setString(1, nextCRLNo.toString(16));
         updateNextCRLNo.setString(2, s);
         updateNextCRLNo.executeUpdate();
         connection.commit();
      } catch (SQLException e) {
         connection.rollback();
         throw e;
      } finally {
         if (shouldAutoCommit) {
            connection.setAutoCommit(true);
         }
      }
   }

   /**
    * Maps the row the result set currently points to without advancing it. phcert is read as
    * binary only when rawCerts is set, so the metadata flag must match the real column type.
    * Failures are printed to standard output and rethrown wrapped.
    */
   protected CertificateDatabaseEntry getEntry(ResultSet rs) 
   throws DatabaseException {
      initialize();
      try {
         CertificateDatabaseEntry entry = new CertificateDatabaseEntry();
         if (rawCerts) {
            InputStream s = rs.getBinaryStream("phcert");
            byte[] cert = null;
            // A null or empty stream leaves the entry without a certificate instead of failing.
            if (s != null) {
               cert = Utils.toBytes(s);
               if (cert != null && cert.length > 0) {
                  entry.setCertificate(new X509(cert));
               }
            }
         } else {
            /* column is read but its content is not used */
            rs.getString("phcert");
         }
         entry.setIssuer(new X500Name(rs.getString("phissuer")));
         // Radix 16 matches the hex form addEntry writes.
         entry.setSerialNo(new BigInteger(rs.getString("phserialNo"), 16));
         entry.setSubject(new X500Name(rs.getString("phsubject")));
         entry.setIssueDate(Utils.parseDate(rs.getString("phissueDate")));
         entry.setExpirationDate(
            Utils.parseDate(rs.getString("phexpirationDate"))
         );
         CertificateStatus status = new CertificateStatus();
         status.setStatusCode(rs.getString("phstatusCode"));
         status.setReason(rs.getString("phreason"));
         // A null revocation date column is handed to Utils.parseDate for entries that are not
         // revoked.
         status.setRevocationDate(
            Utils.parseDate(rs.getString("phrevocationDate"))
         );
         entry.setStatus(status);
         entry.setComment(rs.getString("phcomment"));
         entry.setCRLReason(toCRLReason(rs.getString("phcrlReason")));
         return entry;
      } catch (Exception e) {
          System.out.println(e.toString());
          throw new DatabaseException(e.toString());
      }
   }

   /**
    * Non-numeric input gives null; a null string also does, because Integer parsing throws
    * NumberFormatException for it. Codes 1 to 6 map to reasons, so "3" gives AFFILIATION_CHANGE,
    * while 0, 8 and any other value give null.
    */
   private CRLReason toCRLReason(String s) {
      int code = -1;
      try {
         code = new Integer(s).intValue();
      } catch (NumberFormatException e) {
            return null;
      }
      
      switch (code) {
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
            return null;
        default:
            return null;
      }
   }
    
    /**
     * Reads one row ahead: the constructor moves to the first row, so hasMoreElements simply
     * reports whether a current row exists.
     */
    class JDBC_Enumerator implements Enumeration {
       protected JDBCCertificateDatabase database;
       protected ResultSet rs;
       protected boolean more;

       JDBC_Enumerator(
          JDBCCertificateDatabase database,
          ResultSet rs 
       ) throws SQLException {
          this.database = database;
          this.rs = rs;
          this.more = rs.next();
       }

       public boolean hasMoreElements() {
          return more;
       }

       /**
        * Converts the current row and then advances. Any exception ends the enumeration, and the
        * return in finally hands back whatever was built, possibly null. A call after the last row
        * also yields null instead of throwing.
        */
       public Object nextElement() {
          CertificateDatabaseEntry result = null;
          try {
             result = database.getEntry(rs);
             more = rs.next();
          } catch (Exception e) {
             more = false;
          } finally {
             return result;
          }
       }
    }

// Private fields
   private transient Connection connection;
   /**
    * Base name from which the metadata, counter and index names are formed by suffixes m, s, i,
    * is, ii and si.
    */
   private String tableName;
   /**
    * Transient, so a deserialized copy has no connection or prepared statements and starts
    * uninitialized.
    */
   private transient boolean initialized;
   /**
    * Set by createDatabase or read from phrawCerts by initialize; decides how phcert is written
    * and read.
    */
   private boolean rawCerts;
   private String name; 
   private transient PreparedStatement selectById; 
   private transient PreparedStatement containsIdStmt;
   private transient PreparedStatement selectBySubject;
   private transient PreparedStatement selectBySubjectLower;
   private transient PreparedStatement selectBySubjectLike;
   private transient PreparedStatement insertEntry;
   /**
    * Defaults to true, so products other than DB2 get the NULL keyword on nullable columns.
    */
   private boolean explicitNull = true;
   /**
    * Chooses the database table lock over the JVM monitors in the counter methods.
    */
   private boolean useOracleLocks = false;
   private transient PreparedStatement deleteEntry;
   private transient PreparedStatement selectAll;
   private transient PreparedStatement updateStatus;
   private transient PreparedStatement	updateCRLReason;
   private transient PreparedStatement updateComment;
   private transient PreparedStatement updateName;
   private transient PreparedStatement selectIssuer;
   private transient PreparedStatement insertIssuer;
   private transient PreparedStatement selectNextSerialNo;
   private transient PreparedStatement updateNextSerialNo; 
   private transient PreparedStatement selectNextCRLNo;
   private transient PreparedStatement updateNextCRLNo; 
   private transient PreparedStatement lockStatement;
   private transient PreparedStatement	selectRevoked;
   private static BigInteger ONE = new BigInteger("1"); 
   /**
    * Static monitors, shared by every instance in the JVM whatever its connection or table.
    */
   private static Object serialLock = new Object();
   private static Object crlLock = new Object();
   /**
    * Set for Oracle and DB2 by the constructor, otherwise null unless setCertTypeName is called.
    */
   private String certTypeName;
}
