/*
 * Publishes and removes certificates and CRLs in an LDAP directory, and manages administrator
 * entries and PKI group membership there, through one InitialLdapContext held by each instance.
 * The constructors that take LDAP settings load them, decide whether publishing is enabled and,
 * only then, borrow a context from OCALDAPConnectionPool. The constructor that takes a context
 * uses it as given. The certificate add and delete calls do nothing and return false unless
 * publishing is enabled, while the user, group and CRL entry operations use the context directly.
 * Callers should call dispose when done so that a borrowed context goes back to the pool.
 */
package oracle.security.oca.ldap;

import com.ixvetro.cert.CRL;
import com.ixvetro.cert.X500Name;
import com.ixvetro.cert.X509;

import java.io.File;
import java.io.IOException;

import javax.mail.MessagingException;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.Rdn;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.mesg.OCMBaseMgrSR;
import oracle.security.oca.util.OCMStrings;
import oracle.security.oca.xml.OCMXMLLdap;

public class OCMLDAPCertPublisher
{
	public static final String FACTORY_SOCKET =
		"java.naming.ldap.factory.socket";

	public static final String SSL_PROTOCOL="ssl";

	/**
	 * These are the same property keys that OCMLDAPSSLSocketFactoryImpl reads for its wallet
	 * location and password.
	 */
	public static final String LDAP_WALLET_LOC="oracle.ldap.wltloc";
	public static final String LDAP_WALLET_PASSWD="oracle.ldap.wltpassword";
	public static final String SSL_MUTUAL_AUTH="MUTUAL_AUTH";

	public static final String SSL_SERVER_AUTH="SERVER_AUTH";

	public static final String SSL_CONFIDENTIALITY="CONFIDENTIALITY";

	public static final String SSL_NONE_AUTH="NONE";

	public static final String SIMPLE_AUTH="simple";

	public final static String FileSeparator =  File.separator;

	private static String m_configDir = "oca"+FileSeparator+"conf";

	private static String m_ocmxml = OCMBaseMgrSR.OCA_CONF_FILE;

	/**
	 * Fixed DN of the group that addToPkiGroup and removeFromPkiGroup edit.
	 */
	private static String pki_group = "cn=PKIAdmins,cn=Groups,cn=OracleContext";

	private static String ocaLdapLoc = "cn=OCA,cn=PKI,cn=Products,cn=OracleContext";

	/**
	 * Directory connection used by every operation; it stays null when the settings-based
	 * constructors find publishing disabled, and it is cleared by dispose.
	 */
	private InitialLdapContext mContext;
	
	/**
	 * True only when mContext came from the pool, so that dispose knows whether to hand it back.
	 */
	private boolean isPooledContext = false;

	private String ora_home;

	private String configFile;

	private OCMXMLLdap m_xmlLdap;

	/**
	 * Gate for the certificate add and delete methods; init sets it, and the constructor that
	 * takes a context leaves it false.
	 */
	private boolean isPublishCert = false;

	private boolean isCreateUser = false;

	private transient String ldapbindPasswd = null;

	private final static int COUNTRY = 1;
	private final static int PERSON = 2;

	/**
	 * Any failure while loading the settings is rethrown as a NamingException that carries the
	 * original exception's text.
	 */
	public OCMLDAPCertPublisher(OCMXMLLdap xmlLdap, boolean isCreateUser) throws NamingException
	{
		this.isCreateUser = isCreateUser;
		m_xmlLdap = xmlLdap;
		try
		{
			m_xmlLdap.fetchInfo();
		}
		catch (Exception exc)
		{
			throw new NamingException(exc.toString());
		}
		init(m_xmlLdap);
	}

	/**
	 * Neither loads settings nor enables publishing, so the certificate methods return false.
	 * dispose never returns this context to the pool.
	 */
	public OCMLDAPCertPublisher(InitialLdapContext context, boolean isCreateUser) throws NamingException
	{
		this.isCreateUser = isCreateUser;
		mContext = context;
	}


	/**
	 * Behaves like the two-argument settings constructor with isCreateUser false, so publishing
	 * follows the configured flag.
	 */
	public OCMLDAPCertPublisher(OCMXMLLdap xmlLdap) throws NamingException
	{
		m_xmlLdap = xmlLdap;
		try
		{
			m_xmlLdap.fetchInfo();
		}
		catch (Exception exc)
		{
			throw new NamingException(exc.toString());
		}
		init(m_xmlLdap);
	}

