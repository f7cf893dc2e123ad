/*
 * Entry point for server calls. getURL joins the configured server URL with an endpoint.
 * sendRequest POSTs a JSON body through an ApiRequest and parses the reply into a JSONObject.
 * uploadFile and uploadFilesV2 send the attachment's merged file as multipart through a
 * FileUploadRequest. Every call disconnects in a finally block, and the upload methods rethrow
 * failures as ApiException. Request objects come from RequestProvider.
 */
package com.norvavo.android.network;

import android.net.Uri;
import android.text.TextUtils;

import com.norvavo.android.inject.DaggerInjector;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.protocol.ApiInterface;
import com.norvavo.android.protocol.attachment.AttachmentResponse;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class Network {
    public static final String ENCODING = "UTF-8";
    private static final String TAG = "Network";
    /**
     * Request objects come only from this provider, so replacing it changes which request classes
     * these methods use.
     */
    RequestProvider requestProvider = new RequestProvider();

    private static String getURL(String endPoint) {
        String baseUrl = DaggerInjector.get().getConfiguration().serverURL;

        if (TextUtils.isEmpty(endPoint)) {
            return baseUrl;
        }

        if (endPoint.startsWith("/")) {
            endPoint = endPoint.substring(1);
        }

        return baseUrl + "/" + endPoint;
    }

    public static Uri getUri(String uriStr) {
        if (uriStr == null) {
            return null;
        }

        boolean startsWithHttp = uriStr.startsWith("http://");
        boolean startsWithHttps = uriStr.startsWith("https://");

        if (!startsWithHttp && !startsWithHttps) {
            uriStr = "http://" + uriStr;
        }
        return Uri.parse(uriStr);
    }

    public JSONObject sendRequest(String endpoint, String requestBody, String consumerKey, String consumerSecret) throws IOException {
        URL url = new URL(getURL(endpoint));
        ApiRequest api = (ApiRequest) requestProvider.getApiRequest(url, consumerKey, consumerSecret);

        // Checked before any connection is opened.
        if (api.isValid() == false) {
            throw new IOException("Protocol failed. HTTP(S) only supported");
        }

        String response = null;
        try {
            // The order is required: connect configures the connection, writeBody fills the body,
            // and readData sends it and reads the reply. The finally block disconnects even if one
            // of these throws.
            api.connect();
            api.writeBody(requestBody);
            response = api.readData();
        } finally {
            api.disconnect();
        }

        if (response == null) {
            throw new IOException("Empty response");
        }

        JSONObject json = null;
        try {
            // An empty reply, such as from a missing error stream, fails here and is reported with
            // the raw text.
            json = new JSONObject(response);
        } catch (JSONException exception) {
            throw new IOException("Could not parse response: " + response);
        }

        return json;
    }

    public void uploadFile(ImageAttachmentModel attachment, FileUploadRequest.FileUploadProgressCallback callback)
            throws ApiInterface.ApiException {
        // Checked before any connection is opened.
        if (TextUtils.isEmpty(attachment.getMergedPath())) {
            throw new ApiInterface.ApiException("Attachment merged path is empty");
        }

        AbstractRequest upload = null;
        try {
            File mergedFile = new File(attachment.getMergedPath());
            URL url = new URL(attachment.getUploadUrl());
            upload = requestProvider.getUploadRequest(url);
            upload.connect();
            ((FileUploadRequest) upload).writeData("screenshot", mergedFile, callback);
        } catch (IOException e) {
            LibLog.log(TAG, "Exception occurred while uploading files", e);
            throw new ApiInterface.ApiException(e);
        } finally {
            // An exception thrown by disconnect in this finally block replaces any exception
            // already leaving the try block.
            if (upload != null) {
                try {
                    upload.disconnect();
                } catch (IOException e) {
                    throw new ApiInterface.ApiException(e);
                }
            }
        }
    }

    /**
     * Writes the server-supplied form fields first, then the file, then the closing delimiter. It
     * returns the server's reply text.
     */
    public String uploadFilesV2(AttachmentResponse serverAttachment,
                                ImageAttachmentModel attachment,
                                FileUploadRequest.FileUploadProgressCallback callback) throws ApiInterface.ApiException {
        AbstractRequest upload = null;
        try {
            File mergedFile = new File(attachment.getMergedPath());
            URL url = new URL(serverAttachment.uploadUrl);
            upload = requestProvider.getUploadRequest(url);
            upload.connect();
            ((FileUploadRequest) upload).writeParams(serverAttachment.uploadData);
            ((FileUploadRequest) upload).writeFile("screenshot", mergedFile, callback);
            String response = ((FileUploadRequest) upload).writeEnding();
            return response;
        } catch (IOException | JSONException e) {
            LibLog.log(TAG, "Exception occurred while uploading files", e);
            throw new ApiInterface.ApiException(e);
        } finally {
            if (upload != null) {
                try {
                    upload.disconnect();
                } catch (IOException e) {
                    throw new ApiInterface.ApiException(e);
                }
            }
        }
    }

    /**
     * Line breaks are dropped, so a multi-line reply becomes one line. The stream is not closed
     * here. Read failures return "No stream" instead of throwing.
     */
    public static String readResponse(InputStream is) {
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "No stream";
    }

    /**
     * Factory for request objects, used by each Network call.
     */
    public static class RequestProvider {

        public AbstractRequest getApiRequest(URL url, String consumerKey, String consumerSecret) {
            return new ApiRequest(url, consumerKey, consumerSecret);
        }

        public AbstractRequest getUploadRequest(URL url) {
            return new FileUploadRequest(url);
        }
    }
}
