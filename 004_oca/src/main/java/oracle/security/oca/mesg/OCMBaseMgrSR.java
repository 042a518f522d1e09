/*
 * Collects the string and integer constants that the rest of the program refers to, and declares
 * no methods. The values fall into a few groups: identifier strings for screens, titles, buttons,
 * fields and messages; command-line option tags and subcommand words; integer codes for modes,
 * commands, certificate kinds and usages; file-system paths built from File.separator; and text
 * fragments for request parameters and for lines written to a database client. Literal strings and
 * ints are compile-time constants, so the compiler copies them into every class that uses them.
 * The separator-based paths are worked out once, in declaration order, when the class is first
 * initialized.
 */
package oracle.security.oca.mesg;

import java.io.File;

/**
 * Only public static fields are declared, so the compiler supplies a public no-argument
 * constructor, and nothing here needs an instance.
 */
public class OCMBaseMgrSR {
    /**
     * Read from java.io.File at class initialization, so it is not a compile-time constant. Every
     * path field that uses it is computed at runtime in declaration order. A new path field may
     * therefore only build on SEP-based fields declared above it.
     */
    public static final String SEP = File.separator;

    /**
     * The only non-final field here. It is shared by every class, any of them can overwrite it,
     * and it stays null until something assigns it.
     */
    public static String s_protocol;

    /**
     * Each user screen key below starts with "OCAUser" and each admin screen key with "OCAAdmin",
     * so the prefix alone tells the two families apart.
     */
    public static final String OCA_USER = "OCAUser";

    public static final String OCA_ADMIN = "OCAAdmin";

    /**
     * Same value as OCA_WEB_MODE and OCADBADMIN, so comparing strings cannot tell which constant
     * produced an "oca". It is also the first directory name in OCA_PASSWD_STORE_PATH.
     */
    public static final String OCA = "oca";

    //User Operations

    //User Operation Enroll

    public static final String OCA_USER_ENROLL = "OCAUserEnroll";

    /**
     * A sub-operation key is its parent key plus a suffix: OCA_USER_ENROLL ("OCAUserEnroll") plus
     * "ManualAuth" gives this value. Each value is written out in full, so renaming a parent
     * leaves its children unchanged.
     */
    public static final String OCA_USER_ENROLL_MAN_AUTH = "OCAUserEnrollManualAuth";

    public static final String OCA_USER_ENROLL_SSO_AUTH = "OCAUserEnrollSSOAuth";

    public static final String OCA_USER_ENROLL_SERVER = "OCAUserEnrollServer";

    public static final String OCA_USER_ENROLL_SUBCA = "OCAUserEnrollSubCA";

    //User Operation Revoke
    public static final String OCA_USER_REVOKE = "OCAUserRevoke";

    public static final String OCA_USER_REVOKE_MAN_AUTH = "OCAUserRevokeManualAuth";

    public static final String OCA_USER_REVOKE_SSO_AUTH = "OCAUserRevokeSSOAuth";

    /**
     * Only the revoke family has an SSL-authenticated variant; enroll has manual, SSO, server and
     * subCA variants only.
     */
    public static final String OCA_USER_REVOKE_SSL_AUTH = "OCAUserRevokeSSLAuth";

    public static final String OCA_USER_REVOKE_SERVER = "OCAUserRevokeServer";

    public static final String OCA_USER_REVOKE_SUBCA = "OCAUserRevokeSubCA";

    //User Operation Retrieve
    public static final String OCA_USER_RETRIEVE = "OCAUserRetrieve";

    public static final String OCA_USER_RETRIEVE_CACERT = "OCAUserRetrieveCACert";

    public static final String OCA_USER_RETRIEVE_REQSTAT = "OCAUserRetrieveReqStat";

    public static final String OCA_USER_RETRIEVE_REVSTAT = "OCAUserRetrieveRevStat";

    public static final String OCA_USER_RETRIEVE_LIST = "OCAUserRetrieveList";

    public static final String OCA_USER_RETRIEVE_SRCHDN = "OCAUserRetrieveSrchDN";

    /**
     * The value ends in "SrchSlNum" while the constant name ends in SRCHSLN, so search by value
     * rather than by name pattern.
     */
    public static final String OCA_USER_RETRIEVE_SRCHSLN = "OCAUserRetrieveSrchSlNum";

    //Internal Operations

    //submit requests
    public static final String OCA_USER_SUBMIT_REQUEST = "SUBMIT_REQUEST";

    /**
     * Unlike the screen keys above, these internal operation values are upper-case words joined by
     * underscores. The exceptions are "userCert" and "caCert" further down. Matching on them with
     * equals is case-sensitive.
     */
    public static final String OCA_USER_SUBMIT_REVOKE = "SUBMIT_REVOKE";

    public static final String OCA_USER_ENROLL_SSO_CMD_INIT = "ENROLL_REQUEST";

    public static final String OCA_USER_ENROLL_SSO_SUBMIT = "SELF_REQUEST";

    public static final String OCA_USER_RETRIEVE_SRCH_CERT = "SEARCH_CERT";

    public static final String OCA_USER_ENROLL_SSO_CERT_IMP = "userCert";

    public static final String OCA_USER_FETCH_CA_CERT = "caCert";

    public static final String OCA_USER_REVOKE_REQUEST = "REVOKE_REQUEST";

    public static final String OCA_USER_REVOKE_REQUEST_SUB = "SELF_REVOKE";

    public static final String OCA_USER_LIST_CERT_DETAIL = "DETAIL_CERT";

    public static final String OCA_USER_LIST_CERT = "LIST_CERT";

    public static final String OCA_USER_ADVANCED_DN = "ADVANCED_DN";
    //Admin Operation
    public static final String OCA_ADMIN_LIST_CERT = "ADMIN_LIST_CERT";

    /**
     * Admin certificate operations reuse the user operation words with an "ADMIN_" prefix:
     * "ADMIN_" plus OCA_USER_LIST_CERT ("LIST_CERT") gives OCA_ADMIN_LIST_CERT, and this value
     * mirrors "DETAIL_CERT" in the same way.
     */
    public static final String OCA_ADMIN_DETAIL_CERT = "ADMIN_DETAIL_CERT";

    public static final String OCA_ADMIN_CERT_REV_REQUEST = "ADMIN_REVOKE";

    //Admin Certificate Requests

    public static final String OCA_ADMIN_LIST_CERT_REQ = "ADMIN_LIST_CERTREQ";

    public static final String OCA_ADMIN_DETAIL_CERT_REQ = "ADMIN_DETAIL_CERTREQ";

    public static final String OCA_ADMIN_APPROVE_CERT_REQ = "ADMIN_APPROVE_CERTREQ";

