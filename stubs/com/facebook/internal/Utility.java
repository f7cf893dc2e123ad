// Stand-in for the Facebook SDK's internal Utility: the URI builder the dialog code uses.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;

public final class Utility {
    private Utility() {}

    /** https://authority/path with every String entry of the parameters as a query parameter. */
    public static Uri getUri(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(ServerProtocol.DIALOG_REQUEST_SCHEME);
        builder.authority(authority);
        builder.path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }
}
