/*
 * Declares the contract that request objects implement, together with the string constants used as
 * their keys and as the values stored under them. A request carries fixed metadata: id, status,
 * type, sub type, owner, source id, version, and creation and modification times. Beside that sits
 * a generic keyed store reached through set and get, with an optional section name as a second
 * level. Request classes fix their type or sub type in their constructors and store a servlet
 * command string under COMMAND. One constant set therefore supplies both the keys and many of the
 * values written under them.
 */
package oracle.security.oca.request;

import java.util.Date;
import java.util.Enumeration;

import oracle.security.oca.exception.OCMBaseException;

// OCA request interface

public interface OCMIRequest
{
    // OCA request attibutes

    public static final String APPLY_POLICY = "applyPolicy";
    public static final String ENROLL_AUTH_TYPE = "enrollAuthType";
    public static final String REQ_VERSION = "requestVersion";
    /**
     * REQ_STATUS equals ATTR_REQUEST_STATUS and REQ_TYPE equals ATTR_REQUEST_TYPE, so either
     * constant of each pair names the same key.
     */
    public static final String REQ_STATUS = "requestStatus";
    public static final String REQ_TYPE = "requestType";
    public static final String REQ_FORMAT = "requestFormat";
    /**
     * Though grouped with the attributes, this value is used as a request type: the reject
     * certificate request passes it to setRequestType.
     */
    public static final String REJECTION_REQUEST = "rejection";

    // OCA request types

    public static final String ENROLLMENT_REQUEST = "enrollment";
    /**
     * RENEWREQ_REQUEST holds the same string. This value is both the request type of a renewal
     * request and the sub type of the renewal request retrieval.
     */
    public static final String RENEWAL_REQUEST = "renewal";
    public static final String REVOCATION_REQUEST = "revocation";
    public static final String UNREVOCATION_REQUEST = "unrevocation";
    public static final String CACHAIN_REQUEST = "getCAChain";
    public static final String REVOCATIONINFO_REQUEST = "getRevocationInfo";
    public static final String CRL_REQUEST = "getCRL";
    public static final String CERTS_REQUEST = "getCertificates";
    public static final String CERT_REQUEST= "getCertificate";
    public static final String CERT_STATUS = "certificateStatus";

    public static final String CERT_REQUEST_ID="certificateRequestID";
    public static final String CERT_REQUEST_DN="certificateRequestDN";
    public static final String CERT_REQUEST_ALL="certificateRequestAll";
    public static final String CERT_REQUEST_STATUS="certificateRequestStatus";
    public static final String CERTREQ_REQUEST= "getCertificateRequest";

    public static final String  TO_SERIAL_NO="toSerialNo";
    public static final String  FROM_SERIAL_NO="fromSerialNo";
    public static final String  SERIAL_NO="serialNo";
    public static final String  MAX_NUMBER_OF_CERTS="maxNumberOfCerts";


    public static final String REQUESTOR_ID = "requestorID";
    public static final String REQUESTOR_NAME = "requestorName";
    public static final String REQUESTOR_PHONE = "requestorPhone";
    public static final String REQUESTOR_EMAIL = "requestorEmail";
    public static final String REQUESTOR_COMMENTS = "requestorComments";
    /**
     * This key and the four section names below are spelled in upper case with underscores, unlike
     * the camel-case keys around them.
     */
    public static final String AUTH_TOKEN = "AUTH_TOKEN";

    public static final String HTTP_PARAMS = "HTTP_PARAMS";
    public static final String HTTP_HEADERS = "HTTP_HEADERS";
    public static final String AGENT_PARAMS = "AGENT_PARAMS";
    public static final String SERVER_ATTRS = "SERVER_ATTRS";
    /**
     * Same string as ERRORS, so both constants name one key.
     */
    public static final String POLICY_ERRORS = "errors";

    public static final String RESULT = "Result";
    /**
     * RES_SUCCESS and RES_ERROR are the two values defined for RESULT. Each is a separate instance
     * made with new Integer, so compare with equals rather than ==, because an equal Integer
     * obtained elsewhere is a different object.
     */
    public static final Integer RES_SUCCESS = new Integer(1);
    public static final Integer RES_ERROR = new Integer(2);
    public static final String SVCERRORS = "serviceErrors";
    public static final String REMOTE_STATUS = "remoteStatus";
    public static final String REMOTE_REQID = "remoteReqID";

    public static final String CERT_TYPE = "certType";
    public static final String CERT_USAGE = "certUsage";