    public static final String OCA_ADMIN_SEARCH_CERT_REQ = "ADMIN_SEARCH_CERTREQ";

    //Admin Certificate Search

    public static final String OCA_ADMIN_SEARCH_CERT = "ADMIN_SEARCH_CERT";

    //Admin Initiate Web Administrator

    public static final String OCA_ADMIN_WEB_ADMIN_INIT = "ADMIN_INIT_ISSUE";

    /**
     * Both web-admin values share the "ADMIN_INIT_" prefix; only the trailing word separates
     * issuing from revoking.
     */
    public static final String OCA_ADMIN_WEB_ADMIN_REVOKE = "ADMIN_INIT_REVOKE";


    //Admin Operations
    //Admin Operation Requests
    public static final String OCA_ADMIN_REQUEST = "OCAAdminRequests";

    /**
     * The parent value is "OCAAdminRequests", but its children start with "OCAAdminRequest". A
     * child key therefore does not begin with the full parent value, and a startsWith test against
     * the parent fails.
     */
    public static final String OCA_ADMIN_REQUEST_LIST = "OCAAdminRequestList";

    public static final String OCA_ADMIN_REQUEST_SRCH_DN = "OCAAdminRequestSrchDN";

    public static final String OCA_ADMIN_REQUEST_SRCH_REQID = "OCAAdminRequestReqID";

    public static final String OCA_ADMIN_REQUEST_WEB_ADMIN = "OCAAdminRequestWebAdmin";

    //Admin Operation Revokes

    public static final String OCA_ADMIN_REVOKE = "OCAAdminRevocation";

    /**
     * Same mismatch as the request family: the parent is "OCAAdminRevocation", while the children
     * start with "OCAAdminRevoke".
     */
    public static final String OCA_ADMIN_REVOKE_LIST = "OCAAdminRevokeList";

    public static final String OCA_ADMIN_REVOKE_SRCH_SLNUM = "OCAAdminRevokeSrchSlNum";

    public static final String OCA_ADMIN_REVOKE_SRCH_REQ = "OCAAdminRevokeSrchReq";

    public static final String OCA_ADMIN_REVOKE_WEB_ADMIN = "OCAAdminRevokeWebAdmin";

    //Admin Operation Listing  of Certificates

    public static final String OCA_ADMIN_LISTING = "OCAAdminListing";

    public static final String OCA_ADMIN_LISTING_LIST = "OCAAdminListingList";

    public static final String OCA_ADMIN_LISTING_SRCH_DN = "OCAAdminListingSrchDN";

    public static final String OCA_ADMIN_LISTING_SRCH_SLNUM = "OCAAdminListingSrchSlNum";

    //Admin Operation Utility
    public static final String OCA_ADMIN_UTILITY = "OCAAdminUtility";

    public static final String OCA_ADMIN_UTILITY_BOOT_STRAP = "OCAAdminUtilityBootStrap";

    public static final String OCA_ADMIN_UTILITY_UPD_CRL = "OCAAdminUtilityUpdateCRL";

    //Button Text
    //Generic Button Text
    public static final String OCA_SUBMIT_BUTTON_TEXT = "OCASubmitButtonText";

    /**
     * Generic button keys follow the pattern "OCA", then a label word, then "ButtonText"; only the
     * middle word varies.
     */
    public static final String OCA_CLEAR_BUTTON_TEXT = "OCAClearButtonText";

    public static final String OCA_CANCEL_BUTTON_TEXT = "OCACancelButtonText";

    public static final String OCA_OK_BUTTON_TEXT = "OCAOKButtonText";

    public static final String OCA_PKCS7_BUTTON_TEXT = "OCAPKCS7ButtonText";

    public static final String OCA_ISSUE_BUTTON_TEXT = "OCAIssueButtonText";

    public static final String OCA_REVOKE_BUTTON_TEXT = "OCAIssueButtonText";


    //Certificate Usage Constants defined in String
    public static final String OCA_CERT_USAGE_SSL = "OCACertUsageSSL";

    /**
     * Each usage key pairs by name with a _VAL constant below. For example, this constant goes
     * with OCA_CERT_USAGE_SMIME_ENCRYPT_VAL, whose value is "SMIMEE".
     */
    public static final String OCA_CERT_USAGE_SMIME_ENCRYPT = "OCACertUsageSMIMEE";

    public static final String OCA_CERT_USAGE_SMIME_SIGNING = "OCACertUsageSMIMES";

    public static final String OCA_CERT_USAGE_CODE_SIGNING = "OCACertUsageCodeS";

    public static final String OCA_CERT_USAGE_CA_SINGING = "OCACertUsageCASign";

    //Certificate Usage Constants defined in String Values
    public static final String OCA_CERT_USAGE_SSL_VAL = "SSL";

    /**
     * The _VAL strings are the short forms. OCA_CERT_USAGE_SSL_VAL has the same value as SSL_STR,
     * so either constant matches the same input.
     */
    public static final String OCA_CERT_USAGE_SMIME_ENCRYPT_VAL = "SMIMEE";

    public static final String OCA_CERT_USAGE_SMIME_SIGNING_VAL = "SMIMES";

    public static final String OCA_CERT_USAGE_CODE_SIGNING_VAL = "CODES";

    public static final String OCA_CERT_USAGE_CA_SINGING_VAL = "CAS";

    //UI Screens  Constants
    public static final String OCA_UI_SCREENS_COPYRIGHT = "OCAUICopyRight";

    public static final String OCA_UI_SCREENS_MANDATORY = "OCAUIMandatoryItem";

    public static final String OCA_UI_SCREENS_ATLEAST_ONE = "OCAUIAtLeastOne";

    //Different Type of Messages
    public static final String OCA_ERROR = "ERROR";

    /**
     * The four message-type words are upper case. OCA_INFORMATION and the trace level OCA_INFO are
     * different strings, so one cannot stand in for the other in an equals test.
     */
    public static final String OCA_INFORMATION = "INFORMATION";

    public static final String OCA_WARNING = "WARNING";

    public static final String OCA_CONFIRMATION = "CONFIRMATION";

    //UI Titles
    public static final String OCA_UI_OCA_TITLE = "OCAPageTitle";

    /**
     * Every title key from here to the end of this group is its screen key with "Title" appended.
     * For example, OCA_USER_ENROLL ("OCAUserEnroll") plus "Title" gives this value. Keep that
     * pairing when adding a screen.
     */
    public static final String OCA_UI_USER_ENR_TITLE = "OCAUserEnrollTitle";

