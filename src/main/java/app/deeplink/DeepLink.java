package app.deeplink;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.common.util.VisibleForTesting;

import app.linkdata.LinkData;
import app.linkdata.LinkInfo;

/**
 * Holds the data of a received deep link.
 */
public class DeepLink {

    /**
     * The resolved link data, or null when no link was found.
     */
    public final LinkData item;
    public final LinkInfo info;

    /**
     * Creates the deep link from the resolved link data.
     *
     * @param item The {@link LinkData} containing the extracted link, may be null.
     */
    @KeepForSdk
    @VisibleForTesting
    public DeepLink(final LinkData item) {
        // Null input yields an empty link whose item and info are both null.
        if (item == null) {
            this.item = null;
            info = null;
            return;
        }
        // A missing click timestamp is replaced by the current time
        if (item.getClickTimestamp() == 0) {
            // Mutates the caller's LinkData in place, so the stamped time is visible to anyone
            // else holding it.
            item.setClickTimestamp(DefaultClock.getInstance().currentTimeMillis());
        }
        this.item = item;
        // Info is built only after the timestamp is filled, so it never sees a zero click time.
        info = new LinkInfo(item);
    }

    /**
     * Retrieves the Uri to which this link points.
     *
     * @return The Uri to which this link points, or null.
     */
    public Uri getUri() {
        // Both a missing link and a missing URL string return null rather than an empty Uri.
        if (item == null) {
            return null;
        }

        final String uriStr = item.getDeepLinkUrl();
        return uriStr == null ? null : Uri.parse(uriStr);
    }
}
