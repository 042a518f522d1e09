// Stand-in for the LDAP utilities' oracle.ldap.util.jndi.LDAPSSLSocketFactoryImpl, the socket factory
// that the LDAP code names by string for JNDI (java.naming.ldap.factory.socket) and as the JVM's
// ssl.SocketFactory.provider. JSSE sockets that trust the store named by the system property
// oca.ssl.trustStore (the directory stand-in writes its certificate there) and the JDK's defaults;
// host names are still checked by JNDI.
package oracle.ldap.util.jndi;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import oracle.security.ssl.OracleSSLSocketFactoryImpl;

public class LDAPSSLSocketFactoryImpl extends SSLSocketFactory
{
    private final SSLSocketFactory m_factory;

    public LDAPSSLSocketFactoryImpl()
    {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[] { OracleSSLSocketFactoryImpl.trustManager(null) }, null);
            m_factory = ctx.getSocketFactory();
        } catch (GeneralSecurityException | IOException ex) {
            throw new IllegalStateException("cannot set up LDAP SSL: " + ex, ex);
        }
    }

    /** Called by JNDI on the class named in java.naming.ldap.factory.socket. */
    public static SocketFactory getDefault()
    {
        return new LDAPSSLSocketFactoryImpl();
    }

    public Socket createSocket() throws IOException
    {
        return m_factory.createSocket();
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        return m_factory.createSocket(s, host, port, autoClose);
    }

    public Socket createSocket(String host, int port) throws IOException
    {
        return m_factory.createSocket(host, port);
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return m_factory.createSocket(host, port, localHost, localPort);
    }

    public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return m_factory.createSocket(host, port);
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return m_factory.createSocket(address, port, localAddress, localPort);
    }

    public String[] getDefaultCipherSuites()
    {
        return m_factory.getDefaultCipherSuites();
    }

    public String[] getSupportedCipherSuites()
    {
        return m_factory.getSupportedCipherSuites();
    }
}