    public static final String OCA_UI_USER_ENR_MAN_AUTH_TITLE = "OCAUserEnrollManualAuthTitle";

    public static final String OCA_UI_USER_ENR_SSO_AUTH_TITLE = "OCAUserEnrollSSOAuthTitle";

    public static final String OCA_UI_USER_ENR_SERVER_TITLE = "OCAUserEnrollServerTitle";

    public static final String OCA_UI_USER_ENR_SUBCA_TITLE = "OCAUserEnrollSubCATitle";

    public static final String OCA_UI_USER_REV_TITLE = "OCAUserRevokeTitle";

    public static final String OCA_UI_USER_REV_MAN_AUTH_TITLE = "OCAUserRevokeManualAuthTitle";

    public static final String OCA_UI_USER_REV_SSO_AUTH_TITLE = "OCAUserRevokeSSOAuthTitle";

    public static final String OCA_UI_USER_REV_SSL_AUTH_TITLE = "OCAUserRevokeSSLAuthTitle";

    public static final String OCA_UI_USER_REV_SERVER_TITLE = "OCAUserRevokeServerTitle";

    public static final String OCA_UI_USER_REV_SUBCA_TITLE = "OCAUserRevokeSubCATitle";


    public static final String OCA_UI_USER_RET_TITLE = "OCAUserRetrieveTitle";

    public static final String OCA_UI_USER_RET_CACERT_TITLE = "OCAUserRetrieveCACertTitle";

    public static final String OCA_UI_USER_RET_REQ_STAT_TITLE = "OCAUserRetrieveReqStatTitle";

    public static final String OCA_UI_USER_RET_REV_STAT_TITLE = "OCAUserRetrieveRevStatTitle";

    public static final String OCA_UI_USER_RET_LIST_CERT_TITLE = "OCAUserRetrieveListTitle";

    public static final String OCA_UI_USER_RET_SRCH_SLNUM_TITLE = "OCAUserRetrieveSrchSlNumTitle";

    public static final String OCA_UI_USER_RET_SRCH_DN_TITLE = "OCAUserRetrieveSrchDNTitle";

    public static final String OCA_UI_ADMIN_REQ_TITLE = "OCAAdminRequestsTitle";

    public static final String OCA_UI_ADMIN_REQ_LIST_TITLE = "OCAAdminRequestListTitle";

    public static final String OCA_UI_ADMIN_REQ_SRCHDN_TITLE = "OCAAdminRequestSrchDNTitle";

    public static final String OCA_UI_ADMIN_REQ_SRCHREQ_TITLE = "OCAAdminRequestReqIDTitle";

    public static final String OCA_UI_ADMIN_REQ_WEB_ADMIN_TITLE = "OCAAdminRequestWebAdminTitle";

    public static final String OCA_UI_ADMIN_REV_TITLE = "OCAAdminRevocationTitle";

    public static final String OCA_UI_ADMIN_REV_LIST_TITLE = "OCAAdminRevokeListTitle";

    public static final String OCA_UI_ADMIN_REV_SLNUM_TITLE = "OCAAdminRevokeSrchSlNumTitle";

    public static final String OCA_UI_ADMIN_REV_REQ_TITLE = "OCAAdminRevokeSrchReqTitle";

    public static final String OCA_UI_ADMIN_REV_WEB_ADMIN_TITLE = "OCAAdminRevokeWebAdminTitle";

    public static final String OCA_UI_ADMIN_LIS_TITLE = "OCAAdminListingTitle";

    public static final String OCA_UI_ADMIN_LIS_LIST_TITLE = "OCAAdminListingListTitle";

    public static final String OCA_UI_ADMIN_LIS_DN_TITLE = "OCAAdminListingSrchDNTitle";

    public static final String OCA_UI_ADMIN_LIS_SLNUM_TITLE = "OCAAdminListingSrchSlNumTitle";

    public static final String OCA_UI_ADMIN_UTIL_TITLE = "OCAAdminUtilityTitle";

    public static final String OCA_ADMIN_UTIL_BTSTP_TITLE = "OCAAdminUtilityBootStrapTitle";

    public static final String OCA_UI_ADMIN_UPD_CRL_TITLE = "OCAAdminUtilityUpdateCRLTitle";

    //Text IN and Text Out
    public static final String OCA_UI_IN_TEXT_USER_DN = "OCAUITextUserDN";

    /**
     * Field keys for the parts of a subject name. The constant names carry the attribute codes C,
     * O, OU, L, ST and CN that appear as values further down, while the values themselves spell
     * out words.
     */
    public static final String OCA_UI_IN_TEXT_DN_C = "OCAUITextCntry";

    public static final String OCA_UI_IN_TEXT_DN_O  = "OCAUITextOrg";

    public static final String OCA_UI_IN_TEXT_DN_OU = "OCAUITextOrgUnit";

    public static final String OCA_UI_IN_TEXT_DN_L = "OCAUITestLocation";

    public static final String OCA_UI_IN_TEXT_DN_ST = "OCAUITextState";

    public static final String OCA_UI_IN_TEXT_DN_CN = "OCAUITextCommonName";

    public static final String OCA_UI_IN_TEXT_CI_NAME = "OCAUITextName";

    public static final String OCA_UI_IN_TEXT_CI_MAIL = "OCAUITextMailID";

    public static final String OCA_UI_IN_TEXT_CI_PHNUM = "OCAUITextPhNum";

    public static final String OCA_UI_IN_TEXT_CERT_KEYSZ = "OCAUITextKeySize";

    public static final String OCA_UI_IN_TEXT_CERT_USAGE = "OCAUITextCertUsage";

    public static final String OCA_UI_IN_TEXT_CERT_PKCS10 = "OCAUITextPKCSReq";

    public static final String OCA_UI_IN_TEXT_COMMENTS = "OCAUITextComments";

    public static final String OCA_UI_IN_TEXT_PATH_LENGTH = "OCAUITextPathLen";

    public static final String OCA_UI_IN_TEXT_CERT_BASE64 = "OCAUITextBase64Cert";

    public static final String OCA_UI_IN_TEXT_REASON = "OCAUITextReason";

    public static final String OCA_UI_IN_TEXT_RI_REQID = "OCAUITextReqID";

    /**
     * The low and high serial-number keys form a pair whose values differ only in the letter after
     * "OCAUIText".
     */
    public static final String OCA_UI_IN_TEXT_RI_LOW_SLNUM = "OCAUITextLSlNum";

    public static final String OCA_UI_IN_TEXT_RI_HIGH_SLNUM = "OCAUITextHSlNum";

    public static final String OCA_UI_IN_TEXT_RI_CERT_PERPAGE = "OCAUITextCertPerPage";