	/**
	 * When creating users, publishing is forced on so that a context is always borrowed. Otherwise
	 * the configured flag decides, and when it is off no context is taken and false is returned.
	 * Pool failures propagate unchanged.
	 */
	private boolean init(OCMXMLLdap xmlLdap) throws NamingException
	{
		boolean success = true;
		if (isCreateUser)
		{
			isPublishCert = true;
		}
		else
		{
			isPublishCert = xmlLdap.getIsPublishCert();
		}
		if (!isPublishCert)
		{
			success = false;
			return success;
		}
		try {
			OCMContext.getTracerInstance().log(
			           10,
			           "LDAPCertPublisher",
			           "getContext",
			           "trying to get context from Connection pool");
			mContext = OCALDAPConnectionPool.getContext();
			isPooledContext = true;
			return success;
		} 
		catch (NamingException ne) {
			throw ne;
		}
	}


	/**
	 * Uses the globally registered LDAP settings and loads the admin password into both the wallet
	 * and the bind password before init borrows a context; unlike the other settings constructors,
	 * it does not call fetchInfo.
	 */
	public OCMLDAPCertPublisher() 
		throws OCMException, NamingException, Exception
	{
		OCMXMLLdap xmlLdap = (OCMXMLLdap)
			OCMContext.getXMLUtility().getXMLLdap();
		String passwd = (String)OCMContext.
			getPassword("ocm_ldap_admin");
		xmlLdap.setSSLWalletPassword(passwd);
		xmlLdap.setBindPass(passwd);
		m_xmlLdap = xmlLdap;
		init(xmlLdap);
	}


	/**
	 * Returns the first value of the entry's mail attribute, or null when the entry has no such
	 * attribute.
	 */
	public String getEmail(String dn) 
		throws NamingException
	{
		String email = null;
		Attributes attrs = mContext.getAttributes(dn, new String[] {"mail"});
		if (attrs != null)
		{
			Attribute mattr = attrs.get("mail");
			if (mattr != null)
				email = (String)mattr.get();
		}
		return email;
	}

	/**
	 * Same lookup as getEmail, for the uid attribute.
	 */
	public String getUid(String dn) 
		throws NamingException
	{
		String uid = null;
		Attributes attrs = mContext.getAttributes(dn, new String[] {"uid"});
		if (attrs != null)
		{
			Attribute mattr = attrs.get("uid");
			if (mattr != null)
				uid = (String)mattr.get();
		}
		return uid;
	}

	/**
	 * Returns true once the utility call completes; its exceptions propagate, so false only means
	 * that publishing is disabled.
	 */
	public boolean addUserCert(X509 cert) 
		throws IOException, NamingException
	{
		if (isPublishCert)
		{
			OCMLDAPUtil.addUserCert(cert, mContext);
			return true;
		}
		return false;
	}


	public boolean addSMIMECert(X509 cert) 
		throws IOException, NamingException, MessagingException
	{
		if (isPublishCert)
		{
			OCMLDAPUtil.addSMIMECert(cert, mContext);
			return true;
		}
		return false;
	}


	public boolean delUserCert(X509 cert) 
		throws IOException, NamingException
	{
		// Delegates using the certificate's own subject as the entry name.
		if (isPublishCert)
			return delUserCert(cert.getSubject(), cert);
		return false;
	}

	public boolean delUserCert(X500Name subject, X509 cert) 
		throws IOException, NamingException
	{
		if (isPublishCert)
		{
			OCMLDAPUtil.removeCert(subject, cert,
				"userCertificate", mContext);
			return true;
		}
		return false;
	}


	public boolean delSMIMECert(X509 cert) 
		throws IOException, NamingException, MessagingException
	{
		if (isPublishCert)
		{
			OCMLDAPUtil.removeSMIMECert(cert, mContext);
			return true;
		}
		return false;
	}

	/**
	 * Runs regardless of the publishing flag.
	 */
	public void deleteUser(String user_dn)
		throws Exception
	{
		mContext.destroySubcontext(user_dn);
	}


	public void createUser(String username, String domain, 
		String passwd) throws NamingException
	{
		DirContext context = (DirContext)mContext;
		DirContext gcontext = null;

		if(context == null) 
		{
			throw new NamingException(OCMStrings.getString("OCAAMsgOIDConFail"));
		}
		log(":createUser()");

		int dowhat = -1;


		dowhat = PERSON;
		BasicAttributes attrs = new BasicAttributes(true);
		getOID(dowhat, username, attrs, passwd);
		// Escaping keeps special characters from splitting the DN; for example, the username a,b
		// becomes cn=a\,b followed by the domain. The raw username is still used for the cn and sn
		// attribute values.
		String rdnValue = Rdn.escapeValue(username);
		String commonName = 
			new StringBuffer("cn=").append(rdnValue).append(",").
				append(domain).toString();
		// createSubcontext fails if the name is already bound, and in that case the access rule
		// below is never added.
		gcontext = context.createSubcontext(commonName, attrs);

		// grant the new user access to its own entry
		ModificationItem[] mods = new ModificationItem[1];
		Attribute mod = new BasicAttribute(
			"orclaci", 
			new StringBuffer()
				.append("access to attr=(*) by dn=\"cn=")
				.append(rdnValue).append(",")
				.append(domain)
				.append("\" (read,search,write,compare,selfwrite)")
				.toString());
		mods[0] = new ModificationItem(
			DirContext.ADD_ATTRIBUTE, mod
			);
		// Targets the same escaped DN that was just created.
		mContext.modifyAttributes(new StringBuffer().append("cn=")
				.append(rdnValue).append(",")
				.append(domain).toString(), mods);


		gcontext.close();
	}


