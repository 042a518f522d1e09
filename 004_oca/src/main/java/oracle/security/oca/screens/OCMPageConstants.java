package oracle.security.oca.screens;

/**
 * OCMPageConstants stores thelist of resource keys to be used by various
 * web interface classes.
 * OCMPageConstants.java
 */


public final class OCMPageConstants {

	/**
	* Corporate Logo Image Alt Text
	*/ 
	public final static String OCM_UI_IMAGE_CORPORATE_ALT 
	    ="OCAUICorporateImageAlt";

	/**
	* Title text 
	*/ 
	public final static String OCM_UI_TITLE =
	    "OCAUITitle";

        /**
	* Home button label
	*/
	public final static String OCM_OCM_HOME =  
	    "OCAUIHome";

	/**
	* User Certificate label for User Page
	*/
	public final static String OCM_USER_USER_CERTIFICATE = 
	    "OCAUIUserCertificates";

	/**
	* Server Certificate label for User Page
	*/
	public final static String OCM_USER_SERVER_CERTIFICATE = 
	    "OCAUIServerCertificates";

	/**
	* SubCA Certificate label for User Page
	*/
	public final static String OCM_USER_SUBCA_CERTIFICATE = 
	    "OCAUISubCACertificates";

	/**
	* Global Help Button label
	*/
	public final static String OCM_GLOBAL_HELP =  
	    "OCAUIGlobalHelpButton";

        /**
	* Copyright String label
	*/
	public final static String OCM_COPYRIGHT =  
	    "OCAUICopyright";

	/**
	* Text label for Global search field
	*/
	public final static String OCM_USER_SEARCH = 
	    "OCAUserSearchText";

	/**
	* menu option to request certificate 
	*/
	public final static String OCM_USER_SEARCH_CERT_REQ = 
	    "OCAUserSearchCertReq";

	/**
	* menu option to download certificates 
	*/
	public final static String OCM_USER_SEARCH_CERTIFICATE = 
	    "OCAUserSearchCertificate";

	/**
	* Menu option to request revocation of certificate
	*/
	public final static String OCM_USER_SEARCH_REVOKE_REQ =  
	    "OCAUserSearchRevokeReq";

	/**
	* Menu option to search by ID
	*/
	public final static String OCM_USER_SEARCH_SEARCH_ID =  
	   "OCAUserSearchID";

	/**
	* User Name label
	*/
	public final static String OCM_USER_CN = 
	    "OCAUserCN";

	/**
	* Advanced Search Button label
	*/
	public final static String OCM_USER_SEARCH_ADVANCED = 
	    "OCAUserSearchAdvSearch";

	/**
	* User Page Manual Authentication label
	*/
	public final static String OCM_USER_AUTH_MANUAL =  
	    "OCAUserManualAuthentication";

	/**
	* tool Tip for Mnanual Authentication
	*/
	public final static String OCM_USER_AUTH_MANUAL_TIP = 
        		"OCAUserManualAuthenticationTip";

	/**
	* Header for Manual Authentication Page
	*/
	public final static String OCM_AUTH_MANUAL_HEADER = 
	    "OCAUserAuthManualHeader";

	/**
	* Form Header for Manual Authentication Page
	*/
	public final static String OCM_AUTH_MANUAL_FORM_HEADER = 
	    "OCAUserAuthManualFormHeader";

	/**
	* Form Header for SSO Authentication Page
	*/
	public final static String OCM_AUTH_SSO_FORM_HEADER = 
	    "OCAUserAuthSSOFormHeader";

	/**
	* Form Header for SSL Authentication Page
	*/
	public final static String OCM_AUTH_SSL_FORM_HEADER = 
	    "OCAUserAuthSSLFormHeader";

	/**
	* Form Header for Web Server Enrollment Page
	*/
	public final static String OCM_SERVER_FORM_HEADER = 
	    "OCAUserServerEnrollHeader";

	/**
	* Form Header for Sub CA Enrollment Page
	*/ 
	public final static String OCM_SUBCA_FORM_HEADER = 
	    "OCAUserSubCAEnrollHeader";

	/**
	* User Page SSO Authentication label
	*/
	public final static String OCM_USER_AUTH_SSO = 
	    "OCAUserSSOAuthentication";

	/**
	* Header for SSO Authentication Page
	*/
	public final static String OCM_AUTH_SSO_HEADER = 
	    "OCAUserAuthSSOHeader";

	/**
	* tool Tip for SSO Authentication
	*/
	public final static String OCM_USER_AUTH_SSO_TIP = 
        		"OCAUserSSOAuthenticationTip";

	/**
	* User Page SSL Authentication label
	*/
	public final static String OCM_USER_AUTH_SSL = 
	    "OCAUserSSLAuthentication";

	/**
	* Header for SSL Authentication Page
	*/
	public final static String OCM_AUTH_SSL_HEADER = 
	    "OCAUserAuthSSLHeader";

	/**
	* tool Tip for SSL Authentication
	*/
	public final static String OCM_USER_AUTH_SSL_TIP = 
        		"OCAUserSSLAuthenticationTip";

        /**
	* GO button label
	*/
	public final static String OCM_UI_BUTTON_GO =  
  	    "OCAUIButtonGo";

        /**
	* Submit button label
	*/
	public final static String OCM_UI_BUTTON_SUBMIT =  
	    "OCAUIButtonSubmit";

        /**
	* Admin Home button label
	*/
	public final static String OCM_UI_BUTTON_ADMIN_HOME =  
	      "OCAUIButtonAdminHome";

        /**
	* Enroll button label
	*/
	public final static String OCM_UI_BUTTON_ENROLL =  
	        "OCAUIButtonEnroll";

        /**
	* Certificate Request button label
	*/
	public final static String OCA_UI_BUTTON_CERTREQ =  
	        "OCAUIButtonCertReq";

        /**
	* Logoff login button label
	*/
	public final static String OCM_UI_BUTTON_LOGOFF =  
	        "OCAUIButtonLogoff";

        /**
	* View Details button label
	*/
	public final static String OCM_UI_BUTTON_VIEW_DETAILS =  
	        "OCAUIButtonViewDetails";

        /**
	* Revoke button label
	*/
	public final static String OCM_UI_BUTTON_REVOKE =  
                    "OCAUIButtonRevoke";

        /**
	* Approve button label
	*/
	public final static String OCM_UI_BUTTON_APPROVE =  
                    "OCAUIButtonApprove";

        /**
	* Renew button label
	*/
	public final static String OCM_UI_BUTTON_RENEW =  
                    "OCAUIButtonRenew";

        /**
	* Reject button label
	*/
	public final static String OCM_UI_BUTTON_REJECT =  
                    "OCAUIButtonReject";

        /**
	* Reset button label
	*/
	public final static String OCM_UI_BUTTON_RESET =  
                    "OCAUIButtonReset";

        /**
	* Cancel button label
	*/
	public final static String OCM_UI_BUTTON_CANCEL =  
                "OCAUIButtonCancel";
	/**
	* Download CA Button label
	*/
	public final static String OCM_UI_BUTTON_DWLD_CA_CERT =  
                    "OCAUIButtonDownloadCACert";

	/**
	* Download CRL label
	*/
	public final static String OCM_UI_BUTTON_DWLD_CRL =  
                    "OCAUIButtonDownLoadCRL";

	/**
	* Change Authentication label
	*/
	public final static String OCM_UI_BUTTON_CHANGE_AUTH =  
                    "OCAUIButtonChangeAuth";

	/**
	* Text label for Certificate link
	*/
	public final static String OCM_UI_TEXT_SELECT_BAR_CERT = 
                    "OCAUITextSelectionBarCert";

	/**
	* Text label for Requests link
	*/
	public final static String OCM_UI_TEXT_SELECT_BAR_REQ = 
                    "OCAUITextSelectionBarReq";

	/**
	* Update CRL Button label
	*/
	public final static String OCM_UI_BUTTON_UPDATE_CRL =  
                    "OCAUIButtonUpdateCRL";

	/**
	* Import PKCS7 Button label
	*/
	public final static String OCM_UI_BUTTON_IMPORT_PKCS7 =  
                    "OCAUIButtonImportPKCS7";

	/**
	* Download Certificate Button label
	*/
	public final static String OCM_UI_BUTTON_DOWNLOAD_CERT =  
                    "OCAUIButtonDownloadCert";

	/**
	* OK button
	*/
	public final static String OCM_UI_BUTTON_OK = "OCAUIButtonOK";

	/**
	* Header information for DN information
	*/
	public final static String OCM_UI_HEAD_DN_INFO = 
	    "OCAUIHeadDNInfo";

	/**
	* Advanced DN Button Label
	*/
	public final static String OCA_UI_ADVANCED_DN = 
	    "OCAUIAdvancedDN";

	/**
	* Tool tip text for advanced DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_ADV_TIP = 
	    "OCAUITextDNAdvTip";

	/**
	* Information Text for common name in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_CN = 
	    "OCAUITextDNCN";

	/**
	* Information Text for email address in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_EMAIL = 
	    "OCAUITextDNEmail";

	/**
	* Information Text for organizational unit in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_OU = 
	    "OCAUITextDNOU";

	/**
	* Information Text for organization name in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_O = 
	    "OCAUITextDNO";

	/**
	* Information Text for city name in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_L = 
	    "OCAUITextDNL";

	/**
	* Information Text for state name in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_ST = 
	    "OCAUITextDNST";

	/**
	* Information Text for Country name in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_C = 
	    "OCAUITextDNC";

	/**
	* Information Text for Domain component in DN
	*/
	public final static String OCM_UI_IN_TEXT_DN_DC = 
	    "OCAUITextDNDC";

	/**
	* Header information for contact information
	*/
	public final static String OCM_UI_HEAD_CONTACT_INFO =  
	    "OCAUIHeadContactInfo";

	/**
	* Information Text for Person's name to be contacted
	*/
	public final static String OCM_UI_IN_TEXT_CONT_NAME =  
	    "OCAUIPolName";

	/**
	* Information Text for Email address of contacted  person
	*/
	public final static String OCM_UI_IN_TEXT_CONT_MAIL=  
	    "OCAUITextContactMail";

	/**
	* Information Text for Contact person's phone number
	*/
	public final static String OCM_UI_IN_TEXT_CONT_PH =  
	    "OCAUITextContactPhNum";

	/**
	* Certificate info in PKCS-10 format
	*/
	public final static String OCM_UI_IN_TEXT_CERT_PKCS10 = 
	    "OCAUITextPKCS10Req";

	/**
	* Tool tip for certificate info in PKCS-10 format
	*/
	public final static String OCM_UI_TIP_PKCS10_TEXT = 
	    "OCAUITextPKCS10ReqTip";

	/**
	* Path Length for sub CA Certificate
	*/
	public final static String OCM_UI_IN_TEXT_PATH_LENGTH = 
	    "OCAUITextPathLength";

	/**
	* Path length text tip 
	*/
	public final static String OCM_UI_TIP_PATH_LENGTH = 
	    "OCAUITipPathLength";

	/**
	* DN information of authenticated user
	*/
	public final static String OCA_UI_USER_DN = 
	    "OCAUIUserDN";

	/**
	* Column Header for Started Date
	*/
	public final static String OCM_UI_COL_HEAD_VALID_FROM = 
	    "OCAUIColHeadValidFrom";

	/**
	* Column Header for Expiry Date
	*/
	public final static String OCM_UI_COL_HEAD_VALID_TO = 
	    "OCAUIColHeanValidTo";

	/**
	* Column Header for Certificate status
	*/
	public final static String OCM_UI_COL_HEAD_STATUS = 
	    "OCAUIColHeadStatus";

	/**
	* Column Header for Certificate Usage
	*/
	public final static String OCM_UI_COL_HEAD_USAGE = 
	    "OCAAMsgUsage";

	/**
	* Column Header for Request Date
	*/
	public final static String OCM_UI_COL_HEAD_REQ_DATE = 
	    "OCAUIColHeadRequestDate";