    public static final String OCA_UI_IN_TEXT_SI_SLNUM = "OCAUITextSlNum";

    /**
     * Holds only the identifier for the admin password field, not a password.
     */
    public static final String OCA_UI_IN_TEXT_ADMIN_PASSWORD = "OCAUITextAdminPass";

    //HEADINGS
    public static final String OCA_UI_HEAD_DN_INFO = "OCAUIHeadDNInfo";

    /**
     * Heading keys all share the "OCAUIHead" prefix, followed by a shortened section word.
     */
    public static final String OCA_UI_HEAD_CONTACT_INFO = "OCAUIHeadConInfo";

    public static final String OCA_UI_HEAD_CERTIFICATE_INFO = "OCAUIHeadCertInfo";

    public static final String OCA_UI_HEAD_CERTIFICATE_REQ = "OCAUIHeadCertReq";

    public static final String OCA_UI_HEAD_REQUEST_INFO = "OCAUIHeadReqInfo";

    public static final String OCA_UI_HEAD_SEARCH_INFO = "OCAUIHeadSrchInfo";

    public static final String OCA_UI_HEAD_ADMIN_PASSWORD = "OCAUIHeadAdmPass";

    public static final String OCA_UI_HEAD_OTHER_INFO = "OCAUIHeadOtherInfo";

    //SUCCESS FAILURE RESULTS
    public static final String OCA_UR_REQUEST_ID = "OCAUserResponseReqID";

    public static final String OCA_UR_REVOKE_ID = "OCAUserResponseRevID";

    public static final String OCA_UR_HEAD_CERTIFICATE = "OCAURHeadCertificate";

    public static final String OCA_UR_HEAD_CERT_REQ = "OCAURHeadCertReq";

    public static final String OCA_UR_HEAD_BASE64 = "OCAURHeadBase64";

    public static final String OCA_UR_HEAD_BASE64_PKCS7 = "OCAURHeadBase64PKCS7";

    /**
     * The begin and end keys are a pair of identifiers; they are not the marker lines of an
     * encoded certificate.
     */
    public static final String OCA_UR_BEGIN_CERTIFICATE = "OCAURBeginCertificate";

    public static final String OCA_UR_END_CERTIFICATE = "OCAUREndCertificate";

    //User ToolTips
    public static final String OCA_UT_USER_EN_MAN_AUTH1 = "OCAUserEnrManAuth1";

    /**
     * Only the first two tooltip keys lack the "OCAUITip" prefix, so a prefix scan for tooltip
     * keys would miss them.
     */
    public static final String OCA_UT_USER_EN_MAN_AUTH2 = "OCAUserEnrManAuth2";

    public static final String OCA_UI_TIP_BASE64_CERT ="OCAUITipBase64Cert";

    public static final String OCA_UI_TIP_PKCS10_TEXT = "OCAUITipPKCS10Text";

    public static final String OCA_UI_TIP_PATH_LENGTH = "OCAUITipPathLength";

    public static final String OCA_UI_TIP_COMMENTS = "OCAUITipComments";

    public static final String OCA_UI_TIP_LOW_SLNUM = "OCAUITipLowSlNum";

    public static final String OCA_UI_TIP_HIGH_SLNUM = "OCAUITipHighSlNum";

    public static final String OCA_UI_TIP_ADVANCED_DN = "OCAUITipAdvancedDN";

    /**
     * The start, stop and restart tip keys sit beside the START_OCA, STOP_OCA and RESTART_OCA
     * words declared just below.
     */
    public static final String OCA_UI_TIP_OCA_START = "OCAUITipOCAStart";

    public static final String OCA_UI_TIP_OCA_STOP = "OCAUITipOCAStop";

    public static final String OCA_UI_TIP_OCA_RESTART = "OCAUITipOCARestart";

    public static final String OCA_UI_TIP_ADMIN_PASS = "OCAUITipAdminPass";

    //Administration UI Constants
    public static final String START_OCA = "START_OCA";

    /**
     * These admin words are the same strings as the request values further down: START_OCA equals
     * CREATE, STOP_OCA equals CLOSE, RESTART_OCA equals RECREATE, and STOP_ABORT is the value
     * inside STOP_ABORT_REQ.
     */
    public static final String STOP_OCA = "STOP_OCA";

    public static final String RESTART_OCA = "RESTART_OCA";

    public static final String STOP_ABORT = "STOP_ABORT";

    //User input tags
    public static final String FILE = "-file";

    /**
     * Option tags carry a leading dash, while words such as STATUS, START and DB have none. An
     * argument matches USER only with the dash included.
     */
    public static final String USER = "-user";

    public static final String STATUS = "status";

    public static final String START ="start";

    public static final String STOP = "stop";

    /**
     * Same value as OCA_DB_MODE and OCA_DB, so an equals test cannot tell these three apart.
     */
    public static final String DB = "db";

    public static final String POOLS = "pools";

    public static final String LOG = "log";

    public static final String DEST = "-dest";

    public static final String LEVEL = "-level";

    public static final String MODE = "-mode";

    public static final String HOST = "-host";

    public static final String PORT = "-port";

    public static final String SERVER_PORT = "-server_auth_port";

    public static final String SID = "-sid";

    public static final String LDAP_AUTH = "-ldapauth";

    public static final String LDAP_WALLET_URL = "-ldapwrl";

    public static final String LDAP_FLAG = "-ldapflag";

    public static final String ADDPASSWD = "-addpasswd";

    public static final String OCA_ADMIN_MODE = "admin";

    public static final String OCA_WEB_MODE = "oca";

    public static final String OCA_LDAP_MODE = "ldap";

    public static final String OCA_DB_MODE = "db";

    /**
     * Codes 1 and 2 are reused by ADMIN and INSTALLER, ROOTCERT and SUBCACERT, START_CMD and
     * STOP_CMD, and CLIENT_CERT and SERVER_CERT, so an int alone does not say which group it came
     * from. As compile-time constants, these values are copied into each calling class when it
     * compiles, so changing one means recompiling those classes.
     */
    public static final int OCA_ADMIN_TYPE = 1;

    public static final int OCA_WEB_TYPE   = 2;

    //OCA MODES
    public static final int ADMIN = 1;
    public static final int INSTALLER = 2;

    //SSO tags
    public static final String SSO_WALLET_URL = "-walletwrl";

    public static final String SSO = "sso";

    //Enrollment mode
    public static final String FORMAT = "-format";

    //parameters passed to different screens
    public static final String TRACE = "trace";

    /**
     * Subcommand words are all lower case with no dash, unlike the option tags above.
     */
    public static final String SETCONFIG = "set";

