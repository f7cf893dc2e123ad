// Stand-in for the Google Places SDK: keeps the API key the app initializes it with and creates the client, which
// asks the Places web service at the app's maps base URL (the string setting googleMapsBaseUrl).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {}

    public static void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API key must not be null or empty");
        }
        apiKey = key;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first");
        }
        int setting = context.getResources().getIdentifier("googleMapsBaseUrl", "string", context.getPackageName());
        return new PlacesClient.WebService(context.getString(setting), apiKey);
    }
}
