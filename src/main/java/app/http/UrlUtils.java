package app.http;

import java.net.URI;

/**
 * Utility methods for URL manipulation.
 */
public abstract class UrlUtils {
    /**
     * Appends a path segment to a URI.
     *
     * @param baseUri the base URI
     * @param path the path segment to append
     * @return a new URI with the appended path
     */
    public static URI appendPath(URI baseUri, String path) {
        String baseString = baseUri.toString();
        String cleanPath = path.startsWith("/") ? path.substring(1) : path;
        String separator = baseString.endsWith("/") ? "" : "/";
        String newUri = baseString + separator + cleanPath;
        return URI.create(newUri);
    }
}