    public static final String SETPWD = "setpasswd";

    public static final String GENCERT = "generatewallet";

    public static final String CONVERTCERT = "convertwallet";

    public static final String IMPORTCERT = "importwallet";

    public static final String REVOKECERT = "revokecert";

    public static final String RENEWCERT = "renewcert";

    public static final String UPDATE_SCHEMA = "updateconnection";

    public static final String CHG_SEC = "changesecurity";

    public static final String LINK_SSO = "linksso";

    public static final String UN_LINK_SSO = "unlinksso";

    public static final String CLEAR = "clear";

    public static final String TYPE = "-type";

    public static final String REASON  = "-reason";

    /**
     * Upper case, unlike every other dash option here, and equals is case-sensitive, so "-state"
     * does not match it.
     */
    public static final String LOG_STATE = "-STATE";

    public static final String OCA_ON = "on";

    public static final String OCA_OFF = "off";

    /**
     * OCA_DB has the same value as DB and OCA_DB_MODE.
     */
    public static final String OCA_FILE = "file";

    public static final String OCA_CONSOLE = "console";

    public static final String OCA_DB = "db";

    /**
     * Trace level words and the admin and user trace scopes are all upper case, unlike the
     * lower-case destination words above them.
     */
    public static final String OCA_ALL = "ALL";

    public static final String OCA_INFO = "INFO";

    public static final String OCA_FATAL = "FATAL";

    public static final String OCA_ADMIN_TRC = "ADMIN";

    public static final String OCA_USER_TRC = "USER";

    //root ca parameters
    public static final String ROOT = "CA";

    //ssl type cert parameters
    public static final String SSL = "CASSL";

    /**
     * Upper-case "LDAP", while LDAP and OCA_LDAP_MODE hold lower-case "ldap".
     */
    public static final String LDAP_SSL = "LDAP";

    //subca type cert paramters
    public static final String SUBCA = "subca";

    public static final String SSLTPTY = "ssltpty";

    public static final String ADDWEB = "-addweb";

    //command help parameter
    public static final String HELP = "help";

    //Display related parameters

    public static final String OCAADMIN = "ocmadmin";

    /**
     * Same text as the parameter name inside OCA_ENC_KEY; both are written as separate literals.
     */
    public static final String OCA_KEY_NAME = "ocakey";

    public static final String ADMINPASWD = "adminPasswd";

    public static final String LOGGER = "ocalogger";

    public static final String TRACER = "ocatracer";

    public static final String OCADBADMIN = "oca";

    public static final String OCALDAPADMIN ="ocm_ldap_admin";

    public static final String LDAP = "ldap";

    public static final String ROOTCA = "rootca";

    public static final String WEBADMIN ="webadmin";

    /**
     * Lower-case "ca". CA_DIR appends SEP to it, giving the last directory of CA_WALLET_PATH, and
     * CA_CERT_STR has the same value.
     */
    public static final String CA = "ca";

    public static final String CASSLSERVER = "cassl";

    public static final String CASMIME = "casmime";

    public static final String PWDSTORE = "pwdstore";

    /**
     * With SEP as "/" this is "/oca/pwdstore/". The separator on both ends lets a file name be
     * appended directly, which is how PASSWD_STORE_FILE is built.
     */
    public static final String OCA_PASSWD_STORE_PATH = SEP+OCA+SEP+PWDSTORE+SEP;

    /**
     * With SEP as "/" this gives "/oca/pwdstore/ocmpassword.p12".
     */
    public static final String PASSWD_STORE_FILE = OCA_PASSWD_STORE_PATH+"ocmpassword.p12";

    public static final String APACHEMAINSERV = "ApacheMainServer";

    public static final String APACHEVIRTUALHOST = "ApacheVirtualHost";

    /**
     * A colon-separated cipher list in OpenSSL cipher-list syntax: tokens starting with "!"
     * exclude a class of ciphers, and tokens starting with "+" move a class toward the end of the
     * order. It is one literal, so any change means editing this text.
     */
    public static final String SSLCIPHERSUITE = "ALL:!ADH:!aNULL:!eNULL:!EXP:!LOW:!RC4:!SSLv2:+HIGH:+MEDIUM";

    /**
     * These directory fragments end in SEP, so the next name can follow without another separator.
     */
    public static final String APACHE_DIR = "Apache"+SEP;

    public static final String CONF_DIR   = "conf"+SEP;

    public static final String SSLWALLET  = SEP+APACHE_DIR+SEP+APACHE_DIR+SEP+CONF_DIR+"ssl.crt"+SEP+"ewallet.p12";

    public static final String SSLCIPHER = "SSLCipherSuite";

    public static final String SSLWAL    = "SSLWallet";

    public static final String APACHE = "apache";

    public static final String IP     = "IP";

    /**
     * DEFAULT is wrapped in underscores; an equals test needs them included.
     */
    public static final String DEFAULT = "_default_";

    //OCA Properties
    public static final String DOMAIN_COMPONENT = "OCAAMsgDC";

    public static final String EMAIL = "OCAAMsgEmail";

    public static final String CA_KEY_SIZE = "OCAAMsgCAKey";

    public static final String SSL_KEY_SIZE = "OCAAMsgSSLKey";

    /**
     * "RSA" is the standard Java name for that algorithm in KeyPairGenerator and KeyFactory
     * lookups.
     */
    public static final String KEY_ALGO = "RSA";

    /**
     * A key size held as a string; it matches KEY_SIZE_2048 with equals, and integer use needs
     * Integer.parseInt.
     */
    public static final String DEFAULT_CA_KEY_SIZE = "2048";
    
    /**
     * Validity defaults are ints, while key sizes and the path length are strings; these numbers
     * carry no unit here.
     */
    public static final int DEFAULT_CA_VAL_PERIOD  = 3650;
    
    public static final int OCA_RENEW_VALIDITY_POLICY = 30;

    public static final String DEFAULT_SSL_KEY_SIZE = "2048";
    
    public static final int DEFAULT_SSL_VAL_PERIOD = 730;

    public static final String DEFAULT_PATH_LEN = "3";

    /**
     * Default subject-name parts pair by name with the attribute codes below, for example
     * DEFAULT_COUNTRY with COUNTRY_NAME ("C").
     */
    public static final String DEFAULT_COUNTRY = "US";

    public static final String DEFAULT_STATE   = "CA";

    public static final String DEFAULT_LOCALITY = "RS";

    public static final String DEFAULT_ORG     = "Oracle";

    public static final String DEFAULT_ORGUNIT = "LORT";

    public static final String DEFAULT_EMAIL   = "test@mail.example";

    public static final String DEFAULT_DC      = "com";

