/*
 * Supplies key-to-text pairs for the zh_CN locale, held in one static table that the standard
 * ListResourceBundle machinery reads through getContents. Callers never touch the table directly;
 * they ask a ResourceBundle for a key, and the superclass loads every pair from getContents into
 * its own lookup map on first use and answers from that map afterwards. The texts cover web page
 * labels, buttons and tips, command-line tool messages, log and mail text, policy errors and
 * script validation messages. Some values hold numbered placeholders such as {0} and {1}, which
 * the calling code must fill in.
 */
package oracle.security.oca.mesg;

import java.util.ListResourceBundle;

/**
 * The _zh_CN suffix follows the ResourceBundle naming rule, so getBundle with the base name
 * oracle.security.oca.mesg.OCMMgrSR and a zh_CN locale resolves to this class. Keys it does not
 * define fall through to the parent bundle chain. The class adds no state of its own beyond the
 * static table. The superclass builds its lookup map once, from the array returned here. A null
 * key or null value in any row would make that build throw NullPointerException.
 */
public class OCMMgrSR_zh_CN extends ListResourceBundle
{
  /**
   * Overrides the ListResourceBundle getContents method.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, not a copy, so every call and every bundle instance
    // of this class sees the same rows. The superclass copies the pairs into its map in array
    // order. Because each put replaces an earlier entry with the same key, a key listed twice
    // resolves to the value in its later row. For example, OCAUIPublishTip appears twice with
    // different texts, and a lookup returns the second one.
    return contents;
  }


  /**
   * Each inner array is one row of exactly two elements: the String key first, then its localized
   * String text. Lookups need the key to match exactly, case included. Most texts are written as
   * Java Unicode escapes so the source stays ASCII, while some values, such as log level names,
   * product names and the PEM BEGIN/END marker lines, are plain ASCII that stays the same in every
   * locale. Texts with {0} or {1} expect arguments from the caller; read without substitution, the
   * braces appear literally. The reference is final, but the rows and their elements can still be
   * reassigned.
   */
  static final Object[][] contents =
  {

    /////////////////////////////////////////////////////////////////////////////
    // User Interface : Message Text (Case 2)
    /////////////////////////////////////////////////////////////////////////////

    {"OCAUITitle",                "OracleAS Certificate Authority"},
    {"OCAUIOracleCorp",           "Oracle Corporation"},
    {"OCAUIHome",                 "\u4E3B\u76EE\u5F55"},
    {"OCAUIUserCertificates",     "\u7528\u6237\u8BC1\u4E66"},
    {"OCAUIServerCertificates",   "\u670D\u52A1\u5668 / SubCA \u8BC1\u4E66"},
    {"OCAUISubCACertificates",    "SubCA \u8BC1\u4E66"},

    {"OCAUIGlobalHelpButton",     "\u5E2E\u52A9"},
    {"OCAUIGlobalGlosButton",     "\u8BCD\u6C47\u8868"},
    {"OCAUIGlobalHomeButton",     "\u76EE\u5F55"},

    {"OCAUserSearchText",         "\u641C\u7D22"},
    {"OCAUserSearchCertReq",      "\u8BC1\u4e66\u8BF7\u6C42"},
    {"OCAUserSearchCertificate",  "\u8BC1\u4E66"},
    {"OCAUserSearchRevokeReq",    "\u64A4\u6D88\u8BF7\u6C42"},
    {"OCAUserSearchID",           "ID / \u5E8F\u5217\u53F7"},
    {"OCAUserCN",                 "\u516C\u7528\u540D\u79F0"},
    {"OCAUserSearchAdvSearch",    "\u9AD8\u7EA7\u641C\u7D22"},

    {"OCAUserManualAuthentication", "\u4F7F\u7528\u624B\u52A8\u6279\u51C6/\u9A8C\u8BC1\u3002"},
    {"OCAUserSSOAuthentication",    "\u4F7F\u7528 OracleAS Single Sign-On \u540D\u79F0\u548C\u53E3\u4EE4"},
    {"OCAUserSSLAuthentication",    "\u4F7F\u7528\u73B0\u6709\u8BC1\u4E66"},
    {"OCAUserManualAuthenticationTip",  "\u7528\u4E8E\u9AD8\u7EA7\u7528\u6237\u8BBE\u7F6E\u3002"},
    {"OCAUserSSOAuthenticationTip",     "SSO \u9A8C\u8BC1\u3002"},
    {"OCAUserSSLAuthenticationTip",     "SSL \u9A8C\u8BC1\u3002"},

    {"OCAUICopyright",            "\u7248\u6743\u6240\u6709 (c) 2003, 2004, Oracle Corporation\u3002\u4FDD\u7559\u6240\u6709\u6743\u5229\u3002"},

    {"OCAUserAuthManualHeader",   "\u7528\u6237\u8BC1\u4E66 - \u624B\u52A8\u9A8C\u8BC1"},
    {"OCAUserAuthSSLHeader",      "\u7528\u6237\u8BC1\u4E66 - SSL \u9A8C\u8BC1"},
    {"OCAUserAuthSSOHeader",      "\u7528\u6237\u8BC1\u4E66 - SSO \u9A8C\u8BC1"},

    {"OCAUIButtonGo",             "\u5F00\u59CB"},
    {"OCAUIButtonSubmit",         "\u63D0\u4EA4"},
    {"OCAUIButtonAdminHome",      "\u7BA1\u7406\u4E3B\u76EE\u5F55"},
    {"OCAUIButtonReset",          "\u8FD8\u539F"},
    {"OCAUIButtonCancel",         "\u53D6\u6D88"},
    {"OCAUIButtonEnroll",         "\u83B7\u53D6\u8BC1\u4e66"},
    {"OCAUIButtonCertReq",        "\u8BF7\u6C42\u8BC1\u4e66"},
    {"OCAUIButtonLogoff",         "\u6CE8\u9500"},
    {"OCAUIButtonViewDetails",    "\u67E5\u770B\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIButtonRevoke",         "\u64A4\u6D88"},
    {"OCAUIButtonReject",         "\u62D2\u7EDD"},
    {"OCAUIButtonApprove",        "\u6279\u51C6"},
    {"OCAUIButtonRenew",          "\u66F4\u6362"},
    {"OCAUIButtonImportPKCS7",    "\u5B89\u88C5\u5728\u6D4F\u89C8\u5668\u4E2D"},
    {"OCAUIButtonDownloadCert",   "\u4FDD\u5B58\u8BC1\u4E66"},
    {"OCAUIButtonOK",             "\u786E\u5B9A"},
    {"OCAUIButtonDownloadCACert", "\u4FDD\u5B58 CA \u8BC1\u4E66"},
    {"OCAUIButtonDownLoadCRL",    "\u4FDD\u5B58 CRL"},
    {"OCAUIButtonChangeAuth",     "\u66F4\u6539\u9A8C\u8BC1"},

    {"OCAUITextSelectionBarCert",    "\u9009\u62E9\u8BC1\u4E66\u5E76..."},
    {"OCAUITextSelectionBarReq",     "\u9009\u62E9\u8BF7\u6C42\u5E76..."},

    {"OCAUIHeadDNInfo",              "DN \u4FE1\u606F"},
    {"OCAUIAdvancedDN",              "\u9AD8\u7EA7 DN"},
    {"OCAUITextDNAdvTip",            "\u8BF7\u5728\u6B64\u5904\u8F93\u5165\u60A8\u7684\u5B8C\u6574 DN\u3002\u53EF\u66F4\u6539\u652F\u6301\u7684 DN \u7EC4\u4EF6\u987A\u5E8F\u3002"},
    {"OCAUserAuthManualFormHeader",  "\u8BC1\u4E66\u8BF7\u6C42\u8868\u5355 - \u624B\u52A8\u9A8C\u8BC1"},
    {"OCAUserAuthSSOFormHeader",     "\u8BC1\u4E66\u8BF7\u6C42\u8868\u5355 - SSO \u9A8C\u8BC1"},
    {"OCAUserAuthSSLFormHeader",     "\u8BC1\u4E66\u8BF7\u6C42\u8868\u5355 - SSL \u9A8C\u8BC1"},
    {"OCAUserSubCAEnrollHeader",     "\u4ECE\u5C5E CA \u8BC1\u4E66\u6CE8\u518C"},
    {"OCAUserServerEnrollHeader",    "\u670D\u52A1\u5668/SubCA \u8BC1\u4E66\u8BF7\u6C42\u8868\u5355"},

    {"OCAUITextDNOU",                   "\u7EC4\u7EC7\u90E8\u95E8"},
    {"OCAUITextDNO",                    "\u7EC4\u7EC7"},
    {"OCAUITextDNL",                    "\u57CE\u5E02/\u5730\u533A"},
    {"OCAUITextDNST",                   "\u7701/\u81EA\u6CBB\u533A"},
    {"OCAUITextDNC",                    "\u56FD\u5BB6/\u5730\u533A"},
    {"OCAUITextDNDC",                   "\u57DF\u7EC4\u4EF6"},

    {"OCAUIHeadCertificateInfo",        "\u8BC1\u4E66\u4FE1\u606F"},
    {"OCAUITextKeySize",                "\u8BC1\u4E66\u5BC6\u94a5\u5927\u5C0F"},

    {"OCAUIHeadContactInfo",            "\u8054\u7CFB\u4EBA\u4FE1\u606F"},
    {"OCAUITextContactMail",            "\u7535\u5B50\u90AE\u4EF6 ID"},
    {"OCAUITextContactPhNum",           "\u7535\u8BDD\u53F7\u7801"},

    {"OCAUIColHeadReqID",               "\u8BF7\u6C42 ID"},
    {"OCAUIUserDN",                     "\u7528\u6237 DN"},
    {"OCAUIColHeadValidFrom",           "\u6B64\u65E5\u671F\u524D\u65E0\u6548"},
    {"OCAUIColHeanValidTo",             "\u6B64\u65E5\u671F\u540E\u65E0\u6548"},
    {"OCAUIColHeadStatus",              "\u72B6\u6001"},
    {"OCAUIColHeadRequestDate",         "\u8BF7\u6C42\u65E5\u671F"},
    {"OCAUIColHeadRequestType",         "\u8BF7\u6C42\u7C7B\u578B"},

    {"OCAUIPageEnrollTip",              "\u8981\u83B7\u53D6\u65B0\u8BC1\u4E66, \u8BF7\u5355\u51FB \"\u83B7\u53D6\u8BC1\u4E66\""},
    {"OCAUIPageCertReqTip",             "\u8981\u63D0\u4EA4\u8BC1\u4E66\u8BF7\u6C42, \u8BF7\u5355\u51FB \"\u8BF7\u6C42\u8BC1\u4E66\""},
    {"OCAUIPagePrivacyStatement",       "\u79C1\u5BC6\u58F0\u660E"},
    {"OCAUITableHeadCertificates",      "\u8BC1\u4E66"},
    {"OCAUITableHeadRequests",          "\u8BF7\u6C42"},
    {"OCAUITableNoCertificates",        "\u672A\u68C0\u7D22\u5230\u4EFB\u4F55\u8BC1\u4E66\u3002"},
    {"OCAUITableNoRequests",            "\u672A\u68C0\u7D22\u5230\u4EFB\u4F55\u8BF7\u6C42\u3002"},
    {"OCAUITableNoRevokeCert",          "\u672A\u68C0\u7D22\u5230\u5DF2\u64A4\u6D88\u7684\u8BC1\u4E66\u3002"},
    {"OCAUITableRevokeCert",            "\u5DF2\u64A4\u6D88\u7684\u8BC1\u4E66"},
    {"OCAUITableNoRevokeCert",          "\u672A\u68C0\u7D22\u5230\u5DF2\u64A4\u6D88\u7684\u8BC1\u4E66\u3002"},
    {"OCAUITableRevokeCert",            "\u5DF2\u64A4\u6D88\u7684\u8BC1\u4E66"},

    {"OCAUITextComments",               "\u9644\u52A0\u6CE8\u91CA"},
    {"OCAUITipTextComments",            "\u5982\u679C\u9700\u5411\u7BA1\u7406\u5458\u8BF4\u660E\u4E00\u4E9B\u60C5\u51B5, \u8BF7\u5728\u6B64\u5904\u63D0\u51FA\u3002"},

    {"OCAUITextCertificateUsage",       "\u8BC1\u4E66\u7528\u6CD5"},
    {"OCAUINoCertificateUsage",         "\u65E0\u8BC1\u4E66\u7528\u6CD5"},
    {"OCAUICertUsageSSL",               "SSL/\u52A0\u5BC6"},
    {"OCAUICertUsageSSLEncSign",        "SSL/\u52A0\u5BC6/\u7B7E\u540D"},
    {"OCAUICertUsageSSLSign",           "SSL/\u7B7E\u540D"},
    {"OCAUICertSSL",                    "SSL"},
    {"OCAUICertUsageIdentity",          "\u6807\u8BC6"},
    {"OCAUICertUsageSMIMESign",         "\u7B7E\u540D"},
    {"OCAUICertUsageSMIMECrypt",        "\u52A0\u5BC6"},
    {"OCAUICertUsageCodeSign",          "\u4EE3\u7801\u7B7E\u540D"},
    {"OCAUICertUsageCASign",            "CA \u7B7E\u540D"},

    {"OCAUITextCertValidity",           "\u6709\u6548\u671F"},
    {"OCAUITHeadCertReqInfo",           "\u8BC1\u4E66\u8BF7\u6C42\u4FE1\u606F"},
    {"OCAUICertVal6Months",             "6 \u4E2A\u6708"},
    {"OCAUICertVal1Year",               "1 \u5E74"},
    {"OCAUICertVal5Year",               "5 \u5E74"},
    {"OCAUICertVal8Year",               "8 \u5E74"},
    {"OCAUICertVal10Year",              "10 \u5E74"},

    {"OCAUITextPKCS10Req",              "PKCS#10 \u8BF7\u6C42"},
    {"OCAUITextPKCS10ReqTip",           "\u8BF7\u5C06 PKCS#10 \u8BC1\u4E66\u8BF7\u6C42\u7C98\u8D34\u5230\u6B64\u6587\u672C\u533A\u57DF\u3002"},
    {"OCAUITextPathLength",             "\u8DEF\u5F84\u957F\u5EA6"},
    {"OCAUITipPathLength",              "\u901A\u8FC7\u6B64 CA \u53EF\u80FD\u5B58\u5728\u7684\u8BC1\u4E66\u8DEF\u5F84\u6DF1\u5EA6\u3002"},

    {"OCAUIHeadEnrollWebAdmin",         "Web \u7BA1\u7406\u5458\u6CE8\u518C"},
    {"OCAUIHeadAdminPassword",          "OracleAS Certificate Authority \u7BA1\u7406\u5458\u53E3\u4EE4"},
    {"OCAUITextAdminPassword",          "\u53E3\u4EE4"},

    {"OCAUIHeadSearchInfo",             "\u641C\u7D22\u4FE1\u606F"},
    {"OCAUIHeadSearchDN",               "\u4F7F\u7528 DN \u641C\u7D22"},
    {"OCAUIHeadSearchAdvDN",            "\u9AD8\u7EA7 DN \u641C\u7D22"},
    {"OCAUIHeadSearchRange",            "\u8303\u56F4\u641C\u7D22"},
    {"OCAUISearchLowSlNum",             "\u6700\u5C0F\u7684\u5E8F\u5217\u53F7"},
    {"OCAUISearchHighSlNum",            "\u6700\u5927\u7684\u5E8F\u5217\u53F7"},
    {"OCAUITipSearchLowSlNum",          "\u5982\u679C\u65E0\u4E0B\u9650, \u5219\u4FDD\u7559\u7A7A\u767D"},
    {"OCAUITipSearchHighSlNum",         "\u5982\u679C\u65E0\u4E0A\u9650, \u5219\u4FDD\u7559\u7A7A\u767D"},

    {"OCAUIButtonUpdateCRL",            "\u66F4\u65B0\u8BC1\u4e66\u64A4\u6d88\u5217\u8868 (CRL)"},
    {"OCAUIButtonUpdateCRLProgress",    "\u6B63\u5728\u66F4\u65B0\u8BC1\u4e66\u64A4\u6d88\u5217\u8868 (CRL)\u3002\u8BF7\u7A0D\u5019..."},

    {"OCAUIHeadOtherInfo",              "\u5176\u5B83\u4FE1\u606F"},
    {"OCAUIHeadCertificate",            "\u67E5\u770B\u8BE6\u7EC6\u8D44\u6599: \u8BC1\u4E66\u5E8F\u5217\u53F7 {0}"},
    {"OCAUICertSlNumber",               "\u5E8F\u5217\u53F7"},
    {"OCAUICertSigAlgorithm",           "\u7b7e\u540d\u7b97\u6cd5"},
    {"OCAUICertIssuer",                 "\u9881\u53d1\u673a\u6784"},
    {"OCAUICertValidity",               "\u6709\u6548\u671F"},
    {"OCAUICertDateAfter",              "\u6B64\u65E5\u671F\u540E\u65E0\u6548"},
    {"OCAUICertDateBefore",             "\u6B64\u65E5\u671F\u524D\u65E0\u6548"},
    {"OCAUICertSubject",                "\u8BF7\u6C42\u8005 DN"},
    {"OCAUICertSubKeyInfo",             "\u8BF7\u6C42\u8005\u516C\u94A5\u4FE1\u606F:"},
    {"OCAUICertAlgorithm",              "\u7B97\u6CD5"},
    {"OCAUICertExponent",               "\u6307\u6570"},
    {"OCAUICertBase64Cert",             "BASE 64 \u7F16\u7801\u7684\u8BC1\u4E66\u3002"},
    {"OCAUICertBeginCertificate",       "-----BEGIN CERTIFICATE-----"},
    {"OCAUICertEndCertificate",         "-----END CERTIFICATE-----"},
    {"OCAUICertBase64CertCA",           "BASE 64 \u7F16\u7801\u8BC1\u4E66\u5177\u6709 PKCS#7 \u683C\u5F0F\u7684 CA \u8BC1\u4E66\u94FE"},
    {"OCAUICertBase64CertCAList",       "BASE64 \u683C\u5F0F\u7684\u4FE1\u4EFB\u70B9\u5217\u8868\u3002"},
    {"OCAUICertCADN",                   "\u4E3B\u9898\u540D: "},

    {"OCAUIHeadCRLListing",             "\u8BC1\u4E66\u64A4\u6D88\u5217\u8868"},
    {"OCAUICRLData",                    "CRL \u6570\u636E"},
    {"OCAUICRLIssuer",                  "\u53D1\u5E03\u8005"},
    {"OCAUICRLLastUpdate",              "\u4E0A\u6B21\u66F4\u65B0\u65E5\u671F"},
    {"OCAUICRLNextUpdate",              "\u4E0B\u6B21\u66F4\u65B0\u65E5\u671F"},
    {"OCAUICRLBegin",                   "-----BEGIN CERTIFICATE REVOCATION LIST-----"},
    {"OCAUICRLEnd",                     "-----END CERTIFICATE REVOCATION LIST-----"},
    {"OCAUICRLBase64",                  "BASE64 \u683C\u5F0F\u7684\u8BC1\u4E66\u64A4\u6D88\u5217\u8868"},
    {"OCAUICorporateImageAlt",          "Oracle Corporation"},

    ////////////////////////////////////////////////////////////////////////////////
    // Case 2 :
    ////////////////////////////////////////////////////////////////////////////////
    {"CRDBErrDBVersion",                "\u6570\u636E\u5E93\u7248\u672C\u65E0\u6548\u3002"},
    {"CRDBUnsupportDBVersion",          "\u6570\u636E\u5E93\u7248\u672C\u4E0D\u53D7\u652F\u6301\u3002"},
    {"CRDBErrDBMetaInfo",               "\u65E0\u6CD5\u83B7\u53D6\u6570\u636E\u5E93\u5143\u4FE1\u606F\u3002"},
    {"CRDBErrDBEntryNotFound",          "\u6761\u76EE\u672A\u627E\u5230\u3002"},


    ////////////////////////////////////////////////////////////////////////////////
    // Case 1 :
    ////////////////////////////////////////////////////////////////////////////////

    {"OCA_LOG_START_MSG",               "\u4E8B\u4EF6\u8BB0\u5F55\u7684\u542F\u52A8\u65F6\u95F4:"},
    {"OCA_LOG_STOP_MSG",                "\u4E8B\u4EF6\u8BB0\u5F55\u7684\u505C\u6B62\u65F6\u95F4:"},

    ////////////////////////////////////////////////////////////////////////////////
    //  Case 3 :
    ////////////////////////////////////////////////////////////////////////////////

    {"OCAAErrProcessCommand",           "\u65E0\u6CD5\u5904\u7406\u6B64\u547D\u4EE4\u3002"},
    {"OCA_LOG_ALL",                     "ALL"},
    {"OCA_LOG_ADMIN",                   "ADMIN"},
    {"OCA_LOG_USER",                    "USER"},
    {"OCA_LOG_INFO",                    "INFO"},
    {"OCA_LOG_WARNING",                 "WARNING"},
    {"OCA_LOG_ERROR",                   "ERROR"},
    {"OCA_LOG_FATAL",                   "FATAL"},
    {"OCA_LOG_AUDIT",                   "AUDIT"},
    {"OCA_LOG_INVALID_LOG",             "\u8BB0\u5F55\u7A0B\u5E8F\u65E0\u6548"},
    {"OCA_LOG_CLIENT_ADDRESS",          "\u5BA2\u6237\u673A\u5730\u5740"},
    {"OCA_LOG_MESSAGE",                 "\u6D88\u606F"},
    {"OCA_LOG_ID",                      "\u65E5\u5FD7 ID"},
    {"OCA_LOG_DATE",                    "\u65E5\u5FD7\u65E5\u671F"},
    {"OCA_LOG_TYPE",                    "\u65E5\u5FD7\u7C7B\u578B"},
    {"OCA_LOG_COMPONENT",               "\u7EC4\u4EF6"},

    ////////////////////////////////////////////////////////////////////////////////
    //  Case 4 :
    ////////////////////////////////////////////////////////////////////////////////

    {"OCAAMsgPasswdChange",             "\u53E3\u4EE4\u5DF2\u66F4\u6539\u3002"},
    {"OCAAMsgPasswdNoChange",           "\u53E3\u4EE4\u5C1A\u672A\u66F4\u6539\u3002"},
    {"OCAAMsgWebAdminAdd",              "\u5DF2\u6DFB\u52A0 Web \u7BA1\u7406\u5458\u8BC1\u4E66\u3002"},

    {"OCAAMsgError",                    "\u9519\u8BEF"},
    {"OCAAMsgWarning",                  "\u8B66\u544A"},
    {"OCAAErrWebAdminRem",              "\u8BC1\u4E66\u5728\u53E3\u4EE4\u5B58\u50A8\u533A\u4E0D\u53EF\u7528\u3002"},
    {"OCAAErrWebNoCert",                "\u4E0D\u5B58\u5728\u9700\u8981\u6DFB\u52A0\u7684\u8BC1\u4E66"},
    {"OCAAErrNoAddUser",                "\u65E0\u6CD5\u6DFB\u52A0\u5230\u53E3\u4EE4\u5B58\u50A8\u533A\u3002"},
    {"OCAAErrPasswdExists",             "\u53E3\u4EE4\u5B58\u50A8\u533A\u4E2D\u5B58\u5728\u6761\u76EE {0}\u3002"},
    {"OCAErrNotPrivUser",               "{0} \u4E0D\u5B58\u5728\u3002"},
    {"OCAAErrEntryNotExists",           "\u53E3\u4EE4\u5B58\u50A8\u533A\u4E2D\u7F3A\u5C11 {0} \u6761\u76EE\u3002"},
    {"OCAAErrPasswdEmpty",              "\u7528\u6237\u53E3\u4EE4\u4E3A\u7A7A\u3002"},
    {"OCAAErrWebAdminAdd",              "\u5B58\u5728 Web \u7BA1\u7406\u5458\u8BC1\u4E66\u3002"},
    {"OCAAErrDecFail",                  "\u53E3\u4EE4\u65E0\u6548\u3002"},
    {"OCAAErrInvalidArg",               "\u53C2\u6570\u65E0\u6548\u3002"},
    {"OCAAErrInvalidCommand",           "\u547D\u4EE4\u65E0\u6548\u3002"},
    {"OCAAErrCon",                      "Web \u670D\u52A1\u5668\u5173\u95ED\u3002"},
    {"OCAAMsgDBNull",                   "\u65E0\u6CD5\u4ECE\u6570\u636E\u5E93\u6C60\u4E2D\u83B7\u53D6\u6570\u636E\u5E93\u8FDE\u63A5\u3002"},
    {"OCAAMsgDBClear",                  "\u5DF2\u6E05\u9664 OCA \u8D44\u6599\u6863\u6848\u5E93\u4E2D\u7684\u65E5\u5FD7\u6D88\u606F\u3002"},
    {"OCAAErrInternal",                 "\u5185\u90E8\u9519\u8BEF\u3002\u8BF7\u4E0E\u7BA1\u7406\u5458\u8054\u7CFB\u3002"},
    {"OCAADBUrlNull",                   "{0} \u4E2D\u7684 JDBC \u8FDE\u63A5\u5B57\u7B26\u4E32\u7F3A\u5931\u3002"},
    {"OCAAMsgForcePrompt",              "\u67D0\u4E9B\u8BF7\u6C42\u6B63\u5728\u5904\u7406\u4E2D\u3002\u662F\u5426\u8981\u5F3A\u5236\u505C\u6B62?"},
    {"OCAAMsgOverWrite",                "\u662F\u5426\u8981\u8986\u76D6\u73B0\u6709 wallet?"},
    {"OCAAMsgGenCA",                    "\u6B63\u5728\u751F\u6210 CA \u7B7E\u540D wallet..."},
    {"OCAAMsgGenCASSL",                 "\u6B63\u5728\u9881\u53D1 CA SSL \u670D\u52A1\u5668 wallet..."},
    {"OCAAMsgInstallSubCA",             "\u6B63\u5728\u5B89\u88C5 SubCA wallet..."},
    {"OCAAMsgChangeOCAAdminPasswd",     "\u6B63\u5728\u66F4\u6539 OCA \u7BA1\u7406\u5458\u53E3\u4EE4..."},
    {"OCAAMsgInstallCASSL",             "\u6B63\u5728\u5B89\u88C5 CA SSL \u670D\u52A1\u5668 wallet.."},
    {"OCAAMsgDone",                     "\u5B8C\u6210\u3002"},
    {"OCAAMsgCASMIMEDN",                "CA SMIME \u8BC1\u4E66"},
    {"OCAAMsgSSOSSLStore",              "\u4EE5 root \u7528\u6237\u8EAB\u4EFD\u4F7F\u7528\u547D\u4EE4 \"{0}\" \u751F\u6210 SSO wallet\u3002"},
    {"OCAAMsgPKCS12SSLStore",           "\u5DF2\u4FDD\u5B58\u670D\u52A1\u5668 wallet"},
    {"OCAAMsgStopManually",             "\u6B63\u5728\u5904\u7406\u67D0\u4E9B\u8BF7\u6C42\u3002\u8BF7\u5C1D\u8BD5\u624B\u52A8\u505C\u6B62\u3002"},
    {"OCAAMsgCAKey",                    "\u5BC6\u94A5\u5927\u5C0F (512/768/1024/2048/4096)"},
    {"OCAAMsgSSLKey",                   "\u5BC6\u94A5\u5927\u5C0F (512/768/1024/2048)"},
    {"OCAAMsgLocPrompt",                "\u8F93\u5165 wallet \u4F4D\u7F6E"},
    {"OCAAMsgDays",                     "\u5929"},

    {"OCAAMsgMandatory",                "\u5FC5\u9700"},
    {"OCAAMsgDefault",                  "\u9ED8\u8BA4:{0}"},

    {"OCAAMsgCAPasswd",                 "CA wallet \u53E3\u4EE4"},
    {"OCAAMsgCASSLPasswd",              "CA SSL \u670D\u52A1\u5668 wallet \u53E3\u4EE4"},
    {"OCAAMsgLDAPSSLPasswd",            "LDAP \u670D\u52A1\u5668 wallet \u53E3\u4EE4"},
    {"OCAAMsgSMIMEPasswd",              "CA SMIME wallet \u53E3\u4EE4"},
    {"OCAAMsgWalletPasswd",             "Wallet \u53E3\u4EE4"},

    {"OCAAMsgAlreadyStarted",           "OCA \u670D\u52A1\u6B63\u5728\u8FD0\u884C\u3002"},
    {"OCAAMsgAlreadyStopped",           "OCA \u670D\u52A1\u672A\u8FD0\u884C\u3002"},
    {"OCAMsgStarted",                   "OCA \u670D\u52A1\u5DF2\u542F\u52A8\u3002"},
    {"OCAMsgReStarted",                 "OCA \u670D\u52A1\u5DF2\u91CD\u65B0\u542F\u52A8\u3002"},
    {"OCAErrNotStarted",                "OCA \u670D\u52A1\u5C1A\u672A\u542F\u52A8\u3002"},
    {"OCAMsgStopped",                   "OCA \u670D\u52A1\u5DF2\u505C\u6B62\u3002"},
    {"OCAErrConsOpen",                  "\u6B63\u5728\u5904\u7406\u4E00\u4E9B\u8BF7\u6C42\u3002\u8BF7\u5C1D\u8BD5\u5F3A\u5236\u505C\u6B62\u3002"},
    {"OCAErrStopped",                   "OCA \u670D\u52A1\u672A\u505C\u6B62\u3002"},

    {"OCAErrInvalidSSLWallet",          "CA SSL wallet \u65E0\u6548\u3002"},
    {"OCAErrPasswdMatch",               "\u53E3\u4EE4\u4E0D\u5339\u914D"},

    {"OCAAMsgSetPasswd",                "\u8BF7\u66f4\u6539 OCA \u7ba1\u7406\u5458\u7684\u53e3\u4ee4 (CA \u7b7e\u540d\u53e3\u4ee4), \u6216 CA SSL \u670d\u52a1\u5668 wallet \u6216 OCA \u8d44\u6599\u6863\u6848\u5e93\u6216 LDAP wallet \u7684\u53e3\u4ee4\u3002"},
    {"OCAAMsgUsage",                    "\u7528\u6cd5"},
    {"OCAAMsgPurpose",                  "\u76ee\u7684"},

    {"OCAAMsgStartPool",                "\u542f\u52a8 OCA \u670d\u52a1\u3002"},
    {"OCAAMsgStopPool",                 "\u505c\u6b62 OCA \u670d\u52a1\u3002"},
    {"OCAAMsgOCAStatus",                "\u83b7\u53d6 OCA \u670d\u52a1\u7684\u72b6\u6001\u3002"},
    {"OCAAMsgGenCert",                  "\u751f\u6210 CA/CA SSL \u670d\u52a1\u5668/LDAP/CA SMIME \u7684 wallet\u3002"},
    {"OCAAMsgInstallCert",              "\u4e3a SubCA \u5b89\u88c5 wallet\u3002"},
    {"OCAAMsgRevokeCACert",             "\u64a4\u6d88 CA \u7b7e\u540d\u8bc1\u4e66\u6216 Web \u7ba1\u7406\u5458\u8bc1\u4e66\u3002\u64a4\u6d88 CA \u8bc1\u4e66\u53ef\u80fd\u5f71\u54cd\u6574\u4e2a PKI\u3002\u5728\u64cd\u4f5c\u4e4b\u524d\u5e94\u4ed4\u7ec6\u9605\u8bfb OCA \u6587\u6863!"},
    {"OCAAMsgConverCert",               "\u5c06 PKCS12 wallet \u8f6c\u6362\u4e3a SSO \u683c\u5f0f\u3002\u5982\u679c\u6ca1\u6709\u6307\u5b9a wallet \u8def\u5f84, \u5c06\u91c7\u7528 OCA CA SSL wallet \u8def\u5f84\u3002"},
    {"OCAAMsgRenewCert",                "\u6b64\u547d\u4ee4\u4f7f OCA \u7ba1\u7406\u5458\u53ef\u4ee5\u66f4\u6362 CA \u7b7e\u540d/CA SSL/Ldap/CA SMIME/Web \u7ba1\u7406\u5458 wallet, \u5e76\u5c06\u63d0\u793a\u7528\u6237\u8f93\u5165\u65b0\u7684\u6709\u6548\u671f (\u5929)\u3002"},
    {"OCAAMsgClearLog",                 "\u5220\u9664 OCA \u6216 ADMIN \u7684\u73B0\u6709\u65E5\u5FD7\u6216\u8DDF\u8E2A\u5B58\u50A8\u533A\u3002"},
    {"OCAAMsgUpdateSchema",             "\u4ece OID \u8d44\u6599\u6863\u6848\u5e93\u66f4\u65b0 OCA \u914d\u7f6e\u6587\u4ef6 {0} \u4e2d\u7684\u8fde\u63a5\u4fe1\u606f\u3002"},
    {"OCAAMsgUpdateOIDSSO",             "\u5c06 OCA \u4e0e\u65b0\u7684 OID \u548c SSO \u670d\u52a1\u5668\u91cd\u65b0\u5173\u8054\u3002"},
    {"OCAAMsgUpdateDBUsage",            "\u5c06 OCA \u4e0e\u65b0\u7684\u6570\u636e\u5e93\u91cd\u65b0\u5173\u8054\u3002"},
    {"OCAAMsgUpdateOIDUsage",           "\u5c06 OCA \u4e0e\u65b0\u7684 OID \u91cd\u65b0\u5173\u8054\u3002"},
    {"OCAAMsgDBReassoSuccess",          "\u6210\u529f\u5B8C\u6210\u6570\u636E\u5E93\u7684\u91CD\u65B0\u5173\u8054\u3002"},
    {"OCAAMsgDBValidation",             "\u5DF2\u5B8C\u6210\u6570\u636E\u5E93\u91CD\u65B0\u5173\u8054\u7684\u9A8C\u8BC1\u3002"},
    {"OCAAMsgOIDSSOReassoSuccess",      "\u6210\u529f\u5B8C\u6210 SSO/OID \u7684\u91CD\u65B0\u5173\u8054\u3002"},
    {"OCAAMsgOIDValidation",            "\u5B8C\u6210 OID \u548C SSO \u91CD\u65B0\u5173\u8054\u7684\u9A8C\u8BC1\u3002"},
    {"OCAAMsgOIDConFail",               "OID \u8FDE\u63A5\u5931\u8D25\u3002"},
    {"OCAAMsgLinkSSO",                  "\u5c06 OCA \u6ce8\u518c\u5230 SSO, \u4ee5\u5411\u6bcf\u4e2a\u6ca1\u6709\u8bc1\u4e66\u7684 SSO \u7528\u6237\u663e\u793a\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAAMsgUnLinkSSO",                "\u53d6\u6d88\u6ce8\u518c OCA \u5230 SSO; \u5c06\u4e0d\u5411 SSO \u7528\u6237\u663e\u793a\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAAMsgUnLinkSSOSuccess",         "OCA \u73b0\u5728\u5df2\u53d6\u6d88\u6ce8\u518c\u5230 SSO; \u4e0d\u5411 SSO \u7528\u6237\u663e\u793a\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAAMsgLinkSSOSuccess",           "OCA \u73b0\u5728\u5df2\u6ce8\u518c\u5230 SSO; \u5c06\u5411\u6ca1\u6709\u8bc1\u4e66\u7684 SSO \u7528\u6237\u663e\u793a\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAAMsgSet",                      "\u4e3a OCA/ADMIN \u542f\u7528/\u7981\u7528\u65e5\u5fd7/\u8ddf\u8e2a"},

    {"OCAAErrOcactlUsage",              "\u547d\u4ee4\u65e0\u6548\u3002\u6709\u5173 ocactl \u5de5\u5177\u7684\u5e2e\u52a9, \u8bf7\u4f7f\u7528 [ocactl help]"},
    {"OCAAMsgCommandUsage",             "\u6709\u5173\u7279\u5b9a\u547d\u4ee4\u7684\u5e2e\u52a9, \u8bf7\u4f7f\u7528 [ocactl help <command>]"},
    {"OCAAErrCommandUsage",             "\u53c2\u6570\u65e0\u6548\u3002\u6709\u5173\u6b64\u547d\u4ee4\u7684\u5e2e\u52a9, \u8bf7\u4f7f\u7528 [ocactl help {0}]"},
    {"OCAAMSG_RELEASE_NUMBER",          "OracleAS Certificate Authority 10g (10.1.2)"},
    {"OCAAMsgDN",                       "\u552F\u4E00\u5224\u522B\u540D"},

    ////////////////////////////////////////////////////////////////////////////////
    // Case 5 :
    ////////////////////////////////////////////////////////////////////////////////

    {"OCAMsgCanNotProcessRequest",      "\u65e0\u6cd5\u5904\u7406\u8bf7\u6c42\u3002"},
    {"OCAAMsgXMLUpdated",               "OCA \u914d\u7f6e\u4fe1\u606f\u5df2\u66f4\u6539\u3002"},
    {"OCAAMsgSchemaUpdated",            "\u6587\u4ef6 {0} \u4e2d\u7684 OCA \u8fde\u63a5\u4fe1\u606f\u5df2\u66f4\u6539\u3002"},
    {"OCAAMsgRestartOCA",               "\u4e3a\u4e86\u4f7f\u66f4\u6539\u751f\u6548, \u8bf7\u91cd\u65b0\u542f\u52a8 OCA\u3002"},
    {"OCAAMsgJAZNInstalled",            "OCA Jazn \u914d\u7f6e\u5df2\u5b89\u88c5\u3002"},
    {"OCAAMsgPasswdStoreCreated",       "\u5df2\u521b\u5efa\u53e3\u4ee4\u5b58\u50a8\u533a\u3002"},
    {"OCAAMsgPasswdStoreExists",        "\u53E3\u4EE4\u5B58\u50A8\u533A\u5DF2\u5B58\u5728\u3002"},
    {"OCAAMsgSetWebFlag",               "\u5df2\u5220\u9664 OCA Web \u7ba1\u7406\u5458\u8bc1\u4e66\u3002"},
    {"OCAAMsgCaCertRevoked",            "OCA \u7B7E\u540D\u8BC1\u4E66\u5DF2\u64A4\u6D88\u3002"},
    {"OCAAMsgWebAdminCertRevoked",      "OCA Web \u7BA1\u7406\u5458\u8BC1\u4E66\u5DF2\u64A4\u6D88\u3002"},
    {"OCAAMsgCaCertAlreadyRevoked",     "OCA \u7B7E\u540D\u8BC1\u4E66\u5DF2\u64A4\u6D88\u3002"},
    {"OCAAMsgWebAdminAlreadyRevoked",   "OCA Web \u7ba1\u7406\u5458\u5df2\u64A4\u6D88\u3002"},
    {"OCAAMsgCaCertRevokedFailed",      "\u9519\u8BEF: \u65E0\u6CD5\u64A4\u6D88 OCA \u7B7E\u540D\u8BC1\u4E66"},
    {"OCAAMsgNoSetWebFlag",             "\u672A\u5220\u9664 OCA Web \u7BA1\u7406\u5458\u8BC1\u4E66\u3002"},
    {"OCAAMsgOldPasswd",                "\u65E7\u53E3\u4EE4"},
    {"OCAAMsgNewPasswd",                "\u65B0\u53E3\u4EE4"},
    {"OCAAMsgConfirmPasswd",            "\u786E\u8BA4\u53E3\u4EE4"},
    {"OCAAMsgAuthFailed",               " \u9A8C\u8BC1\u5931\u8D25\u3002"},
    {"OCAAMsgInvalidActions",           "\u4E0D\u5141\u8BB8\u6267\u884C\u6B64\u64CD\u4F5C\u3002"},
    {"OCAAMsgCACertInvalid",            "CA \u7B7E\u540D\u8BC1\u4E66\u65E0\u6548\u3002"},
    {"OCAAMsgInvalidPasswd",            "wallet \u53E3\u4EE4\u65E0\u6548"},
    {"OCAMAUserName",                   "\u7528\u6237\u540D"},
    {"OCAADBErr",                       "\u6570\u636E\u5E93\u9519\u8BEF"},
    {"OCAAErrInvalidKey",               "\u5bc6\u94a5\u5927\u5c0f\u65e0\u6548\u3002"},
    {"OCAAErrInvalidValidity",          "\u6709\u6548\u65e5\u671f\u65e0\u6548\u3002"},
    {"OCAAErrInvalidPathLen",           "\u8def\u5f84\u957f\u5ea6\u65e0\u6548\u3002"},
    {"OCAAErrGenWallet",                "\u672A\u751F\u6210 Wallet\u3002"},
    {"OCAAErrInsWallet",                "\u672A\u5B89\u88C5 Wallet\u3002"},
    {"OCAAMsgPathLen",                  "\u8BF7\u8F93\u5165 'null' \u4EE5\u4E0D\u5BF9\u8DEF\u5F84\u957F\u5EA6\u8FDB\u884C\u9650\u5236"},
    {"OCAAErrInvalidDir",               "{0} \u4E0D\u662F\u76EE\u5F55"},
    {"OCAAErrCAWallet",                 "Wallet \u4E0D\u662F CA \u7B7E\u540D Wallet\u3002"},
    {"OCAAErrPasswdStore",              "\u7F3A\u5C11\u53E3\u4EE4\u5B58\u50A8\u533A\u3002"},
    {"OCAAErrCAWalletNotFound",         "\u7F3A\u5931 CA wallet\u3002"},
    {"OCAAErrClear",                    "\u65E0\u6CD5\u6E05\u9664\u65E5\u5FD7/\u8DDF\u8E2A\u3002"},
    {"OCAAMsgClear",                    "{0} \u5DF2\u6E05\u9664\u3002"},
    {"OCAAErrLDAPFlag",                 "\u5C06 Ldap \u6807\u5FD7\u503C\u8BBE\u7F6E\u4E3A ON \u6216 OFF\u3002"},
    {"OCAAErrInvalidOCAPassword",       "\u53E3\u4EE4\u6700\u77ED\u5E94\u4E3A 8 \u4E2A\u5B57\u7B26\u4E14\u5E94\u540C\u65F6\u5305\u542B\u5B57\u6BCD\u548C\u975E\u5B57\u6BCD\u5B57\u7B26\u3002"},
    {"OCAAErrSSOFileNotFound",          "\u5728\u6307\u5B9A\u8DEF\u5F84\u4E2D\u672A\u627E\u5230 Wallet\u3002"},
    {"OCAAErrRenewWalletNotFound",      "\u672A\u627E\u5230\u8981\u66F4\u6362\u7684 Wallet\u3002"},
    {"OCAAErrRenewCertNotFound",        "\u672A\u627E\u5230\u8981\u66F4\u6362\u7684\u8BC1\u4E66\u3002"},
    {"OCAAMsgGenSSOSuccess",            "\u6210\u529F\u751F\u6210 SSO\u3002\u8BF7\u68C0\u67E5\u76EE\u5F55 {0}\u3002"},
    {"OCAAMsgImportSubCAWallet",        "\u4F7F\u7528 OCA \u7BA1\u7406\u547D\u4EE4\u884C\u5DE5\u5177\u5B89\u88C5\u7B2C\u4E09\u65B9 SubCA Wallet\u3002"},
    {"OCAAMsgPasswdResynch",            "OID/DB \u53E3\u4EE4\u5DF2\u91CD\u65B0\u540C\u6B65"},
    {"OCAAErrWrongDBArgs",              "\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u8BBF\u95EE API \u8FD4\u56DE\u65E0\u6CD5\u8BC6\u522B\u7684 DB \u8FDE\u63A5\u5B57\u7B26\u4E32\u683C\u5F0F\u3002"},
    {"OCAAMsgTypeDBArgs",               "\u518D\u8BD5\u4E00\u6B21, \u5E76\u5728\u547D\u4EE4\u884C\u4E2D\u6307\u5B9A -host, -port, -sid \u53C2\u6570\u7684\u503C\u3002"},
    {"OCAAMsgResetDBPasswd",            "\u4F7F\u7528 OID DB \u53E3\u4EE4\u91CD\u7F6E DB \u53E3\u4EE4\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    // XML UTil :
    /////////////////////////////////////////////////////////////////////////////
    {"OCAXMLUtilSpaceFnd",              "\u5728\u89C4\u5219\u540D {0} \u4E2D\u53D1\u73B0\u7A7A\u683C\u3002"},
    {"OCAXMLUtilRuleRepeat",            "{0} \u4E0B\u7684\u89C4\u5219\u540D\u91CD\u590D\u3002"},
    {"OCAXMLUtilNoDetail",              "\u89C4\u5219\u540D \"{0}\" \u6CA1\u6709\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"OCAXMLUtilValueType",             "\u53C2\u6570 \"{0}\" \u7684\u503C\u4E0E\u6307\u5B9A\u7684\u6570\u636E\u7C7B\u578B\u4E0D\u4E00\u81F4\u3002"},
    {"OCAXMLUtilInvalidDefault",        "\u53C2\u6570 \"{0}\" \u7684\u9ED8\u8BA4\u503C\u65E0\u6548\u3002"},
    {"OCAXMLUtilDuplicateParam",        "\"{0}\" \u4E0B\u5B58\u5728\u91CD\u590D\u7684\u53C2\u6570\u3002"},
    {"OCAXMLUtilInvalidPredicate",      "\u8C13\u8BCD \"{0}\" (\u5C5E\u4E8E\u89C4\u5219 \"{0}\") \u65E0\u6548\u3002"},
    {"OCAXMLUtilKeyNotFound",           "\u5728\u914D\u7F6E\u6587\u4EF6\u4E2D\u672A\u627E\u5230\u6307\u5B9A\u7684\u6807\u8BB0\u3002"},
    {"OCAXMLInvalidValue",              "\u6307\u5b9a\u7684\u8282\u70b9\u4e0d\u5b58\u5728\u3002"},
    {"OCAXMLUtilInvalidPredValue",      "\u8C13\u8BCD \"{0}\" \u7684\u503C\u65E0\u6548\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    // OCACertManager Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCACErrorDBKeyNotFound",      "\u5728\u6570\u636E\u5E93\u4E2D\u672A\u627E\u5230\u5BC6\u94A5"},
    {"OCACRequesWithID",            "\u5177\u6709\u4EE5\u4E0B ID \u7684\u8BF7\u6C42: "  },
    {"OCACNotFound",                "{0} \u672A\u627E\u5230"},
    {"OCACRequestCertified",        "\u5DF2\u9A8C\u8BC1\u6B64\u8BF7\u6C42"},
    {"OCACRequestPending",          "\u6B64\u8BC1\u4E66\u8BF7\u6C42\u672A\u6682\u6302\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    // Certificate Gen Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"NoMoreSubCaAllowed",          "\u6B64 CA \u4E0D\u80FD\u4E3A\u53E6\u4E00\u4E2A\u4ECE\u5C5E CA \u7B7E\u540D (\u8DEF\u5F84\u957F\u5EA6\u4E3A 0)"},
    {"PathLenIsTooLong",            "\u4ECE\u5C5E CA \u7684\u8DEF\u5F84\u957F\u5EA6\u5E94\u6BD4\u5F53\u524D CA \u7684\u77ED\u3002"},
    {"FailedToResetPassword",       "\u65E0\u6CD5\u91CD\u7F6E OCA DB \u53E3\u4EE4!"},

    /////////////////////////////////////////////////////////////////////////////
    //     Policy Processor Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCA_POLICY_PROCESSOR",                  "\u7b56\u7565\u5904\u7406\u5668"},
    {"OCA_POLICY_GENERIC_ERROR",              "\u7b56\u7565\u5904\u7406\u5668\u9519\u8bef\u3002"},
    {"OCA_POLICY_INVALID_KEY_ALGORITHM",      "\u5bc6\u94a5\u7b97\u6cd5\u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_KEY_SIZE",           "\u5bc6\u94a5\u5927\u5c0f\u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_VALIDITY",           "\u6709\u6548\u671f\u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_PATH_LEN",           "\u8bf7\u6c42\u7684\u8def\u5f84\u957f\u5ea6\u8d85\u8fc7 CA \u8bc1\u4e66\u7684\u8def\u5f84\u957f\u5ea6\u3002"},
    {"OCA_POLICY_INVALID_VALIDITY_CA",        "\u8bf7\u6c42\u7684\u6709\u6548\u671f\u8d85\u51fa CA \u8bc1\u4e66\u7684\u6709\u6548\u671f\u3002"},
    {"OCA_POLICY_INVALID_DN",                 "\u552f\u4e00\u5224\u522b\u540d\u65e0\u6548\u3002"},

    {"OCA_POLICY_INVALID_PRED_TYPE",          "\u8c13\u8bcd\u8868\u8fbe\u5f0f\u4e2d\u7684 TYPE \u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_PRED_USAGE",         "\u8c13\u8bcd\u8868\u8fbe\u5f0f\u4e2d\u7684 USAGE \u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_PRED_DN",            "\u8c13\u8bcd\u8868\u8fbe\u5f0f\u4e2d\u7684 DN \u683c\u5f0f\u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_PRED",               "{0} \u662f\u65e0\u6548\u8c13\u8bcd\u3002"},
    {"OCA_POLICY_INVALID_OPERATOR",           "\u8fd0\u7b97\u7b26 {0} \u65e0\u6548\u3002"},
    {"OCA_POLICY_INVALID_MESSAGE_TYPE",       "\u9519\u8bef\u6d88\u606f\u7c7b\u578b\u65e0\u6548\u3002"},
    {"OCA_POLICY_PLUGIN_NOT_FOUND",           "\u52A0\u8F7D\u7B56\u7565\u63D2\u4EF6 {0} \u5931\u8D25\u3002"},
    {"OCA_POLICY_ALLOWABLE_ERROR",            "{0} \u4E0D\u662F\u5141\u8BB8\u7684\u503C\u3002"},
    {"OCA_POLICY_PARAM_KEY_ALGO",             "\u5bc6\u94a5\u7b97\u6cd5"},
    {"OCA_POLICY_PARAM_KEY_SIZE",             "\u5bc6\u94a5\u5927\u5c0f"},
    {"OCA_PARAM_VALIDITY_PERIOD",             "\u6709\u6548\u671f"},

    {"OCA_POLICY_CERT_REVOKE_ERROR",          "\u8BC1\u4E66\u5DF2\u7ECF\u8FC7\u671F\u3002\u4E0D\u80FD\u64A4\u6D88\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Certificate Enrollment Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIFormCertReqID",        "\u5DF2\u63A5\u53D7\u60A8\u7684\u8BC1\u4E66\u8BF7\u6C42\u3002\u7BA1\u7406\u5458\u5C06\u4E0E\u60A8\u8054\u7CFB\u4EE5\u9881\u53D1\u8BC1\u4E66\u3002"},
    {"OCAUIFormCertReqID1",       "\u60A8\u7684\u8BF7\u6C42 ID \u4E3A \"{0}\"\u3002"},
    {"OCAUIFormCertReqID2",       "\u8BF7\u4F7F\u7528\u6B64\u8BF7\u6C42 ID \u4EE5\u4F9B\u5C06\u6765\u53C2\u8003\u3002"},
    {"OCAUIFormCertRevConf",      "\u5DF2\u6210\u529F\u64A4\u6D88\u8BC1\u4E66\u3002"},
    {"OCAUIFormCertRenewConf",    "\u8BC1\u4E66\u5DF2\u6210\u529F\u66F4\u6362\u3002"},
    {"OCAUIFormCertRenewConf1",   "\u66F4\u6362\u540E\u7684\u8BC1\u4E66\u7684\u5E8F\u5217\u53F7\u4E3A \"{0}\"\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Main Menu Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIMenuAdmConfigManage",    "\u914d\u7f6e\u7ba1\u7406"},
    {"OCAUIMenuAdmViewLogs",        "\u67e5\u770b\u65e5\u5fd7"},
    {"OCAUIMenuAdmViewLogsTip",     "\u4f7f\u7528\u6b64\u8868\u5355\u53ef\u67e5\u770b\u9519\u8bef\u65e5\u5fd7\u6d88\u606f\u3002"},
    {"OCAUIAdminTabText",           "\u8bc1\u4e66\u7ba1\u7406"},
    {"OCAUIBootStrapNotInit",       "OracleAS Certificate Authority \u672A\u542F\u52A8\u3002\u8BF7\u4F7F\u7528\u7BA1\u7406\u547D\u4EE4\u884C\u5DE5\u5177 (ocactl) \u542F\u52A8\u8BE5\u5E94\u7528\u7A0B\u5E8F\u3002"},
    {"OCAUIBootStrapUserInit",      "OracleAS Certificate Authority \u672A\u542F\u52A8\u3002\u8BF7\u4E0E\u7BA1\u7406\u5458\u8054\u7CFB\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Advanced Search Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIAdvSearchCertReqStat",       "\u8bf7\u6c42\u72b6\u6001"},
    {"OCAUIAdvSearchCertStat",          "\u8bc1\u4e66\u72b6\u6001"},
    {"OCAUIAdvSrchHeadCertReq",         "\u4f7f\u7528\u8bf7\u6c42\u72b6\u6001\u641c\u7d22\u8bc1\u4e66\u8bf7\u6c42"},
    {"OCAUIAdvSrchHeadCert",            "\u4f7f\u7528\u8bc1\u4e66\u72b6\u6001\u641c\u7d22\u8bc1\u4e66"},
    {"OCAUIAdvSrchHeadDN",              "\u4f7f\u7528\u552f\u4e00\u5224\u522b\u540d (DN) \u641c\u7d22"},
    {"OCAUIAdvSrchHeadAdvDN",           "\u4f7f\u7528\u9ad8\u7ea7\u552f\u4e00\u5224\u522b\u540d\u641c\u7d22"},
    {"OCAUIAdvSrchHeadRange",           "\u4f7f\u7528\u5e8f\u5217\u53f7/\u8bf7\u6c42 ID \u8303\u56f4\u641c\u7d22"},

    /////////////////////////////////////////////////////////////////////////////
    //     Admin User Decesion Message Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIAdminAcceptCR",          "\u5df2\u6279\u51c6\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAUIAdminAcceptCR1",         "\u5df2\u53d1\u5e03\u7684\u8bc1\u4e66\u7684\u5e8f\u5217\u53f7\u4e3a \"{0}\"\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Generic JSP Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"OCAUICertReqUnknown",         "\u672A\u77E5"},
    {"OCAUICertReqPending",         "\u6682\u6302"},
    {"OCAUICertReqInProcess",       "\u6B63\u5728\u8FDB\u884C"},
    {"OCAUICertReqApproved",        "\u5DF2\u6279\u51C6"},
    {"OCAUICertReqRejected",        "\u5DF2\u62D2\u7EDD"},
    {"OCAUICertReqCertified",       "\u5DF2\u8BA4\u8BC1"},
    {"OCAUICertValid",              "\u6709\u6548"},
    {"OCAUICertInValid",            "\u65E0\u6548"},
    {"OCAUICertReqRevoked",         "\u5DF2\u64A4\u6D88"},
    {"OCAUICertReqExpired",         "\u5DF2\u5931\u6548"},
    {"OCAUICertReqHold",            "\u6302\u8D77"},


    /////////////////////////////////////////////////////////////////////////////
    //     Admin Decesion JSP Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUITipContactMailPhone",          "\u9700\u8981\u63D0\u4F9B\u7535\u5B50\u90AE\u4EF6 ID \u6216\u7535\u8BDD\u53F7\u7801\u3002"},
    {"OCAUITextDNEmail",                  "\u7535\u5B50\u90AE\u4EF6\u5730\u5740"},
    {"OCAUIHeadCertRequestApproval",      "\u6279\u51C6\u8BC1\u4E66\u8BF7\u6C42"},
    {"OCAUIHeadCertRequestDetails",       "\u8BC1\u4E66\u8BF7\u6C42\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIHeadCertRequestRejection",     "\u62D2\u7EDD\u8BC1\u4E66\u8BF7\u6C42"},
    {"OCAUIHeadUpdateCRL",                "\u66F4\u65B0\u8BC1\u4E66\u64A4\u6D88\u5217\u8868"},
    {"OCAUISubHeadUpdateCRL",             "CRL \u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUITextCRLNextDate",              "CRL \u6709\u6548\u671F"},
    {"OCAUITextCRLNextDateTip",           "\u8F93\u5165 CRL \u7684\u6709\u6548\u5929\u6570\u3002"},
    {"OCAUITextCRLAlgorithm",             "\u7B7E\u540D\u7B97\u6CD5"},
    {"OCAUITextRevokeConfirm",            "\u5C06\u64A4\u6D88\u4EE5\u4E0B\u8BC1\u4E66\u3002\u9009\u62E9\u64A4\u6D88\u8BC1\u4E66\u7684\u539F\u56E0, \u7136\u540E\u5355\u51FB\u201C\u786E\u5B9A\u201D\u3002"},
    {"OCAUITextRenewConfirm",             "\u5C06\u66F4\u6362\u4E0B\u5217\u8BC1\u4E66\u3002\u8BF7\u4E3A\u8BC1\u4E66\u6307\u5B9A\u65B0\u7684\u6709\u6548\u671F\u5E76\u5355\u51FB\u201C\u786E\u5B9A\u201D\u3002"},
    {"OCAUIAdminRejectCR",                "\u5DF2\u6210\u529F\u62D2\u7EDD\u8BC1\u4E66\u8BF7\u6C42\u3002"},
    {"OCAUICRLBrowserImport",             "\u5C06 CRL \u5B89\u88C5\u5728\u6D4F\u89C8\u5668\u4E2D"},
    {"OCAUICRLBinaryForm",                "\u5C06\u4E8C\u8FDB\u5236 CRL \u4FDD\u5B58\u5230\u78C1\u76D8"},
    {"OCAUICRLBASE64Form",                "\u5C06 BASE64 CRL \u4FDD\u5B58\u5230\u78C1\u76D8"},
    {"OCAUICRLUpdated",                   "\u5DF2\u6210\u529F\u66F4\u65B0 CRL\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     UserPages Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"OCAUIHeadUserAuthType",             "\u9a8c\u8bc1"},
    {"OCAUITextUserAuthText",             "\u8bf7\u9009\u62e9\u9a8c\u8bc1\u60a8\u7684\u8eab\u4efd\u7684\u65b9\u6cd5\u3002"},
    {"OCAUIUserManAuthTip",               "\u4f7f\u7528\u6b64\u8868\u5355\u53ef\u4ee5\u641c\u7d22\u8bc1\u4e66, \u8bc1\u4e66\u8bf7\u6c42\u6216\u8bf7\u6c42\u4e00\u4e2a\u8bc1\u4e66\u3002"},

    {"OCAUITextUserEnrollTip",            "\u63d0\u4ea4\u65f6\u5c06\u663e\u793a\u751f\u6210\u4e13\u7528\u5bc6\u94a5\u7684\u8868\u5355\u3002\u5355\u51fb\u201c\u786e\u5b9a\u201d\u3002\u53ef\u80fd\u4f1a\u63d0\u793a\u60a8\u8f93\u5165\u6d4f\u89c8\u5668\u53e3\u4ee4\u3002"},

    {"OCAUITipUserEnrollMan",             "\u4f7f\u7528\u6b64\u8868\u5355\u8bf7\u6c42\u4e00\u4e2a\u8bc1\u4e66\u3002"},
    {"OCAUITipUserEnrollSSO",             "\u4f7f\u7528\u6b64\u8868\u5355\u4e3a SSO \u7528\u6237\u8bf7\u6c42\u4e00\u4e2a\u8bc1\u4e66\u3002"},
    {"OCAUITipUserEnrollSSL",             "\u4f7f\u7528\u6b64\u8868\u5355\u4e3a SSL \u7528\u6237\u8bf7\u6c42\u4e00\u4e2a\u8bc1\u4e66\u3002"},

    {"OCAUserServerEnrollHeaderTip",      "\u4f7f\u7528\u6b64\u8868\u5355\u8bf7\u6c42\u670d\u52a1\u5668 / SubCA \u8bc1\u4e66\u3002"},

    {"OCAUIAuthUserCertDisplay",          "\u6279\u51c6\u7684\u8bc1\u4e66\u4fe1\u606f"},
    {"OCAUIAuthUserCertDisplayTip",       "\u60a8\u7684\u8bc1\u4e66\u5df2\u9881\u53d1\u3002\u5355\u51fb \"\u5B89\u88C5\u5728\u6D4F\u89C8\u5668\u4E2D\" \u53EF\u5C06\u8BC1\u4E66\u653E\u5165\u6D4F\u89C8\u5668\u4E2D\u3002"},

    {"OCAUIIncorrectDNFormat",            "DN \u683C\u5F0F\u4E0D\u6B63\u786E! \u8BF7\u6309\u4EE5\u4E0B\u683C\u5F0F\u8F93\u5165 DN: CN=yourName,O=yourOrganization,C=yourCountry"},
    {"OCAUITipServerTableHeader",         "\u4f7f\u7528\u6b64\u8868\u5355\u53ef\u641c\u7d22\u8bc1\u4e66, \u8bc1\u4e66\u8bf7\u6c42\u6216\u8bf7\u6c42\u4e00\u4e2a\u670d\u52a1\u5668 / SubCA \u8bc1\u4e66\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     User Home JSP Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIUserHomeText01",               "\u6b22\u8fce\u4f7f\u7528 OracleAS Certificate Authority \u7528\u6237\u9875"},
    {"OCAUIUserHomeText02",               "\u4f7f\u7528\u6b64\u7ad9\u70b9\u53ef\u4ee5"},
    {"OCAUIUserHomeText03",               "\u67e5\u627e\u4efb\u4f55\u8bc1\u4e66\u6216\u8bc1\u4e66\u8bf7\u6c42"},
    {"OCAUIUserHomeText04",               "\u5c06\u8ba4\u8bc1\u673a\u6784 (CA) \u8bc1\u4e66\u5b89\u88c5\u5230\u6d4f\u89c8\u5668\u4e2d"},
    {"OCAUIUserHomeText05",               "\u5c06\u8bc1\u4e66\u64a4\u6d88\u5217\u8868\u5b89\u88c5\u5230\u6d4f\u89c8\u5668\u4e2d"},
    {"OCAUIUserHomeText06",               "\u8fd9\u4e9b\u9009\u9879\u5361\u5bf9\u5e94\u4e8e\u4e0d\u540c\u7684 OracleAS Certificate Authority \u7528\u6237\u4efb\u52a1\u533a\u57df:"},
    {"OCAUIUserHomeText07",               "\u7528\u6237\u8bc1\u4e66\u4f7f\u60a8\u53ef\u4ee5\u901a\u8fc7\u4f7f\u7528 SSO \u8eab\u4efd\u8bc1\u660e\u6216\u73b0\u6709\u8bc1\u4e66\u521b\u5efa, \u66f4\u6362\u548c\u64a4\u6d88\u8bc1\u4e66\u3002\u60a8\u8fd8\u53ef\u4ee5\u63d0\u4ea4\u8981\u7ba1\u7406\u5458\u6279\u51c6\u7684\u8bc1\u4e66\u8bf7\u6c42\u3002"},
    {"OCAUIUserHomeText08",               "\u901a\u8fc7\u670d\u52a1\u5668/SubCA \u8bc1\u4e66, \u53ef\u8bf7\u6c42, \u641c\u7d22\u548c\u5b89\u88c5\u670d\u52a1\u5668\u53ca SubCA \u8bc1\u4e66\u3002"},
    {"OCAUIUserHomeText09",               "\u5c06\u8ba4\u8bc1\u673a\u6784 (CA) \u8bc1\u4e66\u4fdd\u5b58\u5230\u6587\u4ef6\u7cfb\u7edf\u4e2d"},
    {"OCAUIUserHomeText10",               "\u5c06\u8bc1\u4e66\u64a4\u6d88\u5217\u8868\u4fdd\u5b58\u5230\u6587\u4ef6\u7cfb\u7edf\u4e2d"},
    {"OCAUIUserHomeText11",               "Oracle Wallet Manager \u6216 Web \u670d\u52a1\u5668\u7ba1\u7406\u5458"},
    {"OCAUIUserHomeText13",               "\u5c06\u8ba4\u8bc1\u673a\u6784 (CA) \u8bc1\u4e66\u5b89\u88c5\u5230\u6d4f\u89c8\u5668\u4e2d"},
    {"OCAUIUserHomeText14",               "\u5c06\u8bc1\u4e66\u64a4\u6d88\u5217\u8868\u5b89\u88c5\u5230\u6d4f\u89c8\u5668\u4e2d"},
    {"OCAUIUserHomeText15",               "\u8bf7\u6c42, \u66f4\u6362\u6216\u64a4\u6d88\u8bc1\u4e66"},
    {"OCAUIUserHomeClick",                "\u5355\u51fb\u6b64\u5904"},
    {"OCAUIWelcomeClick",                 "\u5355\u51fb\u6b64\u5904"},
    {"OCAUIHere",                         "\u6b64\u5904"},

    /////////////////////////////////////////////////////////////////////////////
    //     SSO User Welcome Page Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUISSOText01",                    "\u6b64\u8ba4\u8bc1\u673a\u6784 (CA) \u751f\u6210\u6570\u5b57\u8bc1\u4e66, \u5176\u4e0d\u4ec5\u53ef\u4ee5\u5728\u60a8\u4e0e\u5185\u90e8\u7ad9\u70b9, "},
    {"OCAUISSOText02",                    "\u5916\u90e8\u7ad9\u70b9, Internet Web \u7ad9\u70b9\u6216\u5e94\u7528\u7a0b\u5e8f\u8fde\u63a5\u65f6\u63d0\u4f9b\u66f4\u9ad8\u7684\u5b89\u5168\u6027, "},
    {"OCAUISSOText03",                    "\u800c\u4e14\u8fd8\u53ef\u4ee5\u4f7f\u60a8\u5bf9\u6570\u5b57\u6d88\u606f\u8fdb\u884c\u7b7e\u540d\u6216\u52a0\u5bc6\u3002"},
    {"OCAUISSOText04",                    "\u5355\u51FB\u4E0B\u9762\u7684\u94FE\u63A5\u5C06\u8FDB\u5165\u4E00\u4E2A\u8868\u5355"},
    {"OCAUISSOText05",                    "\u60A8\u5373\u53EF\u83B7\u53D6\u60A8\u81EA\u5DF1\u7684\u8BC1\u4E66\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Admin Welcome Page Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIAdminWelcomeText01",            "\u6b22\u8FCE\u4F7F\u7528 OracleAS Certificate Authority"},
    {"OCAUIAdminWelcomeText02",            "\u60A8\u5DF2\u6210\u529F\u5B89\u88C5\u5E76\u542F\u52A8\u4E86 OracleAS Certificate Authority\u3002"},
    {"OCAUIAdminWelcomeText03",            "\u8981\u7ba1\u7406 OracleAS Certificate Authority, \u60a8\u5fc5\u987b\u8981\u6709\u4e00\u4e2a\u8bc1\u4e66\u3002\u4e0b\u4e00\u9875\u662f\u6ce8\u518c\u8868\u5355, \u53ef\u4ee5\u5e2e\u52a9\u60a8\u5b8c\u6210\u8bc1\u4e66\u6ce8\u518c\u8fc7\u7a0b\u3002"},
    {"OCAUIAdminWelcomeText04",            "\u5C06\u76F8\u5E94\u7684\u4FE1\u606F\u8F93\u5165\u5230\u6307\u5B9A\u7684\u5B57\u6BB5\u3002\u6CE8: \u60A8\u5FC5\u987B\u4E3A\u6240\u6709\u6807\u8BB0\u6709\u661F\u53F7 (*) \u7684\u5B57\u6BB5\u8F93\u5165\u4FE1\u606F\u3002"},
    {"OCAUIAdminWelcomeText05",            "\u663E\u793A\u6ce8\u518c\u8868\u5355\u3002"},
    {"OCAUIAdminWelcomeText06",            "\u5982\u679C\u5728\u586B\u5199\u6B64\u8868\u5355\u65F6\u9700\u8981\u5E2E\u52A9, \u8BF7\u5355\u51FB\u6ce8\u518c\u8868\u5355\u9875\u53F3\u4E0A\u89D2\u7684\u201C\u5E2E\u52A9\u201D\u56FE\u6807\u3002"},
    {"OCAUITipCertKeySize",                "\u9009\u62e9\u8981\u751f\u6210\u7684\u8bc1\u4e66\u5bc6\u94a5\u7684\u5927\u5c0f\u3002\u5bc6\u94a5\u8d8a\u5927, \u5b89\u5168\u6027\u8d8a\u9ad8\u3002"},
    {"OCAUIGetCert",                       "\u8981\u83B7\u53D6\u8BC1\u4E66, \u8BF7\u5355\u51FB"},
    {"OCAUITextCertRequestType",           "\u8BC1\u4E66\u7C7B\u578B"},

    {"OCAUITextWebAdminExist",             "Web \u7ba1\u7406\u5458\u8bc1\u4e66\u5df2\u5b58\u5728\u3002\u8bf7\u5728\u8bf7\u6c42\u65b0\u7684\u8bc1\u4e66\u4e4b\u524d\u5148\u64a4\u6d88\u65e7\u7684\u8bc1\u4e66\u3002"},

    {"OCAUITextKeyComp",                   "\u5BC6\u94A5\u6CC4\u5BC6"},
    {"OCAUITextAffChng",                   "\u4ECE\u5C5E\u5173\u7CFB\u66F4\u6539"},
    {"OCAUITextCAComp",                    "CA \u6CC4\u5BC6"},
    {"OCAUITextCertHold",                  "\u8BC1\u4E66\u6302\u8D77"},
    {"OCAUITextCesOfOp",                   "\u64CD\u4F5C\u505C\u6B62"},
    {"OCAUITextRemFromCRL",                "\u4ECE CRL \u5220\u9664"},
    {"OCAUITextSuperseded",                "\u88AB\u53D6\u4EE3"},
    {"OCAUITextUnSpecified",               "\u672A\u6307\u5B9A"},
    {"OCAUIColHeadRevReason",              "\u64A4\u6D88\u539F\u56E0"},
    {"OCAUIColHeadRevDate",                "\u64A4\u6D88\u65E5\u671F"},
    {"OCAUIColHeadRenew",                  "\u66F4\u6362\u8BC1\u4E66"},
    {"OCAUIColHeadRenewValidity",          "\u66F4\u6362\u6709\u6548\u671F"},
    {"OCAUIButtonRefresh",                 "\u5237\u65B0"},

    {"OCAUIPKCS10BadFormat",               "\u8BC1\u4E66\u8BF7\u6C42\u7684\u683C\u5F0F\u4E0D\u6B63\u786E"},

    {"OCAUIErrorNoSSL",                    "\u60A8\u672A\u4F5C\u4E3A SSL \u7528\u6237\u767B\u5F55\u3002\u8BF7\u786E\u4FDD\u60A8\u62E5\u6709\u6709\u6548\u7684 SSL \u8BC1\u4E66!"},
    {"OCAUIErrorNoSSO",                    "\u60A8\u672A\u4F5C\u4E3A SSO \u7528\u6237\u767B\u5F55\u3002\u8BF7\u786E\u4FDD\u60A8\u5177\u6709\u6709\u6548\u7684 SSO \u7528\u6237\u540D\u548C\u53E3\u4EE4!"},
    {"OCAUIErrorCertRevoked",              "\u60A8\u7684\u8BC1\u4E66\u5DF2\u88AB\u64A4\u6D88!"},
    {"OCAUIErrorCertInvalid",              "\u60A8\u7684\u8BC1\u4E66\u65E0\u6548!"},

    {"OCAUIErrorJaznAuthFailed",           "\u6CA1\u6709\u6388\u4E88\u60A8\u6267\u884C\u6B64\u9879\u64CD\u4F5C\u7684\u6743\u9650\u3002(Jazn \u6388\u6743\u5931\u8D25)"},
    {"OCAUIErrorNotLogged",                "\u7528\u6237\u672A\u767B\u5F55\u3002(\u4F1A\u8BDD\u4E2D\u7684\u7528\u6237 DN \u4E0D\u5B58\u5728)"},
    {"OCAUIErrorCACertNotAllowed",         "\u81EA\u670D\u52A1\u7528\u6237\u4E0D\u5E94\u5904\u7406 CA \u7B7E\u540D\u8BC1\u4E66"},
    {"OCAUIErrorNoDNinRequest",            "\u6CA1\u6709\u4E0E\u81EA\u670D\u52A1\u8BF7\u6C42\u76F8\u5173\u7684 DN"},
    {"OCAUIErrorDNnotMatched",             "\u81EA\u670D\u52A1\u7528\u6237 DN \u4E0E\u8BF7\u6C42\u4E2D\u7684 DN \u4E0D\u5339\u914D"},
    {"OCAUIErrorUserCertNotExist",         "\u5728 OCA \u8D44\u6599\u6863\u6848\u5E93\u4E2D\u4E0D\u5B58\u5728\u6B63\u5728\u8FDE\u63A5\u7684 SSL \u7528\u6237\u7684\u8BC1\u4E66"},

    {"OCAUIErrorCAcertRev",             "\u8981\u64a4\u6d88 CA \u7b7e\u540d\u8bc1\u4e66, \u8bf7\u5148\u505c\u6b62 OCA, \u7136\u540e\u4f7f\u7528 ocactl \u5de5\u5177\u6267\u884c\u6b64\u4efb\u52a1\u3002"},

    {"OCAUIGlobalCPSButton",            "\u7ec3\u4e60\u8bed\u53e5"},
    {"OCAUICertKeySize",                "\u5bc6\u94a5\u957f\u5ea6: "},

    {"OCAUITextKeySizeIE",             "\u52A0\u5BC6\u670D\u52A1\u63D0\u4F9B\u7A0B\u5E8F"},


    /////////////////////////////////////////////////////////////////////////////
    // Puma Message Resource Bundle Case 1
    /////////////////////////////////////////////////////////////////////////////

    {"OCALAdmAction",                  "Oca Web \u7ba1\u7406\u5458"},
    {"OCALAdmWrongPass",               "\u53e3\u4ee4\u4e0d\u5bf9"},
    {"OCALAdmAlreadyEnrolled",         "\u8fdb\u884c\u81ea\u884c\u767b\u8bb0, \u4f46\u5df2\u7ecf\u767b\u8bb0\u8fc7\u4e86"},
    {"OCALAdmEnrolled",                "\u5df2\u6210\u529f\u81ea\u884c\u767b\u8bb0"},
    {"OCALAdmRevoked",                 "\u5df2\u6210\u529f\u81ea\u884c\u64a4\u6d88"},
    {"OCALAdmCertNotExist",            "\u8fdb\u884c\u81ea\u884c\u64a4\u6d88, \u4f46\u5728\u53e3\u4ee4\u5b58\u50a8\u533a\u4e2d\u6ca1\u6709\u8bc1\u4e66"},
    {"OCALSelfUser",                   "\u81ea\u670d\u52A1\u7528\u6237 "},
    {"OCALSubmitRequest",              "\u5DF2\u63D0\u4EA4\u8BC1\u4E66\u8BF7\u6C42 "},
    {"OCALSubmitRequestFailed",        "\u63D0\u4EA4\u8BC1\u4E66\u8BF7\u6C42\u5931\u8D25"},
    {"OCALGotCert",                    "\u5DF2\u83B7\u5F97\u8BC1\u4E66"},
    {"OCALRevokeCert",                 "\u5DF2\u64A4\u6D88\u8BC1\u4E66"},
    {"OCALRenewCert",                  "\u5DF2\u66F4\u6362\u8BC1\u4E66"},
    {"OCALRevokeCertFailed",           "\u64A4\u6D88\u8BC1\u4E66\u5931\u8D25"},
    {"OCALRenewCertFailed",            "\u66F4\u6362\u8BC1\u4E66\u5931\u8D25"},
    {"OCALGetCertFailed",              "\u83B7\u53D6\u8BC1\u4E66\u5931\u8D25"},
    {"OCALAdmIssue",                   "Oca Web \u7ba1\u7406\u5458\u5df2\u4f7f\u7528\u5e8f\u5217\u53f7\u7b7e\u53d1\u8bc1\u4e66"},
    {"OCALAdmForUser",                 "\u4e3a\u4ee5\u4e0b\u7528\u6237"},
    {"OCALAdmIssueFailed",             "Oca Web \u7ba1\u7406\u5458\u7b7e\u53d1\u8bf7\u6c42\u7684\u8bc1\u4e66\u5931\u8d25"},
    {"OCALAdmReject",                  "Oca Web \u7ba1\u7406\u5458\u62d2\u7edd\u4e86\u8bc1\u4e66\u8bf7\u6c42"},
    {"OCALAdmRejectFailed",            "Oca Web \u7ba1\u7406\u5458\u62d2\u7edd\u8bc1\u4e66\u8bf7\u6c42\u5931\u8d25"},
    {"OCALAdmIssuedCRL",               "Oca Web \u7ba1\u7406\u5458\u7b7e\u53d1\u4e86 CRL"},
    {"OCALAdmIssuedCRLFailed",         "Oca Web \u7ba1\u7406\u5458\u7b7e\u53d1 CRL \u5931\u8d25"},

    /////////////////////////////////////////////////////////////////////////////
    // Puma Message Resource Bundle Case 2
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIHeadAdvancedScreen",        "\u9ad8\u7ea7\u5c4f\u5e55"},
    {"OCAUITipAdvancedScreen",         "\u4f7f\u7528\u6b64\u8868\u5355\u53ef\u6309\u66f4\u590d\u6742\u7684\u6807\u51c6\u8fdb\u884c\u641c\u7d22\u3002\u6309\u4e0b\u5217\u9009\u9879\u4e4b\u4e00\u8fdb\u884c\u641c\u7d22\u3002"},
    {"OCAUIButtonAdvancedCert",        "\u9ad8\u7ea7"},
    {"OCAUIHeadCertificateAdv",        "CA \u8bc1\u4e66\u8be6\u7ec6\u4fe1\u606f"},
    {"OCAUIIEEnrollTip",               "\u8BF7\u5355\u51FB\u201C\u63D0\u4EA4\u201D, \u4EC5\u9650\u4E00\u6B21\u3002\u7BA1\u7406\u5458\u5C06\u5BA1\u6838\u60A8\u7684\u8BC1\u4E66\u8BF7\u6C42\u3002\u5982\u679C\u9881\u53D1\u4E86\u8BC1\u4E66, \u60A8\u5C06\u4F1A\u6536\u5230\u901A\u77E5\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    // Puma Message Resource Bundle Case 3
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIAdminHomeText01",           "\u6b22\u8fce\u4f7f\u7528 OracleAS Certificate Authority \u7ba1\u7406\u9875"},
    {"OCAUIAdminHomeText03",           "\u6279\u51c6\u8bc1\u4e66\u8bf7\u6c42"},
    {"OCAUIAdminHomeText04",           "\u67e5\u627e\u8bc1\u4e66\u6216\u8bc1\u4e66\u8bf7\u6c42"},
    {"OCAUIAdminHomeText05",           "\u66f4\u65b0\u8bc1\u4e66\u64a4\u6d88\u5217\u8868"},
    {"OCAUIAdminHomeText11",           "\u641c\u7d22\u5e76\u67e5\u770b\u65e5\u5fd7\u6d88\u606f"},

    {"OCAUIAdminHomeTextConfigure",    "\u914d\u7f6e\u8ba4\u8bc1\u673a\u6784 (CA)"},

    {"OCAUIAdminHomeText06",            "\u8FD9\u4E9B\u9009\u9879\u5361\u5BF9\u5E94\u4E8E\u4E0D\u540C\u7684 OracleAS Certificate Authority \u7BA1\u7406\u4EFB\u52A1\u533A\u57DF:"},
    {"OCAUIAdminHomeText07",            "\u201C\u8BC1\u4E66\u7BA1\u7406\u201D\u5141\u8BB8\u60A8\u7BA1\u7406\u8BC1\u4E66, \u8BC1\u4E66\u8BF7\u6C42\u548C\u8BC1\u4E66\u64A4\u6D88\u5217\u8868\u3002"},
    {"OCAUIAdminHomeText08",            "\u201C\u914D\u7F6E\u7BA1\u7406\u201D\u5141\u8BB8\u60A8\u8BBE\u7F6E\u901A\u77E5, \u9884\u8B66, \u8BC1\u4E66\u64A4\u6D88\u5217\u8868\u751F\u6210\u548C\u7BA1\u7406\u8BC1\u4E66\u7B56\u7565\u3002"},
    {"OCAUIAdminHomeText09",            "\u201C\u67E5\u770B\u65E5\u5FD7\u201D\u5141\u8BB8\u60A8\u641C\u7D22\u65E5\u5FD7\u3002"},
    {"OCAUIAdminHomeText10",            "\u6279\u51C6, \u62D2\u7EDD\u6216\u64A4\u6D88\u8BC1\u4E66"},


    ////////////////////////////////////////////////////////////////////////////////
    // Certificate and CRL validations Message Resource Bundle
    ////////////////////////////////////////////////////////////////////////////////

    {"OCACAValStartCAStart",       "\u4e0d\u65e9\u4e8e\u65e5\u671f\u4e0d\u5e94\u65e9\u4e8e CA \u6709\u6548\u671f\u3002"},
    {"OCACAValEndCAStart",         "\u4e0d\u665a\u4e8e\u65e5\u671f\u4e0d\u5e94\u65e9\u4e8e CA \u6709\u6548\u671f\u3002"},
    {"OCACAValStartCAEnd",         "\u4e0d\u65e9\u4e8e\u65e5\u671f\u4e0d\u5e94\u665a\u4e8e CA \u6709\u6548\u671f\u3002"},
    {"OCACAValEndCAEnd",           "\u4e0d\u665a\u4e8e\u65e5\u671f\u4e0d\u5e94\u665a\u4e8e CA \u6709\u6548\u671f\u3002"},
    {"OCACAValStartValEnd",        "\u4e0d\u665a\u4e8e\u65e5\u671f\u4e0d\u5e94\u65e9\u4e8e\u6709\u6548\u5f00\u59cb\u65e5\u671f\u3002"},


    /////////////////////////////////////////////////////////////////////////////
    //     Mail Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAMailRequestAcc",               "\u5DF2\u63A5\u53D7\u8BC1\u4E66\u8BF7\u6C42, \u5E76\u7531\u7BA1\u7406\u5458\u6682\u6302\u5F85\u6279\u3002\u5F15\u7528\u7684\u8BF7\u6C42 ID \u662F {0}"},
    {"OCAMailRequestAccSub",            "OCA: \u8BC1\u4E66\u8BF7\u6C42\u63A5\u53D7\u786E\u8BA4\u3002"},
    {"OCAMailRequestQueueAlert",        "\u9700\u8981\u6279\u51C6\u8BC1\u4E66\u8BF7\u6C42\u3002\u6682\u6302\u961F\u5217\u7684\u5F53\u524D\u5927\u5C0F\u4E3A {0}"},
    {"OCAMailRequestQueueAlertSub",     "OCA: \u6682\u6302\u8BF7\u6C42\u961F\u5217\u5927\u5C0F\u7684\u9884\u8B66\u3002"},
    {"OCAMailRequestApp",               "\u60A8\u7684\u8BC1\u4E66\u8BF7\u6C42 {0} \u5DF2\u83B7\u6279\u51C6\u3002\u7B7E\u53D1\u8BE5\u8BC1\u4E66\u7684\u5E8F\u5217\u53F7\u662F {1}"},
    {"OCAMailRequestAppSub",            "OCA: \u8BC1\u4E66\u8BF7\u6C42\u5DF2\u5F97\u5230\u6279\u51C6\u3002"},
    {"OCAMailRequestRej",               "\u60A8\u7684\u8BC1\u4E66\u8BF7\u6C42 {0} \u5DF2\u88AB\u62D2\u7EDD\u3002\u8BF7\u4E0E\u7BA1\u7406\u5458\u8054\u7CFB\u4EE5\u4E86\u89E3\u8BE6\u7EC6\u4FE1\u606F\u3002"},
    {"OCAMailRequestRejSub",            "OCA: \u8BC1\u4E66\u8BF7\u6C42\u5DF2\u906D\u62D2\u7EDD\u3002"},
    {"OCAMailCRLAutoGenFail",           "\u81EA\u52A8\u751F\u6210 CRL \u5DF2\u5931\u8D25\u3002\u8BF7\u67E5\u770B OCA \u65E5\u5FD7\u6587\u4EF6\u4EE5\u4E86\u89E3\u8BE6\u7EC6\u4FE1\u606F\u3002"},
    {"OCAMailCRLAutoGenFailSub",        "OCA: CRL \u81EA\u52A8\u751F\u6210\u5931\u8D25\u9884\u8B66"},
    {"OCAMailSMTPRequired",             "\u5FC5\u987B\u63D0\u4F9B SMTP \u670D\u52A1\u5668\u624D\u80FD\u53D1\u9001\u90AE\u4EF6\u3002"},
    {"OCAMailBodyRequired",             "\u90AE\u4EF6\u6B63\u6587\u662F\u5FC5\u9700\u7684\u3002"},
    {"OCAMailSenderAddrRequired",       "\u5FC5\u987B\u63D0\u4F9B\u53D1\u4EF6\u4EBA\u90AE\u4EF6\u5730\u5740\u3002"},
    {"OCAMailReceiverAddrRequired",     "\u6536\u4EF6\u4EBA\u7684\u5730\u5740\u662F\u5FC5\u9700\u7684\u3002"},
    {"OCAMailSignWalletMissing",        "CA SMIME Wallet \u4E0D\u53EF\u7528\u3002\u4E0D\u80FD\u7B7E\u540D\u3002"},
    {"OCAMailInvalidAddress",           "\u5730\u5740\u65E0\u6548\u3002\u4E0D\u80FD\u53D1\u9001\u90AE\u4EF6\u3002"},
    {"OCAMailInvalidMessageForm",       "\u90AE\u4EF6\u4FE1\u606F\u65E0\u6548\u3002\u4E0D\u80FD\u53D1\u9001\u90AE\u4EF6\u3002"},
    {"OCAMailInvalidCerificate",        "\u65E0\u6CD5\u8BFB\u53D6 SMIME \u8BC1\u4E66, \u4E0D\u80FD\u7B7E\u540D\u3002\u672A\u53D1\u9001\u90AE\u4EF6\u3002"},
    {"OCAMailUnableSign",               "\u65E0\u6CD5\u5BF9\u90AE\u4EF6\u7B7E\u540D\u3002\u672A\u53D1\u9001\u90AE\u4EF6\u3002"},

    /////////////////////////////////////////////////////////////////////////////
    //     Policy JSP Resource Bundle
    /////////////////////////////////////////////////////////////////////////////
    {"OCAUIConfigPageGeneral",                "\u4e00\u822c\u4fe1\u606f"},
    {"OCAUIConfigPageNotify",                 "\u901A\u77E5"},
    {"OCAUIConfigPagePolicy",                 "\u7B56\u7565"},

    {"OCAUIPolSecRA.REQUEST",                 "\u8BF7\u6C42"},
    {"OCAUIPolSecRA.REVOKE",                  "\u64A4\u6D88"},
    {"OCAUIPolSecRA.RENEW",                   "\u66F4\u6362"},

    {"OCAUITextPolOperations",                "\u67E5\u770B\u4EE5\u4E0B\u5BF9\u8C61\u7684\u7B56\u7565"},
    {"OCAUIPolTableNoRules",                  "\u672A\u68C0\u7D22\u5230\u7B56\u7565\u3002"},

    {"OCAUIOCAPolicyRule",                    "\u9ED8\u8BA4\u7B56\u7565"},
    {"OCAUICustomPolicyRule",                 "\u81EA\u5B9A\u4E49\u7B56\u7565"},

    {"OCAUITextSelectBarPolicy",              "\u9009\u62E9\u7B56\u7565\u5E76..."},

    {"OCAUIButtonPolDelete",                  "\u5220\u9664"},
    {"OCAUIButtonPolEdit",                    "\u7F16\u8F91"},
    {"OCAUIButtonPolAdd",                     "\u6DFB\u52A0"},
    {"OCAUIButtonPolEnable",                  "\u542F\u7528"},
    {"OCAUIButtonPolDisable",                 "\u7981\u7528"},

    {"OCAUIChoiceLevel",                      "\u7ea7\u522b"},
    {"OCAUIHeadDNComp",                       "\u9ed8\u8ba4\u57fa\u672c DN \u7ec4\u4ef6"},
    {"OCAUIHeadPublishing",                   "\u8BC1\u4E66\u53D1\u5E03"},
    {"OCAUIHeadSslSso",                       "SSL \u548C SSO \u9A8C\u8BC1"},
    {"OCAUIPublishTip",                       "\u542F\u7528 Internet Directory \u7684\u8BC1\u4E66\u53D1\u5E03\u3002"},
    {"OCAUISslSsoTip",                        "\u5141\u8BB8 OracleAS Certificate Authority \u7684 SSL \u6216 SSO \u9A8C\u8BC1\u3002"},
    {"OCAUITrace",                            "\u4e8b\u4ef6\u8bb0\u5f55\u548c\u8ddf\u8e2a"},
    {"OCAUIPublishTip",                       "\u542F\u7528\u76EE\u5F55\u7684\u8BC1\u4E66\u53D1\u5E03\u3002"},
    {"OCAUIPublishEnable",                    "\u5C06\u8BC1\u4E66\u53D1\u5E03\u5230\u76EE\u5F55"},

    {"OCAUIHeadDbSet",                        "\u6570\u636E\u5E93\u8bbe\u7f6e"},
    {"OCAUITraceTip",                         "\u542F\u7528\u4E8B\u4EF6\u8BB0\u5F55\u6216\u8DDF\u8E2A\u3002"},
    {"OCAUIHeadDbSetTip",                     "\u6B64\u6570\u636E\u5E93\u8FDE\u63A5\u5B57\u7B26\u4E32\u7528\u4E8E\u8FDE\u63A5 OracleAS Certificate Authority \u8D44\u6599\u6863\u6848\u5E93\u3002"},
    {"OCAUIDbConnectStr",                     "\u6570\u636E\u5E93\u8FDE\u63A5\u5B57\u7B26\u4E32"},
    {"OCAUIHeadDbDir",                        "\u6570\u636E\u5E93\u548C\u76EE\u5F55\u8BBE\u7F6E"},
    {"OCAUIHeadLdapSet",                      "\u76EE\u5F55\u8BBE\u7F6E"},
    {"OCAUIHeadDbDirTip",                     "OracleAS Certificate Authority \u4F7F\u7528\u7684\u8BBE\u7F6E\u3002"},
    {"OCAUIHeadDNTip",                        "\u8FD9\u4E9B\u503C\u5C06\u7528\u4E8E\u9884\u586B\u5199\u63D0\u4EA4\u8BC1\u4E66\u8BF7\u6C42\u6240\u4F7F\u7528\u7684\u624B\u52A8\u6ce8\u518c\u8bf7\u6c42\u8868\u5355\u3002"},
    {"OCAUIHeadMailDetailTip",                "\u4E3A\u542F\u7528\u7535\u5B50\u90AE\u4EF6\u9884\u8B66\u6216\u901A\u77E5\u6240\u8981\u8BBE\u7F6E\u7684\u53C2\u6570\u3002"},
    {"OCAUIHeadAlertTip",                     "\u542F\u7528\u5E76\u8BBE\u7F6E\u8981\u53D1\u9001\u7ED9\u7BA1\u7406\u5458\u7684\u9884\u8B66\u3002"},
    {"OCAUISmimeEnable",                      "\u53D1\u9001 SMIME \u7535\u5B50\u90AE\u4EF6"},
    {"OCAUITraceEnable",                      "\u542F\u7528\u8ddf\u8e2a"},
    {"OCAUILogEnable",                        "\u542F\u7528\u4E8B\u4EF6\u8BB0\u5F55"},
    {"OCAUITraceDir",                         "\u542F\u7528\u76EE\u5F55\u8DDF\u8E2A"},
    {"OCAUITraceOCA",                         "\u8DDF\u8E2A OracleAS Certificate Authority"},
    {"OCAUIDBHost",                           "\u6570\u636E\u5E93\u4E3B\u673A"},
    {"OCAUISSLEnable",                        "\u91C7\u7528 SSL \u6A21\u5F0F\u4FDD\u62A4\u53D1\u5E03\u9879"},
    {"OCAUISSLAuthEnable",                    "\u542F\u7528 SSL \u9A8C\u8BC1"},
    {"OCAUISSOAuthEnable",                    "\u542F\u7528 SSO \u9A8C\u8BC1"},
    {"OCAUISID",                              "\u6570\u636E\u5E93 SID"},
    {"OCAUIDBPort",                           "\u6570\u636E\u5E93\u7aef\u53e3"},
    {"OCAUIDIRPort",                          "\u76EE\u5F55\u7aef\u53e3"},
    {"OCAUIDirHost",                          "\u76EE\u5F55\u4E3B\u673A"},
    {"OCAUIDirAgent",                         "\u4EE3\u7406"},
    {"OCAUIHeadMailDetail",                   "\u90AE\u4EF6\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIHeadAlerts",                       "\u9884\u8b66"},
    {"OCAUISMTPHost",                         "SMTP \u670D\u52A1\u5668"},
    {"OCAUISMTPHostTip",                      "\u8BF7\u63D0\u4F9B\u4F20\u51FA\u90AE\u4EF6 SMTP \u670D\u52A1\u5668\u540D\u79F0\u3002"},
    {"OCAUIMailID",                           "\u53D1\u4EF6\u4EBA\u7684\u7535\u5B50\u90AE\u4EF6"},
    {"OCAUIMailIDTip",                        "\u51FA\u73B0\u5728 OracleAS Certificate Authority \u53D1\u9001\u7684\u90AE\u4EF6\u4E0A\u7684 \"\u53D1\u4EF6\u4EBA\" \u7535\u5B50\u90AE\u4EF6 ID\u3002"},
    {"OCAUIAdminMailID",                      "\u7BA1\u7406\u5458\u7684\u7535\u5B50\u90AE\u4EF6"},
    {"OCAUIAdminMailIDTip",                   "\u9884\u8B66\u6240\u8981\u53D1\u5F80\u7684\u90AE\u4EF6\u5730\u5740\u3002"},
    {"OCAUIOCAServName",                      "OracleAS Certificate Authority \u7BA1\u7406\u5458"},
    {"OCAUIOCAServNameTip",                   "\u51FA\u73B0\u5728 OracleAS Certificate Authority \u53D1\u9001\u7684\u90AE\u4EF6\u4E0A\u7684 \"\u53D1\u4EF6\u4EBA\" \u540D\u79F0\u3002"},
    {"OCAUIConfigTip",                        "\u8BF7\u6CE8\u610F, \u5BF9\u914D\u7F6E\u53C2\u6570\u6240\u4F5C\u7684\u66F4\u6539\u53EA\u80FD\u5728\u91CD\u65B0\u542F\u52A8 OracleAS Certificate Authority \u4E4B\u540E\u624D\u751F\u6548\u3002"},
    {"OCAUIConfigUpdateTip",                  "\u4E0A\u6B21\u542F\u52A8 OracleAS Certificate Authority \u4E4B\u540E\u5DF2\u66F4\u6539\u4E86\u4E00\u4E9B\u914D\u7F6E\u53C2\u6570\u3002\u53EA\u6709\u5728\u91CD\u65B0\u542F\u52A8 OracleAS Certificate Authority \u4E4B\u540E\u8FD9\u4E9B\u66F4\u6539\u624D\u4F1A\u751F\u6548"},
    {"OCAUIEnableAll",                        "\u542F\u7528\u9884\u8b66"},
    {"OCAUIInterval",                         "\u961f\u5217\u5927\u5c0f\u68c0\u67e5\u65f6\u95f4\u95f4\u9694"},
    {"OCAUIQueueSize",                        "\u961f\u5217\u5927\u5c0f\u9608\u503c"},
    {"OCAUIPendingReq",                       "\u6682\u6302\u8bf7\u6c42\u961f\u5217\u8d85\u51fa\u9608\u503c"},
    {"OCAUIPendingReqTip",                    "\u5F53\u8BC1\u4E66\u8BF7\u6C42\u961F\u5217\u9608\u503C\u8D85\u8FC7\u6307\u5B9A\u7684\u5927\u5C0F\u65F6\u53D1\u51FA\u9884\u8B66\u3002"},
    {"OCAUICRLFail",                          "\u81EA\u52A8\u751F\u6210 CRL \u5931\u8D25"},
    {"OCAUIDBPoolSize",                       "\u6570\u636E\u5E93\u6C60\u5927\u5c0f"},
    {"OCAUIDBPoolScheme",                     "\u6570\u636E\u5E93\u6C60\u65B9\u6848"},
    {"OCAUIDBFixedScheme",                    "\u9884\u5B9A\u7B49\u5F85\u65B9\u6848"},
    {"OCAUIDBDynamicScheme",                  "\u52A8\u6001\u65B9\u6848"},
    {"OCAUIDBNullScheme",                     "\u9884\u5B9A\u8FD4\u56DE\u7A7A\u503C\u65B9\u6848"},

    {"OCAUIPolAddDetails",                    "\u81EA\u5B9A\u4E49\u7B56\u7565\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIPolName",                          "\u540D\u79F0"},
    {"OCAUIPolClass",                         "\u7c7b"},
    {"OCAUIPolEnable",                        "\u542F\u7528\u6B64\u7B56\u7565"},
    {"OCAUITemplateEnable",                   "\u542F\u7528\u6A21\u677F"},
    {"OCAUIAutoGenEnable",                    "\u542F\u7528\u81EA\u52A8\u751F\u6210 CRL"},
    {"OCAUIAutoGenInterval",                  "CRL \u81EA\u52A8\u751F\u6210\u65F6\u95F4\u95F4\u9694"},
    {"OCAUIAutoGenValidity",                  "CRL \u81EA\u52A8\u751F\u6210\u6709\u6548\u671F"},
    {"OCAUIScheduleJobHead",                  "\u8ba1\u5212\u4f5c\u4e1a"},
    {"OCAUIScheduleJobHeadTip",               "\u8BA1\u5212\u5728 OCA \u8FD0\u884C\u65F6\u6267\u884C\u7684\u5B9A\u65F6\u4F5C\u4E1A\u3002"},
    {"OCAUITemplateTip",                      "\u5C06\u4F7F\u7528\u5B58\u50A8\u5728 {0} \u4E2D\u7684\u6A21\u677F\u3002"},

    {"OCAUIButtonPolApply",                   "\u5E94\u7528"},
    {"OCAUIButtonPolReOrder",                  "\u91CD\u65B0\u6392\u5E8F"},


    {"OCAUITextPolReorderHead",                  "\u7528\u4E8E {0} \u7684\u7B56\u7565\u89C4\u5219\u91CD\u6392\u5217\u8868"},
    {"OCAUIPolTableHead1",                    "\u7B56\u7565\u540D\u79F0"},
    {"OCAUIPolTableHead2",                    "\u7c7b\u578b"},
    {"OCAUIPolTableHead3",                    "\u8bf4\u660e"},
    {"OCAUIMsgRuleEnable",                    "{0} \u89c4\u5219\u5df2\u542f\u7528\u3002"},
    {"OCAUIErrRuleEnable",                    "\u5df2\u542f\u7528 {0} \u89c4\u5219\u3002"},
    {"OCAUIMsgRuleDisable",                   "\u5df2\u7981\u7528 {0} \u89c4\u5219\u3002"},
    {"OCAUIErrRuleDisable",                   "\u5df2\u7981\u7528 {0} \u89c4\u5219\u3002"},
    {"OCAUIMsgRuleReorder",                   "{0} \u4E2A\u89C4\u5219\u5DF2\u91CD\u6392\u3002"},
    {"OCAUIErrRuleReorder",                   "{0} \u4E2A\u89C4\u5219\u672A\u91CD\u6392\u3002"},
    {"OCAUIMsgRuleAdd",                       "{0} \u89c4\u5219\u5df2\u6dfb\u52a0\u5230 {1} \u4e2d\u3002"},
    {"OCAUIErrRuleAdd",                       "{0} \u89c4\u5219\u672a\u6dfb\u52a0\u5230 {1} \u4e2d\u3002"},
    {"OCASMIRuleNotExists",                   "{0} \u4E0D\u53EF\u7528\u3002"},
    {"OCASMIRuleNotCustomPolicy",             "{0} \u4E0D\u662F\u81EA\u5B9A\u4E49\u7B56\u7565\u3002"},
    {"OCASMIErrRuleAlreadyExists",            "{0} \u5DF2\u5B58\u5728\u3002"},
    {"OCASMIClassNotAvailable",               "{0} \u7C7B\u4E0D\u53EF\u7528\u3002"},
    {"OCASMIClassNotOCMPlugin",               "{0} \u672A\u5B9E\u73B0 OCACustomPolilcyPlugin \u63A5\u53E3\u3002"},
    {"OCAUIMsgRuleDel",                       "{0} \u89c4\u5219\u5df2\u5220\u9664\u3002"},
    {"OCAUIErrRuleDel",                       "{0} \u89c4\u5219\u672a\u5220\u9664\u3002"},
    {"OCAUIMsgRuleEdit",                      "{0} \u89c4\u5219\u5df2\u66f4\u65b0\u3002"},
    {"OCAUIErrRuleEdit",                      "{0} \u89c4\u5219\u672a\u66f4\u65b0\u3002"},
    {"OCAUIMsgEditCustom",                    "{0} \u89c4\u5219\u5df2\u66f4\u65b0\u3002"},
    {"OCAUIErrEditCustom",                    "{0} \u89c4\u5219\u672a\u66f4\u65b0\u3002"},
    {"OCAUIMsgPredReord",                     "\u89c4\u5219 {0} \u7684\u8c13\u8bcd\u5df2\u91cd\u6392\u3002"},
    {"OCAUIErrPredReord",                     "\u89c4\u5219 {0} \u7684\u8c13\u8bcd\u672a\u91cd\u6392\u3002"},
    {"OCAUIMsgDelPred",                       "\u8c13\u8bcd {0} \u5df2\u5220\u9664\u3002"},
    {"OCAUIErrDelPred",                       "\u8c13\u8bcd {0} \u672a\u5220\u9664\u3002"},
    {"OCAUIMsgDefaultVal",                    "\u9ed8\u8ba4\u503c"},
    {"OCAUIMsgValue",                         "\u503c"},
    {"OCAUIMsgAddPred",                       "\u5df2\u6dfb\u52a0\u8c13\u8bcd\u3002"},
    {"OCAUIErrAddPred",                       "\u672a\u6dfb\u52a0\u8c13\u8bcd\u3002"},

    {"OCAUIRuleEdit",                         "\u7f16\u8f91\u7b56\u7565\u7ed3\u679c: {0}"},

    {"OCAKeyRule",                            "\u9650\u5236\u8BF7\u6C42\u7684\u5BC6\u94A5\u7B97\u6CD5\u3002"},
    {"OCAValidityRule",                       "\u9650\u5236\u5141\u8BB8\u7684\u6709\u6548\u671F\u3002"},
    {"OCARevocationConstraintRule",           "\u9650\u5236\u8FC7\u671F\u8BC1\u4E66\u7684\u64A4\u6D88\u64CD\u4F5C\u3002"},
    {"OCARSAKeyConstraints",                  "\u9650\u5236 RSA \u7B97\u6CD5\u53EF\u7528\u7684\u5BC6\u94A5\u5927\u5C0F\u3002"},
    {"OCAUIParamDetails",                     "\u53C2\u6570\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIParamDetailsTip",                  "\u8BBE\u7F6E\u7528\u4E8E\u8BBE\u7F6E\u67D0\u53C2\u6570\u7684\u9ED8\u8BA4\u503C\u3002\u5982\u679C\u6536\u5230\u7684\u8BF7\u6C42\u4E0E\u4EFB\u4F55\u6307\u5B9A\u7684\u8C13\u8BCD\u90FD\u4E0D\u76F8\u7B26, \u5C06\u4F7F\u7528\u8FD9\u4E9B\u503C\u3002"},
    {"OCAUIPredDetails",                      "\u8C13\u8BCD\u8BE6\u7EC6\u8D44\u6599"},
    {"OCAUIPredDetailsTip",                   "\u8BBE\u7F6E\u8981\u5E94\u7528\u4E8E\u6240\u63A5\u6536\u8BF7\u6C42\u7684\u8C13\u8BCD\u3002\u5F53\u8BF7\u6C42\u4E0E\u67D0\u8C13\u8BCD\u76F8\u7B26\u65F6, \u5219\u5C06\u5BF9\u5E94\u7684\u503C\u5E94\u7528\u4E8E\u8BE5\u53C2\u6570\u3002"},
    {"OCAUIAddCustPolTip",                    "\u4F7F\u7528\u6B64\u8868\u5355\u5C06\u81EA\u5B9A\u4E49\u7B56\u7565\u6DFB\u52A0\u5230 {0}"},
    {"OCAUIPreOrderList",                     "\u7528\u4E8E {0} \u7684\u8C13\u8BCD\u91CD\u6392\u5217\u8868"},
    {"OCAUIPreOrderListTip",                  "\u4F7F\u7528\u6B64\u5C4F\u5E55\u53EF\u8BBE\u7F6E\u5BF9\u67D0\u8BF7\u6C42\u5E94\u7528\u8C13\u8BCD\u6240\u9700\u7684\u987A\u5E8F\u3002"},
    {"OCAUIPredExpression",                   "\u8C13\u8BCD\u8868\u8fbe\u5f0f"},
    {"OCAUIPredSelect",                       "\u9009\u62E9\u8C13\u8BCD\u5E76..."},
    {"OCAUINoPredicates",                     "\u6CA1\u6709\u53EF\u7528\u8C13\u8BCD\u3002"},
    {"OCAUIPredicateExists",                  "\u8C13\u8BCD {0} \u5DF2\u5B58\u5728\u3002"},
    {"OCAUIPredicateNull",                    "\u6CA1\u6709\u7528\u4E8E\u8C13\u8BCD\u8868\u8FBE\u5F0F\u7684\u503C\u3002"},
    {"OCAUIInvalidSMTPHost",                  "\u65E0\u6CD5\u8054\u7CFB SMTP \u670D\u52A1\u5668 \"{0}\"\u3002\u4F46\u5DF2\u66F4\u65B0\u4E86 OCA \u914D\u7F6E\u4FE1\u606F\u3002"},
    {"OCAUIAutoGenDays",                      "\u5929"},
    {"OCAUIPolicyRuleHead",                   "\u7B56\u7565\u89C4\u5219"},
    {"OCAUIPolicyRuleHeadTip",                "\u9002\u7528\u4E8E\u6240\u9009\u64CD\u4F5C\u7684\u7B56\u7565\u89C4\u5219\u3002"},
    {"OCAUIRuleEnabled",                      "\u542F\u7528"},
    {"OCAUIRuleDisabled",                     "\u7981\u7528"},
    {"OCAUIErrOCAPackageNotAllowed",          "\u7c7b {0} \u4e0d\u5e94\u5728\u5305 {1} \u4e2d\u3002"},
    {"OCAUIReorderTip",                       "\u4F7F\u7528\u6B64\u5C4F\u5E55\u53EF\u4E3A\u8BE5\u7B56\u7565\u89C4\u5219\u8BBE\u7F6E\u6240\u8981\u5E94\u7528\u7684\u987A\u5E8F\u3002"},

    {"OCAAPromptValidity",                 "\u8F93\u5165\u65B0\u7684\u6709\u6548\u671F"},

    {"OCAUIErrorSSLAuthDisble",            "\u4f7f\u7528 SSL \u9a8c\u8bc1\u7684\u6ce8\u518c\u88ab\u7981\u7528\u3002"},
    {"OCAUIErrorSSOAuthDisble",            "\u4f7f\u7528 SS0 \u9a8c\u8bc1\u7684\u6ce8\u518c\u88ab\u7981\u7528\u3002"},

    {"OCAUITPolicyEnableAprrove",          "\u5BA1\u6279\u8BC1\u4E66\u8BF7\u6C42\u65F6\u5E94\u7528\u7B56\u7565\u68C0\u67E5"},
    {"OCAUITHeadSubject",                  "\u8BF7\u6C42\u8005"},
    {"OCAUIRequestor",                     "\u8BF7\u6C42\u8005"},
    {"OCAUIPageApproveCertReqTip",         "\u4F7F\u7528\u6B64\u5C4F\u5E55\u53EF\u5728\u5BA1\u6279\u8BC1\u4E66\u8BF7\u6C42\u4E4B\u524D\u7F16\u8F91\u8BC1\u4E66\u8BF7\u6C42\u3002"},
    {"OCAUIPageApproveRejCertReqTip",      "\u4F7F\u7528\u6B64\u5C4F\u5E55\u53EF\u6279\u51C6\u6216\u62D2\u7EDD\u8BC1\u4E66\u8BF7\u6C42\u3002"},

    {"OCAAErrRenewCACertNotAllowed",       "\u4ec5\u5f53\u8fc7\u671f\u65e5\u671f\u5728\u4e0b\u4e00\u4e2a 30 \u5929\u5185\u65f6, \u624d\u80fd\u66f4\u6362 CA \u7b7e\u540d wallet\u3002"},
    {"OCAAErrRenewSSLCertNotAllowed",      "\u4ec5\u5f53\u8fc7\u671f\u65e5\u671f\u5728\u4e0b\u4e00\u4e2a\u6216\u4e0a\u4e00\u4e2a 30 \u5929\u5185\u65f6, \u624d\u80fd\u66f4\u6362 CA SSL/Ldap/CA SMIME wallet\u3002"},
    {"OCAAMsgEnterDays",                   "\u4ee5\u5929\u8ba1"},
    {"OCA_POLICY_RENEWAL_REQUEST_PARAM",   "\u4ec5\u5728\u8fc7\u671f\u524d {0} \u5929\u6216\u8fc7\u671f\u540e {1} \u5929\u624d\u80fd\u66f4\u6362\u8bc1\u4e66\u3002"},

    {"OCA_POLICY_UNIQUE_CERT_ERROR",       "\u5177\u6709\u76f8\u540c DN \u548c\u8bc1\u4e66\u7528\u6cd5\u7684\u8bc1\u4e66\u5df2\u5b58\u5728\u3002"},

    {"OCAUniqueConstraintRule",            "\u9650\u5236\u6bcf\u4e2a\u7528\u6237\u9488\u5bf9\u6bcf\u4e2a\u7279\u5b9a\u7528\u9014\u53ea\u80fd\u4f7f\u7528\u5355\u4e2a\u8bc1\u4e66, \u6216\u8005\u5141\u8bb8\u7528\u6237\u9488\u5bf9\u6bcf\u4e2a\u7528\u9014\u53ef\u4ee5\u4f7f\u7528\u591a\u4e2a\u8bc1\u4e66\u3002"},
    {"OCARenewalRequestRule",              "\u9650\u5236\u8FC7\u671F\u65E5\u671F\u524D\u540E\u53EF\u66F4\u6362\u8BC1\u4E66\u7684\u65F6\u95F4\u8303\u56F4\u3002"},

    {"OCA_POLICY_ONLY_ENROLL_RENEW",      "\u6709\u6548\u671f\u53ea\u80fd\u5728\u6ce8\u518c\u6216\u66f4\u6362\u65f6\u8bbe\u7f6e\u3002"},
    {"OCAPolEnrollmentError",             "\u6ce8\u518c\u8bf7\u6c42\u4e2d\u53d1\u73b0\u7b56\u7565\u9519\u8bef\u3002"},
    {"OCAPolRenewalError",                "\u66f4\u6362\u8bf7\u6c42\u4e2d\u53d1\u73b0\u7b56\u7565\u9519\u8bef\u3002"},
    {"OCAPolRevocationError",             "\u64a4\u6d88\u8bf7\u6c42\u4e2d\u53d1\u73b0\u7b56\u7565\u9519\u8bef\u3002"},
    {"OCADbConfNotFound",                 "\u672A\u627E\u5230 OCA \u6570\u636E\u5E93\u914D\u7F6E\u4FE1\u606F\u6587\u4EF6 {0}\u3002"},

    {"OCAConfDBCRLUpload",                "\u65E0\u6CD5\u5C06 CRL \u4FDD\u5B58\u5230\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u3002"},
    {"OCAConfOIDCRLUpload",               "\u65E0\u6CD5\u5C06 CRL \u4FDD\u5B58\u5230 OID\u3002"},
    {"OCAConfDBCRLDownload",              "\u65E0\u6CD5\u4ECE\u8D44\u6599\u6863\u6848\u5E93\u4E2D\u68C0\u7D22 CRL\u3002"},

    {"OCA_CA_SMIME",                      "CA SMIME"},
    {"OCA_CA_SSL",                        "CA SSL"},
    {"OCA_CA_LDAP",                       "LDAP"},
    {"OCA_CA",                            "CA"},
    {"OCA_SUBCA",                         "SubCA"},
    {"OCACertGenSuccess",                 "\u5DF2\u6210\u529F\u751F\u6210\u8BC1\u4E66\u3002"},
    {"OCACertSubCaSuccess",               "\u5DF2\u6210\u529F\u5BFC\u5165\u8BC1\u4E66\u3002"},

    {"OCACACRLValidityError",             "CRL \u4E0B\u6B21\u66F4\u65B0\u65E5\u671F\u4E0D\u80FD\u665A\u4E8E CA \u6709\u6548\u671F\u3002"},
    {"OCACAInvalidRequestSubType",        "\u8BF7\u6C42\u65E0\u6548\u3002\u8BF7\u6C42\u7C7B\u578B\u65E0\u6548\u6216\u4E3A\u7A7A\u3002"},

    {"OCAUIMaxMinValidity",               "\u6700\u5927\u503C\u5E94\u5927\u4E8E\u6700\u5C0F\u503C\u3002"},
    {"OCAASubCAImportIssuerErr",          "\u4E0D\u5141\u8BB8\u5BFC\u5165\u4ECE\u5F53\u524D CA \u7B7E\u53D1\u7684 SubCA\u3002"},
    {"OCAASubCAImportSubjectErr",         "SubCA \u8BF7\u6C42\u8005\u4E0D\u80FD\u4E0E\u4FE1\u4EFB\u70B9\u7684\u8BF7\u6C42\u8005\u76F8\u540C\u3002"},

    {"OCAUILogAscendling",                "\u5347\u5E8F"},
    {"OCAUILogDescendling",               "\u964D\u5E8F"},
    {"OCAUIin",                           "\u4F9D\u636E"},
    {"OCAUIOrder",                        "\u6392\u5E8F"},
    {"OCAUIWith",                         "\u641C\u7D22\u5305\u542B\u4EE5\u4E0B\u5185\u5BB9\u7684\u9519\u8BEF\u65E5\u5FD7"},
    {"OCAUINoMessagePage",                "\u6BCF\u9875\u6D88\u606F\u6570"},
    {"OCAUIShow",                         "\u663E\u793A"},

    /////////////////////////////////////////////////////////////////////////////
    // POlicy and RALOgic Resource bundle  Case 3
    /////////////////////////////////////////////////////////////////////////////
    {"OCARAErrorRevWebAdminCert",         "\u65e0\u6cd5\u4ece Web \u63a5\u53e3\u64a4\u6d88 Web \u7ba1\u7406\u5458\u7684\u8bc1\u4e66\u3002\u8bf7\u4f7f\u7528 OCA \u547d\u4ee4\u884c\u5de5\u5177\u3002"},
    {"OCA_POLICY_DN_MATCH_TP",            "\u8BF7\u6C42 DN \u4E0E CA \u7684\u4FE1\u4EFB\u70B9\u5217\u8868\u4E2D\u7684\u4E00\u4E2A DN \u76F8\u5339\u914D\u3002"},
    {"OCARAInvalidDNAttribute",           "\u4E3A\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u65e0\u6548, \u4e14\u5305\u542b\u4e0d\u5141\u8bb8\u7684 RDN\u3002"},
    {"OCARADNMatchesCADN",                "\u4e3a\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u4e0e CA \u7684 DN \u76f8\u5339\u914d\u3002"},
    {"OCA_POLICY_DN_MATCH_TP",            "\u8BF7\u6C42 DN \u4E0E CA \u7684\u4FE1\u4EFB\u70B9\u5217\u8868\u4E2D\u7684\u4E00\u4E2A DN \u76F8\u5339\u914D\u3002"},
    {"OCAUIColHeadLog",                   "\u65E5\u5FD7\u6D88\u606F"},
    {"OCARADNMatchesWebAdminDN",          "\u4E3A\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u4E0E Web \u7ba1\u7406\u5458\u7684 DN \u76F8\u5339\u914D\u3002"},
    {"OCARAInvalidDNAttribute",           "\u4E3A\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u65e0\u6548, \u4e14\u5305\u542b\u4e0d\u5141\u8bb8\u7684 RDN\u3002"},
    {"OCARADNMatchesCADN",                "\u4e3a\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u4e0e CA \u7684 DN \u76f8\u5339\u914d\u3002"},
    {"OCAUIColHeadLog",                   "\u65E5\u5FD7\u6D88\u606F"},
    {"OCARADNMatchesWebAdminDN",          "\u4E3A\u6ce8\u518c\u63d0\u4f9b\u7684 DN \u4E0E Web \u7ba1\u7406\u5458\u7684 DN \u76F8\u5339\u914D\u3002"},
    {"OCAUINoLog",                        "\u6ca1\u6709\u68c0\u7d22\u5230\u65e5\u5fd7\u6d88\u606f\u3002"},
    {"OCAUILogTip",                       "\u67E5\u770B\u57FA\u4E8E\u5BA2\u6237\u673A\u5730\u5740\u6216\u6D88\u606F\u4EE4\u724C\u7684\u65E5\u5FD7\u6216\u5BA1\u8BA1\u6D88\u606F\u3002"},
    {"OCAUISmimeTip",                     "\u5728\u542F\u7528\u8BE5\u529F\u80FD\u4E4B\u524D, \u8BF7\u786E\u4FDD\u751F\u6210\u4E86 SMIME wallet\u3002"},
    {"OCAUITutorialTip",                  "\u63d0\u793a"},
    {"OCAUINoLog",                        "\u6ca1\u6709\u68c0\u7d22\u5230\u65e5\u5fd7\u6d88\u606f\u3002"},
    {"OCAUILogTip",                       "\u67E5\u770B\u57FA\u4E8E\u5BA2\u6237\u673A\u5730\u5740\u6216\u6D88\u606F\u4EE4\u724C\u7684\u65E5\u5FD7\u6216\u5BA1\u8BA1\u6D88\u606F\u3002"},
    {"OCAUISyncLDAPEnable",               "\u540c\u6b65\u76ee\u5f55"},
    {"OCAUISyncLDAPInterval",             "\u540c\u6b65\u76ee\u5f55\u65F6\u95F4\u95F4\u9694"},
    {"OCAUIMesgOr",                       "\u6216"},
    {"RSAKeyConstraintsParamHead",        "\u5F53\u8BF7\u6C42\u4E0E\u6307\u5B9A\u7684\u6240\u6709\u8C13\u8BCD\u90FD\u4E0D\u5339\u914D\u65F6, \u5C06\u4F7F\u7528\u6B64\u5904\u9009\u62E9\u7684\u5BC6\u94A5\u5927\u5C0F\u8303\u56F4\u3002"},
    {"RSAKeyConstraintsPredHead",         "\u6307\u5B9A\u4E0E\u8BF7\u6C42\u76F8\u5339\u914D\u7684\u8C13\u8BCD\u3002\u5F53\u8BF7\u6C42\u4E0E\u67D0\u8C13\u8BCD\u5339\u914D\u65F6, \u8BF7\u6C42\u4E2D\u6307\u5B9A\u7684\u5BC6\u94A5\u5927\u5C0F\u53D7\u8BE5\u8C13\u8BCD\u4E2D\u76F8\u5E94\u8303\u56F4\u7684\u9650\u5236\u3002"},
    {"ValidityRuleParamHead",             "\u5F53\u8BF7\u6C42\u4E0E\u6307\u5B9A\u7684\u6240\u6709\u8C13\u8BCD\u90FD\u4E0D\u5339\u914D\u65F6\u5C06\u4F7F\u7528\u6B64\u5904\u9009\u62E9\u7684\u6709\u6548\u671F\u3002\u5982\u679C\u8BF7\u6C42\u6CA1\u6709\u6307\u5B9A\u6709\u6548\u671F, \u5219\u5C06\u4F7F\u7528\u201C\u9ED8\u8BA4\u6709\u6548\u671F\u201D\u3002"},
    {"ValidityRulePredHead",              "\u6307\u5B9A\u4E0E\u8BF7\u6C42\u76F8\u5339\u914D\u7684\u8C13\u8BCD\u3002\u5F53\u8BF7\u6C42\u4E0E\u67D0\u8C13\u8BCD\u5339\u914D\u65F6, \u8BF7\u6C42\u4E2D\u6307\u5B9A\u7684\u6709\u6548\u671F\u53D7\u8BE5\u8C13\u8BCD\u4E2D\u76F8\u5E94\u8303\u56F4\u7684\u9650\u5236\u3002\u5982\u679C\u8BF7\u6C42\u6CA1\u6709\u6307\u5B9A\u6709\u6548\u671F, \u5219\u5C06\u4F7F\u7528\u5339\u914D\u65F6\u6BB5\u4E2D\u6307\u5B9A\u7684\u201C\u9ED8\u8BA4\u6709\u6548\u671F\u201D\u3002"},
    {"RevocationConstraintRuleParamHead", "\u8BF7\u6C42\u4E0E\u6307\u5B9A\u7684\u6240\u6709\u8C13\u8BCD\u90FD\u4E0D\u5339\u914D\u65F6, \u5C06\u4F7F\u7528\u4EE5\u4E0B\u6240\u9009\u9009\u9879\u3002"},
    {"RenewalRequestConstraintParamHead", "\u5982\u679C\u8BF7\u6C42\u4E0E\u6307\u5B9A\u7684\u6240\u6709\u8C13\u8BCD\u90FD\u4E0D\u5339\u914D, \u5219\u4E0B\u9762\u6240\u6307\u5B9A\u7684\u53C2\u6570\u5C06\u6307\u5B9A\u662F\u5426\u5141\u8BB8\u66F4\u6362, \u53EF\u8BF7\u6C42\u66F4\u6362\u7684\u65F6\u95F4\u8303\u56F4\u4EE5\u53CA\u4ECE\u73B0\u5728\u5F00\u59CB\u7684\u66F4\u6362\u6709\u6548\u671F\u3002"},
    {"RenewalRequestConstraintPredHead",  "\u6307\u5B9A\u4E0E\u66F4\u6362\u8BF7\u6C42\u76F8\u5339\u914D\u7684\u8C13\u8BCD\u3002\u5F53\u66F4\u6362\u8BF7\u6C42\u4E0E\u6307\u5B9A\u7684\u8C13\u8BCD\u5339\u914D\u65F6, \u5219\u8BE5\u8BF7\u6C42\u5C06\u5E94\u7528\u6B64\u8C13\u8BCD\u7684\u76F8\u5E94\u66F4\u6362\u7EA6\u675F\u503C\u3002"},
    {"UniqueCertificateConstraintParamHead", "\u53EA\u6709\u5728\u9009\u4E2D\u201C\u5141\u8BB8\u591A\u4E2A\u8BC1\u4E66\u201D\u6846\u65F6, \u7528\u6237\u624D\u53EF\u4E3A\u540C\u4E00\u7528\u9014\u4F7F\u7528\u591A\u4E2A\u8BC1\u4E66\u3002"},

    {"OCAUIRevokeConfHeader",             "\u786E\u8ba4"},
    {"OCAUIRevokeCertHeader",             "\u64a4\u6d88\u8bc1\u4e66"},

    {"maxsize",                           "\u6700\u5927\u5bc6\u94a5\u5927\u5c0f\u9ed8\u8ba4\u503c (\u4f4d)"},
    {"minsize",                           "\u6700\u5c0f\u5bc6\u94a5\u5927\u5c0f\u9ed8\u8ba4\u503c (\u4f4d)"},
    {"maxvalidity",                       "\u6700\u5927\u6709\u6548\u671f (\u5929)"},
    {"minvalidity",                       "\u6700\u5c0f\u6709\u6548\u671f (\u5929)"},
    {"validityPeriod",                    "\u9ed8\u8ba4\u6709\u6548\u671f (\u5929)"},
    {"allowRenewal",                      "\u5141\u8bb8\u66f4\u6362"},
    {"renewalNotBefore",                  "\u8fc7\u671f\u65e5\u671f\u4e4b\u524d\u7684\u5929\u6570"},
    {"renewalNotAfter",                   "\u8fc7\u671f\u65e5\u671f\u4e4b\u540e\u7684\u5929\u6570"},
    {"allowExpiredCerts",                 "\u5141\u8bb8\u64a4\u6d88\u8fc7\u671f\u8bc1\u4e66"},
    {"certWithSameCertUsageAllowed",      "\u5141\u8bb8\u591a\u4e2a\u8bc1\u4e66"},
    {"OCAUIMsgRenewValidity",             "\u66F4\u6362\u6301\u7eed\u65F6\u95F4 (\u5929)"},


    {"OCANoCRLToDownload",  "\u9519\u8BEF: \u6CA1\u6709\u53EF\u4E0B\u8F7D\u7684\u8BC1\u4E66\u64A4\u6D88\u5217\u8868\u3002\u8BF7\u7A0D\u540E\u91CD\u8BD5"},

    {"OCAUICertManHeadTip",  "\u4F7F\u7528\u6B64\u8868\u5355\u53ef\u6279\u51C6\u8BC1\u4E66\u8BF7\u6C42, \u66F4\u6362\u6216\u64A4\u6D88\u8BC1\u4E66\u4EE5\u53CA\u66F4\u65B0\u8BC1\u4E66\u64A4\u6D88\u5217\u8868\u3002"},

    {"OCAUserSearchAllPendReq",             "\u6240\u6709\u6682\u6302\u8bf7\u6c42"},

    {"OCAUIHours",                        "\u5C0F\u65F6"},
    {"OCAUIMnts",                         "\u5206\u949F"},

    /////////////////////////////////////////////////////////////////////////////
    //     CertUsage Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"OCAUserHomeCACert",              "CA \u8BC1\u4E66"},
    {"OCAUserHomeImport",              "\u5BFC\u5165"},
    {"OCAUserHomeDownload",            "\u4E0B\u8F7D"},

    {"OCA_CERTUSAGE_NO",                  "\u65E0\u7528\u6CD5"},
    {"OCA_CERTUSAGE_ENC",                 "\u52A0\u5BC6"},
    {"OCA_CERTUSAGE_SIGN",                "\u7b7e\u540d"},
    {"OCA_CERTUSAGE_SIGN_ENC",            "\u7b7e\u540d, \u52a0\u5bc6"},
    {"OCA_CERTUSAGE_AUTH",               "\u5ba2\u6237\u673a\u9a8c\u8bc1"},
    {"OCA_CERTUSAGE_AUTH_ENC",           "\u5ba2\u6237\u673a\u9a8c\u8bc1, \u52a0\u5bc6"},
    {"OCA_CERTUSAGE_AUTH_SIGN",          "\u5ba2\u6237\u673a\u9a8c\u8bc1, \u7b7e\u540d"},
    {"OCA_CERTUSAGE_AUTH_SIGN_ENC",      "\u5ba2\u6237\u673a\u9a8c\u8bc1, \u7b7e\u540d, \u52a0\u5bc6"},
    {"OCA_CERTUSAGE_SRV_AUTH",           "\u670d\u52a1\u5668\u9a8c\u8bc1"},
    {"OCA_CERTUSAGE_SRV_AUTH_ENC",       "\u670d\u52a1\u5668\u9a8c\u8bc1, \u52a0\u5bc6"},
    {"OCA_CERTUSAGE_SRV_AUTH_SIGN",      "\u670d\u52a1\u5668\u9a8c\u8bc1, \u7b7e\u540d"},
    {"OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC",  "\u670d\u52a1\u5668\u9a8c\u8bc1, \u7b7e\u540d, \u52a0\u5bc6"},
    {"OCA_CERTUSAGE_CODESIGN",           "\u4ee3\u7801\u7b7e\u540d"},
    {"OCA_CERTUSAGE_CASIGN",             "\u8bc1\u4e66\u7b7e\u540d, CRL \u7b7e\u540d"},

    // UI cert usages

    {"SSL_SMIME_CERT_TYPE",               "SSL, \u52A0\u5BC6"},
    {"SMIME_SIGNING_CERT_TYPE",           "\u7b7e\u540d"},
    {"CODE_SIGNING_CERT_TYPE",            "\u4ee3\u7801\u7b7e\u540d"},
    {"CA_CERT_TYPE",                      "\u8BC1\u4E66\u7B7E\u540D, CRL \u7B7E\u540D"},
    {"NO_CERT_USAGE",                     "\u65E0\u8BC1\u4E66\u7528\u6CD5"},

    // Certificate request status

    {"UNKNOWN",                           "\u672A\u77E5"},
    {"PENDING",                           "\u6682\u6302"},
    {"IN_PROCESS",                        "\u6B63\u5728\u8FDB\u884C"},
    {"APPROVED",                          "\u5DF2\u6279\u51C6"},
    {"REJECTED",                          "\u5DF2\u62D2\u7EDD"},
    {"CERTIFIED",                         "\u5DF2\u8BA4\u8BC1"},
    {"VALID",                             "\u6709\u6548"},
    {"INVALID",                           "\u65E0\u6548"},
    {"REVOKED",                           "\u5DF2\u64A4\u6D88"},
    {"EXPIRED",                           "\u5DF2\u5931\u6548"},
    {"ON_HOLD",                           "\u6302\u8D77"},

    // CertType from RevokeReq and UserCertMgnt

    {"OCACaCertType",                    "ca"},
    {"OCAClientCertType",                "\u5BA2\u6237\u673A"},
    {"OCAServerCertType",                "\u670D\u52A1\u5668"},

    {"OCACRLAlgoMD5RSA",                 "\u5E26\u6709 RSA \u7684 MD5"},

    {"OCACRLAlgoSHA1RSA",                "\u5E26\u6709 RSA \u7684 SHA1"},

    // Audit log and error messages

    {"OCALogEnrollFail",                 "\u6CE8\u518C {0} \u5931\u8D25"},
    {"OCALogRejectFail",                 "\u62D2\u7EDD {0} \u5931\u8D25"},
    {"OCALogRenewFail",                  "\u66F4\u6362 {0} \u5931\u8D25"},
    {"OCALogRevokeFail",                 "\u64A4\u6D88 {0} \u5931\u8D25"},

    // Error messages
    {"OCAAErrInvalidCountry",            "{0} \u662f\u65e0\u6548\u7684\u56fd\u5bb6/\u5730\u533a\u4ee3\u7801\u3002"},
    {"OCAAErrInvalidPort",               "{0} \u662f\u65e0\u6548\u7684\u7aef\u53e3\u3002\u670d\u52a1\u5668\u9a8c\u8bc1\u7aef\u53e3\u5e94\u8be5\u662f\u6b63\u6574\u6570\u3002"},
    {"OCASubCAInvalidRDN",               "\u5728 PKCS#10 \u8bf7\u6c42\u4e2d\u63d0\u4f9b\u7684 DN \u65e0\u6548, \u5e76\u4e14\u4e0d\u5305\u542b\u5fc5\u9700\u7684 RDN\u3002"},

    // JaveScripts and Applet Resource Bundle

    {"js_cert_allpendreq_error",         "\u53EA\u6709\u5728\u641C\u7D22\u8BC1\u4E66\u8BF7\u6C42\u65F6\u624D\u53EF\u9009\u62E9\u201C\u6240\u6709\u6682\u6302\u8BF7\u6C42\u201D\u3002"},
    {"js_search_val_not_req",            "\u4F7F\u7528\u201C\u6240\u6709\u6682\u6302\u8BF7\u6C42\u201D\u641C\u7D22\u65F6\u53EF\u4EE5\u4E0D\u6307\u5B9A\u201C\u641C\u7D22\u503C\u201D\u3002"},
    {"js_pathlen_number",                "\u8DEF\u5F84\u957F\u5EA6\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_invalid_notbefore",             "\u65E0\u6548\u7684\u201C\u6B64\u65E5\u671F\u524D\u65E0\u6548\u201D\u3002"},
    {"js_invalid_notafter",              "\u65E0\u6548\u7684\u201C\u6B64\u65E5\u671F\u540E\u65E0\u6548\u201D\u3002"},
    {"js_invalid_begindate",             "\u5F00\u59CB\u65E5\u671F\u4E0D\u5E94\u665A\u4E8E\u7ED3\u675F\u65E5\u671F\u3002"},
    {"js_invalid_validity",              "\u65E0\u6548\u7684\u6709\u6548\u671F\u3002"},
    {"js_interval_number",               "\u9884\u8B66\u65F6\u95F4\u95F4\u9694\u503C\u5E94\u4E3A\u6B63\u6570\u3002"},
    {"js_queue_number",                  "\u961F\u5217\u5927\u5C0F\u503C\u5E94\u4E3A\u6B63\u6570\u3002"},
    {"js_alert_integer",                 "\u9884\u8B66\u65F6\u95F4\u95F4\u9694\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_crlinterval_number",            "\u201CCRL \u81EA\u52A8\u751F\u6210\u65F6\u95F4\u95F4\u9694\u201D\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_crlautovalidity_number",        "\u201CCRL \u81EA\u52A8\u751F\u6210\u6709\u6548\u671F\u201D\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},

    {"js_senderemail_length",            "\u8BF7\u5728 \\\"\u53d1\u4ef6\u4eba\u7684\u7535\u5b50\u90ae\u4ef6\\\" \u5b57\u6bb5\u4e2d\u81f3\u5c11\u8f93\u5165 3 \u4e2a\u5b57\u7b26\u3002"},
    {"js_senderemail_format",            "\u8BF7\u6309\u5982\u4e0b\u683c\u5F0F\u8F93\u5165\u53D1\u4EF6\u4EBA\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740: yourname@yourdomain.com\u3002"},

    {"js_adminemail_length",             "\u8BF7\u5728 \\\"\u7ba1\u7406\u5458\u7684\u7535\u5b50\u90ae\u4ef6\\\" \u5b57\u6bb5\u4e2d\u81f3\u5c11\u8f93\u5165 3 \u4e2a\u5b57\u7b26\u3002"},
    {"js_adminemail_format",             "\u8BF7\u6309\u5982\u4E0B\u683C\u5F0F\u8F93\u5165 OCA \u7BA1\u7406\u5458\u7684\u7535\u5B50\u90AE\u4EF6\u5730\u5740: yourname@yourdomain.com\u3002"},

    {"js_lsrlnumber_rule",               "\u6700\u5C0F\u5E8F\u5217\u53F7\u5E94\u5C0F\u4E8E\u6700\u5927\u5E8F\u5217\u53F7\u3002"},
    {"js_lsrlnumber_integer",            "\u6700\u5C0F\u5E8F\u5217\u53F7\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_hsrlnumber_integer",            "\u6700\u5927\u5E8F\u5217\u53F7\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_crlvalidity_number",            "CRL \u6709\u6548\u671F\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_validity_number",               "\u6709\u6548\u671F\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_id_number",                     "\u641C\u7D22 ID \u65F6, \u641C\u7D22\u503C\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},

    {"js_email_length",                  "\u8BF7\u5728 \\\"\u7535\u5b50\u90ae\u4ef6\u5730\u5740\\\" \u5b57\u6bb5\u4e2d\u81f3\u5c11\u8f93\u5165 3 \u4e2a\u5b57\u7b26\u3002"},
    {"js_email_address",                 "\u8BF7\u6309\u5982\u4E0B\u683C\u5F0F\u8F93\u5165\u7535\u5B50\u90AE\u4EF6\u5730\u5740: yourname@yourdomain.com\u3002"},

    {"js_emailid_length",                "\u8BF7\u5728 \\\"\u7535\u5b50\u90ae\u4ef6 ID\\\" \u5b57\u6bb5\u4e2d\u81f3\u5c11\u8f93\u5165 3 \u4e2a\u5b57\u7b26\u3002"},
    {"js_emailid_format",                "\u8BF7\u6309\u5982\u4E0B\u683C\u5F0F\u8F93\u5165\u7535\u5B50\u90AE\u4EF6 ID: yourname@yourdomain.com\u3002"},

    {"js_common_name",                   "\u516C\u7528\u540D\u79F0\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_org_name",                      "\u7EC4\u7EC7\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_name",                          "\u540D\u79F0\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_emailid_phone",                 "\u7535\u5B50\u90AE\u4EF6 ID \u6216\u7535\u8BDD\u53F7\u7801\u7684\u503C\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_advanced_dn",                   "\u9AD8\u7EA7 DN \u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_pkcs10_req",                    "PKCS#10 \u8BF7\u6C42\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_password",                      "\u53E3\u4EE4\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_crlvalidity",                   "\u201CCRL \u6709\u6548\u671F\u201D\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_validity",                      "\u6709\u6548\u671F\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_subj_name",                     "\u8BF7\u6C42\u8005\u540D\u79F0\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},

    {"js_smtp_host",                     "SMTP \u670D\u52A1\u5668\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_admin_name",                    "\u201COCA \u670D\u52A1\u5668\u7ba1\u7406\u5458\u7684\u59d3\u540d\u201D\u6761\u76ee\u662f\u5fc5\u9700\u7684\u3002"},
    {"js_sender_email",                  "\u201C\u53d1\u4ef6\u4eba\u7684\u7535\u5b50\u90ae\u4ef6\u201D\u6761\u76ee\u662f\u5fc5\u9700\u7684\u3002"},
    {"js_admin_email",                   "\u201COCA \u7ba1\u7406\u5458\u7684\u7535\u5b50\u90ae\u4ef6\u201D\u6761\u76ee\u662f\u5fc5\u9700\u7684\u3002"},
    {"js_interval",                      "\u65F6\u95F4\u95F4\u9694\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_queue",                         "\u961F\u5217\u5927\u5C0F\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_queue_pos",                     "\u961F\u5217\u5927\u5C0F\u5E94\u5927\u4E8E\u96F6\u3002"},
    {"js_crl_autogen",                   "\u201CCRL \u81EA\u52A8\u751F\u6210\u65F6\u95F4\u95F4\u9694\u201D\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},

    {"js_crl_autogen_validity",          "\u201CCRL \u81EA\u52A8\u751F\u6210\u6709\u6548\u671F\u201D\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_policy_name",                   "\u7B56\u7565\u540D\u79F0\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},

    {"js_policy_desc",                   "\u7B56\u7565\u8BF4\u660E\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_policy_class",                  "\u7B56\u7565\u7C7B\u6761\u76EE\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_searchval_blank",               "\u641C\u7D22\u503C\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_show_no_mesg_blank",            "\u6BCF\u9875\u6D88\u606F\u6570\u7684\u503C\u662F\u5FC5\u9700\u7684\u3002"},
    {"js_show_no_mesg_integer",          "\u6BCF\u9875\u6D88\u606F\u6570\u7684\u503C\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},


    /////////////////////////////////////////////////////////////////////////////
    //     Enroll Applet Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"vb_keys_error",        "\"\u751F\u6210\u5173\u952E\u5B57\u65F6\u9047\u5230\u9519\u8BEF\u3002\u65E0\u6CD5\u751F\u6210\u60A8\u7684\u5173\u952E\u5B57\u3002\u8BF7\u68C0\u67E5\u63D0\u4F9B\u7684\u8F93\u5165, \u7136\u540E\u91CD\u8BD5\u3002\u82E5\u9047\u5230\u76F8\u540C\u7684\u95EE\u9898, \u8BF7\u4E0E\u7BA1\u7406\u5458\u8054\u7CFB\u3002\""},

    /////////////////////////////////////////////////////////////////////////////
    //     IE Popup Resource Bundle
    /////////////////////////////////////////////////////////////////////////////

    {"js_dn_attr_value",          "\u81F3\u5C11\u9700\u8981 DN \u7684\u4E00\u4E2A\u7EC4\u4EF6\u3002"},
    {"js_syncTaskInterval_number","\u540C\u6B65\u7684\u76EE\u5F55\u65F6\u95F4\u95F4\u9694\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_alertInterval_invalid",  "\u201C\u961F\u5217\u5927\u5C0F\u68C0\u67E5\u65F6\u95F4\u95F4\u9694\u201D\u7684\u503C\u65E0\u6548\u3002"},
    {"js_alertInterval_required", "\u81F3\u5C11\u5E94\u6709\u4E00\u4E2A\u201C\u961F\u5217\u5927\u5C0F\u68C0\u67E5\u65F6\u95F4\u95F4\u9694\u201D\u7EC4\u4EF6\u5927\u4E8E\u96F6\u3002"},
    {"js_crlAutoGen_invalid",     "\u201CCRL \u81EA\u52A8\u751F\u6210\u65F6\u95F4\u95F4\u9694\u201D\u7684\u503C\u65E0\u6548\u3002"},
    {"js_crlAutoGen_required",    "\u81F3\u5C11\u5E94\u6709\u4E00\u4E2A\u201CCRL \u81EA\u52A8\u751F\u6210\u65F6\u95F4\u95F4\u9694\u201D\u7EC4\u4EF6\u5927\u4E8E\u96F6\u3002"},
    {"js_syncDirTask_invalid",    "\u201C\u540C\u6B65\u76EE\u5F55\u65F6\u95F4\u95F4\u9694\u201D\u7684\u503C\u65E0\u6548\u3002"},
    {"js_syncDirTask_required",   "\u81F3\u5C11\u5E94\u6709\u4E00\u4E2A\u201C\u540C\u6B65\u76EE\u5F55\u65F6\u95F4\u95F4\u9694\u201D\u7EC4\u4EF6\u5927\u4E8E\u96F6\u3002"},
    {"js_dbpool_number",          "\u6570\u636E\u5E93\u6C60\u5927\u5C0F\u5E94\u4E3A\u6B63\u6574\u6570\u3002"},
    {"js_pool_size",              "\u6570\u636E\u5E93\u6C60\u5927\u5C0F\u662F\u5FC5\u9700\u7684\u3002"},

    {"OCARAErrorCACertRevRen",             "\u65E0\u6CD5\u4ECE Web \u754C\u9762\u64A4\u6D88\u6216\u66F4\u6362 CA \u7684\u8BC1\u4E66\u3002\u8BF7\u4F7F\u7528 OCA \u547D\u4EE4\u884C\u5DE5\u5177\u3002"},

    {"OCAUIValBetMaxMin",                  "\u9ED8\u8BA4\u6709\u6548\u671F\u5E94\u4ECB\u4E8E\u6700\u5C0F\u6709\u6548\u671F\u548C\u6700\u5927\u6709\u6548\u671F\u4E4B\u95F4\u3002"},

    {"OCARAErrorRenWebAdminCert",          "\u65E0\u6CD5\u4ECE Web \u754C\u9762\u66F4\u6362 Web \u7ba1\u7406\u5458\u7684\u8bc1\u4e66\u3002\u8bf7\u4f7f\u7528 OCA \u547d\u4ee4\u884c\u5de5\u5177\u3002"},

    ////////////////////////////////////////////////////////////////////////////////
    //                   Post Install Messages
    ////////////////////////////////////////////////////////////////////////////////

    {"OCAInstallFailedGetLog",          "Oracle Certificate Authority \u914d\u7f6e\u5de5\u5177\u5728\u5b89\u88c5\u8fc7\u7a0b\u4e2d\u5931\u8d25\u3002\u65e0\u6cd5\u521b\u5efa\u5b89\u88c5\u65e5\u5fd7\u6587\u4ef6 $ORACLE_HOME/cfgtoollogs/oca_install.log"},

    {"OCAInstallFailedWriteLog",          "Oracle Certificate Authority \u914d\u7f6e\u5de5\u5177\u5728\u5b89\u88c5\u8fc7\u7a0b\u4e2d\u5931\u8d25\u3002\u65e0\u6cd5\u5199\u5165\u5b89\u88c5\u65e5\u5fd7\u6587\u4ef6 $ORACLE_HOME/cfgtoollogs/oca_install.log"},

    {"OCAInstallFailed",          "Oracle Certificate Authority \u914d\u7f6e\u5de5\u5177\u5728\u5b89\u88c5\u8fc7\u7a0b\u4e2d\u5931\u8d25\u3002\u6709\u5173\u8be6\u7ec6\u4fe1\u606f, \u8bf7\u67e5\u770b\u65e5\u5fd7 $ORACLE_HOME/cfgtoollogs/oca_install.log"},

    {"OCAInstallDone",                    "Oracle Certificate Authority \u914d\u7f6e\u5de5\u5177\u6210\u529f\u5b8c\u6210"},

    {"OCAUISSOAuthUserDNHint",            "\u6b64\u5b57\u7b26\u4e32\u662f\u76ee\u5f55\u4e2d\u5b8c\u5168\u9650\u5b9a\u7684\u552f\u4e00\u5224\u522b\u540d (DN) \u6761\u76ee\u3002"},

    {"OCAUISSLAuthUserDNHint",            "\u6b64\u8bc1\u4e66\u5c06\u6309\u7167\u4ee5\u4e0a\u6240\u793a\u7684 DN \u8fdb\u884c\u9881\u53d1, \u8be5 DN \u4e0e\u60a8\u7684 SSL \u8bc1\u4e66\u4e0a\u7684 DN \u76f8\u540c\u3002"},

    {"OCAUITipCSPTip",                    "\u5982\u679c\u60a8\u7684\u7ec4\u7ec7\u672a\u4f7f\u7528\u5217\u8868\u4e2d\u6240\u793a\u7684\u667a\u80fd\u5361, \u5219\u6839\u636e\u7ec4\u7ec7\u7684\u7b56\u7565\u9009\u62e9\u201c\u4e25\u683c\u201d, \u201c\u589e\u5f3a\u201d\u6216\u201c\u57fa\u672c\u201d\u8ba4\u8bc1\u7c7b\u578b\u3002"},

    {"OCAUIIEAuthUserTip",                "\u8BF7\u5355\u51FB\u201C\u63D0\u4EA4\u201D, \u4EC5\u9650\u4E00\u6B21\u3002\u7ECF\u8FC7\u77ED\u6682\u7684\u6682\u505C\u540E, \u5C06\u9881\u53D1\u548C\u663E\u793A\u60A8\u7684\u8BC1\u4E66\u3002"},

    // CAUtil Access Mehtod Messages

    {"OCACTLCASSLNotValid",               "\u5FC5\u987B\u91CD\u65B0\u751F\u6210 CA SSL \u8BC1\u4E66\u3002\u7531\u4E8E\u73B0\u6709\u8BC1\u4E66\u4E0D\u662F\u7531\u5F53\u524D CA \u9881\u53D1\u7684\u6216\u4E0D\u53D7\u5F53\u524D CA \u4FE1\u4EFB, \u56E0\u6B64\u65E0\u6CD5\u786E\u8BA4\u9A8C\u8BC1\u3002"},
    {"OCACTLCAExists",                    "\u6240\u8981\u5BFC\u5165\u7684 CA \u5DF2\u5B58\u5728\u3002"},
    {"OCACTLSubCANotRenew",               "\u4ECE\u5C5E CA \u8BC1\u4E66\u4E0D\u80FD\u4F7F\u7528\u547D\u4EE4\u884C\u5DE5\u5177\u8FDB\u884C\u66F4\u65B0\u3002"},
    {"OCAUIIECertImport",                 "\u8BC1\u4E66\u5DF2\u6210\u529F\u5BFC\u5165\u3002"},

    ////////////////////////////////////////////////////////////////////////////////
    //                   UI Admin Home Page Messages
    ////////////////////////////////////////////////////////////////////////////////

    {"OCAUIQueueCheckStartTime",          "\u68C0\u67E5\u961F\u5217\u5927\u5C0F\u8D77\u59CB\u65F6\u95F4"},
    {"OCAUICRLAutoGenStartTime",          "CRL \u81EA\u52A8\u751F\u6210\u8D77\u59CB\u65F6\u95F4"},
    {"OCAUISyncDirStartTime",             "\u540C\u6B65\u76EE\u5F55\u8D77\u59CB\u65F6\u95F4"},
    {"OCAUIDefaultCertUsageHead",         "\u5ba2\u6237\u673a\u8bc1\u4e66\u7684\u9ed8\u8ba4\u7528\u6cd5"},
    {"OCAUIDefaultCertUsageTip",          "\u5ba2\u6237\u673a\u8bf7\u6c42\u8bc1\u4e66\u65f6, \u60a8\u5728\u6b64\u5904\u9009\u62e9\u7684\u503c\u5c06\u663e\u793a\u4e3a\u6240\u9009\u7684\u7528\u6cd5"},
    {"OCAUIDefaultCertUsageLebel",        "\u9ed8\u8ba4\u7528\u6cd5\u9009\u62e9"},

    {"OCACertUsage_AuthSignEnc",          "\u9a8c\u8bc1, \u7b7e\u540d, \u52a0\u5bc6"},
    {"OCACertUsage_AuthSign",             "\u9a8c\u8bc1, \u7b7e\u540d"},
    {"OCACertUsage_AuthEnc",              "\u9a8c\u8bc1, \u52a0\u5bc6"},

    {"OCACertUsage_SignEnc",              "\u7b7e\u540d, \u52a0\u5bc6"},
    {"OCACertUsage_Auth",                 "\u9a8c\u8bc1"},
    {"OCACertUsage_Sign",                 "\u7b7e\u540d"},
    {"OCACertUsage_Enc",                  "\u52a0\u5bc6"},
    {"OCACertUsage_CodeSign",             "\u4ee3\u7801\u7b7e\u540d"},
    {"OCACertUsage_CASign",               "CA \u7b7e\u540d"},

    {"OCAUISubAltNameExtHead",            "\u4E3B\u9898\u66FF\u4EE3\u540D\u79F0\u6269\u5C55"},
    {"OCAUISubAltNameExtTip",             "\u4E3A\u6B64\u6269\u5C55\u9009\u62E9\u7684\u503C\u663E\u793A\u5728\u8BC1\u4E66\u4E2D, \u4EE5\u542F\u7528\u7535\u5B50\u90AE\u4EF6\u7B7E\u540D, \u52a0\u5bc6\u6216\u4f9b\u5176\u5b83\u5e94\u7528\u7a0b\u5e8f\u4f7f\u7528"},
    {"OCAUISubAltNameExtValue",                  "\u6269\u5c55\u5185\u5bb9\u9009\u62e9"},
    {"OCAUISubAltNameExtValueTip",               "\u5982\u679C\u9009\u9879\u5305\u542B\u7535\u5B50\u90AE\u4EF6, \u8BC1\u4E66\u53EF\u4EE5\u7528\u4E8E\u7535\u5B50\u90AE\u4EF6\u7B7E\u540D\u6216\u52A0\u5BC6\u3002"},
    {"OCAUISubAltNameExtValue_None",              "\u65E0"},
    {"OCAUISubAltNameExtValue_Email",              "\u7535\u5B50\u90AE\u4EF6"},
    {"OCAUISubAltNameExtValue_Uid",                "\u4E3B\u7528\u6237 (\u7EC4) \u540D\u79F0 (UID)"},
    {"OCAUISubAltNameExtValue_EU",                 "\u7535\u5B50\u90AE\u4EF6, \u4E3B\u7528\u6237 (\u7EC4) \u540D\u79F0 (UID)"},
    {"OCAUIMandatory",                    "\u5FC5\u9700\u7684"},
    {"OCAUIMandatoryTip",                  "\u9009\u62E9\u201C\u5FC5\u9700\u7684\u201D\u540E, \u8BC1\u4E66\u672A\u6307\u5B9A\u7535\u5B50\u90AE\u4EF6\u5E10\u6237\u6216\u4E3B\u7528\u6237 (\u7EC4) \u540D\u79F0 (\u6269\u5C55\u5185\u5BB9\u9009\u62E9\u6240\u9700\u7684) \u7684 SSO \u7528\u6237\u5C06\u65E0\u6CD5\u901A\u8FC7\u8BA4\u8BC1\u3002"},

    {"OCAErrorEmailNotFound",               "\u7531\u4E8E Oracle Internet Directory \u4E2D\u6CA1\u6709\u663E\u793A\u60A8\u7684\u7535\u5B50\u90AE\u4EF6\u5E10\u6237, \u56E0\u6B64\u60A8\u65E0\u6CD5\u83B7\u53D6\u8BC1\u4E66\u3002\u8BF7\u4E0E\u7ba1\u7406\u5458\u8054\u7cfb\u3002"},
    {"OCAErrorUidNotFound",                 "\u7531\u4E8E Oracle Internet Directory \u4E2D\u6CA1\u6709\u663E\u793A\u60A8\u7684 UID \u5C5E\u6027, \u56E0\u6B64\u60A8\u65E0\u6CD5\u83B7\u53D6\u8BC1\u4E66\u3002\u8BF7\u4E0E\u7ba1\u7406\u5458\u8054\u7cfb\u3002"},

    {"OCAErrorFailedToMakeSubAltNameExt",   "\u65e0\u6cd5\u9881\u53d1\u8bc1\u4e66 (\u4e3b\u9898\u66ff\u4ee3\u540d\u79f0\u6269\u5c55\u521b\u5efa\u5931\u8d25)"},
    {"OCAUICertUsageTip",                   "\u9009\u62E9\u9002\u5408\u60A8\u7684\u5E94\u7528\u7A0B\u5E8F\u548C\u4F01\u4E1A\u7B56\u7565\u7684\u7528\u6CD5; \u7AD9\u70B9\u9ED8\u8BA4\u503C\u5DF2\u9884\u5148\u9009\u5B9A"},
    {"OCACRLFailAlertTip",                   "\u5F53\u81ea\u52a8\u751f\u6210 CRL \u5931\u8d25\u65f6\u53d1\u51fa\u9884\u8B66\u3002"},
    { "OCAAMsgWebadminCertNonExistent", "Web \u7BA1\u7406\u5458\u8BC1\u4E66\u4E0D\u5B58\u5728\u3002" },
    { "OCAAMsgCantRenewCert", "\u8BC1\u4E66\u65E0\u6548\u3002\u4E0D\u80FD\u66F4\u6362\u3002" }

  };

}
