/*
 * Builds and edits a JAZN XML realm named ocaRealm with its roles, users and permission grants,
 * and answers role and permission queries against it. Every public operation first calls
 * createJAZNConfig if the shared static jaznConfig is still null, then looks up the realm and
 * casts its managers and policy to the XML provider types. installOCMJazn sets ocaDbPassword, then
 * creates the realm, roles, permission grants, static users and the code-source grant, in that
 * order. Each step looks up what an earlier step created by name. The getHash overloads turn a
 * certificate into a string through CertHash.
 */
package oracle.security.oca.admin;

import com.evermind.server.AdministrationPermission;
import com.evermind.server.rmi.RMIPermission;
import com.ixvetro.cert.X509;

import java.io.FilePermission;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.NetPermission;
import java.net.SocketPermission;
import java.net.URL;
import java.security.CodeSource;
import java.security.Permission;
import java.security.Principal;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.Properties;
import java.util.PropertyPermission;

import javax.security.auth.AuthPermission;

import oracle.security.jazn.JAZNConfig;
import oracle.security.jazn.JAZNException;
import oracle.security.jazn.JAZNPermission;
import oracle.security.jazn.policy.Grantee;
import oracle.security.jazn.policy.JAZNPolicy;
import oracle.security.jazn.realm.Realm;
import oracle.security.jazn.realm.RealmManager;
import oracle.security.jazn.realm.RealmRole;
import oracle.security.jazn.spi.xml.XMLJAZNPolicy;
import oracle.security.jazn.spi.xml.XMLRealmManager;
import oracle.security.jazn.spi.xml.XMLRealmPrincipal;
import oracle.security.jazn.spi.xml.XMLRealmRole;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.security.jazn.spi.xml.XMLRoleManager;
import oracle.security.jazn.spi.xml.XMLUserManager;
import oracle.security.jazn.util.CertHash;
import oracle.security.oca.context.OCMContext;
import oracle.security.oca.mesg.OCMBaseMgrSR;


/* Utility class for JAZN creation
 *
 */
public class OCMJaznUtil
{
  // constants
  public static final String OCA_REALM_NAME = "ocaRealm";
  /**
   * Realm administrator name and role passed to createRealm. The administrator password below is
   * 130 random bits written in base 32, so it has at most 26 characters.
   */
  public static final String OCA_REALM_ADMIN_NAME = "admin";
  public static final String OCA_REALM_ADMIN_ROLE = "administrators";
  // random for each install, as nothing in OCA signs on as the realm administrator
  public static final String OCA_REALM_ADMIN_PWD = new BigInteger(130, new SecureRandom()).toString(32);


  /**
   * Role names created by createOCMRoles and referenced by name in every grant; renaming one here
   * changes which role the grants and users attach to.
   */
  public static final String ROLE_ANONYMOUS = "OCAAnonymousRole";
  public static final String ROLE_USER = "OCANormalRole";
  public static final String ROLE_WEBADMIN = "OCAWebAdminRole";
  public static final String ROLE_TRUSTEDAGENT = "OCATrustedAgentRole";
  //OCA roles
  public static String[] OCA_ROLES   =     {ROLE_ANONYMOUS,
	  									   ROLE_USER,
										   ROLE_WEBADMIN,
										   ROLE_TRUSTEDAGENT };
  // roles included by another role
  public static String[] ROLE_WEBADMIN_INC =  {ROLE_ANONYMOUS,
	  										   ROLE_USER,
	  										   ROLE_WEBADMIN};
  /**
   * The *_INC arrays list the roles granted directly to a user by createUser. A user given
   * ROLE_USER_INC holds both the anonymous and normal roles, so it gets both permission sets
   * without any role-to-role grant.
   */
  public static String[] ROLE_USER_INC =  {ROLE_ANONYMOUS,
		  								  ROLE_USER,
		  								  };
  public static String[] ROLE_ANONYMOUS_INC =  {ROLE_ANONYMOUS};
  public static String[] ROLE_TRUSTEDAGENT_INC =  {ROLE_TRUSTEDAGENT};
  /**
   * Empty role list, so createUser's grant loop runs zero times and the user exists with no roles.
   */
  public static String[] NOROLE =  {};
  // OCA Static users
  public static final String s_AnonymousUser = "OCAAnonymousUser";
  /**
   * Static user names created by createOCMStaticUsers; the two anonymous names differ only in case
   * and prefix and are separate users.
   */
  public static final String s_NormalUser = "OCANormalUser";
  public static final String s_anonymousUser = "anonymous";