    public static final String DEFAULT_TAG     = "OCAAMsgDefault";

    /**
     * C, L, ST, O, OU, CN and DC are the standard attribute short names in a distinguished name.
     * An element is written as code, "=", then value, for example COMMON_NAME + "=" + name.
     */
    public static final String COMMON_NAME    = "CN";

    public static final String COUNTRY_NAME  = "C";

    public static final String LOCAL_NAME  = "L";

    public static final String STATE_NAME   = "ST";

    public static final String OCA_ORG_NAME = "O";

    public static final String OCA_ORG_UNIT = "OU";

    /**
     * Mixed case "Email", unlike the all-capital codes around it.
     */
    public static final String OCA_EMAIL   = "Email";

    public static final String DOMAIN = "DC";

    //types of cert codes
    public static final int ROOTCERT = 1;

    /**
     * Certificate kind codes run from 1 to 7 with no gaps, starting at ROOTCERT, so a range check
     * of 1 to 7 covers every kind declared here.
     */
    public static final int SUBCACERT = 2;

    public static final int SSLTPCERT = 3;

    public static final int SSLCERT   = 4;

    public static final int LDAPSSLCERT = 5;

    public static final int SMIMECERT  = 6;

    public static final int WEBADMIN_CERT = 7;

    //RUN TIME PROMPTS
    public static final String WALLET_LOC = "OCAAMsgLocPrompt";

    public static final String PROMPT_VALIDITY = "OCAAMsgValidityPrompt";

    public static final String COM_NAME    = "OCAAMsgCN";

    /**
     * Prompt identifiers only; none of these holds a password.
     */
    public static final String CA_WALLET_PASSWD = "OCAAMsgCAPasswd";

    public static final String CA_DB_PASSWD     = "OCAAMsgDBPasswd";

    public static final String CA_PATH_LEN     = "OCAAMsgCAPathLen";

    public static final String CA_SSL_WALLET_PASSWD = "OCAAMsgCASSLPasswd";

    public static final String LDAP_SSL_WALLET_PASSWD = "OCAAMsgLDAPSSLPasswd";

    public static final String CA_SMIME_WALLET_PASSWD = "OCAAMsgSMIMEPasswd";

    //Different OCA Directories
    public static final String CA_DIR = CA+SEP;

    /**
     * Each directory fragment ends in SEP except LIB_DIR, which has no trailing separator.
     */
    public static final String WALLET_DIR = "wallet"+SEP;

    public static final String SSL_DIR = "ssl"+SEP;

    public static final String LIB_DIR = "lib";

    public static final String P12WALLET = "ewallet.p12";

    /**
     * A renew file name inserts "_renew" before the extension: "ewallet.p12" becomes
     * "ewallet_renew.p12". The wallet paths below spell both names out again instead of reusing
     * these constants, so a rename has to be made in both places.
     */
    public static final String RENEW_P12WALLET = "ewallet_renew.p12";

    public static final String SSOWALLET = "cwallet.sso";

    public static final String LOG_DIR = "logs"+SEP;

    public static final String ADMIN_TRACE_FILE = "admin.trc";

    /**
     * OCAJARPATH repeats this jar name as its own literal.
     */
    public static final String OCAJAR = "oca-1_3.jar";

    public static final String OCAPERMISSION = "ocaPermission";

    /**
     * With SEP as "/" this is "/oca/lib/oca-1_3.jar". The separators are written out here because
     * LIB_DIR has none.
     */
    public static final String OCAJARPATH = SEP+"oca"+SEP+"lib"+SEP+"oca-1_3.jar";

    /**
     * With SEP as "/" this is "/oca/wallet/ca/"; WALLET_DIR and CA_DIR each supply their own
     * trailing separator.
     */
    public static final String CA_WALLET_PATH = SEP+"oca"+SEP+WALLET_DIR+CA_DIR;

    /**
     * Gives "/oca/wallet/ca/ocmca.der". The renew file below is "ocaca_renew.der", so it is not
     * derived by inserting "_renew" into this name.
     */
    public static final String CA_CERT_DER_FILE = CA_WALLET_PATH+"ocmca.der";
    
    public static final String CA_RENEW_CERT_DER_FILE = CA_WALLET_PATH+"ocaca_renew.der";

    public static final String CA_KEY_DB       = CA_WALLET_PATH+"ocmkeydb.dat";

    /**
     * With SEP as "/" this is "/oca/wallet/". The SSL, LDAP, S/MIME and CRL files all sit in
     * subdirectories of it.
     */
    public static final String CA_SSL_WALLET_PATH = SEP+"oca"+SEP+WALLET_DIR;

    /**
     * Gives "/oca/wallet/ssl/ewallet.p12". CA_SSO_WALLET_FILE is in the same directory, with
     * "cwallet.sso" in place of the file name.
     */
    public static final String CA_SSL_WALLET_FILE = CA_SSL_WALLET_PATH + SSL_DIR + "ewallet.p12";

    public static final String CA_SSL_RENEW_WALLET_FILE = CA_SSL_WALLET_PATH + SSL_DIR + "ewallet_renew.p12";

    public static final String CA_SSO_WALLET_FILE = CA_SSL_WALLET_PATH +SSL_DIR+"cwallet.sso";

    /**
     * Gives "/oca/wallet/ldap/". It must stay below CA_SSL_WALLET_PATH because it is built from
     * that field at class initialization.
     */
    public static final String LDAP_SSL_WALLET_PATH = CA_SSL_WALLET_PATH+"ldap"+SEP;

    public static final String LDAP_SSL_WALLET_FILE = LDAP_SSL_WALLET_PATH + "ewallet.p12";

    public static final String LDAP_SSL_RENEW_WALLET_FILE = LDAP_SSL_WALLET_PATH + "ewallet_renew.p12";

    /**
     * Gives "/oca/wallet/smime/", with the plain and renew wallet files inside.
     */
    public static final String CA_SMIME_WALLET_PATH = CA_SSL_WALLET_PATH + "smime"+SEP;

    public static final String CA_SMIME_WALLET_FILE = CA_SMIME_WALLET_PATH+"ewallet.p12";

    public static final String CA_SMIME_RENEW_WALLET_FILE = CA_SMIME_WALLET_PATH+"ewallet_renew.p12";

    /**
     * Gives "/oca/wallet/crl/"; CRL_WALLET_FILE adds "ocmcrl.der".
     */
    public static final String CRL_WALLET_PATH = CA_SSL_WALLET_PATH+"crl"+SEP;

    public static final String CRL_WALLET_FILE = CRL_WALLET_PATH+"ocmcrl.der";