	/**
	* Column Header for Request Type
	*/
	public final static String OCM_UI_COL_HEAD_REQ_TYPE = 
	    "OCAUIColHeadRequestType";

	/**
	* Page Tool tip for Enrollment Page
	*/
	public final static String OCM_UI_PAGE_ENROLL_TIP = 
	    "OCAUIPageEnrollTip";

	/**
	* Page Tool tip for CertReq Page
	*/
	public final static String OCA_UI_PAGE_CERTREQ_TIP = 
	    "OCAUIPageCertReqTip";

	/**
	* Page Tool tip for CertReq Approve Page
	*/
	public final static String OCM_UI_CERT_REQ_APP_TIP = 
	    "OCAUIPageApproveCertReqTip";
	/**
	* Page Tool tip for CertReq Approve and Reject Page
	*/
	public final static String OCM_UI_CERT_REQ_APP_REJ_TIP = 
	    "OCAUIPageApproveRejCertReqTip";

	/**
	* Page Tool tip for PrivacyStatement Page
	*/
	public final static String OCM_UI_PAGE_PRIV_STATEMENT = 
	    "OCAUIPagePrivacyStatement";

	/**
	* Tab text for admin menu tab
	*/
	public final static String OCM_ADMIN_MENU_TAB_TEXT =  
	    "OCAUIAdminTabText";

	/**
	* Column Header for Certificates under the user tab
	*/ 
	public final static String OCM_UI_TABLE_HEAD_CERT =
	    "OCAUITableHeadCertificates";

	/**
	* Column Header for Requests under the user tab
	*/ 
	public final static String OCM_UI_TABLE_HEAD_REQUEST =
	    "OCAUITableHeadRequests";

	/**
	* Text Message when user does not have any certificate 
	*/ 
	public final static String OCM_UI_TABLE_NO_CERT =
	    "OCAUITableNoCertificates";

	/**
	* Text Message when user does not have any request
	*/ 
	public final static String OCM_UI_TABLE_NO_REQUEST =
	    "OCAUITableNoRequests";

	/**
	* Text Message when no revokable certificate 
	* is found for the searched criteria of user ID
	*/ 
	public final static String OCA_UI_TABLE_NO_REVOKE_CERT =
	    "OCAUITableNoRevokeCert";

	/**
	* Column Header for Certificates under the Revoke Cert tab
	*/ 
	public final static String OCA_UI_TABLE_HEAD_REVOKE_CERT =
	    "OCAUITableRevokeCert";

	/**
	* Information Text for Comments
	*/ 
	public final static String OCM_UI_IN_TEXT_COMMENTS = 
	    "OCAUITextComments";

	/**
	* Information tooltip Text for Comments
	*/ 
	public final static String OCM_UI_TIP_COMMENTS = 
	    "OCAUITipTextComments";

	/**
	* Information header Text for Certificate 
	*/ 
	public final static String OCM_UI_HEAD_CERT_INFO = 
	    "OCAUIHeadCertificateInfo";

	/**
	* Information Text for Certificate key size
	*/ 
	public final static String OCM_UI_IN_TEXT_CERT_KEYSZ = 
	    "OCAUITextKeySize";

	/**
	* Information text for certificate usage
	*/ 
	public final static String OCM_UI_TEXT_CERT_USAGE = 
	    "OCAUITextCertificateUsage";

	/**
	* Information text for no certificate usage
	*/ 
	public final static String OCA_UI_NO_CERT_USAGE = 
	    "OCAUINoCertificateUsage";

	/**
	* Text message to display SSL certificate usage
	*/ 
	public final static String OCM_CERT_USAGE_SSL = 
	    "OCAUICertUsageSSL";

	/**
	* Text message to display SMIME certificate usage
	*/ 
	public final static String OCM_CERT_USAGE_SMIME_SIGN = 
	    "OCAUICertUsageSMIMESign";

	/**
	* Text message to display SMIME certificate usage
	*/ 
	public final static String OCM_CERT_USAGE_SMIME_CRYPT = 
	    "OCAUICertUsageSMIMECrypt";

	/**
	* Text message to display code signing certificate usage
	*/ 
	public final static String OCM_CERT_USAGE_CODE_SIGNING = 
	    "OCAUICertUsageCodeSign";

	/**
	* Text message to display CASign certificate usage
	*/ 
	public final static String OCM_CERT_USAGE_CA_SIGNING = 
	    "OCAUICertUsageCASign";

	/**
	* Text message to get Certificate Validity
	*/ 
	public final static String OCM_UI_TEXT_CERT_VALIDITY = 
	    "OCAUITextCertValidity";

	/**
	* Text message to get Certificate Requestor
	*/ 
	public final static String OCM_UI_TEXT_CERT_REQUESTOR = 
	    "OCAUITextCertRequestor";

	/**
	* Header message for certificate requestor
	*/ 
	public final static String OCM_UI_HEAD_CHANGE_CERT_REQ = 
	    "OCAUITHeadCertReqInfo";

	/**
	* Message for policy enabled approval
	*/ 
	public final static String OCM_UI_POLICY_ENABLE_APPROVE = 
	    "OCAUITPolicyEnableAprrove";

	/**
	* Subject header for certificate requestor
	*/ 
	public final static String OCM_UI_HEAD_SUBJECT = 
	    "OCAUITHeadSubject";

	/**
	* Text message to get Certificate Validity for 6 months
	*/ 
	public final static String OCM_CERT_VALIDITY_6MONTHS = 
	    "OCAUICertVal6Months";

	/**
	* Text message to get Certificate Validity for 1 year
	*/ 
	public final static String OCM_CERT_VALIDITY_1YEAR = 
	    "OCAUICertVal1Year";

	/**
	* Text message to get Certificate Validity for 5 years
	*/ 
	public final static String OCM_CERT_VALIDITY_5YEAR = 
	    "OCAUICertVal5Year";

	/**
	* Text message to get Certificate Validity for 10 years
	*/ 
	public final static String OCM_CERT_VALIDITY_10YEAR = 
	    "OCAUICertVal10Year";

	/**
	* Text message to display Header for Web Admin 
	*/ 
	public final static String OCM_ADMIN_HEADER_ENROLL_ADMIN = 
	    "OCAUIHeadEnrollWebAdmin";

	/**
	* Text message to display Admin Password
	*/ 
	public final static String OCM_UI_HEAD_ADMIN_PASSWORD = 
	    "OCAUIHeadAdminPassword";

	/**
	* Text message to display Admin Password
	*/ 
	public final static String OCM_UI_IN_TEXT_ADMIN_PASSWD = 
	    "OCAUITextAdminPassword";

	/**
	* Text label for Global Search Support 
	*/
	public final static String OCM_UI_HEAD_SEARCH_INFO = 
	    "OCAUIHeadSearchInfo";

	/**
	* Form header label for Search Screen
	*/
	public final static String OCM_UI_FORM_HEAD_SEARCH_INFO = 
	    "OCAUIFormHeadSearchInfo";

	/**
	* Text Label for DN information in Search Screen
	*/
	public final static String OCM_UI_HEAD_SEARCH_DN = 
	    "OCAUIHeadSearchDN";

	/**
	* Text Label for Advanced Screen
	*/
	public final static String OCM_UI_HEAD_SEARCH_ADV_DN = 
	    "OCAUIHeadSearchAdvDN";

	/**
	* Text label to search range
	*/
	public final static String OCM_UI_HEAD_SEARCH_RANGE = 
	    "OCAUIHeadSearchRange";

	/**
	* Text Label for 'Low Serial Number' field in search 
	*/
	public final static String OCM_UI_IN_SEARCH_LOW_SLNUM = 
	    "OCAUISearchLowSlNum";

	/**
	* Text Label for 'High Serial Number' field in search 
	*/
	public final static String OCM_UI_IN_SEARCH_HIGH_SLNUM = 
	    "OCAUISearchHighSlNum";

	/**
	* Text Tip for 'Low Serial Number' field in search 
	*/
	public final static String OCM_UI_TIP_LOW_SLNUM = 
	    "OCAUITipSearchLowSlNum";

	/**
	* Text Tip for 'High Serial Number' field in search 
	*/
	public final static String OCM_UI_TIP_HIGH_SLNUM = 
	    "OCAUITipSearchHighSlNum";

	/**
	* Text heading for set of text fields as other information
	*/
	public final static String OCM_UI_HEAD_OTHER_INFO = 
	    "OCAUIHeadOtherInfo";

	/**
	* radio button option for force restart
	*/
	public final static String OCM_UI_TEXT_FORCE_RESTART = 
	    "OCAUITextBootForceRestart";

	/**
	* radio button option for force stop
	*/
	public final static String OCM_UI_TEXT_FORCE_STOP = 
	    "OCAUITextBootForceStop";

        /**
	* Certificate Data Label
	*/
	public final static String OCM_UI_HEAD_CERTIFICATE =  
	    "OCAUIHeadCertificate";

        /**
	* Certifcate SlNum Label
	*/
	public final static String OCM_UI_CERT_SL_NUM =  
	    "OCAUICertSlNumber";

        /**
	* Certifcate SigAlgorithm Label
	*/
	public final static String OCM_UI_CERT_SIG_ALG =  
	    "OCAUICertSigAlgorithm";

        /**
	* Certifcate Issuer Label
	*/
	public final static String OCM_UI_CERT_ISSUER =  
	    "OCAUICertIssuer";

        /**
	* Certifcate Validity Label
	*/
	public final static String OCM_UI_CERT_VALIDITY =  
	    "OCAUICertValidity";

        /**
	* Certifcate Subject Label
	*/
	public final static String OCM_UI_CERT_SUBJECT =  
	    "OCAUICertSubject";

        /**
	* Certifcate Sub Key Info Label
	*/
	public final static String OCM_UI_CERT_SUB_KEY_INFO =  
	    "OCAUICertSubKeyInfo";

        /**
	* Certifcate Algorithm Label
	*/
	public final static String OCM_UI_CERT_ALGORITHM =  
	    "OCAUICertAlgorithm";

        /**
	* Certifcate Exponent Label
	*/
	public final static String OCM_UI_CERT_EXPONENT =  
	    "OCAUICertExponent";

        /**
	* Certifcate Base64 cert Label
	*/
	public final static String OCM_UI_CERT_BASE64 =  
	    "OCAUICertBase64Cert";

        /**
	* Certifcate Base CA64cert Label
	*/
	public final static String OCM_UI_CERT_CASE64_CA =  
	    "OCAUICertBase64CertCA";

        /**
	* Certifcate Base CA64cert List Label
	*/
	public final static String OCM_UI_CERT_CASE64_CA_LIST =  
	    "OCAUICertBase64CertCAList";

        /**
	* Certifcate CADN Name Label
	*/
	public final static String OCM_UI_CERT_CA_DN =  
	    "OCAUICertCADN";

        /**
	* Certifcate Begin Label
	*/
	public final static String OCM_UI_CERT_BEGIN =  
	    "OCAUICertBeginCertificate";

        /**
	* Certifcate End Label
	*/
	public final static String OCM_UI_CERT_END =  
	    "OCAUICertEndCertificate";

        /**
	* CRL details screen Label
	*/
	public final static String OCM_UI_HEAD_CRL_LIST =  
	    "OCAUIHeadCRLListing";

        /**
	* CRL Data Label
	*/
	public final static String OCM_UI_HEAD_CRL_DATA =  
	    "OCAUICRLData";

        /**
	* CRL Issuer Label
	*/
	public final static String OCM_UI_HEAD_CRL_ISSUER =  
	    "OCAUICRLIssuer";

        /**
	* CRL Last Update Label
	*/
	public final static String OCM_UI_HEAD_CRL_LAST_UPDATE =  
	    "OCAUICRLLastUpdate";

        /**
	* CRL Next Update Label
	*/
	public final static String OCM_UI_HEAD_CRL_NEXT_UPDATE =  
	    "OCAUICRLNextUpdate";

