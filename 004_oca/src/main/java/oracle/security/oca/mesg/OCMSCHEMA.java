package oracle.security.oca.mesg;

/**
 * OCMSchema -  String constants needed for Schema.
 */

public class OCMSCHEMA {

  /**
   * Certificate Id number prefix.
   * Used for ldap
   */
  public final static String CERT_PREFIX = "oc_";


  /**
   * Request Id number prefix.
   * Used for ldap
   */
  public final static String REQ_PREFIX = "ocr_";


  /**
   * Cert request ID string constant.
   * Used for database
   */
  public final static String ID = "id";


  /**
   * x509 certificate string constant.
   * Used for database
   */
  public final static String CERT = "cert";


  /**
   * Issuer string constant.
   * Used for database
   */
  public final static String ISSUER = "issuer";


  /**
   * Subject string constant.
   * Used for database
   */
  public final static String SUBJECT = "subject";


  /**
   * Issued date string constant.
   * Used for database
   */
  public final static String ISSUED_DATE = "issued_date";


  /**
   * Exp date string constant.
   * Used for database
   */
  public final static String EXP_DATE = "expiration_date";


  /**
   * Status code string constant.
   * Used for database
   */
  public final static String STATUS_CODE = "status_code";


  /**
   * Reason string constant.
   * Used for database
   */
  public final static String REASON = "reason";


  /**
   * Revocation string constant.
   * Used for database
   */
  public final static String REVOKE_DATE = "revocation_date";


  /**
   * Agent string constant.
   * Used for database
   */
  public final static String AGENT = "agent";


  /**
   * Comment string constant.
   * Used for database
   */
  public final static String COMMENT = "comment";


  /**
   * CRL reason string constant.
   * Used for database
   */
  public final static String CRL_REASON = "crl_reason";


  /**
   * Serial no string constant.
   * Used for database
   */
  public final static String SERIAL_NO = "serial_no";


  /**
   * Next Serial no string constant.
   * Used for database
   */
  public final static String NEXT_SERIAL_NO = "next_serial_no";


  /**
   * Versions string constant.
   * Used for database
   */
  public final static String VERSIONS = "versions";


  /**
   * Next CRL no string constant.
   * Used for database
   */
  public final static String NEXT_CRL_NO = "next_crlno";


  /**
   * Raw Certs string constant.
   * Used for database
   */
  public final static String RAW_CERTS = "raw_certs";


  /**
   * Name string constant.
   * Used for database
   */
  public final static String NAME = "name";


  /**
   * Public key constant.
   * Used for database
   */
  public final static String PUBKEY = "public_key";


  /**
   * Public key type constant.
   * Used for database
   */
  public final static String PUBKEY_TYPE = "public_key_type";


  /**
   * Submitted date constant.
   * Used for database
   */
  public final static String SUBMITTED_DATE = "submitted_date";


  /**
   * Auth info constant.
   * Used for database
   */
  public final static String AUTH_INFO = "auth_info";


  /**
   * Attributes constant.
   * Used for database
   */
  public final static String ATTRIBUTES = "attributes";


  /**
   * Validity constant.
   * Used for database
   */
  public final static String VALIDITY = "validity";


  /**
   * Cert type constant.
   * Used for database
   */
  public final static String CERT_TYPE = "cert_type";


  /**
   * Cert usage constant.
   * Used for database
   */
  public final static String CERT_USAGE = "cert_usage";


  /**
   * Count constant.
   * Used for database
   */
  public final static String COUNT = "count";


  /**
   * User auth type constant.
   * Used for database
   */
  public final static String USER_AUTH_TYPE = "user_auth_type";


  /**
   * Request Id constant.
   * Used for database
   */
  public final static String REQUEST_ID = "request_id";


  /**
   * String constant for the hash of serial numbers.
   * Used by database.
   */
  public final static String SERIAL_HASH = "serial_hash";


  /**
   * String constant for the issuer-id field.
   * Used by database.
   */
  public final static String ISSUER_ID = "issuer_id";


  /**
   * String constant for the Upload status (LDAP) field.
   * Used by database.
   */
  public final static String UPLOAD_STATUS = "ldap_upload_status";


  /**
   * Public key type constant.
   * Used for database
   */
  public final static String PUBKEY_TEXT_TYPE = "TEXT";


  /**
   * Public attributes type.
   * Used for database
   */
  public final static String ATTR_LONG_VARCHAR_TYPE = "VARCHAR2(2048)";


  /**
   * Public attributes blob type.
   * Used for database
   */
  public final static String ATTR_LONG_RAW_TYPE = "LONG RAW";


