// Stand-in for the OneTrust consent SDK: where the app's proxy domain (if set) serves the SDK's downloads.
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTCustomConfigurator {
    private static volatile String proxyDomain;

    private OTCustomConfigurator() {}

    public static void setProxyDomain(String domain) {
        proxyDomain = domain;
    }

    /** The URL through the proxy domain (same path and query), or the URL itself when no proxy is set. */
    public static String getProxyDomainURLString(OTProxyType type) {
        java.net.URL url = type.getUrl();
        if (proxyDomain == null || proxyDomain.isEmpty()) {
            return url.toString();
        }
        String domain = proxyDomain.endsWith("/") ? proxyDomain.substring(0, proxyDomain.length() - 1) : proxyDomain;
        return domain + url.getFile();
    }
}