        /**
	* CRL Begin CRL Label
	*/
	public final static String OCM_UI_HEAD_CRL_BEGIN =  
	    "OCAUICRLBegin";

        /**
	* CRL End CRL Label
	*/
	public final static String OCM_UI_HEAD_CRL_END =  
	    "OCAUICRLEnd";

        /**
	* CRL Base64 CRL Label
	*/
	public final static String OCM_UI_CRL_BASE64 =  
	    "OCAUICRLBase64";

	/**
	* Inline Enrollment Page Instruction
	*/
	public final static String OCM_UI_INL_ENR_MAN_AUTH1 =  
	    "OCAUIInlineEnrollManAuth1";

	/**
	* Inline Enrollment Page Instruction
	*/
	public final static String OCM_UI_INL_ENR_MAN_AUTH2 =  
	    "OCAUIInlineEnrollManAuth2";
	/**
	* Inline Enrollment Page Instruction
	*/
	public final static String OCM_UI_INL_ENR_MAN_AUTH3 =  
	    "OCAUIInlineEnrollManAuth3";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_CERTIFICATE_AUTH = 
	    "FUCertAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_CERTIFICATE_MAN_AUTH = 
	    "FUCertManAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_MAN_AUTH = 
	    "FUEnManAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_MAN_AUTH_ADV = 
	    "FUEnManAuthAdv";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_MAN_AUTH_SUB = 
	    "FUEnManAuthSub";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_CERTIFICATE_SSO_AUTH = 
	    "FUCertSSOAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_SSO_AUTH = 
	    "FUEnSSOAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_CERTIFICATE_SSL_AUTH = 
	    "FUCertSSLAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_SSL_AUTH = 
	    "FUEnSSLAuth";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ENROLL_SSO_SSL_SUB = 
	    "FUEnSSOSSLSub";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_ADVANCED_SEARCH = 
	    "FUAdvSearch";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_DOWNLOAD_CA_CERT = 
	    "FUDwnCACert";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_DOWNLOAD_CRL = 
	    "FUDwnCRL";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_FORM_SERVER_CERT = 
	    "FUSrvCert";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_FORM_SUBCA_CERT = 
	    "FUSCACert";

	/**
	* static constant for working with user form
	*/
	public final static String OCM_USER_FORM_TABLE_ACTION = 
	    "FUTableAction";

	/**
	* static constant for working with Server Enrollment form
	*/
	public final static String OCM_SERVER_ENROLL = 
	    "FSrvEn";

	/**
	* static constant for working with Sub CA Enrollment form
	*/
	public final static String OCM_SUBCA_ENROLL = 
	    "FSCAEn";

	/**
	* static constant for working with Search form
	*/
	public final static String OCM_SEARCH_FORM = 
	    "FSearch";

	/**
	* static constant for working with advanced Search form
	*/
	public final static String OCM_ADVANCED_SEARCH_FORM = 
	    "FSearchAdv";

	/**
	* static constant for working with Admin Menu form
	*/
	public final static String OCM_ADMIN_FORM_INTERFACE = 
	    "FAInterf";

	/**
	* static constant for working with Admin Advanced Search form
	*/
	public final static String OCM_ADMIN_ADVANCED_SEARCH = 
	    "FAAdvSrch";

	/**
	* static constant for working with Admin Enroll Web Admin form
	*/
	public final static String OCM_ADMIN_ENROLL_WEB_ADMIN = 
	    "FAWAdminEn";

	/**
	* static constant for working with Admin Enroll Web Admin 
	* Advanced form
	*/
	public final static String OCM_ADMIN_ENROLL_WEB_ADMIN_ADV = 
	    "FAWAdmEnAdv";

	/**
	* static constant for Admin Enroll Web Admin Submit  form
	*/
	public final static String OCM_ADMIN_ENROLL_SUBMIT = 
	    "FAWAdmEnSub";

	/**
	* static constant for Admin Update CRL form
	*/
	public final static String OCM_ADMIN_UPDATE_CRL = 
	    "FAUpdCrl";

	/**
	* static constant for Admin Update CRL process
	*/
	public final static String OCA_ADMIN_UPDATE_CRL_PROCESS = 
	    "FAUpdCrlProc";

	/**
	* static constant for working with Admin Form 
	* Table Action event
	*/
	public final static String OCM_ADMIN_FORM_TABLE_ACTION = 
	    "FATabAct";

	/**
	* Maxmimum rows in a table 
	*/
	public final static int OCM_MAX_ROWS_IN_TABLE = 25;

	/**
	* Static constant string used to get value from the form
	*/
	public final static String OCM_USER_FORM_MANUAL_AUTH = 
	    "FUManAuth";


	/**
	* Static constant string used to get value from the form
	*/
	public final static String OCM_USER_FORM_SSO_AUTH = 
	    "FUSSOAuth";

	/**
	* Static constant string used to get value from the form
	*/
	public final static String OCM_USER_FORM_SSL_AUTH = 
	    "FUSSLAuth";

	/**
	* Static String "CERT" used in search user page
	*/
	public final static String OCM_USER_SEARCH_CERT_VAL    = "CERT";

	/**
	* Static String "CERT_REQUEST" used in search user page
	*/
	public final static String OCM_USER_SEARCH_CERT_REQ_VAL= "CERT_REQUEST";

	/**
	* Static String "REV_REQUEST" used in search user page
	*/
	public final static String OCM_USER_SEARCH_REVK_REQ_VAL= "REV_REQUEST";

	/**
	* Static String "SSLClient" used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_SSL_CLIENT_VAL  = "SSLClient";

	/**
	* Static String "SSLServer" used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_SSL_SERVER_VAL  = "SSLServer";

	/**
	* Static String SMIMEEncryption used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_SMIME_ENCRYPT_VAL  
	    = "SMIMEEncryption";

	/**
	* Static String SMIMESigning  used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_SMIME_SIGNING_VAL 
	    = "SMIMESigning";

	/**
	* Static  codeSigning used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_CODE_SIGNING_VAL 
  	    = "codeSigning";

	/**
	* Static certSigning used in Certificate usages
	*/
	public final static String OCM_CERT_USAGE_CA_SIGNING_VAL 
	    = "certSigning";

	/**
	* Static cert type ca used in Certificate
	*/
	public final static String OCM_CERT_TYPE_CA_CERT = "ca";

	/**
	* Static cert type server used in Certificate
	*/
	public final static String OCM_CERT_TYPE_SERVER_CERT = "server";

	/**
	* Static cert type client used in Certificate
	*/
	public final static String OCM_CERT_TYPE_CLIENT_CERT = "client";

	/**
	* Static Screen Value for Administrator
	*/
	public final static String OCM_USER_TYPE_ADMIN = "ADMIN";

	/**
	* Static Screen Value for nomral User
	*/
	public final static String OCM_USER_TYPE_USER = "USER";

	/**
	* Static Screen Value for View Certificate Details
	*/
	public final static String OCM_TABLE_ACTION_VIEW_DETAILS = 
	    "VIEW_DETAILS";


	/**
	* Static Screen Value for View Request Details
	*/
	public final static String OCM_TABLE_ACTION_VIEW_REQ_DETAILS = 
	    "VIEW_REQ_DETAILS";

	/**
	* Static Screen Value for revoke cert enroll action
	*/
	public final static String OCM_TABLE_ACTION_REVOKE = 
	    "REVOKE";

	/**
	* Static Screen Value for approve cert enroll action
	*/
	public final static String OCM_TABLE_ACTION_APPROVE = 
	    "APPROVE";

	/**
	* Static Screen Value for reject cert enroll action
	*/
	public final static String OCM_TABLE_ACTION_REJECT = 
	    "REJECT";

	/**
	* Static Screen Value for renew cert enroll action
	*/
	public final static String OCM_TABLE_ACTION_RENEW = 
	    "RENEW";

	/**
	* Static Screen Value for Enrollment Submit
	*/
	public final static String OCM_ENROLL_WEB_ADMIN_ACTION_SUB = 
	    "WEB_ADMIN_EN";

	/**
	* Static Screen Value for Enrollment Submit
	*/
	public final static String OCM_ENROLL_MAN_AUTH_ACTION_SUB = 
	    "MAN_AUTH_EN";

	/**
	* Static Screen Value for Enrollment Submit
	*/
	public final static String OCM_ENROLL_SSO_AUTH_ACTION_SUB = 
	    "SSO_AUTH_EN";

	/**
	* Static Screen Value for Enrollment Submit
	*/
	public final static String OCM_ENROLL_SSL_AUTH_ACTION_SUB = 
	    "SSL_AUTH_EN";

	/**
	* Application request type, added in advanced Screen
	* which says certificate is sent on the Request due to 
	* lost key or compromised certificate
	*/
	public final static String OCM_REQUEST_TYPE_RETRIEVAL = 
               "retrieval";

	/**
	* Certificate retrieval type
	*/
	public final static String OCM_CERT_TYPE_RETRIEVAL = 
                "certRetrieval";

  
	/**
	* Change Authentication constant, used in Retrival Request
	*/
	public final static String OCM_CHANGE_AUTHENTICATION = 
               "changeAuth";

	/**
	* Import CA Certificate constant, 
	*  used in Retrival Request
	*/
	public final static String OCM_IMPORT_CA_CERTIFICATE = 
               "importCACert";

	/**
	* Import User Certificate constant, 
	* used in Retrival Request
	*/
	public final static String OCM_IMPORT_USER_CERTIFICATE = 
               "importCert";

	/**
	* Enrollment Request type
	*/
	public final static String OCM_REQUEST_TYPE_ENROLLMENT = 
              "enrollment";

	/**
	* Retrieve CA Chain option, used in Retrival advanced screen
	*/
	public final static String OCM_RETRIEVE_CA_CERTIFICATE = 
               "getCAChain";

	/**
	* Retrieve Manual CRL option, used in Retrival advanced screen
	*/
	public final static String OCM_RETRIEVE_MANUAL_CRL = 
               "manualCRL";

	/**
	* Retrieve Self CRL option, used in Retrival advanced screen
	*/
	public final static String OCM_RETRIEVE_SELF_CRL =
               "selfCRL";

	/**
	* Admin Servlet Web Admin Enrollment, send the parameters
	* to user servlet
	*/
	public final static String OCM_RST_WEB_ADMIN_ENROLL = 
               "adminEnroll";


	/**
	* Anonymous Servlet Destin ation
	*/
	public final static String OCM_DEST_ANONSERVLET  
	    = "/oca/anonServlet";

	/**
	* SSO Servlet Destination
	*/
	public final static String OCM_DEST_SSOSERVLET  
	    = "/oca/authUserServlet";

	/**
	* Admin Servlet Destination
	*/
	public final static String OCM_DEST_ADMINSERVLET  
	    = "/oca/adminServlet";

	/**
	* SSO Logoff Destination
	*/
	public final static String OCM_DEST_SSOLOGOFF  
	    = "/oca/ssoLogoff";

	/**
	* ssl user Servlet Destination
	*/
	public final static String OCM_DEST_SSLSERVLET  
	    = "/oca/authUserServlet";

	/**
	* Main Servlet Destination
	*/
	public final static String OCM_DEST_MAINSERVLET  
	    = "/oca/mainServlet";

	/**
	* Destination for oca admin path
	*/
	public final static String OCM_DEST_OCMADMIN  = "/oca/admin";

	/**
	* Destination for oca user path
	*/
	public final static String OCM_DEST_OCMUSER  = "/oca/user";

	/**
	* Destination for oca help path
	*/
	public final static String OCA_DEST_OHW_HELP  = "/oca/help";

	/**
	* String to submit Manual Authentication form
	*/
	public final static String OCM_MAN_ENR_REQ_SUBMIT  = 
	    "OCAUIFormCertReqID";

