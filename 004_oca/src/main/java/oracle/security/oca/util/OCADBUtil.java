/*
 * Stores and reads OCA configuration blobs, name/value parameters and versioned CRLs in an Oracle
 * database through a connection pool that every instance shares. setDbPool must run first: it
 * reads the connect descriptor from oca.conf, builds the static pool, then tunes it from
 * oca_parameter_config. Until then getDBConnection returns null. Each database method calls
 * setConnection to borrow one connection for this instance with auto-commit off, runs its
 * statements, and in finally calls releaseConnection, which commits and hands the connection back.
 * Blob writes set the column to empty_blob(), select the row FOR UPDATE, and stream bytes into the
 * returned locator.
 */
package oracle.security.oca.util;

import com.ixvetro.cert.CRL;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Vector;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.pool.OracleConnectionCacheImpl;
import oracle.jdbc.pool.OracleConnectionPoolDataSource;
import oracle.security.oca.context.OCMExceptionHandler;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.sql.BLOB;

/**
 * Provides utilities for accessing and managing the OCA Repository.
 */
public final class OCADBUtil {

	/**
	 * Values stored in the oc_key column of oca_config; OCA_CRL rows also carry a version number,
	 * so several CRLs can coexist under one key.
	 */
	public static final String OCA_CONF_FILE = "OCA_XML";
    public static final String OCA_CONF_DEFINE = "OCA_XSD";
    public static final String OCA_CA_DER = "CA_DER";
    public static final String OCA_CA_KEY = "CA_KEY";
    public static final String OCA_SSL_WALLET = "CA_SSL_WALLET";
    public static final String OCA_SMIME_WALLET = "CA_SMIME_WALLET";
    public static final String OCA_LDAP_WALLET = "CA_LDAP_WALLET";
    public static final String OCA_CRL = "OCA_CRL";
    /**
     * Starting pool limits that setDbPool applies before the DB-POOL-SIZE parameter replaces the
     * maximum.
     */
    private static final int    DB_POOL_MIN_SIZE = 3;
    private static final int    DB_POOL_MAX_SIZE = 20;

    /**
     * Static, so one pool serves every OCADBUtil instance; it is null until setDbPool assigns it
     * and again after closeDBPool.
     */
    private static OracleConnectionCacheImpl s_ocmDbPool = null;
    /**
     * The connection borrowed by setConnection and returned by releaseConnection; an instance
     * holds at most one at a time.
     */
    private Connection m_dbConnection;
    private String name = "OCADBUtil";

    /**
     * getURL returns this value when it is non-null instead of reading oca.conf.
     */
    private String s_dbUrl = null;

    /**
     * Set only when setConnection turned auto-commit off, so releaseConnection turns it back on
     * only for connections it changed.
     */
    private boolean m_setAutoCommit = false;

    public OCADBUtil() {
        m_dbConnection = null;

    }

    /**
     * Reuses a connection already held by this instance. Without a pool getDBConnection returns
     * null, so the getAutoCommit call then throws, and callers' catch blocks see m_dbConnection
     * still null and report the OCAAMsgDBNull message.
     */
    private void setConnection() throws Exception {
        if (m_dbConnection == null) {
            m_dbConnection = getDBConnection();
        }
        if (m_dbConnection.getAutoCommit() == true) {
            m_setAutoCommit = true;
            m_dbConnection.setAutoCommit(false);
        }
    }


    /**
     * The commit makes all statements since setConnection one transaction. If commit, restoring
     * auto-commit or returning to the pool fails, the error is logged and the connection is closed
     * directly rather than returned.
     */
    private void releaseConnection() {

        try {
            if (m_dbConnection != null) {
                m_dbConnection.commit();
                if (m_setAutoCommit) {
                    m_setAutoCommit = false;
                    m_dbConnection.setAutoCommit(true);
                }
                relDBConnection(m_dbConnection);
                m_dbConnection = null;
            }
        } catch (Exception e) {
            OCMAdminTrace.write(name, "releaseConnection", "Exception releasing connection to connection pool.");
            OCMAdminTrace.write(name, "releaseConnection", "Exception: " + e.toString());
            //At least close the connection so it is not left open.
            if (m_dbConnection != null) {
                try {
                    m_dbConnection.close();
                } catch (Exception e1) {
                    OCMAdminTrace.write(name, "releaseConnection", "Could not close connection.");
                    OCMAdminTrace.write(name, "releaseConnection", "Exception: " + e1.toString());
                }
            }
        }
    }


