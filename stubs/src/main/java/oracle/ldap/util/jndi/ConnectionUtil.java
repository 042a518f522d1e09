// Stand-in for the LDAP utilities' oracle.ldap.util.jndi.ConnectionUtil: finds a directory's SSL port by
// reading orclsslport from its configuration entry over the plain port, as the directory
// server publishes it (the directory stand-in holds that entry when it has a plain port).
package oracle.ldap.util.jndi;

import java.util.Hashtable;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class ConnectionUtil
{
    public static final String CONFIG_ENTRY = "cn=configset1,cn=osdldapd,cn=subconfigsubentry";

    /** Binds anonymously when bindDN is empty. Returns the SSL port as text. */
    public static String discoverSSLPort(String host, String port, String bindDN, String password)
        throws NamingException
    {
        Hashtable<String, String> env = new Hashtable<>();
        env.put("java.naming.factory.initial", "com.sun.jndi.ldap.LdapCtxFactory");
        env.put("java.naming.provider.url", "ldap://" + host + ":" + port + "/");
        if (bindDN != null && bindDN.length() > 0) {
            env.put("java.naming.security.authentication", "simple");
            env.put("java.naming.security.principal", bindDN);
            env.put("java.naming.security.credentials", password);
        } else {
            env.put("java.naming.security.authentication", "none");
        }
        DirContext ctx = new InitialDirContext(env);
        try {
            Attributes attrs = ctx.getAttributes(CONFIG_ENTRY, new String[] { "orclsslport" });
            Attribute a = attrs.get("orclsslport");
            if (a == null)
                throw new NamingException("no orclsslport on " + CONFIG_ENTRY + " at " + host + ":" + port);
            return a.get().toString();
        } finally {
            ctx.close();
        }
    }
}