	/**
	* String to submit revoke confirmation 
	*/
	public final static String OCM_CERT_REVOKE_CONFIRM  = 
	    "OCAUIFormCertRevConf";

	/**
	* String to submit renew confirmation 
	*/
	public final static String OCM_CERT_RENEW_CONFIRM  = 
	    "OCAUIFormCertRenewConf";

	/**
	* Static Text for Config Manage menu Option
	*/
	public final static String OCM_MENU_ADM_CONFIG_MANAGE  = 
	    "OCAUIMenuAdmConfigManage";

	/**
	* Static Text for View Logs menu Option
	*/
	public final static String OCM_MENU_ADM_VIEW_LOGS  = 
	    "OCAUIMenuAdmViewLogs";

	/**
	* Static Text for initialization error due to user
	*/
	public final static String OCM_UI_NOT_BOOTSTRAP_USER  = 
	    "OCAUIBootStrapUserInit";

	/**
	* Static Text for initialization not bootstrapped
	*/
	public final static String OCM_UI_NOT_BOOTSTRAP = 
	    "OCAUIBootStrapNotInit";

	/**
	* Static Text for status field in
	* advanced search screen
	*/
	public final static String OCM_UI_SEARCH_CERT_STATUS = 
	    "OCAUIAdvSearchCertStat";

	/**
	* Static Text for status field in
	* advanced search certificate request screen
	*/
	public final static String OCM_UI_SEARCH_REQ_STATUS = 
	    "OCAUIAdvSearchCertReqStat";

	/**
	* Static Text for Certificate request header
	*/
	public final static String OCM_UI_SEARCH_HEAD_CERT_REQ = 
	    "OCAUIAdvSrchHeadCertReq";

	/**
	* Static Text for Certificate header
	*/
	public final static String OCM_UI_SEARCH_HEAD_CERT = 
	    "OCAUIAdvSrchHeadCert";

	/**
	* Static Text for certificate dn 
	*/
	public final static String OCM_UI_SEARCH_HEAD_DN = 
	    "OCAUIAdvSrchHeadDN";

	/**
	* Static Text for advanced dn advanced
	*/
	public final static String OCM_UI_SEARCH_HEAD_ADV_DN = 
	    "OCAUIAdvSrchHeadAdvDN";

	/**
	* Static Text for certificate range
	*/
	public final static String OCM_UI_SEARCH_HEAD_RANGE = 
	    "OCAUIAdvSrchHeadRange";

	/**
	* Static text for admin header
	*/
	public final static String OCM_ADMIN_HEADER_REVOKE_ADMIN = 
	    "OCAUIHeadRevokeWebAdmin";

	/**
	* Revocation request type
	*/
	public final static String OCM_REQUEST_TYPE_REVOKE = 
               "revocation";

	/**
	* reason of revoked request from 
	* self screen
	*/
	public final static String OCM_RST_REVOKE_SSO = 
               "selfRequestType";

	/**
	* reason of revoked request from 
	* admin screen
	*/
	public final static String OCM_RST_REVOKE_ADMIN = 
               "adminRevoke";

	/**
	* Admin Servlet Web Admin Revoke, send the parameters
	* to user servlet
	*/
	public final static String OCM_ADMIN_REVOKE_WEB_ADMIN = 
               "FAWAdmRevoke";

	/**
	* Admin Servlet Web Admin Revoke Submit, send the parameters
	* to user servlet
	*/
	public final static String OCM_ADMIN_REVOKE_SUBMIT = 
               "FAWAdmRevokeSub";

	/**
	* Static Screen Value for web admin revoke submit
	*/
	public final static String OCM_REVOKE_WEB_ADMIN_ACTION_SUB = 
	    "WEB_ADMIN_RV";

	/**
	* Static value for approving certificate request
	*/
	public final static String OCM_ADMIN_CERT_REQ_APPROVE = 
	    "OCAUIAdminAcceptCR";

	/**
	* Static Screen Value for View Request Details for Requests tab
	*/
	public final static String OCM_TABLE_ACTION_VIEW_DETAILS_REQ = 
	    "VIEW_DETAILS_REQ";

	/**
	* Static Screen Value for Unkonwn request type
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_UNK = 
	    "OCAUICertReqUnknown";

	/**
	* Static Screen Value for certificate pending request
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_PEN = 
	    "OCAUICertReqPending";

	/**
	* Static Screen Value for certificate inprocess request
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_INP = 
	    "OCAUICertReqInProcess";

	/**
	* Static Screen Value for certificate approved request
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_APP = 
	    "OCAUICertReqApproved";

	/**
	* Static Screen Value for certificate rejected request
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_REJ = 
	    "OCAUICertReqRejected";

	/**
	* Static Screen Value for certified request
	*/
	public final static String OCM_UI_CERT_REQ_TYPE_CER = 
	    "OCAUICertReqCertified";

	/**
	* Static Screen Value for certificate valid status
	*/
	public final static String OCM_UI_CERT_TYPE_VALID = 
	    "OCAUICertValid";

	/**
	* Static Screen Value for certificate Invalid status
	*/
	public final static String OCM_UI_CERT_TYPE_INVALID = 
	    "OCAUICertInValid";

	/**
	* Static Screen Value for certificate revoked status
	*/
	public final static String OCM_UI_CERT_TYPE_REVOKE = 
	    "OCAUICertReqRevoked";

	/**
	* Static Screen Value for certificate expired status
	*/
	public final static String OCM_UI_CERT_TYPE_EXPIRE = 
	    "OCAUICertReqExpired";

	/**
	* Static Screen Value for certificate hold status
	*/
	public final static String OCM_UI_CERT_TYPE_HOLD = 
	    "OCAUICertReqHold";

	/**
	* Static Screen Value for error tool tip
	* for phone no and email
	*/
	public final static String OCM_UI_TIP_EMAIL_PHONE = 
	    "OCAUITipContactMailPhone";

	/**
	* Static Screen Value for Certificate Approval header
	* on Approve Request Screen
	*/
	public final static String OCM_UI_HEAD_CERT_REQ_APP = 
	    "OCAUIHeadCertRequestApproval";

	/**
	* Static Screen Value for Certificate Request Details header
	* on Request Details Screen
	*/
	public final static String OCM_UI_HEAD_CERT_REQ_DETAILS = 
	    "OCAUIHeadCertRequestDetails";

	/**
	* Static Screen Value for Certificate Reject
	* on reject screen
	*/
	public final static String OCM_UI_HEAD_CERT_REQ_REJ = 
	    "OCAUIHeadCertRequestRejection";

	/**
	* Static Screen Action Reject Submit()
	* on reject screen
	*/
	public final static String OCM_UI_ACTION_REJ_SUB = 
	    "OCAUIActionRejectSubmit";

	/**
	* Static Screen Action Approve Submit()
	* on Approve screen
	*/
	public final static String OCM_UI_ACTION_APP_SUB = 
	    "OCAUIActionApproveSubmit";

	/**
	* Static Screen Action Renew Renew()
	* on Renew screen
	*/
	public final static String OCM_UI_ACTION_RENEW_SUB = 
	    "OCAUIActionRenewSubmit";

	/**
	* Static Screen Value for certificate revoke status
	*/
	public final static String OCM_TABLE_ACTION_REVOKE_SUB = 
	    "REVOKE_REQ";

	/**
	* Static Screen Value for certificate renew status
	*/
	public final static String OCM_TABLE_ACTION_RENEW_SUB = 
	    "RENEW_REQ";

	/**
	* Static Screen Value for Header Update CRL
	*/
	public final static String OCM_UI_HEAD_UPDATE_CRL = 
	    "OCAUIHeadUpdateCRL";

	/**
	* Static Screen Value for Sub Header Update CRL
	*/
	public final static String OCM_UI_SUB_HEAD_UPDATE_CRL = 
	    "OCAUISubHeadUpdateCRL";

	/**
	* Location on webserver for online help
	*/
	public final static String OCM_GUI_ONLINE_HELP_LOC = 
	    "/oca/help/en/";

	/**
	* Constant variable for reject action on certificate request
	*/
	public final static String OCM_ADMIN_CERT_REQ_REJECT = 
               "OCAUIAdminRejectCR";

	/**
	* Constant variable for update CRL submit event
	*/
	public final static String OCM_ADMIN_UPDATE_CRL_SUB = 
               "OCACAUpdateCRL";

        /**
	* Home button label for html file
	*/
	public final static String OCM_GLOBAL_HOME =  
	    "OCAUIGlobalHomeButton";

        /**
	* Glossary button label for html
	*/
	public final static String OCM_GLOBAL_GLOSSARY =  
	    "OCAUIGlobalGlosButton";

        /**
	* OCM Help Servlet destination
	*/
	public final static String OCM_DEST_HELPSERVLET =  
	    "/oca/OCAHelp";

        /**
	* OCM CRL download in binary form
	*/
	public final static String OCM_DOWNLOAD_CRL_BINARY =  
	    "OCAUICRLBinaryForm";

        /**
	* OCM CRL download in BASE64 form
	*/
	public final static String OCM_DOWNLOAD_CRL_BASE64 =  
	    "OCAUICRLBASE64Form";

        /**
	* OCM CRL import into browser
	*/
	public final static String OCM_IMPORT_CRL_BROWSER =  
	    "OCAUICRLBrowserImport";

        /**
	* OCM Next CRL date not specified
	*/
	public final static String OCM_UI_TEXT_CRL_NEXT_DATE =  
	    "OCAUITextCRLNextDate";

        /**
	* OCM Next CRL date not specified, OCM Tool tip
	*/
	public final static String OCM_UI_TEXT_CRL_NEXT_DATE_TIP =  
	    "OCAUITextCRLNextDateTip";

        /**
	* OCM Algorithm Label for CRL
	*/
	public final static String OCM_UI_TEXT_CRL_ALGORITHM =  
	    "OCAUITextCRLAlgorithm";

        /**
	* OCM CRL revocation confirmation
	*/
	public final static String OCM_UI_TEXT_REVOKE_CONFIRM =  
	    "OCAUITextRevokeConfirm";

	/** 
	* OCM file path for Help icon file
	*/ 
	public final static String OCM_GUI_HELP_GIF_FILE = 
               "/j2ee/oca/applications/ocaapp/oca/images/help.gif";

	/** 
	* OCM file path for Logout icon file
	*/ 
	public final static String OCM_GUI_LOGOUT_GIF_FILE = 
               "/j2ee/oca/applications/ocaapp/oca/images/logout.gif";

        /**
	* OCM Text fro CRL update
	*/
	public final static String OCM_UI_TEXT_CRL_UPDATED =  
	    "OCAUICRLUpdated";

        /**
	* Login Type heading
	*/
	public final static String OCM_UI_HEAD_USER_AUTH_TYPE =  
	    "OCAUIHeadUserAuthType";

        /**
	* Login Type Login Mode heading
	*/
	public final static String OCM_UI_TEXT_USER_AUTH_TEXT =  
	    "OCAUITextUserAuthText";

        /**
	* Login Type Login Manual Enrollment tip
	*/
	public final static String OCM_UI_USER_MAN_AUTH_TIP =  
	    "OCAUIUserManAuthTip";

        /**
	* Login Type  Enrollment text
	*/
	public final static String OCM_UI_TEXT_USER_ENROLL_TIP=  
	    "OCAUITextUserEnrollTip";

        /**
	* Login Manual Enrollment tip
	*/
	public final static String OCM_UI_TIP_USER_ENROLL_MAN =  
	    "OCAUITipUserEnrollMan";

        /**
	* Login SSO Enrollment tip
	*/
	public final static String OCM_UI_TIP_USER_ENROLL_SSO=  
	    "OCAUITipUserEnrollSSO";

        /**
	* Login SSL Enrollment tip
	*/
	public final static String OCM_UI_TIP_USER_ENROLL_SSL=  
	    "OCAUITipUserEnrollSSL";