    /**
     * Gives "/oca/conf/oca.xml". The backup and schema files below share the same directory and
     * differ only in file name.
     */
    public static final String OCA_CONF_FILE   = SEP+"oca"+SEP+CONF_DIR+"oca.xml";

    public static final String OCA_CONF_TEMP_FILE = SEP+"oca"+SEP+CONF_DIR+"oca.xml.backup";

    public static final String OCA_CONF_XSD =    SEP+"oca"+SEP+CONF_DIR+"oca.xsd";

    public static final String OCA_EWALLET     = SEP+"ewallet.p12";

    /**
     * Gives "/oca/logs/", because LOG_DIR brings its own trailing separator.
     */
    public static final String OCA_LOG_DIR = SEP+"oca"+SEP+LOG_DIR;

    public static final String OCA_ADMIN_CONF =  "adminputfile";

    //constants defining the type of command
    public static final int START_CMD = 1;

    /**
     * Command codes run from 1 to 17 with no gaps or repeats, so a range check of 1 to 17 covers
     * each command code declared here.
     */
    public static final int STOP_CMD  = 2;

    public static final int STATUS_CMD = 3;

    public static final int SETPWD_CMD  = 4;

    public static final int SETADMIN_CMD = 5;

    public static final int SETLDAP_CMD  = 6;

    public static final int SETLOG_CMD   = 7;

    public static final int CERT_CMD     = 8;

    public static final int REVOKECACERT_CMD = 9;

    public static final int CONVERTCERT_CMD  = 10;

    public static final int CLEAR_CMD = 11;

    public static final int REVOKE_WEBADMIN_CERT_CMD = 12;

    public static final int RENEW_CERT_CMD = 13;

    public static final int UPDATE_SCHEMA_CMD = 14;

    public static final int LINK_SSO_CMD = 15;

    public static final int UN_LINK_SSO_CMD = 16;

    public static final int CHG_SEC_CMD  = 17;


    public static final String CERT_TYPE = "certType";

    public static final String OPER_TYPE = "operType";

    /**
     * Error keys mostly start with "OCAAErr" and message keys with "OCAAMsg". OCANOTPRIV starts
     * with "OCAErr", so a prefix match on "OCAAErr" misses it.
     */
    public static final String OCANOADD = "OCAAErrNoAddUser";

    public static final String OCAPWDEXT = "OCAAErrPasswdExists";

    public static final String OCANOTPRIV = "OCAErrNotPrivUser";

    public static final String OCA_PASSWD_CHANGED = "OCAAMsgPasswdChange";

    public static final String OCANOENTRY = "OCAAErrEntryNotExists";
    
    public static final String OCANOPASSWD = "OCAAErrPasswdEmpty";

    public static final String OCANOWEBCERT = "OCAAErrWebNoCert";

    public static final String OCAWEBADD = "OCAAErrWebAdminAdd";

    public static final String OCAWEBREM = "OCAAErrWebAdminRem";

    public static final String OCAPASSDEC = "OCAAErrDecFail";

    public static final String OCAAPACHESRVERR = "OCAAErrApacheServErr";

    public static final String OCASMIERR = "OCAAErrSMI";

   //Prompts when the database is doing startup and shutdown
    public  static final String OCA_DB_STARTING = "OCAAMsgDbStartng";

    public static final String OCA_DB_START_ALREADY = "OCAAMsgDbStartAlready";

    public static final String OCA_START_ALREADY = "OCAAMsgStartAlready";

    public static final String OCA_STOP_ALREADY = "OCAAMsgStopAlready";

    public static final String OCA_DB_START = "OCAAMsgDbStarted";

    public static final String OCA_DB_NOT_START = "OCAAMsgDbNotStarted";

    public static final String OCA_DB_DOWN_ALREADY = "OCAAMsgDbDownAlready";

    public static final String OCA_DB_STOPPING = "OCAAMsgDbStopping";

    public static final String OCA_DB_STOP    = "OCAAMsgDbStop";

    public static final String OCA_DB_NOTSTOP = "OCAAMsgDbNotStop";

    public static final String OCA_NODB_CRT_NOPOOLS = "OCAAMsgDBNotCrtPools";

    public static final String OCA_NODB_CLS_NOPOOLS = "OCAAMsgDBNotClosePools";

    public static final String OCA_SHUTDOWN_PROMPT = "OCAAMsgShutdownPrompt";

    public static final String OCA_SHUTDOWN_ERR    = "OCAAErrShutdown";

    public static final String OCA_DB_STOP_REMOTE  = "OCAAErrStopRemote";

    public static final String OCA_DB_START_REMOTE = "OCAAErrStartRemote";



    public static final String OCA_GEN_CA = "OCAAMsgGenCA";

    public static final String OCA_ISSUE_SSL = "OCAAMsgGenCASSL";

    public static final String OCA_INSTALL_SUBCA = "OCAAMsgInstallSubCA";

    public static final String OCA_INSTALL_SSL = "OCAAMsgInstallCASSL";

    public static final String OCA_SSO_WALLET_LOC = "OCAAMsgSSOSSLStore";

    public static final String OCA_SSL_WALLET_LOC = "OCAAMsgPKCS12SSLStore";

    public static final String OCA_CONSTRUCT_DN = "OCAAMsgConstructDN";

    public static final String OCA_CA_DN = "OCAAMsgDN";

    public static final String OCA_SSL_DN = "OCAAMsgCASSLDN";

    public static final String OCA_LDAP_DN = "OCAAMsgLDAPSSLDN";

    public static final String OCA_SMIME_DN = "OCAAMsgSMIMEDN";

    /**
     * Message identifiers for generating, issuing and installing; the displayed wording is not in
     * this class.
     */
    public static final String OCA_NO_OVERWRITE = "OCAAMsgNoWrite";

    public static final String OCA_STOP_MANUAL = "OCAAMsgStopManually";

    //Commands that would be passed to sqlplus
    public static final String STARTCMD = "startup\n";

    /**
     * Each of these three command strings ends in "\n", so writing one to a child process's input
     * submits it as one line.
     */
    public static final String STOPCMD  = "shutdown\n";

    public static final String STOP_ABORT_CMD = "shutdown abort\n";

    /**
     * Lower-case and upper-case answers are kept as separate constants, so an exact equals test
     * can check either one.
     */
    public static final String YES_PROMPT = "y";

    public static final String Y_PROMPT = "Y";

    /**
     * Sits among the single-letter answers but is a message identifier, not a reply.
     */
    public static final String OVER_WRITE_PROMPT = "OCAAMsgOverWrite";

    public static final String NO_PROMPT  = "n";

    public static final String N_PROMPT = "N";

