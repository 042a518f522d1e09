package oracle.security.oca.policy;

public final class OCMPolicyConstants
{

   /**
    * Form name prefixes and predicates used internally.
    */ 

   /*** BEGIN USER MANAGEMENT ******/

   protected static final String OCA_USER_CERTIFICATE_MAN_AUTH = 
                                         "FUManAuth";

   /**
    * These form names are matched as prefixes of DEST_FORM_NAME; none is a prefix of another, so
    * the match order in setAuthType does not change the result.
    */
   protected static final String OCA_USER_CERTIFICATE_SSL_AUTH  = 
                                         "FUCertSSLAuth";

   protected static final String OCA_USER_CERTIFICATE_SSO_AUTH = 
                                         "FUCertSSOAuth";

   protected static final String OCA_USER_FORM_SERVER_CERT =
                                         "FUSrvCert";

   protected static final String OCA_USER_FORM_SUBCA_CERT =
                                         "FUSCACert";

   protected static final String OCA_ADMIN_FORM_INTERFACE =
                                         "FAInterf";

   protected static final String PRED_TYPE = "type";
   protected static final String PRED_DN = "dn";
   protected static final String PRED_USAGE = "usage";

  /**
    * The set of Mappings accessible for the user
    */ 
   protected static final String CERT_TYPE = "certType";
   protected static final String CERT_USAGE = "certUsage";
   /**
    * Name of the request parameter into which setValidityPeriod writes the accepted validity.
    */
   protected static final String CERT_VALIDITY = "validity";

   /**
    * setErrorType matches these case-insensitively and stores these exact spellings.
    */
   public static final String POLICY_ERROR="ERROR";
   public static final String POLICY_WARNING ="WARNING";

  /**
    * The certificate type values 
    */

   public static final String CERT_TYPE_CLIENT="client";
   /**
    * A server type with CA_SIGN usage is turned into CERT_TYPE_CA by OCAPolicyRequest.
    */
   public static final String CERT_TYPE_SERVER="server";
   public static final String CERT_TYPE_CA="ca";


   /**
     * Set of usage for which the request can be given
     */

   public static final String CERT_USAGE_SSL                 = "4";
   /**
    * Usages are compared as strings, not as numbers.
    */
   public static final String CERT_USAGE_SMIME_ENC           = "1";
   public static final String CERT_USAGE_SMIME_SIGN          = "2";
   public static final String CERT_USAGE_CODE_SIGN           = "8";
   public static final String CERT_USAGE_CA_SIGN             = "9";

  /**
   * Now other common flags that are used internally
   */

   public static final String RSA_KEY_ALGO = "rsa";

  /**
   * Certificate Operation types
   */

  public static final String CERT_OP_ENROLLMENT = "enrollment";
  /**
   * Operations are compared with equals, so the case must match exactly.
   */
  public static final String CERT_OP_REVOCATION = "revocation";
  public static final String CERT_OP_RENEWAL    = "renewal";

  /** 
   * Authentication types of the requestor
   */

  public static final String AUTH_TYPE_MANUAL = "MANUAL";
  public static final String AUTH_TYPE_SSL    = "SSL";
  public static final String AUTH_TYPE_SSO    = "SSO";
  
}