    // OCA request & response cert attributes
    public static final String CERT_INFO = "CERT_INFO";
    public static final String RAW_CERT = "rawCertificate";
    public static final String ISSUED_CERTS = "issuedCerts";
    public static final String RA_CERT = "ra";
    public static final String OBJECT_SIGNING_CERT = "objSignClient";
    public static final String REVOKED_CERTS = "revokedCerts";
    public static final String CRL_UPDATE_STATUS="crlUpdateStatus";
    public static final String CRL_UPDATE_ERROR="crlUpdateError";
    public static final String CRL_PUBLISH_STATUS="crlPublishStatus";
    public static final String CRL_PUBLISH_ERROR="crlPublishError";
    public static final String CRL_REASON = "CRLReason";
    public static final String REQUESTOR_TYPE = "requestorType";
    public static final String CACERTCHAIN = "CACertChain";
    public static final String CRL = "CRL";
    public static final String DOGETCACHAIN = "doGetCAChain";
    public static final String CERT_FILTER = "certFilter";

    public static final String ERRORS = "errors";

    // OCA certificate types
    public static final String SMIME_SIGNING = "SMIMESigning";
    public static final String SMIME_ENCRYPTION = "SMIMEEncryption";
    public static final String CODE_SIGNING = "codeSigning";
    public static final String CERT_SIGNING = "certSigning";
    public static final String SSL = "SSL";
    public static final String SSL_CLIENT = "SSLClient";
    public static final String SSL_SERVER = "SSLServer";
    /**
     * These short lowercase values are distinct strings from SSL_CLIENT and SSL_SERVER above, so
     * the two spellings do not match each other.
     */
    public static final String CLIENT_CERT = "client";
    public static final String SERVER_CERT = "server";
    public static final String CA_CERT = "ca";

    public static final String ATTR_REQUEST_OWNER = "requestOwner";
    public static final String ATTR_REQUEST_STATUS = "requestStatus";
    public static final String ATTR_SOURCE_ID = "requestSourceId";
    public static final String ATTR_REQUEST_TYPE = "requestType";
    public static final String ATTR_REQUEST_SUB_TYPE = "requestSubType";
    public static final String ATTR_CERTIFICATE_VALIDITY = "validity";
    public static final String ATTR_CRL_VALIDITY = "crlValidity";
    public static final String ATTR_CRL_ALGORITHM = "CRLAlgorithm";
    public static final String ATTR_SUBJECT_DN = "subjectDN";
    public static final String ATTR_VALIDITY_START = "beginDate";
    public static final String ATTR_VALIDITY_END = "endDate";

    /**
     * Values for the admin and user CRL request variants. CRL_TYPE below is a key, not one of
     * these values.
     */
    public static final String ADMIN_CRL_REQUEST = "adminCRL";
    public static final String USER_CRL_REQUEST = "userCRL";
    public static final String USER_SHOW_CRL_REQUEST = "userShowCRL";
    public static final String USER_BIN_CRL_REQUEST = "userBinaryCRL";

    public static final String USER_IMPORT_CRL_REQUEST = "userImportCRL";
    public static final String CRL_TYPE = "crlType";

    // OCA request sub types and related values

    public static final String ADMIN_REQUEST = "adminRequestType";
    public static final String SELF_REQUEST = "selfRequestType";
    /**
     * The manual enrollment and manual revocation requests both set this sub type, so the sub type
     * alone does not tell them apart; their COMMAND values do (SUBMIT_REQUEST versus
     * SUBMIT_REVOKE).
     */
    public static final String MANUAL_REQUEST = "manualRequestType";
    public static final String TRUSTED_AGENT_REQUEST = "trustedAgentRequestType";
    public static final String TRUSTED_AGENT_REVOKE_REQUEST = "trustedAgentRevoke";
    public static final String ADMIN_REVOKE_REQUEST = "adminRevoke";
    public static final String ADMIN_REJECT_REQUEST = "adminReject";
    public static final String SUBJECTKEYGENINFO = "subjectKeyGenInfo";
    public static final String PKCS10_REQUEST = "pkcs10Request";

    // OCA request & response values
    public static final String DIGITAL_SIGNATURE = "digital_signature";
    public static final String NON_REPUDIATION = "non_repudiation";
    public static final String KEY_ENCIPHERMENT = "key_encipherment";
    public static final String KEY_LENGTH = "keyLength";
    public static final String PATH_LENGTH = "pathLength";
    public static final String KEY_ALGORITHM = "keyAlgorithm";
    public static final String CHALLENGE_STRING = "challengeString";

    // OCA message values
    public static final String CA_CERT_FILE = "caCertFile";
    public static final String CA_KEY_DB_FILE = "caKeyDBFile";
    public static final String CA_PASSWORD = "caPassword";