  // permissions granted to each role
  public static final String s_AnonymousPermissions[] = {
  		"submit_request",
  		"submit_revoke",
  		"submit_renew",
  		"admin_get_crl",
  		"get_ca_chain",
  		"search_cert",
  		"list_cert",
  		"detail_cert",
  		"list_certreq",
  		"search_certreq",
  		"import_cert",
  		"user_bin_crl",
  		"user_show_crl",
  		"user_import_crl",
		"getRealmManager",
		"ocaPermission",
		"getProperty.provider"
  };
  /**
   * JAZNPermission names given to ROLE_USER, on top of the anonymous set each user of
   * ROLE_USER_INC also holds.
   */
  public static final String s_UserPermissions[] = {
  		"self_request",
  		"self_revoke",
  		"self_renew"
  };
  /**
   * JAZNPermission names given to ROLE_WEBADMIN by grantOCMPerToRole.
   */
  public static final String s_WebAdminPermissions[] = {
		  	"admin_issue",
		  	"admin_revoke",
		  	"admin_renew",
		  	"admin_unrevoke",
		  	"admin_list_revokereq",
		  	"admin_gen_crl",
		  	"admin_list_certreq",
		  	"admin_search_request",
		  	"admin_detail_request",
		  	"admin_list_cert",
		  	"admin_list_renewal",
		  	"admin_search_cert",
		  	"admin_detail_cert",
		  	"adminReject",
		  	"updateGeneral",
	        "updateNotify",
	        "ENABLE",
	        "DISABLE",
	        "RULE_REORD",
	        "ADD_POL_ROW",
	        "CUST_POL_EDIT",
	        "EDIT",
	        "DELETE",
	        "DELETE_PRED",
	        "ADD_PRED_ROW",
	        "PRED_REORD",
	        "viewLogs",
  };
  /**
   * JAZNPermission names given to ROLE_TRUSTEDAGENT; ROLE_TRUSTEDAGENT_INC holds only this role.
   */
  public static final String s_TAPermissions[] = {
	  	"ta_request",
	  	"ta_revoke",
	  	"ta_unrevoke",
	  	"ta_renew"
  };
  
  /**
   * Shared lazily built configuration; once set, later changes to ocaDbPassword no longer affect
   * it.
   */
  private static JAZNConfig jaznConfig = null;
  /**
   * pwd of oca schema if passed as an argument instead of using a default one
   */
  private static String ocaDbPassword = null;

  /**
   * create OCA Realm (realm,roles,domain), grant permissions to roles
   * Create the static users (OCAAnonymousUser, OCANormalUser, anonymous) and grant roles
   */
  public static void installOCMJazn(String password) throws JAZNException {
	  // Must be set before the first call that builds jaznConfig, which createRealm below
	  // triggers; if jaznConfig already exists, this password is not used.
	  ocaDbPassword = password;
	  // create ocaRealm
	  createRealm(OCA_REALM_NAME,OCA_REALM_ADMIN_NAME,OCA_REALM_ADMIN_PWD,OCA_REALM_ADMIN_ROLE);
	  // create roles
	  createOCMRoles();
	  // grant OCA specified permission
	  grantOCMPerToRole();
	  // create static users: anonymous user, normal user
	  createOCMStaticUsers();
	  //grant permissions to read ocajar
	  grantAccessToOcaJar();
  }
  /**
   * Builds the configuration only once. The schema password comes from ocaDbPassword if it is set;
   * otherwise OCMContext fills it into the properties. Any failure there is rethrown as
   * JAZNException. The remaining properties select the XML provider, make ocaRealm the default
   * realm and name the store class.
   */
  private static void createJAZNConfig() throws JAZNException{
	  if (jaznConfig == null){
		  Properties properties = new Properties();
		  if (ocaDbPassword == null){
			  try {
				OCMContext.setPassword(properties);
			} catch (Exception e) {
				e.printStackTrace();
				throw new JAZNException("Cannot get password for oca schema " + e.toString());
			}
		  }
		  else {
			  properties.setProperty("ocaDbPassword",ocaDbPassword );
		  }

 		 properties.setProperty("provider.type", "XML");
 		 properties.setProperty("realm.default", OCA_REALM_NAME);
 		 properties.setProperty("persistence", "ALL");
 		 properties.setProperty("xml.store", "oracle.security.oca.jazndbxml.OCMDbXmlStore");
 		 properties.setProperty("external.synchronization", "OFF");
 		 jaznConfig = new JAZNConfig(properties);
	  }
  }
 