    /**
     * Called from catch blocks before the finally runs releaseConnection, so that method's commit
     * no longer includes the failed work.
     */
    private void rollbackConnection() {
        try {
            if (m_dbConnection != null) {
                m_dbConnection.rollback();
            }
        } catch (Exception e) {
            OCMAdminTrace.write(name, "rollbackConnection", "Exception: " + e.toString());
        }
    }


    // here we assume the OutputStream is not null.
    private void writeToStream(InputStream is, OutputStream os, long dataSize) throws OCMException {
        try {
            byte[] buffer = null;
            if (dataSize != 0) {
                buffer = new byte[(int) dataSize];
            } else {
                buffer = new byte[1024];
            }
            int count;
            while ((count = is.read(buffer)) != -1) {
                os.write(buffer, 0, count);
                buffer = new byte[1024];
            }
        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }


    /**
     * Creates a row entry in the oca_config database table and inserts the configuration data
     * in the oc_data column. The configuration data is stored as the InputStream is.
     * The oc_key column in the row requires a String data that uniquely identifies the data.
     *
     * @param key             the String that uniquely identifies the configuration data of this row
     * @param is              an InputStream containing the configuration data
     */

    public void addConfigData(String key, InputStream is) throws OCMException {
        // Inserts the row with version 1 and an empty blob, then fills the blob through
        // updateConfigData. That nested call commits and releases the connection itself, so the
        // outer finally normally finds m_dbConnection null and does nothing.
        try {
            // Relies on the column order of oca_config: key, timestamp, version, data.
            String Insert_Str = "INSERT INTO oca_config VALUES (?, ?, ?, empty_blob())";
            Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());

            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(Insert_Str);
            pstmt.setString(1, key);
            pstmt.setTimestamp(2, now);
            pstmt.setInt(3, 1);

            pstmt.executeQuery();

            updateConfigData(key, is);

        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return;
            }
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }
    }

    /**
     * Creates a row entry in the oca_config database table for the oca.conf and oca.xsd to store in the DB.
     *
     */

    public void addConfigData() throws OCMException {
        // Reads oca.conf and its XSD from under the Oracle home and stores them as the OCA_XML and
        // OCA_XSD rows. Each addConfigData call commits on its own, so a failure on the second
        // leaves the first row stored.
        FileInputStream fin1 = null;
        FileInputStream fin2 = null;
        try {
            String[] caFilePath = { OCMUtility.getOracleHome(), OCMBaseMgrSR.OCA_CONF_FILE };
            String[] caDefinePath = { OCMUtility.getOracleHome(), 
                                          OCMBaseMgrSR.OCA_CONF_XSD };
            String ocaFile = OCMUtility.createFilePath(OCMUtility.addString(caFilePath));
            String ocaXSD = OCMUtility.createFilePath(OCMUtility.addString(caDefinePath));
            File file1 = new File(ocaFile);
            File file2 = new File(ocaXSD);
            fin1 = new FileInputStream(file1);
            fin2 = new FileInputStream(file2);
            addConfigData(OCA_CONF_FILE, fin1);
            addConfigData(OCA_CONF_DEFINE, fin2);
            fin1.close();
            fin2.close();
        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
            } else {
                OCMExceptionHandler.handler(e);
            }
        }
    }


    /**
     * Gets an InputStream containing configuration data from the row
     * in the oca_config database table where the oc_key column matches the key argument
     * of the addConfigData method.
     *
     * @param key      specifies the row entry of the configuration data
     * @return an InputStream containing the configuration data
     */

    public InputStream getConfigData(String key) throws OCMException, Exception {
        InputStream fis = null;
        OutputStream fos = null;
        long length = 0;
        try {
            // FOR UPDATE locks the row until releaseConnection commits.
            String select_stmt = "SELECT * FROM oca_config WHERE oc_key = ? for update";
            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(select_stmt);
            pstmt.setString(1, key);

            ResultSet rset = pstmt.executeQuery();


            // SMIME wallet can only be accessed by CA administrator, if not, warning.
            if (!rset.next()) {
                if (key.equalsIgnoreCase(OCA_SMIME_WALLET)) {
                    String dn = OCMStrings.getString("OCAAMsgCASMIMEDN");
                    String[] errarg = { dn };
                    throw new OCMException(OCMStrings.getString("OCAAMsgWarning") + ":" + OCMStrings.getString("OCAErrNotPrivUser", 
                                                                                                              errarg));
                }
            }

            OracleResultSet ors = (OracleResultSet) rset;
            BLOB clob = ors.getBLOB("oc_data");

            fis = clob.getBinaryStream();
            length = clob.length();

            fos = new ByteArrayOutputStream();
            writeToStream(fis, fos, length);


            // The blob is copied fully into memory, so the returned stream stays readable after
            // the connection goes back to the pool.
            return new ByteArrayInputStream(((ByteArrayOutputStream) fos).toByteArray());

        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return null;
            }
            // Unlike the other methods, this one rethrows the original exception when a connection
            // was held.
            throw e;
        } finally {
            releaseConnection();
        }
    }

    /**
     * Gets the configuration parameters from the oca_parameter_config table.
     */
    public Hashtable getConfigParameter() throws OCMException {
        // If setConnection fails, table is still null and null is returned. A later failure
        // returns the rows gathered so far. A null opc_name or opc_value makes Hashtable.put
        // throw.
        Hashtable table = null;
        try {
            String select_stmt = "SELECT * FROM oca_parameter_config";
            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(select_stmt);

            table = new Hashtable();
            ResultSet rset = pstmt.executeQuery();

            while (rset.next() != false) {
                table.put(rset.getString("opc_name"), rset.getString("opc_value"));
            }

        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return table;
            }
            OCMExceptionHandler.handler(e);
            return table;
        } finally {
            releaseConnection();
        }
        return table;
    }

    /**
     * Writes the stored oca.conf and oca.xsd data to the local files.
     */

    public void getConfigData() throws OCMException {

        // Writes the OCA_XML and OCA_XSD rows back to local files. available() on the returned
        // ByteArrayInputStream gives its full byte count, so writeToStream's first buffer covers
        // the whole content.
        InputStream fin1 = null;
        InputStream fin2 = null;
        OutputStream os1 = null;
        OutputStream os2 = null;


        try {
            String[] caFilePath = { OCMUtility.getOracleHome(), OCMBaseMgrSR.OCA_CONF_FILE };
            String[] caDefinePath = { OCMUtility.getOracleHome(), 
                                          OCMBaseMgrSR.OCA_CONF_XSD };
            String ocaFile = OCMUtility.createFilePath(OCMUtility.addString(caFilePath));
            String ocaXSD = OCMUtility.createFilePath(OCMUtility.addString(caDefinePath));
            File file1 = new File(ocaFile);
            File file2 = new File(ocaXSD);
            fin1 = getConfigData(OCA_CONF_FILE);
            fin2 = getConfigData(OCA_CONF_DEFINE);
            os1 = new FileOutputStream(file1);
            os2 = new FileOutputStream(file2);
            writeToStream(fin1, os1, fin1.available());
            writeToStream(fin2, os2, fin2.available());
            os1.close();
            os2.close();
        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
            } else {
                OCMExceptionHandler.handler(e);
            }
        }
    }

    /**
     * Updates the configuration data in the oc_data column of the row where the
     * oc_key column matches the key argument of the addConfigData method.
     *
     * @param key             the String that uniquely identifies this row
     * @param inputStream     an InputStream containing the configuration data
     */

    public void updateConfigData(String key, InputStream inputStream) throws OCMException {
        // Replaces the blob in two steps: clearing it with empty_blob(), then reselecting FOR
        // UPDATE to get a writable locator. dataSize is taken before any byte is read. The
        // timestamp is written last, so it changes only after the data is written.
        try {
            OracleResultSet rset1 = null;
            OutputStream os = null;
            Timestamp now = null;

            // first clean up the old data by passing an empty_blob() to the column
            // second write new data in it.
            long dataSize = inputStream.available();
            String Select_Str = "SELECT * FROM oca_config WHERE oc_key = ? for update";
            String Update_Str = "UPDATE oca_config SET oc_data = empty_blob() WHERE oc_key = ?";
            String Update_Str2 = "UPDATE oca_config SET oc_updated_date = ? WHERE oc_key = ?";

            setConnection();
            PreparedStatement pstmt3 = m_dbConnection.prepareStatement(Update_Str);
            pstmt3.setString(1, key);
            pstmt3.executeUpdate();

            PreparedStatement pstmt1 = m_dbConnection.prepareStatement(Select_Str);
            pstmt1.setString(1, key);
            rset1 = (OracleResultSet) pstmt1.executeQuery();


            // Assumes a row with this key exists; addConfigData creates it before calling here.
            rset1.next();


            BLOB clob1 = rset1.getBLOB("oc_data");

            os = clob1.getBinaryOutputStream();
            if (os == null) {
                // Going through the catch, this rolls back the blob reset done above.
                throw new OCMException("Error: Unable to write to repository.");
            }

            writeToStream(inputStream, os, dataSize);
            os.close();

            now = new java.sql.Timestamp(System.currentTimeMillis());

            PreparedStatement pstmt2 = m_dbConnection.prepareStatement(Update_Str2);
            pstmt2.setTimestamp(1, now);
            pstmt2.setString(2, key);
            pstmt2.executeUpdate();


        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return;
            }
            rollbackConnection();
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }

    }

    /**
     * Uploads the local oca.conf into the OCA_XML row, then deletes the local file. The delete
     * happens only if updateConfigData returns without throwing.
     */
    public void updateConfigData() throws OCMException {

        InputStream inputStream = null;

        try {
            String[] caFilePath = { OCMUtility.getOracleHome(), OCMBaseMgrSR.OCA_CONF_FILE };
            String OCA_CONF_PATH = OCMUtility.addString(caFilePath);
            String ocaFile = OCMUtility.createFilePath(OCA_CONF_PATH);
            File file = new File(ocaFile);
            inputStream = new FileInputStream(file);
            updateConfigData(OCA_CONF_FILE, inputStream);
            inputStream.close();
            file.delete();

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }


    /**
     * Updates a parameter value in the oca_parameter_config table.
     */

    public void updateConfigData(String key, String value) throws OCMException {

        try {
            String Update_Str = "UPDATE oca_parameter_config SET opc_value = ? WHERE opc_name = ?";

            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(Update_Str);
            // bind the value as national character data
            ((OraclePreparedStatement) pstmt).setFormOfUse(1, (short) 2);
            pstmt.setString(1, value);
            pstmt.setString(2, key);
            pstmt.executeUpdate();
        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return;
            }
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }

    }

    /**
     * Stores the CRL as a new version and keeps older ones. NVL turns an empty key into 0, so the
     * first CRL gets version 1, and existing versions 1 and 2 give 3. The version lookup, insert
     * and blob write share one transaction.
     */
    public void addCRL(CRL crl) throws OCMException {
        try {
            String Select_Str = "SELECT NVL(MAX(oc_version), 0) crl_version FROM oca_config WHERE oc_key = ?";
            String Insert_Str = "INSERT INTO oca_config VALUES (?, ?, ?, empty_blob())";
            String Select_Str2 = "SELECT * FROM oca_config WHERE oc_key = ? AND oc_version = ? for update";
            InputStream inputStream = new ByteArrayInputStream(crl.getEncoded());

            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(Select_Str);
            pstmt.setString(1, OCA_CRL);
            ResultSet rset = pstmt.executeQuery();

            rset.next();
            int newversion = rset.getInt("crl_version") + 1;

            PreparedStatement pstmt1 = m_dbConnection.prepareStatement(Insert_Str);
            Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
            pstmt1.setString(1, OCA_CRL);
            pstmt1.setTimestamp(2, now);
            pstmt1.setInt(3, newversion);

            pstmt1.executeUpdate();

            PreparedStatement pstmt2 = m_dbConnection.prepareStatement(Select_Str2);
            pstmt2.setString(1, OCA_CRL);
            pstmt2.setInt(2, newversion);
            ResultSet rset2 = pstmt2.executeQuery();

            rset2.next();

            BLOB clob2 = ((OracleResultSet) rset2).getBLOB("oc_data");

            OutputStream os = clob2.getBinaryOutputStream();

            // The freshly inserted blob is empty, so its length is 0 and writeToStream uses
            // 1024-byte buffers from the start.
            writeToStream(inputStream, os, clob2.length());
            os.close();
        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return;
            }
            rollbackConnection();
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }
    }

    /**
     * Loads the highest-numbered CRL version. With no OCA_CRL rows, MAX is NULL and getInt yields
     * 0. The second query then finds no row, so getBLOB fails and the error goes to the handler,
     * leaving crl null.
     */
    public CRL getCRL() throws OCMException {
        CRL crl = null;
        try {
            String Select_Str = "SELECT MAX(oc_version) crl_version FROM oca_config WHERE oc_key = ?";
            String Select_Str2 = "SELECT * FROM oca_config WHERE oc_key = ? AND oc_version = ? for update";

            setConnection();
            PreparedStatement pstmt = m_dbConnection.prepareStatement(Select_Str);
            pstmt.setString(1, OCA_CRL);
            ResultSet rset = pstmt.executeQuery();

            rset.next();
            int latestVersion = rset.getInt("crl_version");

            PreparedStatement pstmt2 = m_dbConnection.prepareStatement(Select_Str2);
            pstmt2.setString(1, OCA_CRL);
            pstmt2.setInt(2, latestVersion);
            ResultSet rset2 = pstmt2.executeQuery();

            rset2.next();

            BLOB clob2 = ((OracleResultSet) rset2).getBLOB("oc_data");
            InputStream fis = clob2.getBinaryStream();
            long length = clob2.getLength();

            OutputStream fos = new ByteArrayOutputStream();
            writeToStream(fis, fos, length);

            InputStream inputStream = new ByteArrayInputStream(((ByteArrayOutputStream) fos).toByteArray());
            // The CRL is parsed from the in-memory copy of the stored encoded bytes.
            crl = new CRL(inputStream);
        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return crl;
            }
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }
        return crl;

    }

    /**
     * Deletes the given configuration file.
     */

    public void deleteConfigFile(String type) throws OCMException {
        // type is passed to createFilePath unchanged. A missing file only makes delete return
        // false, with no exception.
        try {
            // get the path of filename
            // delete the file
            String path = OCMUtility.createFilePath(type);
            File file = new File(path);
            file.delete();

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }

    public void deleteConfigFile() throws OCMException {
        // Removes the local oca.conf and XSD that getConfigData() writes.
        try {
            // get the path of filename
            // delete the file
            String[] caFilePath = { OCMUtility.getOracleHome(), OCMBaseMgrSR.OCA_CONF_FILE };
            String[] caDefinePath = { OCMUtility.getOracleHome(), 
                                          OCMBaseMgrSR.OCA_CONF_XSD };
            String ocaFile = OCMUtility.createFilePath(OCMUtility.addString(caFilePath));
            String ocaXSD = OCMUtility.createFilePath(OCMUtility.addString(caDefinePath));
            File file1 = new File(ocaFile);
            File file2 = new File(ocaXSD);
            file1.delete();
            file2.delete();

        } catch (Exception e) {
            OCMExceptionHandler.handler(e);
        }
    }


    /**
     * Deletes a configuration data row from the oca_config database table where
     * the oc_key column matches the key argument of the addConfigData method.
     *
     * @param key             the String that uniquely identifies this row
     */

    public void deleteConfigData(String key) throws OCMException {
        // Deletes every row with the key; for OCA_CRL this removes all stored versions.
        try {
            String Delete_Str = "DELETE FROM oca_config WHERE oc_key = ?";
            setConnection();
            PreparedStatement pstmt3 = m_dbConnection.prepareStatement(Delete_Str);
            pstmt3.setString(1, key);
            pstmt3.executeUpdate();

        } catch (Exception e) {
            if (m_dbConnection == null) {
                OCMExceptionHandler.handler(new Exception(OCMStrings.getString("OCAAMsgDBNull")));
                return;
            }
            OCMExceptionHandler.handler(e);
        } finally {
            releaseConnection();
        }
    }

    public String getURL() throws Exception {
        // Returns the first line of oca.conf under the Oracle home that contains DESCRIPTION or
        // description, exactly as read. It returns null when no line matches and throws when the
        // file does not exist.
        if (s_dbUrl != null) {
            return s_dbUrl;
        }

        String url = null;

        String[] filePath = { OCMUtility.getOracleHome(), "/oca/conf/oca.conf" };
        String file = OCMUtility.createFilePath(OCMUtility.addString(filePath));


        String[] fnaarg = { file };

        if (!(new File(file)).exists()) {
            throw new Exception(OCMStrings.getString("OCADbConfNotFound", fnaarg));
        }

        InputStream fin = new FileInputStream(file);
        BufferedReader br = new BufferedReader(new InputStreamReader(fin));
        String strByLine = null;

        // the first line holding the connect descriptor is the URL
        while ((strByLine = br.readLine()) != null) {
            if (strByLine.indexOf("DESCRIPTION") >= 0 ||
                strByLine.indexOf("description") >= 0) {
                url = strByLine;
                break;
            }
        }

        return url;
    }

    /**
     * Builds the shared pool once; if a pool already exists it only logs and returns. Steps: read
     * the URL, create the data source for user "oca", set DYNAMIC_SCHEME with limits 3 to 20,
     * borrow a test connection, publish the pool, then reconfigure it from oca_parameter_config.
     * Any failure closes the test connection and rethrows with OCAAMsgError prefixed.
     */
    public void setDbPool(String pass) throws Exception {

        Connection conn = null;
        try {
            String dburl = getURL();
            String url = null;
            if (dburl != null) {
                url = "jdbc:oracle:thin:@" + dburl;
                url = url.trim();
            }
            if (s_ocmDbPool != null) {
                OCMAdminTrace.write(name, "setDbPool", "DB pool is not null initially");
                return;
            }


            OracleConnectionPoolDataSource ds = new OracleConnectionPoolDataSource();


            String[] fnaarg = { OCMUtility.createFilePath(OCMUtility.addString(new String[] { OCMUtility.getOracleHome(), 
                                                                                                  "/oca/conf/oca.conf" })) };
            if (url == null) {
                throw new Exception(OCMStrings.getString("OCAADBUrlNull", fnaarg));

            }
            ds.setURL(url);
            ds.setUser("oca");

            ds.setPassword(pass);

            OracleConnectionCacheImpl opods = new OracleConnectionCacheImpl(ds);

            OCMAdminTrace.write(name, "setDbPool", "DB pool created");

            if (opods == null) {
                OCMAdminTrace.write(name, "setDbPool", "Failed to create DB pool");
                return;
            }
            OCMAdminTrace.write(name, "setDbPool", "DB pool created");
            opods.setCacheScheme(OracleConnectionCacheImpl.DYNAMIC_SCHEME);
            opods.setMaxLimit(DB_POOL_MAX_SIZE);
            opods.setMinLimit(DB_POOL_MIN_SIZE);
            OCMAdminTrace.write(name, "setDbPool", "DB pool was configured");

            conn = opods.getConnection();

            // Must be assigned before getConfigParameter, which borrows its connection from
            // s_ocmDbPool through setConnection.
            s_ocmDbPool = opods;
            // here set again
            // get the database pool parameter.
            Hashtable parameterList = getConfigParameter();
            String poolsize = (String) parameterList.get("DB-POOL-SIZE");
            String poolscheme = (String) parameterList.get("DB-POOL-SCHEME");

            // A scheme name matching none of the three keeps DYNAMIC_SCHEME.
            if (poolscheme.equalsIgnoreCase("FIXED_WAIT_SCHEME")) {

                s_ocmDbPool.setCacheScheme(OracleConnectionCacheImpl.FIXED_WAIT_SCHEME);

            } else if (poolscheme.equalsIgnoreCase("DYNAMIC_SCHEME")) {

                s_ocmDbPool.setCacheScheme(OracleConnectionCacheImpl.DYNAMIC_SCHEME);

            } else if (poolscheme.equalsIgnoreCase("FIXED_RETURN_NULL_SCHEME")) {

                s_ocmDbPool.setCacheScheme(OracleConnectionCacheImpl.FIXED_RETURN_NULL_SCHEME);
            }

            // DB-POOL-SIZE must parse as an integer. A failure here is wrapped by the catch, but
            // s_ocmDbPool is already assigned, so the pool stays in place.
            s_ocmDbPool.setMaxLimit(new Integer(poolsize));

            OCMAdminTrace.write(name, "setDbPool", " DB pool Max Limit: " + s_ocmDbPool.getMaxLimit());
            OCMAdminTrace.write(name, "setDbPool", " DB pool Scheme: " + s_ocmDbPool.getCacheScheme());

            // Close off this connection which is used for checking DB is OK
            conn.close();
            conn = null;


            OCMAdminTrace.write(name, "setDbPool", "DB pool was loaded");
        } catch (Exception e) {

            if (conn != null) {
                conn.close();
            }
            throw new Exception(OCMStrings.getString("OCAAMsgError") + ":" + e.getMessage());
        }
    }


    /**
     * Gets the DataBase Connection.
     */

    public Connection getDBConnection() throws OCMException {
        // Returns null when no pool exists. If borrowing fails, idle connections are closed and
        // null is returned. The handler is reached only when closing them also fails.
        Connection conn = null;
        try {

            if (s_ocmDbPool != null) {
                conn = s_ocmDbPool.getConnection();

                OCMAdminTrace.write("OCADBUtil", "getDBConnection", 
                                    "Pool size:" + s_ocmDbPool.getCacheSize() + " Active size: " + 
                                    s_ocmDbPool.getActiveSize());
            }
        } catch (Exception e) {
            try {
                closeConnections();
            } catch (Exception e2) {
                OCMExceptionHandler.handler(new OCMException(OCMStrings.getString("OCAAMsgDBNull")));
            }
        }
        return conn;
    }

    /**
     * Closing a pooled connection returns it to the cache; the trace then logs the pool's cache
     * and active sizes.
     */
    public void relDBConnection(Connection conn) throws Exception {
        try {
            conn.close();

            OCMAdminTrace.write("OCADBUtil", "relDBConnection", 
                                "Pool size:" + s_ocmDbPool.getCacheSize() + " Active size: " + 
                                s_ocmDbPool.getActiveSize());


        } catch (Exception e) {
            throw e;
        }

    }


    /**
     * Close the DB Pool
     */

    public void closeDBPool() throws Exception {
        // Calling this with no pool throws a NullPointerException from the close call. Afterwards
        // isDbPoolInitialized returns false, and setDbPool can build a new pool.
        try {
            s_ocmDbPool.close();
            s_ocmDbPool = null;

        } catch (Exception e) {
            throw e;
        }

    }


    /**
     * Check if the DB Pool is initialized.
     */

    public boolean isDbPoolInitialized() {
        if (s_ocmDbPool == null)
            return false;
        else
            return true;
    }

    // Check out every idle connection in the cache and close it, so that all
    // existing physical connections are released.
    private static void closeConnections() throws Exception {

        // Idle count is cache size minus active size; with 5 cached and 2 active, it borrows 3
        // connections and then closes each.
        int cachsize = s_ocmDbPool.getCacheSize();
        int avasize = s_ocmDbPool.getActiveSize();

        Vector conns = new Vector(cachsize - avasize);
        for (int i = 0; i < (cachsize - avasize); i++) {
            conns.add(s_ocmDbPool.getConnection());
        }
        for (int n = 0; n < (cachsize - avasize); n++) {
            ((Connection) (conns.elementAt(n))).close();
        }


    }


}