    public static final String RETRIEVAL_REQUEST = "retrieval";
    public static final String ADMIN_CERTREQ_REQUEST = "adminCertReq";
    public static final String ADMIN_CERTREQS_REQUEST = "adminCertReqs";
    public static final String ADMIN_CERT_REQUEST = "adminCertificate";
    public static final String ADMIN_CERT_DETAIL_REQUEST = "adminCertDetail";
    public static final String ADMIN_CERTS_REQUEST = "adminCertifiates";
    public static final String CERTREQ_STATUS_REQUEST = "certReqStatus";
    public static final String CERTREQ_DETAIL_REQUEST = "certReqDetail";
    public static final String CERTREQS_REQUEST = "certReqs";
    public static final String CERTREQ_FORMAT_REQUEST = "certReqFormat";
    public static final String CERT_DETAIL_REQUEST = "certDetail";

    /**
     * Sub type set by the import certificate retrieval request, which pairs it with the
     * IMPORT_CERT command.
     */
    public static final String IMPORT_CERT_REQUEST = "importCertificate";

    public static final String REVOKEREQ_REQUEST = "revokeReq";
    /**
     * Equal to RENEWAL_REQUEST, so a comparison against either constant matches both.
     */
    public static final String RENEWREQ_REQUEST = "renewal";
    public static final String ADMIN_UNREVOKE_REQUEST = "adminUnrevoke";
    public static final String TA_UNREVOKE_REQUEST = "taUnrevoke";

    public static final String UPDATED_BY = "updatedBy";

    public static final String ERROR = "Error";
    public static final String MISSING_REQUEST_ERROR = "MissingRequestError";
    public static final String UNEXPECTED_REQUEST_ERROR = "UnexpReqStatusError";

    /**
     * Key under which request classes store a servlet command. Manual enrollment stores
     * SUBMIT_REQUEST, manual revocation SUBMIT_REVOKE, import certificate retrieval IMPORT_CERT
     * and renewal request retrieval ADMIN_LIST_RENEWREQ.
     */
    public static final String COMMAND = "command";

    public static final String SUBMIT_REQUEST = "submit_request";

    public static final String SUBMIT_REVOKE = "submit_revoke";

    public static final String SUBMIT_RENEW = "submit_renew";

    public static final String ADMIN_GET_CRL = "admin_get_crl";

    public static final String GET_CACHAIN = "get_ca_chain";

    public static final String SEARCH_CERT = "search_cert";

    public static final String LIST_CERT = "list_cert";

    public static final String DETAIL_CERT = "detail_cert";

    // values for request command sent to servlet

    public static final String USER_DOWNLOAD_CRL = "user_download_crl";

    public static final String LIST_CERTREQ = "list_certreq";

    public static final String SEARCH_CERTREQ = "search_certreq";

    public static final String DETAIL_CERTREQ = "detail_certreq";

    public static final String IMPORT_CERT = "import_cert";

    public static final String STATUS_CERTREQ = "status_cert";

    // servlet request command to issue, revoke, update CRL, generate CRL,
    // list, search and detail certificates & requests
    // for administrator role.

    public static final String AMIN_SELF_ISSUE = "admin_self_issue";

    public static final String AMIN_SELF_REVOKE = "admin_self_revoke";

    /**
     * Command string self_request, distinct from the sub type value SELF_REQUEST; compare commands
     * and sub types against their own constants.
     */
    public static final String SELF_REQUESTC="self_request";

    public static final String SELF_REVOKE= "self_revoke";

    public static final String SELF_RENEW = "self_renew";

    public static final String ADMIN_ISSUE = "admin_issue";

    public static final String ADMIN_UPDATE_CRL = "admin_update_crl";

    /**
     * ADMIN_REVOKE is the command string and differs from the sub type value ADMIN_REVOKE_REQUEST.
     * ADMIN_UNREVOKE likewise differs from ADMIN_UNREVOKE_REQUEST.
     */
    public static final String ADMIN_REVOKE = "admin_revoke";

    public static final String ADMIN_UNREVOKE = "admin_unrevoke";

    public static final String ADMIN_LIST_REVOKEREQ = "admin_list_revokereq";

    public static final String ADMIN_RENEW = "admin_renew";

    public static final String ADMIN_GEN_CRL = "admin_gen_crl";

    public static final String ADMIN_LIST_CERTREQ = "admin_list_certreq";

    /**
     * These three constants are named CERTREQ, but their values end in request, so match on the
     * constants rather than retyping the strings.
     */
    public static final String ADMIN_REJECT_CERTREQ  = "admin_reject_request";

    public static final String ADMIN_SEARCH_CERTREQ  = "admin_search_request";

