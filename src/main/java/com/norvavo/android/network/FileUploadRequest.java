/*
 * Builds a multipart/form-data upload body on the connection stream. The constructor picks a
 * random boundary. writeParams adds one text part per JSON key and writeFile adds one file part.
 * writeEnding writes the closing delimiter and reads the server's reply. writeData does a single
 * file part and then ends the body itself. readData returns an empty string because the reply is
 * read by writeEnding.
 */
package com.norvavo.android.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadRequest extends AbstractRequest {
    static private Random random = new Random();
    String boundary;

    public FileUploadRequest(URL url) {
        super(url);
        // Each randomString is a long in base 36 (digits 0-9, a-z). It may start with "-", because
        // the long can be negative.
        boundary = "---------------------------" + randomString() + randomString() + randomString();
    }

    /**
     * Writes only "--" plus the boundary, with no line break. Callers add CRLF, or "--" for the
     * closing delimiter.
     */
    private void boundary() throws IOException {
        write("--");
        write(boundary);
    }

    /**
     * File.getName gives only the last path segment, so no directories are sent in the filename.
     */
    private String getContentDisposition(String name, File file) throws IOException {
        return String.format("Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"", name, file.getName());
    }

    private String getContentDisposition(String name) throws IOException {
        return String.format("Content-Disposition: form-data; name=\"%s\"", name);
    }

    /**
     * For example, "shot.JPG" maps to "Content-Type: image/jpeg", and an unrecognised extension
     * maps to "application/octet-stream".
     */
    private String getContentType(File file) throws IOException {
        MimeMap mimeMap = MimeMap.forFile(file);
        return String.format("Content-Type: %s", mimeMap.mimeType);
    }

    public static String randomString() {
        return Long.toString(random.nextLong(), 36);
    }

    @Override
    public String readData() {
        return "";
    }

    @Override
    public void setConnectionParams() {
        if (connection == null)
            return;

        connection.setInstanceFollowRedirects(true);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    /**
     * A null file writes nothing and no reply is read. Part layout: delimiter, CRLF, disposition,
     * CRLF, type, CRLF, CRLF, file bytes, CRLF.
     */
    public void writeData(String name, File file, FileUploadProgressCallback callback) throws IOException {
        if (file == null)
            return;

        boundary();
        newline();
        write(getContentDisposition(name, file));
        newline();
        write(getContentType(file));
        newline();
        newline();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            pipe(fis, os, callback);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        // The string returned by writeEnding is discarded here.
        newline();
        boundary();
        write("--");
        newline();
        writeEnding();
    }

    /**
     * getInputStream sends the request and waits for the reply. It throws IOException for error
     * statuses. On success the stream is joined into one string and closed.
     */
    public String writeEnding() throws IOException {
        boundary();
        write("--");
        newline();
        InputStream is = null;
        try {
            is = connection.getInputStream();
            return Network.readResponse(is);
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * Writes a part without a closing delimiter, so writeEnding must follow. The part's form name
     * in the disposition is "file".
     */
    public void writeFile(String postFileParamName, File file, FileUploadProgressCallback callback) throws IOException {
        boundary();
        newline();
        write(getContentDisposition("file", file));
        newline();
        write(getContentType(file));
        newline();
        newline();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            pipe(fis, os, callback);
        } finally {
            if (fis != null) {
                fis.close();
            }
        }
        newline();
    }

    /**
     * Parts appear in the order that keys() returns, each with a blank line between its headers
     * and its value.
     */
    public void writeParams(JSONObject uploadData) throws JSONException, IOException {
        Iterator<String> iterator = uploadData.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = uploadData.getString(key);
            boundary();
            newline();
            write(getContentDisposition(key));
            newline();
            newline();
            write(value);
            newline();
        }
    }

    public interface FileUploadProgressCallback {
        /**
         * Receives the byte count of each chunk copied by pipe.
         */
        void uploadProgress(int progress);
    }
}