  /**
   * Returns the policy object that the grant, revoke and check methods below cast to
   * XMLJAZNPolicy.
   */
  public static JAZNPolicy getJaznPolicy() throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  JAZNPolicy p = jaznConfig.getPolicy();
	  return p;
  }
  /**
   * Looks the role up in ocaRealm only, whatever realm other methods were given.
   */
  public static Principal getRealmRolePrincipal(String role) throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm r = jaznConfig.getRealmManager().getRealm(OCMJaznUtil.OCA_REALM_NAME);
	  return r.getRoleManager().getRole(role);
}
  public static Principal getRealmUserPrincipal(String user) throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm r = jaznConfig.getRealmManager().getRealm(OCMJaznUtil.OCA_REALM_NAME);
	  return r.getUserManager().getUser(user);
}
  /**
   * If the realm manager is not an XMLRealmManager, newRealm stays null. After the realm exists,
   * its admin role is granted RMI login and administration permissions through the policy.
   */
  public static void createRealm(String realmName, String adminName, String pwd, String role )
  throws JAZNException {
	  Realm newRealm = null;
	  if (jaznConfig == null) createJAZNConfig();

	  RealmManager objRealmManager = jaznConfig.getRealmManager();
	  if (objRealmManager instanceof XMLRealmManager) {
		  newRealm = ((XMLRealmManager)objRealmManager).createRealm(realmName,adminName,pwd, role);
	  }
	  // Grant the admin role rmi login and administration permissions
	  XMLRoleManager objRoleMan = (XMLRoleManager)newRealm.getRoleManager();
	  XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
	  Grantee objAdminGrantee = new Grantee(objRoleMan.getRole(role));
	  objPolicy.grant(objAdminGrantee, new RMIPermission("login"));
	  objPolicy.grant(objAdminGrantee, new AdministrationPermission("administration", "administration"));
  }
  /**
   * Uses the certificate's CertHash value as the user name in ocaRealm; the username argument is
   * not used.
   */
  public static void createUser(Certificate cert, String username, String roles[] )
  throws JAZNException, Exception {
	  OCMJaznUtil.createUser(OCA_REALM_NAME, OCMJaznUtil.getHash(cert), roles);
  }
  /**
   * Creates the user, then grants each named role in array order.
   */
  public static void createUser(String realm, String username, String roles[] )
  throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
	  XMLUserManager objUserMan =  (XMLUserManager)objRealm.getUserManager();
	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
	  XMLRealmUser user = (XMLRealmUser)objUserMan.createUser(username);
	  for (int i = 0; i < roles.length; i++) {
		  objRoleMan.grantRole(user, objRoleMan.getRole(roles[i]));
	  }
  }
  /**
   * Prints a message and returns without creating anything when the realm has no role manager yet.
   */
  public static void createRole(String realm, String role)
  throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
	  if (objRoleMan == null){
		  System.out.println("Role mgr not initialized yet ");
		  return;
	  }
	  XMLRealmRole role2 = (XMLRealmRole)objRoleMan.createRole(role);
  }
  /**
   * Wraps the name in a JAZNPermission and grants it to the role's Grantee. The overload below
   * grants any Permission object instead.
   */
  public static void grantPerToRole(String realm, String permissionName, String roleName)
  throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
	  XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
	  Grantee objGrantee = new Grantee(objRoleMan.getRole(roleName));
	  objPolicy.grant(objGrantee, new JAZNPermission(permissionName));
  }
  public static void grantPerToRole(String realm, Permission per, String roleName)
  throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
	  XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
	  Grantee objGrantee = new Grantee(objRoleMan.getRole(roleName));
	  objPolicy.grant(objGrantee, per);
  }
  // grant "ocaPermission" to code loaded from the oca jar under ORACLE_HOME
  private static void grantAccessToOcaJar() 
  throws JAZNException {
	  if (jaznConfig == null) createJAZNConfig();
	  XMLRoleManager objRoleMan = (XMLRoleManager)jaznConfig.getRealmManager().getRealm(OCA_REALM_NAME).getRoleManager();
	  XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
	  String h = System.getProperty("ORACLE_HOME");
	  CodeSource from = null;
	  try {
		from = new CodeSource((new URL("file:"+h+OCMBaseMgrSR.OCAJARPATH)),(Certificate[])null);
	  } catch (MalformedURLException e) {
		  throw new JAZNException("Codesource has incorrect URL format");
	  }
	  Grantee objGrantee = new Grantee((RealmRole)null,from);
	  objPolicy.grant(objGrantee, new JAZNPermission(OCMJaznUtil.s_AnonymousPermissions[OCMJaznUtil.s_AnonymousPermissions.length-2]));
  }

  /**
   * Grants granteeRole to role, so role becomes a grantee of granteeRole.
   */
  public static void grantRoleToRole(String realm, String granteeRole, String role)
  	throws JAZNException {
	  	  if (jaznConfig == null) createJAZNConfig();
 	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
  	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
  	  objRoleMan.grantRole((XMLRealmPrincipal)objRoleMan.getRole(granteeRole), objRoleMan.getRole(role));
}

  
	/**
	 * Revokes a JAZNPermission built from the name, mirroring the string form of grantPerToRole.
	 */
	public static void revokePerFromRole(String realm, String permissionName,
			String roleName) throws JAZNException {
  	  if (jaznConfig == null) createJAZNConfig();
  	  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
	  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
	  XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
	  Grantee objGrantee = new Grantee(objRoleMan.getRole(roleName));
	  objPolicy.revoke(objGrantee, new JAZNPermission(permissionName));
	}

	/**
	 * Looks up both the role and the user by name, then removes the role from the user.
	 */
	public static void revokeRoleFromUser(String realm, String roleName,
			String userName) throws JAZNException {
	  	  if (jaznConfig == null) createJAZNConfig();
		  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
		  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
		  XMLUserManager objUserMangr = (XMLUserManager)objRealm.getUserManager();
		  RealmRole role = objRoleMan.getRole(roleName);
		  objRoleMan.revokeRole(objUserMangr.getUser(userName), role);
	}
	/**
	 * Passes true as the second argument of dropUser.
	 */
	public static void dropUser(String realm, String userName)
	throws JAZNException
	{
	 	  if (jaznConfig == null) createJAZNConfig();
		  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
		  XMLUserManager objUserMangr = (XMLUserManager)objRealm.getUserManager();
		  objUserMangr.dropUser(userName,true);
	}
	public static void dropRole(String realm, String roleName)
	throws JAZNException
	{
	 	  if (jaznConfig == null) createJAZNConfig();
		  Realm objRealm = jaznConfig.getRealmManager().getRealm(realm);
		  XMLRoleManager objRoleMan = (XMLRoleManager)objRealm.getRoleManager();
		  objRoleMan.dropRole(roleName);
	}

	/**
	 * Removes the whole realm through the realm manager.
	 */
	public static void dropRealm(String realm)
	throws JAZNException {
		  if (jaznConfig == null) createJAZNConfig();
		  RealmManager objRealmManager = jaznConfig.getRealmManager();
		  objRealmManager.dropRealm(realm);
	}
	/**
	 * Runs during install before grantOCMPerToRole, which needs every role to exist already.
	 */
	private static void createOCMRoles()
	throws JAZNException{
		for (int i = 0; i < OCA_ROLES.length; i++)
			createRole(OCA_REALM_NAME,OCA_ROLES[i]);
	}

	/**
	 * Grants the name-based anonymous permissions, then the Java platform permissions from
	 * grantPerToRole_jdk14, then the user, web admin and trusted agent sets.
	 */
	private static void grantOCMPerToRole()
	throws JAZNException{
		for (int i = 0; i < s_AnonymousPermissions.length; i++)
			grantPerToRole(OCA_REALM_NAME,s_AnonymousPermissions[i],ROLE_ANONYMOUS);
		grantPerToRole_jdk14();
		for (int i = 0; i < s_UserPermissions.length; i++)
			grantPerToRole(OCA_REALM_NAME,s_UserPermissions[i],ROLE_USER);
		for (int i = 0; i < s_WebAdminPermissions.length; i++)
			grantPerToRole(OCA_REALM_NAME,s_WebAdminPermissions[i],ROLE_WEBADMIN);
		for (int i = 0; i < s_TAPermissions.length; i++)
			grantPerToRole(OCA_REALM_NAME,s_TAPermissions[i],ROLE_TRUSTEDAGENT);
	}

	// grant additional file, network, property, runtime and auth permissions to the anonymous role
	private static void grantPerToRole_jdk14()
	throws JAZNException{
		// Paths are built from ORACLE_HOME and the platform separator. A trailing "-" in a
		// FilePermission covers everything below that directory recursively. With home /h and "/",
		// read is granted on /h/-, write on /h/j2ee/oca/-, and write and delete on /h/oca/-.
		String h = System.getProperty("ORACLE_HOME");
		String f = System.getProperty("file.separator");
		grantPerToRole(OCA_REALM_NAME,new FilePermission(h+f+"-","read"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new FilePermission(h+f+"j2ee"+f+"oca"+f+"-","write"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new FilePermission(h+f+"oca"+f+"-","write,delete"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new NetPermission( "specifyStreamHandler" ),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new PropertyPermission("*", "read,write"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new RuntimePermission("accessClassInPackage.sun.*"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new AuthPermission("getPolicy"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new AuthPermission("getSubject"),ROLE_ANONYMOUS);
		grantPerToRole(OCA_REALM_NAME,new SocketPermission("*","accept,connect,resolve"),ROLE_ANONYMOUS);

	}
	/**
	 * Sets up role inheritance through grantRoleToRole; installOCMJazn does not call it and gives
	 * users the included roles directly instead.
	 */
	private static void grantOCMRoleToRole()
	throws JAZNException{
		// let normal role to inherit anonymous permission
		grantRoleToRole(OCA_REALM_NAME,ROLE_ANONYMOUS,ROLE_USER);
		// let OCAWebAdminRole role to inherit OCANormalRole permission
		grantRoleToRole(OCA_REALM_NAME,ROLE_USER,ROLE_WEBADMIN);
		// let ta role to inherit from normal role
		grantRoleToRole(OCA_REALM_NAME,ROLE_USER,ROLE_TRUSTEDAGENT);
	}
	/**
	 * Each user's roles come from the *_INC arrays, so the role grants depend on createOCMRoles
	 * having run.
	 */
	private static void createOCMStaticUsers()
	throws JAZNException{
		// create OCAAnonymousUser, OCANormalUser user
		createUser(OCA_REALM_NAME,s_AnonymousUser,ROLE_ANONYMOUS_INC);
		createUser(OCA_REALM_NAME,s_NormalUser,ROLE_USER_INC);
		// anonymous user without roles
		createUser(OCA_REALM_NAME,s_anonymousUser,NOROLE);
	}
	/**
	 * Takes the certificate as a string and hashes it with CertHash's string method.
	 */
	public static String  getHash(String cert)
	throws Exception {
		CertHash ch = new CertHash();
		return ch.GetHash(cert);
	}

	private static String getHash(Certificate cert)
	throws Exception {
		CertHash ch = new CertHash();
		return ch.getHash(cert);
	}
	/**
	 * Re-encodes the certificate into a standard X.509 Certificate through CertificateFactory so
	 * the Certificate overload can hash it.
	 */
	public static String  getHash(X509 cert)
	throws Exception {
		byte[] encodedcert = cert.getEncoded();
		Certificate cert2 = java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(encodedcert));

		return OCMJaznUtil.getHash(cert2);
	}
	/**
	 * Asks the policy whether the role's Grantee holds the named JAZNPermission, within ocaRealm
	 * only.
	 */
	public static boolean checkRolePer(String role, String per)
	throws Exception {
		if (jaznConfig == null) createJAZNConfig();
		Realm r = jaznConfig.getRealmManager().getRealm(OCA_REALM_NAME);
		XMLRoleManager objRoleMan = (XMLRoleManager)r.getRoleManager();
		XMLJAZNPolicy objPolicy = (XMLJAZNPolicy)jaznConfig.getPolicy();
		Grantee objGrantee = new Grantee(objRoleMan.getRole(role));
		return objPolicy.hasPermission(objGrantee, new JAZNPermission(per));
	}
	/**
	 * Scans the role's grantees, passing false to getGrantees, and returns true if any grantee
	 * that is a realm user equals the looked-up user. Role grantees are skipped, and an unknown
	 * user or a role with no grantees gives false.
	 */
	public static boolean checkUserRole(String user, String role)
	throws Exception {
		boolean ret = false;
		if (jaznConfig == null) createJAZNConfig();
		Realm r = jaznConfig.getRealmManager().getRealm(OCA_REALM_NAME);
		XMLRoleManager objRoleMan = (XMLRoleManager)r.getRoleManager();
		XMLUserManager objUserMan =  (XMLUserManager)r.getUserManager();
		XMLRealmUser u = (XMLRealmUser)objUserMan.getUser(user);
		for (Object userOrRole : objRoleMan.getGrantees((XMLRealmRole)objRoleMan.getRole(role),false))
					{
						if (userOrRole instanceof XMLRealmUser){
							if (userOrRole.equals(u))
								ret = true;
						}
			
					}
		return ret;
	}
}