  /**
   * Driver Class constant
   */
  public final static String DRIVER_CLASS = "DRIVER_CLASS"; 


  /**
   * Db user name constant
   */
  public final static String DB_USER_NAME = "DB_USER_NAME";


  /**
   * DB Url constant
   */
  public final static String DB_URL = "DB_URL";


  /**
   * Cert table constant
   */
  public final static String CERT_TABLE = "CERTIFICATE_TABLE";


  /**
   * Req table constant
   */
  public final static String REQ_TABLE = "REQUEST_TABLE";


  /**
   * NULL constant for nullability
   */
  public final static String NULL = "NULL";


  /**
   * Long var char name
   */
  public final static String LONG_VAR_CHAR_NAME = "LONG_VAR_CHAR_NAME";


  /**
   * Long var bin name
   */
  public final static String LONG_VAR_BIN_NAME = "LONG_VAR_BINARY_NAME"; 


  /**
   * DB Locks constant
   */
  public final static String DB_LOCKS = "DB_LOCKS"; 


  /**
   * Oracle constant
   */
  public final static String ORACLE = "ORACLE";


  /**
   * True constant
   */
  public final static String TRUE = "TRUE";
    

  /**
   * CA Cert Key String
   */
  public final static String CA_CERT_FILE = "CA_CERT_FILE";


  /**
   * CA Key DB  String
   */
  public final static String CA_KEY_DB_FILE = "CA_KEY_DB_FILE";


  /**
   * CA Password  String
   */
  public final static String CA_PASSWORD = "CA_PASSWORD";


  /**
   * Insert into 
   */
  public final static String INSERT_INTO = "INSERT INTO ";


  /**
   * Select
   */
  public final static String SELECT = "SELECT ";


  /**
   * UPDATE
   */
  public final static String UPDATE = "UPDATE ";


  /**
   * WHERE
   */
  public final static String WHERE = " WHERE ";


  /**
   * FROM
   */
  public final static String FROM = " FROM ";


  /**
   * LIKE
   */
  public final static String LIKE = " LIKE ";


  /**
   * QUESTION MARK
   */
  public final static String QUESTION_MARK = " ? ";


  /**
   * EQUAL
   */
  public final static String EQUAL = " = ";


  /**
   * LESS_THAN
   */
  public final static String LESS_THAN = " < ";


  /**
   * SET
   */
  public final static String SET  = " SET ";


  /**
   * ON
   */
  public final static String ON = " ON ";


  /**
   * DELETE FROM
   */
  public final static String DELETE_FROM = "DELETE FROM ";


  /**
   * COMMA
   */
  public final static String COMMA = ", ";


  /**
   * LOWER
   */
  public final static String LOWER = " LOWER ";


  /**
   * AND
   */
  public final static String AND = " AND ";


  /**
   * VARCHAR
   */
  public final static String VARCHAR = " VARCHAR";


  /**
   * VARCHARO
   */
  public final static String VARCHARO = " VARCHAR (";


  /**
   * NOT NULL
   */
  public final static String NOT_NULL = " NOT NULL";


  /**
   * SQL NULL
   */
  public final static String SQL_NULL = " NULL ";


  /**
   * Create Index
   */
  public final static String CREATE_INDEX = "CREATE INDEX ";


  /**
   * CREATE_UINDEX
   */
  public final static String CREATE_UINDEX = "CREATE UNIQUE INDEX ";


  /**
   * Create Table
   */
  public final static String CREATE_TABLE = "CREATE TABLE ";


  /**
   * DROP_TABLE
   */
  public final static String DROP_TABLE = "DROP TABLE ";


  /**
   * DROP_INDEX
   */
  public final static String DROP_INDEX = "DROP INDEX ";


  /**
   * OPEN_PARAN
   */
  public final static String OPEN_PARAN = " ( ";


  /**
   * CLOSE_PARAN
   */
  public final static String CLOSE_PARAN = " ) ";


  /**
   * NVL
   */
  public final static String NVL = " NVL";


  /**
   * SYSDATE
   */
  public final static String SYS_DATE = " SYSDATE ";

  /**
   * NOT_EQUAL
   */
  public final static String NOT_EQUAL = " != ";


  /**
   * IN
   */
  public final static String IN = " IN ";


  /**
   * IS
   */
  public final static String IS = " IS ";


  /**
   * SINGLE QUOTE
   */
  public final static String QUOTE = "'"; 

  /**
   * Decode
   */
  public final static String DECODE = " DECODE";


}
