// Part of the stand-in for the SSL library: the socket that OracleSSLSocketFactoryImpl hands out, a JSSE
// SSLSocket whose getSession() is an OracleSSLSession. Every call goes to the JSSE socket.
package oracle.security.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.net.SocketException;

import javax.net.ssl.HandshakeCompletedListener;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

class OracleSSLSocket extends SSLSocket
{
    private final SSLSocket s;

    OracleSSLSocket(SSLSocket socket)
    {
        s = socket;
    }

    public SSLSession getSession() { return OracleSSLSession.of(s.getSession()); }
    public SSLSession getHandshakeSession() { return s.getHandshakeSession(); }
    public String[] getSupportedCipherSuites() { return s.getSupportedCipherSuites(); }
    public String[] getEnabledCipherSuites() { return s.getEnabledCipherSuites(); }
    public void setEnabledCipherSuites(String[] suites) { s.setEnabledCipherSuites(suites); }
    public String[] getSupportedProtocols() { return s.getSupportedProtocols(); }
    public String[] getEnabledProtocols() { return s.getEnabledProtocols(); }
    public void setEnabledProtocols(String[] protocols) { s.setEnabledProtocols(protocols); }
    public void addHandshakeCompletedListener(HandshakeCompletedListener l) { s.addHandshakeCompletedListener(l); }
    public void removeHandshakeCompletedListener(HandshakeCompletedListener l) { s.removeHandshakeCompletedListener(l); }
    public void startHandshake() throws IOException { s.startHandshake(); }
    public void setUseClientMode(boolean mode) { s.setUseClientMode(mode); }
    public boolean getUseClientMode() { return s.getUseClientMode(); }
    public void setNeedClientAuth(boolean need) { s.setNeedClientAuth(need); }
    public boolean getNeedClientAuth() { return s.getNeedClientAuth(); }
    public void setWantClientAuth(boolean want) { s.setWantClientAuth(want); }
    public boolean getWantClientAuth() { return s.getWantClientAuth(); }
    public void setEnableSessionCreation(boolean flag) { s.setEnableSessionCreation(flag); }
    public boolean getEnableSessionCreation() { return s.getEnableSessionCreation(); }
    public SSLParameters getSSLParameters() { return s.getSSLParameters(); }
    public void setSSLParameters(SSLParameters p) { s.setSSLParameters(p); }

    public void connect(SocketAddress endpoint) throws IOException { s.connect(endpoint); }
    public void connect(SocketAddress endpoint, int timeout) throws IOException { s.connect(endpoint, timeout); }
    public void bind(SocketAddress bindpoint) throws IOException { s.bind(bindpoint); }
    public InetAddress getInetAddress() { return s.getInetAddress(); }
    public InetAddress getLocalAddress() { return s.getLocalAddress(); }
    public int getPort() { return s.getPort(); }
    public int getLocalPort() { return s.getLocalPort(); }
    public SocketAddress getRemoteSocketAddress() { return s.getRemoteSocketAddress(); }
    public SocketAddress getLocalSocketAddress() { return s.getLocalSocketAddress(); }
    public InputStream getInputStream() throws IOException { return s.getInputStream(); }
    public OutputStream getOutputStream() throws IOException { return s.getOutputStream(); }
    public void setTcpNoDelay(boolean on) throws SocketException { s.setTcpNoDelay(on); }
    public boolean getTcpNoDelay() throws SocketException { return s.getTcpNoDelay(); }
    public void setSoLinger(boolean on, int linger) throws SocketException { s.setSoLinger(on, linger); }
    public int getSoLinger() throws SocketException { return s.getSoLinger(); }
    public void setSoTimeout(int timeout) throws SocketException { s.setSoTimeout(timeout); }
    public int getSoTimeout() throws SocketException { return s.getSoTimeout(); }
    public void setKeepAlive(boolean on) throws SocketException { s.setKeepAlive(on); }
    public boolean getKeepAlive() throws SocketException { return s.getKeepAlive(); }
    public void close() throws IOException { s.close(); }
    public void shutdownInput() throws IOException { s.shutdownInput(); }
    public void shutdownOutput() throws IOException { s.shutdownOutput(); }
    public boolean isConnected() { return s.isConnected(); }
    public boolean isBound() { return s.isBound(); }
    public boolean isClosed() { return s.isClosed(); }
    public boolean isInputShutdown() { return s.isInputShutdown(); }
    public boolean isOutputShutdown() { return s.isOutputShutdown(); }
    public String toString() { return s.toString(); }
}
