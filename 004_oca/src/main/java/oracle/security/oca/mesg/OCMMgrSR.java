/*
 * Supplies a fixed table of user-visible text, keyed by string identifiers, through the standard
 * ListResourceBundle lookup mechanism. ResourceBundle loading creates an instance through the
 * public no-argument constructor. On the first lookup, the superclass calls getContents once,
 * copies every key/value pair into a map, and answers each later getString or getObject call from
 * that map. The table holds labels, tips, prompts, status names, log fragments and error texts for
 * web pages, mail and a command-line tool. It is static, so every instance reads the same rows.
 */
package oracle.security.oca.mesg;

import java.util.ListResourceBundle;

/**
Manages OCM resource bundle.
<p>
*/
public class OCMMgrSR extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes reflectively and needs a public constructor
   * that takes no arguments, so this constructor must stay public and parameterless. Adding
   * parameters or making it private would make bundle loading fail for this base name. No
   * per-instance state needs setting up, because all text lives in the static contents table.
   */
  public OCMMgrSR()
  {
    // Runs ListResourceBundle's constructor, which leaves the lookup map unbuilt until the first
    // key is requested. Writing the call out changes nothing compared with the implicit call the
    // compiler would insert.
    super();
  }

  /**
   * ListResourceBundle calls this when it first needs its lookup map, whether for a key lookup or
   * for key enumeration. It iterates the returned rows in order, puts each first element as key
   * and second as value, and throws NullPointerException if either is null. For example, the row {
   * "OCAUIButtonOK", "OK" } becomes a map entry, so getString("OCAUIButtonOK") returns "OK". A key
   * absent from every row gives null here, so the search moves to any parent bundle and ends in
   * MissingResourceException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself on every call, not a fresh one. The superclass reads
    // it only while building its map, so row changes made after the first lookup do not reach an
    // instance that has already loaded.
    return contents;
  }

  /**
   * Each row is a two-element pair of key and displayed value, and each value is a String, so
   * getString's cast succeeds for every key. Keys are matched exactly and case-sensitively: "y"
   * and "Y" are separate entries, and a dotted key such as "OCAUIPolSecRA.REQUEST" is one flat
   * string, not a path. Where a key occurs in more than one row, the later row's value replaces
   * the earlier one as the map is built. So of the two "OCAUIPublishTip" rows, the one reading
   * "Enable certificate publishing to Directory." is what lookups return, and changing only the
   * earlier row has no visible effect. Row order otherwise has no effect, and blank lines between
   * rows are just whitespace. Values containing {0} or {1} are patterns with numbered
   * placeholders, so code that displays them must supply the matching arguments. The js_ rows
   * written as \\\" produce a backslash followed by a quote in the runtime string, while "\"Get
   * Certificate\"" produces bare quote characters.
   */
  static final Object[][] contents =
  {
    { "OCAUITitle", "OracleAS Certificate Authority" }
    ,{ "OCAUIOracleCorp", "Oracle Corporation" }
    ,{ "OCAUIHome", "Home" }
    ,{ "OCAUIUserCertificates", "User Certificates" }
    ,{ "OCAUIServerCertificates", "Server / SubCA Certificates" }
    ,{ "OCAUISubCACertificates", "SubCA Certificates" }
    ,{ "OCAUIGlobalHelpButton", "Help" }
    ,{ "OCAUIGlobalGlosButton", "Glossary" }
    ,{ "OCAUIGlobalHomeButton", "Contents" }
    ,{ "OCAUserSearchText", "Search" }
    ,{ "OCAUserSearchCertReq", "Certificate Request" }
    ,{ "OCAUserSearchCertificate", "Certificate" }
    ,{ "OCAUserSearchRevokeReq", "Revoke Request" }
    ,{ "OCAUserSearchID", "ID / Serial No." }
    ,{ "OCAUserCN", "Common Name" }
    ,{ "OCAUserSearchAdvSearch", "Advanced Search"}
    ,{ "OCAUserManualAuthentication", "Use manual approval / authentication." }
    ,{ "OCAUserSSOAuthentication", "Use your OracleAS Single Sign-On name and password" }
    ,{ "OCAUserSSLAuthentication", "Use your existing certificate" }
    ,{ "OCAUserManualAuthenticationTip", "Use for advanced user settings." }
    ,{ "OCAUserSSOAuthenticationTip", "SSO authentication." }
    ,{ "OCAUserSSLAuthenticationTip", "SSL authentication." }
    ,{ "OCAUICopyright", "Copyright (c) 2003, 2004, Oracle Corporation. All rights reserved." }
    ,{ "OCAUserAuthManualHeader", "User Certificates - Manual Authentication" }
    ,{ "OCAUserAuthSSLHeader", "User Certificates - SSL Authentication" }
    ,{ "OCAUserAuthSSOHeader", "User Certificates - SSO Authentication" }
    ,{ "OCAUIButtonGo", "Go" }
    ,{ "OCAUIButtonSubmit", "Submit" }
    ,{ "OCAUIButtonAdminHome", "Administration Home" }
    ,{ "OCAUIButtonReset", "Revert" }
    ,{ "OCAUIButtonCancel", "Cancel" }
    ,{ "OCAUIButtonEnroll", "Get Certificate" }
    ,{ "OCAUIButtonCertReq", "Request a Certificate" }
    ,{ "OCAUIButtonLogoff", "Logout" }
    ,{ "OCAUIButtonViewDetails", "View Details"}
    ,{ "OCAUIButtonRevoke", "Revoke"}
    ,{ "OCAUIButtonReject", "Reject"}
    ,{ "OCAUIButtonApprove", "Approve" }
    ,{ "OCAUIButtonRenew", "Renew" }
    ,{ "OCAUIButtonImportPKCS7", "Install in Browser" }
    ,{ "OCAUIButtonDownloadCert", "Save Certificate" }
    ,{ "OCAUIButtonOK", "OK" }
    ,{ "OCAUIButtonDownloadCACert", "Save CA Certificate" }
    ,{ "OCAUIButtonDownLoadCRL", "Save CRL" }
    ,{ "OCAUIButtonChangeAuth", "Change Authentication" }
    ,{ "OCAUITextSelectionBarCert", "Select certificate and..." }
    ,{ "OCAUITextSelectionBarReq", "Select request and..." }
    ,{ "OCAUIHeadDNInfo", "DN Information" }
    ,{ "OCAUIAdvancedDN", "Advanced DN" }
    ,{ "OCAUITextDNAdvTip", "Please enter your complete DN here. The order of supported DN components can be changed." }
    ,{ "OCAUserAuthManualFormHeader", "Certificate Request Form - Manual Authentication" }
    ,{ "OCAUserAuthSSOFormHeader", "Certificate Request Form - SSO Authentication" }
    ,{ "OCAUserAuthSSLFormHeader", "Certificate Request Form - SSL Authentication" }
    ,{ "OCAUserSubCAEnrollHeader", "Subordinate CA Certificate Enrollment" }
    ,{ "OCAUserServerEnrollHeader", "Server / SubCA Certificate Request Form" }
    ,{ "OCAUITextDNOU", "Organizational Unit" }
    ,{ "OCAUITextDNO", "Organization" }
    ,{ "OCAUITextDNL", "City/Locality" }
    ,{ "OCAUITextDNST", "State" }
    ,{ "OCAUITextDNC", "Country" }
    ,{ "OCAUITextDNDC", "Domain Component" }
    ,{ "OCAUIHeadCertificateInfo", "Certificate Information" }
    ,{ "OCAUITextKeySize", "Certificate Key Size" }
    ,{ "OCAUIHeadContactInfo", "Contact Information" }
    ,{ "OCAUITextContactMail", "E-Mail ID" }
    ,{ "OCAUITextContactPhNum", "Phone Number" }
    ,{ "OCAUIColHeadReqID", "Request ID" }
    ,{ "OCAUIUserDN", "User DN" }
    ,{ "OCAUIColHeadValidFrom", "Not Valid Before" }
    ,{ "OCAUIColHeanValidTo", "Not Valid After" }
    ,{ "OCAUIColHeadStatus", "Status" }
    ,{ "OCAUIColHeadRequestDate", "Request Date" }
    ,{ "OCAUIColHeadRequestType", "Request Type" }
    ,{ "OCAUIPageEnrollTip", "To obtain a new certificate click \"Get Certificate\"" }
    ,{ "OCAUIPageCertReqTip", "To submit certificate request click \"Request a Certificate\"" }
    ,{ "OCAUIPagePrivacyStatement", "Privacy Statement" }
    ,{ "OCAUITableHeadCertificates", "Certificates" }
    ,{ "OCAUITableHeadRequests", "Requests" }
    ,{ "OCAUITableNoCertificates", "No certificates retrieved." }
    ,{ "OCAUITableNoRequests", "No requests retrieved." }
    ,{ "OCAUITableNoRevokeCert", "No revoked certificates retrieved." }    
    ,{ "OCAUITableRevokeCert", "Revoked Certificates" }
    ,{ "OCAUITableNoRevokeCert", "No revoked certificates retrieved." }
    ,{ "OCAUITableRevokeCert", "Revoked Certificates" }
    ,{ "OCAUITextComments", "Additional Comments" }
    ,{ "OCAUITipTextComments", "If you have any comments for the administrator, please mention them here." }
    ,{ "OCAUITextCertificateUsage", "Certificate Usage" }
    ,{ "OCAUINoCertificateUsage", "No Certificate Usage" }
    ,{ "OCAUICertUsageSSL", "SSL/Encryption" }
    ,{ "OCAUICertUsageSSLEncSign", "SSL/Encryption/Signing" }
    ,{ "OCAUICertUsageSSLSign", "SSL/Signing" }
    ,{ "OCAUICertSSL", "SSL" }
    ,{ "OCAUICertUsageIdentity", "Identity" }
    ,{ "OCAUICertUsageSMIMESign", "Signing" }
    ,{ "OCAUICertUsageSMIMECrypt", "Encryption" }
    ,{ "OCAUICertUsageCodeSign", "Code Signing" }
    ,{ "OCAUICertUsageCASign", "CA Signing" }
    ,{ "OCAUITextCertValidity", "Validity Period" }
    ,{ "OCAUITHeadCertReqInfo", "Certificate Request Information" }
    ,{ "OCAUICertVal6Months", "6 months" }
    ,{ "OCAUICertVal1Year", "1 year" }
    ,{ "OCAUICertVal5Year", "5 years" }
    ,{ "OCAUICertVal8Year", "8 years" }
    ,{ "OCAUICertVal10Year", "10 years" }
    ,{ "OCAUITextPKCS10Req", "PKCS#10 Request" }
    ,{ "OCAUITextPKCS10ReqTip", "Please paste the PKCS#10 certificate request into this text area." }
    ,{ "OCAUITextPathLength", "Path Length" }
    ,{ "OCAUITipPathLength", "Depth of certification path that may exist through this CA." }
    ,{ "OCAUIHeadEnrollWebAdmin", "Web Administrator Enrollment" }
    ,{ "OCAUIHeadAdminPassword", "OracleAS Certificate Authority administrator password" }
    ,{ "OCAUITextAdminPassword", "Password" }
    ,{ "OCAUIHeadSearchInfo", "Search Information" }
    ,{ "OCAUIHeadSearchDN", "Search Using DN" }
    ,{ "OCAUIHeadSearchAdvDN", "Advanced DN Search" }
    ,{ "OCAUIHeadSearchRange", "Range Search" }
    ,{ "OCAUISearchLowSlNum", "Lowest Serial No." }
    ,{ "OCAUISearchHighSlNum", "Highest Serial No." }
    ,{ "OCAUITipSearchLowSlNum", "Leave blank for no lower limit" }
    ,{ "OCAUITipSearchHighSlNum", "Leave blank for no upper limit" }
    ,{ "OCAUIButtonUpdateCRL", "Update Certificate Revocation List(CRL)" }
    ,{ "OCAUIButtonUpdateCRLProgress", "Certificate Revocation List(CRL) is being updated. Please wait..." }
    ,{ "OCAUIHeadOtherInfo", "Other Information" }
    ,{ "OCAUIHeadCertificate", "View Details: Certificate Serial Number {0}" }
    ,{ "OCAUICertSlNumber", "Serial Number" }
    ,{ "OCAUICertSigAlgorithm", "Signature Algorithm" }
    ,{ "OCAUICertIssuer", "Issuing Authority" }
    ,{ "OCAUICertValidity", "Validity" }
    ,{ "OCAUICertDateAfter", "Not Valid After" }
    ,{ "OCAUICertDateBefore", "Not Valid Before" }
    ,{ "OCAUICertSubject", "Subject DN" }
    ,{ "OCAUICertSubKeyInfo", "Subject Public Key Information:" }
    ,{ "OCAUICertAlgorithm", "Algorithm" }
    ,{ "OCAUICertExponent", "Exponent" }
    ,{ "OCAUICertBase64Cert", "BASE64-Encoded Certificate." }
    ,{ "OCAUICertBeginCertificate", "-----BEGIN CERTIFICATE-----" }
    ,{ "OCAUICertEndCertificate", "-----END CERTIFICATE-----" }
    ,{ "OCAUICertBase64CertCA", "BASE64-Encoded Certificate with CA certificate chain in PKCS#7 format" }
    ,{ "OCAUICertBase64CertCAList", "List of trust points in BASE64 format." }
    ,{ "OCAUICertCADN", "Subject Name: " }
    ,{ "OCAUIHeadCRLListing", "Certificate Revocation List" }
    ,{ "OCAUICRLData", "CRL Data" }
    ,{ "OCAUICRLIssuer", "Issuer" }
    ,{ "OCAUICRLLastUpdate", "Last Update Date" } 
    ,{ "OCAUICRLNextUpdate", "Next Update Date" }
    ,{ "OCAUICRLBegin", "-----BEGIN CERTIFICATE REVOCATION LIST-----" }
    ,{ "OCAUICRLEnd", "-----END CERTIFICATE REVOCATION LIST-----" }
    ,{ "OCAUICRLBase64", "Certificate revocation list in BASE64 Format" }
    ,{ "OCAUICorporateImageAlt", "Oracle Corporation" }
    ,{ "CRDBErrDBVersion", "Invalid database version." }
    ,{ "CRDBUnsupportDBVersion", "Unsupported database version." }
    ,{ "CRDBErrDBMetaInfo", "Cannot obtain database meta information." }
    ,{ "CRDBErrDBEntryNotFound", "Entry not found." }
    ,{ "OCA_LOG_START_MSG", "Logging started on:" }
    ,{ "OCA_LOG_STOP_MSG", "Logging stopped on:" }
    ,{ "OCAAErrProcessCommand", "Cannot process this command. " }
    ,{ "OCA_LOG_ALL", "ALL" }
    ,{ "OCA_LOG_ADMIN", "ADMIN" }
    ,{ "OCA_LOG_USER", "USER" }
    ,{ "OCA_LOG_INFO", "INFO" }
    ,{ "OCA_LOG_WARNING", "WARNING" }
    ,{ "OCA_LOG_ERROR", "ERROR" }
    ,{ "OCA_LOG_FATAL", "FATAL" }
    ,{ "OCA_LOG_AUDIT", "AUDIT" }
    ,{ "OCA_LOG_INVALID_LOG", "Invalid logger"}
    ,{ "OCA_LOG_CLIENT_ADDRESS", "Client Address" }
    ,{ "OCA_LOG_MESSAGE", "Message" }
    ,{ "OCA_LOG_ID", "Log ID" }
    ,{ "OCA_LOG_DATE", "Log Date" }
    ,{ "OCA_LOG_TYPE", "Log Type" }
    ,{ "OCA_LOG_COMPONENT", "Component" }
    ,{ "OCAAMsgPasswdChange", "Password changed." }
    ,{ "OCAAMsgPasswdNoChange", "Password not changed." }
    ,{ "OCAAMsgWebAdminAdd", "Web administrator certificate added." }
    ,{ "OCAAMsgError", "Error" }
    ,{ "OCAAMsgWarning", "Warning" }
    ,{ "OCAAErrWebAdminRem", "Certificate not available in password store." }
    ,{ "OCAAErrWebNoCert", "No certificate to add" }
    ,{ "OCAAErrNoAddUser", "Unable to add to password store." }
    ,{ "OCAAErrPasswdExists", "Entry {0} exists in password store." }
    ,{ "OCAErrNotPrivUser", "{0} does not exist." }
    ,{ "OCAAErrEntryNotExists", "{0} entry missing in password store." } 
    ,{ "OCAAErrPasswdEmpty", "User password empty."}
    ,{ "OCAAErrWebAdminAdd", "Web administrator certificate exists." }
    ,{ "OCAAErrDecFail", "Invalid password." }
    ,{ "OCAAErrInvalidArg", "Invalid argument." }
    ,{ "OCAAErrInvalidCommand", "Invalid command." }
    ,{ "OCAAErrCon", "Web server down." }
    ,{ "OCAAMsgDBNull", "Failed to get database connection from DB pool." }
    ,{ "OCAAMsgDBClear", "Cleared log messages in OCA repository."}
    ,{ "OCAAErrInternal", "Internal error. Please contact the administrator."}
    ,{ "OCAADBUrlNull", "JDBC connect string in {0} is missing." }
    ,{ "OCAAMsgForcePrompt", "Some requests are under process. Do you want to stop forcibly?" }
    ,{ "OCAAMsgOverWrite", "Do you want to overwrite the existing wallet?" }
    ,{ "y", "y" }
    ,{ "n", "n" }
    ,{ "Y", "Y" }
    ,{ "OCAAMsgNoWrite", "Existing wallet not overwritten." }
    ,{ "OCAAMsgShutdownPrompt", "Do you want to shut down the OCA service?" }
    ,{ "OCAAErrShutdown", "Unable to shut down the OCA service." }
    ,{ "OCAAMsgStartAlready", "OCA service is already running." }
    ,{ "OCAAMsgStopAlready", "OCA service is already stopped." }
    ,{ "OCAAMsgDbStartng", "Starting OCA repository..." }
    ,{ "OCAAMsgDbStarted", "OCA repository started." }
    ,{ "OCAAMsgDbStartAlready", "OCA repository is already running." }
    ,{ "OCAAMsgDbNotStarted", "OCA repository not started." }
    ,{ "OCAAMsgDbStopping", "Stopping OCA repository..." }
    ,{ "OCAAMsgDbStop", "OCA repository stopped." }
    ,{ "OCAAMsgDbDownAlready", "OCA repository is already stopped." }
    ,{ "OCAAMsgDbNotStop", "OCA repository not stopped." }
    ,{ "OCAAMsgDBNotCrtPools", "OCA repository not running. DB pools not created." }
    ,{ "OCAAMsgDBNotClosePools", "OCA repository not running. DB pools not closed." }
    ,{ "OCAAErrStartRemote", "Cannot start a remote OCA repository." }
    ,{ "OCAAErrStopRemote", "Cannot stop a remote OCA repository." }
    ,{ "OCAAErrApacheServErr", "HTTP server error." }
    ,{ "OCAAErrSMI", "Unable to reach the OCA server." }
    ,{ "OCAAMsgGenCA", "Generating CA signing wallet..." }
    ,{ "OCAAMsgGenCASSL", "Issuing CA SSL server wallet..." }
    ,{ "OCAAMsgInstallSubCA", "Installing SubCA wallet..." }
    ,{ "OCAAMsgChangeOCAAdminPasswd", "Changing OCA Administrator password..."}
    ,{ "OCAAMsgInstallCASSL", "Installing CA SSL server wallet.." }
    ,{ "OCAAMsgDone", "Done." }
    ,{ "OCAAMsgCASMIMEDN", "CA SMIME certificate" }
    ,{ "OCAAMsgSSOSSLStore", "Generate SSO wallet using the command \"{0}\" as a root user." }
    ,{ "OCAAMsgPKCS12SSLStore", "Server wallet saved" }
    ,{ "OCAAMsgStopManually", "Some requests are being serviced. Please try manual stop." }
    ,{ "OCAAMsgCAKey", "Key Size (512/1024/1280/1536/1792/2048/2304/2560/2816/3072/3328/3584/3840/4096)" }
    ,{ "OCAAMsgSSLKey", "Key Size (512/768/1024/2048)" }
    ,{ "OCAAMsgLocPrompt", "Enter wallet location" }
    ,{ "OCAAMsgDays", "days" }
    ,{ "OCAAMsgMandatory", "required" }
    ,{ "OCAAMsgDefault", "Default:{0}" }
    ,{ "OCAAMsgCAPasswd", "CA wallet password" }
    ,{ "OCAAMsgCASSLPasswd", "CA SSL server wallet password" }
    ,{ "OCAAMsgLDAPSSLPasswd", "LDAP server wallet password" }
    ,{ "OCAAMsgSMIMEPasswd", "CA SMIME wallet password" }
    ,{ "OCAAMsgWalletPasswd", "Wallet password" }
    ,{ "OCAAMsgValidityPrompt", "Validity" }
    ,{ "OCAAMsgConstructDN", "Enter the parts of the Distinguished Name" }
    ,{ "OCAAMsgCN", "Common Name (CN)" }
    ,{ "OCAAMsgDC", "Domain Component (DC)" }
    ,{ "OCAAMsgEmail", "Email" }
    ,{ "OCAAMsgCAPathLen", "CA path length" }
    ,{ "OCAAMsgDBPasswd", "OCA repository password" }
    ,{ "OCAAMsgCASSLDN", "CA SSL server certificate" }
    ,{ "OCAAMsgLDAPSSLDN", "LDAP server certificate" }
    ,{ "OCAAMsgSMIMEDN", "CA SMIME certificate" }
    ,{ "OCAAMsgAlreadyStarted", "OCA service is running." }
    ,{ "OCAAMsgAlreadyStopped", "OCA service is not running."}
    ,{ "OCAMsgStarted", "OCA service started." }
    ,{ "OCAMsgReStarted", "OCA service restarted." }
    ,{ "OCAErrNotStarted", "OCA service not started." } 
    ,{ "OCAMsgStopped", "OCA service stopped." } 
    ,{ "OCAErrConsOpen", "Some requests under process. Try forceful stop." }
    ,{ "OCAErrStopped", "OCA service not stopped." }
    ,{ "OCAErrInvalidSSLWallet", "Invalid CA SSL wallet." }
    ,{ "OCAErrPasswdMatch", "Password mismatch" }
    ,{ "OCAAMsgSetPasswd", "Change password of OCA Administrator(CA signing password) or CA SSL server wallet or OCA repository or LDAP wallet." }
    ,{ "OCAAMsgUsage", "Usage" }
    ,{ "OCAAMsgPurpose", "Purpose" }
    ,{ "OCAAMsgStartPool", "Start OCA service." }
    ,{ "OCAAMsgStopPool", "Stop OCA service." } 
    ,{ "OCAAMsgOCAStatus", "Get OCA service status." }
    ,{ "OCAAMsgGenCert", "Generate CA/CA SSL server/LDAP/CA SMIME wallet." }
    ,{ "OCAAMsgInstallCert", "Install wallet for SubCA." }
    ,{ "OCAAMsgRevokeCACert", "Revoke the CA signing certificate or Web Administrator certificate. Revocation of CA certificate might affect the whole PKI. Read OCA documentation carefully before doing this!" }   
    ,{ "OCAAMsgConverCert", "Convert PKCS12 wallet into SSO format. If the wallet path is not specified, OCA CA SSL wallet path will be taken." }
    ,{ "OCAAMsgRenewCert", "This command allows OCA Admin to renew CA signing/CA SSL/Ldap/CA SMIME/Web Admin wallet and will prompt new validity period in days as an input from the user." }
    ,{ "OCAAMsgClearLog", "Remove existing log or trace storage of OCA or ADMIN." } 
    ,{ "OCAAMsgUpdateSchema", "Updates connection information in OCA configuration file {0} from the OID repository." }
    ,{ "OCAAMsgUpdateOIDSSO", "Re-associate OCA with new OID and SSO servers." }
    ,{ "OCAAMsgUpdateDBUsage", "Re-associate OCA with new DB." }
    ,{ "OCAAMsgUpdateOIDUsage", "Re-associate OCA with new OID." }
    ,{ "OCAAMsgDBReassoSuccess", "DB re-association is successful." }
    ,{ "OCAAMsgDBValidation", "DB re-association validations are done." }
    ,{ "OCAAMsgOIDSSOReassoSuccess", "SSO/OID re-association is successful." }
    ,{ "OCAAMsgOIDValidation", "OID and SSO re-association validations are done." }
    ,{ "OCAAMsgOIDConFail", "OID connection failure." }
    ,{ "OCAAMsgLinkSSO", "Register OCA with SSO to show certificate request to each SSO-user without a certificate." }
    ,{ "OCAAMsgUnLinkSSO", "De-register OCA from SSO; certificate request will not be shown to SSO-users."}
    ,{ "OCAAMsgUnLinkSSOSuccess", "OCA now de-registered from SSO; certificate request not shown to SSO-users." }
    ,{ "OCAAMsgLinkSSOSuccess", "OCA now registered with SSO; certificate request shows to each SSO-user without a certificate."}
    ,{ "OCAAMsgSet", "Enable/Disable log/trace for OCA/ADMIN" }
    ,{ "OCAAErrOcactlUsage", "Invalid command. For help on ocactl tool, please use [ocactl help]" }
    ,{ "OCAAMsgCommandUsage", "For help on a particular command, please use [ocactl help <command>]" }
    ,{ "OCAAErrCommandUsage", "Invalid arguments. For help on this command, please use [ocactl help {0}]" }
    ,{ "OCAAMSG_RELEASE_NUMBER", "OracleAS Certificate Authority 10g (10.1.2)" }
    ,{ "OCAAMsgDN", "Distinguished Name" }
    ,{ "OCAMsgCanNotProcessRequest", "Unable to process request." }
    ,{ "OCAAMsgXMLUpdated", "OCA configuration information changed." }
    ,{ "OCAAMsgSchemaUpdated", "OCA connection information in the file {0} changed." }
    ,{ "OCAAMsgRestartOCA", "Please restart OCA for the changes to take effect." }
    ,{ "OCAAMsgJAZNInstalled", "OCA Jazn configuration installed." }
    ,{ "OCAAMsgPasswdStoreCreated", "Password store created." }
    ,{ "OCAAMsgPasswdStoreExists", "Password store exists." }
    ,{ "OCAAMsgSetWebFlag", "OCA Web administrator certificate removed." }
    ,{ "OCAAMsgCaCertRevoked", "OCA signing certificate revoked." }
    ,{ "OCAAMsgWebAdminCertRevoked", "OCA Web Administrator certificate revoked." }
    ,{ "OCAAMsgCaCertAlreadyRevoked", "OCA signing certificate was already revoked. "}
    ,{ "OCAAMsgCantRenewCert", "Certificate is not valid. Cannot renew." }
    ,{ "OCAAMsgWebadminCertNonExistent", "Web Administrator certificate does not exist." }
    ,{ "OCAAMsgWebAdminAlreadyRevoked", "OCA Web Administrator was already revoked. " }
    ,{ "OCAAMsgCaCertRevokedFailed", "Error: Failed to revoke the OCA signing certificate" }
    ,{ "OCAAMsgNoSetWebFlag", "OCA Web administrator certificate not removed." }
    ,{ "OCAAMsgOldPasswd", "Old Password" }
    ,{ "OCAAMsgNewPasswd", "New Password" }
    ,{ "OCAAMsgConfirmPasswd", "Confirm Password" }
    ,{ "OCAAMsgAuthFailed", " Authentication failed." }
    ,{ "OCAAMsgInvalidActions", " This operation in not allowed." }
    ,{ "OCAAMsgCACertInvalid", "CA signing certificate is invalid." }
    ,{ "OCAAMsgInvalidPasswd", "Invalid wallet password" }
    ,{ "OCAMAUserName", "User Name" }
    ,{ "OCAADBErr", "Database error" }
    ,{ "OCAAErrInvalidKey", "Invalid key size." }
    ,{ "OCAAErrInvalidValidity", "Invalid validity date." }
    ,{ "OCAAErrInvalidDate", "Invalid date. The date cannot be in the past." }
    ,{ "OCAAErrInvalidPathLen", "Invalid path length." }
    ,{ "OCAAErrGenWallet", "Wallet not generated." }
    ,{ "OCAAErrInsWallet", "Wallet not installed." }
    ,{ "OCAAMsgPathLen", "Please enter 'null' to have an infinite path length" }
    ,{ "OCAAErrInvalidDir", "{0} is not a directory" }
    ,{ "OCAAErrCAWallet", "Wallet is not CA signing Wallet." }
    ,{ "OCAAErrPasswdStore", "Password store missing." }
    ,{ "OCAAErrCAWalletNotFound", "CA wallet missing." }
    ,{ "OCAAErrClear", "Cannot clear log/trace." }
    ,{ "OCAAMsgClear", "{0} cleared." }
    ,{ "OCAAErrLDAPFlag", "Set Ldap flag value to either ON or OFF." }
    ,{ "OCAAErrInvalidOCAPassword", "Password should have minimum of 8 characters and should have both alphabetic and non-alphabetic characters." }
    ,{ "OCAAErrSSOFileNotFound", "Wallet not found in the specified path." }
    ,{ "OCAAErrRenewWalletNotFound", "Wallet not found to renew." }
    ,{ "OCAAErrRenewCertNotFound", "Certificate not found to renew." }
    ,{ "OCAAMsgGenSSOSuccess", "SSO Generation successful. Please check the directory {0}." }
    ,{ "OCAAMsgImportSubCAWallet", "Use OCA Admin command line tool to install SubCA wallet from third party. " }
    ,{ "OCAAMsgPasswdResynch", "OID/DB Password resynchronized" }
    ,{ "OCAAErrWrongDBArgs", "Unrecognized DB connect string format returned from Repository Access API." }
    ,{ "OCAAMsgTypeDBArgs", "Try again and specify the value of -host, -port, -sid in command line parameters." }
    ,{ "OCAAMsgResetDBPasswd", "Reset DB Password with the OID DB Password." }
    ,{ "OCAXMLUtilSpaceFnd", "Space found in rule name {0}." }
    ,{ "OCAXMLUtilRuleRepeat", "Rule name repetition under {0}." }
    ,{ "OCAXMLUtilNoDetail", "Rule name \"{0}\" does not have details." }
    ,{ "OCAXMLUtilValueType", "Value of Parameter \"{0}\" not the same as the data type specified." }
    ,{ "OCAXMLUtilInvalidDefault", "Invalid Default value for Parameter \"{0}\"." }
    ,{ "OCAXMLUtilDuplicateParam", "Duplicate Parameters Under \"{0}\"." }
    ,{ "OCAXMLUtilInvalidPredicate", "Invalid Predicate \"{0}\" for rule \"{0}\"." }
    ,{ "OCAXMLUtilKeyNotFound", "Specified tag not found in configuration file." }
    ,{ "OCAXMLInvalidValue", "Specified Node does not exist." }
    ,{ "OCAXMLUtilInvalidPredValue", "Invalid value for Predicate \"{0}\"." }
    ,{ "OCACErrorDBKeyNotFound", "Key not found in the database" }
    ,{ "OCACRequesWithID", "Request with ID " }
    ,{ "OCACNotFound", "{0} not found" }
    ,{ "OCACRequestCertified", "This request is already certified" }
    ,{ "OCACRequestPending", "This certificate request is not pending." }
    ,{ "NoMoreSubCaAllowed", "This CA cannot sign another Subordinate CA (path length is zero)" }
    ,{ "PathLenIsTooLong", "The path length of a subordinate CA should be shorter than that of the current CA." }
    ,{ "FailedToResetPassword", "Failed to reset OCA DB password!" }
    ,{ "OCA_POLICY_PROCESSOR", "Policy processor" }
    ,{ "OCA_POLICY_GENERIC_ERROR", "Policy processor error." }
    ,{ "OCA_POLICY_INVALID_KEY_ALGORITHM", "Invalid key algorithm." }
    ,{ "OCA_POLICY_INVALID_KEY_SIZE", "Invalid key size." }
    ,{ "OCA_POLICY_INVALID_VALIDITY", "Invalid validity period." }
    ,{ "OCA_POLICY_INVALID_PATH_LEN", "Requested path length exceeds path length of the CA certificate." }
    ,{ "OCA_POLICY_INVALID_VALIDITY_CA", "Requested validity period exceeds validity of the CA certificate." }
    ,{ "OCA_POLICY_INVALID_DN", "Invalid Distinguished Name." }
    ,{ "OCA_POLICY_INVALID_PRED_TYPE", "Invalid TYPE in the predicate expression." }
    ,{ "OCA_POLICY_INVALID_PRED_USAGE", "Invalid USAGE in the predicate expression." }
    ,{ "OCA_POLICY_INVALID_PRED_DN", "Invalid DN format in the predicate expression." }
    ,{ "OCA_POLICY_INVALID_PRED", "{0} is invalid predicate." }
    ,{ "OCA_POLICY_INVALID_OPERATOR", "Invalid operator {0}." }
    ,{ "OCA_POLICY_INVALID_MESSAGE_TYPE", "Invalid error message type."}
    ,{ "OCA_POLICY_PLUGIN_NOT_FOUND", "Loading policy plugin {0} failed."}
    ,{ "OCA_POLICY_ALLOWABLE_ERROR", "{0} does not belong to allowable values."}
    ,{ "OCA_POLICY_PARAM_KEY_ALGO", "Key algorithm"}
    ,{ "OCA_POLICY_PARAM_KEY_SIZE", "Key size"}
    ,{ "OCA_PARAM_VALIDITY_PERIOD", "Validity period" }
    ,{ "OCA_POLICY_CERT_REVOKE_ERROR", "Certificate is expired. Cannot revoke." }
    ,{ "OCAUIFormCertReqID", "Your certificate request is accepted. Administrator will contact you for certificate issuance." }
    ,{ "OCAUIFormCertReqID1", "Your request ID is \"{0}\"." }
    ,{ "OCAUIFormCertReqID2", "Please use this request ID for future reference." }
    ,{ "OCAUIFormCertRevConf", "Certificate is revoked successfully." }
    ,{ "OCAUIFormCertRenewConf", "Certificate is renewed successfully." }
    ,{ "OCAUIFormCertRenewConf1", "The serial number of the renewed certificate is \"{0}\"." }
    ,{ "OCAUIMenuAdmConfigManage", "Configuration Management" }
    ,{ "OCAUIMenuAdmViewLogs", "View Logs" }
    ,{ "OCAUIMenuAdmViewLogsTip", "Use this form to view error log messages." }
    ,{ "OCAUIAdminTabText", "Certificate Management" }
    ,{ "OCAUIBootStrapNotInit", "OracleAS Certificate Authority is not started. Please use administration command line tool (ocactl) to start the application." }
    ,{ "OCAUIBootStrapUserInit", "OracleAS Certificate Authority is not started. Please Contact your Administrator. " }
    ,{ "OCAUIAdvSearchCertReqStat", "Request Status" } 
    ,{ "OCAUIAdvSearchCertStat", "Certificate Status" }
    ,{ "OCAUIAdvSrchHeadCertReq", "Search Certificate Requests using Request Status" }
    ,{ "OCAUIAdvSrchHeadCert", "Search Certificates using Certificate Status" }
    ,{ "OCAUIAdvSrchHeadDN", "Search using Distinguished Name(DN)" }
    ,{ "OCAUIAdvSrchHeadAdvDN", "Search using Advanced Distinguished Name" }
    ,{ "OCAUIAdvSrchHeadRange", "Search using Serial No. / Request ID Range" }
    ,{ "OCAUIAdminAcceptCR", "Certificate Request is approved." } 
    ,{ "OCAUIAdminAcceptCR1", "The serial number of the issued certificate is \"{0}\"." }
    ,{ "OCAUICertReqUnknown", "Unknown" }
    ,{ "OCAUICertReqPending", "Pending" }
    ,{ "OCAUICertReqInProcess", "In Process" }
    ,{ "OCAUICertReqApproved", "Approved" }
    ,{ "OCAUICertReqRejected", "Rejected" }
    ,{ "OCAUICertReqCertified", "Certified" }
    ,{ "OCAUICertValid", "Valid" }
    ,{ "OCAUICertInValid", "Invalid" }
    ,{ "OCAUICertReqRevoked", "Revoked" }
    ,{ "OCAUICertReqExpired", "Expired" }
    ,{ "OCAUICertReqHold", "On-Hold" }
    ,{ "OCAUITipContactMailPhone", "E-Mail ID or Phone number is required." }
    ,{ "OCAUITextDNEmail", "E-Mail Address" }
    ,{ "OCAUIHeadCertRequestApproval", "Certificate Request Approval" }
    ,{ "OCAUIHeadCertRequestDetails",  "Certificate Request Details" }
    ,{ "OCAUIHeadCertRequestRejection", "Certificate Request Rejection" }
    ,{ "OCAUIHeadUpdateCRL", "Update Certificate Revocation List" }
    ,{ "OCAUISubHeadUpdateCRL", "CRL Details" }
    ,{ "OCAUITextCRLNextDate", "CRL Validity"}
    ,{ "OCAUITextCRLNextDateTip", "Enter the validity of the CRL in number of days." }
    ,{ "OCAUITextCRLAlgorithm", "Signature Algorithm" }
    ,{ "OCAUITextRevokeConfirm", "The following certificate will be revoked. Choose the reason for revoking the certificate and click OK." }
    ,{ "OCAUITextRenewConfirm", "The following certificate will be renewed. Specify the new validity period for the certificate and click OK." }
    ,{ "OCAUIAdminRejectCR", "Certificate request is rejected successfully." }
    ,{ "OCAUICRLBrowserImport", "Install CRL in Browser" }
    ,{ "OCAUICRLBinaryForm", "Save Binary CRL to Disk" }
    ,{ "OCAUICRLBASE64Form", "Save BASE64 CRL to Disk" }
    ,{ "OCAUICRLUpdated", "CRL is updated successfully." }
    ,{ "OCAUIHeadUserAuthType", "Authentication" }
    ,{ "OCAUITextUserAuthText", "Please select a method to verify your identity." }
    ,{ "OCAUIUserManAuthTip", "Use this form to search for certificates, certificate requests or to request a certificate." }
    ,{ "OCAUITextUserEnrollTip", "On submit you will be shown the form to generate the private key. Click OK. You may be prompted for a browser password."}
    ,{ "OCAUITipUserEnrollMan", "Use this form to request a certificate." }
    ,{ "OCAUITipUserEnrollSSO", "Use this form to request a certificate for a SSO user." }
    ,{ "OCAUITipUserEnrollSSL", "Use this form to request a certificate for a SSL user." }
    ,{ "OCAUserServerEnrollHeaderTip", "Use this form to request Server / SubCA certificates." }
    ,{ "OCAUIAuthUserCertDisplay", "Approved Certificate Information" }
    ,{ "OCAUIAuthUserCertDisplayTip", "Your certificate is issued. Click on \"Install in Browser\" to place the certificate into your browser." }
    ,{ "OCAUIIncorrectDNFormat", "DN format is incorrect! Please enter DN like: CN=yourName,O=yourOrganization,C=yourCountry" }
    ,{ "OCAUITipServerTableHeader", "Use this form to search certificate, certificate requests or to request a Server / SubCA certificate." }
    ,{ "OCAUIUserHomeText01", "Welcome to OracleAS Certificate Authority User Pages" }
    ,{ "OCAUIUserHomeText02", "Use this site to" }
    ,{ "OCAUIUserHomeText03", "find any certificate or certificate request" }
    ,{ "OCAUIUserHomeText04", "install the certificate authority certificate into your browser" }
    ,{ "OCAUIUserHomeText05", "install the certificate revocation list into your browser" }
    ,{ "OCAUIUserHomeText06", "The tabs correspond to the different OracleAS Certificate Authority user task areas:" }
    ,{ "OCAUIUserHomeText07", "User Certificates lets you create, renew, and revoke your certificates by using your SSO credentials or your existing certificates. You can also submit certificate requests for Administrative approval." }
    ,{ "OCAUIUserHomeText08", "Server/SubCA Certificates lets you request, search, and install certificates for Servers and Subordinate CAs." }
    ,{ "OCAUIUserHomeText09", "to save the certificate authority certificate to your file system" }
    ,{ "OCAUIUserHomeText10", "to save certificate revocation lists to your file system" }
    ,{ "OCAUIUserHomeText11", "Oracle Wallet Manager or Web server administrators" }
    ,{ "OCAUIUserHomeText13", "to install the certificate authority certificate into your browser" }
    ,{ "OCAUIUserHomeText14", "to install certificate revocation lists into your browser" }
    ,{ "OCAUIUserHomeText15", "request, renew, or revoke your certificates" }
    ,{ "OCAUIUserHomeClick", "click here" }
    ,{ "OCAUIWelcomeClick", "Click here" }
    ,{ "OCAUIHere", "here" }
    ,{ "OCAUISSOText01", "This certificate authority generates digital certificates, which provide greater security"}
    ,{ "OCAUISSOText02", "when you connect with internal sites, external sites, Internet websites,or applications,"}
    ,{ "OCAUISSOText03", "and which also enable you to sign or encrypt digital messages." }
    ,{ "OCAUISSOText04", "Clicking the link below will take you to a form" }
    ,{ "OCAUISSOText05", "by which you can obtain your own certificate." }
    ,{ "OCAUIAdminWelcomeText01", "Welcome to OracleAS Certificate Authority" }
    ,{ "OCAUIAdminWelcomeText02", "You have successfully installed and started OracleAS Certificate Authority." }
    ,{ "OCAUIAdminWelcomeText03", "To manage OracleAS Certificate Authority, you must have a certificate. The next page is an enrollment form that will guide you through the certificate registration process." }
    ,{ "OCAUIAdminWelcomeText04", "Enter the appropriate information into the provided fields. Note: you must enter information into all fields marked with an asterisk (*)." }
    ,{ "OCAUIAdminWelcomeText05", "to display the enrollment form." }
    ,{ "OCAUIAdminWelcomeText06", "If you need assistance while filling out this form, click the Help icon in the upper right corner of the enrollment form page."}
    ,{ "OCAUITipCertKeySize", "Select the size of the certificate key to generate. The bigger the size, the greater the strength." }
    ,{ "OCAUIGetCert", "To get a certificate click" } 
    ,{ "OCAUITextCertRequestType", "Certificate Type" }
    ,{ "OCAUITextWebAdminExist", "Web Administrator certificate already exists. Please revoke the old one before requesting a new one." }
    ,{ "OCAUITextKeyComp", "Key Compromise" }
    ,{ "OCAUITextAffChng", "Affiliation Change" }
    ,{ "OCAUITextCAComp", "CA Compromise" }
    ,{ "OCAUITextCertHold", "Certificate Hold" }
    ,{ "OCAUITextCesOfOp", "Cessation of Operation" }
    ,{ "OCAUITextRemFromCRL", "Remove From CRL" }
    ,{ "OCAUITextSuperseded", "Superseded" }
    ,{ "OCAUITextUnSpecified", "Unspecified" }
    ,{ "OCAUIColHeadRevReason", "Revocation Reason"}
    ,{ "OCAUIColHeadRevDate", "Revocation Date" } 
    ,{ "OCAUIColHeadRenew", "Renew Certificate"}
    ,{ "OCAUIColHeadRenewValidity", "Renew Validity" }
    ,{ "OCAUIButtonRefresh", "Refresh" }
    ,{ "OCAUIPKCS10BadFormat", "Certificate request does not have the right format" }
    ,{ "OCAUIErrorNoSSL", "You haven't logged in as an SSL user yet. Make sure that you have a valid SSL certificate!" }
    ,{ "OCAUIErrorNoSSO", "You haven't logged in as an SSO user yet. Make sure that you have a valid SSO user name and password!" }
    ,{ "OCAUIErrorCertRevoked", "Your certificate is revoked!" }
    ,{ "OCAUIErrorCertInvalid", "Your certificate is not valid!" }
    ,{ "OCAUIErrorJaznAuthFailed", "You are not authorized to perform this operation. (Jazn authorization failed)" }
    ,{ "OCAUIErrorNotLogged", "User not logged in yet. (User DN in session does not exist)" }
    ,{ "OCAUIErrorCACertNotAllowed", "Self service-user should not manipulate CA signing certificate" }
    ,{ "OCAUIErrorNoDNinRequest", "No DN associated with self service request" }
    ,{ "OCAUIErrorDNnotMatched", "Self service user DN is not matched with the DN in the request" }
    ,{ "OCAUIErrorUserCertNotExist", "Certificate of the connecting SSL user does not exist in OCA repository" }
    ,{ "OCAUIErrorCAcertRev", "To revoke the CA signing certificate, stop the OCA first then use ocactl tool to perform this task." }
    ,{ "OCAUIGlobalCPSButton", "Practice Statement" }
    ,{ "OCAUICertKeySize", "Key Size: " }
    ,{ "OCAUITextKeySizeIE", "Cryptographic Service Provider" }
    ,{ "OCALAdmAction", "Oca web admin " }
    ,{ "OCALAdmWrongPass", "is incorrect password" }
    ,{ "OCALAdmAlreadyEnrolled", "enrolls himself, but is already enrolled" }
    ,{ "OCALAdmEnrolled", "has successfully enrolled himself" }
    ,{ "OCALAdmRevoked", "has successfully revoked himself" }
    ,{ "OCALAdmCertNotExist", " revokes himself, but no certificate in password store" }
    ,{ "OCALSelfUser", "Selfservice-user " }
    ,{ "OCALSubmitRequest", " submitted certificate request " }
    ,{ "OCALSubmitRequestFailed", " failed to submit certificate request " }
    ,{ "OCALGotCert", " got certificate " }
    ,{ "OCALRevokeCert", " revoked certificate "  }
    ,{ "OCALRenewCert", " renewed certificate " }
    ,{ "OCALRevokeCertFailed", " failed to revoke certificate " }
    ,{ "OCALRenewCertFailed", " failed to renew certificate " }
    ,{ "OCALGetCertFailed", " failed to get a certificate" }
    ,{ "OCALAdmIssue", "Oca web admin issued certificate with serial number " }
    ,{ "OCALAdmForUser", " for user " }
    ,{ "OCALAdmIssueFailed", "Oca web admin failed to issue certificate for request " }
    ,{ "OCALAdmReject", "Oca web admin rejected certificate request " }
    ,{ "OCALAdmRejectFailed", "Oca web admin failed to reject certificate request " }
    ,{ "OCALAdmIssuedCRL", "Oca web admin issued CRL " }
    ,{ "OCALAdmIssuedCRLFailed", "Oca web admin failed to issue CRL " }
    ,{ "OCAUIHeadAdvancedScreen", "Advanced Screen" }
    ,{ "OCAUITipAdvancedScreen", "Use this form to search by a more complex criteria. Search by one of the following options." }
    ,{ "OCAUIButtonAdvancedCert", "Advanced" }
    ,{ "OCAUIHeadCertificateAdv", "CA Certificate Details" }
    ,{ "OCAUIIEEnrollTip","Please click Submit only once. Your certificate request will be reviewed by the administrator. You will be notified if a certificate is issued." }
    ,{ "OCAUIAdminHomeText01", "Welcome to OracleAS Certificate Authority Administration Pages" }
    ,{ "OCAUIAdminHomeText03", "approve certificate requests" }
    ,{ "OCAUIAdminHomeText04", "find certificate or certificate request" }
    ,{ "OCAUIAdminHomeText05", "update certificate revocation lists" }
    ,{ "OCAUIAdminHomeText11", "search and view log messages" }
    ,{ "OCAUIAdminHomeTextConfigure", "configure your certificate authority" }
    ,{ "OCAUIAdminHomeText06", "The tabs correspond to the different OracleAS Certificate Authority administrative task areas:" }
    ,{ "OCAUIAdminHomeText07", "Certificate Management lets you manage certificates, certificate requests, and certificate revocation lists." }
    ,{ "OCAUIAdminHomeText08", "Configuration Management lets you set up notifications, alerts, certificate revocation list generation, and manage certificate policies." }
    ,{ "OCAUIAdminHomeText09", "View Logs lets you search logs." }
    ,{ "OCAUIAdminHomeText10", "Approve, reject, or revoke certificates"}
    ,{ "OCACAValStartCAStart", "Not Before Date should not be before CA validity." }
    ,{ "OCACAValEndCAStart", "Not After Date should not be before CA validity." }
    ,{ "OCACAValStartCAEnd", "Not Before Date should not be after CA validity." }
    ,{ "OCACAValEndCAEnd", "Not After Date should not be after CA validity." }
    ,{ "OCACAValStartValEnd", "Not After Date should not be before Validity Start Date." }
    ,{ "OCAMailRequestAcc", "Certificate Request is accepted and is pending approval by the administrator. Request ID for reference is {0}" }
    ,{ "OCAMailRequestAccSub", "OCA: Certificate Request acceptance confirmation." }
    ,{ "OCAMailRequestQueueAlert", "Certificate Requests need to be approved. The current size of the pending queue is {0}" }
    ,{ "OCAMailRequestQueueAlertSub", "OCA: Alert for Pending Requests queue size."}
    ,{ "OCAMailRequestApp", "Your Certificate Request {0}, is approved. The serial number of the certificate issued is {1}" }
    ,{ "OCAMailRequestAppSub", "OCA: Certificate Request approved." }
    ,{ "OCAMailRequestRej", "Your Certificate Request {0}, is rejected. Please contact the administrator for further information." }
    ,{ "OCAMailRequestRejSub", "OCA: Certificate Request rejected." }
    ,{ "OCAMailCRLAutoGenFail", "Auto generation of CRL is failed. Please look into the OCA log files for more information." }
    ,{ "OCAMailCRLAutoGenFailSub", "OCA: CRL Autogeneration failure alert" }
    ,{ "OCAMailSMTPRequired", "SMTP Server is required to send mails."}
    ,{ "OCAMailBodyRequired", "Mail body is required." }
    ,{ "OCAMailSenderAddrRequired", "Senders mail address is required." }
    ,{ "OCAMailReceiverAddrRequired", "Receiver's address is required." }
    ,{ "OCAMailSignWalletMissing","CA SMIME Wallet is not available. Cannot Sign." }
    ,{ "OCAMailInvalidAddress","Invalid address. Cannot send mail." }
    ,{ "OCAMailInvalidMessageForm","Invalid message formation. Cannot send mail." }
    ,{ "OCAMailInvalidCerificate","Unable to read SMIME certificate, cannot sign. Mail not sent." }
    ,{ "OCAMailUnableSign","Unable to sign mail. Mail not sent." }
    ,{ "OCAUIConfigPageGeneral", "General" }
    ,{ "OCAUIConfigPageNotify", "Notification" } 
    ,{ "OCAUIConfigPagePolicy", "Policy" } 
    ,{ "OCAUIPolSecRA.REQUEST", "Requests" }
    ,{ "OCAUIPolSecRA.REVOKE", "Revocations" }

    ,{ "OCAUIPolSecRA.RENEW", "Renewals" }
    ,{ "OCAUIPolSec", "Policies" }
    ,{ "OCAUITextPolOperations", "View Policies For" }
    ,{ "OCAUIPolTableNoRules", "No policies retrieved." }
    ,{ "OCAUIOCAPolicyRule", "Default Policy" }
    ,{ "OCAUICustomPolicyRule", "Custom Policy" }
    ,{ "OCAUITextSelectBarPolicy", "Select Policy and..." }
    ,{ "OCAUIButtonPolDelete", "Delete" }
    ,{ "OCAUIButtonPolEdit", "Edit" }
    ,{ "OCAUIButtonPolAdd", "Add" }
    ,{ "OCAUIButtonPolEnable", "Enable" }
    ,{ "OCAUIButtonPolDisable", "Disable" }
    ,{ "OCAUIChoiceLevel", "Level" }
    ,{ "OCAUIHeadDNComp", "Default Base DN Components" }
    ,{ "OCAUIHeadPublishing", "Certificate Publishing" }

    ,{ "OCAUIHeadSslSso", "SSL and SSO Authentication" }
    ,{ "OCAUIPublishTip", "Enable certificate publishing to the Internet Directory." }  
    ,{ "OCAUISslSsoTip", "Allow SSL or SSO Authentication to the OracleAS Certificate Authority." }
    ,{ "OCAUITrace", "Logging and Tracing" }
    ,{ "OCAUIPublishTip", "Enable certificate publishing to Directory." }
    ,{ "OCAUIPublishEnable", "Publish Certificates to Directory" }
    ,{ "OCAUIHeadDbSet", "Database Settings" }
    ,{ "OCAUITraceTip", "Enable logging or tracing." }
    ,{ "OCAUIHeadDbSetTip", "This database connect string is used to connect to the OracleAS Certificate Authority repository." }
    ,{ "OCAUIDbConnectStr", "Database Connect String" }
    ,{ "OCAUIHeadDbDir", "Database and Directory Settings" }
    ,{ "OCAUIHeadLdapSet", "Directory Settings" }
    ,{ "OCAUIHeadDbDirTip", "Settings in use by OracleAS Certificate Authority." }
    ,{ "OCAUIHeadDNTip", "These values will be used to prefil the manual enrollment request form used to submit certificate requests." }
    ,{ "OCAUIHeadMailDetailTip", "Parameters to be set to enable email alerts or notification." }
    ,{ "OCAUIHeadAlertTip", "Enable and set up alerts to be sent to the administrator."}
    ,{ "OCAUISmimeEnable", "Send SMIME E-Mails" }
    ,{ "OCAUITraceEnable", "Enable Tracing" }
    ,{ "OCAUILogEnable", "Enable Logging" }
    ,{ "OCAUITraceDir", "Enable Directory Trace" }
    ,{ "OCAUITraceOCA", "Trace OracleAS Certificate Authority" }
    ,{ "OCAUIDBHost", "Database Host" }
    ,{ "OCAUISSLEnable", "Protect Publication Using SSL Mode" }
    ,{ "OCAUISSLAuthEnable", "Enable SSL Authentication" }
    ,{ "OCAUISSOAuthEnable", "Enable SSO Authentication" }
    ,{ "OCAUISID", "Database SID" }
    ,{ "OCAUIDBPort", "Database Port" }
    ,{ "OCAUIDIRPort", "Directory Port" }
    ,{ "OCAUIDirHost", "Directory Host" }
    ,{ "OCAUIDirAgent", "Agent" }
    ,{ "OCAUIHeadMailDetail", "Mail Details" }
    ,{ "OCAUIHeadAlerts", "Alerts" }
    ,{ "OCAUISMTPHost", "SMTP Server" }
    ,{ "OCAUISMTPHostTip", "Please provide outgoing mail SMTP server name." }
    ,{ "OCAUIMailID", "Sender's E-Mail" }
    ,{ "OCAUIMailIDTip", "\"From\" E-Mail ID that appears mails sent by OracleAS Certificate Authority."}
    ,{ "OCAUIAdminMailID", "Administrator's E-Mail" }
    ,{ "OCAUIAdminMailIDTip", "Mail address to which alerts will be sent." }
    ,{ "OCAUIOCAServName", "OracleAS Certificate Authority Administrator" }
    ,{ "OCAUIOCAServNameTip", "\"From\" name that  appears in the mails sent by OracleAS Certificate Authority."}
    ,{ "OCAUIConfigTip", "Please note that the changes made to configuration parameters will take effect only when OracleAS Certificate Authority is restarted." }
    ,{ "OCAUIConfigUpdateTip", "Some configuration parameters have been changed since the OracleAS Certificate Authority was last started. These changes will not take effect until you restart the OracleAS Certificate Authority" }
    ,{ "OCAUIEnableAll", "Enable Alerts" }
    ,{ "OCAUIInterval", "Interval Between Queue Size Checks" }
    ,{ "OCAUIQueueSize", "Queue Size Threshold" }
    ,{ "OCAUIPendingReq", "Pending Requests Queue over Threshold" }
    ,{ "OCAUIPendingReqTip", "Alerts when the certificate request queue threshold is greater than the size specified." }
    ,{ "OCAUICRLFail", "CRL Auto Generation Failure" }
    ,{ "OCAUIDBPoolSize", "Database Pool Size" }
    ,{ "OCAUIDBPoolScheme", "Database Pool Scheme" }
    ,{ "OCAUIDBFixedScheme", "Fixed wait scheme" }
    ,{ "OCAUIDBDynamicScheme", "Dynamic Scheme" }
    ,{ "OCAUIDBNullScheme", "Fixed return null scheme" }
    ,{ "OCAUIPolAddDetails", "Custom Policy Details" }
    ,{ "OCAUIPolName", "Name" }
    ,{ "OCAUIPolClass", "Class" }
    ,{ "OCAUIPolEnable", "Enable this policy" }
    ,{ "OCAUITemplateEnable", "Enable Template" }
    ,{ "OCAUIAutoGenEnable", "Enable Automatic Generation of CRL" }
    ,{ "OCAUIAutoGenInterval", "CRL Auto Generation Interval" }
    ,{ "OCAUIAutoGenValidity", "CRL Auto Generation Validity" }
    ,{ "OCAUIScheduleJobHead", "Scheduled Jobs" }
    ,{ "OCAUIScheduleJobHeadTip", "Schedule timed jobs that execute when OCA is running." }
    ,{ "OCAUITemplateTip", "Templates stored at {0} would be used." }
    ,{ "OCAUIButtonPolApply", "Apply" }
    ,{ "OCAUIButtonPolReOrder", "Reorder" }
    ,{ "OCAUITextPolReorderHead", "Policy rule reorder list for {0}" }
    ,{ "OCAUIPolTableHead1", "Policy Name" }
    ,{ "OCAUIPolTableHead2", "Type" }
    ,{ "OCAUIPolTableHead3", "Description" }
    ,{ "OCAUIMsgRuleEnable", "{0} rule is enabled." }
    ,{ "OCAUIErrRuleEnable", "{0} rule is already enabled." }
    ,{ "OCAUIMsgRuleDisable", "{0} rule is disabled." }
    ,{ "OCAUIErrRuleDisable", "{0} rule is already disabled." }
    ,{ "OCAUIMsgRuleReorder", "{0} rules are reordered." }
    ,{ "OCAUIErrRuleReorder", "{0} rules are not reordered." }
    ,{ "OCAUIMsgRuleAdd", "{0} rule added to {1}." }
    ,{ "OCAUIErrRuleAdd", "{0} rule not added to {1}." }
    ,{ "OCASMIRuleNotExists", "{0} not available." }
    ,{ "OCASMIRuleNotCustomPolicy", "{0} is not a custom policy."}
    ,{ "OCASMIErrRuleAlreadyExists", "{0} already exists." }
    ,{ "OCASMIClassNotAvailable", "{0} class not available." }
    ,{ "OCASMIClassNotOCMPlugin", "{0} does not implement OCACustomPolilcyPlugin interface."}
    ,{ "OCAUIMsgRuleDel", "{0} rule is deleted." }
    ,{ "OCAUIErrRuleDel", "{0} rule is not deleted." }
    ,{ "OCAUIMsgRuleEdit", "{0} rule is updated." }
    ,{ "OCAUIErrRuleEdit", "{0} rule is not updated." }
    ,{ "OCAUIMsgEditCustom", "{0} rule is updated." }
    ,{ "OCAUIErrEditCustom", "{0} rule is not updated." }
    ,{ "OCAUIMsgPredReord", "Predicates of rule {0} are reordered." }
    ,{ "OCAUIErrPredReord", "Predicates of rule {0} are not reordered." }
    ,{ "OCAUIMsgDelPred", "Predicate {0} is deleted." }
    ,{ "OCAUIErrDelPred", "Predicate {0} is not deleted." }
    ,{ "OCAUIMsgDefaultVal", "Default Value" }
    ,{ "OCAUIMsgValue", "Value" }
    ,{ "OCAUIMsgAddPred", "Predicate is added." }
    ,{ "OCAUIErrAddPred", "Predicate is not added." }
    ,{ "OCAUIRuleEdit", "Edit Policy Result: {0}" }
    ,{ "OCAKeyRule", "Restricts the key algorithm requested." }
    ,{ "OCAValidityRule", "Restricts the validity period allowed." }
    ,{ "OCARevocationConstraintRule", "Restricts revocation of expired certificates." }
    ,{ "OCARSAKeyConstraints", "Restricts the key sizes usable with RSA algorithm." }
    ,{ "OCAUIParamDetails", "Parameter Details" }
    ,{ "OCAUIParamDetailsTip", "Set the default values to be set for a parameter. These values will be used when the request received does not match any of the predicates specified." }
    ,{ "OCAUIPredDetails", "Predicate Details" }
    ,{ "OCAUIPredDetailsTip", "Set up predicates to be applied to the request received. When a request matches a predicate, the corresponding values are applied to the parameters." }
    ,{ "OCAUIAddCustPolTip", "Use this form to add a Custom Policy to {0}" }
    ,{ "OCAUIPreOrderList", "Predicate reorder list for {0}" }
    ,{ "OCAUIPreOrderListTip", "Use this screen to set the order in which the predicates need to be applied to a request." }
    ,{ "OCAUIPredExpression", "Predicate Expression" }
    ,{ "OCAUIPredSelect", "Select Predicate and..." }
    ,{ "OCAUINoPredicates", "No Predicates available." }
    ,{ "OCAUIPredicateExists", "Predicate {0} already exists." }
    ,{ "OCAUIPredicateNull", "No value for predicate expression." }
    ,{ "OCAUIInvalidSMTPHost", "SMTP server \"{0}\" is unreachable. Updated the OCA configuration information anyway." }
    ,{ "OCAUIAutoGenDays", "days" }
    ,{ "OCAUIPolicyRuleHead", "Policy Rules" }
    ,{ "OCAUIPolicyRuleHeadTip", "Policy rules applicable to chosen operation." }
    ,{ "OCAUIRuleEnabled", "Enabled" }
    ,{ "OCAUIRuleDisabled", "Disabled" }
    ,{ "OCAUIErrOCAPackageNotAllowed", "Class {0} should not be in the package {1}." }
    ,{ "OCAUIReorderTip", "Use this screen to set the order in which the policy rules need to be applied." }
    ,{ "OCAAPromptValidity", "Enter new validity period" }
    ,{ "OCAUIErrorSSLAuthDisble", "Enrollment using SSL Authentication is disabled." }
    ,{ "OCAUIErrorSSOAuthDisble", "Enrollment using SS0 Authentication is disabled." }
    ,{ "OCAUITPolicyEnableAprrove", "Apply policy check while approving a certificate request"}
    ,{ "OCAUITHeadSubject", "Subject(Requestor)" }
    ,{ "OCAUIRequestor", "Requestor" }
    ,{ "OCAUIPageApproveCertReqTip", "Use this screen to edit certificate request before approving." }
    ,{ "OCAUIPageApproveRejCertReqTip", "Use this screen to approve or reject certificate requests." }
    ,{ "OCAAErrRenewCACertNotAllowed", "CA signing wallet can be renewed only if the expiry date is within the next 30 days." }
    ,{ "OCAAErrRenewSSLCertNotAllowed", "CA SSL/Ldap/CA SMIME wallet can be renewed only if the expiry date is within the next or previous 30 days." }
    ,{ "OCAAMsgEnterDays", "in days" }
    ,{ "OCA_POLICY_RENEWAL_REQUEST_PARAM", "Certificate can be renewed only {0} days before expiration or {1} days after expiration." }
    ,{ "OCA_POLICY_UNIQUE_CERT_ERROR", "Certificate exists with the same DN and certificate usage." } 
    ,{ "OCAUniqueConstraintRule", "Limits each user to a single certificate for each specific usage or allows a user to have multiple certificates for each usage." } 
    ,{ "OCARenewalRequestRule", "Restricts the time window around the expiration date during which a certificate can be renewed." }
    ,{ "OCA_POLICY_ONLY_ENROLL_RENEW", "Validity period can be set only while enrollment or renewal." }
    ,{ "OCAPolEnrollmentError", "Policy errors found in Enrollment request." }
    ,{ "OCAPolRenewalError", "Policy errors found in Renewal request." }
    ,{ "OCAPolRevocationError", "Policy errors found in Revocation request." }
    ,{ "OCADbConfNotFound", "OCA database configuration information file {0} not found."}
    ,{ "OCAConfDBCRLUpload", "Unable to save CRL into repository." }
    ,{ "OCAConfOIDCRLUpload", "Unable to save CRL into OID." }
    ,{ "OCAConfDBCRLDownload",  "Unable to retrieve CRL from repository." }
    ,{ "OCA_CA_SMIME", "CA SMIME" }
    ,{ "OCA_CA_SSL", "CA SSL" }
    ,{ "OCA_CA_LDAP", "LDAP" }
    ,{ "OCA_CA", "CA" }
    ,{ "OCA_SUBCA", "SubCA" }
    ,{ "OCACertGenSuccess", "certificate generated successfully." }
    ,{ "OCACertSubCaSuccess", "certificate imported successfully." }
    ,{ "OCACACRLValidityError", "CRL next update date cannot be after CA validity." }
    ,{ "OCACAInvalidRequestSubType", "Invalid request. Invalid or null request type." }
    ,{ "OCAUIMaxMinValidity", "Max value should be greater than Min Value." }
    ,{ "OCAASubCAImportIssuerErr","SubCA issued from current CA is not allowed to import." }
    ,{ "OCAASubCAImportSubjectErr", "SubCA subject cannot be same as subject of the trust point." }
    ,{ "OCAUILogAscendling", "Ascending"}
    ,{ "OCAUILogDescendling", "Descending" }
    ,{ "OCAUIin", "in" }
    ,{ "OCAUIOrder", "Order" }
    ,{ "OCAUIWith", "Search error logs with" }
    ,{ "OCAUINoMessagePage", "Messages per page" }
    ,{ "OCAUIShow", "Show" }
    ,{ "OCARAErrorRevWebAdminCert",  "Cannot revoke Web Administrator's certificate from the web interface. Please use OCA command line tool." }
    ,{ "OCA_POLICY_DN_MATCH_TP",  "Request DN mataches a DN in the CA's trust point list." }
    ,{ "OCARAInvalidDNAttribute",  "The DN provided for enrollment is invalid and contains RDN's that are not allowed." }
    ,{ "OCARADNMatchesCADN",  "The DN provided for enrollment matches that of the CA." }
    ,{ "OCA_POLICY_DN_MATCH_TP", "Request DN mataches a DN in the CA's trust point list." }
    ,{ "OCAUIColHeadLog", "Log Messages" }
    ,{ "OCARADNMatchesWebAdminDN",  "The DN provided for enrollment matches that of the Web Administrator." }
    ,{ "OCARAInvalidDNAttribute",  "The DN provided for enrollment is invalid and contains RDN's that are not allowed." }
    ,{ "OCARADNMatchesCADN",  "The DN provided for enrollment matches that of the CA." }
    ,{ "OCAUIColHeadLog", "Log Messages" }
    ,{ "OCARADNMatchesWebAdminDN",  "The DN provided for enrollment matches that of the Web Administrator." }
    ,{ "OCAUINoLog", "No log messages retrieved." }
    ,{ "OCAUILogTip", "To view log or audit messages based on client address or message token." }
    ,{ "OCAUISmimeTip", "Before enabling this make sure that SMIME wallet is generated." }
    ,{ "OCAUITutorialTip", "Tips" }
    ,{ "OCAUINoLog", "No log messages retrieved." } 
    ,{ "OCAUILogTip", "To view log or audit messages based on clinet address or message token." }
    ,{ "OCAUISyncLDAPEnable", "Synchronize Directory" }
    ,{ "OCAUISyncLDAPInterval", "Synchronize Directory Interval" }
    ,{ "OCAUIMesgOr", "Or" }
    ,{ "RSAKeyConstraintsParamHead", "The key size range chosen here will be used when a request does not match any specified predicates." }
    ,{ "RSAKeyConstraintsPredHead", "Specify predicates to be matched against requests. When a request matches a predicate, the key size specified in the request is resticed to corresponding range in that predicate." }
    ,{ "ValidityRuleParamHead", "The validity period chosen here will be used when a request does not match any specified predicate. If a request does not specify validity period, the Defalut Validity Period will be used." }
    ,{ "ValidityRulePredHead", "Specify predicates to be matched against requests. When a request matches a predicate, the Validity period specified in the request is restricted to corresponding range in the predicate. If a request does not specify Validity period, the Default Validity period specified in the matching period is used." }
    ,{ "RevocationConstraintRuleParamHead", "The choice made below will be used when a request does not match any specified predicate." }
    ,{ "RenewalRequestConstraintParamHead", "If a request does not match any specified predicate, the parameters specified below specify whether a renwal is allowed, the time window which a renewal can be requested and how long renewal is valid, starting from today." } 
    ,{ "RenewalRequestConstraintPredHead", "Specify predicates to be matched against renewal requests. When a renewal request matches a specified predicate, that predicate's corresponding renewal constraint values are applied to that request." }
    ,{ "UniqueCertificateConstraintParamHead", "A user can have multiple certificates of the same usage only if the box labeled Allow Multiple Certificates is checked." }
    ,{ "OCAUIRevokeConfHeader", "Confirmation" }
    ,{ "OCAUIRevokeCertHeader", "Revoke Certificate" } 
    ,{ "maxsize", "Maximum Key size default (bits)" }
    ,{ "minsize", "Minimum Key size default (bits)" }
    ,{ "maxvalidity", "Maximum Validity period (days)" }
    ,{ "minvalidity", "Minimum Validity period (days)" }
    ,{ "validityPeriod", "Default Validity period (days)" }
    ,{ "allowRenewal", "Allow Renewal" }
    ,{ "renewalNotBefore", "Days before expiration date" }
    ,{ "renewalNotAfter", "Days after expiration date" }
    ,{ "allowExpiredCerts", "allow revocation of expired certificates" }
    ,{ "certWithSameCertUsageAllowed", "Allow Multiple Certificates" }
    ,{ "OCAUIMsgRenewValidity", "Duration of renewal (days)" }
    ,{ "OCANoCRLToDownload","Error: No Certificate Revocation List Available For Downloading. Please try again later" }
    ,{ "OCAUICertManHeadTip", "Use this form to approve certificate requests, renew or revoke certificates and to update certificate revocation lists." }
    ,{ "OCAUserSearchAllPendReq", "All Pending Requests" }
    ,{ "OCAUIHours", "hours" }
    ,{ "OCAUIMnts", "minutes" }
    ,{ "OCAUserHomeCACert", "CA Certificate" }
    ,{ "OCAUserHomeImport", "Import" }
    ,{ "OCAUserHomeDownload", "Download" }
    ,{ "OCA_CERTUSAGE_NO", "No Usage" }
    ,{ "OCA_CERTUSAGE_ENC", "Encryption" }
    ,{ "OCA_CERTUSAGE_SIGN", "Signing" }
    ,{ "OCA_CERTUSAGE_SIGN_ENC", "Signing, Encryption" }
    ,{ "OCA_CERTUSAGE_AUTH", "Client Authentication" }
    ,{ "OCA_CERTUSAGE_AUTH_ENC", "Client Authentication, Encryption" }
    ,{ "OCA_CERTUSAGE_AUTH_SIGN", "Client Authentication, Signing" }
    ,{ "OCA_CERTUSAGE_AUTH_SIGN_ENC", "Client Authentication, Signing, Encryption" }
    ,{ "OCA_CERTUSAGE_SRV_AUTH", "Server Authentication" }
    ,{ "OCA_CERTUSAGE_SRV_AUTH_ENC", "Server Authentication, Encryption" }
    ,{ "OCA_CERTUSAGE_SRV_AUTH_SIGN", "Server Authentication, Signing" }
    ,{ "OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC", "Server Authentication, Signing, Encryption" }
    ,{ "OCA_CERTUSAGE_CODESIGN", "Code Signing" }
    ,{ "OCA_CERTUSAGE_CASIGN", "Cert Signing, CRL Signing" }
    ,{ "SSL_SMIME_CERT_TYPE", "SSL, Encryption" }
    ,{ "SMIME_SIGNING_CERT_TYPE", "Signing" }
    ,{ "CODE_SIGNING_CERT_TYPE", "Code Signing" }
    ,{ "CA_CERT_TYPE", "Cert Signing, CRL Signing" }
    ,{ "NO_CERT_USAGE", "No Cert Usage" }
    ,{ "UNKNOWN", "Unknown" }
    ,{ "PENDING", "Pending" }
    ,{ "IN_PROCESS", "In process" }
    ,{ "APPROVED", "Approved" }
    ,{ "REJECTED", "Rejected" }
    ,{ "CERTIFIED", "Certified" }
    ,{ "VALID", "Valid" }
    ,{ "INVALID", "Invalid" }
    ,{ "REVOKED", "Revoked" }
    ,{ "EXPIRED", "Expired" }
    ,{ "ON_HOLD", "On hold" }
    ,{ "OCACaCertType", "ca" }
    ,{ "OCAClientCertType", "client" }
    ,{ "OCAServerCertType", "server" }
    ,{ "OCACRLAlgoMD5RSA", "MD5 with RSA" }
    ,{ "OCACRLAlgoSHA1RSA", "SHA1 with RSA" }
    ,{ "OCALogEnrollFail", "Enrollment of {0} failed"} 
    ,{ "OCALogRejectFail", "Rejection of {0} failed"} 
    ,{ "OCALogRenewFail", "Renewal of {0} failed"} 
    ,{ "OCALogRevokeFail", "Revocation of {0} failed" } 
    ,{ "OCAAErrInvalidCountry", "{0} is an invalid country code."}  
    ,{ "OCAAErrInvalidPort", "{0} is an invalid port. Server authentication port should be a positive integer." }
    ,{ "OCMErrInvalidPort", "Invalid port. Database port should be a positive integer." }
    ,{ "OCASubCAInvalidRDN","The DN provided in the PKCS#10 request is invalid and does not contain RDN's that are mandatory." }
    ,{ "js_cert_allpendreq_error", "All Pending Requests can be selected only while searching for certificate requests." }
    ,{ "js_search_val_not_req", "Search Value is not required when searching on All Pending Requests." }
    ,{ "js_pathlen_number", "Path Length should be a positive integer." }
    ,{ "js_invalid_notbefore", "Invalid Not Valid Before." }
    ,{ "js_invalid_notafter", "Invalid Not Valid After." }
    ,{ "js_invalid_begindate", "Begin date should not be after End date." }
    ,{ "js_invalid_validity", "Invalid Validity Period." }
    ,{ "js_interval_number", "Alert Interval value should be a positive number." }
    ,{ "js_queue_number", "Queue Size value should be a positive number." }
    ,{ "js_alert_integer", "Alert Interval should be a positive integer." } 
    ,{ "js_crlinterval_number", "CRL Auto Generation Interval should be a positive integer." } 
    ,{ "js_crlautovalidity_number", "CRL Auto Generation Validity should be a positive integer." } 
    ,{ "js_senderemail_length", "Please enter at least 3 characters in the \\\"Sender's E-Mail\\\" field." } 
    ,{ "js_senderemail_format", "Please enter Sender's E-Mail in this format: yourname@yourdomain.com." } 
    ,{ "js_adminemail_length", "Please enter at least 3 characters in the \\\"Administrator's E-Mail\\\" field." } 
    ,{ "js_adminemail_format", "Please enter OCA Administrator's E-Mail in this format: yourname@yourdomain.com." }
    ,{ "js_lsrlnumber_rule", "Lowest Serial No. should be less than Highest Serial No." }
    ,{ "js_lsrlnumber_integer", "Lowest Serial No. should be a positive integer." }
    ,{ "js_hsrlnumber_integer", "Highest Serial No. should be a positive integer." }
    ,{ "js_crlvalidity_number", "CRL Validity should be a positive integer." }
    ,{ "js_validity_number", "Validity Period should be a positive integer." }
    ,{ "js_id_number", "Search value should be a positive integer when searching on ID."}
    ,{ "js_email_length", "Please enter at least 3 characters in the \\\"E-Mail Address\\\" field." }
    ,{ "js_email_address", "Please enter E-Mail Address in this format: yourname@yourdomain.com." }
    ,{ "js_emailid_length", "Please enter at least 3 characters in the \\\"E-Mail ID\\\" field." }
    ,{ "js_emailid_format", "Please enter E-Mail ID in this format: yourname@yourdomain.com." }
    ,{ "js_common_name", "Common Name entry is required." }
    ,{ "js_org_name", "Organization entry is required." }
    ,{ "js_name", "Name entry is required." }
    ,{ "js_emailid_phone", "Value is required for E-Mail ID or Phone Number." }
    ,{ "js_advanced_dn", "Advanced DN entry is required." }
    ,{ "js_pkcs10_req", "PKCS#10 Request is required." }
    ,{ "js_password", "Password entry is required." }
    ,{ "js_crlvalidity", "CRL Validity entry is required." }
    ,{ "js_validity", "Validity Period entry is required." }
    ,{ "js_subj_name", "Subject Name entry is required." }
    ,{ "js_smtp_host", "SMTP Server entry is required." }
    ,{ "js_admin_name", "OCA Server Administrator's Name entry is required." }
    ,{ "js_sender_email", "Sender's E-Mail entry is required." }
    ,{ "js_admin_email", "OCA Administrator's E-Mail entry is required." }
    ,{ "js_interval", "Interval entry is required." }
    ,{ "js_queue", "Queue Size entry is required." }
    ,{ "js_queue_pos", "Queue Size should be greater than zero." }
    ,{ "js_crl_autogen", "CRL Auto Generation Interval entry is required." }
    ,{ "js_crl_autogen_validity", "CRL Auto Generation Validity entry is required." }
    ,{ "js_policy_name", "Policy Name entry is required." } 
    ,{ "js_policy_desc", "Policy Description entry is required." } 
    ,{ "js_policy_class", "Policy Class entry is required." }
    ,{ "js_searchval_blank", "Search Value is required." }
    ,{ "js_show_no_mesg_blank", "Value for number messages per page is required." }
    ,{ "js_show_no_mesg_integer", "Value for number messages per page should be a positive integer." }
    ,{ "vb_keys_error", "\"Encountered error while generating keys. Your keys could not be generated. Please check the input provided and try again. If you encounter the same problem, please contact the Administrator.\"" }
    ,{ "js_dn_attr_value", "Atleast one component of the DN is required." }
    ,{ "js_syncTaskInterval_number", "Synchronized Directory Interval should be a positive integer." }
    ,{ "js_alertInterval_invalid", "Invalid value for Interval Between Queue Size Checks." }
    ,{ "js_alertInterval_required", "Atleast one component of Interval Between Queue Size Checks should be greater than zero." }
    ,{ "js_crlAutoGen_invalid", "Invalid value for CRL Auto Generation Interval." }
    ,{ "js_crlAutoGen_required", "Atleast one component of CRL Auto Generation Interval should be greater than zero." }
    ,{ "js_syncDirTask_invalid", "Invalid value for Synchronize Directory Interval." }
    ,{ "js_syncDirTask_required", "Atleast one component of Synchronize Directory Interval should be greater than zero." }
    ,{ "js_dbpool_number", "Database Pool Size should be a positive integer." }
    ,{ "js_pool_size", "Database Pool Size is required." } 
    ,{ "OCARAErrorCACertRevRen", "Cannot revoke or renew CA's certificate from the web interface. Please use OCA command line tool." }
    ,{ "OCAUIValBetMaxMin", "Default Validity Period should be between Minimum Validity Period and Maximum Validity Period." } 
    ,{ "OCARAErrorRenWebAdminCert", "Cannot renew Web Administrator's certificate from the web interface. Please use OCA command line tool." }
    ,{ "OCAInstallFailedGetLog", "Oracle Certificate Authority configuration tool failed during installation. Cannot create install log file $ORACLE_HOME/cfgtoollogs/oca_install.log" }
    ,{ "OCAInstallFailedWriteLog", "Oracle Certificate Authority configuration tool failed during installation. Cannot write to install log file $ORACLE_HOME/cfgtoollogs/oca_install.log" }
    ,{ "OCAInstallFailed", "Oracle Certificate Authority configuration tool failed during installation. Please see details in log $ORACLE_HOME/cfgtoollogs/oca_install.log" }
    ,{ "OCAInstallDone", "Oracle Certificate Authority configuration tool finished successfully" } 
    ,{ "OCAUISSOAuthUserDNHint", "This string is your fully-qualified Distinguished Name (DN) entry in the Directory." }
    ,{ "OCAUISSLAuthUserDNHint", "This certificate is being issued to the DN shown above, which is the same as the DN on your SSL certificate." }
    ,{ "OCAUITipCSPTip", "Choose Strong, Enhanced, or Base as directed by your organization's policies unless your organization uses a smartcard shown in the list." }
    ,{ "OCAUIIEAuthUserTip", "Please click Submit only once. After a brief pause, your certificate will be issued and displayed." }
    ,{ "OCACTLCASSLNotValid", " The CA SSL certificate needs to be regenerated. Authentication cannot be confirmed because the existing certificate is not issued or trusted by the current CA." }
    ,{ "OCACTLCAExists", "The CA that is being imported already exists." }
    ,{ "OCACTLSubCANotRenew", "Subordinate CA Certificate is not renewable using command line tool." }
    ,{ "OCAUIIECertImport", "Certificate has been successfully imported." }
    ,{ "OCAUIQueueCheckStartTime", "Queue Size Check Start Time"} 
    ,{ "OCAUICRLAutoGenStartTime", "CRL Auto Generation Start Time" } 
    ,{ "OCAUISyncDirStartTime", "Synchronize Directory Start Time" } 
    ,{ "OCAUIDefaultCertUsageHead", "Default usage for client certificates" }
    ,{ "OCAUIDefaultCertUsageTip", "The value you choose here appears as the selected usage when a client requests a certificate" } 
    ,{ "OCAUIDefaultCertUsageLebel", "Default Usage Selection" }
    ,{ "OCACertUsage_AuthSignEnc", "Authentication, Signing, Encryption" }
    ,{ "OCACertUsage_AuthSign", "Authentication, Signing" }
    ,{ "OCACertUsage_AuthEnc", "Authentication, Encryption" }
    ,{ "OCACertUsage_SignEnc", "Signing, Encryption" }
    ,{ "OCACertUsage_Auth", "Authentication" }
    ,{ "OCACertUsage_Sign", "Signing" }
    ,{ "OCACertUsage_Enc", "Encryption" }
    ,{ "OCACertUsage_CodeSign", "Code Signing" }
    ,{ "OCACertUsage_CASign", "CA Signing" }
    ,{ "OCAUISubAltNameExtHead", "Subject Alternate Name Extension" } 
    ,{ "OCAUISubAltNameExtTip", "The value chosen for this extension appears in the certificate to enable email signing, encryption, or use by other applications" }
    ,{ "OCAUISubAltNameExtValue", "Extension Content Choice " } 
    ,{ "OCAUISubAltNameExtValueTip", "If your choice includes Email, the certificate can do email signing or encryption." }
    ,{ "OCAUISubAltNameExtValue_None", "None" }
    ,{ "OCAUISubAltNameExtValue_Email", "Email" }
    ,{ "OCAUISubAltNameExtValue_Uid", "Principal Name (UID)" }
    ,{ "OCAUISubAltNameExtValue_EU", "Email, Principal Name (UID)" }
    ,{ "OCAUIMandatory", "Mandatory" }
    ,{ "OCAUIMandatoryTip", "When Mandatory is checked, SSO users whose certificates do not specify an email account or a principal name (as required by your Extension Content Choice) will be denied certificates." }
    ,{ "OCAErrorEmailNotFound", "You cannot get a certificate because your email account does not appear in Oracle Internet Directory. Please contact your administrator." }
    ,{ "OCAErrorUidNotFound", "You cannot get a certificate because your uid attribute does not appear in Oracle Internet Directory. Please contact your administrator." }
    ,{ "OCAErrorFailedToMakeSubAltNameExt", "Failed to issue certificate (subject alternate name extension creation failure)" }
    ,{ "OCAUICertUsageTip", "Choose a usage that fits your intended applications and your enterprise policies; the default for your site is preselected" }
    ,{ "OCACRLFailAlertTip", "Alerts when automatic generation of the CRL fails to occur." } 
    ,{ "OCAAMsgWebadminCertNonExistent", "Web Administrator certificate does not exist." }
    ,{ "OCAAMsgCantRenewCert", "Certificate is not valid. Cannot renew." }
    ,{ "OCAInvalidDC", "The value for domain name (DC) in DN is not an IA5String" }
    ,{ "OCAInvalidEMAIL", "The value for email (Email) in DN is not an IA5String" }
    ,{ "OCAInvalidCountry", "The value for country code (C) in DN is not valid" }
    ,{ "OCANOScriptBrowser", "A script enabled browser is required for this page to function properly." } 
    ,{ "OCASearchBarSearchOn", "on" }
    ,{ "OCASearchBarSearchValue", "value" }
    ,{ "OCMCertTableSummary", "Certificates." }
    ,{ "OCMCRLTableSummary", "Revoked Certificates." }
    ,{ "OCMReqTableSummary", "Certificate requests." }
    ,{ "OCMLogTableSummary", "Log records." } 

  };
};
