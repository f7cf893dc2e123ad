/*
 * Builds TLS sockets that trust the device's default certificate authorities. The constructor
 * initialises a TrustManagerFactory with a null keystore, which selects the system trust store. It
 * keeps the first resulting trust manager as an X509TrustManager and uses it to initialise a TLS
 * SSLContext. Each createSocket overload forwards to that context's factory and then limits the
 * socket to TLS 1.1 and 1.2. getX509TrustManager returns the same trust manager for callers that
 * need it alongside the factory.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TlsSocketFactory extends SSLSocketFactory {

  private SSLContext sslContext;
  private SSLSocketFactory internalSSLSocketFactory;
  private X509TrustManager trustManager;

  public TlsSocketFactory() throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
      UnrecoverableKeyException {
    // With "TLS", the provider chooses the protocol versions. enableTLSOnSocket then narrows them
    // on each socket.
    this.sslContext = SSLContext.getInstance("TLS");
    final TrustManagerFactory trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // The KeyStore cast selects the init(KeyStore) overload, and passing null there means the
    // platform's default trusted certificates.
    trustManagerFactory.init((KeyStore) null);
    this.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

    sslContext.init(null, new TrustManager[]{trustManager}, null);
    internalSSLSocketFactory = sslContext.getSocketFactory();
  }

  /**
   * Null sockets and sockets that are not SSLSocket pass through untouched. For an SSLSocket, the
   * enabled protocol list is replaced rather than extended, so versions outside the two listed are
   * switched off.
   */
  private Socket enableTLSOnSocket(Socket socket) {
    if (socket != null && (socket instanceof SSLSocket)) {
      // Explicitly enable TLS 1.1 and 1.2 on every created socket
      ((SSLSocket) socket).setEnabledProtocols(new String[]{
          "TLSv1.1",
          "TLSv1.2"
      });
    }
    return socket;
  }

  public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
    return enableTLSOnSocket(internalSSLSocketFactory.createSocket(socket, host, port, autoClose));
  }

  public Socket createSocket(String host, int port) throws IOException {
    return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
  }

  public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
    return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port, localHost, localPort));
  }

  public Socket createSocket(InetAddress host, int port) throws IOException {
    return enableTLSOnSocket(internalSSLSocketFactory.createSocket(host, port));
  }

  public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
      throws IOException {
    return enableTLSOnSocket(internalSSLSocketFactory.createSocket(address, port, localAddress, localPort));
  }

  @Override
  public String[] getDefaultCipherSuites() {
    return internalSSLSocketFactory.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return internalSSLSocketFactory.getSupportedCipherSuites();
  }

  // Trust manager backing this factory's SSL context
  public X509TrustManager getX509TrustManager() {
    return trustManager;
  }

}
