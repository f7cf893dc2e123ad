/*
 * Defines the remote calls the client can make (identify, login, message polling, attachment
 * metadata and file upload), each reporting failure as ApiException. It also supplies
 * NO_INTERNET_INTERFACE, an implementation that performs no network I/O and throws ApiException
 * from every method. ApiException extends IOException and carries either a message or a wrapped
 * cause.
 */
package com.norvavo.android.protocol;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.model.ImageAttachmentModel;
import com.norvavo.android.network.FileUploadRequest;
import com.norvavo.android.protocol.attachment.AttachmentResponse;
import com.norvavo.android.protocol.identify.IdentifyRequest;
import com.norvavo.android.protocol.identify.IdentifyResponse;
import com.norvavo.android.protocol.login.LoginRequest;
import com.norvavo.android.protocol.login.LoginResponse;

import java.io.IOException;

import org.json.JSONObject;

public interface ApiInterface {
    /**
     * Every method here throws ApiException with the same missing-permission message. All but
     * createAttachmentMetadata first log, through LibLog, the endpoint path they would have used.
     */
    ApiInterface NO_INTERNET_INTERFACE = new ApiInterface() {
        // Only writes two LibLog lines, naming the path and the missing permission. The calling
        // method throws afterwards.
        public void logUnavailable(String url) throws ApiException {
            LibLog.log("Can't run target: " + url);
            LibLog.log("Missing android.permission.INTERNET permission");
        }

        @Override
        public IdentifyResponse identify(IdentifyRequest request) throws ApiException {
            logUnavailable("device/identify");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public LoginResponse login(LoginRequest loginRequest, String applause_version, String library) throws ApiException {
            logUnavailable("device/login");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public JSONObject messages(String sessionKey) throws ApiException {
            logUnavailable("device/messages");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public void uploadFile(ImageAttachmentModel files, FileUploadRequest.FileUploadProgressCallback callback) throws ApiException {
            // Logs the same path that CoreApiAdapter posts attachment metadata to.
            logUnavailable("api/v2/attachments/upload/");
            throw new ApiException("Missing android.permission.INTERNET permission");
        }

        @Override
        public AttachmentResponse createAttachmentMetadata(ImageAttachmentModel imageAttachmentModel) throws ApiException {
            // Unlike its siblings, this method fails without logging anything first.
            throw new ApiException("Missing android.permission.INTERNET permission");
        }
    };

    /**
     * CoreApiAdapter forwards the two strings after the request as the auth and password arguments
     * of its request.
     */
    LoginResponse login(LoginRequest loginRequest, String applause_version, String library) throws ApiException;

    /**
     * CoreApiAdapter wraps the string in a MessagesRequest and returns the reply JSON unparsed.
     */
    JSONObject messages(String sessionKey) throws ApiException;

    IdentifyResponse identify(IdentifyRequest request) throws ApiException;

    /**
     * Reports progress only through the callback and returns nothing. Any failure surfaces as
     * ApiException.
     */
    void uploadFile(ImageAttachmentModel fileModel, FileUploadRequest.FileUploadProgressCallback inputCallback) throws ApiException;

    AttachmentResponse createAttachmentMetadata(ImageAttachmentModel fileModel) throws ApiException;

    /**
     * Because this extends IOException, code that catches IOException also catches API failures.
     */
    class ApiException extends IOException {
        public ApiException(String detailMessage) {
            super(detailMessage);
        }

        public ApiException(Exception ex) {
            super(ex);
        }
    }
}
