/*
 * Builds TLS sockets whose server trust comes only from X.509 certificates bundled in the app's
 * "certificate" asset folder. The constructor loads each asset file into an in-memory keystore,
 * builds the platform trust manager from it, wraps that in TrustManagerDelegate, and initialises a
 * TLSv1.2 SSLContext with the delegate. Every createSocket overload forwards to that context's
 * factory and then limits the returned socket to TLS 1.1 and 1.2. getX509TrustManager exposes the
 * same delegate, so a caller can pair it with this factory.
 */
package com.gallavex.mobile.subwayapp03.model.platform;

import android.app.Application;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

public class SslPinningSocketFactory extends SSLSocketFactory {

  private SSLContext sslContext;
  private SSLSocketFactory internalSSLSocketFactory;
  private TrustManagerDelegate mDelegate;
  private Application mApplication;

  public SslPinningSocketFactory(
      Application application) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException,
      UnrecoverableKeyException {

    this.sslContext = SSLContext.getInstance("TLSv1.2");
    mApplication = application;

    // The keystore must be filled before trustManagerFactory.init reads it, and createKeyStore
    // reads assets through mApplication, so that field has to be assigned first.
    KeyStore keyStore = createKeyStore("certificate");

    final TrustManagerFactory trustManagerFactory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    trustManagerFactory.init(keyStore);

    // Only the first trust manager is used. Wrapping it lets getX509TrustManager return the exact
    // instance installed in the context.
    mDelegate = new TrustManagerDelegate((X509TrustManager) trustManagerFactory.getTrustManagers()[0]);

    // With null key managers, no client certificate is presented. A null SecureRandom makes the
    // context use the default randomness source.
    sslContext.init(null, new TrustManager[]{mDelegate}, null);
    internalSSLSocketFactory = sslContext.getSocketFactory();
  }

  public static final String DIR_DELIMITER = "/";

  /**
   * Each file in the asset folder becomes a certificate entry whose alias is its file name. An
   * empty folder yields an empty keystore. Any exception is logged and the keystore built so far
   * is returned, which is null if KeyStore.getInstance itself failed.
   */
  private KeyStore createKeyStore(String assertPath) {
    KeyStore keyStore = null;
    InputStream in = null;
    try {
      CertificateFactory cf = CertificateFactory.getInstance("X.509");
      keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
      // Loading with a null stream and a null password creates an empty keystore, and a keystore
      // must be loaded before setCertificateEntry can add entries.
      keyStore.load(null, null);

      final String[] assertFiles = mApplication.getAssets().list(assertPath);

      for (int i = 0; i < assertFiles.length; i++) {
        in = new BufferedInputStream(mApplication.getAssets().open(assertPath + DIR_DELIMITER + assertFiles[i]));
        Certificate cert = cf.generateCertificate(in);
        keyStore.setCertificateEntry(assertFiles[i], cert);
      }
    } catch (Exception e) {
      Logger.logError("Error generating keystore %s", e.getMessage());
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          Logger.logMessage("Error: %s", e.getLocalizedMessage());
        }
      }
    }
    return keyStore;
  }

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

  /**
   * Cipher suites are reported straight from the internal factory, so they match what the created
   * sockets offer.
   */
  @Override
  public String[] getDefaultCipherSuites() {
    return internalSSLSocketFactory.getDefaultCipherSuites();
  }

  @Override
  public String[] getSupportedCipherSuites() {
    return internalSSLSocketFactory.getSupportedCipherSuites();
  }

  /**
   * Forwards every check unchanged, so trust decisions are exactly those of the keystore-backed
   * manager built in the constructor.
   */
  public class TrustManagerDelegate implements X509TrustManager {
    X509TrustManager delegate;

    public TrustManagerDelegate(X509TrustManager delegate) {
      this.delegate = delegate;
    }

    @Override public void checkClientTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      delegate.checkClientTrusted(chain, authType);
    }

    @Override public void checkServerTrusted(X509Certificate[] chain, String authType)
        throws CertificateException {
      delegate.checkServerTrusted(chain, authType);
    }

    @Override public X509Certificate[] getAcceptedIssuers() {
      return delegate.getAcceptedIssuers();
    }
  }

  // Trust manager backing this factory's SSL context
  public X509TrustManager getX509TrustManager() {
    return mDelegate;
  }

}
