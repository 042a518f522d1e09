/*
 * Keeps a process-wide pool of LDAP contexts that all share one connection environment, which is
 * built on the first creation from the stored LDAP settings plus the admin password. initialize
 * pre-fills the free list. getContext hands out a pooled context or opens a new one.
 * releaseContext takes a context back and, once the list reaches mMaxFreePoolSize, trims it to
 * mInitPoolSize. The free list and active count are static and are guarded by lock in getContext
 * and releaseContext. Contexts connect over SSL with a simple bind, so the LDAP settings must
 * exist before the first context is opened.
 */
package oracle.security.oca.ldap;

import java.security.Security;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.ldap.InitialLdapContext;

import oracle.security.oca.context.OCMContext;
import oracle.security.oca.exception.OCMException;
import oracle.security.oca.xml.OCMXMLLdap;


public class OCALDAPConnectionPool 
{

	/**
	 * Number of contexts initialize tries to open, and also the size that releaseContext trims the
	 * free list down to.
	 */
	public static int mInitPoolSize = 10;

	/**
	 * Free-list size at which releaseContext starts closing surplus contexts.
	 */
	public static int mMaxFreePoolSize = 10;

	/**
	 * Idle contexts; getContext takes them from the front and releaseContext trims from the back.
	 */
	private static LinkedList mFreeList = new LinkedList(); 

	/**
	 * Count of contexts currently handed out; it is only read in trace messages.
	 */
	private static int m_activeConn = 0; 

	private static Object lock= new Object();

	/**
	 * Connection environment shared by every created context; it is built once and then reused, so
	 * later changes to the LDAP settings or password are not picked up.
	 */
	private static Hashtable env = null;

	OCALDAPConnectionPool() 
	{  
	}

	/* Get an LDAP context from the internal pool */

	public static InitialLdapContext getContext() 
					throws NamingException 
	{
		synchronized(lock) 
		{
			if(OCMContext.getTracerInstance() != null) 
			{
				OCMContext.getTracerInstance().log(10, 
								"LDAPConnectionPool", 
								"getContext", 
								"from pool: active connection:"+m_activeConn+" :Free list size:"+ mFreeList.size());
			}
			// The counter is raised even when no pooled context is free and a new one must be
			// opened below.
			m_activeConn++;

			if(mFreeList.size() > 0) 
				return (InitialLdapContext)mFreeList.removeFirst();
		}
		
		
		// Runs outside the lock, so other callers are not blocked while a new connection is
		// opened.
		return createNewContext();
	}

	public static void releaseContext(InitialLdapContext context) 
	{ 
		Vector vc = null;

		int csize=-1;

		synchronized(lock) 
		{
			m_activeConn--;
			// The context is queued before the size is read, so the trim below counts it.
			mFreeList.add(context);

			csize = mFreeList.size();

			if(OCMContext.getTracerInstance() != null) 
			{
				OCMContext.getTracerInstance().log(10, 
								"LDAPConnectionPool", 
								"releaseContext", 
								"backtoPool: active connection:"+m_activeConn+": Free list is:"+ csize);
			}

			// Example with both sizes at 10: a list of 9 returns here, a list of 10 gives
			// numToMove 0 and closes nothing, and a list of 11 moves one context out.
			if(csize < mMaxFreePoolSize) 
			{
				return; 
			}

			// Requires mInitPoolSize to be no greater than the current list size; a negative count
			// would make the Vector constructor throw.
			int numToMove = csize - mInitPoolSize;
			vc = new Vector(numToMove);
			for(;numToMove > 0;numToMove--) 
			{
				vc.addElement(mFreeList.removeLast()); 
			}

		} 

		// Surplus contexts are closed after the lock is released, and close failures are ignored
		// because these contexts are being discarded.
		if(vc != null && vc.size() > 0)
		{
			csize = vc.size();
			for(int i = 0; i < csize; i++)
			{
				try
				{
					((InitialLdapContext)vc.elementAt(i)).close();
				}
				catch(Exception _ex) { }				
			}
			vc= null;
		} 
	} 
	