        /**
	* Tool tip for Web Server enrollment page
	*/
	public final static String OCM_SERVER_ENROLL_HEADER_TIP=  
	    "OCAUserServerEnrollHeaderTip";

        /**
	* Tool tip for Table headers in web user page
	*/
	public final static String OCM_SERVER_TABLE_HEADER_TIP=  
	    "OCAUITipServerTableHeader";

        /**
	* User Home Info Text 01
	*/
	public final static String OCM_UI_USER_HOME_TEXT_01=  
	    "OCAUIUserHomeText01";

        /**
	* User Home Info Text 02
	*/
	public final static String OCM_UI_USER_HOME_TEXT_02=  
	    "OCAUIUserHomeText02";

        /**
	* User Home Info Text 03
	*/
	public final static String OCM_UI_USER_HOME_TEXT_03=  
	    "OCAUIUserHomeText03";

        /**
	* User Home Info Text 04
	*/
	public final static String OCM_UI_USER_HOME_TEXT_04=  
	    "OCAUIUserHomeText04";

        /**
	* User Home Info Text 05
	*/
	public final static String OCM_UI_USER_HOME_TEXT_05=  
	    "OCAUIUserHomeText05";

        /**
	* User Home Info Text 06
	*/
	public final static String OCM_UI_USER_HOME_TEXT_06=  
	    "OCAUIUserHomeText06";

        /**
	* User Home Info Text 07
	*/
	public final static String OCM_UI_USER_HOME_TEXT_07=  
	    "OCAUIUserHomeText07";

        /**
	* User Home Info Text 08
	*/
	public final static String OCM_UI_USER_HOME_TEXT_08=  
	    "OCAUIUserHomeText08";

        /**
	* User Home Info Text 09
	*/
	public final static String OCM_UI_USER_HOME_TEXT_09=  
	    "OCAUIUserHomeText09";

        /**
	* User Home Info Text 10
	*/
	public final static String OCM_UI_USER_HOME_TEXT_10=  
	    "OCAUIUserHomeText10";

        /**
	* User Home Info Text 11
	*/
	public final static String OCM_UI_USER_HOME_TEXT_11=  
	    "OCAUIUserHomeText11";

	/**
	* Authenticated User Certificate Display Section Header
	*/
	public final static String OCM_UI_HEAD_AUTH_USER_CERT=  
	    "OCAUIAuthUserCertDisplay";

	/**
	* Authenticated User Certificate Display Section Header, Tip
	*/
	public final static String OCM_UI_HEAD_AUTH_USER_CERT_TIP=  
	    "OCAUIAuthUserCertDisplayTip";

	/**
	* Tutorial Image File, used for mouse over
	*/
	public final static String OCM_UI_HEAD_TUTORIAL_TIP=  
	    "OCAUITutorialTip";

        /**
	* Certificate Key Size tool tip
	*/
	public final static String OCM_UI_TIP_CERT_KEY_SIZE =  
                    "OCAUITipCertKeySize";

        /**
	* Certificate Request type label text
	*/
    public final static String OCM_UI_TEXT_CERT_REQ_TYPE	  
	=	    "OCAUITextCertRequestType";



	/**
	*  OCM Text Key Comp
	*/
    public final static String OCM_UI_TEXT_REVK_KEY_COMP	  
	=	    "OCAUITextKeyComp";

	/**
	*  OCM Text Aff Change
	*/
    public final static String OCM_UI_TEXT_REVK_AFF_CHNG	  
	=	    "OCAUITextAffChng";

	/**
	*  OCM Text CA COMP
	*/
    public final static String OCM_UI_TEXT_REVK_CA_COMP	  
	=	    "OCAUITextCAComp";

	/**
	*  OCM Text Cert Hold
	*/
    public final static String OCM_UI_TEXT_REVK_CERT_HOLD	  
	=	    "OCAUITextCertHold";

	/**
	*  OCM Text Ces Of Op
	*/
    public final static String OCM_UI_TEXT_REVK_CES_OF_OP	  
	=	    "OCAUITextCesOfOp";

	/**
	*  OCM Text Remove From CRL
	*/
    public final static String OCM_UI_TEXT_REVK_REM_FROM_CRL	  
	=	    "OCAUITextRemFromCRL";

	/**
	*  OCM Text SuperSeeded
	*/
    public final static String OCM_UI_TEXT_REVK_SUPERSEDED	  
	=	    "OCAUITextSuperseded";

	/**
	*  OCM Text Unspecified
	*/
    public final static String OCM_UI_TEXT_REVK_UNSPECIFIED	  
	=	    "OCAUITextUnSpecified";

	/**
	* Column Header for Revoked Reason
	*/
	public final static String OCM_UI_COL_HEAD_REV_REASON = 
	    "OCAUIColHeadRevReason";

	/**
	* Column Header for Revoked Date
	*/
	public final static String OCM_UI_COL_HEAD_REV_DATE = 
	    "OCAUIColHeadRevDate";

	/**
	* Column Header for Renew Date
	*/
	public final static String OCM_UI_HEAD_RENEW = 
              "OCAUIColHeadRenew";


	/**
	* Column Header for Renew Date for Approve Screen
	*/
	public final static String OCM_UI_HEAD_RENEW_VALIDITY = 
              "OCAUIColHeadRenewValidity";

        /**
	* Refresh Button label
	*/
	public final static String OCM_UI_BUTTON_REFRESH =  
	    "OCAUIButtonRefresh";

	/**
	* static constant string value for Cert Revoke
	*/
	public final static String OCM_ADMIN_CERT_REVOKE_SUBMIT = 
	    "FAWAdmCertRevokeSub";

	/**
	* static constant string value for Cert Renew
	*/
	public final static String OCM_ADMIN_CERT_RENEW_SUBMIT = 
	    "FAWAdmCertRenewSub";

	/**
	* static constant string value for Cert Renew for Enrollment
	* Form
	*/
	public final static String OCM_USER_CERT_RENEW_SUBMIT = 
	    "FAWAdmCertRenewSub";

	/** 
	* OCM file path for cps icon file
	*/ 
	public final static String OCM_GUI_CPS_GIF_FILE = 
               "/j2ee/oca/applications/ocaapp/oca/images/cps.gif";

        /**
	* OCM cps button label
	*/
	public final static String OCM_GLOBAL_CPS =  
	    "OCAUIGlobalCPSButton";

	/** 
	* OCM file path for home gif file
	*/ 
	public final static String OCM_GUI_HOME_GIF_FILE = 
               "/j2ee/oca/applications/ocaapp/oca/images/home.gif";

	/**
	* Certificate Key Size label text
	*/
    public final static String OCM_UI_TEXT_CERT_KEY_SIZE	  
	=	    "OCAUICertKeySize";

        /**
	* Certificate Key Size text for IE
	*/
	public final static String OCM_UI_IN_TEXT_CERT_KEYSZ_IE = 
	    "OCAUITextKeySizeIE";


	/**
	* Advanced Screen Header
	*/
    public final static String OCM_UI_HEAD_ADVANCED_SCREEN	  
	=	    "OCAUIHeadAdvancedScreen";

	/**
	* Advanced Screen Tool Tip
	*/
    public final static String OCM_UI_TIP_ADVANCED_SCREEN	  
	=	    "OCAUITipAdvancedScreen";

	/**
	* Admin Home Info Text 01
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_01=  
	    "OCAUIAdminHomeText01";

	/**
	* Admin Home Info Text 03
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_03=  
	    "OCAUIAdminHomeText03";

	/**
	* Admin Home Info Text 04
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_04=  
	    "OCAUIAdminHomeText04";

	/**
	* Admin Home Info Text 05
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_05=  
	    "OCAUIAdminHomeText05";

	/**
	* Admin Home Info Text 06
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_06=  
	    "OCAUIAdminHomeText06";

	/**
	* Admin Home Info Text 07
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_07=  
	    "OCAUIAdminHomeText07";

	/**
	* Admin Home Info Text 08
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_08=  
	    "OCAUIAdminHomeText08";

	/**
	* Admin Home Info Text 09
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_09=  
	    "OCAUIAdminHomeText09";

	/**
	* Admin Home Info Text 10
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_10=  
	    "OCAUIAdminHomeText10";

	/**
	* Admin Home Info Text 11
	*/
	public final static String OCM_UI_ADMIN_HOME_TEXT_11=  
	    "OCAUIAdminHomeText11";

	/**
	* Constant variable for form submit on "GET CA CERTIFICATE"
	* button for advanced screen
	*/
	public final static String OCM_UI_FORM_CA_CERT_ADVANCED = 
               "FUDwnCACertAdv";

	/**
	* Constant variable for form submit on "GET ADVANCED CERTIFICATE"
	* button for advanced screen
	*/
	public final static String OCM_UI_BUTTON_ADVANCED_CERT = 
	   "OCAUIButtonAdvancedCert";

	/**
	* Constant variable for form heading on Advanced Screen 
	*/
    public final static String OCM_UI_HEAD_CERTIFICATE_ADV	  
	=	    "OCAUIHeadCertificateAdv";

	/**
	* Tool Tip for IE Enrollment
	*/
    public final static String OCM_UI_IE_ENROLL_TIP	  
	=	    "OCAUIIEEnrollTip";

  /*
   * Constant Variables used in Configuration Management
   * Constant variable STARTS
   */


	/**
	* Constant variable used for Form Generals
	*/
	public final static String OCA_FORM_CONFIG_GENERAL = 
	   "OCAUIFormConfigGeneral";

	/**
	* Constant variable used for Form Notification
	*/
	public final static String OCA_FORM_CONFIG_NOTIFY = 
	   "OCAUIFormConfigNotify";

	/**
	* Constant variable used for Form Configuration Policy
	*/
	public final static String OCA_FORM_CONFIG_POLICY = 
	   "OCAUIFormConfigPolicy";

	/**
	* Constant variable used for Form View Logs
	*/
	public final static String OCA_FORM_VIEW_LOGS = 
	   "OCAUIFormViewLogs";

	/**
	* Constant variable used for Form Update CRL
	*/
	public final static String OCA_FORM_UPDATE_CRL = 
	   "OCAUIFormUpdateCRL";

	/**
	* Constant variable used for Form Configuration Policy Order
	*/
	public final static String OCA_FORM_CONF_POL_ORDER = 
	   "OCAUIFormConfPolOrder";

	/**
	* Constant variable used for Form Configuration Policy Add
	*/
	public final static String OCA_FORM_CONF_POL_ADD = 
	   "OCAUIFormConfPolAdd";

	/**
	* Constant variable used for Form Configuration Policy Del
	*/
	public final static String OCA_FORM_CONF_POL_DEL = 
	   "OCAUIFormConfPolDel";

	/**
	* Constant variable used for Form Configuration Policy View
	*/
	public final static String OCA_FORM_CONF_POL_VIEW = 
	   "OCAUIFormConfPolView";

	/**
	* Constant variable used for Form Configuration Policy Edit
	*/
	public final static String OCA_FORM_CONF_POL_EDIT = 
	   "OCAUIFormConfPolEdit";

	/**
	* Constant variable used for Predicate Flags
	*/
	public final static String OCA_FORM_CONF_ADD_PRED = 
	    "OCAUIPredAnotherRow";

	/**
	* Constant variable used for Prediacate Table
	*/
	public final static String OCA_FORM_CONF_PRED_DEL = 
	   "OCAUIFormConfPredDel";

	/**
	* Constant variable used for Order Predicate
	*/
	public final static String OCA_FORM_CONF_PRED_ORD = 
	   "OCAUIFormConfPredOrder";

	/**
	* Constant variable for General Notification Section of
	* config page
	*/
	public final static String OCA_UI_CONFIG_PAGE_GENERAL = 
	   "OCAUIConfigPageGeneral";

	/**
	* Constant variable for Notification  of
	* config page
	*/
	public final static String OCA_UI_CONFIG_PAGE_NOTIFY = 
	   "OCAUIConfigPageNotify";

