/*
 * Builds an HTTP Basic Authorization header value from a client ID and secret joined by a colon.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AuthHeaders {
    public static final String basicAuthHeader() {
        String c_id = "YOUR_CLIENT_ID";
        String c_pass = "YOUR_CLIENT_SECRET";
        String credentials = c_id + ":" + c_pass;
        // NO_WRAP keeps the Base64 text on one line, because a line break would corrupt the
        // header.
        String basicAuth = "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return basicAuth;
    }
}
