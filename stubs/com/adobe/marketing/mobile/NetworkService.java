// Stand-in for the Adobe mobile SDK 1.x (core): the modules' HTTP client (HttpURLConnection underneath).
package com.adobe.marketing.mobile;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

interface NetworkService {
    enum HttpCommand { GET, POST }

    /** The answer of a request: its status code and body, or code -1 when no connection was made. */
    final class Response {
        final int responseCode;
        final String body;

        Response(int responseCode, String body) {
            this.responseCode = responseCode;
            this.body = body;
        }
    }

    Response connectUrl(String url, HttpCommand command, byte[] payload, Map<String, String> headers, int connectTimeout, int readTimeout);

    final class Android implements NetworkService {
        @Override
        public Response connectUrl(String url, HttpCommand command, byte[] payload, Map<String, String> headers, int connectTimeout, int readTimeout) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(command.name());
                connection.setConnectTimeout(connectTimeout * 1000);
                connection.setReadTimeout(readTimeout * 1000);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                if (command == HttpCommand.POST && payload != null) {
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(payload);
                    }
                }
                int code = connection.getResponseCode();
                InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream stream = in) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = stream.read(buffer)) > 0; ) {
                            bytes.write(buffer, 0, n);
                        }
                    }
                }
                return new Response(code, new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                Log.debug("NetworkService", "Connection to %s failed (%s)", url, e);
                return new Response(-1, null);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
