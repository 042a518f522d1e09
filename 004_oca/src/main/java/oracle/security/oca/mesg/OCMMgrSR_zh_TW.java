/*
 * Supplies Traditional Chinese text for locale zh_TW, keyed by fixed string IDs: web page labels
 * and tips, exception and log text, command-line tool prompts and results, policy errors, mail
 * notifications and form-validation alerts. All of the text lives in the static contents table,
 * and getContents hands that table to ListResourceBundle. The ListResourceBundle base class builds
 * its key lookup from the table the first time a string is requested. ResourceBundle.getBundle
 * selects this class by its _zh_TW suffix, and a key that is missing here is looked up in the
 * parent bundles that share the OCMMgrSR base name.
 */
package oracle.security.oca.mesg;

import java.util.ListResourceBundle;

/**
 * Only the _zh_TW suffix ties this class to its locale, so the class must stay public, keep this
 * exact name, and live in oracle.security.oca.mesg. Otherwise ResourceBundle.getBundle cannot find
 * and instantiate it, and lookups fall back to another locale's bundle. A key added to the
 * base-name bundle but not here still resolves, but through the fallback chain it shows that
 * bundle's text instead of Chinese.
 */
public class OCMMgrSR_zh_TW extends ListResourceBundle
{

  /**
   * This is the one hook ListResourceBundle requires. The base class uses the returned rows to
   * answer getString, getObject and getKeys, so each row must be exactly a two-element pair of a
   * String key and a non-null value. A null key or value, or a non-String key, makes the first
   * lookup through this bundle fail rather than being skipped.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. Each call therefore gives every caller
    // the same array instance, and writing into its rows would alter the text for the whole class.
    // Values are stored and handed out unformatted, so patterns such as {0} and {1} stay literal
    // until some caller substitutes arguments into them.
    return contents;
  }

  /**
   * Each row is {ID, translated text}. Row order only matters when an ID repeats, because the
   * lookup keeps a single value per ID. Several IDs do appear more than once:
   * OCAUITableNoRevokeCert, OCAUITableRevokeCert, OCA_POLICY_DN_MATCH_TP, OCARAInvalidDNAttribute,
   * OCARADNMatchesCADN, OCAUIColHeadLog, OCARADNMatchesWebAdminDN, OCAUINoLog, OCAUILogTip, and
   * OCAUIPublishTip, whose two rows carry different text. Editing one copy may therefore not
   * change what users see. Brace placeholders are numbered per message: OCAMailRequestApp uses {0}
   * for the request and {1} for the serial number, and OCAUIMsgRuleAdd uses {0} for the rule and
   * {1} for where it was added.
   */
  static final Object[][] contents = 
  {
    
    /*
     *
     * String IDs for OCA UI messages
     * 
     */

    // Titles
    {"OCAUITitle", "OracleAS Certificate Authority"},
    {"OCAUIOracleCorp", "Oracle Corporation"},
    {"OCAUIHome", "首頁"},

    // Menu Tabs
    {"OCAUIUserCertificates", "使用者憑證"},
    {"OCAUIServerCertificates", "伺服器 / SubCA 憑證"},
    {"OCAUISubCACertificates", "SubCA 憑證"},

    // Global Buttons
    {"OCAUIGlobalHelpButton", "說明"},
    {"OCAUIGlobalGlosButton", "辭彙"},
    {"OCAUIGlobalHomeButton", "內容"},
    
    // User Home Page
    {"OCAUserSearchText", "搜尋"},
    {"OCAUserSearchCertReq", "憑證要求"},
    {"OCAUserSearchCertificate", "憑證"},  
    {"OCAUserSearchRevokeReq", "撤銷要求"},
    {"OCAUserSearchID", "ID / 序號"},
    {"OCAUserCN", "一般名稱"},
    {"OCAUserSearchAdvSearch", "進階搜尋"},  
    {"OCAUserManualAuthentication", "使用手動核准 / 認證."},
    {"OCAUserSSOAuthentication", "使用您的「OracleAS 單一登入」名稱和密碼"},
    {"OCAUserSSLAuthentication", "使用您的現有憑證"},
    {"OCAUserManualAuthenticationTip", "用於進階使用者設定值."},
    {"OCAUserSSOAuthenticationTip", "SSO 認證"},    
    {"OCAUserSSLAuthenticationTip", "SSL 認證"},
    {"OCAUICopyright", "版權所有 (c) 2003, 2004, Oracle Corporation. 保留一切權利."},

    // User Authentication Page (Manual and SSL)
    {"OCAUserAuthManualHeader", "使用者憑證 - 手動認證"},
    {"OCAUserAuthSSLHeader", "使用者憑證 - SSL 認證"},
    {"OCAUserAuthSSOHeader", "使用者憑證 - SSO 認證"},
    
    // Buttons on the UI
    {"OCAUIButtonGo", "執行"},
    {"OCAUIButtonSubmit", "送出"},
    {"OCAUIButtonAdminHome", "管理首頁"},
    {"OCAUIButtonReset", "回復"},
    {"OCAUIButtonCancel", "取消"},
    {"OCAUIButtonEnroll", "取得憑證"},
    {"OCAUIButtonCertReq", "要求憑證"},
    {"OCAUIButtonLogoff", "登出"},
    {"OCAUIButtonViewDetails", "檢視詳細資訊"},
    {"OCAUIButtonRevoke", "撤銷"},
    {"OCAUIButtonReject", "拒絕"},
    {"OCAUIButtonApprove", "核准"},
    {"OCAUIButtonRenew", "更新"},
    {"OCAUIButtonImportPKCS7", "安裝在瀏覽器中"},
    {"OCAUIButtonDownloadCert", "儲存憑證"},
    {"OCAUIButtonOK", "確定"},
    {"OCAUIButtonDownloadCACert", "儲存 CA 憑證"},
    {"OCAUIButtonDownLoadCRL", "儲存 CRL"},
    {"OCAUIButtonChangeAuth", "變更認證"},

    // Drop Down Boxes
    {"OCAUITextSelectionBarCert", "選取憑證和..."},
    {"OCAUITextSelectionBarReq", "選取要求和..."},
        
    // DN Attributes
    {"OCAUIHeadDNInfo", "DN 資訊"},
    {"OCAUIAdvancedDN", "進階 DN"},
    {"OCAUITextDNAdvTip", "請在此輸入您的完整 DN. 可變更支援之 DN 元件的順序."},
    
    {"OCAUserAuthManualFormHeader", "憑證要求表單 - 手動認證"},
    {"OCAUserAuthSSOFormHeader", "SSO 憑證要求表單 - SSO 認證"},
    {"OCAUserAuthSSLFormHeader", "憑證要求表單 - SSL 認證"},
    {"OCAUserSubCAEnrollHeader", "從屬 CA 憑證註冊"},
    {"OCAUserServerEnrollHeader", "伺服器 /SubCA 憑證要求表單"},

    {"OCAUITextDNOU", "組織單位"},
    {"OCAUITextDNO", "組織"},
    {"OCAUITextDNL", "城市/地點"},
    {"OCAUITextDNST", "省/市"},
    {"OCAUITextDNC", "國家"},
    {"OCAUITextDNDC", "網域元件"},
    
    // Certificate Info
    {"OCAUIHeadCertificateInfo", "憑證資訊"},
    {"OCAUITextKeySize", "憑證金鑰大小"},    
    
    // Contact Info
    {"OCAUIHeadContactInfo", "連絡資訊"},
    {"OCAUITextContactMail", "電子郵件 ID"},
    {"OCAUITextContactPhNum", "電話號碼"},
    
    // Table colum head lines
    {"OCAUIColHeadReqID", "要求 ID"},
    {"OCAUIUserDN", "使用者 DN"},
    {"OCAUIColHeadValidFrom", "下列日期之前無效"},
    {"OCAUIColHeanValidTo", "下列日期之後無效"},
    {"OCAUIColHeadStatus", "狀態"},
    {"OCAUIColHeadRequestDate", "要求日期"},
    {"OCAUIColHeadRequestType", "要求類型"},
    
    // Hover Over Text
    {"OCAUIPageEnrollTip", "若要取得新憑證, 請按一下「取得憑證」"},
    {"OCAUIPageCertReqTip", "若要送出憑證要求, 請按一下「要求憑證」."},

    
    // Home Page
    {"OCAUIPagePrivacyStatement", "隱私權聲明"},
    {"OCAUITableHeadCertificates", "憑證"},
    {"OCAUITableHeadRequests", "要求"},
    {"OCAUITableNoCertificates", "未擷取憑證."},
    {"OCAUITableNoRequests", "未擷取要求."},
    {"OCAUITableNoRevokeCert", "未擷取撤銷的憑證."},
    {"OCAUITableRevokeCert", "撤銷的憑證"},
    
    {"OCAUITableNoRevokeCert", "未擷取撤銷的憑證."},
    {"OCAUITableRevokeCert", "撤銷的憑證"},
    
    /* Certificate Request Form Text - Guide User How to Fill out the Form */
    {"OCAUITextComments", "其他註解"},
    {"OCAUITipTextComments", "請在此輸入要給管理員的註解."},
    {"OCAUITextCertificateUsage", "憑證使用"},
    {"OCAUINoCertificateUsage", "沒有憑證使用"},
    {"OCAUICertUsageSSL", "SSL/加密"},
    {"OCAUICertUsageSSLEncSign", "SSL/加密/簽章"},
    {"OCAUICertUsageSSLSign", "SSL/簽章"},
    {"OCAUICertSSL", "SSL"},
    {"OCAUICertUsageIdentity", "識別"},
    {"OCAUICertUsageSMIMESign", "簽章"},
    {"OCAUICertUsageSMIMECrypt", "加密"},
    {"OCAUICertUsageCodeSign", "程式碼簽章"},
    {"OCAUICertUsageCASign", "CA 簽章"},
    {"OCAUITextCertValidity", "有效性期間"},

    {"OCAUITHeadCertReqInfo", "憑證要求資訊"},

    {"OCAUICertVal6Months", "6 個月"},
    {"OCAUICertVal1Year", "1 年"},
    {"OCAUICertVal5Year", "5 年"},
    {"OCAUICertVal8Year", "8 年"},
    {"OCAUICertVal10Year", "10 年"},

    {"OCAUITextPKCS10Req", "PKCS#10 要求"},
    {"OCAUITextPKCS10ReqTip", "請將 PKCS#10 憑證要求貼入此文字區."},
    {"OCAUITextPathLength", "路徑長度"},
    {"OCAUITipPathLength", "可透過此 CA 存在的憑證路徑深度."},

    // Enroll as Web Admin Screen
    {"OCAUIHeadEnrollWebAdmin", "Web 管理員註冊"},
    {"OCAUIHeadAdminPassword", "OracleAS Certificate Authority 管理員密碼"},
    {"OCAUITextAdminPassword", "密碼"},

    // Search Information Table Heading
    {"OCAUIHeadSearchInfo", "搜尋資訊"},

    // Search DN Table
    {"OCAUIHeadSearchDN", "使用 DN 搜尋"},
    {"OCAUIHeadSearchAdvDN", "進階 DN 搜尋"},
    {"OCAUIHeadSearchRange", "範圍搜尋"},

    // search range drop downs
    {"OCAUISearchLowSlNum", "最小的序號"},
    {"OCAUISearchHighSlNum", "最大的序號"},
    {"OCAUITipSearchLowSlNum", "若不設定下限, 請留空白"},
    {"OCAUITipSearchHighSlNum", "若不設定上限, 請留空白"},

    // Update CRL
    {"OCAUIButtonUpdateCRL", "更新憑證撤銷清單(CRL)"},
    {"OCAUIButtonUpdateCRLProgress", "正在更新「憑證撤銷清單 (CRL)」, 請稍候..."},

    // view details table heads
    {"OCAUIHeadOtherInfo", "其他資訊"},
    {"OCAUIHeadCertificate", "檢視詳細資訊: 憑證序號 {0}"},
    {"OCAUICertSlNumber", "序號"},
    {"OCAUICertSigAlgorithm", "簽章演算法"},
    {"OCAUICertIssuer", "授權單位"},
    {"OCAUICertValidity", "有效性"},
    {"OCAUICertDateAfter", "下列日期之後無效"},
    {"OCAUICertDateBefore", "下列日期之前無效"},
    {"OCAUICertSubject", "主體 DN"},
    {"OCAUICertSubKeyInfo", "主體公用金鑰資訊:"},
    {"OCAUICertAlgorithm", "演算法"},
    {"OCAUICertExponent", "指數"},

    // Details page text   
    {"OCAUICertBase64Cert", "BASE64 編碼的憑證."},
    {"OCAUICertBeginCertificate", "-----BEGIN CERTIFICATE-----"},
    {"OCAUICertEndCertificate", "-----END CERTIFICATE-----"},
    {"OCAUICertBase64CertCA", "BASE64 編碼的憑證與 PKCS#7 格式的 CA 憑證鏈結"},
    {"OCAUICertBase64CertCAList", "BASE64 格式的信任點清單."},
    {"OCAUICertCADN", "主體名稱: "},

    // CRL Listing Page
    {"OCAUIHeadCRLListing", "憑證撤銷清單"},
    {"OCAUICRLData", "CRL 資料"},
    {"OCAUICRLIssuer", "發照者"},
    {"OCAUICRLLastUpdate", "上次更新日期"},
    {"OCAUICRLNextUpdate", "下次更新日期"},
    {"OCAUICRLBegin", "-----BEGIN CERTIFICATE REVOCATION LIST-----"},
    {"OCAUICRLEnd", "-----END CERTIFICATE REVOCATION LIST-----"},
    {"OCAUICRLBase64", "BASE64 格式的憑證撤銷清單"},

    // OCA Corporate Image Alternate Text
    {"OCAUICorporateImageAlt", "Oracle Corporation"},

    /*
     * String IDs for OCMExceptionSR messages
     * 
     */
    
    {"CRDBErrDBVersion", "無效的資料庫版本."},
    {"CRDBUnsupportDBVersion", "未支援的資料庫版本."},
    {"CRDBErrDBMetaInfo", "無法取得資料庫描述資訊."},
    {"CRDBErrDBEntryNotFound", "找不到項目."},

    /*
     * String IDs for OCMLog related messages
     * 
     */
        
    {"OCA_LOG_START_MSG", "記錄日誌開始時間:"},
    {"OCA_LOG_STOP_MSG", "記錄日誌停止時間:"},
    {"OCAAErrProcessCommand", "無法處理此命令. "},
    {"OCA_LOG_ALL", "ALL"},
    {"OCA_LOG_ADMIN", "ADMIN"},
    {"OCA_LOG_USER", "USER"},
    {"OCA_LOG_INFO", "INFO"},
    {"OCA_LOG_WARNING", "WARNING"},
    {"OCA_LOG_ERROR", "ERROR"},
    {"OCA_LOG_FATAL", "FATAL"},
    {"OCA_LOG_AUDIT", "AUDIT"},
    {"OCA_LOG_INVALID_LOG", "記錄器無效"},
    {"OCA_LOG_CLIENT_ADDRESS", "從屬端位址"},
    {"OCA_LOG_MESSAGE", "訊息"},
    {"OCA_LOG_ID", "日誌 ID"},
    {"OCA_LOG_DATE", "日誌日期"},
    {"OCA_LOG_TYPE", "日誌類型"},
    {"OCA_LOG_COMPONENT", "元件"},
  
    /*
     * String IDs for OCAMassager related messages 
     *
     */
    {"OCAAMsgPasswdChange", "已變更密碼."},
    {"OCAAMsgPasswdNoChange", "密碼未變更."},
    {"OCAAMsgWebAdminAdd", "已新增 Web 管理員憑證."},
    {"OCAAMsgError", "錯誤"},
    {"OCAAMsgWarning", "警告"},
    {"OCAAErrWebAdminRem", "密碼儲存庫中沒有憑證."},
    {"OCAAErrWebNoCert", "沒有可新增的憑證"},
    {"OCAAErrNoAddUser", "無法新增至密碼儲存庫."},
    {"OCAAErrPasswdExists", "項目 {0} 已在密碼儲存庫中."},
    {"OCAErrNotPrivUser", "{0} 不存在."},
    {"OCAAErrEntryNotExists", "密碼儲存庫中遺漏 {0} 項目."},
    {"OCAAErrPasswdEmpty", "使用者密碼是空的."},
    {"OCAAErrWebAdminAdd", "Web 管理員憑證已經存在."},
    {"OCAAErrDecFail", "無效的密碼."},
    {"OCAAErrInvalidArg", "無效的引數."},
    {"OCAAErrInvalidCommand", "無效的命令."},
    {"OCAAErrCon", "Web 伺服器停止服務."},
    {"OCAAMsgDBNull", "無法從 DB 集區取得資料庫連線."},
    {"OCAAMsgDBClear", "已清除 OCA 儲存區域中的日誌訊息."},
    {"OCAAErrInternal", "內部錯誤. 請洽詢管理員."},
    {"OCAADBUrlNull", "遺漏 {0} 中的 JDBC 連線字串."},
    {"OCAAMsgForcePrompt", "正在處理一些要求. 要強制停止嗎?"},
    {"OCAAMsgOverWrite", "要改寫現有的公事包嗎?"},
    {"OCAAMsgGenCA", "正在產生 CA 簽章公事包..."},
    {"OCAAMsgGenCASSL", "正在發出 CA SSL 伺服器公事包..."},
    {"OCAAMsgInstallSubCA", "正在安裝 SubCA 公事包..."},
    {"OCAAMsgChangeOCAAdminPasswd", "正在變更 OCA 管理員密碼...."},
    {"OCAAMsgInstallCASSL", "正在安裝 CA SSL Server Wallet.."},
    {"OCAAMsgDone", "完成."},
    {"OCAAMsgCASMIMEDN", "CA SMIME 憑證"},
    {"OCAAMsgSSOSSLStore","使用命令 \"{0}\" 作為根使用者來產生 SSO 公事包."},
    {"OCAAMsgPKCS12SSLStore","Server Wallet 已儲存"},
    {"OCAAMsgStopManually","正在服務部份要求. 請手動停止."},
    {"OCAAMsgCAKey","金鑰大小 (512/768/1024/2048/4096)"},
    {"OCAAMsgSSLKey","金鑰大小 (512/768/1024/2048)"},
    {"OCAAMsgLocPrompt","輸入公事包位置"},
    {"OCAAMsgDays","天"},
    {"OCAAMsgMandatory","必要"},
    {"OCAAMsgDefault","預設:{0}"},
    {"OCAAMsgCAPasswd","CA Wallet 密碼"},
    {"OCAAMsgCASSLPasswd","CA SSL Server Wallet 密碼 "},
    {"OCAAMsgLDAPSSLPasswd","LDAP Server Wallet 密碼 "},
    {"OCAAMsgSMIMEPasswd","CA SMIME Wallet 密碼"},
    {"OCAAMsgWalletPasswd","公事包密碼"},
    {"OCAAMsgAlreadyStarted","OCA 服務正在執行中."},
    {"OCAAMsgAlreadyStopped","OCA 服務不在執行中."},
    {"OCAMsgStarted","OCA 服務已經啟動."},
    {"OCAMsgReStarted","OCA 服務已經重新啟動."},
    {"OCAErrNotStarted","OCA 服務未啟動."},
    {"OCAMsgStopped","OCA 服務已經停止."},
    {"OCAErrConsOpen","仍有一些在處理中的要求.  請使用強制停止."},
    {"OCAErrStopped", "OCA 服務未停止."},
    {"OCAErrInvalidSSLWallet","CA SSL Wallet 無效."},
    {"OCAErrPasswdMatch","密碼不相符"},
    {"OCAAMsgSetPasswd","變更 OCA 管理員 (CA 簽章密碼), CA SSL 伺服器公事包, OCA 儲存區域或 LDAP 公事包的密碼."},
    {"OCAAMsgUsage","用法"},
    {"OCAAMsgPurpose","用途"},
    {"OCAAMsgStartPool","啟動 OCA 服務."},
    {"OCAAMsgStopPool","停止 OCA 服務."},
    {"OCAAMsgOCAStatus","取得 OCA 服務狀態."},
    {"OCAAMsgGenCert","產生 CA/CA SSL Server/LDAP/CA SMIME Wallet."},
    {"OCAAMsgInstallCert","安裝 SubCA 的公事包."},
    {"OCAAMsgRevokeCACert","撤銷 CA 簽章憑證或 Web 管理員憑證. 撤銷 CA 憑證可能會影響整個 PKI. 執行這項作業之前, 請先詳閱 OCA 文件. "},
    {"OCAAMsgConverCert","請將 PKCS12 公事包轉換為 SSO 格式. 如果未指定公事包路徑, 就會使用 OCA CA SSL 公事包的路徑."},
    {"OCAAMsgRenewCert","此命令可以讓「OCA 管理員」更新 CA 簽章/CA SSL/Ldap/CA SMIME/Web 管理員公事包, 然後提示新的有效性期間 (天) 作為使用者的輸入."},
    {"OCAAMsgClearLog","移除 OCA 或 ADMIN 的現有日誌或追蹤儲存體."},
    {"OCAAMsgUpdateSchema","從 OID 儲存區域更新 OCA 組態檔 {0} 中的連線資訊."},
    {"OCAAMsgUpdateOIDSSO","重新關聯 OCA 與新的 OID 和 SSO 伺服器."},
    {"OCAAMsgUpdateDBUsage","重新關聯 OCA 與新的 DB."},
    {"OCAAMsgUpdateOIDUsage","重新關聯 OCA 與新的 OID."},
    {"OCAAMsgDBReassoSuccess","DB 重新關聯成功."},
    {"OCAAMsgDBValidation","DB 重新關聯驗證已經完成."},
    {"OCAAMsgOIDSSOReassoSuccess","SSO/OID 重新關聯成功."},
    {"OCAAMsgOIDValidation","OID 和 SSO 重新關聯驗證已經完成."},
    {"OCAAMsgOIDConFail","OID 連線失敗."},
    {"OCAAMsgLinkSSO","將 OCA 註冊到 SSO, 可顯示憑證要求給每個沒有憑證的 SSO 使用者."},
    {"OCAAMsgUnLinkSSO","取消註冊在 SSO 的 OCA; 憑證要求將不會顯示給 SSO 使用者."},
    {"OCAAMsgUnLinkSSOSuccess","已取消註冊在 SSO 的 OCA; 憑證要求不會顯示給 SSO 使用者."},
    {"OCAAMsgLinkSSOSuccess","已將 OCA 註冊到 SSO; 會顯示憑證要求給每個沒有憑證的 SSO 使用者."},
    {"OCAAMsgSet","啟用/停用 OCA/ADMIN 的日誌/追蹤"},
    {"OCAAErrOcactlUsage", "命令無效. 如需 ocactl 工具的說明, 請使用 [ocactl help]."},
    {"OCAAMsgCommandUsage", "如需特定命令的說明, 請使用 [ocactl help <command>]."},
    {"OCAAErrCommandUsage", "無效的引數. 如需此命令的說明, 請使用 [ocactl help {0}]."},
    {"OCAAMSG_RELEASE_NUMBER","OracleAS Certificate Authority 10g (10.1.2)"},
    {"OCAAMsgDN","辨別名稱"},
    {"OCAMsgCanNotProcessRequest","無法處理要求."},
    {"OCAAMsgXMLUpdated", "OCA 組態資訊已變更."},
    {"OCAAMsgSchemaUpdated", "檔案 {0} 中的 OCA 連線資訊已變更."},
    {"OCAAMsgRestartOCA", "請重新啟動 OCA, 變更才會生效."},
    {"OCAAMsgJAZNInstalled", "已安裝 OCA Jazn 組態."},
    {"OCAAMsgPasswdStoreCreated", "已建立密碼儲存庫."},
    {"OCAAMsgPasswdStoreExists", "密碼儲存庫已經存在."},
    {"OCAAMsgSetWebFlag", "OCA Web 管理員憑證已移除."},
    {"OCAAMsgCaCertRevoked", "OCA 簽章憑證已撤銷."},
    {"OCAAMsgWebAdminCertRevoked", "OCA Web 管理員憑證已撤銷."},
    {"OCAAMsgCaCertAlreadyRevoked", "OCA 簽章憑證已經撤銷."},
    {"OCAAMsgWebAdminAlreadyRevoked", "「OCA Web 管理員」已經撤銷."},
    {"OCAAMsgCaCertRevokedFailed", "錯誤: 無法撤銷 OCA 簽章憑證"},
    {"OCAAMsgNoSetWebFlag","OCA Web 管理員憑證未移除."},
    {"OCAAMsgOldPasswd","舊密碼"},
    {"OCAAMsgNewPasswd","新密碼"},
    {"OCAAMsgConfirmPasswd","確認密碼"},
    {"OCAAMsgAuthFailed", " 認證失敗."},
    {"OCAAMsgInvalidActions", " 不允許此作業."},
    {"OCAAMsgCACertInvalid", "CA 簽章憑證無效."},
    {"OCAAMsgInvalidPasswd", "公事包密碼無效"},
    {"OCAMAUserName","使用者名稱"},
    {"OCAADBErr","資料庫錯誤"},
    {"OCAAErrInvalidKey", "金鑰大小無效."},
    {"OCAAErrInvalidValidity", "有效日期無效."},
    {"OCAAErrInvalidPathLen", "路徑長度無效."},
    {"OCAAErrGenWallet", "未產生公事包."},
    {"OCAAErrInsWallet", "未安裝公事包."},
    {"OCAAMsgPathLen", "請輸入 'null' 讓路徑有無限的長度"},
    {"OCAAErrInvalidDir", "{0} 不是目錄"},
    {"OCAAErrCAWallet"," 公事包不是 CA 簽章公事包"},
    {"OCAAErrPasswdStore", "遺漏密碼儲存庫."},
    {"OCAAErrCAWalletNotFound", "遺漏 CA Wallet."},
    {"OCAAErrClear", "無法清除日誌/追蹤."},
    {"OCAAMsgClear", "{0} 已清除."},
    {"OCAAErrLDAPFlag", "將 Ldap 旗標值設定成 ON 或 OFF."},
    {"OCAAErrInvalidOCAPassword", "密碼至少要有 8 個字元, 而且同時包含英數與非英數字元."},
    {"OCAAErrSSOFileNotFound", "在指定的路徑找不到公事包."},
    {"OCAAErrRenewWalletNotFound", "找不到可更新的公事包."},
    {"OCAAErrRenewCertNotFound", "找不到要更新的憑證."},
    {"OCAAMsgGenSSOSuccess", "順利產生 SSO. 請檢查目錄 {0}."},
    {"OCAAMsgImportSubCAWallet", "使用「OCA 管理」命令行工具來安裝第三方 SubCA 公事包. "},
    {"OCAAMsgPasswdResynch","OID/DB 密碼已重新同步"},
    {"OCAAErrWrongDBArgs", "從「儲存區域存取 API」傳回無法辨認的 DB 連線字串格式."},
    {"OCAAMsgTypeDBArgs", "再試一次, 並在命令行參數中指定 -host, -port 和 -sid 的值."},
    {"OCAAMsgResetDBPasswd", "以 OID DB 密碼重設 DB 密碼."},
    {"OCAXMLUtilSpaceFnd", "在規則名稱 {0} 中找到空格."},
    {"OCAXMLUtilRuleRepeat", "{0} 之下有重複的規則名稱."},
    {"OCAXMLUtilNoDetail", "規則名稱  \"{0}\" 沒有詳細資訊."},
    {"OCAXMLUtilValueType", "參數 \"{0}\" 的值與指定的資料類型不相同."},
    {"OCAXMLUtilInvalidDefault", "參數 \"{0}\" 的預設值無效."},
    {"OCAXMLUtilDuplicateParam", "\"{0}\" 之下有重複的參數."},
    {"OCAXMLUtilInvalidPredicate", "述詞 \"{0}\" 無效, 在規則 \"{0}\"."},
    {"OCAXMLUtilKeyNotFound", "在組態檔中找不到指定的標記."},
    {"OCAXMLInvalidValue", "指定的節點不存在."},
    {"OCAXMLUtilInvalidPredValue", "述詞  \"{0}\" 的值無效."},
    {"OCACErrorDBKeyNotFound","在資料庫中找不到金鑰"},
    {"OCACRequesWithID","要求 ID "},
    {"OCACNotFound","找不到 {0}"},
    {"OCACRequestCertified","此要求已經過認證"},
    {"OCACRequestPending","此憑證要求未擱置."},
    {"NoMoreSubCaAllowed", "此 CA 無法簽署其他從屬 CA (路徑長度為 0)"},
    {"PathLenIsTooLong", "從屬 CA 的路徑長度必須小於目前 CA 的路徑長度."},
    {"FailedToResetPassword","無法重設 OCA DB 密碼!"},

    // Policy processor messages
    {"OCA_POLICY_PROCESSOR", "制定原則處理器"},
    {"OCA_POLICY_GENERIC_ERROR", "制定原則處理器錯誤."},
    {"OCA_POLICY_INVALID_KEY_ALGORITHM", "金鑰演算法無效."},
    {"OCA_POLICY_INVALID_KEY_SIZE", "金鑰大小無效."},
    {"OCA_POLICY_INVALID_VALIDITY", "有效性期間無效."},
    {"OCA_POLICY_INVALID_PATH_LEN", "要求的路徑長度超過 CA 憑證的路徑長度."},
    {"OCA_POLICY_INVALID_VALIDITY_CA", "要求的有效性期間超過 CA 憑證的有效性."},
    {"OCA_POLICY_INVALID_DN", "辨別名稱無效."},
    {"OCA_POLICY_INVALID_PRED_TYPE", "述詞表示式中的 TYPE 無效."},
    {"OCA_POLICY_INVALID_PRED_USAGE", "述詞表示式中的 USAGE 無效."},
    {"OCA_POLICY_INVALID_PRED_DN", "述詞表示式中的 DN 格式無效."},
    {"OCA_POLICY_INVALID_PRED", "{0} 是無效的述詞."},
    {"OCA_POLICY_INVALID_OPERATOR", "運算子 {0} 無效."},
    {"OCA_POLICY_INVALID_MESSAGE_TYPE", "錯誤訊息類型無效."},
    {"OCA_POLICY_PLUGIN_NOT_FOUND", "載入制定原則 plugin {0} 失敗"},
    {"OCA_POLICY_ALLOWABLE_ERROR", "{0} 不屬於允許的值."},
    {"OCA_POLICY_PARAM_KEY_ALGO", "金鑰演算法"},
    {"OCA_POLICY_PARAM_KEY_SIZE", "金鑰大小"},
    {"OCA_PARAM_VALIDITY_PERIOD", "有效性期間"},
    {"OCA_POLICY_CERT_REVOKE_ERROR", "憑證過期. 無法撤銷."},

    // Request form confirmations
    {"OCAUIFormCertReqID", "已經接受您所提出的憑證要求. 管理員將在發出憑證時與您連絡."},
    {"OCAUIFormCertReqID1", "您的要求 ID 是 \"{0}\"."},
    {"OCAUIFormCertReqID2", "請使用此要求 ID 作未來參考之用."},
    {"OCAUIFormCertRevConf", "已順利撤銷憑證."},
    {"OCAUIFormCertRenewConf", "已順利更新憑證."},
    {"OCAUIFormCertRenewConf1", "已更新之憑證的序號是 \"{0}\"."},

    // Admin menu
    {"OCAUIMenuAdmConfigManage", "組態管理"},
    {"OCAUIMenuAdmViewLogs", "檢視日誌"},
    {"OCAUIMenuAdmViewLogsTip", "使用此表單來檢視錯誤日誌訊息."},
    {"OCAUIAdminTabText", "憑證管理"},
    {"OCAUIBootStrapNotInit", "OracleAS Certificate Authority 未啟動. 請使用管理命令行工具 (ocactl) 來啟動應用程式."},
    {"OCAUIBootStrapUserInit", "OracleAS Certificate Authority 未啟動. 請洽詢您的管理員. "},
    {"OCAUIAdvSearchCertReqStat", "要求狀態"},
    {"OCAUIAdvSearchCertStat", "憑證狀態"},
    {"OCAUIAdvSrchHeadCertReq", "使用要求狀態搜尋憑證要求"},
    {"OCAUIAdvSrchHeadCert", "使用憑證狀態搜尋憑證"},
    {"OCAUIAdvSrchHeadDN", "使用辨別名稱 (DN) 搜尋"},
    {"OCAUIAdvSrchHeadAdvDN", "使用「進階辨別名稱」搜尋"},
    {"OCAUIAdvSrchHeadRange", "使用序號 / 要求 ID 範圍搜尋"},
    {"OCAUIAdminAcceptCR", "「憑證要求」已經核准."},
    {"OCAUIAdminAcceptCR1", "已發出之憑證的序號是 \"{0}\"."},
    {"OCAUICertReqUnknown", "不明"},
    {"OCAUICertReqPending", "擱置中"},
    {"OCAUICertReqInProcess", "處理中"},
    {"OCAUICertReqApproved", "已核准"},
    {"OCAUICertReqRejected", "拒絕"},
    {"OCAUICertReqCertified", "認證"},
    {"OCAUICertValid", "有效"},
    {"OCAUICertInValid", "無效"},
    {"OCAUICertReqRevoked", "撤銷"},
    {"OCAUICertReqExpired", "已過期"},
    {"OCAUICertReqHold", "保留"},
    {"OCAUITipContactMailPhone", "必須有電子郵件 ID 或電話號碼."},
    {"OCAUITextDNEmail", "電子郵件地址"},
    
    {"OCAUIHeadCertRequestApproval", "憑證要求核准"},
    {"OCAUIHeadCertRequestDetails", "憑證要求詳細資訊"},
    {"OCAUIHeadCertRequestRejection", "憑證要求拒絕"},
    {"OCAUIHeadUpdateCRL", "更新憑證撤銷清單"},
    {"OCAUISubHeadUpdateCRL", "CRL 詳細資訊"},
    {"OCAUITextCRLNextDate", "CRL 有效性"},
    {"OCAUITextCRLNextDateTip", "輸入 CRL 的有效天數."},
    {"OCAUITextCRLAlgorithm", "簽章演算法"},
    {"OCAUITextRevokeConfirm", "將會撤銷下列憑證. 請選擇撤銷憑證的理由, 然後按一下「確定」."},
    {"OCAUITextRenewConfirm", "將會更新下列憑證. 請指定憑證的新有效性期間, 然後按一下「確定」."},
    {"OCAUIAdminRejectCR", "已順利拒絕憑證要求."},
    {"OCAUICRLBrowserImport", "在瀏覽器中安裝 CRL"},
    {"OCAUICRLBinaryForm", "儲存二進位 CRL 至磁碟"},
    {"OCAUICRLBASE64Form", "儲存 BASE64 CRL 至磁碟"},
    {"OCAUICRLUpdated", "已順利更新 CRL."},
    
    {"OCAUIHeadUserAuthType", "認證"},
    {"OCAUITextUserAuthText", "請選取驗證您識別的方法."},
    {"OCAUIUserManAuthTip", "請使用此表單來搜尋憑證, 憑證要求或要求憑證."},
    {"OCAUITextUserEnrollTip", "送出時會顯示產生私密金鑰的表單. 按一下「確定」. 可能會提示您輸入瀏覽器密碼."},
    {"OCAUITipUserEnrollMan", "請用此表單來要求憑證."},
    {"OCAUITipUserEnrollSSO", "請用此表單來要求 SSO 使用者的憑證."},
    {"OCAUITipUserEnrollSSL", "請用此表單來要求 SSL 使用者的憑證."},
    
    {"OCAUserServerEnrollHeaderTip", "請用此表單來要求伺服器 / SubCA 憑證."},
    {"OCAUIAuthUserCertDisplay", "核准的憑證資訊"},
    {"OCAUIAuthUserCertDisplayTip", "已發出您的憑證. 按一下「安裝在瀏覽器中」, 將憑證放到您的瀏覽器中."},
    {"OCAUIIncorrectDNFormat", "DN 格式不正確! 請輸入 DN, 例如: CN=yourName,O=yourOrganization,C=yourCountry"},
    {"OCAUITipServerTableHeader", "使用此表單來搜尋憑證, 憑證要求或要求伺服器 / SubCA 憑證."},
    
    {"OCAUIUserHomeText01", "歡迎使用 OracleAS Certificate Authority 使用者頁面"},
    {"OCAUIUserHomeText02", "使用此網站來"},
    {"OCAUIUserHomeText03", "尋找憑證或憑證要求"},
    {"OCAUIUserHomeText04", "將憑證授權機構憑證安裝到您的瀏覽器中"},
    {"OCAUIUserHomeText05", "將憑證撤銷清單安裝到您的瀏覽器中"},
    {"OCAUIUserHomeText06", "頁籤對應至不同的 OracleAS Certificate Authority 使用者工作區域:"},
    {"OCAUIUserHomeText07", "您可以使用「使用者憑證」來建立, 更新及撤銷您的憑證 (使用您的 SSO 證明資料或您現有的憑證). 您也可以送出憑證要求進行管理核准."},
    {"OCAUIUserHomeText08", "您可以使用「伺服器/SubCA 憑證」來要求, 搜尋及安裝「伺服器和從屬 CA」的憑證."},
    {"OCAUIUserHomeText09", "將憑證授權機構憑證儲存至您的檔案系統"},
    {"OCAUIUserHomeText10", "將憑證撤銷清單儲存至您的檔案系統"},
    {"OCAUIUserHomeText11", "Oracle Wallet Manager 或 Web 伺服器管理員"},
    {"OCAUIUserHomeText13", "將憑證授權機構憑證安裝到您的瀏覽器中"},
    {"OCAUIUserHomeText14", "將憑證撤銷清單安裝到您的瀏覽器中"},
    {"OCAUIUserHomeText15", "要求, 更新, 或撤銷您的憑證"},
    {"OCAUIUserHomeClick", "按一下此處"},
    {"OCAUIWelcomeClick", "按一下此處"},
    
    {"OCAUIHere", "此處"},
    {"OCAUISSOText01", "此憑證授權機構會產生數位憑證, 當您使用內部網站, 外部網站,"},
    {"OCAUISSOText02", " Internet 網站或應用程式連線時, 它可提供更佳的安全性,"},
    {"OCAUISSOText03", "您也可以使用它來簽章或加密數位訊息."},
    {"OCAUISSOText04", "按一下下方的連結將會連至一個表單, "},
    {"OCAUISSOText05", "您可以取得自己的憑證."},
    
    {"OCAUIAdminWelcomeText01", "歡迎使用 OracleAS Certificate Authority"},
    {"OCAUIAdminWelcomeText02", "您已順利安裝並啟動 OracleAS Certificate Authority."},
    {"OCAUIAdminWelcomeText03", "若要管理 OracleAS Certificate Authority, 您必須要有憑證. 下一頁是將會引導您完成註冊憑證的註冊表單."},
    {"OCAUIAdminWelcomeText04", "在提供的欄位中輸入適當的資訊. 注意: 您必須在所有標示星號 (*) 的欄位中輸入資訊."},
    {"OCAUIAdminWelcomeText05", "顯示註冊表單."},
    {"OCAUIAdminWelcomeText06", "如果在填寫此表單時需要協助, 請按一下註冊表單頁面右上角的「說明」圖示."},
    
    {"OCAUITipCertKeySize","選取要產生的憑證金鑰大小.  大小越大, 安全性就越強."},
    {"OCAUIGetCert","若要取得憑證, 請按一下"},
    {"OCAUITextCertRequestType","憑證類型"},
    {"OCAUITextWebAdminExist","Web 管理員憑證已經存在. 要求新憑證之前請先撤銷舊憑證."},
    {"OCAUITextKeyComp","洩漏金鑰"},
    {"OCAUITextAffChng","關係變更"},
    {"OCAUITextCAComp","洩漏 CA"},
    {"OCAUITextCertHold","保留憑證"},
    {"OCAUITextCesOfOp","作業停止"},
    {"OCAUITextRemFromCRL","從 CRL 移除"},
    {"OCAUITextSuperseded","替代"},
    {"OCAUITextUnSpecified","未指定"},
    {"OCAUIColHeadRevReason","撤銷原因"},
    {"OCAUIColHeadRevDate","撤銷日期"},
    {"OCAUIColHeadRenew","更新憑證"},
    {"OCAUIColHeadRenewValidity","更新有效性"},
    {"OCAUIButtonRefresh","重新整理"},
    {"OCAUIPKCS10BadFormat","憑證要求的格式錯誤"},
    {"OCAUIErrorNoSSL","您尚未以 SSL 使用者身份登入. 請確定您具備有效的 SSL 憑證!"},
    {"OCAUIErrorNoSSO","您尚未以 SSO 使用者身份登入. 請確定您是否有有效的 SSO 使用者名稱和密碼!"},
    {"OCAUIErrorCertRevoked", "您的憑證已被撤銷!"},
    {"OCAUIErrorCertInvalid", "您的憑證無效!"},
    {"OCAUIErrorJaznAuthFailed", "您沒有執行此作業之授權. (Jazn 授權失敗)"},
    {"OCAUIErrorNotLogged", "使用者尚未登入. (階段作業中的使用者 DN 不存在)"},
    {"OCAUIErrorCACertNotAllowed", "自行服務使用者不應該操控 CA 簽章憑證"},
    {"OCAUIErrorNoDNinRequest", "沒有與自行服務要求相關的 DN"},
    {"OCAUIErrorDNnotMatched", "自行服務使用者 DN 與要求的 DN 不相符"},
    {"OCAUIErrorUserCertNotExist", "OCA 儲存區域中沒有連線 SSL 使用者的憑證"},
    {"OCAUIErrorCAcertRev", "若需撤銷 CA 簽章憑證, 請先停止 OCA 再使用 ocactl 工具執行此工作."},
    {"OCAUIGlobalCPSButton", "實施準則"},

    {"OCAUICertKeySize", "金鑰大小:"},
    {"OCAUITextKeySizeIE", "加密的服務提供者"},
    
    {"OCALAdmAction", "OCA Web 管理 "},
    {"OCALAdmWrongPass", "是不正確的密碼"},
    {"OCALAdmAlreadyEnrolled", "將自己註冊, 但已經註冊"},
    {"OCALAdmEnrolled", "已順利自行註冊"},
    {"OCALAdmRevoked", "已順利自行撤銷"},
    {"OCALAdmCertNotExist", " 將自己撤銷, 但在密碼儲存庫中沒有憑證"},
    {"OCALSelfUser", "自行服務使用者 "},
    {"OCALSubmitRequest", " 已送出憑證要求 "},
    {"OCALSubmitRequestFailed", " 無法送出憑證要求 "},
    {"OCALGotCert", " 取得憑證 "},
    {"OCALRevokeCert", " 撤銷的憑證 "},
    {"OCALRenewCert", " 更新的憑證 "},
    {"OCALRevokeCertFailed", " 無法撤銷憑證 "},
    {"OCALRenewCertFailed", " 無法更新憑證 "},
    {"OCALGetCertFailed", " 無法取得憑證"},
    {"OCALAdmIssue", "OCA Web 管理發出憑證, 序號為 "},
    {"OCALAdmForUser", " 給使用者 "},
    {"OCALAdmIssueFailed", "OCA Web 管理無法發出要求憑證 "},
    {"OCALAdmReject", "OCA Web 管理拒絕憑證要求 "},
    {"OCALAdmRejectFailed", "OCA Web 管理無法拒絕憑證要求 "},
    {"OCALAdmIssuedCRL", "OCA Web 管理已發出 CRL "},
    {"OCALAdmIssuedCRLFailed", "OCA Web 管理無法發出 CRL "},
    
    {"OCAUIHeadAdvancedScreen", "進階畫面"},
    {"OCAUITipAdvancedScreen", "使用此表單依更複雜的條件搜尋. 依下列其中一個選項搜尋."},
    {"OCAUIButtonAdvancedCert", "進階"},
    {"OCAUIHeadCertificateAdv", "CA 憑證詳細資訊"},
    {"OCAUIIEEnrollTip", "請只按一次「送出」. 管理員將會複查您的憑證要求. 您將會在發出憑證時收到通知."},
    {"OCAUIAdminHomeText01", "歡迎使用 OracleAS Certificate Authority 管理頁面"},
    {"OCAUIAdminHomeText03", "核准憑證要求"},
    {"OCAUIAdminHomeText04", "尋找憑證或憑證要求"},
    {"OCAUIAdminHomeText05", "更新憑證撤銷清單"},
    {"OCAUIAdminHomeText11", "搜尋並檢視日誌訊息"},
    {"OCAUIAdminHomeTextConfigure", "設定您的憑證授權機構"},
    {"OCAUIAdminHomeText06", "頁籤對應至不同的 OracleAS Certificate Authority 管理工作區域:"},
    {"OCAUIAdminHomeText07", "您可以使用「憑證管理」來管理憑證, 憑證要求和憑證撤銷清單."},
    {"OCAUIAdminHomeText08", "您可以使用「組態管理」來設定通知, 警示, 產生憑證撤銷清單, 及管理憑證制定原則."},
    {"OCAUIAdminHomeText09", "您可以使用「檢視日誌」來搜尋日誌."},
    {"OCAUIAdminHomeText10", "核准, 拒絕, 或撤銷憑證"},

    // Validity range checks against the CA certificate
    {"OCACAValStartCAStart", "「此日期之前」不應在 CA 有效日之前."},
    {"OCACAValEndCAStart", "「此日期之後」不應在 CA 有效日之前."},
    {"OCACAValStartCAEnd", "「此日期之前」不應在 CA 有效日之後."},
    {"OCACAValEndCAEnd", "「此日期之後」不應在 CA 有效日之後."},
    {"OCACAValStartValEnd", "「此日期之後」不應在「有效性開始日期」之前."},

    // Mail notifications
    {"OCAMailRequestAcc", "管理員已經接受「憑證要求」, 但擱置核准. 參照的「要求 ID」為 {0}."},
    {"OCAMailRequestAccSub", "OCA: 「憑證要求」接受確認."},
    {"OCAMailRequestQueueAlert", "「憑證要求」需要被核准. 擱置佇列的目前大小是 {0}."},
    {"OCAMailRequestQueueAlertSub", "OCA:「擱置要求」佇列大小的警示."},
    {"OCAMailRequestApp", "您的「憑證要求 {0}」已經核准. 發出的憑證序號是 {1}."},
    {"OCAMailRequestAppSub", "OCA: 「憑證要求」已核准."},
    {"OCAMailRequestRej", "您的「憑證要求 {0}」被拒. 如需詳細資訊, 請洽詢管理員."},
    {"OCAMailRequestRejSub", "OCA: 「憑證要求」被拒."},
    {"OCAMailCRLAutoGenFail", "自動產生 CRL 失敗. 如需詳細資訊, 請查閱 OCA 日誌檔."},
    {"OCAMailCRLAutoGenFailSub", "OCA: CRL 自動產生失敗警示"},
    {"OCAMailSMTPRequired", "需要「SMTP 伺服器」才能傳送郵件."},
    {"OCAMailBodyRequired", "郵件主體是必要的."},
    {"OCAMailSenderAddrRequired", "寄件者郵件地址是必要的."},
    {"OCAMailReceiverAddrRequired", "收件者地址是必要的."},
    {"OCAMailSignWalletMissing", "CA SMIME Wallet 無法使用. 無法簽署."},
    {"OCAMailInvalidAddress", "地址無效. 無法傳送郵件."},
    {"OCAMailInvalidMessageForm", "訊息格式無效. 無法傳送郵件."},
    {"OCAMailInvalidCerificate", "無法讀取 SMIME 憑證, 無法簽署. 郵件未傳送."},
    {"OCAMailUnableSign", "無法簽署郵件. 郵件未傳送."},
    
    // Configuration Manage Stuff
    // General PAge
    {"OCAUIConfigPageGeneral", "一般"},
    
    // Notification Page
    {"OCAUIConfigPageNotify", "通知"},
    
    // Policy Page
    {"OCAUIConfigPagePolicy", "制定原則"},
    
    // View Policies For
    {"OCAUIPolSecRA.REQUEST", "要求"},
    {"OCAUIPolSecRA.REVOKE", "撤銷"},
    {"OCAUIPolSecRA.RENEW", "更新"},
    {"OCAUITextPolOperations", "檢視制定原則"},
    
    {"OCAUIPolTableNoRules", "未擷取制定原則."},
    
    // Table Sub Headings
    {"OCAUIOCAPolicyRule", "預設的制定原則"},
    {"OCAUICustomPolicyRule", "自訂制定原則"},
    
    // Select Rule and....
    {"OCAUITextSelectBarPolicy", "選取制定原則並..."},
    
    {"OCAUIButtonPolDelete", "刪除"},
    {"OCAUIButtonPolEdit", "編輯"},
    {"OCAUIButtonPolAdd", "新增"},
    {"OCAUIButtonPolEnable", "啟用"},
    {"OCAUIButtonPolDisable", "停用"},
    
    // Default DN Components
    {"OCAUIChoiceLevel", "層次"},
    {"OCAUIHeadDNComp", "預設的基本 DN 元件"},
    
    // Certificate Publishing
    {"OCAUIHeadPublishing", "憑證發佈"},
    
    // SSL and SSO
    {"OCAUIHeadSslSso", "SSL 和 SSO 認證"},
    {"OCAUIPublishTip", "啟用將憑證發佈至 Internet Directory."},
    {"OCAUISslSsoTip", "允許 OracleAS Certificate Authority 使用 SSL 或 SSO 認證."}, 
    
    // Logging and Tracing
    {"OCAUITrace", "記錄日誌與追蹤"},
    
    // Publish Certs
    {"OCAUIPublishTip", "啟用將憑證發佈至目錄."},
    // Yes No Field
    {"OCAUIPublishEnable", "將憑證發佈至目錄"},
    
    // Configuration Manager DB Settings
    {"OCAUIHeadDbSet", "資料庫設定值"},
    
    // Trace/LOg
    {"OCAUITraceTip", "啟用記錄日誌或追蹤"},        
    // DB Setting
    {"OCAUIHeadDbSetTip", "此資料庫連線字串是用於連線至 OracleAS Certificate Authority 儲存區域."},
    // Text Feild
    {"OCAUIDbConnectStr", "資料庫連線字串"},
    
    // Configuration Manager Database and Directroy Settings
    {"OCAUIHeadDbDir", "資料庫和目錄設定值"},
    
    // Configuration Manager Directroy Settings
    {"OCAUIHeadLdapSet", "目錄設定值"},
    
    // Database & Directory
    {"OCAUIHeadDbDirTip", "OracleAS Certificate Authority 所使用的設定值."},
    
    // Default DN
    {"OCAUIHeadDNTip", "這些值會預先填入手動註冊要求表單 (用於送出憑證要求)."},
    
    // Mail Detail
    {"OCAUIHeadMailDetailTip", "設定用來啟用電子郵件警示或通知的參數."},
    // Alerts
    {"OCAUIHeadAlertTip", "啟用並設定要傳送給管理員的警示."},
    
    // Email
    // Yes or No
    {"OCAUISmimeEnable", "傳送 SMIME 電子郵件"},
    
    // Trace Label	
    {"OCAUITraceEnable", "啟用追蹤"},
    
    // Log label 
    {"OCAUILogEnable", "啟用記錄日誌"},
    
    // Dir Filed
    {"OCAUITraceDir", "啟用目錄追蹤"},
    
    // OCA trace field
    {"OCAUITraceOCA", "追蹤 OracleAS Certificate Authority"},
    
    // DB Host Label
    {"OCAUIDBHost", "資料庫主機"},
    
    // SSLEnable Label
    {"OCAUISSLEnable", "使用 SSL 模式保護發佈"},
    
    // SSLAuthEnable Label
    {"OCAUISSLAuthEnable", "啟用 SSL 認證"},
    
    // SSOAuthEnable Label
    {"OCAUISSOAuthEnable", "啟用 SSO 認證"},
    
    // SID Label
    {"OCAUISID", "資料庫 SID"},
    
    // Database Port Label
    {"OCAUIDBPort", "資料庫連接埠"},
    
    // Directroy based fields
    // Port Label
    {"OCAUIDIRPort", "目錄連接埠"},

    // DIR Host label
    {"OCAUIDirHost", "目錄主機"},
    
    // Admin label
    {"OCAUIDirAgent", "代理程式"},

    // Mail Details
    {"OCAUIHeadMailDetail", "郵件詳細資訊"},
    // Alerts
    {"OCAUIHeadAlerts", "警示"},
    // SMTP server
    {"OCAUISMTPHost", "SMTP 伺服器"},
    {"OCAUISMTPHostTip", "請提供外送郵件 SMTP 伺服器名稱."},
    
    // Mail ID label	
    {"OCAUIMailID", "寄件者的電子郵件"},
    {"OCAUIMailIDTip", "OracleAS Certificate Authority 傳送之郵件中顯示的「寄件者」電子郵件 ID."},        
    // admin Mail label
    {"OCAUIAdminMailID", "管理員的電子郵件"},
    {"OCAUIAdminMailIDTip", "要傳送警示的郵件地址."},
    
    {"OCAUIOCAServName", "OracleAS Certificate Authority 管理員"},
    {"OCAUIOCAServNameTip", "OracleAS Certificate Authority 傳送之郵件中顯示的「寄件者」名稱."},
    
    {"OCAUIConfigTip", "請注意, 對組態參數所做的變更只有在重新啟動 OracleAS Certificate Authority 後才會生效."},
    {"OCAUIConfigUpdateTip", "部份組態參數自 OracleAS Certificate Authority 上次啟動後已經變更. 這些變更要在您重新啟動 OracleAS Certificate Authority 後才會生效."},
    
    {"OCAUIEnableAll", "啟用警示"},
    {"OCAUIInterval", "佇列大小檢查間隔"},
    {"OCAUIQueueSize", "佇列大小臨界值"},
    {"OCAUIPendingReq", "擱置要求佇列超過臨界值"},
    {"OCAUIPendingReqTip", "憑證要求佇列臨界值大於指定的大小時發出警示."},
    {"OCAUICRLFail", "CRL 自動產生失敗"},
    
    {"OCAUIDBPoolSize", "資料庫集區大小"},
    {"OCAUIDBPoolScheme", "資料庫集區綱要"},
    {"OCAUIDBFixedScheme", "固定的等待綱要"},
    {"OCAUIDBDynamicScheme", "動態綱要"},
    {"OCAUIDBNullScheme", "固定的傳回空值綱要"},
    
    {"OCAUIPolAddDetails", "自訂制定原則詳細資訊"},
    {"OCAUIPolName", "名稱"},
    {"OCAUIPolClass", "類別"},
    {"OCAUIPolEnable", "啟用此制定原則"},
    
    {"OCAUITemplateEnable", "啟用樣板"},
    {"OCAUIAutoGenEnable", "啟用自動產生 CRL"},
    {"OCAUIAutoGenInterval", "CRL 自動產生間隔"},
    {"OCAUIAutoGenValidity", "CRL 自動產生有效性"},
    
    {"OCAUIScheduleJobHead", "排定的工作"},
    {"OCAUIScheduleJobHeadTip", "在 OCA 執行時執行的排程工作."},
    
    {"OCAUITemplateTip", "將會使用儲存在 {0} 的樣板."},
    
    {"OCAUIButtonPolApply", "套用"},
    {"OCAUIButtonPolReOrder", "重新排列"},
    
    {"OCAUITextPolReorderHead", "{0} 的制定原則規則重新排列清單"},
    
    {"OCAUIPolTableHead1", "制定原則名稱"},
    {"OCAUIPolTableHead2", "類型"},
    {"OCAUIPolTableHead3", "說明"},
    
    {"OCAUIMsgRuleEnable", "{0} 規則已啟用."},
    {"OCAUIErrRuleEnable", "{0} 規則已經啟用."},
    
    {"OCAUIMsgRuleDisable", "{0} 規則已停用."},
    {"OCAUIErrRuleDisable", "{0} 規則已經停用."},
    
    {"OCAUIMsgRuleReorder", "{0} 規則已重新排列."},
    {"OCAUIErrRuleReorder", "{0} 規則未重新排列."},
    
    {"OCAUIMsgRuleAdd", "{0} 規則已新增至 {1}."},
    {"OCAUIErrRuleAdd", "{0} 規則未新增至 {1}."},
    
    {"OCASMIRuleNotExists", "{0} 無法使用."},
    {"OCASMIRuleNotCustomPolicy", "{0} 不是自訂制定原則."},
    {"OCASMIErrRuleAlreadyExists", "{0} 已經存在."},
    {"OCASMIClassNotAvailable", "{0} 類別無法使用."},
    {"OCASMIClassNotOCMPlugin", "{0} 不是實行 OCACustomPolilcyPlugin 介面."},
    
    {"OCAUIMsgRuleDel", "{0} 規則已經刪除."},
    {"OCAUIErrRuleDel", "{0} 規則未刪除."},
    
    {"OCAUIMsgRuleEdit", "{0} 規則已經更新."},
    {"OCAUIErrRuleEdit", "{0} 規則未更新."},
    
    {"OCAUIMsgEditCustom", "{0} 規則已經更新."},
    {"OCAUIErrEditCustom", "{0} 規則未更新."},
    
    {"OCAUIMsgPredReord", "已重新排列規則 {0} 的述詞."},
    {"OCAUIErrPredReord", "未重新排列規則 {0} 的述詞."},
    
    {"OCAUIMsgDelPred", "述詞 {0} 已經刪除."},
    {"OCAUIErrDelPred", "述詞 {0} 未刪除."},
    
    {"OCAUIMsgDefaultVal", "預設值"},
    {"OCAUIMsgValue", "值"},
    {"OCAUIMsgAddPred", "述詞已經新增."},
    {"OCAUIErrAddPred", "述詞未新增."},
    {"OCAUIRuleEdit", "編輯制定原則結果: {0}"},
    {"OCAKeyRule", "限制要求的金鑰演算法."},
    {"OCAValidityRule", "限制允許的有效性期間."},

    {"OCARevocationConstraintRule", "限制撤銷過期的憑證."},
    {"OCARSAKeyConstraints", "限制可用於 RSA 演算法的金鑰大小."},

    {"OCAUIParamDetails", "參數詳細資訊"},
    {"OCAUIParamDetailsTip", "設定參數的預設值. 當收到的要求不符合任何指定的述詞時, 將會使用這些值."},
    {"OCAUIPredDetails", "述詞詳細資訊"},
    {"OCAUIPredDetailsTip", "設定要套用至收到之要求的述詞. 當要求符合述詞時, 對應的值便會套用至參數."},
    {"OCAUIAddCustPolTip", "請使用此表單將「自訂制定原則」新增至 {0}."},
    {"OCAUIPreOrderList", "{0} 的述詞重新排列清單"},
    {"OCAUIPreOrderListTip", "請在此畫面設定將述詞套用至要求的順序."},
    {"OCAUIPredExpression", "述詞表示式"},
    {"OCAUIPredSelect", "選取述詞並..."},

    {"OCAUINoPredicates", "沒有述詞."},
    {"OCAUIPredicateExists", "述詞 {0} 已經存在."},
    {"OCAUIPredicateNull", "沒有述詞表示式的值."},
    {"OCAUIInvalidSMTPHost", "無法連線 SMTP 伺服器 \"{0}\". 請更新 OCA 組態資訊."},
    {"OCAUIAutoGenDays", "天"},
    {"OCAUIPolicyRuleHead", "制定原則規則"},
    {"OCAUIPolicyRuleHeadTip", "適用於所選之作業的制定原則規則."},
    {"OCAUIRuleEnabled", "啟用"},
    {"OCAUIRuleDisabled", "停用"},
    {"OCAUIErrOCAPackageNotAllowed", "套裝程式 {1} 中不可有類別 {0}."},
    {"OCAUIReorderTip", "請在此畫面設定套用制定原則規則的順序."},
    {"OCAAPromptValidity", "輸入新的有效性期間"},
    {"OCAUIErrorSSLAuthDisble", "停用使用 SSL 認證來註冊."},
    {"OCAUIErrorSSOAuthDisble", "停用使用 SSO 認證來註冊."},

    // Messages for custom policy enable feilds

    {"OCAUITPolicyEnableAprrove","核准憑證要求時套用制定原則檢查"},

    //Messages for Subject field on Pop Up for request view

    {"OCAUITHeadSubject","主體 (要求者)"},
    {"OCAUIRequestor","要求者"},
    {"OCAUIPageApproveCertReqTip","核准前先使用此畫面來編輯憑證要求."},
    {"OCAUIPageApproveRejCertReqTip","使用此畫面來核准或拒絕憑證要求."},


    // Message For Renew
    {"OCAAErrRenewCACertNotAllowed","CA 簽署公事包只有在即將過期的 30 天內才能更新."},
    {"OCAAErrRenewSSLCertNotAllowed","CA SSL/Ldap/CA SMIME 只有在即將過期的 30 天前後才能更新."},
    {"OCAAMsgEnterDays","天"},

    // Messages thrown by Policy Processor
    {"OCA_POLICY_RENEWAL_REQUEST_PARAM", "憑證只有在過期前 {0} 天或過期後 {1} 天才能更新."},
    {"OCA_POLICY_UNIQUE_CERT_ERROR","已經有相同 DN 和憑證使用的憑證存在."},
    //messages for unique certificate rule
    {"OCAUniqueConstraintRule","將每一位使用者限制在每一項特殊用途的單一憑證, 或允許使用者在每一項用途可以有多個憑證."},
    {"OCARenewalRequestRule","限制可更新憑證的過期日期間範圍."},
    {"OCA_POLICY_ONLY_ENROLL_RENEW","有效性期間只有在註冊或更新時才能設定."},
    {"OCAPolEnrollmentError","「註冊」要求有制定原則錯誤."},
    {"OCAPolRenewalError","更新要求有制定原則錯誤."},
    {"OCAPolRevocationError","撤銷要求有制定原則錯誤."},

    // Configuration related errors
    {"OCADbConfNotFound","找不到 OCA 資料庫組態資訊檔 {0}."},
    {"OCAConfDBCRLUpload","無法將 CRL 儲存至儲存區域."},
    {"OCAConfOIDCRLUpload","無法將 CRL 儲存至 OID."},
    {"OCAConfDBCRLDownload","無法從儲存區域擷取 CRL."},
    
    // Messages thrown by the RA
    {"OCA_CA_SMIME","CA SMIME"},
    {"OCA_CA_SSL","CA SSL"},
    {"OCA_CA_LDAP","LDAP"},
    {"OCA_CA","CA"},
    {"OCA_SUBCA","SubCA"},
    {"OCACertGenSuccess","已順利產生憑證."},
    {"OCACertSubCaSuccess","已順利匯入憑證."},
    {"OCACACRLValidityError","CRL 下一次更新日期不能在 CA 有效日之後."},
    {"OCACAInvalidRequestSubType","無效的要求. 要求類型無效或為空值."},
    {"OCAUIMaxMinValidity","最大值應該大於最小值."},
    {"OCAASubCAImportIssuerErr","不能匯入從目前 CA 發出的 SubCA."},
    {"OCAASubCAImportSubjectErr","SubCA 主體不能與信任點的主體相同."},

    // Log search page
    {"OCAUILogAscendling", "遞增"},
    {"OCAUILogDescendling", "遞減"},
    {"OCAUIin", "於"},
    {"OCAUIOrder", "順序"},
    {"OCAUIWith", "搜尋錯誤日誌"},
    {"OCAUINoMessagePage", "每一頁面訊息"},
    {"OCAUIShow", "顯示"},
    {"OCARAErrorRevWebAdminCert","無法從 Web 介面撤銷 Web 管理員的憑證. 請使用 OCA 命令行工具."},
    {"OCA_POLICY_DN_MATCH_TP","要求 DN 符合 CA 信任點清單中的 DN."},
    {"OCARAInvalidDNAttribute","提供註冊的 DN 無效, 而且包含不允許的 RDN."},
    {"OCARADNMatchesCADN","提供註冊的 DN 符合 CA 的 DN."},
    {"OCA_POLICY_DN_MATCH_TP","要求 DN 符合 CA 信任點清單中的 DN."},
    {"OCAUIColHeadLog","日誌訊息"},
    {"OCARADNMatchesWebAdminDN","提供註冊的 DN 符合 Web 管理員的 DN."},
    {"OCARAInvalidDNAttribute","提供註冊的 DN 無效, 而且包含不允許的 RDN."},
    {"OCARADNMatchesCADN","提供註冊的 DN 符合 CA 的 DN."},
    {"OCAUIColHeadLog","日誌訊息"},
    {"OCARADNMatchesWebAdminDN","提供註冊的 DN 符合 Web 管理員的 DN."},
    {"OCAUINoLog","未擷取日誌訊息."},
    {"OCAUILogTip","根據從屬端位址或訊息記號檢視日誌或稽核訊息."},
    {"OCAUISmimeTip","啟用此之前, 碓定已經產生 SMIME 公事包."},
    {"OCAUITutorialTip","秘訣"},
    {"OCAUINoLog","未擷取日誌訊息."},
    {"OCAUILogTip","根據從屬端位址或訊息記號檢視日誌或稽核訊息."},
    {"OCAUISyncLDAPEnable","同步目錄"},
    {"OCAUISyncLDAPInterval","同步目錄間隔"},
    {"OCAUIMesgOr","或"},
    {"RSAKeyConstraintsParamHead","當要求不符合任何指定的述詞時, 會使用在此處選取的金鑰大小範圍."},
    {"RSAKeyConstraintsPredHead","指定要符合要求的述詞. 當要求符合述詞時, 要求中所指定的金鑰大小會限制在述詞中的對應範圍."},
    {"ValidityRuleParamHead", "當要求不符合任何指定的述詞, 會使用在此處選取的有效性期間. 如果要求未指定有效性期間, 會使用「預設的有效性期間」."},
    {"ValidityRulePredHead", "指定要符合要求的述詞. 當要求符合述詞時, 要求中指定的「有效性期間」會限制在述詞中的對應範圍. 如果要求未指定「有效性期間」, 會使用相符期間中指定的「預設的有效性期間」."},
    {"RevocationConstraintRuleParamHead", "當要求不符合任何指定的述詞時, 會使用在下方所做的選擇."},
    {"RenewalRequestConstraintParamHead", "如果要求不符合任何指定的述詞, 下方指定的參數會指定是否允許更新, 可以要求更新的時間範圍, 以及從今天算起的更新有效期限."},
    {"RenewalRequestConstraintPredHead", "指定要符合更新要求的述詞. 當更新要求符合指定的述詞時, 該述詞的對應更新限制條件值會套用至該要求."},
    {"UniqueCertificateConstraintParamHead", "核取「允許多個憑證」方塊時, 使用者才可以有多個相同用途的憑證."},
    {"OCAUIRevokeConfHeader","確認"},
    {"OCAUIRevokeCertHeader", "撤銷憑證"},

    // Policy parameter labels
    {"maxsize", "預設的金鑰大小上限 (位元)"},
    {"minsize", "預設的金鑰大小下限 (位元)"},
    {"maxvalidity", "有效性期間上限 (天)"},
    {"minvalidity", "有效性期間下限 (天)"},
    {"validityPeriod", "預設的有效性期間 (天)"},
    {"allowRenewal", "允許更新"},
    {"renewalNotBefore", "到期日之前的天數"},
    {"renewalNotAfter", "到期日之後的天數"},
    {"allowExpiredCerts", "允許撤銷過期的憑證"},
    {"certWithSameCertUsageAllowed", "允許多個憑證"},
    {"OCAUIMsgRenewValidity", "更新時續時間 (天)"},
    {"OCANoCRLToDownload", "錯誤: 沒有可供下載的憑證撤銷清單. 請稍後再試."},
    {"OCAUICertManHeadTip", "使用此表單可核准憑證要求, 更新或撤銷憑證, 以及更新憑證撤銷清單."},
    {"OCAUserSearchAllPendReq", "所有的擱置要求"},
    {"OCAUIHours", "小時"},
    {"OCAUIMnts", "分鐘"},
    {"OCAUserHomeCACert", "CA 憑證"},
    {"OCAUserHomeImport", "匯入"},
    {"OCAUserHomeDownload", "下載"},
    {"OCA_CERTUSAGE_NO", "沒有用途"},
    {"OCA_CERTUSAGE_ENC", "加密"},
    {"OCA_CERTUSAGE_SIGN", "簽章"},
    {"OCA_CERTUSAGE_SIGN_ENC", "簽章, 加密"},
    {"OCA_CERTUSAGE_AUTH", "從屬端認證"},
    {"OCA_CERTUSAGE_AUTH_ENC", "從屬端認證, 加密"},
    {"OCA_CERTUSAGE_AUTH_SIGN", "從屬端認證, 簽章"},
    {"OCA_CERTUSAGE_AUTH_SIGN_ENC", "從屬端認證, 簽章, 加密"},
    {"OCA_CERTUSAGE_SRV_AUTH", "伺服器認證"},
    {"OCA_CERTUSAGE_SRV_AUTH_ENC", "伺服器認證, 加密"},
    {"OCA_CERTUSAGE_SRV_AUTH_SIGN", "伺服器認證, 簽章"},
    {"OCA_CERTUSAGE_SRV_AUTH_SIGN_ENC", "伺服器認證, 簽章, 加密"},
    {"OCA_CERTUSAGE_CODESIGN", "程式碼簽章"},
    {"OCA_CERTUSAGE_CASIGN", "憑證簽署, CRL 簽署"},
    {"SSL_SMIME_CERT_TYPE", "SSL, 加密"},
    {"SMIME_SIGNING_CERT_TYPE", "簽章"},
    {"CODE_SIGNING_CERT_TYPE", "程式碼簽章"},
    {"CA_CERT_TYPE", "憑證簽署, CRL 簽署"},
    {"NO_CERT_USAGE", "沒有憑證用途"},
    {"UNKNOWN", "不明"},
    {"PENDING", "擱置中"},
    {"IN_PROCESS", "處理中"},
    {"APPROVED", "已核准"},
    {"REJECTED", "拒絕"},
    {"CERTIFIED", "認證"},
    {"VALID", "有效"},
    {"INVALID", "無效"},
    {"REVOKED", "撤銷"},
    {"EXPIRED", "已過期"},
    {"ON_HOLD", "保留"},
    {"OCACaCertType", "ca"},
    {"OCAClientCertType", "從屬端"},
    {"OCAServerCertType", "伺服器"},
    {"OCACRLAlgoMD5RSA", "MD5 與 RSA"},
    {"OCACRLAlgoSHA1RSA", "SHA1 與 RSA"},
    {"OCALogEnrollFail", "註冊 {0} 失敗"},
    {"OCALogRejectFail", "拒絕 {0} 失敗"},
    {"OCALogRenewFail", "更新 {0} 失敗"},
    {"OCALogRevokeFail", "撤銷 {0} 失敗"},
    {"OCAAErrInvalidCountry", "{0} 是無效的國家代碼."},
    {"OCAAErrInvalidPort", "{0} 是無效的連接埠. 伺服器認證連接埠應為正整數."},
    {"OCASubCAInvalidRDN", "PKCS#10 要求中提供的 DN 無效, 未包含必要的 RDN."},

    // Error messages for JavaScript form validation
    {"js_cert_allpendreq_error", "只有搜尋憑證要求時才能選取「所有的擱置要求」."},
    {"js_search_val_not_req", "搜尋「所有的擱置要求」時不需要「搜尋值」."},
    {"js_pathlen_number", "「路徑長度」應為正整數."},
    {"js_invalid_notbefore", "無效的「下列日期之前無效」."},
    {"js_invalid_notafter", "無效的「下列日期之後無效」."},
    {"js_invalid_begindate", "「開始」日期不應在「結束」日期之後."},
    {"js_invalid_validity", "無效的「有效性期間」."},
    {"js_interval_number", "「警示間隔」值應該為正整數."},
    {"js_queue_number", "「佇列大小」值應該為正整數."},
    {"js_alert_integer", "「警示間隔」應該為正整數."},
    {"js_crlinterval_number", "「CRL 自動產生間隔」應該為正整數."},
    {"js_crlautovalidity_number", "「CRL 自動產生有效性」應該為正整數."},
    {"js_senderemail_length", "請在「寄件者的電子郵件」欄位中至少輸入 3 個字元."},
    {"js_senderemail_format", "請以下列格式輸入「寄件者的電子郵件地址」: yourname@yourdomain.com."},
    {"js_adminemail_length", "請在「管理員的電子郵件」欄位中至少輸入 3 個字元."},
    {"js_adminemail_format", "請以下列格式輸入「OCA 管理員的電子郵件地址」: yourname@yourdomain.com."},
    {"js_lsrlnumber_rule", "「最小序號」應該小於「最大序號」."},
    {"js_lsrlnumber_integer", "「最小序號」應該為正整數."},
    {"js_hsrlnumber_integer", "「最大序號」應該為正整數."},
    {"js_crlvalidity_number", "「CRL 有效性」應該為正整數."},
    {"js_validity_number", "「有效性期間」應該為正整數."},
    {"js_id_number", "搜尋 ID 時所輸入的搜尋值應為正整數."},
    {"js_email_length", "請在「電子郵件地址」欄位中至少輸入 3 個字元."},
    {"js_email_address", "請以下列格式輸入「電子郵件地址」: yourname@yourdomain.com."},
    {"js_emailid_length", "請在「電子郵件 ID」欄位中至少輸入 3 個字元."},
    {"js_emailid_format", "請以下列格式輸入「電子郵件 ID」: yourname@yourdomain.com."},
    {"js_common_name", "「共同名稱」項目是必要的."},
    {"js_org_name", "「組織」項目是必要的."},
    {"js_name", "「名稱」項目是必要的."},
    {"js_emailid_phone", "「電子郵件 ID」或「電話號碼」需要「值」."},
    {"js_advanced_dn", "「進階 DN」項目是必要的."},
    {"js_pkcs10_req", "「PKCS#10 要求」是必要的."},
    {"js_password", "「密碼」項目是必要的."},
    {"js_crlvalidity", "「CRL 有效性」項目是必要的."},
    {"js_validity", "「有效性期間」項目是必要的."},
    {"js_subj_name", "「主體名稱」項目是必要的."},
    {"js_smtp_host", "需要「SMTP 伺服器」項目."},
    {"js_admin_name", "「OCA 伺服器管理員的名稱」項目是必要的."},
    {"js_sender_email", "「寄件者的電子郵件」項目是必要的."},
    {"js_admin_email", "「OCA 管理員的電子郵件」項目是必要的."},
    {"js_interval", "「間隔」項目是必要的."},
    {"js_queue", "「佇列大小」項目是必要的."},
    {"js_queue_pos", "「佇列大小」應該大於 0."},
    {"js_crl_autogen", "「CRL 目動產生間隔」項目是必要的."},
    {"js_crl_autogen_validity", "「CRL 自動產生有效性」項目是必要的."},
    {"js_policy_name", "「制定原則名稱」項目是必要的."},
    {"js_policy_desc", "「制定原則說明」項目是必要的."},
    {"js_policy_class", "「制定原則類別」項目是必要的."},
    {"js_searchval_blank", "「搜尋值」是必要的."},
    {"js_show_no_mesg_blank", "每頁的訊息數目值是必要的."},
    {"js_show_no_mesg_integer", "每頁的訊息數目值應該為正整數."},
    {"vb_keys_error", "\"產生金鑰時發生錯誤. 無法產生您的金鑰. 請檢查提供的輸入, 然後再試一次. 如果發生相同的問題, 請洽詢管理員.\""},
    {"js_dn_attr_value", "至少要有一個元件 DN."},
    {"js_syncTaskInterval_number", "「同步的目錄間隔」應為正整數."},
    {"js_alertInterval_invalid", "「佇列大小檢查間隔」的值無效."},
    {"js_alertInterval_required", "「佇列大小檢查間隔」的元件至少要有一個是大於 0 的."},
    {"js_crlAutoGen_invalid", "「CRL 自動產生間隔」的值無效."},
    {"js_crlAutoGen_required", "「CRL 自動產生間隔」的元件至少要有一個是大於 0 的."},
    {"js_syncDirTask_invalid", "「同步目錄間隔」的值無效."},
    {"js_syncDirTask_required", "「同步目錄間隔」的元件至少要有一個是大於 0 的."},
    {"js_dbpool_number", "「資料庫集區大小」應該是正整數."},
    {"js_pool_size", "必須輸入「資料庫集區大小」."},
    {"OCARAErrorCACertRevRen", "無法從 Web 介面撤銷或更新 CA 的憑證. 請使用 OCA 命令行工具."},
    {"OCAUIValBetMaxMin", "預設的「有效性期間」應該在「有效性期間下限」和「有效性期間上限」之間."},
    {"OCARAErrorRenWebAdminCert", "無法從 Web 介面更新「Web 管理員」的憑證. 請使用 OCA 命令行工具."},
    {"OCAInstallFailedGetLog", "安裝 Oracle Certificate Authority 組態設定工具時失敗. 無法建立安裝日誌檔 $ORACLE_HOME/cfgtoollogs/oca_install.log."},
    {"OCAInstallFailedWriteLog", "安裝 Oracle Certificate Authority 組態設定工具時失敗. 無法寫入安裝日誌檔 $ORACLE_HOME/cfgtoollogs/oca_install.log."},
    {"OCAInstallFailed", "安裝 Oracle Certificate Authority 組態設定工具時失敗. 請參閱 $ORACLE_HOME/cfgtoollogs/oca_install.log 日誌中的詳細資訊."},
    {"OCAInstallDone", "已順利完成 Oracle Certificate Authority 組態設定工具."},
    {"OCAUISSOAuthUserDNHint", "這個字串是您在「目錄」中的完整「辨別名稱 (DN)」項目."},
    {"OCAUISSLAuthUserDNHint", "正將此憑證發給以上顯示的 DN, 此 DN 與 SSL 憑證中的 DN 相同."},
    {"OCAUITipCSPTip", "除非您的組織使用清單中所顯示的智慧卡, 否則請選擇您組織之制定原則所指示的「強式」,「加強」或「基本」."},
    {"OCAUIIEAuthUserTip", "請只按一次「送出」. 短暫暫停之後, 將會發出並顯示您的憑證."},
    {"OCACTLCASSLNotValid", " 需要重新產生 CA SSL 憑證. 無法確認認證, 因為現有的憑證不是由目前的 CA 發出或不受目前的 CA 信任."},
    {"OCACTLCAExists", "正在匯入的 CA 已經存在."},
    {"OCACTLSubCANotRenew", "「從屬 CA 憑證」無法使用命令行工具更新."},
    {"OCAUIIECertImport", "已順利匯入憑證."},
    {"OCAUIQueueCheckStartTime", "佇列大小檢查開始時間"},
    {"OCAUICRLAutoGenStartTime", "CRL 自動產生開始時間"},
    {"OCAUISyncDirStartTime", "同步目錄開始時間"},
    {"OCAUIDefaultCertUsageHead", "從屬端憑證的預設用途"},
    {"OCAUIDefaultCertUsageTip", "當從屬端要求憑證時, 您在此處選擇的值會顯示為選取的用途"},
    {"OCAUIDefaultCertUsageLebel", "預設的選擇用途"},
    {"OCACertUsage_AuthSignEnc", "認證, 簽章, 加密"},
    {"OCACertUsage_AuthSign", "認證, 簽章"},
    {"OCACertUsage_AuthEnc", "認證, 加密"},
    {"OCACertUsage_SignEnc", "簽章, 加密"},
    {"OCACertUsage_Auth", "認證"},
    {"OCACertUsage_Sign", "簽章"},
    {"OCACertUsage_Enc", "加密"},
    {"OCACertUsage_CodeSign", "程式碼簽章"},
    {"OCACertUsage_CASign", "CA 簽章"},

    //Messages for Subalt Name Extension
    {"OCAUISubAltNameExtHead", "主體替代名稱擴充"},
    {"OCAUISubAltNameExtTip", "為此擴充選擇的值會顯示在憑證中, 以啟用電子郵件簽章, 加密, 或讓其他應用程式使用"},
    {"OCAUISubAltNameExtValue", "擴充內容選項"},
    {"OCAUISubAltNameExtValueTip", "如果您的選項包括「電子郵件」, 則憑證可以進行電子郵件簽章或加密."},
    {"OCAUISubAltNameExtValue_None", "無"},
    {"OCAUISubAltNameExtValue_Email", "電子郵件"},
    {"OCAUISubAltNameExtValue_Uid", "主要名稱 (UID)"},
    {"OCAUISubAltNameExtValue_EU", "電子郵件, 主要名稱 (UID)"},
    {"OCAUIMandatory", "必要"},
    {"OCAUIMandatoryTip", "核取「必要」時, 會拒絕憑證沒有指定電子郵件帳戶或主要名稱 (「擴充內容選項」指定需要) 的 SSO 使用者."},
    {"OCAErrorEmailNotFound", "您無法取得憑證, 因為您的電子郵件帳戶未顯示在 Oracle Internet Directory 中. 請洽詢您的管理員."},
    {"OCAErrorUidNotFound", "您無法取得憑證, 因為您的 uid 屬性未顯示在 Oracle Internet Directory 中. 請洽詢您的管理員."},
    {"OCAErrorFailedToMakeSubAltNameExt", "無法發出憑證 (建立主體替代名稱擴充失敗)"},
    {"OCAUICertUsageTip", "選擇符合您所使用之應用程式和您公司制定原則的用途; 已預先選取您網站的預設值"},
    {"OCACRLFailAlertTip", "無法自動產生 CRL 時發出警示."},
    {"OCAAMsgWebadminCertNonExistent", "「Web 管理員」憑證不存在."},
    {"OCAAMsgCantRenewCert", "憑證無效. 無法更新."}
  };
}