	public void changeOIDPassword(String password) 
						throws NamingException
	{
		// Changes the password of the bind DN from the settings, which is the account this
		// publisher is bound as.
		X500Name name = new X500Name(m_xmlLdap.getBindDN()); 
		OCMLDAPUtil.changeOIDPassword(name, password, mContext);

	}


	public void addToPkiGroup(String dn)
		throws NamingException
	{
		if(mContext == null)
			throw new NamingException("No Login User context initialized yet !");

		// Adds one value to the group's member attribute and keeps the existing members.
		ModificationItem[] mod = new ModificationItem[1];

		mod[0] = new ModificationItem(
			DirContext.ADD_ATTRIBUTE, 
			new BasicAttribute(
				"uniquemember", dn));
		mContext.modifyAttributes(pki_group, mod); 
	}


	public void removeFromPkiGroup(String dn)
		throws Exception
	{
		if(mContext == null)
			throw new Exception("No Login User context initialized yet !");
		String idnet_grp = pki_group;
		
		String[] attrIDSPKI = {"uniquemember"};
		// The whole member list is read, the DN is removed locally, and the full list is written
		// back with a replace; a DN that is not a member leaves the list unchanged but still
		// rewrites it.
		Attributes attrs = mContext.getAttributes(idnet_grp, attrIDSPKI);
		Attribute unimem = attrs.get("uniquemember");
		unimem.remove(dn);

		ModificationItem[] delete = new ModificationItem[1];
		delete[0] = new ModificationItem(
			DirContext.REPLACE_ATTRIBUTE, unimem);
		mContext.modifyAttributes(pki_group, delete); 
	}
	


	/**
	 * Fills attrs only for PERSON, and any other code leaves them untouched; the password is
	 * stored in userpassword as given.
	 */
	private void getOID(int dowhat, String clasname, Attributes attrs, String passwd)
	{
		if(dowhat == PERSON)
		{

			Attribute objclas = new BasicAttribute("objectclass");
			objclas.add("top");
			objclas.add("person");
			objclas.add("inetorgperson");
			objclas.add("organizationalperson");
			attrs.put(objclas);

			Attribute sn = new BasicAttribute("sn");
			sn.add(clasname);
			attrs.put(sn);

			Attribute userpass = new BasicAttribute("userpassword");
			userpass.add(passwd);
			attrs.put(userpass);

			Attribute title = new BasicAttribute("title");
			title.add("OCA Administrator");
			attrs.put(title);

			Attribute cn = new BasicAttribute("cn");
			cn.add(clasname);
			attrs.put(cn);
		}
	}


	public void addCrlEntry(String dn)
		throws NamingException
	{
		// Creates an entry that carries only the orclPKICRL object class; no CRL data is written
		// here.
		DirContext context = (DirContext)mContext;
		BasicAttributes attrs = new BasicAttributes(true);
		Attribute objclas = new BasicAttribute("objectclass");
		objclas.add("orclPKICRL");
		attrs.put(objclas);	
		context.createSubcontext(dn, attrs);
	}


	public void removeCrlEntry(String dn)
		throws NamingException
	{
		DirContext context = (DirContext)mContext;
		context.destroySubcontext(dn);
	}


	public void updateCRL(CRL crl)
		throws IOException, NamingException
	{
		// The target entry is the CRL location from the settings, not a DN supplied by the caller.
		OCMLDAPUtil.updateOCACRL((new X500Name(m_xmlLdap.getCrlLoc())), crl, mContext);
	}


	private void log(String str)
	{
	}

	static String startDateAttr = "orclActiveDate";

	/**
	 * Clearing mContext means a repeated call, including the one from finalize, releases a pooled
	 * context at most once.
	 */
	public void dispose() 
	{
		if(mContext != null && isPooledContext)
		{
			OCALDAPConnectionPool.releaseContext(mContext);
		}
		mContext = null;
	}
	
	/**
	 * Runs dispose when the object is finalized, so a borrowed context goes back to the pool even
	 * if the caller never disposed it.
	 */
	public void finalize() {
		dispose();
	}

}
