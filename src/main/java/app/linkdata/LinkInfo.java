/*
 * Builds a Bundle holding whichever of the three campaign query parameters a LinkData's URL
 * carries; a null or non-hierarchical URL leaves it empty.
 */
package app.linkdata;

import android.net.Uri;
import android.os.Bundle;

/**
 * The campaign parameters (utm_source, utm_medium, utm_campaign) of a deep link, as a Bundle.
 */
public class LinkInfo {
    public final Bundle utmParams = new Bundle();

    public LinkInfo(LinkData data) {
        String url = data.getDeepLinkUrl();
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter throws on opaque URIs such as "mailto:x", so those return early.
        if (!uri.isHierarchical()) {
            return;
        }
        for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign"}) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                utmParams.putString(key, value);
            }
        }
    }
}