	/**
	* Constant variable for Policy  of
	* config page
	*/
	public final static String OCA_UI_CONFIG_PAGE_POLICY = 
	   "OCAUIConfigPagePolicy";


	/**
	* Constant variable for Text 
	* select bar policy of config page
	*/
	public final static String OCA_UI_TEXT_POL_OPERATIONS = 
	   "OCAUITextPolOperations";

	/**
	* Constant variable for OCA Config destination servlet
	*/
	public final static String OCA_DEST_OCACONFIG = 
	   "/oca/config";

	/**
	* Constant variable for Index directory containing 
	* html file for email
	*/
	public final static String OCA_TEMPLATE_DIR = 
	   "/oca/templates/email/";


	/**
	*
	* Constant variables used in Policy Management
	*
	*/


	/**
	* Constant text to display on UI for Policy Section
	* in bootstrap servlet
	*/
	public final static String OCA_UI_POL_SEC_RA_REQUEST = 
	   "OCAUIPolSecRA.REQUEST";

	/**
	* Constant text to display on UI for Policy Section
	* in bootstrap servlet
	*/
	public final static String OCA_UI_POL_SEC_RA_REVOKE = 
	   "OCAUIPolSecRA.REVOKE";

	/**
	* Constant text to display on UI for Policy Section
	* in bootstrap servlet
	*/
	public final static String OCA_UI_POL_SEC_RA_RENEW = 
	   "OCAUIPolSecRA.RENEW";

	/**
	* Constant variable used to get Policy Section value from form
	*/
	public final static String OCA_UI_POL_SEC_RA_REQ_VAL = 
	   "RA.REQUEST";

	/**
	* Constant variable used to get Policy Section value from form
	*/
	public final static String OCA_UI_POL_SEC_RA_REV_VAL = 
	   "RA.REVOKE";

	/**
	* Constant variable used to get Policy Section value from form
	*/
	public final static String OCA_UI_POL_SEC_RA_REN_VAL = 
	   "RA.RENEW";

	/**
	* Constant Policy Action Apply Policy for change Order of Rule
	*/
	public final static String OCA_POL_ACTION_APPLY_POL = 
	    "applyPolicy";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* appropriate Policy Section
	*/
	public final static String OCA_POL_PARAM_POL_SECTION = 
	    "OCAPolicySection";


	/**
	* Constant Policy Parameter in Configuration Policy for get
	* form name
	*/
	public final static String OCA_POL_PARAM_FORM_NAME = 
	    "FORM_NAME";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* destination form name
	*/
	public final static String OCA_POL_PARAM_DEST_FORM_NAME = 
	    "DEST_FORM_NAME";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* command type to be executed on submit
	*/
	public final static String OCA_POL_PARAM_ACTION_TYPE = 
	    "actionType";


	/**
	* Constant Policy Parameter in Configuration Policy for get
	* Action Selected for the rule to be processed.
	*/
	public final static String OCA_POL_PARAM_RULE_SELECTED = 
	    "ruleSelected";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* Operation performed on the table
	*/
	public final static String OCA_POL_PARAM_TABLE_ACTION = 
	    "command";

	/**
	* Constant Policy Parameter in Configuration Policy for rule
	* name
	*/
	public final static String OCA_POL_PARAM_POLICY_RULE = 
	    "policyRule";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* new value of the rule
	*/
	public final static String OCA_POL_PARAM_VALUE = 
	    "value";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* name of the policy
	*/
	public final static String OCA_POL_RULE_NAME = 
	    "policyName";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* screen to navigate from.
	*/
	public final static String OCA_POL_PARAM_START_VALUE = 
	    "startValue";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* predicate selected for rule
	*/
	public final static String OCA_POL_PRED_SELECT = 
	    "predicateSelected";

	/**
	* Constant Policy Parameter in Configuration Policy for get
	* rule order selected
	*/
	public final static String OCA_POL_RULE_ORDER_LIST = 
	    "ruleOrderList";

	/**
	* Constant Policy Screen specifies after action performed page
	* should navigate to Screen mode.
	*/
	public final static String OCA_POL_SCR_ACTION_VAL_SCR = 
	    "SCREEN";

	/**
	* Constant Policy Screen specifies after action performed page
	* should navigate to Process final destination.
	*/
	public final static String OCA_POL_SCR_ACTION_VAL_PROC = 
	    "PROCESS";

	/**
	* Constant display message string for no rule screen in policy
	* Jsp Page
	*/
	public final static String OCA_UI_POL_TABLE_NO_RULE =
               "OCAUIPolTableNoRules";

	/**
	* Constant display message string for OCA Policy section on
	* Policy Jsp Page
	*/
	public final static String OCA_UI_OCA_POLICY_RULE =
               "OCAUIOCAPolicyRule";

	/**
	* Constant display message string for Custom Policy section on
	* Policy Jsp Page
	*/
	public final static String OCA_UI_CUSTOM_POLICY_RULE =
               "OCAUICustomPolicyRule";

	/**
	* Constant display message string for text on select
	* bar section on Policy Jsp Page
	*/
	public final static String OCA_UI_TEXT_SEL_BAR_POLICY =
               "OCAUITextSelectBarPolicy";

	/**
	* Constant display message string for reorder header
	* on Policy Jsp Page
	*/
	public final static String OCA_UI_TEXT_POL_REORD_HEAD =
               "OCAUITextPolReorderHead";

	/**
	* Constant display message string for Delete button on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_DELETE =
               "OCAUIButtonPolDelete";

	/**
	* Constant display message string for button edit on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_EDIT =
               "OCAUIButtonPolEdit";

	/**
	* Constant display message string for button Add on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_ADD =
               "OCAUIButtonPolAdd";

	/**
	* Constant display message string for button Enable on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_ENABLE =
               "OCAUIButtonPolEnable";

	/**
	* Constant display message string for button Disable on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_DISABLE =
               "OCAUIButtonPolDisable";

	/**
	* Constant display message string for button ReOrder
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_REORDER =
               "OCAUIButtonPolReOrder";

	/**
	* Constant display message string for button Apply on policy
	* Page
	*/
	public final static String OCA_UI_BUTTON_POL_APPLY =
               "OCAUIButtonPolApply";

	/**
	* Constant display message string for Table Header 1 on policy
	* Page
	*/
	public final static String OCA_UI_POL_TABLE_HEAD1 =
               "OCAUIPolTableHead1";

	/**
	* Constant display message string for Table Header 2 on policy
	* Page
	*/
	public final static String OCA_UI_POL_TABLE_HEAD2 =
               "OCAUIPolTableHead2";

	/**
	* Constant display message string for Table Header 3 on policy
	* Page
	*/
	public final static String OCA_UI_POL_TABLE_HEAD3 =
               "OCAUIPolTableHead3";

	/**
	* Constant display message string for Table Header 4 on policy
	* Page
	*/
	public final static String OCA_UI_POL_TABLE_HEAD4 =
               "OCAUIColHeadStatus";

	/**
	* Constant display message string to POL_ENABLE for context 
	* variable
	*/
	public final static String OCA_POL_ENABLE =
               "POL_ENABLE";


        /*
         * Constant String variable ENDS
         */



	/**
	*
	* Constant variables used in Configuration Management
	*
	*/
	/**
	* Constant text to display on UI for Trace level
	* in config page
	*/
	public final static String OCA_UI_TRACE_LEVEL = 
	   "OCAUIChoiceLevel";

	/**
	* Constant text to display on UI for TAble header
	*/
	public final static String OCA_UI_DN_COMP = 
	   "OCAUIHeadDNComp";

	/**
	* Constant text to display on UI for Table header
	*/
	public final static String OCA_UI_PUBLISH = 
	   "OCAUIHeadPublishing";

	/**
	* Constant text to display on UI for Table header
	*/
	public final static String OCA_UI_SSLSSO = 
	   "OCAUIHeadSslSso";

	/**
	* Constant text to display on UI for Connection String
	*/
	public final static String OCA_UI_DB_CON_STR = 
	   "OCAUIDbConnectStr";

	/**
	* Constant text to display on UI for parameters
	* in config page
	*/
	public final static String OCA_UI_DB_SET = 
	   "OCAUIHeadDbSet";

	/**
	* Constant text to display on UI for parameters
	* in config page
	*/
	public final static String OCA_UI_DB_SET_TIP = 
	   "OCAUIHeadDbSetTip";

	/**
	* Constant text to display on UI for parameters
	* in config page
	*/
	public final static String OCA_UI_LDAP_SET = 
	   "OCAUIHeadLdapSet";

	/**
	* Constant text to display on UI for Trace directory
	* in config page
	*/
	public final static String OCA_UI_TRACE_DIR = 
	   "OCAUITraceDir";

	/**
	* Constant text to display on UI for Trace Enable
	* in config page
	*/
	public final static String OCA_UI_TRACE_ENABLE = 
	   "OCAUITraceEnable";

	/**
	* Constant text to display on UI for Template directory
	* in config page
	*/
	public final static String OCA_UI_TEMPLATE_ENABLE = 
	   "OCAUITemplateEnable";

	/**
	* Constant text to display on  UI for tool tip for template
	*/
	public final static String OCA_UI_TEMPLATE_TIP = 
	   "OCAUITemplateTip";

	/**
	* Constant text to display on UI for Log directory
	* in config page
	*/
	public final static String OCA_UI_LOG_ENABLE = 
	   "OCAUILogEnable";

	/**
	* Constant text to display on UI for Db Host
	* in config page
	*/
	public final static String OCA_UI_DB_HOST = 
	   "OCAUIDBHost";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_DB_SID = 
	   "OCAUISID";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_DB_PORT = 
	   "OCAUIDBPort";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_DIR_PORT = 
	   "OCAUIDIRPort";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_DIR_HOST = 
	   "OCAUIDirHost";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_DIR_AGENT = 
	   "OCAUIDirAgent";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_SMTP_HOST = 
	   "OCAUISMTPHost";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_MAIL_ID = 
	   "OCAUIMailID";

	/**
	* Constant text to display on UI for tool tip of Mail ID
	* JSP page
	*/
	public final static String OCA_UI_MAIL_ID_TIP = 
	   "OCAUIMailIDTip";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_ADMIN_MAIL_ID = 
	   "OCAUIAdminMailID";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_ENABLE_ALL = 
	   "OCAUIEnableAll";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_INTERVAL = 
	   "OCAUIInterval";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_QUE_SIZE = 
	   "OCAUIQueueSize";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_PENDING_REQ = 
	   "OCAUIPendingReq";

	/**
	* Constant text to display on UI for tool tip
	* JSP page
	*/
	public final static String OCA_UI_PENDING_REQ_TIP = 
	   "OCAUIPendingReqTip";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_CRL_FAIL = 
	   "OCAUICRLFail";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_MAIL_DETAIL = 
	   "OCAUIHeadMailDetail";

	/**
	* Constant text to display on UI for Config Parameter in 
	* JSP page
	*/
	public final static String OCA_UI_ALERT = 
	   "OCAUIHeadAlerts";

	/**
	* Constant text to display on UI for Config checkbox
	* for Enable publish to Directory
	*/
	public final static String OCA_UI_PUBLISH_ENABLE = 
	   "OCAUIPublishEnable";

	/**
	* Constant text to display on UI for Config checkbox
	* for Enable SSL
	*/
	public final static String OCA_UI_SSL_ENABLE = 
	   "OCAUISSLEnable";

	/**
	* Constant text to display on UI for Config checkbox
	* for Enable SSL authentication
	*/
	public final static String OCA_UI_SSL_AUTH_ENABLE = 
	   "OCAUISSLAuthEnable";

	/**
	* Constant text to display on UI for Config checkbox
	* for Enable SSO authentication
	*/
	public final static String OCA_UI_SSO_AUTH_ENABLE = 
	   "OCAUISSOAuthEnable";

	/**
	* Constant text to display on UI for Config Table Header
	* for Rules in Process Policy
	*/
	public final static String OCA_UI_POLICY_HEAD = 
	   "OCAUIPolicyRuleHead";

