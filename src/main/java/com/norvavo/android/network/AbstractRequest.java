/*
 * Base class for HTTP requests that stream a request body. connect opens an HttpURLConnection from
 * the wrapped URL, lets the subclass configure it, then keeps its output stream so write, newline
 * and pipe can write the body. disconnect closes both and clears the fields, so connect can be
 * called again on the same object.
 */
package com.norvavo.android.network;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public abstract class AbstractRequest {
    protected static int BUF_SIZE = 16384;

    protected UrlWrapper urlWrapper;
    protected HttpURLConnection connection;
    protected OutputStream os;

    public AbstractRequest(URL url) {
        this.urlWrapper = new UrlWrapper(url);
    }

    public abstract String readData() throws IOException;

    public abstract void setConnectionParams();

    public void connect() throws IOException {
        // Releases any earlier stream and connection first, so calling connect twice does not
        // leave the previous connection open.
        disconnect();

        // The cast only succeeds for HTTP(S) URLs, which is what isValid checks.
        connection = (HttpURLConnection) urlWrapper.openConnection();

        // Must run before getOutputStream, because HttpURLConnection refuses changes to the method
        // and request properties once it is connected.
        setConnectionParams();

        os = connection.getOutputStream();
    }

    /**
     * Can be called repeatedly, since each field is nulled once it is closed.
     */
    public void disconnect() throws IOException {
        if (os != null) {
            os.close();
            os = null;
        }

        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    public void newline() throws IOException {
        write("\r\n");
    }

    public void pipe(InputStream is, OutputStream os) throws IOException {
        pipe(is, os, null);
    }

    /**
     * Copies until end of stream, at most BUF_SIZE bytes per read. The callback gets the count
     * from each read, not a running total: reads of 16384 and then 7232 report those two numbers,
     * not 23616.
     */
    public void pipe(InputStream is, OutputStream os, FileUploadRequest.FileUploadProgressCallback callback)
            throws IOException {
        byte[] buffer = new byte[BUF_SIZE];
        int bytesRead;
        while ((bytesRead = is.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
            if (callback != null) {
                callback.uploadProgress(bytesRead);
            }
        }

        os.flush();
    }

    /**
     * Same copy loop for characters, without progress reporting.
     */
    public void pipe(Reader r, Writer w) throws IOException {
        char[] buffer = new char[BUF_SIZE];
        int bytesRead;
        while ((bytesRead = r.read(buffer)) != -1) {
            w.write(buffer, 0, bytesRead);
        }

        w.flush();
    }

    /**
     * os is only set by connect, so this must not run before connect. The string is encoded with
     * the platform default charset.
     */
    public void write(String data) throws IOException {
        os.write(data.getBytes());
    }

    /**
     * Case-insensitive prefix test, so "HTTP" and "https" both pass.
     */
    public boolean isValid() {
        return urlWrapper.getProtocol().toLowerCase().startsWith("http");
    }

    public static class UrlWrapper {
        URL url;

        public UrlWrapper(URL url) {
            this.url = url;
        }

        public String getProtocol() {
            return url.getProtocol();
        }

        public URLConnection openConnection() throws IOException {
            return url.openConnection();
        }
    }
}