    public static final String MANDATORY = "OCAAMsgMandatory";

    public static final String EXIT      = "exit\n";

    public static final String SQLPROMPT = "SQL>";

    /**
     * A full command line with no trailing newline, unlike the command strings above.
     */
    public static final String SQLCMD    = "sqlplus /nolog";

    /**
     * CONNECT + ASDBA gives "connect sys / as sysdba\n". The leading space in ASDBA keeps the
     * words apart.
     */
    public static final String CONNECT  = "connect sys /";

    public static final String ASDBA = " as sysdba\n";

    /**
     * Ends in a slash with no newline, so the text that follows the slash must be appended before
     * a line break.
     */
    public static final String OCADB_CONNECT = "connect oca/";

    //messages passed to Apache Server
    public static final String HTTPSURL  = "https://localhost:";

    /**
     * Both base addresses end in ":", so port digits come next, followed by OCA_SERVLET_PATH,
     * which begins with "/".
     */
    public static final String HTTPURL  = "http://localhost:";

    public static final String OCA_SERVLET_PATH = "/oca/mainServlet";

    public static final String TEST_USER = "oca";

    public static final String TEST_PASSWD = "oca";

    /**
     * The leading "&" means this fragment follows an earlier parameter in the query text. The
     * parameter name is REQUEST's value and the text after "=" is OCA_STATUS's value.
     */
    public static final String STATUSREQ = "&request=STATUS_OCA";

    public static final String OCA_STATUS = "STATUS_OCA";
    
    /**
     * Ends with CREATE's value, "START_OCA", written as a separate literal.
     */
    public static final String CREATEREQ  = "&request=START_OCA";

    public static final String CREATE = "START_OCA";
    
    public static final String RECREATE = "RESTART_OCA";

    /**
     * Ends with CLOSE's value; ABORTREQ below is this same text plus "&ABORT_STOP=ABORT".
     */
    public static final String CLOSEREQ = "&request=STOP_OCA";
    
    /**
     * The added parameter name has the same text as the ABORT_STOP response string.
     */
    public static final String ABORTREQ = "&request=STOP_OCA&ABORT_STOP=ABORT";

    public static final String CLOSE = "STOP_OCA";

    public static final String REQUEST = "request";

    /**
     * Parameter and value are both CMDLINE's text.
     */
    public static final String CMDLINEREQ = "&cmdline=cmdline";
    
    public static final String CMDLINE = "cmdline";

    public static final String STOP_ABORT_REQ = "&request=STOP_ABORT";

    /**
     * Ends with "=", so the key value is appended directly after it.
     */
    public static final String OCA_ENC_KEY = "&ocakey=";

    //response strings
    public static final String SUCCESS = "SUCCESS";

    public static final String FAILURE = "FAILURE";

    /**
     * DEC_FAILURE contains FAILURE as a suffix, so an endsWith or contains test on "FAILURE"
     * matches both; use equals to tell them apart.
     */
    public static final String DEC_FAILURE = "DEC_FAILURE";

    public static final String INVALIDCA = "INVALIDCA";

    public static final String OCA_UP = "OCA_UP";

    public static final String OCA_DOWN = "OCA_DOWN";

    public static final String ABORT_STOP = "ABORT_STOP";

    public static final String ABORT_RESTART = "ABORT_RESTART";
    
    //Integer Constants
    public static final int CLIENT_CERT = 1;

    /**
     * Usage codes run from 1 to 10. Each one except SSL_CERT has a _STR constant with the same
     * stem below; SSL_CERT pairs with SSL_STR.
     */
    public static final int SERVER_CERT = 2;

    public static final int CA_CERT     = 3;

    public static final int SMIME_SIGNING = 4;

    public static final int CODE_SIGNING = 5;

    public static final int CERT_SIGNING = 6;

    public static final int SMIME_ENCRYPTION = 7;

    public static final int SSL_CLIENT = 8;

    public static final int SSL_SERVER = 9;

    public static final int SSL_CERT   = 10;


    //String Constants

    public static final String CLIENT_CERT_STR = "client";

    public static final String SERVER_CERT_STR = "server";

    /**
     * Same value as CA, the wallet directory name.
     */
    public static final String CA_CERT_STR     = "ca";

    public static final String SMIME_SIGNING_STR = "SMIMESigning";

    public static final String CODE_SIGNING_STR = "codeSigning";

    public static final String CERT_SIGNING_STR = "certSigning";

    public static final String SMIME_ENCRYPTION_STR = "SMIMEEncryption";

    public static final String SSL_CLIENT_STR = "SSLClient";

    public static final String SSL_SERVER_STR = "SSLServer";

    /**
     * Same value as OCA_CERT_USAGE_SSL_VAL.
     */
    public static final String SSL_STR = "SSL";

    /**
     * Fifteen key sizes as strings, from 512 to 4096 in steps of 256: 512, 768, 1024 and so on up
     * to 4096.
     */
    public static final String KEY_SIZE_512  = "512";

    public static final String KEY_SIZE_768  = "768";

    public static final String KEY_SIZE_1024 = "1024";

    public static final String KEY_SIZE_1280 = "1280";

    public static final String KEY_SIZE_1536 = "1536";

    public static final String KEY_SIZE_1792 = "1792";

    /**
     * Equal to both DEFAULT_CA_KEY_SIZE and DEFAULT_SSL_KEY_SIZE.
     */
    public static final String KEY_SIZE_2048 = "2048";

    public static final String KEY_SIZE_2304 = "2304";

    public static final String KEY_SIZE_2560 = "2560";

    public static final String KEY_SIZE_2816 = "2816";

    public static final String KEY_SIZE_3072 = "3072";

    public static final String KEY_SIZE_3328 = "3328";

    public static final String KEY_SIZE_3584 = "3584";

    public static final String KEY_SIZE_3840 = "3840";

    public static final String KEY_SIZE_4096 = "4096";

    //String format
    public static final String ENC_STR = "UTF-8";

    //Defining Pool Scheme propeties
    public static final String DB_POOL_SIZE = "DB-POOL-SIZE";

    /**
     * Property names use hyphens while the scheme values use underscores; every spelling must
     * match exactly.
     */
    public static final String DB_POOL_SCHEME = "DB-POOL-SCHEME";

    /**
     * Three scheme values; each one ends in "_SCHEME".
     */
    public static final String FIXED_WAIT_SCHEME = "FIXED_WAIT_SCHEME";

    public static final String DYNAMIC_SCHEME = "DYNAMIC_SCHEME";

    public static final String FIXED_RETURN_NULL_SCHEME = "FIXED_RETURN_NULL_SCHEME";


}
