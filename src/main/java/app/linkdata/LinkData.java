package app.linkdata;

/**
 * What a received deep link carried: the link it points to and when it was clicked.
 */
public class LinkData {
    private final String deepLinkUrl;
    private long clickTimestamp;

    public LinkData(String deepLinkUrl, long clickTimestamp) {
        this.deepLinkUrl = deepLinkUrl;
        this.clickTimestamp = clickTimestamp;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    /**
     * 0 when the click time is not known.
     */
    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public void setClickTimestamp(long clickTimestamp) {
        this.clickTimestamp = clickTimestamp;
    }
}