	/**
	 * Only idle contexts are closed; contexts still handed out are untouched and can still come
	 * back through releaseContext.
	 */
	public static void processShutDown() 
	{
		if(OCMContext.getTracerInstance() != null) 
		{
			OCMContext.getTracerInstance().log(10, 
							"LDAPConnectionPool", 
							"processShutDown", 
							"closing LDAP connections");
		}

		InitialLdapContext lc = null;

		ListIterator i = mFreeList.listIterator();
		while(i.hasNext()) 
		{
			lc = (InitialLdapContext)i.next();
			try
			{
				lc.close();
			}
			catch(Exception exc) 
			{
				if(OCMContext.getTracerInstance() != null) 
				{
					OCMContext.getTracerInstance().log(10, 
									"LDAPConnectionPool", 
									"processShutDown", 
									"Exception in closing the connection " +exc);
				}
			}
		} 
		mFreeList.clear();
	} 

	public static void initialize() 
	{
		InitialLdapContext context = null;
		
		// Without LDAP settings the pool stays empty and no connection is attempted.
		if(OCMContext.getXMLUtility() == null || 
			OCMContext.getXMLUtility().getXMLLdap() == null)
		{
			if(OCMContext.getTracerInstance() != null) 
			{
				OCMContext.getTracerInstance().log(10, 
										 "LDAPConnectionPool", 
										 "initialize", 
										 "ldap connection info is not set");
			}			
			return;
		}
		
		try 
		{
			// Any failure stops the filling and is swallowed, which leaves the contexts opened
			// before it in the free list.
			for(int i = 0; i < mInitPoolSize; i++) 
			{
				context = createNewContext();
				if (context==null) {
				  return;
				}
				mFreeList.add(context); 
			}
		} 
		catch(Exception e) 
		{
		} 
	} 


	private static InitialLdapContext createNewContext()
					throws NamingException 
	{
		// The admin password is stored into the settings before the bind credentials are read from
		// them. A failure to fetch it is ignored, which keeps whatever bind password was already
		// set.
		if(env == null)
		{
			OCMXMLLdap xmlLdap = (OCMXMLLdap)
				OCMContext.getXMLUtility().getXMLLdap();
			try
			{
				String passwd = (String)OCMContext.
					getPassword("ocm_ldap_admin");
				xmlLdap.setSSLWalletPassword(passwd);
				xmlLdap.setBindPass(passwd);
			} 
			catch(OCMException ex) 
			{
			}

			env = new Hashtable();
			Enumeration enu = System.getProperties().keys(); 
			String iKey="";
				while(enu.hasMoreElements()){
					iKey = (String)enu.nextElement();
					// Copies any java.naming.* system properties except one that names a specific
					// initial context factory; the explicit puts below override any copied key
					// they share.
					if (iKey.startsWith("java.naming.") &&
						!System.getProperty(iKey).equals("com.evermind.server.ApplicationInitialContextFactory") 
						) {
					env.put(iKey, System.getProperty(iKey));
				}
			}
			env.put("java.naming.factory.initial", 
								"com.sun.jndi.ldap.LdapCtxFactory");
			env.put("java.naming.provider.url", "ldap://"+
					xmlLdap.getHostName()+":"+
					xmlLdap.getPortNum()+"/");
			env.put("java.naming.security.authentication", "simple");	
			env.put("java.naming.security.principal", xmlLdap.getBindDN());
			env.put("java.naming.security.credentials", xmlLdap.getBindPass());
			env.put("SSLSocketFactoryImplClass", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");  
			// Sets a JVM-wide security property, not just an entry in this environment.
			Security.setProperty("ssl.SocketFactory.provider", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
			env.put("java.naming.ldap.factory.socket", "oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl");
			env.put("java.naming.security.protocol", "ssl");
			// Values of the attribute named here come back as byte arrays instead of strings.
			env.put("java.naming.ldap.attributes.binary", "userSMIMECertificate");		
		}

		InitialLdapContext context = null;
		try
		{
			context = new InitialLdapContext(env, null);
		}
		catch (NamingException e)
		{	
			if(OCMContext.getTracerInstance() != null) 
			{
				OCMContext.getTracerInstance().log(10, 
								"LDAPConnectionPool", 
								"createNewContext", 
								"Error in creating the context "+ e);
			} 
			// The failure is logged and rethrown without a retry.
			throw e;
		}

		return context;
	}


	public static int getFreeListSize()
	{
		return mFreeList.size();
	} 
}