	/**
	* Constant text to display on UI for Config Tool tip Table Header
	* for Rules in Process Policy
	*/
	public final static String OCA_UI_POLICY_HEAD_TIP = 
	   "OCAUIPolicyRuleHeadTip";

	/**
	* Constant text to display on UI for Constant FormGenSubmit 
	* Action button
	*/
	public final static String OCA_FORM_CONFIG_GEN_SUBMIT = 
	   "OCAUIFormGenSubmit";

	/**
	* Constant text to display on UI for Heading in Add 
	* Policy details panel
	*/
	public final static String OCA_UI_ADD_POL_DETAILS = 
	   "OCAUIPolAddDetails";

	/**
	* Constant text to display on UI for Name of Policy in Add 
	* Policy details panel
	*/
	public final static String OCA_UI_POL_NAME = 
	   "OCAUIPolName";

	/**
	* Constant text to display on UI for Description of Policy in Add 
	* Policy details panel
	*/
	public final static String OCA_UI_POL_DESC = 
	   "OCAUIPolTableHead3";

	/**
	* Constant text to display on UI for Class of Policy in Add 
	* Policy details panel
	*/
	public final static String OCA_UI_POL_CLASS = 
	   "OCAUIPolClass";

	/**
	* Constant text to display on UI for Enable of Policy in Add 
	* Policy details panel
	*/
	public final static String OCA_UI_POL_ENABLE = 
	   "OCAUIPolEnable";

	/**
	* Constant text to display on UI for SMIME Enable in Config 
	* Policy details panel
	*/
	public final static String OCA_UI_SMIME_ENABLE = 
	   "OCAUISmimeEnable";

	/**
	* Constant text to display on UI for Autogen CRL Enable in Config 
	* Policy details panel
	*/
	public final static String OCA_UI_AUTOGEN_ENABLE = 
	   "OCAUIAutoGenEnable";

	/**
	* Constant text to display on UI for Autogen CRL Interval in Config 
	* Policy details panel
	*/
	public final static String OCA_UI_AUTOGEN_INTERVAL = 
	   "OCAUIAutoGenInterval";

	/**
	* Constant text to display on UI for Autogen Validity on Config 
	* Policy details panel
	*/
	public final static String OCA_UI_AUTOGEN_VALIDITY = 
	   "OCAUIAutoGenValidity";

	/**
	* Constant text to display on UI for Header in Config page
	*/
	public final static String OCA_UI_SCHEDULE_JOBS = 
	   "OCAUIScheduleJobHead";

	/**
	* Constant text to display on UI for Tool Tip Header in Config page
	*/
	public final static String OCA_UI_SCHEDULE_JOBS_TIP = 
	   "OCAUIScheduleJobHeadTip";

	/**
	* Constant text to display on UI for SYNC LDAP enable in Config 
	* Policy details panel
	*/
	public final static String OCA_UI_SYNC_LDAP_ENABLE = 
	   "OCAUISyncLDAPEnable";

	/**
	* Constant text to display on UI for SYNC LDAP Interval in Config 
	* Policy details panel
	*/
	public final static String OCA_UI_SYNC_LDAP_INTERVAL = 
	   "OCAUISyncLDAPInterval";

	/**
	* Constant text to display on UI for tool tip 
	* for SMTP host in Config page
	*/
	public final static String OCA_UI_SMTP_HOST_TIP = 
	   "OCAUISMTPHostTip";

	/**
	* Constant text to display on UI for Policy Oracle Certificate Authority Name
	*/
	public final static String OCA_UI_OCA_SERV_NAME = 
	   "OCAUIOCAServName";

	/**
	* Constant text to display on UI for Policy Oracle Certificate Authority Name Tip
	*/
	public final static String OCA_UI_OCA_SERV_TIP = 
	   "OCAUIOCAServNameTip";

	/**
	* Constant text to display on UI for tool tip Admin Mail ID 
	* in config page
	*/
	public final static String OCA_UI_ADMIN_MAIL_TIP = 
	   "OCAUIAdminMailIDTip";

	/**
	* Constant text to display on UI for tool tip 
	* for all configurations
	*/
	public final static String OCA_UI_CONFIG_TIP = 
	   "OCAUIConfigTip";

	/**
	* Constant text to display on UI for tool tip
	* for autogen update configurations
	*/
	public final static String OCA_UI_CONFIG_UPDATE_TIP = 
	   "OCAUIConfigUpdateTip";

	/**
	* Constant text to display on UI for string which is
	* used to display Days for autogen
	*/
	public final static String OCA_UI_AUTOGEN_DAYS = 
	   "OCAUIAutoGenDays";

	/**
	* Constant text to display on UI for Action of 
	* Rule Edit Option
	*/
	public final static String OCA_UI_RULE_EDIT = 
	   "OCAUIRuleEdit";

	/**
	* Constant text to display on UI for header of 
	* Parameter Table in Policy Edit Screen.
	*/
	public final static String OCA_UI_PARAM_DETAILS = 
	   "OCAUIParamDetails";

	/**
	* Constant text to display on UI for 
	* tool tip of Header of Parameter Table 
	* in Policy Edit Screen.
	*/
	public final static String OCA_UI_PARAM_DETAILS_TIP = 
	   "OCAUIParamDetailsTip";

	/**
	* Constant text to display on UI for Predicate Details Table
	* in Policy Edit Screen
	*/
	public final static String OCA_UI_PRED_DETAILS = 
	   "OCAUIPredDetails";

	/**
	* Constant text to display on UI for Predicate Details Table
	* tooltip in Policy Edit Screen
	*/
	public final static String OCA_UI_PRED_DETAILS_TIP = 
	   "OCAUIPredDetailsTip";

	/**
	* Constant text to display on UI for tool Tip for 
	* directory publishing
	*/
	public final static String OCA_UI_PUBLISH_TIP = 
	   "OCAUIPublishTip";
        /*
         * Constant variables used in Configuration Management
         * Constants end Here
         */

	/**
	* Constant text to display on UI for tool Tip for 
	* SSO SSL checkbox
	*/
	public final static String OCA_UI_SSLSSO_TIP = 
	   "OCAUISslSsoTip";

	/**
	* Constant text to display on UI for tool Tip for 
	* trace enable
	*/
	public final static String OCA_UI_TRACE = 
	   "OCAUITrace";

	/*
         * DN COMP tip for Config Page
         */
	/**
	* Constant text to display on UI for tool Tip for 
	* AdvancedDN
	*/
	public final static String OCA_UI_DN_COMP_TIP = 
	 "OCAUIHeadDNTip";

	/*
         * Mail Detail Tip for Config Page
         */
	/**
	* Constant text to display on UI for tool Tip for 
	* Mail Details
	*/
	public final static String OCA_UI_MAIL_DETAIL_TIP = 
	 "OCAUIHeadMailDetailTip";

	/*
         * Alert Tip for Config Page
         */
	/**
	* Constant text to display on UI for tool Tip for 
	* Alert Details
	*/
	public final static String OCA_UI_ALERT_TIP = 
	 "OCAUIHeadAlertTip";

	/*
         * Constant text for display on add Policy details page
         * as tool tip
         */
	/**
	* Constant text to display on UI for tool Tip for 
	* Add Policy Details
	*/
	public final static String OCA_UI_ADD_POL_DETAILS_TIP = 
	 "OCAUIAddCustPolTip";

	/*
         * Constant text Reorder tip to display on the page
         */
	/**
	* Constant text to display on UI for Tool tip for 
	* Reorder
	*/
	public final static String OCA_UI_REORDER_TIP = 
	 "OCAUIReorderTip";

	/*
         * Constant text Reorder list Header to display on the page
         */
	/**
	* Constant text to display on UI for Reorder list
	* Header
	*/
	public final static String OCA_UI_REORDER_LIST = 
	 "OCAUIPreOrderList";

	/*
         * Constant text Reorder List tip to display on the page
         */
	/**
	* Constant text to display on UI for Tool tip for 
	* Reorder list
	*/
	public final static String OCA_UI_REORDER_LIST_TIP = 
	 "OCAUIPreOrderListTip";

	/*
         * Constant text Predicate Expression to display on the page
         */
	/**
	* Constant text to display on UI for Predicate Expression
	*/
	public final static String OCA_UI_PRED_EXPR = 
	 "OCAUIPredExpression";

	/*
         * Constant text Predicate definitions to display on the page
         */
	/**
	* Constant text to display on UI for Predicate Selection
	*/
	public final static String OCA_UI_PRED_SELECT = 
	 "OCAUIPredSelect";


	/*
         * Constant text No predicate to display on the page
         */
	/**
	* Constant text to display on UI for no predicates
	*/
	public final static String OCA_UI_NO_PREDICATES = 
	 "OCAUINoPredicates";


	/*
        * Constant text Requestor Details Header on the page
        */
	/**
	* Constant text to display on UI for Requestor Details
	*/
	public final static String OCA_UI_REQUESTOR_NAME = 
	 "OCAUIPolName";

	/*
        * Constant text Requestor Details Header on the page
        */
	/**
	* Constant text to display on UI for Requestor Details
	*/
	public final static String OCA_UI_REQUESTOR_EMAIL = 
	 "OCAUITextContactMail";

	/*
        * Constant text Requestor Details Header on the page
        */
	/**
	* Constant text to display on UI for Requestor Details
	*/
	public final static String OCA_UI_REQUESTOR_PHONE = 
	 "OCAUITextContactPhNum";

	/**
	*
	* VIEW LOGS CONSTANT VALUES ARE DEFINED HERE
	*/
	/**
	* Constant text to display on UI for CONSTANT ALL in view logs
	*/
	public final static String OCA_LOG_ALL = 
	 "OCA_LOG_ALL";

	/**
	* Constant text to display on UI for CONSTANT ADMIN in view logs
	*/
	public final static String OCA_LOG_ADMIN = 
	 "OCA_LOG_ADMIN";

	/**
	* Constant text to display on UI for CONSTANT USER in view logs
	*/
	public final static String OCA_LOG_USER = 
	 "OCA_LOG_USER";

	/**
	* Constant text to display on UI for CONSTANT INFO in view logs
	*/
	public final static String OCA_LOG_INFO = 
	 "OCA_LOG_INFO";

	/**
	* Constant text to display on UI for CONSTANT WARNING in view logs
	*/
	public final static String OCA_LOG_WARNING = 
	 "OCA_LOG_WARNING";

	/**
	* Constant text to display on UI for CONSTANT ERROR in view logs
	*/
	public final static String OCA_LOG_ERROR = 
	 "OCA_LOG_ERROR";

	/**
	* Constant text to display on UI for CONSTANT FATAL in view logs
	*/
	public final static String OCA_LOG_FATAL = 
	 "OCA_LOG_FATAL";

	/**
	* Constant for SSL mode
	*/
  	public final static String OCA_SSL_MODE		  
	=	    "CONFIDENTIALITY";

	/**
	* Constant for non SSL mode
	*/
    public final static String OCA_NON_SSL_MODE	  
	=	    "NONE";

	/**
	* Constant text for display
	*/
	public final static String OCA_UI_ON = 
	"ON";

	/**
	* Constant text for display
	*/
	public final static String OCA_UI_OFF = 
	"OFF";

	/**
	* Constant String for OCA PACKAGE
	*/
	public final static String OCA_PACKAGE = "oracle.security.oca";

	/**
	* Constant String for OCA PACKAGE COLUMN SEPERATOR
	*/
	public final static String OCA_UI_COLUMN_SEP  = "  : ";

	/**
	* Column Header for Request ID under the Requests tab
	*/ 
	public final static String OCM_UI_COL_HEAD_REQ_ID =
	    "OCAUIColHeadReqID";

	/**
	* Column Header for Log under the Requests tab
	*/ 
	public final static String OCA_UI_TABLE_HEAD_LOG =
	    "OCAUIColHeadLog";

