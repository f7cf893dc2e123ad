package app.http;

import java.util.Map;

/**
 * Functional interface for customizing HTTP headers.
 * Allows dynamic header transformation before requests are sent.
 */
public interface HeaderCustomizer {
    /**
     * HttpConfig passes a fresh mutable copy on each call, so edits never change the stored
     * headers.
     */
    void customizeHeaders(Map<String, String> headers);
}