    public static final String ADMIN_DETAIL_CERTREQ  = "admin_detail_request";

    public static final String ADMIN_LIST_CERT  = "admin_list_cert";

    /**
     * Command stored by the renewal request retrieval, which pairs it with the RENEWAL_REQUEST sub
     * type.
     */
    public static final String ADMIN_LIST_RENEWREQ = "admin_list_renewal";

    public static final String ADMIN_SEARCH_CERT  = "admin_search_cert";

    public static final String ADMIN_DETAIL_CERT  = "admin_detail_cert";

    // servlet request command to revoke and un-revoke certificates
    // for trusted agent role.

    public static final String TA_REQUEST = "ta_request";

    /**
     * TA_REVOKE is the command string. TRUSTED_AGENT_REVOKE_REQUEST and TA_UNREVOKE_REQUEST are
     * separate sub type values with different spellings.
     */
    public static final String TA_REVOKE = "ta_revoke";

    public static final String TA_UNREVOKE = "ta_unrevoke";

    public static final String TA_RENEW = "ta_renew";

    /**
     * These user CRL commands parallel USER_BIN_CRL_REQUEST, USER_SHOW_CRL_REQUEST and
     * USER_IMPORT_CRL_REQUEST, but use underscore spellings, so the two sets of strings never
     * match each other.
     */
    public static final String USER_GET_BIN_CRL = "user_bin_crl";

    public static final String USER_GET_SHOW_CRL = "user_show_crl";

    public static final String USER_GET_IMPORT_CRL = "user_import_crl";

    // Auditor commands

    public static final String OCA_VIEW_LOGS = "viewLogs";

    // Admin Config commands
    public static final String    OCA_CONFIG_GENERAL        = "updateGeneral";
    /**
     * Apart from the two camel-case update values, the config commands are upper-case words.
     */
    public static final String    OCA_CONFIG_NOTIFY         = "updateNotify";
    public static final String    OCA_CONFIG_DELETE         = "DELETE";
    public static final String    OCA_CONFIG_EDIT           = "EDIT";
    public static final String    OCA_CONFIG_ENABLE         = "ENABLE";
    public static final String    OCA_CONFIG_DISABLE        = "DISABLE";
    public static final String    OCA_CONFIG_PRED_ADD       = "ADD_PRED_ROW";
    public static final String    OCA_CONFIG_RULE_REORD     = "RULE_REORD";
    public static final String    OCA_CONFIG_POL_ADD        = "ADD_POL_ROW";
    public static final String    OCA_CONFIG_PRED_DEL       = "DELETE_PRED";
    public static final String    OCA_CONFIG_PRED_REORD     = "PRED_REORD";
    public static final String    OCA_CONFIG_CUST_POL_EDIT  = "CUST_POL_EDIT";

    // methods to access request specific settings

    public OCMRequestId getRequestId();
    /**
     * Status is typed as OCMRequestStatus here, separate from the string key REQ_STATUS defined
     * above.
     */
    public OCMRequestStatus getRequestStatus();
    public void setRequestStatus(OCMRequestStatus status);
    public String getSourceId();
    public void setSourceId(String value);
    public String getRequestOwner();
    public void setRequestOwner(String value);
    /**
     * Request classes call setRequestType or setRequestSubType in their constructors, after the
     * base constructor, to fix what kind of request they are.
     */
    public String getRequestType();
    public void setRequestType(String type);
    public String getRequestSubType();
    public void setRequestSubType(String type);
    /**
     * Only getters are declared for the version and the two timestamps, so callers cannot set them
     * through this interface.
     */
    public String getRequestVersion();
    public Date getCreationTime();
    public Date getModificationTime();

    // generic methods to access values in the request object

    public void set(String key, Object value);
    /**
     * Returns Object, so callers cast the result to the type that was stored under the key.
     */
    public Object get(String key);
    /**
     * The section overloads add a second name level; the section and the key together select the
     * entry.
     */
    public void set(String section, String key, Object value);
    public Object get(String section, String key);
    /**
     * The typed readers take a caller-supplied default as part of their signature.
     */
    public int getInteger(String key, int defaultValue);
    public boolean getBoolean(String key, boolean defaultValue);
    public boolean getBoolean(String section, String key, boolean defaultValue);
    /**
     * Unlike set, delete declares OCMBaseException, so callers must catch or propagate it.
     */
    public void delete(String key) throws OCMBaseException;

    // return an enumeration of the request fields

    public Enumeration getElements();

    // copy request elements from another request
    public void copyContents(OCMIRequest from);

    // method to get the context

    public String getContext();

    // method to set the context
    public void setContext(String context);
}
