/*
 * Sends a JSON POST to the API and returns the response body as text. setConnectionParams sets
 * JSON headers, 30-second timeouts and an Authorization header. That header uses Basic credentials
 * when both consumer values are set, otherwise the configured app key. Callers connect, call
 * writeBody, then call readData.
 */
package com.norvavo.android.network;

import android.util.Base64;

import com.norvavo.android.config.Configuration;
import com.norvavo.android.inject.DaggerInjector;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Locale;

public class ApiRequest extends AbstractRequest {

    public String consumerKey;
    public String consumerSecret;

    public ApiRequest(URL url, String consumerKey, String consumerSecret) {
        super(url);
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
    }

    @Override
    public String readData() throws IOException {
        InputStream is;
        // getInputStream throws for HTTP error statuses, so the error stream is read instead. This
        // way an error body comes back as text rather than as an exception.
        try {
            is = connection.getInputStream();
        } catch (IOException exception) {
            is = connection.getErrorStream();
        }

        // getErrorStream may be null when there is no body, and that case yields an empty string.
        if (is == null) {
            return "";
        }

        Reader r = new BufferedReader(new InputStreamReader(is, Network.ENCODING));
        StringWriter output = new StringWriter();
        pipe(r, output);
        return output.toString();
    }

    @Override
    public void setConnectionParams() {
        if (connection == null)
            return;

        // A rejected method is only printed, and setup continues.
        try {
            connection.setRequestMethod("POST");
        } catch (ProtocolException e) {
            e.printStackTrace();
        }

        connection.setDoInput(true);
        connection.setDoOutput(true);

        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept", "application/json");
        // Sends only the language code of the default locale, such as "en".
        connection.setRequestProperty("Accept-Language", Locale.getDefault().getLanguage());
        connection.setReadTimeout(30000);
        connection.setConnectTimeout(30000);

        // Both values are required for Basic auth. For example, key "abc" and secret "xyz" give
        // "Basic YWJjOnh5eg==". NO_WRAP keeps the encoded value on one header line.
        if (consumerKey != null && consumerSecret != null) {
            String auth = consumerKey + ":" + consumerSecret;
            auth = "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
            connection.setRequestProperty("Authorization", auth);
        } else {
            // If either value is null, the Authorization header carries the app key from the
            // injected Configuration instead.
            Configuration configuration = DaggerInjector.get().getConfiguration();
            connection.setRequestProperty("Authorization", "AppKey " + configuration.apiKey);
        }
    }

    /**
     * Requires a prior connect, because it writes straight to the connection's output stream.
     */
    public void writeBody(String requestBody) throws IOException {
        write(requestBody);
    }
}
