// Stand-in for the SSL library's OracleSSLSocketFactoryImpl: an SSLSocketFactory over JSSE that presents
// the key and chain of its OracleSSLCredential and trusts the credential's trusted certificates, the
// trust store named by the system property oca.ssl.trustStore (password oca.ssl.trustStorePassword,
// PKCS#12) and the JDK's default trust anchors. Its sockets report an OracleSSLSession.
package oracle.security.ssl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class OracleSSLSocketFactoryImpl extends SSLSocketFactory
{
    public static final String TRUST_STORE = "oca.ssl.trustStore";
    public static final String TRUST_STORE_PASSWORD = "oca.ssl.trustStorePassword";

    private OracleSSLCredential m_credential = new OracleSSLCredential();
    private int m_protocolVersion = 0;
    private SSLSocketFactory m_factory;

    public OracleSSLSocketFactoryImpl()
    {
    }

    public void setSSLCredentials(OracleSSLCredential credential)
    {
        m_credential = credential;
        m_factory = null;
    }

    /** 0 leaves the protocol version to be negotiated, the only mode supported here. */
    public void setSSLProtocolVersion(int version)
    {
        if (version != 0)
            throw new IllegalArgumentException("unsupported SSL protocol version " + version);
        m_protocolVersion = version;
    }

    private synchronized SSLSocketFactory factory() throws IOException
    {
        if (m_factory == null) {
            try {
                KeyManager[] km = null;
                if (m_credential.getPrivateKey() != null) {
                    KeyStore ks = KeyStore.getInstance("PKCS12");
                    ks.load(null, null);
                    char[] pw = "credential".toCharArray();
                    ks.setKeyEntry("key", m_credential.getPrivateKey(), pw,
                                   m_credential.getCertChain().toArray(new X509Certificate[0]));
                    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                    kmf.init(ks, pw);
                    km = kmf.getKeyManagers();
                }
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(km, new TrustManager[] { trustManager(m_credential.getTrustedCerts()) }, null);
                m_factory = ctx.getSocketFactory();
            } catch (GeneralSecurityException gse) {
                throw new IOException("cannot set up SSL: " + gse, gse);
            }
        }
        return m_factory;
    }

    /**
     * A trust manager that accepts a chain when the given certificates, the store named by
     * oca.ssl.trustStore, or the JDK's default anchors accept it.
     */
    public static X509TrustManager trustManager(List<X509Certificate> trusted)
        throws GeneralSecurityException, IOException
    {
        final List<X509TrustManager> tms = new ArrayList<>();
        if (trusted != null && !trusted.isEmpty()) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(null, null);
            for (int i = 0; i < trusted.size(); i++)
                ks.setCertificateEntry("trusted" + i, trusted.get(i));
            tms.add(x509(ks));
        }
        String store = System.getProperty(TRUST_STORE);
        if (store != null && store.length() > 0) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            String pw = System.getProperty(TRUST_STORE_PASSWORD);
            try (InputStream in = new FileInputStream(store)) {
                ks.load(in, pw == null ? null : pw.toCharArray());
            }
            tms.add(x509(ks));
        }
        tms.add(x509(null));
        return new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
            {
                CertificateException last = null;
                for (X509TrustManager tm : tms) {
                    try { tm.checkClientTrusted(chain, authType); return; }
                    catch (CertificateException ce) { last = ce; }
                }
                throw last;
            }
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
            {
                CertificateException last = null;
                for (X509TrustManager tm : tms) {
                    try { tm.checkServerTrusted(chain, authType); return; }
                    catch (CertificateException ce) { last = ce; }
                }
                throw last;
            }
            public X509Certificate[] getAcceptedIssuers()
            {
                List<X509Certificate> all = new ArrayList<>();
                for (X509TrustManager tm : tms)
                    for (X509Certificate c : tm.getAcceptedIssuers())
                        all.add(c);
                return all.toArray(new X509Certificate[0]);
            }
        };
    }

    private static X509TrustManager x509(KeyStore ks) throws GeneralSecurityException
    {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        for (TrustManager tm : tmf.getTrustManagers())
            if (tm instanceof X509TrustManager)
                return (X509TrustManager) tm;
        throw new GeneralSecurityException("no X509TrustManager");
    }

    private Socket wrap(Socket s)
    {
        return new OracleSSLSocket((SSLSocket) s);
    }

    public Socket createSocket() throws IOException
    {
        return wrap(factory().createSocket());
    }

    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException
    {
        return wrap(factory().createSocket(s, host, port, autoClose));
    }

    public Socket createSocket(String host, int port) throws IOException
    {
        return wrap(factory().createSocket(host, port));
    }

    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return wrap(factory().createSocket(host, port, localHost, localPort));
    }

    public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return wrap(factory().createSocket(host, port));
    }

    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return wrap(factory().createSocket(address, port, localAddress, localPort));
    }

    public String[] getDefaultCipherSuites()
    {
        try {
            return factory().getDefaultCipherSuites();
        } catch (IOException ioe) {
            throw new IllegalStateException(ioe.getMessage(), ioe);
        }
    }

    public String[] getSupportedCipherSuites()
    {
        try {
            return factory().getSupportedCipherSuites();
        } catch (IOException ioe) {
            throw new IllegalStateException(ioe.getMessage(), ioe);
        }
    }
}
