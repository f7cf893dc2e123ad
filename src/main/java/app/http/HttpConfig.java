package app.http;

import java.net.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Authenticator;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.OkHttpClient;

/**
 * Configuration container for HTTP client settings.
 * Manages timeouts, headers, proxy, and other HTTP client options.
 */
public final class HttpConfig {
    /**
     * Returns the configured OkHttpClient.
     *
     * @return the configured client, or null if not set
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * Creates a configuration with all options.
     *
     * @param connectTimeoutMs connection timeout in milliseconds
     * @param headers static headers to include in requests
     * @param customizer dynamic header customizer
     * @param proxy proxy configuration
     * @param proxyAuthenticator proxy authentication
     * @param socketFactory custom socket factory
     * @param readTimeoutMs read timeout in milliseconds
     * @param sslSocketFactory custom SSL socket factory
     * @param trustManager X509 trust manager for SSL
     */
    public HttpConfig(long connectTimeoutMs,
                      Map<String, String> headers,
                      HeaderCustomizer customizer,
                      Proxy proxy,
                      Authenticator proxyAuthenticator,
                      SocketFactory socketFactory,
                      long readTimeoutMs,
                      SSLSocketFactory sslSocketFactory,
                      X509TrustManager trustManager
    ) {
        // Zero or negative timeouts become the 10 s default, so the checks in applyTo always pass.
        this.connectTimeoutMillis = (connectTimeoutMs > 0)
                ? connectTimeoutMs
                : DEFAULT_TIMEOUT_MS;
        // Copied so later changes to the caller's map don't leak in; null becomes an empty,
        // unmodifiable map.
        this.headers = (headers == null)
                ? Collections.emptyMap()
                : new HashMap<String, String>(headers);
        this.headerCustomizer = customizer;
        this.proxy = proxy;
        this.proxyAuthenticator = proxyAuthenticator;
        this.socketFactory = socketFactory;
        // This constructor never sets a client, so getClient returns null here.
        this.client = null;
        this.readTimeoutMillis = (readTimeoutMs > 0)
                ? readTimeoutMs
                : DEFAULT_TIMEOUT_MS;
        this.sslSocketFactory = sslSocketFactory;
        this.trustManager = trustManager;
    }

    /**
     * Shuts down the OkHttpClient and releases resources.
     *
     * @param client the client to shutdown
     */
    public static void shutdownClient(OkHttpClient client) {
        if (client.dispatcher() != null) {
            // Queued and running calls are cancelled before the executor stops taking new work.
            client.dispatcher().cancelAll();
            if (client.dispatcher().executorService() != null) {
                client.dispatcher().executorService().shutdown();
            }
        }

        if (client.connectionPool() != null) {
            client.connectionPool().evictAll();
        }

        if (client.cache() != null) {
            try {
                // Close failures are swallowed so shutdown never throws from this last step.
                client.cache().close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies this configuration to an OkHttpClient.Builder.
     *
     * @param builder the builder to configure
     */
    public void applyTo(OkHttpClient.Builder builder) {
        // Every call builds a new pool of 5 idle connections kept for 5 seconds, so separate
        // builders never share connections.
        ConnectionPool customPool = new ConnectionPool(5, 5, java.util.concurrent.TimeUnit.SECONDS);
        builder.connectionPool(customPool);

        if (connectTimeoutMillis > 0) {
            builder.connectTimeout(connectTimeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        if (readTimeoutMillis > 0) {
            // The write timeout reuses the read timeout value.
            builder.readTimeout(readTimeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .writeTimeout(readTimeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }

        // A failed connection surfaces to the caller instead of being retried.
        builder.retryOnConnectionFailure(false);

        if (socketFactory != null) {
            builder.socketFactory(socketFactory);
        }

        if (sslSocketFactory != null) {
            // The trust manager is applied only together with a custom SSL socket factory; on its
            // own it is ignored.
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        if (proxy != null) {
            builder.proxy(proxy);
            // The authenticator is ignored unless a proxy is also set.
            if (proxyAuthenticator != null) {
                builder.proxyAuthenticator(proxyAuthenticator);
            }
        }
    }

    /**
     * Returns the effective headers (applying customizer if present).
     *
     * @return iterable of header entries
     */
    public Iterable<Map.Entry<String, String>> getEffectiveHeaderEntries() {
        if (headerCustomizer == null) {
            return headers.entrySet();
        } else {
            // The customizer runs on a copy each time, so its output may differ per call while the
            // stored headers stay fixed.
            Map<String, String> modifiableMap = new HashMap<String, String>(headers);
            headerCustomizer.customizeHeaders(modifiableMap);
            return modifiableMap.entrySet();
        }
    }

    /**
     * Converts headers to OkHttp Headers.Builder.
     *
     * @return a Headers.Builder with all configured headers
     */
    public Headers.Builder toHeaders() {
        Headers.Builder headersBuilder = new Headers.Builder();
        for (Map.Entry<String, String> headerEntry : this.getEffectiveHeaderEntries()) {
            // Uses add, so keys differing only in case end up as separate header lines.
            headersBuilder.add(headerEntry.getKey(), headerEntry.getValue());
        }
        return headersBuilder;
    }

    /**
     * Creates a new OkHttpClient.Builder with this configuration.
     *
     * @return a configured builder
     */
    public OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        this.applyTo(builder);
        return builder;
    }

    /**
     * Returns the header entries without applying the customizer.
     *
     * @return iterable of raw header entries
     */
    public Iterable<Map.Entry<String, String>> getHeaderEntries() {
        // Bypasses the customizer, unlike getEffectiveHeaderEntries.
        return headers.entrySet();
    }

    public final long connectTimeoutMillis;
    public final Map<String, String> headers;
    public final HeaderCustomizer headerCustomizer;
    public final Proxy proxy;
    public final Authenticator proxyAuthenticator;
    public final OkHttpClient client;
    public final SocketFactory socketFactory;
    public final long readTimeoutMillis;
    public final SSLSocketFactory sslSocketFactory;
    public final X509TrustManager trustManager;

    private static final long DEFAULT_TIMEOUT_MS = 10_000L;

}
