/*
 * Record of a response's status code, headers and whether it came from cache, with final fields.
 */
package app.flags;

import com.launchdarkly.sdk.android.LDFailure;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ResponseData {
    public final boolean cached;
    public final int code;
    public final Map<String, String> headers;

    public ResponseData(int code, Map<String, String> headers, LDFailure reason, boolean cached) {
        this.code = code;
        // A null header map becomes an empty unmodifiable map; otherwise a copy is taken, so later
        // changes to the caller's map are not seen here.
        if (headers == null) {
            this.headers = Collections.emptyMap();
        } else {
            this.headers = new HashMap<>(headers);
        }
        this.cached = cached;
    }

    public int getCode() {
        return code;
    }

    public Iterable<Map.Entry<String, String>> getHeaderEntries() {
        return headers.entrySet();
    }

    public LDFailure getReason() {
        return null;
    }

    public boolean isCached() {
        return cached;
    }
}
