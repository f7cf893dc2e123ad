// Stand-in for the OneTrust consent SDK: a URL the SDK would fetch, by kind, for proxying.
package com.onetrust.otpublishers.headless.Public.DataModel;

import java.net.URL;

public abstract class OTProxyType {
    private final URL url;

    OTProxyType(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }

    public static final class BannerLogo extends OTProxyType {
        public BannerLogo(URL url) {
            super(url);
        }
    }

    public static final class PCLogo extends OTProxyType {
        public PCLogo(URL url) {
            super(url);
        }
    }
}
