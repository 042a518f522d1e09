// Stand-in for the SSL library's OracleSSLSession: the JSSE session of an OracleSSLSocketFactoryImpl
// socket, with the negotiated protocol under the SSL library's name.
package oracle.security.ssl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.net.ssl.SSLSession;

public interface OracleSSLSession extends SSLSession
{
    /** The protocol the handshake settled on, e.g. "TLSv1.3". */
    String getNegotiatedProtocolVersion();

    static OracleSSLSession of(SSLSession session)
    {
        return (OracleSSLSession) Proxy.newProxyInstance(
            OracleSSLSession.class.getClassLoader(), new Class<?>[] { OracleSSLSession.class },
            (proxy, method, args) -> {
                if (method.getName().equals("getNegotiatedProtocolVersion"))
                    return session.getProtocol();
                try {
                    return method.invoke(session, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
            });
    }
}