	/**
	* Column Message for No Log under the Requests tab
	*/ 
	public final static String OCA_UI_TABLE_NO_LOG =
	    "OCAUINoLog";

	/**
	* Constant Variable holding Heading for log info
	*/
	public final static String OCA_UI_LOG_TIP = 
	    "OCAUILogTip";

	/**
	* Constant variable holding heading for SMIME 
	*/
	public final static String OCA_UI_SMIME_TIP = 
	    "OCAUISmimeTip";

	/**
	* RSA values specification for Configuration Policy
	*/
	public final static String OCA_RSA_POLICY = 
	  	"RSAKeyConstraints";

	/**
	* RSA values specification For Policy
	*/
	public final static String OCA_RSA_POLICY_PARAM_HEAD = 
	  	"RSAKeyConstraintsParamHead";

	/**
	* RSA values specification For Policy
	*/
	public final static String OCA_RSA_POLICY_PRED_HEAD = 
	  	"RSAKeyConstraintsPredHead";

	/**
	* Validity Rule values  Policy
	*/
	public final static String OCA_VALIDITY_POLICY = 
	  	"ValidityRule";

	/**
	* Validity Rule values  Policy
	*/
	public final static String OCA_VALIDITY_POLICY_PARAM_HEAD = 
	  	"ValidityRuleParamHead";

	/**
	* Validity Rule values  Policy
	*/
	public final static String OCA_VALIDITY_POLICY_PRED_HEAD = 
	  	"ValidityRulePredHead";

	/**
	* Unique Certificate Constraint Policy Name
	*/
	public final static String OCA_UNIQ_CERT_POLICY = 
	  	"UniqueCertificateConstraint";

	/**
	* Unique Certiticate constraint Policy Param Header
	*/
	public final static String OCA_UNIQ_CERT_POLICY_PARAM_HEAD = 
	  	"UniqueCertificateConstraintParamHead";

	/**
	* Revocation Constrain Rule Policy
	*/
	public final static String OCA_REVOKE_POLICY = 
	  	"RevocationConstraintRule";

	/**
	* Revocation Constrain Rule Policy Header
	*/
	public final static String OCA_REVOKE_POLICY_PARAM_HEAD = 
	  	"RevocationConstraintRuleParamHead";

	/**
	* Renew Certificate Constraint Policy
	*/
	public final static String OCA_RENEW_POLICY = 
	  	"RenewalRequestConstraint";

	/**
	* Renew Certificate Request Constraint Policy Header
	*/
	public final static String OCA_RENEW_POLICY_PARAM_HEAD = 
	  	"RenewalRequestConstraintParamHead";

	/**
	* Renew Certificate Constraint Request Policy Predicate 
	*/
	public final static String OCA_RENEW_POLICY_PRED_HEAD = 
	  	"RenewalRequestConstraintPredHead";

	/**
	* Text Message to display Certificate Serial Number
	*/
	public final static String OCA_VIEW_DETIAL_CERT_SN = 
	  	"OCAUIViewDetailCertSN";

	/**
	* Destination to download CRL in BASE64
	*/
	public final static String OCA_BASE64_CRL_DOWNLOAD = 
	  	"/oca/crlBaseDownload";

 	/**
 	* Destination to download CRL 
 	*/
	public final static String OCA_CRL_DOWNLOAD = 
	  	"/oca/crlDownload";

	/**
 	* Destination to import CRL 
 	*/
	public final static String OCA_CRL_IMPORT = 
	  	"/oca/crlImport";

 	/**
	* Destination to download Certificate 
	*/
	public final static String OCA_CERT_DOWNLOAD = 
	  	"/oca/certDownload";

	/**
 	* Destination to import Certificate 
 	*/
	public final static String OCA_CERT_IMPORT = 
	  	"/oca/certImport";

	/**
 	* Constant Text DB Pool Size
 	*/
	public final static String OCA_UI_DB_POOL_SIZE= 
	  	"OCAUIDBPoolSize";

	/**
 	* Constant Text DB Pool Scheme
 	*/
	public final static String OCA_UI_DB_POOL_SCHEME= 
	  	"OCAUIDBPoolScheme";

	/**
 	* Constant Text Fixed Wait Scheme
	*/
    public final static String OCA_UI_FIXED_WAIT_SCHEME	  
	=	    "OCAUIDBFixedScheme";

	/**
 	* Constant Text DB Dynamic Scheme
	*/
    public final static String OCA_UI_DYNAMIC_SCHEME	  
	=	    "OCAUIDBDynamicScheme";

	/**
 	* Constant Text Fixed Return Null Scheme
	*/
    public final static String OCA_UI_FIXED_RETURN_NULL_SCHEME	  
	=	    "OCAUIDBNullScheme";

	/**
 	* Name to put client address in the log.
 	*/
    public final static String OCA_LOG_CLIENT_ADDRESS	  
	=	    "OCA_LOG_CLIENT_ADDRESS";

	/**
 	* Name to put message variable in the log.
	*/
    
    public final static String OCA_LOG_MESSAGE	  
	=	    "OCA_LOG_MESSAGE";

  /**
   * OCAAuthUserBean's String Values
   */

    public final static String OCA_SUBALTNAME_NONE	  
	=	    "0";

    /**
     * EMAIL is 1 and UID is 2, so EMAIL_UID at 3 equals their sum (1 + 2), and NONE at 0 stands
     * for neither. Change one of these and EMAIL_UID must still match the sum of the other two.
     */
    public final static String OCA_SUBALTNAME_EMAIL	  
	=	    "1";

    /**
     * UID takes 2 so that it never overlaps with EMAIL at 1.
     */
    public final static String OCA_SUBALTNAME_UID	  
	=	    "2";

    /**
     * 3 is EMAIL (1) plus UID (2). It is held as the string "3", so it matches only as that exact
     * text.
     */
    public final static String OCA_SUBALTNAME_EMAIL_UID	  
	=	    "3";  

    /**
     * The certificate usage codes follow the same pattern: ENC is 1, SIGN is 2 and AUTH is 4, and
     * each combined code is the sum of its parts.
     */
    public final static String OCA_CERTUSAGE_ENC	  
	=	    "1";

    /**
     * SIGN at 2 can be added to ENC at 1 and AUTH at 4 without two sums ever being equal.
     */
    public final static String OCA_CERTUSAGE_SIGN	  
	=	    "2";

    /**
     * 3 is SIGN (2) plus ENC (1).
     */
    public final static String OCA_CERTUSAGE_SIGN_ENC	  
	=	    "3";  

    /**
     * AUTH at 4 lies above every sum of ENC and SIGN (at most 3), so adding it always gives a new
     * value.
     */
    public final static String OCA_CERTUSAGE_AUTH	  
	=	    "4";

    /**
     * 5 is AUTH (4) plus ENC (1).
     */
    public final static String OCA_CERTUSAGE_AUTH_ENC	  
	=	    "5";  

    /**
     * 6 is AUTH (4) plus SIGN (2).
     */
    public final static String OCA_CERTUSAGE_AUTH_SIGN	  
	=	    "6";

    /**
     * 7 is AUTH (4) plus SIGN (2) plus ENC (1), the sum of all three base usages.
     */
    public final static String OCA_CERTUSAGE_AUTH_SIGN_ENC	  
	=	    "7";  


    /**
     * CODESIGN at 8 is the first value above every sum of ENC, SIGN and AUTH, which tops out at 7.
     */
    public final static String OCA_CERTUSAGE_CODESIGN	  
	=	    "8";

    /**
     * CASIGN at 9 is numerically the same as CODESIGN (8) plus ENC (1). It is a separate value
     * only when the whole string "9" is matched, not when the value is split into its parts.
     */
    public final static String OCA_CERTUSAGE_CASIGN	  
	=	    "9";  

	/**
 	* Constant String for OCA Help Page Chrome type
 	*/
	public final static String OCA_PAGE_CHROME_TYPE = "expanded";


	/**
 	* Constant String for OCA Help Page
 	*/
	public final static String [][] OCA_OHW_HELP_TOPIC = 
	{
            { "FAInterfFSearchAdv", "ocaadmin_cs_advansearchform"  },
            { "FAInterf", "ocaadmin_cs_certificate_man"},
            { "FAInterfFSearch",  "ocaadmin_cs_certificate_man"},
            { "OCAUIFormConfigGeneral", "ocaadmin_cs_genconfig"},
            { "OCAUIFormViewLogs", "ocaadmin_cs_vu_logs"},
            { "OCA_CPS", "ocaadmin_cs_practicestmt"},
            { "FAUpdCrl", "ocaadmin_cs_update_crl"},
            { "OCAUIFormConfigPolicy", "ocaadmin_cs_policymainpg"},
            { "OCAUIFormConfigNotify", "ocaadmin_cs_notification"},
            { "FATabActAPPROVE", "ocaadmin_cs_certapprove"},
            { "FATabActREJECT", "ocaadmin_cs_cert_reject"},
            { "FATabActVIEW_DETAILS", "ocaadmin_cs_cert_details"},
            { "ADMIN_HOME", "ocaadmin_cs_welcome_pg"},
            { "OCA_WEB_ADMIN_ENROLL", "ocaadmin_cs_web_enroll"},
            { "FAWAdminEn", "ocaadmin_cs_web_enroll"},
            { "FAWAdmEnAdv", "ocaadmin_cs_adv_enroll"},
            { "OCAUIFormConfPolEditValidityRule", "ocaadmin_cs_editvalidityrule"},
            {"OCAUIFormConfPolEditUniqueCertificateConstraint", "ocaadmin_cs_edituniquecertificateconstraints"},
            {"OCAUIFormConfPolEditRenewalRequestConstraint", "ocaadmin_cs_editrenewalrequestconstraint"},
            {"OCAUIFormConfPolEditRevocationConstraintRule", "ocaadmin_cs_editrevocationconstraintrule"},
            {"OCAUIFormConfPolEditTrustPointDNCustomRule", "ocaadmin_cs_edittrustpointdncustomrule"},
            {"OCAUIFormConfPolEditRSAKeyConstraints", "ocaadmin_cs_editRSAKeyConstraints"},
            {"OCAUIFormConfPolAdd", "ocaadmin_cs_config_addpol"},
            {"FUCertSSOAuth", "ocaee_cs_user_cert_sso"},
            {"FUCertAuth", "ocaee_cs_authen_page"},
            {"FUCertManAuthFSearchAdv", "ocaee_cs_advansearchform"},
            {"FUSrvCertFSearchAdv", "ocaee_cs_advansearchform"},
            {"FUEnSSOSSLSub", "ocaee_cs_cert_approve"},
            {"FUDwnCACert", "ocaee_cs_ca_download"},
            {"FUDwnCRL", "ocaee_cs_crt_rvk_list"},
            {"FUEnManAuth", "ocaee_cs_cert_req_manual"},
            {"FSrvEn", "ocaee_cs_serversubca_request"},
            {"FUCertSSLAuth", "ocaee_cs_user_cert_ssl"},
            {"FUCertManAuth", "ocaee_cs_user_cert_manual"},
            {"FUCertManAuthFSearch", "ocaee_cs_user_cert_manual"},
            {"FUEnSSLAuth", "ocaee_cs_ssl_request_form"},
            {"FUSrvCert", "ocaee_cs_serversubca_page"},
            {"FUSrvCertFSearch", "ocaee_cs_serversubca_page"},
            {"FUEnManAuthAdv", "ocaee_cs_requestadvanced_dn"},
            {"FUTableActionVIEW_DETAILS", "ocaee_cs_cert_details"},
            {"FUTableActionREVOKE_REQ", "ocaee_cs_reject_cert"},
            {"USER_HOME", "ocaee_cs_welcome_pg"},
            {"FUEnSSOAuth", "ocaee_cs_sso_request"},
            {"FUDwnCACertAdv", "ocaee_cs_ca_details"}
	};

}
