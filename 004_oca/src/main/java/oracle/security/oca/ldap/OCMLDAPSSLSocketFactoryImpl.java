/*
 * Supplies the SSL socket factory for LDAP connections and loads the wallet named by the given
 * properties into a credential. The no-argument constructor reads the same keys from the system
 * properties. Each socket created from a host and port gets the filtered cipher list and completes
 * its handshake inside createSocket. Because of this, connection and certificate problems surface
 * there as IOException instead of on the first read or write.
 */
package oracle.security.oca.ldap;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

import oracle.security.oca.util.OCMCredential;
import oracle.security.ssl.OracleSSLCredential;
import oracle.security.ssl.OracleSSLSession;
import oracle.security.ssl.OracleSSLSocketFactory;
import oracle.security.ssl.OracleSSLSocketFactoryImpl;

/**
 * SSL socket factory for LDAP that loads the wallet named in the given properties and enables
 * every supported authenticated, encrypting cipher suite on each socket.
 */
public class OCMLDAPSSLSocketFactoryImpl extends OracleSSLSocketFactoryImpl
{

   /**
    * These property keys match the ones the certificate publisher defines for the wallet location
    * and password.
    */
   public static final String WALLET_LOCATION = "oracle.ldap.wltloc";
   public static final String WALLET_PASSWORD = "oracle.ldap.wltpassword";
   public static OracleSSLSocketFactory m_sslSocFactory;


   public OCMLDAPSSLSocketFactoryImpl()
        throws SSLException
   {
         this(System.getProperties());
   }
    
  /**
   * The wallet is loaded only when both keys hold strings; otherwise the credential is installed
   * without a wallet. A missing, unreadable or non-file wallet, or a failure while opening it, is
   * reported as an SSLException that carries the IOException message.
   */
  public OCMLDAPSSLSocketFactoryImpl(Hashtable hashtable)
        throws SSLException
    {
	 OracleSSLCredential osslcredential = new OCMCredential();
       Object obj = null;
       Object obj1 = null;
       obj = hashtable.get(WALLET_LOCATION);

       obj1 = hashtable.get(WALLET_PASSWORD);
       if(obj != null && obj instanceof String && obj1 != null && obj1 instanceof String)
        {
            try
            {
                debug("wallet location "+obj);
                ckWltLoc((String)obj);
                osslcredential.setWallet((String)obj, (String)obj1);
            }
            catch(IOException ioexception)
            {
                throw new SSLException("IOException encountered while opening Oracle Wallet.  Root exception: " + ioexception.getMessage());
            }
        }
        debug("call setSSLCredentials");
        super.setSSLCredentials(osslcredential);
        debug("call setSSLCredentials done");
        // Uses version 0, which the debug text in init names SSL_Version_Undetermined.
        super.setSSLProtocolVersion(0);
    }

	/**
	 * Only this host-and-port overload runs the cipher filtering and the eager handshake; the
	 * other createSocket overloads are inherited unchanged.
	 */
	public Socket createSocket(String s, int i) throws IOException
    {
        debug("call createSocket 2 "+s+" port "+ i);
        // init throws an IOException on handshake failure.
        SSLSocket sslsocket = init((SSLSocket)super.createSocket(s, i));
        debug("call init done");
        return sslsocket;
    }
	
	

    private SSLSocket init(SSLSocket sslsocket) throws IOException 
    {
        String as[] = null;
        try{
            debug("init start");
            // The protocol version is set on the factory again before each socket is prepared.
            super.setSSLProtocolVersion(0);
            debug("setSSLProtocolVersion SSL_Version_Undetermined");
            as = super.getSupportedCipherSuites();
	
	    for (int k=0; k<as.length;k++) {
	    	debug(as[k]);
	    }
            // Enables every suite the factory supports except anonymous and null-encryption ones.
            ArrayList list = new ArrayList();
            for (int k=0; k<as.length;k++) {
                // Example: TLS_DH_anon_WITH_AES_128_CBC_SHA is dropped for _anon_,
                // SSL_RSA_WITH_NULL_SHA for _NULL_, and any name ending in _NULL by the last test.
                // The candidates come from the factory's supported list, not from the socket.
                if (as[k].indexOf("_anon_") < 0 && as[k].indexOf("_NULL_") < 0 && !as[k].endsWith("_NULL"))
                    list.add(as[k]);
            }
            sslsocket.setEnabledCipherSuites((String[])list.toArray(new String[list.size()]));
            debug(" call start handshake");

            // Handshaking here, instead of lazily, makes connection and certificate failures
            // surface from createSocket.
            sslsocket.startHandshake();
            OracleSSLSession sslsession = (OracleSSLSession)sslsocket.getSession();
            debug("Negotiated Cipher Suite: "+sslsession.getCipherSuite());
            debug("Negotiated Protocol Version: "+sslsession.getNegotiatedProtocolVersion());
            sslsocket.getOutputStream().flush();
        }
        catch(Exception exception)
        {
           // Any handshake error is printed, the socket is closed and the error is rethrown.
           exception.printStackTrace(System.out);
            try { sslsocket.close(); } catch(IOException ioe) { }
            if (exception instanceof IOException)
                throw (IOException)exception;
            // Non-IO errors are wrapped so that callers only see IOException, with the original
            // error kept as the cause.
            throw new IOException("SSL handshake failed: " + exception.getMessage(), exception);
        }
        debug("handshake done");
        return sslsocket;
    }
    

    /**
     * Discards its argument, so the debug calls only build their message strings.
     */
    public void debug(String str) 
    {
    }
    /**
     * The checks run in the order existence, readability, regular-file type, so a directory path
     * passes the first two and fails the last with its own message.
     */
    private void ckWltLoc(String url) throws IOException 
    {
        // do minimum verification of the wallet url
        debug( "wallet url "+url );
        File walletFile = new File(url);
  
        if ( !walletFile.exists() )
            throw new IOException("The wallet \"" + url + "\" does not exist.");
  
        if ( !walletFile.canRead() )
            throw new IOException("The wallet \"" + url + "\" cannot be read.");
  
        if ( !walletFile.isFile() )
            throw new IOException("The wallet \"" + url + "\" is not a 'normal' file.");
  
    }
}
